/*
 * Loads one product by its productId extra, fills the edit form with its images, title, category
 * and attribute rows, and builds specification summaries (typeValues, statusValues, colorValues,
 * editValues, allData) from the same response. It then keeps those summaries up to date from the
 * screens it starts for results. The two submit buttons set productStatus and run submitProduct,
 * which validates the form. Pending local images go through compression and one multipart upload
 * before updateProduct, and batchCreateItems runs only after a successful update. imageList and
 * the image adapter are changed side by side so positions match.
 */
package elvotra.fyh88.com.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.GalleryFinal;

import com.google.gson.Gson;

import rx.functions.Func1;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.api.ApiCallback;
import elvotra.fyh88.com.api.ApiClient;
import elvotra.fyh88.com.api.ApiRequest;
import elvotra.fyh88.com.api.ApiResponse;
import elvotra.fyh88.com.adapter.ChangeCommoditiesAdapter;
import elvotra.fyh88.com.adapter.StandardAdapter;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.ChangeCommoditiesNewEntity;
import elvotra.fyh88.com.entity.ImageListWithCdnEntity;
import elvotra.fyh88.com.entity.MultiImageEntity;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;
import elvotra.fyh88.com.entity.ShopAttributes;
import elvotra.fyh88.com.entity.ShopListResultEntity;
import elvotra.fyh88.com.entity.UploadingImageEntity;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.PermissionRequest;
import elvotra.fyh88.com.utils.PhotoPopup;
import elvotra.fyh88.com.utils.SpecificationUtils;
import elvotra.fyh88.com.utils.ImageCompressor;
import elvotra.fyh88.com.views.CustomLinearLayoutManager;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Edit screen for an existing product; it is its own click listener for the header, rows and
 * buttons, and it receives EasyPermissions callbacks for the camera and storage request.
 */
