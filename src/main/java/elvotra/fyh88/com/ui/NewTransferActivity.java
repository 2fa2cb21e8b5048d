/*
 * Lets the user pay an amount to the shop whose id arrives as the sellerId intent extra. On create
 * it fetches the shop header and the salesman list. The user then enters an amount, an optional
 * buyer name, an optional salesman picked from a popup, and up to five photos from the album or
 * camera. Confirming validates the amount, compresses and uploads any photos through CompressUtil,
 * creates an order from the resulting URLs, stores its id in userOrderId and hands that id to
 * PayHelper to show payment options. Once userOrderId is set, later confirms skip order creation
 * and reopen payment for the same order; a reported payment success closes the screen.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.ReleaseMultiImageAdapter;
import elvotra.fyh88.com.adapter.SalesmanListAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.NoUsedEntity;
import elvotra.fyh88.com.entity.ReleaseLocalEntity;
import elvotra.fyh88.com.entity.SalesmanEntity;
import elvotra.fyh88.com.entity.ShopItemEntity;
import elvotra.fyh88.com.utils.CompressUtil;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.PayHelper;
import elvotra.fyh88.com.utils.PopwindowUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views come from ButterKnife binding, and the activity is itself the click listener for the back
 * arrow, the confirm button and the salesman field.
 */
