/*
 * Hosts two switchable pages in the fl_store_order container, a StoreOrderFragment and a
 * StoreOrderListFragment, chosen with two buttons. Each page is added once under its tag constant
 * and afterwards only hidden or shown, while mFragment tracks the visible one. onSaveInstanceState
 * stores that page's tag. After recreation, initFragment hides every page the FragmentManager
 * restored and turns back to the saved one. Activity results are passed on to the visible page.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.fragment.StoreOrderFragment;
import elvotra.fyh88.com.fragment.StoreOrderListFragment;

public class StoreOrderActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Tags under which each page is added to the FragmentManager and saved in the instance state;
     * createFragmentByTag maps them to page types.
     */
    public static final String STOREORDER = "storeOrder";
    public static final String STOREORDERLIST = "storeOrderList";

    private FragmentManager fm;

    /**
     * The page currently shown. turnPage hides it before showing the next one, and
     * onSaveInstanceState reads its tag.
     */
    private Fragment mFragment;

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;

    @BindView(R.id.btn_store_order)
    Button btnStoreOrder;
    @BindView(R.id.btn_store_order_list)
    Button btnStoreOrderList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_order);
        ButterKnife.bind(this);
        initTheme(R.color.no_color);
        // initFragment runs after ButterKnife.bind because its restore path calls onClick, which
        // restyles the bound buttons.
        initFragment(savedInstanceState);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {

        ivAppbarBack.setOnClickListener(this);
        btnStoreOrder.setOnClickListener(this);
        btnStoreOrderList.setOnClickListener(this);

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void init() {

    }

    private void initFragment(Bundle savedInstanceState) {

        fm = getSupportFragmentManager();

        if (savedInstanceState != null) {

            String tag = savedInstanceState.getString("TAG");

            FragmentTransaction ft = fm.beginTransaction();

            String[] Tags = {
                    STOREORDER,
                    STOREORDERLIST,
            };

            // After recreation the FragmentManager has re-added the earlier pages. mFragment is
            // still null, so turnPage cannot hide the old page itself; hiding all of them here
            // leaves only the page shown next visible.
            for (int i = 0; i < Tags.length; i++) {
                Fragment fragment = fm.findFragmentByTag(Tags[i]);
                if (fragment != null) ft.hide(fragment);
            }

            ft.commitAllowingStateLoss();

            // A missing or empty saved tag falls back to STOREORDER. The buttons keep no look of
            // their own, so the saved page is turned through its button.
            if (TextUtils.isEmpty(tag)) {
                turnPage(STOREORDER);
            } else {
                onClick(STOREORDERLIST.equals(tag) ? btnStoreOrderList : btnStoreOrder);
            }
        } else {
            turnPage(STOREORDER);
        }
    }

    public void turnPage(String tag) {

        // Hide, add and show go into one transaction and are applied together, and
        // commitAllowingStateLoss does not throw after state has been saved. Turning to the page
        // already shown hides and shows it in the same transaction, so it stays visible.
        FragmentTransaction ft = fm.beginTransaction();

        //当前的Fragment隐藏
        if(mFragment != null){
            ft.hide(mFragment);

        }

        //Fragment 查询
        mFragment = fm.findFragmentByTag(tag);

        //Fragment没有创建
        if(mFragment == null){

            //创建对应的Fragment
            mFragment = createFragmentByTag(tag);

            if(mFragment != null){
                // The page is added under its tag, so later findFragmentByTag calls, including
                // after recreation, find it instead of creating a duplicate.
                ft.add(R.id.fl_store_order,mFragment,tag);
            }

        }

        //Fragment显示出来
        ft.show(mFragment).commitAllowingStateLoss();
    }

    public Fragment createFragmentByTag(String tag){

        if(tag == null){
            return  null;
        }

        switch (tag){
            case STOREORDER:
                return  new StoreOrderFragment();

            case STOREORDERLIST:
                return  new StoreOrderListFragment();
        }
        // Any non-null tag other than the two constants falls back to a new StoreOrderFragment.
        return  new StoreOrderFragment();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_appbar_back:
                finish();
                break;

            case R.id.btn_store_order:   //入库点击事件
                // The tapped button gets one half-rounded drawable and white text, and the other
                // button its counterpart drawable and #1E6AF2 text; the matching page is then
                // shown.
                btnStoreOrder.setBackground(getResources().getDrawable(R.drawable.style_full_blue_8radius_half_left));
                btnStoreOrder.setTextColor(getResources().getColor(R.color.white));

                btnStoreOrderList.setBackground(getResources().getDrawable(R.drawable.style_blue_8radius_half_right));
                btnStoreOrderList.setTextColor(Color.parseColor("#1E6AF2"));

                turnPage(STOREORDER);
                break;

            case R.id.btn_store_order_list:  //入库列表点击事件
                btnStoreOrderList.setBackground(getResources().getDrawable(R.drawable.style_full_blue_8radius_half_right));
                btnStoreOrderList.setTextColor(getResources().getColor(R.color.white));

                btnStoreOrder.setBackground(getResources().getDrawable(R.drawable.style_blue_8radius_half_left));
                btnStoreOrder.setTextColor(Color.parseColor("#1E6AF2"));

                turnPage(STOREORDERLIST);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that initFragment can reopen the same page. If no page is shown, no tag is
        // stored and the default STOREORDER page is used.
        if (mFragment != null) outState.putString("TAG", mFragment.getTag());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the visible page receives the result, and it gets it before the activity's own
        // handling.
        mFragment.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
