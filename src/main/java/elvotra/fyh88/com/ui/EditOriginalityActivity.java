/*
 * Lets the user pick type and status tags for a product's specifications, enter prices and stock,
 * and return the resulting specification rows to the screen that opened it. onCreate first reads
 * the caller's extras into fields, and initViews uses them to seed the two multi-select tag
 * layouts, the fabric fields and the per-type list. Every tag change runs changeUI, which reads
 * both tag adapters to decide which input sections show. On confirm, checkAll validates the
 * visible sections, then upload sends both tag sets to the server, merges the entered prices into
 * the returned combinations, sets the result and finishes.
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
 * All clicks go through one onClick switch on view ids, including the two buttons inside the
 * bulk-edit popup, which register this activity as their listener.
 */
public class EditOriginalityActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.btn_sure_originality)
    Button btnSureOriginality;
    @BindView(R.id.ftl_originality_type)
    NewReleaseCommoditiesTagLayout ftlOriginalityType;
    @BindView(R.id.ftl_originality_status)
    NewReleaseCommoditiesTagLayout ftlOriginalityStatus;
    @BindView(R.id.add_new_type)
    ImageView adNewType;
    @BindView(R.id.et_fabric_price)
    EditText etFabricPrice;
    @BindView(R.id.et_fabric_stock)
    EditText etFabricStock;
    @BindView(R.id.btn_volume_set)
    Button btnVolumeSet;
    @BindView(R.id.rv_plus_material_other)
    RecyclerView rvPlusMaterialOther;
    @BindView(R.id.sv_edit_plus_material)
    ScrollView svEditPlusMaterial;
    @BindView(R.id.tv_fabric)
    TextView tvFabric;
    @BindView(R.id.ll_fabric)
    LinearLayout llFabric;
    @BindView(R.id.rl_volume_set)
    RelativeLayout rlVolumeSet;
    /**
     * Holds the last comma-separated type list returned by the label screen; it is written only in
     * onActivityResult.
     */
    private String values = "";
    //  适配器
    private NewTagReleaseCommoditiesAdapter ftlReleaseTypeAdapter;
    /**
     * Backs the status layout with two fixed tags; its tag string drives changeUI, checkCard and
     * upload.
     */
    private NewTagReleaseCommoditiesAdapter ftlReleaseStatusAdapter;
    /**
     * Holds one row per selected type while the status "授权" is chosen; its rows carry the per-type
     * price, stock and image that upload merges back.
     */
    private EditShopStatusAdapter editShopStatusAdapter;
    /**
     * Comma-separated type and status strings from the caller, used only by initViews to seed and
     * check the tags.
     */
    private String ftlReleaseTypeValues;
    private String ftlReleaseStatusValues;
    private String productId;
    /**
     * Fabric price and stock as "price,stock"; it is read in initViews and rebuilt in upload
     * before being returned.
     */
    private String fabric;
    private String secondName;
    private String firstName;
    /**
     * Comma-joined specification ids from the server response, built in upload.
     */
    private String specificationIds;
    /**
     * Not null only while the bulk-edit popup is open; closePopup dismisses it and clears the
     * reference.
     */
    private PopupWindow popupWindow;
    private LinearLayout rlyt;
    /**
     * Fields of the popup layout, assigned only in showChangePop, so changeDate relies on the
     * popup having been shown first.
     */
    private EditText etChangePrice, etChangeStock, etChangeMin;
    /**
     * Starts as an empty list so the size check in initViews works when no "allData" extra was
     * passed.
     */
    private List<ShopListResultEntity> allDataList = new ArrayList<>();
    /**
     * Handed to the adapter with each rebuilt row list in changeRV.
     */
    private String mainImageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_originality);
        // Binding must come before initViews, which uses the bound views.
        ButterKnife.bind(this);

        initTheme(R.drawable.style_gradually_noradius);
        // The extras are copied into fields before initViews runs, because initViews builds the
        // tags and fields from them.
        Intent intent = getIntent();
        firstName = intent.getStringExtra("firstName");
        secondName = intent.getStringExtra("secondName");
        mainImageUrl = intent.getStringExtra("mainImageUrl");
        productId = intent.getStringExtra("productId");
        ftlReleaseTypeValues = intent.getStringExtra("ftlReleaseTypeValues");
        ftlReleaseStatusValues = intent.getStringExtra("ftlReleaseStatusValues");
        fabric = intent.getStringExtra("fabric");
        String allData = intent.getStringExtra("allData");
        // A missing or empty "allData" extra keeps the empty list, so no rows are restored.
        if (!TextUtils.isEmpty(allData)) {
            // The TypeToken carries the generic element type, so Gson builds ShopListResultEntity
            // objects rather than plain maps.
            allDataList = new Gson().fromJson(allData, new TypeToken<List<ShopListResultEntity>>() {
            }.getType());
            showLogDebug("ShopApp", "----allData" + new Gson().toJson(allDataList));
        }
        // Order matters: initViews creates the adapters and tags, initEvents attaches listeners to
        // them, and init runs changeUI so the visible sections match the starting tags.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        // Keeps at most two digits after the decimal point. The check looks at the text the edit
        // would produce. For "12.3" plus "4" the fraction is "34", so diff = 0 and the input is
        // accepted. Typing "5" after "12.34" gives diff = 1, so one character is cut from the end
        // of the new input; a single typed character becomes empty.
        etFabricPrice.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // An empty source means a deletion, which can only shorten the fraction, so it is
                // accepted unchanged.
                if ("".equals(source.toString())) {
                    return null;
                }
                //   这下面的处理保留两位小数
                String dV = dest.toString().substring(0, dstart) + source.subSequence(start, end) + dest.toString().substring(dend);
                // The split uses an escaped dot. Text without a dot, or ending in one such as
                // "12.", yields one part, so no limit applies.
                String[] splitArray = dV.split("\\.");
                if (splitArray.length > 1) {
                    String dotValue = splitArray[1];
                    int diff = dotValue.length() - 2;
                    if (diff > 0) {
                        // A paste is trimmed rather than dropped: pasting "678" after "1.2" gives
                        // fraction "2678", so diff = 2 and end - start = 3, which keeps "6" and
                        // leaves "1.26".
                        return diff < end - start ? source.subSequence(start, end - diff) : "";
                    }
                }
                return null;
            }
        }
        });

        rvPlusMaterialOther.setHasFixedSize(true);
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        customLinearLayoutManager.setScrollEnabled(false);
        rvPlusMaterialOther.setLayoutManager(customLinearLayoutManager);
        editShopStatusAdapter = new EditShopStatusAdapter(this);
        rvPlusMaterialOther.setAdapter(editShopStatusAdapter);
        ftlReleaseTypeAdapter = new NewTagReleaseCommoditiesAdapter(this);
        // Both layouts allow several tags to be checked at once.
        ftlOriginalityType.setTagCheckedMode(FlowTagLayout.CHECKED_MULTI);
        ftlOriginalityType.setAdapter(ftlReleaseTypeAdapter);

        ftlReleaseStatusAdapter = new NewTagReleaseCommoditiesAdapter(this);
        ftlOriginalityStatus.setTagCheckedMode(FlowTagLayout.CHECKED_MULTI);
        ftlOriginalityStatus.setAdapter(ftlReleaseStatusAdapter);
        ArrayList<MyTag> typeTags = new ArrayList<>();
        ArrayList<MyTag> statusTags = new ArrayList<>();
        // With no saved types, three default type tags are chosen from secondName. Every type tag
        // here, and in onActivityResult, uses id -100 and starts checked.
        if (TextUtils.isEmpty(ftlReleaseTypeValues)) {
            if (secondName.equals("花型设计")) {
                typeTags.add(new MyTag(-100, true, "JPG"));
                typeTags.add(new MyTag(-100, true, "AI"));
                typeTags.add(new MyTag(-100, true, "PSD"));
            } else {
                typeTags.add(new MyTag(-100, true, "JPG"));
                typeTags.add(new MyTag(-100, true, "PSD"));
                typeTags.add(new MyTag(-100, true, "样衣"));
            }
        } else {
            // Saved types are restored one tag per comma-separated value, each checked.
            String[] values = ftlReleaseTypeValues.split(",");
            for (int i = 0; i < values.length; i++) {
                typeTags.add(new MyTag(-100, true, values[i]));
            }
        }
        // The two status tags start unchecked and are then checked by substring match on the saved
        // status string, so a saved "授权,买断" checks both.
        statusTags.add(new MyTag(0, false, "授权"));
        statusTags.add(new MyTag(0, false, "买断"));
        if (ftlReleaseStatusValues.contains("授权")) {
            statusTags.get(0).setChecked(true);
        }
        if (ftlReleaseStatusValues.contains("买断")) {
            statusTags.get(1).setChecked(true);
        }

        if (!TextUtils.isEmpty(fabric)) {
            // The limit -1 keeps trailing empty parts, so a saved "12.5," splits into "12.5" and
            // "", and index 1 exists even when stock was empty.
            String[] values = fabric.split(",", -1);
            etFabricPrice.setText(values[0]);
            etFabricStock.setText(values[1]);
        }
        // Restored rows go to the adapter only when the caller passed some.
        if (allDataList.size() > 0) {
            editShopStatusAdapter.setAllDatas(allDataList);
        }

        // Each adapter receives its tags only after the full tag list has been built.
        ftlReleaseTypeAdapter.onlyAddAll(typeTags);
        ftlReleaseStatusAdapter.onlyAddAll(statusTags);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnSureOriginality.setOnClickListener(this);
        adNewType.setOnClickListener(this);
        btnVolumeSet.setOnClickListener(this);
        // Each selection first updates the adapter's checked state and then calls changeUI, so the
        // sections reflect the new choice.
        ftlOriginalityType.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean isChecked, View view, List<MyTag> datas, List<Integer> selectedList) {
                ftlReleaseTypeAdapter.changeListChecked(position, isChecked);
                changeUI();
            }
        });
        // Removing a type tag also re-runs changeUI, since having no types left hides every input
        // section.
        ftlReleaseTypeAdapter.setItemDeleteListener(new NewTagReleaseCommoditiesAdapter.ItemDeleteListener() {
            @Override
            public void itemDeleteListener() {
                changeUI();
            }
        });

        ftlOriginalityStatus.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean isChecked, View view, List<MyTag> datas, List<Integer> selectedList) {
                ftlReleaseStatusAdapter.changeListChecked(position, isChecked);
                changeUI();
            }
        });
    }

    @Override
    protected void init() {
        changeUI();
    }

    /**
     * Shows the sections that fit the chosen statuses. The two empty checks must come before the
     * length test, because splitting an empty string still gives one element. With only "买断", the
     * fabric row shows and stock is fixed at "1". With only "授权", the per-type list and bulk
     * button show. With both, the fabric row and the list show together.
     */
    private void changeUI() {
        String allTag = ftlReleaseStatusAdapter.getAllTag();
        String[] statusArray = allTag.split(",");
        if (TextUtils.isEmpty(ftlReleaseTypeAdapter.getAllTag())) { // 如果类型没选
            llFabric.setVisibility(View.GONE);
            rvPlusMaterialOther.setVisibility(View.GONE);
            rlVolumeSet.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(ftlReleaseStatusAdapter.getAllTag())) {
            llFabric.setVisibility(View.GONE);
            rvPlusMaterialOther.setVisibility(View.GONE);
            rlVolumeSet.setVisibility(View.GONE);
        } else if (statusArray.length == 1) {
            // A single status other than the two known tags matches no case, so visibility stays
            // as it was.
            switch (statusArray[0]) {
                case "买断":
                    llFabric.setVisibility(View.VISIBLE);
                    rvPlusMaterialOther.setVisibility(View.GONE);
                    rlVolumeSet.setVisibility(View.GONE);
                    // A "买断" entry always has stock "1", and the field is made non-focusable so it
                    // cannot be edited.
                    etFabricStock.setText("1");
                    etFabricStock.setFocusable(false);
                    etFabricStock.setFocusableInTouchMode(false);
                    break;
                case "授权":
                    llFabric.setVisibility(View.GONE);
                    changeRV();
                    break;
            }
        } else {
            llFabric.setVisibility(View.VISIBLE);
            etFabricStock.setText("1");
            etFabricStock.setFocusable(false);
            etFabricStock.setFocusableInTouchMode(false);
            changeRV();
        }
    }

    /**
     * Rebuilds the per-type rows on every call, one row per selected type joined with "授权". For
     * example, types "JPG,PSD" give rows "JPG,授权" and "PSD,授权".
     */
    private void changeRV() {
        rvPlusMaterialOther.setVisibility(View.VISIBLE);
        rlVolumeSet.setVisibility(View.VISIBLE);
        String allTag = ftlReleaseTypeAdapter.getAllTag();
        String[] split = allTag.split(",");
        List<ShopListResultEntity> allData = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            String rowValues = split[i] + "," + "授权";
            allData.add(new ShopListResultEntity(rowValues, "", "", "", "", "", ""));
        }
        editShopStatusAdapter.addAll(allData, mainImageUrl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_sure_originality:
                // Mode 2 runs only the type and status checks before the full validation.
                if (checkCard(2)) {
                    checkAll();
                }
                break;
            case R.id.add_new_type:
                // The label screen receives the current type string; its reply is handled in
                // onActivityResult.
                Intent intent = new Intent(this, AddNewLabelActivity.class);
                intent.putExtra("firstName", firstName);
                intent.putExtra("values", ftlReleaseTypeAdapter.getAllTag());
                startActivityForResult(intent, StateCodeConfig.ADD_CUSTOM_REQUEST_CODE);
                break;
            case R.id.btn_change_sure:
                changeDate();
                break;
            case R.id.btn_change_close:
                closePopup();
                break;
            case R.id.btn_volume_set:
                // Mode 1 also requires "授权" to be selected, since the popup edits the per-type
                // rows.
                if (checkCard(1)) {
                    showChangePop();
                }
                break;
        }
    }

    /**
     * Validates only the visible sections, fabric fields first and then each row in order, and
     * stops at the first failure with a message and no upload. Any price that parses to 0 or 0.01
     * sets the negotiable flag. For example, "0.00" gives 0 and "0.010" gives 0.01, and either one
     * makes the user confirm before upload runs.
     */
    private void checkAll() {
        boolean hasNegotiablePrice = false;
        String fabricPrice = etFabricPrice.getText().toString();
        String fabricStock = etFabricStock.getText().toString();
        // Values in a hidden fabric row are ignored here, even though upload later returns them in
        // "fabric".
        if (llFabric.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(fabricPrice)) {
                showTips("请输入" + tvFabric.getText().toString() + "单价");
                return;
            } else if (TextUtils.isEmpty(fabricStock)) {
                showTips("请输入" + tvFabric.getText().toString() + "库存");
                return;
            } else {
                // A leading dot is rejected here, before the number is parsed.
                if (fabricPrice.startsWith(".")) {
                    showTips("价格不能以小数点开头");
                    return;
                }
                if (Double.parseDouble(fabricPrice) == 0 || Double.parseDouble(fabricPrice) == 0.01) {
                    hasNegotiablePrice = true;
                }
            }
        }
        if (rvPlusMaterialOther.getVisibility() == View.VISIBLE) {
            // The loop stops at the first row with a missing price or stock, or a price starting
            // with a dot.
            final List<ShopListResultEntity> datas = editShopStatusAdapter.getDatas();
            for (int i = 0; i < datas.size(); i++) {
                if (TextUtils.isEmpty(datas.get(i).getPrice())) {
                    // The dialog only informs the user; both callbacks do nothing, and the early
                    // return keeps the upload from running.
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
                if (Double.parseDouble(datas.get(i).getPrice()) == 0 || Double.parseDouble(datas.get(i).getPrice()) == 0.01) {
                    hasNegotiablePrice = true;
                }
            }
        }
        // With a 0 or 0.01 price, upload runs only when the user presses OK; cancelling leaves the
        // screen open.
        if (hasNegotiablePrice) {
            showCustomMutiDialog("提示", "您发布0.00元和0.01元规格商品系统将默认显示价格为面议，面议商品不能直接下单！", new ProgressDialog.DialogClick() {
                @Override
                public void CancelClick() {
                }

                @Override
                public void OkClick() {
                    upload();
                }
            });
        } else {
            upload();
        }

    }

    /**
     * Sends the status and type tag strings as one batch request and, on success, expands the
     * returned value lists into every combination. Each row's key is the value ids joined by
     * commas, and its specificationValues is the names joined the same way. Two statuses and two
     * types give four rows. Entered prices are then copied onto matching rows before the result is
     * returned.
     */
    private void upload() {
        showLogDebug("ShopApp", "checkAll: 全部检查完毕");
        Map<String, String> map = new HashMap<>();
        List<BatchCreatEntity> completeSpecificationList = new ArrayList<>();
        // Status is listed first and type second; the response lists are read by index 0, 1 and
        // optionally 2.
        completeSpecificationList.add(new BatchCreatEntity("状态", ftlReleaseStatusAdapter.getAllTag(), ""));
        completeSpecificationList.add(new BatchCreatEntity("类型", ftlReleaseTypeAdapter.getAllTag(), ""));
        showLogDebug("ShopApp", "type: " + ftlReleaseTypeAdapter.getAllTag() + ftlReleaseStatusAdapter.getAllTag());
        map.put("completeSpecificationList", new Gson().toJson(completeSpecificationList));
        // The progress dialog opens before the request and is hidden on both the success and
        // failure branches.
        showPreDialog("正在创建规格...");
        // productId is sent only when the caller supplied one.
        if (!TextUtils.isEmpty(productId)) {
            map.put("productId", productId);
        }
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(EditOriginalityActivity.this).specificationBatchNew(map))
                .handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    specificationIds = "";
                    BatchCreatResultEntity batchCreatResultEntity = (BatchCreatResultEntity) msg.obj;
                    Log.i("ShopApp", "规格返回: " + new Gson().toJson(batchCreatResultEntity));
                    for (int i = 0; i < batchCreatResultEntity.getCompleteSpecificationList().size(); i++) {
                        specificationIds = specificationIds + batchCreatResultEntity.getCompleteSpecificationList().get(i).getSpecification().getId() + ",";
                    }
                    // This drops the trailing comma, so ids 7 and 9 become "7,9," and then "7,9".
                    specificationIds = specificationIds.substring(0, specificationIds.length() - 1);
                    final List<ShopListResultEntity> finalData = new ArrayList<>();
                    for (int i = 0; i < batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().size(); i++) {
                        for (int j = 0; j < batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().size(); j++) {
                            // The size check picks between two-value and three-value combinations;
                            // with three lists, the innermost loop adds one row per value of the
                            // third list.
                            if (batchCreatResultEntity.getCompleteSpecificationList().size() == 2) {
                                ShopListResultEntity row = new ShopListResultEntity(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getId() + "," + batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getId(), "", "", "", "", "");
                                row.setType(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getName());
                                row.setStand(batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getName());
                                row.setSpecificationValues(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getName() + "," + batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getName());
                                finalData.add(row);
                            } else {
                                for (int k = 0; k < batchCreatResultEntity.getCompleteSpecificationList().get(2).getSpecificationValueList().size(); k++) {
                                    ShopListResultEntity row = new ShopListResultEntity(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getId() + "," + batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getId() + "," + batchCreatResultEntity.getCompleteSpecificationList().get(2).getSpecificationValueList().get(k).getId(), "", "", "", "", "");
                                    row.setType(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getName());
                                    row.setStand(batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getName());
                                    row.setColor(batchCreatResultEntity.getCompleteSpecificationList().get(2).getSpecificationValueList().get(k).getName());
                                    row.setSpecificationValues(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getName() + "," + batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getName() + "," + batchCreatResultEntity.getCompleteSpecificationList().get(2).getSpecificationValueList().get(k).getName());
                                    finalData.add(row);
                                }
                            }
                        }
                    }
                    // Fabric price and stock go to every row whose joined names contain the fabric
                    // label text, matched as a substring.
                    if (llFabric.getVisibility() == View.VISIBLE) {
                        for (int i = 0; i < finalData.size(); i++) {
                            if (finalData.get(i).getSpecificationValues().contains(tvFabric.getText().toString())) {
                                finalData.get(i).setPrice(etFabricPrice.getText().toString());
                                finalData.get(i).setStock(etFabricStock.getText().toString());
                            }
                        }
                    }
                    // Local and server rows are matched by their name sets, sorted so order does
                    // not matter: local "JPG,授权" equals server "授权,JPG". Each local row fills only
                    // its first match.
                    if (rvPlusMaterialOther.getVisibility() == View.VISIBLE) {
                        if (editShopStatusAdapter.getDatas().size() > 0) {
                            List<ShopListResultEntity> shopListResultEntities = editShopStatusAdapter.getDatas();
                            for (int i = 0; i < shopListResultEntities.size(); i++) {
                                for (int k = 0; k < finalData.size(); k++) {
                                    String[] localValues = shopListResultEntities.get(i).getSpecificationValues().split(",");
                                    String[] serverValues = finalData.get(k).getSpecificationValues().split(",");
                                    Arrays.sort(localValues);
                                    Arrays.sort(serverValues);
                                    if (Arrays.equals(localValues, serverValues)) {
                                        finalData.get(k).setPrice(shopListResultEntities.get(i).getPrice());
                                        finalData.get(k).setStock(shopListResultEntities.get(i).getStock());
                                        finalData.get(k).setMinBuyQuantity(shopListResultEntities.get(i).getMinBuyQuantity());
                                        // A local image replaces the row's image only when it is
                                        // set, so an empty local value leaves the server row as it
                                        // is.
                                        if (!TextUtils.isEmpty(shopListResultEntities.get(i).getMainImageUrl())) {
                                            finalData.get(k).setMainImageUrl(shopListResultEntities.get(i).getMainImageUrl());
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    hidePreDialog();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Saved as "price,stock" and returned to the caller. When the screen is opened
                    // again, initViews splits it back and reads index 1, keeping empty parts.
                    fabric = etFabricPrice.getText().toString() + "," + etFabricStock.getText().toString();
                    // These extras mirror the ones onCreate reads, so reopening the screen with
                    // them restores the same choices.
                    bundle.putString("ftlReleaseTypeValues", ftlReleaseTypeAdapter.getAllTag());
                    bundle.putString("ftlReleaseStatusValues", ftlReleaseStatusAdapter.getAllTag());
                    if (rvPlusMaterialOther.getVisibility() == View.VISIBLE) {
                        // This is what onCreate parses back into allDataList the next time the
                        // screen opens. It is left empty when the per-type list is hidden.
                        bundle.putString("allData", new Gson().toJson(editShopStatusAdapter.getDatas()));
                    } else {
                        bundle.putString("allData", "");
                    }
                    // finalData and specificationIds are the merged combination rows and their
                    // spec ids for the caller.
                    bundle.putString("finalData", new Gson().toJson(finalData));
                    bundle.putString("specificationIds", specificationIds);
                    bundle.putString("fabric", fabric);
                    intent.putExtras(bundle);
                    // The caller tells this result apart by code TAG_RESULT_CODE.
                    setResult(StateCodeConfig.TAG_RESULT_CODE, intent);
                    Log.i("ShopApp", "onResult: " + new Gson().toJson(finalData));
                    finish();
                } else {
                    hidePreDialog();
                    showTips("创建规格失败");
                }
            }
        });
    }

    /**
     * Returns false and shows a tip at the first rule broken: at least one type, at least one
     * status, and, in mode 1 only, a status list containing "授权". Mode 2 skips the last rule.
     */
    private boolean checkCard(int mode) {
        boolean valid = true;
        String allTag = ftlReleaseStatusAdapter.getAllTag();
        if (TextUtils.isEmpty(ftlReleaseTypeAdapter.getAllTag())) {
            valid = false;
            showTips("请至少选择一种类型");
        } else if (TextUtils.isEmpty(allTag)) {
            showTips("请至少选择一种状态");
            valid = false;
        } else if (mode == 1 && !allTag.contains("授权")) {
            showTips("批量设置仅可设置授权");
            valid = false;
        }
        return valid;
    }

    /**
     * Inflates a fresh popup on each call and shows it centered over the scroll view with the
     * window dimmed to half alpha; the dismiss listener restores full alpha. Its buttons call back
     * into onClick. The minimum-quantity field is hidden, so changeDate reads it as empty unless
     * it was filled some other way.
     */
    private void showChangePop() {
        rlyt = (LinearLayout) LayoutInflater.from(EditOriginalityActivity.this).inflate(
                R.layout.change_all_layout, null);
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets the popup take input and close on an outside
        // tap.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set because PopupWindow handles outside-touch and back-key
        // dismissal through its background on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation(svEditPlusMaterial, Gravity.CENTER, 0, 0);
        setWindowBackground(0.5F);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1F);
            }
        });
        rlyt.findViewById(R.id.btn_change_sure).setOnClickListener(this);
        rlyt.findViewById(R.id.btn_change_close).setOnClickListener(this);
        etChangePrice = (EditText) rlyt.findViewById(R.id.et_change_price);
        // Same two-decimal limit as the fabric price field, checked on the text the edit would
        // produce. Typing after "3.45" gives diff = 1, so further typed digits are cut.
        etChangePrice.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if ("".equals(source.toString())) {
                    return null;
                }
                //   这下面的处理保留两位小数
                String dV = dest.toString().substring(0, dstart) + source.subSequence(start, end) + dest.toString().substring(dend);
                String[] splitArray = dV.split("\\.");
                if (splitArray.length > 1) {
                    String dotValue = splitArray[1];
                    int diff = dotValue.length() - 2;
                    if (diff > 0) {
                        return diff < end - start ? source.subSequence(start, end - diff) : "";
                    }
                }
                return null;
            }
        }
        });
        etChangeStock = (EditText) rlyt.findViewById(R.id.et_change_stock);
        etChangeMin = (EditText) rlyt.findViewById(R.id.et_change_min);
        etChangeMin.setVisibility(View.GONE);

        this.editShopStatusAdapter.getDatas();
    }

    /**
     * Applies the popup's price, stock and minimum values to the rows through the adapter and then
     * closes the popup. A price starting with a dot shows a toast instead, and the popup stays
     * open for correction.
     */
    private void changeDate() {
        String price = etChangePrice.getText().toString();
        String stock = etChangeStock.getText().toString();
        String min = etChangeMin.getText().toString();
        if (price.startsWith(".")) {
            Toast.makeText(EditOriginalityActivity.this, "价格不能以小数点开头", Toast.LENGTH_SHORT).show();
            return;
        }
        editShopStatusAdapter.changeDate(price, stock, min);
        closePopup();
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setWindowBackground(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha applies to the whole activity window: 0.5 dims it behind the popup, and 1 restores
        // it.
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * The null check makes repeated calls harmless; dismissing also fires the listener that
     * restores the window alpha.
     */
    public void closePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the label screen started with request ADD_CUSTOM_REQUEST_CODE and finished with code
        // ADD_CUSTOM_RESULT_CODE is handled. The intent must carry "values".
        if (requestCode == StateCodeConfig.ADD_CUSTOM_REQUEST_CODE && resultCode == StateCodeConfig.ADD_CUSTOM_RESULT_CODE) {
            values = data.getStringExtra("values");
            // The returned list replaces every type tag; each new tag is checked and uses id -100,
            // as in initViews.
            String[] split = values.split(",");
            ftlReleaseTypeAdapter.clearAll();
            // An empty "values" leaves the type list cleared, and changeUI then hides every input
            // section.
            if (!TextUtils.isEmpty(values)) {
                for (int i = 0; i < split.length; i++) {
                    ftlReleaseTypeAdapter.addItem(new MyTag(-100, true, split[i]));
                }
                ftlReleaseTypeAdapter.notifyDataSetChanged();
            }
            // changeUI runs even when the list is empty, so visibility always follows the new
            // types.
            changeUI();
            Log.i("ShopApp", "onActivityResult: " + values + split.length);
        }
        // The superclass is called for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
