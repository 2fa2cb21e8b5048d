/*
 * Shows one seller-side shop order, passed in as JSON, and lets the seller change its price, ship
 * it, open its logistics or payment code, or call the buyer. onCreate parses the order into
 * dataBean. initViews derives the totals and the price list and builds the list header and footer.
 * init fills them and picks the order state from the item statuses. onClick branches on the button
 * labels that state picked, so a label string must match in both places. A TimeCounter rewrites
 * the countdown text each minute while the screen is visible, and the price popup sends allPrice,
 * priceList, flowerType and bottomPrice to the server.
 */
package elvotra.fyh88.com.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.OrderManagerDetailAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.entity.SellChangePriceEntity;
import elvotra.fyh88.com.entity.SellerFlowerOrderEntity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.MyTimeUtils;
import elvotra.fyh88.com.utils.PriceUtils;
import elvotra.fyh88.com.utils.ShipmentsHelp;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Description：订单管理详情
 */

public class OrderManagerDetailActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Views in this group are bound by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.elv_order_detail)
    ExpandableListView elvOrderDetail;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_paid_time)
    TextView tvPaidTime;
    @BindView(R.id.btn_order_manager_red)
    Button btnOrderManagerRed;
    @BindView(R.id.btn_order_manager_gray)
    Button btnOrderManagerGray;
    @BindView(R.id.btn_store_order_chat)
    Button btnStoreOrderChat;
    @BindView(R.id.rl_activity_order_manager_detali)
    RelativeLayout rlActivityOrderManagerDetali;

    /**
     * Inflated in initViews and added to the expandable list as its header and footer; the footer
     * holds the price, time and memo rows.
     */
    private View headView, footView;
    /**
     * Holds only dataBean, so the adapter always shows exactly one group.
     */
    private List<SellerFlowerOrderEntity.GroupItemOrdersDataBean> list;
    private OrderManagerDetailAdapter orderManagerDetailAdapter;
    private TextView tvAddressName, tvAddressPhone, tvAddressDetail, tvOrderMemo, tvOrderModeOfDistribution, tvAllPrice, tvLogisticsPrice, tvOrderShoppingPrice, tvOrderNum,
            tvOrderCreatTime, tvOrderUploadTime, tvLogisticsStartTime, tvLogisticsEndTime;
    /**
     * Raw JSON from the "detail" extra, parsed once into dataBean.
     */
    private String detail;
    /**
     * The parsed order that every method reads; items are read by index and item 0 supplies the
     * address, times and logistics shown.
     */
    private SellerFlowerOrderEntity.GroupItemOrdersDataBean dataBean;
    /**
     * Sum of pay amounts, without logistics; it feeds the totals line and the old price shown in
     * the popup.
     */
    private double allPrice = 0.00;
    /**
     * Sum of list price times quantity, shown as the goods amount row.
     */
    private double originalPrice = 0d;
    /**
     * Holds either the payment or the receipt countdown; the status switch runs once, so at most
     * one is started per screen.
     */
    private CountDownTimer timer;
    /**
     * type "flower" selects the two-level flower order handling; a non-empty storeOrder selects
     * the store-order layout, and null there is treated as empty by TextUtils.isEmpty.
     */
    private String type = "", storeOrder = "";
    private boolean isShow;   // 界面可见时才更新倒计时
    /**
     * Created only when a ship-now click passes the refund check, and reused in onActivityResult.
     */
    private ShipmentsHelp shipmentsHelp;
    /**
     * Shared two-decimal formatter for every amount shown or sent.
     */
    private DecimalFormat df;
    /**
     * Amount entries for the price change: index 0 is logistics, and item orders follow from index
     * 1.
     */
    private List<SellChangePriceEntity> priceList;
    /**
     * True when the flower main order and its sub-order belong to different sellers; it makes the
     * popup enforce and subtract bottomPrice.
     */
    private boolean flowerType = false;
    /**
     * The sub-order pay amount kept out of price changes when flowerType is true; it stays empty
     * otherwise.
     */
    private String bottomPrice = "";
    /**
     * The address card in the header, re-laid out with zero margins and a rounded white
     * background.
     */
    private RelativeLayout rlAddressParent;

    // 修改价格弹窗
    private PopupWindow popupWindow;
    /**
     * Root of the price popup, inflated again on each showPop call.
     */
    private RelativeLayout rlyt;
    // 输入框只能输入两位小数
    InputFilter lengthfilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 删除等特殊字符，直接返回
            if ("".equals(source.toString())) {
                return null;
            }
            // Input is limited when the cursor sits after the first dot, by the digits after that
            // dot once the edit is made.
            String dValue = dest.toString();
            int dotIndex = dValue.indexOf('.');
            if (dotIndex >= 0 && dstart > dotIndex) {
                // Caps the fraction at two digits. Typing one char into "3.45" gives diff = 2 + 1
                // - 2 = 1, so it is dropped. For "3.4" diff is 0 and the input is kept. Pasting
                // "456" after "3." gives diff 1 and keeps "45".
                int diff = dValue.length() - dotIndex - 1 - (dend - dstart) + (end - start) - 2;
                if (diff > 0) {
                    // Math.max keeps the end no smaller than start, so when diff is larger than
                    // the inserted text the kept range is empty and nothing is inserted.
                    return source.subSequence(start, Math.max(start, end - diff));
                }
            }
            // null accepts the edit unchanged, so digits before the dot and edits made before it
            // are never limited.
            return null;
        }
    };
    /**
     * Carrier and tracking line, built in status 2 and reused by onTick as the first line of the
     * receipt countdown.
     */
    private String transportation = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manager_detail);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_blue_noradius);

        // Order matters: initViews needs dataBean and type, initEvents needs the adapter made in
        // initViews, and init needs the header and footer views.
        Intent intent = getIntent();
        // The detail extra is required; Gson returns null for a null string, and initViews would
        // then fail on dataBean.
        detail = intent.getStringExtra("detail");
        storeOrder = intent.getStringExtra("storeOrder");
        // type keeps its "" default when the extra is missing or empty, so type.equals calls never
        // see null.
        if (!TextUtils.isEmpty(intent.getStringExtra("type"))) {
            type = intent.getStringExtra("type");
        }
        dataBean = new Gson().fromJson(detail, SellerFlowerOrderEntity.GroupItemOrdersDataBean.class);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        // 小数点后保留两位
        df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));

        // Logistics comes first with index 0, so item entries start at 1.
        priceList = new ArrayList<>();
        priceList.add(new SellChangePriceEntity(dataBean.getLogisticsItemOrderId(), dataBean.getLogisticsAmount(), 0));
        // Flower orders read only item 0 and its first sub-order. Pay 80.00 plus sub pay 30.00
        // gives allPrice 110.0, and sub price 25 times main quantity 2 gives originalPrice 50.0.
        if (type.equals("flower")) {
            allPrice = Double.parseDouble(dataBean.getItemOrdersData().get(0).getPayAmount())
                    + Double.parseDouble(dataBean.getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getPayAmount());

            originalPrice = Double.parseDouble(dataBean.getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getItem().getPrice())
                    * dataBean.getItemOrdersData().get(0).getQuantity() + 0;
            priceList.add(new SellChangePriceEntity("" + dataBean.getItemOrdersData().get(0).getId(), dataBean.getItemOrdersData().get(0).getPayAmount(), 1));
            // With different sellers the sub-order amount becomes the floor for the popup and is
            // left out of priceList, so only logistics and the main item are re-priced.
            if (dataBean.getItemOrdersData().get(0).getSellerId() != dataBean.getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getSellerId()) {
                // 主订单与下级订单的卖家不同
                flowerType = true;
                bottomPrice = dataBean.getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getPayAmount();
            } else {
                // With the same seller the sub-order is re-priced like any item, at index 2.
                priceList.add(new SellChangePriceEntity("" + dataBean.getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getId(), dataBean.getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getPayAmount(), 2));
            }
            showLogDebug("ElvoTra", "TAG" + flowerType + bottomPrice);
        } else {
            // Normal orders sum every item. Pay 10.00 and 5.50 give allPrice 15.5, and prices 12
            // times 1 plus 3 times 2 give originalPrice 18.0.
            for (int i = 0; i < dataBean.getItemOrdersData().size(); i++) {
                allPrice += Double.parseDouble(dataBean.getItemOrdersData().get(i).getPayAmount());

                originalPrice += Double.parseDouble(dataBean.getItemOrdersData().get(i).getItem().getPrice()) * dataBean.getItemOrdersData().get(i).getQuantity();

                priceList.add(new SellChangePriceEntity("" + dataBean.getItemOrdersData().get(i).getId(), dataBean.getItemOrdersData().get(i).getPayAmount(), i + 1));
            }
        }

        // The adapter receives type so it can lay out flower sub-orders; its data arrives later in
        // init.
        orderManagerDetailAdapter = new OrderManagerDetailAdapter(this, type);
        elvOrderDetail.setAdapter(orderManagerDetailAdapter);

        // 去掉分组指示器
        elvOrderDetail.setGroupIndicator(null);
        // 点击分组时不收缩
        elvOrderDetail.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        // 头部
        headView = LayoutInflater.from(this).inflate(R.layout.item_order_head_new, null);
        // The header layout is shared with other screens, so the change-express row and the arrow
        // are hidden here and the address block is shown.
        headView.findViewById(R.id.ll_change_express).setVisibility(View.GONE);
        headView.findViewById(R.id.iv_right).setVisibility(View.GONE);
        headView.findViewById(R.id.rl_address_detail).setVisibility(View.VISIBLE);
        tvAddressName = (TextView) headView.findViewById(R.id.tv_address_name);
        tvAddressPhone = (TextView) headView.findViewById(R.id.tv_address_phone);
        tvAddressDetail = (TextView) headView.findViewById(R.id.tv_address_detail);
        rlAddressParent = (RelativeLayout) headView.findViewById(R.id.rl_address_parent);
        // New LinearLayout params copy only the width and height of the old ones and set zero
        // margins, so the card sits flush in the header.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(rlAddressParent.getLayoutParams());
        layoutParams.setMargins(0, 0, 0, 0);
        rlAddressParent.setLayoutParams(layoutParams);
        rlAddressParent.setBackgroundResource(R.drawable.style_white_12radius);
        elvOrderDetail.addHeaderView(headView);

        // 尾部
        footView = LayoutInflater.from(this).inflate(R.layout.item_order_detail_bottom, null);
        tvOrderMemo = (TextView) footView.findViewById(R.id.tv_order_memo);
        tvOrderNum = (TextView) footView.findViewById(R.id.tv_order_num);
        tvOrderCreatTime = (TextView) footView.findViewById(R.id.tv_order_creat_time);
        tvOrderUploadTime = (TextView) footView.findViewById(R.id.tv_order_upload_time);
        tvOrderModeOfDistribution = (TextView) footView.findViewById(R.id.tv_order_mode_of_distribution);
        tvLogisticsStartTime = (TextView) footView.findViewById(R.id.tv_logistics_start_time);
        tvLogisticsEndTime = (TextView) footView.findViewById(R.id.tv_logistics_end_time);
        tvOrderShoppingPrice = (TextView) footView.findViewById(R.id.tv_order_shopping_price);
        tvLogisticsPrice = (TextView) footView.findViewById(R.id.tv_logistics_price);
        tvAllPrice = (TextView) footView.findViewById(R.id.tv_all_price);
        elvOrderDetail.addFooterView(footView);
    }

    @Override
    protected void initEvents() {
        // The activity handles the fixed buttons in onClick, and the adapter reports clicks inside
        // list rows through the listener below.
        ivBack.setOnClickListener(this);
        btnOrderManagerRed.setOnClickListener(this);
        btnOrderManagerGray.setOnClickListener(this);
        btnStoreOrderChat.setOnClickListener(this);

        orderManagerDetailAdapter.setOnItemClickListener(new OrderManagerDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int group, int child, View view) {
                switch (view.getId()) {
                    case R.id.rl_head:   // 点击商品跳转到详情
                        String id;
                        // In flower mode child 0 is the main item and any other child is the
                        // sub-order, whose id the adapter keeps separately as getBottomId.
                        if (type.equals("flower")) {
                            if (child == 0) {
                                id = orderManagerDetailAdapter.getItemId(group, child);
                            } else {
                                id = orderManagerDetailAdapter.getBottomId();
                            }
                        } else {
                            id = orderManagerDetailAdapter.getItemId(group, child);
                        }
                        Intent in = new Intent(OrderManagerDetailActivity.this, ShoppingDetailActivity.class);
                        in.putExtra("nextId", id);
                        startActivity(in);
                        break;

                    case R.id.btn_order_manager_red:   // 退款
                        // Opens the refund screen for the clicked row, with refundType "1" and
                        // that row's data.
                        Intent intent = new Intent(OrderManagerDetailActivity.this, SellerRefundDetailActivity.class);
                        intent.putExtra("datas", orderManagerDetailAdapter.getItemData(group, child));
                        intent.putExtra("refundType", "1");
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void init() {
        // Header and footer text is set before the data is added.
        initTopAndBottom();
        list = new ArrayList<>();
        list.add(dataBean);
        // Groups exist only after addAll, so expanding must follow it; with one group the loop
        // expands group 0.
        orderManagerDetailAdapter.addAll(list);
        for (int i = 0; i < orderManagerDetailAdapter.getGroupCount(); i++) {
            if (null != elvOrderDetail) {
                elvOrderDetail.expandGroup(i);
            }
        }
    }

    private void initTopAndBottom() {
        // Name, phone and address come from item 0's address. The delivery mode and the dialed
        // number below use the order-level address instead.
        tvAddressName.setText(dataBean.getItemOrdersData().get(0).getUserOrderAddress().getConsigneeName());
        tvAddressPhone.setText(dataBean.getItemOrdersData().get(0).getUserOrderAddress().getMobile());
        String province = "", city = "", area = "";
        if (!TextUtils.isEmpty(dataBean.getItemOrdersData().get(0).getUserOrderAddress().getProvinceName())) {
            province = dataBean.getItemOrdersData().get(0).getUserOrderAddress().getProvinceName();
        }
        if (!TextUtils.isEmpty(dataBean.getItemOrdersData().get(0).getUserOrderAddress().getCityName())) {
            city = dataBean.getItemOrdersData().get(0).getUserOrderAddress().getCityName();
        }
        if (!TextUtils.isEmpty(dataBean.getItemOrdersData().get(0).getUserOrderAddress().getAreaName())) {
            area = dataBean.getItemOrdersData().get(0).getUserOrderAddress().getAreaName();
        }
        // Store orders show only the consignee address line; other orders prefix the non-empty
        // province, city and area names.
        if (TextUtils.isEmpty(storeOrder)) {
            tvAddressDetail.setText(province + city + area + dataBean.getItemOrdersData().get(0).getUserOrderAddress().getConsigneeAddress());
        } else {
            tvAddressDetail.setText(dataBean.getItemOrdersData().get(0).getUserOrderAddress().getConsigneeAddress());
        }
        // A null province code on the order-level address is read as self pickup, and any other
        // value as express.
        if (dataBean.getUserOrderAddress().getProvinceCode() == null) {
            tvOrderModeOfDistribution.setText("配送方式： 上门自提");
        } else {
            tvOrderModeOfDistribution.setText("配送方式： 快递");
        }
        if (TextUtils.isEmpty(dataBean.getItemOrdersData().get(0).getUserOrderMemo())) {
            tvOrderMemo.setVisibility(View.GONE);
        } else {
            // Carriage returns and newlines are removed so the memo stays on one line.
            tvOrderMemo.setText("买家留言： " + dataBean.getItemOrdersData().get(0).getUserOrderMemo().replaceAll("\r|\n", ""));
        }
        // The amount paid is the goods total plus logistics, for example 15.5 plus 8 giving 23.5.
        double realPrice = allPrice + Double.parseDouble(dataBean.getLogisticsAmount());
        String priceStr = "商品总金额：" + "¥" + df.format(allPrice) + "   实付款：" + "¥" + df.format(realPrice);
        SpannableString spannableString = new SpannableString(priceStr);
        // dot comes from String.valueOf, while the text uses df. For realPrice 128.5, dot is 3, so
        // the size span runs from len+5 over "128" after the yuan sign, and the ".50" keeps its
        // normal size.
        int dot = String.valueOf(realPrice).indexOf(".");
        // len is where the paid label starts; len+4 is the yuan sign after that four-character
        // label. The red span runs from there to the end, and everything before len turns gray.
        int len = priceStr.indexOf("实付款：");
        // 字体大小
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 18)), len + 5, dot + len + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // 字体颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), len + 4, priceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // 字体颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#9A9A9A")), 0, len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Text before len is the goods-total part, shown in gray.
        tvAllPrice.setText(spannableString);

        // The goods row shows list prices, not pay amounts.
        tvOrderShoppingPrice.setText("¥" + df.format(originalPrice));
        tvLogisticsPrice.setText("¥" + dataBean.getLogisticsAmount());
        tvOrderNum.setText("订单编号: " + dataBean.getShopOrderId());
        tvOrderCreatTime.setText("创建时间: " + MyTimeUtils.getAllTime(dataBean.getItemOrdersData().get(0).getCreateTime()));
        // The loop skips status-5 items until it reaches the last one. The first item with another
        // status sets the screen and stops the loop. Statuses [5, 1] show waiting to ship, and [5,
        // 5] show trade closed.
        int i;
        for (i = 0; i < dataBean.getItemOrdersData().size(); i++) {
            // A status-5 item sets the screen only when every item, this one included, is status
            // 5.
            if (dataBean.getItemOrdersData().get(i).getStatus() == 5) {
                // 判断是否为最后一个
                if (i == dataBean.getItemOrdersData().size() - 1) {
                    tvOrderState.setText("交易关闭");
                    Drawable drawable = getResources().getDrawable(R.mipmap.iv_order_close);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvOrderState.setCompoundDrawables(drawable, null, null, null);
                    btnOrderManagerRed.setText("联系买家");
                    btnOrderManagerRed.setBackgroundResource(R.drawable.style_frame_black13);
                    btnOrderManagerRed.setTextColor(Color.parseColor("#666666"));
                    btnOrderManagerRed.setVisibility(View.GONE);
                    tvOrderUploadTime.setVisibility(View.GONE);
                    tvLogisticsStartTime.setVisibility(View.GONE);
                    tvLogisticsEndTime.setVisibility(View.GONE);

                }
            } else {
                // A status outside 0 to 4 matches no case, so the layout defaults stay and the
                // loop still ends below.
                switch (dataBean.getItemOrdersData().get(i).getStatus()) {
                    case 0:
                        // 商家扫码订单不显示付款倒计时
                        if (TextUtils.isEmpty(storeOrder)) {
                            tvOrderState.setText("等待买家付款");
                            Drawable drawable = getResources().getDrawable(R.mipmap.iv_unpaid);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvOrderState.setCompoundDrawables(drawable, null, null, null);
                            tvPaidTime.setVisibility(View.VISIBLE);

                            // 下单一天过后自动关单
                            int time = Integer.parseInt(dataBean.getItemOrdersData().get(0).getCreateTime()) + 24 * 60 * 60;
                            // The code treats both stamps as seconds: it adds 86400 to the
                            // creation time and multiplies the rest by 1000 for the timer.
                            int sysTime = Integer.parseInt(MyTimeUtils.getSystemTime());
                            // 待支付=下单时间+24小时-当前时间
                            if (time > sysTime) {
                                // Created at T and viewed at T+3600, this leaves 82800 seconds,
                                // which run as 82,800,000 ms with a tick every 60,000 ms.
                                int remianTime = time - sysTime;
                                showLogDebug("ElvoTra", "time:" + remianTime);
                                timer = new TimeCounter(remianTime * 1000, 1 * 60 * 1000);
                                //倒计时开始
                                timer.start();
                            } else {
                                // When the deadline has passed no timer starts, and the text says
                                // the order is about to be cancelled.
                                tvPaidTime.setText("订单即将取消！");
                            }
                            // This label makes the red button open the price popup in onClick.
                            btnOrderManagerRed.setBackgroundResource(R.drawable.btn_style_frame_red25);
                            btnOrderManagerRed.setTextColor(Color.parseColor("#F36738"));
                            btnOrderManagerRed.setText("修改价格");
                        } else {
                            // Store orders at status 0 skip the countdown. They show the payment
                            // code on the red button, ship now on the gray one, and the call
                            // button.
                            tvOrderState.setText("等待发货");
                            Drawable drawable = getResources().getDrawable(R.mipmap.iv_receiving);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvOrderState.setCompoundDrawables(drawable, null, null, null);
                            btnOrderManagerRed.setText("付款码");
                            btnOrderManagerGray.setVisibility(View.VISIBLE);
                            btnOrderManagerGray.setBackgroundResource(R.drawable.btn_style_frame_red25);
                            btnOrderManagerGray.setTextColor(Color.parseColor("#F36738"));
                            btnOrderManagerGray.setText("立即发货");
                            btnStoreOrderChat.setVisibility(View.VISIBLE);
                        }
                        tvOrderUploadTime.setVisibility(View.GONE);
                        tvLogisticsStartTime.setVisibility(View.GONE);
                        tvLogisticsEndTime.setVisibility(View.GONE);
                        break;

                    case 1:
                        // Status 1 shows waiting to ship, with the update time, and onClick ships
                        // when the red button reads ship now.
                        tvOrderState.setText("等待发货");
                        Drawable drawable = getResources().getDrawable(R.mipmap.iv_receiving);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvOrderState.setCompoundDrawables(drawable, null, null, null);
                        tvOrderUploadTime.setText("状态更新： " + MyTimeUtils.getAllTime(dataBean.getItemOrdersData().get(0).getUpdateTime()));
                        tvLogisticsStartTime.setVisibility(View.GONE);
                        tvLogisticsEndTime.setVisibility(View.GONE);
                        btnOrderManagerRed.setBackgroundResource(R.drawable.btn_style_frame_red25);
                        btnOrderManagerRed.setTextColor(Color.parseColor("#F36738"));
                        btnOrderManagerRed.setText("立即发货");
                        break;

                    case 2:
                        // 区分是否为商家扫码订单
                        if (TextUtils.isEmpty(storeOrder)) {
                            tvOrderState.setText("等待收货");
                            btnOrderManagerRed.setTextColor(Color.parseColor("#666666"));
                            btnOrderManagerRed.setText("查看物流");
                            btnOrderManagerRed.setBackgroundResource(R.drawable.style_frame_black13);
                            tvOrderUploadTime.setText("状态更新： " + MyTimeUtils.getAllTime(dataBean.getItemOrdersData().get(0).getUpdateTime()));
                        } else {
                            tvOrderState.setText("已发货");
                            btnOrderManagerRed.setText("付款码");
                            btnOrderManagerGray.setVisibility(View.VISIBLE);
                            btnOrderManagerGray.setText("查看物流");
                            btnStoreOrderChat.setVisibility(View.VISIBLE);
                            tvOrderUploadTime.setVisibility(View.GONE);
                        }
                        // Both status-2 layouts use the same icon and the same tracking line in
                        // tvPaidTime.
                        Drawable drawable1 = getResources().getDrawable(R.mipmap.iv_receiving);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        tvOrderState.setCompoundDrawables(drawable1, null, null, null);
                        tvPaidTime.setVisibility(View.VISIBLE);
                        // Item 0 may carry no logistics (self pickup). The same text is reused as the
                        // first line of the receipt countdown.
                        if (dataBean.getItemOrdersData().get(0).getLogistics() != null) {
                            transportation = "运输方式：" + dataBean.getItemOrdersData().get(0).getLogistics().getCorporationName() + "  单号：" + dataBean.getItemOrdersData().get(0).getLogistics().getLogisticsNumber();
                        }
                        tvPaidTime.setText(transportation);
                        // The first item with a non-empty send time supplies the shipping stamp;
                        // when no item has one, the row is hidden and no countdown starts.
                        String sendTime = "";
                        for (int j = 0; j < dataBean.getItemOrdersData().size(); j++) {
                            if (!TextUtils.isEmpty(dataBean.getItemOrdersData().get(j).getSendTime())) {
                                sendTime = dataBean.getItemOrdersData().get(j).getSendTime();
                                break;
                            }
                        }
                        if (TextUtils.isEmpty(sendTime)) {
                            tvLogisticsStartTime.setVisibility(View.GONE);
                        } else {
                            tvLogisticsStartTime.setText("发货时间： " + MyTimeUtils.getAllTime(sendTime));
                            // 商家扫码订单不显示自动收货倒计时
                            if (TextUtils.isEmpty(storeOrder)) {
                                // Auto receipt comes 7 days after sending, which is 604800
                                // seconds. That times 1000 is 604,800,000 ms and still fits in an
                                // int.
                                int time = Integer.parseInt(sendTime) + 7 * 24 * 60 * 60;
                                int sysTime = Integer.parseInt(MyTimeUtils.getSystemTime());
                                if (time > sysTime) {
                                    int remainTime = time - sysTime;
                                    showLogDebug("ElvoTra", "time:" + remainTime);
                                    timer = new TimeCounter(remainTime * 1000, 1 * 60 * 1000);
                                    //倒计时开始
                                    timer.start();
                                }
                            }
                        }
                        tvLogisticsEndTime.setVisibility(View.GONE);
                        break;

                    case 3:
                        // Status 3 shows completed. Send and receive times both come from the
                        // first item that has a send time.
                        tvOrderState.setText("已完成");
                        Drawable drawable3 = getResources().getDrawable(R.mipmap.iv_order_finish);
                        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                        tvOrderState.setCompoundDrawables(drawable3, null, null, null);
                        String receiveTime = "", sendTime1 = "";
                        for (int j = 0; j < dataBean.getItemOrdersData().size(); j++) {
                            if (!TextUtils.isEmpty(dataBean.getItemOrdersData().get(j).getSendTime())) {
                                sendTime1 = dataBean.getItemOrdersData().get(j).getSendTime();
                                receiveTime = dataBean.getItemOrdersData().get(j).getReceiveTime();
                                break;
                            }
                        }

                        if (TextUtils.isEmpty(sendTime1)) {
                            tvLogisticsStartTime.setVisibility(View.GONE);
                        } else {
                            tvLogisticsStartTime.setText("发货时间： " + MyTimeUtils.getAllTime(sendTime1));
                        }
                        // 商家扫码订单不显示状态更新和收货时间
                        if (TextUtils.isEmpty(storeOrder)) {
                            btnOrderManagerRed.setText("查看物流");
                            btnOrderManagerRed.setTextColor(Color.parseColor("#666666"));
                            btnOrderManagerRed.setBackgroundResource(R.drawable.style_frame_black13);
                            tvOrderUploadTime.setText("状态更新： " + MyTimeUtils.getAllTime(dataBean.getItemOrdersData().get(0).getUpdateTime()));
                            if (TextUtils.isEmpty(receiveTime)) {
                                tvLogisticsEndTime.setVisibility(View.GONE);
                            } else {
                                tvLogisticsEndTime.setText("收货时间： " + MyTimeUtils.getAllTime(receiveTime));
                            }
                        } else {
                            btnOrderManagerRed.setText("查看物流");
                            btnOrderManagerGray.setVisibility(View.VISIBLE);
                            btnOrderManagerGray.setText("联系买家");
                            btnStoreOrderChat.setVisibility(View.GONE);
                            tvOrderUploadTime.setVisibility(View.GONE);
                            tvLogisticsEndTime.setVisibility(View.GONE);
                        }
                        break;

                    case 4:
                        // Status 4 gets the same closed layout as the all-status-5 case above, and
                        // the red button is hidden.
                        tvOrderState.setText("交易关闭");
                        Drawable drawable4 = getResources().getDrawable(R.mipmap.iv_order_close);
                        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                        tvOrderState.setCompoundDrawables(drawable4, null, null, null);
                        btnOrderManagerRed.setText("联系买家");
                        btnOrderManagerRed.setBackgroundResource(R.drawable.style_frame_black13);
                        btnOrderManagerRed.setTextColor(Color.parseColor("#666666"));
                        btnOrderManagerRed.setVisibility(View.GONE);
                        tvOrderUploadTime.setVisibility(View.GONE);
                        tvLogisticsStartTime.setVisibility(View.GONE);
                        tvLogisticsEndTime.setVisibility(View.GONE);
                        break;
                }
                // Stops the item loop after the first item that is not status 5.
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.btn_order_manager_red:
                // The red and gray buttons have no fixed role; the label set in initTopAndBottom
                // picks the action.
                Button btnRed = (Button) view;
                String ids = "";
                if (btnRed.getText().equals("立即发货")) {
                    // Shipping is blocked while any refund application has status 0.
                    if (isRefundFinish()) {
                        // Collects ids of items whose itemId is not -1 and whose refund
                        // application is absent or not status 1. Items 11 with no refund, 12 with
                        // status 1 and 13 with status 2 give "11,13,", trailing comma included.
                        for (int i = 0; i < dataBean.getItemOrdersData().size(); i++) {
                            if (dataBean.getItemOrdersData().get(i).getItemId() != -1) {
                                if (dataBean.getItemOrdersData().get(i).getItemOrderRefundApplication() != null) {
                                    if (dataBean.getItemOrdersData().get(i).getItemOrderRefundApplication().getStatus() != 1) {
                                        ids = ids + dataBean.getItemOrdersData().get(i).getId() + ",";
                                    }
                                } else {
                                    ids = ids + dataBean.getItemOrdersData().get(i).getId() + ",";
                                }
                            }
                        }
                        // A new helper per click shows the shipping popup over the root layout and
                        // reports back through updateLogistics.
                        shipmentsHelp = new ShipmentsHelp(this, ids);
                        shipmentsHelp.showPopup(findViewById(R.id.rl_activity_order_manager_detali));
                        shipmentsHelp.updateLogisticsListener(new ShipmentsHelp.UpdateLogistics() {
                            @Override
                            public void updateLogistics(boolean isUpdate) {
                                if (isUpdate) {
                                    // After a successful update the screen leaves through
                                    // gotoAllOrderList.
                                    gotoAllOrderList();
                                }
                            }
                        });
                    } else {
                        showTips("您还有退款申请未处理，请先处理该申请");
                    }
                } else if (btnRed.getText().equals("修改价格")) {
                    // 全部修改金额
                    showPop("修改价格");
                } else if (btnRed.getText().equals("查看物流")) {
                    // The first item with logistics opens its tracking screen and stops the loop;
                    // the self-pickup tip shows once for each earlier item without logistics.
                    for (int i = 0; i < dataBean.getItemOrdersData().size(); i++) {
                        if (dataBean.getItemOrdersData().get(i).getLogistics() != null) {
                            String orderId = dataBean.getItemOrdersData().get(i).getLogistics().getItemOrderId() + "";
                            Intent intent1 = new Intent(this, LogisticsDetailActivity.class);
                            intent1.putExtra("orderId", orderId);
                            startActivity(intent1);
                            break;
                        } else {
                            showTips("门店自提没有快递信息");
                        }
                    }
                } else if (btnRed.getText().equals("付款码")) {
                    Intent intent = new Intent(this, PaymentCodeActivity.class);
                    // The QR content joins the configured server base with the user order id, and
                    // type "storeOrder" is passed to the code screen.
                    intent.putExtra("qrcode", ConfigOptions.SERVER + "/pay-print-user-order.twig?userOrderId=" + dataBean.getUserOrderId());
                    intent.putExtra("type", "storeOrder");
                    startActivity(intent);
                }
                break;

            case R.id.btn_order_manager_gray:
                Button btnGray = (Button) view;
                String idss = "";
                // Same shipping flow as the red button, for the store-order layout where ship now
                // sits on the gray button.
                if (btnGray.getText().equals("立即发货")) {
                    if (isRefundFinish()) {
                        for (int i = 0; i < dataBean.getItemOrdersData().size(); i++) {
                            if (dataBean.getItemOrdersData().get(i).getItemId() != -1) {
                                if (dataBean.getItemOrdersData().get(i).getItemOrderRefundApplication() != null) {
                                    if (dataBean.getItemOrdersData().get(i).getItemOrderRefundApplication().getStatus() != 1) {
                                        idss = idss + dataBean.getItemOrdersData().get(i).getId() + ",";
                                    }
                                } else {
                                    idss = idss + dataBean.getItemOrdersData().get(i).getId() + ",";
                                }
                            }
                        }
                        shipmentsHelp = new ShipmentsHelp(this, idss);
                        shipmentsHelp.showPopup(findViewById(R.id.rl_activity_order_manager_detali));
                        shipmentsHelp.updateLogisticsListener(new ShipmentsHelp.UpdateLogistics() {
                            @Override
                            public void updateLogistics(boolean isUpdate) {
                                if (isUpdate) {
                                    gotoAllOrderList();
                                }
                            }
                        });
                    } else {
                        showTips("您还有退款申请未处理，请先处理该申请");
                    }
                } else if (btnGray.getText().equals("联系买家")) {
                    // 拨打买家电话
                    captureTask();
                } else if (btnGray.getText().equals("查看物流")) {
                    for (int i = 0; i < dataBean.getItemOrdersData().size(); i++) {
                        if (dataBean.getItemOrdersData().get(i).getLogistics() != null) {
                            String orderId = dataBean.getItemOrdersData().get(i).getLogistics().getItemOrderId() + "";
                            Intent intent1 = new Intent(this, LogisticsDetailActivity.class);
                            intent1.putExtra("orderId", orderId);
                            startActivity(intent1);
                            break;
                        } else {
                            showTips("门店自提没有快递信息");
                        }
                    }
                }
                break;

            case R.id.btn_store_order_chat:
                // 拨打买家电话
                captureTask();
                break;
        }
    }

    /**
     * The request code must stay RC_CAPTURE_PERM in both the annotation and requestPermissions for
     * the call to retry after a grant.
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        // Dials at once when both permissions are held. Otherwise it asks for them, and the
        // annotation makes EasyPermissions call this method again after a grant.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            // The number comes from the order-level address, not item 0's address shown in the
            // header.
            Uri data = Uri.parse("tel:" + dataBean.getUserOrderAddress().getMobile());
            intent.setData(data);
            startActivity(intent);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request), Constants.RC_CAPTURE_PERM,
                    new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE});
        }
    }

    /**
     * 全部修改价格弹窗
     *
     * @param title 标题
     */
    private void showPop(String title) {
        // A fresh popup and layout are built on each call; closePopup dismisses and drops the
        // current one.
        rlyt = (RelativeLayout) LayoutInflater.from(this).inflate(
                R.layout.edit_layout_change_price, null);
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the EditText inside can take input and raise the keyboard.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation((View) findViewById(R.id.rl_activity_order_manager_detali), Gravity.CENTER, 0, 0);

        // Dims the activity to half alpha while the popup is up; the dismiss listener restores it.
        setWindowBackground(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // popWindow消失时设置屏幕变亮
                setWindowBackground(1.0f);
            }
        });
        TextView tv_title = (TextView) rlyt.findViewById(R.id.tv_title);

        TextView tvOldPrice = (TextView) rlyt.findViewById(R.id.tv_old_price);
        // The old price shown and sent includes logistics, matching the amount paid in the footer.
        Double price = (allPrice + Double.parseDouble(dataBean.getLogisticsAmount()));
        tvOldPrice.setText("原价  ¥" + df.format(price));

        final EditText editText = (EditText) rlyt.findViewById(R.id.et_detail);
        // The filter allows at most two digits after the dot.
        editText.setFilters(new InputFilter[]{lengthfilter});
        editText.setHint("请输入改价金额");
        tv_title.setText(title);
        rlyt.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                closePopup();
            }
        });

        rlyt.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String inputPrice = editText.getText().toString();
                // Empty input is rejected before any parsing.
                if (TextUtils.isEmpty(inputPrice)) {
                    showTips("请输入内容");
                    return;
                }
                // A leading dot is rejected, so only input that starts with a digit reaches the
                // parse.
                if (inputPrice.startsWith(".")) {
                    showTips("价格不能以小数点开头");
                } else {
                    if (flowerType) {
                        // 判断修改的价格是否高于底价
                        if (Double.parseDouble(inputPrice) <= Double.parseDouble(bottomPrice)) {
                            showTips("当前订单最小价格不能低于底部价格：" + bottomPrice);
                            return;
                        } else {
                            // The server gets only the part above the floor. With bottomPrice
                            // 30.00, an input of 50 is sent as "20.00".
                            inputPrice = df.format(Double.parseDouble(inputPrice) - Double.parseDouble(bottomPrice));
                        }
                    }
                    // The request body has a single key, whose value PriceUtils builds from
                    // priceList, the new amount and the formatted old total.
                    Map<String, Object> datas = new HashMap<>();
                    datas.put("itemOrderPayAmountList", PriceUtils.changeAllItemOrderPrice(priceList, inputPrice, df.format(price)));
                    new RetrofitRequest<>(ApiRequest.getApiElvoTra(OrderManagerDetailActivity.this).updateAllPayamount(datas)).handRequest(new MsgCallBack() {
                        @Override
                        public void onResult(HttpMessage msg) {
                            // Only a success shows the tip and navigates; on failure the popup
                            // stays open.
                            if (msg.isSuccess()) {
                                showTips("修改成功");
                                gotoAllOrderList();
                            }
                        }
                    });
                }
            }
        });
    }

    private void gotoAllOrderList() {
        // Normal orders open the seller order list on its all-orders tab, tagged flower when
        // needed. Store orders just finish back to the previous screen.
        if (TextUtils.isEmpty(storeOrder)) {
            Intent intent = new Intent(this, OrderManagerSellActivity.class);
            intent.putExtra("type", "orderAllSell");
            if (type.equals("flower")) {
                intent.putExtra("tag", "flower");
            }
            startActivity(intent);
        } else {
            finish();
        }
    }

    // 退款申请是否处理完成
    public boolean isRefundFinish() {
        // Only status 0 blocks; items without an application, or with any other status, pass.
        for (int i = 0; i < dataBean.getItemOrdersData().size(); i++) {
            if (dataBean.getItemOrdersData().get(i).getItemOrderRefundApplication() != null) {
                if (dataBean.getItemOrdersData().get(i).getItemOrderRefundApplication().getStatus() == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    private void setWindowBackground(float bgAlpha) {
        // Changes the alpha of the activity's own window, not the popup's.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void closePopup() {
        // Setting popupWindow to null makes a second call do nothing; dismiss still runs the
        // listener that restores the window alpha.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Inner class, so it reads the activity's views and clears the shared timer field when it
     * ends.
     */
    class TimeCounter extends CountDownTimer {
        /**
         * @param millisInFuture    从开始调用#start()到倒计时完成并onFinish()方法被调用的毫秒数
         * @param countDownInterval 接收onTick(long)回调的间隔时间
         */
        public TimeCounter(long millisInFuture, long countDownInterval) {
            // Both uses pass seconds times 1000 with a 60,000 ms interval, so the text changes
            // once a minute.
            super(millisInFuture, countDownInterval);
        }

        /**
         * Shows the finished label for the receipt countdown, otherwise the closed label and icon
         * used by status 4, and drops the timer reference.
         */
        @Override
        public void onFinish() {
            // The state label picks the branch: the receipt countdown runs under waiting for
            // receipt, and any other label, such as waiting for payment, ends as trade closed.
            if (tvOrderState.getText().equals("等待收货")) {
                tvOrderState.setText("已完成");
                Drawable drawable3 = getResources().getDrawable(R.mipmap.iv_order_finish);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                tvOrderState.setCompoundDrawables(drawable3, null, null, null);
                timer = null;
                return;
            }
            tvOrderState.setText("交易关闭");
            Drawable drawable4 = getResources().getDrawable(R.mipmap.iv_order_close);
            drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
            tvOrderState.setCompoundDrawables(drawable4, null, null, null);
            timer = null;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks keep arriving while paused but are ignored, so the text catches up on the
            // first tick after resume.
            if (isShow) {
                // 等待买家付款
                if (tvOrderState.getText().equals("等待买家付款")) {
                    // The cast applies to millisUntilFinished before the divisions. 90,061,000 ms
                    // gives 1501 minutes, shown as 25 hours 1 minute.
                    int leftTime = (int) millisUntilFinished / 1000 / 60;
                    // 剩余时间
                    String time = "剩余：" + leftTime / 60 + "小时" + leftTime % 60 + "分钟";
                    tvPaidTime.setText(time);
                } else if (tvOrderState.getText().equals("等待收货")) {
                    int leftTime = (int) millisUntilFinished / 1000 / 60;
                    // 1501 minutes give day 1, hour 25 minus 24, which is 1, and minute 1; under
                    // one day the day part is omitted.
                    int day = leftTime / 60 / 24;
                    int hour = leftTime / 60 - day * 24;
                    int minute = leftTime % 60;
                    if (day > 0) {
                        tvPaidTime.setText(transportation + "\n剩余：" + day + "天" + hour + "小时" + minute + "分钟自动确认");
                    } else {
                        tvPaidTime.setText(transportation + "\n剩余：" + hour + "小时" + minute + "分钟自动确认");
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        // Cleared before super so ticks stop updating text as soon as the screen leaves the
        // foreground.
        isShow = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Set again on resume so countdown updates continue.
        isShow = true;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks and onFinish from touching views after destroy; onFinish clears
        // timer itself, so a finished countdown skips this.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that carry data are handed to shipmentsHelp, which only exists after a ship-now
        // click has opened its popup.
        if (data != null) {
            shipmentsHelp.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls the callbacks below and reruns the
        // method annotated with the matching request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // do nothing
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Passes the denied permissions to EasyPermissions with the ask-again rationale and the
        // settings and cancel labels.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.rationale_ask_again),
                R.string.setting, R.string.cancel, null, perms);
    }
}