public class NewTransferActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.btn_sure_new_transfer)
    Button btnSureNewTransfer;
    @BindView(R.id.sdv_shop_logo)
    SimpleDraweeView sdvShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_select_salesman)
    TextView tvSelectSalesman;
    @BindView(R.id.et_pay_number)
    EditText etPayNumber;
    @BindView(R.id.rl_new_transfer)
    RelativeLayout rlNewTransfer;
    @BindView(R.id.et_buyer_name)
    EditText etBuyerName;
    @BindView(R.id.tv_pay_number)
    TextView tvPayNumber;
    @BindView(R.id.rv_add_image)
    RecyclerView rvAddImage;

    /**
     * Shop details from getShop, set only on a successful response and used for the logo and payee
     * name.
     */
    private ShopItemEntity info = null;
    /**
     * Salesman list response; it stays null until getSalesmanList succeeds, and onClick refuses to
     * open the picker while it is null.
     */
    private SalesmanEntity salesmanInfo = null;
    /**
     * Empty until createCustomizationOrder succeeds; once set, checkAll reuses it instead of
     * creating another order, and it is parsed with Integer.parseInt for PayHelper.
     */
    private String userOrderId = "";
    /**
     * Read from the launching intent and used by both fetches and by the order; getStringExtra
     * gives null when the extra is absent.
     */
    private String sellerId;
    private RelativeLayout rlyt;
    private RecyclerView rvSalesmanList;
    private SalesmanListAdapter salesmanListAdapter;
    /**
     * Rebuilt on every showPop call, together with rlyt and rvSalesmanList; the salesman item
     * listener dismisses it after a pick.
     */
    private PopupWindow popupWindow;
    private PayHelper payHelper;
    //最多添加5张图
    private static int maxImageSize = 5;
    private ReleaseMultiImageAdapter multiImageAdapter;
    private PopwindowUtils popwindowUtils;
    /**
     * Compresses and uploads the chosen images; created in initViews and cleared in onDestroy.
     */
    private CompressUtil compressUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_transfer);
        // Binding must come before initViews, which uses the bound views.
        ButterKnife.bind(this);
        initTheme(R.color.no_color);
        // Must be read before init, which sends it in both requests.
        sellerId = getIntent().getStringExtra("sellerId");
        showLogDebug("ElvoTra", "sellerId:" + sellerId);

        // Order matters: initEvents registers listeners on the adapters and payHelper that
        // initViews creates, and init fires requests whose callbacks write into bound views.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("付款");
        salesmanListAdapter = new SalesmanListAdapter(this);
        // Caps the amount at two fractional digits; see lengthfilter.
        etPayNumber.setFilters(new InputFilter[]{lengthfilter});
        compressUtil = new CompressUtil(this, "2");
        payHelper = new PayHelper(this, 2);
        // Colours only the first character of the label's current text red, leaving the rest
        // unchanged.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(tvPayNumber.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_red));
        spannableString.setSpan(colorSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPayNumber.setText(spannableString);

        rvAddImage.setHasFixedSize(true);
        // Thumbnails of the picked images scroll horizontally.
        rvAddImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        multiImageAdapter = new ReleaseMultiImageAdapter(this);
        rvAddImage.setAdapter(multiImageAdapter);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnSureNewTransfer.setOnClickListener(this);
        tvSelectSalesman.setOnClickListener(this);
        multiImageAdapter.setOnItemClickListener(new ReleaseMultiImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Each thumbnail reports which child view was tapped: the add tile opens the album
                // or camera chooser, a picture opens a full-size view of its local path, and the
                // delete icon removes that image.
                switch (view.getId()) {
                    case R.id.iv_add_image:
                        //导入图片
                        popwindowUtils = new PopwindowUtils();
                        popwindowUtils.showPopup(NewTransferActivity.this, rlNewTransfer);
                        initPopClick();
                        break;
                    case R.id.sdv_release_image:
                        Intent broIntent = new Intent(NewTransferActivity.this, EnlargementActivity.class);
                        broIntent.putExtra("url", multiImageAdapter.getLocalImage(position));
                        broIntent.putExtra("position", "0");
                        startActivity(broIntent);
                        break;
                    case R.id.iv_delete_image:
                        multiImageAdapter.deleteItem(position);
                        break;
                }
            }
        });
        salesmanListAdapter.setOnItemClickListener(new SalesmanListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Marks the chosen row, copies its name into the salesman field, which creatOrder
                // later reads, then closes the popup.
                salesmanListAdapter.changeSelected(position);
                tvSelectSalesman.setText(salesmanListAdapter.getSelestedName());
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        payHelper.paySuccessListener(new PayHelper.PaySuccess() {
            @Override
            public void paySuccess(boolean isSuccess) {
                // A failed payment keeps the screen open, so confirming again reuses the stored
                // userOrderId.
                if (isSuccess) {
                    showTips("支付成功");
                    finish();
                }
            }
        });
    }

    @Override
    protected void init() {
        // The shop and salesman requests are independent; their callbacks may arrive in either
        // order.
        RetrofitRequest<HttpMessage<ShopItemEntity>> requestShop = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getShop(sellerId, "1", "", "", "", ""));
        requestShop.handRequest(new MsgCallBack<ShopItemEntity>() {
            @Override
            public void onResult(HttpMessage<ShopItemEntity> response) {
                // On failure the header keeps whatever the layout shows.
                if (response.isSuccess()) {
                    info = response.obj;
                    FrescoUtils.showThumb(sdvShopLogo, info.getShopInfo().getShopLogoImageUrl(), 60, 60);
                    tvShopName.setText("付款给" + info.getShopInfo().getShopName());
                }
            }
        });

        RetrofitRequest<HttpMessage<SalesmanEntity>> request = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getSalesmanList(sellerId));
        request.handRequest(new MsgCallBack<SalesmanEntity>() {
            @Override
            public void onResult(HttpMessage<SalesmanEntity> response) {
                Log.i("ElvoTra", "onResult: " + response.code);
                if (response.isSuccess()) {
                    salesmanInfo = response.obj;
                } else {
                    // Salesman failures are shown only when the response carries a message.
                    if (!TextUtils.isEmpty(response.message)) {
                        showTips(response.message);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_sure_new_transfer:
                checkAll();
                break;
            case R.id.tv_select_salesman:
                // The list arrives asynchronously; until it does, a tap shows the no_intent tip
                // instead of the popup.
                if (salesmanInfo == null) {
                    showTips(getString(R.string.no_intent));
                } else {
                    showPop();
                }
                break;
        }
    }

    private void initPopClick() {
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View v) {
                switch (v.getId()) {
                    // Both choices close the popup after starting the picker and report through
                    // galleryBack.
                    case R.id.tv_select_form_album://选择相册
                        openGalleryPicker();
                        popwindowUtils.closePopup();
                        break;
                    case R.id.tv_open_camera://打开相机
                        GalleryFinal.openCamera(2, galleryBack);
                        popwindowUtils.closePopup();
                        break;
                }
            }
        });
    }

    private void openGalleryPicker() {
        // Remaining slots are maxImageSize minus images already in the adapter; with 2 added, up
        // to 3 more can be chosen.
        FunctionConfig functionConfig = new FunctionConfig.Builder().setMutiSelectMaxSize(maxImageSize - multiImageAdapter.getRealItemCount())
                .setEnablePreview(true).build();
        GalleryFinal.openGalleryMuti(1, functionConfig, galleryBack);
    }

    //相册/相机选图回调
    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Album and camera share this callback: each picked photo path becomes a
            // ReleaseLocalEntity appended to the thumbnail strip.
            List<String> multiPathList = new ArrayList<String>();
            for (int i = 0; i < resultList.size(); i++) {
                multiPathList.add(resultList.get(i).getPhotoPath());
            }

            List<ReleaseLocalEntity> list = new ArrayList<>();
            for (int i = 0; i < multiPathList.size(); i++) {
                ReleaseLocalEntity rle = new ReleaseLocalEntity();
                rle.setLocalImagePath(multiPathList.get(i));
                list.add(rle);
            }
            multiImageAdapter.addAll(list);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Every failure shows the same user_denied tip, whatever errorMsg says.
            showTips(getResources().getString(R.string.user_denied));
        }
    };

    private void showPop() {
        // Inflates a fresh layout each time but reuses one adapter, which is cleared and refilled
        // from salesmanInfo so entries do not pile up across openings.
        rlyt = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_salesman_list, null);
        rvSalesmanList = (RecyclerView) rlyt.findViewById(R.id.rv_salesman_list);
        rvSalesmanList.setHasFixedSize(true);
        rvSalesmanList.setLayoutManager(new LinearLayoutManager(this));
        rvSalesmanList.setAdapter(salesmanListAdapter);
        salesmanListAdapter.clear();
        salesmanListAdapter.addAll(salesmanInfo.getShopAssistantList());

        //新建弹出窗口
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可以获取焦点
        popupWindow.setFocusable(true);
        //设置弹窗外可点击
        popupWindow.setOutsideTouchable(true);
        // 设置好参数之后再show
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.procurement_popwindow_anim_style);
        popupWindow.showAsDropDown(tvSelectSalesman);
        showLogDebug("ElvoTra", "showPop");
        //消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Caps the amount at two decimal places. dest is the text before this edit. When it already
     * has a fractional part and the edit lands after the point, diff = fraction length + inserted
     * length - replaced length - 2, and that many characters are cut from the end of the
     * insertion. For example, with "12.3" diff is 0, so a typed "4" is kept. With "12.34" diff is
     * 1, so a typed "5" becomes empty and is dropped, while a "5" typed over a selected "4" is kept.
     */
    InputFilter lengthfilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end,

                                   Spanned dest, int dstart, int dend) {

            // 删除等特殊字符，直接返回
            if ("".equals(source.toString())) {
                return null;
            }

            // Pasting "567" at the end of "12.34" gives diff 2 + 3 - 0 - 2 = 3, so end - diff
            // equals start and the whole paste is dropped; Math.max keeps the cut from passing
            // start.
            String dValue = dest.toString();
            String[] splitArray = dValue.split("\\.");
            // Text without a point, or ending in the point, splits into one piece because split
            // drops trailing empty strings, so only edits after the point in text that already has
            // fractional digits are trimmed; edits before the point are never limited.
            if (splitArray.length > 1 && dstart > dValue.indexOf(".")) {
                String dotValue = splitArray[1];
                int diff = dotValue.length() + (end - start) - (dend - dstart) - 2;
                if (diff > 0) {
                    return source.subSequence(start, Math.max(start, end - diff));
                }
            }

            return null;
        }
    };

    private void checkAll() {
        // Checks run in order and stop at the first failure: empty text, a leading point and a
        // value equal to zero are each rejected with a tip.
        final String payNumber = etPayNumber.getText().toString();
        if (TextUtils.isEmpty(payNumber)) {
            showTips("请输入付款金额");
            return;
        }
        if (payNumber.startsWith(".")) {
            showTips("价格不能以小数点开头");
            return;
        }
        // parseDouble reads "0.00" as zero, so it is rejected here, while "12." parses as 12 and
        // passes.
        if (Double.parseDouble(payNumber) == 0) {
            showTips("输入的金额需大于0");
            return;
        }
        // No order yet: create one, uploading the images first when any were added.
        if (TextUtils.isEmpty(userOrderId)) {
            if (multiImageAdapter.getLocalImageList().size() > 0) {
                showPreDialog("正在上传图片....");
                compressUtil.startCompress(multiImageAdapter.getLocalImageList());
                // The callback hides the progress dialog and creates the order only when
                // uploadUrls is non-null.
                compressUtil.compressFinishListener(new CompressUtil.CompressFinish() {
                    @Override
                    public void compressFinish(String cdnUrl, List<String> uploadUrls) {
                        hidePreDialog();
                        if (uploadUrls != null) {
                            showLogDebug("ElvoTra", cdnUrl + "------" + new Gson().toJson(uploadUrls));
                            creatOrder(uploadUrls, payNumber);
                        }
                    }
                });
            } else {
                showPreDialog("正在生成订单....");
                creatOrder(null, payNumber);
            }
        } else {
            // An order already exists, so payment reopens for it; the amount now in the field is
            // not sent again.
            payHelper.setUserOrderId(Integer.parseInt(userOrderId));
            payHelper.initPopwindow(rlNewTransfer);
        }
    }

    private void creatOrder(List<String> uploadUrls, String payNumber) {
        // Joins upload URLs with commas by appending a comma after each and cutting the last
        // character; for example a and b become "a,b". With no images the field is sent empty.
        String loadUrls = "";
        if (uploadUrls != null) {
            for (int i = 0; i < uploadUrls.size(); i++) {
                loadUrls = loadUrls + uploadUrls.get(i) + ",";
            }
            loadUrls = loadUrls.substring(0, loadUrls.length() - 1);
        }
        Map<String, String> args = new HashMap<>();
        args.put("mobileNumber", getUsername());
        args.put("amount", payNumber);
        args.put("memo","");
        args.put("title", "[扫码转帐]");
        args.put("sellerId", sellerId);
        args.put("imageUrl", loadUrls);
        args.put("memoCustomerName", etBuyerName.getText().toString());
        // The placeholder text means no salesman was picked, so an empty memo is sent; otherwise
        // the shown name is sent with a prefix.
        if (tvSelectSalesman.getText().equals("请选择销售员")) {
            args.put("memoSalesman", "");
        } else {
            args.put("memoSalesman", "销售员:" + tvSelectSalesman.getText().toString());
        }
        showLogDebug("ElvoTra", "creatOrder" + new Gson().toJson(args));
        RetrofitRequest<HttpMessage<NoUsedEntity>> request =
                new RetrofitRequest<>(ApiRequest.getApiElvoTra(NewTransferActivity.this).createCustomizationOrder(args));
        request.handRequest(new MsgCallBack<NoUsedEntity>() {
            @Override
            public void onResult(HttpMessage<NoUsedEntity> response) {
                // Hides the progress dialog on every response, success or failure.
                hidePreDialog();
                if (response.isSuccess()) {
                    NoUsedEntity message = response.obj;
                    // Storing the id before showing payment makes later confirms skip order
                    // creation for this order.
                    userOrderId = message.getUserOrderId();
                    payHelper.setUserOrderId(Integer.parseInt(message.getUserOrderId()));
                    payHelper.initPopwindow(rlNewTransfer);
                } else {
                    if (!TextUtils.isEmpty(response.message)) {
                        showTips(response.message);
                    }
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Releases compression work before the activity is torn down.
        compressUtil.clearCompress();
        super.onDestroy();
    }
}
