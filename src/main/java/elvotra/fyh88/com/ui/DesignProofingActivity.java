/*
 * Lets the user assemble a pattern-proofing order from three picks: a flower pattern, a base
 * fabric and a dyeing process. It then hands them to DesignProofingOrderActivity. The starting
 * pattern and its shop arrive as intent extras. init() then loads that shop's processing methods
 * into a JSON string that the dyeing picker receives. Each picker runs for a result, and
 * onActivityResult stores the returned values in fields, with selectBottom and selectDyeing
 * recording what has been chosen. Buying runs checkDate, which validates picks and quantities, may
 * resolve a flower id through getFlowerId, and ends in sureOrder.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.DyeingListEntity;
import elvotra.fyh88.com.entity.FlowerItemEntity;
import elvotra.fyh88.com.entity.ProcessingMethodListEntity;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 花型打样页面
 */

public class DesignProofingActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rl_flower_detail)
    RelativeLayout rlFlowerDetail;
    @BindView(R.id.sdv_design_proofing_main_image)
    SimpleDraweeView sdvDesignProofingMainImage;
    @BindView(R.id.tv_design_proofing_main_title)
    TextView tvDesignProofingMainTitle;
    @BindView(R.id.tv_design_proofing_main_msg)
    TextView tvDesignProofingMainMsg;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_select_bottom)
    RelativeLayout rlSelectBottom;
    @BindView(R.id.rl_dyeing)
    RelativeLayout rlDyeing;
    @BindView(R.id.rl_select_dyeing)
    RelativeLayout rlSelectDyeing;
    @BindView(R.id.btn_editing_down)
    Button btnEditingDown;
    @BindView(R.id.et_select_bottom_num)
    EditText etSelectBottomNum;
    @BindView(R.id.btn_editing_up)
    Button btnEditingUp;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.sdv_bottom)
    SimpleDraweeView sdvBottom;
    @BindView(R.id.tv_bottom_title)
    TextView tvBottomTitle;
    @BindView(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    @BindView(R.id.tv_dyeing_name)
    TextView tvDyeingName;
    @BindView(R.id.tv_dyeing_price)
    TextView tvDyeingPrice;
    @BindView(R.id.tv_dyeing_min)
    TextView tvDyeingMin;
    @BindView(R.id.tv_flower_title)
    TextView tvFlowerTitle;
    @BindView(R.id.rl_select_flower)
    RelativeLayout rlSelectFlower;
    /**
     * Only dyeingNum starts as "0"; every other string in this declaration starts null. Each is
     * filled from the launching intent or from a picker result. dyeingNum is the dyeing process's
     * minimum quantity, which checkDate compares with stock and with the entered quantity.
     */
    private String title, imageUrl, accountId, sellerInfo, selectDetail, bottomImageUrl, bottomTitle, bottomPrice, bottomId, dyeingName, dyeingPrice, dyeingId, bottomAccountId, dyeingNum = "0";
    /**
     * Both become true only through a picker result. Both are cleared when a new pattern is
     * picked, because the fabric and dyeing choices depend on the pattern's shop (accountId).
     */
    private boolean selectBottom = false, selectDyeing = false;
    /**
     * processingMethodList stays "" until init() succeeds; the dyeing picker refuses to open while
     * it is that short.
     */
    private String selectShoppingId = "", processingMethodList = "";
    /**
     * stock comes from the fabric result and is parsed as an int by the up button and by
     * checkDate; unit comes from the dyeing result.
     */
    private String categoryDescription, stock, unit;
    /**
     * Becomes true once getFlowerId has swapped selectShoppingId for the fetched item id, so later
     * buys skip that request.
     */
    private boolean newFlowerTag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_proofing);
        // Binding must come before initViews and initEvents, which both use the bound views. The
        // extras are read before initViews because it chooses its layout from title.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        imageUrl = intent.getStringExtra("imageUrl");
        accountId = intent.getStringExtra("accountId");
        sellerInfo = intent.getStringExtra("sellerInfo");
        selectDetail = intent.getStringExtra("selectDetail");
        selectShoppingId = intent.getStringExtra("selectShoppingId");
        categoryDescription = intent.getStringExtra("categoryDescription");
        initTheme( R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("花型打样");
        // TextUtils.isEmpty also covers a missing extra (null). With no title, the pattern row is
        // hidden and the heading asks the user to pick one.
        if (!TextUtils.isEmpty(title)) {
            tvDesignProofingMainTitle.setText(title);
            tvDesignProofingMainMsg.setText(selectDetail);
            FrescoUtils.showThumb(sdvDesignProofingMainImage, imageUrl, 80, 80);
        } else {
            rlFlowerDetail.setVisibility(View.GONE);
            tvFlowerTitle.setText("请选择花型");
        }

    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        rlSelectBottom.setOnClickListener(this);
        rlSelectDyeing.setOnClickListener(this);
        btnEditingDown.setOnClickListener(this);
        btnEditingUp.setOnClickListener(this);
        btnBuy.setOnClickListener(this);
        rlSelectFlower.setOnClickListener(this);
        etSelectBottomNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // An empty box is replaced by "0", so the parseInt calls in the quantity buttons and
            // checkDate never see an empty string. setText re-enters this method, but the text is
            // then "0", so it stops there.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    etSelectBottomNum.setText("0");
                }
            }
        });
    }

    @Override
    protected void init() {
        // Fetches the processing methods of the current accountId's shop. When the request fails
        // nothing is assigned, and processingMethodList keeps its previous value.
        new RetrofitRequest<ProcessingMethodListEntity>(ApiRequest.getApiElvoTra(this).getShopProcessingMethodList(accountId)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    ProcessingMethodListEntity data = ((ProcessingMethodListEntity) msg.obj);
                    showLogDebug("ElvoTra", "test:" + new Gson().toJson(data));
                    List<DyeingListEntity.ProcessingMethodListBean> processingMethods = new ArrayList<>();
                    // Copies seven fields of each returned method into the
                    // ProcessingMethodListBean type that DyeingActivity is given as its "data"
                    // extra.
                    for (int i = 0; i < data.getProcessingMethodList().size(); i++) {
                        DyeingListEntity.ProcessingMethodListBean item = new DyeingListEntity.ProcessingMethodListBean();
                        item.setUnit(data.getProcessingMethodList().get(i).getUnit());
                        item.setPrice(data.getProcessingMethodList().get(i).getPrice());
                        item.setName(data.getProcessingMethodList().get(i).getName());
                        item.setMinQuantity(data.getProcessingMethodList().get(i).getMinQuantity());
                        item.setAccountId(data.getProcessingMethodList().get(i).getAccountId());
                        item.setId(data.getProcessingMethodList().get(i).getId());
                        item.setCostDay(data.getProcessingMethodList().get(i).getCostDay());
                        processingMethods.add(item);
                    }
                    // Gson writes an empty list as "[]", so a shop with no methods still produces
                    // a non-empty string here.
                    processingMethodList = new Gson().toJson(processingMethods);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.rl_select_dyeing:
                if (!selectBottom) {
                    showTips("请先选择底布!");
                    return;
                }
                // A length below 4 rejects both "" (nothing loaded) and "[]" (length 2, no
                // methods). Any serialized item makes the string much longer.
                if (processingMethodList.length() < 4) {
                    showTips("此店铺暂无可选打样工艺请联系卖家。");
                    return;
                }
                Intent dyeingIntent = new Intent(this, DyeingActivity.class);
                dyeingIntent.putExtra("type", "select");
                dyeingIntent.putExtra("data", processingMethodList);
                // All three pickers use request code RELEASE_REQUEST_CODE. onActivityResult tells
                // them apart by result code.
                startActivityForResult(dyeingIntent, StateCodeConfig.RELEASE_REQUEST_CODE);
                break;
            case R.id.rl_select_bottom:
                Intent bottomIntent = new Intent(this, SelectBottomActivity.class);
                // The pattern's accountId is sent as "shoppingId", so the fabric picker is tied to
                // the same shop.
                bottomIntent.putExtra("shoppingId", accountId);
                startActivityForResult(bottomIntent, StateCodeConfig.RELEASE_REQUEST_CODE);
                break;
            case R.id.btn_editing_down:
                // The quantity has a floor of 1: 3 becomes 2, while 1 or 0 only shows a tip.
                int num = Integer.parseInt(etSelectBottomNum.getText().toString());
                if (num <= 1) {
                    showTips("商品数量最小为1！");
                } else {
                    num--;
                    etSelectBottomNum.setText(String.valueOf(num));
                }
                break;
            case R.id.btn_editing_up:
                int num1 = Integer.parseInt(etSelectBottomNum.getText().toString());
                // The quantity is capped at stock. With stock "10", 9 becomes 10, and a further
                // press at 10 only shows a tip.
                if (num1 >= Integer.parseInt(stock)) {
                    showTips("您输入的数量超过库存！");
                } else {
                    num1++;
                    etSelectBottomNum.setText(String.valueOf(num1));
                }
                break;
            case R.id.btn_buy:
                checkDate();
                break;
            case R.id.rl_select_flower:
                // For the ConfigOptions.HXID shop with a category under the given prefix, the
                // pattern is fixed and tapping closes this screen. Otherwise SelectFlowerActivity
                // is opened to pick another one.
                if (accountId.equals(ConfigOptions.HXID)
                        && categoryDescription.startsWith("创意设计/花型设计")) {
                    finish();
                } else {
                    Intent flower = new Intent(this, SelectFlowerActivity.class);
                    startActivityForResult(flower, StateCodeConfig.RELEASE_REQUEST_CODE);
                }
                break;
        }

    }

    /**
     * Checks run in a fixed order: pattern, fabric, dyeing, then quantities. The first failure
     * shows a tip and stops.
     */
    private void checkDate() {
        if (TextUtils.isEmpty(selectShoppingId)) {
            showTips("请选择花型!");
            return;
        }
        if (!selectBottom) {
            showTips("请选择底布!");
            return;
        }
        if (!selectDyeing) {
            showTips("请选择印染工艺!");
            return;
        }

        String bottomNum = etSelectBottomNum.getText().toString();
        // Example: dyeingNum "50" with stock "40" stops here, because even the dyeing minimum
        // exceeds the fabric in stock.
        if (Integer.parseInt(dyeingNum) > Integer.parseInt(stock)) {
            showTips("当前底布库存不足!");
            return;
        }
        // Example: dyeingNum "50" with "30" entered opens the dialog. OK writes "50" into the box
        // before continuing, and cancel leaves the order unsent.
        if (Integer.parseInt(bottomNum) < Integer.parseInt(dyeingNum)) {
            showCustomMutiDialog("提示", "您购买的底布小于工艺最小起订量，按工艺最小起订量下单?", new ProgressDialog.DialogClick() {
                @Override
                public void OkClick() {
                    etSelectBottomNum.setText(dyeingNum);
                    if (accountId.equals(ConfigOptions.HXID)
                            && categoryDescription.startsWith("创意设计/花型设计")) {
                        getFlowerId();
                    } else {
                        sureOrder();
                    }
                }

                @Override
                public void CancelClick() {

                }
            });
        } else {
            // Uses the same branch as the dialog's OK path: the HXID shop with a design category
            // needs a flower id lookup first, and every other case goes straight to the order
            // screen.
            if (accountId.equals(ConfigOptions.HXID)
                    && categoryDescription.startsWith("创意设计/花型设计")) {
                getFlowerId();
            } else {
                sureOrder();
            }
        }


    }

    private void getFlowerId() {
        // After one successful lookup, selectShoppingId already holds the fetched item id, so the
        // request is not repeated.
        if (newFlowerTag) {
            sureOrder();
        } else {
            new RetrofitRequest<FlowerItemEntity>(ApiRequest.getApiElvoTra(this).getFlowerId(selectShoppingId)).handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage msg) {
                    hidePreDialog();
                    if (msg.isSuccess()) {
                        newFlowerTag = true;
                        FlowerItemEntity data = ((FlowerItemEntity) msg.obj);
                        // Replaces the id passed in with the id of the returned item, which is
                        // what sureOrder sends as "flowerId".
                        selectShoppingId = data.getItem().getId()+"";
                        sureOrder();
                    } else {
                        // On failure only a log line is written. sureOrder is not called, and
                        // newFlowerTag stays false, so the next buy tries again.
                        showLogDebug("ElvoTra", "FlowerItemEntity:" + msg.message);
                    }
                }
            });
        }
    }


    private void sureOrder() {
        // The quantity is read from the box at call time, so the minimum written by checkDate's
        // dialog is the one sent.
        String bottomNum = etSelectBottomNum.getText().toString();
        Intent intent = new Intent(this, DesignProofingOrderActivity.class);
        intent.putExtra("flowerUrl", imageUrl);
        intent.putExtra("flowerTitle", title);
        intent.putExtra("flowerMsg", selectDetail);
        intent.putExtra("flowerId", selectShoppingId);
        intent.putExtra("flowerAccountId", accountId);
        intent.putExtra("bottomUrl", bottomImageUrl);
        intent.putExtra("bottomTitle", bottomTitle);
        intent.putExtra("bottomPrice", bottomPrice);
        intent.putExtra("bottomId", bottomId);
        intent.putExtra("bottomNum", bottomNum);
        intent.putExtra("bottomAccountId", bottomAccountId);
        intent.putExtra("dyeingName", dyeingName);
        intent.putExtra("dyeingPrice", dyeingPrice);
        intent.putExtra("dyeingId", dyeingId);
        intent.putExtra("unit", unit);
        intent.putExtra("sellerInfo", sellerInfo);
        // Started without a result, so this screen stays on the back stack under the order screen.
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case StateCodeConfig.RELEASE_REQUEST_CODE:
                switch (resultCode) {
                    // a flower pattern was picked
                    case StateCodeConfig.FLOWER_RESULT_CODE:
                        // The earlier fabric and dyeing picks are dropped and their rows hidden,
                        // because they belonged to the previous pattern's shop.
                        selectBottom = false;
                        selectDyeing = false;
                        rlBottom.setVisibility(View.GONE);
                        rlDyeing.setVisibility(View.GONE);
                        title = data.getStringExtra("title");
                        imageUrl = data.getStringExtra("imageUrl");
                        accountId = data.getStringExtra("accountId");
                        sellerInfo = data.getStringExtra("sellerInfo");
                        selectDetail = data.getStringExtra("selectDetail");
                        selectShoppingId = data.getStringExtra("selectShoppingId");
                        tvFlowerTitle.setText("花型");
                        rlFlowerDetail.setVisibility(View.VISIBLE);
                        // initViews re-runs so the new title, detail and image are shown.
                        initViews();
                        // Clearing the list before init() keeps the dyeing picker closed until the
                        // new shop's methods arrive, or closed for good if that request fails.
                        processingMethodList = "";
                        init();

                        break;
                    // a bottom fabric was picked
                    case StateCodeConfig.BOTTOM_RESULT_CODE:
                        selectBottom = true;
                        rlBottom.setVisibility(View.VISIBLE);
                        String num = data.getStringExtra("num");
                        bottomPrice = data.getStringExtra("price");
                        bottomId = data.getStringExtra("id");
                        bottomTitle = data.getStringExtra("title");
                        bottomImageUrl = data.getStringExtra("imageUrl");
                        stock = data.getStringExtra("stock");
                        bottomAccountId = data.getStringExtra("bottomAccountId");
                        FrescoUtils.showThumb(sdvBottom, bottomImageUrl, 80, 80);
                        tvBottomTitle.setText(bottomTitle);
                        tvBottomPrice.setText("¥ " + bottomPrice);
                        // The picker's "num" becomes the starting quantity in the box.
                        etSelectBottomNum.setText(num);
                        break;
                    // a dyeing process was picked
                    case StateCodeConfig.DYEING_RESULT_CODE:
                        // The pick is accepted only when a dyeingId comes back. Otherwise any
                        // earlier dyeing choice and selectDyeing stay as they were.
                        if (!TextUtils.isEmpty(data.getStringExtra("dyeingId"))) {
                            dyeingId = data.getStringExtra("dyeingId");
                            dyeingName = data.getStringExtra("dyeingName");
                            dyeingPrice = data.getStringExtra("dyeingPrice");
                            dyeingNum = data.getStringExtra("dyeingNum");
                            unit = data.getStringExtra("unit");
                            selectDyeing = true;
                            rlDyeing.setVisibility(View.VISIBLE);
                            tvDyeingName.setText(dyeingName);
                            tvDyeingPrice.setText(dyeingPrice + "元");
                            // Example: dyeingNum "50" with unit "m" shows "*50m起".
                            tvDyeingMin.setText("*" + dyeingNum + unit + "起");
                            showLogDebug("ElvoTra", "DYEING_RESULT_CODE: " + dyeingId + "---" + dyeingName + "---" + dyeingPrice + "---" + dyeingNum);
                        }
                        break;
                }
                break;
        }
        // The result is passed on to the base class after this screen has handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