public class ChangeCommoditiesActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.rv_select_iamge)
    RecyclerView rvSelectIamge;
    @BindView(R.id.et_shop_title)
    EditText etShopTitle;
    @BindView(R.id.tv_et_length)
    TextView tvEtLength;
    @BindView(R.id.tv_select_detail)
    TextView tvSelectDetail;
    @BindView(R.id.rl_select_classify)
    RelativeLayout rlSelectClassify;
    @BindView(R.id.tv_shop_status)
    TextView tvShopStatus;
    @BindView(R.id.rl_shop_status)
    RelativeLayout rlShopStatus;
    @BindView(R.id.rv_standard)
    RecyclerView rvStandard;
    @BindView(R.id.rl_add_new)
    RelativeLayout rlAddNew;
    @BindView(R.id.sv_release_new_activity)
    ScrollView svReleaseNewActivity;
    @BindView(R.id.rl_description)
    RelativeLayout rlDescription;
    @BindView(R.id.btn_publish_immediately)
    Button btnPublishImmediately;
    @BindView(R.id.btn_add_to_warehouse)
    Button btnAddToWarehouse;
    /**
     * Created anew by each showEditPopup and set back to null by dismissEditPopup.
     */
    private PopupWindow popupWindow;
    private RelativeLayout popupRootView;
    /**
     * Stays null until the detail request succeeds; the description, status and submit handlers
     * check it so nothing runs against a product that has not loaded.
     */
    private ChangeCommoditiesNewEntity productEntity = null;
    private ChangeCommoditiesAdapter imageAdapter;
    private StandardAdapter standardAdapter;
    /**
     * Kept in step with imageAdapter: every add or remove here is matched by the same change in
     * the adapter, so a clicked adapter position indexes this list directly.
     */
    private List<ImageListWithCdnEntity> imageList = new ArrayList<>();
    private String productId;
    /**
     * Upper bound for picked images; openGalleryPicker allows only the slots still free, for
     * example 5 - 2 = 3.
     */
    private int maxImageCount = DEFAULT_MAX_IMAGES;
    private PhotoPopup photoPopup;
    /**
     * One slot per entry of imageList while an upload runs; slots for images that already have a
     * server URL keep tag -1.
     */
    private ArrayList<MultiImageEntity> pendingImages;
    private String shopTitle;
    /**
     * Product description; replaced only by a non-empty result from MixtureEditionActivity.
     */
    private String detail = "";
    private String typeValues = "";
    private String statusValues = "";
    private String colorValues = "";
    private String firstName;
    private String secondName;
    /**
     * Comma-joined sample price, sample purchase limit and stock, then retail price and stock,
     * with -1 in each field of a kind the product does not have.
     */
    private String editValues;
    /**
     * Passed to and returned from EditShopStatusActivity; only when it parses as true does that
     * result replace finalData and specificationIds.
     */
    private String isSure="true";
    /**
     * JSON of the wholesale item rows sent to EditShopStatusActivity; finalData starts as a copy
     * and is what batchCreateItems submits as itemList.
     */
    private String allData;
    private String finalData;
    /**
     * Loaded from the product and sent unchanged by updateProduct unless a confirmed specification
     * result replaces it.
     */
    private String specificationIds="";
    /**
     * "0" for the warehouse button and "1" for publish; set just before submitProduct and read
     * again in batchCreateItems.
     */
    private String productStatus;
    private String categoryId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_commodities_new);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        // Read before init, which puts this id into the detail request.
        productId = getIntent().getStringExtra("productId");
        Log.i("ElvoTra", "onCreate: " + productId);
        // The views must be bound (line above ButterKnife.bind) before any of these three run;
        // init starts the network load last, once the adapters exist.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("产品编辑");
        // Horizontal strip of product images backed by imageAdapter; its click listener is set
        // further down.
        rvSelectIamge.setHasFixedSize(true);
        rvSelectIamge.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new ChangeCommoditiesAdapter(this);
        rvSelectIamge.setAdapter(imageAdapter);

        rvStandard.setHasFixedSize(true);
        // Scrolling is turned off for the attribute list, which lies inside the page ScrollView.
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setScrollEnabled(false);
        rvStandard.setLayoutManager(layoutManager);
        standardAdapter = new StandardAdapter(this);
        rvStandard.setAdapter(standardAdapter);
        tvShopStatus.setText("已完成");
        rlShopStatus.setOnClickListener(this);

        imageAdapter.setOnItemClickListener(new ChangeCommoditiesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, final View view) {
                Log.i("ElvoTra", "onItemClick: " + position);
                switch (view.getId()) {
                    case R.id.iv_upload_photo:
                        // Five is the cap from DEFAULT_MAX_IMAGES, matching the tip text; with
                        // fewer images the permission check and source choice start.
                        if (imageList.size() < maxImageCount) {
                            openImagePicker();
                        } else {
                            showTips("对不起，最多可选择5张图片");
                        }
                        break;
                    case R.id.iv_clear_image:
                        // The list entry is removed before the adapter row at the same index so
                        // the two stay aligned.
                        imageList.remove(position);
                        imageAdapter.deleteItem(position);
                        break;
                }
            }
        });

        standardAdapter.setOnItemClickListener(new StandardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, View view) {
                // Position travels as a string extra and comes back as "position" in
                // onActivityResult, where it is parsed to find the row again.
                Intent intent = new Intent(ChangeCommoditiesActivity.this, ReleaseSelectActivity.class);
                intent.putExtra("title", standardAdapter.getName(position));
                intent.putExtra("position", position + "");
                switch (view.getId()) {
                    // The unit field opens the half-input, half-select picker with the row's
                    // current values.
                    case R.id.tv_unit:
                        intent.putExtra("values", standardAdapter.getValues(position));
                        intent.putExtra("type", "半输半选");
                        startActivityForResult(intent, 0);
                        break;
                    case R.id.iv_delete_standard:
                        standardAdapter.deleteItem(position);
                        break;
                    // Only rows of TYPE_PURE_SELECT react to a click on the row body; other types,
                    // including the free-text rows added with type 4, do nothing here.
                    default:
                        switch (standardAdapter.getType(position)) {
                            case TYPE_PURE_SELECT:
                                // The "成分" row opens its own ingredient screen with the single
                                // current value instead of the value list.
                                if (standardAdapter.getName(position).equals("成分")) {
                                    Intent ingredientIntent = new Intent(ChangeCommoditiesActivity.this, ReleaseIngredientActivity.class);
                                    ingredientIntent.putExtra("title", standardAdapter.getName(position));
                                    ingredientIntent.putExtra("position", position + "");
                                    ingredientIntent.putExtra("value", standardAdapter.getValue(position));
                                    startActivityForResult(ingredientIntent, 0);

                                } else {
                                    intent.putExtra("values", standardAdapter.getValues(position));
                                    intent.putExtra("type", "纯选择");
                                    startActivityForResult(intent, 0);

                                }
                                break;

                        }
                        break;
                }

            }
        });
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        rlShopStatus.setOnClickListener(this);
        rlAddNew.setOnClickListener(this);
        rlDescription.setOnClickListener(this);
        btnAddToWarehouse.setOnClickListener(this);
        btnPublishImmediately.setOnClickListener(this);

        // Shows the title length in GB2312 bytes out of 60, so each Chinese character counts 2 and
        // each ASCII character 1; "棉布abc" gives 2*2 + 3 = 7 and the label "7/60".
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
                    byte[] titleBytes = s.toString().getBytes("GB2312");
                    String countText = titleBytes.length + "/60";
                    // Only the count part is coloured: the span ends at length - 3, which leaves
                    // out the "/60" suffix; red above 60 bytes, black otherwise.
                    if (titleBytes.length > 60) {
                        SpannableStringBuilder spannableString = new SpannableStringBuilder(countText);
                        // 创建颜色span 改变 字符串的颜色
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_red));
                        // 分别应用到被选中的字符串中
                        spannableString.setSpan(colorSpan, 0, countText.length() - 3,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvEtLength.setText(spannableString);

                    } else {
                        SpannableStringBuilder spannableString = new SpannableStringBuilder(countText);
                        // 创建颜色span 改变 字符串的颜色
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_black));
                        // 分别应用到被选中的字符串中
                        spannableString.setSpan(colorSpan, 0, countText.length() - 3,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvEtLength.setText(spannableString);

                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    protected void init() {

        // Fills the form from the product detail; a failed response leaves productEntity null and
        // every field empty.
        new ApiRequest<>(ApiClient.getInstance(this).getProductDetail(productId)).enqueue(new ApiCallback() {
            @Override
            public void onResult(ApiResponse response) {
                if (response.isSuccess()) {
                    productEntity = (ChangeCommoditiesNewEntity) response.data;
                    // Kept so updateProduct can send it back unchanged unless the status screen
                    // confirms new IDs.
                    specificationIds = productEntity.getProduct().getSpecificationIds();
                    Log.i("ElvoTra", "修改前3规格ID: "+specificationIds);
                    categoryId = productEntity.getProduct().getCategoryId() + "";
                    // The comma-split imageUrl is paired by index with getImageUrlList, so entry i
                    // of both describes the same image.
                    String[] cdnUrls = productEntity.getProduct().getImageUrl().split(",");
                    for (int i = 0; i < productEntity.getProduct().getImageUrlList().size(); i++) {
                        imageList.add(new ImageListWithCdnEntity(productEntity.getProduct().getImageUrlList().get(i), cdnUrls[i]));

                    }
                    imageAdapter.addAll(imageList);
                    etShopTitle.setText(productEntity.getProduct().getName());
                    tvSelectDetail.setText(productEntity.getProduct().getCategoryDescription());
                    // Builds the attribute rows for the category from the first two category
                    // description entries; the saved attribute values are merged into these rows
                    // below.
                    List<ReleaseStandardEntity> entities = SpecificationUtils.parse(productEntity.getProduct().getCategoryDescriptionArray().get(0), productEntity.getProduct().getCategoryDescriptionArray().get(1));
                    List<ChangeCommoditiesNewEntity.ProductBean.AttributesBean> attributesBeanList = productEntity.getProduct().getAttributes();
                    // For each saved attribute the rows are scanned by name; a match copies the
                    // saved value and checks options, then break ends the scan. With no match by
                    // the last row, a type-4 row holding the saved value is appended; the loop
                    // then reaches that new row, matches it by name and breaks, since type 4 takes
                    // neither branch. With an empty row list the inner loop does not run and the
                    // attribute adds no row.
                    for (int i = 0; i < attributesBeanList.size(); i++) {
                        for (int j = 0; j < entities.size(); j++) {
                            if (entities.get(j).getName().equals(attributesBeanList.get(i).getAttributeName())) {
                                entities.get(j).setValues(attributesBeanList.get(i).getAttributeDefaultValue());
                                List<ReleaseStandardEntity.ValuesListBean> values = entities.get(j).getValuesList();
                                // Saved values are comma-joined, for example "棉,麻" checks both
                                // options whose detail equals one of the two parts.
                                String[] selectedValues = attributesBeanList.get(i).getAttributeDefaultValue().split(",");
                                if (entities.get(j).getType() == TYPE_PURE_SELECT) {
                                    for (int k = 0; k < values.size(); k++) {
                                        for (int l = 0; l < selectedValues.length; l++) {
                                            if (values.get(k).getDetail().equals(selectedValues[l])) {
                                                values.get(k).setCheck(true);
                                            }
                                        }
                                    }
                                } else if (entities.get(j).getType() == TYPE_HALF_INPUT) {
                                    // The first option is unchecked before the saved unit is
                                    // looked for among the options.
                                    values.get(0).setCheck(false);
                                    // The unit is the text after the last digit
                                    String detail = attributesBeanList.get(i).getAttributeDefaultValue();
                                    char[] chars = detail.toCharArray();
                                    // lastDigitIndex ends at the index of the last ASCII digit
                                    // (48..57), and the unit is everything after it. "30cm" gives
                                    // lastDigitIndex = 1 and unit "cm". With no digit, it stays -1
                                    // and the whole value is taken as the unit.
                                    int lastDigitIndex = -1;
                                    for (int k = 0; k < chars.length; k++) {
                                        if (chars[k] >= 48 && chars[k] <= 57) {
                                            lastDigitIndex = k;
                                        }
                                    }
                                    String unit = detail.substring(lastDigitIndex + 1, detail.length());
                                    for (int k = 0; k < values.size(); k++) {
                                        if (unit.equals(values.get(k).getDetail())) {
                                            values.get(k).setCheck(true);
                                        }
                                    }

                                }
                                break;
                            } else {
                                if (j == entities.size() - 1) {
                                    entities.add(new ReleaseStandardEntity(attributesBeanList.get(i).getAttributeName(), 4, attributesBeanList.get(i).getAttributeDefaultValue()));
                                }
                            }
                        }
                    }


                    // Rows go to the adapter only after all merging, so the adapter never shows
                    // half-merged values.
                    standardAdapter.addAll(entities);
                    detail = productEntity.getProduct().getDetail();
                    // Category names passed to EditShopStatusActivity; index 0 and 1 are the same
                    // entries used to parse the rows above.
                    firstName = productEntity.getProduct().getCategoryDescriptionArray().get(0);
                    secondName = productEntity.getProduct().getCategoryDescriptionArray().get(1);
                    // Each specification value is sorted by the name of its group: groups
                    // containing "状态", "颜色", "类型" or "规格". Its name is appended with a trailing
                    // comma to the matching summary string, and some names mark the product as
                    // having sample, retail or wholesale items. The ID of the last value that sets
                    // a flag is kept for the price lookups below.
                    boolean isSample = false, isRetail = false, isWholeSale = false;
                    String sample = "", retail = "", wholeSale = "";
                    for (int i = 0; i < productEntity.getSpecificationList().size(); i++) {
                        for (int j = 0; j < productEntity.getSpecificationList().get(i).getSpecificationValues().size(); j++) {
                            if (productEntity.getSpecificationList().get(i).getName().contains("状态")) {
                                statusValues += productEntity.getSpecificationList().get(i).getSpecificationValues().get(j).getName() + ",";
                                // Within a "状态" group, "买断" counts as retail and "授权" as
                                // wholesale.
                                if (productEntity.getSpecificationList().get(i).getSpecificationValues().get(j).getName().equals("买断")) {
                                    isRetail = true;
                                    retail = productEntity.getSpecificationList().get(i).getSpecificationValues().get(j).getId();
                                }
                                if (productEntity.getSpecificationList().get(i).getSpecificationValues().get(j).getName().equals("授权")) {
                                    isWholeSale = true;
                                    wholeSale = productEntity.getSpecificationList().get(i).getSpecificationValues().get(j).getId();
                                    Log.i("ElvoTra", "onResult: " + wholeSale);
                                }
                            }


                            if (productEntity.getSpecificationList().get(i).getName().contains("颜色")) {


                                colorValues += productEntity.getSpecificationList().get(i).getSpecificationValues().get(j).getName() + ",";

                            }
                            if (productEntity.getSpecificationList().get(i).getName().contains("类型")||productEntity.getSpecificationList().get(i).getName().contains("规格")) {
                                typeValues += productEntity.getSpecificationList().get(i).getSpecificationValues().get(j).getName() + ",";
                                // Within a "类型" or "规格" group, "样卡" marks sample, "样布" or "零售"
                                // retail, and "大货" or "批发" wholesale.
                                if (productEntity.getSpecificationList().get(i).getSpecificationValues().get(j).getName().equals("样卡")) {
                                    isSample = true;
                                    sample = productEntity.getSpecificationList().get(i).getSpecificationValues().get(j).getId();
                                }
                                if (productEntity.getSpecificationList().get(i).getSpecificationValues().get(j).getName().equals("样布") || productEntity.getSpecificationList().get(i).getSpecificationValues().get(j).getName().equals("零售")) {
                                    isRetail = true;
                                    retail = productEntity.getSpecificationList().get(i).getSpecificationValues().get(j).getId();
                                }
                                if (productEntity.getSpecificationList().get(i).getSpecificationValues().get(j).getName().equals("大货") || productEntity.getSpecificationList().get(i).getSpecificationValues().get(j).getName().equals("批发")) {
                                    isWholeSale = true;
                                    wholeSale = productEntity.getSpecificationList().get(i).getSpecificationValues().get(j).getId();
                                }
                            }
                        }
                    }


                    // Finds the sample item among the product's items by looking for the sample ID
                    // in each item's comma-split specificationValueIds. The break leaves only the
                    // inner loop, so the first pass ends on the last matching item. The second
                    // pass then moves to any matching item with strictly smaller stock, so the
                    // result is the matching item with the lowest stock.
                    if (isSample) {
                        String price = "";
                        String minBuyQuantity = "";
                        int stock = 0;
                        for (int j = 0; j < productEntity.getProduct().getItemsInCurrentSpecification().size(); j++) {
                            String id = productEntity.getProduct().getItemsInCurrentSpecification().get(j).getSpecificationValueIds();
                            String[] specificationValueIds = id.split(",");
                            for (int k = 0; k < specificationValueIds.length; k++) {
                                if (specificationValueIds[k].equals(sample)) {
                                    price = productEntity.getProduct().getItemsInCurrentSpecification().get(j).getPrice();
                                    minBuyQuantity = "" + productEntity.getProduct().getItemsInCurrentSpecification().get(j).getLimitUserTotalBuyQuantity();
                                    stock = productEntity.getProduct().getItemsInCurrentSpecification().get(j).getStock();
                                    break;
                                }
                            }
                        }
                        for (int j = 0; j < productEntity.getProduct().getItemsInCurrentSpecification().size(); j++) {
                            String id = productEntity.getProduct().getItemsInCurrentSpecification().get(j).getSpecificationValueIds();
                            String[] specificationValueIds = id.split(",");
                            for (int k = 0; k < specificationValueIds.length; k++) {
                                if (specificationValueIds[k].equals(sample)) {
                                    if (productEntity.getProduct().getItemsInCurrentSpecification().get(j).getStock() < stock) {
                                        price = productEntity.getProduct().getItemsInCurrentSpecification().get(j).getPrice();
                                        minBuyQuantity = "" + productEntity.getProduct().getItemsInCurrentSpecification().get(j).getLimitUserTotalBuyQuantity();
                                        stock = productEntity.getProduct().getItemsInCurrentSpecification().get(j).getStock();
                                    }
                                }
                            }
                        }
                        // With sample price "8", limit 2 and stock 40 this is "8,2,40"; without a
                        // sample item it is "-1,-1,-1".
                        editValues = price + "," + minBuyQuantity + "," + stock;
                    } else {
                        // Placeholder fields keep the string at five comma-separated values in
                        // every case.
                        editValues = "-1,-1,-1";
                    }
                    // Same two passes as for the sample, but only price and stock are taken; for
                    // price "12.5" and stock 30 the string grows to, say, "-1,-1,-1,12.5,30".
                    if (isRetail) {
                        String price = "";
                        int stock = 0;
                        for (int j = 0; j < productEntity.getProduct().getItemsInCurrentSpecification().size(); j++) {
                            String id = productEntity.getProduct().getItemsInCurrentSpecification().get(j).getSpecificationValueIds();
                            String[] specificationValueIds = id.split(",");
                            for (int k = 0; k < specificationValueIds.length; k++) {
                                if (specificationValueIds[k].equals(retail)) {
                                    price = productEntity.getProduct().getItemsInCurrentSpecification().get(j).getPrice();
                                    stock = productEntity.getProduct().getItemsInCurrentSpecification().get(j).getStock();
                                    break;
                                }
                            }
                        }
                        for (int j = 0; j < productEntity.getProduct().getItemsInCurrentSpecification().size(); j++) {
                            String id = productEntity.getProduct().getItemsInCurrentSpecification().get(j).getSpecificationValueIds();
                            String[] specificationValueIds = id.split(",");
                            for (int k = 0; k < specificationValueIds.length; k++) {
                                if (specificationValueIds[k].equals(retail)) {
                                    if (productEntity.getProduct().getItemsInCurrentSpecification().get(j).getStock() < stock) {
                                        price = productEntity.getProduct().getItemsInCurrentSpecification().get(j).getPrice();
                                        stock = productEntity.getProduct().getItemsInCurrentSpecification().get(j).getStock();
                                    }
                                }
                            }
                        }
                        editValues = editValues + "," + price + "," + stock;
                    } else {
                        editValues = editValues + "," + -1 + "," + -1;
                    }
                    // Every item whose value IDs contain the wholesale ID becomes a
                    // ShopListResultEntity row. Its first specification value is the type, the
                    // second the stand, and the third, when present, the color.
                    if (isWholeSale) {
                        List<ShopListResultEntity> shopListResultEntities = new ArrayList<>();
                        for (int j = 0; j < productEntity.getProduct().getItemsInCurrentSpecification().size(); j++) {
                            String id = productEntity.getProduct().getItemsInCurrentSpecification().get(j).getSpecificationValueIds();
                            String[] specificationValueIds = id.split(",");
                            for (int k = 0; k < specificationValueIds.length; k++) {
                                if (specificationValueIds[k].equals(wholeSale)) {
                                    ShopListResultEntity entity = new ShopListResultEntity();
                                    String color = "";
                                    String type = productEntity.getProduct().getItemsInCurrentSpecification().get(j).getSpecificationValues().get(0).getName();
                                    String stand = productEntity.getProduct().getItemsInCurrentSpecification().get(j).getSpecificationValues().get(1).getName();
                                    String values = "";
                                    // values collects every specification value name with trailing
                                    // commas; the last comma is cut off below, so "大货,M,红,"
                                    // becomes "大货,M,红".
                                    for (int l = 0; l < productEntity.getProduct().getItemsInCurrentSpecification().get(j).getSpecificationValues().size(); l++) {
                                        values += productEntity.getProduct().getItemsInCurrentSpecification().get(j).getSpecificationValues().get(l).getName() + ",";
                                        if (l == 2) {
                                            color = productEntity.getProduct().getItemsInCurrentSpecification().get(j).getSpecificationValues().get(2).getName();
                                        }
                                    }
                                    entity.setType(type);
                                    entity.setStand(stand);
                                    entity.setColor(color);
                                    entity.setSpecificationValues(values.substring(0,values.length()-1));
                                    entity.setSpecificationValueIds(productEntity.getProduct().getItemsInCurrentSpecification().get(j).getSpecificationValueIds());
                                    entity.setPrice(productEntity.getProduct().getItemsInCurrentSpecification().get(j).getPrice());
                                    entity.setStock(productEntity.getProduct().getItemsInCurrentSpecification().get(j).getStock() + "");
                                    entity.setMinBuyQuantity(productEntity.getProduct().getItemsInCurrentSpecification().get(j).getMinBuyQuantity()+"");
                                    // The purchase limit is left empty for wholesale rows; only
                                    // the minimum buy quantity is carried over.
                                    entity.setLimitUserTotalBuyQuantity("");
                                    // An item gets its own main image only when its imageUrl
                                    // string differs from the product's; it then takes the first
                                    // comma-separated URL and the CDN base with a trailing slash.
                                    if (!productEntity.getProduct().getImageUrl().equals(productEntity.getProduct().getItemsInCurrentSpecification().get(j).getImageUrl())) {
                                        entity.setMainImageUrl(productEntity.getProduct().getItemsInCurrentSpecification().get(j).getImageUrl().split(",")[0]);
                                        entity.setCdnUrl(productEntity.getProduct().getItemsInCurrentSpecification().get(j).getCdnUrl()+"/");
                                    }
                                    // Inserting at index 0 puts the rows in reverse order of the
                                    // server's item list.
                                    shopListResultEntities.add(0, entity);
                                }
                            }
                        }
                        // Serialized with Gson so the rows can travel as a string extra and as the
                        // itemList parameter.
                        allData = new Gson().toJson(shopListResultEntities);
                        Log.i("ElvoTra", "onResult: " + allData);
                    } else {
                        allData = "";
                    }
                // finalData starts equal to allData and is replaced only by a confirmed result
                // from EditShopStatusActivity.
                finalData = allData;
                }
            }
        });
    }


    @Override
    public void onClick(final View v) {
        // Every listener set in initViews and initEvents routes here by view ID.
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.rl_add_new:
                // Opens the popup that adds a custom attribute row by name.
                showEditPopup("请输入规格名称");
                break;
            case R.id.rl_description:
                if (productEntity != null) {
                    Intent intent = new Intent(this, MixtureEditionActivity.class);
                    intent.putExtra("msg", detail);
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.btn_add_to_warehouse:
                if (productEntity != null) {
                    // Saves to the warehouse with status "0", so batchCreateItems sends isOnSale
                    // false.
                    productStatus="0";
                    submitProduct();
                } else {
                    showTips(getString(R.string.no_intent));
                }
                break;
            case R.id.btn_publish_immediately:
                if (productEntity != null) {
                    // Publishes with status "1", which makes batchCreateItems send isOnSale true.
                    productStatus="1";
                    submitProduct();
                } else {
                    showTips(getString(R.string.no_intent));
                }
                break;
            case R.id.rl_shop_status:
                if (productEntity != null) {
                    // The status screen needs a main image, so at least one image must be in the
                    // list first.
                    if (imageList.size() == 0) {
                        showTips("请至少选择一张商品主图");
                        break;
                    }
                    Intent intent = new Intent(this, EditShopStatusActivity.class);
                    intent.putExtra("firstName", firstName);
                    intent.putExtra("secondName", secondName);
                    intent.putExtra("ftlReleaseTypeValues", typeValues);
                    intent.putExtra("ftlReleaseStatusValues", statusValues);
                    intent.putExtra("ftlReleaseColorValues", colorValues);
                    intent.putExtra("edit", editValues);
                    // The first list entry is handed over as the product's main image.
                    intent.putExtra("mainImageUrl", imageList.get(0).getTotalImageUrl());
                    intent.putExtra("allData", allData);
                    intent.putExtra("isSure", isSure);
                    intent.putExtra("productId",productId);
                    startActivityForResult(intent, 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: at least one image, a title that is not empty after trimming, and a
     * title within 60 GB2312 bytes. Any failure shows a tip and stops. Then either every image
     * already has a server URL and updateProduct runs directly, or the pending ones go through
     * uploadImage.
     */
    private void submitProduct() {

        boolean needUploadImage = false;
        if (imageList.size() == 0) {
            showTips("请至少选择一张商品主图");
        } else {
            String title = etShopTitle.getText().toString().trim();
            // The untrimmed title is kept and sent as the product name; the trimmed copy only
            // serves the empty check.
            shopTitle = etShopTitle.getText().toString();
            if (TextUtils.isEmpty(title)) {
                showTips("请输入商品标题");
            } else {
                try {
                    // Same byte count as the live counter, so the label turning red and this
                    // rejection agree.
                    if (shopTitle.toString().getBytes("GB2312").length > 60) {
                        showTips("商品标题过长");
                        return;

                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // An entry counts as not yet uploaded when its no-CDN URL is empty.
                for (int i = 0; i < imageList.size(); i++) {
                    if (TextUtils.isEmpty(imageList.get(i).getNoCdnImageUrl())) {
                        needUploadImage = true;
                    }
                }

                if (needUploadImage) {
                    pendingImages = new ArrayList<>();
                    for (int i = 0; i < imageList.size(); i++) {
                        // Each slot starts with tag -1 and an empty File path, whose length() is
                        // 0, so a slot is only ready once a compressed file with content is set.
                        pendingImages.add(new MultiImageEntity(-1, new File("")));
                        if (TextUtils.isEmpty(imageList.get(i).getNoCdnImageUrl())) {
                            showPreDialog("正在上传图片...");
                            // Slots of images still to upload take their own index as tag, which
                            // marks them as awaited by onImageUploaded.
                            pendingImages.set(i, new MultiImageEntity(i, new File("")));
                        }
                    }
                    // Uploads start only after every slot exists, because each finished
                    // compression indexes pendingImages by its tag.
                    for (int j = 0; j < imageList.size(); j++) {
                        if (TextUtils.isEmpty(imageList.get(j).getNoCdnImageUrl())) {
                            uploadImage(imageList.get(j).getTotalImageUrl(), j);
                        }

                    }
                } else {
                    // No new files: the empty string means updateProduct uses only the URLs
                    // already stored in imageList.
                    updateProduct("");
                }
            }

        }


    }

    /**
     * The index travels as the entity's tag, so the compressed result lands back in the same
     * pendingImages slot. If compression throws IOException, the mapped result is null.
     */
    private void uploadImage(final String originPath, final int index) {

        // Compression runs on the IO scheduler and the result comes back on the main thread, where
        // pendingImages and the dialog are touched.
        rx.Observable
                .just(new MultiImageEntity(index, new File(originPath)))
                .subscribeOn(rx.schedulers.Schedulers
                        .io())
                .map(new Func1<MultiImageEntity, MultiImageEntity>() {
                    @Override
                    public MultiImageEntity call(final MultiImageEntity multiImageEntity) {
                        // Stays null when compression throws IOException, which the subscriber
                        // turns into a tip.
                        MultiImageEntity result = null;
                        try {
                            result = new MultiImageEntity(multiImageEntity.getTag(), ImageCompressor.with(ChangeCommoditiesActivity.this).load(multiImageEntity.getFile()).compress());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return result;
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers
                        .mainThread())
                .subscribe(new rx.functions.Action1<MultiImageEntity>() {
                    @Override
                    public void call(MultiImageEntity finalResult) {
                        // A failed image hides the progress dialog and stops; its slot keeps the
                        // empty file, so no upload of the batch happens.
                        if (finalResult == null) {
                            hidePreDialog();
                            showTips("图片处理失败，请重新选择图片");
                            return;
                        }
                        onImageUploaded(finalResult);
                    }
                });
    }

    /**
     * Collects compressed images and sends them together. Each result fills its slot, then the
     * scan returns early while any awaited slot still has a zero-length file. Only the call that
     * finds every awaited slot filled reaches the last index and builds the upload. With three
     * images where only index 1 is new, the slots are [-1, 1, -1]; after compression the scan
     * passes all three and one part named "file1" is sent.
     */
    private void onImageUploaded(MultiImageEntity result) {
        pendingImages.set(result.getTag(), result);

        for (int i = 0; i < pendingImages.size(); i++) {
            // Stop while an image that needs uploading is not compressed yet
            if (pendingImages.get(i).getTag() != -1 && pendingImages.get(i).getFile().length() == 0) {
                return;
            }
            if (i == pendingImages.size() - 1) {

                if (pendingImages.get(i).getTag() == -1 || pendingImages.get(i).getFile().length() != 0) {
                    List<MultipartBody.Part> list = new ArrayList<>();
                    for (int j = 0; j < pendingImages.size(); j++) {
                        Log.i("ElvoTra", "file size: " + pendingImages.get(j).getFile().length() / 1000);

                        // Only slots holding a compressed file become parts; slots for images that
                        // already have URLs are skipped.
                        if (pendingImages.get(j).getFile().length() > 0) {
                            RequestBody body = RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), pendingImages.get(j).getFile());

                            // The part name carries the index within imageList, for example
                            // "file0" or "file3".
                            list.add(MultipartBody.Part.createFormData("file" + j, pendingImages.get(j).getFile().getName(), body));
                        }
                    }
                    Log.i("ElvoTra", "compressImage success ");

                    new ApiRequest<>(ApiClient.getInstance(ChangeCommoditiesActivity.this).uploadImages(list)).enqueue(new ApiCallback() {
                        @Override
                        public void onResult(ApiResponse response) {
                            hidePreDialog();
                            if (response.isSuccess()) {
                                Log.i("ElvoTra", "uploadingImage success ");
                                UploadingImageEntity result = (UploadingImageEntity) response.data;
                                // Returned URLs are joined with trailing commas, such as
                                // "a.jpg,b.jpg,", which updateProduct then trims.
                                String urls = "";
                                for (int i = 0; i < result.getImageUrls().size(); i++) {
                                    urls += result.getImageUrls().get(i) + ",";
                                }
                                // The dialog is already hidden here; updateProduct shows its own.
                                updateProduct(urls);
                            } else {
                                showTips("对不起，您选择的图片分辨率过高，请选择较小图片");
                            }
                            Log.i("ElvoTra", "onResult: " + new Gson().toJson(response));
                        }
                    });

                }
            }
        }
    }

    /**
     * Builds the final image list: every stored URL in imageList order, then the newly uploaded
     * URLs, so new images come after the existing ones whatever their place in the strip. Both
     * parts end with a comma, so one trailing character is cut; for "x.jpg," plus "y.jpg," the
     * value is "x.jpg,y.jpg".
     */
    private void updateProduct(String uploadedUrls) {
        String imageUrls = "";
        for (int i = 0; i < imageList.size(); i++) {
            imageUrls = TextUtils.isEmpty(imageList.get(i).getNoCdnImageUrl()) ? imageUrls : imageUrls + imageList.get(i).getNoCdnImageUrl() + ",";
        }
        if (!TextUtils.isEmpty(uploadedUrls)) {
            imageUrls = imageUrls + uploadedUrls;
        }
        String imageUrl = imageUrls.substring(0, imageUrls.length() - 1);
        Log.i("ElvoTra", "imageUrl: " + imageUrl);

        List<ShopAttributes> attributesList = new ArrayList<>();

        // Only rows with a value are sent; a row added from the popup with no value chosen is left
        // out.
        for (int i = 0; i < standardAdapter.getItemCount(); i++) {
            if(!TextUtils.isEmpty(standardAdapter.getValue(i))){
                ShopAttributes attributes = new ShopAttributes(standardAdapter.getName(i), standardAdapter.getValue(i), "");
                attributesList.add(attributes);
            }

        }
        Map<String, String> params = new HashMap<>();


        params.put("name", shopTitle);
        params.put("specificationIds", specificationIds);
        params.put("categoryId", categoryId);
        params.put("imageUrl", imageUrl);
        params.put("detail",detail);
        params.put("unit", "");
        params.put("attributes", new Gson().toJson(attributesList));
        // Status from whichever submit button was pressed.
        params.put("status",productStatus);
        showPreDialog("正在修改产品...");
        new ApiRequest<>(ApiClient.getInstance(this).updateProduct(params,productId)).enqueue(new ApiCallback() {
            @Override
            public void onResult(ApiResponse response) {
                if(response.isSuccess()){
                    // Items are created only after the product update succeeds; the progress
                    // dialog stays up until batchCreateItems gets its reply.
                    batchCreateItems();
                    Log.i("ElvoTra", "修改产品成功: ");

                }else {
                    hidePreDialog();
                    showTips("修改产品失败");
                    Log.i("ElvoTra", "修改产品失败: "+new Gson().toJson(response));

                }
            }
        });

    }

    /**
     * Sends finalData as the item list for this product and finishes the screen on success. On
     * failure it only hides the dialog and logs, so the user stays on the form.
     */
    private void batchCreateItems() {
        Map<String, String> params = new HashMap<>();
        params.put("productId", productId);
        // Publishing ("1") creates items on sale; any other status creates them off sale.
        boolean isOnSale=false;
        if(productStatus.equals("1")){
            isOnSale=true;
        }
        Log.i("ElvoTra", "generateItems: "+isOnSale);
        params.put("isOnSale", productId);
        params.put("isOnSale", isOnSale+"");
        // finalData is either the rows built in init or the confirmed rows from
        // EditShopStatusActivity.
        params.put("itemList", finalData);
        Log.i("ElvoTra", "generateItems: " + allData);
        new ApiRequest<>(ApiClient.getInstance(this).createItems(params)).enqueue(new ApiCallback() {
            @Override
            public void onResult(ApiResponse response) {
                hidePreDialog();
                if (response.isSuccess()) {

                    showTips("编辑成功");
                    ChangeCommoditiesActivity.this.finish();
                    Log.i("ElvoTra", "从产品根据规格组合批量创建商品成功: ");

                } else {
                    Log.i("ElvoTra", "从产品根据规格组合批量创建商品失败: " + new Gson().toJson(response));

                }
            }
        });

    }


    /**
     * Applies results from the attribute pickers, the description editor and the status screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {


        // All child screens are started with request code 0 and told apart by result code:
        // STANDARD_RESULT_CODE carries a row selection, MIXTURE_RESULT_CODE the description text,
        // TAG_RESULT_CODE the specification data. data must be non-null for these codes.
        if (requestCode == 0) {
            switch (resultCode) {


                // position is the string sent in the request; the "成分" row stores its checked
                // values through changeIngredient, other rows also store which options were
                // checked.
                case StateCodeConfig.STANDARD_RESULT_CODE:
                    String checkedValues = data.getStringExtra("checkedValues");
                    String checkedPosition = data.getStringExtra("checkedPosition");
                    String position = data.getStringExtra("position");
                    if (standardAdapter.getName(Integer.parseInt(position)).equals("成分")) {
                        Log.i("ElvoTra", "onActivityResult: " + checkedValues + position);
                        standardAdapter.changeIngredient(Integer.parseInt(position), checkedValues);
                    } else {
                        standardAdapter.addValues(Integer.parseInt(position), checkedValues, checkedPosition);
                    }
                    break;
                // An empty or missing message leaves the current description in place.
                case StateCodeConfig.MIXTURE_RESULT_CODE:
                    if (!TextUtils.isEmpty(data.getStringExtra("msg"))) {

                        detail = data.getStringExtra("msg").trim();
                    }
                    break;
                // The summaries and allData are always replaced, so reopening the status screen
                // shows the last edit. finalData and specificationIds change only when isSure
                // parses as true; Boolean.parseBoolean gives false for null or any text other than
                // "true" in any case.
                case StateCodeConfig.TAG_RESULT_CODE:
                    typeValues = data.getStringExtra("ftlReleaseTypeValues");
                    statusValues = data.getStringExtra("ftlReleaseStatusValues");
                    colorValues = data.getStringExtra("ftlReleaseColorValues");
                    editValues = data.getStringExtra("edit");
                    allData=data.getStringExtra("allData");
                    isSure=data.getStringExtra("isSure");
                    if(Boolean.parseBoolean(isSure)){
                        finalData=data.getStringExtra("finalData");
                        specificationIds = data.getStringExtra("specificationIds");
                        Log.i("ElvoTra", "修改后3规格ID: "+specificationIds);

                        tvShopStatus.setText("已完成");

                    }

                    break;
                default:
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Each call inflates a new layout and a new PopupWindow, replacing the previous field value.
     */
    private void showEditPopup(String title) {
        popupRootView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.edit_layout, null);

        popupWindow = new PopupWindow(popupRootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        // A background drawable is set together with focusable and outside-touch settings on the
        // popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation(svReleaseNewActivity, Gravity.CENTER, 0, 0);
        // The page is dimmed to half opacity while the popup shows; the dismiss listener restores
        // full opacity whichever way it closes.
        setWindowAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
        TextView tvTitle = (TextView) popupRootView.findViewById(R.id.tv_title);
        final EditText detailEdit = (EditText) popupRootView.findViewById(R.id.et_detail);
        tvTitle.setText(title);
        View ivClose = popupRootView.findViewById(R.id.iv_close_l);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissEditPopup();
            }
        });
        popupRootView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissEditPopup();
            }
        });
        popupRootView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String detail = detailEdit.getText().toString();
                // Empty input shows a tip and keeps the popup open.
                if (!TextUtils.isEmpty(detail)) {
                    for (int i = 0; i < standardAdapter.getItemCount(); i++) {
                        // Names are compared exactly against every current row, so "颜色" and "颜色 "
                        // count as different.
                        if (detail.equals(standardAdapter.getName(i))) {
                            showTips("不能添加重复属性");
                            return;

                        }

                    }
                    dismissEditPopup();
                    // New custom rows use type 4, so they take no picker on click, and they start
                    // with an empty value.
                    standardAdapter.addItem(new ReleaseStandardEntity(detail, 4, ""));
                } else {
                    showTips("请输入内容");
                }
            }
        });
    }

    /**
     * Checks the camera and storage permissions before offering a photo source; without them it
     * asks and returns.
     */
    @PermissionRequest(requestCode = Constants.RC_CAPTURE_PERM)
    public void openImagePicker() {
        // The same three permissions are checked and requested; RC_CAPTURE_PERM matches the
        // @PermissionRequest request code.
        if (EasyPermissions.hasPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            // Have permission, do the thing!
            photoPopup = new PhotoPopup();
            // The popup is shown before its listener is attached; bindPhotoPopupClicks needs the
            // photoPopup created just above.
            photoPopup.show(this, svReleaseNewActivity);
            bindPhotoPopupClicks();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request),
                    Constants.RC_CAPTURE_PERM, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }

    }

    //  监听popupWindow中的点击事件
    private void bindPhotoPopupClicks() {
        // Either choice closes the photo popup after starting the picker; both report to
        // galleryCallback.
        photoPopup.setOnItemClickListener(new PhotoPopup.OnPhotoOptionListener() {
            @Override
            public void onOptionClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_select_form_album:
                        openGalleryPicker();
                        photoPopup.dismiss();
                        break;
                    case R.id.tv_open_camera:
                        // Request code 2 for the camera and 1 for the gallery; galleryCallback
                        // handles both the same way.
                        GalleryFinal.openCamera(2, galleryCallback);
                        photoPopup.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //  照相或者拍照后的回调接口
    GalleryFinal.OnHanlderResultCallback galleryCallback = new GalleryFinal.OnHanlderResultCallback() {
        // Each picked or captured photo is appended to imageList and to the adapter as two
        // separate entries with an empty second value, so it counts as not yet uploaded at submit
        // time.
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                imageList.add(new ImageListWithCdnEntity(resultList.get(i).getPhotoPath(), ""));
                imageAdapter.addItem(new ImageListWithCdnEntity(resultList.get(i).getPhotoPath(), ""));
                Log.i("ElvoTra", "releaseImageList: " + resultList.get(i).getPhotoPath());
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            showTips(getResources().getString(R.string.user_denied));
        }

    };

    /**
     * Lets the gallery pick only the slots left under maxImageCount; with 5 allowed and 4 present,
     * one more.
     */
    private void openGalleryPicker() {
        // 图片选择数量的配置
        cn.finalteam.galleryfinal.FunctionConfig config = new cn.finalteam.galleryfinal.FunctionConfig.Builder().setMutiSelectMaxSize(maxImageCount - imageList.size()).setEnablePreview(true).build();

        // 进入到图片选择设置界面
        GalleryFinal.openGalleryMuti(1, config, galleryCallback);
    }

    //  控制透明度的方法
    private void setWindowAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, used for dimming behind the attribute
        // popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Clearing the field after dismiss makes a second call, such as close then sure, do nothing.
     */
    private void dismissEditPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }

    }


    /**
     * Passes the system result to EasyPermissions, which reports back through onPermissionsGranted
     * or onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * On denial the user is pointed to the app settings with the rationale text.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        EasyPermissions.showAppSettingsDialog(this, getString(R.string.rationale_ask_again),
                R.string.setting, R.string.cancel, null, perms);

    }

    /**
     * Same cap as the five-image tip text shown when the strip is full.
     */
    private static final int DEFAULT_MAX_IMAGES = 5;
    private static final int NO_TYPE = 0;
    /**
     * Row type codes compared against the adapter's getType; rows created with 4 fall outside
     * both.
     */
    private static final int TYPE_HALF_INPUT = 2;
    private static final int TYPE_PURE_SELECT = 3;
}
