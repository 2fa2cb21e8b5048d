/*
 * Lets the user edit one item's price, stock, and either its minimum order or purchase limit, and
 * optionally replace its picture. The values arrive as string extras on the launching intent and
 * are copied into fields by initViews, then shown by initEvents. On confirm, checkAndSubmit
 * validates the inputs and writes them back into the fields, and returnResult returns them on the
 * same intent. A new picture is picked or shot, compressed, then uploaded, and only a successful
 * upload sets uploadedImageUrl and imageChanged for the result.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.api.ApiCallback;
import elvotra.fyh88.com.api.ApiClient;
import elvotra.fyh88.com.api.ApiRequest;
import elvotra.fyh88.com.api.ApiResponse;
import elvotra.fyh88.com.entity.UploadingImageEntity;
import elvotra.fyh88.com.utils.CompressListener;
import elvotra.fyh88.com.utils.ImageCompressor;
import elvotra.fyh88.com.utils.ImageLoader;
import elvotra.fyh88.com.utils.PhotoPopup;

import java.io.File;
import java.util.List;

public class ChangeOneShopActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.sdv_iamge_logo)
    SimpleDraweeView sdvIamgeLogo;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.btn_edit)
    Button btnEdit;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.tv_stand)
    TextView tvStand;
    @BindView(R.id.tv_inventory)
    TextView tvInventory;
    @BindView(R.id.et_inventory)
    EditText etInventory;
    @BindView(R.id.tv_astrict)
    TextView tvAstrict;
    @BindView(R.id.et_astrict)
    EditText etAstrict;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.btn_sure_change)
    Button btnSureChange;
    /**
     * These fields hold the raw extras read in initViews. price, stock, limitBuyQuantity and
     * minBuyQuantity are later overwritten with the edited values before they are returned.
     */
    private String type;
    private String color;
    private String stand;
    private String imageUrl;
    private String price;
    private String stock;
    private String limitBuyQuantity;
    private String minBuyQuantity;
    private PhotoPopup photoPopup;
    /**
     * Both fields keep these defaults unless an upload succeeds, so the result carries "false" and
     * "" when the picture was not replaced.
     */
    private boolean imageChanged = false;
    private String uploadedImageUrl = "";
    /**
     * This is the image count as text from the caller. The upload button refuses only when it
     * equals exactly "5".
     */
    private String imageCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_one_shop);
        // Binding must happen before initViews and initEvents, because both of them use the bound
        // views.
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        // Any extra the caller did not put arrives as null. TextUtils.isEmpty treats null like an
        // empty string in the checks below.
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        color = intent.getStringExtra("color");
        stand = intent.getStringExtra("stand");
        imageUrl = intent.getStringExtra("imageUrl");
        price = intent.getStringExtra("price");
        stock = intent.getStringExtra("stock");
        limitBuyQuantity = intent.getStringExtra("limitUserTotalBuyQuantity");
        minBuyQuantity = intent.getStringExtra("minBuyQuantity");
        imageCount = intent.getStringExtra("imageUrlListSize");
        Log.i("ElvoTra", "initViews: " + imageUrl);
        ImageLoader.load(sdvIamgeLogo, imageUrl, 100, 100);
        tvAppbarTitle.setText("编辑商品");
        // Both price-style inputs get the two-decimal filter. The inventory input is not filtered.
        etAstrict.setFilters(new InputFilter[]{priceFilter});
        etPrice.setFilters(new InputFilter[]{priceFilter});
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnSureChange.setOnClickListener(this);
        ivUpload.setOnClickListener(this);
        // This relies on initViews having already filled the fields from the intent extras.
        tvType.setText(type);
        tvColor.setText(color);
        // stand为空时隐藏价格栏，价格在限购输入框中编辑
        if (TextUtils.isEmpty(stand)) {
            llPrice.setVisibility(View.GONE);
            tvAstrict.setText("价格:");
            etAstrict.setText(price);
        } else {
            tvStand.setText(stand);
            etPrice.setText(price);
            // An empty or "0" limit is taken as no purchase limit, so the shared field edits the
            // minimum order. For example, a limit of "3" shows the label "限购:" with 3, while "0"
            // shows "起订量:" with minBuyQuantity.
            if (TextUtils.isEmpty(limitBuyQuantity) || limitBuyQuantity.equals("0")) {
                tvAstrict.setText("起订量:");
                etAstrict.setText(minBuyQuantity);
                Log.i("ElvoTra", "initEvents: " + minBuyQuantity);
            } else {
                tvAstrict.setText("限购:");
                etAstrict.setText(limitBuyQuantity);
            }
        }
        etInventory.setText(stock);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_sure_change:
                checkAndSubmit();
                break;
            case R.id.iv_upload:
                // The comparison is on the exact string, so any other count opens the picker.
                if (imageCount.equals("5")) {
                    showTips("最多只能选择5张图片");
                } else {
                    showPhotoPopup();
                }
                break;
        }
    }

    //检查控件数据并传出
    private void checkAndSubmit() {
        // The checks run in a fixed order and stop at the first failure, which shows a tip. The
        // activity stays open so the user can correct the input.
        String inventory = etInventory.getText().toString();
        String astrict = etAstrict.getText().toString();
        String price = etPrice.getText().toString();
        if (TextUtils.isEmpty(inventory)) {
            showTips("请输入库存");
        } else {
            // stock is stored before the price checks. A later failure leaves the field updated,
            // but it is only returned once every check passes.
            this.stock = inventory;
            if (TextUtils.isEmpty(stand)) {
                if (TextUtils.isEmpty(astrict)) {
                    showTips("请输入价格");
                } else {
                    //以点"."开始的非法价格
                    if (astrict.startsWith(".")) {
                        showTips("价格不能以小数点开头");
                    } else {
                        // Without a stand the shared field holds the price, so minBuyQuantity and
                        // limitBuyQuantity go back exactly as received.
                        this.price = astrict;
                        returnResult();
                    }
                }
            } else {
                if (TextUtils.isEmpty(price)) {
                    showTips("请输入价格");
                } else {
                    // The price field is updated before the quantity checks run. It is only
                    // returned if they pass.
                    this.price = price;
                    if (TextUtils.isEmpty(astrict)) {
                        showTips("请输入起订量/限购");
                    } else {
                        //以点"."开始的非法价格
                        if (price.startsWith(".")) {
                            showTips("价格不能以小数点开头");
                        } else if (astrict.startsWith(".")) {
                            showTips("起订量/限购不能以小数点开头");
                        } else {
                            // The label set in initEvents decides which quantity was edited. For
                            // example, with the label "限购:" and input "10", limitBuyQuantity
                            // becomes "10" and minBuyQuantity is returned unchanged.
                            if (tvAstrict.getText().equals("起订量:")) {
                                this.minBuyQuantity = astrict;
                            } else {
                                this.limitBuyQuantity = astrict;
                            }
                            returnResult();
                        }
                    }
                }
            }
        }
    }

    //返回数据
    private void returnResult() {
        // The launching intent is reused, so its original extras (type, color, stand and so on)
        // also go back. The keys below replace any extras with the same name.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putString("price", price);
        bundle.putString("stock", stock);
        bundle.putString("limitUserTotalBuyQuantity", limitBuyQuantity);
        bundle.putString("minBuyQuantity", minBuyQuantity);
        // The flag is sent as the text "true" or "false", not as a boolean extra.
        bundle.putString("isImageChanged", imageChanged + "");
        bundle.putString("imageUrl", uploadedImageUrl);
        intent.putExtras(bundle);
        // The result code is RESULT_FIRST_USER rather than RESULT_OK, so the caller has to check
        // for this code.
        setResult(RESULT_FIRST_USER, intent);
        finish();
    }

    /**
     * 显示弹窗
     */
    private void showPhotoPopup() {
        // A fresh popup is created on every tap. Its click listener is attached only after show is
        // called.
        photoPopup = new PhotoPopup();
        //1.Init popup
        photoPopup.show(this, findViewById(R.id.rl_change_one_shop));
        //2.Set listener
        setPopupListener();
    }

    /**
     * 弹窗事件处理
     */
    private void setPopupListener() {
        photoPopup.setOnItemClickListener(new PhotoPopup.OnPhotoOptionListener() {
            @Override
            public void onItemClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_select_form_album:
                        openGallery();
                        photoPopup.dismiss();
                        break;
                    case R.id.tv_open_camera:
                        // The camera uses request code 2 and the gallery uses 1, but photoCallback
                        // ignores the code, so both go through the same upload path.
                        GalleryFinal.openCamera(2, photoCallback);
                        photoPopup.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * 开启相册
     */
    private void openGallery() {
        // Selection is limited to one picture, with preview enabled.
        FunctionConfig.Builder builder = new FunctionConfig.Builder().setMutiSelectMaxSize(1).setEnablePreview(true);
        GalleryFinal.openGalleryMuti(1, builder.build(), photoCallback);
    }

    /**
     * 上传图片
     */
    private void uploadImage(String imageLocal) {
        // 压缩图片
        ImageCompressor.with(this)
                .load(new File(imageLocal))
                .setListener(new CompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadFile(file);
                    }

                    @Override
                    public void onError(Throwable error) {
                        hidePreDialog();
                        showTips("图片上传失败");
                    }
                }).launch();
    }

    /**
     * 上传图片到服务器
     */
    private void uploadFile(File file) {
        // 1.创建请求
        RequestBody imagePart = RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("filename", file.getName(), imagePart);
        // 2.发送请求
        ApiRequest<UploadingImageEntity> request =
                new ApiRequest<>(ApiClient.getInstance(this).uploadImage(filePart));
        request.send(new ApiCallback() {
            @Override
            public void onResult(ApiResponse response) {
                // The preview is loaded from the CDN base URL joined to the first returned path,
                // but only the bare path is kept for the result. For example, cdnUrl "c" and path
                // "p.jpg" display "c/p.jpg" and store "p.jpg".
                if (response.isSuccess()) {
                    UploadingImageEntity entity = (UploadingImageEntity) response.data;
                    ImageLoader.load(sdvIamgeLogo, entity.getCdnUrl() + "/"
                            + entity.getImageUrls().get(0), 100, 100);
                    uploadedImageUrl = entity.getImageUrls().get(0);
                    imageChanged = true;
                    hidePreDialog();
                } else {
                    hidePreDialog();
                    showTips("图片上传失败");
                }
            }
        });
    }

    //图片回调事件
    GalleryFinal.OnHanlderResultCallback photoCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            showPreDialog("正在上传图片...");
            // Only the first selected image is used. The loading dialog shown here is dismissed
            // when the upload answers or the compression fails.
            uploadImage(resultList.get(0).getPhotoPath());
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Every failure shows the same user_denied text, whatever errorMsg says.
            showTips(getResources().getString(R.string.user_denied));
        }
    };

    //输入框过滤
    InputFilter priceFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Deletions come with an empty source and always pass. Once dest has two digits after
            // ".", typed input is dropped: for dest "12.34" and typed "5", diff = 2 + 1 - 2 = 1, so
            // subSequence(start, end - 1) is empty. For dest "12.3", diff = 0 and "4" is accepted.
            if (!"".equals(source.toString())) {
                // Only input placed after the "." is cut, so the integer part stays editable.
                String[] splitArray = dest.toString().split("\\.");
                if (splitArray.length > 1) {
                    // diff is the number of decimal digits the edit would add beyond two. For
                    // example, with dest "1.2" and "345" typed at the end, diff = 1 + 3 - 0 - 2 =
                    // 2, so only "3" is kept and the text becomes "1.23".
                    int diff = splitArray[1].length() + (end - start) - (dend - dstart) - 2;
                    if (diff > 0 && dstart > dest.toString().indexOf(".")) {
                        // Math.max keeps the end index from falling below start, so the result can
                        // shrink to empty but never goes out of range.
                        return source.subSequence(start, Math.max(start, end - diff));
                    }
                }
            }
            // Returning null tells Android to accept the input unchanged.
            return null;
        }
    };
}
