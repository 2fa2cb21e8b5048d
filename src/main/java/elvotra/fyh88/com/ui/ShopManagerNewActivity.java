/*
 * Shows a product-management screen with five tabs, each backed by one fragment, in a swipeable
 * pager. onCreate binds the views, sets the app-bar title and a search icon, builds MyAdapter from
 * two parallel lists and links the tab strip to the pager, so tab titles and pages follow the same
 * index. The back icon finishes the screen. The search icon opens SearchSellersProductsActivity.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.fragment.CommodityAuditFragment;
import elvotra.fyh88.com.fragment.PutawayFragment;
import elvotra.fyh88.com.fragment.ShowroomFragment;
import elvotra.fyh88.com.fragment.WarehouseFragment;
import elvotra.fyh88.com.fragment.WarehouseLessFragment;

import java.util.ArrayList;

public class ShopManagerNewActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private MyAdapter adapter;

    /**
     * Parallel to fragmentList: the entry at index i is the tab label for the fragment at index i.
     * Changing the order or length of only one list mismatches labels and pages. If this list is
     * shorter, getPageTitle throws IndexOutOfBoundsException.
     */
    private ArrayList<String> titleList = new ArrayList<String>() {
        {
            add("上架中");
            add("仓库中");
            add("库存警报");
            add("商品审核");
            add("样品间");
        }
    };
    /**
     * Each fragment is created once per activity instance, when the field is initialized, and the
     * same instances are handed to the adapter.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>() {
        {
            add(new PutawayFragment());
            add(new WarehouseFragment());
            add(new WarehouseLessFragment());
            add(new CommodityAuditFragment());
            add(new ShowroomFragment());
        }
    };

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tl_shop_manager)
    TabLayout tlShopManager;
    @BindView(R.id.vp_shop_manager)
    ViewPager vpShopManager;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_manager_new);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
        // This must come after ButterKnife.bind, because vpShopManager and tlShopManager are null
        // until they are bound.
        adapter = new MyAdapter(getSupportFragmentManager(), titleList, fragmentList);
        vpShopManager.setAdapter(adapter);
        // The limit counts pages on each side of the current one. With five pages, a limit of 5
        // keeps every page alive, so switching tabs does not rebuild fragment views.
        vpShopManager.setOffscreenPageLimit(5);
        // setupWithViewPager takes tab titles from the adapter's getPageTitle and keeps the
        // selected tab and the current page in step. The pager must already have its adapter when
        // this is called.
        tlShopManager.setupWithViewPager(vpShopManager);
        tlShopManager.setTabsFromPagerAdapter(adapter);
    }


    @Override
    protected void initViews() {
        tvAppbarTitle.setText("商品管理");
        ivAppbarMore.setVisibility(View.VISIBLE);
        ivAppbarMore.setImageDrawable(getResources().getDrawable(R.mipmap.iv_search_white));
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        ivAppbarMore.setOnClickListener(this);
    }

    @Override
    protected void init() {
    }

    @Override
    public void onClick(@NonNull View v) {
        // Only the two ids registered in initEvents reach this switch. Any other id falls through
        // and does nothing.
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.iv_appbar_more:
                startActivity(new Intent(this, SearchSellersProductsActivity.class));
                break;
        }
    }

    /**
     * getCount is taken from fragmentList, so every position up to fragmentList.size() - 1 must
     * also exist in titleList.
     */
    public class MyAdapter extends FragmentPagerAdapter {
        private ArrayList<String> titleList;
        private ArrayList<Fragment> fragmentList;

        public MyAdapter(FragmentManager fm, ArrayList<String> titleList, ArrayList<Fragment> fragmentList) {
            super(fm);
            this.titleList = titleList;
            this.fragmentList = fragmentList;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }
}
