/*
 * Drives a product-publishing screen. The seller picks up to five images, types a title limited to
 * 60 GB2312 bytes, chooses a category, edits specification rows and a description, then publishes
 * either to sale or to the warehouse. Category, description, specification values and the
 * multi-spec editor each run in a child activity started with one request code, and
 * onActivityResult tells their replies apart by result code and copies them into fields.
 * Publishing first checks those fields, then compresses each image on an IO thread and uploads all
 * images in one multipart request once every slot is filled. It then creates the product with the
 * returned URLs and saves SKU items against the new product id, with one progress dialog spanning
 * the whole chain.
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.GalleryFinal;

import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.IssueAdapter;
import elvotra.fyh88.com.adapter.StandardAdapter;
import elvotra.fyh88.com.api.ApiCallback;
import elvotra.fyh88.com.api.ApiClient;
import elvotra.fyh88.com.api.ApiRequest;
import elvotra.fyh88.com.api.ApiResponse;
import elvotra.fyh88.com.entity.CreatShopResultEntity;
import elvotra.fyh88.com.entity.MultiImageEntity;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;
import elvotra.fyh88.com.entity.ShopAttributes;
import elvotra.fyh88.com.entity.UploadingImageEntity;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.PermissionRequest;
import elvotra.fyh88.com.utils.SpecificationUtils;
import elvotra.fyh88.com.utils.ImageCompressor;
import elvotra.fyh88.com.utils.PhotoPopup;
import elvotra.fyh88.com.views.CustomLinearLayoutManager;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for every bound clickable view and receives the permission callbacks
 * for the image picker.
 */
