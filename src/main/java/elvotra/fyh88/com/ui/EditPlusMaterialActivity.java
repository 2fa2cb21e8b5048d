/*
 * Collects a product's specification choices (type, status and colour tag groups), takes price and
 * stock input for a sample row and for bulk rows, sends the chosen groups to a batch-specification
 * request, and returns the merged result to the caller. onCreate restores earlier choices from the
 * intent extras and then runs initViews, initEvents and init in that order. Every tag change,
 * colour deletion or colour-editor result ends in changeUI, which decides from the three adapters'
 * current tags which input sections are visible. Confirming runs checkCard, then checkAll, then
 * upload. upload's callback builds every combination from the server's ids, copies the entered
 * values onto it, sets the result and finishes.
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

/**
 * One onClick serves the bound views and also the two buttons of the batch-set popup, which
 * showChangePop registers with this activity.
 */
public class EditPlusMaterialActivity extends BaseAppCompatActivity implements View.OnClickListener {


    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.ftl_plus_material_type)
    NewReleaseCommoditiesTagLayout ftlPlusMaterialType;
    @BindView(R.id.ftl_plus_material_status)
    NewReleaseCommoditiesTagLayout ftlPlusMaterialStatus;
    @BindView(R.id.ftl_plus_material_color)
    NewReleaseCommoditiesTagLayout ftlPlusMaterialColor;
    @BindView(R.id.add_new_color)
    ImageView addNewColor;
    @BindView(R.id.btn_volume_set)
    Button btnVolumeSet;
    @BindView(R.id.tv_fabric)
    TextView tvFabric;
    @BindView(R.id.et_fabric_price)
    EditText etFabricPrice;
    @BindView(R.id.et_fabric_stock)
    EditText etFabricStock;
    @BindView(R.id.ll_fabric)
    LinearLayout llFabric;
    @BindView(R.id.rv_plus_material_other)
    RecyclerView rvPlusMaterialOther;
    @BindView(R.id.btn_sure_plus_material)
    Button btnSurePlusMaterial;
    @BindView(R.id.sv_edit_plus_material)
    ScrollView svEditPlusMaterial;
    @BindView(R.id.rl_volume_set)
    RelativeLayout rlVolumeSet;
    /**
     * Holds the bulk rows, with the price, stock and minimum the user has entered. checkAll,
     * upload and showChangePop all read them through getDatas.
     */
    private EditShopStatusAdapter editShopStatusAdapter;
    /**
     * Non-null only while the batch-set popup is open. closePopup dismisses it and clears it, so a
     * second close does nothing.
     */
    private PopupWindow popupWindow;
    /**
     * These three popup fields exist only after showChangePop has inflated the popup. changeDate
     * reads them, and it can only be reached from a popup button.
     */
    private EditText etChangePrice;
    private EditText etChangeStock;
    private EditText etChangeMin;
    private LinearLayout rlyt;
    private NewTagReleaseCommoditiesAdapter ftlReleaseTypeAdapter;
    private NewTagReleaseCommoditiesAdapter ftlReleaseStatusAdapter;
    private NewTagReleaseCommoditiesAdapter ftlReleaseColorAdapter;
    /**
     * Comma-joined colour list last returned by AddNewLabelActivity.
     */
    private String values = "";
    /**
     * Read from the intent and passed unchanged to AddNewLabelActivity.
     */
    private String firstName;

    /**
     * Given to the adapter with each generated bulk row in changeRV.
     */
    private String mainImageUrl;
    /**
     * Added to the upload request only when it is non-empty.
     */
    private String productId;

    /**
     * The three values strings are comma-joined earlier selections, read only in initViews to
     * restore checked tags. fabric has the form "price,stock". specificationIds is built in the
     * upload callback.
     */
    private String ftlReleaseTypeValues,ftlReleaseStatusValues,ftlReleaseColorValues,fabric,specificationIds;

    /**
     * Starts as an empty list, so a missing or empty "allData" extra leaves nothing to restore.
     */
    private List<ShopListResultEntity> allData = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_plus_material);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        Intent intent = getIntent();
        firstName = intent.getStringExtra("firstName");
        mainImageUrl = intent.getStringExtra("mainImageUrl");
        productId = intent.getStringExtra("productId");
        ftlReleaseTypeValues = intent.getStringExtra("ftlReleaseTypeValues");
        ftlReleaseStatusValues = intent.getStringExtra("ftlReleaseStatusValues");
        ftlReleaseColorValues = intent.getStringExtra("ftlReleaseColorValues");
        fabric = intent.getStringExtra("fabric");

        // Gson needs the TypeToken because the element type of a generic List is erased at
        // runtime, and without it the entries would not be built as ShopListResultEntity.
        String dataJson = intent.getStringExtra("allData");
        if (!TextUtils.isEmpty(dataJson)) {
            allData = new Gson().fromJson(dataJson, new TypeToken<List<ShopListResultEntity>>() {
            }.getType());
            showLogDebug("ElvoTra", "----allData" + new Gson().toJson(allData));

        }
        showLogDebug("ElvoTra", "mainImageUrl:" + mainImageUrl);
        // The order matters: initViews fills the adapters, initEvents attaches listeners to them,
        // and init calls changeUI, which reads what initViews loaded.
        initViews();
        initEvents();
        init();
    }

    /**
     * Shared by the fabric price field and the popup price field. Returning null accepts the edit
     * unchanged, and returning a shorter sequence trims the inserted text.
     */
    InputFilter lengthfilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // 删除等特殊字符，直接返回
            if ("".equals(source.toString())) {
                return null;
            }
            // split takes a regex, so the dot is escaped. A value such as "3." splits to ["3"]
            // because trailing empty strings are dropped, so no limit applies until a digit
            // follows the point.
            String dValue = dest.toString();
            String[] splitArray = dValue.split("\\.");
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                // Allows at most two digits after the point. The check looks at the text before
                // the edit, so diff is the existing decimals plus the inserted less the replaced
                // characters, minus two. For example, with "3.14" typing "5" gives diff 1, and the
                // insertion is cut to nothing. With "3.1" diff is 0, so "3.15" is accepted.
                int diff = dotValue.length() + (end - start) - (dend - dstart) - 2;// 这里的2代表小数点后两位，如果修改想要保留的小数点后位数，只需要修改此处的2即可。
                // The dstart test limits trimming to edits right of the point, so digits can still
                // be added to the integer part. Math.max keeps the kept length from going below
                // zero.
                if (diff > 0 && dstart > dValue.indexOf(".")) {
                    return source.subSequence(start, Math.max(start, end - diff));
                }
            }
            return null;
        }
    };

    @Override
    protected void initViews() {
        // Only the price field gets the two-decimal filter. Stock input is not limited here.
        etFabricPrice.setFilters(new InputFilter[]{lengthfilter});
        rvPlusMaterialOther.setHasFixedSize(true);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setScrollEnabled(false);
        rvPlusMaterialOther.setLayoutManager(linearLayoutManager);
        editShopStatusAdapter = new EditShopStatusAdapter(this);
        rvPlusMaterialOther.setAdapter(editShopStatusAdapter);


        ftlReleaseTypeAdapter = new NewTagReleaseCommoditiesAdapter(this);
        // Multi-check mode lets each group hold several checked tags at once, which is why
        // getAllTag can return a comma-joined list.
        ftlPlusMaterialType.setTagCheckedMode(FlowTagLayout.CHECKED_MULTI);
        ftlPlusMaterialType.setAdapter(ftlReleaseTypeAdapter);

        ftlReleaseStatusAdapter = new NewTagReleaseCommoditiesAdapter(this);
        ftlPlusMaterialStatus.setTagCheckedMode(FlowTagLayout.CHECKED_MULTI);
        ftlPlusMaterialStatus.setAdapter(ftlReleaseStatusAdapter);


        ftlReleaseColorAdapter = new NewTagReleaseCommoditiesAdapter(this);
        ftlPlusMaterialColor.setTagCheckedMode(FlowTagLayout.CHECKED_MULTI);
        ftlPlusMaterialColor.setAdapter(ftlReleaseColorAdapter);

        ArrayList<MyTag> type = new ArrayList<>();
        ArrayList<MyTag> status = new ArrayList<>();
        ArrayList<MyTag> color = new ArrayList<>();

        // The type group always has exactly these two tags, so the index lookups below rely on
        // "样布" at 0 and "大货" at 1.
        type.add(new MyTag(0, false, "样布"));//添加选择标签的数据
        type.add(new MyTag(0, false, "大货"));

        status.add(new MyTag(0, false, "现货"));//添加选择标签的数据

        // With no earlier colour list, three default colours are added. Otherwise each
        // comma-separated earlier colour is added. In both cases every colour tag starts checked.
        if (TextUtils.isEmpty(ftlReleaseColorValues)) {

            color.add(new MyTag(-100, true, "白色系"));//添加选择标签的数据
            color.add(new MyTag(-100, true, "黑色系"));//添加选择标签的数据
            color.add(new MyTag(-100, true, "红色系"));//添加选择标签的数据
        } else {
            String[] colorValues = ftlReleaseColorValues.split(",");
            for (int i = 0; i < colorValues.length; i++) {
                color.add(new MyTag(-100, true, colorValues[i]));//添加选择标签的数据
            }
        }

        // Both strings are dereferenced with no null check, so the caller must always send these
        // extras, even if empty. contains is a substring test, so "样布,大货" checks both type tags.
        if(ftlReleaseTypeValues.contains("样布")){
            type.get(0).setChecked(true);
        }
        if(ftlReleaseTypeValues.contains("大货")){
            type.get(1).setChecked(true);
        }
        if(ftlReleaseStatusValues.contains("现货")){
            status.get(0).setChecked(true);
        }
        // The limit of -1 keeps a trailing empty field, so "12.5," still yields two parts ["12.5",
        // ""]. For example, "12.5,100" puts 12.5 into price and 100 into stock. The value must
        // contain a comma for index 1 to exist.
        if (!TextUtils.isEmpty(fabric)){
            String[] fabricParts = fabric.split(",", -1);
            etFabricPrice.setText(fabricParts[0]);
            etFabricStock.setText(fabricParts[1]);
        }



        // Earlier rows are only handed to the adapter when the list is non-empty.
        if (allData.size() > 0) {
            editShopStatusAdapter.setAllDatas(allData);
        }

        // The tags are added after their checked flags are set, so they appear with the restored
        // selection already in place.
        ftlReleaseStatusAdapter.onlyAddAll(status);
        ftlReleaseColorAdapter.onlyAddAll(color);
        ftlReleaseTypeAdapter.onlyAddAll(type);

    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnSurePlusMaterial.setOnClickListener(this);
        addNewColor.setOnClickListener(this);
        btnVolumeSet.setOnClickListener(this);

        // Each group listener first records the new checked state in its adapter and then calls
        // changeUI, because changeUI reads the selection back from the adapters.
        ftlPlusMaterialType.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean selectParam, View view, List<MyTag> itemsList, List<Integer> indexList) {

                ftlReleaseTypeAdapter.changeListChecked(position, selectParam);
                changeUI();

            }
        });
        ftlPlusMaterialStatus.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean selectParam, View view, List<MyTag> itemsList, List<Integer> indexList) {

                ftlReleaseStatusAdapter.changeListChecked(position, selectParam);
                changeUI();
            }
        });
        ftlPlusMaterialColor.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean selectParam, View view, List<MyTag> itemsList, List<Integer> indexList) {

                ftlReleaseColorAdapter.changeListChecked(position, selectParam);
                Log.i("ElvoTra", "onItemSelect: ");
                changeUI();
            }
        });
        // Deleting a colour tag changes the colour selection just as unchecking does, so it also
        // recomputes the visible sections.
        ftlReleaseColorAdapter.setItemDeleteListener(new NewTagReleaseCommoditiesAdapter.ItemDeleteListener() {
            @Override
            public void itemDeleteListener() {
                changeUI();
            }
        });

    }

    @Override
    protected void init() {
        changeUI();

    }

    /**
     * 改变界面
     */
    private void changeUI() {


        // getAllTag is treated as a comma-joined list of checked tags. This split is used only in
        // the final two branches, after the empty cases have been ruled out.
        String[] split = ftlReleaseTypeAdapter.getAllTag().split(",");


        // If any of the three groups has nothing checked, all three input sections are hidden.
        // checkCard uses the same rule to refuse confirm and batch set.
        if (TextUtils.isEmpty(ftlReleaseTypeAdapter.getAllTag())) {
            llFabric.setVisibility(View.GONE);
            rvPlusMaterialOther.setVisibility(View.GONE);
            rlVolumeSet.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(ftlReleaseStatusAdapter.getAllTag())) {
            llFabric.setVisibility(View.GONE);
            rvPlusMaterialOther.setVisibility(View.GONE);
            rlVolumeSet.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(ftlReleaseColorAdapter.getAllTag())) {
            llFabric.setVisibility(View.GONE);
            rvPlusMaterialOther.setVisibility(View.GONE);
            rlVolumeSet.setVisibility(View.GONE);
        } else if (split.length == 1) {

            // A single type picks the sections: "样布" shows only the fabric block, and "大货" shows
            // only the bulk list and batch button. Any other single value matches no case and
            // leaves visibility as it was. With both types checked, the else branch shows both.
            switch (split[0]) {
                case "样布":
                    llFabric.setVisibility(View.VISIBLE);
                    rvPlusMaterialOther.setVisibility(View.GONE);
                    rlVolumeSet.setVisibility(View.GONE);
                    break;
                case "大货":
                    llFabric.setVisibility(View.GONE);
                    changeRV();
                    break;
            }
        } else {
            llFabric.setVisibility(View.VISIBLE);
            changeRV();
        }
    }

    /**
     * 获取列表并赋值
     */
    private void changeRV() {
        // Rebuilds the bulk rows from the checked colours each time the selection changes. It is
        // reached only when "大货" is among the types.
        rvPlusMaterialOther.setVisibility(View.VISIBLE);
        rlVolumeSet.setVisibility(View.VISIBLE);
        String[] split = ftlReleaseColorAdapter.getAllTag().split(",");
        List<ShopListResultEntity> shopListResultLists = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            // Every row gets the fixed prefix "大货,现货,", whatever status is checked. For example,
            // colours "白色系,黑色系" give two rows, "大货,现货,白色系" and "大货,现货,黑色系". upload later matches
            // these labels to server names regardless of order.
            String rowValues = "大货,现货," + split[i];
            ShopListResultEntity shopListResultEntity = new ShopListResultEntity(rowValues, "", "", "", "", "", "");
            shopListResultLists.add(shopListResultEntity);
        }
        // The new rows are passed with mainImageUrl so each row starts with the main image.
        editShopStatusAdapter.addAll(shopListResultLists, mainImageUrl);
    }


    @Override
    public void onClick(View v) {
        // btn_change_sure and btn_change_close reach this switch only while the popup is showing,
        // since showChangePop wires them here.
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_sure_plus_material:
                // Mode 2 checks only that each group has a selection. The detailed field checks
                // follow in checkAll.
                if (checkCard(2)){
                    checkAll();
                }
                break;
            case R.id.add_new_color:
                // The editor receives the current colour list. Its reply arrives in
                // onActivityResult under ADD_CUSTOM_REQUEST_CODE.
                Intent intent = new Intent(this, AddNewLabelActivity.class);
                intent.putExtra("firstName", firstName);
                intent.putExtra("values", ftlReleaseColorAdapter.getAllTag());
                startActivityForResult(intent, StateCodeConfig.ADD_CUSTOM_REQUEST_CODE);
                break;
            case R.id.btn_change_sure:
                changeDate();
                break;
            case R.id.btn_change_close:
                closePopup();
                break;
            case R.id.btn_volume_set:
                // Mode 1 also requires "大货" among the types, because the popup writes its values
                // into the bulk rows.
                if (checkCard(1)){
                    showChangePop();
                }
                break;
        }
    }

    /**
     * 检查类型是否满足条件
     */
    private void checkAll() {

        // Only sections currently visible are validated, so a hidden fabric block or bulk list
        // never blocks confirmation.
        String sPrice = etFabricPrice.getText().toString();
        String sStock = etFabricStock.getText().toString();
        boolean hasNegotiablePrice = false;

        // For the fabric block, price and stock are required and the price may not start with a
        // dot.
        if (llFabric.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(sPrice)) {
                showTips("请输入" + tvFabric.getText().toString() + "单价");
                return;
            } else if (TextUtils.isEmpty(sStock)) {
                showTips("请输入" + tvFabric.getText().toString() + "库存");
                return;
            } else {
                if (sPrice.startsWith(".")) {
                    showTips("价格不能以小数点开头");
                    return;
                }
                // A price that parses to exactly 0 or 0.01 flags the confirmation dialog. For
                // example, "0.00", "0" and "0.010" all count.
                if (Double.parseDouble(sPrice) == 0.00 || Double.parseDouble(sPrice) == 0.01) {
                    hasNegotiablePrice = true;
                }
            }
        }

        if (rvPlusMaterialOther.getVisibility() == View.VISIBLE) {


            // Rows are checked in order, and the first failing row shows an informational dialog
            // and stops the method. The checks are price, then stock, then minimum (skipped when
            // the label contains "授权"), then a leading dot. The dialog callbacks are empty, so the
            // user stays on the screen.
            List<ShopListResultEntity> datas = editShopStatusAdapter.getDatas();
            for (int i = 0; i < datas.size(); i++) {
                if (TextUtils.isEmpty(datas.get(i).getPrice())) {
                    showCustomSingleDialog("请输入" + datas.get(i).getSpecificationValues() + "的价格", new ProgressDialog.DialogClick() {
                        @Override
                        public void OkClick() {

                        }

                        @Override
                        public void CancelClick() {

                        }
                    });
                    return;
                } else if (TextUtils.isEmpty(datas.get(i).getStock())) {
                    showCustomSingleDialog("请输入" + datas.get(i).getSpecificationValues() + "的库存", new ProgressDialog.DialogClick() {
                        @Override
                        public void OkClick() {

                        }

                        @Override
                        public void CancelClick() {

                        }
                    });
                    return;
                } else if (!datas.get(i).getSpecificationValues().contains("授权") && TextUtils.isEmpty(datas.get(i).getMinBuyQuantity())) {
                    showCustomSingleDialog("请输入" + datas.get(i).getSpecificationValues() + "的起订", new ProgressDialog.DialogClick() {
                        @Override
                        public void OkClick() {

                        }

                        @Override
                        public void CancelClick() {

                        }
                    });
                    return;
                } else if (datas.get(i).getPrice().startsWith(".")) {
                    showCustomSingleDialog(datas.get(i).getSpecificationValues() + "的价格不能以小数点开头", new ProgressDialog.DialogClick() {
                        @Override
                        public void OkClick() {

                        }

                        @Override
                        public void CancelClick() {

                        }
                    });
                    return;
                }


                // The same 0 or 0.01 rule as the fabric price. One such row anywhere is enough to
                // set the flag.
                if (Double.parseDouble(datas.get(i).getPrice()) == 0.00 || Double.parseDouble(datas.get(i).getPrice()) == 0.01) {
                    hasNegotiablePrice = true;
                }
            }
        }

        // When a price is flagged, upload runs only if the user presses OK. Cancel returns to
        // editing with nothing sent.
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

    private void upload() {
        showLogDebug("ElvoTra", "checkAll: " + "全部检查完毕");
        // The request carries completeSpecificationList, a JSON array of three groups, each with a
        // group name and that group's comma-joined checked tags. The optional productId is sent as
        // well.
        HashMap<String, String> map = new HashMap<>();
        List<BatchCreatEntity> batchCreatEntities = new ArrayList<>();
        // The groups are sent in the order colour, status, type. The callback reads the response
        // groups only by position.
        batchCreatEntities.add(new BatchCreatEntity("颜色", ftlReleaseColorAdapter.getAllTag(), ""));
        batchCreatEntities.add(new BatchCreatEntity("状态", ftlReleaseStatusAdapter.getAllTag(), ""));
        batchCreatEntities.add(new BatchCreatEntity("类型", ftlReleaseTypeAdapter.getAllTag(), ""));

        showLogDebug("ElvoTra", "type: " + ftlReleaseTypeAdapter.getAllTag() + ftlReleaseStatusAdapter.getAllTag() + ftlReleaseColorAdapter.getAllTag());

        //添加规格
        map.put("completeSpecificationList", new Gson().toJson(batchCreatEntities));

        // The progress dialog is hidden in both the success and the failure branch of the
        // callback.
        showPreDialog("正在创建规格...");


        if (!TextUtils.isEmpty(productId)) {
            map.put("productId", productId);

        }

        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).specificationBatchNew(map)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage hm) {
                if (hm.isSuccess()) {
                    // Each group's specification id is appended with a trailing comma, and the
                    // last comma is cut off afterwards. For example, ids 7, 8 and 9 give "7,8,9".
                    specificationIds = "";
                    BatchCreatResultEntity batchCreatResultEntity = (BatchCreatResultEntity) hm.obj;
                    Log.i("ElvoTra", "规格返回: " + new Gson().toJson(batchCreatResultEntity));

                    for (int i = 0; i < batchCreatResultEntity.getCompleteSpecificationList().size(); i++) {
                        specificationIds += batchCreatResultEntity.getCompleteSpecificationList().get(i).getSpecification().getId() + ",";

                    }
                    specificationIds = specificationIds.substring(0, specificationIds.length() - 1);


                    List<ShopListResultEntity> shopListResultEntities = new ArrayList<>();


                    // Builds the cross product of the response groups. Group 0 is crossed with
                    // group 1, and group 2 is nested in only when the response has more than two
                    // groups. For example, 2 × 1 × 3 values give 6 rows. Each row holds the value
                    // ids joined by commas, plus names set as type, stand and color.
                    for (int i = 0; i < batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().size(); i++) {

                        for (int b = 0; b < batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().size(); b++) {
                            // This size test sits inside both loops, so the response must have at
                            // least two groups for get(1) to succeed.
                            if (batchCreatResultEntity.getCompleteSpecificationList().size() == 2) {

                                ShopListResultEntity shopListResultEntity = new ShopListResultEntity(
                                        batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getId() + "," +
                                                batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(b).getId()
                                        , "", "", "", "", "");
                                shopListResultEntity.setType(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getName());
                                shopListResultEntity.setStand(batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(b).getName());
                                shopListResultEntity.setSpecificationValues(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getName() + "," +
                                        batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(b).getName());
                                shopListResultEntities.add(shopListResultEntity);
                            } else {
                                for (int c = 0; c < batchCreatResultEntity.getCompleteSpecificationList().get(2).getSpecificationValueList().size(); c++) {
                                    ShopListResultEntity shopListResultEntity = new ShopListResultEntity(
                                            batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getId() + "," +
                                                    batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(b).getId() + "," +
                                                    batchCreatResultEntity.getCompleteSpecificationList().get(2).getSpecificationValueList().get(c).getId()
                                            , "", "", "", "", "");
                                    shopListResultEntity.setType(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getName());
                                    shopListResultEntity.setStand(batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(b).getName());
                                    shopListResultEntity.setColor(batchCreatResultEntity.getCompleteSpecificationList().get(2).getSpecificationValueList().get(c).getName());
                                    shopListResultEntity.setSpecificationValues(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getName() + "," +
                                            batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(b).getName() + "," +
                                            batchCreatResultEntity.getCompleteSpecificationList().get(2).getSpecificationValueList().get(c).getName());
                                    shopListResultEntities.add(shopListResultEntity);
                                }
                            }
                        }
                    }
                    // The fabric price and stock are copied onto every combination whose name list
                    // contains the fabric label text shown in tvFabric.
                    if (llFabric.getVisibility() == View.VISIBLE){
                        for (int b = 0; b < shopListResultEntities.size(); b++) {
                            if (shopListResultEntities.get(b).getSpecificationValues().contains(tvFabric.getText().toString())){
                                shopListResultEntities.get(b).setPrice(etFabricPrice.getText().toString());
                                shopListResultEntities.get(b).setStock(etFabricStock.getText().toString());
                            }
                        }
                    }
                    // Each local row is matched to a server combination by sorting both
                    // comma-split name lists, so "大货,现货,白色系" matches "白色系,现货,大货".
                    if (rvPlusMaterialOther.getVisibility() == View.VISIBLE) {
                        if (editShopStatusAdapter.getDatas().size() > 0) {
                            List<ShopListResultEntity> datas = editShopStatusAdapter.getDatas();
                            for (int i = 0; i < datas.size(); i++) {
                                for (int b = 0; b < shopListResultEntities.size(); b++) {
                                    String[] localValues = datas.get(i).getSpecificationValues().split(",");
                                    String[] serverValues = shopListResultEntities.get(b).getSpecificationValues().split(",");
                                    Arrays.sort(localValues);
                                    Arrays.sort(serverValues);
                                    // On a match, price, stock and minimum are copied. The image
                                    // is copied only when the local row has one, so the server row
                                    // keeps its own otherwise. break stops at the first matching
                                    // server row.
                                    if (Arrays.equals(localValues, serverValues)) {
                                        shopListResultEntities.get(b).setPrice(datas.get(i).getPrice());
                                        shopListResultEntities.get(b).setStock(datas.get(i).getStock());
                                        shopListResultEntities.get(b).setMinBuyQuantity(datas.get(i).getMinBuyQuantity());
                                        if (!TextUtils.isEmpty(datas.get(i).getMainImageUrl())) {
                                            shopListResultEntities.get(b).setMainImageUrl(datas.get(i).getMainImageUrl());
                                        }
                                        break;
                                    }

                                }
                            }
                        }
                    }
                    hidePreDialog();
                    Intent intent = new Intent();
                    Bundle extras = new Bundle();

                    // Stored as "price,stock", the same format initViews splits when the screen is
                    // opened again.
                    fabric = etFabricPrice.getText().toString()+","+etFabricStock.getText().toString();
                    extras.putString("ftlReleaseTypeValues", ftlReleaseTypeAdapter.getAllTag());
                    extras.putString("ftlReleaseStatusValues", ftlReleaseStatusAdapter.getAllTag());
                    extras.putString("ftlReleaseColorValues", ftlReleaseColorAdapter.getAllTag());

                    // Local rows are returned only when the bulk list is visible. Otherwise an
                    // empty string is sent, so the next launch restores no rows.
                    if (rvPlusMaterialOther.getVisibility() == View.VISIBLE) {
                        extras.putString("allData", new Gson().toJson(editShopStatusAdapter.getDatas()));
                    } else {
                        extras.putString("allData", "");
                    }
                    // finalData is the full combination list with the merged values.
                    // specificationIds lists the group ids in response order.
                    extras.putString("finalData",  new Gson().toJson(shopListResultEntities));
                    extras.putString("specificationIds", specificationIds);
                    extras.putString("fabric", fabric);


                    intent.putExtras(extras);

                    // The caller reads resultCode TAG_RESULT_CODE together with the extras above.
                    // Those extras use the same keys onCreate reads.
                    setResult(StateCodeConfig.TAG_RESULT_CODE, intent);

                    Log.i("ElvoTra", "onResult: " + new Gson().toJson (shopListResultEntities));



                    finish();


                } else {
                    // On failure the activity stays open with everything entered, so confirm can
                    // be pressed again.
                    hidePreDialog();
                    showTips("创建规格失败");
                }
            }
        });
    }

    /**
     * 判断是否可以进行下一步的判断
     */
    private boolean checkCard(int mode) {

        // Groups are checked in the order type, status, colour, and only the first empty one is
        // reported.
        String type = ftlReleaseTypeAdapter.getAllTag();

        if (TextUtils.isEmpty(type)) {
            showTips("请至少选择一种类型");
            return false;
        } else if (TextUtils.isEmpty(ftlReleaseStatusAdapter.getAllTag())) {
            showTips("请至少选择一种状态");
            return false;
        } else if (TextUtils.isEmpty(ftlReleaseColorAdapter.getAllTag())) {
            showTips("请至少选择一种颜色");
            return false;
        } else {
            // Mode 1 (batch set) adds the "大货" requirement. Mode 2 (confirm) checks only that no
            // group is empty.
            if (mode == 1) {
                if (!type.contains("大货")) {
                    showTips("批量设置仅可设置大货");
                    return false;
                }
            }
        }
        return true;
    }


    private void showChangePop() {
        // A new popup view is inflated on each call, and the field references are re-read from it,
        // so values from an earlier popup are not kept.
        rlyt = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.change_all_layout, null);

        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable so that touches outside the
        // popup can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);    //显示的动画
        popupWindow.showAtLocation(svEditPlusMaterial, Gravity.CENTER, 0, 0);
        // Dims the window to half opacity. The dismiss listener restores full opacity, however the
        // popup is closed.
        setWindowBackground(0.5f);


        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1f);          //透明度变为1
            }
        });
        rlyt.findViewById(R.id.btn_change_sure).setOnClickListener(this);
        rlyt.findViewById(R.id.btn_change_close).setOnClickListener(this);

        etChangePrice = rlyt.findViewById(R.id.et_change_price);

        etChangePrice.setFilters(new InputFilter[]{lengthfilter});
        etChangeStock = rlyt.findViewById(R.id.et_change_stock);
        etChangeMin = rlyt.findViewById(R.id.et_change_min);
        // The minimum field is hidden by default and shown when any row label contains "大货" or
        // "批发". Rows built by changeRV always contain "大货", so the field shows for generated rows.
        etChangeMin.setVisibility(View.GONE);
        List<ShopListResultEntity> datas = editShopStatusAdapter.getDatas();
        if (datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getSpecificationValues().contains("大货") || datas.get(i).getSpecificationValues().contains("批发")) {
                    etChangeMin.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 更改全部数据
     */
    private void changeDate() {
        // A leading dot in the price is rejected with a toast and the popup stays open. Otherwise
        // the three strings, which may be empty, go to the adapter's changeDate for all rows.
        String price = etChangePrice.getText().toString();
        String stock = etChangeStock.getText().toString();
        String min = etChangeMin.getText().toString();
        if (price.startsWith(".")) {
            Toast.makeText(EditPlusMaterialActivity.this, "价格不能以小数点开头", Toast.LENGTH_SHORT).show();
        } else {
            editShopStatusAdapter.changeDate(price, stock, min);
            closePopup();
        }
    }

    /**
     * 设置浮层透明度
     */

    public void setWindowBackground(float alpha) {
        // Changes the alpha of the activity's whole window, not only of the popup.
        WindowManager.LayoutParams wl = this.getWindow().getAttributes();
        wl.alpha = alpha;
        this.getWindow().setAttributes(wl);
    }

    /**
     * 取消popWindow
     */
    public void closePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ADD_CUSTOM_REQUEST_CODE is the request sent from the add-colour button. Only result
        // ADD_CUSTOM_RESULT_CODE replaces the colour tags, and every returned colour is added as
        // checked.
        if (requestCode == StateCodeConfig.ADD_CUSTOM_REQUEST_CODE && resultCode == StateCodeConfig.ADD_CUSTOM_RESULT_CODE) {
            // The returned list replaces the colour group. The old tags are cleared first, and
            // each returned colour is added as checked. For example, "白色系,蓝色" gives two checked
            // tags.
            values = data.getStringExtra("values");
            String[] split = values.split(",");

            ftlReleaseColorAdapter.clearAll();
            // An empty result leaves the colour group cleared. changeUI then hides all input
            // sections.
            if (!TextUtils.isEmpty(values)) {
                for (int i = 0; i < split.length; i++) {
                    ftlReleaseColorAdapter.addItem(new MyTag(-100, true, split[i]));//添加选择标签的数据
                }
                ftlReleaseColorAdapter.notifyDataSetChanged();
            }
            // Runs after any colour change, including an empty result, so the visible sections and
            // bulk rows follow the new colour list.
            changeUI();

            Log.i("ElvoTra", "onActivityResult: " + values + split.length);

        }
        // The super call runs for every request and result code, not only for the colour editor.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
