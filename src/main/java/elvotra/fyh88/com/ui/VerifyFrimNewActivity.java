/*
 * Gathers company verification data: company name, contact person, document type and number,
 * business licence number, and three photos (document front, document back, licence). Tapping an
 * image records which slot it fills in imageTarget, checks camera and storage permissions, then
 * offers album or camera through a PhotoPopup. The GalleryFinal callback loads the chosen photo
 * into that slot and sets its uploaded flag. The document type comes back from
 * ReleaseSelectActivity through onActivityResult. submitVerify validates everything in a fixed
 * order and, once all checks pass, hands the values and the photo path list to
 * VerifyFrimNextActivity.
 */
package elvotra.fyh88.com.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.CharWidthUtils;
import elvotra.fyh88.com.utils.ImageLoader;
import elvotra.fyh88.com.utils.PermissionRequest;
import elvotra.fyh88.com.utils.PhotoPopup;

import java.util.ArrayList;
import java.util.List;

public class VerifyFrimNewActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_idcard_reverse)
    SimpleDraweeView ivIdcardReverse;
    @BindView(R.id.iv_idcard_front)
    SimpleDraweeView ivIdcardFront;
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
    private static final int REQUEST_PERSON_TYPE = 0; //发布页传值requestCode
    private static final int RESULT_PERSON_TYPE_CHECKED = 1004;  //发布页传值resultCode,当选择选项返回标志
    /**
     * The two document-type options, identity card first and passport second; this order matches
     * the position handling in onActivityResult, and the list is sent to the picker as JSON
     * together with its current check state.
     */
    private ArrayList<ReleaseStandardEntity.ValuesListBean> personTypes;
    /**
     * Three path slots that photoListener fills at index imageTarget; a slot keeps its placeholder
     * until a photo is chosen for it.
     */
    private ArrayList<String> cardImages;
    private String frimName;
    private String frimPersonName;
    /**
     * Set only in onActivityResult, to "idCard" or "passport"; it stays null until a type is
     * picked, and submitVerify cannot reach the next screen before then because of
     * personTypeChosen.
     */
    private String idCardType;
    private String idcardNumber;
    private String businessLicenseNumber;
    private PhotoPopup photoPopup;
    /**
     * These four flags gate submitVerify; this class sets each one to true and never resets it, so
     * choosing a replacement photo leaves the flag set.
     */
    private boolean personTypeChosen = false;
    private boolean frontUploaded = false;
    private boolean reverseUploaded = false;
    private boolean licenseUploaded = false;
    private int imageTarget; //0是前面，1是背面, 2是营业执照

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_frim_new);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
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
    }

    @Override
    protected void init() {
        // Identity card starts checked so the picker opens with it selected, yet personTypeChosen
        // stays false until the picker actually returns a choice.
        personTypes = new ArrayList<>();
        personTypes.add(new ReleaseStandardEntity.ValuesListBean("身份证", true));
        personTypes.add(new ReleaseStandardEntity.ValuesListBean("护照", false));
        // Three placeholder entries let photoListener call set at any index in any order; without
        // them set would throw IndexOutOfBoundsException.
        cardImages = new ArrayList<>();
        cardImages.add("");
        cardImages.add("");
        cardImages.add("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_select_person_type:
                Intent intent = new Intent(this, ReleaseSelectActivity.class);
                intent.putExtra("title", "证件类型");
                // The picker gets position "0" and a mode string, and its reply comes back under
                // REQUEST_PERSON_TYPE.
                intent.putExtra("position", "0");
                intent.putExtra("values", new Gson().toJson(personTypes));
                intent.putExtra("type", "半输半选");
                startActivityForResult(intent, REQUEST_PERSON_TYPE);
                break;
            case R.id.iv_idcard_reverse:
                // imageTarget is stored before the permission check because the photo arrives
                // later in photoListener, which routes it by this value.
                imageTarget = 1;
                requestCameraPermission();
                break;
            case R.id.iv_idcard_front:
                imageTarget = 0;
                requestCameraPermission();
                break;
            case R.id.iv_business_license:
                imageTarget = 2;
                requestCameraPermission();
                break;
            case R.id.btn_verify_frim_next:
                submitVerify();
                break;
        }
    }

    private void submitVerify() {
        // Text is read without trimming and passed on as read.
        frimName = etFrimName.getText().toString();
        frimPersonName = etFrimPersonName.getText().toString();
        idcardNumber = etIdcardNumber.getText().toString();
        businessLicenseNumber = etBusinessLicenseNumber.getText().toString();
        // Checks stop at the first failure, in this order: company name, person name, type chosen,
        // number present, number format, front photo, back photo, licence number, licence photo.
        if (TextUtils.isEmpty(frimName)) {
            showTips("请输入公司名称");
        } else if (TextUtils.isEmpty(frimPersonName)) {
            showTips(getResources().getString(R.string.user_name_message_error));
        } else if (!personTypeChosen) {
            showTips(getResources().getString(R.string.idcard_type_error));
        } else if (TextUtils.isEmpty(idcardNumber)) {
            showTips(getResources().getString(R.string.idcard_error));
        } else if (btnSelectPersonType.getText().toString().equals("身份证") && !CharWidthUtils.isIdCardNumber(idcardNumber)) {
            showTips(getResources().getString(R.string.idcard_error));
        } else if (!frontUploaded) {
            showTips("请选择证件正面照");
        } else if (!reverseUploaded) {
            showTips("请选择证件背面照片");
        } else if (TextUtils.isEmpty(businessLicenseNumber)) {
            showTips("请输入营业执照号码");
        } else if (!licenseUploaded) {
            showTips("请选择营业执照");
        } else {
            Intent intent = new Intent(VerifyFrimNewActivity.this, VerifyFrimNextActivity.class);
            intent.putExtra("frimName", frimName);
            intent.putExtra("frimPersonName", frimPersonName);
            intent.putExtra("idCardType", idCardType);
            intent.putExtra("idcardNumber", idcardNumber);
            // cardImages is passed as an ArrayList extra holding the front, back and licence paths
            // at indexes 0, 1 and 2.
            intent.putExtra("cardImageList", cardImages);
            intent.putExtra("businessLicenseNumber", businessLicenseNumber);
            startActivity(intent);
        }
    }

    private static final int RC_CAPTURE = 100;

    @PermissionRequest(RC_CAPTURE)
    public void requestCameraPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            //具有权限 直接调用相机
            photoPopup = new PhotoPopup();
            // A new popup is created on each tap, and the option listener is attached to that new
            // instance right after show.
            photoPopup.show(VerifyFrimNewActivity.this, findViewById(R.id.sv_verify_frim));
            setupPhotoPopup();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request),
                    RC_CAPTURE, perms);
        }
    }

    private void setupPhotoPopup() {
        photoPopup.setOnItemClickListener(new PhotoPopup.OnPhotoOptionListener() {
            @Override
            public void onOptionClick(View view) {
                // Both options close the popup after starting the picker; album and camera share
                // photoListener, so the result takes the same path either way.
                switch (view.getId()) {
                    case R.id.tv_select_form_album:
                        openAlbum();
                        photoPopup.dismiss();
                        break;
                    case R.id.tv_open_camera:
                        // 2 is the camera's request code and 1 the album's below; photoListener
                        // ignores the code and relies on imageTarget.
                        GalleryFinal.openCamera(2, photoListener);
                        photoPopup.dismiss();
                        break;
                }
            }
        });
    }

    private void openAlbum() {
        // Multi-select mode capped at one image, with preview, so the callback list holds a single
        // photo.
        FunctionConfig config = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(1)
                .setEnablePreview(true)
                .build();
        GalleryFinal.openGalleryMuti(1, config, photoListener);
    }

    GalleryFinal.OnHanlderResultCallback photoListener = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> selectImages) {
            // Uses only the first photo. With imageTarget 1, for example, the path is shown in
            // ivIdcardReverse at 104x104, reverseUploaded becomes true, and slot 1 of cardImages
            // is overwritten.
            if (imageTarget == 0) {
                ImageLoader.loadResizedImage(ivIdcardFront, selectImages.get(0).getPhotoPath(), 104, 104);
                frontUploaded = true;
            } else if (imageTarget == 1) {
                ImageLoader.loadResizedImage(ivIdcardReverse, selectImages.get(0).getPhotoPath(), 104, 104);
                reverseUploaded = true;
            } else if (imageTarget == 2) {
                ImageLoader.loadResizedImage(ivBusinessLicense, selectImages.get(0).getPhotoPath(), 104, 104);
                licenseUploaded = true;
            }
            // Runs for every imageTarget value and replaces any earlier path in that slot.
            cardImages.set(imageTarget, selectImages.get(0).getPhotoPath());
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Any picker failure shows the same denial tip; errorMsg is not displayed.
            showTips(getResources().getString(R.string.user_denied));
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The result is passed on to EasyPermissions with this activity as the callback target.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // 请求权限成功
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Handles every request code the same way, RC_CAPTURE included, passing the rationale text and
     * the setting and cancel string ids.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //用户选择不在提醒
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.rationale_ask_again),
                R.string.setting, R.string.cancel, null, perms);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code RESULT_PERSON_TYPE_CHECKED from the person-type picker counts as a
        // choice. Any other result leaves the current type unchanged.
        if (requestCode == REQUEST_PERSON_TYPE && resultCode == RESULT_PERSON_TYPE_CHECKED) { //选择证件类型
            String checkedValues = data.getStringExtra("checkedValues");
            // checkedPosition must be present whenever checkedValues is non-empty, because it is
            // compared below without a null check.
            String checkedPosition = data.getStringExtra("checkedPosition");
            data.getStringExtra("position");
            if (!TextUtils.isEmpty(checkedValues)) {
                // Position "0" maps to identity card, and any other position, for example "1",
                // maps to passport. The check flags are mirrored into personTypes so the next
                // picker launch shows the current choice.
                if (checkedPosition.equals("0")) {
                    personTypes.get(0).setCheck(true);
                    personTypes.get(1).setCheck(false);
                    idCardType = "idCard";
                } else {
                    personTypes.get(0).setCheck(false);
                    personTypes.get(1).setCheck(true);
                    idCardType = "passport";
                }
                // The button shows the chosen label; submitVerify later compares this text to
                // decide whether to run the identity-number format check.
                btnSelectPersonType.setText(checkedValues);
                btnSelectPersonType.setTextColor(getResources().getColor(R.color.text_black));
                personTypeChosen = true;
            }
        }
        // super runs after the local handling, for every request and result code.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
