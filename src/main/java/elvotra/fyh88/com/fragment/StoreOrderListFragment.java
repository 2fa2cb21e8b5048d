/*
 * Shows the store's seller orders in an expandable list, filtered by a row of tabs and paged with
 * pull-to-refresh and load-more on a SpringView. Every reload goes through loadData, which
 * requests one page for the current status string and then either replaces the adapter contents
 * (type 1) or appends to them (type 2), and finally expands every group. The fields pageNum,
 * allPageNum and status are shared by the tab listener, the refresh callbacks, the adapter's tag
 * listener, the shipping popup callback and onStart. Buttons inside rows are routed by view id and
 * by their visible label to the payment-code, logistics, shipping, phone-call or detail screens.
 */
package elvotra.fyh88.com.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.OrderManagerAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.entity.SellerFlowerOrderEntity;
import elvotra.fyh88.com.ui.LogisticsDetailActivity;
import elvotra.fyh88.com.ui.OrderManagerDetailActivity;
import elvotra.fyh88.com.ui.PaymentCodeActivity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.ShipmentsHelp;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.List;

/**
 * Implements PermissionCallbacks so that EasyPermissions can report the result of the phone-call
 * permission request back to this fragment.
 */
public class StoreOrderListFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.sv_order)
    SpringView svOrder;
    @BindView(R.id.elv_order_manager)
    ExpandableListView elvOrderManager;
    private View mView;
    /**
     * One-based number of the last page requested; load-more requests advance it and refreshes
     * reset it.
     */
    private int pageNum = 1;
    /**
     * Total page count from the last successful response; it starts at 1, so a load-more before
     * any response only shows the last-page tip.
     */
    private int allPageNum = 1;
    @BindView(R.id.tbl_order_list)
    TabLayout tblOrderList;
    private OrderManagerAdapter orderManagerAdapter;
    /**
     * An empty string is sent when the first tab is selected, which requests orders without a
     * status filter.
     */
    private String status = "";
    /**
     * Set only when the ship button is pressed and isRefundFinish is true; onActivityResult
     * forwards results to it.
     */
    private ShipmentsHelp shipmentsHelp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_store_order_list, container, false);
        ButterKnife.bind(this, mView);
        initViews();
        initEvents();
        // initViews must run before initEvents, because initEvents registers listeners on the
        // adapter that initViews creates.
        init();
        return mView;
    }

    @Override
    protected void initViews() {
        // The order in which the tabs are added fixes the positions that onTabSelected maps to
        // status values.
        tblOrderList.setTabIndicatorFullWidth(false);
        tblOrderList.addTab(tblOrderList.newTab().setText("全部"));
        tblOrderList.addTab(tblOrderList.newTab().setText("待发货"));
        tblOrderList.addTab(tblOrderList.newTab().setText("已发货（未付款）"));
        tblOrderList.addTab(tblOrderList.newTab().setText("已完成"));
        orderManagerAdapter = new OrderManagerAdapter(getActivity());
        orderManagerAdapter.setType(1);
        elvOrderManager.setAdapter(orderManagerAdapter);
        elvOrderManager.setGroupIndicator(null);//去掉开头的小箭头
        // Returning true consumes group clicks, so groups cannot collapse and stay expanded as
        // loadData leaves them.
        elvOrderManager.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        svOrder.setType(SpringView.Type.FOLLOW);
        svOrder.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay, the refresh resets to page 1 and loads with type 1, which
                // clears the list before the new page is added.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum  = 1;
                        loadData(pageNum, 1, status);
                    }
                }, 500);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // A page is fetched only while pages remain; otherwise no request will end
                        // the footer's loading state, so it is finished here directly.
                        if (pageNum < allPageNum) {
                            pageNum = pageNum + 1;
                            loadData(pageNum, 2, status);
                        } else {
                            showTips("当前已经是最后一页了");
                            svOrder.onFinishFreshAndLoad();
                        }
                    }
                }, 500);
            }
        });
        svOrder.setHeader(new DefaultHeader(getActivity()));
        svOrder.setFooter(new DefaultFooter(getActivity()));
    }

    /**
     * Group index of the row whose buyer is to be called; captureTask reads it because it takes no
     * arguments and may run again later after permission is granted.
     */
    private int mgroupPosition = 0;

    @Override
    protected void initEvents() {
        tblOrderList.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: selecting tab 2 sets status to "2" and reloads page 1. The default case
                // leaves status unchanged.
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        status = "";
                        break;
                    case 1:
                        status = "0";
                        break;
                    case 2:
                        status = "2";
                        break;
                    case 3:
                        status = "3";
                        break;
                    default:
                        break;
                }
                pageNum = 1;
                loadData(pageNum, 1, status);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        orderManagerAdapter.setOnItemClickListener(new OrderManagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition, View view) {
                // The same button id carries different actions, so the branch is chosen from the
                // button's current label text.
                switch (view.getId()) {
                    case R.id.btn_order_manager_red:
                        Button buttonRed = (Button) view;
                        if (buttonRed.getText().equals("付款码")) {
                            Intent intentPayment = new Intent(getActivity(), PaymentCodeActivity.class);
                            intentPayment.putExtra("qrcode", ConfigOptions.SERVER + "/pay-print-user-order.twig?userOrderId=" +
                                    orderManagerAdapter.getStoreOrderUserOrderId(groupPosition));
                            intentPayment.putExtra("type", "storeOrder");
                            startActivity(intentPayment);
                        } else if (buttonRed.getText().equals("查看物流")) {
                            Intent intentLogistics = new Intent(getActivity(), LogisticsDetailActivity.class);
                            intentLogistics.putExtra("orderId", orderManagerAdapter.getLogisticsNumber(groupPosition));
                            startActivity(intentLogistics);
                        }
                        break;
                    case R.id.btn_order_manager_gray:
                        Button buttonGary = (Button) view;
                        if (buttonGary.getText().equals("立即发货")) {
                            // Shipping is offered only when isRefundFinish is true for the group;
                            // otherwise a tip asks the user to handle the refund request first.
                            if (orderManagerAdapter.isRefundFinish(groupPosition)) {
                                shipmentsHelp = new ShipmentsHelp(getActivity(), orderManagerAdapter.getUserOrderId(groupPosition));
                                shipmentsHelp.showPopup(mView);
                                // When the popup reports that the logistics were updated, the list
                                // is reloaded from page 1 so that the order shows its new state.
                                shipmentsHelp.updateLogisticsListener(new ShipmentsHelp.UpdateLogistics() {
                                    @Override
                                    public void updateLogistics(boolean isUpdate) {
                                        if (isUpdate) {
                                            pageNum = 1;
                                            loadData(pageNum, 1, status);
                                        }
                                    }
                                });
                            } else {
                                showTips("您还有退款申请未处理，请先处理该申请");
                            }
                        } else if (buttonGary.getText().equals("查看物流")) {
                            Intent intentGoLogisticsDetail = new Intent(getActivity(), LogisticsDetailActivity.class);
                            intentGoLogisticsDetail.putExtra("orderId", orderManagerAdapter.getLogisticsNumber(groupPosition));
                            startActivity(intentGoLogisticsDetail);
                        } else if (buttonGary.getText().equals("联系买家")) {
                            // mgroupPosition must be set before captureTask runs, because the call
                            // uses it to look up the buyer's number.
                            mgroupPosition = groupPosition;
                            captureTask();

                        }
                        break;
                    case R.id.btn_store_order_chat://联系买家
                        mgroupPosition = groupPosition;
                        captureTask();
                        break;
                    default:
                        // Any other view, such as the row itself, opens the detail screen with the
                        // whole group serialized to JSON by Gson.
                        Intent intentToOrderManagerDetail = new Intent(getActivity(), OrderManagerDetailActivity.class);
                        intentToOrderManagerDetail.putExtra("storeOrder", "storeOrder");
                        intentToOrderManagerDetail.putExtra("detail", new Gson().toJson(orderManagerAdapter.getGroup(groupPosition)));
                        startActivity(intentToOrderManagerDetail);
                        break;
                }
            }
        });
        orderManagerAdapter.setOrderTagListener(new OrderManagerAdapter.OrderTagListener() {
            @Override
            public void orderTag(Boolean isRequest) {
                // When the adapter reports true, the next page is appended behind a loading
                // dialog, which the loadData callback hides on success and on failure.
                if (isRequest) {
                    if (pageNum < allPageNum) {
                        showPreDialog("加载中...");
                        pageNum = pageNum + 1;
                        loadData(pageNum, 2, status);
                    } else {
                        svOrder.onFinishFreshAndLoad();
                    }
                }
            }
        });
    }

    @Override
    protected void init() {
    }


    /**
     * The request code RC_CAPTURE_PERM here must match the one passed to requestPermissions, so
     * the method runs again once both permissions are granted.
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        // Both permissions must be held; otherwise they are requested, and the
        // @AfterPermissionGranted annotation calls this method again once they are granted.
        if (EasyPermissions.hasPermissions(getActivity(), "android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE")) {
            Intent intentCallPhone = new Intent();
            intentCallPhone.setAction(Intent.ACTION_CALL);
            // ACTION_CALL with a tel: URI built from the buyer's mobile number for mgroupPosition.
            intentCallPhone.setData(Uri.parse("tel:" + orderManagerAdapter.getBuyerMobile(mgroupPosition)));
            startActivity(intentCallPhone);
        } else {
            EasyPermissions.requestPermissions(getActivity(), getString(R.string.capture_request), Constants.RC_CAPTURE_PERM,
                    new String[]{"android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE"});
        }
    }

    @Override
    public void onStart() {
        // Runs on every start, so returning from a detail, payment or shipping screen reloads page
        // 1 for the current tab.
        pageNum = 1;
        loadData(pageNum, 1, status);
        super.onStart();
    }
    /**
     * The page number is sent as a string together with the status; type 1 replaces the list and
     * type 2 appends the page to it.
     */
    private void loadData( int pageNumber,  int type, String status) {
        new RetrofitRequest<>(((ApiRequest.getApiElvoTra(getActivity())))
                .getSellOrders(pageNumber + "" ,status, 2))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage msg) {
                        // Hidden before the success check so that a dialog shown by the tag
                        // listener closes even when the request fails.
                        hidePreDialog();
                        if (msg.isSuccess()) {

                            SellerFlowerOrderEntity model = (SellerFlowerOrderEntity) msg.obj;

                            // Clearing only for type 1 lets load-more pages accumulate in the
                            // adapter.
                            if (type == 1) {
                                orderManagerAdapter.clear();
                            }

                            //以下是去除子项itemOrdersData里面不在显示的部分(在group里面itemId设置为-1)
                            for (int i = 0; i < model.getGroupItemOrdersData().size(); i++) {
                                for (int j = 0; j < model.getGroupItemOrdersData().get(i).getItemOrdersData().size(); j++) {
                                    if (model.getGroupItemOrdersData().get(i).getItemOrdersData().get(j).getItemId() == -1) {
                                        model.getGroupItemOrdersData().get(i).getItemOrdersData().remove(j);
                                        // Breaking after the removal drops at most the first child
                                        // with itemId -1 in each group, and it stops the scan
                                        // before it walks indexes that the removal has shifted.
                                        break;
                                    }
                                }
                            }

                            orderManagerAdapter.addAll(model.getGroupItemOrdersData());
                            // Expands every group, including those loaded earlier; the null checks
                            // cover view fields that have been cleared, as the binding's unbind
                            // does.
                            for (int i = 0; i < orderManagerAdapter.getGroupCount(); i++) {
                                if (elvOrderManager != null) {
                                    elvOrderManager.expandGroup(i);
                                }
                            }
                            if (svOrder != null) {
                                svOrder.onFinishFreshAndLoad();
                            }

                            // Updated after the page is added; it decides whether the next
                            // load-more request is sent.
                            allPageNum = model.getTotalPageCount();

                        } else {
                            // A failed append rolls the page counter back so that the same page is
                            // requested again, but only if nothing has changed it since. Example:
                            // page 3 fails and pageNum goes back to 2; if a refresh has meanwhile
                            // reset pageNum to 1, it is left at 1.
                            if (type == 2 && pageNum == pageNumber) {
                                pageNum = pageNumber - 1;
                            }
                            if (svOrder != null) {
                                svOrder.onFinishFreshAndLoad();
                            }
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every activity result to the shipping helper created by the ship button.
        shipmentsHelp.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls the onPermissions callbacks and
        // the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) { EasyPermissions.checkDeniedPermissionsNeverAskAgain(this,
            getString(R.string.rationale_ask_again),
            R.string.setting, R.string.cancel, null, perms);
    }
}
