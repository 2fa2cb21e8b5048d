/*
 * Lets the user edit the colour tags of a sample pattern, attach one image per colour, and turn
 * them into server specifications that are returned to the caller. Incoming extras hold the tag
 * list, existing rows as JSON, and an optional product id. A flow tag layout shows the tags and a
 * list shows one row per tag. changeUI rebuilds the rows whenever tags change, keeping images for
 * tags that stay. A CDN address must load before images can be added. Confirming posts type,
 * status and colour specifications, expands the reply into every value combination, and returns
 * everything through setResult.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.EditSimpleCardAdapter;
import elvotra.fyh88.com.adapter.NewTagReleaseCommoditiesAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.BatchCreatEntity;
import elvotra.fyh88.com.entity.BatchCreatResultEntity;
import elvotra.fyh88.com.entity.MyTag;
import elvotra.fyh88.com.entity.QiniuTokenEntity;
import elvotra.fyh88.com.entity.ShopListResultEntity;
import elvotra.fyh88.com.utils.CompressUtil;
import elvotra.fyh88.com.utils.PopwindowUtils;
import elvotra.fyh88.com.views.tagview.FlowTagLayout;
import elvotra.fyh88.com.views.tagview.NewReleaseCommoditiesTagLayout;
import elvotra.fyh88.com.views.tagview.OnTagSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑打样花型的，返回规格
 */
