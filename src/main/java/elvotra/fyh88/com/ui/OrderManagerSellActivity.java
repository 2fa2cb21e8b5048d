/*
 * Seller order screen that shows one order-list fragment at a time in the fl_order_sell container,
 * chosen by a status tab and by a normal/flower toggle kept in the two buttons' view tags.
 * onCreate reads the "tag" and "type" extras, sets the toggle, places a first page through
 * initFragment, builds the tabs and the matching tagList in initViews, and only then attaches
 * listeners in initEvents. Every page change goes through turnPage, which removes the current
 * fragment and adds a new one built by createFragmentByTag. Entry i of tagList names the status of
 * tab i, so any change to the tabs must keep the two in step.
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

import com.google.android.material.tabs.TabLayout;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.fragment.BaseFragment;
import elvotra.fyh88.com.fragment.OrderManagerAllFragment;
import elvotra.fyh88.com.fragment.OrderManagerCloseFragment;
import elvotra.fyh88.com.fragment.OrderManagerFinishFragment;
import elvotra.fyh88.com.fragment.OrderManagerNoShipmentsFragment;
import elvotra.fyh88.com.fragment.OrderManagerPaymentFragment;
import elvotra.fyh88.com.fragment.OrderManagerRefundFragment;
import elvotra.fyh88.com.fragment.OrderManagerShipmentsFragment;
import elvotra.fyh88.com.fragment.SellerFlowerFragment;

import java.util.ArrayList;

public class OrderManagerSellActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * These status strings serve as FragmentManager tags, as tagList entries and as the values
     * matched against the "type" extra; ORDERREFUNDSELL, REFUNDFINISH and REFUNDCLOSED appear only
     * in the nine-tab list.
     */
    public final static String ORDERALLSELL = "orderAllSell";
    public final static String ORDERNOSHIPMENTSSELL = "orderNoShipmentsSell";
    public final static String ORDERSHIPMENTSSELL = "orderShipmentsSell";
    public final static String ORDERPAYMENTSELL = "orderPaymentSell";
    public final static String ORDERFINISH = "orderFinish";
    public final static String ORDERREFUNDSELL = "orderRefundSell";
    public final static String ORDERCLOSED = "orderClosed";
    public final static String REFUNDFINISH = "refundFinish";
    public final static String REFUNDCLOSED = "refundClosed";


    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.btn_normal_order)
    Button btnNormalOrder;
    @BindView(R.id.btn_flower_order)
    Button btnFlowerOrder;
    @BindView(R.id.tbl_order_manager)
    TabLayout tblOrderManager;

    /**
     * Value of the "tag" extra. Any non-empty value makes initViews build the six-tab list, but
     * only "flower" also switches the buttons to flower mode.
     */
    private String tag = "";
    private FragmentManager fm;
    /**
     * The fragment currently shown; turnPage removes it before showing the next one.
     */
    private Fragment mFragment;
    /**
     * Status tag for each tab position, read by onTabSelected; it holds nine entries in normal
     * mode and six in flower mode, and onClick rebuilds it whenever the mode flips.
     */
    private ArrayList<String> tagList;
    /**
     * Value of the "type" extra naming the tab to open first; it is ignored when empty or absent
     * from the current tagList, e.g. a refund tag when the six-tab list is in use.
     */
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manager_sell);
        ButterKnife.bind(this);
        initTheme(R.color.no_color);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        tag = intent.getStringExtra("tag");
        // The toggle must be set before initFragment, because createFragmentByTag reads
        // btnNormalOrder's tag to pick a normal or a flower fragment for the first page.
        if(!TextUtils.isEmpty(tag)){
            if(tag.equals("flower")){
                btnFlowerOrder.setTag("select");
                btnFlowerOrder.setBackground(getResources().getDrawable(R.drawable.style_full_blue_8radius_half_right));
                btnFlowerOrder.setTextColor(getResources().getColor(R.color.white));
                btnNormalOrder.setTag("no");
                btnNormalOrder.setBackground(getResources().getDrawable(R.drawable.style_blue_8radius_half_left));
                btnNormalOrder.setTextColor(Color.parseColor("#1E6AF2"));
            }
        }
        // initFragment runs before initViews and initEvents, so the first page is placed while no
        // tab listener exists; adding tabs afterwards therefore does not trigger a second
        // turnPage.
        initFragment(savedInstanceState);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        ivAppbarMore.setVisibility(View.VISIBLE);
        ivAppbarMore.setImageDrawable(getResources().getDrawable(R.mipmap.iv_search_black));
        tagList = new ArrayList<>();
        // With an empty tag nine tabs are built, otherwise six, leaving out the three refund
        // statuses; labels are added in the same order as tagList so that position i maps to
        // tagList.get(i).
        if(TextUtils.isEmpty(tag)){
            tagList.add(ORDERALLSELL);
            tagList.add(ORDERPAYMENTSELL);
            tagList.add(ORDERNOSHIPMENTSSELL);
            tagList.add(ORDERSHIPMENTSSELL);
            tagList.add(ORDERFINISH);
            tagList.add(ORDERREFUNDSELL);
            tagList.add(ORDERCLOSED);
            tagList.add(REFUNDFINISH);
            tagList.add(REFUNDCLOSED);
            tblOrderManager.setTabIndicatorFullWidth(false);
            tblOrderManager.addTab(tblOrderManager.newTab().setText("全部"));
            tblOrderManager.addTab(tblOrderManager.newTab().setText("待付款"));
            tblOrderManager.addTab(tblOrderManager.newTab().setText("待发货"));
            tblOrderManager.addTab(tblOrderManager.newTab().setText("已发货"));
            tblOrderManager.addTab(tblOrderManager.newTab().setText("已完成"));
            tblOrderManager.addTab(tblOrderManager.newTab().setText("退款中"));
            tblOrderManager.addTab(tblOrderManager.newTab().setText("已关闭"));
            tblOrderManager.addTab(tblOrderManager.newTab().setText("已退款"));
            tblOrderManager.addTab(tblOrderManager.newTab().setText("已拒绝"));
        }else{
            tagList.add(ORDERALLSELL);
            tagList.add(ORDERPAYMENTSELL);
            tagList.add(ORDERNOSHIPMENTSSELL);
            tagList.add(ORDERSHIPMENTSSELL);
            tagList.add(ORDERFINISH);
            tagList.add(ORDERCLOSED);
            tblOrderManager.setTabIndicatorFullWidth(false);
            tblOrderManager.addTab(tblOrderManager.newTab().setText("全部"));
            tblOrderManager.addTab(tblOrderManager.newTab().setText("待付款"));
            tblOrderManager.addTab(tblOrderManager.newTab().setText("待发货"));
            tblOrderManager.addTab(tblOrderManager.newTab().setText("已发货"));
            tblOrderManager.addTab(tblOrderManager.newTab().setText("已完成"));
            tblOrderManager.addTab(tblOrderManager.newTab().setText("已关闭"));
        }
        // The tab listener is not attached yet, so select() alone would not change the page and
        // turnPage is called directly; e.g. type ORDERSHIPMENTSSELL matches i = 3, selects tab 3
        // and replaces the ALL page placed by initFragment.
        if(!TextUtils.isEmpty(type)){
            for(int i=0;i<tagList.size();i++){
                if(type.equals(tagList.get(i))){
                    tblOrderManager.getTabAt(i).select();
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
        tblOrderManager.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                showLogDebug("ElvoTra", tab.getPosition() + "");
                tblOrderManager.getTabAt(tab.getPosition()).select();
                // The status is looked up by position, so this relies on tagList matching the
                // current tab set; tapping the already selected tab does nothing because
                // onTabReselected is empty.
                turnPage(tagList.get(tab.getPosition()));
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

    /**
     * A fresh start shows the ALL page. After recreation, mFragment is null again, so any
     * fragments the FragmentManager restored under the nine tags are hidden rather than removed,
     * and the page named by the saved "TAG" string, or ALL when it is empty, is added on top.
     */
    private void initFragment(Bundle savedInstanceState) {
        fm = getSupportFragmentManager();
        if (savedInstanceState != null) {
            String tag = savedInstanceState.getString("TAG");
            FragmentTransaction ft = fm.beginTransaction();
            // All nine tags are listed regardless of mode, so restored fragments from either tab
            // set are found; this local array hides the tagList field only inside this method.
            String [] tagList = {ORDERALLSELL, ORDERPAYMENTSELL, ORDERNOSHIPMENTSSELL, ORDERSHIPMENTSSELL, ORDERFINISH, ORDERREFUNDSELL, ORDERCLOSED, REFUNDFINISH, REFUNDCLOSED};
            for(int i=0;i<tagList.length;i++){
                Fragment fragment = fm.findFragmentByTag(tagList[i]);
                if(fragment != null){
                    ft.hide(fragment);
                }
            }

            ft.commitAllowingStateLoss();
            if (TextUtils.isEmpty(tag)) {
                turnPage(ORDERALLSELL);
            } else {
                turnPage(tag);
            }

        } else {
            turnPage(ORDERALLSELL);
        }
    }

    /**
     * Always creates a new fragment and adds it under the given tag. The previous one is removed
     * from the FragmentManager.
     */
    public void turnPage(String tag) {
        FragmentTransaction ft = fm.beginTransaction();
        if (mFragment != null) {
            ft.remove(mFragment);
        }

        mFragment = createFragmentByTag(tag);
        if (mFragment != null)
            ft.add(R.id.fl_order_sell, mFragment, tag);
        // commitAllowingStateLoss lets the swap go through even after the activity's state has
        // been saved, at the cost that such a change may not survive a restore.
        ft.show(mFragment).commitAllowingStateLoss();

    }

    /**
     * Returns null only for a null tag; any other tag, known or not, gives a new fragment. Status
     * tags give a normal-order fragment or SellerFlowerFragment.newInstance with a per-status
     * argument ("" all, "0" payment, "1" no shipments, "2" shipped, "3" finished, "4" closed); the
     * three refund tags ignore the mode and give OrderManagerRefundFragment.newInstance(0, 1 or
     * 2). btnNormalOrder must already carry a tag, since getTag().toString() is called on it.
     */
    public Fragment createFragmentByTag(String tag) {
        if (tag == null)
            return null;
        BaseFragment fragment;
        // The normal-order button carries "select" while normal orders are shown, otherwise flower orders are shown
        boolean isNormalOrder = btnNormalOrder.getTag().toString().equals("select");
        showLogDebug("ElvoTra", "createFragmentByTag:" + isNormalOrder);
        switch (tag) {
            case ORDERALLSELL:
                if(isNormalOrder){
                    fragment = new OrderManagerAllFragment();
                }else{
                    fragment = new SellerFlowerFragment();
                    fragment = SellerFlowerFragment.newInstance("");
                }
                break;
            case ORDERNOSHIPMENTSSELL:
                if(isNormalOrder){
                    fragment = new OrderManagerNoShipmentsFragment();
                }else{
                    fragment = new SellerFlowerFragment();
                    fragment = SellerFlowerFragment.newInstance("1");
                }
                break;

            case ORDERSHIPMENTSSELL:
                if(isNormalOrder){
                    fragment = new OrderManagerShipmentsFragment();
                }else {
                    fragment = new SellerFlowerFragment();
                    fragment = SellerFlowerFragment.newInstance("2");
                }
                break;
            case ORDERPAYMENTSELL:
                if(isNormalOrder){
                    fragment = new OrderManagerPaymentFragment();
                }else {
                    fragment = new SellerFlowerFragment();
                    fragment = SellerFlowerFragment.newInstance("0");
                }
                break;
            case ORDERFINISH:
                if(isNormalOrder){
                    fragment = new OrderManagerFinishFragment();
                }else {
                    fragment = new SellerFlowerFragment();
                    fragment = SellerFlowerFragment.newInstance("3");
                }
                break;
            case ORDERREFUNDSELL:
                fragment = new OrderManagerRefundFragment();
                fragment = OrderManagerRefundFragment.newInstance(0);
                break;
            case ORDERCLOSED:
                if(isNormalOrder){
                    fragment = new OrderManagerCloseFragment();
                }else{
                    fragment = new SellerFlowerFragment();
                    fragment = SellerFlowerFragment.newInstance("4");
                }
                break;
            case REFUNDFINISH:
                fragment = new OrderManagerRefundFragment();
                fragment = OrderManagerRefundFragment.newInstance(1);
                break;
            case REFUNDCLOSED:
                fragment = new OrderManagerRefundFragment();
                fragment = OrderManagerRefundFragment.newInstance(2);
                break;
            // An unknown tag, such as a saved "TAG" value outside the list, falls back to the ALL
            // page of the current mode.
            default:
                if(isNormalOrder){
                    fragment = new OrderManagerAllFragment();
                }else{
                    fragment = new SellerFlowerFragment();
                    fragment = SellerFlowerFragment.newInstance("");
                }
                break;
        }
        return fragment;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back arrow and the system back key both open the main screen on its "mine"
            // section.
            case R.id.iv_appbar_back:
                backToMine();
                break;
            case R.id.iv_appbar_more:
                startActivity(new Intent(OrderManagerSellActivity.this, SellerOlderSearchActivity.class));
                break;
            // This branch acts only when normal mode was not already selected; tapping the
            // selected button again does nothing.
            case R.id.btn_normal_order:
                if(btnNormalOrder.getTag().toString().equals("no")){
                    btnNormalOrder.setTag("select");
                    btnNormalOrder.setBackground(getResources().getDrawable(R.drawable.style_full_blue_8radius_half_left));
                    btnNormalOrder.setTextColor(getResources().getColor(R.color.white));
                    btnFlowerOrder.setTag("no");
                    btnFlowerOrder.setBackground(getResources().getDrawable(R.drawable.style_blue_8radius_half_right));
                    btnFlowerOrder.setTextColor(Color.parseColor("#1E6AF2"));
                    // Tab 0 is ALL in both lists. If it is already selected, select() would only
                    // reach the empty onTabReselected, so the page is rebuilt directly; otherwise
                    // selecting tab 0 fires onTabSelected, which builds the page in the new mode
                    // because the button tags were changed above.
                    if( tblOrderManager.getSelectedTabPosition()==0){
                        turnPage(tagList.get(0));
                    }else{
                        tblOrderManager.getTabAt(0).select();
                    }
                    // tagList is rebuilt after the page switch; index 0 is ORDERALLSELL in both
                    // versions, so the lookup in onTabSelected gets the same tag either way.
                    tagList.clear();
                    tagList.add(ORDERALLSELL);
                    tagList.add(ORDERPAYMENTSELL);
                    tagList.add(ORDERNOSHIPMENTSSELL);
                    tagList.add(ORDERSHIPMENTSSELL);
                    tagList.add(ORDERFINISH);
                    tagList.add(ORDERREFUNDSELL);
                    tagList.add(ORDERCLOSED);
                    tagList.add(REFUNDFINISH);
                    tagList.add(REFUNDCLOSED);

                    // Restores the nine-tab layout: the refund tab goes back to position 5, which
                    // moves the closed tab to 6, and the other two refund tabs are appended at 7
                    // and 8, matching the rebuilt tagList.
                    tblOrderManager.addTab(tblOrderManager.newTab().setText("退款中"),5);
                    tblOrderManager.addTab(tblOrderManager.newTab().setText("已退款"));
                    tblOrderManager.addTab(tblOrderManager.newTab().setText("已拒绝"));
                }
                break;
            case R.id.btn_flower_order:
                if(btnFlowerOrder.getTag().toString().equals("no")){
                    btnFlowerOrder.setTag("select");
                    btnFlowerOrder.setBackground(getResources().getDrawable(R.drawable.style_full_blue_8radius_half_right));
                    btnFlowerOrder.setTextColor(getResources().getColor(R.color.white));
                    btnNormalOrder.setTag("no");
                    btnNormalOrder.setBackground(getResources().getDrawable(R.drawable.style_blue_8radius_half_left));
                    btnNormalOrder.setTextColor(Color.parseColor("#1E6AF2"));
                    if( tblOrderManager.getSelectedTabPosition()==0){
                        turnPage(tagList.get(0));
                    }else{
                        tblOrderManager.getTabAt(0).select();
                    }
                    tagList.clear();
                    tagList.add(ORDERALLSELL);
                    tagList.add(ORDERPAYMENTSELL);
                    tagList.add(ORDERNOSHIPMENTSSELL);
                    tagList.add(ORDERSHIPMENTSSELL);
                    tagList.add(ORDERFINISH);
                    tagList.add(ORDERCLOSED);


                    // Positions 8, 7 and then 5 are removed, highest first, so each removal leaves
                    // the lower indices unchanged; the remaining tabs 0-4 and the old tab 6 line
                    // up with the six-entry tagList.
                    tblOrderManager.removeTab(tblOrderManager.getTabAt(8));
                    tblOrderManager.removeTab(tblOrderManager.getTabAt(7));
                    tblOrderManager.removeTab(tblOrderManager.getTabAt(5));

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to whichever fragment turnPage last created, before the default handling
        // runs.
        mFragment.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        backToMine();
    }

    /**
     * Opens NewMainActivity with type "mine"; finish() is not called on this activity here.
     */
    private void backToMine(){
        Intent intent = new Intent(OrderManagerSellActivity.this, NewMainActivity.class);
        intent.putExtra("type","mine");
        startActivity(intent);
    }
}
