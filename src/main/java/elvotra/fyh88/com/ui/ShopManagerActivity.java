/*
 * Hosts three product-list fragments in one container and switches between them with a radio
 * group. turnPage hides the fragment now shown, then reuses the one found by tag or creates and
 * adds a new one. Fragments are therefore hidden rather than removed, and they keep their state
 * between switches. On recreation the fragment manager restores the fragments, so initFragment
 * first hides every known tag before showing the saved one. It must do this because mFragment
 * starts out null and turnPage would not hide them.
 */
package elvotra.fyh88.com.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.fragment.PutawayFragment;
import elvotra.fyh88.com.fragment.WarehouseFragment;
import elvotra.fyh88.com.fragment.WarehouseLessFragment;

/**
 * 类功能：商品管理页<br>
 */
public class ShopManagerActivity extends BaseAppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rg_shop_manager)
    RadioGroup rgShopManager;

    private FragmentManager fm;
    /**
     * Tag of the page last passed to turnPage.
     */
    private String mTag;
    /**
     * The fragment now shown; turnPage hides it before showing the next one.
     */
    private Fragment mFragment;
    public static final String PUTAWAY = "PUTAWAY";
    public static final String WAREHOUSE = "WAREHOUSE";
    public static final String WAREHOUSELESS = "WAREHOUSELESS";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_manager);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initFragment(savedInstanceState);
        initViews();
        initEvents();
        init();
    }

    /**
     * 初始化Fragment，恢复状态时先隐藏已存在的Fragment
     */
    private void initFragment(Bundle savedInstanceState) {
        fm = getSupportFragmentManager();
        if (savedInstanceState != null) {
            // The tab is read from the key TAG, and an empty or missing value falls back to
            // PUTAWAY.
            String tag = savedInstanceState.getString("TAG");
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            String[] tags = {PUTAWAY,WAREHOUSE, WAREHOUSELESS};
            //遍历上面的定义的Tag数组，通过findFragmentByTag方法来判断是否存在该Fragment
            for (String mtag : tags) {
                Fragment fragment = fm.findFragmentByTag(mtag);
                if (fragment != null) {  //如果Fragment存在，则先隐藏
                    fragmentTransaction.hide(fragment);
                }
            }
            // commitAllowingStateLoss commits even after the state has been saved, at the cost
            // that this transaction may not be kept.
            fragmentTransaction.commitAllowingStateLoss();
            if (TextUtils.isEmpty(tag)) {
                turnPage(PUTAWAY);
            } else {
                turnPage(tag);
            }
        } else {
            turnPage(PUTAWAY);
        }
    }

    public void turnPage(String mTag) {
        this.mTag = mTag;
        FragmentTransaction transaction = fm.beginTransaction();
        if (mFragment != null) {
            transaction.hide(mFragment);
        }
        // Looking up by tag first means each page is created only once per fragment manager.
        mFragment = fm.findFragmentByTag(mTag);
        if (mFragment == null) {
            mFragment = createFragmentByTag(mTag);
            if (mFragment != null) {
                transaction.add(R.id.fl_shop_manager, mFragment, mTag);
            }
        }
        transaction.show(mFragment).commitAllowingStateLoss();
    }

    /**
     * 根据mTag创建对象的Fragment
     */
    public Fragment createFragmentByTag(String tag) {
        // A null tag gives null, and any other unknown tag gets a PutawayFragment through default.
        if (tag == null) return null;
        Fragment fragment;
        switch (tag) {
            case WAREHOUSE://仓库商品
                fragment = new WarehouseFragment();
                break;
            case PUTAWAY://已上架
            default:
                fragment = new PutawayFragment();
                break;
            case WAREHOUSELESS:
                fragment = new WarehouseLessFragment();
                break;
        }
        return fragment;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("商品管理");
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        rgShopManager.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back://返回
                finish();
                break;

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids not listed are ignored. Reselecting the current tab hides and reshows the same
        // fragment in one transaction.
        switch (checkedId) {
            //已上架
            case R.id.rb_putaway:
                turnPage(PUTAWAY);
                break;
            //仓库商品
            case R.id.rb_warehouse:
                turnPage(WAREHOUSE);
                break;
            case R.id.rb_warehouse_less:
                turnPage(WAREHOUSELESS);
                break;
        }

    }
}