public class EditSimpleCardActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.btn_sure_simple_card)
    Button btnSureSimpleCard;
    @BindView(R.id.ftl_simple_card_color)
    NewReleaseCommoditiesTagLayout ftlSimpleCardColor;
    @BindView(R.id.add_new_color)
    ImageView addNewColor;
    @BindView(R.id.sv_simple_card)
    ScrollView svSimpleCard;
    @BindView(R.id.rv_edit_simple_vard)
    RecyclerView rvEditSimpleVard;
    /**
     * Comma-separated colour tags, read from the launching intent and returned under the same key.
     */
    private String ftlReleaseColorValues;
    /**
     * Adapter behind the colour tag layout; its getAllTag string drives the row list and the
     * submitted data.
     */
    private NewTagReleaseCommoditiesAdapter ftlSimpleCardColorAdapter;
    /**
     * Adapter for the per-colour rows; it holds each row's image and builds the colour string for
     * submission.
     */
    private EditSimpleCardAdapter editSimpleCardAdapter;
    /**
     * Rows passed in as JSON; stays an empty list when the extra is missing, so initViews can
     * check its size.
     */
    private List<ShopListResultEntity> allData = new ArrayList<>();
    /**
     * Last comma-separated tag string returned by the label editor.
     */
    private String values = "";
    /**
     * Specification ids from the server, joined with commas and returned to the caller.
     */
    private String specificationIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_simple_card);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        // Extras are read before initViews, which needs ftlReleaseColorValues and allData to fill
        // both adapters.
        Intent intent = getIntent();
        ftlReleaseColorValues = intent.getStringExtra("ftlReleaseColorValues");
        String allDataJson = intent.getStringExtra("allData");
        productId = intent.getStringExtra("productId");
        if (!TextUtils.isEmpty(allDataJson)) {
            allData = new Gson().fromJson(allDataJson, new TypeToken<List<ShopListResultEntity>>() {
            }.getType());
            showLogDebug("ElvoTra", "----allData--" + new Gson().toJson(allData));
            String[] item = ftlReleaseColorValues.split(",");
            for (int i = 0; i < allData.size(); i++) {
                for (int j = 0; j < item.length; j++) {
                    // Trims a row's specificationValues down to the first tag it contains, unless
                    // it is already exactly that length. For example "X,Y,Red" (length 7) contains
                    // the tag "Red" (length 3), so the row becomes "Red"; a row already equal to
                    // "Red" has the same length and is left alone.
                    if (allData.get(i).getSpecificationValues().length() != item[j].length() && allData.get(i).getSpecificationValues().contains(item[j])) {
                        allData.get(i).setSpecificationValues(item[j]);
                        break;
                    }
                }
            }
        }
        showLogDebug("ElvoTra", "----allData1--" + ftlReleaseColorValues);
        // initEvents must run after initViews, because it attaches listeners to adapters that
        // initViews creates.
        initViews();
        initEvents();
        init();
    }

    /**
     * Compresses picked photos before they are shown in a row; its resources are released in
     * onDestroy.
     */
    private CompressUtil compressUtil;

    @Override
    protected void initViews() {
        compressUtil = new CompressUtil(this, "2");
        ftlSimpleCardColorAdapter = new NewTagReleaseCommoditiesAdapter(this);
        ftlSimpleCardColor.setTagCheckedMode(FlowTagLayout.CHECKED_MULTI);
        ftlSimpleCardColor.setAdapter(ftlSimpleCardColorAdapter);
        ArrayList<MyTag> colorTags = new ArrayList<>();
        if (!TextUtils.isEmpty(ftlReleaseColorValues)) {
            String[] colorValues = ftlReleaseColorValues.split(",");
            for (int i = 0; i < colorValues.length; i++) {
                colorTags.add(new MyTag(-100, true, colorValues[i]));
            }
        }
        // Adds the parsed tags to the adapter; an empty or missing tag string leaves the layout
        // empty.
        ftlSimpleCardColorAdapter.onlyAddAll(colorTags);

        rvEditSimpleVard.setHasFixedSize(true);
        rvEditSimpleVard.setLayoutManager(new LinearLayoutManager(this));

        editSimpleCardAdapter = new EditSimpleCardAdapter(this);
        rvEditSimpleVard.setAdapter(editSimpleCardAdapter);
        // Rows are only added when the intent carried data; otherwise the list starts empty until
        // tags change.
        if (allData.size() > 0) {
            editSimpleCardAdapter.addAll(allData);
        }
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnSureSimpleCard.setOnClickListener(this);
        addNewColor.setOnClickListener(this);

        ftlSimpleCardColor.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean selected, View itemView, List<MyTag> tagList, List<Integer> selectedList) {
                // Marks the tag's checked state in the adapter before changeUI, which reads the
                // tag list back from the adapter.
                ftlSimpleCardColorAdapter.changeListChecked(position, selected);
                changeUI();
            }
        });

        ftlSimpleCardColorAdapter.setItemDeleteListener(new NewTagReleaseCommoditiesAdapter.ItemDeleteListener() {
            @Override
            public void itemDeleteListener() {
                changeUI();
            }
        });

        editSimpleCardAdapter.setOnItemClickListener(new EditSimpleCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                int viewId = view.getId();
                // Image actions are blocked until init has stored the CDN address, because the row
                // adapter needs it for image URLs.
                if (TextUtils.isEmpty(cdnUrl)) {
                    showTips(getString(R.string.no_intent));
                    return;
                }

                if (viewId == R.id.iv_add_card_image) {
                    popwindowUtils = new PopwindowUtils();
                    popwindowUtils.showPopup(EditSimpleCardActivity.this, svSimpleCard);
                    initPopClick();
                    // Remembers which row asked for a photo so galleryBack can put the result
                    // there later.
                    mposition = position;
                } else if (viewId == R.id.iv_clear_card_image) {
                    editSimpleCardAdapter.deleteCardImage(position);
                }
            }
        });
    }

    @Override
    protected void init() {
        // Requests the CDN address. On success it is stored with a trailing slash and given to the
        // row adapter; on failure only a non-empty server message is shown.
        new RetrofitRequest<QiniuTokenEntity>(ApiRequest.getApiElvoTra(this).getCdnUrl()).handRequest(new MsgCallBack<QiniuTokenEntity>() {
            @Override
            public void onResult(HttpMessage<QiniuTokenEntity> httpMessage) {
                Log.i("ElvoTra", "onResult: " + httpMessage.code);
                if (httpMessage.isSuccess()) {
                    QiniuTokenEntity qiniuToken = httpMessage.obj;
                    cdnUrl = qiniuToken.getCdnUrl() + "/";
                    editSimpleCardAdapter.setCdn(cdnUrl);
                } else {
                    if (!TextUtils.isEmpty(httpMessage.message)) {
                        showTips(httpMessage.message);
                    }
                }
            }

        });
    }

    /**
     * 当添加或者取消颜色的时候，调用刷新界面
     */
    private void changeUI() {
        // Builds a new row for each tag, with price "0" and stock "1000000".
        String[] item = ftlSimpleCardColorAdapter.getAllTag().split(",");
        List<ShopListResultEntity> data = new ArrayList<>();
        for (int i = 0; i < item.length; i++) {
            String s = item[i];
            data.add(new ShopListResultEntity(s, "", "0", "1000000", "", "", ""));
        }

        // Copies the image URL from an old row to the new row with the same value, so images
        // survive adding or removing other tags. Matching is by exact string and stops at the
        // first match.
        List<ShopListResultEntity> oldData = editSimpleCardAdapter.getDatas();
        for (int i = 0; i < oldData.size(); i++) {
            for (int j = 0; j < data.size(); j++) {
                if (oldData.get(i).getSpecificationValues().equals(data.get(j).getSpecificationValues())) {
                    data.get(j).setMainImageUrl(oldData.get(i).getMainImageUrl());
                    break;
                }
            }
        }
        editSimpleCardAdapter.clear();
        // An empty tag string splits into one empty element, so without this check a blank row
        // would appear when no tags are left.
        if (!TextUtils.isEmpty(ftlSimpleCardColorAdapter.getAllTag())) {
            editSimpleCardAdapter.addAll(data);
        }
    }

    private PopwindowUtils popwindowUtils;
    /**
     * Row index for the next photo; stays -1 until a row's add-image button is tapped.
     */
    private int mposition = -1;//要添加照片的第几个item
    /**
     * CDN address plus "/"; empty until init succeeds, and image actions stay disabled while it is
     * empty.
     */
    private String cdnUrl = "";

    private void initPopClick() {
        // Both choices close the popup. Camera and gallery use request code 1, the only code
        // galleryBack handles.
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                int viewId = view.getId();
                if (viewId == R.id.tv_select_form_album) {//相册
                    selectImage();
                    popwindowUtils.closePopup();

                } else if (viewId == R.id.tv_open_camera) {//照相
                    FunctionConfig functionConfig = new FunctionConfig.Builder()
                            .setEnablePreview(true)
                            .setEnableCrop(true)
                            .setEnableEdit(true)
                            .build();
                    // Camera capture with preview, crop and edit enabled; the result arrives in
                    // galleryBack.
                    GalleryFinal.openCamera(1, functionConfig, galleryBack);
                    popwindowUtils.closePopup();

                }
            }
        });
    }

    private void selectImage() {//选择相片
        // Gallery limited to one photo so that galleryBack can always use the first result.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(1)
                .setEnablePreview(true)
                .setEnableCrop(true)
                .setEnableEdit(true)
                .build();

        GalleryFinal.openGalleryMuti(1, functionConfig, galleryBack);
    }


    /**
     * Handles photo results from both camera and gallery.
     */
    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (requestCode == 1) {
                // The progress dialog stays up until compression reports back, then the compressed
                // path is put on row mposition. A null compressed list leaves the row unchanged.
                showPreDialog("正在上传图片...");
                ArrayList<String> image = new ArrayList<>();
                image.add(resultList.get(0).getPhotoPath());
                //进行压缩
                compressUtil.startCompress(image);
                compressUtil.compressFinishListener((originalUrl, compressUrl) -> {
                    hidePreDialog();
                    if (compressUrl != null) {
                        editSimpleCardAdapter.addCardImage(mposition, compressUrl.get(0));
                    }
                });
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Any picker failure shows the denied-permission text and logs the request code and
            // error.
            showTips(getResources().getString(R.string.user_denied));
            showLogDebug("ElvoTra", requestCode + "---" + errorMsg);
        }
    };

    /**
     * Product id from the intent; sent with the request only when it is not empty.
     */
    private String productId;

    /**
     * 检查所有是否填写
     */
    private void checkAll() {
        // getAllImage returns either the colour data or a message starting with "请选择" that names
        // what is missing; that prefix is how the two cases are told apart.
        String images = editSimpleCardAdapter.getAllImage();
        if (TextUtils.isEmpty(ftlSimpleCardColorAdapter.getAllTag())) {
            showTips("请选择颜色!");
            return;
        }

        if (images.startsWith("请选择")) {
            showTips(images);
            return;
        }

        Map<String, Object> map = new HashMap<>();
        List<BatchCreatEntity> batchCreatEntities = new ArrayList<>();
        // Three specification groups in a fixed order: type, status, then colours. The reply is
        // read by index 0, 1 and 2 in this same order.
        batchCreatEntities.add(new BatchCreatEntity("类型", "打样", ""));
        batchCreatEntities.add(new BatchCreatEntity("状态", "授权", ""));
        batchCreatEntities.add(new BatchCreatEntity("颜色", editSimpleCardAdapter.getAllImage(), ""));

        String specification = new Gson().toJson(batchCreatEntities);
        // The list is sent as a JSON string, not as nested objects.
        map.put("completeSpecificationList", specification);
        showPreDialog("正在创建规格...");
        showLogDebug("ElvoTra", "completeSpecificationList:" + new Gson().toJson(specification));
        if (!TextUtils.isEmpty(productId)) {//商品存在的时候，需要传productId
            map.put("productId", productId);
        }
        //提交规格接口
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).specificationBatchNew(map)).handRequest(new MsgCallBack<BatchCreatResultEntity>() {
            @Override
            public void onResult(HttpMessage<BatchCreatResultEntity> httpMessage) {
                if (httpMessage.isSuccess()) {
                    specificationIds = "";
                    BatchCreatResultEntity batchCreatResultEntity = httpMessage.obj;
                    Log.i("ElvoTra", "规格返回: " + new Gson().toJson(batchCreatResultEntity));
                    // Joins each group's specification id with commas and removes the trailing
                    // comma. For example, ids 11, 12 and 13 give "11,12,13".
                    for (int i = 0; i < batchCreatResultEntity.getCompleteSpecificationList().size(); i++) {
                        specificationIds += batchCreatResultEntity.getCompleteSpecificationList().get(i).getSpecification().getId() + ",";
                    }
                    specificationIds = specificationIds.substring(0, specificationIds.length() - 1);
                    List<ShopListResultEntity> finalData = new ArrayList<>();
                    // Builds every combination of one value from each of the three groups, so the
                    // row count is the product of the group sizes. With one type, one status and
                    // three colours this gives 3 rows. Each row stores its three value ids and its
                    // three names, comma-joined, with price "0" and stock "1000000".
                    for (int i = 0; i < batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().size(); i++) {
                        for (int j = 0; j < batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().size(); j++) {
                            for (int k = 0; k < batchCreatResultEntity.getCompleteSpecificationList().get(2).getSpecificationValueList().size(); k++) {
                                String valueIds = batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getId() + ","
                                        + batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getId() + ","
                                        + batchCreatResultEntity.getCompleteSpecificationList().get(2).getSpecificationValueList().get(k).getId();
                                ShopListResultEntity shopListResultEntity = new ShopListResultEntity(valueIds, "", "", "", "", "");
                                shopListResultEntity.setType(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getName());
                                shopListResultEntity.setStand(batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getName());
                                shopListResultEntity.setColor(batchCreatResultEntity.getCompleteSpecificationList().get(2).getSpecificationValueList().get(k).getName());
                                shopListResultEntity.setSpecificationValues(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getName() + ","
                                        + batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getName() + ","
                                        + batchCreatResultEntity.getCompleteSpecificationList().get(2).getSpecificationValueList().get(k).getName());
                                shopListResultEntity.setPrice("0");
                                shopListResultEntity.setStock("1000000");
                                finalData.add(shopListResultEntity);
                            }
                        }
                    }
                    hidePreDialog();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Returns the tags, the edited rows, the expanded combinations and the ids,
                    // each under its own key, with JSON for the lists.
                    bundle.putString("ftlReleaseColorValues", ftlSimpleCardColorAdapter.getAllTag());
                    bundle.putString("allData", new Gson().toJson(editSimpleCardAdapter.getDatas()));
                    bundle.putString("finalData", new Gson().toJson(finalData));

                    bundle.putString("specificationIds", specificationIds);
                    intent.putExtras(bundle);
                    // The caller must check for result code TAG_RESULT_CODE; going back returns no
                    // result.
                    setResult(StateCodeConfig.TAG_RESULT_CODE, intent);
                    Log.i("ElvoTra", "onResult: " + new Gson().toJson(finalData));
                    finish();

                } else {
                    // The dialog is hidden on both paths, but only a successful reply closes the
                    // screen.
                    hidePreDialog();
                    if (!TextUtils.isEmpty(httpMessage.message)) {
                        showTips(httpMessage.message);
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_appbar_back) {
            // Back closes the screen without setting a result.
            finish();
        } else if (viewId == R.id.btn_sure_simple_card) {
            checkAll();
        } else if (viewId == R.id.add_new_color) {
            // Opens the label editor with the current tags. Its reply comes back in
            // onActivityResult as request ADD_CUSTOM_REQUEST_CODE with result
            // ADD_CUSTOM_RESULT_CODE.
            Intent intent = new Intent(this, AddNewLabelActivity.class);
            intent.putExtra("firstName", "打样花型");
            intent.putExtra("values", ftlSimpleCardColorAdapter.getAllTag());
            startActivityForResult(intent, StateCodeConfig.ADD_CUSTOM_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Replaces all tags with the editor's list, then rebuilds the rows through changeUI. An
        // empty list clears the tags and the rows.
        if (requestCode == StateCodeConfig.ADD_CUSTOM_REQUEST_CODE && resultCode == StateCodeConfig.ADD_CUSTOM_RESULT_CODE) {//新增打样花型
            values = data.getStringExtra("values");
            String[] item = values.split(",");
            ftlSimpleCardColorAdapter.clearAll();
            if (!TextUtils.isEmpty(values)) {
                for (int i = 0; i < item.length; i++) {
                    ftlSimpleCardColorAdapter.addItem(new MyTag(-100, true, item[i]));
                }
                ftlSimpleCardColorAdapter.notifyDataSetChanged();
            }
            changeUI();
            Log.i("ElvoTra", "onActivityResult: " + values + item.length);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Releases the compressor before the activity is destroyed.
        compressUtil.clearCompress();
        super.onDestroy();
    }
}
