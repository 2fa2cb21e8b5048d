/*
 * Loads the order history for the user whose id arrives in the "targetId" intent extra and shows
 * one summary row per order. init requests that user's item-order lines and merges lines that
 * share a user order id into MyOrderHistoryEntity rows, summing pay amounts and quantities and
 * treating itemId -1 lines as freight, then hands the rows to OrderHistoryAdapter. Tapping a row
 * shows a loading dialog and, based on the row's role label, calls one of two endpoints. The buyer
 * path rebuilds the response into grouped render beans for OrderDetailActivity. The seller path
 * forwards the first returned group to OrderManagerDetailActivity. Both pass the data as Gson JSON
 * in the "detail" extra.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.OrderHistoryAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.BuyerItemOrderEntity;
import elvotra.fyh88.com.entity.BuyerOrderDetailEntity;
import elvotra.fyh88.com.entity.MyOrderHistoryEntity;
import elvotra.fyh88.com.entity.OrderHistoryEntity;
import elvotra.fyh88.com.entity.SellerFlowerOrderEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gets initTheme, the loading dialog (showPreDialog/hidePreDialog), showTips and showLogDebug from
 * BaseAppCompatActivity. The three views below are injected by ButterKnife.bind in onCreate and
 * stay null until that call.
 */
public class OrderHistoryActivity extends BaseAppCompatActivity {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rv_order_history)
    RecyclerView rvOrderHistory;

    /**
     * Read once in onCreate. init sends it as "chatToUserId" and also parses it as an int to
     * compare with each line's seller id, so it must be a decimal integer string or
     * Integer.parseInt throws.
     */
    private String targetId;
    /**
     * Created in initViews, given its click listener in initEvents and filled by init's callback.
     * That is why initViews has to run before the other two.
     */
    private OrderHistoryAdapter orderHistoryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        // Must run before initViews and initEvents, which use the injected views.
        ButterKnife.bind(this);
        // Stored before init runs, because init uses it immediately in the request map and in the
        // seller comparison.
        targetId = getIntent().getStringExtra("targetId");
        initTheme(R.drawable.style_gradually_noradius);
        // The adapter used by initEvents is created here, so initViews must come before
        // initEvents.
        initViews();
        initEvents();
        // Starts the history request last, after the list and its listener are ready to receive
        // rows.
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("历史订单");
        // Tells RecyclerView that its own size does not change with adapter content, so adding
        // rows does not force it to re-measure.
        rvOrderHistory.setHasFixedSize(true);
        rvOrderHistory.setLayoutManager(new LinearLayoutManager(this));
        orderHistoryAdapter = new OrderHistoryAdapter(this);
        rvOrderHistory.setAdapter(orderHistoryAdapter);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each tap starts a network request. The loading dialog shown here is dismissed only
        // inside the chosen request's callback.
        orderHistoryAdapter.setOnItemClickListener(new OrderHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                showPreDialog("订单加载中...");
                // The label is the exact string that init assigns when a line's seller id equals
                // targetId. Any other label, including the alternative one, takes the seller path.
                if (orderHistoryAdapter.getType(position).equals("我是买家")) {
                    getBuyerOrder(position);
                } else {
                    getSellerOrder(position);
                }
            }
        });

    }

    /**
     * Fetches the shop-side order using the row's searchOrderId (the shopOrderId of the first line
     * merged into that row) and opens OrderManagerDetailActivity with only the first returned
     * group as JSON. If the group list is empty, it shows a retry tip instead. On a failed request
     * it only dismisses the dialog.
     */
    private void getSellerOrder(int position) {
        Log.i("ElvoTra", "getBuyerOrder: " + orderHistoryAdapter.getSearchOrderId(position));
        // The literal "1" and the empty string are passed to getSellOrders unchanged, together
        // with the row's searchOrderId.
        RetrofitRequest<SellerFlowerOrderEntity> getSellerFlowerOrder = new RetrofitRequest<>
                (ApiRequest.getApiElvoTra(this).
                        getSellOrders("1", "",
                                orderHistoryAdapter.getSearchOrderId(position)));
        getSellerFlowerOrder.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                // Hidden before the success check, so a failed request also closes the dialog
                // opened by the tap.
                hidePreDialog();
                if (msg.isSuccess()) {
                    SellerFlowerOrderEntity sellerFlowerOrderEntity = (SellerFlowerOrderEntity) msg.obj;
                    // Only element 0 of the returned groups is forwarded, and any further groups
                    // are dropped. getGroupItemOrdersData must be non-null for size() to be
                    // called.
                    if (sellerFlowerOrderEntity.getGroupItemOrdersData().size() > 0) {
                        startActivity(new Intent(OrderHistoryActivity.this, OrderManagerDetailActivity.class)
                                .putExtra("detail", new Gson().toJson(sellerFlowerOrderEntity.getGroupItemOrdersData().get(0))));
                    } else showTips("订单获取失败，请稍后再试！");
                }
            }
        });
    }

    /**
     * Fetches the buyer-side detail by the row's orderId (the user order id), unlike the seller
     * path. It converts the response into a list of BuyerGroupItemOrdersRenderDataBean, one group
     * per seller item order, each holding one render bean per item order. The whole list is then
     * sent to OrderDetailActivity. On failure it only hides the dialog.
     */
    private void getBuyerOrder(int position) {
        showLogDebug("ElvoTra", "getBuyerOrder: " + orderHistoryAdapter.getOrderId(position));
        RetrofitRequest<BuyerOrderDetailEntity> getBuyerOrderDetail = new RetrofitRequest<BuyerOrderDetailEntity>(
                ApiRequest.getApiElvoTra(this).getBuyerOrderDetail(orderHistoryAdapter.getOrderId(position)));
        getBuyerOrderDetail.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                hidePreDialog();
                if (msg.isSuccess()) {
                    BuyerOrderDetailEntity orderDetailEntity = (BuyerOrderDetailEntity) msg.obj;
                    // Groups keep the server's seller order. Item order within each group follows
                    // the server too, so the detail screen sees the same nesting.
                    List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean> list = new ArrayList<>();
                    for (int i = 0; i < orderDetailEntity.getUserOrderData().getSellerItemOrders().size(); i++) {
                        BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean group = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean();
                        group.setLogisticsAmount(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getLogisticsAmount());
                        group.setSellerInfo(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getSellerInfo());
                        // Every group gets the same user order id as its shopOrderId, converted to
                        // a string by concatenating it with "".
                        group.setShopOrderId(orderDetailEntity.getUserOrderData().getId() + "");
                        //解析Item
                        List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean> listChild = new ArrayList<>();
                        for (int j = 0; j < orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().size(); j++) {
                            Log.i("ElvoTra", "getUseList: " + j + "------" + i);
                            BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean itemOrder = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean();
                            itemOrder.setTitle(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getTitle());
                            itemOrder.setId(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getId());
                            itemOrder.setPayAmount(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getPayAmount());
                            // Paid time comes from the user order, not the item line, so all items
                            // of one order share it.
                            itemOrder.setPaidTime(orderDetailEntity.getUserOrderData().getPaidTime());
                            itemOrder.setItemId(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemId());
                            itemOrder.setUserOrderId(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getUserOrderId());
                            itemOrder.setStatus(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getStatus());
                            itemOrder.setQuantity(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getQuantity());
                            itemOrder.setCreateTime(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getCreateTime());
                            itemOrder.setSendTime(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getSendTime());
                            itemOrder.setSellerId(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getSellerId());
                            itemOrder.setUserOrderMemo(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getMemo());
                            itemOrder.setAccountId(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getAccountId());
                            itemOrder.setContractUrl(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getContractUrl());
                            //contractHistory
                            if (orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getContractHistory() != null) {
                                List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ContractHistoryBean> contractHistoryList = new ArrayList<>();
                                for (int k = 0; k < orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getContractHistory().size(); k++) {
                                    BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ContractHistoryBean contractHistory = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ContractHistoryBean();
                                    contractHistory.setContractUrlX(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getContractHistory().get(k).getContractUrlX());
                                    contractHistory.setSubmitterId(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getContractHistory().get(k).getSubmitterId());
                                    contractHistory.setTime(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getContractHistory().get(k).getTime());
                                    contractHistoryList.add(contractHistory);
                                }
                                itemOrder.setContractHistory(contractHistoryList);
                            }
                            // The item bean carries only the specification description and a unit
                            // price. Every other item field stays at the bean's defaults.
                            BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ItemBean item = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ItemBean();
                            item.setSpecificationDescription(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemSpecificationDescription());
                            // The unit price is derived as payAmount divided by quantity in double
                            // arithmetic, then turned into a string without formatting. For
                            // example, payAmount "30.00" with quantity 4 gives 7.5, stored as
                            // "7.5".
                            item.setPrice(
                                    Double.parseDouble(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getPayAmount()) /
                                            orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getQuantity()
                                            + "");
                            itemOrder.setType(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getType());
                            itemOrder.setItem(item);
                            //物流
                            BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.LogisticsBean logistics =
                                    new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.LogisticsBean();
                            // A logistics bean is attached to every item. When the source has no
                            // logistics, it is an empty bean rather than null.
                            if (orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getLogistics() != null) {
                                logistics.setCorporationCode(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getLogistics().getCorporationCode());
                                logistics.setCorporationName(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getLogistics().getCorporationName());
                                logistics.setLogisticsNumber(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getLogistics().getLogisticsNumber());
                                logistics.setItemOrderId(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getLogistics().getItemOrderId());
                            }
                            itemOrder.setLogistics(logistics);
                            itemOrder.setImageUrlList(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getImageUrlList());
                            //地址
                            BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.UserOrderAddressBean address =
                                    new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.UserOrderAddressBean();
                            // The consignee address belongs to the user order and is copied into
                            // every item bean, so getAddress() must be non-null whenever any item
                            // exists.
                            address.setProvinceName(orderDetailEntity.getUserOrderData().getAddress().getProvinceName());
                            address.setCityName(orderDetailEntity.getUserOrderData().getAddress().getCityName());
                            address.setAreaName(orderDetailEntity.getUserOrderData().getAddress().getAreaName());
                            address.setConsigneeName(orderDetailEntity.getUserOrderData().getAddress().getConsigneeName());
                            address.setConsigneeAddress(orderDetailEntity.getUserOrderData().getAddress().getConsigneeAddress());
                            address.setMobile(orderDetailEntity.getUserOrderData().getAddress().getMobile());
                            itemOrder.setUserOrderAddress(address);
                            //退款内容
                            BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ItemOrderRefundApplicationBean refundApplication =
                                    new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ItemOrderRefundApplicationBean();
                            // Unlike logistics, the refund bean is attached only when the source
                            // has one, so items without a refund application keep no refund bean.
                            if (orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication() != null) {
                                refundApplication.setStatus(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getStatus());
                                refundApplication.setAccountId(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getAccountId());
                                refundApplication.setCreateTime(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getCreateTime());
                                refundApplication.setId(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getId());
                                refundApplication.setItemOrderId(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getItemOrderId());
                                refundApplication.setMemo(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getMemo());
                                refundApplication.setRefundAmount(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getRefundAmount());
                                refundApplication.setRefundOrderId(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getRefundOrderId());
                                refundApplication.setRefundTime(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getRefundTime());
                                refundApplication.setRefuseTime(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getRefuseTime());
                                refundApplication.setSellerId(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getSellerId());
                                refundApplication.setSellerReply(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getSellerReply());
                                itemOrder.setItemOrderRefundApplication(refundApplication);
                            }
                            listChild.add(itemOrder);
                        }
                        // Each group receives its own child list. An empty source item list yields
                        // a group with an empty list rather than no group.
                        group.setItemOrdersRenderData(listChild);
                        list.add(group);
                    }
                    //聚合数据
                    Intent intentDetail = new Intent(OrderHistoryActivity.this, OrderDetailActivity.class);
                    intentDetail.putExtra("detail", new Gson().toJson(list));
                    startActivity(intentDetail);
                }
            }
        });
    }

    /**
     * Requests the history lines for targetId and merges them into one MyOrderHistoryEntity per
     * distinct userOrderId, in first-seen order. The result is appended to the adapter only on
     * success, and a failed request adds nothing and shows nothing.
     */
    @Override
    protected void init() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("chatToUserId", targetId);
        RetrofitRequest<OrderHistoryEntity> getOrderHistory = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getOrderHistory(paramMap));
        getOrderHistory.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    OrderHistoryEntity historyEntity = (OrderHistoryEntity) msg.obj;
                    List<MyOrderHistoryEntity> listNew = new ArrayList<>();
                    // Used only for merged totals: at least one integer digit, exactly two
                    // decimals and no grouping. For example, 25.5 becomes "25.50".
                    DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                    // Each server line is handled exactly once. It either starts a new order row
                    // or is folded into the existing row with the same userOrderId.
                    for (int i = 0; i < historyEntity.getItemOrdersData().size(); i++) {
                        // The first line always starts a row, even an itemId -1 freight line,
                        // because the freight check exists only in the merge branch.
                        if (listNew.size() == 0) {
                            MyOrderHistoryEntity order = new MyOrderHistoryEntity();
                            // The row's role label is chosen here. A line whose seller is targetId
                            // gets the label that the click handler routes to getBuyerOrder.
                            if (historyEntity.getItemOrdersData().get(i).getSellerId() == Integer.parseInt(targetId)) {
                                order.setType("我是买家");
                            } else {
                                order.setType("我是卖家");
                            }
                            order.setStatus(historyEntity.getItemOrdersData().get(i).getStatus());
                            order.setOrderId(historyEntity.getItemOrdersData().get(i).getUserOrderId());
                            order.setAllNum(historyEntity.getItemOrdersData().get(i).getQuantity());
                            // The first line's pay amount is stored as the server sent it, without
                            // reformatting. Only sums produced by later merges pass through
                            // decimalFormat.
                            order.setAllPrice(historyEntity.getItemOrdersData().get(i).getPayAmount());
                            // Freight starts at "0.00" and changes only when a later itemId -1
                            // line of the same order arrives.
                            order.setAllCarriage("0.00");
                            // Two ids are kept because the two detail paths query differently:
                            // getBuyerOrder uses orderId and getSellerOrder uses this shopOrderId.
                            order.setSearchOrderId(historyEntity.getItemOrdersData().get(i).getShopOrderId());
                            List<MyOrderHistoryEntity.ItemOrderBean> itemOrderList = new ArrayList<>();
                            MyOrderHistoryEntity.ItemOrderBean itemOrder = new MyOrderHistoryEntity.ItemOrderBean();
                            MyOrderHistoryEntity.ItemOrderBean.ItemBean item = new MyOrderHistoryEntity.ItemOrderBean.ItemBean();
                            item.setTitle(historyEntity.getItemOrdersData().get(i).getTitle());
                            item.setPrice(historyEntity.getItemOrdersData().get(i).getItem().getPrice());
                            item.setNumber(historyEntity.getItemOrdersData().get(i).getQuantity());
                            // Only the first image URL is kept. An empty image list would make
                            // get(0) throw inside the callback.
                            item.setImageUrl(historyEntity.getItemOrdersData().get(i).getImageUrlList().get(0));
                            item.setSpecificationDescription(historyEntity.getItemOrdersData().get(i).getItem().getSpecificationDescription());
                            itemOrder.setItem(item);
                            itemOrderList.add(itemOrder);
                            order.setItemOrderBeanList(itemOrderList);
                            listNew.add(order);
                        } else {
                            // 只遍历已有订单，新建的订单不参与本轮比较
                            int size = listNew.size();
                            // A linear scan over the rows that existed before this line. With n
                            // rows, each line costs up to n comparisons.
                            for (int j = 0; j < size; j++) {
                                Log.i("ElvoTra", "onResult: " + historyEntity.getItemOrdersData().get(i).getUserOrderId() + "--" + listNew.get(j).getOrderId());
                                // Rows are matched on userOrderId alone. Status, role and search
                                // id stay as they were taken from the first line of that order.
                                if (historyEntity.getItemOrdersData().get(i).getUserOrderId() == listNew.get(j).getOrderId()) {
                                    Log.i("ElvoTra", "存在订单: " + i + "---" + listNew.size());
                                    int num = listNew.get(j).getAllNum();
                                    String price = listNew.get(j).getAllPrice();
                                    int lineQuantity = historyEntity.getItemOrdersData().get(i).getQuantity();
                                    String linePayAmount = historyEntity.getItemOrdersData().get(i).getPayAmount();
                                    // The running total always includes the new line, freight or
                                    // not. For example, "20.00" plus "5.5" gives 25.5, stored as
                                    // "25.50". A later freight line of "8.00" then makes it
                                    // "33.50".
                                    double allPrice = Double.parseDouble(price) + Double.parseDouble(linePayAmount);
                                    listNew.get(j).setAllPrice(decimalFormat.format(allPrice));
                                    // itemId 为 -1 的条目是运费
                                    if (historyEntity.getItemOrdersData().get(i).getItemId() == -1) {
                                        // Freight replaces the previous carriage value instead of
                                        // adding to it, so if several freight lines arrive the
                                        // last one wins. Quantity and the item list are left
                                        // unchanged for freight.
                                        listNew.get(j).setAllCarriage(historyEntity.getItemOrdersData().get(i).getPayAmount());
                                    } else {
                                        // Product lines add their quantity to the row's count and
                                        // append a new item to the list that the row already owns.
                                        listNew.get(j).setAllNum(num + lineQuantity);
                                        MyOrderHistoryEntity.ItemOrderBean itemOrder = new MyOrderHistoryEntity.ItemOrderBean();
                                        MyOrderHistoryEntity.ItemOrderBean.ItemBean item = new MyOrderHistoryEntity.ItemOrderBean.ItemBean();
                                        item.setTitle(historyEntity.getItemOrdersData().get(i).getTitle());
                                        item.setPrice(historyEntity.getItemOrdersData().get(i).getItem().getPrice());
                                        item.setNumber(historyEntity.getItemOrdersData().get(i).getQuantity());
                                        item.setImageUrl(historyEntity.getItemOrdersData().get(i).getImageUrlList().get(0));
                                        item.setSpecificationDescription(historyEntity.getItemOrdersData().get(i).getItem().getSpecificationDescription());
                                        itemOrder.setItem(item);
                                        listNew.get(j).getItemOrderBeanList().add(itemOrder);
                                    }
                                    // Stops at the first matching row, so a line is merged only
                                    // once.
                                    break;
                                } else {
                                    // A row is created only after the last pre-existing row has
                                    // been compared without a match. For example, with rows for
                                    // orders 7 and 8, a line for order 9 is checked against both
                                    // and then starts a third row.
                                    if (j == size - 1) {
                                        MyOrderHistoryEntity order = new MyOrderHistoryEntity();
                                        // Same role rule as for the first row: the line's seller
                                        // id is compared with the parsed targetId.
                                        if (historyEntity.getItemOrdersData().get(i).getSellerId() == Integer.parseInt(targetId)) {
                                            order.setType("我是买家");
                                        } else {
                                            order.setType("我是卖家");
                                        }
                                        // Logs the raw item as JSON before it is copied into the
                                        // new row.
                                        Log.i("ElvoTra", "新建订单: " + i + new Gson().toJson(historyEntity.getItemOrdersData().get(i).getItem()));
                                        order.setStatus(historyEntity.getItemOrdersData().get(i).getStatus());
                                        order.setOrderId(historyEntity.getItemOrdersData().get(i).getUserOrderId());
                                        order.setAllNum(historyEntity.getItemOrdersData().get(i).getQuantity());
                                        order.setAllPrice(historyEntity.getItemOrdersData().get(i).getPayAmount());
                                        order.setAllCarriage("0.00");
                                        order.setSearchOrderId(historyEntity.getItemOrdersData().get(i).getShopOrderId());
                                        List<MyOrderHistoryEntity.ItemOrderBean> itemOrderList = new ArrayList<>();
                                        MyOrderHistoryEntity.ItemOrderBean itemOrder = new MyOrderHistoryEntity.ItemOrderBean();
                                        MyOrderHistoryEntity.ItemOrderBean.ItemBean item = new MyOrderHistoryEntity.ItemOrderBean.ItemBean();
                                        item.setTitle(historyEntity.getItemOrdersData().get(i).getTitle());
                                        item.setPrice(historyEntity.getItemOrdersData().get(i).getItem().getPrice());
                                        item.setNumber(historyEntity.getItemOrdersData().get(i).getQuantity());
                                        item.setImageUrl(historyEntity.getItemOrdersData().get(i).getImageUrlList().get(0));
                                        item.setSpecificationDescription(historyEntity.getItemOrdersData().get(i).getItem().getSpecificationDescription());
                                        itemOrder.setItem(item);
                                        itemOrderList.add(itemOrder);
                                        order.setItemOrderBeanList(itemOrderList);
                                        // Added after the scan's size was captured, so it is not
                                        // compared against later in this same pass. Later lines
                                        // will still see it.
                                        listNew.add(order);
                                    }
                                }
                            }
                        }
                    }
                    // Rows reach the adapter only after every line is merged, in a single addAll.
                    // Lines already present in the adapter are not cleared here.
                    orderHistoryAdapter.addAll(listNew);
                }
            }
        });
    }
}
