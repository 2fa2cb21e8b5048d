/*
 * Shows the buyer's orders as an expanded ExpandableListView that is filled page by page from
 * getUserOrders, with pull-to-refresh and load-more through the SpringView. loadData is the single
 * entry for fetching: type 1 clears the adapter before adding a page, and type 2 appends one. The
 * shared fields pageNum and allPageNum decide which page is asked for and when paging stops.
 * Clicks inside a row are routed by view id, and for the two action buttons by their label text,
 * to the order detail, shop, logistics, pay, delete, cancel or confirm-receipt actions. Delete,
 * cancel and confirm-receipt patch the adapter row in place after the server answers, while a
 * successful payment reloads from page 1.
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

import java.util.HashMap;

/**
 * 全部订单fragment
 */

public class BuyerAllOrdertFragment extends BaseFragment {
    /**
     * Root view inflated in onCreateView and handed back to the framework.
     */
    private View mView;
    /**
     * Kept so that onDestroyView can clear the bound view fields; it is set to null once unbound.
     */
    private Unbinder unbinder;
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
    /**
     * Created before initEvents runs, because initEvents registers the pay-success listener on it.
     */
    private PayHelper payHelper;
    /**
     * One-based page last requested: refresh resets it to 1, load-more raises it by one, and a
     * failed load-more lowers it again.
     */
    private int pageNum=1;
    /**
     * Total page count from the last successful response; it starts at 1, so load-more before any
     * answer only shows the last-page tip.
     */
    private int allPageNum=1;
    private OrderBuyerNewAdapter orderBuyerNewAdapter;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_manager, container, false);
        payHelper=new PayHelper(getActivity(), 2);
        // Views must be bound before initViews and initEvents, since both use the annotated
        // fields.
        unbinder = ButterKnife.bind(this, mView);
        initViews();
        // initEvents creates the adapter, and it has to come before init because the load callback
        // writes into that adapter.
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
                // The reload is posted 500 ms later through a Handler on the current thread's
                // looper, not run at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum=1;
                        loadData(pageNum,1);
                    }
                }, 500);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with allPageNum 3 and pageNum 3, no request is made and the tip
                        // is shown instead.
                        if(pageNum<allPageNum) {
                            pageNum++;
                            loadData(pageNum,2);
                        }
                        else {
                            showTips("当前已经是最后一页了");
                            // With no request in flight, nothing else would end the footer
                            // animation, so it is finished here.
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
        btnGotoMain.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), NewMainActivity.class);
                intent.putExtra("type", "main");
                startActivity(intent);
            }
        });
        orderBuyerNewAdapter=new OrderBuyerNewAdapter(getActivity());
        elvOrderManager.setAdapter(orderBuyerNewAdapter);
        // Removes the default expand arrow, since groups are kept expanded.
        elvOrderManager.setGroupIndicator(null);
        // Returning true consumes every group click, so groups expanded by loadData can't be
        // collapsed by tapping.
        elvOrderManager.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        orderBuyerNewAdapter.setOnItemClickListener(new OrderBuyerNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( int groupPosition, int childPosition,View view) {
                // Rows report the clicked child view; the two order buttons are told apart by
                // their shown text, so these labels must match the ones the adapter sets.
                int id=view.getId();
                if(id==R.id.rl_head){
                    gotoDetail(groupPosition);
                }
                else if(id==R.id.rl_order_parent){
                    Intent intent=new Intent(getActivity(), ShopCenterActivity.class);
                    intent.putExtra("shoppingId", orderBuyerNewAdapter.getShopId(groupPosition));
                    startActivity(intent);
                }
                else if(id==R.id.btn_order_manager_gray){
                    // Gray button: the delete and cancel labels ask for confirmation first, and
                    // any other label opens logistics.
                    Button btn=(Button)view;
                    if(btn.getText().equals("删除订单")){
                        showCustomMutiDialog("是否删除该订单？", new ProgressDialog.DialogClick() {
                            @Override
                            public void OkClick() {
                                deleteOrder(orderBuyerNewAdapter.getOrderId(groupPosition),groupPosition);
                            }

                            @Override
                            public void CancelClick() {

                            }
                        });
                    }
                    else if(btn.getText().equals("取消订单")){
                        showCustomMutiDialog("是否取消该订单？", new ProgressDialog.DialogClick() {
                            @Override
                            public void OkClick() {
                                cancelOrder(orderBuyerNewAdapter.getOrderId(groupPosition),groupPosition);
                            }

                            @Override
                            public void CancelClick() {

                            }
                        });
                    }
                    else {
                        Intent intent=new Intent(getActivity(), LogisticsDetailActivity.class);
                        // Passes the logistics number of the group's first child (index 0) under
                        // the extra key orderId.
                        intent.putExtra("orderId", orderBuyerNewAdapter.getLogisticsNumber(groupPosition,0));
                        startActivity(intent);
                    }
                }
                else if(id==R.id.btn_order_manager_red){
                    Button btn=(Button)view;
                    if(btn.getText().equals("删除订单")){
                        showCustomMutiDialog("是否删除该订单？", new ProgressDialog.DialogClick() {
                            @Override
                            public void OkClick() {
                                deleteOrder(orderBuyerNewAdapter.getOrderId(groupPosition),groupPosition);
                            }

                            @Override
                            public void CancelClick() {

                            }
                        });
                    }
                    else if(btn.getText().equals("立即支付")) {
                        // The order id has to be set before the popup opens, and the popup is
                        // anchored on the root layout.
                        payHelper.setUserOrderId(orderBuyerNewAdapter.getOrderId(groupPosition));
                        payHelper.initPopwindow(rlOrderManager);
                    }
                    else if(btn.getText().equals("确认收货")){
                        // Confirming receipt is only offered when isRefundFinish is true for the
                        // group; otherwise only a tip is shown.
                        if(orderBuyerNewAdapter.isRefundFinish(groupPosition)) {
                            showCustomMutiDialog("您是否确认已经收到该商品?", new ProgressDialog.DialogClick() {
                                @Override
                                public void OkClick() {
                                    sureReceive(orderBuyerNewAdapter.getReceivedId(groupPosition), groupPosition);
                                }

                                @Override
                                public void CancelClick() {

                                }
                            });
                        }else {
                            showTips("该商品正在退款中，暂不能确认收货");
                        }

                                                   }
                    else {
                        Intent intent=new Intent(getActivity(), LogisticsDetailActivity.class);
                        intent.putExtra("orderId", orderBuyerNewAdapter.getLogisticsNumber(groupPosition,0));
                        startActivity(intent);
                    }

                }
                
            }
        });
        // After any payment result reported here, the list is reloaded from page 1 and replaced;
        // the finish flag is not read.
        payHelper.paySuccessListener(new PayHelper.PaySuccess() {
            @Override
            public void paySuccess(boolean finish) {
                pageNum=1;
                loadData(pageNum,1);
            }
        });
    }
    /**
     * On success the row of that order is updated in place with state 4 and nothing is reloaded. A failed
     * response changes nothing and shows no tip.
     */
    private void cancelOrder(int orderId, final int position){
        // The numeric order id is sent as a string.
        RetrofitRequest<?> request = new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).cancelOrder(orderId+""));
        request.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    // The row is found by order id rather than by the clicked position, so the
                    // change lands on the matching order even if the list changed while waiting;
                    // if no row matches, nothing is updated.
                    for(int i=0;i<orderBuyerNewAdapter.getGroupCount();i++){
                        if(orderBuyerNewAdapter.getOrderId(i)==orderId){
                            orderBuyerNewAdapter.updateItem(i,4);
                            break;
                        }
                    }

                }
            }
        });
    }
    /**
     * Sends the id under the form key itemOrderIds. On success it shows a tip and sets state 3 on
     * the row at the given position; on failure it shows msg.data.
     */
    private void sureReceive(String itemSupplierOrderId, final int position){
        HashMap params=new HashMap<>();
        params.put("itemOrderIds",itemSupplierOrderId);
        Log.i("ElvoTra", "sureReceive: "+itemSupplierOrderId);
        RetrofitRequest<?> request = new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).orderReceive(params));
        request.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                // Logs the whole response, serialized with Gson, at info level.
                Log.i("ElvoTra", "onResult: "+new Gson().toJson(msg));
                if (msg.isSuccess()) {
                    showTips("收货成功");
                    // Unlike cancel and delete, this uses the position captured when the dialog
                    // was confirmed, not a lookup by id.
                    orderBuyerNewAdapter.updateItem(position,3);

                }
                else {
                    showTips(msg.data);
                }
            }
        });
    }
    /**
     * Uses the hideOrder endpoint. On success only the local row of that order is removed. Failure
     * shows the server message, or a fixed text if that is empty.
     */
    private void deleteOrder(int orderId,final int position) {
        RetrofitRequest<?> elvoTraRequest = new RetrofitRequest<>(
                ApiRequest.getApiElvoTra(getActivity()).hideOrder(orderId + ""));
        elvoTraRequest.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    // Same lookup by id as in cancelOrder; only the first matching row is removed.
                    for(int i=0;i<orderBuyerNewAdapter.getGroupCount();i++){
                        if(orderBuyerNewAdapter.getOrderId(i)==orderId){
                            orderBuyerNewAdapter.deleteItem(i);
                            break;
                        }
                    }

                } else {
                    if(!TextUtils.isEmpty(msg.message)){
                        showTips(msg.message);
                    }else {
                        showTips("订单删除失败!");
                    }
                }
            }


        });
    }
    private void gotoDetail(int position){
        Intent intent=new Intent(getActivity(), NewOrderDetailActivity.class);
        // The order id is passed as a string, and the activity is told it was opened from the
        // buyer side in normal mode.
        intent.putExtra("userOrderId", orderBuyerNewAdapter.getOrderId(position)+"");
        intent.putExtra("from", "buyer");
        intent.putExtra("type", "normal");
        startActivity(intent);
    }
    @Override
    protected void init() {
        // The first load and any later call of init replace the list with page 1.
        pageNum=1;
        loadData(1,1);
    }

    /**
     * The page index is sent as a string, with an empty second argument. A failed response leaves
     * the adapter and allPageNum untouched, steps a load-more page back and finishes the spring view.
     */
    private void loadData(int index, final int type){
        RetrofitRequest<?> request = new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getUserOrders(index+"",""));
        request.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    // On success, msg.obj is expected to hold a UserOrderEntity.
                    UserOrderEntity userOrderEntity=(UserOrderEntity)msg.obj;
                    // Type 1 (first load, refresh, after payment) replaces the list; type 2
                    // (load-more) appends to it.
                    if(type==1){
                       orderBuyerNewAdapter.clear();
                    }
                    orderBuyerNewAdapter.addAll(userOrderEntity.getUserOrdersData());
                    // Null checks are needed because the reply can arrive after onDestroyView has
                    // cleared the bound fields.
                    if(llNoOrder!=null) {
                        // Visibility follows the size of the page just received, not the adapter's
                        // total.
                        if (userOrderEntity.getUserOrdersData().size() == 0) {
                            llNoOrder.setVisibility(View.VISIBLE);
                        } else {
                            llNoOrder.setVisibility(View.GONE);
                        }
                    }
                    // Every group is expanded again, the older ones as well as the new.
                    for(int i=0;i<orderBuyerNewAdapter.getGroupCount();i++){
                        if(elvOrderManager!=null){
                            elvOrderManager.expandGroup(i);
                        }

                    }
                    if(svOrder!=null) {
                        svOrder.onFinishFreshAndLoad();
                    }
                    // Read by the next load-more to decide whether another page exists.
                    allPageNum=userOrderEntity.getTotalPageCount();
                }
                else {
                    if(type==2){
                        // Example: a load-more that moved from page 2 to 3 fails, so pageNum drops
                        // back to 2 and the next load-more asks for page 3 again.
                        pageNum--;
                    }
                    if(svOrder!=null) {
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
            // Unbinding sets the view fields to null, which the request callbacks check before
            // touching views.
            unbinder.unbind();
            unbinder = null;
        }
    }
}
