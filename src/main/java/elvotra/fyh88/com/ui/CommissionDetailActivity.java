/*
 * Presents commission details as two tabbed pages, each an IncomeFragment created with a different
 * type argument ("1" or "2"), under the titles held in titleList. The two lists are built at
 * construction and handed to an inner FragmentPagerAdapter. The ViewPager uses that adapter and
 * the TabLayout mirrors the pager, so position i of each list must describe the same page. The
 * back icon is the only click handled.
 */
package elvotra.fyh88.com.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.fragment.IncomeFragment;

import java.util.ArrayList;

public class CommissionDetailActivity extends BaseAppCompatActivity implements View.OnClickListener{

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tl_commission_detail)
    TabLayout tlCommissionDetail;
    @BindView(R.id.vp_commission_detail)
    ViewPager vpCommissionDetail;
    private MyAdapter adapter;
    /**
     * Titles are matched to fragments purely by index, so this list must keep the same length and
     * order as fragmentList or getPageTitle can go out of range.
     */
    private ArrayList<String> titleList= new ArrayList<String>(){
        {
            add("已收入");
            add("预收入");
        }
    };;
    /**
     * The fragments come from newInstance with arguments "1" and "2", which select what each page
     * loads. The objects created by the plain constructor are not added to the list.
     */
    private ArrayList<Fragment> fragmentList=new ArrayList<Fragment>(){
        {
            Fragment incomeFragment_1=new IncomeFragment();
            add(IncomeFragment.newInstance("1"));
            Fragment incomeFragment_2=new IncomeFragment();
            add(IncomeFragment.newInstance("2"));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission_detail);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("佣金明细");
        adapter=new MyAdapter(getSupportFragmentManager(), titleList, fragmentList);
        vpCommissionDetail.setAdapter(adapter);
        // A limit of 2 keeps both pages alive while the other one is visible, so switching tabs
        // does not destroy and recreate either fragment.
        vpCommissionDetail.setOffscreenPageLimit(2);
        // setupWithViewPager creates the tabs from the adapter's page titles and keeps tab
        // selection and swipes in sync in both directions.
        tlCommissionDetail.setupWithViewPager(vpCommissionDetail);
        tlCommissionDetail.setTabsFromPagerAdapter(adapter);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
    }

    @Override
    protected void init() {
    }

    /**
     * Serves pages straight from the lists it is given, without copying them. Page count and
     * titles therefore follow whatever those lists hold.
     */
    public class MyAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> fragmentList;
        private ArrayList<String> titleList;

        public MyAdapter(FragmentManager fm, ArrayList<String> title, ArrayList<Fragment> fragmentList) {
            super(fm);
            this.titleList = title;
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            // The fragment manager calls this only when no fragment exists yet for a position, so
            // the same instance from the list is reused for that page.
            return fragmentList.get(position);
        }
        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_appbar_back:
                finish();
                break;
            default:
                break;
        }
    }
}
