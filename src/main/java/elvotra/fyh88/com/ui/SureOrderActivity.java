/*
 * Shows an order for confirmation before payment. The item list, total price and order type come
 * from Intent extras. Cart items are shown grouped in an expandable list, under a header with the
 * delivery address. After the address arrives, a shipping fee request runs and its sum is added to
 * the shown total. The user can switch to in-store pickup instead of a delivery address.
 * Submitting calls one of three order endpoints, picked by type, and gives the returned order id
 * to PayHelper for payment. A payment-result event then opens the order list and closes this
 * screen.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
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
import elvotra.fyh88.com.entity.ProofingOrderEntity;
import elvotra.fyh88.com.entity.SubmitCarriageEntity;
import elvotra.fyh88.com.entity.SubmitOrderEntity;
import elvotra.fyh88.com.entity.UserCartEntity;
import elvotra.fyh88.com.utils.PayHelper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */
public class SureOrderActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.elv_submit_order)
    ExpandableListView elvSubmitOrder;
    @BindView(R.id.tv_submit_price)
    TextView tvSubmitPrice;
    @BindView(R.id.btn_submit_order)
    Button btnSubmitOrder;
    @BindView(R.id.rl_sure_order)
    RelativeLayout rlSureOrder;
    @BindView(R.id.tv_submit_carriage)
    TextView tvSubmitCarriage;
    /**
     * Groups parsed from the "shopList" extra. Groups with no cart items are removed in init().
     * The same list feeds the adapter, the shipping fee request and the single-shop check for
     * pickup.
     */
    private List<UserCartEntity.CartItemsDataBean> shopList;
    private RelativeLayout rlItemOrderNoaddress, rlItemOrderAddress;
    private TextView tvItemOrderName, tvItemOrderPhone, tvItemOrderAddress, tvNoutoasiakas;
    /**
     * addressId is empty until an address is loaded, and submitOrder() refuses to run while it is
     * empty. allPrice is the display string from the extra; any "¥" is stripped before it is
     * parsed for the total.
     */
    private String addressId = "", allPrice, type = "", processingMethodId, memo;
    private View headView;
    private Gson gson;
    private SureOrderAdapter sureOrderAdapter;
    /**
     * Sum of the fees in the latest shipping response. It is added to allPrice only for display
     * and is not sent with the order.
     */
    private float carriage = 0;
    private PayHelper payHelper;
    /**
     * Set once a pickup address has loaded. It stops initHead() results from replacing that
     * address and blocks the address picker.
     */
    private boolean noutoasiakasTag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sure_order);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        String shopListStr = intent.getStringExtra("shopList");
        Log.i("ElvoTra", "onCreate: " + shopListStr);
        allPrice = intent.getStringExtra("allPrice");
        // The memo and processing method extras are read only for proofing orders; for any other
        // type they stay null.
        if (type.equals("proofing")) {
            memo = intent.getStringExtra("memo");
            processingMethodId = intent.getStringExtra("processingMethodId");
        }
        gson = new Gson();
        // The TypeToken keeps the generic element type, so Gson builds CartItemsDataBean objects
        // rather than plain maps.
        shopList = gson.fromJson(shopListStr, new TypeToken<List<UserCartEntity.CartItemsDataBean>>() {
        }.getType());
        // payHelper.onCreate() here is paired with payHelper.onDestroy() in onDestroy().
        payHelper = new PayHelper(this, 1);
        payHelper.onCreate();
        // The order matters: initEvents() creates the adapter and header views, and init() then
        // fills the adapter and starts the address request that writes into those views.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("确认订单");
        // The bare item total is shown until the shipping response replaces it with item total
        // plus carriage.
        tvSubmitPrice.setText(allPrice);
    }

    @Override
    protected void onRestart() {
        // Coming back from the address screens re-reads the address list. That replaces addressId
        // with the first saved address, resets carriage and recomputes it, unless in-store pickup
        // is chosen. noutoasiakasTag is left as it was.
        initHead();
        super.onRestart();
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnSubmitOrder.setOnClickListener(this);
        sureOrderAdapter = new SureOrderAdapter(this);
        elvSubmitOrder.setAdapter(sureOrderAdapter);
        elvSubmitOrder.setGroupIndicator(null);
        // Returning true consumes group clicks, so the groups expanded in init() cannot be
        // collapsed.
        elvSubmitOrder.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        // The header carries the address block and the pickup link, and it scrolls with the item
        // list.
        headView = LayoutInflater.from(this).inflate(R.layout.item_order_head, null);
        rlItemOrderNoaddress = (RelativeLayout) headView.findViewById(R.id.rl_item_order_noaddress);
        rlItemOrderAddress = (RelativeLayout) headView.findViewById(R.id.rl_item_order_address);
        tvItemOrderName = (TextView) headView.findViewById(R.id.tv_item_order_name);
        tvItemOrderPhone = (TextView) headView.findViewById(R.id.tv_item_order_phone);
        tvItemOrderAddress = (TextView) headView.findViewById(R.id.tv_item_order_address);
        tvNoutoasiakas = (TextView) headView.findViewById(R.id.tv_noutoasiakas);
        elvSubmitOrder.addHeaderView(headView);
        rlItemOrderNoaddress.setOnClickListener(this);
        rlItemOrderAddress.setOnClickListener(this);
        // The pickup link starts visible and is hidden once a pickup address has loaded.
        tvNoutoasiakas.setVisibility(View.VISIBLE);
        tvNoutoasiakas.setOnClickListener(this);
        sureOrderAdapter.setOnItemClickListener(new SureOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition, View v) {
                Log.i("ElvoTra", "onItemClick: " + childPosition);
            }
        });
    }

    @Override
    protected void init() {
        initHead();
        // Walking backwards keeps unvisited indexes valid after a removal. For example, with item
        // counts [2, 0, 0], i=2 and then i=1 are removed, leaving one group; a forward walk would
        // skip the second empty group.
        for (int i = shopList.size() - 1; i >= 0; i--) {
            if (shopList.get(i).getCartItems().size() == 0)
                shopList.remove(i);
        }
        // The memo is handed over before addAll() so the adapter has it when the groups are added.
        if (type.equals("proofing"))
            sureOrderAdapter.setMemo(memo);
        sureOrderAdapter.addAll(shopList);
        // getGroupCount() is read after addAll(), so every remaining group is expanded.
        for (int i = 0; i < sureOrderAdapter.getGroupCount(); i++) {
            if (elvSubmitOrder != null) {
                elvSubmitOrder.expandGroup(i);
            }
        }
    }

    /**
     * Fetches the user's saved addresses. It runs from init() and again from onRestart(), so any
     * change made on the address screens shows up here.
     */
    private void initHead() {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getUserAddress())
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage httpMessage) {
                        // Failed responses are ignored. Once pickup is chosen, later results are
                        // ignored too, so the store address stays in place.
                        if (httpMessage.isSuccess() && !noutoasiakasTag) {
                            AllAddressEntity allAddress = (AllAddressEntity) httpMessage.obj;

                            // Only the first address returned is used. carriage is zeroed before
                            // initCarriage() recomputes it.
                            if (allAddress.getAddresses().size() >= 1) {
                                rlItemOrderNoaddress.setVisibility(View.GONE);
                                rlItemOrderAddress.setVisibility(View.VISIBLE);
                                tvItemOrderName.setText(allAddress.getAddresses().get(0).getConsigneeName());
                                tvItemOrderPhone.setText("手机:" + allAddress.getAddresses().get(0).getMobile());
                                // Builds the display as "province-city-area street", with the
                                // street address after a space.
                                String address = allAddress.getAddresses().get(0).getProvince() + "-" +
                                        allAddress.getAddresses().get(0).getCity() + "-" +
                                        allAddress.getAddresses().get(0).getArea() + " " +
                                        allAddress.getAddresses().get(0).getConsigneeAddress();
                                tvItemOrderAddress.setText(address);
                                addressId = allAddress.getAddresses().get(0).getId() + "";
                                carriage = 0;
                                initCarriage(addressId);
                            } else {
                                // With no address, addressId is cleared, so submitOrder() stops
                                // with the "choose an address" tip.
                                addressId = "";
                                rlItemOrderNoaddress.setVisibility(View.VISIBLE);
                                rlItemOrderAddress.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Sends one itemId/quantity pair for every cart item across all shops. The list goes as a JSON
     * string inside the form map. carriage is reset when the response arrives, and each fee in
     * the response is added to it.
     */
    private void initCarriage(String addid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("addressId", addid);
        List<SubmitCarriageEntity> carriageList = new ArrayList<>();
        // One entry is added per cart item across every shop. For example, two shops holding 2 and
        // 1 items give three itemId/quantity pairs.
        for (int i = 0; i < shopList.size(); i++) {
            for (int j = 0; j < shopList.get(i).getCartItems().size(); j++)
                carriageList.add(new SubmitCarriageEntity(shopList.get(i).getCartItems().get(j).getItemId(), shopList.get(i).getCartItems().get(j).getQuantity()));
        }
        map.put("itemIdAndQuantityList", new Gson().toJson(carriageList));
        Log.i("ElvoTra", "initCarriage: " + new Gson().toJson(map));
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getCarriage(map))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage httpMessage) {
                        if (httpMessage.isSuccess()) {
                            CarriageEntity carriageEntity = (CarriageEntity) httpMessage.obj;
                            Log.i("ElvoTra", "onResult: " + new Gson().toJson(carriageEntity));
                            // The formatter uses the default locale and allows up to two fraction
                            // digits, so 12.5 shows as "12.5" and 3.456 as "3.46".
                            final NumberFormat nf = NumberFormat.getInstance();
                            nf.setMaximumFractionDigits(2);
                            carriage = 0;
                            for (int i = 0; i < carriageEntity.getSellerLogisticsFeeList().size(); i++)
                                carriage = carriage + Float.parseFloat(carriageEntity.getSellerLogisticsFeeList().get(i).getFee());

                            // Worked example: allPrice "¥100.5" with fees "5" and "7" gives
                            // carriage 12.0, a total of "¥112.5" and a note of "(含运费¥12)".
                            tvSubmitPrice.setText("¥" + nf.format(Float.parseFloat(allPrice.replace("¥", "")) + carriage));
                            tvSubmitCarriage.setText("(含运费¥" + nf.format(carriage) + ")");
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Clicks are routed by view id; ids that are not listed do nothing.
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.rl_item_order_noaddress:
                // Opens the add-address screen in "add" mode. On return, onRestart() re-reads the
                // address list and picks up the new address.
                Intent intent = new Intent(this, AddNewAddressActivity.class);
                intent.putExtra("type", "add");
                startActivity(intent);
                break;
            case R.id.rl_item_order_address:
                // Once pickup is chosen, the delivery address cannot be changed from this screen.
                if (noutoasiakasTag) {
                    showTips("您已选择上门自提，无法修改地址");
                    return;
                }
                startActivity(new Intent(this, AddressManagerActivity.class));
                break;
            case R.id.btn_submit_order:
                submitOrder();
                break;
            case R.id.tv_noutoasiakas:
                getInStorePickUpAddress();
                break;
        }
    }

    private void getInStorePickUpAddress() {
        // Pickup is offered only when one shop group is left after the empty groups were removed
        // in init().
        if (shopList.size() > 1){
            showTips("多个店铺，不支持上门自提!");
            return;
        }
        showLogDebug("ElvoTra", "shopList:" + shopList.size());
        // The progress dialog is hidden on every response, successful or not.
        showPreDialog("数据加载中...");
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).
                getInStorePickUpAddress())
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {
                        hidePreDialog();
                        if (message.isSuccess()) {
                            NoutoasiakasAddressEntity data = (NoutoasiakasAddressEntity) message.obj;
                            rlItemOrderNoaddress.setVisibility(View.GONE);
                            rlItemOrderAddress.setVisibility(View.VISIBLE);
                            // For pickup, the name and phone are blanked and only the store's
                            // street address is shown.
                            tvItemOrderName.setText("");
                            tvItemOrderPhone.setText("");
                            tvItemOrderAddress.setText(data.getAddress().getConsigneeAddress());
                            addressId = data.getAddress().getId() + "";
                            carriage = 0;
                            // The shipping fee is recomputed for the store's address id, and the
                            // total is redrawn when that response arrives.
                            initCarriage(addressId);
                            tvNoutoasiakas.setVisibility(View.GONE);
                            // The flag is set only after a successful response, so a failed
                            // request leaves delivery mode as it was.
                            noutoasiakasTag = true;
                        }
                    }
                });
    }

    private void submitOrder() {
        // Tapping is disabled until a response arrives, which blocks duplicate orders. It is
        // turned back on when no address is set, or in each request callback.
        btnSubmitOrder.setClickable(false);
        if (TextUtils.isEmpty(addressId)) {
            btnSubmitOrder.setClickable(true);
            showTips("请选择收货地址");
            return;
        }
        // Cart orders pair memo i with the seller id of adapter group i, so the memo list and the
        // groups are expected to share the same order.
        if (type.equals("cart")) {
            List<SubmitOrderEntity> memoList = new ArrayList<>();
            for (int i = 0; i < sureOrderAdapter.getMemoList().size(); i++)
                memoList.add(new SubmitOrderEntity(sureOrderAdapter.getDatas().get(i).getSellerId(), sureOrderAdapter.getMemoList().get(i)));
            HashMap<String, String> map = new HashMap<>();
            // The adapter's shopping id string is sent as-is under checkoutCartItemIdString.
            map.put("checkoutCartItemIdString", sureOrderAdapter.getShoppingId());
            map.put("memo", new Gson().toJson(memoList));
            map.put("addressId", addressId);
            new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).submitOrderFromCart(map))
                    .handRequest(new MsgCallBack() {
                        @Override
                        public void onResult(HttpMessage message) {
                            // On success, the returned order id goes to PayHelper and its payment
                            // popup is anchored on the root layout. On failure, the server message
                            // is shown if there is one.
                            btnSubmitOrder.setClickable(true);
                            if (message.isSuccess()) {
                                PayEntity obj = (PayEntity) message.obj;
                                Log.i("ElvoTra", "PayEntity: " + obj.getUserOrderId());
                                payHelper.setUserOrderId(obj.getUserOrderId());
                                payHelper.initPopwindow(rlSureOrder);
                            } else {
                                if (!TextUtils.isEmpty(message.message))
                                    showTips(message.message);
                            }
                        }
                    });
        } else if (type.equals("proofing")) {
            HashMap<String, String> map = new HashMap<>();
            List<ProofingOrderEntity> orderEntityList = new ArrayList<>();
            // Proofing orders send one entry per child of group 0. Only the first child carries
            // processingMethodId, and the rest send 0; three items give ids [pm, 0, 0].
            for (int i = 0; i < sureOrderAdapter.getChildrenCount(0); i++) {
                ProofingOrderEntity entity = new ProofingOrderEntity();
                // The adapter returns ids and quantities as strings; Integer.parseInt throws
                // NumberFormatException on any non-integer value.
                entity.setItemId(Integer.parseInt(sureOrderAdapter.getItemId(i)));
                entity.setQuantity(Integer.parseInt(sureOrderAdapter.getQuantity(i)));
                if (i == 0) {
                    entity.setProcessingMethodId(Integer.parseInt(processingMethodId));
                } else {
                    entity.setProcessingMethodId(0);
                }
                orderEntityList.add(entity);
            }
            map.put("itemIdAndQuantityList", new Gson().toJson(orderEntityList));
            // Only the first group's memo is sent with a proofing order.
            map.put("memo", sureOrderAdapter.getMemoList().get(0));
            map.put("addressId", addressId);
            showLogDebug("ElvoTra", "map:" + new Gson().toJson(map));
            new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).creatOrderForItems(map))
                    .handRequest(new MsgCallBack() {
                        @Override
                        public void onResult(HttpMessage message) {
                            btnSubmitOrder.setClickable(true);
                            if (message.isSuccess()) {
                                PayEntity obj = (PayEntity) message.obj;
                                Log.i("ElvoTra", "PayEntity: " + obj.getUserOrderId());
                                payHelper.setUserOrderId(obj.getUserOrderId());
                                payHelper.initPopwindow(rlSureOrder);
                            } else {
                                if (!TextUtils.isEmpty(message.message))
                                    showTips(message.message);
                            }
                        }
                    });
        } else {
            // Any other type is a single-item order. The item id of entry 0 is passed to the
            // endpoint, and its quantity and memo go in the form map.
            final HashMap<String, String> map = new HashMap<>();
            map.put("quantity", sureOrderAdapter.getQuantity(0));
            map.put("memo", sureOrderAdapter.getMemoList().get(0));
            map.put("addressId", addressId);
            new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).submitOrder(sureOrderAdapter.getItemId(0), map))
                    .handRequest(new MsgCallBack() {
                        @Override
                        public void onResult(HttpMessage message) {
                            btnSubmitOrder.setClickable(true);
                            Log.i("ElvoTra", "onResult: " + new Gson().toJson(message) + "------" + sureOrderAdapter.getItemId(0) + "-------" + map.toString());
                            if (message.isSuccess()) {
                                PayEntity obj = (PayEntity) message.obj;
                                Log.i("ElvoTra", "PayEntity: " + obj.getUserOrderId());
                                payHelper.setUserOrderId(obj.getUserOrderId());
                                payHelper.initPopwindow(rlSureOrder);
                            } else {
                                if (!TextUtils.isEmpty(message.message))
                                    showTips(message.message);
                            }
                        }
                    });
        }
    }
    @Override
    public void onBackPressed() {
        // While the payment popup is showing, Back is ignored, so the screen cannot be left in the
        // middle of payment.
        if (payHelper.isPopShow()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 支付结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(AlipayResultEntity entity) {
        // The status string "0" opens the order list filtered to paid orders, and any other status
        // opens the pending-payment list. Both paths close this screen.
        if (entity.getResultStatus().equals("0")) {
            Intent intent = new Intent(this, MyOrderActivity.class);
            intent.putExtra("type", "ORDERSHIPMENTS");//已支付
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, MyOrderActivity.class);
            intent.putExtra("type", "ORDERPAYMENT");//待支付
            startActivity(intent);
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        // PayHelper is released before the activity finishes its own teardown.
        payHelper.onDestroy();
        super.onDestroy();
    }
}
