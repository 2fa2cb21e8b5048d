/*
 * Shows the buyer's orders for one of five status tabs as a single fragment in the fl_order
 * container, for either normal or flower orders. The two toggle buttons record which kind is
 * active in their view tags ("select" or "no"). createFragmentByTag reads the normal button's tag
 * to pick a normal-order fragment class or a BuyeFlowerFragment with a per-tab argument. Launch
 * extras can preselect flower orders ("tag") and a tab ("type"); after that, tab selections and
 * button switches go through turnPage, which swaps the hosted fragment. Both the back arrow and
 * system back open NewMainActivity on its "mine" page.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import com.google.android.material.tabs.TabLayout;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.fragment.BaseFragment;
import elvotra.fyh88.com.fragment.BuyeFlowerFragment;
import elvotra.fyh88.com.fragment.BuyePaymentFragment;
import elvotra.fyh88.com.fragment.BuyerAllOrdertFragment;
import elvotra.fyh88.com.fragment.BuyerReceivingFragment;
import elvotra.fyh88.com.fragment.BuyerShipmentsFragment;

import java.util.ArrayList;

public class MyOrderActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.btn_normal_order)
    Button btnNormalOrder;
    @BindView(R.id.btn_flower_order)
    Button btnFlowerOrder;
    @BindView(R.id.tbl_order_list)
    TabLayout tblOrderList;

    /**
     * Fragment manager set in initFragment. turnPage uses it, so initFragment must run before any
     * page switch.
     */
    private FragmentManager fm;
    /**
     * Fragment currently added to fl_order. It is null before the first turnPage and right after
     * recreation, and in that case turnPage removes nothing.
     */
    private Fragment mFragment;

    /**
     * Value of the "tag" extra. Only "flower" changes anything, by starting on flower orders.
     */
    private String tag;

    /**
     * These tags name the hosted fragments in the manager. In normalTagList order they also match
     * tab positions 0 to 4.
     */
    public static final String ORDERALL = "ORDERALL";
    public static final String ORDERPAYMENT = "ORDERPAYMENT";
    public static final String ORDERSHIPMENTS = "ORDERSHIPMENTS";
    public static final String ORDERRECEIVING = "ORDERRECEIVING";
    public static final String ORDEREVALUATE = "ORDEREVALUATE";

    /**
     * The index equals the tab position, so get(i) is the page tag for tab i.
     */
    private ArrayList<String> normalTagList;

    /**
     * Value of the "type" extra. It selects a starting tab only when it equals one of the tag
     * constants.
     */
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        initTheme(R.color.no_color);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        tag = intent.getStringExtra("tag");
        // The button tags are set before initFragment because createFragmentByTag reads them to
        // choose the order kind. Set later, the first page would be built for normal orders.
        if (!TextUtils.isEmpty(tag)) {
            if (tag.equals("flower")) {
                btnFlowerOrder.setTag("select");
                Drawable draSelect = getResources().getDrawable(R.drawable.style_full_red_8radius_half_right);
                btnFlowerOrder.setBackground(draSelect);
                btnFlowerOrder.setTextColor(getResources().getColor(R.color.white));
                btnNormalOrder.setTag("no");
                Drawable draNo = getResources().getDrawable(R.drawable.style_red_8radius_half_left);
                btnNormalOrder.setBackground(draNo);
                btnNormalOrder.setTextColor(Color.parseColor("#FF2E52"));
            }
        }
        // initFragment first shows a page (all orders on a fresh start), and initViews may replace
        // it with the page named by type. initEvents comes after, so tab selections made inside
        // initViews never reach the tab listener.
        initFragment(savedInstanceState);
        initViews();
        initEvents();
        init();
    }

    private void initFragment(Bundle savedInstanceState) {
        fm = getSupportFragmentManager();
        // After recreation, any fragments restored under the five tags are hidden rather than
        // removed, because mFragment is null and turnPage has no reference to them. A fresh page
        // is then added on top.
        if (savedInstanceState != null) {
            String tag = savedInstanceState.getString("TAG");
            FragmentTransaction ft = fm.beginTransaction();
            String[] tags = new String[]{ORDERALL, ORDERPAYMENT,
                    ORDERSHIPMENTS, ORDERRECEIVING, ORDEREVALUATE};
            for (String t : tags) {
                Fragment fragment = fm.findFragmentByTag(t);
                if (fragment != null) {
                    ft.hide(fragment);
                }
            }
            ft.commitAllowingStateLoss();
            // A missing or empty "TAG" value falls back to all orders.
            if (TextUtils.isEmpty(tag)) {
                turnPage(ORDERALL);
            } else {
                turnPage(tag);
            }
        } else {
            turnPage(ORDERALL);
        }
    }

    /**
     * Each call adds a new fragment under the tag. The previous one is removed from the manager.
     * Committing with state loss allowed keeps a switch after state saving from
     * throwing.
     */
    public void turnPage(String tag) {
        FragmentTransaction ft = fm.beginTransaction();
        if (mFragment != null) {
            ft.remove(mFragment);
        }
        mFragment = createFragmentByTag(tag);
        if (mFragment != null) {
            ft.add(R.id.fl_order, mFragment, tag);
        }
        ft.show(mFragment).commitAllowingStateLoss();
    }

    /**
     * Returns null for a null tag and otherwise builds a new fragment on every call.
     * btnNormalOrder must carry a non-null tag. Example: ORDERSHIPMENTS gives
     * BuyerShipmentsFragment when normal is selected, and BuyeFlowerFragment.newInstance("-3")
     * when flower is.
     */
    public Fragment createFragmentByTag(String tag) {
        if (tag == null)
            return null;
        BaseFragment fragment;
        boolean isNormal = btnNormalOrder.getTag().toString().equals("select");
        switch (tag) {
            case ORDERALL: {
                if (isNormal) {
                    fragment = new BuyerAllOrdertFragment();
                } else {
                    BuyeFlowerFragment buyeFlowerFragment = new BuyeFlowerFragment();
                    fragment = BuyeFlowerFragment.newInstance("");
                }
            }
            break;
            case ORDERPAYMENT: {
                if (isNormal) {
                    fragment = new BuyePaymentFragment();
                } else {
                    BuyeFlowerFragment buyeFlowerFragment = new BuyeFlowerFragment();
                    fragment = BuyeFlowerFragment.newInstance("0");
                }
            }
            break;
            case ORDERSHIPMENTS: {
                if (isNormal) {
                    fragment = new BuyerShipmentsFragment();
                } else {
                    BuyeFlowerFragment buyeFlowerFragment = new BuyeFlowerFragment();
                    fragment = BuyeFlowerFragment.newInstance("-3");
                }
            }
            break;
            case ORDERRECEIVING: {
                if (isNormal) {
                    fragment = new BuyerReceivingFragment();
                } else {
                    BuyeFlowerFragment buyeFlowerFragment = new BuyeFlowerFragment();
                    fragment = BuyeFlowerFragment.newInstance("-1");
                }
            }
            break;
            // Covers ORDEREVALUATE and any unknown tag, and builds the same fragment as ORDERALL.
            default: {
                if (isNormal) {
                    fragment = new BuyerAllOrdertFragment();
                } else {
                    BuyeFlowerFragment buyeFlowerFragment = new BuyeFlowerFragment();
                    fragment = BuyeFlowerFragment.newInstance("");
                }
            }
            break;
        }
        return fragment;
    }

    @Override
    protected void initViews() {
        normalTagList = new ArrayList<>();
        // Insertion order must match the tab order added below, since tab positions index this
        // list.
        normalTagList.add(ORDERALL);
        normalTagList.add(ORDERPAYMENT);
        normalTagList.add(ORDERSHIPMENTS);
        normalTagList.add(ORDERRECEIVING);
        normalTagList.add(ORDEREVALUATE);

        tblOrderList.setTabIndicatorFullWidth(false);

        ivAppbarMore.setVisibility(View.VISIBLE);
        ivAppbarMore.setImageDrawable(getResources().getDrawable(R.mipmap.iv_search_black));

        tblOrderList.addTab(tblOrderList.newTab().setText("全部"));
        tblOrderList.addTab(tblOrderList.newTab().setText("待付款"));
        tblOrderList.addTab(tblOrderList.newTab().setText("待发货"));
        tblOrderList.addTab(tblOrderList.newTab().setText("待收货"));
        tblOrderList.addTab(tblOrderList.newTab().setText("待评价"));

        // Example: type ORDERRECEIVING matches i = 3, so tab 3 is selected and its page replaces
        // all orders. A type matching no constant leaves tab 0 and the all-orders page.
        // ORDEREVALUATE selects tab 4 but falls to the default case, so it shows all orders.
        if (!TextUtils.isEmpty(type)) {
            for (int i = 0; i < normalTagList.size(); i++) {
                if (type.equals(normalTagList.get(i))) {
                    // No tab listener is registered yet, so the page is switched explicitly on the
                    // next line.
                    tblOrderList.getTabAt(i).select();
                    turnPage(type);
                    break;
                }
            }
        }
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        ivAppbarMore.setOnClickListener(this);
        btnFlowerOrder.setOnClickListener(this);
        btnNormalOrder.setOnClickListener(this);
        tblOrderList.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showLogDebug("ElvoTra", tab.getPosition()+"");
                // Tab 4 only shows a tip. The hosted fragment stays whatever the previous tab
                // showed while tab 4 is highlighted.
                if (tab.getPosition() == 4) {
                    showTips("您目前暂无可评价订单！");
                } else {
                    tblOrderList.getTabAt(tab.getPosition()).select();
                    turnPage(normalTagList.get(tab.getPosition()));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                backToMine();
                break;
            case R.id.iv_appbar_more:
                Intent intent = new Intent(this, BuyerOlderSearchActivity.class);
                startActivity(intent);
                break;
            // Acts only when normal orders are not active, so clicking the active button does
            // nothing. The tags are swapped before the page changes so that createFragmentByTag
            // builds the new kind.
            case R.id.btn_normal_order: {
                if (btnNormalOrder.getTag().toString().equals("no")) {
                    btnNormalOrder.setTag("select");
                    Drawable draSelect = getResources().getDrawable(R.drawable.style_full_red_8radius_half_left);
                    btnNormalOrder.setBackground(draSelect);
                    btnNormalOrder.setTextColor(getResources().getColor(R.color.white));
                    btnFlowerOrder.setTag("no");
                    Drawable draNo = getResources().getDrawable(R.drawable.style_red_8radius_half_right);
                    btnFlowerOrder.setBackground(draNo);
                    btnFlowerOrder.setTextColor(Color.parseColor("#FF2E52"));
                    // If tab 0 is already selected, select() would only count as a reselection and
                    // would not call onTabSelected, so turnPage is called directly. Otherwise
                    // selecting tab 0 makes the listener turn the page.
                    if (tblOrderList.getSelectedTabPosition() == 0) {
                        turnPage(normalTagList.get(0));
                    } else {
                        tblOrderList.getTabAt(0).select();
                    }
                }
                break;
            }
            case R.id.btn_flower_order: {
                // Mirror of the normal-order branch, making flower orders active and returning to
                // tab 0.
                if (btnFlowerOrder.getTag().toString().equals("no")) {
                    btnFlowerOrder.setTag("select");
                    Drawable draSelect = getResources().getDrawable(R.drawable.style_full_red_8radius_half_right);
                    btnFlowerOrder.setBackground(draSelect);
                    btnFlowerOrder.setTextColor(getResources().getColor(R.color.white));
                    btnNormalOrder.setTag("no");
                    Drawable draNo = getResources().getDrawable(R.drawable.style_red_8radius_half_left);
                    btnNormalOrder.setBackground(draNo);
                    btnNormalOrder.setTextColor(Color.parseColor("#FF2E52"));
                    if (tblOrderList.getSelectedTabPosition() == 0) {
                        turnPage(normalTagList.get(0));
                    } else {
                        tblOrderList.getTabAt(0).select();
                    }
                }
                break;
            }
        }
    }


    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish this activity and opens the main screen
        // instead.
        backToMine();
    }

    private void backToMine() {
        // Starts NewMainActivity with type "mine" and does not finish this activity, which stays
        // on the back stack.
        Intent intent = new Intent(this, NewMainActivity.class);
        intent.putExtra("type", "mine");
        startActivity(intent);
    }
}
