/*
 * Collects a company's verification details (shop name and type, company name, contact name, ID
 * type and number, business licence number, and three photos: ID front, ID back and licence) and
 * forwards them to VerifyFrimNextActivity. Tapping a photo view records a slot index in type,
 * checks camera and storage permissions, then shows a popup offering album or camera. The shared
 * galleryBack callback writes the chosen path into that slot of cardImageList and sets the
 * matching flag. ID type and shop type come back from child screens through onActivityResult.
 * checkAll reads every input and stops at the first missing or invalid one with a tip before
 * starting the next screen.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.PopwindowUtils;
import elvotra.fyh88.com.utils.RegexValidateUtil;

import java.util.ArrayList;
import java.util.List;

public class VerifyFrimActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_idcard_front)
    SimpleDraweeView ivIdcardFront;
    @BindView(R.id.iv_idcard_reverse)
    SimpleDraweeView ivIdcardReverse;
    @BindView(R.id.iv_business_license)
    SimpleDraweeView ivBusinessLicense;
    @BindView(R.id.btn_verify_frim_next)
    Button btnVerifyFrimNext;
    @BindView(R.id.et_frim_name)
    EditText etFrimName;
    @BindView(R.id.et_frim_person_name)
    EditText etFrimPersonName;
    @BindView(R.id.btn_select_person_type)
    Button btnSelectPersonType;
    @BindView(R.id.et_idcard_number)
    EditText etIdcardNumber;
    @BindView(R.id.et_business_license_number)
    EditText etBusinessLicenseNumber;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.btn_select_shop_business)
    Button btnSelectShopBusiness;
    /**
     * Set only in onActivityResult, to idCard or passport; it stays null until a type is picked,
     * which checkAll guards through cardTag.
     */
    private String idCardType;//证件类型标志
    private String frimName, frimPersonName, idcardNumber, businessLicenseNumber, shopName;//企业的各种信息

    private ArrayList<ReleaseStandardEntity.ValuesListBean> cardTypeList;//选择证件类别列表
    /**
     * Indexed by type: 0 is the ID front, 1 the ID back, 2 the licence; an empty string means no
     * photo has been chosen for that slot yet.
     */
    private ArrayList<String> cardImageList;//证件相关的图片

    private boolean cardTag = false;//判断证件类别是否选择
    /**
     * Each photo flag is set once a photo arrives for its slot and is never reset, so picking
     * again only replaces the stored path.
     */
    private boolean frontTag = false;
    private boolean reverseTag = false;
    private boolean businessLicenseTag = false;
    /**
     * Written by onClick just before captureTask and read later in galleryBack, so a result is
     * filed under whichever photo view was tapped last, even after a permission prompt.
     */
    private int type;//图片选择位置
    private PopwindowUtils popwindowUtils;//弹窗
    /**
     * Starts empty, so checkAll rejects submission until ShopBusinessTypesActivity returns a
     * value; it is also sent back to that screen so it can show the current choice.
     */
    private String shopBusinessTypes = "";//店铺类型

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_frim);
        // Binding must follow setContentView so the views exist, and precede initViews and
        // initEvents, which dereference the bound fields.
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        // init builds both lists; onCreate finishes before any click is dispatched, so the
        // handlers always see them built.
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("企业实名认证");
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnVerifyFrimNext.setOnClickListener(this);
        btnSelectPersonType.setOnClickListener(this);
        ivIdcardFront.setOnClickListener(this);
        ivIdcardReverse.setOnClickListener(this);
        ivBusinessLicense.setOnClickListener(this);
        btnSelectShopBusiness.setOnClickListener(this);
    }

    @Override
    protected void init() {
        cardTypeList = new ArrayList<>();
        // The first option starts marked as checked, but cardTag stays false, so checkAll still
        // demands an explicit selection.
        cardTypeList.add(new ReleaseStandardEntity.ValuesListBean("身份证", true));
        cardTypeList.add(new ReleaseStandardEntity.ValuesListBean("护照", false));

        cardImageList = new ArrayList<>();//证件正面、背面、营业执照三张图片的路径
        // Three placeholders make set(type, path) in galleryBack valid for indices 0 to 2;
        // ArrayList.set on a shorter list would throw IndexOutOfBoundsException.
        cardImageList.add("");
        cardImageList.add("");
        cardImageList.add("");
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_appbar_back://关闭当前页面
                finish();
                break;
            case R.id.btn_verify_frim_next://下一步，携带参数到第二页
                checkAll();
                break;
            case R.id.iv_idcard_front://证件照正面
                type = 0;
                captureTask();
                break;
            case R.id.iv_idcard_reverse://证件照反面
                type = 1;
                captureTask();
                break;
            case R.id.iv_business_license://营业执照
                type = 2;
                captureTask();
                break;
            case R.id.btn_select_person_type://选择证件类型
                intent = new Intent(this, ReleaseSelectActivity.class);
                intent.putExtra("title", "证件类型");
                intent.putExtra("position", "0");
                // The list is sent as JSON with its check states, and onActivityResult updates
                // those states, so reopening the picker shows the last choice.
                intent.putExtra("values", new Gson().toJson(cardTypeList));
                intent.putExtra("type", "半输半选");
                startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
                break;
            case R.id.btn_select_shop_business://店铺类型选择
                intent = new Intent(this, ShopBusinessTypesActivity.class);
                // Passes the current selection, empty on first open, so the child screen can
                // preselect it.
                intent.putExtra("shopBusinessTypes", shopBusinessTypes);
                intent.putExtra("type", "frim");
                startActivityForResult(intent, StateCodeConfig.SHOP_BUSINESS_TYPES_REQUEST_CODE);
                break;
        }
    }

    /**
     * @描述 //跳转前检查所有是否输入了信息
     */
    private void checkAll() {
        // Inputs are copied into fields so that the strings validated below are exactly the ones
        // forwarded.
        frimName = etFrimName.getText().toString();
        frimPersonName = etFrimPersonName.getText().toString();
        idcardNumber = etIdcardNumber.getText().toString();
        businessLicenseNumber = etBusinessLicenseNumber.getText().toString();
        shopName = etShopName.getText().toString();


        // Checks run in a fixed order (shop name, shop type, company, contact, ID type, ID number
        // and format, front, back, licence number, licence photo), and each failure shows one tip
        // and returns, so only the first problem is reported.
        if (TextUtils.isEmpty(shopName)) {
            showTips("请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(shopBusinessTypes)) {
            showTips("请选择店铺类型");
            return;
        }
        if (TextUtils.isEmpty(frimName)) {
            showTips("请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(frimPersonName)) {
            showTips(getResources().getString(R.string.user_name_message_error));
            return;
        }
        // cardTag turns true only after a non-empty selection comes back from
        // ReleaseSelectActivity.
        if (!cardTag) {
            showTips(getResources().getString(R.string.idcard_type_error));
            return;
        }
        if (TextUtils.isEmpty(idcardNumber)) {
            showTips(getResources().getString(R.string.idcard_error));
            return;
        }

        // The format check depends on the displayed button text matching the ID card label
        // exactly; for a passport any non-empty number passes.
        if (btnSelectPersonType.getText().toString().equals("身份证")) {
            if (!RegexValidateUtil.isIDCard(idcardNumber)) {
                showTips(getResources().getString(R.string.idcard_error));
                return;
            }
        }
        if (!frontTag) {
            showTips("请选择证件正面照");
            return;
        }
        if (!reverseTag) {
            showTips("请选择证件背面照片");
            return;
        }
        if (TextUtils.isEmpty(businessLicenseNumber)) {
            showTips("请输入营业执照号码");
            return;
        }
        if (!businessLicenseTag) {
            showTips("请选择营业执照");
            return;
        }
        // Every check passed; idCardType is non-null here because onActivityResult sets it in the
        // same step that sets cardTag.
        Intent intent = new Intent(this, VerifyFrimNextActivity.class);

        intent.putExtra("frimName", frimName);
        intent.putExtra("frimPersonName", frimPersonName);
        intent.putExtra("idCardType", idCardType);
        intent.putExtra("idcardNumber", idcardNumber);
        // ArrayList<String> is Serializable, so the three paths travel as one extra in the order
        // front, back, licence.
        intent.putExtra("cardImageList", cardImageList);
        intent.putExtra("businessLicenseNumber", businessLicenseNumber);
        intent.putExtra("shopName", shopName);
        intent.putExtra("shopBusinessTypes", shopBusinessTypes);
        startActivity(intent);
    }

    /**
     * 验证相机相册权限
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        // Both camera and write permissions must be held before the picker popup is shown,
        // anchored to the scroll view.
        boolean cameraAndWriteAccepted = EasyPermissions.hasPermissions(this, Constants.write_perms_with_camera);
        if (cameraAndWriteAccepted) {
            popwindowUtils = new PopwindowUtils();
            popwindowUtils.showPopup(this, findViewById(R.id.sv_verify_frim));
            // A new PopwindowUtils is created on every tap, so the listener has to be attached to
            // this instance each time.
            initPopClick();
        } else {
            // Keep the request code RC_CAPTURE_PERM equal to the @AfterPermissionGranted value on
            // this method.
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request),
                    Constants.RC_CAPTURE_PERM, Constants.write_perms_with_camera);
        }
    }

    private void initPopClick() {
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_select_form_album://相册选择
                        openGalleryPicker();
                        popwindowUtils.closePopup();
                        break;
                    case R.id.tv_open_camera://相机拍摄
                        // Request code 2 for the camera and 1 for the album; galleryBack ignores
                        // the code and routes the result by type instead.
                        GalleryFinal.openCamera(2, galleryBack);
                        popwindowUtils.closePopup();
                        break;
                }
            }
        });
    }

    /**
     * gallerFinal包 调用相机相册
     */
    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only the first photo is used, since the album picker allows one selection and the
            // camera returns one shot.
            if (type == 0) {//判断选择类型
                FrescoUtils.showLocalImage(ivIdcardFront, resultList.get(0).getPhotoPath(), 104, 104);
                frontTag = true;
            } else if (type == 1) {
                FrescoUtils.showLocalImage(ivIdcardReverse, resultList.get(0).getPhotoPath(), 104, 104);
                reverseTag = true;
            } else if (type == 2) {
                FrescoUtils.showLocalImage(ivBusinessLicense, resultList.get(0).getPhotoPath(), 104, 104);
                businessLicenseTag = true;
            }
            // A retaken photo overwrites the earlier path in the same slot.
            cardImageList.set(type, resultList.get(0).getPhotoPath());//添加信息
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Any picker failure shows the same denial message, and the slot and its flag are left
            // unchanged.
            showTips(getResources().getString(R.string.user_denied));
        }
    };

    private void openGalleryPicker() {
        // Multi-select mode capped at one item, with preview enabled, so the result list carries a
        // single entry.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(1)
                .setEnablePreview(true)
                .build();
        GalleryFinal.openGalleryMuti(1, functionConfig, galleryBack);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty, so granting a permission opens nothing from this callback.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Hands the denied list to EasyPermissions together with the rationale text and the
        // settings and cancel labels.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.rationale_ask_again),
                R.string.setting, R.string.cancel, null, perms);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Each request code is paired with a fixed result code: RELEASE_REQUEST_CODE with
        // STANDARD_RESULT_CODE for the ID type and SHOP_BUSINESS_TYPES_REQUEST_CODE with
        // SHOP_BUSINESS_TYPES_RESULT_CODE for the shop type. Any other result, including cancel,
        // leaves the fields unchanged.
        if (requestCode == StateCodeConfig.RELEASE_REQUEST_CODE && resultCode == StateCodeConfig.STANDARD_RESULT_CODE) {
            // checkedValues is the picked label and checkedPosition its index as a string: "0"
            // selects the ID card, and any other value selects passport.
            String checkedValues = intent.getStringExtra("checkedValues");
            String checkedPosition = intent.getStringExtra("checkedPosition");
            intent.getStringExtra("position");

            // An empty label leaves the type, the check states and cardTag as they were.
            if (!TextUtils.isEmpty(checkedValues)) {
                if (checkedPosition.equals("0")) {
                    cardTypeList.get(0).setCheck(true);
                    cardTypeList.get(1).setCheck(false);
                    idCardType = "idCard";
                } else {
                    cardTypeList.get(0).setCheck(false);
                    cardTypeList.get(1).setCheck(true);
                    idCardType = "passport";
                }

                // This text is what checkAll later compares to decide whether the ID number format
                // check applies.
                btnSelectPersonType.setText(checkedValues);
                btnSelectPersonType.setTextColor(getResources().getColor(R.color.text_black));
                cardTag = true;
            }
        } else if (requestCode == StateCodeConfig.SHOP_BUSINESS_TYPES_REQUEST_CODE && resultCode == StateCodeConfig.SHOP_BUSINESS_TYPES_RESULT_CODE) {//店铺类型种类
            // Stored as returned and shown on the button; if it comes back empty, checkAll asks
            // for a shop type again.
            shopBusinessTypes = intent.getStringExtra("shopBusinessTypes");
            btnSelectShopBusiness.setText(shopBusinessTypes);
        }
        // The superclass is called after the fields are updated, for every request and result
        // code.
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
