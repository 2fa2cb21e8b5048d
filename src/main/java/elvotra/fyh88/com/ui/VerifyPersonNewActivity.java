/*
 * Collects a person's name, ID type and number and photos of both ID sides, then submits a
 * real-name verification in two network steps. commitVerification validates the inputs and
 * compresses each of the two picked images on an IO thread. Once both compressed files exist they
 * are uploaded in one multipart request, and the returned URLs are sent with the text fields in a
 * second request. currentImageIndex is shared by the click handler and the gallery callback and
 * decides which slot a picked photo fills: 0 for the front, 1 for the back. The card type comes
 * back from a separate selection screen through onActivityResult.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.api.ApiCallback;
import elvotra.fyh88.com.api.ApiClient;
import elvotra.fyh88.com.api.ApiRequest;
import elvotra.fyh88.com.api.ApiResponse;
import elvotra.fyh88.com.entity.MultiImageEntity;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;
import elvotra.fyh88.com.entity.UploadingImageEntity;
import elvotra.fyh88.com.utils.CharWidthUtils;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.ImageCompressor;
import elvotra.fyh88.com.utils.ImageLoader;
import elvotra.fyh88.com.utils.PermissionRequest;
import elvotra.fyh88.com.utils.PhotoPopup;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as its own click listener and its own EasyPermissions callback, so permission results
 * come back to onPermissionsGranted and onPermissionsDenied below.
 */
