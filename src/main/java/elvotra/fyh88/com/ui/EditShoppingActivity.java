/*
 * Loads one existing product by the "productId" extra, fills the edit form with it, lets the user
 * change it, and saves it back in two server calls. init() fetches the product and sets the state
 * the rest of the code shares: firstName and secondName from the category array, attribute rows in
 * standardAdapter, image and video lists, and the spec strings ftlRelease*Values, allData, fabric
 * and finalData. Child screens started with startActivityForResult return edits through
 * onActivityResult, which overwrites that state. Saving runs checkAll, then uploads local images
 * through CompressUtil, then creatShop posts the product fields, and only when that succeeds
 * generateItems posts finalData as the item list.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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
import elvotra.fyh88.com.entity.ChangeCommoditiesNewEntity;
import elvotra.fyh88.com.entity.ReleaseLocalEntity;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;
import elvotra.fyh88.com.entity.ShopAttributes;
import elvotra.fyh88.com.entity.ShopListResultEntity;
import elvotra.fyh88.com.utils.CompressUtil;
import elvotra.fyh88.com.utils.PopwindowUtils;
import elvotra.fyh88.com.utils.ReleaseListHelper;
import elvotra.fyh88.com.utils.ReleaseMultiPopUtils;
import elvotra.fyh88.com.views.CustomLinearLayoutManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改商品
 */
