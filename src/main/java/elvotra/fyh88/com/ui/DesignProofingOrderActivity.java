/*
 * Shows a confirmation screen for a proofing order made of a pattern item, a base item and a
 * dyeing process, then places the order and hands it to a payment helper. Item data arrives as
 * string extras and the goods total is computed once in initViews. In express mode initHead loads
 * the user's addresses, takes the first one and has initCarriage fetch seller fees, which
 * initCarriagePrice sums into the total. In pickup mode getInStorePickUpAddress swaps in the
 * store's address id with zero carriage. commitOrder sends both items with the current addressId,
 * and the payment result arriving on EventBus opens the order list.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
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
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.PayHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One onClick handles views of the activity layout and of the delivery popup alike, told apart
 * only by view id.
 */
public class DesignProofingOrderActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.btn_commit_order)
    Button btnCommitOrder;
    /**
     * Empty means no delivery target is chosen; commitOrder refuses to submit in that state. It
     * holds either the user's first address id or the pickup store's address id.
     */
    private String addressId = "";
    private String flowerUrl;
    private String flowerTitle;
    private String flowerMsg;
    private String flowerId;
    private String flowerAccountId;
    private String bottomUrl;
    private String bottomTitle;
    private String bottomPrice;
    private String bottomId;
    private String bottomNum;
    private String bottomAccountId;
    private String dyeingName;
    private String dyeingPrice;
    private String dyeingId;
    /**
     * Goods subtotal without carriage, fixed at creation: (base price + dyeing price) × quantity.
     */
    private double allPrice;
    private String unit;
    /**
     * Sum of the seller fees from the last carriage response; every path that changes delivery
     * mode or address resets it to 0 first.
     */
    private float carriage = 0;
    @BindView(R.id.sdv_flower_logo)
    SimpleDraweeView sdvFlowerLogo;
    @BindView(R.id.tv_flower_name)
    TextView tvFlowerName;
    @BindView(R.id.tv_flower_state)
    TextView tvFlowerState;
    @BindView(R.id.tv_order_shop_name)
    TextView tvOrderShopName;
    @BindView(R.id.sdv_bottom_logo)
    SimpleDraweeView sdvBottomLogo;
    @BindView(R.id.tv_bottom_name)
    TextView tvBottomName;
    @BindView(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    @BindView(R.id.tv_bottom_num)
    TextView tvBottomNum;
    @BindView(R.id.tv_dyeing_name)
    TextView tvDyeingName;
    @BindView(R.id.tv_dyeing_price)
    TextView tvDyeingPrice;
    @BindView(R.id.tv_dyeing_num)
    TextView tvDyeingNum;
    @BindView(R.id.tv_final_shop_price)
    TextView tvFinalShopPrice;
    @BindView(R.id.tv_final_carriage)
    TextView tvFinalCarriage;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_order_all_msg)
    TextView tvOrderAllMsg;
    private PopupWindow popupWindow;
    private String sellerInfo;
    /*物流*/
    @BindView(R.id.tv_noutoasiakas)
    TextView tvNoutoasiakas;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.rl_address_detail)
    RelativeLayout rlAddressDetail;
    @BindView(R.id.tv_mode_of_distribution)
    TextView tvModeOfDistribution;
    @BindView(R.id.rl_mode_of_distribution)
    RelativeLayout rlModeOfDistribution;
    /**
     * Stays null until the first successful address request; showCarriagePop, reChangeAddress and
     * the popup buttons read it.
     */
    private AllAddressEntity addressInfo = null;
    /**
     * Carriage response holding seller fees and freight templates; null until initCarriage
     * succeeds.
     */
    private CarriageEntity info;
    private Button btnDistributionFirst,btnDistributionSecond;
    private TextView tvDistributionTag, tvDistributionMsg;
    private PayHelper payHelper;
    private RelativeLayout rlyt;
    /**
     * True for express delivery, false for in-store pickup. Async callbacks check it so that a
     * late address or carriage response does not overwrite the pickup display.
     */
    private boolean isExpress = true;
    /**
     * Cached pickup address, so the pickup request runs at most once per successful response.
     */
    private NoutoasiakasAddressEntity noutoasiakasAddressEntity=null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView and before initViews, because every
        // @BindView field is null until then.
        setContentView(R.layout.activity_design_proofing_order);
        ButterKnife.bind(this);
        initTheme(R.color.no_color);
        Intent intent = getIntent();
        // All order data comes in as strings. initViews, initCarriage and commitOrder parse
        // bottomPrice and dyeingPrice as doubles and the ids and bottomNum as ints, so a missing
        // or non-numeric extra makes those parse calls throw.
        flowerUrl = intent.getStringExtra("flowerUrl");
        flowerTitle = intent.getStringExtra("flowerTitle");
        flowerMsg = intent.getStringExtra("flowerMsg");
        flowerId = intent.getStringExtra("flowerId");
        flowerAccountId = intent.getStringExtra("flowerAccountId");
        bottomUrl = intent.getStringExtra("bottomUrl");
        bottomTitle = intent.getStringExtra("bottomTitle");
        bottomPrice = intent.getStringExtra("bottomPrice");
        bottomId = intent.getStringExtra("bottomId");
        bottomNum = intent.getStringExtra("bottomNum");
        bottomAccountId = intent.getStringExtra("bottomAccountId");
        dyeingName = intent.getStringExtra("dyeingName");
        dyeingPrice = intent.getStringExtra("dyeingPrice");
        dyeingId = intent.getStringExtra("dyeingId");
        unit = intent.getStringExtra("unit");
        sellerInfo = intent.getStringExtra("sellerInfo");
        showLogDebug("ElvoTra","花型店铺：" + flowerAccountId + "底部店铺：" + bottomAccountId + "工艺：" + dyeingId + "--" + sellerInfo);
        // The payment helper is created and started before init, so its popup and its onDestroy
        // call have a live instance for the whole activity lifetime.
        payHelper = new PayHelper(this,1);
        payHelper.onCreate();
        initViews();
        initEvents();
        init();
    }


    @Override
    protected void initViews() {
        tvAppbarTitle.setText("确认订单");
        tvOrderShopName.setText(sellerInfo);
        FrescoUtils.showThumb(sdvFlowerLogo, flowerUrl, 90, 90);
        tvFlowerName.setText(flowerTitle);
        tvFlowerState.setText(flowerMsg);
        FrescoUtils.showThumb(sdvBottomLogo, bottomUrl, 90, 90);
        tvBottomName.setText(bottomTitle);
        tvBottomPrice.setText("¥" + bottomPrice);
        tvBottomNum.setText("x" + bottomNum);
        tvDyeingName.setText(dyeingName);
        tvDyeingPrice.setText("¥" + dyeingPrice);
        tvDyeingNum.setText("x" + bottomNum);
        // The default-locale format is used only for the subtotal label. Example: bottomPrice
        // "12.50", dyeingPrice "3.00", bottomNum "4" gives (12.5 + 3.0) × 4 = 62.0, shown as
        // "¥62.00".
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        allPrice = (Double.parseDouble(bottomPrice) + (Double.parseDouble(dyeingPrice))) * Integer.parseInt(bottomNum);
        tvFinalShopPrice.setText("¥" + decimalFormat.format(allPrice));
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        tvNoAddress.setOnClickListener(this);//增加地址
        rlAddressDetail.setOnClickListener(this);
        btnCommitOrder.setOnClickListener(this);
        tvExpress.setOnClickListener(this);
        tvNoutoasiakas.setOnClickListener(this);
    }

    @Override
    protected void init() {
        initHead();
    }

    @Override
    protected void onRestart() {
        if (popupWindow != null) {
            popupWindow = null;
        }
        initHead();
        super.onRestart();
    }

    /**
     * Loads the user's addresses and, in express mode, shows the first one as the delivery target.
     * It then starts the carriage request, or shows a zero-carriage total when the list is empty.
     * A failed request changes nothing on screen.
     */
    private void initHead() {
        RetrofitRequest<AllAddressEntity> addressReq = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getUserAddress());
        addressReq.handRequest(new MsgCallBack<AllAddressEntity>() {
            @Override
            public void onResult(HttpMessage<AllAddressEntity> result) {
                if (result.isSuccess()) {
                    // The result is stored even when pickup is active, so a later switch back to
                    // express through reChangeAddress can reuse it without another request.
                    addressInfo = result.obj;
                    if (isExpress) {
                        if (addressInfo.getAddresses().size() >= 1) {
                            tvNoAddress.setVisibility(View.GONE);
                            rlAddressDetail.setVisibility(View.VISIBLE);
                            tvAddressName.setText(addressInfo.getAddresses().get(0).getConsigneeName());//姓名
                            tvAddressPhone.setText("手机:" + addressInfo.getAddresses().get(0).getMobile());
                            String addressMsg = addressInfo.getAddresses().get(0).getProvince() + "-" + addressInfo.getAddresses().get(0).getCity() + "-" + addressInfo.getAddresses().get(0).getArea() + " " + addressInfo.getAddresses().get(0).getConsigneeAddress();
                            tvAddressDetail.setText(addressMsg);
                            addressId = addressInfo.getAddresses().get(0).getId() + "";
                            // Carriage is cleared before the async fee request so the old sum does
                            // not linger if that request fails.
                            carriage =0;
                            initCarriage(addressId);
                        } else {
                            carriage =0;
                            addressId="";
                            tvNoAddress.setVisibility(View.VISIBLE);
                            rlAddressDetail.setVisibility(View.GONE);
                            tvModeOfDistribution.setText("快递");
                            // -1 selects the branch of initCarriagePrice that ignores fees and
                            // totals only allPrice.
                            initCarriagePrice(-1);
                        }
                    }
                }
            }
        });
    }

    /**
     * Asks the server for the carriage to the given address for both items, each at quantity
     * bottomNum. The item list is sent as a JSON string inside the form map, for example [{pattern
     * id, qty}, {base id, qty}].
     */
    private void initCarriage(String addressId) {
        //点击计算运费
        HashMap<String, String> map = new HashMap<>();
        map.put("addressId", addressId);
        ArrayList<SubmitCarriageEntity> carriageEntities = new ArrayList<SubmitCarriageEntity>();
        SubmitCarriageEntity flowerCarriage = new SubmitCarriageEntity(Integer.parseInt(flowerId), Integer.parseInt(bottomNum));
        carriageEntities.add(flowerCarriage);
        SubmitCarriageEntity bottomCarriage = new SubmitCarriageEntity(Integer.parseInt(bottomId), Integer.parseInt(bottomNum));
        carriageEntities.add(bottomCarriage);
        map.put("itemIdAndQuantityList", new Gson().toJson(carriageEntities));
        showLogDebug("ElvoTra","initCarriage: " +new Gson().toJson(map));
        RetrofitRequest<CarriageEntity> retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getCarriage(map));
        retrofitRequest.handRequest(new MsgCallBack<CarriageEntity>() {
            @Override
            public void onResult(HttpMessage<CarriageEntity> result) {
                if (result.isSuccess()) {
                    info = result.obj;
                    showLogDebug("ElvoTra","运费模版: " + new Gson().toJson(info));
                    // Fees are applied only if the user is still in express mode when the response
                    // arrives.
                    if (isExpress) {
                        initCarriagePrice(0);
                    }
                }
            }
        });
    }

    /**
     * An argument of 0 sums every seller fee from info into carriage and adds it to the total. Any
     * other value treats carriage as 0. Example: fees "5.5" and "3" give 8.5, so the mode label
     * reads "快递:¥8.5" and the total "合计:¥70.50" for a 62.0 subtotal. A zero sum is shown as
     * freight collect rather than as a price.
     */
    private void initCarriagePrice(int isPrice) {
        // Locale.US forces a dot as decimal separator, which changePrice needs to find the
        // fractional part.
        DecimalFormat decimalFormat = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
        if (isPrice == 0) {
            NumberFormat format = NumberFormat.getInstance();
            format.setMaximumFractionDigits(2);
            carriage = 0;
            // info must be non-null here; callers pass 0 only after a carriage response has
            // arrived.
            for (int k = 0; k < info.getSellerLogisticsFeeList().size(); k++) {
                carriage = carriage + Float.parseFloat(info.getSellerLogisticsFeeList().get(k).getFee());
            }
            if (carriage == 0) {
                tvModeOfDistribution.setText("快递:运费到付");
            } else {
                tvModeOfDistribution.setText("快递:¥" + carriage);
            }
            if (carriage == 0) {
                tvFinalCarriage.setText("¥0.00");
            } else {
                tvFinalCarriage.setText("¥" + carriage);
            }
            changePrice("合计:¥" + decimalFormat.format(allPrice + carriage));
        } else {
            carriage = 0;
            // In the non-fee branch the label still tells express without an address apart from
            // pickup.
            if (isExpress) {
                tvModeOfDistribution.setText("快递");
            } else {
                tvModeOfDistribution.setText("快递:上门自提");
            }
            if (carriage == 0) {
                tvFinalCarriage.setText("¥0.00");
            } else {
                tvFinalCarriage.setText("¥" + carriage);
            }
            changePrice("合计:¥" + decimalFormat.format(allPrice ));
        }
    }

    /**
     * Styles the total label by fixed offsets. It assumes a three-character prefix, then "¥" at
     * index 3, then digits containing a dot. For "合计:¥62.00" the prefix 0–3 is 14sp grey, "¥" at
     * 3–4 is 13sp red, "62." at 4–7 is 18sp red and ".00" at 6–9 is 13sp red, so the two last
     * ranges overlap on the dot.
     */
    private void changePrice(String price) {
        showLogDebug("ElvoTra","price" + price);
        SpannableString ss = new SpannableString(price);
        ss.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 14)), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ss.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 13)), 3, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), 3, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ss.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 18)), 4, price.indexOf(".") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), 4, price.indexOf(".") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ss.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 13)), price.indexOf("."), price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), price.indexOf("."), price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvOrderAllMsg.setText(ss);
    }

    /**
     * Builds the delivery-mode bottom sheet on first use and registers this activity for its
     * buttons. It needs addressInfo to be loaded, since it reads the address list before anything
     * else.
     */
    private void showCarriagePop() {
        LayoutInflater inflater = LayoutInflater.from(this);
        rlyt = (RelativeLayout) inflater.inflate(R.layout.mode_of_distribution_layout, null);
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View ivClose = rlyt.findViewById(R.id.iv_close_l);
        ivClose.setOnClickListener(this);
        btnDistributionFirst = (Button) rlyt.findViewById(R.id.btn_distribution_first);
        tvDistributionTag = (TextView) rlyt.findViewById(R.id.tv_distribution_tag);
        tvDistributionMsg = (TextView) rlyt.findViewById(R.id.tv_distribution_msg);
        btnDistributionSecond=(Button)rlyt.findViewById(R.id.btn_distribution_second);
        btnDistributionFirst.setOnClickListener(this);
        btnDistributionSecond.setOnClickListener(this);
        // Without a saved address the first button just reads express and the text asks for an
        // address. Otherwise it shows the first freight template's name and memo, or freight
        // collect when there is no carriage data or no templates.
        if (addressInfo.getAddresses() == null || addressInfo.getAddresses().size() == 0) {
            //去地址
            btnDistributionFirst.setText("快递");
            tvDistributionTag.setText("添加您的收货地址");
            tvDistributionMsg.setText("");
            btnDistributionFirst.setTextColor(Color.parseColor("#333333"));
            btnDistributionFirst.setBackground(getResources().getDrawable(R.drawable.style_carriage_6radius));
        } else {
            if (info != null && info.getFreightTemplateList().size() > 0) {
                btnDistributionFirst.setText(info.getFreightTemplateList().get(0).getFreightTemplate().getName());
                tvDistributionTag.setText(info.getFreightTemplateList().get(0).getFreightTemplate().getName());
                if (!TextUtils.isEmpty(info.getFreightTemplateList().get(0).getFreightTemplate().getMemo())) {
                    tvDistributionMsg.setText(info.getFreightTemplateList().get(0).getFreightTemplate().getMemo());
                }
            } else {
                btnDistributionFirst.setText("运费到付");
                tvDistributionTag.setText("运费到付");
                tvDistributionMsg.setText("");
            }
        }
        rlyt.findViewById(R.id.btn_sure_distribution).setOnClickListener(this);
        // Focusable plus outside-touchable with a background drawable lets a tap outside the sheet
        // or the back key dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        Drawable dw = new BitmapDrawable(null, "");
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation((View) findViewById(R.id.rl_design_proofing_order), Gravity.BOTTOM, 0, 0);
        // The whole activity window is dimmed to half alpha while the sheet is up; onDismiss
        // restores it to full.
        setWindowBackground(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1f);
                // With no addresses the popup is dropped, so the next open rebuilds it and picks
                // up an address added in the meantime. Otherwise the same instance is reused.
                if (addressInfo.getAddresses().size() == 0) {
                    popupWindow = null;
                }
            }
        });
    }

    /**
     * Changes the alpha of the activity's own window, so everything behind the popup fades, not
     * just the content view.
     */
    private void setWindowBackground(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.tv_no_address://添加您的收货地址
                // The add-address screen opens only in express mode, because in pickup mode this
                // same view shows the pickup notice.
                if (isExpress) {
                    Intent intent = new Intent(this, AddNewAddressActivity.class);
                    intent.putExtra("type", "add");
                    startActivity(intent);
                }
                break;
            case R.id.rl_address_detail://地址列表
                startActivity(new Intent(this, AddressManagerActivity.class));
                break;
            case R.id.rl_mode_of_distribution://运费模版
                // A dismissed popup is shown again as it is, keeping the button selection made
                // earlier, unless onRestart or onDismiss has nulled it.
                if (popupWindow == null) {
                    showCarriagePop();
                } else {
                    popupWindow.showAtLocation((View) findViewById(R.id.rl_design_proofing_order), Gravity.BOTTOM, 0, 0);
                    setWindowBackground(0.5f);
                }
                break;
            case R.id.btn_commit_order:
                commitOrder();
                break;
            case R.id.iv_close_l:
                closePop();
                break;
            case R.id.btn_distribution_first:
                // Express cannot be selected without an address, so the tag stays as it was and a
                // tip is shown.
                if (addressInfo.getAddresses().size() == 0) {
                    showTips("请填写收货地址");
                } else {
                    changeDistributionTag(1);
                }
                break;
            case R.id.btn_distribution_second:
                changeDistributionTag(2);
                break;
            case R.id.btn_sure_distribution:
                // The tags written by changeDistributionTag decide the mode: "select" on the first
                // button recomputes express carriage, anything else loads the pickup address. This
                // path does not change isExpress.
                if (btnDistributionFirst.getTag().equals("select")) {
                    if (addressInfo.getAddresses().size() == 0) {
                        showTips("请填写收货地址");
                        // Returning before closePop keeps the sheet open so the user sees the tip
                        // and can choose pickup instead.
                        return;
                    } else {
                        initCarriagePrice(0);
                    }
                } else {
                    getInStorePickUpAddress();
                }
                closePop();
                break;
            case R.id.tv_express:
                // The selected tab is drawn 40dp tall with the white background and the other
                // 35dp, so the two tabs read as front and back.
                isExpress = true;
                tvExpress.setBackground(getResources().getDrawable(R.drawable.style_white_8radius_top_left));
                RelativeLayout.LayoutParams rlExpress = (RelativeLayout.LayoutParams) tvExpress.getLayoutParams();
                rlExpress.height = DensityUtil.dip2px(this, 40);
                tvExpress.setLayoutParams(rlExpress);

                tvNoutoasiakas.setBackground(getResources().getDrawable(R.drawable.style_50white_8radius_top_right));
                RelativeLayout.LayoutParams rlNoutoasiakas2 = (RelativeLayout.LayoutParams) tvNoutoasiakas.getLayoutParams();
                rlNoutoasiakas2.height = DensityUtil.dip2px(this, 35);
                tvNoutoasiakas.setLayoutParams(rlNoutoasiakas2);
                // Switching to express restores the first saved address and its carriage from the
                // cached list instead of keeping the pickup address id.
                reChangeAddress();
                break;
            case R.id.tv_noutoasiakas://上门自提
                isExpress = false;
                tvExpress.setBackground(getResources().getDrawable(R.drawable.style_50white_8radius_top_left));
                RelativeLayout.LayoutParams rlExpress1 = (RelativeLayout.LayoutParams) tvExpress.getLayoutParams();
                rlExpress1.height = DensityUtil.dip2px(this, 35);
                tvExpress.setLayoutParams(rlExpress1);

                tvNoutoasiakas.setBackground(getResources().getDrawable(R.drawable.style_white_8radius_top_right));
                RelativeLayout.LayoutParams rlNoutoasiakas = (RelativeLayout.LayoutParams) tvNoutoasiakas.getLayoutParams();
                rlNoutoasiakas.height = DensityUtil.dip2px(this, 40);
                tvNoutoasiakas.setLayoutParams(rlNoutoasiakas);
                getInStorePickUpAddress();
                break;
        }
    }

    /**
     * Restores the express view from cached addressInfo, or fetches it when no address request has
     * succeeded yet. Unlike initHead it also resets the no-address text, because pickup mode
     * overwrote it with the pickup notice.
     */
    private void reChangeAddress() {
        if (addressInfo == null) {
            initHead();
        } else {
            if (addressInfo.getAddresses().size() >= 1) {
                tvNoAddress.setVisibility(View.GONE);
                rlAddressDetail.setVisibility(View.VISIBLE);
                tvAddressName.setText(addressInfo.getAddresses().get(0).getConsigneeName());//姓名
                tvAddressPhone.setText("手机:" + addressInfo.getAddresses().get(0).getMobile());
                String addressMsg = addressInfo.getAddresses().get(0).getProvince() + "-" + addressInfo.getAddresses().get(0).getCity() + "-" + addressInfo.getAddresses().get(0).getArea() + " " + addressInfo.getAddresses().get(0).getConsigneeAddress();
                tvAddressDetail.setText(addressMsg);
                addressId = addressInfo.getAddresses().get(0).getId() + "";
                carriage=0;
                initCarriage(addressId);
            } else {
                addressId = "";
                tvNoAddress.setVisibility(View.VISIBLE);
                tvNoAddress.setText("添加您的收货地址");
                rlAddressDetail.setVisibility(View.GONE);
                tvModeOfDistribution.setText("快递");
                initCarriagePrice(-1);
            }
        }
    }

    /**
     * The button is disabled first so that repeated taps cannot create duplicate orders while the
     * request is in flight. Each exit path that runs re-enables it.
     */
    private void commitOrder() {
        btnCommitOrder.setClickable(false);
        if (TextUtils.isEmpty(addressId)) {
            showTips("请填写收货地址");
            btnCommitOrder.setClickable(true);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // Two entries share the quantity bottomNum. The pattern carries the dyeing process id and
        // no parent. The base carries process 0 and has the pattern id as its superior item, which
        // ties the two into one proofing order.
        ArrayList<ProofingOrderEntity> OrderEntities = new ArrayList<ProofingOrderEntity>();
        ProofingOrderEntity proofingOrderEntityOne = new ProofingOrderEntity();
        proofingOrderEntityOne.setItemId(Integer.parseInt(flowerId));
        proofingOrderEntityOne.setQuantity(Integer.parseInt(bottomNum));
        proofingOrderEntityOne.setProcessingMethodId(Integer.parseInt(dyeingId));
        proofingOrderEntityOne.setSuperiorItemId("");
        ProofingOrderEntity proofingOrderEntityTwo = new ProofingOrderEntity();
        proofingOrderEntityTwo.setItemId(Integer.parseInt(bottomId));
        proofingOrderEntityTwo.setQuantity(Integer.parseInt(bottomNum));
        proofingOrderEntityTwo.setProcessingMethodId(0);
        proofingOrderEntityTwo.setSuperiorItemId(flowerId);
        OrderEntities.add(proofingOrderEntityOne);
        OrderEntities.add(proofingOrderEntityTwo);
        String remark = etRemark.getText().toString();
        map.put("itemIdAndQuantityList", new Gson().toJson(OrderEntities));
        map.put("memo", remark);
        // In pickup mode this is the store's address id from getInStorePickUpAddress, so the same
        // request covers both delivery modes.
        map.put("addressId", addressId);
        showLogDebug("ElvoTra","map:" + new Gson().toJson(map));
        RetrofitRequest<PayEntity> orderReq = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).creatOrderForItems(map));
        orderReq.handRequest(new MsgCallBack<PayEntity>() {
            @Override
            public void onResult(HttpMessage<PayEntity> result) {
                btnCommitOrder.setClickable(true);
                showLogDebug("ElvoTra",new Gson().toJson(result));
                if (result.isSuccess()) {
                    PayEntity payEntity = result.obj;
                    Log.i("ElvoTra", "PayEntity: " + payEntity.getUserOrderId());
                    // The new order id is handed to the payment helper, which shows its payment
                    // popup over the root layout. The outcome comes back through onPayResult.
                    payHelper.setUserOrderId(payEntity.getUserOrderId());
                    payHelper.setTag("flower");
                    payHelper.initPopwindow(findViewById(R.id.rl_design_proofing_order));
                } else {
                    // Failures with an empty message are silent apart from the button being
                    // enabled again.
                    if (!TextUtils.isEmpty(result.message)) {
                        showTips(result.message);
                    }
                }
            }
        });
    }

    /**
     * Switches the order target to the store pickup address and shows a zero-carriage total. The
     * first call fetches the address behind a loading dialog, which is hidden for any result.
     * Later calls reuse the cached entity with no request.
     */
    private void getInStorePickUpAddress() {
        if (noutoasiakasAddressEntity == null) {
            showPreDialog("数据加载中...");
            RetrofitRequest<NoutoasiakasAddressEntity> pickUpAddressReq = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getInStorePickUpAddress());
            pickUpAddressReq.handRequest(new MsgCallBack<NoutoasiakasAddressEntity>() {
                @Override
                public void onResult(HttpMessage<NoutoasiakasAddressEntity> result) {
                    hidePreDialog();
                    if (result.isSuccess()) {
                        noutoasiakasAddressEntity = result.obj;
                        // The response is applied without checking isExpress, so a user who
                        // switches back to express before it arrives ends up with the pickup
                        // address id.
                        addressId = noutoasiakasAddressEntity.getAddress().getId() + "";
                        carriage=0;
                        rlAddressDetail.setVisibility(View.GONE);
                        tvNoAddress.setVisibility(View.VISIBLE);
                        tvNoAddress.setText("您已选择上门自提");
                        initCarriagePrice(-1);
                    }
                }
            });
        } else {
            addressId = noutoasiakasAddressEntity.getAddress().getId() + "";
            carriage=0;
            initCarriagePrice(-1);
            rlAddressDetail.setVisibility(View.GONE);
            tvNoAddress.setVisibility(View.VISIBLE);
            tvNoAddress.setText("您已选择上门自提");
        }
    }

    /**
     * 1 selects the first button (express, labelled with the first freight template), 2 selects
     * pickup. The "select" and "no" tags it stores are what the confirm button reads, so the two
     * must be kept in step.
     */
    private void changeDistributionTag(int tag) {
        if (tag == 1) {
            btnDistributionFirst.setTextColor(getResources().getColor(R.color.text_red));
            btnDistributionFirst.setTag("select");
            btnDistributionSecond.setTextColor(Color.parseColor("#333333"));
            btnDistributionSecond.setTag("no");
            btnDistributionFirst.setBackground(getResources().getDrawable(R.drawable.style_carriage_select_6radius));
            btnDistributionSecond.setBackground(getResources().getDrawable(R.drawable.style_carriage_6radius));
            // info is read without a null check, so this path expects a carriage response to have
            // arrived; onClick reaches it only when an address exists.
            if (info.getFreightTemplateList().size() > 0) {
                btnDistributionFirst.setText(info.getFreightTemplateList().get(0).getFreightTemplate().getName());
                tvDistributionTag.setText(info.getFreightTemplateList().get(0).getFreightTemplate().getName());
                if (!TextUtils.isEmpty(info.getFreightTemplateList().get(0).getFreightTemplate().getMemo())) {
                    tvDistributionMsg.setText(info.getFreightTemplateList().get(0).getFreightTemplate().getMemo());
                }
            } else {
                btnDistributionFirst.setText("运费到付");
                tvDistributionTag.setText("运费到付");
                tvDistributionMsg.setText("");
            }
        } else {
            btnDistributionFirst.setTextColor(Color.parseColor("#333333"));
            btnDistributionFirst.setTag("no");
            btnDistributionSecond.setTextColor(getResources().getColor(R.color.text_red));
            btnDistributionSecond.setTag("select");
            btnDistributionFirst.setBackground(getResources().getDrawable(R.drawable.style_carriage_6radius));
            btnDistributionSecond.setBackground(getResources().getDrawable(R.drawable.style_carriage_select_6radius));
            tvDistributionTag.setText("上门自提");
            tvDistributionMsg.setText("");
        }
    }

    private void closePop() {
        // dismiss also runs the popup's onDismiss listener, which restores window alpha and may
        // null the popup.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // While the payment popup is showing, back is swallowed so the user cannot leave
        // mid-payment; the helper's own popup must be closed first.
        if (payHelper.isPopShow()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Runs on the main thread for each posted payment result. Status "0" opens the
     * awaiting-shipment orders and any other status opens the awaiting-payment orders, both tagged
     * "flower". In both cases this screen finishes so the order cannot be paid again from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(AlipayResultEntity alipayResultEntity) {
        //花型
        if (alipayResultEntity.getResultStatus().equals("0")) {
            Intent intent = new Intent(DesignProofingOrderActivity.this, MyOrderActivity.class);
            intent.putExtra("type", "ORDERSHIPMENTS");//待发货
            intent.putExtra("tag", "flower");//花型
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(DesignProofingOrderActivity.this, MyOrderActivity.class);
            intent.putExtra("type", "ORDERPAYMENT");//待付款
            intent.putExtra("tag", "flower");//花型
            startActivity(intent);
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        // Pairs with payHelper.onCreate in onCreate and runs before super.onDestroy, while the
        // activity is still valid.
        payHelper.onDestroy();
        super.onDestroy();
    }
}
