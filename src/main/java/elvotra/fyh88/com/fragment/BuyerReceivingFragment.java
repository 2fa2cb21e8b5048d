/*
 * Shows the buyer's item orders fetched with list argument "2" as a paged list whose groups stay
 * expanded, and lets the buyer confirm receipt or open the order, shop or logistics screens.
 * onCreateView binds the views, then initViews sets up pull-to-refresh and load-more, initEvents
 * builds the adapter and routes clicks, and init loads page one. That order matters, because
 * loadData writes into the adapter created in initEvents. pageNum and allPageNum are shared by the
 * paging callbacks and loadData, which rolls pageNum back when a load-more fails.
 */
package elvotra.fyh88.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.OrderShipmentsAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.BuyerItemOrderEntity;
import elvotra.fyh88.com.ui.LogisticsDetailActivity;
import elvotra.fyh88.com.ui.NewMainActivity;
import elvotra.fyh88.com.ui.NewOrderDetailActivity;
import elvotra.fyh88.com.ui.ShopCenterActivity;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.HashMap;

public class BuyerReceivingFragment extends BaseFragment {

    /**
     * These view fields are filled by BuyerReceivingFragment_ViewBinding on bind and set back to
     * null on unbind, which is why the network callbacks check them for null.
     */
    @BindView(R.id.sv_order)
    SpringView svOrder;
    @BindView(R.id.elv_order_manager)
    ExpandableListView elvOrderManager;
    @BindView(R.id.btn_goto_main)
    Button btnGotoMain;
    @BindView(R.id.ll_no_order)
    LinearLayout llNoOrder;
    private OrderShipmentsAdapter orderShipmentsAdapter;
    private View mView;
    private Unbinder unbinder;
    /**
     * Page most recently requested; refresh resets it to 1 and load-more increments it before
     * sending the request.
     */
    private int pageNum = 1;
    /**
     * Total page count from the latest successful reply; starting at 1 means a load-more before
     * any reply only shows the last-page tip.
     */
    private int allPageNum = 1;
    @Override
    protected void initViews() {
        svOrder.setType(SpringView.Type.FOLLOW);
        svOrder.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 500 ms later through a Handler on the current thread's looper,
                // and a refresh always restarts from page 1 in replace mode (type 1).
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        loadData(pageNum,1);
                    }
                }, 500);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with allPageNum 3 and pageNum 2, page 3 is requested in append
                        // mode; on the next pull pageNum 3 is not below 3, so only a tip is shown
                        // and the footer is closed here, since no request will close it.
                        if(pageNum<allPageNum){
                            pageNum++;
                            loadData(pageNum,2);
                        }else{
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
        // Created here and not in initViews, so init, which runs right after this method, already
        // has an adapter to fill.
        orderShipmentsAdapter = new OrderShipmentsAdapter(getActivity());
        elvOrderManager.setAdapter(orderShipmentsAdapter);
        // No arrow is drawn and group clicks are consumed below, so groups stay open once loadData
        // expands them.
        elvOrderManager.setGroupIndicator(null);
        elvOrderManager.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        orderShipmentsAdapter.setOnItemClickListener(new OrderShipmentsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition, View view) {
                int id = view.getId();
                // The id of the tapped sub-view picks the action: header opens order detail, shop
                // row opens the shop, red button confirms receipt, gray button opens logistics.
                if (id == R.id.rl_head) {
                        gotoDetail(groupPosition);
                } else if (id == R.id.rl_order_parent) {
                        Intent intent = new Intent(getActivity(),ShopCenterActivity.class);
                        intent.putExtra("shoppingId",orderShipmentsAdapter.getShopId(groupPosition));
                        startActivity(intent);
                } else if (id == R.id.btn_order_manager_red) {

                       // Receipt is confirmed only when isRefundFinish is true for the group and
                       // the dialog's OK is pressed; otherwise a tip is shown and no request is
                       // sent.
                       if(orderShipmentsAdapter.isRefundFinish(groupPosition)){
                           showCustomMutiDialog("您是否确认已经收到该商品?", new ProgressDialog.DialogClick() {
                               @Override
                               public void OkClick() {
                                   // groupPosition is the index at click time. sureReceive removes
                                   // the row with the same id on success.
                                   sureReceive(orderShipmentsAdapter.getId(groupPosition),groupPosition);
                               }

                               @Override
                               public void CancelClick() {

                               }
                           });
                       }else{
                           showTips("该商品正在退款中，暂不能确认收货");
                       }

                } else if (id == R.id.btn_order_manager_gray) {
                       Intent intent = new Intent(getActivity(), LogisticsDetailActivity.class);
                       // The adapter's logistics number is passed under the key "orderId".
                       intent.putExtra("orderId",orderShipmentsAdapter.getLogisticsNumber(groupPosition));
                       startActivity(intent);
                }
            }
        });

    }

    /**
     * Opens order detail for the group's order id, marked as a buyer view of type normal.
     */
    private void gotoDetail(int groupPosition) {
        Intent intent = new Intent(getActivity(), NewOrderDetailActivity.class);
        intent.putExtra("userOrderId", orderShipmentsAdapter.getOrderId(groupPosition));
        intent.putExtra("from", "buyer");
        intent.putExtra("type", "normal");
        startActivity(intent);

    }

    /**
     * Sends the item order id under "itemOrderIds". On success the row with that id is removed
     * locally rather than by reloading. On failure httpMessage.data is shown as the message.
     */
    private void sureReceive(final String id, final int groupPosition) {
        // Each request carries a single item order id.
        HashMap<String,String> map = new HashMap<>();
        map.put("itemOrderIds",id);
        Log.i("ElvoTra", "sureReceive: "+id);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).orderReceive(map)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage httpMessage) {
                if(httpMessage.isSuccess()){
                    showTips("收货成功");
                    // Scans from the top and removes only the first row whose id matches; if a
                    // reload has already dropped that order, nothing is removed, and groupPosition
                    // plays no part here.
                    for (int i = 0; i < orderShipmentsAdapter.getGroupCount(); i++) {
                        if (id.equals(orderShipmentsAdapter.getId(i))) {
                            orderShipmentsAdapter.deleteIted(i);
                            break;
                        }
                    }
                }else{
                    showTips(httpMessage.data);
                }

            }
        });
    }

    @Override
    protected void init() {
        // Starts again at page 1 in replace mode, so re-creating the view discards any earlier
        // pages.
        pageNum = 1;
        loadData(1,1);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_manager, container, false);
        // Binding must come before initViews and initEvents because both dereference the bound
        // fields; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        initViews();
        initEvents();
        init();
        return mView;
    }

    /**
     * type 1 replaces the adapter contents and type 2 appends the page. Only successful responses
     * change the list.
     */
    private void loadData(final int pno, final int type) {
        // The page number is sent as a string; the second argument "2" picks this fragment's order
        // list and is the only difference from the shipments fragment's request.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getBuyerItemOrders(pno+"","2")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage httpMessage) {
                if (httpMessage.isSuccess()) {
                    BuyerItemOrderEntity buyerItemOrderEntity = (BuyerItemOrderEntity) httpMessage.obj;
                    // Example: a refresh (type 1) that returns 4 groups leaves exactly those 4
                    // rows, while a load-more (type 2) adds them after the existing rows.
                    if(type==1){
                        orderShipmentsAdapter.clear();
                    }
                    orderShipmentsAdapter.addAll(buyerItemOrderEntity.getBuyerGroupItemOrdersRenderData());
                    // Visibility follows the size of the page just received, not the adapter
                    // total, and the null checks cover a reply that arrives after onDestroyView
                    // has cleared the bound views.
                    if(llNoOrder!=null){
                        if(buyerItemOrderEntity.getBuyerGroupItemOrdersRenderData().size()==0){
                            llNoOrder.setVisibility(View.VISIBLE);
                        }else{
                            llNoOrder.setVisibility(View.GONE);
                        }
                    }
                    // Expands every group in the adapter, including those from earlier pages, so
                    // child rows are always visible.
                    for (int i = 0; i < orderShipmentsAdapter.getGroupCount(); i++) {
                        if (elvOrderManager != null) {
                            elvOrderManager.expandGroup(i);
                        }
                    }
                    if (svOrder != null) {
                        svOrder.onFinishFreshAndLoad();
                    }

                    // Updated only on success, so a failed reply keeps the previous page limit.
                    allPageNum = buyerItemOrderEntity.getTotalPageCount();

                } else {
                    // Rolls back the load-more increment so the next pull asks for the same page
                    // again, e.g. a failed page 3 returns pageNum to 2; a failed refresh leaves
                    // pageNum at 1.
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
        // Clearing unbinder after unbinding stops a second onDestroyView from unbinding again,
        // which the binding would reject with an exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
