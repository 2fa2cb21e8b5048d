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
 * Lists past orders between the current user and one chat partner. Item lines are grouped per
 * order, and tapping an order opens its buyer or seller detail screen.
 */
public class OrderHistoryActivity extends BaseAppCompatActivity {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rv_order_history)
    RecyclerView rvOrderHistory;

    private String targetId;
    private OrderHistoryAdapter orderHistoryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        // Binding must precede initViews(), which dereferences the bound views.
        ButterKnife.bind(this);
        // The chat partner's user id. It must be a numeric string, because init() parses it with
        // Integer.parseInt for every item line.
        targetId = getIntent().getStringExtra("targetId");
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        // init() runs last because its callback writes into the adapter created in initViews().
        // initEvents() likewise needs that adapter to attach the item listener.
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("历史订单");
        // The list's own size does not change with its contents, so item changes need no relayout
        // of the RecyclerView itself.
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

        orderHistoryAdapter.setOnItemClickListener(new OrderHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The loading dialog is shown before either request starts. Each request's
                // callback closes it.
                showPreDialog("订单加载中...");
                // This literal must match exactly the type strings set in init(). Any other value,
                // including "我是卖家", takes the seller path.
                if (orderHistoryAdapter.getType(position).equals("我是买家")) {
                    getBuyerOrder(position);
                } else {
                    getSellerOrder(position);
                }
            }
        });

    }

    private void getSellerOrder(int position) {
        Log.i("ElvoTra", "getBuyerOrder: " + orderHistoryAdapter.getSearchOrderId(position));
        // The seller lookup is keyed by searchOrderId (the line's shopOrderId), while the buyer
        // lookup uses orderId (the userOrderId).
        RetrofitRequest<SellerFlowerOrderEntity> getSellerFlowerOrder = new RetrofitRequest<>
                (ApiRequest.getApiElvoTra(this).
                        getSellOrders("1", "",
                                orderHistoryAdapter.getSearchOrderId(position)));
        getSellerFlowerOrder.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                // The dialog is closed before the success check, so it goes away on both outcomes.
                hidePreDialog();
                if (msg.isSuccess()) {
                    SellerFlowerOrderEntity sellerFlowerOrderEntity = (SellerFlowerOrderEntity) msg.obj;
                    // Only the first group of the response is opened. An empty result shows a tip,
                    // while an unsuccessful response only closes the dialog.
                    if (sellerFlowerOrderEntity.getGroupItemOrdersData().size() > 0) {
                        startActivity(new Intent(OrderHistoryActivity.this, OrderManagerDetailActivity.class)
                                .putExtra("detail", new Gson().toJson(sellerFlowerOrderEntity.getGroupItemOrdersData().get(0))));
                    } else showTips("订单获取失败，请稍后再试！");
                }
            }
        });
    }

    private void getBuyerOrder(int position) {
        showLogDebug("ElvoTra", "getBuyerOrder: " + orderHistoryAdapter.getOrderId(position));
        // The buyer detail is fetched by userOrderId, and the result is reshaped before
        // OrderDetailActivity is started.
        RetrofitRequest<BuyerOrderDetailEntity> getBuyerOrderDetail = new RetrofitRequest<BuyerOrderDetailEntity>(
                ApiRequest.getApiElvoTra(this).getBuyerOrderDetail(orderHistoryAdapter.getOrderId(position)));
        getBuyerOrderDetail.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                hidePreDialog();
                if (msg.isSuccess()) {
                    BuyerOrderDetailEntity orderDetailEntity = (BuyerOrderDetailEntity) msg.obj;
                    // The detail response is rebuilt into BuyerItemOrderEntity render beans, one
                    // group per seller item order. The whole list is passed as JSON under
                    // "detail".
                    List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean> list = new ArrayList<>();
                    for (int i = 0; i < orderDetailEntity.getUserOrderData().getSellerItemOrders().size(); i++) {
                        BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean one = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean();
                        one.setLogisticsAmount(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getLogisticsAmount());
                        one.setSellerInfo(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getSellerInfo());
                        // Every group gets the id of the enclosing user order, not a per-seller
                        // id.
                        one.setShopOrderId(orderDetailEntity.getUserOrderData().getId() + "");
                        //解析Item
                        List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean> listChild = new ArrayList<>();
                        for (int j = 0; j < orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().size(); j++) {
                            Log.i("ElvoTra", "getUseList: " + j + "------" + i);
                            BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean two = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean();
                            two.setTitle(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getTitle());
                            two.setId(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getId());
                            two.setPayAmount(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getPayAmount());
                            // Paid time comes from the user order, so all items of the order share
                            // it.
                            two.setPaidTime(orderDetailEntity.getUserOrderData().getPaidTime());
                            two.setItemId(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemId());
                            two.setUserOrderId(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getUserOrderId());
                            two.setStatus(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getStatus());
                            two.setQuantity(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getQuantity());
                            two.setCreateTime(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getCreateTime());
                            two.setSendTime(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getSendTime());
                            two.setSellerId(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getSellerId());
                            two.setUserOrderMemo(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getMemo());
                            two.setAccountId(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getAccountId());
                            two.setContractUrl(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getContractUrl());
                            //contractHistory
                            if (orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getContractHistory() != null) {
                                List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ContractHistoryBean> three = new ArrayList<>();
                                for (int k = 0; k < orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getContractHistory().size(); k++) {
                                    BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ContractHistoryBean four = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ContractHistoryBean();
                                    four.setContractUrlX(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getContractHistory().get(k).getContractUrlX());
                                    four.setSubmitterId(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getContractHistory().get(k).getSubmitterId());
                                    four.setTime(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getContractHistory().get(k).getTime());
                                    three.add(four);
                                }
                                two.setContractHistory(three);
                            }
                            BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ItemBean four = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ItemBean();
                            four.setSpecificationDescription(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemSpecificationDescription());
                            // Unit price is derived as payAmount / quantity and stored as a string
                            // without rounding. For example, "30.00" over 4 gives "7.5", and
                            // "10.00" over 3 gives "3.3333333333333335". A quantity of 0 yields
                            // "Infinity" or "NaN", and a non-numeric payAmount throws
                            // NumberFormatException.
                            four.setPrice(
                                    Double.parseDouble(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getPayAmount()) /
                                            orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getQuantity()
                                            + "");
                            two.setType(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getType());
                            two.setItem(four);
                            //物流
                            BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.LogisticsBean six =
                                    new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.LogisticsBean();
                            // A logistics bean is always attached, left empty when the item has
                            // none. This differs from the refund bean below, which stays unset
                            // when absent.
                            if (orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getLogistics() != null) {
                                six.setCorporationCode(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getLogistics().getCorporationCode());
                                six.setCorporationName(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getLogistics().getCorporationName());
                                six.setLogisticsNumber(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getLogistics().getLogisticsNumber());
                                six.setItemOrderId(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getLogistics().getItemOrderId());
                            }
                            two.setLogistics(six);
                            two.setImageUrlList(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getImageUrlList());
                            //地址
                            BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.UserOrderAddressBean five =
                                    new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.UserOrderAddressBean();
                            // The address of the user order is copied into every item. The user
                            // order must carry an address, or this dereference fails.
                            five.setProvinceName(orderDetailEntity.getUserOrderData().getAddress().getProvinceName());
                            five.setCityName(orderDetailEntity.getUserOrderData().getAddress().getCityName());
                            five.setAreaName(orderDetailEntity.getUserOrderData().getAddress().getAreaName());
                            five.setConsigneeName(orderDetailEntity.getUserOrderData().getAddress().getConsigneeName());
                            five.setConsigneeAddress(orderDetailEntity.getUserOrderData().getAddress().getConsigneeAddress());
                            five.setMobile(orderDetailEntity.getUserOrderData().getAddress().getMobile());
                            two.setUserOrderAddress(five);
                            //退款内容
                            BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ItemOrderRefundApplicationBean seven =
                                    new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ItemOrderRefundApplicationBean();
                            // The refund application is attached only when present, so readers of
                            // the detail JSON see null otherwise.
                            if (orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication() != null) {
                                seven.setStatus(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getStatus());
                                seven.setAccountId(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getAccountId());
                                seven.setCreateTime(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getCreateTime());
                                seven.setId(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getId());
                                seven.setItemOrderId(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getItemOrderId());
                                seven.setMemo(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getMemo());
                                seven.setRefundAmount(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getRefundAmount());
                                seven.setRefundOrderId(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getRefundOrderId());
                                seven.setRefundTime(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getRefundTime());
                                seven.setRefuseTime(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getRefuseTime());
                                seven.setSellerId(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getSellerId());
                                seven.setSellerReply(orderDetailEntity.getUserOrderData().getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getSellerReply());
                                two.setItemOrderRefundApplication(seven);
                            }
                            listChild.add(two);
                        }
                        one.setItemOrdersRenderData(listChild);
                        list.add(one);
                    }
                    //聚合数据
                    Intent intentDetail = new Intent(OrderHistoryActivity.this, OrderDetailActivity.class);
                    intentDetail.putExtra("detail", new Gson().toJson(list));
                    startActivity(intentDetail);
                }
            }
        });
    }

    @Override
    protected void init() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("chatToUserId", targetId);
        // History is requested for orders with the chat partner, keyed by chatToUserId.
        RetrofitRequest<OrderHistoryEntity> getOrderHistory = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getOrderHistory(paramMap));
        getOrderHistory.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    OrderHistoryEntity historyEntity = (OrderHistoryEntity) msg.obj;
                    List<MyOrderHistoryEntity> listNew = new ArrayList<>();
                    // The pattern gives two decimals and at least one integer digit, rounding
                    // half-even. For example, 15.5 becomes "15.50" and 0.5 becomes "0.50".
                    DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                    // Item lines are grouped into one entry per userOrderId, keeping the order in
                    // which each order id first appears. Each line is compared against every
                    // existing entry.
                    for (int i = 0; i < historyEntity.getItemOrdersData().size(); i++) {
                        if (listNew.size() == 0) {
                            MyOrderHistoryEntity one = new MyOrderHistoryEntity();
                            // When the seller of the line is the chat target, the current user is
                            // the buyer. targetId must parse as an int here, or
                            // NumberFormatException is thrown inside the callback.
                            if (historyEntity.getItemOrdersData().get(i).getSellerId() == Integer.parseInt(targetId)) {
                                one.setType("我是买家");
                            } else {
                                one.setType("我是卖家");
                            }
                            one.setStatus(historyEntity.getItemOrdersData().get(i).getStatus());
                            one.setOrderId(historyEntity.getItemOrdersData().get(i).getUserOrderId());
                            one.setAllNum(historyEntity.getItemOrdersData().get(i).getQuantity());
                            one.setAllPrice(historyEntity.getItemOrdersData().get(i).getPayAmount());
                            // Carriage starts at "0.00" and changes only when an itemId -1 line
                            // joins an order that already exists in listNew. A first line of an
                            // order is always taken as an item.
                            one.setAllCarriage("0.00");
                            one.setSearchOrderId(historyEntity.getItemOrdersData().get(i).getShopOrderId());
                            List<MyOrderHistoryEntity.ItemOrderBean> listTwo = new ArrayList<>();
                            MyOrderHistoryEntity.ItemOrderBean two = new MyOrderHistoryEntity.ItemOrderBean();
                            MyOrderHistoryEntity.ItemOrderBean.ItemBean three = new MyOrderHistoryEntity.ItemOrderBean.ItemBean();
                            three.setTitle(historyEntity.getItemOrdersData().get(i).getTitle());
                            three.setPrice(historyEntity.getItemOrdersData().get(i).getItem().getPrice());
                            three.setNumber(historyEntity.getItemOrdersData().get(i).getQuantity());
                            // Each item line must carry at least one image URL, because only the
                            // first one is shown. An empty list throws IndexOutOfBoundsException.
                            three.setImageUrl(historyEntity.getItemOrdersData().get(i).getImageUrlList().get(0));
                            three.setSpecificationDescription(historyEntity.getItemOrdersData().get(i).getItem().getSpecificationDescription());
                            two.setItem(three);
                            listTwo.add(two);
                            one.setItemOrderBeanList(listTwo);
                            listNew.add(one);
                        } else {
                            // 只遍历已有订单，新建的订单不参与本轮比较
                            int size = listNew.size();
                            for (int j = 0; j < size; j++) {
                                Log.i("ElvoTra", "onResult: " + historyEntity.getItemOrdersData().get(i).getUserOrderId() + "--" + listNew.get(j).getOrderId());
                                if (historyEntity.getItemOrdersData().get(i).getUserOrderId() == listNew.get(j).getOrderId()) {
                                    Log.i("ElvoTra", "存在订单: " + i + "---" + listNew.size());
                                    int num = listNew.get(j).getAllNum();
                                    String price = listNew.get(j).getAllPrice();
                                    int numTwo = historyEntity.getItemOrdersData().get(i).getQuantity();
                                    String priceTwo = historyEntity.getItemOrdersData().get(i).getPayAmount();
                                    // Amounts are summed as doubles and reformatted, so allPrice
                                    // includes carriage lines too. For example, an item at "20.00"
                                    // plus a carriage line at "5.00" gives allPrice "25.00" and
                                    // allCarriage "5.00".
                                    double temp = Double.parseDouble(price) + Double.parseDouble(priceTwo);
                                    listNew.get(j).setAllPrice(decimalFormat.format(temp));
                                    // itemId 为 -1 的条目是运费
                                    if (historyEntity.getItemOrdersData().get(i).getItemId() == -1) {
                                        // Carriage is overwritten, not summed, so the last itemId
                                        // -1 line of an order wins. Carriage lines add nothing to
                                        // allNum and no entry to the item list.
                                        listNew.get(j).setAllCarriage(historyEntity.getItemOrdersData().get(i).getPayAmount());
                                    } else {
                                        listNew.get(j).setAllNum(num + numTwo);
                                        MyOrderHistoryEntity.ItemOrderBean two = new MyOrderHistoryEntity.ItemOrderBean();
                                        MyOrderHistoryEntity.ItemOrderBean.ItemBean three = new MyOrderHistoryEntity.ItemOrderBean.ItemBean();
                                        three.setTitle(historyEntity.getItemOrdersData().get(i).getTitle());
                                        three.setPrice(historyEntity.getItemOrdersData().get(i).getItem().getPrice());
                                        three.setNumber(historyEntity.getItemOrdersData().get(i).getQuantity());
                                        three.setImageUrl(historyEntity.getItemOrdersData().get(i).getImageUrlList().get(0));
                                        three.setSpecificationDescription(historyEntity.getItemOrdersData().get(i).getItem().getSpecificationDescription());
                                        two.setItem(three);
                                        listNew.get(j).getItemOrderBeanList().add(two);
                                    }
                                    // Stops at the first entry with the same order id, so a line
                                    // is merged into at most one order.
                                    break;
                                } else {
                                    // A new entry is created only after the last pre-existing
                                    // entry was compared with no match. A match anywhere earlier
                                    // breaks out first.
                                    if (j == size - 1) {
                                        MyOrderHistoryEntity one = new MyOrderHistoryEntity();
                                        if (historyEntity.getItemOrdersData().get(i).getSellerId() == Integer.parseInt(targetId)) {
                                            one.setType("我是买家");
                                        } else {
                                            one.setType("我是卖家");
                                        }
                                        Log.i("ElvoTra", "新建订单: " + i + new Gson().toJson(historyEntity.getItemOrdersData().get(i).getItem()));
                                        one.setStatus(historyEntity.getItemOrdersData().get(i).getStatus());
                                        one.setOrderId(historyEntity.getItemOrdersData().get(i).getUserOrderId());
                                        one.setAllNum(historyEntity.getItemOrdersData().get(i).getQuantity());
                                        one.setAllPrice(historyEntity.getItemOrdersData().get(i).getPayAmount());
                                        one.setAllCarriage("0.00");
                                        one.setSearchOrderId(historyEntity.getItemOrdersData().get(i).getShopOrderId());
                                        List<MyOrderHistoryEntity.ItemOrderBean> listTwo = new ArrayList<>();
                                        MyOrderHistoryEntity.ItemOrderBean two = new MyOrderHistoryEntity.ItemOrderBean();
                                        MyOrderHistoryEntity.ItemOrderBean.ItemBean three = new MyOrderHistoryEntity.ItemOrderBean.ItemBean();
                                        three.setTitle(historyEntity.getItemOrdersData().get(i).getTitle());
                                        three.setPrice(historyEntity.getItemOrdersData().get(i).getItem().getPrice());
                                        three.setNumber(historyEntity.getItemOrdersData().get(i).getQuantity());
                                        three.setImageUrl(historyEntity.getItemOrdersData().get(i).getImageUrlList().get(0));
                                        three.setSpecificationDescription(historyEntity.getItemOrdersData().get(i).getItem().getSpecificationDescription());
                                        two.setItem(three);
                                        listTwo.add(two);
                                        one.setItemOrderBeanList(listTwo);
                                        listNew.add(one);
                                    }
                                }
                            }
                        }
                    }
                    // The adapter receives the fully grouped list once. On an unsuccessful
                    // response nothing is added and the list stays empty.
                    orderHistoryAdapter.addAll(listNew);
                }
            }
        });
    }
}
