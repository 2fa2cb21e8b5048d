/*
 * Shows the buyer's orders as an expandable list, one group per order, and loads them a page at a
 * time from the server with pull-to-refresh and load-more. The fields pageNum and allPageNum are
 * shared by the refresh listeners, the pay-success callback and loadData, which replaces the list
 * for type 1 and appends for type 2. Taps inside a row come back through the adapter and open
 * order details or the shop page, ask to cancel the order, or show the PayHelper payment popup.
 * onCreateView must bind the views and run initViews, then initEvents (which creates the adapter),
 * before init starts the first load.
 */
package elvotra.fyh88.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.OrderBuyerNewAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.UserOrderEntity;
import elvotra.fyh88.com.ui.NewMainActivity;
import elvotra.fyh88.com.ui.NewOrderDetailActivity;
import elvotra.fyh88.com.ui.ShopCenterActivity;
import elvotra.fyh88.com.utils.PayHelper;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

/**
 * 订单管理
 */
public class BuyePaymentFragment extends BaseFragment {

    /**
     * ButterKnife.bind fills these fields in onCreateView, and onDestroyView sets them back to
     * null, so the network callbacks check them for null before use.
     */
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
    private PayHelper payHelper;
    /**
     * Page last requested: a refresh resets it to 1, load-more raises it, and a failed load-more
     * lowers it again.
     */
    private int pageNum = 1;
    /**
     * Total page count from the last successful response; it starts at 1, so load-more sends
     * nothing until the first response arrives.
     */
    private int allPageNum = 1;
    private OrderBuyerNewAdapter orderBuyerNewAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_manager, container, false);
        // Created before initEvents, which registers the pay-success listener on it.
        payHelper = new PayHelper(getActivity(), 2);
        // Must come before the three init calls below, because they use the bound views.
        unbinder = ButterKnife.bind(this, mView);
        initViews();
        initEvents();
        init();

        return mView;
    }

    @Override
    protected void initViews() {
        svOrder.setType(SpringView.Type.FOLLOW);
        svOrder.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Each callback waits 500 ms on a Handler before it starts the request.
                new Handler().postDelayed(new Runnable() {
                    @Override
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
                        // Example: with allPageNum 3 and pageNum 3, no request is sent, and the
                        // spring view is finished here so its footer does not stay in the loading
                        // state.
                        if (pageNum < allPageNum) {
                            pageNum = pageNum + 1;
                            loadData(pageNum, 2);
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

    @Override
    protected void initEvents() {
        btnGotoMain.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), NewMainActivity.class);
                        intent.putExtra("type", "main");
                        startActivity(intent);
                    }
                }
        );
        orderBuyerNewAdapter = new OrderBuyerNewAdapter(getActivity());
        elvOrderManager.setAdapter(orderBuyerNewAdapter);
        // Removes the default arrow; loadData keeps every group expanded.
        elvOrderManager.setGroupIndicator(null);
        // Returning true consumes the group click, so a tap cannot collapse a group.
        elvOrderManager.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //点击group事件将其拦截
                return true;
            }
        });
        orderBuyerNewAdapter.setOnItemClickListener(new OrderBuyerNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition, View view) {
                // The adapter reports which child view was tapped, and that view's id chooses the
                // action.
                int id = view.getId();
                if (id == R.id.rl_head) {
                    //点击了"订单号"
                    gotoDetail(groupPosition);
                } else if (id == R.id.rl_order_parent) {
                    //点击了"店铺名称"
                    Intent intent = new Intent(getActivity(), ShopCenterActivity.class);
                    intent.putExtra("shoppingId", orderBuyerNewAdapter.getShopId(groupPosition));
                    startActivity(intent);
                } else if (id == R.id.btn_order_manager_gray) {
                    //点击了"取消订单"
                    showCustomMutiDialog("是否取消该订单？", new ProgressDialog.DialogClick() {
                        @Override
                        public void OkClick() {
                            // Uses the group position from the moment the item was tapped. The
                            // order with that id is removed once the server agrees.
                            cancelOrder(orderBuyerNewAdapter.getOrderId(groupPosition), groupPosition);
                        }

                        @Override
                        public void CancelClick() {

                        }
                    });
                } else if (id == R.id.btn_order_manager_red) {
                    //点击了"付款"
                    payHelper.setUserOrderId(orderBuyerNewAdapter.getOrderId(groupPosition));
                    payHelper.initPopwindow(rlOrderManager);
                }
            }
        });
        payHelper.paySuccessListener(new PayHelper.PaySuccess() {
            @Override
            public void paySuccess(boolean isSuccess) {
                //支付成功的回调
                pageNum = 1;
                // Reloads from page 1 as a refresh, so the list is replaced rather than appended
                // to.
                loadData(pageNum, 1);
            }
        });


    }


    private void cancelOrder(int orderId, int position) {
        // The order id is sent as a string. On success the list is searched by id, not by the
        // tapped position, because the list may have been reloaded while the request was running.
        // On failure the list stays unchanged.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).cancelOrder("" + orderId)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage httpMessage) {
                if (httpMessage.isSuccess()) {
                    for (int i = 0; i < orderBuyerNewAdapter.getGroupCount(); i++) {
                        if (orderBuyerNewAdapter.getOrderId(i) == orderId) {
                            orderBuyerNewAdapter.deleteItem(i);
                            break;
                        }
                    }
                }
            }
        });
    }

    private void gotoDetail(int groupPosition) {
        Intent intent = new Intent(getActivity(), NewOrderDetailActivity.class);
        // All three extras are strings; the order id is turned into text here.
        intent.putExtra("userOrderId", "" + orderBuyerNewAdapter.getOrderId(groupPosition));
        intent.putExtra("from", "buyer");
        intent.putExtra("type", "normal");
        startActivity(intent);
    }

    @Override
    protected void init() {
        // The first load is treated as a refresh (type 1), so it starts from an empty adapter.
        pageNum = 1;
        loadData(1, 1);
    }

    /**
     * @param pageNum :页码
     */
    private void loadData(final int pageNum, final int type) {
        // The "0" argument is passed as is with each page request; type only decides how onResult
        // updates the adapter.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getUserOrders("" + pageNum, "0"))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage httpMessage) {
                        if (httpMessage.isSuccess()) {
                            // On success the message object is cast to UserOrderEntity without a
                            // check.
                            UserOrderEntity userOrderEntity = (UserOrderEntity) httpMessage.obj;
                            if (type == 1) {
                                //下拉刷新
                                orderBuyerNewAdapter.clear();
                            }
                            orderBuyerNewAdapter.addAll(userOrderEntity.getUserOrdersData());
                            //没有订单给出提示
                            if (llNoOrder != null) {
                                // Visibility follows only the orders in this response, not the
                                // whole accumulated list.
                                if (userOrderEntity.getUserOrdersData().size() == 0) {
                                    llNoOrder.setVisibility(View.VISIBLE);
                                } else {
                                    llNoOrder.setVisibility(View.GONE);
                                }
                            }
                            //默认展开
                            for (int i = 0; i < orderBuyerNewAdapter.getGroupCount(); i++) {
                                if (elvOrderManager != null) {
                                    elvOrderManager.expandGroup(i);
                                }
                            }

                            if (svOrder != null) {
                                svOrder.onFinishFreshAndLoad();
                            }
                            // Updated only on success; load-more compares against it to decide
                            // whether another page exists.
                            allPageNum = userOrderEntity.getTotalPageCount();
                        } else {
                            // Undoes the increment made by load-more. Example: page 3 fails, so
                            // pageNum goes back to 2 and the next load-more asks for page 3 again.
                            // The equality test skips this if a refresh has already reset pageNum
                            // in the meantime.
                            if (type == 2 && BuyePaymentFragment.this.pageNum == pageNum) {
                                BuyePaymentFragment.this.pageNum = pageNum - 1;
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
        // Calling unbind a second time would throw, so the field is cleared after the first call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
