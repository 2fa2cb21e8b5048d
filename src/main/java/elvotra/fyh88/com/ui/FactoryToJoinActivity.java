/*
 * Collects a factory join application: three category levels from the launching Intent, an
 * optional logo and publicity photo, contact and address fields, and an introduction text returned
 * by a separate editor screen. Photos are picked through a camera/album popup once storage and
 * camera permissions are held, and imageClickType records which of the two slots the picker result
 * fills. On submit, checkAll validates the fields in a fixed order, compresses any chosen photos,
 * then passes the compressed paths to factoryToJoin, which builds the request map and posts the
 * application. The category screen and the introduction editor return under one request code, told
 * apart by result code in onActivityResult.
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
import android.widget.RelativeLayout;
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
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.CompressUtil;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.PopwindowUtils;
import elvotra.fyh88.com.views.AreaSelectDialog;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工厂加盟资料填写页面
 */
public class FactoryToJoinActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.btn_rechange_type)
    Button btnRechangeType;
    @BindView(R.id.tv_factory_type)
    TextView tvFactoryType;
    @BindView(R.id.sdv_factory_logo)
    SimpleDraweeView sdvFactoryLogo;
    @BindView(R.id.iv_clear_factory_logo)
    ImageView ivClearFactoryLogo;
    @BindView(R.id.sdv_factory_publicity)
    SimpleDraweeView sdvFactoryPublicity;
    @BindView(R.id.iv_clear_factory_publicity)
    ImageView ivClearFactoryPublicity;
    @BindView(R.id.et_factory_name)
    EditText etFactoryName;
    @BindView(R.id.et_linkman)
    EditText etLinkman;
    @BindView(R.id.et_linkman_phone)
    EditText etLinkmanPhone;
    @BindView(R.id.et_linkman_tel)
    EditText etLinkmanTel;
    @BindView(R.id.tv_factory_address)
    TextView tvFactoryAddress;
    @BindView(R.id.et_factory_address_detail)
    EditText etFactoryAddressDetail;
    @BindView(R.id.rl_factory_introduce)
    RelativeLayout rlFactoryIntroduce;
    @BindView(R.id.btn_submit_factory)
    Button btnSubmitFactory;
    @BindView(R.id.et_factory_main)
    EditText etFactoryMain;
    @BindView(R.id.ll_factory_to_join)
    LinearLayout llFactoryToJoin;
    /**
     * Selects the slot for the next picker result: 1 fills the logo and 2 fills the publicity
     * image. galleryBack ignores any other value, including the initial 0.
     */
    private int imageClickType = 0;
    /**
     * Local file paths of the chosen photos. An empty string means no image, which drives both
     * initImage and the order of paths sent for upload.
     */
    private String factoryLogo = "";
    private String factoryPublicity = "";
    /**
     * Region ids from the area dialog, each trimmed of surrounding whitespace.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String areaCode = "";
    /**
     * Introduction text from the editor screen, sent as "detail". It stays empty until the editor
     * returns non-empty text.
     */
    private String msg = "";
    /**
     * Joined province, city and district names. Its emptiness is the check that a region was
     * picked, and on submit it is prefixed to the detailed address.
     */
    private String factoryAddress = "";
    /**
     * Category ids and names start from the launching Intent and are replaced when the category
     * screen returns; thirdId is sent as factoryCategoryId.
     */
    private String firstId;
    private String secondId;
    private String thirdId;
    private String firstName;
    private String secondName;
    private String thirdName;
    private PopwindowUtils popwindowUtils;
    private CompressUtil compressUtil;
    /**
     * Shared by both the camera and the album picker. Only the first photo is read, because the
     * album is limited to one selection.
     */
    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            switch (imageClickType) {
                case 1:
                    factoryLogo = resultList.get(0).getPhotoPath();
                    initImage();
                    break;
                case 2:
                    factoryPublicity = resultList.get(0).getPhotoPath();
                    initImage();
                    break;
            }
        }
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Any picker failure shows the user_denied tip, whatever errorMsg says.
            showTips(getResources().getString(R.string.user_denied));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_to_join);
        // Binding must happen before initViews and initEvents, because they use the bound view
        // fields.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        firstId = intent.getStringExtra("firstId");
        firstName = intent.getStringExtra("firstName");
        secondId = intent.getStringExtra("secondId");
        secondName = intent.getStringExtra("secondName");
        thirdId = intent.getStringExtra("thirdId");
        thirdName = intent.getStringExtra("thirdName");
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }
    @Override
    protected void initViews() {
        tvAppbarTitle.setText("工厂加盟");
        // Shows the levels as "first-second-third"; an extra missing from the Intent appears as
        // the text "null".
        tvFactoryType.setText(firstName + "-" + secondName + "-" + thirdName);
        // The "12" tag passed to the compressor is the same value sent as imageType to the
        // introduction editor.
        compressUtil = new CompressUtil(FactoryToJoinActivity.this, "12");
    }

    @Override
    protected void init() {}
    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnRechangeType.setOnClickListener(this);
        sdvFactoryLogo.setOnClickListener(this);
        sdvFactoryPublicity.setOnClickListener(this);
        tvFactoryAddress.setOnClickListener(this);
        rlFactoryIntroduce.setOnClickListener(this);
        btnSubmitFactory.setOnClickListener(this);
        ivClearFactoryLogo.setOnClickListener(this);
        ivClearFactoryPublicity.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appbar_back:
                finishHint();
                break;
            case R.id.btn_rechange_type:
                Intent intent = new Intent(FactoryToJoinActivity.this, SelectFactoryTypeActivity.class);
                intent.putExtra("type", "change");
                // Shares request code RELEASE_REQUEST_CODE with the introduction editor; onActivityResult tells
                // them apart by result code.
                startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
                break;
            case R.id.sdv_factory_logo: // 工厂头像
                // Tapping an image that is already set does nothing, so the user must clear it
                // with its clear icon before picking another.
                if (TextUtils.isEmpty(factoryLogo)) {
                    imageClickType = 1;
                    captureTask();
                }
                break;
            case R.id.sdv_factory_publicity: // 宣传图片
                if (TextUtils.isEmpty(factoryPublicity)) {
                    imageClickType = 2;
                    captureTask();
                }
                break;
            case R.id.iv_clear_factory_logo: // 清空工厂头像
                // Emptying the path lets initImage restore the placeholder and hide the clear
                // icon.
                factoryLogo = "";
                initImage();
                break;
            case R.id.iv_clear_factory_publicity: // 清空宣传图片
                factoryPublicity = "";
                initImage();
                break;
            case R.id.tv_factory_address: // 选择工厂所在地址
                showAreaSelectDialog();
                break;
            case R.id.rl_factory_introduce: // 描述工厂详情
                Intent introduceIntent = new Intent(FactoryToJoinActivity.this, MixtureEditionActivity.class);
                // Passes the current text so the editor opens with what was written before.
                introduceIntent.putExtra("msg", msg);
                introduceIntent.putExtra("title", "工厂介绍");
                introduceIntent.putExtra("imageType", "12");
                startActivityForResult(introduceIntent, StateCodeConfig.RELEASE_REQUEST_CODE);
                break;
            case R.id.btn_submit_factory: // 提交工厂加盟申请
                checkAll();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        finishHint();
    }

    private void finishHint() {
        // Both the back arrow and the system back key come here; only OK finishes, and Cancel
        // leaves the screen open with its edits.
        showCustomMutiDialog("提示", "您正在编辑工厂信息中，退出将不会保存编辑内容", new ProgressDialog.DialogClick() {
            @Override
            public void OkClick() {
                finish();
            }
            @Override
            public void CancelClick() {}
        });
    }
    // 选择所在省市区
    private void showAreaSelectDialog() {
        AreaSelectDialog areaSelectDialog = new AreaSelectDialog(this).builder();
        areaSelectDialog.setOnSaveListener(new AreaSelectDialog.OnCitySaveListener() {
            @Override
            public void onSave(String[] locations, String[] locationIds, AreaSelectDialog dialog) {
                // Every pass reads indexes 0 to 2, so the dialog must return at least three names
                // and three ids. The stored values are the same on each pass.
                for (int i = 0; i < locations.length; i++) {
                    Log.i("ElvoTra", "onSave: " + locations[0] + locations[1] + locations[2]
                            + "----------" + locationIds[0] + "---" + locationIds[1] + "---" + locationIds[2]);
                    provinceCode = locationIds[0].trim();
                    cityCode = locationIds[1].trim();
                    areaCode = locationIds[2].trim();
                    // Names are joined with no separator, e.g. "A", "B", "C" display as "ABC".
                    tvFactoryAddress.setText((locations[0] + locations[1] + locations[2]).trim());
                    factoryAddress = (locations[0] + locations[1] + locations[2]).trim();
                }
                dialog.dismiss();
            }
        });
        areaSelectDialog.show();
    }

    /**
     * Checks run in order: name, contact, at least one phone number, region, detailed address,
     * main business. The first failure shows a tip and stops; photos and introduction are
     * optional.
     */
    private void checkAll() {
        String factoryName = etFactoryName.getText().toString(); // 工厂名称
        String linkman = etLinkman.getText().toString(); // 联系人
        String linkmanPhone = etLinkmanPhone.getText().toString(); // 联系人手机
        String linkmanTel = etLinkmanTel.getText().toString(); //  联系人电话
        String addressDetail = etFactoryAddressDetail.getText().toString(); // 详细地址
        String mainBusiness = etFactoryMain.getText().toString(); // 主营信息

        if (TextUtils.isEmpty(factoryName)) {
            showTips("请输入工厂名称！");
            return;
        }
        if (TextUtils.isEmpty(linkman)) {
            showTips("请输入联系人姓名！");
            return;
        }
        // Either the mobile or the landline number is enough; only both empty fails.
        if (TextUtils.isEmpty(linkmanPhone) && TextUtils.isEmpty(linkmanTel)) {
            showTips("请输入联系人手机号码/电话号码！");
            return;
        }
        if (TextUtils.isEmpty(factoryAddress)) {
            showTips("请选在您所在的省市区！");
            return;
        }
        if (TextUtils.isEmpty(addressDetail)) {
            showTips("请输入您的详细地址！");
            return;
        }
        if (TextUtils.isEmpty(mainBusiness)) {
            showTips("请输入主营信息！");
            return;
        }
        // The logo is added before the publicity image, and factoryToJoin depends on this order to
        // map compressed paths to request fields.
        List<String> imgUrlList = new ArrayList<>();
        if (!TextUtils.isEmpty(factoryLogo)) {
            imgUrlList.add(factoryLogo);
        }
        if (!TextUtils.isEmpty(factoryPublicity)) {
            imgUrlList.add(factoryPublicity);
        }
        // With photos, submission waits for the compression callback. If filePaths comes back
        // null, only the progress dialog is hidden and nothing is submitted.
        if (imgUrlList.size() >= 1) {
            showPreDialog("正在上传图片...");
            compressUtil.startCompress(imgUrlList);
            compressUtil.compressFinishListener(new CompressUtil.CompressFinish() {
                @Override
                public void compressFinish(String cdnUrl, List<String> filePaths) {
                    hidePreDialog();
                    if (filePaths != null) {
                        showLogDebug("ElvoTra", cdnUrl + "------" + new Gson().toJson(filePaths));
                        factoryToJoin(filePaths);
                    }
                }
            });
        } else {
            // With no photos, the request goes out without any image fields.
            factoryToJoin(null);
        }
    }
    // 提交申请
    private void factoryToJoin(List<String> filePaths) {
        showLogDebug("ElvoTra", new Gson().toJson(filePaths));
        Map<String, Object> requestParams = new HashMap<>();
        // Maps paths by which slots were filled. Logo only gives [logo], so logoUrl = [0].
        // Publicity only gives facadeImageUrl = [0]. Both give logoUrl = [0] and facadeImageUrl =
        // [1].
        if (filePaths != null) {
            if (TextUtils.isEmpty(factoryLogo)) {
                requestParams.put("facadeImageUrl", filePaths.get(0));
            } else if (TextUtils.isEmpty(factoryPublicity)) {
                requestParams.put("logoUrl", filePaths.get(0));
            } else if (!TextUtils.isEmpty(factoryLogo) && !TextUtils.isEmpty(factoryPublicity)) {
                requestParams.put("logoUrl", filePaths.get(0));
                requestParams.put("facadeImageUrl", filePaths.get(1));
            }
        }
        requestParams.put("factoryCategoryId", thirdId);
        requestParams.put("name", etFactoryName.getText().toString());
        requestParams.put("managerName", etLinkman.getText().toString());
        requestParams.put("mobileNumber", etLinkmanPhone.getText().toString());
        requestParams.put("telephoneNumber", etLinkmanTel.getText().toString());
        // Region names and detail text are joined without a separator, e.g. "ABC" + "No. 5"
        // becomes "ABCNo. 5".
        requestParams.put("address", factoryAddress + etFactoryAddressDetail.getText().toString());
        requestParams.put("detail", msg);
        requestParams.put("mainBusiness", etFactoryMain.getText().toString());
        // Posts the map through factoryApply; the callback decides the next screen.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(FactoryToJoinActivity.this).factoryApply(requestParams)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage hm) {
                // On success the result screen opens; on failure the response is logged and a tip is shown.
                if (hm.isSuccess()) {
                    // The success screen opens on top of this one.
                    startActivity(new Intent(FactoryToJoinActivity.this, FactoryApplySuccessActivity.class));
                } else {
                    showLogDebug("ElvoTra", "创建产品失败: " + new Gson().toJson(hm));
                    showTips("提交申请失败，请稍后重试！");
                }
            }
        });
    }
    // 处理重新选择的工厂类型及工厂介绍内容
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes go only to the super call below.
        switch (requestCode) {
            case StateCodeConfig.RELEASE_REQUEST_CODE:
                switch (resultCode) {
                    // FACTORY_TYPE_RESULT_CODE comes back from the category screen with the three new
                    // levels; MIXTURE_RESULT_CODE comes from the introduction editor.
                    case StateCodeConfig.FACTORY_TYPE_RESULT_CODE:
                        // Reads all six extras from the returned Intent and refreshes the label in
                        // the same "first-second-third" format as initViews.
                        firstId = data.getStringExtra("firstId");
                        firstName = data.getStringExtra("firstName");
                        secondId = data.getStringExtra("secondId");
                        secondName = data.getStringExtra("secondName");
                        thirdId = data.getStringExtra("thirdId");
                        thirdName = data.getStringExtra("thirdName");
                        tvFactoryType.setText(firstName + "-" + secondName + "-" + thirdName);
                        break;
                    case StateCodeConfig.MIXTURE_RESULT_CODE:
                        // An empty or missing "msg" keeps the previous text; non-empty text is
                        // trimmed before it is stored.
                        if (!TextUtils.isEmpty(data.getStringExtra("msg"))) {
                            msg = data.getStringExtra("msg").trim();
                            showLogDebug("ElvoTra", "MIXTURE_RESULT_CODE: " + msg);
                        }
                        break;
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    // 申请存储、相机权限
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        if (EasyPermissions.hasPermissions(this, Constants.write_perms_with_camera)) {
            // A new popup helper is made on every call, and its item listener is attached right
            // after the popup is shown.
            popwindowUtils = new PopwindowUtils();
            popwindowUtils.showPopup(FactoryToJoinActivity.this, llFactoryToJoin);
            initPopClick();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request), Constants.RC_CAPTURE_PERM, Constants.write_perms_with_camera);
        }
    }
    // 初始化显示popWindow点击事件
    private void initPopClick() {
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_select_form_album:
                        openGalleryPicker();
                        // The popup closes after the album picker is launched.
                        popwindowUtils.closePopup();
                        break;
                    case R.id.tv_open_camera:
                        // The camera uses request code 2 and the album uses 1, but galleryBack
                        // ignores the code and relies on imageClickType instead.
                        GalleryFinal.openCamera(2, galleryBack);
                        popwindowUtils.closePopup();
                        break;
                }
            }
        });
    }
    // 显示列表选择图片
    private void openGalleryPicker() {
        // Allows a single selection with preview, which matches galleryBack reading only the first
        // result.
        FunctionConfig functionConfig = new FunctionConfig.Builder().setMutiSelectMaxSize(1).setEnablePreview(true).build();
        GalleryFinal.openGalleryMuti(1, functionConfig, galleryBack);
    }

    /**
     * Refreshes both slots from the path fields on every call. An empty path shows the placeholder
     * resource and hides the clear icon; otherwise the local file is shown at 42x42 and the clear
     * icon appears.
     */
    private void initImage() {
        if (TextUtils.isEmpty(factoryLogo)) {
            sdvFactoryLogo.setImageURI(Uri.parse("res://elvotra.fyh88.com/2131558703"));
            ivClearFactoryLogo.setVisibility(View.GONE);
        } else {
            FrescoUtils.showLocalImage(sdvFactoryLogo, factoryLogo, 42, 42);
            ivClearFactoryLogo.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(factoryPublicity)) {
            sdvFactoryPublicity.setImageURI(Uri.parse("res://elvotra.fyh88.com/2131558703"));
            ivClearFactoryPublicity.setVisibility(View.GONE);
        } else {
            FrescoUtils.showLocalImage(sdvFactoryPublicity, factoryPublicity, 42, 42);
            ivClearFactoryPublicity.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {}
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // On denial, passes the rationale text and the setting/cancel labels so the user can be
        // pointed at the permission settings.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.rationale_ask_again), R.string.setting, R.string.cancel, null, perms);
    }
    @Override
    protected void onDestroy() {
        // compressUtil is created in initViews during onCreate, and its work is cleared here
        // before the super call.
        compressUtil.clearCompress();
        super.onDestroy();
    }
}