public class EditShoppingActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Views bound by ButterKnife.bind in onCreate; none of them may be touched before that call.
     */
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rl_description)
    RelativeLayout rlDescription;
    @BindView(R.id.rl_add_new)
    RelativeLayout rlAddNew;
    /**
     * Created anew by showPop for each custom-attribute prompt and set back to null by closePopup.
     */
    private PopupWindow popupWindow;
    private RelativeLayout rlyt;
    @BindView(R.id.btn_publish_immediately)
    Button btnPublishImmediately;
    @BindView(R.id.btn_add_to_warehouse)
    Button btnAddToWarehouse;
    @BindView(R.id.et_shop_title)
    EditText etShopTitle;
    @BindView(R.id.rv_select_iamge)
    RecyclerView rvSelectIamge;
    @BindView(R.id.et_private_note)
    EditText etPrivateNote;
    @BindView(R.id.rv_private_iamge)
    RecyclerView rvPrivateIamge;
    @BindView(R.id.rv_standard)
    RecyclerView rvStandard;
    @BindView(R.id.tv_et_length)
    TextView tvEtLength;
    @BindView(R.id.rl_printing_and_dyeing_technique)
    RelativeLayout rlPrintingAndDyeingTechnique;
    @BindView(R.id.ll_pattern_copyright)
    LinearLayout llPatternCopyright;
    @BindView(R.id.rb_flower_original_copyright)
    RadioButton rbFlowerOriginalCopyright;
    @BindView(R.id.rb_flower_original_nocopyright)
    RadioButton rbFlowerOriginalNocopyright;
    @BindView(R.id.rb_flower_nooriginal_authorization)
    RadioButton rbFlowerNooriginalAuthorization;
    @BindView(R.id.rb_flower_nooriginal_noauthorization)
    RadioButton rbFlowerNooriginalNoauthorization;
    @BindView(R.id.ll_flower_original_second)
    LinearLayout llFlowerOriginalSecond;
    @BindView(R.id.tv_shop_status)
    TextView tvShopStatus;
    @BindView(R.id.rl_shop_status)
    RelativeLayout rlShopStatus;
    @BindView(R.id.iv_select_video_or_image)
    ImageView ivSelectVideoOrImage;
    @BindView(R.id.rl_no_video_and_image)
    RelativeLayout rlNoVideoAndImage;
    @BindView(R.id.rb_fabric_white)
    RadioButton rbFabricWhite;
    @BindView(R.id.rb_fabric_flower)
    RadioButton rbFabricFlower;
    @BindView(R.id.tv_hit2)
    TextView tvHit2;
    @BindView(R.id.rg_fabric_type)
    RadioGroup rgFabricType;
    @BindView(R.id.et_sku_code)
    EditText etSkuCode;
    @BindView(R.id.rl_sku_code)
    RelativeLayout rlSkuCode;
    @BindView(R.id.tv_classify_name)
    TextView tvClassifyName;
    @BindView(R.id.tv_private_tips)
    TextView tvPrivateTips;
    @BindView(R.id.tv_dyeing_name)
    TextView tvDyeingName;
    @BindView(R.id.sv_release_activity)
    ScrollView svReleaseActivity;
    /**
     * The main adapter gets this value plus one as its size in initViews, and openGalleryPicker
     * subtracts the current image count from it; with 3 images shown, at most 2 more can be
     * picked.
     */
    private int allowImageListMaxSize = 5;//允许添加的商品图片最大数量
    /**
     * Main list of images and at most one video. A video is inserted at position 0 and pictures
     * are appended with position -1; getNoCdnUrl, getLocalImageList and getVideoUrl supply the
     * saved values.
     */
    private ReleaseMultiImageAdapter releaseMultiImageAdapter;
    /**
     * Private images, filled from getPrivateImageUrlList in init and from the gallery when
     * imageSelectType is 2; uploaded and saved as "privateImageUrl".
     */
    private ReleaseMultiImageAdapter privateImageAdapter;
    /**
     * One row per attribute; at save each row with a non-empty value becomes a ShopAttributes
     * entry with its name and value.
     */
    private StandardAdapter standardAdapter;
    /**
     * Multi-choice popup for attribute rows; set up in init once the category names are known, and
     * its picks come back through the listener registered in initEvents.
     */
    private ReleaseMultiPopUtils releaseMultiPopUtils;
    /**
     * Stays null until init's request succeeds; the description, publish and warehouse clicks
     * check it before doing anything.
     */
    private ChangeCommoditiesNewEntity info = null;
    /**
     * Taken from the loaded product, replaced by the spec screen's result under TAG_RESULT_CODE,
     * and sent unchanged as "specificationIds".
     */
    private String specificationIds = "";
    /**
     * Product description; loaded in init, handed to MixtureEditionActivity as "msg", replaced by
     * its trimmed result, and sent as "detail".
     */
    private String detail = "";
    /**
     * The four ftlRelease*Values strings are built in init as comma-terminated name lists, for
     * example "样布,大货,", passed to the category's spec screen, and replaced wholesale when that
     * screen returns.
     */
    private String ftlReleaseTypeValues = "";//规格选择
    private String ftlReleaseStatusValues = "";//状态列表
    private String ftlReleaseColorValues = "";//颜色列表
    private String ftlReleaseSizeValues = "";//尺码列表
    /**
     * Holds "price,stock" of the lowest-stock sale-mode item, for example "6,4"; stays empty when
     * the product has no sale-mode spec value.
     */
    private String fabric = "";
    /**
     * JSON array of the wholesale items built in init, or "" when no stock-size id was found;
     * given to the spec screens and replaced by their result.
     */
    private String allData = "";
    private String patternCopyRightType = "";
    /**
     * Comma-joined ids with no trailing comma, for example "3,7"; for the HXID account in 坯布/半漂布
     * checkAll refuses to save while it is empty.
     */
    private String dyeingId = "";//印染工艺ID
    private String dyeingName = "";//印染工艺名
    private int clickType = 0;
    /**
     * First and second entries of the product's category description array, set in init; almost
     * every branch of the listeners and of editShopStatus keys on them, and both are null until
     * the load succeeds.
     */
    private String firstName;
    private String secondName;
    private String categoryId;
    /**
     * "1" from the publish button, "0" from the warehouse button; generateItems turns "1" into
     * isOnSale true and anything else into false.
     */
    private String status;
    /**
     * Untrimmed title text captured by checkAll and sent as "name"; only the trimmed copy is
     * tested for emptiness.
     */
    private String shopTile;
    /**
     * JSON array of ShopListResultEntity posted as "itemList" by generateItems. checkAll rejects
     * anything shorter than 5 characters, so an empty array "[]" (2 characters) blocks saving.
     */
    private String finalData;
    /**
     * Read from the launching intent; used in both edit requests and passed on to the spec
     * screens.
     */
    private String productId;//商品id
    /**
     * Compresses and uploads local images for checkAll and is cleared in onDestroy.
     */
    private CompressUtil compressUtil;//图片压缩
    /**
     * Two-button bottom popup; the current button labels, set by setButtomText or resetButtomText,
     * decide what initPopClick does with a tap.
     */
    private PopwindowUtils popwindowUtils;
    private int allowPrivateImageListMaxSize = 5;//允许添加的私密图片最大数量
    /**
     * Set before each popup or gallery call so openGalleryPicker and galleryBack send the picked
     * images to the right list; 0 means neither list and makes both do nothing.
     */
    private int imageSelectType = 0;//图片点击类型，1为普通图片，2为私密图片
    /**
     * Holds the second main image URL when the main adapter reports isShowSecond and at least two
     * URLs exist; otherwise the previous value, "" at first, is sent.
     */
    private String boxImageUrl = "";


    /**
     * Order matters: views must be bound before initViews uses them, initEvents registers
     * listeners on adapters that initViews creates, and init starts the network load last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_gray_fabric);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        // getStringExtra returns null when the extra is absent, and that null is then passed to
        // both edit requests.
        productId = getIntent().getStringExtra("productId");
        showLogDebug("AppLog", "productId:" + productId);
        initViews();
        initEvents();
        init();
    }


    @Override
    protected void initViews() {
        popwindowUtils = new PopwindowUtils();
        // Paints the tip text from character index 4 to its end; the first four characters keep
        // their own color, and a text shorter than four characters would make setSpan throw.
        SpannableString msp = new SpannableString(tvPrivateTips.getText());
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2549")), 4, tvPrivateTips.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPrivateTips.setText(msp);
        releaseMultiPopUtils = new ReleaseMultiPopUtils();
        compressUtil = new CompressUtil(this, "2");//图片压缩类
        tvAppbarTitle.setText("产品编辑");
        // Updates the "n/60" counter after every edit of the title, using the same GB2312 byte
        // count that checkAll enforces.
        etShopTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // GB2312 stores each Chinese character in two bytes and each ASCII character
                    // in one, so "面料abc" counts 2+2+3 = 7 and shows "7/60"; characters the charset
                    // cannot map are replaced by one byte each.
                    byte[] titleBytes = s.toString().getBytes("GB2312");
                    String countText = titleBytes.length + "/60";
                    // Past 60 bytes the number is drawn in text_red, otherwise in text_black; the
                    // span ends length()-3 so the "/60" part keeps the view's own color, for
                    // example "61/60" colors only "61".
                    if (titleBytes.length > 60) {
                        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(countText);
                        stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red)), 0, countText.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvEtLength.setText(stringBuilder);
                    } else {
                        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(countText);
                        stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_black)), 0, countText.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvEtLength.setText(stringBuilder);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
        // Both image grids use five fixed columns, laid out vertically.
        rvSelectIamge.setHasFixedSize(true);
        rvSelectIamge.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        releaseMultiImageAdapter = new ReleaseMultiImageAdapter(this, true);
        // The main grid receives allowImageListMaxSize plus one, 6 here, while the private grid
        // below receives the plain value 5.
        releaseMultiImageAdapter.setMaxSize(allowImageListMaxSize + 1);
        rvSelectIamge.setAdapter(releaseMultiImageAdapter);
        rvPrivateIamge.setHasFixedSize(true);
        rvPrivateIamge.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        privateImageAdapter = new ReleaseMultiImageAdapter(this);
        privateImageAdapter.setMaxSize(allowImageListMaxSize);
        rvPrivateIamge.setAdapter(privateImageAdapter);
        rvStandard.setHasFixedSize(true);
        // The attribute rows use a layout manager with setScrollEnabled(false) and are laid out
        // inside the page's svReleaseActivity ScrollView.
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        customLinearLayoutManager.setScrollEnabled(false);
        rvStandard.setLayoutManager(customLinearLayoutManager);
        standardAdapter = new StandardAdapter(this);
        rvStandard.setAdapter(standardAdapter);
        // Starts as "已完成"; the TAG_RESULT_CODE branch of onActivityResult sets the same text
        // again.
        tvShopStatus.setText("已完成");
        rlShopStatus.setOnClickListener(this);
    }

    /**
     * Wires every click to onClick and sets the listeners of the three adapters, the attribute
     * popup and the photo popup; it must run after initViews because the adapters and popup
     * helpers are created there.
     */
    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        rlDescription.setOnClickListener(this);
        rlAddNew.setOnClickListener(this);
        rlPrintingAndDyeingTechnique.setOnClickListener(this);
        rlShopStatus.setOnClickListener(this);
        btnAddToWarehouse.setOnClickListener(this);
        btnPublishImmediately.setOnClickListener(this);
        ivSelectVideoOrImage.setOnClickListener(this);
        rbFlowerOriginalCopyright.setOnClickListener(this);
        rbFlowerOriginalNocopyright.setOnClickListener(this);
        rbFlowerNooriginalAuthorization.setOnClickListener(this);
        rbFlowerNooriginalNoauthorization.setOnClickListener(this);
        rbFabricWhite.setOnClickListener(this);
        rbFabricFlower.setOnClickListener(this);
        //图片点击
        releaseMultiImageAdapter.setOnItemClickListener(new ReleaseMultiImageAdapter.OnItemClickListener() {
            // Handles taps inside the main image grid; the id of the tapped child view tells a
            // delete icon from the add icon.
            @Override
            public void onItemClick(int position, View view) {
                int id = view.getId();
                // Records which list the next picked images go to. openGalleryPicker and galleryBack
                // read it.
                imageSelectType = 1;
                // After a delete that leaves no image or video, the grid is hidden and the empty
                // placeholder, which has its own picker button, is shown again.
                if (id == R.id.iv_delete_image/*删除图标*/) {
                    releaseMultiImageAdapter.deleteItem(position);
                    if (!releaseMultiImageAdapter.isHasItem()) {//如果没有图片或视频
                        rlNoVideoAndImage.setVisibility(View.VISIBLE);
                        rvSelectIamge.setVisibility(View.GONE);
                    }
                } else if (id == R.id.iv_add_image/*添加图标*/) {
                    // Picks what the add icon does. With 5 images and no video it goes straight to
                    // video shooting, unless the video feature key is listed in
                    // getDisabledFeatures; with fewer images and no video it shows a popup
                    // offering video or images; once a video exists it shows the popup with its
                    // default labels. Example: 3 images and no video takes the second branch.
                    if (releaseMultiImageAdapter.getImageNumber() == allowImageListMaxSize && releaseMultiImageAdapter.getVideoNumber() == 0) {
                        //图片已满，视频未满 点击加号直接进入拍摄
                        if (getDisabledFeatures().contains("qiniuvideo")) {
                            showTips("当前功能暂时无法使用，请谅解！");
                            return;
                        }
                        // The recorded video comes back under SHOOT_SHORTVIDEO_REQUEST_CODE and is
                        // inserted at the front of the main grid.
                        startActivityForResult(new Intent(EditShoppingActivity.this, ShootShortvideoActivity.class), StateCodeConfig.SHOOT_SHORTVIDEO_REQUEST_CODE);
                    } else if (releaseMultiImageAdapter.getImageNumber() < allowImageListMaxSize && releaseMultiImageAdapter.getVideoNumber() == 0) {
                        //图片未满，视频为空
                        popwindowUtils.setButtomText("添加视频", "添加图片");
                        popwindowUtils.showPopup(EditShoppingActivity.this, svReleaseActivity);
                    } else {
                        popwindowUtils.resetButtomText();
                        popwindowUtils.showPopup(EditShoppingActivity.this, svReleaseActivity);
                    }
                }

            }
        });
        //私密图片点击
        privateImageAdapter.setOnItemClickListener(new ReleaseMultiImageAdapter.OnItemClickListener() {
            // Private images can only be deleted or added as pictures; the popup is always reset
            // to its default labels here, so no video option is offered.
            @Override
            public void onItemClick(int position, View view) {
                int id = view.getId();
                imageSelectType = 2;
                if (id == R.id.iv_delete_image/*删除图标*/) {
                    privateImageAdapter.deleteItem(position);
                } else if (id == R.id.iv_add_image/*添加图标*/) {
                    popwindowUtils.resetButtomText();
                    popwindowUtils.showPopup(EditShoppingActivity.this, svReleaseActivity);
                }

            }
        });
        //规格点击
        standardAdapter.setOnItemClickListener(new StandardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // In the fabric categories, 成分 needs a weave chosen first. With 坯布梭织, 成分 and 支数
                // open a two-list picker (经 and 纬) that returns under
                // DOUBLE_SELECT_REQUEST_CODE/DOUBLE_SELECT_RESULT_CODE. Other rows use the
                // multi-choice popup.
                if (firstName.equals("面料专区") || firstName.equals("坯布/半漂布")) {
                    // Guard for 成分 in the fabric categories; the tip is shown and nothing opens
                    // until the weave value is filled.
                    if (standardAdapter.getReleaseStandardEntity(position).getName().equals("成分") && TextUtils.isEmpty(standardAdapter.getAttributesVaule())) {
                        showTips("请先选择编织方式!");
                    } else {
                        if (standardAdapter.getAttributesVaule().equals("坯布梭织")) {
                            if (standardAdapter.getReleaseStandardEntity(position).getName().equals("成分")) {

                                // Warp and weft option lists come from ReleaseListHelper keyed by
                                // category, weave and secondName, and are passed as JSON; the row
                                // position travels as a string and is parsed back in
                                // onActivityResult.
                                List<ReleaseStandardEntity.ValuesListBean> warpList = ReleaseListHelper.getSpecialValuesList(firstName, standardAdapter.getAttributesVaule(), "经纱", secondName);
                                List<ReleaseStandardEntity.ValuesListBean> wefttList = ReleaseListHelper.getSpecialValuesList(firstName, standardAdapter.getAttributesVaule(), "纬纱", secondName);

                                Intent intent = new Intent(EditShoppingActivity.this, DoubleSelectActivity.class);
                                intent.putExtra("title", "选择成分");
                                intent.putExtra("firstList", new Gson().toJson(warpList));
                                intent.putExtra("secondList", new Gson().toJson(wefttList));
                                intent.putExtra("value", standardAdapter.getValue(position));
                                intent.putExtra("position", position + "");
                                startActivityForResult(intent, StateCodeConfig.DOUBLE_SELECT_REQUEST_CODE);
                            } else if (standardAdapter.getReleaseStandardEntity(position).getName().equals("支数")) {
                                // For 支数 the helper is keyed by the row name instead of the weave,
                                // with "经支" and "纬支" as the two sides.
                                List<ReleaseStandardEntity.ValuesListBean> warpList = ReleaseListHelper.getSpecialValuesList(firstName, standardAdapter.getReleaseStandardEntity(position).getName(), "经支", secondName);
                                List<ReleaseStandardEntity.ValuesListBean> wefttList = ReleaseListHelper.getSpecialValuesList(firstName, standardAdapter.getReleaseStandardEntity(position).getName(), "纬支", secondName);
                                Intent intent = new Intent(EditShoppingActivity.this, DoubleSelectActivity.class);
                                intent.putExtra("title", "选择支数");
                                intent.putExtra("firstList", new Gson().toJson(warpList));
                                intent.putExtra("secondList", new Gson().toJson(wefttList));
                                intent.putExtra("value", standardAdapter.getValue(position));
                                intent.putExtra("position", position + "");
                                startActivityForResult(intent, StateCodeConfig.DOUBLE_SELECT_REQUEST_CODE);
                            } else {
                                // Other rows open the multi-choice popup; its choice comes back
                                // through the ReleaseMultiPopUtils listener below, not through
                                // onActivityResult.
                                releaseMultiPopUtils.showPopup(standardAdapter.getReleaseStandardEntity(position), position, standardAdapter.getAttributesVaule());
                            }
                        } else {
                            releaseMultiPopUtils.showPopup(standardAdapter.getReleaseStandardEntity(position), position, standardAdapter.getAttributesVaule());
                        }
                    }
                } else {
                    // In 花型设计 only the 印染工艺 row opens ReleaseSelectActivity, in 纯选择 mode; every
                    // other row uses the multi-choice popup.
                    if (secondName.equals("花型设计")) {
                        if (standardAdapter.getReleaseStandardEntity(position).getName().equals("印染工艺")) {
                            Intent intent = new Intent(EditShoppingActivity.this, ReleaseSelectActivity.class);
                            intent.putExtra("title", standardAdapter.getName(position));
                            intent.putExtra("position", position + "");
                            intent.putExtra("values", standardAdapter.getValues(position));
                            intent.putExtra("type", "纯选择");
                            startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
                        } else {
                            releaseMultiPopUtils.showPopup(standardAdapter.getReleaseStandardEntity(position), position, standardAdapter.getAttributesVaule());
                        }
                    } else {
                        // In all other categories the tapped child view decides: the unit label
                        // opens 半输半选 mode, the delete icon removes the row, and any other view
                        // opens a picker by row type. The intent is built first but is started
                        // only in the branches that need it.
                        Intent intent = new Intent(EditShoppingActivity.this, ReleaseSelectActivity.class);
                        intent.putExtra("title", standardAdapter.getName(position));
                        intent.putExtra("position", position + "");
                        int id = view.getId();
                        if (id == R.id.tv_unit) {
                            intent.putExtra("values", standardAdapter.getValues(position));
                            intent.putExtra("type", "半输半选");
                            startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
                        } else if (id == R.id.iv_delete_standard) {
                            // Removing a row here drops its attribute from the next save, because
                            // creatShop reads only the rows still in the adapter.
                            standardAdapter.deleteItem(position);
                        } else {
                            // Type 3 opens a pure selection, or ReleaseIngredientActivity for 成分;
                            // type 5 opens 半输半选; any other type does nothing on tap.
                            switch (standardAdapter.getType(position)) {
                                case 3:
                                    if (standardAdapter.getName(position).equals("成分")) {
                                        Intent intent1 = new Intent(EditShoppingActivity.this, ReleaseIngredientActivity.class);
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
                                case 5:
                                    intent.putExtra("values", standardAdapter.getValues(position));
                                    intent.putExtra("type", "半输半选");
                                    startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
                                    break;
                            }
                        }
                    }
                }
            }
        });
        // Receives a pick from the multi-choice popup; position is the row that opened it.
        releaseMultiPopUtils.setOnItemClickListener(new ReleaseMultiPopUtils.OnItemClickListener() {
            @Override
            public void onItemClick(String name, String item, int position, int checkedNumber) {
                // The weave is read before the row is updated so changeRV can compare the previous
                // weave with the new pick.
                String attributesVaule = standardAdapter.getAttributesVaule();
                // 克重 stores the pick together with the number of checked options; every other row
                // stores the pick through changeIngredient.
                if (name.equals("克重")) {
                    standardAdapter.addValues(position, item, checkedNumber + "");
                } else {
                    standardAdapter.changeIngredient(position, item);
                }
                // Picking one of the four weave values rebuilds the weave-dependent rows through
                // changeRV.
                if (item.equals("坯布针织") || item.equals("坯布梭织") || item.equals("面料针织") || item.equals("面料梭织")) {

                    changeRV(item, attributesVaule);
                }

            }
        });

        initPopClick();
    }

    /**
     * 改变RV
     *
     * @param weave
     */
    private void changeRV(String weave, String attributesVaule) {
        // For 坯布/半漂布 a knit weave adds one 纱支 row of type 5, and any other weave adds the six
        // woven rows. With no previous weave the rows are appended; with the same weave nothing
        // changes; with a different weave the list is rebuilt from ReleaseListHelper's base rows
        // plus the new ones, and the weave is written back into row 0.
        if (firstName.equals("坯布/半漂布")) {
            List<ReleaseStandardEntity> releaseStandardEntities = new ArrayList<>();
            if (weave.equals("坯布针织")) {
                releaseStandardEntities.add(new ReleaseStandardEntity("纱支", 5, "", null));
            } else {
                releaseStandardEntities.add(new ReleaseStandardEntity("支数", 14, "", null));
                releaseStandardEntities.add(new ReleaseStandardEntity("密度", 15, "", null));
                releaseStandardEntities.add(new ReleaseStandardEntity("织物组织", 5, "", null));
                releaseStandardEntities.add(new ReleaseStandardEntity("布边", 5, "", null));
                releaseStandardEntities.add(new ReleaseStandardEntity("织机", 5, "", null));
                releaseStandardEntities.add(new ReleaseStandardEntity("密度偏差", 1, "", null));
            }
            // An empty previous value means this is the first weave pick, so the rows are added
            // after the existing ones without clearing anything.
            if (TextUtils.isEmpty(attributesVaule)) {
                standardAdapter.addAll(releaseStandardEntities);
            } else {
                showLogDebug("AppLog", "standardAdapter.getAttributesVaule():" + standardAdapter.getAttributesVaule() + "--" + weave);
                if (weave.equals(attributesVaule)) {

                } else {
                    // Clearing also drops any custom type-4 rows and values typed into the old
                    // rows; only the base rows, the weave rows and the weave value in row 0
                    // remain.
                    standardAdapter.clear();
                    List<ReleaseStandardEntity> releaseStandardEntityList = ReleaseListHelper.getReleaseList(firstName, secondName);
                    releaseStandardEntityList.addAll(releaseStandardEntities);
                    standardAdapter.addAll(releaseStandardEntityList);
                    // Row 0 is expected to be the weave row of the base list, since the new weave
                    // is written there by index.
                    standardAdapter.addValues(0, weave, null);
                }

            }

        } else if (firstName.equals("面料专区")) {
            // In 面料专区 the knit or woven choice is read from standardAdapter.getAttributesVaule()
            // at this moment rather than from the weave argument; knit adds 织物组织 and 纱支, and woven
            // also adds 密度.
            List<ReleaseStandardEntity> releaseStandardEntities = new ArrayList<>();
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
                if (weave.equals(attributesVaule)) {

                } else {
                    standardAdapter.clear();
                    List<ReleaseStandardEntity> releaseStandardEntityList = ReleaseListHelper.getReleaseList(firstName, secondName);

                    // The same rule as in init: when the special 成分 list for this category has
                    // exactly one entry, the row at index 1 gets type 1.
                    if (firstName.equals("面料专区") && ReleaseListHelper.getSpecialValuesList(firstName, "成分", null, secondName).size() == 1) {
                        releaseStandardEntityList.get(1).setType(1);
                    }
                    releaseStandardEntityList.addAll(releaseStandardEntities);
                    standardAdapter.addAll(releaseStandardEntityList);
                    standardAdapter.addValues(0, weave, null);
                }
            }
        }

    }

    /**
     * Fetches the product and, only on success, fills every field and builds the spec state; on
     * failure nothing happens and info stays null, so publish and warehouse only show the
     * no_intent tip.
     */
    @Override
    protected void init() {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).editProduct(productId)).handRequest(new MsgCallBack<ChangeCommoditiesNewEntity>() {
            @Override
            public void onResult(HttpMessage<ChangeCommoditiesNewEntity> message) {
                if (message.isSuccess()) {
                    info = message.obj;
                    // The category description array must hold at least two entries, or get(1)
                    // throws.
                    firstName = info.getProduct().getCategoryDescriptionArray().get(0);
                    secondName = info.getProduct().getCategoryDescriptionArray().get(1);
                    // The attribute popup needs the anchor view and both category names before it
                    // can be shown.
                    releaseMultiPopUtils.setValue(EditShoppingActivity.this, svReleaseActivity, firstName, secondName);
                    String videoUrl = info.getProduct().getVideoUrl();
                    if (!TextUtils.isEmpty(videoUrl)) {
                        ReleaseLocalEntity releaseLocalEntity = new ReleaseLocalEntity();
                        // An existing video is shown with a first-frame URL made by appending a
                        // fixed query suffix to the video URL, and it is placed at position 0.
                        releaseLocalEntity.setFirstFrame(videoUrl + "?vframe/jpg/offset/1");
                        releaseLocalEntity.setVideoUrl(videoUrl);
                        releaseMultiImageAdapter.addItem(releaseLocalEntity, 0);
                        rlNoVideoAndImage.setVisibility(View.GONE);
                        rvSelectIamge.setVisibility(View.VISIBLE);
                    }
                    specificationIds = info.getProduct().getSpecificationIds();

                    showLogDebug("AppLog", "修改前3规格ID: " + specificationIds);
                    categoryId = info.getProduct().getCategoryId() + "";
                    String imageUrl = info.getProduct().getImageUrl();
                    // The raw comma-separated paths are paired by index with the display URLs from
                    // getImageUrlList; for "a.jpg,b.jpg" item 0 gets raw path "a.jpg". The raw
                    // string must hold at least as many entries as the list, or the index
                    // overruns.
                    String[] noCdnImageUrls = imageUrl.split(",");
                    String privateImageUrl = info.getProduct().getPrivateImageUrl();
                    // Private images are paired the same way, but only when the raw private string
                    // is non-empty.
                    if (!TextUtils.isEmpty(privateImageUrl)) {
                        String[] noCdnPrivateImageUrls = privateImageUrl.split(",");
                        for (int i = 0; i < info.getProduct().getPrivateImageUrlList().size(); i++) {
                            ReleaseLocalEntity releaseLocalEntity = new ReleaseLocalEntity();
                            releaseLocalEntity.setImageUrl(info.getProduct().getPrivateImageUrlList().get(i));
                            releaseLocalEntity.setNoImageUrl(noCdnPrivateImageUrls[i]);
                            privateImageAdapter.addItem(releaseLocalEntity, -1);
                        }
                    }

                    // Each loaded picture is appended after any video, and the grid is made
                    // visible as soon as one exists.
                    for (int i = 0; i < info.getProduct().getImageUrlList().size(); i++) {
                        ReleaseLocalEntity releaseLocalEntity = new ReleaseLocalEntity();
                        releaseLocalEntity.setImageUrl(info.getProduct().getImageUrlList().get(i));
                        releaseLocalEntity.setNoImageUrl(noCdnImageUrls[i]);
                        releaseMultiImageAdapter.addItem(releaseLocalEntity, -1);
                        rlNoVideoAndImage.setVisibility(View.GONE);
                        rvSelectIamge.setVisibility(View.VISIBLE);
                    }
                    etPrivateNote.setText(info.getProduct().getPrivateNote());
                    etShopTitle.setText(info.getProduct().getName());
                    tvClassifyName.setText(info.getProduct().getCategoryDescription());
                    // Base attribute rows for the category; the weave rows and the saved values
                    // are added on top of this list.
                    List<ReleaseStandardEntity> releaseStandardEntityList = ReleaseListHelper.getReleaseList(firstName, secondName);
                    // When the special 成分 list for 面料专区 has exactly one entry, the row at index 1
                    // gets type 1, the same rule changeRV applies after a weave change.
                    if (firstName.equals("面料专区")) {
                        if (ReleaseListHelper.getSpecialValuesList(firstName, "成分", null, secondName).size() == 1) {
                            releaseStandardEntityList.get(1).setType(1);
                        }
                        tvHit2.setVisibility(View.VISIBLE);
                    }

                    List<ChangeCommoditiesNewEntity.ProductBean.AttributesBean> attributes = info.getProduct().getAttributes();

                    // Adds the same weave-dependent rows as changeRV, chosen from the saved 编织方式
                    // value; only the first 编织方式 attribute counts because of the break.
                    if (firstName.equals("坯布/半漂布") || firstName.equals("面料专区")) {
                        for (int i = 0; i < attributes.size(); i++) {
                            if (attributes.get(i).getAttributeName().equals("编织方式")) {
                                if (attributes.get(i).getAttributeDefaultValue().equals("坯布针织")) {
                                    releaseStandardEntityList.add(new ReleaseStandardEntity("纱支", 5, "", null));
                                } else if (attributes.get(i).getAttributeDefaultValue().equals("坯布梭织")) {
                                    releaseStandardEntityList.add(new ReleaseStandardEntity("支数", 14, "", null));
                                    releaseStandardEntityList.add(new ReleaseStandardEntity("密度", 15, "", null));
                                    releaseStandardEntityList.add(new ReleaseStandardEntity("织物组织", 5, "", null));
                                    releaseStandardEntityList.add(new ReleaseStandardEntity("布边", 5, "", null));
                                    releaseStandardEntityList.add(new ReleaseStandardEntity("织机", 5, "", null));
                                    releaseStandardEntityList.add(new ReleaseStandardEntity("密度偏差", 1, "", null));
                                } else if (attributes.get(i).getAttributeDefaultValue().equals("面料针织")) {
                                    releaseStandardEntityList.add(new ReleaseStandardEntity("织物组织", 5, "", null));
                                    releaseStandardEntityList.add(new ReleaseStandardEntity("纱支", 1, "", null));
                                } else if (attributes.get(i).getAttributeDefaultValue().equals("面料梭织")) {
                                    releaseStandardEntityList.add(new ReleaseStandardEntity("织物组织", 5, "", null));
                                    releaseStandardEntityList.add(new ReleaseStandardEntity("纱支", 1, "", null));
                                    releaseStandardEntityList.add(new ReleaseStandardEntity("密度", 1, "", null));
                                }
                                break;
                            }
                        }
                    }


                    // Copies each saved attribute into the row with the same name. Types 3 and 5
                    // check every option whose detail equals one of the comma-separated saved
                    // values, so "棉,麻" checks 棉 and 麻; type 2 checks the option matching the unit
                    // part. With no matching row a custom type-4 row is appended, and with an
                    // empty row list the attribute is skipped.
                    for (int i = 0; i < attributes.size(); i++) {
                        for (int j = 0; j < releaseStandardEntityList.size(); j++) {

                            if (releaseStandardEntityList.get(j).getName().equals(attributes.get(i).getAttributeName())) {
                                releaseStandardEntityList.get(j).setValues(attributes.get(i).getAttributeDefaultValue());
                                List<ReleaseStandardEntity.ValuesListBean> valuesList = releaseStandardEntityList.get(j).getValuesList();
                                // Split on commas because multi-select rows store their choices as
                                // one comma-joined string.
                                String[] split = attributes.get(i).getAttributeDefaultValue().split(",");
                                if (releaseStandardEntityList.get(j).getType() == 3 || releaseStandardEntityList.get(j).getType() == 5) {
                                    if (valuesList != null) {
                                        for (int k = 0; k < valuesList.size(); k++) {
                                            for (int l = 0; l < split.length; l++) {
                                                if (valuesList.get(k).getDetail().equals(split[l])) {
                                                    valuesList.get(k).setCheck(true);
                                                }
                                            }
                                        }
                                    }
                                } else if (releaseStandardEntityList.get(j).getType() == 2) {
                                    //去掉值里最后一个数字及其之前的部分，再与可选项比对
                                    valuesList.get(0).setCheck(false);
                                    // For type 2 the first option is unchecked before the unit
                                    // match, so row 2 options must be non-null and non-empty.
                                    String attributeDefaultValue = attributes.get(i).getAttributeDefaultValue();
                                    // unitStart first takes the index of the last character
                                    // passing the digit test below, and the compare starts one
                                    // past it.
                                    // Example: "200克" has its last digit at index 2, so "克" is
                                    // compared. When nothing passes, or the only match is at index
                                    // 0, the whole value is compared.
                                    int unitStart = 0;
                                    for (int l = 0; l < attributeDefaultValue.length(); l++) {
                                        if (attributeDefaultValue.charAt(l) >= '0' && attributeDefaultValue.charAt(l) <= '9') {
                                            unitStart = l;
                                        }
                                    }
                                    // Example: "1" has its only digit at index 0, so unitStart
                                    // stays 0 and the whole "1" is compared.
                                    unitStart = unitStart == 0 ? 0 : unitStart + 1;
                                    String unit = attributeDefaultValue.substring(unitStart, attributeDefaultValue.length());
                                    // Every option whose detail equals the unit is checked; with
                                    // no match none is checked, and the first option stays
                                    // unchecked.
                                    for (int l = 0; l < valuesList.size(); l++) {
                                        if (unit.equals(valuesList.get(l).getDetail())) {
                                            valuesList.get(l).setCheck(true);
                                        }
                                    }
                                }
                                break;
                            } else if (j == releaseStandardEntityList.size() - 1) {
                                // The row appended on the last pass is reached on the next pass of
                                // j, matches by name and ends the loop, so each unmatched
                                // attribute adds exactly one row.
                                releaseStandardEntityList.add(new ReleaseStandardEntity(attributes.get(i).getAttributeName(), 4, attributes.get(i).getAttributeDefaultValue()));
                            }
                        }
                    }
                    standardAdapter.addAll(releaseStandardEntityList);
                    // The server description becomes the starting value for the
                    // MixtureEditionActivity round trip and for the save.
                    detail = info.getProduct().getDetail();
                    if (firstName.equals("坯布/半漂布")) {//隐藏花型版权，印染工艺仅对HXID显示（保存时必选）
                        // The 印染工艺 row appears only for the HXID account, the same account for
                        // which checkAll requires a dyeingId.
                        rlPrintingAndDyeingTechnique.setVisibility(getIMId().equals(ConfigOptions.HXID) ? View.VISIBLE : View.GONE);
                        llPatternCopyright.setVisibility(View.GONE);
                        rgFabricType.setVisibility(View.GONE);
                        rlSkuCode.setVisibility(View.VISIBLE);
                        // Joins the saved processing methods, for example ids 3 and 7 become "3,7"
                        // after the trailing comma is cut; with an empty list dyeingId stays ""
                        // and the row keeps its own text color.
                        if (info.getProduct().getProcessingMethodList().size() > 0) {
                            for (int i = 0; i < info.getProduct().getProcessingMethodList().size(); i++) {
                                dyeingId += info.getProduct().getProcessingMethodList().get(i).getIdX() +  ",";
                                dyeingName += info.getProduct().getProcessingMethodList().get(i).getNameX() +  ",";
                            }
                            dyeingId = dyeingId.substring(0, dyeingId.length() - 1);
                            dyeingName = dyeingName.substring(0, dyeingName.length() - 1);
                            tvDyeingName.setText(dyeingName);
                            tvDyeingName.setTextColor(getResources().getColor(R.color.text_black));
                        }
                    }
                    // The later category blocks overwrite visibilities set earlier, so the last
                    // matching block decides which sections are shown.
                    if (firstName.equals("创意设计")) {
                        if (secondName.equals("花型设计") || secondName.equals("打样花型")) {
                            rlPrintingAndDyeingTechnique.setVisibility(View.GONE);
                            llPatternCopyright.setVisibility(View.VISIBLE);
                            rgFabricType.setVisibility(View.GONE);
                        }
                        if (secondName.equals("花型设计")) {
                            rlPrintingAndDyeingTechnique.setVisibility(View.GONE);
                            rbFlowerOriginalCopyright.setText("原创花型");
                            rbFlowerOriginalNocopyright.setText("公版花型");
                            llPatternCopyright.setVisibility(View.VISIBLE);
                            rgFabricType.setVisibility(View.GONE);
                            llFlowerOriginalSecond.setVisibility(View.GONE);
                            rlSkuCode.setVisibility(View.VISIBLE);
                            tvHit2.setVisibility(View.VISIBLE);
                        } else if (secondName.equals("打样花型")) {
                            rlPrintingAndDyeingTechnique.setVisibility(View.GONE);
                            llFlowerOriginalSecond.setVisibility(View.VISIBLE);
                            llPatternCopyright.setVisibility(View.VISIBLE);
                            rgFabricType.setVisibility(View.GONE);
                        }
                    }
                    if (firstName.equals("面料专区")) {//隐藏印染工艺、显示面料种类
                        rlPrintingAndDyeingTechnique.setVisibility(View.GONE);
                        rgFabricType.setVisibility(View.VISIBLE);
                        llPatternCopyright.setVisibility(View.GONE);
                        rlSkuCode.setVisibility(View.VISIBLE);
                    }
                    // The SKU field is only filled when visible; creatShop uses the same
                    // visibility to choose between this field and a 货号 attribute row.
                    if (rlSkuCode.getVisibility() == View.VISIBLE) {
                        etSkuCode.setText(info.getProduct().getSkuCode());
                    }
                    // A non-empty saved type is parsed as an integer; non-numeric text makes
                    // parseInt throw NumberFormatException.
                    if (!TextUtils.isEmpty(info.getProduct().getPatternCopyRightType())) {
                        showLogDebug("TAG", "patternCopyRightType:" + info.getProduct().getPatternCopyRightType());
                        patternCopyRightType = info.getProduct().getPatternCopyRightType();
                        if (firstName.equals("面料专区")) {
                            rlPrintingAndDyeingTechnique.setVisibility(View.GONE);
                            rbFabricFlower.setChecked(true);
                            rbFabricWhite.setChecked(false);
                            rgFabricType.setVisibility(View.VISIBLE);
                            llPatternCopyright.setVisibility(View.VISIBLE);
                            if (Integer.parseInt(info.getProduct().getPatternCopyRightType()) == 0) {
                                rbFabricFlower.setChecked(false);
                                rbFabricWhite.setChecked(true);
                                rgFabricType.setVisibility(View.VISIBLE);
                                llPatternCopyright.setVisibility(View.GONE);
                            }
                        }
                        // Values 1 to 4 check the matching radio button; 0 or any other number
                        // checks none.
                        switch (Integer.parseInt(info.getProduct().getPatternCopyRightType())) {
                            case 1:
                                rbFlowerOriginalCopyright.setChecked(true);
                                break;
                            case 2:
                                rbFlowerOriginalNocopyright.setChecked(true);
                                break;
                            case 3:
                                rbFlowerNooriginalAuthorization.setChecked(true);
                                break;
                            case 4:
                                rbFlowerNooriginalNoauthorization.setChecked(true);
                                break;
                        }
                    }
                    // Scans every spec group and value. Groups whose names contain 状态, 颜色, 尺码, or
                    // 类型/规格 add the value name plus a comma to the matching list. 买断, 样布 or 零售
                    // give the sale-mode id, while 授权, 大货 or 批发 give the stock-size id; in 服装服饰
                    // each status value overwrites the stock-size id, so the last one wins.
                    // Example: a 规格 group with 样布 and 大货 gives "样布,大货,".
                    String idSaleMode = "";
                    String stockSizeId = "";
                    boolean hasSaleModeId = false;
                    boolean hasStockSizeId = false;
                    for (int i = 0; i < info.getSpecificationList().size(); i++) {
                        for (int j = 0; j < info.getSpecificationList().get(i).getSpecificationValues().size(); j++) {
                            if (info.getSpecificationList().get(i).getName().contains("状态")) {
                                ftlReleaseStatusValues += info.getSpecificationList().get(i).getSpecificationValues().get(j).getName() + ",";
                                if (info.getSpecificationList().get(i).getSpecificationValues().get(j).getName().equals("买断")) {
                                    idSaleMode = info.getSpecificationList().get(i).getSpecificationValues().get(j).getId();
                                    hasSaleModeId = true;
                                }
                                if (info.getSpecificationList().get(i).getSpecificationValues().get(j).getName().equals("授权")) {
                                    stockSizeId = info.getSpecificationList().get(i).getSpecificationValues().get(j).getId();
                                    showLogDebug("AppLog", "onResult: " + stockSizeId);
                                    hasStockSizeId = true;
                                }
                                if (firstName.equals("服装服饰")) {
                                    stockSizeId = info.getSpecificationList().get(i).getSpecificationValues().get(j).getId();
                                    showLogDebug("AppLog", "服装服饰bigId: " + stockSizeId);
                                    hasStockSizeId = true;
                                }
                            }
                            if (info.getSpecificationList().get(i).getName().contains("颜色")) {
                                ftlReleaseColorValues += info.getSpecificationList().get(i).getSpecificationValues().get(j).getName() + ",";
                            }
                            if (info.getSpecificationList().get(i).getName().contains("尺码")) {
                                ftlReleaseSizeValues += info.getSpecificationList().get(i).getSpecificationValues().get(j).getName() + ",";
                            }
                            if (info.getSpecificationList().get(i).getName().contains("类型") || info.getSpecificationList().get(i).getName().contains("规格")) {
                                ftlReleaseTypeValues += info.getSpecificationList().get(i).getSpecificationValues().get(j).getName() + ",";
                                if (info.getSpecificationList().get(i).getSpecificationValues().get(j).getName().equals("样布") || info.getSpecificationList().get(i).getSpecificationValues().get(j).getName().equals("零售")) {
                                    idSaleMode = info.getSpecificationList().get(i).getSpecificationValues().get(j).getId();
                                    hasSaleModeId = true;
                                }
                                if (info.getSpecificationList().get(i).getSpecificationValues().get(j).getName().equals("大货") || info.getSpecificationList().get(i).getSpecificationValues().get(j).getName().equals("批发")) {
                                    stockSizeId = info.getSpecificationList().get(i).getSpecificationValues().get(j).getId();
                                    hasStockSizeId = true;
                                }
                            }
                        }
                    }

                    // The full item list starts with the sale-mode items; the wholesale items are
                    // appended after them.
                    List<ShopListResultEntity> listResultEntityList = new ArrayList<>();
                    if (hasSaleModeId) {
                        int stock = 0;
                        String price = "";
                        // The first pass takes the stock and price of the last item whose value
                        // ids contain the sale-mode id, because the break only leaves the inner
                        // loop.
                        for (int i = 0; i < info.getProduct().getItemsInCurrentSpecification().size(); i++) {
                            String[] split = info.getProduct().getItemsInCurrentSpecification().get(i).getSpecificationValueIds().split(",");
                            for (int j = 0; j < split.length; j++) {
                                if (split[j].equals(idSaleMode)) {
                                    stock = info.getProduct().getItemsInCurrentSpecification().get(i).getStock();
                                    price = info.getProduct().getItemsInCurrentSpecification().get(i).getPrice();
                                    break;
                                }
                            }
                        }
                        // The second pass lowers that to the smallest stock. Example: stocks 10 at
                        // price 5 then 4 at price 6: the first pass keeps 4 and 6, the second
                        // finds nothing lower, so fabric becomes "6,4".
                        for (int i = 0; i < info.getProduct().getItemsInCurrentSpecification().size(); i++) {
                            String[] split = info.getProduct().getItemsInCurrentSpecification().get(i).getSpecificationValueIds().split(",");
                            for (int j = 0; j < split.length; j++) {
                                if (split[j].equals(idSaleMode)) {
                                    //取库存最少的一项的价格和库存
                                    if (info.getProduct().getItemsInCurrentSpecification().get(i).getStock() < stock) {
                                        stock = info.getProduct().getItemsInCurrentSpecification().get(i).getStock();
                                        price = info.getProduct().getItemsInCurrentSpecification().get(i).getPrice();
                                    }
                                    ShopListResultEntity shopListResultEntity = new ShopListResultEntity();
                                    // Each matching item must have at least two spec values; the
                                    // third, when present, becomes the color.
                                    shopListResultEntity.setType(info.getProduct().getItemsInCurrentSpecification().get(i).getSpecificationValues().get(0).getName());
                                    shopListResultEntity.setStand(info.getProduct().getItemsInCurrentSpecification().get(i).getSpecificationValues().get(1).getName());
                                    String specificationValues = "";
                                    String color = "";
                                    for (int k = 0; k < info.getProduct().getItemsInCurrentSpecification().get(i).getSpecificationValues().size(); k++) {
                                        specificationValues += info.getProduct().getItemsInCurrentSpecification().get(i).getSpecificationValues().get(k).getName() + ",";
                                        if (k == 2) {
                                            color = info.getProduct().getItemsInCurrentSpecification().get(i).getSpecificationValues().get(2).getName();
                                        }
                                    }
                                    shopListResultEntity.setColor(color);
                                    // The names are joined with the trailing comma cut, for
                                    // example 样布, 1米 and 红 give "样布,1米,红".
                                    shopListResultEntity.setSpecificationValues(specificationValues.substring(0, specificationValues.length() - 1));
                                    shopListResultEntity.setSpecificationValueIds(info.getProduct().getItemsInCurrentSpecification().get(i).getSpecificationValueIds());
                                    shopListResultEntity.setPrice(info.getProduct().getItemsInCurrentSpecification().get(i).getPrice());
                                    shopListResultEntity.setStock(info.getProduct().getItemsInCurrentSpecification().get(i).getStock() + "");
                                    shopListResultEntity.setMinBuyQuantity("");
                                    shopListResultEntity.setLimitUserTotalBuyQuantity("");
                                    // Insertion at index 0 reverses the server order of the
                                    // sale-mode items.
                                    listResultEntityList.add(0, shopListResultEntity);
                                }
                            }
                        }
                        fabric = price + "," + stock;
                    }
                    // Builds the wholesale items from every item whose value ids contain the
                    // stock-size id, also reversed by insertion at index 0; allData holds only
                    // these, while finalData holds both groups.
                    if (hasStockSizeId) {
                        List<ShopListResultEntity> addBuyWholesale = new ArrayList<>();
                        for (int i = 0; i < info.getProduct().getItemsInCurrentSpecification().size(); i++) {
                            String[] split = info.getProduct().getItemsInCurrentSpecification().get(i).getSpecificationValueIds().split(",");
                            for (int j = 0; j < split.length; j++) {
                                if (split[j].equals(stockSizeId)) {

                                    ShopListResultEntity shopListResultEntity = new ShopListResultEntity();
                                    shopListResultEntity.setType(info.getProduct().getItemsInCurrentSpecification().get(i).getSpecificationValues().get(0).getName());
                                    shopListResultEntity.setStand(info.getProduct().getItemsInCurrentSpecification().get(i).getSpecificationValues().get(1).getName());
                                    String specificationValues = "";
                                    String color = "";
                                    for (int k = 0; k < info.getProduct().getItemsInCurrentSpecification().get(i).getSpecificationValues().size(); k++) {
                                        specificationValues += info.getProduct().getItemsInCurrentSpecification().get(i).getSpecificationValues().get(k).getName() + ",";
                                        // The main image ends up as the image of the last spec
                                        // value, unless the item's own image string differs from
                                        // the product's, in which case its first entry replaces
                                        // it.
                                        shopListResultEntity.setMainImageUrl(info.getProduct().getItemsInCurrentSpecification().get(i).getSpecificationValues().get(k).getImageUrl());
                                        if (k == 2) {
                                            color = info.getProduct().getItemsInCurrentSpecification().get(i).getSpecificationValues().get(2).getName();
                                        }
                                    }
                                    shopListResultEntity.setType(info.getProduct().getItemsInCurrentSpecification().get(i).getSpecificationValues().get(0).getName());
                                    shopListResultEntity.setStand(info.getProduct().getItemsInCurrentSpecification().get(i).getSpecificationValues().get(1).getName());
                                    shopListResultEntity.setColor(color);
                                    shopListResultEntity.setSpecificationValues(specificationValues.substring(0, specificationValues.length() - 1));
                                    shopListResultEntity.setSpecificationValueIds(info.getProduct().getItemsInCurrentSpecification().get(i).getSpecificationValueIds());
                                    shopListResultEntity.setPrice(info.getProduct().getItemsInCurrentSpecification().get(i).getPrice());
                                    shopListResultEntity.setStock(info.getProduct().getItemsInCurrentSpecification().get(i).getStock() + "");
                                    shopListResultEntity.setMinBuyQuantity(info.getProduct().getItemsInCurrentSpecification().get(i).getMinBuyQuantity() + "");
                                    shopListResultEntity.setLimitUserTotalBuyQuantity("");
                                    //只有主图不同的时候加上
                                    if (!info.getProduct().getImageUrl().equals(info.getProduct().getItemsInCurrentSpecification().get(i).getImageUrl())) {
                                        // Only the first entry of the item's comma-separated
                                        // images is kept, and the CDN prefix gets a "/" appended.
                                        shopListResultEntity.setMainImageUrl(info.getProduct().getItemsInCurrentSpecification().get(i).getImageUrl().split(",")[0]);
                                        shopListResultEntity.setCdnUrl(info.getProduct().getItemsInCurrentSpecification().get(i).getCdnUrl() + "/");
                                    }
                                    addBuyWholesale.add(0, shopListResultEntity);
                                }
                            }
                        }
                        allData = new Gson().toJson(addBuyWholesale);
                        listResultEntityList.addAll(addBuyWholesale);
                        showLogDebug("AppLog", "onResult: " + allData);
                    } else {
                        allData = "";
                    }
                    // With neither a sale-mode nor a stock-size id this serializes an empty list
                    // "[]", which checkAll later rejects as expired specs.
                    finalData = new Gson().toJson(listResultEntityList);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every view wired in initEvents arrives here; the view id picks the action.
        int viewId = v.getId();
        if (viewId == R.id.iv_appbar_back) {
            finish();

        } else if (viewId == R.id.rl_add_new) {
            //添加新的规格
            showPop("请输入规格名称");
        } else if (viewId == R.id.rl_description) {
            // The description editor opens only once the product is loaded, so it always starts
            // from the server text or a later edit.
            if (info != null) {
                Intent intent = new Intent(EditShoppingActivity.this, MixtureEditionActivity.class);
                intent.putExtra("msg", detail);
                startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
            }
        } else if (viewId == R.id.btn_publish_immediately) {

            if (info != null) {
                // Both buttons share checkAll and differ only in status, which generateItems turns
                // into isOnSale.
                status = "1";
                checkAll();
            } else {
                showTips(getString(R.string.no_intent));
            }
        } else if (viewId == R.id.btn_add_to_warehouse) {

            if (info != null) {
                status = "0";
                checkAll();
            } else {
                showTips(getString(R.string.no_intent));
            }
        } else if (viewId == R.id.rl_printing_and_dyeing_technique) {//跳印染工艺
            // The current ids and names go to the dyeing screen so it can show the existing
            // choice; the reply arrives under DYEING_RESULT_CODE.
            Intent intentDyeing = new Intent(EditShoppingActivity.this, DyeingActivity.class);
            intentDyeing.putExtra("type", "edit");
            intentDyeing.putExtra("dyeingId", dyeingId);
            intentDyeing.putExtra("dyeingName", dyeingName);
            startActivityForResult(intentDyeing, StateCodeConfig.RELEASE_REQUEST_CODE);
        } else if (viewId == R.id.rl_shop_status) {//添加商品状态
            // Opens the spec screen for the category; it requires at least one main image.
            editShopStatus();
        } else if (viewId == R.id.rb_flower_original_copyright) {
            patternCopyRightType = "1";
            rbFlowerOriginalCopyright.setChecked(true);
            rbFlowerOriginalNocopyright.setChecked(false);
            rbFlowerNooriginalAuthorization.setChecked(false);
            rbFlowerNooriginalNoauthorization.setChecked(false);
        } else if (viewId == R.id.rb_flower_original_nocopyright) {
            patternCopyRightType = "2";
            rbFlowerOriginalCopyright.setChecked(false);
            rbFlowerOriginalNocopyright.setChecked(true);
            rbFlowerNooriginalAuthorization.setChecked(false);
            rbFlowerNooriginalNoauthorization.setChecked(false);
        } else if (viewId == R.id.rb_flower_nooriginal_authorization) {
            patternCopyRightType = "3";
            rbFlowerOriginalCopyright.setChecked(false);
            rbFlowerOriginalNocopyright.setChecked(false);
            rbFlowerNooriginalAuthorization.setChecked(true);
            rbFlowerNooriginalNoauthorization.setChecked(false);
        } else if (viewId == R.id.rb_flower_nooriginal_noauthorization) {
            patternCopyRightType = "4";
            rbFlowerOriginalCopyright.setChecked(false);
            rbFlowerOriginalNocopyright.setChecked(false);
            rbFlowerNooriginalAuthorization.setChecked(false);
            rbFlowerNooriginalNoauthorization.setChecked(true);
        } else if (viewId == R.id.rb_fabric_white) {
            llPatternCopyright.setVisibility(View.GONE);
            rbFabricWhite.setChecked(true);
            rbFabricFlower.setChecked(false);
        } else if (viewId == R.id.rb_fabric_flower) {
            llPatternCopyright.setVisibility(View.VISIBLE);
            rbFabricWhite.setChecked(false);
            rbFabricFlower.setChecked(true);
        } else if (viewId == R.id.iv_select_video_or_image) {
            // The empty placeholder targets the main list and offers both video and images.
            imageSelectType = 1;
            popwindowUtils.setButtomText("添加视频", "添加图片");
            popwindowUtils.showPopup(EditShoppingActivity.this, svReleaseActivity);
        }
    }

    private void editShopStatus() {
        // The main image check comes first because every spec screen receives getRealFirstImage as
        // "mainImageUrl".
        if (releaseMultiImageAdapter.getImageNumber() == 0) {
            showTips("请至少选择一张商品主图");
            return;
        }
        // Each category has its own spec screen. All are started under RELEASE_REQUEST_CODE and
        // answer with result TAG_RESULT_CODE.
        if (firstName.equals("坯布/半漂布")) {
            // 坯布/半漂布 and 面料专区 open the same screen with identical extras.
            Intent intent1 = new Intent(EditShoppingActivity.this, EditPlusMaterialActivity.class);
            intent1.putExtra("ftlReleaseTypeValues", ftlReleaseTypeValues);
            intent1.putExtra("ftlReleaseStatusValues", ftlReleaseStatusValues);
            intent1.putExtra("ftlReleaseColorValues", ftlReleaseColorValues);
            intent1.putExtra("allData", allData);
            intent1.putExtra("fabric", fabric);
            intent1.putExtra("firstName", firstName);
            intent1.putExtra("mainImageUrl", releaseMultiImageAdapter.getRealFirstImage());
            intent1.putExtra("productId", productId);
            startActivityForResult(intent1, StateCodeConfig.RELEASE_REQUEST_CODE);
        } else if (firstName.equals("面料专区")) {
            Intent intent1 = new Intent(EditShoppingActivity.this, EditPlusMaterialActivity.class);
            intent1.putExtra("ftlReleaseTypeValues", ftlReleaseTypeValues);
            intent1.putExtra("ftlReleaseStatusValues", ftlReleaseStatusValues);
            intent1.putExtra("ftlReleaseColorValues", ftlReleaseColorValues);
            intent1.putExtra("allData", allData);
            intent1.putExtra("fabric", fabric);
            intent1.putExtra("firstName", firstName);
            intent1.putExtra("mainImageUrl", releaseMultiImageAdapter.getRealFirstImage());
            intent1.putExtra("productId", productId);
            startActivityForResult(intent1, StateCodeConfig.RELEASE_REQUEST_CODE);
        } else if (firstName.equals("创意设计")) {
            // 打样花型 uses EditSimpleCardActivity and receives only colors, allData and the main
            // image; other 创意设计 types use EditOriginalityActivity, which also gets secondName.
            if (secondName.equals("打样花型")) {
                Intent intent1 = new Intent(EditShoppingActivity.this, EditSimpleCardActivity.class);
                intent1.putExtra("ftlReleaseColorValues", ftlReleaseColorValues);
                intent1.putExtra("allData", allData);
                intent1.putExtra("mainImageUrl", releaseMultiImageAdapter.getRealFirstImage());
                startActivityForResult(intent1, StateCodeConfig.RELEASE_REQUEST_CODE);
            } else {
                Intent intent1 = new Intent(EditShoppingActivity.this, EditOriginalityActivity.class);
                intent1.putExtra("ftlReleaseTypeValues", ftlReleaseTypeValues);
                intent1.putExtra("ftlReleaseStatusValues", ftlReleaseStatusValues);
                intent1.putExtra("allData", allData);
                intent1.putExtra("fabric", fabric);
                intent1.putExtra("firstName", firstName);
                intent1.putExtra("secondName", secondName);
                intent1.putExtra("mainImageUrl", releaseMultiImageAdapter.getRealFirstImage());
                intent1.putExtra("productId", productId);
                startActivityForResult(intent1, StateCodeConfig.RELEASE_REQUEST_CODE);
            }
        } else if (firstName.equals("服装服饰")) {
            // 服装服饰 is the only branch that sends the size list, and it sends no type list.
            Intent intent1 = new Intent(EditShoppingActivity.this, EditClothingActivity.class);
            intent1.putExtra("ftlReleaseStatusValues", ftlReleaseStatusValues);//状态列表
            intent1.putExtra("ftlReleaseColorValues", ftlReleaseColorValues);
            intent1.putExtra("ftlReleaseSizeValues", ftlReleaseSizeValues);
            intent1.putExtra("allData", allData);
            intent1.putExtra("fabric", fabric);
            intent1.putExtra("firstName", firstName);
            intent1.putExtra("mainImageUrl", releaseMultiImageAdapter.getRealFirstImage());
            intent1.putExtra("productId", productId);
            startActivityForResult(intent1, StateCodeConfig.RELEASE_REQUEST_CODE);
        } else {
            // Any other category falls through to EditIngredientsActivity.
            Intent intent2 = new Intent(EditShoppingActivity.this, EditIngredientsActivity.class);
            intent2.putExtra("ftlReleaseTypeValues", ftlReleaseTypeValues);
            intent2.putExtra("ftlReleaseStatusValues", ftlReleaseStatusValues);
            intent2.putExtra("ftlReleaseColorValues", ftlReleaseColorValues);
            intent2.putExtra("allData", allData);
            intent2.putExtra("fabric", fabric);
            intent2.putExtra("firstName", firstName);
            intent2.putExtra("mainImageUrl", releaseMultiImageAdapter.getRealFirstImage());
            intent2.putExtra("productId", productId);
            startActivityForResult(intent2, StateCodeConfig.RELEASE_REQUEST_CODE);
        }

    }

    /**
     * Checks in order the main image, the title, the dyeing choice and the spec data, showing a
     * tip and stopping at the first failure; only when all pass does it upload local images and
     * call creatShop.
     */
    private void checkAll() {
        if (releaseMultiImageAdapter.getImageNumber() == 0) {
            showTips("请至少选择一张商品主图");
            return;
        }
        String trim = etShopTitle.getText().toString().trim();
        // The untrimmed text is the one measured against 60 bytes and sent, so trailing spaces
        // count.
        shopTile = etShopTitle.getText().toString();
        if (TextUtils.isEmpty(trim)) {
            showTips("请输入商品标题");
            return;
        } else {
            try {
                // Uses the same GB2312 count as the title watcher, so a title shown red in the
                // counter is refused here; if the charset is missing the length check is skipped.
                byte[] b = shopTile.toString().getBytes("GB2312");
                if (b.length > 60) {
                    showTips("商品标题过长");
                    return;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // Applies only to the HXID account in 坯布/半漂布, the case where the 印染工艺 row is shown.
        if (getIMId().equals(ConfigOptions.HXID) && (firstName.equals("坯布/半漂布")) && TextUtils.isEmpty(dyeingId)) {
            showTips("请选择印染工艺");
            return;
        }
        // finalData shorter than 5 characters, such as "[]", means no spec items are left to
        // generate.
        if (finalData.length() < 5) {
            showTips("当前产品规格已过期，请重新编辑!");
            return;
        }
        // Main paths go first and private paths after them; creatShop relies on that order to
        // split the uploaded URLs.
        List<String> uploadImageList = new ArrayList<>();
        uploadImageList.addAll(releaseMultiImageAdapter.getLocalImageList());
        uploadImageList.addAll(privateImageAdapter.getLocalImageList());
        if (uploadImageList.size() > 0) {
            showPreDialog("正在上传图片...");
            compressUtil.startCompress(uploadImageList);//启动压缩 上传
            // The callback continues only with a non-null list; a null list leaves the progress
            // dialog showing and nothing is saved.
            compressUtil.compressFinishListener(new CompressUtil.CompressFinish() {
                @Override
                public void compressFinish(String binderId, List<String> imageUrlList) {
                    if (imageUrlList != null) {
                        hidePreDialog();
                        showLogDebug("AppLog", binderId + "------" + new Gson().toJson(imageUrlList));
                        creatShop(imageUrlList);
                    }
                }
            });
        } else {
            creatShop(null);
        }

    }

    /**
     * Builds the final image strings and the request map, posts the product edit, and on success
     * chains to generateItems with the progress dialog still open.
     */
    private void creatShop(List<String> imageUrlList) {
        // Remote images come as comma-joined raw paths, and uploaded URLs are appended after them,
        // each followed by a comma.
        String imageUrl = releaseMultiImageAdapter.getNoCdnUrl();
        String privateImageUrl = privateImageAdapter.getNoCdnUrl();
        if (imageUrlList != null) {
            for (int i = 0; i < imageUrlList.size(); i++) {
                // The first N uploaded URLs, N being the main list's local image count, belong to
                // the main list and the rest to the private list; with 2 main and 1 private local
                // image, URLs 0 and 1 go to main and URL 2 to private.
                if (i < releaseMultiImageAdapter.getLocalImageList().size()) {
                    imageUrl += imageUrlList.get(i) + ",";
                } else {
                    privateImageUrl += imageUrlList.get(i) + ",";
                }
            }
        }
        // Drops the final separator, for example "a.jpg,b.jpg," becomes "a.jpg,b.jpg"; this needs
        // a non-empty string, since substring(0, -1) throws.
        imageUrl = imageUrl.substring(0, imageUrl.length() - 1);
        if (!TextUtils.isEmpty(privateImageUrl)) {
            privateImageUrl = privateImageUrl.substring(0, privateImageUrl.length() - 1);
        }
        showLogDebug("AppLog", "imageUrl: " + imageUrl + "----privateImageUrl：" + privateImageUrl);
        List<ShopAttributes> shopAttributesList = new ArrayList<>();
        // Only rows with a value are sent, each with an empty third field.
        for (int i = 0; i < standardAdapter.getItemCount(); i++) {
            if (!TextUtils.isEmpty(standardAdapter.getValue(i))) {
                shopAttributesList.add(new ShopAttributes(standardAdapter.getName(i), standardAdapter.getValue(i), ""));
            }

        }
        Map<String, String> map = new HashMap<>();
        map.put("name", shopTile);
        map.put("specificationIds", specificationIds);
        map.put("categoryId", categoryId);
        map.put("imageUrl", imageUrl);
        map.put("privateImageUrl", privateImageUrl);
        map.put("privateNote", etPrivateNote.getText().toString());
        map.put("detail", detail);
        map.put("unit", "");
        map.put("attributes", new Gson().toJson(shopAttributesList));
        String skuCode = "";
        // With the SKU field hidden, the SKU is the value of a row named 货号 if one exists, else
        // "".
        if (rlSkuCode.getVisibility() != View.VISIBLE) {
            for (int i = 0; i < shopAttributesList.size(); i++) {
                if (shopAttributesList.get(i).getAttributeName().equals("货号")) {
                    skuCode = shopAttributesList.get(i).getAttributeDefaultValue();
                    break;
                }
            }
        } else {
            skuCode = etSkuCode.getText().toString();
        }
        // The box image is the second URL of the final main list, taken only when the adapter
        // reports isShowSecond.
        if (releaseMultiImageAdapter.isShowSecond()) {
            String[] imageUrls = imageUrl.split(",");
            if (imageUrls.length > 1) {
                boxImageUrl = imageUrls[1];
            }
        }
        map.put("boxImageUrl", boxImageUrl);
        map.put("skuCode", skuCode);
        map.put("status", status);
        //非空即是视频
        map.put("videoUrl", releaseMultiImageAdapter.getVideoUrl());
        // A visible section with no choice leaves the key out; a hidden section sends "".
        if (llPatternCopyright.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(patternCopyRightType)) {
                map.put("patternCopyRightType", patternCopyRightType);
            }
        } else {
            map.put("patternCopyRightType", "");
        }
        map.put("processingMethodIds", dyeingId);
        showPreDialog("正在修改产品...");
        showLogDebug("AppLog", "正在修改产品:" + new Gson().toJson(map));
        // On failure the dialog is hidden and nothing is shown to the user; on success the dialog
        // stays open until generateItems finishes.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).editProduct(map, productId)).handRequest(new MsgCallBack<String>() {
            @Override
            public void onResult(HttpMessage<String> message) {
                if (message.isSuccess()) {
                    generateItems();
                    showLogDebug("AppLog", "修改产品成功: ");
                } else {
                    hidePreDialog();
                    showLogDebug("AppLog", "修改产品失败: " + new Gson().toJson(message));

                }
            }
        });

    }


    /*
     * 从产品根据规格组合批量创建商品*/
    private void generateItems() {
        // Creates the product's items from the spec combinations; runs only after the product edit
        // succeeded.
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId);
        // status "1" gives isOnSale "true"; "0" gives "false".
        boolean isOnSale = status.equals("1");
        showLogDebug("AppLog", "generateItems: " + isOnSale);
        map.put("isOnSale", productId);
        map.put("isOnSale", isOnSale + "");
        // finalData is sent as built by init or as returned by the spec screen.
        map.put("itemList", finalData);
        showLogDebug("AppLog", "generateItems: " + finalData);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).generateItems(map)).handRequest(new MsgCallBack<String>() {
            @Override
            public void onResult(HttpMessage<String> message) {
                // The dialog closes in both cases; only success shows the tip and closes the
                // screen, and a failure is only logged.
                hidePreDialog();
                if (message.isSuccess()) {
                    showTips("编辑成功");
                    finish();
                    showLogDebug("AppLog", "从产品根据规格组合批量创建商品成功: ");
                } else {
                    showLogDebug("AppLog", "从产品根据规格组合批量创建商品失败: " + new Gson().toJson(message));
                }
            }
        });
    }


    /**
     * 点击添加规格下的加号后显示的popupWindow
     */
    private void showPop(String typeName) {

        rlyt = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.edit_layout, null);
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the EditText inside can take input; outside taps do not dismiss it, so only
        // the close buttons or a successful add do.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        //使弹窗没有边框
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        //使弹窗进入动画
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);

        popupWindow.showAtLocation(svReleaseActivity, Gravity.CENTER, 0, 0);
        // The window is dimmed to half opacity while the prompt is open; the dismiss listener
        // restores full opacity, and closePopup's dismiss triggers it.
        setWindowBackground(0.5f);//设置显示popwindow或dialog时的背景为灰色
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //将背景色设置为正常
                setWindowBackground(1);
            }
        });
        TextView tvTitle = rlyt.findViewById(R.id.tv_title);
        EditText etDetail = rlyt.findViewById(R.id.et_detail);
        tvTitle.setText(typeName);
        rlyt.findViewById(R.id.iv_close_l).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopup();
            }
        });
        rlyt.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopup();
            }
        });
        rlyt.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is compared exactly, with no trimming, against every current row name.
                String detail = etDetail.getText().toString();
                if (TextUtils.isEmpty(detail)) {
                    showTips("请输入内容");
                } else {
                    for (int i = 0; i < standardAdapter.getItemCount(); i++) {
                        if (detail.equals(standardAdapter.getName(i))) {
                            showTips("不能添加重复属性");
                            return;
                        }
                    }
                    closePopup();
                    standardAdapter.addItem(new ReleaseStandardEntity(detail, 4, ""));
                }


            }
        });

    }

    /**
     * 初始化popupwindow的点击事件
     */
    private void initPopClick() {
        // The two popup buttons are relabelled by setButtomText and resetButtomText, so the action
        // is chosen by the tapped view's current text, and any unmatched text does nothing.
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                int id = view.getId();
                // Every clickable view in the popup is expected to be a TextView, or the cast
                // throws.
                TextView textView = (TextView) view;
                if (id == R.id.tv_select_form_album) {//从相册选取图片或视频
                    if (textView.getText().toString().equals("从相册选取图片")) {//从相册选取图片
                        openGalleryPicker();
                        popwindowUtils.closePopup();
                    } else if (textView.getText().toString().equals("添加视频")) {//拍摄视频
                        // Video shooting is refused with a tip when the video feature key is
                        // listed in getDisabledFeatures.
                        if (getDisabledFeatures().contains("qiniuvideo")) {
                            showTips("当前功能暂时无法使用，请谅解！");
                            return;
                        }
                        startActivityForResult(new Intent(EditShoppingActivity.this, ShootShortvideoActivity.class), StateCodeConfig.SHOOT_SHORTVIDEO_REQUEST_CODE);
                        popwindowUtils.closePopup();
                    }
                } else if (id == R.id.tv_open_camera) {//打开照相机
                    if (textView.getText().toString().equals("拍照")) {
                        // The camera uses request code 2 and the gallery code 1, but galleryBack
                        // ignores the code and routes photos by imageSelectType.
                        GalleryFinal.openCamera(2, galleryBack);
                        popwindowUtils.closePopup();
                    } else if (textView.getText().toString().equals("添加图片")) {//切换为图片选择菜单
                        // "添加图片" only swaps the popup to its default photo labels and shows it
                        // again.
                        popwindowUtils.closePopup();
                        popwindowUtils.resetButtomText();
                        popwindowUtils.showPopup(EditShoppingActivity.this, svReleaseActivity);
                    }
                }
            }
        });
    }

    /**
     * 启动前的配置
     */
    private void openGalleryPicker() {
        // The selection limit is the list's maximum minus what it already holds, for example 5 - 2
        // = 3; with imageSelectType 0 no gallery opens.
        if (imageSelectType == 1) {
            FunctionConfig build = new FunctionConfig.Builder().setMutiSelectMaxSize(allowImageListMaxSize - releaseMultiImageAdapter.getImageNumber()).setEnablePreview(true).build();
            GalleryFinal.openGalleryMuti(1, build, galleryBack);
        } else if (imageSelectType == 2) {
            FunctionConfig build = new FunctionConfig.Builder().setMutiSelectMaxSize(allowPrivateImageListMaxSize - privateImageAdapter.getImageNumber()).setEnablePreview(true).build();
            GalleryFinal.openGalleryMuti(1, build, galleryBack);
        }
    }

    /**
     * 设置popWindow弹出时，屏幕的透明度
     *
     * @param alpha 透明度
     */
    private void setWindowBackground(float alpha) {
        // Changes the alpha of the whole activity window, not only the popup.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);

    }

    /**
     * 关闭弹窗
     */
    private void closePopup() {
        // Nulling the field makes repeated calls a no-op.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Several screens share request RELEASE_REQUEST_CODE, and the result code tells them apart:
        // MIXTURE_RESULT_CODE description, DYEING_RESULT_CODE 印染工艺, STANDARD_RESULT_CODE a row's
        // selection, TAG_RESULT_CODE the spec screen.
        if (requestCode == StateCodeConfig.RELEASE_REQUEST_CODE) {
            switch (resultCode) {
                case StateCodeConfig.MIXTURE_RESULT_CODE:
                    // An empty result keeps the previous description; otherwise it is stored
                    // trimmed.
                    if (!TextUtils.isEmpty(data.getStringExtra("msg"))) {
                        detail = data.getStringExtra("msg").trim();
                        showLogDebug("AppLog", "MIXTURE_RESULT_CODE: " + detail);
                    }

                    break;
                case StateCodeConfig.DYEING_RESULT_CODE://跳印染工艺
                    // An empty id keeps the previous choice, so this result can change the dyeing
                    // selection but never clear it.
                    if (!TextUtils.isEmpty(data.getStringExtra("dyeingId"))) {
                        dyeingId = data.getStringExtra("dyeingId");
                        dyeingName = data.getStringExtra("dyeingName");
                        tvDyeingName.setText(dyeingName);
                        tvDyeingName.setTextColor(getResources().getColor(R.color.text_black));
                        showLogDebug("AppLog", "DYEING_RESULT_CODE: " + dyeingId + "---" + dyeingName);
                    }
                    break;
                case StateCodeConfig.STANDARD_RESULT_CODE://选择完，更新对应规格的值
                    // The row position comes back as a string and is parsed; a 成分 row is replaced
                    // through changeIngredient, other rows get the values and their checked
                    // positions.
                    String position = data.getStringExtra("position");
                    String checkedPosition = data.getStringExtra("checkedPosition");
                    String checkedValues = data.getStringExtra("checkedValues");
                    if (standardAdapter.getName(Integer.parseInt(position)).equals("成分")) {
                        Log.i("AppLog", "onActivityResult: " + checkedValues + position);
                        standardAdapter.changeIngredient(Integer.parseInt(position), checkedValues);

                    } else {
                        standardAdapter.addValues(Integer.parseInt(position), checkedValues, checkedPosition);
                    }
                    break;


                case StateCodeConfig.TAG_RESULT_CODE:
                    //从修改界面下一步传过来的有关数据
                    ftlReleaseTypeValues = data.getStringExtra("ftlReleaseTypeValues");
                    // Every spec field is replaced from the returned extras; getStringExtra yields
                    // null for any extra that is missing.
                    ftlReleaseStatusValues = data.getStringExtra("ftlReleaseStatusValues");
                    ftlReleaseColorValues = data.getStringExtra("ftlReleaseColorValues");
                    ftlReleaseSizeValues = data.getStringExtra("ftlReleaseSizeValues");
                    allData = data.getStringExtra("allData");
                    finalData = data.getStringExtra("finalData");
                    specificationIds = data.getStringExtra("specificationIds");
                    fabric = data.getStringExtra("fabric");
                    tvShopStatus.setText("已完成");
                    break;
            }
        } else if (requestCode == StateCodeConfig.SHOOT_SHORTVIDEO_REQUEST_CODE) {
            switch (resultCode) {
                case StateCodeConfig.SHOOT_SHORTVIDEO_RESULT_CODE:
                    Intent intent = new Intent();
                    intent.putExtras(data);
                    // A recorded video is inserted at position 0, with its first frame built from
                    // the file path and the same fixed suffix used in init.
                    String filePath = data.getStringExtra("filePath");
                    if (!TextUtils.isEmpty(filePath)) {
                        ReleaseLocalEntity releaseLocalEntity = new ReleaseLocalEntity();
                        releaseLocalEntity.setFirstFrame(filePath + "?vframe/jpg/offset/1");
                        releaseLocalEntity.setVideoUrl(filePath);
                        releaseMultiImageAdapter.addItem(releaseLocalEntity, 0);
                        rlNoVideoAndImage.setVisibility(View.GONE);
                        rvSelectIamge.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        } else if (requestCode == StateCodeConfig.DOUBLE_SELECT_REQUEST_CODE) {//从选择成分/支数页面返回
            switch (resultCode) {
                case StateCodeConfig.DOUBLE_SELECT_RESULT_CODE:
                    String position = data.getStringExtra("position");
                    String selectValues = data.getStringExtra("selectValues");
                    showLogDebug("AppLog", "onActivityResult: " + selectValues + position);
                    // The combined warp and weft text replaces the value of the row whose position
                    // was sent out with the request.
                    standardAdapter.changeIngredient(Integer.parseInt(position), selectValues);
                    break;
            }
        }
        // Runs after this screen's own handling for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Stops the compressor before the activity is torn down.
        compressUtil.clearCompress();
        super.onDestroy();
    }

    /**
     * Shared by the gallery and the camera; each returned photo goes to the list chosen by
     * imageSelectType as a local path, and the main grid is made visible.
     */
    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                if (imageSelectType == 1) {
                    ReleaseLocalEntity releaseLocalEntity = new ReleaseLocalEntity();
                    releaseLocalEntity.setLocalImagePath(resultList.get(i).getPhotoPath());
                    releaseMultiImageAdapter.addItem(releaseLocalEntity, -1);
                    rlNoVideoAndImage.setVisibility(View.GONE);
                    rvSelectIamge.setVisibility(View.VISIBLE);
                } else if (imageSelectType == 2) {
                    ReleaseLocalEntity releaseLocalEntity = new ReleaseLocalEntity();
                    releaseLocalEntity.setLocalImagePath(resultList.get(i).getPhotoPath());
                    privateImageAdapter.addItem(releaseLocalEntity, -1);
                }
            }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Any failure shows the user_denied tip; errorMsg is not shown.
            showTips(getResources().getString(R.string.user_denied));
        }
    };
}
