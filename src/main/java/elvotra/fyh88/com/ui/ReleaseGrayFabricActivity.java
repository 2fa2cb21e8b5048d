package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.ReleaseMultiImageAdapter;
import elvotra.fyh88.com.adapter.StandardAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.CreatShopResultEntity;
import elvotra.fyh88.com.entity.ReleaseLocalEntity;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;
import elvotra.fyh88.com.entity.ShopAttributes;
import elvotra.fyh88.com.utils.CompressUtil;
import elvotra.fyh88.com.utils.PopwindowUtils;
import elvotra.fyh88.com.utils.ReleaseListHelper;
import elvotra.fyh88.com.utils.ReleaseMultiPopUtils;
import elvotra.fyh88.com.views.CustomLinearLayoutManager;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for every view and radio button that initEvents registers, so onClick
 * tells them apart by view id.
 */
public class ReleaseGrayFabricActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Description text returned by MixtureEditionActivity (result code MIXTURE_RESULT_CODE). It is
     * sent as "detail" and passed back to the editor so editing resumes from the last value.
     */
    private String msg = "";

    @BindView(R.id.rl_appbar_normal)
    RelativeLayout rlAppbarNormal;
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.sv_release_activity)
    ScrollView svReleaseActivity;
    @BindView(R.id.rv_select_iamge)
    RecyclerView rvSelectIamge;
    @BindView(R.id.rl_no_video_and_image)
    RelativeLayout rlNoVideoAndImage;
    @BindView(R.id.iv_select_video_or_image)
    ImageView ivSelectVideoOrImage;
    @BindView(R.id.et_shop_title)
    EditText etShopTitle;
    @BindView(R.id.tv_et_length)
    TextView tvEtLength;
    @BindView(R.id.rv_standard)
    RecyclerView rvStandard;
    @BindView(R.id.rl_add_new)
    RelativeLayout rlAddNew;
    /**
     * Shows the dye process name that arrives with DYEING_RESULT_CODE; its text colour switches to
     * text_black at that moment.
     */
    @BindView(R.id.tv_dyeing_name)
    TextView tvDyeingName;
    @BindView(R.id.rl_description)
    RelativeLayout rlDescription;
    @BindView(R.id.rl_printing_and_dyeing_technique)
    RelativeLayout rlPrintingAndDyeingTechnique;
    /**
     * Its text doubles as the spec-completion flag that checkAll tests before it lets a publish go
     * ahead.
     */
    @BindView(R.id.tv_shop_status)
    TextView tvShopStatus;
    @BindView(R.id.rl_shop_status)
    RelativeLayout rlShopStatus;
    @BindView(R.id.tv_classify_name)
    TextView tvClassifyName;
    @BindView(R.id.btn_add_to_warehouse)
    Button btnAddToWarehouse;
    @BindView(R.id.btn_publish_immediately)
    Button btnPublishImmediately;
    /**
     * onClick checks one of these four buttons and unchecks the other three itself, recording 1 to
     * 4 in patternCopyRightType; for 花型设计, initViews relabels the first two.
     */
    @BindView(R.id.rb_flower_original_copyright)
    RadioButton rbFlowerOriginalCopyright;
    @BindView(R.id.rb_flower_original_nocopyright)
    RadioButton rbFlowerOriginalNocopyright;
    @BindView(R.id.rb_flower_nooriginal_authorization)
    RadioButton rbFlowerNooriginalAuthorization;
    @BindView(R.id.rb_flower_nooriginal_noauthorization)
    RadioButton rbFlowerNooriginalNoauthorization;
    /**
     * Shown for 打样花型 and hidden for 花型设计; initViews leaves it at its layout state for every other
     * category.
     */
    @BindView(R.id.ll_flower_original_second)
    LinearLayout llFlowerOriginalSecond;
    /**
     * Its visibility decides whether creatShop sends patternCopyRightType; for 面料专区 the two
     * fabric-type buttons show and hide it.
     */
    @BindView(R.id.ll_pattern_copyright)
    LinearLayout llPatternCopyright;
    @BindView(R.id.rb_fabric_white)
    RadioButton rbFabricWhite;
    @BindView(R.id.rb_fabric_flower)
    RadioButton rbFabricFlower;
    @BindView(R.id.rg_fabric_type)
    RadioGroup rgFabricType;
    /**
     * creatShop reads this as skuCode only while rlSkuCode is visible.
     */
    @BindView(R.id.et_sku_code)
    EditText etSkuCode;
    /**
     * Made visible for 坯布/半漂布, 花型设计 and 面料专区; while it is hidden, creatShop takes the SKU from a
     * spec row named 货号 instead.
     */
    @BindView(R.id.rl_sku_code)
    RelativeLayout rlSkuCode;
    @BindView(R.id.tv_hit2)
    TextView tvHit2;
    @BindView(R.id.rv_private_iamge)
    RecyclerView rvPrivateIamge;
    /**
     * initViews recolours this tip red from its fifth character to the end, leaving the first four
     * characters in the layout's colour.
     */
    @BindView(R.id.tv_private_tips)
    TextView tvPrivateTips;
    @BindView(R.id.et_private_note)
    EditText etPrivateNote;
    /**
     * Shown only when the launch extra isFyhPartner is "true" and the first category contains
     * 坯布/半漂布; creatShop sends isPartner only while this row is visible.
     */
    @BindView(R.id.rl_is_partner)
    RelativeLayout rlIsPartner;
    @BindView(R.id.tv_is_partner)
    TextView tvIsPartner;

    /**
     * These values come back from the spec editor (result code TAG_RESULT_CODE). They are handed
     * back to it on the next visit so it reopens with the previous state.
     */
    private String ftlReleaseTypeValues = "";
    private String ftlReleaseStatusValues = "";
    private String ftlReleaseColorValues = "";
    private String ftlReleaseSizeValues = "";
    /**
     * Item list JSON from the spec editor; creatGenerate sends it unchanged as itemList.
     */
    private String finalData = "";
    /**
     * Returned by the spec editor and sent as specificationIds by creatShop.
     */
    private String specificationIds = "";
    /**
     * Returned by the spec editor and handed back to it by editShopStatus for most categories.
     */
    private String fabric = "";
    private String allData = "";
    /**
     * firstId through thirdName come from the launch intent; the names drive every category
     * branch, and thirdId becomes categoryId in creatShop.
     */
    private String firstId;
    private String firstName;
    private String secondId;
    private String secondName;
    private String thirdId;
    private String thirdName;
    /**
     * Compared with the literal "true" in initViews, so any other text keeps the partner row
     * hidden.
     */
    private String isFyhPartner;
    /**
     * Untrimmed title captured by checkAll; this exact text is measured against the byte limit and
     * sent as name.
     */
    private String shopTile;
    /**
     * Empty until DYEING_RESULT_CODE brings a non-empty id. It is sent as processingMethodIds and
     * must be set before publishing when the IM id equals ConfigOptions.HXID for 坯布/半漂布.
     */
    private String dyeingId = "";
    private String dyeingName = "";
    /**
     * "1" for publish-now and "0" for add-to-warehouse; creatShop sends it as status and
     * creatGenerate turns it into isOnSale.
     */
    private String status;
    private String patternCopyRightType = "";
    private StandardAdapter standardAdapter;

    /**
     * Holds the add-spec dialog only while it is open; closePopup dismisses it and sets the field
     * back to null.
     */
    private PopupWindow popupWindow;
    private RelativeLayout rlyt;
    private PopwindowUtils popwindowUtils;
    /**
     * Rebuilt by checkAll on each publish attempt from the rows that have a value; creatShop
     * serialises it and searches it for 货号.
     */
    private ArrayList<ShopAttributes> finalEditList;
    /**
     * The main adapter gets this plus one as its max size, so 6. The gallery limit is this value
     * minus the current image count, and the add-tap handler compares image counts with it.
     */
    private int allowImageListMaxSize = 5;
    /**
     * Set true by initViews for partner users in 坯布/半漂布, then changed by the 是/否 popup.
     */
    private boolean isPartner = false;
    /**
     * Passed to the private adapter as is, without the extra slot the main adapter gets.
     */
    private int allowPrivateImageListMaxSize = 5;
    // 1: main images/video, 2: private images
    private int imageSelectType = 0;
    /**
     * Starts empty and is filled only when the main adapter reports isShowSecond and at least two
     * main URLs exist.
     */
    private String boxImageUrl = "";
    private ReleaseMultiImageAdapter releaseMultiImageAdapter;
    private ReleaseMultiImageAdapter privateImageAdapter;
    private ReleaseMultiPopUtils releaseMultiPopUtils;

    /**
     * Created in initViews and cleared in onDestroy; checkAll starts one compression for each
     * publish attempt.
     */
    private CompressUtil compressUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_gray_fabric);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        Intent intent = getIntent();
        // All seven extras are read before initViews, which calls equals on firstName and
        // isFyhPartner, so the launching screen must supply both.
        firstId = intent.getStringExtra("firstId");
        firstName = intent.getStringExtra("firstName");
        secondId = intent.getStringExtra("secondId");
        secondName = intent.getStringExtra("secondName");
        thirdId = intent.getStringExtra("thirdId");
        thirdName = intent.getStringExtra("thirdName");
        isFyhPartner = intent.getStringExtra("isFyhPartner");
        // initViews must run first, because it creates the adapters and releaseMultiPopUtils that
        // initEvents attaches its listeners to.
        initViews();
        initEvents();
        init();

    }

    @Override
    protected void init() {

    }

    @Override
    protected void initViews() {
        // Anchored to the scroll view and given the first two category names; the selections it
        // makes come back through the listener set in initEvents.
        releaseMultiPopUtils = new ReleaseMultiPopUtils(this, svReleaseActivity, firstName, secondName);

        SpannableString spannableString = new SpannableString(tvPrivateTips.getText());
        ForegroundColorSpan privacyNoticeSpan = new ForegroundColorSpan(Color.parseColor("#FF2549"));
        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the span's start takes the red colour,
        // while text appended at its end does not.
        spannableString.setSpan(privacyNoticeSpan, 4, tvPrivateTips.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

        tvPrivateTips.setText(spannableString);

        popwindowUtils = new PopwindowUtils();
        tvAppbarTitle.setText("发布商品");
        // Joins the three category names with hyphens, e.g. first A, second B, third C shows as
        // A-B-C.
        tvClassifyName.setText(firstName + "-" + secondName + "-" + thirdName);
        compressUtil = new CompressUtil(this, "2");

        rvSelectIamge.setHasFixedSize(true);
        // Five columns, so a grid of five main images fills exactly one row.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        rvSelectIamge.setLayoutManager(layoutManager);
        releaseMultiImageAdapter = new ReleaseMultiImageAdapter(this, true);
        releaseMultiImageAdapter.setMaxSize(allowImageListMaxSize + 1);
        rvSelectIamge.setAdapter(releaseMultiImageAdapter);


        rvPrivateIamge.setHasFixedSize(true);
        StaggeredGridLayoutManager privateLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        rvPrivateIamge.setLayoutManager(privateLayoutManager);
        // Built without the second constructor argument the main adapter receives, and with the
        // plain limit of 5.
        privateImageAdapter = new ReleaseMultiImageAdapter(this);
        privateImageAdapter.setMaxSize(allowPrivateImageListMaxSize);
        rvPrivateIamge.setAdapter(privateImageAdapter);

        rvStandard.setHasFixedSize(true);
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        customLinearLayoutManager.setScrollEnabled(false);
        rvStandard.setLayoutManager(customLinearLayoutManager);
        standardAdapter = new StandardAdapter(this);
        rvStandard.setAdapter(standardAdapter);
        showLogDebug("ElvoTra", "getReleaseList" + firstName + "--" + secondName);
        // Starting spec rows for this category pair; standardAdapter receives them only after the
        // adjustment below.
        List<ReleaseStandardEntity> releaseStandardEntity = ReleaseListHelper.getReleaseList(firstName, secondName);
        if (firstName.equals("面料专区")) {
            List<ReleaseStandardEntity.ValuesListBean> ingredientsList =
                    ReleaseListHelper.getSpecialValuesList(firstName, "成分", null, secondName);
            // Only a 成分 list with exactly one entry switches the row at index 1 to type 1, which
            // needs the list to have at least two rows. changeRV applies the same rule whenever it
            // rebuilds the list.
            if (ingredientsList.size() == 1) {
                releaseStandardEntity.get(1).setType(1);
            }
        }
        standardAdapter.addAll(releaseStandardEntity);

        // Hidden by default; only the grey-fabric branch below shows it, and only for the configured IM id.
        rlPrintingAndDyeingTechnique.setVisibility(View.GONE);

        if (firstName.equals("坯布/半漂布")) {
            rlPrintingAndDyeingTechnique.setVisibility(getIMId().equals(ConfigOptions.HXID) ? View.VISIBLE : View.GONE);
            llPatternCopyright.setVisibility(View.GONE);
            rgFabricType.setVisibility(View.GONE);
            rlSkuCode.setVisibility(View.VISIBLE);
        }


        if (firstName.equals("创意设计")) {
            if (secondName.equals("花型设计")) {
                rlSkuCode.setVisibility(View.VISIBLE);
                rbFlowerOriginalCopyright.setText("原创花型");
                rbFlowerOriginalNocopyright.setText("公版花型");
                llPatternCopyright.setVisibility(View.VISIBLE);
                rgFabricType.setVisibility(View.GONE);
                llFlowerOriginalSecond.setVisibility(View.GONE);
                tvHit2.setVisibility(View.VISIBLE);
            } else if (secondName.equals("打样花型")) {
                llFlowerOriginalSecond.setVisibility(View.VISIBLE);
                llPatternCopyright.setVisibility(View.VISIBLE);
                rgFabricType.setVisibility(View.GONE);
            }
        }


        if (firstName.equals("面料专区")) {
            rgFabricType.setVisibility(View.VISIBLE);
            llPatternCopyright.setVisibility(View.GONE);
            rlSkuCode.setVisibility(View.VISIBLE);
            tvHit2.setVisibility(View.VISIBLE);
        }

        // isPartner starts true here, so partner users send isPartner=true unless they pick 否 in
        // the popup.
        if (isFyhPartner.equals("true") && firstName.contains("坯布/半漂布")) {
            isPartner = true;
            rlIsPartner.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initEvents() {
        // Every view registered here shares onClick, which dispatches on the view id.
        ivAppbarBack.setOnClickListener(this);
        rlDescription.setOnClickListener(this);
        rlAddNew.setOnClickListener(this);
        rlPrintingAndDyeingTechnique.setOnClickListener(this);
        rlShopStatus.setOnClickListener(this);
        btnAddToWarehouse.setOnClickListener(this);
        btnPublishImmediately.setOnClickListener(this);
        ivSelectVideoOrImage.setOnClickListener(this);
        rlIsPartner.setOnClickListener(this);
        // Registers the popwindowUtils handler before any popup can be opened.
        initPopClick();

        etShopTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Counts GB2312 bytes rather than characters: each Chinese character takes two bytes
            // and each ASCII character one. So "棉布abc" gives 2*2+3 = 7, and the counter reads
            // 7/60.
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    byte[] bytes = s.toString().getBytes("GB2312");
                    String counterText = bytes.length + "/60";

                    // The span covers everything except the trailing "/60", so only the number
                    // changes colour; e.g. 61 bytes gives "61/60" with "61" in red. checkAll
                    // enforces the same 60-byte limit.
                    if (bytes.length > 60) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(counterText);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_red));
                        builder.setSpan(foregroundColorSpan, 0, counterText.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvEtLength.setText(builder);
                    } else {
                        SpannableStringBuilder builder = new SpannableStringBuilder(counterText);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_black));
                        builder.setSpan(foregroundColorSpan, 0, counterText.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvEtLength.setText(builder);
                    }

                } catch (UnsupportedEncodingException e) {
                    // If the charset is unavailable, the counter keeps its previous text.
                    e.printStackTrace();
                }
            }
        });

        // imageSelectType is set to 1 before any popup opens, so galleryBack and openGalleryPicker
        // route the picked photos to the main grid.
        releaseMultiImageAdapter.setOnItemClickListener(new ReleaseMultiImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                int id = v.getId();
                imageSelectType = 1;
                // Deleting the last item hides the grid again and brings back the
                // rlNoVideoAndImage placeholder.
                if (id == R.id.iv_delete_image) {
                    releaseMultiImageAdapter.deleteItem(position);
                    if (!releaseMultiImageAdapter.isHasItem()) {
                        rlNoVideoAndImage.setVisibility(View.VISIBLE);
                        rvSelectIamge.setVisibility(View.GONE);
                    }
                } else if (id == R.id.iv_add_image) {
                    // With exactly five images and no video, only a video can still be added, so
                    // the recorder opens directly. With fewer images and no video, the popup
                    // offers video or images. Once a video is present, the popup opens with its
                    // default labels.
                    if (releaseMultiImageAdapter.getImageNumber() == allowImageListMaxSize && releaseMultiImageAdapter.getVideoNumber() == 0) {
                        // An entry in the disabled-features list turns video recording off and
                        // shows a notice instead.
                        if (!getDisabledFeatures().contains("qiniuvideo")) {
                            startActivityForResult(new Intent(ReleaseGrayFabricActivity.this, ShootShortvideoActivity.class), StateCodeConfig.SHOOT_SHORTVIDEO_REQUEST_CODE);
                        } else {
                            showTips("当前功能暂时无法使用，请谅解！");
                        }
                    } else if (releaseMultiImageAdapter.getImageNumber() < allowImageListMaxSize && releaseMultiImageAdapter.getVideoNumber() == 0) {
                        popwindowUtils.setButtomText("添加视频", "添加图片");
                        popwindowUtils.showPopup(ReleaseGrayFabricActivity.this, svReleaseActivity);
                    } else {
                        popwindowUtils.resetButtomText();
                        popwindowUtils.showPopup(ReleaseGrayFabricActivity.this, svReleaseActivity);
                    }
                }
            }
        });

        privateImageAdapter.setOnItemClickListener(new ReleaseMultiImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Set to 2 before the popup opens, so openGalleryPicker and galleryBack fill the
                // private grid; this grid never offers video.
                imageSelectType = 2;
                int id = v.getId();
                if (id == R.id.iv_delete_image) {
                    privateImageAdapter.deleteItem(position);
                } else if (id == R.id.iv_add_image) {
                    popwindowUtils.resetButtomText();
                    popwindowUtils.showPopup(ReleaseGrayFabricActivity.this, svReleaseActivity);
                }

            }
        });

        standardAdapter.setOnItemClickListener(new StandardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // For the two fabric categories, 成分 cannot be edited until getAttributesVaule
                // holds a weave value, since the 成分 lists are looked up under that value.
                if (firstName.equals("面料专区") || firstName.equals("坯布/半漂布")) {
                    if (standardAdapter.getReleaseStandardEntity(position).getName().equals("成分") &&
                            TextUtils.isEmpty(standardAdapter.getAttributesVaule())) {
                        showTips("请先选择编织方式!");
                    } else {
                        // Only "坯布梭织" opens the two-list picker for composition and count. Its
                        // result returns with DOUBLE_SELECT_REQUEST_CODE and
                        // DOUBLE_SELECT_RESULT_CODE.
                        if (standardAdapter.getAttributesVaule().equals("坯布梭织")) {
                            if (standardAdapter.getReleaseStandardEntity(position).getName().equals("成分")) {
                                // 成分 lists are fetched under the weave value with 经纱 and 纬纱, while
                                // the 支数 lists below use the row name with 经支 and 纬支. Both go to
                                // DoubleSelectActivity as JSON along with the row's current value.
                                List<ReleaseStandardEntity.ValuesListBean> warpList =
                                        ReleaseListHelper.getSpecialValuesList(firstName, standardAdapter.getAttributesVaule(), "经纱", secondName);
                                List<ReleaseStandardEntity.ValuesListBean> weftList =
                                        ReleaseListHelper.getSpecialValuesList(firstName, standardAdapter.getAttributesVaule(), "纬纱", secondName);
                                Intent intent = new Intent(ReleaseGrayFabricActivity.this, DoubleSelectActivity.class);
                                intent.putExtra("title", "选择成分");
                                intent.putExtra("firstList", new Gson().toJson(warpList));
                                intent.putExtra("secondList", new Gson().toJson(weftList));
                                intent.putExtra("value", standardAdapter.getValue(position));
                                // The position travels as a string and is parsed back with
                                // Integer.parseInt when the result arrives.
                                intent.putExtra("position", position + "");
                                startActivityForResult(intent, StateCodeConfig.DOUBLE_SELECT_REQUEST_CODE);
                            } else if (standardAdapter.getReleaseStandardEntity(position).getName().equals("支数")) {
                                List<ReleaseStandardEntity.ValuesListBean> warpList =
                                        ReleaseListHelper.getSpecialValuesList(firstName, standardAdapter.getReleaseStandardEntity(position).getName(), "经支", secondName);
                                List<ReleaseStandardEntity.ValuesListBean> weftList =
                                        ReleaseListHelper.getSpecialValuesList(firstName, standardAdapter.getReleaseStandardEntity(position).getName(), "纬支", secondName);
                                Intent intent = new Intent(ReleaseGrayFabricActivity.this, DoubleSelectActivity.class);
                                intent.putExtra("title", "选择支数");
                                intent.putExtra("firstList", new Gson().toJson(warpList));
                                intent.putExtra("secondList", new Gson().toJson(weftList));
                                intent.putExtra("value", standardAdapter.getValue(position));
                                intent.putExtra("position", position + "");
                                startActivityForResult(intent, StateCodeConfig.DOUBLE_SELECT_REQUEST_CODE);
                            } else {
                                // Other rows use the in-page popup, whose listener below writes
                                // the choice back into the adapter.
                                releaseMultiPopUtils.showPopup(standardAdapter.getReleaseStandardEntity(position), position, standardAdapter.getAttributesVaule());
                            }
                        } else {
                            releaseMultiPopUtils.showPopup(standardAdapter.getReleaseStandardEntity(position), position, standardAdapter.getAttributesVaule());
                        }
                    }
                } else if (secondName.equals("花型设计")) {
                    // For 花型设计, only the 印染工艺 row opens the full-screen pure-select picker; its
                    // answer returns under RELEASE_REQUEST_CODE.
                    if (standardAdapter.getReleaseStandardEntity(position).getName().equals("印染工艺")) {
                        Intent intent = new Intent(ReleaseGrayFabricActivity.this, ReleaseSelectActivity.class);
                        intent.putExtra("title", standardAdapter.getName(position));
                        intent.putExtra("position", position + "");
                        intent.putExtra("values", standardAdapter.getValues(position));
                        intent.putExtra("type", "纯选择");
                        startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
                    } else {
                        releaseMultiPopUtils.showPopup(standardAdapter.getReleaseStandardEntity(position), position, standardAdapter.getAttributesVaule());
                    }
                } else {
                    // The remaining categories share one intent and decide by the tapped view: the
                    // unit label, the delete icon, or the row body according to its type.
                    Intent intent = new Intent(ReleaseGrayFabricActivity.this, ReleaseSelectActivity.class);
                    intent.putExtra("title", standardAdapter.getName(position));
                    intent.putExtra("position", position + "");

                    int id = v.getId();
                    if (id == R.id.tv_unit) {
                        intent.putExtra("values", standardAdapter.getValues(position));
                        intent.putExtra("type", "半输半选");
                        startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
                    } else if (id == R.id.iv_delete_standard) {
                        // Deletion needs no screen, so the intent built above is dropped unused.
                        standardAdapter.deleteItem(position);
                    } else {
                        // Type 5 rows open the half-input picker and type 3 rows the pure-select
                        // picker, except 成分, which opens ReleaseIngredientActivity. Rows of any
                        // other type ignore the tap.
                        switch (standardAdapter.getType(position)) {
                            case 5:
                                intent.putExtra("values", standardAdapter.getValues(position));
                                intent.putExtra("type", "半输半选");
                                startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
                                break;
                            case 3:
                                if (standardAdapter.getName(position).equals("成分")) {
                                    Intent intent1 = new Intent(ReleaseGrayFabricActivity.this, ReleaseIngredientActivity.class);
                                    intent1.putExtra("title", standardAdapter.getName(position));
                                    intent1.putExtra("position", position + "");
                                    intent1.putExtra("value", standardAdapter.getValue(position));
                                    startActivityForResult(intent1, StateCodeConfig.RELEASE_REQUEST_CODE);
                                } else {
                                    intent.putExtra("values", standardAdapter.getValues(position));
                                    intent.putExtra("type", "纯选择");
                                    startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });

        releaseMultiPopUtils.setOnItemClickListener(new ReleaseMultiPopUtils.OnItemClickListener() {
            @Override
            public void onItemClick(String title, String value, int fromPosition, int position) {
                // Read before the row is updated, so changeRV can compare the previous weave with
                // the new one; e.g. previous 坯布针织 and new 坯布梭织 triggers a rebuild.
                String attributesVaule = standardAdapter.getAttributesVaule();
                // 克重 stores the picked index along with the value via addValues; every other title
                // replaces the value through changeIngredient.
                if (title.equals("克重")) {
                    standardAdapter.addValues(fromPosition, value, position + "");
                } else {
                    standardAdapter.changeIngredient(fromPosition, value);
                }
                // Only these four weave values change the set of spec rows.
                if (value.equals("坯布针织") || value.equals("坯布梭织") || value.equals("面料针织") || value.equals("面料梭织")) {
                    changeRV(value, attributesVaule);
                }

            }
        });
        rbFlowerOriginalCopyright.setOnClickListener(this);
        rbFlowerOriginalNocopyright.setOnClickListener(this);
        rbFlowerNooriginalAuthorization.setOnClickListener(this);
        rbFlowerNooriginalNoauthorization.setOnClickListener(this);
        rbFabricWhite.setOnClickListener(this);
        rbFabricFlower.setOnClickListener(this);
    }

    /**
     * Adds or swaps the weave-specific rows. With no previous weave, the extras are appended to
     * the current list; with a different weave, the list is reloaded from ReleaseListHelper plus
     * the extras; with the same weave, nothing changes. E.g. switching 坯布针织 to 坯布梭织 drops 纱支 and
     * appends 支数, 密度, 织物组织, 布边, 织机 and 密度偏差.
     */
    private void changeRV(String value, String attributesVaule) {
        if (firstName.equals("坯布/半漂布")) {
            List<ReleaseStandardEntity> releaseStandardEntities = new ArrayList<>();
            if (value.equals("坯布针织")) {
                releaseStandardEntities.add(new ReleaseStandardEntity("纱支", 5, "", null));
            } else {
                releaseStandardEntities.add(new ReleaseStandardEntity("支数", 14, "", null));
                releaseStandardEntities.add(new ReleaseStandardEntity("密度", 15, "", null));
                releaseStandardEntities.add(new ReleaseStandardEntity("织物组织", 5, "", null));
                releaseStandardEntities.add(new ReleaseStandardEntity("布边", 5, "", null));
                releaseStandardEntities.add(new ReleaseStandardEntity("织机", 5, "", null));
                releaseStandardEntities.add(new ReleaseStandardEntity("密度偏差", 1, "", null));
            }

            if (TextUtils.isEmpty(attributesVaule)) {
                standardAdapter.addAll(releaseStandardEntities);
            } else {
                showLogDebug("ElvoTra", "standardAdapter.getAttributesVaule():" + standardAdapter.getAttributesVaule() + "--" + value);
                if (!value.equals(attributesVaule)) {
                    // clear wipes every row value, so after the base rows are reloaded the new
                    // weave is written back into row 0.
                    standardAdapter.clear();
                    List<ReleaseStandardEntity> releaseList = ReleaseListHelper.getReleaseList(firstName, secondName);
                    releaseList.addAll(releaseStandardEntities);
                    standardAdapter.addAll(releaseList);
                    standardAdapter.addValues(0, value, null);
                }
            }

        } else if (firstName.equals("面料专区")) {
            List<ReleaseStandardEntity> releaseStandardEntities = new ArrayList<>();
            // This branch picks its extras from the adapter's current attribute value rather than
            // from the value argument; any non-针织 value adds 密度 on top of the two knit rows.
            if (standardAdapter.getAttributesVaule().equals("面料针织")) {
                releaseStandardEntities.add(new ReleaseStandardEntity("织物组织", 5, "", null));
                releaseStandardEntities.add(new ReleaseStandardEntity("纱支", 1, "", null));
            } else {
                releaseStandardEntities.add(new ReleaseStandardEntity("织物组织", 5, "", null));
                releaseStandardEntities.add(new ReleaseStandardEntity("纱支", 1, "", null));
                releaseStandardEntities.add(new ReleaseStandardEntity("密度", 1, "", null));
            }
            if (TextUtils.isEmpty(attributesVaule)) {
                standardAdapter.addAll(releaseStandardEntities);
            } else {
                if (!value.equals(attributesVaule)) {
                    standardAdapter.clear();
                    List<ReleaseStandardEntity> releaseList = ReleaseListHelper.getReleaseList(firstName, secondName);
                    // Repeats the single-entry 成分 adjustment from initViews, because the reloaded
                    // list comes fresh from ReleaseListHelper.
                    if (firstName.equals("面料专区")) {
                        List<ReleaseStandardEntity.ValuesListBean> ingredientsList =
                                ReleaseListHelper.getSpecialValuesList(firstName, "成分", null, secondName);
                        if (ingredientsList.size() == 1) {
                            releaseList.get(1).setType(1);
                        }
                    }
                    releaseList.addAll(releaseStandardEntities);
                    standardAdapter.addAll(releaseList);
                    standardAdapter.addValues(0, value, null);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_appbar_back) {
            // The app-bar arrow goes through the same exit confirmation as the system back key.
            finishHint();
        } else if (id == R.id.rl_description) {
            Intent intent = new Intent(ReleaseGrayFabricActivity.this, MixtureEditionActivity.class);
            intent.putExtra("msg", msg);
            startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
        } else if (id == R.id.rl_add_new) {
            // Opens the dialog for a custom spec name; showPop rejects a name that is already in
            // the list.
            showPop("请输入规格名称");
        } else if (id == R.id.rl_printing_and_dyeing_technique) {
            // The current dye id and name are passed along, so the picker opens in edit mode
            // showing the existing choice.
            Intent intent = new Intent(ReleaseGrayFabricActivity.this, DyeingActivity.class);
            intent.putExtra("type", "edit");
            intent.putExtra("dyeingId", dyeingId);
            intent.putExtra("dyeingName", dyeingName);
            startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
        } else if (id == R.id.rl_shop_status) {
            editShopStatus();
        } else if (id == R.id.btn_publish_immediately) {
            // Both buttons run the same checks and upload; only the status value differs.
            status = "1";
            checkAll();
        } else if (id == R.id.btn_add_to_warehouse) {
            status = "0";
            checkAll();
        } else if (id == R.id.rb_flower_original_copyright) {
            patternCopyRightType = "1";
            rbFlowerOriginalCopyright.setChecked(true);
            rbFlowerOriginalNocopyright.setChecked(false);
            rbFlowerNooriginalAuthorization.setChecked(false);
            rbFlowerNooriginalNoauthorization.setChecked(false);
        } else if (id == R.id.rb_flower_original_nocopyright) {
            patternCopyRightType = "2";
            rbFlowerOriginalCopyright.setChecked(false);
            rbFlowerOriginalNocopyright.setChecked(true);
            rbFlowerNooriginalAuthorization.setChecked(false);
            rbFlowerNooriginalNoauthorization.setChecked(false);
        } else if (id == R.id.rb_flower_nooriginal_authorization) {
            patternCopyRightType = "3";
            rbFlowerOriginalCopyright.setChecked(false);
            rbFlowerOriginalNocopyright.setChecked(false);
            rbFlowerNooriginalAuthorization.setChecked(true);
            rbFlowerNooriginalNoauthorization.setChecked(false);
        } else if (id == R.id.rb_flower_nooriginal_noauthorization) {
            patternCopyRightType = "4";
            rbFlowerOriginalCopyright.setChecked(false);
            rbFlowerOriginalNocopyright.setChecked(false);
            rbFlowerNooriginalAuthorization.setChecked(false);
            rbFlowerNooriginalNoauthorization.setChecked(true);
        } else if (id == R.id.rb_fabric_white) {
            llPatternCopyright.setVisibility(View.GONE);
            rbFabricWhite.setChecked(true);
            rbFabricFlower.setChecked(false);
        } else if (id == R.id.rb_fabric_flower) {
            llPatternCopyright.setVisibility(View.VISIBLE);
            rbFabricWhite.setChecked(false);
            rbFabricFlower.setChecked(true);
        } else if (id == R.id.iv_select_video_or_image) {
            // The empty-state placeholder always offers both video and images.
            imageSelectType = 1;
            popwindowUtils.setButtomText("添加视频", "添加图片");
            popwindowUtils.showPopup(this, svReleaseActivity);

        } else if (id == R.id.rl_is_partner) {
            // Reuses the media popup with 是 and 否 labels; initPopClick tells the cases apart by
            // these texts.
            popwindowUtils.setButtomText("是", "否");
            popwindowUtils.showPopup(this, svReleaseActivity);
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a notice: at least one main
     * image, a non-blank title, a title of at most 60 GB2312 bytes, a completed spec edit, and a
     * dye process for the HXID grey-fabric case. It then gathers the attribute list and starts
     * compression.
     */
    private void checkAll() {
        if (releaseMultiImageAdapter.getImageNumber() == 0) {
            showTips("请至少选择一张商品主图");
            return;
        }
        // Blankness is judged on the trimmed title, but the untrimmed text is stored and measured,
        // so surrounding spaces count towards the 60-byte limit.
        String trimmedTitle = etShopTitle.getText().toString().trim();
        shopTile = etShopTitle.getText().toString();
        if (TextUtils.isEmpty(trimmedTitle)) {
            showTips("请输入商品标题");
            return;
        }
        try {
            if (shopTile.toString().getBytes("GB2312").length > 60) {
                showTips("商品标题过长");
                return;
            }
        } catch (UnsupportedEncodingException e) {
            // If GB2312 is unavailable, the length check is skipped and publishing continues.
            e.printStackTrace();
        }

        // Only result code TAG_RESULT_CODE from the spec editor changes this label to "已完成", so
        // publishing requires a completed spec edit.
        if (tvShopStatus.getText().toString().equals("未编辑")) {
            showTips("请完整编辑产品规格");
            return;
        }
        // Rows without a value are skipped; each attribute carries the row name, its value and an
        // empty third field.
        finalEditList = new ArrayList<>();
        for (int i = 0; i < standardAdapter.getItemCount(); i++) {
            if (!TextUtils.isEmpty(standardAdapter.getValue(i))) {
                finalEditList.add(new ShopAttributes(standardAdapter.getName(i), standardAdapter.getValue(i), ""));
            }
        }

        if (getIMId().equals(ConfigOptions.HXID) && firstName.equals("坯布/半漂布") && TextUtils.isEmpty(dyeingId)) {
            showTips("请选择印染工艺");
            return;
        }

        // The dialog stays up across both server calls; creatShop and creatGenerate hide it on
        // failure, and creatGenerate also hides it on success.
        showPreDialog("正在发布商品...");
        // Main images go first and private ones after; creatShop splits the returned URLs by this
        // order.
        ArrayList<String> imageList = new ArrayList<>();
        imageList.addAll(releaseMultiImageAdapter.getLocalImageList());
        if (privateImageAdapter.getLocalImageList().size() > 0) {
            imageList.addAll(privateImageAdapter.getLocalImageList());
        }

        compressUtil.startCompress(imageList);
        compressUtil.compressFinishListener(new CompressUtil.CompressFinish() {
            @Override
            public void compressFinish(String cdnUrl, List<String> urlList) {
                // A null URL list ends the flow here without calling creatShop.
                if (urlList != null) {
                    showLogDebug("ElvoTra", cdnUrl + "------" + new Gson().toJson(urlList));
                    creatShop(urlList);
                }
            }
        });
    }

    /**
     * Builds the product form from the returned URLs and the stored fields and posts it; on
     * success, the new product id is passed on to creatGenerate.
     */
    private void creatShop(List<String> uploadedUrls) {
        String mainImageUrls = "";
        String privateImageUrl = "";
        // the first uploaded entries belong to the main images, the rest are private images
        for (int i = 0; i < uploadedUrls.size(); i++) {
            // E.g. three local main images and URLs a,b,c,d,e give a main string of "a,b,c," and a
            // private string of "d,e," before the trailing commas are cut.
            if (i < releaseMultiImageAdapter.getLocalImageList().size()) {
                mainImageUrls += uploadedUrls.get(i) + ",";
            } else {
                privateImageUrl += uploadedUrls.get(i) + ",";
            }
        }

        // Cuts the trailing comma, so "a,b,c," becomes "a,b,c".
        mainImageUrls = mainImageUrls.substring(0, (mainImageUrls.length() - 1));

        // Private images are optional, so the cut runs only when at least one private URL was
        // added.
        if (!TextUtils.isEmpty(privateImageUrl)) {
            privateImageUrl = privateImageUrl.substring(0, (privateImageUrl.length() - 1));
        }

        Log.i("ElvoTra", "creatShop: " + mainImageUrls + "----privateImageUrl:" + privateImageUrl);

        HashMap<String, String> map = new HashMap<>();
        map.put("name", shopTile);
        map.put("specificationIds", specificationIds);
        map.put("categoryId", thirdId);
        map.put("imageUrl", mainImageUrls);
        // unit is always sent empty from this screen.
        map.put("unit", "");
        // attributes is the JSON array of finalEditList built in checkAll.
        map.put("attributes", new Gson().toJson(finalEditList));
        map.put("detail", msg);
        map.put("videoUrl", releaseMultiImageAdapter.getVideoUrl());
        map.put("privateImageUrl", privateImageUrl);
        map.put("privateNote", etPrivateNote.getText().toString());
        // When the main adapter reports isShowSecond, the second main URL becomes the box image;
        // e.g. "a,b,c" gives "b". With a single URL, the field keeps its earlier value.
        if (releaseMultiImageAdapter.isShowSecond()) {
            String[] imageArray = mainImageUrls.split(",");
            if (imageArray.length > 1) {
                boxImageUrl = imageArray[1];
            }
        }
        map.put("boxImageUrl",boxImageUrl);
        String skuId = "";
        // A hidden SKU row means the SKU comes from the first attribute named 货号; if no such
        // attribute exists, an empty skuCode is sent.
        if (rlSkuCode.getVisibility() != View.VISIBLE) {
            for (int i = 0; i < finalEditList.size(); i++) {
                if (finalEditList.get(i).getAttributeName().equals("货号")) {
                    skuId = finalEditList.get(i).getAttributeDefaultValue();
                    break;
                }
            }
        } else {
            skuId = etSkuCode.getText().toString();
        }
        map.put("skuCode", skuId);
        map.put("status", status);
        if (llPatternCopyright.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(patternCopyRightType)) {
            map.put("patternCopyRightType", patternCopyRightType);
        }
        map.put("processingMethodIds", dyeingId);
        // The partner choice is sent only where its row is offered.
        if (rlIsPartner.getVisibility() == View.VISIBLE) {
            map.put("isPartner", isPartner + "");
        }

        new RetrofitRequest<CreatShopResultEntity>(ApiRequest.getApiElvoTra(ReleaseGrayFabricActivity.this).newProduct(map))
                .handRequest(new MsgCallBack<CreatShopResultEntity>() {
                    @Override
                    public void onResult(HttpMessage<CreatShopResultEntity> result) {
                        // Success hands the new product id to creatGenerate; failure hides the
                        // dialog and shows the whole response as JSON.
                        if (result.isSuccess()) {
                            showLogDebug("ElvoTra", "onResult: 创建产品成功，开始创建多规格产品");
                            CreatShopResultEntity creatShopResultEntity = result.obj;
                            creatGenerate(creatShopResultEntity.getProduct().getId());
                        } else {
                            hidePreDialog();
                            showTips("创建产品失败: " + new Gson().toJson(result));
                        }
                    }
                });
    }

    /**
     * Second publishing step: registers the spec item list for the product that creatShop just
     * created.
     */
    private void creatGenerate(int productId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", productId + "");
        // status "1" becomes "true" and "0" becomes "false".
        map.put("isOnSale", status.equals("1") + "");
        map.put("itemList", finalData);
        Log.i("ElvoTra", "resultEntities: " + map);

        new RetrofitRequest<Object>(ApiRequest.getApiElvoTra(ReleaseGrayFabricActivity.this).generateItems(map))
                .handRequest(new MsgCallBack<Object>() {
                    @Override
                    public void onResult(HttpMessage<Object> result) {
                        // The dialog is hidden in both branches; only success moves on to
                        // NewMainActivity with type mine.
                        if (result.isSuccess()) {
                            showTips("发布成功，您可以在商品管理中管理该商品");
                            hidePreDialog();
                            Intent intent = new Intent(ReleaseGrayFabricActivity.this, NewMainActivity.class);
                            intent.putExtra("type", "mine");
                            startActivity(intent);
                        } else {
                            hidePreDialog();
                            showTips("创建多规格产品失败: " + new Gson().toJson(result));
                        }
                    }
                });
    }


    /**
     * Opens the spec editor that matches the category; each editor receives a different subset of
     * the stored values, e.g. only 服装服饰 gets the size values.
     */
    private void editShopStatus() {
        // A main image is required because every editor below is given the first main image.
        if (releaseMultiImageAdapter.getImageNumber() == 0) {
            showTips("请至少选择一张商品主图");
            return;
        }
        // Both fabric categories share EditPlusMaterialActivity; onActivityResult stores these
        // values only in its TAG_RESULT_CODE case.
        if (firstName.equals("坯布/半漂布") || firstName.equals("面料专区")) {
            Intent intent = new Intent(ReleaseGrayFabricActivity.this, EditPlusMaterialActivity.class);
            intent.putExtra("ftlReleaseTypeValues", ftlReleaseTypeValues);
            intent.putExtra("ftlReleaseStatusValues", ftlReleaseStatusValues);
            intent.putExtra("ftlReleaseColorValues", ftlReleaseColorValues);
            intent.putExtra("allData", allData);
            intent.putExtra("fabric", fabric);
            intent.putExtra("firstName", firstName);
            intent.putExtra("mainImageUrl", releaseMultiImageAdapter.getFirstImage());
            startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
        } else if (firstName.equals("创意设计")) {
            // 打样花型 gets only colours and allData; other 创意设计 second names use
            // EditOriginalityActivity, which also receives both category names.
            if (secondName.equals("打样花型")) {
                Intent intent = new Intent(ReleaseGrayFabricActivity.this, EditSimpleCardActivity.class);
                intent.putExtra("ftlReleaseColorValues", ftlReleaseColorValues);
                intent.putExtra("allData", allData);
                intent.putExtra("mainImageUrl", releaseMultiImageAdapter.getFirstImage());
                startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
            } else {
                Intent intent = new Intent(ReleaseGrayFabricActivity.this, EditOriginalityActivity.class);
                intent.putExtra("ftlReleaseTypeValues", ftlReleaseTypeValues);
                intent.putExtra("ftlReleaseStatusValues", ftlReleaseStatusValues);
                intent.putExtra("allData", allData);
                intent.putExtra("fabric", fabric);
                intent.putExtra("firstName", firstName);
                intent.putExtra("secondName", secondName);
                intent.putExtra("mainImageUrl", releaseMultiImageAdapter.getFirstImage());
                startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
            }
        } else if (firstName.equals("服装服饰")) {
            Intent intent = new Intent(ReleaseGrayFabricActivity.this, EditClothingActivity.class);
            intent.putExtra("ftlReleaseStatusValues", ftlReleaseStatusValues);
            intent.putExtra("ftlReleaseColorValues", ftlReleaseColorValues);
            intent.putExtra("ftlReleaseSizeValues", ftlReleaseSizeValues);
            intent.putExtra("allData", allData);
            intent.putExtra("firstName", firstName);
            intent.putExtra("mainImageUrl", releaseMultiImageAdapter.getFirstImage());
            startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
        } else {
            // Any category not named above falls back to EditIngredientsActivity.
            Intent intent = new Intent(ReleaseGrayFabricActivity.this, EditIngredientsActivity.class);
            intent.putExtra("ftlReleaseTypeValues", ftlReleaseTypeValues);
            intent.putExtra("ftlReleaseStatusValues", ftlReleaseStatusValues);
            intent.putExtra("ftlReleaseColorValues", ftlReleaseColorValues);
            intent.putExtra("allData", allData);
            intent.putExtra("fabric", fabric);
            intent.putExtra("firstName", firstName);
            intent.putExtra("mainImageUrl", releaseMultiImageAdapter.getFirstImage());
            startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
        }
    }


    /**
     * Shows a centred input dialog for a new spec name and dims the page behind it until the
     * dialog is dismissed.
     */
    private void showPop(String title) {
        // The layout is inflated anew on each call, so no text carries over from a previous
        // dialog.
        rlyt = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.edit_layout, null);
        popupWindow = new PopupWindow(rlyt, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置后popupWindow中的edittext才能获取焦点
        popupWindow.setFocusable(true);
        // Touches outside the dialog do not close it.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation(svReleaseActivity, Gravity.CENTER, 0, 0);//相对主窗口中心显示
        // Dims the whole window to half opacity; the dismiss listener below restores full opacity.
        setWindowBackground(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1f);
            }
        });
        TextView tvTitle = rlyt.findViewById(R.id.tv_title);
        final EditText editText = rlyt.findViewById(R.id.et_detail);
        tvTitle.setText(title);
        rlyt.findViewById(R.id.iv_close_l).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopup();
            }
        });
        rlyt.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopup();
            }
        });
        rlyt.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String value = editText.getText().toString();
                // Empty input keeps the dialog open and shows a notice.
                if (TextUtils.isEmpty(value)) {
                    showTips("请输入内容");
                } else {
                    // Names are compared exactly against every existing row; e.g. a second 克重 is
                    // refused and the dialog stays open.
                    for (int i = 0; i < standardAdapter.getItemCount(); i++) {
                        if (value.equals(standardAdapter.getName(i))) {
                            showTips("不能添加重复属性");
                            return;
                        }
                    }
                    closePopup();
                    // Custom rows are added with type 4 and an empty value.
                    standardAdapter.addItem(new ReleaseStandardEntity(value, 4, ""));
                }
            }
        });
    }


    /**
     * popwindowUtils serves three menus (media, images only, and partner yes/no), so the handler
     * matches on the tapped view's label as well as its id.
     */
    private void initPopClick() {
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                int id = view.getId();
                TextView textView = (TextView) view;
                if (id == R.id.tv_select_form_album) {
                    if (textView.getText().toString().equals("从相册选取图片")) {
                        openGalleryPicker();
                        popwindowUtils.closePopup();
                    } else if (textView.getText().toString().equals("添加视频")) {
                        if (!getDisabledFeatures().contains("qiniuvideo")) {
                            startActivityForResult(new Intent(ReleaseGrayFabricActivity.this, ShootShortvideoActivity.class), StateCodeConfig.SHOOT_SHORTVIDEO_REQUEST_CODE);
                            popwindowUtils.closePopup();
                        } else {
                            // The popup stays open when video is disabled.
                            showTips("当前功能暂时无法使用，请谅解！");
                        }
                    } else if (textView.getText().toString().equals("是")) {
                        tvIsPartner.setText("是");
                        isPartner = true;
                        popwindowUtils.closePopup();
                    }

                } else if (id == R.id.tv_open_camera) {
                    if (textView.getText().toString().equals("拍照")) {
                        // Camera shots go through galleryBack too, so imageSelectType decides
                        // which grid receives them.
                        GalleryFinal.openCamera(2, galleryBack);
                        popwindowUtils.closePopup();
                    } else if (textView.getText().toString().equals("添加图片")) {
                        // 添加图片 switches the popup to its default labels by closing and reopening
                        // it.
                        popwindowUtils.closePopup();
                        popwindowUtils.resetButtomText();
                        popwindowUtils.showPopup(ReleaseGrayFabricActivity.this, svReleaseActivity);
                    } else if (textView.getText().toString().equals("否")) {
                        tvIsPartner.setText("否");
                        isPartner = false;
                        popwindowUtils.closePopup();
                    }
                }
            }
        });

    }

    /**
     * Limits the selection to the free slots of the target grid; e.g. two main images leave room
     * for 5 - 2 = 3. With imageSelectType 0, nothing opens.
     */
    private void openGalleryPicker() {
        if (imageSelectType == 1) {
            FunctionConfig.Builder mutiSelect = new FunctionConfig.Builder()
                    .setMutiSelectMaxSize(allowImageListMaxSize - releaseMultiImageAdapter.getImageNumber())
                    .setEnablePreview(true);
            GalleryFinal.openGalleryMuti(1, mutiSelect.build(), galleryBack);
        } else if (imageSelectType == 2) {
            FunctionConfig mutiSelects = new FunctionConfig.Builder()
                    .setMutiSelectMaxSize(allowPrivateImageListMaxSize - privateImageAdapter.getImageNumber())
                    .setEnablePreview(true).build();
            GalleryFinal.openGalleryMuti(1, mutiSelects, galleryBack);
        }
    }

    /**
     * Shared by the gallery and the camera; imageSelectType, set before the popup opened, chooses
     * which grid receives the photos.
     */
    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                if (imageSelectType == 1) {
                    ReleaseLocalEntity releaseLocalEntity = new ReleaseLocalEntity();
                    releaseLocalEntity.setLocalImagePath(resultList.get(i).getPhotoPath());
                    // Photos are added with position -1, whereas a recorded video is added with 0.
                    releaseMultiImageAdapter.addItem(releaseLocalEntity, -1);
                    // Any photo for the main grid replaces the empty placeholder with the grid.
                    rlNoVideoAndImage.setVisibility(View.GONE);
                    rvSelectIamge.setVisibility(View.VISIBLE);
                } else if (imageSelectType == 2) {
                    ReleaseLocalEntity releaseLocalEntity = new ReleaseLocalEntity();
                    releaseLocalEntity.setLocalImagePath(resultList.get(i).getPhotoPath());
                    privateImageAdapter.addItem(releaseLocalEntity, -1);
                }
                showLogDebug("ElvoTra", "releaseImageList: " + resultList.get(i).getPhotoPath());
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Every failure shows the same user_denied text, whatever errorMsg contains.
            showTips(getResources().getString(R.string.user_denied));
        }
    };

    /**
     * Changes the alpha of the whole activity window; 0.5 dims the page behind showPop's dialog
     * and 1 restores it.
     */
    private void setWindowBackground(float alpha) {
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Nulling the field makes a second call do nothing.
     */
    private void closePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }


    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it always goes through the confirmation dialog.
        finishHint();
    }

    /**
     * Asks before leaving: OK finishes the activity and drops everything entered, while Cancel
     * leaves the screen as it is.
     */
    private void finishHint() {
        showCustomMutiDialog("提示", "您正在发布商品中，退出将不会保存编辑内容", new ProgressDialog.DialogClick() {
            @Override
            public void OkClick() {
                finish();
            }

            @Override
            public void CancelClick() {

            }
        });
    }


    /**
     * Request RELEASE_REQUEST_CODE is shared by every sub-screen, so the result code tells them
     * apart. Only the listed result codes read data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == StateCodeConfig.RELEASE_REQUEST_CODE) {
            switch (resultCode) {
                case StateCodeConfig.STANDARD_RESULT_CODE:

                    // STANDARD_RESULT_CODE carries the chosen values, their indexes and the row
                    // position as strings; the position is parsed back to an int.
                    String checkedValues = data.getStringExtra("checkedValues");
                    String checkedPosition = data.getStringExtra("checkedPosition");
                    String position = data.getStringExtra("position");
                    // A 成分 row has its value replaced through changeIngredient; other rows also
                    // keep the checked indexes via addValues.
                    if (standardAdapter.getName(Integer.parseInt(position)).equals("成分")) {
                        Log.i("ElvoTra", "onActivityResult: " + checkedValues + position);
                        standardAdapter.changeIngredient(Integer.parseInt(position), checkedValues);
                    } else {
                        standardAdapter.addValues(Integer.parseInt(position), checkedValues, checkedPosition);
                    }
                    break;
                case StateCodeConfig.TAG_RESULT_CODE:
                    // finalData and specificationIds stored here are what creatGenerate and
                    // creatShop send; the other values only go back to the editors.
                    ftlReleaseTypeValues = data.getStringExtra("ftlReleaseTypeValues");
                    ftlReleaseStatusValues = data.getStringExtra("ftlReleaseStatusValues");
                    ftlReleaseColorValues = data.getStringExtra("ftlReleaseColorValues");
                    ftlReleaseSizeValues = data.getStringExtra("ftlReleaseSizeValues");
                    allData = data.getStringExtra("allData");
                    finalData = data.getStringExtra("finalData");
                    specificationIds = data.getStringExtra("specificationIds");
                    fabric = data.getStringExtra("fabric");
                    tvShopStatus.setText("已完成");
                    break;
                case StateCodeConfig.MIXTURE_RESULT_CODE:
                    // An empty description leaves the earlier msg in place; a non-empty one is
                    // trimmed before it is stored.
                    if (!TextUtils.isEmpty(data.getStringExtra("msg"))) {
                        msg = data.getStringExtra("msg").trim();
                        showLogDebug("ElvoTra", "MIXTURE_RESULT_CODE: " + msg);
                    }
                    break;
                case StateCodeConfig.DYEING_RESULT_CODE:
                    // An empty dye id leaves the previous choice untouched.
                    if (!TextUtils.isEmpty(data.getStringExtra("dyeingId"))) {
                        dyeingId = data.getStringExtra("dyeingId");
                        dyeingName = data.getStringExtra("dyeingName");
                        tvDyeingName.setText(dyeingName);
                        tvDyeingName.setTextColor(getResources().getColor(R.color.text_black));
                        showLogDebug("ElvoTra", "DYEING_RESULT_CODE: " + dyeingId + "---" + dyeingName);
                    }
                    break;
                default:
                    break;
            }
        } else if (requestCode == StateCodeConfig.SHOOT_SHORTVIDEO_REQUEST_CODE && resultCode == StateCodeConfig.SHOOT_SHORTVIDEO_RESULT_CODE) {
            Intent intent = new Intent();
            intent.putExtras(data);
            // A recorded video is inserted at position 0 of the main grid, and its first-frame
            // value is the file path with a fixed query suffix; an empty path adds nothing.
            String filePath = data.getStringExtra("filePath");
            if (!TextUtils.isEmpty(filePath)) {
                ReleaseLocalEntity releaseLocalEntity = new ReleaseLocalEntity();
                releaseLocalEntity.setFirstFrame(filePath + "?vframe/jpg/offset/1");
                releaseLocalEntity.setVideoUrl(filePath);
                releaseMultiImageAdapter.addItem(releaseLocalEntity, 0);
                rlNoVideoAndImage.setVisibility(View.GONE);
                rvSelectIamge.setVisibility(View.VISIBLE);
            }

        } else if (requestCode == StateCodeConfig.DOUBLE_SELECT_REQUEST_CODE && resultCode == StateCodeConfig.DOUBLE_SELECT_RESULT_CODE) {
            // DoubleSelectActivity returns the combined choice, which replaces the row's value
            // through changeIngredient.
            String position = data.getStringExtra("position");
            String selectValues = data.getStringExtra("selectValues");
            showLogDebug("ElvoTra", "onActivityResult: " + selectValues + position);
            standardAdapter.changeIngredient(Integer.parseInt(position), selectValues);
        }
        // super runs for every request, after this screen has handled its own codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * CompressUtil is cleared before super.onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        compressUtil.clearCompress();
        super.onDestroy();
    }
}
