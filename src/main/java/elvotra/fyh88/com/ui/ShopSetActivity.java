/*
 * Lets the user edit a shop's settings: on creation it fetches the current settings and the user's
 * shop id, fills the form from them, and keeps the image paths, business types and loaded record
 * in fields that later steps read. Picking a facade or logo image goes through a permission check,
 * a camera-or-album popup, a local preview, compression and an upload, whose returned relative
 * path replaces the matching field; clickTag, set before the pick, decides which one. Saving packs
 * the form text and those fields into a JSON list of name/value entries sent under the "settings"
 * key. The description image and business types come back from other screens through
 * onActivityResult.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import elvotra.fyh88.com.entity.LoginEntity;
import elvotra.fyh88.com.entity.ShopSetEntity;
import elvotra.fyh88.com.entity.UploadingImageEntity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.Luban;
import elvotra.fyh88.com.utils.OnCompressListener;
import elvotra.fyh88.com.utils.PopwindowUtils;
import elvotra.fyh88.com.views.AreaSelectDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ShopSetActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.btn_set_facade_image)
    Button btnSetFacadeImage;
    @BindView(R.id.sdv_set_shop_logo)
    SimpleDraweeView sdvSetShopLogo;
    @BindView(R.id.et_set_shop_name)
    EditText etSetShopName;
    @BindView(R.id.btn_set_shop_area)
    Button btnSetShopArea;
    @BindView(R.id.et_set_shop_address)
    EditText etSetShopAddress;
    @BindView(R.id.et_set_shop_phone)
    EditText etSetShopPhone;
    @BindView(R.id.et_set_shop_scope)
    EditText etSetShopScope;
    @BindView(R.id.et_set_shop_description)
    EditText etSetShopDescription;
    @BindView(R.id.btn_goto_shop)
    Button btnGotoShop;
    @BindView(R.id.btn_sure_set)
    Button btnSureSet;
    @BindView(R.id.btn_edit_dyeing)
    Button btnEditDyeing;
    @BindView(R.id.btn_change_describe_image)
    Button btnChangeDescribeImage;
    @BindView(R.id.btn_select_shop_business_types)
    Button btnSelectShopBusinessTypes;
    @BindView(R.id.sdv_facade_image_url)
    SimpleDraweeView sdvFacadeImageUrl;
    @BindView(R.id.rl_set_shop_logo)
    RelativeLayout rlSetShopLogo;
    /**
     * Starts as the server's logo path from init and is replaced by the first uploaded path when
     * clickTag is 1; sureSet sends it as shopLogoImageUrl, so an untouched logo is resent
     * unchanged.
     */
    private String relativeAvatarUrl="";//头像图片网络相对路径
    /**
     * Stays empty until getUserShopId succeeds; the go-to-shop button refuses to open the shop
     * screen while it is empty.
     */
    private String shopId="";//店铺ID
    /**
     * Holds the GB2312 byte count of the name field, not its character count: "ab店铺" gives 2 + 2×2
     * = 6, so at most ten Chinese characters pass the check in sureSet.
     */
    private int etLength=0;//店铺名称限制20字节
    private String shopFacadeImageUrl="";//店铺门面图片路径
    /**
     * Remains null until the settings fetch succeeds; sureSet and the description-image and
     * business-type buttons check it so they do nothing but show a tip before data has loaded.
     */
    private ShopSetEntity info = null;//店铺设置数据信息
    private String shopDescriptionImageUrl="";//店铺介绍图路径

    /**
     * Filled from the server, then replaced by ShopBusinessTypesActivity's result; sureSet refuses
     * to save while it is empty.
     */
    private String shopBusinessTypes="";//业务类型

    /**
     * Recreated on every captureTask call that has permission, and initPopClick wires the listener
     * onto that newest instance.
     */
    private PopwindowUtils popwindowUtils;
    /**
     * Read both when the picked photo is previewed and again when its upload returns, so its value
     * at upload time decides which path field is overwritten.
     */
    private int clickTag=0;//点击标记，0为门面图，1为Logo图

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Hands the denied list, a rationale text and settings/cancel button labels to
        // checkDeniedPermissionsNeverAskAgain.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(ShopSetActivity.this,
                getString(R.string.rationale_ask_again),
                R.string.setting, R.string.cancel, null, perms);
    }

    /**
     * Shared by the camera and album entry points, which both open with request code 1.
     */
    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only the first photo is used; the album picker is limited to one selection.
            if (reqeustCode == 1) {
                Log.i("ElvoTra", "onHanlderSuccess: " + resultList.get(0).getPhotoPath());
                if (clickTag==1){
                    // The logo preview is drawn at 50×50 and the facade at 375×100, the same sizes
                    // init uses for the server thumbnails.
                    FrescoUtils.showLocalImage(sdvSetShopLogo, resultList.get(0).getPhotoPath(), 50, 50);
                }else if (clickTag==0){
                    // Made visible here because init only shows this view when the server already
                    // had a facade URL.
                    sdvFacadeImageUrl.setVisibility(View.VISIBLE);
                    FrescoUtils.showLocalImage(sdvFacadeImageUrl, resultList.get(0).getPhotoPath(), 375, 100);
                }
                // The dialog is hidden when the upload result comes back or compression fails.
                showPreDialog("正在上传图片...");
                // Compression and upload run asynchronously; the path fields change only when the
                // upload response arrives.
                compressImage(resultList.get(0).getPhotoPath());
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Any picker failure shows the same permission-denied tip, whatever errorMsg says.
            showTips(getResources().getString(R.string.user_denied));
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_set);
        // Must follow setContentView and precede initViews, initEvents and init, since all three
        // touch the bound view fields.
        ButterKnife.bind(ShopSetActivity.this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("店铺设置");
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnSetFacadeImage.setOnClickListener(this);
        btnGotoShop.setOnClickListener(this);
        btnSureSet.setOnClickListener(this);
        btnSetShopArea.setOnClickListener(this);
        btnEditDyeing.setOnClickListener(this);
        btnChangeDescribeImage.setOnClickListener(this);
        btnSelectShopBusinessTypes.setOnClickListener(this);
        rlSetShopLogo.setOnClickListener(this);

        // Only afterTextChanged does work; it also fires when init calls setText with the server's
        // shop name, so etLength is correct even if the user never types.
        etSetShopName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                try {
                    // Encodes with GB2312, where ASCII takes one byte and a Chinese character two;
                    // if the charset is unsupported, etLength keeps its previous value.
                    byte[] bytes =text.getBytes("GB2312");
                    etLength=bytes.length;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void init() {
        //获取店铺设置数据
        new RetrofitRequest<ShopSetEntity>(ApiRequest.getApiElvoTra(ShopSetActivity.this).getShopSetting()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                // On failure info stays null and every field keeps its empty default, so save and
                // the image and type buttons only show the no_intent tip.
                if (msg.isSuccess()){
                    info = (ShopSetEntity) msg.obj;
                    // relativeAvatarUrl is set to the same server path so a save without a new
                    // logo keeps the existing one.
                    FrescoUtils.showThumb(sdvSetShopLogo, info.getShopLogoImageUrl(), 50, 50);
                    relativeAvatarUrl=info.getShopLogoImageUrl();
                    shopFacadeImageUrl=info.getShopFacadeImageUrl();
                    shopDescriptionImageUrl=info.getShopDescriptionImageUrl();
                    shopBusinessTypes=info.getShopBusinessTypes();
                    // Each empty check leaves the layout's own text in place; for the area button
                    // sureSet turns the text "请选择" into an empty area.
                    if (!TextUtils.isEmpty(shopBusinessTypes)){
                        btnSelectShopBusinessTypes.setText(shopBusinessTypes);
                    }
                    if (!TextUtils.isEmpty(shopFacadeImageUrl)){
                        sdvFacadeImageUrl.setVisibility(View.VISIBLE);
                        FrescoUtils.showThumb(sdvFacadeImageUrl, shopFacadeImageUrl, 375, 100);
                    }
                    if (!TextUtils.isEmpty(info.getShopName())){
                        etSetShopName.setText(info.getShopName());
                    }
                    if (!TextUtils.isEmpty(info.getShopArea())){
                        btnSetShopArea.setText(info.getShopArea());
                    }
                    if (!TextUtils.isEmpty(info.getShopAddress())){
                        etSetShopAddress.setText(info.getShopAddress());
                    }
                    if (!TextUtils.isEmpty(info.getShopContact())){
                        etSetShopPhone.setText(info.getShopContact());
                    }
                    if (!TextUtils.isEmpty(info.getShopMainBusiness())){
                        etSetShopScope.setText(info.getShopMainBusiness());
                    }
                    if (!TextUtils.isEmpty(info.getShopDescription())){
                        etSetShopDescription.setText(info.getShopDescription());
                    }
                }
            }
        });
        new RetrofitRequest<LoginEntity>(ApiRequest.getApiElvoTra(ShopSetActivity.this).getUserShopId()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()){
                    LoginEntity data= (LoginEntity) msg.obj;
                    shopId=data.getId();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case dispatches on the clicked view's id; ids not listed here are ignored.
        switch (v.getId()){
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.rl_set_shop_logo://点击设置头像
                // clickTag is set before captureTask so the gallery callback and the later upload
                // route the image to the logo.
                clickTag=1;
                captureTask();
                break;
            case R.id.btn_goto_shop://点击去店铺
                // shopId is filled asynchronously in init, so an early click or a failed request
                // lands here.
                if (TextUtils.isEmpty(shopId)){
                    showTips(getString(R.string.no_intent));
                }else{
                    Intent intent=new Intent(this,ShopCenterActivity.class);
                    intent.putExtra("shoppingId",shopId);
                    intent.putExtra("type","set");
                    startActivity(intent);
                }
                break;
            case R.id.btn_set_shop_area://点击选择地区
                showAreaSelectDialog();
                break;
            case R.id.btn_sure_set://点击保存当前信息
                sureSet();
                break;
            case R.id.btn_edit_dyeing://点击编辑描染
                // Opens DyeingActivity in edit mode with an empty id and name; no result is
                // awaited.
                Intent intent=new Intent(this,DyeingActivity.class);
                intent.putExtra("type","edit");
                intent.putExtra("dyeingId","");
                intent.putExtra("dyeingName","");
                startActivity(intent);
                break;
            case R.id.btn_change_describe_image://点击更改店铺介绍图
                // Requires loaded settings so the current description image path, not the empty
                // default, is handed to EnlargementActivity.
                if (info!=null){
                    Intent describeIntent=new Intent(this,EnlargementActivity.class);
                    describeIntent.putExtra("url",shopDescriptionImageUrl);
                    describeIntent.putExtra("position","0");
                    describeIntent.putExtra("type","changeImage");
                    // SHOP_DESCRIBE_IMAGE_REQUEST_CODE pairs with SHOP_DESCRIBE_IMAGE_RESULT_CODE in onActivityResult,
                    // and SHOP_BUSINESS_TYPES_REQUEST_CODE pairs with SHOP_BUSINESS_TYPES_RESULT_CODE.
                    startActivityForResult(describeIntent,StateCodeConfig.SHOP_DESCRIBE_IMAGE_REQUEST_CODE);
                }else{
                    showTips(getString(R.string.no_intent));
                }
                break;
            case R.id.btn_select_shop_business_types://点击选择店铺业务类型
                if (info!=null){
                    // Passes the current types so the picker can start from them; the answer
                    // arrives in onActivityResult.
                    Intent shopBusinessTypesIntent=new Intent(this,ShopBusinessTypesActivity.class);
                    shopBusinessTypesIntent.putExtra("type","shop");
                    shopBusinessTypesIntent.putExtra("shopBusinessTypes",shopBusinessTypes);
                    startActivityForResult(shopBusinessTypesIntent,StateCodeConfig.SHOP_BUSINESS_TYPES_REQUEST_CODE);
                }else{
                    showTips(getString(R.string.no_intent));
                }

                break;
            case R.id.btn_set_facade_image://点击设置店铺门面图
                // clickTag 0 makes the picked image replace the facade path.
                clickTag=0;
                captureTask();
                break;
        }
    }

    /**
     * 保存当前设置
     */
    private void sureSet(){
        // The length check runs before the loaded-data check, so an overlong name is reported even
        // when nothing was fetched.
        if (etLength>20){
            showTips("店铺名称不能超过20个字符");
            return;
        }
        if (info==null){
            showTips(getString(R.string.no_intent));
            return;
        }

        String shopName = etSetShopName.getText().toString();
        String shopArea = btnSetShopArea.getText().toString();
        String shopAddress = etSetShopAddress.getText().toString();
        String shopPhone = etSetShopPhone.getText().toString();
        String shopScope = etSetShopScope.getText().toString();
        String shopDescription = etSetShopDescription.getText().toString();
        // Business types are the only required value; every text field may be saved empty.
        if (TextUtils.isEmpty(shopBusinessTypes)){
            showTips("请编辑商家类型");
            return;
        }
        HashMap<String, String> settingsMap = new HashMap<>();
        // Each setting is one name/value ShopSetEntity; Gson serialises the whole list into one
        // JSON string that becomes the single "settings" form value.
        List<ShopSetEntity> settings = new ArrayList<>();
        settings.add(new ShopSetEntity("shopName", shopName));
        // Image entries carry the current relative paths: server values unless an upload replaced
        // them, and the description image as returned by EnlargementActivity.
        settings.add(new ShopSetEntity("shopLogoImageUrl", relativeAvatarUrl));
        settings.add(new ShopSetEntity("shopFacadeImageUrl", shopFacadeImageUrl));
        settings.add(new ShopSetEntity("shopAddress", shopAddress));
        // The area button's placeholder label is sent as an empty area rather than as text.
        if (shopArea.equals("请选择")){
            settings.add(new ShopSetEntity("shopArea", ""));
        }else{
            settings.add(new ShopSetEntity("shopArea", shopArea));
        }

        settings.add(new ShopSetEntity("shopDescription", shopDescription));
        settings.add(new ShopSetEntity("shopContact", shopPhone));
        settings.add(new ShopSetEntity("shopMainBusiness",shopScope));
        settings.add(new ShopSetEntity("shopDescriptionImageUrl", shopDescriptionImageUrl));
        settings.add(new ShopSetEntity("shopBusinessTypes", shopBusinessTypes));
        String settingsStr = new Gson().toJson(settings);
        settingsMap.put("settings", settingsStr);

        // The dialog is hidden in both the success and failure branches below.
        showPreDialog("正在保存");
        //更新店铺设置
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(ShopSetActivity.this).setShopMsg(settingsMap)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()){
                    hidePreDialog();
                    showTips("已保存当前数据");
                }else{
                    hidePreDialog();
                    showTips("保存失败");
                }
            }
        });
    }

    /**
     * 选择地区列表
     */
    private void showAreaSelectDialog() {
        new AreaSelectDialog(ShopSetActivity.this).builder().setOnSaveListener
                (new AreaSelectDialog.OnCitySaveListener() {
                    @Override
                    public void onSave(String[] options, String[] ids, AreaSelectDialog dialog) {
                        for (int i = 0; i < options.length; i++) {
                            Log.i("ElvoTra", "onSave: " + options[0] + options[1] + options[2] + "----------" + ids[0] + "---" + ids[1] + "---" + ids[2]);
                            // The button text becomes the first three option names joined and
                            // trimmed, which sureSet later reads back as shopArea; options and ids
                            // must hold at least three entries.
                            btnSetShopArea.setText((options[0] + options[1] + options[2]).trim());
                        }
                        // The dialog is dismissed only after the button text is updated.
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 使用权限认证
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        // With camera and storage permissions held it shows the camera/album popup over the root
        // layout; otherwise it asks for them under RC_CAPTURE_PERM, the code named in the
        // annotation above.
        if (EasyPermissions.hasPermissions(this, Constants.write_perms_with_camera)) {
            popwindowUtils = new PopwindowUtils();
            popwindowUtils.showPopup(ShopSetActivity.this, findViewById(R.id.rl_activity_shop_set));
            // The listener must be attached after the new popup is created, since popwindowUtils
            // was just replaced.
            initPopClick();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request),
                    Constants.RC_CAPTURE_PERM, Constants.write_perms_with_camera);
        }
    }

    /**
     * 初始化打开相机和相册事件
     */
    private void initPopClick() {
        // Both choices deliver to galleryBack with request code 1 and then close the popup.
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_select_form_album:
                        selectHeadImage();//从相册选择图片
                        popwindowUtils.closePopup();
                        break;
                    case R.id.tv_open_camera:
                        // Preview, crop and edit are enabled for the camera photo just as for the
                        // album pick.
                        FunctionConfig config = new FunctionConfig.Builder()
                                .setEnablePreview(true)
                                .setEnableCrop(true)
                                .setEnableEdit(true)
                                .build();
                        GalleryFinal.openCamera(1, config, galleryBack);
                        popwindowUtils.closePopup();
                        break;
                }
            }
        });
    }


    private void selectHeadImage() {
        // A maximum of one selection keeps resultList to a single photo, which galleryBack reads
        // at index 0.
        FunctionConfig config = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(1)
                .setEnablePreview(true)
                .setEnableCrop(true)
                .setEnableEdit(true)
                .build();
        GalleryFinal.openGalleryMuti(1, config, galleryBack);
    }

    /**
     * 压缩上传图片
     */
    private void compressImage(String filePath) {
        File file = new File(filePath);
        // Luban compresses the picked file; launch starts the work and the listener below receives
        // the compressed file or the error.
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file, not the original, is sent as a multipart part named
                        // "filename" with the file's own name.
                        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part uploadFile = MultipartBody.Part.createFormData("filename", file.getName(), body);
                        new RetrofitRequest<UploadingImageEntity>(ApiRequest.getApiElvoTra(ShopSetActivity.this).uploadingImage(uploadFile, "5")).handRequest(new MsgCallBack() {
                            @Override
                            public void onResult(HttpMessage msg) {
                                // The progress dialog opened in galleryBack is hidden in each
                                // branch here and on compression failure.
                                if (msg.isSuccess()) {
                                    hidePreDialog();
                                    UploadingImageEntity data = (UploadingImageEntity) msg.obj;
                                    if (clickTag==1){
                                        // Only the first returned path is kept; it is not saved to
                                        // the shop until sureSet runs.
                                        relativeAvatarUrl = data.getImageUrls().get(0);
                                    }else if (clickTag==0){
                                        shopFacadeImageUrl = data.getImageUrls().get(0);
                                    }
                                    Log.i("ElvoTra", "onResult: " + data.getCdnUrl() + data.getImageUrls().get(0));
                                }else{
                                    hidePreDialog();
                                    showTips("图片上传失败");
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compression failure leaves the path fields unchanged although the local
                        // preview already shows the new image.
                        hidePreDialog();
                        showTips("图片压缩失败");
                    }
                }).launch();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results with this activity as the callback target, so EasyPermissions can
        // call onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //更改店铺介绍大图
        if (requestCode==StateCodeConfig.SHOP_DESCRIBE_IMAGE_REQUEST_CODE&&resultCode==StateCodeConfig.SHOP_DESCRIBE_IMAGE_RESULT_CODE){
            // The description path is replaced only by a non-empty extra, so a cancelled or empty
            // reply keeps the previous image.
            if (!TextUtils.isEmpty(data.getStringExtra("shopDescriptionImageUrl"))){
                shopDescriptionImageUrl=data.getStringExtra("shopDescriptionImageUrl");
            }
        }else if (requestCode==StateCodeConfig.SHOP_BUSINESS_TYPES_REQUEST_CODE&&resultCode==StateCodeConfig.SHOP_BUSINESS_TYPES_RESULT_CODE){//选择店铺业务类型返回
            // Unlike the branch above, the extra is taken as is; a missing extra makes
            // shopBusinessTypes null, which TextUtils.isEmpty treats as empty, so sureSet asks for
            // a type again.
            shopBusinessTypes = data.getStringExtra("shopBusinessTypes");
            btnSelectShopBusinessTypes.setText(shopBusinessTypes);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
