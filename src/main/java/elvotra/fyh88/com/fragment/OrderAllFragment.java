/*
 * Shows the user's orders in a paged, pull-to-refresh list and sends each row's buttons to an
 * action: cancel, delete, confirm receipt, pay, view logistics, open the order detail or open the
 * seller's shop. Pages come from getUserOrders through loadData, where loadType 1 replaces the
 * adapter's contents and 2 appends to them. pageNum and allPageNum are shared by the refresh
 * listener, the network callbacks and the lifecycle hooks. onCreateView must bind views before
 * initViews and initEvents run, because both use the bound fields, and initEvents also needs the
 * adapter that initViews creates. The list reloads from page one on start, when the fragment is
 * shown again, after a payment and after a confirmed receipt.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.AllOrderAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.UserOrderEntity;
import elvotra.fyh88.com.ui.LogisticsDetailActivity;
import elvotra.fyh88.com.ui.NewMainActivity;
import elvotra.fyh88.com.ui.OrderDetailActivity;
import elvotra.fyh88.com.ui.ShopCenterActivity;
import elvotra.fyh88.com.utils.PayHelper;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.HashMap;
import java.util.Map;

public class OrderAllFragment extends BaseFragment {

    private View mView;
    @BindView(R.id.sv_order)
    SpringView svOrder;
    @BindView(R.id.rv_all_order)
    RecyclerView rvAllOrder;
    @BindView(R.id.btn_goto_main)
    Button btnGotoMain;
    @BindView(R.id.ll_no_order)
    LinearLayout llNoOrder;
    @BindView(R.id.fm_order_all)
    RelativeLayout fmOrderAll;
    private AllOrderAdapter allOrderAdapter;
    private PayHelper payHelper;

    /**
     * Last page requested. A failed load-more rolls it back, so the next pull retries the same
     * page.
     */
    private int pageNum = 1;
    /**
     * Total page count from the latest successful response. It starts at 1, so load-more reports
     * the last page until a response has arrived.
     */
    private int allPageNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_all, container, false);
        // PayHelper is created before initEvents, because initEvents registers the payment-success
        // listener on it.
        payHelper = new PayHelper(getActivity(),2);
        // Binding has to happen before initViews, which uses svOrder and rvAllOrder right away.
        ButterKnife.bind(this, mView);
        initViews();
        initEvents();
        init();
        return mView;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initViews() {
        rvAllOrder.setHasFixedSize(true);
        rvAllOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        allOrderAdapter = new AllOrderAdapter(getActivity());
        rvAllOrder.setAdapter(allOrderAdapter);
        svOrder.setType(SpringView.Type.FOLLOW);
        svOrder.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The reload is posted 500 ms after the pull, on a Handler for the calling
                // thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum=1;
                        loadData(pageNum, 1);
                    }
                }, 500);

            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with allPageNum 3 and pageNum 3, no request is sent. The spring
                        // view is finished here because no network callback will do it.
                        if (pageNum < allPageNum) {
                            pageNum++;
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
        btnGotoMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), NewMainActivity.class);
                intent.putExtra("type", "main");
                startActivity(intent);
            }
        });
        allOrderAdapter.setOnItemClickListener(new AllOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, View view) {
                Log.i("ElvoTra", "onItemClick: " + position);
                // The same button ids carry different actions, chosen by the button's current
                // label text.
                switch (view.getId()) {
                    case R.id.btn_cancel_order:
                        // Only the cancel-order label leads to cancellation. Any other text on
                        // this button opens logistics for child index 0 of the row.
                        if (((Button) view).getText().equals("取消订单")) {
                            showCustomMutiDialog("是否取消该订单？", new ProgressDialog.DialogClick() {
                                @Override
                                public void OkClick() {
                                    cancelOrder(allOrderAdapter.getId(position), position);
                                }

                                @Override
                                public void CancelClick() {

                                }
                            });

                        } else {
                            Intent intent = new Intent(getActivity(), LogisticsDetailActivity.class);
                            // The adapter's logistics number is passed under the "orderId" extra.
                            intent.putExtra("orderId", allOrderAdapter.getLogisticsNumber(position, 0));
                            startActivity(intent);
                        }
                        break;
                    case R.id.btn_pay_order:
                        final Button button = (Button) view;
                        // On this button the delete, confirm-receipt and review labels are matched
                        // in turn. Any other text falls through to payment.
                        if (button.getText().equals("删除订单")) {
                            showCustomMutiDialog("是否删除该订单？", new ProgressDialog.DialogClick() {
                                @Override
                                public void OkClick() {
                                    deleteOrder(allOrderAdapter.getId(position), position);
                                }

                                @Override
                                public void CancelClick() {

                                }
                            });
                        } else if (button.getText().equals("确认收货")) {
                            // Receipt can be confirmed only when isRefundFinish is true for the
                            // row. Otherwise a tip is shown and no request is made.
                            if (allOrderAdapter.isRefundFinish(position)) {
                                showCustomMutiDialog("您是否确认已经收到该商品?", new ProgressDialog.DialogClick() {
                                    @Override
                                    public void OkClick() {
                                        // getReceivedId returns a String that sureReceive sends as
                                        // itemOrderIds.
                                        sureReceive(allOrderAdapter.getReceivedId(position));
                                    }

                                    @Override
                                    public void CancelClick() {

                                    }
                                });
                            } else {
                                showTips("该商品正在退款中，暂不能确认收货");
                            }
                        } else if (button.getText().equals("评价")) {
                            showTips("即将上线");
                        } else {
                            // The order id must be set on PayHelper before the popup is shown,
                            // anchored on the fragment's root layout.
                            payHelper.setUserOrderId(allOrderAdapter.getId(position));
                            payHelper.initPopwindow(fmOrderAll);
                        }
                        break;
                    case R.id.rl_order_list:
                        gotoDetail(position, 0);
                        break;
                    case R.id.iv_order_list_logo:
                        // The logo passes child -1 where the row body passes 0. getUseList decides
                        // what each index selects.
                        gotoDetail(position, -1);
                        break;
                    case R.id.rl_order_parent:
                        String sellId = allOrderAdapter.getSellId(position);
                        // An empty sellId shows a tip instead of opening the shop page.
                        if (!TextUtils.isEmpty(sellId)) {
                            Intent sellIntent = new Intent(getActivity(), ShopCenterActivity.class);
                            sellIntent.putExtra("shoppingId", sellId);
                            startActivity(sellIntent);
                        } else {
                            showTips("多店铺不能查看店铺首页");
                        }
                        break;
                    default:
                }
            }
        });
        // After a payment the list is rebuilt from page one.
        payHelper.paySuccessListener(new PayHelper.PaySuccess() {
            @Override
            public void paySuccess(boolean ok) {
                pageNum=1;
                loadData(pageNum,1);
            }
        });

        // Handles clicks on a child inside a row, identified by position and child index. The row
        // body and the logo both open that child's detail.
        allOrderAdapter.setOnItemClickSpecialListener(new AllOrderAdapter.OnItemClickSpecialListener() {
            @Override
            public void onItemSpecialClick(int position, int child, View view) {
                switch (view.getId()) {
                    case R.id.rl_order_list:
                        gotoDetail(position, child);
                        break;
                    case R.id.iv_order_list_logo:
                        gotoDetail(position, child);
                        break;
                    case R.id.btn_cancel_order:
                        Log.i("ElvoTra", "onItemSpecialClick: " + position + "--" + child);
                        Intent intent = new Intent(getActivity(), LogisticsDetailActivity.class);
                        intent.putExtra("orderId", allOrderAdapter.getLogisticsNumber(position, child));
                        startActivity(intent);
                        break;
                    default:

                }
            }
        });
    }

    /**
     * Serializes the adapter's item to JSON with Gson and passes it to OrderDetailActivity under
     * the "detail" extra.
     */
    private void gotoDetail(int position, int child) {
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("detail", new Gson().toJson(allOrderAdapter.getUseList(position, child)));
        startActivity(intent);
    }

    /**
     * 删除订单
     *
     * @param orderId 订单号
     */
    private void deleteOrder(final int orderId, final int position) {
        // On success the row is removed locally, with no reload, so pageNum and allPageNum stay as
        // they are. A failed request changes nothing on screen.
        RetrofitRequest<String> request = new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).hideOrder(orderId + ""));
        request.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()) {
                    allOrderAdapter.deleteItem(position);
                }
            }
        });
    }

    /**
     * 确认收货
     *
     * @param itemOrderIds id
     */
    private void sureReceive(String itemOrderIds) {
        // On success, shows a tip and reloads from page one. On failure, shows message.data to the
        // user.
        Map<String, String> params = new HashMap<>();

        params.put("itemOrderIds", itemOrderIds);
        Log.i("ElvoTra", "sureReceive: " + itemOrderIds);
        RetrofitRequest<String> request = new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).orderReceive(params));
        request.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                Log.i("ElvoTra", "onResult: " + new Gson().toJson(message));
                if (message.isSuccess()) {
                    showTips("收货成功");
                    pageNum=1;
                    loadData(pageNum,1);
                } else {
                    showTips(message.data);
                }

            }
        });

    }

    private void cancelOrder(final int orderId, final int position) {
        // On success only the row at position is updated in place by the adapter. A failure leaves
        // the row unchanged.
        RetrofitRequest<String> request = new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).cancelOrder(orderId + ""));
        request.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()) {
                    allOrderAdapter.updateItem(position);
                }
            }
        });
    }

    @Override
    public void onStart() {
        // The list is reset on every start, not only the first, so returning from the detail,
        // logistics or shop screens refetches page one.
        pageNum = 1;
        loadData(pageNum, 1);
        super.onStart();
    }

    /**
     * The second argument to getUserOrders is always an empty string here. Example: a refresh
     * (loadType 1) that returns 5 orders clears the adapter, adds the 5, hides the empty view and
     * stores the response's total page count.
     */
    private void loadData(int page, final int loadType) {
        RetrofitRequest<UserOrderEntity> request = new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getUserOrders(page + "", ""));
        request.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()) {
                    UserOrderEntity entity = (UserOrderEntity) message.obj;
                    if (loadType == 1) {
                        allOrderAdapter.clear();
                    }
                    allOrderAdapter.addAll(entity.getUserOrdersData());
                    // The empty view follows the size of the page just received, not the adapter's
                    // total.
                    if (llNoOrder != null) {
                        if (entity.getUserOrdersData().size() == 0) {
                            llNoOrder.setVisibility(View.VISIBLE);
                        } else {
                            llNoOrder.setVisibility(View.GONE);
                        }
                    }
                    if (svOrder != null) {
                        svOrder.onFinishFreshAndLoad();
                    }
                    // allPageNum is updated only on success, so a failure keeps the previous limit
                    // for load-more.
                    allPageNum = entity.getTotalPageCount();
                } else {
                    if (loadType == 2) {
                        // Example: load-more raised pageNum from 2 to 3 before the request. On
                        // failure it returns to 2. A failed refresh leaves pageNum at 1.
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
    public void onHiddenChanged(boolean hidden) {
        // Showing the fragment again reloads page one. Hiding it triggers no request.
        if (!hidden) {
            pageNum = 1;
            loadData(pageNum, 1);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
