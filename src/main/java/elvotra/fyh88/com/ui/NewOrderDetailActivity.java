/*
 * Shows one order's details to a buyer: it reads the order id, an origin flag and an order type
 * from the launching Intent and, when the origin is "buyer", fetches the order from the server.
 * The reply fills an expandable list of seller groups, plus a header with the delivery address and
 * a footer with the order number, times and prices. The state label and the two bottom buttons are
 * set from the status of the first group's items, and the button's current text decides what
 * onClick does. Those actions are paying through PayHelper, viewing logistics, confirming receipt,
 * cancelling or deleting, and each success opens the all-orders list. A TimeCounter shows the
 * payment deadline or the auto-confirm countdown, redrawing only while the screen is resumed;
 * buyerInfo stays null until the fetch succeeds.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.NewOrderDetailAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.AlipayResultEntity;
import elvotra.fyh88.com.entity.BuyerOrderDetailEntity;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.MyTimeUtils;
import elvotra.fyh88.com.utils.PayHelper;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for the back arrow and both bottom buttons, which initEvents
 * registers; item clicks inside the list go through the adapter's own listener instead.
 */
public class NewOrderDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_order_manager_gray)
    Button btnOrderManagerGray;
    @BindView(R.id.btn_order_manager_red)
    Button btnOrderManagerRed;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_paid_time)
    TextView tvPaidTime;
    /**
     * Taken from the "userOrderId" extra and sent as-is to getBuyerOrderDetail; the numeric id
     * used later for pay, cancel and delete comes from the fetched data instead.
     */
    private String userOrderId;
    private RelativeLayout rlAddressParent;
    private TextView tvAddressName;
    private TextView tvAddressPhone;
    private TextView tvAddressDetail;
    /**
     * Not bound by ButterKnife; initViews looks it up with findViewById before anything else
     * touches it.
     */
    ExpandableListView elvNewOrderDetail;
    private View headView;//头部
    private View bottomView;//底部
    /**
     * Stays null until the detail request succeeds. onClick checks for null before every button
     * action, while initTopAndBottom, getId, isRefundFinish and the timer read it directly because
     * they only run after it is set.
     */
    private BuyerOrderDetailEntity buyerInfo = null;
    /**
     * Compared with "buyer" without a null check, so the "from" extra must be present. Any other
     * value picks the blue theme, skips the fetch and turns both bottom buttons into no-ops.
     */
    private String from;
    /**
     * Passed to the adapter. The value "flower" switches on the group merge in init and the extra
     * tag in gotoAllOrderList. It is also compared without a null check, so the "type" extra must
     * be present.
     */
    private String type;
    private NewOrderDetailAdapter newOrderDetailAdapter;
    private PayHelper payHelper;

    private TextView tvOrderMemo;
    private TextView tvOrderNum;
    private TextView tvOrderCreatTime;
    private TextView tvOrderUploadTime;
    private TextView tvOrderModeOfDistribution;
    private TextView tvLogisticsStartTime;
    private TextView tvLogisticsEndTime;
    private TextView tvOrderShoppingPrice;
    private TextView tvLogisticsPrice;
    private TextView tvAllPrice;
    /**
     * Starts empty and is filled only for a shipped item that carries logistics data. It becomes
     * the first line of tvPaidTime, and the auto-confirm countdown appends its remaining-time line
     * after it on every tick.
     */
    private String transportation = "";
    @BindView(R.id.rl_new_order_detail)
    RelativeLayout rlNewOrderDetail;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // PayHelper's onCreate here is paired with its onDestroy in onDestroy. The pay popup and
        // the success callback set in initEvents both depend on this instance.
        payHelper = new PayHelper(this, 2);
        payHelper.onCreate();
        userOrderId = intent.getStringExtra("userOrderId");
        from = intent.getStringExtra("from");
        type = intent.getStringExtra("type");
        // The origin flag picks the toolbar background drawable; init checks the same flag again
        // to decide whether to load anything.
        if (from.equals("buyer")) {
            initTheme(R.drawable.style_gradually_noradius);
        } else {
            initTheme(R.drawable.style_blue_noradius);
        }
        showLogDebug( "ElvoTra", "userOrderId" + userOrderId + "---" + from + "---" + type);
        // The order matters: views and the adapter must exist before initEvents attaches listeners
        // and before init's asynchronous callback writes into them.
        initViews();
        initEvents();
        init();
    }


    @Override
    protected void initViews() {
        // Inflated without a parent and attached below through addHeaderView. The express-change
        // row and right arrow are hidden, and the address block is forced visible because this
        // screen only displays the address.
        headView = LayoutInflater.from(this).inflate(R.layout.item_order_head_new, null);
        headView.findViewById(R.id.ll_change_express).setVisibility(View.GONE);
        headView.findViewById(R.id.iv_right).setVisibility(View.GONE);
        headView.findViewById(R.id.rl_address_detail).setVisibility(View.VISIBLE);
        tvAddressName = headView.findViewById(R.id.tv_address_name);
        tvAddressPhone = headView.findViewById(R.id.tv_address_phone);
        tvAddressDetail = headView.findViewById(R.id.tv_address_detail);
        rlAddressParent = headView.findViewById(R.id.rl_address_parent);
        // Replaces the address block's params with LinearLayout params that copy its width and
        // height, so the margins can be reset to zero before the rounded white background is
        // applied.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(rlAddressParent.getLayoutParams());
        layoutParams.setMargins(0, 0, 0, 0);
        rlAddressParent.setLayoutParams(layoutParams);
        rlAddressParent.setBackgroundResource(R.drawable.style_white_12radius);

        // The header and footer are both added before setAdapter below, which older ListView
        // versions require.
        elvNewOrderDetail = findViewById(R.id.elv_new_order_detail);
        //添加头部
        elvNewOrderDetail.addHeaderView(headView);

        // The footer holds every order-level text: memo, number, times, delivery mode and the
        // three price lines that init fills.
        bottomView = LayoutInflater.from(this).inflate(R.layout.item_order_detail_bottom, null);
        tvOrderMemo = bottomView.findViewById(R.id.tv_order_memo);
        tvOrderNum = bottomView.findViewById(R.id.tv_order_num);
        tvOrderCreatTime = bottomView.findViewById(R.id.tv_order_creat_time);
        tvOrderUploadTime = bottomView.findViewById(R.id.tv_order_upload_time);
        tvOrderModeOfDistribution = bottomView.findViewById(R.id.tv_order_mode_of_distribution);
        tvLogisticsStartTime = bottomView.findViewById(R.id.tv_logistics_start_time);
        tvLogisticsEndTime = bottomView.findViewById(R.id.tv_logistics_end_time);
        tvOrderShoppingPrice = bottomView.findViewById(R.id.tv_order_shopping_price);
        tvLogisticsPrice = bottomView.findViewById(R.id.tv_logistics_price);
        tvAllPrice = bottomView.findViewById(R.id.tv_all_price);
        //添加尾部
        elvNewOrderDetail.addFooterView(bottomView);
        // The order type goes to the adapter so its item rows can vary by type; groups arrive
        // later through addAll in init.
        newOrderDetailAdapter = new NewOrderDetailAdapter(this, type);
        elvNewOrderDetail.setAdapter(newOrderDetailAdapter);
        elvNewOrderDetail.setGroupIndicator(null);

        // Returning true consumes every group click, so a group can never collapse. Together with
        // expandGroup in init, all seller groups stay open.
        elvNewOrderDetail.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        // One listener serves every clickable view in a row, and the clicked view's id picks the
        // action: shop name, refund button, or anything else for product detail.
        newOrderDetailAdapter.setOnItemClickListener(new NewOrderDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int groupPosition, final int childPosition, View view) {
                showLogDebug( "ElvoTra", groupPosition + "---" + childPosition);
                switch (view.getId()) {
                    case R.id.tv_shop_name:

                        Intent intent = new Intent(NewOrderDetailActivity.this, ShopCenterActivity.class);
                        intent.putExtra("shoppingId", newOrderDetailAdapter.getShopId(groupPosition));
                        startActivity(intent);
                        break;
                    case R.id.btn_order_manager_red:
                        Button btn = (Button) view;
                        // The refund button's text is set by the adapter. "申请退款" starts a new
                        // refund after confirmation, and "退款成功" opens the finished refund
                        // read-only. Any other text does nothing.
                        if (btn.getText().equals("申请退款")) {
                            showCustomMutiDialog("提示", "您确定对该商品发起退款请求吗？", new ProgressDialog.DialogClick() {
                                @Override
                                public void OkClick() {
                                    Intent intent = new Intent(NewOrderDetailActivity.this, RefundSellerActivity.class);
                                    intent.putExtra("ItemOrderId", newOrderDetailAdapter.getItemOrderId(childPosition));
                                    intent.putExtra("price", newOrderDetailAdapter.getItemOrderPrice(childPosition));
                                    intent.putExtra("groupPosition", groupPosition + "");
                                    intent.putExtra("childPosition", childPosition + "");
                                    // The whole child item is serialized to JSON with Gson and
                                    // sent as the "date" extra, so the refund screen does not need
                                    // to fetch it again.
                                    intent.putExtra("date", new Gson().toJson(newOrderDetailAdapter.getChild(groupPosition, childPosition))
                                    );
                                    intent.putExtra("type", "refund");
                                    // Request code REFUND_REQUEST_CODE pairs with onActivityResult, which acts
                                    // only on result code REFUND_RESULT_CODE. The group and child positions are
                                    // sent as strings and parsed back there.
                                    startActivityForResult(intent, StateCodeConfig.REFUND_REQUEST_CODE);
                                }

                                @Override
                                public void CancelClick() {

                                }
                            });
                        } else if (btn.getText().equals("退款成功")) {
                            // Carries the same extras as the refund request but with type
                            // "success", and uses startActivity, so no result comes back to
                            // onActivityResult.
                            Intent refundIntent = new Intent(NewOrderDetailActivity.this, RefundSellerActivity.class);
                            refundIntent.putExtra("ItemOrderId", newOrderDetailAdapter.getItemOrderId(childPosition));
                            refundIntent.putExtra("price", newOrderDetailAdapter.getItemOrderPrice(childPosition));
                            refundIntent.putExtra("groupPosition", groupPosition + "");
                            refundIntent.putExtra("childPosition", childPosition + "");
                            refundIntent.putExtra("date", new Gson().toJson(newOrderDetailAdapter.getChild(groupPosition, childPosition)));
                            refundIntent.putExtra("type", "success");
                            startActivity(refundIntent);
                        }
                        break;
                    default:
                        // Any other clicked view in a row opens product detail with the id the
                        // adapter gives for that group and child.
                        Intent shoppingDetailIntent = new Intent(NewOrderDetailActivity.this, ShoppingDetailActivity.class);
                        shoppingDetailIntent.putExtra("nextId", newOrderDetailAdapter.getShoppingDetailId(groupPosition, childPosition));
                        startActivity(shoppingDetailIntent);

                }
            }
        });
    }

    @Override
    protected void initEvents() {
        ivBack.setOnClickListener(this);
        btnOrderManagerGray.setOnClickListener(this);
        btnOrderManagerRed.setOnClickListener(this);
        // Payment success from PayHelper leads to the all-orders list; a false result is ignored
        // and the screen stays as it is.
        payHelper.paySuccessListener(new PayHelper.PaySuccess() {
            @Override
            public void paySuccess(boolean result) {
                if (result) {
                    showTips("支付成功");
                    gotoAllOrderList();
                }
            }
        });
    }

    /**
     * Runs on the main thread through EventBus ThreadMode.MAIN. Only resultStatus "0" counts as
     * success, and any other status is silently ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(AlipayResultEntity resultEntity) {
        if (resultEntity.getResultStatus().equals("0")) {

            showTips("支付成功");
            gotoAllOrderList();

        }
    }

    /**
     * Opens the order list on its "ORDERALL" tab and adds the "flower" tag for flower orders; this
     * activity is not finished, so it stays on the back stack.
     */
    private void gotoAllOrderList() {
        Intent intent = new Intent(this, MyOrderActivity.class);
        intent.putExtra("type", "ORDERALL");
        if (type.equals("flower")) {
            intent.putExtra("tag", "flower");
        }
        startActivity(intent);
    }

    /**
     * Holds the single running countdown: it is set in initTopAndBottom, set to null in onFinish,
     * and cancelled in onDestroy if still present.
     */
    private TimeCounter timer;

    /**
     * An inner class so it can read the activity's views, buyerInfo and isShow. It is started with
     * a one-minute interval, so the remaining-time text changes once per minute.
     */
    class TimeCounter extends CountDownTimer {
        public TimeCounter(long millisINfuture, long countDoenInterval) {
            super(millisINfuture, countDoenInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks that arrive while the activity is paused change nothing. The countdown keeps
            // running, and the next tick after onResume shows the correct time again.
            if (isShow) {
                // The branch is picked by the state label's current text, which initTopAndBottom
                // sets, rather than by the order status itself.
                if (tvOrderState.getText().equals("等待支付")) {
                    // The cast to int happens before the division, and at most a day of
                    // milliseconds (86,400,000) is passed here, which fits. For example, 5,430,000
                    // ms gives 5430 s, 90 minutes, 1 hour and 30 minutes, shown as "1小时30分钟".
                    int time = (int) millisUntilFinished / 1000;
                    int minute = time / 60;
                    int hour = minute / 60;
                    int min = minute % 60;
                    String total = "需付款：¥ " + buyerInfo.getUserOrderData().getPayAmount() + "  剩余：" +
                            hour + "小时" + min + "分钟";
                    SpannableString spannableString = new SpannableString(total);
                    // The size span starts just after "¥" and ends after the first ".", so it
                    // enlarges the amount's integer part and its point. The leading space after
                    // "¥" is included.
                    int indexRMB = total.indexOf("¥");
                    int indexPoint = total.indexOf(".");
                    spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(NewOrderDetailActivity.this, 18)),
                            indexRMB + 1, indexPoint + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    tvPaidTime.setText(spannableString);
                } else if (tvOrderState.getText().equals("等待收货")) {
                    // The seven-day auto-confirm countdown adds days. For example, 200,000,000 ms
                    // gives 200,000 s, 3333 minutes and 55 hours, which becomes 2 days, 7 hours
                    // and 33 minutes.
                    int time = (int) millisUntilFinished / 1000;
                    int minute = time / 60;
                    int hour = minute / 60;
                    int day = hour / 24;
                    hour = hour - day * 24;
                    int min = minute % 60;
                    // The day part is dropped once less than a full day remains, so the text
                    // becomes hours and minutes only.
                    if (day > 0)
                        tvPaidTime.setText(transportation + "\n剩余：" + day + "天" + hour + "小时" + min + "分钟自动确认");
                    else
                        tvPaidTime.setText(transportation + "\n剩余：" + hour + "小时" + min + "分钟自动确认");
                }
            }
        }

        @Override
        public void onFinish() {
            // Runs whether or not the screen is shown. An unpaid order whose deadline passes is
            // relabelled as closed with the close icon; the receiving countdown just stops.
            if (tvOrderState.getText().equals("等待支付")) {
                tvOrderState.setText("交易关闭");
                Drawable drawable = getResources().getDrawable(R.mipmap.iv_order_close);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvOrderState.setCompoundDrawables(drawable, null, null, null);
            }
            // Clearing the reference stops onDestroy from cancelling a timer that has already
            // finished.
            timer = null;
        }
    }

    @Override
    protected void init() {
        // Only the buyer origin loads data; for any other origin the list, header and footer stay
        // empty.
        if (from.equals("buyer")) {
            RetrofitRequest<HttpMessage> request = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getBuyerOrderDetail(userOrderId));
            request.handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage msg) {
                    if (msg.isSuccess()) {
                        // The reply object is cast to the buyer detail type and kept in buyerInfo
                        // for every later handler.
                        buyerInfo = (BuyerOrderDetailEntity) msg.obj;
                        if (type.equals("flower")) {
                            //把两个分组的商品合并到同一个分组
                            if (buyerInfo.getUserOrderData().getSellerItemOrders().size() > 1) {
                                // With more than one group, the first two are merged. If group 0's
                                // first item has subordinate type 1, group 1's items are appended
                                // to group 0 and group 1 removed; otherwise group 0's items go
                                // after group 1's and group 0 is removed. Groups beyond the second
                                // are left alone.
                                if (buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().get(0).getSubordinateOrderType() == 1) {
                                    buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().addAll(
                                            buyerInfo.getUserOrderData().getSellerItemOrders().get(1).getItemOrders());
                                    buyerInfo.getUserOrderData().getSellerItemOrders().remove(1);
                                } else {
                                    buyerInfo.getUserOrderData().getSellerItemOrders().get(1).getItemOrders().addAll(
                                            buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders());
                                    buyerInfo.getUserOrderData().getSellerItemOrders().remove(0);
                                }

                            } else {
                                // With a single group, its items are reversed when the second item
                                // has subordinate type 1. This reads index 1, so in flower mode a
                                // single group needs at least two items.
                                if (buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().get(1).getSubordinateOrderType() == 1) {
                                    Collections.reverse(buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders());
                                }

                            }
                            // The adapter gets the possibly merged group list, so groupPosition
                            // and childPosition in its callbacks refer to this merged layout.
                            newOrderDetailAdapter.addAll(buyerInfo.getUserOrderData().getSellerItemOrders());
                        } else {
                            newOrderDetailAdapter.addAll(buyerInfo.getUserOrderData().getSellerItemOrders());
                        }
                        // Every group is expanded after loading; since group clicks are consumed,
                        // none of them can collapse.
                        for (int i = 0; i < newOrderDetailAdapter.getGroupCount(); i++) {
                            if (elvNewOrderDetail != null)
                                elvNewOrderDetail.expandGroup(i);
                        }
                        // Runs before the footer is filled, and sets the state label, the buttons
                        // and the visibility of the update and logistics time lines.
                        initTopAndBottom();

                        tvAddressName.setText(buyerInfo.getUserOrderData().getAddress().getConsigneeName());
                        // Province, city, area and street are joined with no separator between
                        // them.
                        tvAddressDetail.setText(buyerInfo.getUserOrderData().getAddress().getProvinceName() +
                                buyerInfo.getUserOrderData().getAddress().getCityName() +
                                buyerInfo.getUserOrderData().getAddress().getAreaName() +
                                buyerInfo.getUserOrderData().getAddress().getConsigneeAddress());
                        tvAddressPhone.setText(buyerInfo.getUserOrderData().getAddress().getMobile());
                        // The order number shown is the shop order id of the first item in the
                        // first group.
                        tvOrderNum.setText("订单编号： " + buyerInfo.getUserOrderData().getSellerItemOrders().get(0).
                                getItemOrders().get(0).getShopOrderId());
                        tvOrderCreatTime.setText("创建时间： " + MyTimeUtils.getAllTime(buyerInfo.getUserOrderData().getCreateTime()));
                        // A missing province code is taken to mean self pickup; any address with a
                        // code is labelled express delivery.
                        if (buyerInfo.getUserOrderData().getAddress().getProvinceCode() == null) {
                            tvOrderModeOfDistribution.setText("配送方式： 上门自提");
                        } else {
                            tvOrderModeOfDistribution.setText("配送方式： 快递");
                        }
                        if (TextUtils.isEmpty(buyerInfo.getUserOrderData().getMemo())) {
                            tvOrderMemo.setVisibility(View.GONE);
                        } else {
                            tvOrderMemo.setText("买家留言： " + buyerInfo.getUserOrderData().getMemo());
                        }
                        // The pattern always prints two decimals and at least one integer digit,
                        // so 3.5 becomes "3.50" and 0.456 becomes "0.46".
                        DecimalFormat df = new DecimalFormat("######0.00");

                        // Both sums run over the first group only. totalShoppingPrice adds price
                        // times quantity, and logisticsPrice adds each item's pay amount. Either
                        // parse throws NumberFormatException on a non-numeric string.
                        double totalShoppingPrice = 0;
                        double logisticsPrice = 0;
                        for (int i = 0; i < buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().size(); i++) {
                            totalShoppingPrice += (Double.parseDouble(buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().get(i).getItemPrice()) *
                                    buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().get(i).getQuantity());
                            logisticsPrice += Double.parseDouble(buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().get(i).getPayAmount());
                        }
                        // The logistics amount is shown as the raw server string, without going
                        // through the decimal format.
                        tvLogisticsPrice.setText("¥" + buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getLogisticsAmount());

                        // Worked example: items 10.00 × 2 and 5.00 × 1 with logistics "6" give
                        // 31.0. It is printed through the same "0.00" format, so it reads
                        // "¥31.00".
                        totalShoppingPrice += Double.parseDouble(buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getLogisticsAmount());
                        // The "商品总金额" figure shown is the formatted sum of item pay amounts held
                        // in logisticsPrice, and "实付款" is the order's raw pay amount string.
                        String finalText = "商品总金额：¥" + df.format(logisticsPrice) + "   实付款：¥" + buyerInfo.getUserOrderData().getPayAmount();
                        SpannableString spannableString = new SpannableString(finalText);
                        // Both indexes are found in the pay amount string and then shifted by
                        // payIndex into finalText. For example, with "31.00" the "¥" index is -1
                        // and the point index is 2; with "实付款：¥" starting at p, the span is [p+5,
                        // p+7), which covers "31".
                        int rmbIndex = buyerInfo.getUserOrderData().getPayAmount().indexOf("¥");
                        int pointIndex = buyerInfo.getUserOrderData().getPayAmount().indexOf(".");
                        int payIndex = finalText.indexOf("实付款：");
                        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(NewOrderDetailActivity.this, 18)),
                                rmbIndex + payIndex + 6, pointIndex + payIndex + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // The pay part is red from the "¥" after "实付款：" to the end, and everything
                        // before "实付款" is gray; the label itself keeps the default color.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), payIndex + 4, finalText.length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#9A9A9A")), 0, payIndex,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Like the 商品总金额 figure, this value goes through the "0.00" format.
                        tvOrderShoppingPrice.setText("¥" + df.format(totalShoppingPrice));
                        tvAllPrice.setText(spannableString);
                    }
                }
            });
        }

    }

    /**
     * Scans the first group's items in order and skips those with status 5. The first item with
     * any other status decides the whole screen through the switch, and the break after the switch
     * ends the loop. Status 5 is handled on its own only when it reaches the last item, which
     * means every item had status 5.
     */
    private void initTopAndBottom() {
        for (int i = 0; i < buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().size(); i++) {
            if (buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().get(i).getStatus() == 5) {
                if (i == buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().size() - 1) {
                    if (buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().get(i).getStatus() == 5) {
                        tvOrderState.setText("交易关闭");
                        Drawable drawable = getResources().getDrawable(R.mipmap.iv_order_close);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvOrderState.setCompoundDrawables(drawable, null, null, null);
                        btnOrderManagerGray.setVisibility(View.GONE);
                        btnOrderManagerRed.setText("删除订单");
                        btnOrderManagerRed.setBackgroundResource(R.drawable.style_frame_black13);
                        tvLogisticsStartTime.setVisibility(View.GONE);
                        tvLogisticsEndTime.setVisibility(View.GONE);
                    }
                }
                // A status-5 item never reaches the switch, so the closed state from that branch
                // is never overwritten.
                continue;
            }

            // Statuses 0 to 4 each set the label, icon and buttons. Any other value leaves the
            // defaults from the layout, and the loop still stops after this item.
            switch (buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().get(i).getStatus()) {
                case 0:
                    tvOrderState.setText("等待支付");
                    Drawable drawable = getResources().getDrawable(R.mipmap.iv_unpaid);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvOrderState.setCompoundDrawables(drawable, null, null, null);
                    tvPaidTime.setVisibility(View.VISIBLE);
                    // The creation time plus 24 hours gives the payment deadline. The times are
                    // treated as seconds, as the ×1000 passed to the timer shows.
                    int createTime = Integer.parseInt(buyerInfo.getUserOrderData().getCreateTime());
                    createTime += 24 * 60 * 60;


                    int time = Integer.parseInt(MyTimeUtils.getSystemTime());
                    if (createTime > time) {
                        int remainingSeconds = createTime - time;
                        showLogDebug( "ElvoTra", "time:" + remainingSeconds);
                        // The remaining seconds times 1000 is computed in int, and one day
                        // (86,400,000 ms) fits. The one-minute interval sets the tick rate.
                        timer = new TimeCounter(remainingSeconds * 1000, 60000);
                        timer.start();
                    } else {
                        // Once the deadline has passed, no timer starts, and this fixed warning
                        // replaces the countdown.
                        tvPaidTime.setText("订单即将取消，请尽快支付！");
                    }
                    btnOrderManagerGray.setText("取消订单");
                    btnOrderManagerRed.setText("立即支付");
                    tvOrderUploadTime.setVisibility(View.GONE);
                    tvLogisticsStartTime.setVisibility(View.GONE);
                    tvLogisticsEndTime.setVisibility(View.GONE);

                    break;
                case 1:
                    // Awaiting shipment: both bottom buttons end up hidden, and only the update
                    // time stays visible.
                    tvOrderState.setText("等待发货");
                    drawable = getResources().getDrawable(R.mipmap.iv_receiving);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvOrderState.setCompoundDrawables(drawable, null, null, null);
                    btnOrderManagerGray.setVisibility(View.GONE);
                    btnOrderManagerRed.setText("联系客服");
                    btnOrderManagerRed.setTextColor(Color.parseColor("#666666"));
                    btnOrderManagerRed.setBackgroundResource(R.drawable.style_frame_black13);
                    btnOrderManagerRed.setVisibility(View.GONE);

                    tvOrderUploadTime.setText("状态更新： " + MyTimeUtils. getAllTime(buyerInfo.getUserOrderData().getUpdateTime()));
                    tvLogisticsStartTime.setVisibility(View.GONE);
                    tvLogisticsEndTime.setVisibility(View.GONE);
                    break;
                case 2:
                    tvOrderState.setText("等待收货");
                    drawable = getResources().getDrawable(R.mipmap.iv_receiving);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvOrderState.setCompoundDrawables(drawable, null, null, null);
                    tvPaidTime.setVisibility(View.VISIBLE);
                    // This text must be set before the timer starts, because the auto-confirm
                    // countdown appends to it. The item may carry no logistics (self pickup).
                    if (buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().get(i).getLogistics() != null) {
                        transportation = "运输方式：" + buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().get(i).getLogistics().getCorporationName()
                                + "  单号：" + (buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().get(i).getLogistics().getLogisticsNumber());
                    }

                    // tvPaidTime shows the carrier line right away, so it is visible even when no
                    // auto-confirm timer starts below.
                    tvPaidTime.setText(transportation);
                    btnOrderManagerGray.setText("查看物流");
                    btnOrderManagerRed.setText("确认收货");
                    tvOrderUploadTime.setText("状态更新： " + MyTimeUtils.getAllTime(buyerInfo.getUserOrderData().getUpdateTime()));
                    // Uses the first item with a non-empty send time as the shipping time; with
                    // none, the shipping line is hidden and no countdown runs.
                    String startTime = "";
                    for (int j = 0; j < buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().size(); j++) {
                        if (!TextUtils.isEmpty(buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().get(j).getSendTime())) {
                            startTime = buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().get(j).getSendTime();
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(startTime)) {
                        tvLogisticsStartTime.setVisibility(View.GONE);
                    } else {
                        tvLogisticsStartTime.setText("发货时间： " + MyTimeUtils.getAllTime(startTime));
                        // createTime is declared in case 0 but belongs to the whole switch block,
                        // so it is assigned afresh here. Adding seven days gives 604,800 s, and
                        // times 1000 that still fits in an int.
                        createTime = Integer.parseInt(startTime);
                        createTime += 7 * 24 * 60 * 60;


                        int now = Integer.parseInt(MyTimeUtils.getSystemTime());
                        // If the auto-confirm moment has already passed, no timer starts and
                        // tvPaidTime keeps only the carrier line.
                        if (createTime > now) {
                            int remainingSeconds = createTime - now;
                            showLogDebug( "ElvoTra", "time:" + remainingSeconds);
                            timer = new TimeCounter(remainingSeconds * 1000, 60000);
                            timer.start();
                        }
                    }
                    tvLogisticsEndTime.setVisibility(View.GONE);
                    break;
                case 3:
                    // Completed: the shipping and receipt times both come from the first item that
                    // has a send time, and each line is hidden when its value is empty.
                    tvOrderState.setText("已完成");
                    drawable = getResources().getDrawable(R.mipmap.iv_order_finish);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvOrderState.setCompoundDrawables(drawable, null, null, null);
                    btnOrderManagerGray.setText("删除订单");
                    btnOrderManagerRed.setText("查看物流");
                    btnOrderManagerRed.setBackgroundResource(R.drawable.style_frame_black13);
                    btnOrderManagerRed.setBackgroundResource(R.drawable.style_frame_black13);

                    tvOrderUploadTime.setText("状态更新： " + MyTimeUtils.getAllTime(buyerInfo.getUserOrderData().getUpdateTime()));
                    String startTimeD = "";
                    String endTime = "";
                    for (int j = 0; j < buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().size(); j++) {
                        if (!TextUtils.isEmpty(buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().get(j).getSendTime())) {
                            startTimeD = buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().get(j).getSendTime();
                            endTime = buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().get(j).getReceiveTime();
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(startTimeD)) {
                        tvLogisticsStartTime.setVisibility(View.GONE);
                    } else {
                        tvLogisticsStartTime.setText("发货时间： " + MyTimeUtils.getAllTime(startTimeD));
                    }
                    if (TextUtils.isEmpty(endTime)) {
                        tvLogisticsEndTime.setVisibility(View.GONE);
                    } else {
                        tvLogisticsEndTime.setText("收货时间： " + MyTimeUtils.getAllTime(endTime));
                    }
                    break;
                case 4:
                    // Closed by status 4: the same look as the all-status-5 path, except that the
                    // status-update line is also hidden here.
                    tvOrderState.setText("交易关闭");
                    drawable = getResources().getDrawable(R.mipmap.iv_order_close);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvOrderState.setCompoundDrawables(drawable, null, null, null);
                    btnOrderManagerGray.setVisibility(View.GONE);
                    btnOrderManagerRed.setText("删除订单");
                    btnOrderManagerRed.setBackgroundResource(R.drawable.style_frame_black13);
                    tvOrderUploadTime.setVisibility(View.GONE);
                    tvLogisticsStartTime.setVisibility(View.GONE);
                    tvLogisticsEndTime.setVisibility(View.GONE);
                    break;
            }
            // Ends the scan after the first item that is not status 5.
            break;
        }


    }


    @Override
    public void onClick(View view) {
        // Both buttons act by their displayed text, which initTopAndBottom set, and only when the
        // origin is "buyer"; otherwise they do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_order_manager_gray:
                if (from.equals("buyer")) {
                    if (buyerInfo == null) {
                        showTips(getString(R.string.no_intent));
                        return;
                    }
                    if (btnOrderManagerGray.getText().toString().equals("查看物流")) {
                        Intent intent = new Intent(this, LogisticsDetailActivity.class);
                        String itemOrderId = "";
                        // Opens logistics for the first item that has logistics data. If none has
                        // any, itemOrderId stays empty and the self-pickup tip is shown instead.
                        for (int i = 0; i < buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().size(); i++) {
                            if (buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().get(i).getLogistics() != null) {
                                itemOrderId = buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().get(i).getLogistics().getItemOrderId() + "";
                                intent.putExtra("orderId", itemOrderId);
                                startActivity(intent);
                                break;
                            }
                        }
                        if (TextUtils.isEmpty(itemOrderId)) {
                            showTips("门店自提没有快递信息");
                        }
                    } else if (btnOrderManagerGray.getText().toString().equals("删除订单")) {
                        // Deleting calls the hideOrder endpoint with the order's numeric id after
                        // the user confirms.
                        showCustomMutiDialog("提示", "是否删除该订单？", new ProgressDialog.DialogClick() {
                            @Override
                            public void OkClick() {
                                deleteOrder(buyerInfo.getUserOrderData().getId());
                            }

                            @Override
                            public void CancelClick() {

                            }
                        });
                    } else if (btnOrderManagerGray.getText().toString().equals("取消订单")) {
                        showCustomMutiDialog("提示", "是否取消该订单？", new ProgressDialog.DialogClick() {
                            @Override
                            public void OkClick() {
                                cancelOrder(buyerInfo.getUserOrderData().getId());
                            }

                            @Override
                            public void CancelClick() {

                            }
                        });
                    }
                }
                break;
            case R.id.btn_order_manager_red:
                if (from.equals("buyer")) {
                    if (buyerInfo == null) {
                        showTips(getString(R.string.no_intent));
                        return;
                    }
                    if (btnOrderManagerRed.getText().toString().equals("立即支付")) {

                        // The pay popup needs the order id set first; it is shown anchored to the
                        // root layout, and its outcome comes back through the PaySuccess callback
                        // or the EventBus result.
                        payHelper.setUserOrderId(buyerInfo.getUserOrderData().getId());
                        payHelper.initPopwindow(rlNewOrderDetail);

                    } else if (btnOrderManagerRed.getText().toString().equals("查看物流")) {
                        Intent intent = new Intent(this, LogisticsDetailActivity.class);
                        String itemOrderId = "";
                        for (int i = 0; i < buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().size(); i++) {
                            if (buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().get(i).getLogistics() != null) {
                                itemOrderId = buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().get(i).getLogistics().getItemOrderId() + "";
                                intent.putExtra("orderId", itemOrderId);
                                startActivity(intent);
                                break;
                            }
                        }

                        if (TextUtils.isEmpty(itemOrderId)) {
                            showTips("门店自提没有快递信息");
                        }
                    } else if (btnOrderManagerRed.getText().toString().equals("联系客服")) {

                    } else if (btnOrderManagerRed.getText().toString().equals("确认收货")) {
                        // Confirming receipt is refused while any item in the first group has a
                        // pending refund, meaning a refund application with status 0.
                        if (isRefundFinish()) {
                            showCustomMutiDialog("提示", "您是否确认已经收到该商品?", new ProgressDialog.DialogClick() {
                                @Override
                                public void OkClick() {
                                    // Receipt is confirmed for every item of the first group at
                                    // once, using the comma-joined ids from getId.
                                    sureReceive(getId());
                                }

                                @Override
                                public void CancelClick() {

                                }
                            });

                        } else {
                            showTips("该商品正在退款中，暂不能确认收货");
                        }
                    } else if (btnOrderManagerRed.getText().toString().equals("删除订单")) {
                        showCustomMutiDialog("提示", "是否删除该订单？", new ProgressDialog.DialogClick() {
                            @Override
                            public void OkClick() {
                                deleteOrder(buyerInfo.getUserOrderData().getId());
                            }

                            @Override
                            public void CancelClick() {

                            }
                        });
                    }

                }

                break;
        }
    }

    /**
     * Joins the first group's item ids with commas and drops the trailing one, so ids 11 and 12
     * become "11,12," and then "11,12". At least one item is needed for the substring.
     */
    private String getId() {
        String id = "";
        for (int i = 0; i < buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().size(); i++) {
            id += buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().get(i).getId() + ",";
        }
        return id.substring(0, id.length() - 1);
    }

    /**
     * Sends the joined ids as the "itemOrderIds" form value. On success it shows a tip and opens
     * the order list; on failure it shows the server's message text.
     */
    private void sureReceive(String itemOrderIds) {
        final Map<String, String> params = new HashMap<>();
        params.put("itemOrderIds", itemOrderIds);
        showLogDebug( "ElvoTra", "sureReceive: " + itemOrderIds);
        RetrofitRequest<HttpMessage> request = new RetrofitRequest<HttpMessage>(ApiRequest.getApiElvoTra(this).orderReceive(params));
        request.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    showTips("收货成功");
                    gotoAllOrderList();
                } else {
                    showTips(msg.data);
                }
            }
        });
    }

    /**
     * The numeric order id is sent as a string. A failed reply does nothing, so the screen stays
     * unchanged.
     */
    private void cancelOrder(int userOrderId) {

        RetrofitRequest<HttpMessage> request = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).cancelOrder(userOrderId + ""));
        request.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    showTips("取消成功");
                    gotoAllOrderList();
                }
            }
        });

    }

    /**
     * Hides the order through the hideOrder endpoint and opens the order list on success; a
     * failure shows nothing.
     */
    private void deleteOrder(int userOrderId) {
        RetrofitRequest<HttpMessage> request = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).hideOrder(userOrderId + ""));
        request.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    showTips("删除成功");
                    gotoAllOrderList();
                }
            }
        });
    }

    /**
     * Returns the seller id of the first item in the first group, as a string.
     */
    private String getShopId() {
        return buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().get(0).getSellerId() + "";
    }

    /**
     * Returns the seller info of the first group.
     */
    private String getShopName() {
        return buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getSellerInfo();
    }


    /**
     * 没有正在处理中的退款申请时才可以确认收货
     */
    public boolean isRefundFinish() {
        // Looks only at the first group; an item with no refund application counts as finished.
        for (int i = 0; i < buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().size(); i++) {
            if (buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().get(i).getItemOrderRefundApplication() != null &&
                    buyerInfo.getUserOrderData().getSellerItemOrders().get(0).getItemOrders().get(i).getItemOrderRefundApplication().getStatus() == 0)
                return false;
        }
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the refund flow started with REFUND_REQUEST_CODE and finished with REFUND_RESULT_CODE
        // updates the adapter. The positions come back as the strings sent out, parsed to ints.
        if (requestCode == StateCodeConfig.REFUND_REQUEST_CODE && resultCode == StateCodeConfig.REFUND_RESULT_CODE) {
            String groupPosition = data.getStringExtra("groupPosition");
            String childPosition = data.getStringExtra("childPosition");
            // The adapter gets the same positions that were sent when the refund screen was
            // opened, so they refer to the merged group layout built in init.
            newOrderDetailAdapter.changeRefundStatus(Integer.parseInt(groupPosition), Integer.parseInt(childPosition));

        }

    }

    /**
     * Set in onResume and cleared in onPause; TimeCounter.onTick reads it so that it only redraws
     * while the screen is in the foreground.
     */
    private boolean isShow = false;

    @Override
    protected void onPause() {
        isShow = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        isShow = true;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a countdown from touching views after the activity is gone, and
        // PayHelper is released to match its onCreate call.
        if (timer != null) {
            timer.cancel();
        }
        payHelper.onDestroy();
        super.onDestroy();
    }
}
