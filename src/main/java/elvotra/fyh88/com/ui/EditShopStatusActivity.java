/*
 * Lets a seller pick type, status and colour tags for a product and enter price, stock and limits
 * for each tag combination, then hands the result back to the calling screen. Intent extras seed
 * the tag lists and the five fixed fields. changeUI decides which sections show, and changeRV
 * fills the per-row list with one row per combination. Text watchers mirror the fixed fields into
 * editValues, and isChange records user edits. Leaving through checkAll(1) sends back the current
 * state. Confirming through checkAll(2) validates, posts the tag groups to the server, crosses the
 * returned values into rows and fills them with the entered prices.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.EditShopStatusAdapter;
import elvotra.fyh88.com.adapter.NewTagReleaseCommoditiesAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.BatchCreatEntity;
import elvotra.fyh88.com.entity.BatchCreatResultEntity;
import elvotra.fyh88.com.entity.MyTag;
import elvotra.fyh88.com.entity.ShopListResultEntity;
import elvotra.fyh88.com.entity.UploadingImageEntity;
import elvotra.fyh88.com.utils.Luban;
import elvotra.fyh88.com.utils.MyTimeUtils;
import elvotra.fyh88.com.utils.OnCompressListener;
import elvotra.fyh88.com.utils.PopwindowUtils;
import elvotra.fyh88.com.views.CustomLinearLayoutManager;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.tagview.FlowTagLayout;
import elvotra.fyh88.com.views.tagview.NewReleaseCommoditiesTagLayout;
import elvotra.fyh88.com.views.tagview.OnTagSelectListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Screen for choosing the type, status and colour tags of a product and entering price and stock
 * for each combination. It returns to the caller with result code TAG_RESULT_CODE, whether the user
 * leaves it or confirms it.
 */
