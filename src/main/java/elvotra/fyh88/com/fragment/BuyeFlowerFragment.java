/*
 * Shows a pageable, pull-to-refresh list of the buyer's orders for one status filter and handles
 * the actions on each order row. onCreateView inflates and binds the layout, then runs initViews,
 * initEvents and init in that order. init loads page 1. loadData either replaces the adapter's
 * contents (type 1) or appends to them (type 2), and reorders each order's seller and item groups
 * before adding them. pageNum and allPageNum are shared by the refresh, load-more and pay-success
 * paths. Row buttons are dispatched first by view id and then by their exact text, leading to
 * delete, cancel, pay, confirm receipt, logistics or detail screens.
 */
package elvotra.fyh88.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.OrderBuyerNewAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.UserOrderEntity;
import elvotra.fyh88.com.ui.LogisticsDetailActivity;
import elvotra.fyh88.com.ui.NewMainActivity;
import elvotra.fyh88.com.ui.NewOrderDetailActivity;
import elvotra.fyh88.com.ui.ShopCenterActivity;
import elvotra.fyh88.com.utils.PayHelper;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class BuyeFlowerFragment extends BaseFragment {

    @BindView(R.id.sv_order)
    SpringView svOrder;
    @BindView(R.id.elv_order_manager)
    ExpandableListView elvOrderManager;
    @BindView(R.id.btn_goto_main)
    Button btnGotoMain;
    @BindView(R.id.ll_no_order)
    LinearLayout llNoOrder;
    @BindView(R.id.rl_order_manager)
    RelativeLayout rlOrderManager;
    private View mView;
    private Unbinder unbinder;
    private OrderBuyerNewAdapter orderBuyerNewAdapter;
    /**
     * Page most recently requested; load-more raises it before the request, and a failed load-more
     * lowers it again.
     */
    private int pageNum = 1;
    /**
     * Total page count from the last successful response; starting at 1 means load-more is refused
     * until a response reports more pages.
     */
    private int allPageNum = 1;
    /**
     * Status filter sent with every page request; it stays an empty string unless the fragment
     * arguments supply one.
     */
    private String status;
    private PayHelper payHelper;

    public BuyeFlowerFragment() {
        status = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_manager, container, false);
        // Created before initEvents runs, because initEvents registers the pay-success listener on
        // it.
        payHelper = new PayHelper(getActivity(), 2);
        // Binding must happen before initViews and initEvents, since both use the bound view
        // fields.
        unbinder = ButterKnife.bind(this, mView);
        initViews();
        initEvents();
        init();
        return mView;
    }

    /**
     * Stores the status in the arguments Bundle, which onCreate reads back before onCreateView
     * runs.
     */
    public static final BuyeFlowerFragment newInstance(String status) {
        BuyeFlowerFragment myFragment = new BuyeFlowerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getString returns null when the key is absent, so a Bundle without "status"
            // replaces the empty default with null.
            status = arguments.getString("status");
        }
    }

    @Override
    protected void initViews() {
        svOrder.setType(SpringView.Type.FOLLOW);
        // Refresh always goes back to page 1 and replaces the list, while load-more appends the
        // next page only while pageNum < allPageNum. For example, with allPageNum 3 and pageNum 3,
        // load-more shows a tip and makes no request.
        svOrder.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Each action is delayed by 500 ms through a Handler on the thread that created
                // it.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pageNum = 1;
                        loadData(pageNum, 1);
                    }
                }, 500);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pageNum < allPageNum) {
                            // The increment happens before the request; loadData undoes it if the
                            // request fails.
                            pageNum++;
                            loadData(pageNum, 2);
                        } else {
                            showTips("当前已经是最后一页了");
                            // No request is made in this branch, so the footer animation has to be
                            // stopped here.
                            svOrder.onFinishFreshAndLoad();
                        }
                    }
                }, 500);
            }
        });
        svOrder.setHeader(new DefaultHeader(getActivity()));
        svOrder.setFooter(new DefaultFooter(getActivity()));
    }

    @Override
    protected void initEvents() {
        btnGotoMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewMainActivity.class);
                intent.putExtra("type", "main");
                startActivity(intent);
            }
        });

        orderBuyerNewAdapter = new OrderBuyerNewAdapter(getActivity(),1);
        elvOrderManager.setAdapter(orderBuyerNewAdapter);
        // The group click is consumed, so tapping a header never collapses its group; loadData
        // expands every group after each load.
        elvOrderManager.setGroupIndicator(null);
        elvOrderManager.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        // Actions are chosen by the clicked view's id and then by the button's current text, using
        // exact string equality.
        orderBuyerNewAdapter.setOnItemClickListener(new OrderBuyerNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition, View v) {
                int viewId = v.getId();
                if (viewId == R.id.rl_head) {
                    gotoDetail(groupPosition);
                } else if (viewId == R.id.rl_order_parent) {
                    Intent intent = new Intent(getActivity(), ShopCenterActivity.class);
                    intent.putExtra("shoppingId", orderBuyerNewAdapter.getShopId(groupPosition));
                    startActivity(intent);
                } else if (viewId == R.id.btn_order_manager_gray) {
                    Button button = (Button) v;
                    if (button.getText().equals("删除订单")) {
                        showCustomMutiDialog("是否删除该订单？", new ProgressDialog.DialogClick() {
                            @Override
                            public void OkClick() {
                                deleteOrder(orderBuyerNewAdapter.getOrderId(groupPosition), groupPosition);
                            }

                            @Override
                            public void CancelClick() {
                            }
                        });
                    } else if (button.getText().equals("取消订单")) {
                        showCustomMutiDialog("是否取消该订单？", new ProgressDialog.DialogClick() {
                            @Override
                            public void OkClick() {
                                cancelOrder(orderBuyerNewAdapter.getOrderId(groupPosition), groupPosition);
                            }

                            @Override
                            public void CancelClick() {
                            }
                        });
                    } else {
                        // Any other gray-button text opens logistics for the first child item of
                        // the group.
                        Intent intent = new Intent(getActivity(), LogisticsDetailActivity.class);
                        intent.putExtra("orderId", orderBuyerNewAdapter.getLogisticsNumber(groupPosition, 0));
                        startActivity(intent);
                    }
                } else if (viewId == R.id.btn_order_manager_red) {
                    Button button = (Button) v;
                    if (button.getText().equals("删除订单")) {
                        showCustomMutiDialog("是否删除该订单？", new ProgressDialog.DialogClick() {
                            @Override
                            public void OkClick() {
                                deleteOrder(orderBuyerNewAdapter.getOrderId(groupPosition), groupPosition);
                            }

                            @Override
                            public void CancelClick() {
                            }
                        });
                    } else if (button.getText().equals("立即支付")) {
                        // The order id has to be set before the payment popup is shown, because
                        // the popup is anchored on the root layout.
                        payHelper.setUserOrderId(orderBuyerNewAdapter.getOrderId(groupPosition));
                        payHelper.initPopwindow(rlOrderManager);
                    } else if (button.getText().equals("确认收货")) {
                        // When a refund is still running, confirmation is refused locally with a
                        // tip and no request is sent.
                        if (orderBuyerNewAdapter.isRefundFinish(groupPosition)) {
                            showCustomMutiDialog("您是否确认已经收到该商品?", new ProgressDialog.DialogClick() {
                                @Override
                                public void OkClick() {
                                    sureReceive(orderBuyerNewAdapter.getReceivedId(groupPosition), groupPosition);
                                }

                                @Override
                                public void CancelClick() {
                                }
                            });
                        } else {
                            showTips("该商品正在退款中，暂不能确认收货");
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), LogisticsDetailActivity.class);
                        intent.putExtra("orderId", orderBuyerNewAdapter.getLogisticsNumber(groupPosition, 0));
                        startActivity(intent);
                    }
                }
            }
        });

        // Reloads page 1 and replaces the list whenever this callback fires, whatever the boolean
        // value is.
        payHelper.paySuccessListener(new PayHelper.PaySuccess() {
            @Override
            public void paySuccess(boolean paySuccess) {
                pageNum = 1;
                loadData(pageNum, 1);
            }
        });
    }

    /**
     * On success the row of that order is updated in place, without reloading. A failure gives no
     * feedback.
     */
    private void cancelOrder(int orderId, final int position) {
        // The row is located again by order id instead of by position, and only the first match is
        // updated; the position parameter is not read.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).cancelOrder(orderId + ""))
                .handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage result) {
                if (result.isSuccess()) {
                    for (int i = 0; i < orderBuyerNewAdapter.getGroupCount(); i++) {
                        if (orderBuyerNewAdapter.getOrderId(i) == orderId) {
                            orderBuyerNewAdapter.updateItem(i, 4);
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the item order id under "itemOrderIds". On success it updates the row at the position
     * captured when the click happened; on failure it shows result.data.
     */
    private void sureReceive(String itemOrderId, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("itemOrderIds", itemOrderId);
        Log.i("ElvoTra", "sureReceive: " + itemOrderId);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).orderReceive(map))
                .handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage result) {
                Log.i("ElvoTra", "onResult: " + new Gson().toJson(result));
                if (result.isSuccess()) {
                    showTips("收货成功");
                    orderBuyerNewAdapter.updateItem(position, 3);
                } else {
                    showTips(result.data);
                }
            }
        });
    }

    /**
     * On success only the local row of that order is removed, so the rows after it shift up by one.
     */
    private void deleteOrder(int orderId, final int position) {
        // The row is located again by matching order id, not by the captured position. On failure
        // the server message is shown when it is non-empty, otherwise a fixed text.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).hideOrder(orderId + ""))
                .handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage result) {
                if (result.isSuccess()) {
                    for (int i = 0; i < orderBuyerNewAdapter.getGroupCount(); i++) {
                        if (orderBuyerNewAdapter.getOrderId(i) == orderId) {
                            orderBuyerNewAdapter.deleteItem(i);
                            break;
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(result.message)) {
                        showTips(result.message);
                    } else {
                        showTips("订单删除失败!");
                    }
                }
            }
        });
    }

    /**
     * Opens the detail screen, passing the order id as a string together with fixed "from" and
     * "type" extras.
     */
    private void gotoDetail(int position) {
        Intent intent = new Intent(getActivity(), NewOrderDetailActivity.class);
        intent.putExtra("userOrderId", orderBuyerNewAdapter.getOrderId(position) + "");
        intent.putExtra("from", "buyer");
        intent.putExtra("type","flower");
        startActivity(intent);
    }

    @Override
    protected void init() {
        pageNum = 1;
        loadData(1, 1);
    }

    /**
     * type 1 clears the adapter before adding the page (first load, refresh, after payment), and
     * type 2 appends to it (load-more).
     */
    private void loadData(int page, final int type) {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getBuyerFlowerOrders(page + "", status,""))
                .handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage result) {
                if (result.isSuccess()) {
                    UserOrderEntity userOrderEntity = (UserOrderEntity) result.obj;
                    if (type == 1) {
                        orderBuyerNewAdapter.clear();
                    }
                    // Merge split seller orders into one group, keeping the item orders with subordinate type 1 first
                    for (int i = 0; i < userOrderEntity.getUserOrdersData().size(); i++) {
                        // Only the first two seller groups are merged. For example, with groups A
                        // (first item subordinate type 1) and B, B's items are appended to A and B
                        // is removed, giving one group [A..., B...]. Otherwise A's items are
                        // appended after B's and A is removed. If there is a third group, it is
                        // left in place.
                        if (userOrderEntity.getUserOrdersData().get(i).getSellerItemOrders().size() > 1) {
                            if (userOrderEntity.getUserOrdersData().get(i).getSellerItemOrders().get(0)
                                    .getItemOrders().get(0).getSubordinateOrderType() == 1) {
                                userOrderEntity.getUserOrdersData().get(i).getSellerItemOrders()
                                        .get(0).getItemOrders().addAll(userOrderEntity.getUserOrdersData().get(i)
                                        .getSellerItemOrders().get(1).getItemOrders());
                                userOrderEntity.getUserOrdersData().get(i).getSellerItemOrders().remove(1);
                            } else {
                                userOrderEntity.getUserOrdersData().get(i).getSellerItemOrders().get(1)
                                        .getItemOrders().addAll(userOrderEntity.getUserOrdersData().get(i)
                                        .getSellerItemOrders().get(0).getItemOrders());
                                userOrderEntity.getUserOrdersData().get(i).getSellerItemOrders().remove(0);
                            }
                        } else {
                            showLogDebug("ElvoTra","getUserOrdersData" + i);
                            // A single group whose second item has subordinate type 1 is reversed
                            // in full. For example, [x, y(type 1)] becomes [y(type 1), x].
                            if(userOrderEntity.getUserOrdersData().get(i).getSellerItemOrders().get(0)
                                    .getItemOrders().size() > 1
                                    && userOrderEntity.getUserOrdersData().get(i).getSellerItemOrders().get(0)
                                    .getItemOrders().get(1).getSubordinateOrderType() == 1){
                                Collections.reverse(userOrderEntity.getUserOrdersData().get(i).getSellerItemOrders().get(0).getItemOrders());
                            }
                        }
                    }

                    orderBuyerNewAdapter.addAll(userOrderEntity.getUserOrdersData());
                    // These null checks matter because the response may arrive after onDestroyView
                    // has unbound and nulled the view fields.
                    if (llNoOrder != null) {
                        // The empty-state view depends only on the size of the page just returned.
                        if (userOrderEntity.getUserOrdersData().size() == 0) {
                            llNoOrder.setVisibility(View.VISIBLE);
                        } else {
                            llNoOrder.setVisibility(View.GONE);
                        }
                    }
                    // Expands every group in the adapter, including groups loaded earlier.
                    for (int i = 0; i < orderBuyerNewAdapter.getGroupCount(); i++) {
                        if (elvOrderManager != null) {
                            elvOrderManager.expandGroup(i);
                        }
                    }
                    if (svOrder != null) {
                        svOrder.onFinishFreshAndLoad();
                    }
                    // allPageNum is updated only on success, so a failed request keeps the last
                    // known total.
                    allPageNum = userOrderEntity.getTotalPageCount();
                } else {
                    // Rolls back the failed load-more increment, so the next load-more asks for
                    // the same page again.
                    if (type == 2) {
                        pageNum--;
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
        if (unbinder != null) {
            // Nulls the bound view fields; unbinder is cleared so that a second onDestroyView
            // cannot unbind twice.
            unbinder.unbind();
            unbinder = null;
        }
    }
}
