/*
 * Collects a person's name, identity document type and number, and two document photos, plus a
 * shop name and business categories in the shop variant, then submits them as a verification
 * request. The "type" extra chooses between the "person" and "shopPerson" forms. On submit,
 * checkAll validates the fields in order, compressImage shrinks both photos off the main thread,
 * uploadingImage waits until both compressed files exist and uploads them together, and
 * uploadingMsg sends the returned image URLs with the form fields. The field type carries which
 * photo slot is being filled from the tap to the gallery callback, and only the picker and gallery
 * callbacks set the validation flags.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import elvotra.fyh88.com.entity.MultiImageEntity;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;
import elvotra.fyh88.com.entity.UploadingImageEntity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.Luban;
import elvotra.fyh88.com.utils.PopwindowUtils;
import elvotra.fyh88.com.utils.RegexValidateUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 认证个人信息的界面,包括证件照片和实名信息.
 */
public class VerifyPersonActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_idcard_reverse)
    SimpleDraweeView ivIdcardReverse;
    @BindView(R.id.iv_idcard_front)
    SimpleDraweeView ivIdcardFront;
    @BindView(R.id.btn_verify_person_commit)
    Button btnVerifyPersonCommit;
    @BindView(R.id.et_person_name)
    EditText etPersonName;
    @BindView(R.id.et_idcard_number)
    EditText etIdcardNumber;
    @BindView(R.id.btn_select_card_type)
    Button btnSelectCardType;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.rl_shop_name)
    RelativeLayout rlShopName;
    @BindView(R.id.btn_select_shop_business)
    Button btnSelectShopBusiness;
    @BindView(R.id.rl_shop_business)
    RelativeLayout rlShopBusiness;
    /**
     * Read once from the launching intent's "type" extra, then compared against "shopPerson" and
     * "person" when laying out, validating and submitting.
     */
    private String verifyType;
    private PopwindowUtils popwindowUtils;
    /**
     * Two entries, passed to the document-type picker as JSON. Their check flags are kept in step
     * with the last choice, so the picker reopens with that choice selected.
     */
    private ArrayList<ReleaseStandardEntity.ValuesListBean> cardTypeList;
    /**
     * Sent as identificationType: "idCard" when the picker returns position "0", otherwise
     * "passport". It stays null until a type is chosen, which cardTag guards.
     */
    private String idCardType;
    /**
     * cardTag, frontTag and reverseTag start false and become true only in the result callbacks.
     * checkAll refuses to submit until all three are true.
     */
    private boolean cardTag = false;
    private boolean frontTag = false;
    private boolean reverseTag = false;
    /**
     * Which photo slot the next gallery or camera result fills: 0 for the front, 1 for the back.
     * onClick sets it just before captureTask.
     */
    private int type;
    /**
     * Holds two local photo paths, index 0 for the front and 1 for the back. init seeds both with
     * empty strings so that set(type, ...) has a slot to replace.
     */
    private ArrayList<String> cardImageList;
    /**
     * Parallel to cardImageList. Each placeholder has length 0 and is swapped for a compressed
     * file as that file arrives.
     */
    private ArrayList<File> compressedFiles;
    /**
     * checkAll captures name and number, and uploadingMsg reuses them after the upload, so edits
     * made during the upload are not sent.
     */
    private String name;
    private String number;
    /**
     * Holds the string ShopBusinessTypesActivity returned and is passed back to that picker on the
     * next open. Empty means nothing is chosen, which checkAll rejects for the shop form.
     */
    private String shopBusinessTypes = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_person);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        verifyType = getIntent().getStringExtra("type");
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        // Only the shop form turns on the shop name and category rows; the person form leaves them
        // as the layout declares them.
        if (verifyType.equals("shopPerson")) {
            rlShopName.setVisibility(View.VISIBLE);
            rlShopBusiness.setVisibility(View.VISIBLE);
            tvAppbarTitle.setText("个人店铺认证");
        } else if (verifyType.equals("person")) {
            tvAppbarTitle.setText("个人实名认证");
        }
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnVerifyPersonCommit.setOnClickListener(this);
        btnSelectCardType.setOnClickListener(this);
        ivIdcardFront.setOnClickListener(this);
        ivIdcardReverse.setOnClickListener(this);
        btnSelectShopBusiness.setOnClickListener(this);
    }

    @Override
    protected void init() {
        cardTypeList = new ArrayList<>();
        cardTypeList.add(new ReleaseStandardEntity.ValuesListBean("身份证", true));
        cardTypeList.add(new ReleaseStandardEntity.ValuesListBean("护照", false));
        cardImageList = new ArrayList<>();
        // The two empty strings give the list a size of 2, which sets how many files checkAll
        // compresses and how many uploadingImage waits for.
        cardImageList.add("");
        cardImageList.add("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回 ---- 关闭当前的Activity
            case R.id.iv_appbar_back:
                finish();
                break;
            //提交个人信息
            case R.id.btn_verify_person_commit:
                checkAll();
                break;
            //点击选择拍照
            case R.id.iv_idcard_front:
                type = 0;
                captureTask();
                break;
            //点击选择拍照
            case R.id.iv_idcard_reverse:
                type = 1;
                captureTask();
                break;
            //选择证件类型
            case R.id.btn_select_card_type:
                Intent intent = new Intent(VerifyPersonActivity.this, ReleaseSelectActivity.class);
                intent.putExtra("title", "证件类型");
                // The picker answers request RELEASE_REQUEST_CODE with result code
                // STANDARD_RESULT_CODE, handled in onActivityResult.
                intent.putExtra("position", "0");
                intent.putExtra("values", new Gson().toJson(cardTypeList));
                intent.putExtra("type", "半输半选");
                startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
                break;
            //去店铺信息列表选择经营的所属类目
            case R.id.btn_select_shop_business:
                Intent intent1 = new Intent(VerifyPersonActivity.this, ShopBusinessTypesActivity.class);
                intent1.putExtra("shopBusinessTypes", shopBusinessTypes);
                intent1.putExtra("type", "person");
                // Answered with result code SHOP_BUSINESS_TYPES_RESULT_CODE. The current selection is
                // passed in so the picker can show it.
                startActivityForResult(intent1, StateCodeConfig.SHOP_BUSINESS_TYPES_REQUEST_CODE);
                break;
        }
    }

    /**
     * Stops at the first failing check and shows its tip. The order is: shop name and categories
     * (shop form only), name, document type chosen, number present, number format, front photo,
     * back photo.
     */
    private void checkAll() {
        name = etPersonName.getText().toString();
        number = etIdcardNumber.getText().toString();
        if (verifyType.equals("shopPerson")) {
            if (TextUtils.isEmpty(etShopName.getText().toString())) {
                showTips("请输入店铺名称");
                return;
            }
            if (TextUtils.isEmpty(shopBusinessTypes)) {
                showTips("请选择店铺类型");
                return;
            }
        }
        if (TextUtils.isEmpty(name)) {
            showTips(getResources().getString(R.string.user_name_message_error));
            return;
        }
        if (!cardTag) {
            showTips(getResources().getString(R.string.idcard_type_error));
            return;
        }
        if (TextUtils.isEmpty(number)) {
            showTips(getResources().getString(R.string.idcard_error));
            return;
        }
        // The format check applies only while the button shows the first document type's label;
        // for the other type the number only has to be non-empty.
        if (btnSelectCardType.getText().toString().equals("身份证") && !RegexValidateUtil.isIDCard(number)) {
            showTips(getResources().getString(R.string.idcard_error));
            return;
        }
        if (!frontTag) {
            showTips("请选择证件正面照");
            return;
        }
        if (!reverseTag) {
            showTips("请选择证件背面照片");
            return;
        }
        Log.i("ElvoTra", "检查完毕: ");
        compressedFiles = new ArrayList<>();
        // The progress dialog stays up until one of three things hides it: uploadingMsg's
        // response, a compression failure or an upload failure.
        showPreDialog("正在上传信息...");
        // The placeholders go in first so that each compression result can be stored at its own
        // index with set, whichever photo finishes first.
        for (int i = 0; i < cardImageList.size(); i++) {
            compressedFiles.add(new File(""));
        }
        for (int i = 0; i < cardImageList.size(); i++) {
            compressImage(cardImageList.get(i), i);
        }
    }

    /**
     * Compresses on the io scheduler and delivers on the main thread. Because of that, all writes
     * to compressedFiles happen on one thread, and the two results cannot interleave.
     */
    private void compressImage(String path, int tag) {
        Observable.just(new MultiImageEntity(tag, new File(path)))
                .subscribeOn(Schedulers.io())
                .map(new Func1<MultiImageEntity, MultiImageEntity>() {
                    @Override
                    public MultiImageEntity call(MultiImageEntity multiImageEntity) {
                        try {
                            // Keeps the tag so that the compressed file lands in the same slot as
                            // its source. An IOException becomes null, which the subscriber treats
                            // as failure.
                            return new MultiImageEntity(multiImageEntity.getTag(), Luban.with(VerifyPersonActivity.this).load(multiImageEntity.getFile()).get());
                        } catch (IOException e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MultiImageEntity>() {
                    @Override
                    public void call(MultiImageEntity multiImageEntity) {
                        // On failure this slot keeps its zero-length placeholder, so
                        // uploadingImage never reaches the upload for this submission, and the
                        // user has to submit again.
                        if (multiImageEntity == null) {
                            hidePreDialog();
                            showTips("图片处理失败，请重新选择图片");
                            return;
                        }
                        uploadingImage(multiImageEntity);
                    }
                });
    }

    /**
     * Called once per compressed photo. It stores the file at its tag, then scans the slots; any
     * zero-length entry means the other photo is still pending, and it returns. Example: the front
     * finishes first and slot 0 is set, but the scan finds slot 1 still empty and returns. When
     * the back finishes, both slots are non-empty, the scan reaches the last index and the upload
     * starts.
     */
    private void uploadingImage(MultiImageEntity multiImageEntity) {
        compressedFiles.set(multiImageEntity.getTag(), multiImageEntity.getFile());
        for (int i = 0; i < compressedFiles.size(); i++) {
            if (compressedFiles.get(i).length() == 0) {
                return;
            }
            if (i == compressedFiles.size() - 1 && compressedFiles.get(i).length() != 0) {
                List<MultipartBody.Part> parts = new ArrayList<>();
                for (int j = 0; j < compressedFiles.size(); j++) {
                    Log.i("ElvoTra", "file size: " + compressedFiles.get(j).length() / 1000);
                    // Each file becomes a part named "file" plus its index, so the front goes as
                    // file0 and the back as file1.
                    RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), compressedFiles.get(j));
                    parts.add(MultipartBody.Part.createFormData("file" + j, compressedFiles.get(j).getName(), body));
                }
                Log.i("ElvoTra", "compressImage success ");
                // Any upload failure is reported to the user as an image of too high resolution,
                // whatever the response said.
                new RetrofitRequest<>(ApiRequest.getApiElvoTra(VerifyPersonActivity.this).uploadingImage(parts, "5")).handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage msg) {
                        if (msg.isSuccess()) {
                            Log.i("ElvoTra", "uploadingImage success ");
                            UploadingImageEntity resultEntity = (UploadingImageEntity) msg.obj;
                            uploadingMsg(resultEntity);
                        } else {
                            hidePreDialog();
                            showTips("对不起，您选择的图片分辨率过高，请选择较小图片");
                        }
                    }
                });
            }
        }
    }

    /**
     * Sends the form once the images are on the server, with address and bank fields as empty
     * strings. Index 0 of the returned URLs is sent as the front picture and index 1 as the back,
     * so this relies on the URLs coming back in the order of the parts.
     */
    private void uploadingMsg(UploadingImageEntity resultEntity) {
        Map<String, String> params = new HashMap<>();
        params.put("applicantName", name);
        params.put("address", "");
        params.put("identificationType", idCardType);
        params.put("identificationNumber", number);
        params.put("identificationHeadPicUrl", resultEntity.getImageUrls().get(0));
        params.put("identificationBackPicUrl", resultEntity.getImageUrls().get(1));
        params.put("bankAccountName", "");
        params.put("bankAccountNumber", "");
        params.put("bankAddress", "");
        params.put("bankName", "");
        // The shop form adds the shop fields and sends isOnlyWithdrawalUsed "false"; the person
        // form sends "true".
        if (verifyType.equals("shopPerson")) {
            params.put("shopName", etShopName.getText().toString());
            params.put("shopBusinessTypes", shopBusinessTypes);
            params.put("isOnlyWithdrawalUsed", "false");
        } else {
            params.put("isOnlyWithdrawalUsed", "true");
        }
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(VerifyPersonActivity.this).personVerify(params)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                // The dialog is hidden for both outcomes. A failure with an empty message shows
                // nothing.
                hidePreDialog();
                if (msg.isSuccess()) {
                    showTips("提交信息成功");
                    // On success it opens NewMainActivity with type "mine". This activity is not
                    // finished, so it stays on the back stack.
                    Intent intent = new Intent(VerifyPersonActivity.this, NewMainActivity.class);
                    intent.putExtra("type", "mine");
                    startActivity(intent);
                }
                //如果提交失败,则弹出提示框
                else if (!TextUtils.isEmpty(msg.message)) {
                    showTips(msg.message);
                }
            }
        });
    }

    /**
     * 动态请求拍照和存储权限,获得后弹出选择图片的弹出框.
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        if (EasyPermissions.hasPermissions(this, Constants.write_perms_with_camera)) {
            // Have permissions, do the thing!
            popwindowUtils = new PopwindowUtils();
            popwindowUtils.showPopup(VerifyPersonActivity.this, findViewById(R.id.sv_verify_person));
            initPopClick();
        } else {
            // Request one permission
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request), Constants.RC_CAPTURE_PERM, Constants.write_perms_with_camera);
        }
    }

    /**
     * 设置弹出框的点击事件
     */
    private void initPopClick() {
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_select_form_album:
                        openGalleryPicker();
                        popwindowUtils.closePopup();
                        break;
                    case R.id.tv_open_camera:
                        // Camera and album both report to galleryBack. The album picker is capped
                        // at one photo, so the callback reads only the first result.
                        GalleryFinal.openCamera(2, galleryBack);
                        popwindowUtils.closePopup();
                        break;
                }

            }
        });
    }

    private void openGalleryPicker() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(1)
                .setEnablePreview(true)
                .build();
        GalleryFinal.openGalleryMuti(1, functionConfig, galleryBack);
    }

    /**
     * Shared callback for camera and album. The current value of type decides which preview to
     * update, which flag to set and which cardImageList slot to replace. Picking again for the
     * same side just replaces that path.
     */
    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (type == 0) {
                FrescoUtils.showLocalImage(ivIdcardFront, resultList.get(0).getPhotoPath(), 104, 104);
                frontTag = true;
            } else {
                FrescoUtils.showLocalImage(ivIdcardReverse, resultList.get(0).getPhotoPath(), 104, 104);
                reverseTag = true;
            }
            cardImageList.set(type, resultList.get(0).getPhotoPath());
        }


        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            showTips(getResources().getString(R.string.user_denied));
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the system result to EasyPermissions with this activity as the callbacks, which
        // leads to onPermissionsGranted or onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.rationale_ask_again), R.string.setting, R.string.cancel, null, perms);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch also requires its matching result code, so a picker closed without a choice
        // leaves the current selection unchanged.
        if (requestCode == StateCodeConfig.RELEASE_REQUEST_CODE && resultCode == StateCodeConfig.STANDARD_RESULT_CODE) {
            String checkedValues = data.getStringExtra("checkedValues");
            String checkedPosition = data.getStringExtra("checkedPosition");
            data.getStringExtra("position");
            if (!TextUtils.isEmpty(checkedValues)) {
                // Position "0" is the first entry; any other position is treated as the second.
                if (checkedPosition.equals("0")) {
                    cardTypeList.get(0).setCheck(true);
                    cardTypeList.get(1).setCheck(false);
                    idCardType = "idCard";
                } else {
                    cardTypeList.get(0).setCheck(false);
                    cardTypeList.get(1).setCheck(true);
                    idCardType = "passport";
                }
                btnSelectCardType.setText(checkedValues);
                btnSelectCardType.setTextColor(getResources().getColor(R.color.text_black));
                cardTag = true;
            }
        }
        //从店铺标签列表选择经营的所属类目
        else if (requestCode == StateCodeConfig.SHOP_BUSINESS_TYPES_REQUEST_CODE && resultCode == StateCodeConfig.SHOP_BUSINESS_TYPES_RESULT_CODE) {
            // Unlike the document type, the returned value is taken as is, even when empty, and
            // shown on the button.
            shopBusinessTypes = data.getStringExtra("shopBusinessTypes");
            btnSelectShopBusiness.setText(shopBusinessTypes);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