public class VerifyPersonNewActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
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
    private PhotoPopup photoPopup;
    /**
     * Two slots for local photo paths, index 0 front and index 1 back; the upload part names and
     * the URL indexes read in submitVerification follow this order.
     */
    private ArrayList<String> imagePaths;
    private int currentImageIndex;//获取当前图片在集合中的位置
    /**
     * Rebuilt on every submit with one entry per path, and filled by tag as compressions finish.
     */
    private ArrayList<File> imageFiles;
    /**
     * These three flags gate commitVerification and are only ever set to true, by onActivityResult
     * and galleryCallback.
     */
    private boolean cardTypeSelected = false;
    private boolean frontImageSelected = false;
    private boolean backImageSelected = false;
    /**
     * Sent to the selection screen as JSON, and its check marks are updated from the result so the
     * screen can reflect the last choice.
     */
    private ArrayList<ReleaseStandardEntity.ValuesListBean> cardTypeValues;
    private String personName;
    private String idCardNumber;
    private static final int requestCardType = 0;
    /**
     * The result code the selection screen must return for onActivityResult to accept a card type.
     */
    private static final int resultCardTypeSelected = 1004;
    /**
     * Set only in onActivityResult, to "idCard" or "passport", and sent unchanged as
     * identificationType.
     */
    private String identificationType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_person_new);
        // Binding has to come before initViews and initEvents, because the @BindView fields stay
        // null until it runs.
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);//设置顶部导航栏背景
        initViews();
        initEvents();
        // init must run before any click, because galleryCallback calls imagePaths.set, which
        // needs both indexes to already exist.
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("个人实名认证");
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnVerifyPersonCommit.setOnClickListener(this);
        btnSelectCardType.setOnClickListener(this);
        ivIdcardFront.setOnClickListener(this);
        ivIdcardReverse.setOnClickListener(this);
    }

    @Override
    protected void init() {
        cardTypeValues = new ArrayList<>();
        cardTypeValues.add(new ReleaseStandardEntity.ValuesListBean("身份证", true));
        cardTypeValues.add(new ReleaseStandardEntity.ValuesListBean("护照", false));
        imagePaths = new ArrayList<>();
        // Two empty entries reserve indexes 0 and 1 so set() can fill either side in any order.
        imagePaths.add("");
        imagePaths.add("");
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.iv_idcard_reverse:
                currentImageIndex = 1;
                pickIdCardImage();
                break;
            case R.id.iv_idcard_front:
                currentImageIndex = 0;
                pickIdCardImage();
                break;
            case R.id.btn_select_card_type:
                intent = new Intent(this, ReleaseSelectActivity.class);
                intent.putExtra("title", "证件类型");
                // The extras are read by ReleaseSelectActivity; the values list is passed as JSON
                // rather than as Parcelable objects.
                intent.putExtra("position", "0");
                intent.putExtra("values", new Gson().toJson(cardTypeValues));
                intent.putExtra("type", "半输半选");
                startActivityForResult(intent, requestCardType);
                break;
            case R.id.btn_verify_person_commit:
                commitVerification();
                break;

        }
    }

    /**
     * The checks run in a fixed order, and the first one that fails shows a single tip and stops.
     * The ID-format check applies only when the button reads 身份证. That text comes from the
     * selection result, which the earlier cardTypeSelected check guarantees has happened.
     */
    private void commitVerification() {
        //进一步检查
        personName = etPersonName.getText().toString();
        idCardNumber = etIdcardNumber.getText().toString();
        if (TextUtils.isEmpty(personName)) {//检查用户姓名
            showTips(getResources().getString(R.string.user_name_message_error));
        } else if (!cardTypeSelected) {//检查证件类型
            showTips(getResources().getString(R.string.idcard_type_error));
        } else if (TextUtils.isEmpty(idCardNumber)) {//检查证件号码
            showTips(getResources().getString(R.string.idcard_error));
        } else if (btnSelectCardType.getText().toString().equals("身份证") && !CharWidthUtils.isIdCardNumber(idCardNumber)) {//验证身份证格式
            showTips(getResources().getString(R.string.idcard_error));
        } else if (!frontImageSelected) {//检查证件照片
            showTips("请选择证件正面照");
        } else if (!backImageSelected) {
            showTips("请选择证件背面照片");
        } else {//检查完毕
            Log.i("ElvoTra", "检查完毕: ");
            imageFiles = new ArrayList<>();
            showPreDialog("正在上传信息...");
            for (int i = 0; i < imagePaths.size(); i++) {
                //调用图像压缩工具进行压缩
                imageFiles.add(new File(""));
                // compressImage is asynchronous, so this loop returns at once and the two
                // compressions may finish in either order.
                compressImage(imagePaths.get(i), i);
            }
        }

    }

    private void compressImage(final String imagePath, final int tag) {
        // The path and its slot tag travel together in a MultiImageEntity so the result can be put
        // back in the right slot. An IOException from the compressor turns into a null result,
        // which RxJava 1 lets through to the subscriber.
        Observable.just(new MultiImageEntity(tag, new File(imagePath))).subscribeOn(Schedulers.io()).map(new Func1<MultiImageEntity, MultiImageEntity>() {
            @Override
            public MultiImageEntity call(MultiImageEntity entity) {
                MultiImageEntity result = null;
                try {
                    result = new MultiImageEntity(entity.getTag(), ImageCompressor.with(VerifyPersonNewActivity.this).load(entity.getFile()).get());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return result;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MultiImageEntity>() {
            @Override
            public void call(MultiImageEntity entity) {
                // Null means compression failed. The dialog is hidden and nothing is uploaded, so
                // the user has to pick a photo and submit again.
                if (entity == null) {
                    hidePreDialog();
                    showTips("图片处理失败，请重新选择图片");
                    return;
                }
                onImageCompressed(entity);
            }
        });
    }

    /**
     * Called once per compressed image. The file goes into its tagged slot, and the scan then
     * stops at the first empty slot because that compression has not finished yet. Example: the
     * front finishes first, slot 1 is still empty, and nothing happens. When the back finishes, i
     * reaches index 1 with both lengths nonzero and the upload starts. The break after the upload
     * ends the scan.
     */
    private void onImageCompressed(MultiImageEntity entity) {
        imageFiles.set(entity.getTag(), entity.getFile());
        //所有图片都压缩完成后才上传
        for (int i = 0; i < imageFiles.size(); i++) {
            if (imageFiles.get(i).length() == 0) {
                break;
            } else {
                if (i == imageFiles.size() - 1 && imageFiles.get(i).length() != 0) {
                    ArrayList<MultipartBody.Part> parts = new ArrayList<>();
                    for (int j = 0; j < imageFiles.size(); j++) {
                        // The length divided by 1000 logs an approximate size in kilobytes.
                        Log.i("ElvoTra", "file size: " + imageFiles.get(j).length() / 1000);
                        RequestBody requestFile =
                                RequestBody.create(MediaType.parse("multipart/form-data"), imageFiles.get(j));
                        MultipartBody.Part body =
                                MultipartBody.Part.createFormData("file" + j, imageFiles.get(j).getName(), requestFile);
                        parts.add(body);
                    }
                    Log.i("ElvoTra", "compressImage success ");
                    ApiRequest<UploadingImageEntity> uploadingImageEntityApiRequest = new ApiRequest<>(ApiClient.getInstance(this).uploadImages(parts));
                    uploadingImageEntityApiRequest.enqueue(new ApiCallback<UploadingImageEntity>() {
                        @Override
                        public void onResponse(ApiResponse<UploadingImageEntity> response) {
                            if (response.isSuccess()) {
                                Log.i("ElvoTra", "uploadingImage success ");
                                UploadingImageEntity imageEntity = response.data;
                                submitVerification(imageEntity);
                            } else {
                                // On failure the dialog is hidden here. On success it stays open
                                // until submitVerification's response arrives.
                                hidePreDialog();
                                showTips("对不起，您选择的图片分辨率过高，请选择较小图片");
                            }

                        }
                    });
                    break;
                }
            }
        }
    }

    /**
     * Builds the identity form from the name, type and number captured in commitVerification, plus
     * the uploaded URLs. The address and bank fields are sent as empty strings.
     */
    private void submitVerification(UploadingImageEntity imageEntity) {
        HashMap<String, String> param = new HashMap<>();
        param.put("applicantName", personName);
        param.put("address", "");
        param.put("identificationType", identificationType);
        param.put("identificationNumber", idCardNumber);
        // URL 0 is stored as the head (front) picture and URL 1 as the back picture, matching the
        // part order file0 and file1.
        param.put("identificationHeadPicUrl", imageEntity.getImageUrls().get(0));
        param.put("identificationBackPicUrl", imageEntity.getImageUrls().get(1));
        param.put("bankAccountName", "");
        param.put("bankAccountNumber", "");
        param.put("bankAddress","");
        param.put("bankName","");
        ApiRequest<String> stringApiRequest = new ApiRequest<>(ApiClient.getInstance(this).submitIdentity(param));
        stringApiRequest.enqueue(new ApiCallback<String>() {
            @Override
            public void onResponse(ApiResponse<String> response) {
                // The dialog is hidden whatever the outcome.
                hidePreDialog();
                if (response.isSuccess()) {
                    showTips("提交信息成功");
                    // On success this opens NewMainActivity with type "mine" but does not finish
                    // this activity.
                    Intent intent = new Intent(VerifyPersonNewActivity.this,NewMainActivity.class);
                    intent.putExtra("type","mine");
                    startActivity(intent);
                } else {
                    // A failure that comes with an empty message shows no tip at all.
                    if (!TextUtils.isEmpty(response.message))
                        showTips(response.message);
                }
            }
        });
    }

    /**
     * RC_CAPTURE_PERM must match the request code passed to requestPermissions below.
     */
    @PermissionRequest(value = Constants.RC_CAPTURE_PERM)
    public void pickIdCardImage() {
        //检查权限
        if (EasyPermissions.hasPermissions(this, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"})) {//有权限时
            // The popup is shown only when all three permissions are held; otherwise permission is
            // requested and no popup appears. A new popup is created on every tap and anchored to
            // the scroll view.
            photoPopup = new PhotoPopup();
            photoPopup.show(this, findViewById(R.id.sv_verify_person));
            // The option listener is attached right after show, and both options send their
            // results to galleryCallback.
            showImageSourceDialog();
        } else {
            //没有这些权限，进行请求
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request),
                    Constants.RC_CAPTURE_PERM, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"});
        }
    }

    private void showImageSourceDialog() {
        photoPopup.setOnItemClickListener(new PhotoPopup.OnPhotoOptionListener() {
            @Override
            public void onOptionClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_select_form_album:
                        openGallery();
                        photoPopup.dismiss();
                        break;
                    case R.id.tv_open_camera:
                        // Opens the camera with request code 2, while the gallery uses request
                        // code 1. The callback ignores the request code, so both sources are
                        // handled the same way.
                        GalleryFinal.openCamera(2, galleryCallback);
                        photoPopup.dismiss();
                        break;
                }
            }
        });
    }

    private void openGallery() {
        // With a maximum selection of one, resultList.get(0) in galleryCallback is the single
        // photo the user picked.
        GalleryFinal.openGalleryMuti(1, new FunctionConfig.Builder().setMutiSelectMaxSize(1).setEnablePreview(true).build(), galleryCallback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which dispatches it to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        //如果权限被拒绝，则显示一个提示框，提示用户到系统界面开启权限
        EasyPermissions.showAppSettingsDialog(this, getString(R.string.rationale_ask_again), R.string.setting, R.string.cancel, null, list);
    }

    /**
     * Fills the slot chosen by currentImageIndex: it shows a 104 by 104 thumbnail, sets that
     * side's flag and stores the path. Example: tapping the reverse image sets the index to 1, so
     * the picked photo fills imagePaths[1] and sets backImageSelected. Picking again for the same
     * side replaces the earlier path.
     */
    GalleryFinal.OnHanlderResultCallback galleryCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (currentImageIndex == 0) {
                ImageLoader.display(ivIdcardFront, resultList.get(0).getPhotoPath(), 104, 104);
                frontImageSelected = true;
            } else {
                ImageLoader.display(ivIdcardReverse, resultList.get(0).getPhotoPath(), 104, 104);
                backImageSelected = true;
            }
            imagePaths.set(currentImageIndex, resultList.get(0).getPhotoPath());
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A failed pick shows a tip and leaves the slot, its path and its flag unchanged.
            showTips(getResources().getString(R.string.user_denied));
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the card-type request with the expected result code is handled here; every other
        // result is passed straight to super.
        if (requestCode == requestCardType && resultCode == resultCardTypeSelected) {
            String resultValue = data.getStringExtra("checkedValues");
            String resultPosition = data.getStringExtra("checkedPosition");
            data.getStringExtra("position");
            // An empty value leaves the previous selection and the button text as they were.
            if (!TextUtils.isEmpty(resultValue)) {
                // Position "0" is the first entry in cardTypeValues (身份证) and maps to "idCard";
                // any other position maps to "passport". The check flags are kept in step so the
                // next launch passes the current choice.
                if (resultPosition.equals("0")) {
                    cardTypeValues.get(0).setCheck(true);
                    cardTypeValues.get(1).setCheck(false);
                    identificationType = "idCard";
                } else {
                    cardTypeValues.get(0).setCheck(false);
                    cardTypeValues.get(1).setCheck(true);
                    identificationType = "passport";
                }
                // The button text becomes the chosen label, and commitVerification compares it
                // with 身份证 to decide whether to check the ID-number format.
                btnSelectCardType.setText(resultValue);
                btnSelectCardType.setTextColor(getResources().getColor(R.color.text_black));
                cardTypeSelected = true;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
