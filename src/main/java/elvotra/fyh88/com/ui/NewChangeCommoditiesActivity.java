/*
 * Loads an existing item for editing, shows its images, title, category, specification values and
 * attributes, and sends the edited item back to the server. init fetches the item and fills the
 * fields that editItem later submits, while the description screen and the per-specification
 * screen hand edited values back through onActivityResult. Submitting checks the inputs, then
 * either edits at once or first compresses each locally picked image on an IO thread, uploads them
 * in one request and merges the returned URLs with the kept server URLs. After a successful edit
 * the item is put on or taken off the shelf, depending on which button was pressed, and the
 * activity finishes only when that call succeeds.
 */
package elvotra.fyh88.com.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import rx.functions.Func1;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.IssueAdapter;
import elvotra.fyh88.com.adapter.ReleaseStandradAdapter;
import elvotra.fyh88.com.api.ApiCallback;
import elvotra.fyh88.com.api.ApiClient;
import elvotra.fyh88.com.api.ApiRequest;
import elvotra.fyh88.com.api.ApiResponse;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.ChangeCommoditiesEntity;
import elvotra.fyh88.com.entity.MultiImageEntity;
import elvotra.fyh88.com.entity.ShopAttributesChange;
import elvotra.fyh88.com.entity.UploadingImageEntity;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.ImageCompressor;
import elvotra.fyh88.com.utils.PermissionRequest;
import elvotra.fyh88.com.utils.PhotoPopup;
import elvotra.fyh88.com.utils.SwipeDragHelper;
import elvotra.fyh88.com.views.CustomLinearLayoutManager;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for every tappable view bound below and receives the permission
 * results that EasyPermissions forwards to it.
 */