public class ReleaseCommoditiesNewActivity extends BaseAppCompatActivity implements View.OnClickListener,
        EasyPermissions.PermissionCallbacks {

    /**
     * Every child activity is launched with this single code, so onActivityResult tells replies
     * apart only by the RESULT_* result codes below.
     */
    private static final int REQUEST_CODE = 0;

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

    private IssueAdapter issueAdapter;
    private StandardAdapter standardAdapter;

    private PopupWindow popupWindow;
    private RelativeLayout editLayout;

    private PhotoPopup photoPicker;
    /**
     * Compressed files in the same order as imagePaths; filled with placeholders before
     * compression starts so each asynchronous result can be set at its own index.
     */
    private ArrayList<File> imageFiles;

    //已选择的本地图片路径
    private ArrayList<String> imagePaths;
    /**
     * Checked before the picker opens and used to size album multi-select, so the held paths stay
     * at or below five.
     */
    private int maxImageCount = 5;

    //商品标题
    private String shopTitle;
    /**
     * '0' for the warehouse button and '1' for publish now; sent as the product status and turned
     * into isOnSale for the SKU request.
     */
    private String publishStatus;

    private String firstId = "";
    /**
     * An empty firstName means no category has been chosen yet; both the spec editor entry and
     * publishShop check it.
     */
    private String firstName = "";
    private String secondName;
    private String thirdName;

    //描述
    private String description = "";
    //产品规格必需的数据
    private String releaseTypeValues = "";
    private String releaseStatusValues = "";
    private String releaseColorValues = "";
    /**
     * The same starting value is restored by resetStandards; it is sent to the spec-status editor
     * and replaced by whatever that editor returns.
     */
    private String editValues = "-1,-1,-1,-1,-1";
    private String allData = "";
    /**
     * Held as text because it travels through intent extras; Boolean.parseBoolean gives true only
     * for 'true' in any case, so null or anything else counts as unconfirmed.
     */
    private String isSure = "false";
    //规格编辑和类目选择返回的数据
    private String finalData;
    /**
     * Only replaced when the spec editor returns a confirmed reply; both values go into the create
     * and SKU requests.
     */
    private String specificationIds;
    private String categoryId;

    private ArrayList<ShopAttributes> shopAttributes;

    /**
     * Result codes the child activities must pass to setResult; each only needs to differ from the
     * others.
     */
    private static final int RESULT_STANDARD = 1004;
    private static final int RESULT_DESCRIPTION = 1006;
    private static final int RESULT_CLASSIFY = 4;
    private static final int RESULT_SHOP_STATUS = 1005;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_commodities_new);
        // Binding must come before initViews, which uses the bound views, and initViews before
        // initEvents, which attaches listeners to the adapters it creates.
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("发布商品");

        // Holds local image paths in the same order as the image adapter's items; adds and
        // removals touch both, so one position means the same picture in each.
        imagePaths = new ArrayList<>();

        rvSelectIamge.setHasFixedSize(true);
        rvSelectIamge.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        issueAdapter = new IssueAdapter(this);
        issueAdapter.addAll(imagePaths);
        rvSelectIamge.setAdapter(issueAdapter);

        rvStandard.setHasFixedSize(true);
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        // Scrolling is switched off on the specification list's layout manager.
        customLinearLayoutManager.setScrollEnabled(false);
        rvStandard.setLayoutManager(customLinearLayoutManager);
        standardAdapter = new StandardAdapter(this);
        rvStandard.setAdapter(standardAdapter);

    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        rlSelectClassify.setOnClickListener(this);
        rlShopStatus.setOnClickListener(this);
        rlAddNew.setOnClickListener(this);
        rlDescription.setOnClickListener(this);
        btnAddToWarehouse.setOnClickListener(this);
        btnPublishImmediately.setOnClickListener(this);
        issueAdapter.setOnItemClickListener(new IssueAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Log.i("ElvoTra", "onItemClick: " + position);
                switch (view.getId()) {
                    // The add tile opens the picker only while fewer than five paths are held; the
                    // clear icon removes that position from both the path list and the adapter.
                    case R.id.iv_upload_photo:
                        //当选择的图片还不到5张时
                        if (imagePaths.size() < maxImageCount) {
                            pickImage();
                        } else {
                            showTips("对不起，最多可选择5张图片");
                        }
                        break;
                    case R.id.iv_clear_image:
                        imagePaths.remove(position);
                        issueAdapter.deleteItem(position);
                        break;
                }
            }
        });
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
                    String text = s.toString();
                    // Length is counted in GB2312 bytes, so a Chinese character counts two and an
                    // ASCII letter one: 20 Chinese characters plus 20 letters make exactly 60,
                    // still within the limit.
                    byte[] bytes = text.getBytes("GB2312");
                    String result = bytes.length + "/60";
                    if (bytes.length > 60) {
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(result);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_red));
                        // The span covers everything except the trailing '/60': for '61/60'
                        // (length 5) it colours indices 0 and 1, the '61', in red.
                        spannableStringBuilder.setSpan(colorSpan, 0, result.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvEtLength.setText(spannableStringBuilder);
                    } else {
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(result);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_black));
                        spannableStringBuilder.setSpan(colorSpan, 0, result.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvEtLength.setText(spannableStringBuilder);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        });
        standardAdapter.setOnItemClickListener(new StandardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The intent carries the row title and the position as a string, which
                // onActivityResult parses back; it is only sent by the branches that launch it.
                Intent intent = new Intent(ReleaseCommoditiesNewActivity.this, ReleaseSelectActivity.class);
                intent.putExtra("title", standardAdapter.getName(position));
                intent.putExtra("position", position + "");
                switch (view.getId()) {
                    case R.id.tv_unit:
                        intent.putExtra("values", standardAdapter.getValues(position));
                        // The unit button always opens the selector with the half-input,
                        // half-select mode string and the row's current value list.
                        intent.putExtra("type", "半输半选");
                        startActivityForResult(intent, REQUEST_CODE);
                        break;
                    case R.id.iv_delete_standard:
                        // Deleting a row is purely local; nothing is launched.
                        standardAdapter.deleteItem(position);
                        break;
                    default:
                        // A click on the row body acts only for type 3; every other type,
                        // including the type 4 rows added by showInputPopup, does nothing here.
                        switch (standardAdapter.getType(position)) {
                            case 3:
                                // The row named '成分' (ingredients) opens its own editor, which
                                // receives the row's single current value instead of the value
                                // list.
                                if (standardAdapter.getName(position).equals("成分")) {
                                    Intent intent1 = new Intent(ReleaseCommoditiesNewActivity.this, ReleaseIngredientActivity.class);
                                    intent1.putExtra("title", standardAdapter.getName(position));
                                    intent1.putExtra("position", position + "");
                                    intent1.putExtra("value", standardAdapter.getValue(position));
                                    startActivityForResult(intent1, REQUEST_CODE);
                                } else {
                                    intent.putExtra("values", standardAdapter.getValues(position));
                                    intent.putExtra("type", "纯选择");
                                    startActivityForResult(intent, REQUEST_CODE);
                                }
                                break;
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                confirmExit();
                break;
            case R.id.rl_select_classify:
                Intent intent = new Intent(this, SelectClassifyActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.rl_add_new:
                showInputPopup("请输入规格名称");
                break;
            case R.id.rl_description:
                Intent intent1 = new Intent(this, MixtureEditionActivity.class);
                intent1.putExtra("msg", description);
                startActivityForResult(intent1, REQUEST_CODE);
                break;
            case R.id.btn_add_to_warehouse:
                // Both buttons share the same checks and upload chain and differ only in the
                // status they set first.
                publishStatus = "0";
                publishShop();
                break;
            case R.id.btn_publish_immediately:
                publishStatus = "1";
                publishShop();
                break;
            case R.id.rl_shop_status:
                // Spec editing is refused until a category is chosen and at least one image
                // exists, because the first image path is sent as mainImageUrl.
                if (TextUtils.isEmpty(firstName)) {
                    showTips("请先选择商品类目");
                } else if (imagePaths.size() < 1) {
                    showTips("请至少选择一张商品主图");
                } else {
                    // The label shows unfinished while the editor is open; only a confirmed reply
                    // switches it to finished.
                    tvShopStatus.setText("未完成");
                    Intent intent2 = new Intent(this, EditShopStatusActivity.class);
                    // All current spec state goes out so the editor can resume from it; the reply
                    // writes the same keys back in onActivityResult.
                    intent2.putExtra("firstName", firstName);
                    intent2.putExtra("secondName", secondName);
                    intent2.putExtra("ftlReleaseTypeValues", releaseTypeValues);
                    intent2.putExtra("ftlReleaseStatusValues", releaseStatusValues);
                    intent2.putExtra("ftlReleaseColorValues", releaseColorValues);
                    intent2.putExtra("edit", editValues);
                    intent2.putExtra("mainImageUrl", imagePaths.get(0));
                    intent2.putExtra("allData", allData);
                    intent2.putExtra("isSure", isSure);
                    startActivityForResult(intent2, REQUEST_CODE);
                }
                break;
        }
    }

    /**
     * Checks in order: an image, a non-blank title, a title of at most 60 GB2312 bytes, a
     * category, and confirmed specs. The first failing check shows a tip and stops; only after all
     * pass are attributes gathered and compression started.
     */
    private void publishShop() {
        if (imagePaths.size() == 0) {
            showTips("请至少选择一张商品主图");
        } else {
            String trimmedTitle = etShopTitle.getText().toString().trim();
            // The stored title keeps its surrounding whitespace; the trimmed copy is used only for
            // the blank check.
            shopTitle = etShopTitle.getText().toString();
            if (TextUtils.isEmpty(trimmedTitle)) {
                showTips("请输入商品标题");
            } else {
                try {
                    byte[] bytes = shopTitle.toString().getBytes("GB2312");
                    if (bytes.length > 60) {
                        showTips("商品标题过长");
                        return;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(firstName)) {
                    showTips("请选择类目");
                } else if (!Boolean.parseBoolean(isSure)) {
                    showTips("请完整编辑产品规格");
                } else {
                    shopAttributes = new ArrayList<>();
                    // Only rows with a non-empty value become attributes, and their third field is
                    // always blank.
                    for (int i = 0; i < standardAdapter.getItemCount(); i++) {
                        if (!TextUtils.isEmpty(standardAdapter.getValue(i))) {
                            shopAttributes.add(new ShopAttributes(standardAdapter.getName(i), standardAdapter.getValue(i), ""));
                        }
                    }
                    imageFiles = new ArrayList<>();
                    // The dialog opens once here; the final success path and every failure branch
                    // later on hide it.
                    showPreDialog("正在发布商品...");
                    for (int i = 0; i < imagePaths.size(); i++) {
                        // A File with an empty path has length 0, which onImageCompressed reads as
                        // not yet compressed; the placeholder also gives set() a valid index i.
                        imageFiles.add(new File(""));
                        uploadImage(imagePaths.get(i), i);
                    }
                }
            }
        }
    }

    /**
     * Each call compresses one image in its own pipeline, so three images run three pipelines that
     * may finish in any order; the index travels as the entity tag so the result lands back in its
     * slot.
     */
    private void uploadImage(String path, int index) {
        rx.Observable.just(new MultiImageEntity(index, new File(path)))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(new Func1<MultiImageEntity, MultiImageEntity>() {
                    @Override
                    public MultiImageEntity call(MultiImageEntity multiImageEntity) {
                        // An IOException leaves this null, and RxJava 1 delivers null to the
                        // subscriber as an ordinary value.
                        MultiImageEntity newMultiImageEntity = null;
                        try {
                            newMultiImageEntity = new MultiImageEntity(multiImageEntity.getTag(), ImageCompressor.with(ReleaseCommoditiesNewActivity.this)
                                    .load(multiImageEntity.getFile())
                                    .get());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return newMultiImageEntity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MultiImageEntity>() {

                    @Override
                    public void call(MultiImageEntity multiImageEntity) {
                        // On failure the dialog closes and this slot keeps its zero-length
                        // placeholder, so the batch upload in onImageCompressed is never reached
                        // for this attempt.
                        if (multiImageEntity == null) {
                            hidePreDialog();
                            showTips("图片处理失败，请重新选择图片");
                            return;
                        }
                        onImageCompressed(multiImageEntity);
                    }
                });

    }

    /**
     * Puts the compressed file in its slot, then scans the slots in order: the first zero-length
     * slot ends the scan, and the upload is sent only when the scan reaches a filled last slot.
     * With three images finishing in the order 2, 0, 1, the first two calls stop early and the
     * third sends the request.
     */
    private void onImageCompressed(MultiImageEntity imageEntity) {
        imageFiles.set(imageEntity.getTag(), imageEntity.getFile());

        // 所有图片都压缩完成后才上传
        for (int i = 0; i < imageFiles.size(); i++) {
            if (imageFiles.get(i).length() == 0) {
                break;
            }
            if (i == imageFiles.size() - 1 && imageFiles.get(i).length() != 0) {
                List<MultipartBody.Part> bodyParts = new ArrayList<>();
                for (int j = 0; j < imageFiles.size(); j++) {
                    Log.i("ElvoTra", "file size: " + imageFiles.get(j).length() / 1000);
                    // Parts are named file0, file1 and so on in slot order, which keeps the order
                    // in which the images were picked.
                    RequestBody requestFile = RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), imageFiles.get(j));
                    MultipartBody.Part bodyPart = MultipartBody.Part.createFormData("file" + j, imageFiles.get(j).getName(), requestFile);
                    bodyParts.add(bodyPart);
                }
                Log.i("ElvoTra", "compressImage success ");
                new ApiRequest<>(ApiClient.getInstance(this).uploadImages(bodyParts))
                        .execute(new ApiCallback() {
                            @Override
                            public void onResult(ApiResponse response) {
                                if (response.isSuccess()) {
                                    Log.i("ElvoTra", "uploadingImage success ");
                                    // The URL list from the upload response feeds createShop.
                                    UploadingImageEntity uploadingImageEntity = (UploadingImageEntity) response.data;
                                    createShop(uploadingImageEntity);
                                } else {
                                    hidePreDialog();
                                    // Any unsuccessful upload response is shown to the user as an
                                    // image-resolution problem.
                                    showTips("对不起，您选择的图片分辨率过高，请选择较小图片");
                                }
                            }
                        });
            }
        }
    }

    /**
     * Joins the returned URLs with commas and no trailing separator: ['a','b','c'] becomes
     * 'a,b,c', and an empty list gives an empty string.
     */
    private void createShop(UploadingImageEntity uploadingImageEntity) {
        String imageUrl = "";
        for (int i = 0; i < uploadingImageEntity.getImageUrls().size(); i++) {
            if (i == uploadingImageEntity.getImageUrls().size() - 1) {
                imageUrl += uploadingImageEntity.getImageUrls().get(i);
            } else {
                imageUrl += uploadingImageEntity.getImageUrls().get(i) + ",";
            }
        }
        Log.i("ElvoTra", "creatShop: " + imageUrl);
        Map<String, String> map = new HashMap<>();
        map.put("name", shopTitle);
        map.put("specificationIds", specificationIds);
        map.put("categoryId", categoryId);
        map.put("imageUrl", imageUrl);
        map.put("detail", description);//商品详情
        map.put("unit", "");
        // Attributes are sent as a JSON array built from the ShopAttributes gathered in
        // publishShop.
        map.put("attributes", new Gson().toJson(shopAttributes));
        map.put("skuCode", "");
        map.put("status", publishStatus);//0:下架 1上架
        new ApiRequest<>(ApiClient.getInstance(this).createProduct(map)).execute(new ApiCallback() {
            @Override
            public void onResult(ApiResponse response) {
                if (response.isSuccess()) {
                    Log.i("ElvoTra", "onResult: 创建产品成功，开始创建多规格产品");
                    CreatShopResultEntity creatShopResultEntity = (CreatShopResultEntity) response.data;
                    // The SKU step needs the id the server assigned, so it can only start from
                    // this callback.
                    createSkuItems(creatShopResultEntity.getProduct().getId());
                } else {
                    Log.i("ElvoTra", "创建产品失败: " + new Gson().toJson(response));
                    hidePreDialog();
                    showTips("发布失败，请重试");
                }
            }
        });
    }

    /**
     * isOnSale is the text 'true' when publishStatus is '1' and 'false' otherwise; itemList is the
     * confirmed finalData from the spec editor, sent unchanged.
     */
    private void createSkuItems(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("productId", id + "");
        map.put("isOnSale", publishStatus.equals("1") + "");
        map.put("itemList", finalData);
        Log.i("ElvoTra", "resultEntities: " + map);
        new ApiRequest<>(ApiClient.getInstance(this).saveSkuItems(map)).execute(new ApiCallback() {
            @Override
            public void onResult(ApiResponse response) {
                if (response.isSuccess()) {
                    showTips("发布成功，您可以在商品管理中管理该商品");
                    hidePreDialog();
                    finish();
                } else {
                    hidePreDialog();
                    // The product already exists at this point, so the screen still closes and the
                    // user is pointed to product management to edit the specs.
                    showTips("商品已创建，但规格保存失败，请在商品管理中编辑该商品");
                    finish();
                }
            }
        });
    }


    /**
     * Shows a centred popup asking for a new specification name; the window is dimmed to half
     * alpha while it is open, and the dismiss listener restores it however the popup closes.
     */
    private void showInputPopup(String title) {
        editLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.edit_layout, null);
        popupWindow = new PopupWindow(editLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the EditText inside the popup can take keyboard input.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation(svReleaseNewActivity, Gravity.CENTER, 0, 0);
        setWindowAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });

        TextView tvTitle = (TextView) editLayout.findViewById(R.id.tv_title);
        final EditText etDetail = (EditText) editLayout.findViewById(R.id.et_detail);
        tvTitle.setText(title);

        editLayout.findViewById(R.id.iv_close_l).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        editLayout.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        editLayout.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names are compared exactly, without trimming; a name already in the list is
                // rejected and the popup stays open.
                String specName = etDetail.getText().toString();
                if (!TextUtils.isEmpty(specName)) {
                    for (int i = 0; i < standardAdapter.getItemCount(); i++) {
                        if (specName.equals(standardAdapter.getName(i))) {
                            showTips("不能添加重复属性");
                            return;
                        }
                    }
                    dismissPopup();
                    // New custom rows get type 4 and an empty value, so they become attributes
                    // only once a value is filled in.
                    standardAdapter.addItem(new ReleaseStandardEntity(specName, 4, ""));
                } else {
                    showTips("请输入内容");
                }
            }
        });
    }

    /**
     * All children were started with REQUEST_CODE, so replies are recognised by result code alone,
     * and any other result code changes nothing. The handled codes expect data to be non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            switch (resultCode) {
                case RESULT_STANDARD:
                    String values = data.getStringExtra("checkedValues");
                    String checkedPosition = data.getStringExtra("checkedPosition");
                    String index = data.getStringExtra("position");
                    // The returned position must be a decimal row index; it selects the row whose
                    // name decides between the ingredient update and the value-list update.
                    String title = standardAdapter.getName(Integer.parseInt(index));
                    if (title.equals("成分")) {
                        Log.i("ElvoTra", "onActivityResult: " + values + index);
                        standardAdapter.changeIngredient(Integer.parseInt(index), values);
                    } else {
                        standardAdapter.addValues(Integer.parseInt(index), values, checkedPosition);
                    }
                    break;
                case RESULT_DESCRIPTION:
                    // An empty description reply keeps the previous text.
                    if (!(TextUtils.isEmpty(data.getStringExtra("msg")))) {
                        description = data.getStringExtra("msg").trim();
                    }
                    break;
                case RESULT_CLASSIFY:
                    firstId = data.getStringExtra("firstId");
                    firstName = data.getStringExtra("firstName");
                    secondName = data.getStringExtra("secondName");
                    thirdName = data.getStringExtra("thirdName");
                    // The third-level id is what the create request sends as categoryId.
                    categoryId = data.getStringExtra("thirdId");
                    tvSelectDetail.setText(firstName + "/" + secondName + "/" + thirdName);
                    tvSelectDetail.setTextColor(getResources().getColor(R.color.text_black));
                    Log.i("ElvoTra", "classifySelect: " + firstId + firstName);
                    // A new category makes all spec state stale, so it is reset and the rows are
                    // reloaded for the new names.
                    resetStandards();
                    break;
                case RESULT_SHOP_STATUS:
                    releaseTypeValues = data.getStringExtra("ftlReleaseTypeValues");
                    releaseStatusValues = data.getStringExtra("ftlReleaseStatusValues");
                    releaseColorValues = data.getStringExtra("ftlReleaseColorValues");
                    editValues = data.getStringExtra("edit");
                    allData = data.getStringExtra("allData");
                    isSure = data.getStringExtra("isSure");
                    // finalData and specificationIds keep the last confirmed values and change
                    // only on a confirmed reply; an unconfirmed reply still sets isSure to false,
                    // which blocks publishing.
                    if (Boolean.parseBoolean(isSure)) {
                        finalData = data.getStringExtra("finalData");
                        specificationIds = data.getStringExtra("specificationIds");
                        tvShopStatus.setText("已完成");
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Restores the spec fields to the values they are declared with, labels specs as unedited, and
     * replaces the rows with those SpecificationUtils returns for the chosen first and second
     * names. finalData and specificationIds are left alone, but isSure false stops publishShop
     * from using them.
     */
    private void resetStandards() {
        tvShopStatus.setText("未编辑");
        releaseTypeValues = "";
        releaseStatusValues = "";
        releaseColorValues = "";
        editValues = "-1,-1,-1,-1,-1";
        allData = "";
        isSure = "false";
        standardAdapter.clear();
        standardAdapter.addAll(SpecificationUtils.getStandards(firstName, secondName));
    }

    /**
     * The annotation's code must equal the RC_CAPTURE_PERM passed to requestPermissions.
     */
    @PermissionRequest(requestCode = Constants.RC_CAPTURE_PERM)
    public void pickImage() {
        // The picker appears only when the camera and both storage permissions are held; otherwise
        // the request goes out with RC_CAPTURE_PERM, the same code as the annotation.
        if (!EasyPermissions.hasPermissions(
                this,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.capture_request),
                    Constants.RC_CAPTURE_PERM,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            );
        } else {
            // A new popup each time; showPhotoPicker dereferences this field to attach its
            // listener, so it must run after this assignment.
            photoPicker = new PhotoPopup();
            photoPicker.show(this, svReleaseNewActivity);
            showPhotoPicker();
        }
    }

    private void showPhotoPicker() {
        photoPicker.setOnItemClickListener(new PhotoPopup.OnPhotoOptionListener() {
            @Override
            public void onOptionClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_select_form_album:
                        openAlbum();
                        photoPicker.dismiss();
                        break;
                    case R.id.tv_open_camera:
                        // The camera uses request code 2 and the album 1, but the shared callback
                        // ignores the code.
                        GalleryFinal.openCamera(2, imageSelectCallback);
                        photoPicker.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Album selection is capped at the room left: with two paths held, at most three more can be
     * picked.
     */
    private void openAlbum() {
        //设置功能参数
        cn.finalteam.galleryfinal.FunctionConfig functionConfig = new cn.finalteam.galleryfinal.FunctionConfig.Builder()
                .setMutiSelectMaxSize(maxImageCount - imagePaths.size())//最多选择数
                .setEnablePreview(true)
                .build();

        GalleryFinal.openGalleryMuti(1,
                functionConfig,
                imageSelectCallback);
    }

    //图片选择后的回调
    GalleryFinal.OnHanlderResultCallback imageSelectCallback = new GalleryFinal.OnHanlderResultCallback() {
        // Each chosen path is appended to both imagePaths and the adapter, keeping their positions
        // aligned.
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                imagePaths.add(resultList.get(i).getPhotoPath());
                issueAdapter.addItem(resultList.get(i).getPhotoPath());
                Log.i("ElvoTra", "releaseImageList: " + resultList.get(i).getPhotoPath());
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            showTips(getResources().getString(R.string.user_denied));
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are also forwarded to EasyPermissions with this activity as the callback target.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial shows the settings dialog listing the denied permissions.
        EasyPermissions.showSettingsDialog(this,
                getString(R.string.rationale_ask_again),
                R.string.setting,
                R.string.cancel,
                null,
                perms);
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 dims it behind the popup and 1 restores
     * it.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.alpha = alpha;
        getWindow().setAttributes(windowParams);
    }

    private void dismissPopup() {
        // Nulling the field makes a second call do nothing.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation as the app bar arrow instead of finishing at
        // once.
        confirmExit();
    }

    /**
     * Only OK finishes; cancel keeps the screen and its unsaved edits.
     */
    private void confirmExit() {
        showCustomMutiDialog("提示", "您正在发布商品中，退出将不会保存编辑内容",
                new ProgressDialog.DialogClick() {
                    @Override
                    public void OkClick() {
                        finish();
                    }

                    @Override
                    public void CancelClick() {

                    }
                });
    }
}
