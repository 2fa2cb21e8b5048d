/*
 * Shows one fast order fetched from the server by id and lets the user act on it, either for the
 * "send" side or for the other side. onCreate reads the orderId and type extras, sets up the pay
 * helper, binds listeners and then calls init. The callback in init stores the response in info
 * and fills the views from it; until it succeeds, info stays null and onClick refuses every
 * action. The "send" branch reads the buyer group data and its first item order. The other branch
 * reads the seller group data, using entry 1 as the product and entry 0's amount as freight.
 * Action buttons are dispatched on the label that init wrote, and results come back through
 * onActivityResult, the helper listeners and a subscribed pay-result event.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.AlipayResultEntity;
import elvotra.fyh88.com.entity.FastOrderDetailEntity;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.MyTimeUtils;
import elvotra.fyh88.com.utils.PayHelper;
import elvotra.fyh88.com.utils.ShipmentsHelp;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 快速订单详情
 */

public class FastOrderDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_goto_message)
    ImageView ivGotoMessage;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_chat_type)
    TextView tvChatType;
    /**
     * Refund badge, set only in the non-"send" branch. Its image follows the refund application's
     * status 0, 1 or 2, and it is hidden when the application is absent.
     */
    @BindView(R.id.iv_refund)
    ImageView ivRefund;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_order_shop_name)
    RelativeLayout rlOrderShopName;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.iv_shop_thumbnail)
    SimpleDraweeView ivShopThumbnail;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.tv_new_price)
    TextView tvNewPrice;
    @BindView(R.id.tv_shop_number)
    TextView tvShopNumber;
    @BindView(R.id.rl_description)
    RelativeLayout rlDescription;
    @BindView(R.id.tv_buyer_memo)
    TextView tvBuyerMemo;
    @BindView(R.id.rl_send_description)
    RelativeLayout rlSendDescription;
    @BindView(R.id.tv_send_memo)
    TextView tvSendMemo;
    @BindView(R.id.tv_carriage)
    TextView tvCarriage;
    @BindView(R.id.tv_carriage_final)
    TextView tvCarriageFinal;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_creat_time)
    TextView tvCreatTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    /**
     * Its text is both the display and the state. onClick starts a refund only while it reads "退款"
     * or "售后", and initRefund writes those labels only when the first item has no refund
     * application.
     */
    @BindView(R.id.btn_refund)
    Button btnRefund;
    /**
     * Made visible for "send" orders in init, then hidden again by initRefund when the first
     * item's status is 0 or 4.
     */
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;
    @BindView(R.id.rl_foot)
    LinearLayout rlFoot;
    /**
     * Neither action button keeps any state of its own. onClick matches on the label that init
     * wrote for the current order status, so labels and handlers must stay in step.
     */
    @BindView(R.id.btn_fast_order_red)
    Button btnOrderManagerRed;
    @BindView(R.id.btn_fast_order_gray)
    Button btnOrderManagerGray;

    /**
     * Root layout, used as the anchor view for both the pay popup and the shipment popup.
     */
    @BindView(R.id.rl_act_fast_order_detail)
    RelativeLayout rlActFastOrderDetail;

    /**
     * Order id from the launching intent. It is sent to the detail, cancel and hide requests, and
     * payment parses it with Integer.parseInt, so it must be a decimal integer there.
     */
    private String orderId;
    /**
     * Must be non-null, since type.equals is called on it directly. Any value other than "send"
     * selects the seller-group branch everywhere in this class.
     */
    private String type;

    /**
     * Set only in init's success callback and null until then; onClick checks it before any
     * action.
     */
    private FastOrderDetailEntity info = null;
    /**
     * Created only when the non-"send" side taps "确认发货". onActivityResult forwards non-refund
     * results to it.
     */
    private ShipmentsHelp shipmentsHelp;

    /**
     * Created in onCreate with this activity and mode 2. onCreate and onDestroy forward to it, and
     * its pay-success callback closes this screen.
     */
    private PayHelper payHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_order_detail);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        type = intent.getStringExtra("type");

        Log.i("ElvoTra", "FastOrderDetailActivity: " + orderId + "--" + type);

        initTheme(R.drawable.style_gradually_noradius);

        // The helper must exist before initEvents registers its success listener, so it is built
        // before initViews, initEvents and init run.
        payHelper = new PayHelper(this, 2);
        payHelper.onCreate();

        initViews();
        initEvents();
        // init starts the asynchronous detail request last, after the listeners are set. A tap
        // that arrives before the response finds info null and only shows a tip.
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("订单详情");
        rlFoot.setVisibility(View.GONE);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnOrderManagerGray.setOnClickListener(this);
        btnOrderManagerRed.setOnClickListener(this);
        ivGotoMessage.setOnClickListener(this);
        rlHead.setOnClickListener(this);
        rlOrderShopName.setOnClickListener(this);
        btnRefund.setOnClickListener(this);

        // A successful payment through the helper shows a tip and closes the screen. A failed
        // payment leaves the screen open without a message.
        payHelper.paySuccessListener(new PayHelper.PaySuccess() {
            @Override
            public void paySuccess(boolean paySuccess) {
                if (paySuccess) {
                    showTips("支付成功");
                    finish();
                }
            }
        });
    }

    /**
     * Requests the order detail by orderId and fills the views in the callback. A response that is
     * not a success does nothing, so the views keep their layout defaults and info stays null.
     */
    @Override
    protected void init() {
        new RetrofitRequest<FastOrderDetailEntity>(ApiRequest.getApiElvoTra(this)
                .getFastOrderDetail(orderId))
                .handRequest(new MsgCallBack<FastOrderDetailEntity>() {
                    @Override
                    public void onResult(HttpMessage<FastOrderDetailEntity> httpMessage) {
                        if (httpMessage.isSuccess()) {
                            info = httpMessage.obj;
                            // The "send" branch reads only the buyer group data. Its first item
                            // order drives the address, status, product, memo and time rows, so
                            // the list must hold at least one item or get(0) throws.
                            if (type.equals("send")) {
                                rlDescription.setVisibility(View.GONE);
                                tvChatType.setText("联系卖家");

                                // The receiver rows are filled only when the first item carries an
                                // address; otherwise the name, phone and address views keep their
                                // defaults.
                                if (info.getBuyerGroupItemOrderData().getItemOrders().get(0)
                                        .getUserOrderAddress() != null) {
                                    tvName.setText("收货人:" + info.getBuyerGroupItemOrderData().getItemOrders().get(0)
                                            .getUserOrderAddress().getConsigneeName());
                                    // The text reads province-city-area, then one space, then the
                                    // street address.
                                    tvAddress.setText("收货地址:" + info.getBuyerGroupItemOrderData().getItemOrders().get(0)
                                            .getUserOrderAddress()
                                            .getProvinceName() + "-"
                                            + info.getBuyerGroupItemOrderData().getItemOrders().get(0)
                                            .getUserOrderAddress().getCityName()
                                            + "-" + info.getBuyerGroupItemOrderData().getItemOrders().get(0)
                                            .getUserOrderAddress().getAreaName() + " " + info
                                            .getBuyerGroupItemOrderData().getItemOrders().get(0)
                                            .getUserOrderAddress().getConsigneeAddress());
                                    tvPhone.setText(info.getBuyerGroupItemOrderData().getItemOrders().get(0)
                                            .getUserOrderAddress().getMobile());
                                }
                                TextUtils.isEmpty(info.getBuyerGroupItemOrderData().getSellerInfo());

                                tvOrderNumber.setText("订单号:" + info.getBuyerGroupItemOrderData().getShopOrderId());

                                // The first item's status picks the header text and both button
                                // labels, which onClick later matches exactly. Statuses 1, 4 and 5
                                // hide one or both buttons, and any value outside 0 to 5 leaves
                                // the layout's labels unchanged.
                                switch (info.getBuyerGroupItemOrderData().getItemOrders().get(0)
                                        .getStatus()) {
                                    case 0:
                                        btnOrderManagerGray.setText("取消订单");
                                        btnOrderManagerRed.setText("付款");
                                        tvOrderType.setText("等待付款");
                                        break;
                                    case 1:
                                        btnOrderManagerGray.setVisibility(View.GONE);
                                        btnOrderManagerRed.setVisibility(View.GONE);
                                        tvOrderType.setText("买家已付款");
                                        break;
                                    case 2:
                                        btnOrderManagerGray.setText("查看物流");

                                        btnOrderManagerRed.setText("确认收货");
                                        tvOrderType.setText("卖家已发货");
                                        break;
                                    case 3:
                                        btnOrderManagerGray.setText("查看物流");
                                        btnOrderManagerRed.setText("评价");
                                        tvOrderType.setText("交易成功");
                                        break;
                                    case 4:
                                        // A closed order gets the blue background and keeps only
                                        // the red button, reading "删除订单".
                                        btnOrderManagerRed.setBackgroundResource(R.drawable.style_gradually_blue_25radius);
                                        btnOrderManagerRed.setText("删除订单");
                                        btnOrderManagerGray.setVisibility(View.GONE);
                                        tvOrderType.setText("交易关闭");
                                        break;
                                    case 5:
                                        btnOrderManagerGray.setVisibility(View.GONE);
                                        btnOrderManagerRed.setText("评价");
                                        tvOrderType.setText("订单已退款");
                                        break;
                                }
                                // Shown unconditionally here; initRefund, called below, may hide
                                // it again.
                                rlRefund.setVisibility(View.VISIBLE);

                                // Loads only the first image URL, as an 80 by 80 thumbnail. An
                                // empty list skips the load and leaves the view as it is.
                                if (info.getBuyerGroupItemOrderData().getItemOrders().get(0)
                                        .getImageUrlList().size() > 0) {
                                    FrescoUtils.showThumb(ivShopThumbnail, info.getBuyerGroupItemOrderData().getItemOrders().get(0)
                                            .getImageUrlList().get(0), 80, 80);
                                }

                                tvShopName.setText(info.getBuyerGroupItemOrderData().getItemOrders().get(0)
                                        .getTitle());
                                tvShopType.setText(info.getBuyerGroupItemOrderData().getItemOrders().get(0)
                                        .getItem().getSpecificationDescription());
                                tvNewPrice.setText("¥" + info.getBuyerGroupItemOrderData().getItemOrders().get(0)
                                        .getPayAmount());
                                tvShopNumber.setText("X " + info.getBuyerGroupItemOrderData().getItemOrders().get(0)
                                        .getQuantity());

                                // The item memo row is shown only when the memo is non-empty.
                                if (TextUtils.isEmpty(info.getBuyerGroupItemOrderData().getItemOrders().get(0)
                                        .getItem().getMemo())) {
                                    rlSendDescription.setVisibility(View.GONE);
                                } else {
                                    rlSendDescription.setVisibility(View.VISIBLE);
                                    tvSendMemo.setText(info.getBuyerGroupItemOrderData().getItemOrders().get(0)
                                            .getItem().getMemo());
                                }

                                //是否有退款信息
                                initRefund();

                                // The pattern gives at least one integer digit and exactly two
                                // decimals. For example, 12.5 becomes "12.50" and 0.456 becomes
                                // "0.46".
                                DecimalFormat df = new DecimalFormat("######0.00");

                                // Freight is shown as the raw logistics amount, without the
                                // two-decimal format.
                                tvCarriage.setText("运费:  ¥" + info.getBuyerGroupItemOrderData().getLogisticsAmount());
                                double allTotal = 0;
                                // Sums payAmount over every item order with Double.parseDouble, so
                                // a non-numeric amount throws. For amounts "10.5" and "3" the
                                // total is 13.5, shown as "实付款:  ¥13.50". The total covers item
                                // amounts only.
                                for (int i = 0; i < info.getBuyerGroupItemOrderData().getItemOrders().size(); i++) {
                                    allTotal += Double.parseDouble(info.getBuyerGroupItemOrderData().getItemOrders()
                                            .get(i).getPayAmount());
                                }

                                // Everything up to and including the two spaces is colored black,
                                // and the ¥ sign and amount red. Both span offsets come from the
                                // same label literal, so a change to the label must be made in all
                                // three places.
                                SpannableStringBuilder finalTotal = new SpannableStringBuilder("实付款:  ¥" + df.format(allTotal));
                                finalTotal.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_black)),
                                        0, "实付款:  ".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                finalTotal.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red)),
                                        "实付款:  ".length(), finalTotal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvCarriageFinal.setText(finalTotal);

                                tvNumber.setText("订单编号:" + info.getBuyerGroupItemOrderData().getShopOrderId());
                                // Times pass through MyTimeUtils.getNormalTime. Creation time is
                                // always written, while the pay and send rows are made visible
                                // only when their values are non-empty.
                                tvCreatTime.setText("创建时间:" + MyTimeUtils.getNormalTime(info.getBuyerGroupItemOrderData().getItemOrders().get(0)
                                        .getCreateTime()));

                                if (!TextUtils.isEmpty(info.getBuyerGroupItemOrderData().getItemOrders().get(0)
                                        .getPaidTime())) {
                                    tvPayTime.setVisibility(View.VISIBLE);
                                    tvPayTime.setText("付款时间:" + MyTimeUtils.getNormalTime(info.getBuyerGroupItemOrderData().getItemOrders().get(0)
                                            .getPaidTime()));
                                }

                                if (!TextUtils.isEmpty(info.getBuyerGroupItemOrderData().getItemOrders().get(0)
                                        .getSendTime())) {
                                    tvSendTime.setVisibility(View.VISIBLE);
                                    tvSendTime.setText("发货时间:" + MyTimeUtils.getNormalTime(info.getBuyerGroupItemOrderData().getItemOrders().get(0)
                                            .getSendTime()));
                                }
                            } else {
                                // The non-"send" branch takes the address from the seller group
                                // itself, not from an item, so the group must carry an address.
                                tvName.setText("收货人:" + info.getSellerGroupItemOrderData().getUserOrderAddress().getConsigneeName());
                                tvPhone.setText(info.getSellerGroupItemOrderData().getUserOrderAddress().getMobile());
                                // Here a double space separates the area from the street address.
                                tvAddress.setText("收货地址:" + info.getSellerGroupItemOrderData().getUserOrderAddress().getProvinceName() + "-"
                                        + info.getSellerGroupItemOrderData().getUserOrderAddress().getCityName() + "-"
                                        + info.getSellerGroupItemOrderData().getUserOrderAddress().getAreaName() + "  "
                                        + info.getSellerGroupItemOrderData().getUserOrderAddress().getConsigneeAddress());

                                // In this branch entry 1 of the item list is read as the product,
                                // so the list must hold at least two entries. An empty memo hides
                                // the buyer memo row.
                                if (TextUtils.isEmpty(info.getSellerGroupItemOrderData().getItemOrdersData()
                                        .get(1).getItem().getMemo())) {
                                    rlDescription.setVisibility(View.GONE);
                                } else {
                                    tvBuyerMemo.setText(info.getSellerGroupItemOrderData().getItemOrdersData()
                                            .get(1).getItem().getMemo());
                                }
                                tvOrderNumber.setText("订单号:" + info.getSellerGroupItemOrderData().getShopOrderId());

                                // Logs the whole response as JSON through Gson; this happens only
                                // in this branch.
                                showLogDebug("ElvoTra", "fastOrder" + new Gson().toJson(info));

                                // Status 5 is handled in the else below, so the switch only sees 0
                                // to 4. Any other value leaves the header and buttons unchanged.
                                if (info.getSellerGroupItemOrderData().getItemOrdersData().get(1).getStatus() != 5) {
                                    switch (info.getSellerGroupItemOrderData().getItemOrdersData().get(1).getStatus()) {
                                        case 0:
                                            tvOrderType.setText("等待买家付款");
                                            btnOrderManagerGray.setVisibility(View.GONE);
                                            btnOrderManagerRed.setBackgroundResource(R.drawable.style_gradually_blue_25radius);
                                            btnOrderManagerRed.setText("联系买家");
                                            btnOrderManagerRed.setVisibility(View.GONE);
                                            break;
                                        // Only a paid order gets "确认发货". onClick answers it by
                                        // collecting item ids and opening the shipment popup.
                                        case 1:
                                            tvOrderType.setText("买家已付款");
                                            btnOrderManagerGray.setVisibility(View.GONE);
                                            btnOrderManagerRed.setBackgroundResource(R.drawable.style_gradually_25radius);
                                            btnOrderManagerGray.setText("联系买家");
                                            btnOrderManagerRed.setText("确认发货");
                                            break;
                                        // Statuses 2 and 3 both label the red button "查看物流".
                                        // onClick answers it by opening the first entry that has
                                        // logistics data.
                                        case 2:
                                            tvOrderType.setText("等待买家收货");
                                            btnOrderManagerGray.setVisibility(View.GONE);
                                            btnOrderManagerRed.setBackgroundResource(R.drawable.style_gradually_blue_25radius);
                                            btnOrderManagerRed.setText("查看物流");
                                            break;
                                        case 3:
                                            tvOrderType.setText("交易完成");
                                            btnOrderManagerGray.setVisibility(View.GONE);
                                            btnOrderManagerRed.setBackgroundResource(R.drawable.style_gradually_blue_25radius);
                                            btnOrderManagerRed.setText("查看物流");
                                            break;
                                        // The red button reads "删除订单" here, and onClick answers
                                        // that label in this branch with a tip only.
                                        case 4:
                                            tvOrderType.setText("交易关闭");
                                            btnOrderManagerGray.setVisibility(View.GONE);
                                            btnOrderManagerRed.setBackgroundResource(R.drawable.style_gradually_25radius);
                                            btnOrderManagerGray.setText("联系买家");
                                            btnOrderManagerRed.setText("删除订单");
                                            break;
                                    }
                                } else {
                                    tvOrderType.setText("订单已退款");
                                    btnOrderManagerGray.setVisibility(View.GONE);
                                    btnOrderManagerRed.setBackgroundResource(R.drawable.style_gradually_blue_25radius);
                                    btnOrderManagerRed.setText("联系买家");
                                    btnOrderManagerRed.setVisibility(View.GONE);
                                }

                                if (info.getSellerGroupItemOrderData().getItemOrdersData().get(1).getImageUrlList()
                                        .size() > 0) {
                                    FrescoUtils.showThumb(ivShopThumbnail, info.getSellerGroupItemOrderData().getItemOrdersData().get(1)
                                            .getImageUrlList().get(0), 80, 80);
                                }

                                tvShopName.setText(info.getSellerGroupItemOrderData().getItemOrdersData().get(1)
                                        .getTitle());
                                tvShopType.setText(info.getSellerGroupItemOrderData().getItemOrdersData().get(1)
                                        .getItem().getSpecificationDescription());
                                tvNewPrice.setText("¥" + info.getSellerGroupItemOrderData().getItemOrdersData().get(1)
                                        .getPayAmount());
                                tvShopNumber.setText("X " + info.getSellerGroupItemOrderData().getItemOrdersData().get(1)
                                        .getQuantity());

                                // The badge is shown only when entry 1 has a refund application. A
                                // status other than 0, 1 or 2 keeps the badge visible with its
                                // current image.
                                if (info.getSellerGroupItemOrderData().getItemOrdersData().get(1)
                                        .getItemOrderRefundApplication() != null) {
                                    ivRefund.setVisibility(View.VISIBLE);
                                    switch (info.getSellerGroupItemOrderData().getItemOrdersData().get(1).getItemOrderRefundApplication().getStatus()) {
                                        case 0:
                                            ivRefund.setImageDrawable(getResources().getDrawable(R.mipmap.iv_refund));
                                            break;
                                        case 1:
                                            ivRefund.setImageDrawable(getResources().getDrawable(R.mipmap.iv_refund_successful));
                                            break;
                                        case 2:
                                            ivRefund.setImageDrawable(getResources().getDrawable(R.mipmap.iv_refund_unsuccessful));
                                            break;
                                    }
                                } else {
                                    ivRefund.setVisibility(View.GONE);
                                }

                                // Same two-decimal pattern as in the "send" branch.
                                DecimalFormat df = new DecimalFormat("######0.00");

                                // In this branch, entry 0's payAmount is shown as the freight.
                                tvCarriage.setText("运费:  ¥" + info.getSellerGroupItemOrderData().getItemOrdersData().get(0).getPayAmount());
                                double allTotal = 0;
                                // The total sums payAmount over every entry, entry 0 included. For
                                // example, entries "8" and "20" give "实付款:  ¥28.00".
                                for (int i = 0; i < info.getSellerGroupItemOrderData().getItemOrdersData().size(); i++) {
                                    allTotal += Double.parseDouble(info.getSellerGroupItemOrderData().getItemOrdersData().get(i).getPayAmount());
                                }
                                SpannableStringBuilder finalTotal = new SpannableStringBuilder("实付款:  ¥" + df.format(allTotal));
                                finalTotal.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_black)),
                                        0, "实付款:  ".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                finalTotal.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red)),
                                        "实付款:  ".length(), finalTotal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvCarriageFinal.setText(finalTotal);

                                tvNumber.setText("订单编号:" + info.getSellerGroupItemOrderData().getShopOrderId());
                                // The creation, pay and send times all come from entry 1, like the
                                // other product fields.
                                tvCreatTime.setText("创建时间:" + MyTimeUtils.getNormalTime(info.getSellerGroupItemOrderData()
                                        .getItemOrdersData().get(1).getCreateTime()));

                                if (!TextUtils.isEmpty(info.getSellerGroupItemOrderData().getItemOrdersData().get(1)
                                        .getPaidTime())) {
                                    tvPayTime.setVisibility(View.VISIBLE);
                                    tvPayTime.setText("付款时间:" + MyTimeUtils.getNormalTime(info.getSellerGroupItemOrderData()
                                            .getItemOrdersData().get(1).getPaidTime()));
                                }

                                if (!TextUtils.isEmpty(info.getSellerGroupItemOrderData().getItemOrdersData().get(1)
                                        .getSendTime())) {
                                    tvSendTime.setVisibility(View.VISIBLE);
                                    tvSendTime.setText("发货时间:" + MyTimeUtils.getNormalTime(info.getSellerGroupItemOrderData()
                                            .getItemOrdersData().get(1).getSendTime()));
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Runs on the main thread for a posted pay-result event. Only a result status of exactly "0"
     * counts as success and closes the screen; any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(AlipayResultEntity result) {
        if (result.getResultStatus().equals("0")) {
            showTips("支付成功");
            finish();
        }
    }

    /**
     * Sets the refund row and button from the first buyer item only, so it must run only when
     * buyer group data is present. It never shows the row; it only hides it for status 0 or 4.
     * With no refund application, the button reads "售后" for status 3 and "退款" otherwise. With one,
     * status 0, 1 or 2 gives the in-progress, success or failure text, and any other status leaves
     * the text as it was.
     */
    private void initRefund() {
        if (info.getBuyerGroupItemOrderData().getItemOrders().get(0).getStatus() == 0 ||
                info.getBuyerGroupItemOrderData().getItemOrders().get(0).getStatus() == 4) {
            rlRefund.setVisibility(View.GONE);
        }
        if (info.getBuyerGroupItemOrderData().getItemOrders().get(0).getItemOrderRefundApplication() == null) {
            if (info.getBuyerGroupItemOrderData().getItemOrders().get(0).getStatus() == 3) {
                btnRefund.setText("售后");
            } else {
                btnRefund.setText("退款");
            }
        } else {
            switch (info.getBuyerGroupItemOrderData().getItemOrders().get(0).getItemOrderRefundApplication().getStatus()) {
                case 0:
                    btnRefund.setText("退款中");
                    break;
                case 1:
                    btnRefund.setText("退款成功");
                    break;
                case 2:
                    btnRefund.setText("退款失败");
                    break;
            }
        }
    }

    /**
     * Dispatches by view id and, for the two action buttons, by their current text. Every action
     * needs the loaded detail, so a tap before init succeeds only shows the R.string.no_intent
     * tip.
     */
    @Override
    public void onClick(View v) {
        if (info == null) {
            showTips(getString(R.string.no_intent));
            return;
        }
        switch (v.getId()) {
            case R.id.btn_refund:
                // A refund starts only from the two labels initRefund writes for an item without a
                // refund application. The in-progress, success and failure labels fall through to
                // the toast.
                if (btnRefund.getText().toString().equals("退款") || btnRefund.getText().toString().equals("售后")) {
                    showCustomMutiDialog("提示", "您确定对该商品发起退款请求吗？", new ProgressDialog.DialogClick() {
                        @Override
                        public void OkClick() {
                            Intent toRefund = new Intent(FastOrderDetailActivity.this, RefundSellerActivity.class);
                            // The first item's id and price are passed as strings, with fixed
                            // group and child positions "0". Request code REFUND_REQUEST_CODE is the one
                            // onActivityResult checks.
                            toRefund.putExtra("ItemOrderId", "" + info.getBuyerGroupItemOrderData().getItemOrders().get(0)
                                    .getId());
                            // The price extra is the payAmount string as received, without
                            // reformatting.
                            toRefund.putExtra("price", info.getBuyerGroupItemOrderData().getItemOrders().get(0)
                                    .getPayAmount());
                            toRefund.putExtra("groupPosition", "0");
                            toRefund.putExtra("childPosition", "0");

                            startActivityForResult(toRefund, StateCodeConfig.REFUND_REQUEST_CODE);
                        }

                        @Override
                        public void CancelClick() {

                        }
                    });
                } else {
                    Toast.makeText(this, "该状态不能进行退款请求", Toast.LENGTH_SHORT).show();
                }
                break;
            // Opening the shop applies only to the "send" branch, using the first item's account
            // id as the shop id. In the other branch a tap does nothing.
            case R.id.rl_order_shop_name:
                if (type.equals("send")) {
                    Intent toShopDetail = new Intent(this, ShopCenterActivity.class);
                    toShopDetail.putExtra("shoppingId", "" + info.getBuyerGroupItemOrderData().getItemOrders().get(0)
                            .getItem().getAccountId());
                    startActivity(toShopDetail);
                }
                break;
            case R.id.btn_fast_order_red:
                Button redButton = (Button) v;
                if (type.equals("send")) {
                    // Labels are trimmed before matching. A label not handled here, such as a
                    // layout default, does nothing.
                    switch (redButton.getText().toString().trim()) {
                        case "评价":
                            showTips("即将上线");
                            break;
                        case "删除订单":
                            showCustomMutiDialog("提示", "是否删除该订单？", new ProgressDialog.DialogClick() {
                                @Override
                                public void OkClick() {
                                    deleteOrder(orderId);
                                }

                                @Override
                                public void CancelClick() {

                                }
                            });
                            break;
                        case "付款":
                            // Payment parses orderId as an int and opens the pay popup over the
                            // root layout. Success comes back through the helper listener or
                            // onPayResult.
                            payHelper.setUserOrderId(Integer.parseInt(orderId));
                            payHelper.initPopwindow(rlActFastOrderDetail);
                            break;
                        case "确认收货":
                            // Receipt can be confirmed only while no item has a refund application
                            // at status 0. The confirmation sends only the first item's id.
                            if (isRefundFinish()) {

                                showCustomMutiDialog("提示", "您是否确认已经收到该商品?", new ProgressDialog.DialogClick() {
                                    @Override
                                    public void OkClick() {
                                        sureReceive("" + info.getBuyerGroupItemOrderData().getItemOrders().get(0).getId());
                                    }

                                    @Override
                                    public void CancelClick() {

                                    }
                                });
                            } else {
                                showTips("该商品正在退款中，暂不能确认收货");
                            }
                            break;
                    }
                } else {
                    // The non-"send" side handles three labels, and "删除订单" only shows a tip.
                    if (redButton.getText().equals("删除订单")) {
                        showTips("即将上线");
                    } else if (redButton.getText().equals("确认发货")) {
                        // Shipping is blocked while any entry has a refund application at status
                        // 0.
                        if (isRefundFinish()) {
                            String id = "";
                            // Builds a comma-terminated list of ids for entries whose itemId is
                            // not -1 and that have no refund application, or one whose status is
                            // not 1. For example, entries 7 (itemId -1), 8, and 9 (refund status
                            // 1) give "8,".
                            for (int i = 0; i < info.getSellerGroupItemOrderData().getItemOrdersData().size(); i++) {
                                if (info.getSellerGroupItemOrderData().getItemOrdersData().get(i).getItemId() != -1) {
                                    if (info.getSellerGroupItemOrderData().getItemOrdersData().get(i).getItemOrderRefundApplication() != null) {
                                        if (info.getSellerGroupItemOrderData().getItemOrdersData().get(i).getItemOrderRefundApplication().getStatus() != 1) {
                                            id += info.getSellerGroupItemOrderData().getItemOrdersData().get(i).getId() + ",";
                                        }
                                    } else {
                                        id += info.getSellerGroupItemOrderData().getItemOrdersData().get(i).getId() + ",";
                                    }
                                }
                            }
                            id = id.substring(0, id.length());
                            // The helper receives the id string and shows its popup over the root
                            // layout. A successful logistics update closes this screen, and the
                            // helper's activity results arrive through onActivityResult.
                            shipmentsHelp = new ShipmentsHelp(this, id);
                            shipmentsHelp.showPopup(findViewById(R.id.rl_act_fast_order_detail));
                            shipmentsHelp.updateLogisticsListener(new ShipmentsHelp.UpdateLogistics() {
                                @Override
                                public void updateLogistics(boolean updateSuccess) {
                                    if (updateSuccess) {
                                        finish();
                                    }
                                }
                            });

                        } else {
                            showTips("您还有退款申请未处理，请先处理该申请");
                        }
                    } else if (redButton.getText().equals("查看物流")) {
                        // Walks the entries in order and opens logistics for the first one with
                        // logistics data, passing that record's itemOrderId, then returns. Each
                        // earlier entry without logistics shows the self-pickup tip, so with none
                        // at all the tip shows once per entry.
                        for (int i = 0; i < info.getSellerGroupItemOrderData().getItemOrdersData().size(); i++) {
                            if (info.getSellerGroupItemOrderData().getItemOrdersData().get(i).getLogistics() != null) {
                                String logisticsId = "" + info.getSellerGroupItemOrderData().getItemOrdersData().get(i)
                                        .getLogistics().getItemOrderId();
                                Intent toLogisticsDetail = new Intent(this, LogisticsDetailActivity.class);
                                toLogisticsDetail.putExtra("orderId", logisticsId);
                                startActivity(toLogisticsDetail);
                                return;
                            } else {
                                showTips("门店自提没有快递信息");
                            }
                        }
                    }
                }
                break;
            case R.id.btn_fast_order_gray:
                // The gray button acts only in the "send" branch, and only on the labels "取消订单"
                // and "查看物流".
                if (type.equals("send")) {
                    Button grayButton = (Button) v;
                    switch (grayButton.getText().toString().trim()) {
                        case "取消订单":
                            showCustomMutiDialog("提示", "是否取消该订单？", new ProgressDialog.DialogClick() {
                                @Override
                                public void OkClick() {
                                    cancelOrder(orderId);
                                }

                                @Override
                                public void CancelClick() {

                                }
                            });
                            break;

                        case "查看物流":
                            // Logistics uses only the first item's record; without one, the
                            // self-pickup tip is shown instead.
                            if (info.getBuyerGroupItemOrderData().getItemOrders().get(0).getLogistics() != null) {
                                String logisticsId = "" + info.getBuyerGroupItemOrderData().getItemOrders().get(0)
                                        .getLogistics().getItemOrderId();
                                Intent toLogisticsDetail = new Intent(this, LogisticsDetailActivity.class);
                                toLogisticsDetail.putExtra("orderId", logisticsId);
                                startActivity(toLogisticsDetail);
                            } else {
                                showTips("门店自提没有快递信息");
                            }
                            break;
                    }
                }
                break;
            // The product header never opens a product page here; it only shows a tip.
            case R.id.rl_head:
                showTips("当前订单不能查看商品详情");
                break;
        }
    }

    /**
     * Sends the cancel request for the given order id and closes the screen on success. A failed
     * response shows nothing and keeps the screen open.
     */
    private void cancelOrder(String userOrderId) {
        new RetrofitRequest<String>(ApiRequest.getApiElvoTra(this)
                .cancelOrder(userOrderId))
                .handRequest(new MsgCallBack<String>() {
                    @Override
                    public void onResult(HttpMessage<String> httpMessage) {
                        if (httpMessage.isSuccess()) {
                            showTips("取消成功");
                            finish();
                        }
                    }
                });
    }

    /**
     * Returns false as soon as any item in the active branch's list has a refund application at
     * status 0, and true otherwise. That includes an empty list or a list where no item has an
     * application. For example, application statuses 1, none, 0 give false.
     */
    public boolean isRefundFinish() {
        boolean isRefundFinish = true;
        if (type.equals("send")) {
            for (int i = 0; i < info.getBuyerGroupItemOrderData().getItemOrders().size(); i++) {
                if (info.getBuyerGroupItemOrderData().getItemOrders().get(i).getItemOrderRefundApplication() != null) {
                    if (info.getBuyerGroupItemOrderData().getItemOrders().get(i).getItemOrderRefundApplication().getStatus() == 0) {
                        isRefundFinish = false;
                        break;
                    }
                }
            }
        } else {
            for (int i = 0; i < info.getSellerGroupItemOrderData().getItemOrdersData().size(); i++) {
                if (info.getSellerGroupItemOrderData().getItemOrdersData().get(i).getItemOrderRefundApplication() != null) {
                    if (info.getSellerGroupItemOrderData().getItemOrdersData().get(i).getItemOrderRefundApplication().getStatus() == 0) {
                        isRefundFinish = false;
                        break;
                    }
                }
            }
        }
        return isRefundFinish;
    }

    /**
     * Posts the ids in a map under the key "itemOrderIds"; its only caller passes a single id.
     * Success shows a tip and closes the screen, and failure shows the response's data field as
     * the message.
     */
    private void sureReceive(String itemOrderIds) {
        HashMap<String, String> map = new HashMap<>();
        map.put("itemOrderIds", itemOrderIds);
        Log.i("ElvoTra", "sureReceive: " + itemOrderIds);
        new RetrofitRequest<String>(ApiRequest.getApiElvoTra(this)
                .orderReceive(map))
                .handRequest(new MsgCallBack<String>() {
                    @Override
                    public void onResult(HttpMessage<String> httpMessage) {
                        if (httpMessage.isSuccess()) {
                            showTips("收货成功");
                            finish();
                        } else {
                            showTips(httpMessage.data);
                        }
                    }
                });
    }

    /**
     * Backs the "删除订单" action through the hideOrder request. Only a successful response gives
     * feedback, and it then closes the screen.
     */
    private void deleteOrder(String userOrderId) {
        new RetrofitRequest<String>(ApiRequest.getApiElvoTra(this)
                .hideOrder(userOrderId))
                .handRequest(new MsgCallBack<String>() {
                    @Override
                    public void onResult(HttpMessage<String> httpMessage) {
                        if (httpMessage.isSuccess()) {
                            showTips("删除成功");
                            finish();
                        }
                    }
                });
    }

    /**
     * Refund results are handled locally. Every other result with a non-null intent is forwarded
     * to the shipment helper, which is created when "确认发货" is tapped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {

        // Coming back from the refund page with REFUND_RESULT_CODE adds a local refund record with status
        // 0 to the first item. The refund button then reads "退款中" and isRefundFinish blocks
        // confirming receipt, without fetching the detail again.
        if (requestCode == StateCodeConfig.REFUND_REQUEST_CODE && resultCode == StateCodeConfig.REFUND_RESULT_CODE) {
            //从退款页面返回，添加一条状态为退款中的本地退款信息
            info.getBuyerGroupItemOrderData().getItemOrders().get(0).setItemOrderRefundApplication(
                    new FastOrderDetailEntity.BuyerGroupItemOrderDataBean.ItemOrdersBean.ItemOrderRefundApplicationBean()
            );
            info.getBuyerGroupItemOrderData().getItemOrders().get(0).getItemOrderRefundApplication().setStatus(0);
            // initRefund only relabels the button and may hide the row; every other view keeps the
            // values written by init.
            initRefund();
        } else {
            if (result != null) {
                shipmentsHelp.onActivityResult(requestCode, resultCode, result);
            }
        }
        // The base class gets the result in both branches, after the local handling.
        super.onActivityResult(requestCode, resultCode, result);
    }

    @Override
    protected void onDestroy() {
        // Releases the pay helper before the base class tears the activity down, pairing with the
        // helper's onCreate call.
        payHelper.onDestroy();
        super.onDestroy();
    }
}
