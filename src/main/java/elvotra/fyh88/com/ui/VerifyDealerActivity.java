/*
 * Collects a dealer's verification form (shop name, phone, region, detailed address, main
 * business) plus three photos: logo, ID card front and ID card back. A photo slot is filled
 * through a permission check in captureTask, a popup offering album or camera, and the galleryBack
 * callback, which stores the local path in the slot chosen by imageClickType; initImage then
 * redraws all three slots from those paths. On submit, checkAll validates the fields in order and
 * hands the three local paths to CompressUtil. Its callback passes the resulting list to
 * verifyDealer, which reads the entries by position, builds the request map and posts it through
 * RetrofitRequest. The region dialog fills the province, city and area codes and the joined
 * address text that checkAll requires.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.CompressUtil;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.PopwindowUtils;
import elvotra.fyh88.com.views.AreaSelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 经销商实名认证
 */

public class VerifyDealerActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * ButterKnife.bind in onCreate injects these views, so they are null until then; they are
     * non-private so the generated VerifyDealerActivity_ViewBinding in the same package can assign
     * them.
     */
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.et_dealer_name)
    EditText etDealerName;
    @BindView(R.id.sdv_dealer_logo)
    SimpleDraweeView sdvDealerLogo;
    @BindView(R.id.iv_clear_dealer_logo)
    ImageView ivClearDealerLogo;
    @BindView(R.id.et_dealer_phone)
    EditText etDealerPhone;
    @BindView(R.id.tv_dealer_address)
    TextView tvDealerAddress;
    @BindView(R.id.et_dealer_address_detail)
    EditText etDealerAddressDetail;
    @BindView(R.id.sdv_dealer_idcard_front)
    SimpleDraweeView sdvDealerIdcardFront;
    @BindView(R.id.iv_clear_dealer_idcard_front)
    ImageView ivClearDealerIdcardFront;
    @BindView(R.id.sdv_dealer_idcard_verso)
    SimpleDraweeView sdvDealerIdcardVerso;
    @BindView(R.id.iv_clear_dealer_idcard_verso)
    ImageView ivClearDealerIdcardVerso;
    @BindView(R.id.et_dealer_main)
    EditText etDealerMain;
    @BindView(R.id.btn_submit_dealer)
    Button btnSubmitDealer;
    @BindView(R.id.ll_verify_dealer)
    LinearLayout llVerifyDealer;

    /**
     * Slot the next picker result fills: 1 is the logo, 2 the ID front and 3 the ID back. It is
     * set just before captureTask and read in galleryBack; the initial 0 matches no case, so such
     * a result is ignored.
     */
    private int imageClickType = 0;
    /**
     * Local path of each picked image; an empty string means the slot is unfilled, which allows
     * picking on tap and fails validation in checkAll.
     */
    private String dealerLogo = ""; //经销商LOGO
    private String dealerIdcardFront = ""; //身份证正面
    private String dealerIdcardVerso = ""; //身份证背面
    /**
     * Filled from the area dialog's code array, each value trimmed.
     */
    private String provinceCode = ""; //省份code
    private String cityCode = ""; //城市code
    private String areaCode = ""; //地区code
    /**
     * Recreated on every granted captureTask, so initPopClick attaches its listener to the popup
     * currently on screen.
     */
    private PopwindowUtils popwindowUtils;
    /**
     * Province, city and area names joined without separators; checkAll requires it and
     * verifyDealer puts it in front of the detail address.
     */
    private String dealerAddress = ""; //地区中文名称
    /**
     * Created in initViews and released in onDestroy.
     */
    private CompressUtil compressUtil; //压缩工具类

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind looks up ids, and binding must precede
        // initViews and initEvents, which touch the bound views.
        setContentView(R.layout.activity_verify_dealer);
        ButterKnife.bind(this);

        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {

        tvAppbarTitle.setText("经销商实名认证");
        // Must exist before checkAll starts compression and before onDestroy clears it.
        compressUtil = new CompressUtil(this,"5");

    }

    @Override
    protected void initEvents() {

        ivAppbarBack.setOnClickListener(this);

        sdvDealerLogo.setOnClickListener(this);
        ivClearDealerLogo.setOnClickListener(this);

        tvDealerAddress.setOnClickListener(this);

        sdvDealerIdcardFront.setOnClickListener(this);
        ivClearDealerIdcardFront.setOnClickListener(this);

        sdvDealerIdcardVerso.setOnClickListener(this);
        ivClearDealerIdcardVerso.setOnClickListener(this);

        btnSubmitDealer.setOnClickListener(this);

    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.iv_appbar_back) {

            finish();

        } else if (id == R.id.sdv_dealer_logo) {

            // Tapping a slot that already holds an image does nothing; the user clears it first
            // with the matching clear icon.
            if (TextUtils.isEmpty(dealerLogo)) {
                imageClickType = 1;
                captureTask();
            }

        } else if (id == R.id.iv_clear_dealer_logo) {

            // Emptying the path and redrawing restores the placeholder and hides this clear icon.
            dealerLogo = "";
            initImage();

        } else if (id == R.id.tv_dealer_address) {

            showAreaSelectDialog();

        } else if (id == R.id.sdv_dealer_idcard_front) {

            if (TextUtils.isEmpty(dealerIdcardFront)) {
                imageClickType = 2;
                captureTask();
            }

        } else if (id == R.id.iv_clear_dealer_idcard_front) {

            dealerIdcardFront = "";
            initImage();

        } else if (id == R.id.sdv_dealer_idcard_verso) {

            if (TextUtils.isEmpty(dealerIdcardVerso)) {
                imageClickType = 3;
                captureTask();
            }

        } else if (id == R.id.iv_clear_dealer_idcard_verso) {

            dealerIdcardVerso = "";
            initImage();

        } else if (id == R.id.btn_submit_dealer) {

            checkAll();

        }

    }

    /**
     * 检查所有信息
     */
    private void checkAll() {

        // Checks run in form order and the first failure shows its tip and returns, so one tap
        // gives one message. Example: with both name and logo empty, only the name tip appears.
        // Main business is not checked and may be sent empty.
        String dealerName = etDealerName.getText().toString();
        String dealerPhone = etDealerPhone.getText().toString();
        String dealerAddressDetail = etDealerAddressDetail.getText().toString();

        if (TextUtils.isEmpty(dealerName)) {
            showTips("请输入店铺名称！");
            return;
        }
        if (TextUtils.isEmpty(dealerLogo)) {
            showTips("请选择店铺LOGO！");
            return;
        }
        if (TextUtils.isEmpty(dealerPhone)) {
            showTips("请输入联系人手机号码！");
            return;
        }
        if (TextUtils.isEmpty(dealerAddress)) {
            showTips("请选在您所在的省市区！");
            return;
        }
        if (TextUtils.isEmpty(dealerAddressDetail)) {
            showTips("请输入您的详细地址！");
            return;
        }
        if (TextUtils.isEmpty(dealerIdcardFront)) {
            showTips("请选择身份证正面！");
            return;
        }
        if (TextUtils.isEmpty(dealerIdcardVerso)) {
            showTips("请选择身份证反面！");
            return;
        }

        // Order matters: verifyDealer reads index 0 as the logo, 1 as the ID front and 2 as the ID
        // back.
        ArrayList<String> allUrl = new ArrayList<>();
        allUrl.add(dealerLogo);
        allUrl.add(dealerIdcardFront);
        allUrl.add(dealerIdcardVerso);

        // The dialog is hidden in compressFinish; when paths is null, nothing is submitted.
        showPreDialog("正在上传图片...");
        compressUtil.startCompress(allUrl);
        compressUtil.compressFinishListener(new CompressUtil.CompressFinish() {
            @Override
            public void compressFinish(String cdnUrl, List<String> paths) {
                hidePreDialog();
                if (paths != null) {
                    showLogDebug("ElvoTra",cdnUrl + "------" + new Gson().toJson(paths));
                    verifyDealer(paths);
                }
            }
        });

    }

    /**
     * 提交认证信息
     */
    private void verifyDealer(List<String> imgs) {

        // Text fields are read again at submit time, after compression finishes, not taken from
        // checkAll.
        String dealerName = etDealerName.getText().toString();
        String dealerPhone = etDealerPhone.getText().toString();
        String dealerAddressDetail = etDealerAddressDetail.getText().toString();
        String dealerMain = etDealerMain.getText().toString();

        Map<String,Object> map = new HashMap<>();
        map.put("applicantName","");
        map.put("shopName",dealerName);
        // No separator is added. For example, region "AB" with detail "No.5" becomes "ABNo.5".
        map.put("address",dealerAddress + dealerAddressDetail);
        map.put("identificationType","idCard");
        map.put("identificationNumber","000000");
        // Positions follow the list built in checkAll: 1 is the front image, 2 the back and 0 the
        // logo.
        map.put("identificationHeadPicUrl",imgs.get(1));
        map.put("identificationBackPicUrl",imgs.get(2));
        map.put("bankAccountName","");
        map.put("bankAccountNumber","");
        map.put("bankAddress","");
        map.put("bankName","");
        map.put("logoPicUrl",imgs.get(0));
        map.put("mobileNumber",dealerPhone);
        map.put("mainBusiness",dealerMain);

        // certificationAgency builds the call from the map, and handRequest delivers the outcome
        // to onResult.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).certificationAgency(map)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                // A failed submission is logged and the user sees a tip.
                if (msg.isSuccess()) {

                    showTips("提交信息成功");
                    // The activity is not finished here, so it stays on the back stack beneath
                    // NewMainActivity, which is opened with type "mine".
                    Intent intent = new Intent(VerifyDealerActivity.this,NewMainActivity.class);
                    intent.putExtra("type","mine");
                    startActivity(intent);

                } else {
                    showLogDebug("ElvoTra","创建失败: " + new Gson().toJson(msg));
                    showTips("提交信息失败，请重试");
                }
            }
        });

    }

    /**
     * 动态获取权限
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {

        // RC_CAPTURE_PERM here matches the request code passed to requestPermissions() below, so
        // the annotated method runs again after the grant.
        if (EasyPermissions.hasPermissions(this, Constants.write_perms_with_camera)) {

            //相册或拍照选择弹窗
            popwindowUtils = new PopwindowUtils();
            // The popup is anchored on the root layout, and the item listener is attached only
            // after popwindowUtils is assigned.
            popwindowUtils.showPopup(this, llVerifyDealer);
            initPopClick();

        } else {

            EasyPermissions.requestPermissions(this, getString(R.string.capture_request), Constants.RC_CAPTURE_PERM, Constants.write_perms_with_camera);

        }

    }

    private void initPopClick() {

        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {

                int id = view.getId();
                // Album and camera both report through galleryBack, and the popup is closed after
                // either one is launched.
                if (id == R.id.tv_select_form_album) {

                    openGalleryPicker();
                    popwindowUtils.closePopup();

                } else if (id == R.id.tv_open_camera) {

                    // Request code 2 here and 1 for the album are not distinguished; galleryBack
                    // dispatches on imageClickType only.
                    GalleryFinal.openCamera(2, galleryBack);
                    popwindowUtils.closePopup();

                }

            }
        });

    }

    /**
     * 从相册中选择一张图片
     */
    private void openGalleryPicker() {

        //自定义选择图片配置功能
        final FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(1) //最大选择数量
                .setEnablePreview(true) //预览功能
                .build();
        // With the multi-select limit set to 1, the result list holds a single photo, which
        // galleryBack reads at index 0.
        GalleryFinal.openGalleryMuti(1, functionConfig, galleryBack);

    }

    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

            // The photo's path is stored in the slot chosen by the tap that opened the picker, and
            // all slots are redrawn.
            switch (imageClickType) {

                case 1:
                    dealerLogo = resultList.get(0).getPhotoPath();
                    initImage();
                    break;

                case 2:
                    dealerIdcardFront = resultList.get(0).getPhotoPath();
                    initImage();
                    break;

                case 3:
                    dealerIdcardVerso = resultList.get(0).getPhotoPath();
                    initImage();
                    break;

            }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Any picker failure shows the user_denied string; errorMsg is not shown.
            showTips(getResources().getString(R.string.user_denied));
        }

    };

    /**
     * 展示图片
     */
    private void initImage() {

        // Each slot is handled on its own. An empty path shows the placeholder resource URI and
        // hides the clear icon; otherwise the local file is loaded at 42 by 42 and the clear icon
        // is shown.
        if (TextUtils.isEmpty(dealerLogo)) {
            sdvDealerLogo.setImageURI(Uri.parse("res://elvotra.fyh88.com/2131558703"));
            ivClearDealerLogo.setVisibility(View.GONE);
        } else {
            FrescoUtils.showLocalImage(sdvDealerLogo, dealerLogo, 42, 42);
            ivClearDealerLogo.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(dealerIdcardFront)) {
            sdvDealerIdcardFront.setImageURI(Uri.parse("res://elvotra.fyh88.com/2131558703"));
            ivClearDealerIdcardFront.setVisibility(View.GONE);
        } else {
            FrescoUtils.showLocalImage(sdvDealerIdcardFront, dealerIdcardFront, 42, 42);
            ivClearDealerIdcardFront.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(dealerIdcardVerso)) {
            sdvDealerIdcardVerso.setImageURI(Uri.parse("res://elvotra.fyh88.com/2131558703"));
            ivClearDealerIdcardVerso.setVisibility(View.GONE);
        } else {
            FrescoUtils.showLocalImage(sdvDealerIdcardVerso, dealerIdcardVerso, 42, 42);
            ivClearDealerIdcardVerso.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 弹出省市区选择对话框
     */
    private void showAreaSelectDialog() {

        new AreaSelectDialog(this)
                .builder()
                .setOnSaveListener(new AreaSelectDialog.OnCitySaveListener() {
                    @Override
                    public void onSave(String[] strAddress, String[] strAreaCode, AreaSelectDialog dialog) {

                        // The body reads indices 0 to 2 whatever the value of i, so both arrays
                        // need at least three entries.
                        for (int i = 0; i < strAddress.length; i++) {

                            Log.i("ElvoTra", "onSave: " + strAddress[0] + strAddress[1] + strAddress[2] + "----------" + strAreaCode[0] + "---" + strAreaCode[1] + "---" + strAreaCode[2]);
                            provinceCode = strAreaCode[0].trim();
                            cityCode = strAreaCode[1].trim();
                            areaCode = strAreaCode[2].trim();
                            // The three names are joined first and then trimmed, so only outer
                            // whitespace is removed.
                            tvDealerAddress.setText((strAddress[0] + strAddress[1] + strAddress[2]).trim());
                            dealerAddress = (strAddress[0] + strAddress[1] + strAddress[2]).trim();

                        }
                        // The dialog is closed only after the codes and address are stored.
                        dialog.dismiss();

                    }
                })
                .show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and rerun the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because the annotated captureTask handles the granted case.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // Passes the denied permissions, the rationale_ask_again text and the setting/cancel
        // labels to EasyPermissions.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.rationale_ask_again), R.string.setting, R.string.cancel, null, perms);

    }

    @Override
    protected void onDestroy() {
        // compressUtil is set in initViews during onCreate, so it exists here; it is cleared
        // before the base class tears down.
        compressUtil.clearCompress();
        super.onDestroy();
    }
}
