/*
 * Shows an editable list of product rows passed in as JSON, lets the user delete rows, set fields
 * on many rows at once through a popup, and replace a row's image, then returns the edited list to
 * the caller. The rows are parsed once into dataList and handed to ShopListAdapter. The adapter's
 * getDatas list is what checkAll validates and finishResult serializes. The image path runs from a
 * row click through a chooser popup, GalleryFinal, Luban compression and a multipart upload, and
 * mposition carries the row index across those asynchronous steps. The back key and the back arrow
 * both call checkAll(1), so both ways out pass through the same save prompt.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.ShopListAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.ShopListResultEntity;
import elvotra.fyh88.com.entity.UploadingImageEntity;
import elvotra.fyh88.com.utils.Luban;
import elvotra.fyh88.com.utils.MyTimeUtils;
import elvotra.fyh88.com.utils.OnCompressListener;
import elvotra.fyh88.com.utils.PopwindowUtils;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Registered as the click listener for the app-bar views, the confirm button and the two buttons
 * inside the change-all popup, so one onClick dispatches all of them by view id.
 */
public class ShopListActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rv_shop_list)
    RecyclerView rvShopList;
    @BindView(R.id.rl_change_all)
    RelativeLayout rlChangeAll;
    private ShopListAdapter shopListAdapter;
    private Gson gson;
    /**
     * The raw JSON extra as received, kept so the discard path in checkAll can build its result
     * from the original input.
     */
    private String resultEntities;
    private PopwindowUtils popwindowUtils;
    /**
     * Row index whose upload icon was tapped last; it is read only when the upload response
     * arrives, so it names whichever row was picked most recently at that moment.
     */
    private int mposition = 0;
    private String imageUrl;
    private EditText etChangePrice;
    private EditText etChangeStock;
    private EditText etChangeLimite;
    private EditText etChangeMin;
    /**
     * The change-all popup now shown, or null after closePopup; showChangePop replaces it and the
     * four EditText fields on every call.
     */
    private PopupWindow popupWindow;
    private LinearLayout rlyt;
    /**
     * Rows parsed from the JSON extra; they are handed to the adapter and also used by
     * showChangePop to decide which optional fields to show.
     */
    private List<ShopListResultEntity> dataList;
    @BindView(R.id.btn_sure_change)
    Button btnSureChange;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        Intent intent = getIntent();
        // Both extras are read before initViews, which parses resultEntities and passes imageUrl
        // to the adapter.
        resultEntities = intent.getStringExtra("resultEntities");
        imageUrl = intent.getStringExtra("imageUrl");
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initViews() {
        gson = new Gson();
        // The TypeToken keeps the generic element type, so Gson builds ShopListResultEntity
        // objects rather than plain maps.
        dataList = gson.fromJson(resultEntities, new TypeToken<List<ShopListResultEntity>>() {
        }.getType());
        tvAppbarTitle.setText("商品列表");
        rvShopList.setHasFixedSize(true);
        rvShopList.setLayoutManager(new LinearLayoutManager(this));
        shopListAdapter = new ShopListAdapter(this);
        rvShopList.setAdapter(shopListAdapter);
        shopListAdapter.addAll(dataList, imageUrl);
        shopListAdapter.setOnItemClickListener(new ShopListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                switch (view.getId()) {
                    case R.id.iv_upload:
                        showPop();
                        // The position is stored for the upload callback, since the chooser popup
                        // does not carry it.
                        mposition = position;
                        break;
                }
            }
        });
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        rlChangeAll.setOnClickListener(this);
        btnSureChange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back://返回
                checkAll(1);
                break;
            case R.id.tv_delete://删除
                // The label text doubles as the mode flag: 删除 means normal mode, and 完成 means rows
                // show checkboxes waiting for confirmation.
                if (tvDelete.getText().toString().equals("删除")) {
                    shopListAdapter.setShowCheckBox(2);
                    tvDelete.setText("完成");
                } else if (tvDelete.getText().equals("完成")) {
                    ArrayList<Integer> checkedIndexes = new ArrayList<>();//被确认删除的checkbox数组角标
                    // Indexes are collected in ascending order from the adapter's checkbox flags
                    // and handed to deleteItem in one call; for example, flags [false, true, true]
                    // give [1, 2].
                    for (int i = 0; i < shopListAdapter.getCheckBoxList().size(); i++) {
                        if (shopListAdapter.getCheckBoxList().get(i)) {
                            checkedIndexes.add(i);
                            Log.i("ElvoTra", "onClicki: " + i);
                        }
                    }
                    shopListAdapter.deleteItem(checkedIndexes);
                    // After deletion the checkbox mode and the label go back to normal.
                    shopListAdapter.setShowCheckBox(1);
                    tvDelete.setText("删除");
                }
                break;
            case R.id.rl_change_all://一键修改
                showChangePop();
                break;
            // These two ids belong to views inside the change-all popup, which showChangePop wires
            // to this listener.
            case R.id.btn_change_sure:
                changeDate();
                break;
            case R.id.btn_change_close:
                closePopup();
                break;
            case R.id.btn_sure_change:
                checkAll(0);
                break;
        }
    }

    /**
     * 检查所有参数
     */
    private void checkAll(int type) {
        // type 0 comes from the confirm button and type 1 from either back action; the validation
        // is the same, and only the dialogs differ.
        List<ShopListResultEntity> datas = shopListAdapter.getDatas();
        boolean isFull = true;
        // num ends as the index of the last incomplete row, because each incomplete row overwrites
        // it; with rows 0 and 2 incomplete, the dialog reports row 3.
        int num = 0;
        for (int i = 0; i < datas.size(); i++) {
            //价格不以小数点开头
            if (!TextUtils.isEmpty(datas.get(i).getPrice()) && datas.get(i).getPrice().startsWith(".")) {
                // A price that starts with a dot stops the whole check at once, before any dialog,
                // even if later rows are also incomplete.
                showTips("价格不能以小数点开头");
                return;
            }
            // Stock and price are required on every row.
            if (TextUtils.isEmpty(datas.get(i).getStock()) || TextUtils.isEmpty(datas.get(i).getPrice())) {
                isFull = false;
                num = i;
            }

            // Rows with a non-empty stand need one more field: the minimum purchase quantity for
            // the two bulk types, and the per-user total limit for every other type.
            if (!TextUtils.isEmpty(datas.get(i).getStand())) {
                if (datas.get(i).getType().equals("大货") || datas.get(i).getType().equals("批发")) {
                    if (TextUtils.isEmpty(datas.get(i).getMinBuyQuantity())) {
                        isFull = false;
                        num = i;
                    }
                } else {
                    if (TextUtils.isEmpty(datas.get(i).getLimitUserTotalBuyQuantity())) {
                        isFull = false;
                        num = i;
                    }
                }
            }

        }
        // When every row is complete, confirm returns the edited rows with flag 1 at once, while
        // back asks first; OK there returns the edits with 1, and cancel returns the original
        // input with 0.
        if (isFull) {
            if (type == 0) {
                finishResult("1", gson.toJson(datas));
            } else {
                showCustomMutiDialog("提示", "是否保存已编辑的内容", new ProgressDialog.DialogClick() {
                    @Override
                    public void OkClick() {
                        finishResult("1", gson.toJson(datas));
                    }

                    @Override
                    public void CancelClick() {
                        finishResult("0", gson.toJson(resultEntities));
                    }
                });
            }

        } else {
            // When a row is incomplete, confirm only reports that row and stays; back asks whether
            // to leave, where OK returns the current rows with flag 0 and cancel keeps the screen
            // open.
            if (type == 0) {
                showCustomSingleDialog("第" + (num + 1) + "行商品未完成编辑", new ProgressDialog.DialogClick() {
                    @Override
                    public void OkClick() {

                    }

                    @Override
                    public void CancelClick() {

                    }
                });
            } else {
                showCustomMutiDialog("提示", "还未完成所有商品编辑,是否确认退出", new ProgressDialog.DialogClick() {
                    @Override
                    public void OkClick() {
                        finishResult("0", gson.toJson(datas));
                    }

                    @Override
                    public void CancelClick() {

                    }
                });
            }

        }
    }


    /**
     * Applies the popup's four values to the adapter rows and closes the popup, unless the price
     * starts with a dot, in which case the popup stays open. Hidden fields still pass their text.
     */
    private void changeDate() {
        String priceText = etChangePrice.getText().toString();
        String stockText = etChangeStock.getText().toString();
        String limitText = etChangeLimite.getText().toString();
        String minText = etChangeMin.getText().toString();
        if (priceText.startsWith(".")) {
            Toast.makeText(this, "价格不能以小数点开头", Toast.LENGTH_SHORT).show();
            return;
        }
        shopListAdapter.changeDate(priceText, stockText, limitText, minText);
        closePopup();
    }

    private void showChangePop() {
        // A fresh layout and popup are built on each call, so the EditText fields refer to the
        // popup now showing.
        rlyt = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.change_all_layout, null);
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set along with outside-touchable, so a tap outside dismisses
        // the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation((View) findViewById(R.id.ll_shop_list), Gravity.CENTER, 0, 0);
        // The activity window is dimmed to half opacity while the popup is up, and the dismiss
        // listener restores full opacity however the popup closes.
        setWindowBackground(0.5f);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1.0f);
            }
        });
        // Both popup buttons go to this activity's onClick, which dispatches them by id.
        rlyt.findViewById(R.id.btn_change_sure).setOnClickListener(this);
        rlyt.findViewById(R.id.btn_change_close).setOnClickListener(this);
        etChangePrice = rlyt.findViewById(R.id.et_change_price);
        etChangePrice.setFilters(new InputFilter[]{lengthfilter});
        etChangeStock = rlyt.findViewById(R.id.et_change_stock);
        etChangeLimite = rlyt.findViewById(R.id.et_change_limite);
        etChangeMin = rlyt.findViewById(R.id.et_change_min);
        // Both optional fields start hidden and are shown if any row needs them, which matches the
        // fields checkAll requires for rows with a stand.
        etChangeLimite.setVisibility(View.GONE);
        etChangeMin.setVisibility(View.GONE);
        // Only the first row's stand is checked, so this needs at least one row in dataList.
        if (!TextUtils.isEmpty(dataList.get(0).getStand())) {
            for (int i = 0; i < dataList.size(); i++) {

                if (dataList.get(i).getType().equals("大货") || dataList.get(i).getType().equals("批发")) {

                    etChangeMin.setVisibility(View.VISIBLE);

                }
                if (dataList.get(i).getType().equals("样卡") || dataList.get(i).getType().equals("样布") || dataList.get(i).getType().equals("零售")) {

                    etChangeLimite.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Limits the change-all price to two decimal places while typing; inserted characters count,
     * replaced ones are given back. Example: with "12.34" in the
     * field, typing "5" gives len = 3, and 1 character is trimmed, so nothing is inserted. With
     * "12.3", len = 2, so the "4" is accepted. "12." splits into one part and is always accepted.
     */
    InputFilter lengthfilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if ("".equals(source.toString())) {//允许删除
                return null;
            }
            String dText = dest.toString();
            String[] split = dText.split("\\.");
            if (split.length > 1) {
                int len = split[1].length() + (end - start) - (dend - dstart);
                // The dstart test limits trimming to edits after the dot, so typing in the integer
                // part is never cut. Math.max keeps the end at or after start. Example: pasting
                // 456 after 12.3 gives len 4, so two characters are dropped and only 4 is
                // inserted.
                if (len - 2 > 0 && dstart > dText.indexOf(".")) {
                    return source.subSequence(start, Math.max(start, end - (len - 2)));
                }
            }
            return null;
        }
    };

    @Override
    public void onBackPressed() {
        checkAll(1);
    }

    private void finishResult(String isFull, String resultEntities) {
        // The launching intent is reused to carry the result, with isFull set to 1 or 0 and the
        // rows as JSON. The result code is 1 in both cases, so callers read isFull to tell save
        // from discard.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putString("isFull", isFull);
        bundle.putString("resultEntities", resultEntities);
        intent.putExtras(bundle);
        setResult(1, intent);
        finish();
    }

    /**
     * 显示pop弹窗
     */
    private void showPop() {
        // A new chooser helper is created on each tap, and its item listener is set right after it
        // is shown.
        popwindowUtils = new PopwindowUtils();
        // 显示PopWindow
        popwindowUtils.showPopup(this, findViewById(R.id.ll_shop_list));
        initPopClick();
    }

    private void initPopClick() {
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_select_form_album:
                        // Both choices pass galleryBack, so album and camera results take the same
                        // compress-and-upload path.
                        openGalleryPicker();
                        popwindowUtils.closePopup();
                        break;
                    case R.id.tv_open_camera:
                        GalleryFinal.openCamera(2, galleryBack);
                        popwindowUtils.closePopup();
                        break;
                }
            }
        });
    }

    //从相册中选择
    private void openGalleryPicker() {
        // The gallery allows one photo, which matches onHanlderSuccess reading only the first
        // result.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(1)
                .setEnablePreview(true)
                .build();
        GalleryFinal.openGalleryMuti(1, functionConfig, galleryBack);
    }

    /**
     * Compression runs asynchronously. On success the compressed file goes to uploadImage; on
     * failure the progress dialog opened in galleryBack is hidden.
     */
    private void compressImage(String imagePath) {
        File phImagepath = new File(imagePath);
        Luban.with(this)
                .load(phImagepath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadImage(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hidePreDialog();
                        showTips("图片上传失败");
                    }
                }).launch();

    }

    private void uploadImage(File file) {
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part's file name is the current system time from MyTimeUtils, sent under the form
        // field filename.
        String fileName = MyTimeUtils.getSystemTime();
        MultipartBody.Part photo = MultipartBody.Part.createFormData("filename", fileName, photoRequestBody);
        ApiRequest apiElvoTra = ApiRequest.getApiElvoTra(this);
        RetrofitRequest<UploadingImageEntity> retrofitRequest
                = new RetrofitRequest<>(apiElvoTra.uploadingImage(photo, "2"));
        retrofitRequest.handRequest(new MsgCallBack<UploadingImageEntity>() {
            @Override
            public void onResult(HttpMessage<UploadingImageEntity> httpMessage) {
                if (httpMessage.isSuccess()) {
                    UploadingImageEntity uploadingImageEntity = httpMessage.obj;
                    // The adapter gets the first returned image twice, both at mposition: once as
                    // a single joined URL, and once as the CDN prefix and path for the row's main
                    // image.
                    shopListAdapter.changeImage(uploadingImageEntity.getCdnUrl() + "/" + uploadingImageEntity.getImageUrls().get(0), mposition);
                    shopListAdapter.cheageMainImage(uploadingImageEntity.getCdnUrl() + "/", uploadingImageEntity.getImageUrls().get(0), mposition);
                    hidePreDialog();
                } else {
                    hidePreDialog();
                    showTips("图片上传失败");
                }
            }
        });
    }


    /**
     * 相册/拍照结果回调
     */
    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // The progress dialog opens before compression and is hidden when the upload ends or
            // compression fails.
            showPreDialog("正在上传图片...");
            compressImage(resultList.get(0).getPhotoPath());
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A failure shows the user-denied string whatever errorMsg says.
            showTips(getResources().getString(R.string.user_denied));
        }
    };

    /**
     * 设置窗口背景透明度
     */
    public void setWindowBackground(float bg_a) {
        // Changes the alpha of the whole activity window; this dims and restores it around the
        // change-all popup.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = bg_a;
        this.getWindow().setAttributes(lp);
    }

    public void closePopup() {
        // Nulling the field makes a second call do nothing. The image chooser popup is closed
        // separately through popwindowUtils.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
