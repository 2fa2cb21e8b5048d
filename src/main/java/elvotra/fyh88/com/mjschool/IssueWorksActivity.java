/*
 * Screen for submitting a design-contest work: the user picks one main image, fills in title,
 * author details and a description, and (for some contest types) fabric details and six garment
 * attributes, then submits. onCreate reads the contest id, title and type from the launching
 * Intent, and initViews shapes the form from the type. Taps route through onClick to the image
 * picker, the description editor, the attribute pop-ups or checkAll. The picker callback fills
 * masterImage, the editor result fills worksDescription and the pop-ups fill indexSetList.
 * checkAll validates these, compresses the image and sends one request.
 */
package elvotra.fyh88.com.mjschool;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import elvotra.fyh88.com.entity.ShopAttributes;
import elvotra.fyh88.com.ui.BaseAppCompatActivity;
import elvotra.fyh88.com.ui.MixtureEditionActivity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.CompressUtil;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.MjsPopHelper;
import elvotra.fyh88.com.utils.PopwindowUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 发布作品
 */
public class IssueWorksActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.sdv_add_words_master)
    SimpleDraweeView sdvAddWordsMaster;
    @BindView(R.id.rl_works_description)
    RelativeLayout rlWorksDescription;
    @BindView(R.id.btn_issue_works)
    Button btnIssueWorks;
    @BindView(R.id.ll_issue_works)
    LinearLayout llIssueWorks;
    @BindView(R.id.et_works_title)
    EditText etWorksTitle;
    @BindView(R.id.et_author_name)
    EditText etAuthorName;
    @BindView(R.id.et_author_phone)
    EditText etAuthorPhone;
    @BindView(R.id.et_author_mail)
    EditText etAuthorMail;
    @BindView(R.id.et_author_profession)
    EditText etAuthorProfession;
    @BindView(R.id.rb_fabric_fyh)
    RadioButton rbFabricFyh;
    @BindView(R.id.rl_fabric)
    RelativeLayout rlFabric;
    @BindView(R.id.view_works_line)
    View viewWorksLine;
    @BindView(R.id.et_fabric_url)
    EditText etFabricUrl;
    @BindView(R.id.et_fabric_type)
    EditText etFabricType;
    @BindView(R.id.ll_fabric_attributes)
    LinearLayout llFabricAttributes;
    @BindView(R.id.tv_title_num)
    TextView tvTitleNum;
    @BindView(R.id.rl_attribute_bx)
    RelativeLayout rlAttributeBx;
    @BindView(R.id.tv_attribute_bx)
    TextView tvAttributeBx;
    @BindView(R.id.rl_attribute_tl)
    RelativeLayout rlAttributeTl;
    @BindView(R.id.tv_attribute_tl)
    TextView tvAttributeTl;
    @BindView(R.id.rl_attribute_nc)
    RelativeLayout rlAttributeNc;
    @BindView(R.id.tv_attribute_nc)
    TextView tvAttributeNc;
    @BindView(R.id.rl_attribute_yc)
    RelativeLayout rlAttributeYc;
    @BindView(R.id.tv_attribute_yc)
    TextView tvAttributeYc;
    @BindView(R.id.rl_attribute_hd)
    RelativeLayout rlAttributeHd;
    @BindView(R.id.tv_attribute_hd)
    TextView tvAttributeHd;
    @BindView(R.id.rl_attribute_zg)
    RelativeLayout rlAttributeZg;
    @BindView(R.id.tv_attribute_zg)
    TextView tvAttributeZg;
    @BindView(R.id.rb_fabric_other)
    RadioButton rbFabricOther;

    /**
     * Local path of the chosen main image; it stays empty until the gallery callback succeeds, and
     * checkAll refuses to submit while it is empty.
     */
    private String masterImage = "";//上传图片地址
    /**
     * Filled only from the description editor's result; an empty value blocks submission.
     */
    private String worksDescription = "";//作品描述
    /**
     * Contest id from the launching Intent, sent unchanged as mjuDesignContestId.
     */
    private String id;
    private String title;
    /**
     * Contest type from the Intent: "1" hides the fabric section, "0" also makes the fabric fields
     * and attributes mandatory. It must be non-null because initViews and checkAll call equals on
     * it.
     */
    private String type;
    private CompressUtil compressUtil;

    /**
     * One entry per fabric attribute row, keyed by attribute name, with the user's choice as the
     * default value. It is empty when type is "1", and is serialised to JSON for the indexSet
     * parameter.
     */
    private ArrayList<ShopAttributes> indexSetList;
    /**
     * Option lists for the six attribute pop-ups; onClick pairs each with its row's TextView and
     * the attribute name stored in indexSetList.
     */
    private String[] bxlist = {"宽松","合身","修身","紧身"};
    private String[] tllist = {"无弹","微弹","弹力","超弹"};
    private String[] nclist = {"有里","无里"};
    private String[] yclist = {"超短","短款","合适","中长","长款"};
    private String[] hdlist = {"微透","稍薄","合适","稍厚","厚"};
    private String[] zglist = {"硬挺","常规","偏软"};
    /**
     * One shared pop-up helper; showSelectPop re-initialises it and replaces its listener on every
     * tap, so only the last opened row receives the selection.
     */
    private MjsPopHelper mjsPopHelper;


    /**
     * Recreated on each captureTask call that has the permissions, so initPopClick always wires
     * the pop-up currently shown.
     */
    private PopwindowUtils popwindowUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView and before initViews, since every bound
        // field is read there.
        setContentView(R.layout.activity_issue_works);
        ButterKnife.bind(this);
        Intent it = getIntent();
        // The extras are read before initViews because it uses title for the app bar and type to
        // pick the layout.
        type = it.getStringExtra("type");
        title = it.getStringExtra("title");
        id = it.getStringExtra("id");

        initViews();
        initEvents();
        init();
        initTheme(R.color.white);
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText(title);


        indexSetList = new ArrayList<>();
        mjsPopHelper = new MjsPopHelper();
        compressUtil = new CompressUtil(IssueWorksActivity.this, "9");
        // Any type other than "1" shows the fabric section and seeds six attributes with empty
        // values, which checkAll later requires to be filled when type is "0".
        if(type.equals("1")) {
            rlFabric.setVisibility(View.GONE);
            viewWorksLine.setVisibility(View.INVISIBLE);
            llFabricAttributes.setVisibility(View.GONE);
        }else {
            rlFabric.setVisibility(View.VISIBLE);
            viewWorksLine.setVisibility(View.VISIBLE);
            llFabricAttributes.setVisibility(View.VISIBLE);

            indexSetList.add(new ShopAttributes("版型", ""));
            indexSetList.add(new ShopAttributes("弹力", ""));
            indexSetList.add(new ShopAttributes("内衬", ""));
            indexSetList.add(new ShopAttributes("衣长", ""));
            indexSetList.add(new ShopAttributes("厚度", ""));
            indexSetList.add(new ShopAttributes("质感", ""));
        }


        // Live counter for the title, measured in GB2312 bytes against a limit of 60, the same
        // measure checkAll enforces.
        etWorksTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable){
                try {
                    // Length counts bytes, not characters: a Chinese character takes two bytes in
                    // GB2312 and an ASCII letter one, so 30 Chinese characters give "60/60" and 31
                    // give "62/60" in red.
                    byte[] bytes = editable.toString().getBytes("GB2312");
                    String countText = bytes.length+"/60";
                    if(bytes.length >60){
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(countText);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_red));
                        // The span ends at countText.length() - 3 because "/60" is always three
                        // characters. For example, in "65/60" only "65" is coloured.
                        spannableStringBuilder.setSpan(foregroundColorSpan, 0, countText.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTitleNum.setText(spannableStringBuilder);
                    }else {
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(countText);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_black));
                        spannableStringBuilder.setSpan(foregroundColorSpan, 0, countText.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTitleNum.setText(spannableStringBuilder);
                    }

                } catch (UnsupportedEncodingException e) {
                    // If the charset is unavailable the counter is simply left unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initEvents() {
        // The activity itself handles every click; onClick dispatches on view id.
        ivAppbarBack.setOnClickListener(this);
        sdvAddWordsMaster.setOnClickListener(this);
        rlWorksDescription.setOnClickListener(this);
        btnIssueWorks.setOnClickListener(this);

        rlAttributeBx.setOnClickListener(this);
        rlAttributeTl.setOnClickListener(this);
        rlAttributeNc.setOnClickListener(this);
        rlAttributeYc.setOnClickListener(this);
        rlAttributeHd.setOnClickListener(this);
        rlAttributeZg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back://返回
                finish();
                break;
            case R.id.sdv_add_words_master://作品上传
                captureTask();
                break;
            case R.id.rl_works_description://作品描述
                Intent intent = new Intent(IssueWorksActivity.this, MixtureEditionActivity.class);
                // The current description is passed in so the editor opens with the earlier text;
                // the reply arrives in onActivityResult.
                intent.putExtra("msg", worksDescription);
                startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
                break;
            case R.id.btn_issue_works://提交作品
                checkAll();
                break;

            case R.id.rl_attribute_bx:
                // Each attribute row passes its options, the TextView showing the choice, and the
                // name that matches its indexSetList entry.
                showSelectPop(bxlist, tvAttributeBx,"版型");
                break;
            case R.id.rl_attribute_tl:
                showSelectPop(tllist,tvAttributeTl,"弹力");
                break;
            case R.id.rl_attribute_nc:
                showSelectPop(nclist,tvAttributeNc,"内衬");
                break;
            case R.id.rl_attribute_yc:
                showSelectPop(yclist,tvAttributeYc,"衣长");
                break;
            case R.id.rl_attribute_hd:
                showSelectPop(hdlist,tvAttributeHd,"厚度");
                break;
            case R.id.rl_attribute_zg:
                showSelectPop(zglist,tvAttributeZg,"质感");
                break;
        }
    }

    /**
     * Shows a list pop-up anchored on the root layout. On selection it writes the option into the
     * row's TextView and stores it on the first indexSetList entry whose name equals
     * attributeName. If no entry matches, as when type is "1", only the TextView changes.
     */
    private void showSelectPop(final String[] list, final TextView tv, final String attributeName){
        mjsPopHelper.initPopwindow(llIssueWorks, this, Arrays.asList(list));
        mjsPopHelper.selectListener(new MjsPopHelper.SelectListener() {
            @Override
            public void selectListener(String option, int index) {
                tv.setText(option);
                for (int i=0; i<indexSetList.size(); i++){
                    if(indexSetList.get(i).getAttributeName().equals(attributeName)){
                        indexSetList.get(i).setAttributeDefaultValue(option);
                        break;
                    }
                }

            }
        });
    }


    /**
     * Validates the form in a fixed order and stops at the first failure with a tip: image, title,
     * title length, name, phone, mail, profession, then for type "0" the fabric fields and each
     * attribute in list order, and finally the description. Only when all pass does it compress
     * the image and send the request.
     */
    private void checkAll() {
        final String title = etWorksTitle.getText().toString();
        final String name = etAuthorName.getText().toString();
        final String phone = etAuthorPhone.getText().toString();
        final String mail = etAuthorMail.getText().toString();
        final String profession = etAuthorProfession.getText().toString();
        final String fabricUrl = etFabricUrl.getText().toString();
        final String fabricComposition = etFabricType.getText().toString();

        // Declared final so the compression callback can read it; it is assigned exactly once in
        // each branch below.
        final String finalIndexSet;



        if (TextUtils.isEmpty(masterImage)) {
            showTips("请选择作品主图");
            return;
        } else if (TextUtils.isEmpty(title)) {
            showTips("请输入作品标题");
            return;
        } else {
            try {
                // Same 60-byte GB2312 limit as the live counter; if the charset is unsupported the
                // length check is skipped and validation continues.
                if(title.toString().getBytes("GB2312").length > 60){
                    showTips("作品标题过长");
                    return;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }



        if (TextUtils.isEmpty(name)) {
            showTips("请输入作者姓名");
            return;
        } else if (TextUtils.isEmpty(phone)) {
            showTips("请输入手机号码");
            return;
        } else if (TextUtils.isEmpty(mail)) {
            showTips("请输入学生邮箱");
            return;
        } else if (TextUtils.isEmpty(profession)) {
            showTips("请输入所属专业及年级");
            return;
        } else if (type.equals("0")){
            // The fabric URL is required only when the first fabric radio is checked; the
            // composition is always required for type "0".
            if(rbFabricFyh.isChecked() && TextUtils.isEmpty(fabricUrl)){
                showTips("请输入丰云汇面料链接");
                return;
            } else if (TextUtils.isEmpty(fabricComposition)) {
                showTips("请输入面料类型(如棉，麻等)");
                return;
            }

            // Reports the first attribute without a selection, e.g. if the first two were chosen
            // but the third was not, the tip names the third attribute.
            for (int i = 0; i < indexSetList.size(); i++) {
                if(TextUtils.isEmpty(indexSetList.get(i).getAttributeDefaultValue())){
                    showTips("请选择"+indexSetList.get(i).getAttributeName());
                    return;
                }
            }
            // JSON of the whole attribute list, name and chosen value per entry, in the order
            // seeded by initViews.
            finalIndexSet = new Gson().toJson(indexSetList);
        }else {
            finalIndexSet = "";
        }

        if (TextUtils.isEmpty(worksDescription)) {
            showTips("请填写作品描述");
            return;
        }

        // The progress dialog is dismissed only in the request's onResult, so it stays up for both
        // compression and upload.
        showPreDialog("正在上传图片...");
        final ArrayList<String> imagePaths = new ArrayList<>();
        // Exactly one path is compressed, so the callback reads only fileNames.get(0).
        imagePaths.add(masterImage);
        compressUtil.startCompress(imagePaths);
        compressUtil.compressFinishListener(new CompressUtil.CompressFinish() {
            @Override
            public void compressFinish(final String outPath, List<String> fileNames) {
                HashMap<String, String> parameters = new HashMap<>();
                parameters.put("title", title);
                // The image parameter joins the compression output folder and the first file name
                // with a slash.
                parameters.put("imageUrl", outPath + "/" + fileNames.get(0));
                parameters.put("detail", worksDescription);
                parameters.put("mjuDesignContestId", id);
                parameters.put("author", name);
                parameters.put("major", profession);
                parameters.put("email", mail);
                parameters.put("mobile", phone);
                parameters.put("fabricComposition",fabricComposition);
                parameters.put("indexSet", finalIndexSet);
                // fabricUrl is sent as typed, even when the other fabric option is selected or the
                // section is hidden.
                parameters.put("fabricUrl", fabricUrl);

                showLogDebug("ElvoTra", "-------" + new Gson().toJson(parameters));

                new RetrofitRequest<>(ApiRequest.getApiElvoTra(IssueWorksActivity.this).createMjuDesign(parameters)).handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage httpMessage) {
                        hidePreDialog();
                        showLogDebug("ElvoTra", new Gson().toJson(httpMessage));
                        // On success the screen closes; on failure it stays open with the server
                        // message, shown only when the message is non-empty, so the user can
                        // resubmit.
                        if (httpMessage.isSuccess()) {//成功
                            showTips("您的作品已提交，感谢您的参与！");
                            finish();
                        } else {
                            if (!TextUtils.isEmpty(httpMessage.message)) {
                                showTips(httpMessage.message);
                            }
                        }
                    }
                });
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RELEASE_REQUEST_CODE is the request code used when opening MixtureEditionActivity, and
        // MIXTURE_RESULT_CODE is the result code expected from it. An empty result keeps the
        // earlier description, and the stored text is trimmed.
        if (requestCode == StateCodeConfig.RELEASE_REQUEST_CODE && resultCode == StateCodeConfig.MIXTURE_RESULT_CODE && !TextUtils.isEmpty(data.getStringExtra("msg"))) {
            worksDescription = data.getStringExtra("msg").trim();
            showLogDebug("ElvoTra", "MIXTURE_RESULT_CODE: " + worksDescription);
        }
        // The super call runs after the description is stored, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Left empty; onCreate still calls it after initEvents.
     */
    @Override
    protected void init() {

    }


    /**
     * Receives results from both the camera and the gallery, since both are opened with request
     * code 1. Only the first photo is used, even though the gallery is opened in multi-select
     * mode, capped at one.
     */
    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (reqeustCode == 1) {
                Log.i("ElvoTra", "onHanlderSuccess: " + resultList.get(0).getPhotoPath());

                // Shows the local file in the picker view at 50 by 50 before storing its path for
                // submission.
                FrescoUtils.showLocalImage(sdvAddWordsMaster, resultList.get(0).getPhotoPath(), 50, 50);
                masterImage = resultList.get(0).getPhotoPath();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Any failure, including cancellation, shows the same denied-permission tip and logs
            // the code and message.
            showTips(getResources().getString(R.string.user_denied));
            showLogDebug("ElvoTra", requestCode+"---"+errorMsg);
        }
    };


    /**
     * RC_CAPTURE_PERM here matches the request code passed to requestPermissions below.
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        // With the permissions in Constants.write_perms_with_camera held, it shows the
        // album/camera pop-up over the root layout and wires its items. Otherwise it asks for them
        // with the rationale string.
        if (EasyPermissions.hasPermissions(this, Constants.write_perms_with_camera)) {
            popwindowUtils = new PopwindowUtils();
            popwindowUtils.showPopup(IssueWorksActivity.this, findViewById(R.id.ll_issue_works));
            // Must follow the line above, because initPopClick registers on the PopwindowUtils
            // instance just created.
            initPopClick();

        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request), Constants.RC_CAPTURE_PERM, Constants.write_perms_with_camera);
        }
    }

    private void initPopClick() {

        // Each item starts its picker first and then closes the pop-up; both pickers report to
        // galleryBack.
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_select_form_album://相册
                        selectHeadImage();
                        popwindowUtils.closePopup();
                        break;
                    case R.id.tv_open_camera://相机
                        // Camera capture allows preview, crop and edit before returning the photo.
                        FunctionConfig functionConfig = new FunctionConfig.Builder()
                                .setEnablePreview(true)//支持预览
                                .setEnableCrop(true)//支持裁剪
                                .setEnableEdit(true)//支持编辑
                                .build();
                        GalleryFinal.openCamera(1, functionConfig, galleryBack);

                        popwindowUtils.closePopup();
                        break;
                }
            }
        });
    }


    /**
     * Opens the gallery in multi-select mode limited to one image, with preview, crop and edit
     * enabled.
     */
    private void selectHeadImage() {

        FunctionConfig functionConfig = new cn.finalteam.galleryfinal.FunctionConfig.Builder()
                .setMutiSelectMaxSize(1)
                .setEnablePreview(true)
                .setEnableCrop(true)
                .setEnableEdit(true)
                .build();
        GalleryFinal.openGalleryMuti(1, functionConfig, galleryBack);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the system result to EasyPermissions with this activity as the callbacks
        // object, so denials reach onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }


    /**
     * Left empty; a granted request does not reopen the pop-up from here.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // For permissions the user denied permanently, shows the ask-again rationale with setting
        // and cancel buttons; the listener argument is null.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.rationale_ask_again), R.string.setting, R.string.cancel, null, perms);
    }


    @Override
    protected void onDestroy() {
        // Clears the compressor's work before the activity is torn down.
        compressUtil.clearCompress();
        super.onDestroy();
    }
}