public class EditShopStatusActivity extends BaseAppCompatActivity implements View.OnClickListener{
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_more)
    Button ivAppbarMore;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.ftl_release_status)
    NewReleaseCommoditiesTagLayout ftlReleaseStatus;
    @BindView(R.id.ll_sample_card)
    LinearLayout llSampleCard;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.ftl_release_type)
    NewReleaseCommoditiesTagLayout ftlReleaseType;
    @BindView(R.id.ll_fabric)
    LinearLayout llFabric;
    @BindView(R.id.rl_color)
    RelativeLayout rlColor;
    @BindView(R.id.ftl_release_color)
    NewReleaseCommoditiesTagLayout ftlReleaseColor;
    @BindView(R.id.rl_change_all)
    RelativeLayout rlChangeAll;
    @BindView(R.id.rv_stand_other)
    RecyclerView rvStandOther;
    /**
     * These five fields map in order to slots 0 to 4 of editValues: sample card price, limitation
     * and stock, then the fabric section's price and stock.
     */
    @BindView(R.id.et_sample_card_price)
    EditText etSampleCardPrice;
    @BindView(R.id.et_sample_card_limitation)
    EditText etSampleCardLimitation;
    @BindView(R.id.et_sample_card_stock)
    EditText etSampleCardStock;
    @BindView(R.id.et_fabric_price)
    EditText etFabricPrice;
    @BindView(R.id.et_fabric_stock)
    EditText etFabricStock;
    /**
     * Label of the fabric section. changeUI sets it to "零售" or "买断". On confirm its text is also
     * the substring used to pick which server rows receive the fabric price and stock.
     */
    @BindView(R.id.tv_fabric)
    TextView tvFabric;
    @BindView(R.id.add_new_color)
    ImageView addNewColor;
    @BindView(R.id.add_new_type)
    ImageView addNewType;
    /**
     * firstName selects the whole tag scheme and is compared with equals, so it must be present.
     * edit carries the five fixed-field values, and isSure is read with Boolean.parseBoolean.
     */
    private String firstName, secondName, edit, isSure, mainImageUrl;
    /**
     * Always read at indices 0 to 4 by changeUI, so the "edit" extra must split into at least five
     * parts. A "-1" entry means there is no value to restore into that field.
     */
    private ArrayList<String> editValues = new ArrayList<>();
    /**
     * Last comma list returned by AddNewLabelActivity. It replaces the whole type group or colour
     * group.
     */
    private String values = "";
    /**
     * Comma-joined server ids of the created specification groups. It is rebuilt on each
     * successful confirm and returned under "specificationIds".
     */
    private String specificationIds;
    /**
     * Row index whose upload button was tapped last. The asynchronous upload reads it only when
     * the server answers, so the image goes to whichever row was tapped most recently.
     */
    private int mposition = 0;
    /**
     * Rows restored from the "allData" JSON extra. The list stays empty when that extra is missing
     * or empty.
     */
    private List<ShopListResultEntity> allData = new ArrayList<>();
    private NewTagReleaseCommoditiesAdapter ftlReleaseTypeAdapter, ftlReleaseStatusAdapter, ftlReleaseColorAdapter;
    private String ftlReleaseTypeValues, ftlReleaseStatusValues, ftlReleaseColorValues;//上个页面传递进来的标签值
    private String productId;
    /**
     * Set by any edit, tag change or uploaded image. When isSure is "true", a set flag stops
     * checkAll(1) from leaving the screen.
     */
    private boolean isChange = false;
    private PopwindowUtils popwindowUtils;
    private EditShopStatusAdapter editShopStatusAdapter;


    /**
     * Shared by the camera and album paths. Neither callback looks at the request code.
     */
    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            showPreDialog("正在上传图片...");
            // Only the first photo is used. The album picker is limited to one selection in
            // openGalleryPicker.
            compressImage(resultList.get(0).getPhotoPath());
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A cancelled or failed pick only shows a tip. No progress dialog is open at this
            // point, so there is none to hide.
            showTips(getResources().getString(R.string.user_denied));
        }
    };//返回相册或者照相机拍摄的照片

    //限制小数点后最多两位
    InputFilter lengthfilter = new InputFilter() {
        // Runs before each edit is applied. Returning null accepts the input unchanged, and the
        // returned sequence replaces it otherwise.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 删除等特殊字符，直接返回
            if ("".equals(source.toString())) {
                return null;
            }
            // dest is the field text before this edit. Only text that already holds a dot is
            // checked, so the integer part and text without a dot are never trimmed here.
            String dValue = dest.toString();
            String[] splitArray = dValue.split("\\.");
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                // diff is the number of typed characters that must be dropped to keep two
                // decimals; each inserted character counts, each replaced one is given back.
                // With "3.1" in the field, diff = 1 + 1 - 2 = 0 and a typed digit is
                // kept. With "3.14", diff = 1 and a single typed digit becomes empty.
                int diff = dotValue.length() + (end - start) - (dend - dstart) - 2;
                // Trimming applies only when the edit starts after the dot, so digits typed before
                // it are always kept.
                if (diff > 0 && dstart > dValue.indexOf(".")) {
                    // The typed text is shortened from its end by diff characters, never below an
                    // empty result. Typing "56" after the dot of "3.14" gives diff = 2 + 2 - 0 - 2
                    // = 2, so nothing is inserted.
                    return source.subSequence(start, Math.max(start, end - diff));
                }
            }
            return null;
        }
    };
    /**
     * State of the change-all popup. It is created in showChangePop and dropped in closePopup; the
     * three EditTexts are looked up from its layout.
     */
    private PopupWindow popupWindow;
    private LinearLayout rlyt;
    private EditText etChangePrice;
    private EditText etChangeStock;
    private EditText etChangeMin;

    /**
     * Order matters here: binding comes before initViews, which reads the extras, and initEvents
     * attaches the text watchers before init. The restore in init therefore fires the watchers,
     * and init then clears isChange.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_shop_status);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        Intent intent = getIntent();
        // The extras read here are the same keys that checkAll writes back, so a caller can feed a
        // returned result straight into a new launch of this screen.
        firstName = intent.getStringExtra("firstName");
        secondName = intent.getStringExtra("secondName");
        edit = intent.getStringExtra("edit");
        mainImageUrl = intent.getStringExtra("mainImageUrl");
        String allDataS = intent.getStringExtra("allData");
        isSure = intent.getStringExtra("isSure");
        productId = intent.getStringExtra("productId");
        if (!TextUtils.isEmpty(allDataS)) {
            // Gson needs the TypeToken to build a List<ShopListResultEntity> rather than a list of
            // untyped maps.
            allData = new Gson().fromJson(allDataS, new TypeToken<List<ShopListResultEntity>>() {
            }.getType());
            showLogDebug("AppLog", "----allData" + new Gson().toJson(allData));
        }
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        // edit must not be null. String.split drops trailing empty parts, so "1,2,,," yields only
        // two entries and the later reads of slots 2 to 4 would run past the end.
        String[] editParts = edit.split(",");
        for (int i = 0; i < editParts.length; i++) {
            editValues.add(editParts[i]);
        }
        tvAppbarTitle.setText("商品列表");
        // Only the two price fields get the two-decimal filter. Limitation and stock accept
        // whatever the layout's input type allows.
        etSampleCardPrice.setFilters(new InputFilter[]{lengthfilter});
        etFabricPrice.setFilters(new InputFilter[]{lengthfilter});
        rvStandOther.setHasFixedSize(true);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        // Scrolling of the per-row list is switched off through the custom layout manager, which
        // leaves scrolling to the screen around it.
        linearLayoutManager.setScrollEnabled(false);
        rvStandOther.setLayoutManager(linearLayoutManager);
        editShopStatusAdapter = new EditShopStatusAdapter(this);

        rvStandOther.setAdapter(editShopStatusAdapter);
        // Restored rows go to the adapter before any tags exist. changeRV may later hand it a
        // freshly built list through addAll.
        if (allData.size() > 0) {
            editShopStatusAdapter.setAllDatas(allData);
        }

        ArrayList<MyTag> ftlReleaseTypeTags, ftlReleaseStatusTags, ftlReleaseColorTags;
        Intent intent = getIntent();
        // Comma lists of the tags chosen on an earlier visit. A missing extra counts as empty, and
        // the defaults below are used instead.
        ftlReleaseTypeValues = intent.getStringExtra("ftlReleaseTypeValues");
        ftlReleaseStatusValues = intent.getStringExtra("ftlReleaseStatusValues");
        ftlReleaseColorValues = intent.getStringExtra("ftlReleaseColorValues");
        ftlReleaseTypeAdapter = new NewTagReleaseCommoditiesAdapter(this);  //标签类型
        ftlReleaseType.setTagCheckedMode(FlowTagLayout.CHECKED_MULTI);
        ftlReleaseType.setAdapter(ftlReleaseTypeAdapter);

        // Each select listener first updates the adapter's checked state and then recomputes the
        // sections, so changeUI always sees the new selection.
        ftlReleaseType.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int index, boolean isItemChecked, View itemView, List<MyTag> myTagList, List<Integer> selectedList) {
                ftlReleaseTypeAdapter.changeListChecked(index, isItemChecked);
                changeUI();
            }
        });
        // Type and colour tags can be deleted from their adapters, and a deletion also re-runs
        // changeUI. The status tags here have no delete listener.
        ftlReleaseTypeAdapter.setItemDeleteListener(new NewTagReleaseCommoditiesAdapter.ItemDeleteListener() {
            @Override
            public void itemDeleteListener() {
                changeUI();
            }
        });


        ftlReleaseStatusAdapter = new NewTagReleaseCommoditiesAdapter(this);  //标签状态
        ftlReleaseStatus.setTagCheckedMode(FlowTagLayout.CHECKED_MULTI);
        ftlReleaseStatus.setAdapter(ftlReleaseStatusAdapter);

        ftlReleaseStatus.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int index, boolean isItemChecked, View itemView, List<MyTag> myTagList, List<Integer> selectedList) {
                ftlReleaseStatusAdapter.changeListChecked(index, isItemChecked);
                changeUI();
            }
        });


        ftlReleaseColorAdapter = new NewTagReleaseCommoditiesAdapter(this);  //标签颜色
        ftlReleaseColor.setTagCheckedMode(FlowTagLayout.CHECKED_MULTI);
        ftlReleaseColor.setAdapter(ftlReleaseColorAdapter);

        ftlReleaseColor.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int index, boolean isItemChecked, View itemView, List<MyTag> myTagList, List<Integer> selectedList) {
                ftlReleaseColorAdapter.changeListChecked(index, isItemChecked);
                Log.i("AppLog", "onItemSelect: ");
                changeUI();
            }
        });

        ftlReleaseColorAdapter.setItemDeleteListener(new NewTagReleaseCommoditiesAdapter.ItemDeleteListener() {
            @Override
            public void itemDeleteListener() {
                changeUI();
            }
        });

        // Three lists are filled below: status tags are fixed with ids 0 and 1, type tags depend
        // on the category, and colour tags exist only outside "创意设计".
        ftlReleaseTypeTags = new ArrayList<>();
        ftlReleaseStatusTags = new ArrayList<>();
        ftlReleaseColorTags = new ArrayList<>();
        //初始化标签
        if (firstName.equals("创意设计")) {//创意设计标签
            rlColor.setVisibility(View.GONE);
            addNewType.setVisibility(View.VISIBLE);
            ftlReleaseStatusTags.add(new MyTag(0, false, "授权"));
            ftlReleaseStatusTags.add(new MyTag(1, false, "买断"));
            if (!TextUtils.isEmpty(ftlReleaseStatusValues)) {
                String[] split = ftlReleaseStatusValues.split(",");
                for (int i = 0; i < split.length; i++) {
                    switch (split[i]) {
                        case "授权":
                            ftlReleaseStatusTags.get(0).setChecked(true);
                            break;
                        case "买断":
                            ftlReleaseStatusTags.get(1).setChecked(true);
                            break;
                    }
                }
            }
            // secondName must be present, because a switch on a null String throws. For any other
            // second name the type list stays empty, and changeUI then hides every section.
            switch (secondName) {
                case "服装设计":
                    if(TextUtils.isEmpty(ftlReleaseTypeValues)) {
                        // Tags built from defaults or from passed values start checked. The fixed
                        // tags elsewhere start unchecked and are only checked by name.
                        ftlReleaseTypeTags.add(new MyTag(-100, true, "JPG"));
                        ftlReleaseTypeTags.add(new MyTag(-100, true, "PSD"));
                        ftlReleaseTypeTags.add(new MyTag(-100, true, "样衣"));
                    }else{
                        String[] split = ftlReleaseTypeValues.split(",");
                        for (int i = 0; i < split.length; i++) {
                            ftlReleaseTypeTags.add(new MyTag(-100, true, split[i]));
                        }
                    }
                    break;
                case "花型设计":
                    if(TextUtils.isEmpty(ftlReleaseTypeValues)) {
                        ftlReleaseTypeTags.add(new MyTag(-100, true, "JPG"));
                        ftlReleaseTypeTags.add(new MyTag(-100, true, "AI"));
                        ftlReleaseTypeTags.add(new MyTag(-100, true, "PSD"));
                    }else{
                        String[] split = ftlReleaseTypeValues.split(",");
                        for (int i = 0; i < split.length; i++) {
                            ftlReleaseTypeTags.add(new MyTag(-100, true, split[i]));
                        }
                    }
                    break;
            }
        } else {//不是创意设计的标签
            addNewType.setVisibility(View.GONE);
            ftlReleaseStatusTags.add(new MyTag(0, false, "现货"));
            ftlReleaseStatusTags.add(new MyTag(1, false, "订制"));
            if (!TextUtils.isEmpty(ftlReleaseStatusValues)) {
                String[] split = ftlReleaseStatusValues.split(",");
                for (int i = 0; i < split.length; i++) {
                    switch (split[i]) {
                        case "现货":
                            ftlReleaseStatusTags.get(0).setChecked(true);
                            break;
                        case "订制":
                            ftlReleaseStatusTags.get(1).setChecked(true);
                            break;
                    }
                }
            }
            if (TextUtils.isEmpty(ftlReleaseColorValues)) {
                ftlReleaseColorTags.add(new MyTag(-100, true, "白色系"));
                ftlReleaseColorTags.add(new MyTag(-100, true, "黑色系"));
                ftlReleaseColorTags.add(new MyTag(-100, true, "红色系"));
            } else {
                String[] split = ftlReleaseColorValues.split(",");
                for (int i = 0; i < split.length; i++) {
                    ftlReleaseColorTags.add(new MyTag(-100, true, split[i]));
                }
            }
            // "面料专区" and "坯布/半漂布" share the sample card / sample cloth / bulk choices. Every other
            // category gets retail and wholesale.
            switch (firstName) {
                case "面料专区":
                    ftlReleaseTypeTags.add(new MyTag(0, false, "样卡"));
                    ftlReleaseTypeTags.add(new MyTag(0, false, "样布"));
                    ftlReleaseTypeTags.add(new MyTag(0, false, "大货"));
                    if (!TextUtils.isEmpty(ftlReleaseTypeValues)) {
                        String[] split = ftlReleaseTypeValues.split(",");
                        for (int i = 0; i < split.length; i++) {
                            switch (split[i]) {
                                case "样卡":
                                    ftlReleaseTypeTags.get(0).setChecked(true);
                                    break;
                                case "样布":
                                    ftlReleaseTypeTags.get(1).setChecked(true);
                                    break;
                                case "大货":
                                    ftlReleaseTypeTags.get(2).setChecked(true);
                                    break;
                            }
                        }
                    }
                    break;
                case "坯布/半漂布":
                    ftlReleaseTypeTags.add(new MyTag(0, false, "样卡"));
                    ftlReleaseTypeTags.add(new MyTag(0, false, "样布"));
                    ftlReleaseTypeTags.add(new MyTag(0, false, "大货"));
                    if (!TextUtils.isEmpty(ftlReleaseTypeValues)) {
                        String[] split = ftlReleaseTypeValues.split(",");
                        for (int i = 0; i < split.length; i++) {
                            switch (split[i]) {
                                case "样卡":
                                    ftlReleaseTypeTags.get(0).setChecked(true);
                                    break;
                                case "样布":
                                    ftlReleaseTypeTags.get(1).setChecked(true);
                                    break;
                                case "大货":
                                    ftlReleaseTypeTags.get(2).setChecked(true);
                                    break;
                            }
                        }
                    }
                    break;
                default:
                    ftlReleaseTypeTags.add(new MyTag(0, false, "零售"));
                    ftlReleaseTypeTags.add(new MyTag(0, false, "批发"));
                    if (!TextUtils.isEmpty(ftlReleaseTypeValues)) {
                        String[] split = ftlReleaseTypeValues.split(",");
                        for (int i = 0; i < split.length; i++) {
                            switch (split[i]) {
                                case "零售":
                                    ftlReleaseTypeTags.get(0).setChecked(true);
                                    break;
                                case "批发":
                                    ftlReleaseTypeTags.get(1).setChecked(true);
                                    break;
                            }
                        }
                    }
                    break;
            }
        }
        //添加标签
        ftlReleaseStatusAdapter.onlyAddAll(ftlReleaseStatusTags);
        ftlReleaseColorAdapter.onlyAddAll(ftlReleaseColorTags);
        ftlReleaseTypeAdapter.onlyAddAll(ftlReleaseTypeTags);


    }

    /**
     * Chooses which price sections are visible from the checked tags. Sample card and fabric have
     * their own fields. Every other type goes into the per-row list built by changeRV. init() also
     * runs this and then clears isChange, so only the user's own changes count.
     */
    private void changeUI() {
        // isChange is set before the early returns, so a selection that empties a group still
        // counts as a change.
        isChange = true;
        // If the type, status or (outside "创意设计") colour group is empty, all three price sections
        // are hidden and nothing else runs, including the restore of field values.
        if (TextUtils.isEmpty(ftlReleaseTypeAdapter.getAllTag())) {
            llSampleCard.setVisibility(View.GONE);
            llFabric.setVisibility(View.GONE);
            rvStandOther.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(ftlReleaseStatusAdapter.getAllTag())) {
            llSampleCard.setVisibility(View.GONE);
            llFabric.setVisibility(View.GONE);
            rvStandOther.setVisibility(View.GONE);
            return;
        }
        if (!firstName.equals("创意设计")) {
            if (TextUtils.isEmpty(ftlReleaseColorAdapter.getAllTag())) {
                llSampleCard.setVisibility(View.GONE);
                llFabric.setVisibility(View.GONE);
                rvStandOther.setVisibility(View.GONE);
                return;
            }
            // How many types are checked, and in what order, decides the layout. The length-two
            // branch relies on the adapter's order, so "样卡,样布" must arrive in that order to show
            // both fixed sections.
            String[] type = ftlReleaseTypeAdapter.getAllTag().split(",");
            if (type.length == 1) {
                // A lone "样卡", "样布" or "零售" uses only a fixed section. A lone "大货" or "批发" uses
                // only the per-row list.
                switch (type[0]) {
                    case "样卡":
                        llSampleCard.setVisibility(View.VISIBLE);
                        llFabric.setVisibility(View.GONE);
                        rvStandOther.setVisibility(View.GONE);
                        break;
                    case "样布":
                        llSampleCard.setVisibility(View.GONE);
                        llFabric.setVisibility(View.VISIBLE);
                        rvStandOther.setVisibility(View.GONE);
                        break;
                    case "零售":
                        tvFabric.setText("零售");
                        llSampleCard.setVisibility(View.GONE);
                        llFabric.setVisibility(View.VISIBLE);
                        rvStandOther.setVisibility(View.GONE);
                        break;
                    case "大货":
                        llSampleCard.setVisibility(View.GONE);
                        llFabric.setVisibility(View.GONE);
                        changeRV(1);
                        break;
                    case "批发":
                        llSampleCard.setVisibility(View.GONE);
                        llFabric.setVisibility(View.GONE);
                        changeRV(2);
                        break;
                }
            } else if (type.length == 2) {
                // Other pairs mix one fixed section with rows. "零售,批发" shows the fabric section
                // labelled 零售 plus 批发 rows, "样卡,大货" shows the sample card plus 大货 rows, and
                // "样布,大货" shows the fabric section plus 大货 rows.
                if (type[0].equals("样卡") && type[1].equals("样布")) {
                    llSampleCard.setVisibility(View.VISIBLE);
                    llFabric.setVisibility(View.VISIBLE);
                    rvStandOther.setVisibility(View.GONE);
                } else {
                    if (type[0].equals("零售")) {
                        tvFabric.setText("零售");
                        llSampleCard.setVisibility(View.GONE);
                        llFabric.setVisibility(View.VISIBLE);
                        changeRV(2);
                    } else {
                        if (type[0].equals("样卡")) {
                            llSampleCard.setVisibility(View.VISIBLE);
                            llFabric.setVisibility(View.GONE);
                            changeRV(1);
                        } else {
                            llSampleCard.setVisibility(View.GONE);
                            llFabric.setVisibility(View.VISIBLE);
                            changeRV(1);
                        }
                    }
                }

            } else {
                // With three types, which the fabric categories allow, both fixed sections show
                // along with 大货 rows.
                llFabric.setVisibility(View.VISIBLE);
                llSampleCard.setVisibility(View.VISIBLE);
                changeRV(1);
            }
        } else {
            // In "创意设计", choosing both statuses shows a 买断 section with stock fixed at "1" and not
            // editable, plus one 授权 row per type. Choosing only 授权 shows just the rows, and
            // choosing only 买断 shows just the section.
            String[] status = ftlReleaseStatusAdapter.getAllTag().split(",");
            if (status.length == 2) {
                tvFabric.setText("买断");
                llFabric.setVisibility(View.VISIBLE);
                // setText here fires the stock watcher, so editValues slot 4 becomes "1" before
                // the restore below reads it back.
                etFabricStock.setText("1");
                etFabricStock.setFocusable(false);
                etFabricStock.setFocusableInTouchMode(false);
                changeRV(3);
            } else {
                if (status[0].equals("授权")) {
                    llFabric.setVisibility(View.GONE);
                    changeRV(3);
                } else {
                    tvFabric.setText("买断");
                    llFabric.setVisibility(View.VISIBLE);
                    rvStandOther.setVisibility(View.GONE);
                    etFabricStock.setText("1");
                    etFabricStock.setFocusable(false);
                    etFabricStock.setFocusableInTouchMode(false);
                }
            }
        }
        // Stored values are written back after the sections are chosen. Each setText fires its
        // watcher, which copies the same text into editValues and sets isChange again.
        if (!editValues.get(0).equals("-1"))
            etSampleCardPrice.setText(editValues.get(0));
        if (!editValues.get(1).equals("-1"))
            etSampleCardLimitation.setText(editValues.get(1));
        if (!editValues.get(2).equals("-1"))
            etSampleCardStock.setText(editValues.get(2));
        if (!editValues.get(3).equals("-1"))
            etFabricPrice.setText(editValues.get(3));
        if (!editValues.get(4).equals("-1"))
            etFabricStock.setText(editValues.get(4));
    }


    /**
     * Rebuilds the per-row list. rowType 1 labels rows "大货", 2 labels them "批发", and 3 builds
     * "授权" rows.
     */
    private void changeRV(int rowType) {
        // Any call makes the list visible, even when it ends up with no rows.
        rvStandOther.setVisibility(View.VISIBLE);
        String rowLabel = "";
        switch (rowType) {
            case 1:
                rowLabel = "大货";
                break;
            case 2:
                rowLabel = "批发";
                break;
            case 3:
                rowLabel = "授权";
                break;
        }

        // typeSon is used only for 授权 rows. The other row types take their label from rowType and
        // ignore the type names.
        String[] typeSon = ftlReleaseTypeAdapter.getAllTag().split(",");
        String[] statusSon = ftlReleaseStatusAdapter.getAllTag().split(",");
        ArrayList<ShopListResultEntity> shopListResultEntities = new ArrayList<>();
        // The rows are status × colour. With statuses "现货,订制", colours "白色系,黑色系" and rowType 1,
        // four rows result, the first being "大货,现货,白色系".
        if (rowType != 3) {
            String[] colorSon = ftlReleaseColorAdapter.getAllTag().split(",");
            for (int i = 0; i < statusSon.length; i++) {
                for (int j = 0; j < colorSon.length; j++) {
                    String rowValues = rowLabel + "," + statusSon[i] + "," + colorSon[j];
                    // The comma string is the row's key. On confirm, checkAll matches these rows
                    // to server rows by comparing the sorted parts of getSpecificationValues.
                    shopListResultEntities.add(new ShopListResultEntity(rowValues, "", "", "", "", "", ""));
                }
            }
        } else {
            // In the 授权 case there is one row per type, such as "JPG,授权". The status list is not
            // used in this branch.
            for (int i = 0; i < typeSon.length; i++) {
                String rowValues = typeSon[i] + "," + "授权";
                shopListResultEntities.add(new ShopListResultEntity(rowValues, "", "", "", "", "", ""));
            }
        }
        Log.i("AppLog", "changeRV: " + shopListResultEntities.size());
        // The caller's main image URL goes along with the new rows to the adapter.
        editShopStatusAdapter.addAll(shopListResultEntities, mainImageUrl);

    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        ivAppbarMore.setOnClickListener(this);
        rlChangeAll.setOnClickListener(this);
        addNewType.setOnClickListener(this);
        addNewColor.setOnClickListener(this);
        // Each watcher copies its field's text into a fixed editValues slot, empty text included.
        // Because afterTextChanged also fires on setText, programmatic fills count as changes too.
        etSampleCardPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isChange = true;
                editValues.set(0, s.toString());
            }
        });
        etSampleCardLimitation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isChange = true;
                editValues.set(1, s.toString());
            }
        });
        etSampleCardStock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isChange = true;
                editValues.set(2, s.toString());
            }
        });
        etFabricPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isChange = true;
                editValues.set(3, s.toString());
            }
        });
        etFabricStock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isChange = true;
                editValues.set(4, s.toString());
            }
        });
        // Only the row's upload button is handled. Its position is stored for the upload callback,
        // and the picker popup is opened.
        editShopStatusAdapter.setOnItemClickListener(new EditShopStatusAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Log.i("AppLog", "onItemClick: " + position);
                switch (view.getId()) {
                    case R.id.btn_upload:
                        mposition = position;
                        showPop();
                        break;
                }
            }
        });
    }

    private void showPop() {
        // Each call creates a new PopwindowUtils, and the click listener is attached to that
        // instance after it is shown.
        popwindowUtils = new PopwindowUtils();
        popwindowUtils.showPopup(this, findViewById(R.id.sv_edit_shop_status));
        initPopClick();
    }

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
                        // The camera uses request code 2 and the album uses 1. Both results arrive
                        // at galleryBack.
                        GalleryFinal.openCamera(2, galleryBack);
                        popwindowUtils.closePopup();
                        break;
                }
            }
        });
    }

    /**
     * 配置照片选择框
     */
    private void openGalleryPicker() {
        // A one-photo limit keeps the album result to a single entry, which galleryBack depends
        // on.
        FunctionConfig setting = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(1)
                .setEnablePreview(true)
                .build();
        GalleryFinal.openGalleryMuti(1, setting, galleryBack);
    }

    /**
     * 压缩图片
     *
     * @param photoPath 图片路径
     */
    private void compressImage(String photoPath) {
        // The chosen photo is compressed before upload. On success uploadImage takes the
        // compressed file, and on error the dialog opened in galleryBack is closed.
        Luban.with(this)
                .load(new File(photoPath))
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // TODO 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadImage(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // TODO 当压缩过程出现问题时调用
                        hidePreDialog();
                        showTips("图片上传失败");
                    }
                }).launch();    //启动压缩
    }

    /**
     * 上传图片
     *
     * @param file 需要上传的图片
     */
    private void uploadImage(File file) {
        // The compressed file is sent as a multipart part named "filename", with the current
        // system time from MyTimeUtils as its file name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("filename", MyTimeUtils.getSystemTime(), requestFile);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).uploadingImage(body, "2")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                // Either way the progress dialog is hidden, so the screen never stays blocked
                // after an answer.
                if (msg.isSuccess()) {
                    UploadingImageEntity uploadingImageEntity = (UploadingImageEntity) msg.obj;
                    // The row image is built from the CDN base plus "/" plus the first returned
                    // path, and applied to the row stored in mposition. This assumes the response
                    // holds at least one path.
                    editShopStatusAdapter.cheageMainImage(uploadingImageEntity.getCdnUrl() + "/", uploadingImageEntity.getImageUrls().get(0), mposition);
                    isChange = true;
                    hidePreDialog();
                } else {
                    hidePreDialog();
                    showTips("图片上传失败");
                }
            }
        });
    }

    @Override
    protected void init() {
        changeUI();
        // Laying out and restoring what was passed in is no change by the user.
        isChange = false;
    }

    @Override
    public void onBackPressed() {
        // The system back key behaves like the toolbar back arrow.
        checkAll(1);
    }

    /**
     * mode == 2 is the confirm button: validate, create the specifications on the server, and
     * return them. Any other value means leaving with the current input, sent back with isSure
     * "false".
     */
    private void checkAll(int mode) {
        if (mode != 2) {
            // After an earlier confirm (isSure "true"), any row edit or field edit makes leaving
            // return silently, and the screen stays open. A missing isSure parses as false, so
            // leaving always proceeds in that case.
            if (Boolean.parseBoolean(isSure)) {
                if (editShopStatusAdapter.isChange()) return;
                if (isChange) {
                    return;
                }
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("ftlReleaseTypeValues", ftlReleaseTypeAdapter.getAllTag());
            bundle.putString("ftlReleaseStatusValues", ftlReleaseStatusAdapter.getAllTag());
            bundle.putString("ftlReleaseColorValues", ftlReleaseColorAdapter.getAllTag());
            String sendData = "";
            // The five slots are joined with commas and the final comma is cut off.
            // ["1","2","3","4","5"] becomes "1,2,3,4,5".
            for (int i = 0; i < editValues.size(); i++) {
                sendData += editValues.get(i) + ",";
            }
            bundle.putString("edit", sendData.substring(0, sendData.length() - 1));
            // Rows are returned only while the list is shown, so rows for a deselected combination
            // are not sent back.
            if (rvStandOther.getVisibility() == View.VISIBLE) {
                bundle.putString("allData", new Gson().toJson(editShopStatusAdapter.getDatas()));
            } else {
                bundle.putString("allData", "");
            }
            bundle.putString("isSure", "false");
            intent.putExtras(bundle);
            setResult(StateCodeConfig.TAG_RESULT_CODE, intent);
            finish();
        } else {
            // checkCard shows its own tip and stops here when a required tag group is empty.
            if (checkCard()) {
                String sampleCardPrice = etSampleCardPrice.getText().toString();
                String sampleCardLimitation = etSampleCardLimitation.getText().toString();
                String sampleCardStock = etSampleCardStock.getText().toString();
                String fabricPrice = etFabricPrice.getText().toString();
                String fabricStock = etFabricStock.getText().toString();
                // Only visible sections are required. A hidden section's empty fields pass, and
                // their stale text is still read below.
                if (llSampleCard.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(sampleCardPrice)) {
                        showTips("请输入样卡单价");
                        return;
                    }
                    if (TextUtils.isEmpty(sampleCardLimitation)) {
                        showTips("请输入样卡限购");
                        return;
                    }
                    if (TextUtils.isEmpty(sampleCardStock)) {
                        showTips("请输入样卡库存");
                        return;
                    }
                    // The decimal filter does not stop a leading dot, so it is rejected here.
                    if (sampleCardPrice.startsWith(".")) {
                        showTips("价格不能以小数点开头");
                        return;
                    }

                }
                if (llFabric.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(fabricPrice)) {
                        showTips("请输入" + tvFabric.getText().toString() + "单价");
                        return;
                    }
                    if (TextUtils.isEmpty(fabricStock)) {
                        showTips("请输入" + tvFabric.getText().toString() + "库存");
                        return;
                    }
                    if (fabricPrice.startsWith(".")) {
                        showTips("价格不能以小数点开头");
                        return;
                    }
                }
                // Rows are checked in order: price, then stock, then minimum order (skipped for 授权
                // rows), then a leading dot. The first failing row shows a dialog, and the confirm
                // stops.
                if (rvStandOther.getVisibility() == View.VISIBLE) {
                    List<ShopListResultEntity> itemList = editShopStatusAdapter.getDatas();
                    for (int i = 0; i < itemList.size(); i++) {
                        if (TextUtils.isEmpty(itemList.get(i).getPrice())) {
                            showCustomSingleDialog("请输入" + itemList.get(i).getSpecificationValues() + "的价格", new ProgressDialog.DialogClick() {
                                @Override
                                public void CancelClick() {

                                }

                                @Override
                                public void OkClick() {

                                }
                            });
                            return;
                        } else if (TextUtils.isEmpty(itemList.get(i).getStock())) {
                            showCustomSingleDialog("请输入" + itemList.get(i).getSpecificationValues() + "的库存", new ProgressDialog.DialogClick() {
                                @Override
                                public void CancelClick() {

                                }

                                @Override
                                public void OkClick() {

                                }
                            });
                            return;
                        } else if (!itemList.get(i).getSpecificationValues().contains("授权")
                                && TextUtils.isEmpty(itemList.get(i).getMinBuyQuantity())) {
                            showCustomSingleDialog("请输入" + itemList.get(i).getSpecificationValues() + "的起订", new ProgressDialog.DialogClick() {
                                @Override
                                public void CancelClick() {

                                }

                                @Override
                                public void OkClick() {

                                }
                            });
                            return;
                        } else if (itemList.get(i).getPrice().startsWith(".")) {
                            showCustomSingleDialog(itemList.get(i).getSpecificationValues() + "的价格不能以小数点开头", new ProgressDialog.DialogClick() {
                                @Override
                                public void CancelClick() {

                                }

                                @Override
                                public void OkClick() {

                                }
                            });
                            return;
                        }
                    }
                }
                Log.i("AppLog", "checkAll: 全部检查完毕");
                HashMap<String, String> params = new HashMap<>();
                List<BatchCreatEntity> batchCreatEntities = new ArrayList<>();
                // One group per tag kind is sent, each with the checked names as a comma string.
                // The colour group is added only outside "创意设计", which is why the server answer
                // has two or three groups.
                BatchCreatEntity typeGroup = new BatchCreatEntity("类型", ftlReleaseTypeAdapter.getAllTag(), "");
                BatchCreatEntity statusGroup = new BatchCreatEntity("状态", ftlReleaseStatusAdapter.getAllTag(), "");
                batchCreatEntities.add(typeGroup);
                batchCreatEntities.add(statusGroup);
                if (!firstName.equals("创意设计")) {
                    BatchCreatEntity colorGroup = new BatchCreatEntity("颜色", ftlReleaseColorAdapter.getAllTag(), "");
                    batchCreatEntities.add(colorGroup);
                }
                Log.i("AppLog", "type: " + ftlReleaseTypeAdapter.getAllTag() + ftlReleaseStatusAdapter.getAllTag() + ftlReleaseColorAdapter.getAllTag());
                params.put("completeSpecificationList", new Gson().toJson(batchCreatEntities));
                // The dialog opened here is hidden in both branches of the answer.
                showPreDialog("正在创建规格...");
                // productId is sent only when the caller passed one.
                if (!TextUtils.isEmpty(productId))//给有productId的进行赋值
                    params.put("productId", productId);
                Log.i("AppLog", "规格: " + new Gson().toJson(batchCreatEntities));
                new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).specificationBatchNew(params)).handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage msg) {
                        if (msg.isSuccess()) {
                            // Ids are joined in the server's group order and the final comma is
                            // cut off. This assumes the answer holds at least one group.
                            specificationIds = "";
                            BatchCreatResultEntity batchCreatResultEntity = (BatchCreatResultEntity) msg.obj;
                            Log.i("AppLog", "规格返回: " + new Gson().toJson(batchCreatResultEntity));
                            for (int i = 0; i < batchCreatResultEntity.getCompleteSpecificationList().size(); i++) {
                                specificationIds += batchCreatResultEntity.getCompleteSpecificationList().get(i).getSpecification().getId() + ",";
                            }
                            specificationIds = specificationIds.substring(0, specificationIds.length() - 1);
                            //获取到规格,就可以分别构建规格
                            List<ShopListResultEntity> shopListResultEntities = new ArrayList<>();
                            // The server's value lists are crossed in group order, treated as
                            // type, status and colour. Two types, one status and three colours
                            // give six rows, each keyed by the joined value ids and named by the
                            // joined value names.
                            for (int i = 0; i < batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().size(); i++) {
                                for (int j = 0; j < batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().size(); j++) {
                                    // The group count is fixed for the whole answer, so each pass
                                    // through the inner loop takes the same branch.
                                    if (batchCreatResultEntity.getCompleteSpecificationList().size() == 2) {
                                        ShopListResultEntity shopListResultEntity = new ShopListResultEntity(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getId() +
                                                "," + batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getId(), "", "", "", "", "");
                                        shopListResultEntity.setType(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getName());
                                        shopListResultEntity.setStand(batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getName());
                                        shopListResultEntity.setSpecificationValues(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getName()
                                        + "," + batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getName());
                                        shopListResultEntities.add(shopListResultEntity);
                                    } else {
                                        for (int k = 0; k < batchCreatResultEntity.getCompleteSpecificationList().get(2).getSpecificationValueList().size(); k++) {
                                            ShopListResultEntity shopListResultEntity = new ShopListResultEntity(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getId() +
                                                    "," + batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getId() + "," +
                                                    batchCreatResultEntity.getCompleteSpecificationList().get(2).getSpecificationValueList().get(k).getId(), "", "", "", "", "");
                                            shopListResultEntity.setType(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getName());
                                            shopListResultEntity.setStand(batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getName());
                                            shopListResultEntity.setColor(batchCreatResultEntity.getCompleteSpecificationList().get(2).getSpecificationValueList().get(k).getName());
                                            shopListResultEntity.setSpecificationValues(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getName()
                                            + "," + batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getName() + "," +
                                            batchCreatResultEntity.getCompleteSpecificationList().get(2).getSpecificationValueList().get(k).getName());
                                            shopListResultEntities.add(shopListResultEntity);
                                        }
                                    }

                                }
                            }
                            // Every server row whose names contain "样卡" takes the sample card
                            // price, limit and stock.
                            if (llSampleCard.getVisibility() == View.VISIBLE) {
                                for (int i = 0; i < shopListResultEntities.size(); i++) {
                                    if (shopListResultEntities.get(i).getSpecificationValues().contains("样卡")) {
                                        shopListResultEntities.get(i).setPrice(etSampleCardPrice.getText().toString());
                                        shopListResultEntities.get(i).setLimitUserTotalBuyQuantity(etSampleCardLimitation.getText().toString());
                                        shopListResultEntities.get(i).setStock(etSampleCardStock.getText().toString());
                                    }
                                }
                            }
                            // Rows are selected by a substring test on the joined names, using the
                            // label text such as "买断" or "零售". Those rows take the fabric price
                            // and stock.
                            if (llFabric.getVisibility() == View.VISIBLE) {
                                for (int i = 0; i < shopListResultEntities.size(); i++) {
                                    if (shopListResultEntities.get(i).getSpecificationValues().contains(tvFabric.getText().toString())) {
                                        shopListResultEntities.get(i).setPrice(etFabricPrice.getText().toString());
                                        shopListResultEntities.get(i).setStock(etFabricStock.getText().toString());
                                    }
                                }
                            }
                            if(rvStandOther.getVisibility() == View.VISIBLE){
                                if (editShopStatusAdapter.getDatas().size() > 0) {
                                    List<ShopListResultEntity> shopListResultEntityList = editShopStatusAdapter.getDatas();
                                    for (int i = 0; i < shopListResultEntityList.size(); i++) {
                                        for (int j = 0; j < shopListResultEntities.size(); j++) {
                                            // Splitting and sorting both name lists makes the
                                            // match independent of order. A local row "大货,现货,白色系"
                                            // matches a server row with the same three names in
                                            // any order.
                                            String[] localValues = shopListResultEntityList.get(i).getSpecificationValues().split(",");
                                            String[] serverValues = shopListResultEntities.get(j).getSpecificationValues().split(",");
                                            Arrays.sort(localValues);
                                            Arrays.sort(serverValues);
                                            // A matching server row takes the local price and
                                            // stock. It takes the minimum order unless the row is
                                            // 授权, and the image only when the local row has one.
                                            // The break then ends the search for that local row.
                                            if (Arrays.equals(localValues, serverValues)) {
                                                shopListResultEntities.get(j).setPrice(shopListResultEntityList.get(i).getPrice());
                                                shopListResultEntities.get(j).setStock(shopListResultEntityList.get(i).getStock());
                                                if(!shopListResultEntityList.get(i).getSpecificationValues().contains("授权"))
                                                    shopListResultEntities.get(j).setMinBuyQuantity(shopListResultEntityList.get(i).getMinBuyQuantity());
                                                if (!TextUtils.isEmpty(shopListResultEntityList.get(i).getMainImageUrl()))
                                                    shopListResultEntities.get(j).setMainImageUrl(shopListResultEntityList.get(i).getMainImageUrl());
                                                break;
                                            }
                                        }
                                    }
                                }
                            }

                            hidePreDialog();
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            // The same keys as the leave path are returned, plus isSure "true",
                            // the built rows as "finalData", and the specification ids.
                            bundle.putString("ftlReleaseTypeValues", ftlReleaseTypeAdapter.getAllTag());
                            bundle.putString("ftlReleaseStatusValues", ftlReleaseStatusAdapter.getAllTag());
                            bundle.putString("ftlReleaseColorValues", ftlReleaseColorAdapter.getAllTag());
                            String sendData = "";
                            for (int i = 0; i < editValues.size(); i++) {
                                sendData += editValues.get(i) + ",";
                            }
                            bundle.putString("edit", sendData.substring(0, sendData.length() - 1));
                            if (rvStandOther.getVisibility() == View.VISIBLE) {
                                bundle.putString("allData", new Gson().toJson(editShopStatusAdapter.getDatas()));
                            } else {
                                bundle.putString("allData", "");
                            }
                            bundle.putString("isSure", "true");
                            bundle.putString("finalData", new Gson().toJson(shopListResultEntities));
                            bundle.putString("specificationIds", specificationIds);
                            intent.putExtras(bundle);
                            setResult(StateCodeConfig.TAG_RESULT_CODE, intent);
                            Log.i("AppLog", "onResult: " + new Gson().toJson(shopListResultEntities));
                            finish();
                        } else {
                            // On failure the screen stays open, so the user can retry the confirm.
                            hidePreDialog();
                            showTips("创建规格失败");
                        }
                    }
                });
            }
        }
    }

    /**
     * The checks run in a fixed order, and only the first failure is shown. In "创意设计" a confirm
     * needs only a type and a status.
     */
    private boolean checkCard() {
        if (TextUtils.isEmpty(ftlReleaseTypeAdapter.getAllTag())) {
            showTips("请至少选择一种类型");
            return false;
        } else if (TextUtils.isEmpty(ftlReleaseStatusAdapter.getAllTag())) {
            showTips("请至少选择一种状态");
            return false;
        } else if (!firstName.equals("创意设计")) {
            if (TextUtils.isEmpty(ftlReleaseColorAdapter.getAllTag())) {
                showTips("请至少选择一种颜色");
                return false;
            }
            return true;
        }
        return true;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                checkAll(1);
                break;
            case R.id.iv_appbar_more:
                checkAll(2);
                break;
            case R.id.rl_change_all:
                // The change-all popup opens only when all required tag groups are filled, so
                // there are rows for it to change.
                if (checkCard())
                    showChangePop();
                break;
            case R.id.add_new_color:
                // Both add buttons use the same request code. Each passes the current tag list as
                // "values", so the editor starts from the existing tags.
                Intent intent = new Intent(this, AddNewLabelActivity.class);
                intent.putExtra("firstName", firstName);
                intent.putExtra("values", ftlReleaseColorAdapter.getAllTag());
                startActivityForResult(intent, StateCodeConfig.ADD_CUSTOM_REQUEST_CODE);
                break;
            case R.id.add_new_type:
                Intent typeIntent = new Intent(this, AddNewLabelActivity.class);
                typeIntent.putExtra("firstName", firstName);
                typeIntent.putExtra("secondName", secondName);
                typeIntent.putExtra("values", ftlReleaseTypeAdapter.getAllTag());
                startActivityForResult(typeIntent, StateCodeConfig.ADD_CUSTOM_REQUEST_CODE);
                break;
            // The popup's two buttons are wired to this same listener in showChangePop.
            case R.id.btn_change_sure:
                changeDate();
                break;
            case R.id.btn_change_close:
                closePopup();
                break;
        }
    }

    private void showChangePop() {
        // The popup layout is inflated with no parent, and the popup spans the full width.
        rlyt = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.change_all_layout, null);
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus lets the popup's EditTexts take input. A background drawable is set together with
        // outside-touch dismissal so that touching outside closes the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation((View) findViewById(R.id.sv_edit_shop_status), Gravity.CENTER, 0, 0);
        // The screen is dimmed to half alpha while the popup is open. The dismiss listener
        // restores full alpha, whether the popup closes by button or by an outside touch.
        setWindowBackground(0.5f);
        // 在 PopupWindow 关闭的时候，设置屏幕正常显示
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1f);
            }
        });
        rlyt.findViewById(R.id.btn_change_sure).setOnClickListener(this);
        rlyt.findViewById(R.id.btn_change_close).setOnClickListener(this);
        etChangePrice = rlyt.findViewById(R.id.et_change_price);
        etChangePrice.setFilters(new InputFilter[]{lengthfilter});
        etChangeStock = rlyt.findViewById(R.id.et_change_stock);
        etChangeMin = rlyt.findViewById(R.id.et_change_min);
        // The minimum-order field shows only when some row's names contain "大货" or "批发", so a list
        // of only 授权 rows hides it.
        etChangeMin.setVisibility(View.GONE);
        List<ShopListResultEntity> datas = editShopStatusAdapter.getDatas();
        if (datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getSpecificationValues().contains("大货") || datas.get(i).getSpecificationValues().contains("批发"))
                    etChangeMin.setVisibility(View.VISIBLE);
            }
        }
    }

    private void changeDate() {
        String price = etChangePrice.getText().toString();
        String stock = etChangeStock.getText().toString();
        String min = etChangeMin.getText().toString();
        // A leading dot is the only check. Empty strings are passed to the adapter as they stand.
        if (price.startsWith(".")) {
            Toast.makeText(this, "价格不能以小数点开头", Toast.LENGTH_SHORT).show();
            return;
        }
        editShopStatusAdapter.changeDate(price, stock, min);
        closePopup();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setWindowBackground(float bgAlpha) {
        // This changes the alpha of the whole activity window: 1 is fully opaque and 0.5 is half
        // transparent.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(params);
    }

    /**
     * 关闭批量修改的弹出框
     */
    public void closePopup() {
        // The field is cleared after dismissing, so a second call, such as from a button after an
        // outside touch, does nothing.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code ADD_CUSTOM_REQUEST_CODE is used for both the type and colour editors.
        // firstName tells them apart, since only one add button is visible for each category.
        if (requestCode == StateCodeConfig.ADD_CUSTOM_REQUEST_CODE) {
            switch (resultCode) {
                case StateCodeConfig.ADD_CUSTOM_RESULT_CODE:
                    // Result ADD_CUSTOM_RESULT_CODE returns the full comma list, which replaces the
                    // group. An empty list leaves the group cleared.
                    values = data.getStringExtra("values");
                    // values must be present in the result. Splitting "" yields one empty entry,
                    // which is why the add loops sit behind the emptiness check.
                    String[] split = values.split(",");
                    if (firstName.equals("创意设计")) {
                        ftlReleaseTypeAdapter.clearAll();
                        if (!TextUtils.isEmpty(values)) {
                            for (int i = 0; i < split.length; i++) {
                                ftlReleaseTypeAdapter.addItem(new MyTag(-100, true, split[i]));
                            }
                            ftlReleaseTypeAdapter.notifyDataSetChanged();
                        }
                        // changeUI runs even when the list came back empty, so the sections are
                        // hidden once the group is cleared.
                        changeUI();
                    } else {
                        ftlReleaseColorAdapter.clearAll();
                        if (!TextUtils.isEmpty(values)) {
                            for (int i = 0; i < split.length; i++) {
                                ftlReleaseColorAdapter.addItem(new MyTag(-100, true, split[i]));
                            }
                            ftlReleaseColorAdapter.notifyDataSetChanged();
                        }
                        changeUI();
                    }
                    Log.i("AppLog", "onActivityResult: " + values + split.length);
                    break;
            }
        }
        // Every request code is also passed to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
