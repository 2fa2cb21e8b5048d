/*
 * An Android screen for editing the specifications of a product. The user picks tags in three
 * multi-select groups (type, status and color) and then enters either one retail price and stock
 * or a price, stock and minimum order for each wholesale combination. onCreate reads the caller's
 * defaults and earlier rows from the intent extras, and initViews fills the tag adapters from
 * them. Every tag change runs changeUI, which decides which input sections are visible. Confirm
 * runs checkCard, then checkAll, then upload. upload posts the groups to the server, builds one
 * row per combination of returned values, copies the entered prices into those rows and finishes
 * with TAG_RESULT_CODE. The color list can also be replaced wholesale by the result of
 * AddNewLabelActivity.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import elvotra.fyh88.com.views.CustomLinearLayoutManager;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.tagview.FlowTagLayout;
import elvotra.fyh88.com.views.tagview.NewReleaseCommoditiesTagLayout;
import elvotra.fyh88.com.views.tagview.OnTagSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑、发布activity
 */
public class EditIngredientsActivity extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * ButterKnife.bind in onCreate assigns these bound views, so none of them may be touched
     * before that call.
     */
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;//返回
    @BindView(R.id.ftl_plus_material_type)
    NewReleaseCommoditiesTagLayout ftlPlusMaterialType;//类型
    @BindView(R.id.ftl_plus_material_status)
    NewReleaseCommoditiesTagLayout ftlPlusMaterialStatus;//状态
    @BindView(R.id.ftl_plus_material_color)
    NewReleaseCommoditiesTagLayout ftlPlusMaterialColor;//颜色
    @BindView(R.id.rv_plus_material_other)
    RecyclerView rvPlusMaterialOther;
    @BindView(R.id.tv_fabric)
    TextView tvFabric;
    @BindView(R.id.et_fabric_price)
    EditText etFabricPrice;//零售价
    @BindView(R.id.et_fabric_stock)
    EditText etFabricStock;//零售库存
    @BindView(R.id.btn_sure_plus_material)
    Button btnSurePlusMaterial;
    @BindView(R.id.ll_fabric)
    LinearLayout llFabric;
    @BindView(R.id.sv_edit_plus_material)
    ScrollView svEditPlusMaterial;
    @BindView(R.id.add_new_color)
    ImageView addNewColor;
    /**
     * The three default strings arrive as comma-joined tag names. The type and status strings only
     * decide which fixed tags start checked, while the color string decides which color tags exist
     * at all.
     */
    private String ftlReleaseTypeValues;//类型默认值
    private NewTagReleaseCommoditiesAdapter ftlReleaseTypeAdapter;
    private String ftlReleaseStatusValues;//状态默认值
    private NewTagReleaseCommoditiesAdapter ftlReleaseStatusAdapter;
    private String ftlReleaseColorValues;//颜色默认值
    private NewTagReleaseCommoditiesAdapter ftlReleaseColorAdapter;
    /**
     * Holds the last comma-joined list returned by the label screen.
     */
    private String values = "";
    /**
     * Passed to editShopStatusAdapter with every list of wholesale rows built in changeRV.
     */
    private String mainImageUrl;
    private String firstName;
    /**
     * Added to the request as "productId" only when it is non-empty.
     */
    private String productId;
    /**
     * Rows decoded from the caller's JSON. They reach the adapter through setAllDatas before the
     * tag groups are loaded.
     */
    private List<ShopListResultEntity> allData = new ArrayList<>();//上个页面传过来的选中所有数据
    /**
     * Filled in upload as the comma-joined IDs of the returned specifications, with the trailing
     * comma removed.
     */
    private String specificationIds;//创建规格后返回的规格ID
    /**
     * Two fields, "price,stock". They are split into the retail boxes in initViews and rebuilt and
     * returned in upload.
     */
    private String fabric;
    @BindView(R.id.rl_volume_set)
    RelativeLayout rlVolumeSet;
    @BindView(R.id.btn_volume_set)
    Button btnVolumeSet;
    /**
     * A new window is built on each showChangePop call. closePopup sets this back to null.
     */
    private PopupWindow popupWindow;//副窗体(含有输入框)
    private LinearLayout rlyt;//副窗体布局
    private EditText etChangePrice;//副窗体，价格
    private EditText etChangeStock;//副窗体，库存
    private EditText etChangeMin;//副窗体，起订量
    private EditShopStatusAdapter editShopStatusAdapter;
    /**
     * EditText输入框规则：小数点后最多两位
     */
    InputFilter lengthfilter = new InputFilter() {
        // Returning null accepts the edit exactly as typed. Returning a shorter subsequence of the
        // inserted text cuts the excess decimals.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 删除等特殊字符，直接返回
            if ("".equals(source.toString())) {
                // An empty source means characters are being removed, which never adds decimals,
                // so it passes unchanged.
                return null;
            }
            String dValue = dest.toString();
            // The dot is escaped because split takes a regex, and an unescaped "." would match
            // every character.
            String[] splitArray = dValue.split("\\.");
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                // Extra characters after the dot: those in the box plus the inserted less the
                // replaced ones, minus two.
                // With "12.3", one decimal exists, so diff is 1 + 1 - 2 = 0 and the new character
                // passes. With "12.34", diff is 1, so one character is cut from the input and
                // nothing is added. "12." splits into one part, so the first decimal is always
                // allowed.
                int diff = dotValue.length() + (end - start) - (dend - dstart) - 2;
                // The cut applies only when the insertion point is after the dot. Typing a leading
                // digit into "12.34" to make "912.34" is still accepted.
                if (diff > 0 && dstart > dValue.indexOf(".")) {
                    // Math.max keeps the end index at least at start, so in the worst case an
                    // empty sequence is returned and nothing is inserted.
                    return source.subSequence(start, Math.max(start, end - diff));
                }
            }
            return null;
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must exist before ButterKnife binds to it, and all extras
        // must be read before initViews, which reads them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_plus_material);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        Intent intent = getIntent();
        firstName = intent.getStringExtra("firstName");
        mainImageUrl = intent.getStringExtra("mainImageUrl");//默认图片
        productId = intent.getStringExtra("productId");//编辑商品时用
        ftlReleaseTypeValues = intent.getStringExtra("ftlReleaseTypeValues");//类型的默认值
        ftlReleaseStatusValues = intent.getStringExtra("ftlReleaseStatusValues");//状态的默认值
        ftlReleaseColorValues = intent.getStringExtra("ftlReleaseColorValues");//颜色的默认值
        fabric = intent.getStringExtra("fabric");//零售价，零售库存
        String allDataString = intent.getStringExtra("allData");
        // An absent or empty extra keeps allData as an empty list, so the later size check is
        // safe.
        if (!TextUtils.isEmpty(allDataString)) {
            allData = new Gson().fromJson(allDataString, new TypeToken<List<ShopListResultEntity>>() {
            }.getType());//上个页面传过来的选中所有数据
            showLogDebug("ElvoTra", "----allData" + new Gson().toJson(allData));
        }

        // initViews builds and fills the adapters, initEvents attaches listeners to them, and init
        // applies the first visibility pass. changeUI needs filled adapters, so it must run last.
        initViews();
        initEvents();
        init();

    }

    @Override
    protected void initViews() {
        // Only the retail price box limits decimals. The stock box takes input as typed.
        etFabricPrice.setFilters(new InputFilter[]{lengthfilter});//零售价限制EditText输入框规则
        tvFabric.setText("零售");//零售、批发价格输入

        rvPlusMaterialOther.setHasFixedSize(true);
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        customLinearLayoutManager.setScrollEnabled(false);
        rvPlusMaterialOther.setLayoutManager(customLinearLayoutManager);
        editShopStatusAdapter = new EditShopStatusAdapter(this);
        rvPlusMaterialOther.setAdapter(editShopStatusAdapter);

        ftlReleaseTypeAdapter = new NewTagReleaseCommoditiesAdapter(this);
        // Every tag group allows several tags to be checked at once.
        ftlPlusMaterialType.setTagCheckedMode(FlowTagLayout.CHECKED_MULTI);
        ftlPlusMaterialType.setAdapter(ftlReleaseTypeAdapter);
        ftlReleaseStatusAdapter = new NewTagReleaseCommoditiesAdapter(this);
        ftlPlusMaterialStatus.setTagCheckedMode(FlowTagLayout.CHECKED_MULTI);
        ftlPlusMaterialStatus.setAdapter(ftlReleaseStatusAdapter);
        ftlReleaseColorAdapter = new NewTagReleaseCommoditiesAdapter(this);
        ftlPlusMaterialColor.setTagCheckedMode(FlowTagLayout.CHECKED_MULTI);
        ftlPlusMaterialColor.setAdapter(ftlReleaseColorAdapter);

        List<MyTag> typeRelease = new ArrayList<>(); //类型
        List<MyTag> statusRelease = new ArrayList<>(); //状态
        List<MyTag> colorRelease = new ArrayList<>();//颜色
        // 默认标签
        typeRelease.add(new MyTag(0, false, "零售"));
        // The type and status tags are fixed. Index 0 and 1 are matched by position in the checks
        // below, so the order of these adds must stay as it is.
        typeRelease.add(new MyTag(0, false, "批发"));
        statusRelease.add(new MyTag(0, false, "现货"));
        statusRelease.add(new MyTag(0, false, "订制"));

        if (TextUtils.isEmpty(ftlReleaseColorValues)) {
            // Color tags use id -100 and start checked. They are either the three defaults or one
            // tag per name from the caller.
            colorRelease.add(new MyTag(-100, true, "白色系"));
            colorRelease.add(new MyTag(-100, true, "黑色系"));
            colorRelease.add(new MyTag(-100, true, "红色系"));
        } else {
            // For example, "白色系,蓝色系" gives two checked tags.
            String[] colorStrings = ftlReleaseColorValues.split(",");
            for (int i = 0; i < colorStrings.length; i++) {
                colorRelease.add(new MyTag(-100, true, colorStrings[i]));
            }
        }

        // contains matches substrings, so a caller string of "零售,批发" checks both type tags.
        if (ftlReleaseTypeValues.contains("零售")) {
            typeRelease.get(0).setChecked(true);
        }
        if (ftlReleaseTypeValues.contains("批发")) {
            typeRelease.get(1).setChecked(true);
        }

        if (ftlReleaseStatusValues.contains("现货")) {
            statusRelease.get(0).setChecked(true);
        }
        if (ftlReleaseStatusValues.contains("订制")) {
            statusRelease.get(1).setChecked(true);
        }

        if (!TextUtils.isEmpty(fabric)) {
            // The limit of -1 keeps trailing empty fields. "12.5," splits into ["12.5",""], so
            // split[1] exists even when the stock is blank. Without the limit the array would have
            // length 1.
            String[] split = fabric.split(",", -1);
            etFabricPrice.setText(split[0]);
            etFabricStock.setText(split[1]);
        }


        // Earlier rows are handed to the adapter only when there are any.
        if (allData.size() > 0) {
            editShopStatusAdapter.setAllDatas(allData);
        }


        // Each tag list is loaded after its checked flags are set, so the first layout shows the
        // defaults.
        ftlReleaseStatusAdapter.onlyAddAll(statusRelease);
        ftlReleaseColorAdapter.onlyAddAll(colorRelease);
        ftlReleaseTypeAdapter.onlyAddAll(typeRelease);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnSurePlusMaterial.setOnClickListener(this);
        addNewColor.setOnClickListener(this);
        btnVolumeSet.setOnClickListener(this);

        //监听各个TagLayout的事件
        ftlPlusMaterialType.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean selected, View view, List<MyTag> datas, List<Integer> selectedList) {
                ftlReleaseTypeAdapter.changeListChecked(position, selected);
                changeUI();
            }
        });
        ftlPlusMaterialStatus.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean selected, View view, List<MyTag> datas, List<Integer> selectedList) {
                ftlReleaseStatusAdapter.changeListChecked(position, selected);
                changeUI();
            }
        });

        ftlPlusMaterialColor.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean selected, View view, List<MyTag> datas, List<Integer> selectedList) {
                ftlReleaseColorAdapter.changeListChecked(position, selected);
                Log.i("ElvoTra", "onItemSelect: ");
                changeUI();
            }
        });
        // Removing a color tag can empty the color group or change the combinations, so the layout
        // is recomputed.
        ftlReleaseColorAdapter.setItemDeleteListener(new NewTagReleaseCommoditiesAdapter.ItemDeleteListener() {
            @Override
            public void itemDeleteListener() {
                changeUI();
            }
        });

    }

    @Override
    protected void init() {
        // Applies the first visibility pass for the defaults loaded in initViews.
        changeUI();


    }

    /**
     * 根据type改变UI
     */
    private void changeUI() {
        // If any of the three groups is empty, all input sections are hidden. With one type,
        // retail shows only the retail box, and wholesale hides it and rebuilds the wholesale
        // list. With both types, both sections are shown.
        String[] type = ftlReleaseTypeAdapter.getAllTag().split(",");
        if (TextUtils.isEmpty(ftlReleaseTypeAdapter.getAllTag())) {
            llFabric.setVisibility(View.GONE);
            rvPlusMaterialOther.setVisibility(View.GONE);
            rlVolumeSet.setVisibility(View.GONE);

        } else {
            if (TextUtils.isEmpty(ftlReleaseStatusAdapter.getAllTag())) {
                llFabric.setVisibility(View.GONE);
                rvPlusMaterialOther.setVisibility(View.GONE);
                rlVolumeSet.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(ftlReleaseColorAdapter.getAllTag())) {
                    llFabric.setVisibility(View.GONE);
                    rvPlusMaterialOther.setVisibility(View.GONE);
                    rlVolumeSet.setVisibility(View.GONE);
                } else {
                    if (type.length == 1) {
                        // A single tag name matching neither case leaves the visibility unchanged.
                        switch (type[0]) {
                            case "零售":
                                llFabric.setVisibility(View.VISIBLE);
                                rvPlusMaterialOther.setVisibility(View.GONE);
                                rlVolumeSet.setVisibility(View.GONE);
                                break;
                            case "批发":
                                llFabric.setVisibility(View.GONE);
                                changeRV();

                                break;
                        }
                    } else {
                        // Two type tags are checked, so the retail box and the wholesale list are
                        // shown together.
                        llFabric.setVisibility(View.VISIBLE);
                        changeRV();
                    }
                }
            }
        }

    }

    /**
     * 显示批发规格列表
     */
    private void changeRV() {
        // Builds one row per status and color pair, each prefixed with "批发". For status "现货,订制"
        // and color "白色系" this gives two rows: "批发,现货,白色系" and "批发,订制,白色系".
        rvPlusMaterialOther.setVisibility(View.VISIBLE);
        rlVolumeSet.setVisibility(View.VISIBLE);
        String[] status = ftlReleaseStatusAdapter.getAllTag().split(",");
        String[] colors = ftlReleaseColorAdapter.getAllTag().split(",");
        List<ShopListResultEntity> finalData = new ArrayList<>();
        for (int i = 0; i < status.length; i++) {
            for (int j = 0; j < colors.length; j++) {
                String guiGe = "批发" + "," + status[i] + "," + colors[j];
                finalData.add(new ShopListResultEntity(guiGe, "", "", "", "", "", ""));
            }
        }
        // The generated rows go to the adapter together with the main image URL.
        editShopStatusAdapter.addAll(finalData, mainImageUrl);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.add_new_color:
                // The label screen receives the current comma-joined color list as "values", plus
                // firstName.
                Intent intent = new Intent(EditIngredientsActivity.this, AddNewLabelActivity.class);
                intent.putExtra("firstName", firstName);
                intent.putExtra("values", ftlReleaseColorAdapter.getAllTag());
                // Request code ADD_CUSTOM_REQUEST_CODE is paired with result code
                // ADD_CUSTOM_RESULT_CODE in onActivityResult.
                startActivityForResult(intent, StateCodeConfig.ADD_CUSTOM_REQUEST_CODE);
                break;
            // Mode 2 only requires that each of the three groups has a checked tag before checkAll
            // runs.
            case R.id.btn_sure_plus_material://确定按钮
                if (checkCard(2)) {
                    checkAll();
                }
                break;
            case R.id.btn_change_sure:
                changeDate();
                break;
            case R.id.btn_change_close://关闭按钮
                closePopup();
                break;
            case R.id.btn_volume_set://批量设置按钮
                // Mode 1 also requires the wholesale type before the batch popup opens.
                if (checkCard(1)) {
                    showChangePop();
                }
                break;
        }
    }


    /**
     * 校验输入
     */
    private void checkAll() {
        // hasNegotiablePrice marks that some price is 0 or 0.01. That triggers the negotiated-price
        // confirmation before uploading.
        boolean hasNegotiablePrice = false;
        // Only the sections that are currently visible are validated. A hidden retail box is
        // ignored even if it holds text.
        String fabricPrice = etFabricPrice.getText().toString();
        String fabricStock = etFabricStock.getText().toString();
        if (llFabric.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(fabricPrice)) {
                showTips("请输入" + tvFabric.getText().toString() + "单价");
                return;
            }

            if (TextUtils.isEmpty(fabricStock)) {
                showTips("请输入" + tvFabric.getText().toString() + "库存");
                return;
            }
            // A price with a leading dot is rejected before it reaches parseDouble.
            if (fabricPrice.startsWith(".")) {
                showTips("价格不能以小数点开头");
                return;
            }
            // Both comparisons are exact on doubles. "0.01" and "0.010" parse to the same value as
            // the literal 0.01, so both mark the price as negotiable.
            if (Double.parseDouble(fabricPrice) == 0 || Double.parseDouble(fabricPrice) == 0.01) {
                hasNegotiablePrice = true;
            }

        }

        if (rvPlusMaterialOther.getVisibility() == View.VISIBLE) {
            List<ShopListResultEntity> datas = editShopStatusAdapter.getDatas();
            // Rows are checked in order. The first missing or bad field opens one dialog and
            // stops, and no upload happens.
            for (int i = 0; i < datas.size(); i++) {
                if (TextUtils.isEmpty(datas.get(i).getPrice())) {
                    String title = "请输入" + datas.get(i).getSpecificationValues() + "的价格";
                    showCustomSingleDialog(title, new ProgressDialog.DialogClick() {
                        @Override
                        public void OkClick() {

                        }

                        @Override
                        public void CancelClick() {

                        }
                    });
                    return;
                }

                if (TextUtils.isEmpty(datas.get(i).getStock())) {
                    String title = "请输入" + datas.get(i).getSpecificationValues() + "的库存";
                    showCustomSingleDialog(title, new ProgressDialog.DialogClick() {
                        @Override
                        public void OkClick() {

                        }

                        @Override
                        public void CancelClick() {

                        }
                    });
                    return;
                }

                // Rows whose specification text contains "授权" skip the minimum-order check.
                if (!datas.get(i).getSpecificationValues().contains("授权")) {
                    if (TextUtils.isEmpty(datas.get(i).getMinBuyQuantity())) {
                        String title = "请输入" + datas.get(i).getSpecificationValues() + "的起订";
                        showCustomSingleDialog(title, new ProgressDialog.DialogClick() {
                            @Override
                            public void OkClick() {

                            }

                            @Override
                            public void CancelClick() {

                            }
                        });
                        return;
                    }
                }
                if (datas.get(i).getPrice().startsWith(".")) {
                    String tip = datas.get(i).getSpecificationValues() + "的价格不能以小数点开头";
                    showCustomSingleDialog(tip, new ProgressDialog.DialogClick() {
                        @Override
                        public void OkClick() {

                        }

                        @Override
                        public void CancelClick() {

                        }
                    });
                    return;
                }

                if (Double.parseDouble(datas.get(i).getPrice()) == 0 || Double.parseDouble(datas.get(i).getPrice()) == 0.01) {
                    hasNegotiablePrice = true;
                }
            }
        }

        /**
         * 任一规格价格或零售、批发都有面议
         */
        if (hasNegotiablePrice) {
            showCustomMutiDialog("提示", "您发布0.00元和0.01元规格商品系统将默认显示价格为面议，面议商品不能直接下单！", new ProgressDialog.DialogClick() {
                @Override
                public void OkClick() {
                    upload();
                }

                @Override
                public void CancelClick() {

                }
            });
        } else {
            upload();
        }


    }

    /**
     * 上传数据
     */
    private void upload() {

        showLogDebug("ElvoTra", "checkAll: 全部检查完毕");
        // The request carries completeSpecificationList as JSON of the three groups, in the order
        // color, status, type, plus productId when editing.
        Map<String, String> params = new HashMap<>();
        List<BatchCreatEntity> specifications = new ArrayList<>();

        //规格创建
        specifications.add(new BatchCreatEntity("颜色", ftlReleaseColorAdapter.getAllTag(), ""));
        specifications.add(new BatchCreatEntity("状态", ftlReleaseStatusAdapter.getAllTag(), ""));
        specifications.add(new BatchCreatEntity("类型", ftlReleaseTypeAdapter.getAllTag(), ""));
        showLogDebug("ElvoTra", "type: " + ftlReleaseTypeAdapter.getAllTag() + ftlReleaseStatusAdapter.getAllTag() + ftlReleaseColorAdapter.getAllTag());
        params.put("completeSpecificationList", new Gson().toJson(specifications));
        // The progress dialog opens before the request and is hidden in both the success and the
        // failure branch.
        showPreDialog("正在创建规格...");
        if (!TextUtils.isEmpty(productId)) {
            params.put("productId", productId);
        }

        //请求网络
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(EditIngredientsActivity.this).specificationBatchNew(params))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage msg) {
                        if (msg.isSuccess()) {
                            // Reset for each response. With returned IDs 7, 8 and 9, the loop
                            // builds "7,8,9," and the substring cut gives "7,8,9".
                            specificationIds = "";
                            BatchCreatResultEntity batchCreatResultEntity = (BatchCreatResultEntity) msg.obj;
                            Log.i("ElvoTra", "规格返回: " + new Gson().toJson(batchCreatResultEntity));
                            for (int j = 0; j < batchCreatResultEntity.getCompleteSpecificationList().size(); j++) {
                                specificationIds += batchCreatResultEntity.getCompleteSpecificationList().get(j).getSpecification().getId() + ",";
                            }
                            specificationIds = specificationIds.substring(0, specificationIds.length() - 1);//规格ids，拼接用
                            List<ShopListResultEntity> finalData = new ArrayList<>();

                            // Builds every combination of the returned values. Two specifications
                            // give rows for the pairs (j,k), and otherwise a third loop adds m.
                            // The ID string and specificationValues join the IDs and names in the
                            // same index order. For example, 2×2×1 values give 4 rows.
                            for (int j = 0; j < batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().size(); j++) {
                                for (int k = 0; k < batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().size(); k++) {
                                    if (batchCreatResultEntity.getCompleteSpecificationList().size() == 2) {
                                        ShopListResultEntity shopListResultEntity = new ShopListResultEntity(
                                                batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(j).getId()
                                                        + "," + batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(k).getId(), "", "", "", "",
                                                "");
                                        shopListResultEntity.setType(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(j).getName());
                                        shopListResultEntity.setStand(batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(k).getName());
                                        shopListResultEntity.setSpecificationValues(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(j).getName() + "," + batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(k).getName());
                                        finalData.add(shopListResultEntity);
                                    } else {
                                        for (int m = 0; m < batchCreatResultEntity.getCompleteSpecificationList().get(2).getSpecificationValueList().size(); m++) {
                                            ShopListResultEntity shopListResultEntity = new ShopListResultEntity(
                                                    batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(j).getId()
                                                            + "," + batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(k).getId() + "," + batchCreatResultEntity.getCompleteSpecificationList().get(2).getSpecificationValueList().get(m).getId(), "", "", "", "",
                                                    "");
                                            shopListResultEntity.setType(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(j).getName());
                                            shopListResultEntity.setStand(batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(k).getName());
                                            shopListResultEntity.setColor(batchCreatResultEntity.getCompleteSpecificationList().get(2).getSpecificationValueList().get(m).getName());
                                            shopListResultEntity.setSpecificationValues(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(j).getName()
                                                    + "," + batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(k).getName() + "," + batchCreatResultEntity.getCompleteSpecificationList().get(2).getSpecificationValueList().get(m).getName());
                                            finalData.add(shopListResultEntity);

                                        }
                                    }


                                }
                            }
                            // When retail is visible, every row whose name text contains the label
                            // text ("零售") gets the retail price and stock.
                            if (llFabric.getVisibility() == View.VISIBLE) {
                                for (int i = 0; i < finalData.size(); i++) {
                                    if (finalData.get(i).getSpecificationValues().contains(tvFabric.getText().toString())) {
                                        finalData.get(i).setPrice(etFabricPrice.getText().toString());
                                        finalData.get(i).setStock(etFabricStock.getText().toString());
                                    }

                                }
                            }


                            // Wholesale values are copied from the adapter rows onto the generated
                            // rows whose names match as a set, regardless of order. Sorting both
                            // arrays first makes "批发,现货,白色系" equal "白色系,现货,批发".
                            if (rvPlusMaterialOther.getVisibility() == View.VISIBLE) {
                                if (editShopStatusAdapter.getDatas().size() > 0) {
                                    List<ShopListResultEntity> datas = editShopStatusAdapter.getDatas();
                                    for (int i = 0; i < datas.size(); i++) {
                                        for (int j = 0; j < finalData.size(); j++) {
                                            String[] standCurrent = datas.get(i).getSpecificationValues().split(",");//当前点击的
                                            String[] standAll = finalData.get(j).getSpecificationValues().split(",");//总的，被改的
                                            Arrays.sort(standCurrent);
                                            Arrays.sort(standAll);
                                            if (Arrays.equals(standCurrent, standAll)) {
                                                finalData.get(j).setPrice(datas.get(i).getPrice());
                                                finalData.get(j).setStock(datas.get(i).getStock());
                                                finalData.get(j).setMinBuyQuantity(datas.get(i).getMinBuyQuantity());
                                                // A row's own image replaces the default only when
                                                // the row has one.
                                                if (!TextUtils.isEmpty(datas.get(i).getMainImageUrl())) {
                                                    finalData.get(j).setMainImageUrl(datas.get(i).getMainImageUrl());
                                                }

                                                // The break stops at the first match, so each
                                                // adapter row fills at most one generated row.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            hidePreDialog();
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            // Rebuilt in the same "price,stock" form that initViews splits when
                            // the screen is reopened.
                            fabric = etFabricPrice.getText().toString() + "," + etFabricStock.getText().toString();
                            bundle.putString("ftlReleaseTypeValues", ftlReleaseTypeAdapter.getAllTag());
                            bundle.putString("ftlReleaseStatusValues", ftlReleaseStatusAdapter.getAllTag());
                            bundle.putString("ftlReleaseColorValues", ftlReleaseColorAdapter.getAllTag());
                            // When the wholesale list is hidden an empty string is returned, and
                            // onCreate skips decoding empty strings next time.
                            if (rvPlusMaterialOther.getVisibility() == View.VISIBLE) {
                                bundle.putString("allData", new Gson().toJson(editShopStatusAdapter.getDatas()));
                            } else {
                                bundle.putString("allData", "");
                            }


                            bundle.putString("finalData", new Gson().toJson(finalData));
                            bundle.putString("specificationIds", specificationIds);
                            bundle.putString("fabric", fabric);
                            intent.putExtras(bundle);
                            //告诉第一个界面刷新数据
                            setResult(StateCodeConfig.TAG_RESULT_CODE, intent);

                            Log.i("ElvoTra", "onResult: " + new Gson().toJson(finalData));
                            finish();
                        } else {
                            // On failure the dialog closes, a tip is shown, and the screen stays
                            // open for another try.
                            hidePreDialog();
                            showTips("创建规格失败");
                        }
                    }
                });

    }

    /**
     * 验证按钮是否可点
     */
    private boolean checkCard(int mode) {
        // The groups are checked in the order type, status, color, and the tip for the first empty
        // one is shown. Any mode other than 1 adds no further rule.
        String type = ftlReleaseTypeAdapter.getAllTag();
        if (TextUtils.isEmpty(type)) {
            showTips("请至少选择一种类型");
            return false;
        }
        if (TextUtils.isEmpty(ftlReleaseStatusAdapter.getAllTag())) {
            showTips("请至少选择一种状态");
            return false;
        }
        if (TextUtils.isEmpty(ftlReleaseColorAdapter.getAllTag())) {
            showTips("请至少选择一种颜色");
            return false;
        }

        switch (mode) {
            case 1://点击批量设置按钮时
                if (!type.contains("批发")) {
                    showTips("批量设置仅可设置批发");
                    return false;
                }

                break;
        }

        return true;

    }


    /**
     * 显示批量设置PopupWindow
     */
    private void showChangePop() {
        // The popup layout is inflated anew each time. Its two buttons use this activity as
        // listener, so they are handled in onClick by their IDs.
        rlyt = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.change_all_layout, null);
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation(svEditPlusMaterial, Gravity.CENTER, 0, 0);
        //设置屏幕透明度
        setWindowBackground(0.5f);
        //关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1.0f);
            }
        });
        rlyt.findViewById(R.id.btn_change_sure).setOnClickListener(this);
        rlyt.findViewById(R.id.btn_change_close).setOnClickListener(this);
        etChangePrice = ((EditText) rlyt.findViewById(R.id.et_change_price));
        etChangePrice.setFilters(new InputFilter[]{lengthfilter});//价格限制EditText输入框规则
        etChangeStock = ((EditText) rlyt.findViewById(R.id.et_change_stock));
        etChangeMin = ((EditText) rlyt.findViewById(R.id.et_change_min));
        // The minimum-order box stays hidden unless some row's text contains "大货" or "批发". Rows
        // built by changeRV all start with "批发", so it shows whenever those rows are present.
        etChangeMin.setVisibility(View.GONE);
        List<ShopListResultEntity> allDatas = editShopStatusAdapter.getDatas();
        if (allDatas.size() > 0) {
            for (int i = 0; i < allDatas.size(); i++) {
                if (allDatas.get(i).getSpecificationValues().contains("大货") || allDatas.get(i).getSpecificationValues().contains("批发")) {
                    etChangeMin.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * 修改数据
     */
    private void changeDate() {

        // Only a leading dot is rejected here. Empty fields are passed to the adapter as they are.
        String price = etChangePrice.getText().toString();
        String stock = etChangeStock.getText().toString();
        String min = etChangeMin.getText().toString();
        if (price.startsWith(".")) {
            Toast.makeText(EditIngredientsActivity.this, "价格不能以小数点开头", Toast.LENGTH_SHORT).show();
            return;
        }
        editShopStatusAdapter.changeDate(price, stock, min);
        // Closing dismisses the popup, which also runs the listener that restores the window
        // alpha.
        closePopup();

    }

    /**
     * 设置窗口透明度
     */
    public void setWindowBackground(float mAlpha) {
        // The alpha is applied to the whole activity window, not to the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = mAlpha;
        this.getWindow().setAttributes(lp);
    }

    /**
     * 关闭popupWindow
     */
    public void closePopup() {
        // The null check makes repeated closes harmless, and clearing the field drops the old
        // window.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the label screen's result with the paired codes is handled here. Other results pass
        // straight to super.
        if (requestCode == StateCodeConfig.ADD_CUSTOM_REQUEST_CODE && resultCode == StateCodeConfig.ADD_CUSTOM_RESULT_CODE) {
            values = data.getStringExtra("values");
            // The color tags are cleared even when the returned list is empty, so an empty result
            // removes every color and changeUI then hides all input sections. New tags are added
            // already checked.
            String[] colorStrings = values.split(",");
            ftlReleaseColorAdapter.clearAll();
            if (!TextUtils.isEmpty(values)) {
                for (int i = 0; i < colorStrings.length; i++) {
                    ftlReleaseColorAdapter.addItem(new MyTag(-100, true, colorStrings[i]));
                }
                ftlReleaseColorAdapter.notifyDataSetChanged();
            }
            changeUI();
            Log.i("ElvoTra", "onActivityResult: " + values + colorStrings.length);
        }
        // super runs for every result, whether it was handled above or not.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
