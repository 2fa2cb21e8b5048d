/*
 * Shows an order confirmation screen for cart items passed in as JSON and lets the user choose
 * between delivery to their first saved address and pickup at a supplier point. It then prices the
 * order and submits it. Startup parses the intent extras and builds the list with a header
 * (address and mode toggle) and a footer (goods price and shipping). It then fetches the address,
 * whose callback requests shipping fees and redraws the total. Every address path rewrites
 * addressId and carriage before calling initCarriage. Submitting posts a cart checkout or a
 * single-item order, depending on the type extra, and passes the returned order id to PayHelper; a
 * payment-result event then opens the order list.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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
import com.google.gson.reflect.TypeToken;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.SureOrderAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.AlipayResultEntity;
import elvotra.fyh88.com.entity.AllAddressEntity;
import elvotra.fyh88.com.entity.CarriageEntity;
import elvotra.fyh88.com.entity.NoutoasiakasAddressEntity;
import elvotra.fyh88.com.entity.PayEntity;
import elvotra.fyh88.com.entity.SubmitCarriageEntity;
import elvotra.fyh88.com.entity.SubmitOrderEntity;
import elvotra.fyh88.com.entity.UserCartEntity;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.PayHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewSureOrderActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back) ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title) TextView tvAppbarTitle;
    @BindView(R.id.rl_sure_order_new) RelativeLayout rlSureOrderNew;

    @BindView(R.id.elv_submit_order) ExpandableListView elvSubmitOrder;
    @BindView(R.id.tv_order_all_num) TextView tvOrderAllNum;
    @BindView(R.id.tv_order_all_msg) TextView tvOrderAllMsg;
    @BindView(R.id.btn_commit_order) Button btnCommitOrder;

    private View headView;
    private View footerView;
    private LinearLayout llChangeExpress;
    private TextView tvExpress;
    private TextView tvNoutoasiakas;
    private RelativeLayout rlAdressParent;
    private TextView tvNoAddress;
    private RelativeLayout rlAddressDetail;
    private TextView tvAddressPhone;
    private TextView tvAddressName;
    private TextView tvAddressDetail;
    private TextView tvFinalShopPrice;
    private TextView tvFinalCarriage;

    /**
     * Total shipping fee summed from the latest fee response; every path sets it back to 0 before
     * a new fee request, because the response loop adds onto it.
     */
    private float carriage = 0;
    private SureOrderAdapter sureOrderAdapter;
    private String allPrice;
    /**
     * Read from the intent; the value "cart" selects the cart checkout in submitOrder, and any
     * other value takes the single-item path.
     */
    private String type = "";
    private Gson gson;
    private List<UserCartEntity.CartItemsDataBean> shopList;
    private PayHelper payHelper;
    /**
     * Sent as addressId for both the fee request and submission. An empty value means no usable
     * address, which zeroes shipping and makes submitOrder stop with a prompt. In pickup mode it
     * holds the pickup point's id instead.
     */
    private String addressId;
    /**
     * True for delivery, false for pickup. It decides which adapter mode initCarriage reports and
     * whether onRestart refetches the address.
     */
    private boolean isExpress = true;
    /**
     * Pickup point response cached after the first successful fetch, so later taps on the pickup
     * tab reuse it without a request.
     */
    private NoutoasiakasAddressEntity noutoasiakasAddressEntity = null;
    /**
     * Cached so switching back to delivery can redraw without a request; initHead overwrites it on
     * each successful fetch.
     */
    private AllAddressEntity addressInfo = null;//用户默认收货地址

    /**
     * Order matters: shopList and allPrice must be set before init, because init filters and
     * counts shopList and initHead's callbacks read allPrice. initViews must run before
     * initEvents, since listeners are attached to header views it inflates.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_sure_order);
        ButterKnife.bind(this);
        initTheme(R.color.no_color);
        Intent intent = getIntent();
        String shopListString = intent.getStringExtra("shopList");
        Log.i("ElvoTra", "onCreate: " + shopListString);
        type = intent.getStringExtra("type");
        allPrice = intent.getStringExtra("allPrice");
        gson = new Gson();
        // Each parsed group has a seller id and a list of cart items with item id and quantity;
        // init and initCarriage walk this nested structure.
        shopList = gson.fromJson(shopListString, new TypeToken<List<UserCartEntity.CartItemsDataBean>>() {
        }.getType());
        // Created here and released in onDestroy, so its lifecycle matches the activity's.
        payHelper = new PayHelper(NewSureOrderActivity.this, 1);
        payHelper.onCreate();
        showLogDebug("ElvoTra", "allPrice:" + allPrice);
        initViews();
        initEvents();
        init();
    }

    @Override protected void initViews() {
        tvAppbarTitle.setText("确认订单");
        sureOrderAdapter = new SureOrderAdapter(NewSureOrderActivity.this);
        elvSubmitOrder.setAdapter(sureOrderAdapter);
        //不显示分组的指示器
        elvSubmitOrder.setGroupIndicator(null);

        //设置分组不能点击
        elvSubmitOrder.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // Returning true consumes the group click, so the groups that init expands cannot be
            // collapsed by tapping.
            @Override public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        // The header is not part of the bound layout, so its views are looked up by hand and kept
        // in fields for later updates.
        headView = LayoutInflater.from(NewSureOrderActivity.this).inflate(R.layout.item_order_head_new, null);
        rlAddressDetail = (RelativeLayout) headView.findViewById(R.id.rl_address_detail);
        rlAdressParent = (RelativeLayout) headView.findViewById(R.id.rl_address_parent);
        llChangeExpress = (LinearLayout) headView.findViewById(R.id.ll_change_express);
        tvNoAddress = (TextView) headView.findViewById(R.id.tv_no_address);
        tvAddressName = (TextView) headView.findViewById(R.id.tv_address_name);
        tvAddressPhone = (TextView) headView.findViewById(R.id.tv_address_phone);
        tvAddressDetail = (TextView) headView.findViewById(R.id.tv_address_detail);
        tvExpress = (TextView) headView.findViewById(R.id.tv_express);
        tvNoutoasiakas = (TextView) headView.findViewById(R.id.tv_noutoasiakas);
        elvSubmitOrder.addHeaderView(headView);

        // The footer shows the goods price and shipping that initCarriage writes on every
        // recompute.
        footerView = LayoutInflater.from(NewSureOrderActivity.this).inflate(R.layout.item_order_footer_new, null);
        tvFinalShopPrice = (TextView) footerView.findViewById(R.id.tv_final_shop_price);
        tvFinalCarriage = (TextView) footerView.findViewById(R.id.tv_final_carriage);
        elvSubmitOrder.addFooterView(footerView);
    }

    @Override protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnCommitOrder.setOnClickListener(this);
        tvNoAddress.setOnClickListener(this);
        rlAddressDetail.setOnClickListener(this);
        tvExpress.setOnClickListener(this);
        tvNoutoasiakas.setOnClickListener(this);

        // The item click only logs the child position; it changes no state.
        sureOrderAdapter.setOnItemClickListener(new SureOrderAdapter.OnItemClickListener() {
            @Override public void onItemClick(int groupPosition, int childPosition, View parentView) {
                Log.i("ElvoTra", "onItemClick: " + childPosition);
            }
        });
    }

    /**
     * Returning from the address screens refetches so a newly added or chosen address takes
     * effect. It is skipped in pickup mode so the pickup id in addressId is not replaced.
     */
    @Override protected void onRestart() {
        if (isExpress) {
            //获取最新的地址
            initHead();
        }

        super.onRestart();
    }

    /**
     * Only the first address in the response is used. Both branches end in initCarriage, so
     * shipping and totals are redrawn whether or not an address exists. A failed response changes
     * nothing.
     */
    private void initHead() {
        RetrofitRequest retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(NewSureOrderActivity.this).getUserAddress());
        retrofitRequest.handRequest(new MsgCallBack() {
            @Override public void onResult(HttpMessage httpMessage) {
                if (httpMessage.isSuccess()) {
                    addressInfo = (AllAddressEntity) httpMessage.obj;
                    if (addressInfo.getAddresses().size() >= 1) {
                        tvNoAddress.setVisibility(View.GONE);
                        rlAddressDetail.setVisibility(View.VISIBLE);
                        tvAddressName.setText(addressInfo.getAddresses().get(0).getConsigneeName());
                        tvAddressPhone.setText(addressInfo.getAddresses().get(0).getMobile());
                        String addressDetail = addressInfo.getAddresses().get(0).getProvince()
                            + "-"
                            + addressInfo.getAddresses().get(0).getCity()
                            + "-"
                            + addressInfo.getAddresses().get(0).getArea()
                            + " "
                            + addressInfo.getAddresses().get(0).getConsigneeAddress();
                        tvAddressDetail.setText(addressDetail);
                        // Stored as a string so the empty check in initCarriage and submitOrder
                        // can tell "no address" apart.
                        addressId = "" + addressInfo.getAddresses().get(0).getId();
                        carriage = 0;
                        initCarriage(addressId);
                    } else {
                        addressId = "";
                        carriage = 0;
                        tvNoAddress.setVisibility(View.VISIBLE);
                        rlAddressDetail.setVisibility(View.GONE);
                        initCarriage(addressId);
                    }
                }
            }
        });
    }

    //初始化运费
    private void initCarriage(String addressId) {
        // With no address no request is sent: the footer shows the goods price and ¥0.00, the
        // total equals allPrice, and the adapter is given mode "2" with no fees. This branch
        // expects allPrice to start with ¥, because initBottomAllPrice strips "合计:¥" before
        // parsing the number.
        if (TextUtils.isEmpty(addressId)) {
            tvFinalShopPrice.setText(allPrice);
            tvFinalCarriage.setText("¥0.00");
            initBottomAllPrice("合计:" + allPrice);
            sureOrderAdapter.addCarriage("2", null);
        } else {
            // The request body carries addressId plus a JSON array with one entry per cart item
            // across all groups. For example, items (a, qty 2) and (b, qty 1) in different groups
            // give two entries.
            Map<String, Object> map = new HashMap<>();
            map.put("addressId", addressId);

            List<SubmitCarriageEntity> submitCarriageEntityList = new ArrayList<>();
            for (int i = 0; i < shopList.size(); i++) {
                for (int j = 0; j < shopList.get(i).getCartItems().size(); j++) {
                    submitCarriageEntityList.add(
                        new SubmitCarriageEntity(shopList.get(i).getCartItems().get(j).getItemId(), shopList.get(i).getCartItems().get(j).getQuantity()));
                }
            }
            map.put("itemIdAndQuantityList", new Gson().toJson(submitCarriageEntityList));
            showLogDebug("ElvoTra", "initCarriage: " + new Gson().toJson(map));
            RetrofitRequest retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(NewSureOrderActivity.this).getCarriage(map));

            retrofitRequest.handRequest(new MsgCallBack() {
                @Override public void onResult(HttpMessage httpMessage) {
                    if (httpMessage.isSuccess()) {
                        CarriageEntity carriageEntity = (CarriageEntity) httpMessage.obj;
                        showLogDebug("ElvoTra", "onResult: " + new Gson().toJson(carriageEntity));
                        // The mode is read when the response arrives: delivery passes "0" with the
                        // per-seller fee list, and pickup passes "1" without it.
                        if (isExpress) {
                            sureOrderAdapter.addCarriage("0", carriageEntity.getSellerLogisticsFeeList());
                        } else {
                            sureOrderAdapter.addCarriage("1", null);
                        }

                        // Locale.US fixes the decimal separator to '.', which initBottomAllPrice
                        // searches for when styling.
                        DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));

                        carriage = 0;
                        for (int i = 0; i < carriageEntity.getSellerLogisticsFeeList().size(); i++) {
                            // This adds onto the field rather than a local, so it is set to 0
                            // just above. Otherwise the fees from an earlier response
                            // would be counted twice. The fee list is summed in both delivery
                            // modes.
                            carriage = carriage + Float.parseFloat(carriageEntity.getSellerLogisticsFeeList().get(i).getFee());
                        }

                        tvFinalShopPrice.setText(allPrice);
                        tvFinalCarriage.setText("¥" + df.format(carriage));
                        // Example: allPrice "¥100" and fees "8" and "4.5" give carriage 12.5,
                        // footer "¥12.50" and total "合计:¥112.50". The ¥ is stripped before
                        // parsing, so here allPrice works with or without it.
                        String allPriceString = "合计:" + "¥" + df.format(Float.parseFloat(allPrice.replace("¥", "")) + carriage);
                        initBottomAllPrice(allPriceString);
                    }
                }
            });
        }
    }

    /**
     * Reformats the amount to two decimals and styles it: the label "合计:" at 14sp dark grey, then
     * "¥" at 13sp red, the integer part at 18sp red and the decimals at 13sp red. The content must
     * be "合计:¥" followed by a number, or parseFloat throws.
     */
    private void initBottomAllPrice(String content) {
        DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String format = "合计:¥" + df.format(Float.parseFloat(content.replace("合计:¥", "")));
        SpannableString styledText = new SpannableString(format);
        styledText.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 14)), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        styledText.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 13)), 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The pattern always yields at least one digit before the point and two after, so the
        // point is always found. For "合计:¥12.50", pointIndex is 6; the 18sp span covers indices 4
        // to 6 ("12.") and the 13sp span covers 6 to 8 (".50"), so the point lies in both.
        int pointIndex = format.indexOf(".");
        styledText.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 18)), 4,
            pointIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), 4, pointIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        styledText.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 13)), pointIndex, format.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), pointIndex, format.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvOrderAllMsg.setText(styledText);
    }

    @Override protected void init() {
        //判断是否有商品不存在
        for (int i = shopList.size() - 1; i >= 0; i--) {
            if (shopList.get(i).getCartItems().size() == 0) {
                shopList.remove(i);
            }
        }

        // The delivery/pickup toggle is offered only with at most one seller group. With more
        // groups, isExpress stays true.
        if (shopList.size() > 1) {
            llChangeExpress.setVisibility(View.GONE);
            rlAdressParent.setBackground(getResources().getDrawable(R.drawable.style_white_8radius));
        }

        initHead();

        // Counts units, not lines: item quantities 2 and 3 give "共5件,".
        int goodsCount = 0;
        for (int i = 0; i < shopList.size(); i++) {
            for (int j = 0; j < shopList.get(i).getCartItems().size(); j++) {
                goodsCount = goodsCount + shopList.get(i).getCartItems().get(j).getQuantity();
            }
        }

        tvOrderAllNum.setText("共" + goodsCount + "件,");
        sureOrderAdapter.addAll(shopList);
        // Each group is expanded after addAll so its items show, since the group click listener
        // blocks manual expansion.
        for (int i = 0; i < sureOrderAdapter.getGroupCount(); i++) {
            if (elvSubmitOrder != null) {
                elvSubmitOrder.expandGroup(i);
            }
        }
    }

    @Override public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_appbar_back) {
            finish();
        } else if (viewId == R.id.btn_commit_order) {
            submitOrder();
        } else if (viewId == R.id.tv_no_address) {
            // Only in delivery mode; in pickup mode the same view shows the pickup text and a tap
            // does nothing.
            if (isExpress) {
                Intent intent = new Intent(NewSureOrderActivity.this, AddNewAddressActivity.class);
                intent.putExtra("type", "add");
                startActivity(intent);
            }
        } else if (viewId == R.id.rl_address_detail) {
            //去选择收货地址
            startActivity(new Intent(NewSureOrderActivity.this, AddressManagerActivity.class));
        } else if (viewId == R.id.tv_express) {
            // The selected tab gets a 40dp height and the unselected one 35dp, each with its own
            // background drawable. The pickup branch below mirrors this.
            isExpress = true;
            tvExpress.setBackground(getResources().getDrawable(R.drawable.style_white_8radius_top_left));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvExpress.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(this, 40);
            tvExpress.setLayoutParams(layoutParams);
            tvNoutoasiakas.setBackground(getResources().getDrawable(R.drawable.style_50white_8radius_top_right));
            RelativeLayout.LayoutParams pickupLayoutParams = (RelativeLayout.LayoutParams) tvNoutoasiakas.getLayoutParams();
            pickupLayoutParams.height = DensityUtil.dip2px(this, 35);
            tvNoutoasiakas.setLayoutParams(pickupLayoutParams);
            reChangeAddress();
        } else if (viewId == R.id.tv_noutoasiakas) {
            isExpress = false;
            tvExpress.setBackground(getResources().getDrawable(R.drawable.style_50white_8radius_top_left));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvExpress.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(this, 35);
            tvExpress.setLayoutParams(layoutParams);
            tvNoutoasiakas.setBackground(getResources().getDrawable(R.drawable.style_white_8radius_top_right));
            RelativeLayout.LayoutParams pickupLayoutParams = (RelativeLayout.LayoutParams) tvNoutoasiakas.getLayoutParams();
            pickupLayoutParams.height = DensityUtil.dip2px(this, 40);
            tvNoutoasiakas.setLayoutParams(pickupLayoutParams);
            getInStorePickUpAddress();
        }
    }

    /***
     * 重新切换地址
     */
    private void reChangeAddress() {
        if (addressInfo == null) {
            initHead();
        } else if (addressInfo.getAddresses().size() >= 1) {
            tvNoAddress.setVisibility(View.GONE);
            rlAddressDetail.setVisibility(View.VISIBLE);
            tvAddressName.setText(addressInfo.getAddresses().get(0).getConsigneeName());
            tvAddressPhone.setText("手机:" + addressInfo.getAddresses().get(0).getMobile());
            String addressDetail = addressInfo.getAddresses().get(0).getProvince()
                + "-"
                + addressInfo.getAddresses().get(0).getCity()
                + "-"
                + addressInfo.getAddresses().get(0).getArea()
                + " "
                + addressInfo.getAddresses().get(0).getConsigneeAddress();
            tvAddressDetail.setText(addressDetail);
            addressId = "" + addressInfo.getAddresses().get(0).getId();
            carriage = 0;
            initCarriage(addressId);
        } else {
            addressId = "";
            tvNoAddress.setVisibility(View.VISIBLE);
            tvNoAddress.setText("添加您的收货地址");
            rlAddressDetail.setVisibility(View.GONE);
            initCarriage(addressId);
        }
    }

    /***
     * 获取供应商上门自提点信息
     */
    private void getInStorePickUpAddress() {
        // On the first pickup selection a loading dialog is shown and the point is fetched; the
        // dialog is hidden on any result. Later selections reuse the cache at once. Both paths put
        // the pickup id into addressId, so fees and submission use it.
        if (noutoasiakasAddressEntity == null) {
            showPreDialog("数据加载中...");
            RetrofitRequest retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getInStorePickUpAddress());
            retrofitRequest.handRequest(new MsgCallBack() {
                @Override public void onResult(HttpMessage httpMessage) {
                    hidePreDialog();
                    if (httpMessage.isSuccess()) {
                        noutoasiakasAddressEntity = (NoutoasiakasAddressEntity) httpMessage.obj;
                        addressId = "" + noutoasiakasAddressEntity.getAddress().getId();
                        carriage = 0;
                        rlAddressDetail.setVisibility(View.GONE);
                        tvNoAddress.setVisibility(View.VISIBLE);
                        tvNoAddress.setText("您已选择上门自提");
                        initCarriage(addressId);
                    }
                }
            });
        } else {
            addressId = "" + noutoasiakasAddressEntity.getAddress().getId();
            carriage = 0;
            initCarriage(addressId);
            rlAddressDetail.setVisibility(View.GONE);
            tvNoAddress.setVisibility(View.VISIBLE);
            tvNoAddress.setText("您已选择上门自提");
        }
    }

    private void submitOrder() {
        // Disabled to block double submits until a response arrives. It is re-enabled in every
        // callback and on the early return below.
        btnCommitOrder.setClickable(false);
        if (TextUtils.isEmpty(addressId)) {
            btnCommitOrder.setClickable(true);
            showTips("请选择收货地址");
        } else {
            if (type.equals("cart")) {
                //有多个数量商品，从购物车进入,
                List<SubmitOrderEntity> submitOrderEntityList = new ArrayList<>();
                // Pairs memo i with the seller id of group i, relying on the adapter's memo list
                // being index-aligned with its groups.
                for (int i = 0; i < sureOrderAdapter.getMemoList().size(); i++) {
                    submitOrderEntityList.add(
                        new SubmitOrderEntity(sureOrderAdapter.getDatas().get(i).getSellerId(), sureOrderAdapter.getMemoList().get(i)));
                }

                Map<String, Object> map = new HashMap<>();
                map.put("checkoutCartItemIdString", sureOrderAdapter.getShoppingId());
                map.put("memo", new Gson().toJson(submitOrderEntityList));
                map.put("addressId", addressId);

                showLogDebug("ElvoTra", "购物车开始结算：" + new Gson().toJson(map));

                RetrofitRequest retrofitRequest = new RetrofitRequest<>(
                    ApiRequest.getApiElvoTra(NewSureOrderActivity.this)
                        .submitOrderFromCart(map));

                retrofitRequest.handRequest(new MsgCallBack() {
                    @Override public void onResult(HttpMessage httpMessage) {
                        btnCommitOrder.setClickable(true);
                        if (httpMessage.isSuccess()) {
                            PayEntity orderEntity = (PayEntity) httpMessage.obj;
                            Log.i("ElvoTra", "PayEntity: " + orderEntity.getUserOrderId());
                            //提交成功后跳转至支付方式
                            payHelper.setUserOrderId(orderEntity.getUserOrderId());
                            // Opens the payment popup anchored to the root layout; its outcome
                            // arrives through onPayResult.
                            payHelper.initPopwindow(rlSureOrderNew);
                        } else if (!TextUtils.isEmpty(httpMessage.message)) {
                            showTips(httpMessage.message);
                        }
                    }
                });
            } else {
                //单个商品数量,从商品详情进入
                Map<String, Object> map = new HashMap<>();
                // The single-item path reads only index 0 from the adapter: quantity, memo, and
                // the item id passed to submitOrder.
                map.put("quantity", sureOrderAdapter.getQuantity(0));
                map.put("memo", sureOrderAdapter.getMemoList().get(0));
                map.put("addressId", addressId);

                RetrofitRequest retrofitRequest = new RetrofitRequest<>(
                    ApiRequest.getApiElvoTra(NewSureOrderActivity.this)
                        .submitOrder(sureOrderAdapter.getItemId(0), map));
                retrofitRequest.handRequest(new MsgCallBack() {
                    @Override public void onResult(HttpMessage httpMessage) {
                        btnCommitOrder.setClickable(true);
                        Log.i("ElvoTra", "onResult: "
                            + new Gson().toJson(httpMessage)
                            + "------"
                            + sureOrderAdapter.getItemId(0)
                            + "-------"
                            + map.toString());

                        if (httpMessage.isSuccess()) {
                            PayEntity orderEntity = (PayEntity) httpMessage.obj;
                            Log.i("ElvoTra", "PayEntity: " + orderEntity.getUserOrderId());
                            //提交成功后跳转至支付方式
                            payHelper.setUserOrderId(orderEntity.getUserOrderId());
                            payHelper.initPopwindow(rlSureOrderNew);
                        } else if (!TextUtils.isEmpty(httpMessage.message)) {
                            showTips(httpMessage.message);
                        }
                    }
                });
            }
        }
    }

    @Override public void onBackPressed() {
        // While the payment popup is showing, back presses are swallowed so the popup stays open.
        if (payHelper.isPopShow()) {
            // 支付弹窗显示时不响应返回键
        } else {
            super.onBackPressed();
        }
    }

    //支付宝支付结果回调
    @Subscribe(threadMode = ThreadMode.MAIN) public void onPayResult(AlipayResultEntity aliPayResult) {
        // Only result status "0" counts as success. Both branches finish this screen after opening
        // the order list, so back does not return to the confirmation.
        if (aliPayResult.getResultStatus().equals("0")) {
            //支付成功后跳转至待发货
            Intent intent = new Intent(NewSureOrderActivity.this, MyOrderActivity.class);
            intent.putExtra("type", "ORDERSHIPMENTS");
            startActivity(intent);
            finish();
        } else {
            //表示支付失败
            //支付失败后跳转至代付款
            Intent intent = new Intent(NewSureOrderActivity.this, MyOrderActivity.class);
            intent.putExtra("type", "ORDERPAYMENT");
            startActivity(intent);
            finish();
        }
    }

    @Override protected void onDestroy() {
        // Releases PayHelper, matching the payHelper.onCreate call in onCreate.
        payHelper.onDestroy();
        super.onDestroy();
    }
}