public class NewChangeCommoditiesActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.rv_show_iamge)
    RecyclerView rvShowIamge;
    @BindView(R.id.rl_description)
    RelativeLayout rlDescription;
    @BindView(R.id.rl_shopping_list)
    RelativeLayout rlShoppingList;
    @BindView(R.id.btn_add_to_warehouse)
    Button btnAddToWarehouse;
    @BindView(R.id.btn_publish_immediately)
    Button btnPublishImmediately;
    @BindView(R.id.rl_add_new)
    RelativeLayout rlAddNew;
    @BindView(R.id.rv_standard)
    SwipeMenuRecyclerView rvStandard;
    @BindView(R.id.sv_change_activity)
    ScrollView svChangeActivity;
    @BindView(R.id.et_shop_title)
    EditText etShopTitle;
    @BindView(R.id.tv_select_detail)
    TextView tvSelectDetail;
    @BindView(R.id.tv_standard_second)
    TextView tvStandardSecond;
    @BindView(R.id.tv_release_type)
    TextView tvReleaseType;
    @BindView(R.id.tv_release_color)
    TextView tvReleaseColor;
    @BindView(R.id.tv_release_stand)
    TextView tvReleaseStand;
    @BindView(R.id.rl_standard_third)
    RelativeLayout rlStandardThird;

    /**
     * Shows imageUrls in a horizontal list; each add and delete is applied to both this adapter
     * and imageUrls so their indexes stay aligned.
     */
    private IssueAdapter imageAdapter;
    private ReleaseStandradAdapter standardAdapter;
    private RelativeLayout popupView;
    private PopupWindow popupWindow;
    private PhotoPopup photoDialog;


    /**
     * Set by whichever submit button was pressed and read in editItem's success callback to choose
     * between the on-shelf and off-shelf requests.
     */
    private boolean publishAfterSave;
    /**
     * Comes from the "id" intent extra and identifies the item in the fetch, edit and shelf
     * requests.
     */
    private String itemId;
    /**
     * Holds the untrimmed title text captured at submit; the trimmed copy there is only used for
     * the emptiness check.
     */
    private String shopTitle;
    private String productId;
    private String specificationValueIds;
    /**
     * Rebuilt on every submit from the attribute rows that have a non-empty value, then sent as
     * JSON in the edit form.
     */
    private ArrayList<ShopAttributesChange> shopAttributes;
    /**
     * Holds one slot per imageUrls index; slots for local paths are replaced by compressed files
     * as they arrive, and the rest stay as zero-length placeholders.
     */
    private ArrayList<File> imageFiles;
    /**
     * Holds the server URLs split from the item's comma-separated imageUrl. Server images sit at
     * the front of imageUrls and new picks are appended, so an index below this list's size names
     * the same image in both lists.
     */
    private ArrayList<String> originalImageUrls;

    /**
     * Limits how many images may be picked; lowered to 4 when the spec screen reports a changed
     * image, because editItem prepends that image and the submitted total then stays at most five.
     */
    private int maxImageCount = 5;
    /**
     * Mixes server URLs (first) with local file paths appended by the picker; the "http" prefix is
     * how submitCommodity and onImageCompressed tell the two apart.
     */
    private List<String> imageUrls = new ArrayList<>();
    private String detail = "";
    private String cdnUrl = "";
    private String categoryId = "";
    private String price = "";
    private String stock = "";
    private String minBuyQuantity = "";
    private String limitUserTotalBuyQuantity = "";
    private String typeName = "";
    private String colorName = "";
    private String standName = "";

    /**
     * Stays null until the fetch succeeds; the spec-screen row and both submit buttons do nothing
     * while it is null.
     */
    private ChangeCommoditiesEntity changeEntity = null;
    /**
     * Set from the spec screen's result; when true, editItem puts changedImageUrl in front of the
     * submitted image list.
     */
    private boolean imageChanged = false;
    private String changedImageUrl = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_commodities);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        Intent intent = getIntent();
        // The intent extras are read before init runs, because init's fetch needs itemId.
        itemId = intent.getStringExtra("id");
        productId = intent.getStringExtra("productId");
        specificationValueIds = intent.getStringExtra("specificationValueIds");
        // Order matters: initViews creates imageAdapter, initEvents attaches listeners to it, and
        // init fills both adapters from the server.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        rvShowIamge.setHasFixedSize(true);
        rvShowIamge.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new IssueAdapter(this);
        rvShowIamge.setAdapter(imageAdapter);
        tvAppbarTitle.setText("编辑规格");
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        rlDescription.setOnClickListener(this);
        rlShoppingList.setOnClickListener(this);
        btnAddToWarehouse.setOnClickListener(this);
        btnPublishImmediately.setOnClickListener(this);
        rlAddNew.setOnClickListener(this);
        // Scrolling is turned off on the spec list's layout manager, leaving the page's ScrollView
        // to do the scrolling.
        CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(this);
        mLayoutManager.setScrollEnabled(false);
        rvStandard.setLayoutManager(mLayoutManager);
        standardAdapter = new ReleaseStandradAdapter(this);
        rvStandard.setAdapter(standardAdapter);
        // Attaches the swipe menu to the spec list; menu clicks arrive in the listener below with
        // the row and the menu entry index.
        SwipeDragHelper swipeDragHelper = new SwipeDragHelper(this, standardAdapter, rvStandard, 50, 50, 1);
        swipeDragHelper.attach();
        swipeDragHelper.setOnMenuItemClickListener(new SwipeDragHelper.SwipeListener() {
            @Override
            public void onMenuItemClick(final int position, int menuPosition) {
                // Only menu entry 0 is handled, and the row is deleted only after the user
                // confirms in the dialog.
                if (menuPosition == 0) {
                    showCustomMutiDialog("提示", "确定删除该产品参数吗？", new ProgressDialog.DialogClick() {
                        @Override
                        public void OkClick() {
                            standardAdapter.deleteItem(position);
                        }

                        @Override
                        public void CancelClick() {
                        }
                    });
                }
            }
        });
        imageAdapter.setOnItemClickListener(new IssueAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, View view) {
                Log.i("MallApp", "onItemClick: " + position);
                switch (view.getId()) {
                    case R.id.iv_upload_photo:
                        // The picker opens only while fewer than maxImageCount images are shown;
                        // otherwise a tip reports the limit.
                        if (imageUrls.size() < maxImageCount) {
                            choosePhoto();
                        } else {
                            showTips("对不起，最多可选择5张图片");
                        }
                        break;
                    case R.id.iv_clear_image:
                        // Removes the image from imageUrls, and from originalImageUrls only when
                        // the index lies within the server-image prefix; e.g. with two server
                        // images and one local, clearing position 2 leaves originalImageUrls as it
                        // was.
                        imageUrls.remove(position);
                        if (position < originalImageUrls.size()) {
                            originalImageUrls.remove(position);
                        }
                        imageAdapter.deleteItem(position);
                        break;
                }
            }
        });
    }

    @Override
    protected void init() {
        // Fetches the item once; on failure nothing is shown and changeEntity stays null, which
        // disables submitting.
        new ApiRequest<>(ApiClient.getInstance(this).getEditItem(itemId)).execute(new ApiCallback() {
            @Override
            public void onResult(final ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {

                    changeEntity = (ChangeCommoditiesEntity) apiResponse.data;
                    // Replaces the empty list with the server's image list, so later picks are
                    // appended after the server images.
                    imageUrls = changeEntity.getItem().getImageUrlList();
                    imageAdapter.addAll(imageUrls);

                    // Splits the comma-separated URL string, e.g. "a,b" gives [a, b]; the deletion
                    // handler treats these entries as matching imageUrls index for index.
                    String[] split = changeEntity.getItem().getImageUrl().split(",");
                    originalImageUrls = new ArrayList<>();
                    for (int i = 0; i < split.length; i++) {
                        originalImageUrls.add(split[i]);
                    }
                    etShopTitle.setText(changeEntity.getItem().getTitle());
                    tvSelectDetail.setText(changeEntity.getItem().getCategoryDescription());

                    Log.i("MallApp", "onResult: " + new Gson().toJson(changeEntity.getItem().getSpecificationList()));

                    // Specification values are shown in reverse order. With two values, index 1
                    // fills type and index 0 fills color, the second label takes index 0's
                    // specification name and the third row is hidden; with three, indexes 2, 1 and
                    // 0 fill type, color and stand. Other counts fill nothing.
                    if (changeEntity.getItem().getSpecificationValues().size() > 1) {
                        int specificationCount = changeEntity.getItem().getSpecificationValues().size();
                        switch (specificationCount) {
                            case 2:
                                tvReleaseType.setText(changeEntity.getItem().getSpecificationValues().get(1).getName());
                                typeName = changeEntity.getItem().getSpecificationValues().get(1).getName();
                                tvReleaseColor.setText(changeEntity.getItem().getSpecificationValues().get(0).getName());
                                colorName = changeEntity.getItem().getSpecificationValues().get(0).getName();
                                tvStandardSecond.setText(changeEntity.getItem().getSpecificationValues().get(0).getSpecificationName());
                                rlStandardThird.setVisibility(View.GONE);

                                break;

                            case 3:
                                tvReleaseType.setText(changeEntity.getItem().getSpecificationValues().get(2).getName());
                                typeName = changeEntity.getItem().getSpecificationValues().get(2).getName();
                                tvReleaseColor.setText(changeEntity.getItem().getSpecificationValues().get(1).getName());
                                colorName = changeEntity.getItem().getSpecificationValues().get(1).getName();
                                tvReleaseStand.setText(changeEntity.getItem().getSpecificationValues().get(0).getName());
                                standName = changeEntity.getItem().getSpecificationValues().get(0).getName();


                                break;

                        }

                    }


                    // Names and values are collected as parallel lists, so row i in the adapter
                    // pairs name i with value i.
                    ArrayList<String> attributeNames = new ArrayList<>();
                    ArrayList<String> attributeValues = new ArrayList<>();

                    for (int i = 0; i < changeEntity.getItem().getAttributes().size(); i++) {
                        attributeNames.add(changeEntity.getItem().getAttributes().get(i).getAttributeName());
                        attributeValues.add(changeEntity.getItem().getAttributes().get(i).getAttributeValue());
                    }
                    standardAdapter.addAll(attributeNames);
                    standardAdapter.addEidtList(attributeValues);
                    // Detail is replaced only when the server sent text, so it stays "" otherwise.
                    if (!TextUtils.isEmpty(changeEntity.getItem().getDetail())) {
                        detail = changeEntity.getItem().getDetail();
                    }
                    cdnUrl = changeEntity.getItem().getCdnUrl();
                    // Numeric fields are turned into strings because they are sent later as form
                    // values and passed as string extras.
                    categoryId = changeEntity.getItem().getCategoryId() + "";
                    price = changeEntity.getItem().getPrice();
                    stock = changeEntity.getItem().getStock() + "";
                    limitUserTotalBuyQuantity = changeEntity.getItem().getLimitUserTotalBuyQuantity() + "";
                    minBuyQuantity = changeEntity.getItem().getMinBuyQuantity();

                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.rl_description:
                // Request code 0 routes the editor's answer to the detail branch of
                // onActivityResult; the current text is passed in for editing.
                Intent detailIntent = new Intent(this, MixtureEditionActivity.class);
                detailIntent.putExtra("msg", detail);
                startActivityForResult(detailIntent, 0);
                break;
            case R.id.rl_shopping_list:
                if (changeEntity != null) {
                    // Request code 1 routes this screen's answer to the price/stock branch of
                    // onActivityResult; the current spec names, first image and values are passed
                    // in.
                    Intent shopListInt = new Intent(this, ChangeOneShopActivity.class);

                    shopListInt.putExtra("type", typeName);
                    shopListInt.putExtra("color", colorName);
                    shopListInt.putExtra("stand", standName);
                    // Sends the first image, or "" (the placeholder) once every image was removed.
                    shopListInt.putExtra("imageUrl", imageUrls.isEmpty() ? "" : imageUrls.get(0));
                    shopListInt.putExtra("price", price);
                    shopListInt.putExtra("stock", stock);
                    shopListInt.putExtra("limitUserTotalBuyQuantity", limitUserTotalBuyQuantity);
                    shopListInt.putExtra("minBuyQuantity", minBuyQuantity);

                    shopListInt.putExtra("imageUrlListSize", imageUrls.size() + "");

                    startActivityForResult(shopListInt, 1);
                }

                break;

            case R.id.btn_add_to_warehouse:
                // Both buttons run the same submit; only the flag differs, choosing the shelf
                // request after a successful edit.
                publishAfterSave = false;
                if (changeEntity != null) {
                    submitCommodity();
                }
                break;
            case R.id.btn_publish_immediately:
                publishAfterSave = true;
                if (changeEntity != null) {
                    submitCommodity();
                }
                break;

            case R.id.rl_add_new:
                // Opens the name popup; a confirmed name is added as a new spec row.
                showSpecNamePopup("输入规格名称");
                break;
        }
    }

    private void submitCommodity() {
        // Checks run in order: at least one image, then a non-blank title, then a chosen category;
        // the first failure shows its tip and stops.
        if (imageUrls.size() == 0) {
            showTips("请至少选择一张商品主图");
        } else {
            String title = etShopTitle.getText().toString().trim();
            shopTitle = etShopTitle.getText().toString();
            if (TextUtils.isEmpty(title)) {
                showTips("请输入商品标题");
            } else if (TextUtils.isEmpty(tvSelectDetail.getText())) {
                showTips("请选择商品类目");
            } else {

                // Values come from the adapter's edit list and names from the adapter by the same
                // index, so empty-valued rows are dropped without shifting the pairing.
                List<String> attrData = standardAdapter.getEditList();
                shopAttributes = new ArrayList<>();
                for (int i = 0; i < attrData.size(); i++) {
                    if (!TextUtils.isEmpty(attrData.get(i))) {
                        shopAttributes.add(new ShopAttributesChange(standardAdapter.getName(i), attrData.get(i),""));
                    }
                }

                Log.i("MallApp", "checkAll: " + new Gson().toJson(shopAttributes));
                // 没有新选择的图片，直接提交修改
                if (imageUrls.size()==originalImageUrls.size()){
                    showTips("正在修改商品，请稍等...");
                    // The entity carries no upload response here, so editItem builds the URL list
                    // from originalImageUrls and, if set, the changed spec image.
                    UploadingImageEntity entity = new UploadingImageEntity();
                    editItem(entity);

                }
                else{
                    // The progress dialog is hidden only on failure paths; on success the activity
                    // finishes after the shelf request.
                    showPreDialog("正在修改商品...");
                    imageFiles = new ArrayList<>();
                    for (int i = 0; i < imageUrls.size(); i++) {
                        imageFiles.add(new File(""));
                        if (!imageUrls.get(i).startsWith("http")) {
                            uploadImage(imageUrls.get(i), i); // 压缩图片
                        }
                    }
                }

            }
        }
    }



    private void uploadImage(String imagePath, int index) {
        // Compresses on an IO thread and delivers on the main thread; the image's index travels as
        // the entity's tag so the result lands in the right slot.
        rx.Observable
                .just(new MultiImageEntity(index, new File(imagePath)))
                .subscribeOn(rx.schedulers.Schedulers
                        .io())
                .map(new Func1<MultiImageEntity, MultiImageEntity>() {
                    @Override
                    public MultiImageEntity call(MultiImageEntity multiImageEntity) {

                        MultiImageEntity multiFile = null;
                        try {
                            // On IOException the map returns null, which the subscriber below
                            // turns into a failure tip.
                            multiFile = new MultiImageEntity(multiImageEntity.getTag(), ImageCompressor.with(NewChangeCommoditiesActivity.this).load(multiImageEntity.getFile()).get());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return multiFile;
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers
                        .mainThread())
                .subscribe(new rx.functions.Action1<MultiImageEntity>() {
                    @Override
                    public void call(MultiImageEntity multiImageEntity) {
                        // A failed compression hides the dialog and stops; the slot stays empty,
                        // so no upload starts for this submit.
                        if (multiImageEntity == null) {
                            hidePreDialog();
                            showTips("图片压缩失败，请重试");
                            return;
                        }
                        onImageCompressed(multiImageEntity);
                    }
                });
    }

    /**
     * Stores the compressed file in its slot and, once every local image has arrived, uploads every
     * slot that has content. Placeholders and server images have zero length and are skipped.
     */
    private void onImageCompressed(MultiImageEntity multiFile) {
        // Using the earlier example, after slot 1 arrives slot 2 is still empty and the method
        // returns; after slot 2 arrives the upload starts.
        imageFiles.set(multiFile.getTag(), multiFile.getFile());
        for (int i = 0; i < imageUrls.size(); i++) {
            if (!imageUrls.get(i).startsWith("http") && imageFiles.get(i).length() == 0) {
                return;
            }
        }
        ArrayList<MultipartBody.Part> files = new ArrayList<>();
        // Each non-empty slot becomes a part named by its index, e.g. "file1" and "file2", so the
        // part names keep the image positions.
        for (int i = 0; i < imageFiles.size(); i++) {
            if (imageFiles.get(i).length() != 0) {
                RequestBody file = RequestBody.create(
                        okhttp3.MediaType.parse("multipart/form-data"), imageFiles.get(i));
                MultipartBody.Part part = MultipartBody.Part.createFormData("file" + i, imageFiles.get(i).getName(), file);
                files.add(part);
            }
        }

        // All compressed images go in one request; on success the returned URLs are passed to
        // editItem, otherwise the dialog is hidden and a tip is shown.
        new ApiRequest<>(ApiClient.getInstance(this).uploadImages(files)).execute(new ApiCallback() {
            @Override
            public void onResult(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {
                    Log.i("MallApp", "uploadingImage success ");
                    UploadingImageEntity entity = (UploadingImageEntity) apiResponse.data;
                    editItem(entity);
                } else {
                    hidePreDialog();
                    showTips("对不起，您选择的图片分辨率过高，请选择较小图片");
                }
                Log.i("MallApp", "onResult: " + new Gson().toJson(apiResponse));
            }
        });
    }

    private void editItem(UploadingImageEntity uploadingImageEntity) {
        String imageUrl = "";
        // Builds the URL string with a trailing comma after each entry; e.g. server [a] and
        // uploaded [u1, u2] give "a,u1,u2," before trimming.
        for (int j = 0; j < originalImageUrls.size(); j++) {
            imageUrl = imageUrl + originalImageUrls.get(j) + ",";
        }
        if (uploadingImageEntity.getImageUrls() != null) {
            for (int j = 0; j < uploadingImageEntity.getImageUrls().size(); j++) {
                imageUrl = imageUrl + uploadingImageEntity.getImageUrls().get(j) + ",";
            }
        }
        // Drops the final comma, giving "a,u1,u2".
        String creatShopImageUrl = imageUrl.substring(0, imageUrl.length() - 1);
        if (imageChanged){
            // Puts the image chosen on the spec screen first, e.g. "s,a,u1,u2".
            creatShopImageUrl = changedImageUrl+","+creatShopImageUrl;
        }
        Log.i("MallApp", "creatShop: " + creatShopImageUrl);
        HashMap<String, String> editMap = new HashMap<>();
        editMap.put("currencyCode", "CNY");
        editMap.put("detail", detail);
        editMap.put("imageUrl", creatShopImageUrl);
        editMap.put("price", price);
        editMap.put("skuCode", "");
        editMap.put("stock", stock);
        // An empty minimum quantity is sent as "0".
        if (TextUtils.isEmpty(minBuyQuantity)) {
            minBuyQuantity = "0";
        }
        editMap.put("minBuyQuantity", minBuyQuantity);

        editMap.put("limitUserTotalBuyQuantity", limitUserTotalBuyQuantity);
        editMap.put("title", shopTitle);
        editMap.put("categoryId", categoryId);
        editMap.put("productId", productId);
        editMap.put("specificationValueIds", specificationValueIds);
        editMap.put("unit", "");
        // Attributes are sent as a JSON array of the rows collected at submit.
        editMap.put("attributes", new Gson().toJson(shopAttributes));

        Log.i("MallApp", "editItem: " + editMap);
        Log.i("MallApp", "editItem: " + itemId);
        new ApiRequest<>(ApiClient.getInstance(this).editItem(itemId, editMap)).execute(new ApiCallback() {
            @Override
            public void onResult(ApiResponse apiResponse) {
                Log.i("MallApp", "onResult: " + new Gson().toJson(apiResponse));
                if (apiResponse.isSuccess()) {
                    showTips("修改成功");
                    // The edit and the shelf change are two requests; the shelf call runs only
                    // after the edit succeeds.
                    if (publishAfterSave) {
                        putOnShelf();
                    } else {
                        takeOffShelf();
                    }

                } else {
                    hidePreDialog();
                    showTips("修改失败，请重试");
                }
                Log.i("MallApp", "onResult: " + new Gson().toJson(apiResponse.data));
            }
        });

    }

    private void takeOffShelf() {
        // Finishes the activity only on success; on failure the screen stays open.
        new ApiRequest<>(ApiClient.getInstance(this).offShelfItem(itemId)).execute(new ApiCallback() {
            @Override
            public void onResult(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {
                    Log.i("MallApp", "下架成功: ");
                    finish();
                }
            }
        });
    }

    private void putOnShelf() {
        // Finishes the activity only on success, like takeOffShelf.
        new ApiRequest<>(ApiClient.getInstance(this).onShelfItem(itemId)).execute(new ApiCallback() {
            @Override
            public void onResult(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {
                    Log.i("MallApp", "上架成功: ");
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The detail editor must return result code MIXTURE_RESULT_CODE for its text to be taken; the
        // text is stored trimmed.
        if (requestCode == 0 && resultCode == StateCodeConfig.MIXTURE_RESULT_CODE) {
            detail = data.getStringExtra("msg");
            detail = detail.trim();
            Log.i("MallApp", "onActivityResult: " + detail.trim());
        } else if (requestCode == 1 && resultCode == RESULT_FIRST_USER) {

            // Values returned by the spec screen replace the fetched ones and are used by the next
            // editItem.
            stock = data.getStringExtra("stock");
            price = data.getStringExtra("price");
            limitUserTotalBuyQuantity = data.getStringExtra("limitUserTotalBuyQuantity");
            minBuyQuantity = data.getStringExtra("minBuyQuantity");
            // The flag arrives as a string; parseBoolean gives true only for "true" in any case
            // and false for null or anything else.
            imageChanged = Boolean.parseBoolean(data.getStringExtra("isImageChanged"));
            if (imageChanged){
                // Nothing here sets the limit back to 5 once it has been lowered.
                maxImageCount = 4;
            }
            changedImageUrl = data.getStringExtra("imageUrl");

            Log.i("MallApp", "商品列表返回参数: " + stock + "---" + price + "---" + limitUserTotalBuyQuantity + "---" + minBuyQuantity);
        }
    }

    private void showSpecNamePopup(String message) {
        // A new popup is built on every call; dismissPopup drops the reference afterwards.
        popupView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.edit_layout, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        TextView tvTitle = (TextView) popupView.findViewById(R.id.tv_title);
        final EditText editText = (EditText) popupView.findViewById(R.id.et_detail);
        tvTitle.setText(message);

        popupView.findViewById(R.id.iv_close_l).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopup();
            }
        });

        popupView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopup();
            }
        });

        popupView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String et_message = editText.getText().toString();
                // An empty name shows a tip and keeps the popup open; a non-empty one is added as
                // a row and closes it.
                if (TextUtils.isEmpty(et_message)) {
                    showTips("请输入内容");
                } else {
                    standardAdapter.addNewItem(et_message);
                    dismissPopup();
                }
            }
        });
        // The window is dimmed while the popup is shown, and the dismiss listener restores full
        // opacity.
        popupWindow.showAtLocation(svChangeActivity, Gravity.CENTER, 0, 0);
        // Dims the window while the popup is shown; the dismiss listener restores full opacity for
        // every way of closing.
        setWindowAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });

    }

    /**
     * RC_CAPTURE_PERM is the request code used in requestPermissions below, so the annotation and the request
     * refer to the same request.
     */
    @PermissionRequest(Constants.RC_CAPTURE_PERM)
    public void choosePhoto() {
        // The photo options appear only when camera and both storage permissions are granted;
        // otherwise they are requested under RC_CAPTURE_PERM.
        if (EasyPermissions.hasPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            photoDialog = new PhotoPopup();
            photoDialog.show(this, findViewById(R.id.sv_change_activity));
            showPhotoOptions();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request), Constants.RC_CAPTURE_PERM,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    private void showPhotoOptions() {
        // Album and camera both close the option dialog after starting, and both deliver to
        // galleryCallback.
        photoDialog.setOnItemClickListener(new PhotoPopup.OnPhotoOptionListener() {
            @Override
            public void onItemClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_select_form_album:
                        openGalleryPicker();
                        photoDialog.dismiss();
                        break;
                    case R.id.tv_open_camera:
                        // The camera uses request code 2 and the album 1; galleryCallback ignores
                        // the code, so both are handled alike.
                        GalleryFinal.openCamera(2, galleryCallback);
                        photoDialog.dismiss();
                        break;
                }
            }
        });
    }

    private void openGalleryPicker() {
        // Allows only the remaining room to be selected, e.g. a limit of 5 with 3 images shown
        // allows 2.
        GalleryFinal.openGalleryMuti(1,
                new cn.finalteam.galleryfinal.FunctionConfig.Builder()
                        .setMutiSelectMaxSize(maxImageCount - imageUrls.size())
                        .setEnablePreview(true)
                        .build(), galleryCallback);
    }

    private void setWindowAlpha(float alpha) {
        // Changes the alpha of the activity's whole window through its layout attributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    private void dismissPopup() {
        // Clearing the reference makes a second call do nothing.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Appends each picked path to imageUrls and the adapter together, after the server images,
     * keeping the index alignment the deletion handler relies on.
     */
    GalleryFinal.OnHanlderResultCallback galleryCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> list) {
            for (int i = 0; i < list.size(); i++) {
                imageUrls.add(list.get(i).getPhotoPath());
                imageAdapter.addItem(list.get(i).getPhotoPath());
                Log.i("MallApp", "releaseImageList: " + list.get(i).getPhotoPath());
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Any picker failure shows the same user_denied message.
            showTips(getResources().getString(R.string.user_denied));
        }
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions receives the raw result and calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Passes the denied permissions with the rationale text and the settings and cancel labels
        // to EasyPermissions.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.rationale_ask_again),
                R.string.setting,
                R.string.cancel, null, perms);
    }
}
