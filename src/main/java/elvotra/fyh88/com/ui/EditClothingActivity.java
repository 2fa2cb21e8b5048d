/*
 * Lets the user pick a state, colors and sizes for a clothing product, shows one editable row per
 * state-color-size combination, and on confirmation sends the three specifications to the server
 * and returns the result to the caller. onCreate reads earlier tag strings and saved rows from the
 * intent, initViews fills the three tag adapters, and init calls changeRV. Every tag selection,
 * tag deletion and picker result calls changeRV again to rebuild the rows. Confirm runs checkCard,
 * then checkAll, then upload, whose callback maps server ids into final rows, copies price, stock
 * and image from matching local rows, and finishes with TAG_RESULT_CODE.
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
 * Serves as click listener both for the bound views and for the two buttons inside the batch
 * popup, so onClick dispatches on view id for all of them.
 */
public class EditClothingActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.btn_sure_plus_material)
    Button btnSurePlusMaterial;
    @BindView(R.id.ftl_plus_material_state)
    NewReleaseCommoditiesTagLayout ftlPlusMaterialState;
    @BindView(R.id.ftl_plus_material_color)
    NewReleaseCommoditiesTagLayout ftlPlusMaterialColor;
    @BindView(R.id.add_new_color)
    ImageView addNewColor;
    @BindView(R.id.ftl_plus_material_size)
    NewReleaseCommoditiesTagLayout ftlPlusMaterialSize;
    @BindView(R.id.add_new_size)
    ImageView addNewSize;
    @BindView(R.id.rv_plus_material_other)
    RecyclerView rvPlusMaterialOther;
    @BindView(R.id.btn_volume_set)
    Button btnVolumeSet;
    @BindView(R.id.rl_volume_set)
    RelativeLayout rlVolumeSet;
    @BindView(R.id.sv_edit_plus_material)
    ScrollView svEditPlusMaterial;
    /**
     * One tag adapter per layout; changeRV, checkCard and upload all read their comma-joined tag
     * strings through getAllTag.
     */
    private NewTagReleaseCommoditiesAdapter ftlReleaseStateAdapter, ftlReleaseColorAdapter, ftlReleaseSizeAdapter;
    /**
     * The ftlRelease*Values strings come from the intent and only seed initViews; values and size
     * hold the last strings returned by the color and size pickers; specificationIds is filled in
     * upload's success callback.
     */
    private String firstName, mainImageUrl, values = "", productId, size = "", ftlReleaseStatusValues, ftlReleaseColorValues, ftlReleaseSizeValues, specificationIds;
    private EditShopStatusAdapter editShopStatusAdapter;
    /**
     * Starts as an empty list so initViews can call size() when the intent has no allData extra;
     * otherwise it is replaced by the parsed JSON.
     */
    private List<ShopListResultEntity> allData = new ArrayList<>();
    private LinearLayout rlyt;
    private EditText etChangePrice, etChangeStock, etChangeMin;
    /**
     * Non-null only while the batch popup is open, because closePopup sets it back to null.
     */
    private PopupWindow popupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_clothing);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);

        Intent intent = getIntent();
        firstName = intent.getStringExtra("firstName");
        mainImageUrl = intent.getStringExtra("mainImageUrl");
        productId = intent.getStringExtra("productId");
        ftlReleaseStatusValues = intent.getStringExtra("ftlReleaseStatusValues");
        ftlReleaseColorValues = intent.getStringExtra("ftlReleaseColorValues");
        ftlReleaseSizeValues = intent.getStringExtra("ftlReleaseSizeValues");
        // A missing or empty extra leaves allData as the empty list; a non-empty one must be JSON
        // for a list of ShopListResultEntity.
        String data = intent.getStringExtra("allData");
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            allData = gson.fromJson(data, new TypeToken<List<ShopListResultEntity>>() {
            }.getType());
            showLogDebug("ElvoTra", "----allData" + gson.toJson(allData));
        }

        // Order matters: the adapters must exist before initEvents attaches listeners to them and
        // before init calls changeRV.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        rvPlusMaterialOther.setHasFixedSize(true);
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        // Scrolling is turned off on the row list so that scrolling is left to the surrounding
        // ScrollView.
        customLinearLayoutManager.setScrollEnabled(false);
        rvPlusMaterialOther.setLayoutManager(customLinearLayoutManager);
        editShopStatusAdapter = new EditShopStatusAdapter(this);
        rvPlusMaterialOther.setAdapter(editShopStatusAdapter);
        ftlReleaseStateAdapter = new NewTagReleaseCommoditiesAdapter(this);
        ftlPlusMaterialState.setTagCheckedMode(FlowTagLayout.CHECKED_MULTI);
        ftlPlusMaterialState.setAdapter(ftlReleaseStateAdapter);
        ftlReleaseColorAdapter = new NewTagReleaseCommoditiesAdapter(this);
        ftlPlusMaterialColor.setTagCheckedMode(FlowTagLayout.CHECKED_MULTI);
        ftlPlusMaterialColor.setAdapter(ftlReleaseColorAdapter);
        ftlReleaseSizeAdapter = new NewTagReleaseCommoditiesAdapter(this);
        ftlPlusMaterialSize.setTagCheckedMode(FlowTagLayout.CHECKED_MULTI);
        ftlPlusMaterialSize.setAdapter(ftlReleaseSizeAdapter);

        List<MyTag> stateList = new ArrayList<>();
        List<MyTag> colorList = new ArrayList<>();
        List<MyTag> sizeList = new ArrayList<>();
        // The state layout always holds this one tag; changeRV also writes the same literal as the
        // first value of every row, whatever the state adapter returns.
        stateList.add(new MyTag(0, true, "现货"));
        // Without a saved color string three default colors are offered; otherwise each
        // comma-separated value becomes a tag, so "a,b" gives two tags. Every color tag is created
        // checked with id -100.
        if (TextUtils.isEmpty(ftlReleaseColorValues)) {
            colorList.add(new MyTag(-100, true, "白色系"));
            colorList.add(new MyTag(-100, true, "黑色系"));
            colorList.add(new MyTag(-100, true, "红色系"));
        } else {
            String[] colorValues = ftlReleaseColorValues.split(",");
            for (int j = 0; j < colorValues.length; j++) {
                colorList.add(new MyTag(-100, true, colorValues[j]));
            }
        }
        // Sizes follow the same rule as colors: three defaults when nothing was saved, otherwise
        // one checked tag per comma-separated value.
        if (TextUtils.isEmpty(ftlReleaseSizeValues)) {
            sizeList.add(new MyTag(-100, true, "L"));
            sizeList.add(new MyTag(-100, true, "XL"));
            sizeList.add(new MyTag(-100, true, "XXL"));
        } else {
            String[] sizeValues = ftlReleaseSizeValues.split(",");
            for (int j = 0; j < sizeValues.length; j++) {
                sizeList.add(new MyTag(-100, true, sizeValues[j]));
            }
        }

        if (ftlReleaseStatusValues != null && ftlReleaseStatusValues.contains("现货")) {
            stateList.get(0).setChecked(true);
        }
        // Rows saved on an earlier visit are handed to the row adapter before init's changeRV
        // runs.
        if (allData.size() > 0) {
            showLogDebug("ElvoTra", "allData:" + new Gson().toJson(allData));
            editShopStatusAdapter.setAllDatas(allData);
        }


        ftlReleaseStateAdapter.onlyAddAll(stateList);
        ftlReleaseColorAdapter.onlyAddAll(colorList);
        ftlReleaseSizeAdapter.onlyAddAll(sizeList);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnSurePlusMaterial.setOnClickListener(this);
        addNewColor.setOnClickListener(this);
        addNewSize.setOnClickListener(this);
        btnVolumeSet.setOnClickListener(this);
        // For every layout, a selection first updates that adapter's checked state and then
        // rebuilds the rows so the list matches the current tags.
        ftlPlusMaterialState.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean selected, View itemView, List<MyTag> data, List<Integer> selectStates) {
                ftlReleaseStateAdapter.changeListChecked(position, selected);
                changeRV();
            }
        });
        ftlPlusMaterialColor.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean selected, View itemView, List<MyTag> data, List<Integer> selectStates) {
                ftlReleaseColorAdapter.changeListChecked(position, selected);
                Log.i("ElvoTra", "onItemSelect: ");
                changeRV();
            }
        });
        // Deleting a color or size tag also rebuilds the rows; the state adapter gets no delete
        // listener.
        ftlReleaseColorAdapter.setItemDeleteListener(new NewTagReleaseCommoditiesAdapter.ItemDeleteListener() {
            @Override
            public void itemDeleteListener() {
                changeRV();
            }
        });
        ftlPlusMaterialSize.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean selected, View itemView, List<MyTag> data, List<Integer> selectStates) {
                ftlReleaseSizeAdapter.changeListChecked(position, selected);
                changeRV();
            }
        });
        ftlReleaseSizeAdapter.setItemDeleteListener(new NewTagReleaseCommoditiesAdapter.ItemDeleteListener() {
            @Override
            public void itemDeleteListener() {
                changeRV();
            }
        });
    }

    @Override
    protected void init() {
        // Builds the first rows from the tags set up in initViews.
        changeRV();
    }

    /**
     * Rebuilds the rows as the cross product of color and size tags, each prefixed with the state
     * literal. If any of the three tag strings is empty, the list and the batch button are hidden
     * and the row adapter is left untouched. Example: colors "a,b" and sizes "L,XL,XXL" give 2 × 3
     * = 6 rows, the first with values "<state literal>,a,L".
     */
    private void changeRV() {
        // Shown first, then hidden again by any of the early returns below.
        rvPlusMaterialOther.setVisibility(View.VISIBLE);
        rlVolumeSet.setVisibility(View.VISIBLE);
        // Split before the empty checks; an empty string splits to one empty element, but those
        // cases return before the loops use it.
        String[] color = ftlReleaseColorAdapter.getAllTag().split(",");
        String[] size = ftlReleaseSizeAdapter.getAllTag().split(",");
        List<ShopListResultEntity> list = new ArrayList<>();
        if (TextUtils.isEmpty(ftlReleaseStateAdapter.getAllTag())) {
            rvPlusMaterialOther.setVisibility(View.GONE);
            rlVolumeSet.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(ftlReleaseColorAdapter.getAllTag())) {
            rvPlusMaterialOther.setVisibility(View.GONE);
            rlVolumeSet.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(ftlReleaseSizeAdapter.getAllTag())) {
            rvPlusMaterialOther.setVisibility(View.GONE);
            rlVolumeSet.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < color.length; i++) {
            for (int j = 0; j < size.length; j++) {
                String valueAll = "现货" + "," + color[i] + "," + size[j];
                // Only the values string is set; price, stock and the other fields start empty for
                // the user to fill in.
                list.add(new ShopListResultEntity(valueAll, "", "", "", "", "", ""));
            }
        }
        editShopStatusAdapter.addAll(list, mainImageUrl, 1);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            // Confirm goes on only when all three tag groups are non-empty; checkAll then
            // validates the rows before uploading.
            case R.id.btn_sure_plus_material:
                if (checkCard()) {
                    checkAll();
                }
                break;
            case R.id.add_new_color:
                // The color picker receives firstName and the current color string, and returns
                // its edited list under "values".
                Intent intent = new Intent(EditClothingActivity.this, AddNewLabelActivity.class);
                intent.putExtra("firstName", firstName);
                intent.putExtra("values", ftlReleaseColorAdapter.getAllTag());
                // Both pickers use request code ADD_CUSTOM_REQUEST_CODE. onActivityResult tells
                // them apart by result code: ADD_CUSTOM_RESULT_CODE carries "values" and
                // ADD_SIZE_RESULT_CODE carries "size".
                startActivityForResult(intent, StateCodeConfig.ADD_CUSTOM_REQUEST_CODE);
                break;
            case R.id.add_new_size:
                // The size picker starts with no extras, unlike the color picker, which gets the
                // current colors.
                startActivityForResult(new Intent(this, SelectSizeActivity.class), StateCodeConfig.ADD_CUSTOM_REQUEST_CODE);
                break;
            case R.id.btn_volume_set:
                // Batch editing also needs all three groups set, since without them changeRV has
                // built no rows to change.
                if (checkCard()) {
                    showChangePop();
                }
                break;
            // These two ids belong to the popup layout; showChangePop wires them to this listener.
            case R.id.btn_change_sure:
                changeDate();
                break;
            case R.id.btn_change_close:
                closePopup();
                break;
        }
    }

    private void showChangePop() {
        // A fresh view and popup are built on each open, and the field references set below point
        // at the new views for changeDate to read.
        rlyt = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.change_all_layout, null);
        popupWindow = new PopupWindow(rlyt, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation(svEditPlusMaterial, Gravity.CENTER, 0, 0);
        // Dims the activity window to half opacity while the popup is open; the dismiss listener
        // restores full opacity whether the popup closes by button or by an outside touch.
        setWindowBackground(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1f);
            }
        });
        rlyt.findViewById(R.id.btn_change_sure).setOnClickListener(this);
        rlyt.findViewById(R.id.btn_change_close).setOnClickListener(this);
        etChangePrice = rlyt.findViewById(R.id.et_change_price);
        // Only the price field is limited to two decimals; stock has no filter.
        etChangePrice.setFilters(new InputFilter[]{lengthfilter});
        etChangeStock = rlyt.findViewById(R.id.et_change_stock);
        etChangeMin = rlyt.findViewById(R.id.et_change_min);
        TextView tv_msg_change_all = rlyt.findViewById(R.id.tv_msg_change_all);
        tv_msg_change_all.setText("您可以只设定价格、库存");
        // The minimum quantity field is hidden, and changeDate passes an empty string in its
        // place.
        etChangeMin.setVisibility(View.GONE);
    }


    /**
     * Limits the price to two decimal places. Returning null keeps the typed text as it is. Only
     * the text already in the field is checked, and only input placed after the "." is cut.
     */
    InputFilter lengthfilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // 删除等特殊字符，直接返回
            if ("".equals(source.toString())) {
                return null;
            }
            String dValue = dest.toString();
            // The dot is escaped because split takes a regex. Text with no dot, or ending in one
            // such as "12.", splits to a single element because trailing empty strings are
            // dropped, so nothing is cut.
            String[] splitArray = dValue.split("\\.");
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                // diff is digits-after-dot plus the inserted less the replaced characters, minus
                // two. With "12.3" in the field, diff is 0 and one
                // more digit is allowed. With "12.34", diff is 1, so one typed character is
                // trimmed to nothing.
                int diff = dotValue.length() + (end - start) - (dend - dstart) - 2;
                if (diff > 0 && dstart > dValue.indexOf(".")) {
                    // Keeps only as many new characters as fit: pasting "567" into "12.3" gives
                    // diff 1+3-0-2 = 2, so end-diff leaves just "5". Math.max stops the range from
                    // going backwards when diff is larger than the inserted length.
                    return source.subSequence(start, Math.max(start, end - diff));
                }
            }
            return null;
        }
    };

    /**
     * Changes the alpha of the whole activity window: 0.5 dims it behind the popup and 1 restores
     * it.
     */
    public void setWindowBackground(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Setting the field to null makes repeated calls harmless; dismiss also fires the listener
     * that restores window alpha.
     */
    public void closePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;

        }
    }

    /**
     * Empty price or stock strings are passed on unchanged. A price starting with "." keeps the
     * popup open and shows a toast instead.
     */
    private void changeDate() {
        String price = etChangePrice.getText().toString();
        String stock = etChangeStock.getText().toString();
        if (price.startsWith(".")) {
            Toast.makeText(this, "价格不能以小数点开头", Toast.LENGTH_SHORT).show();
        } else {
            editShopStatusAdapter.changeDate(price, stock, "");
            closePopup();
        }
    }

    /**
     * Checks rows in order and stops at the first one that lacks a price, lacks a stock, or has a
     * price starting with ".", showing a dialog that names that row and uploading nothing. Rows
     * are only checked while the list is visible.
     */
    private void checkAll() {
        boolean hasNegotiablePrice = false;
        if (rvPlusMaterialOther.getVisibility() == View.VISIBLE) {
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
                // A price equal to 0 or 0.01 sets the flag, and "0.00" or "0.010" parse to these
                // values too. The loop keeps checking the remaining rows, so an error in a later
                // row still blocks upload.
                if (Double.parseDouble(datas.get(i).getPrice()) == 0 || Double.parseDouble(datas.get(i).getPrice()) == 0.01) {
                    hasNegotiablePrice = true;
                }
            }
        }

        // When flagged, upload runs only from the dialog's confirm button; cancel leaves the user
        // on this screen.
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
     * Sends the three tag strings as one JSON list under completeSpecificationList, in the order
     * size, color, state, plus productId when one was passed in. The progress dialog shown before
     * the request is hidden on both success and failure.
     */
    private void upload() {
        showLogDebug("ElvoTra", "checkAll: 全部检查完毕");
        Map<String, String> fieldMap = new HashMap<>();
        List<BatchCreatEntity> dataList = new ArrayList<>();
        dataList.add(new BatchCreatEntity("尺码", ftlReleaseSizeAdapter.getAllTag(), ""));
        dataList.add(new BatchCreatEntity("颜色", ftlReleaseColorAdapter.getAllTag(), ""));
        dataList.add(new BatchCreatEntity("状态", ftlReleaseStateAdapter.getAllTag(), ""));
        showLogDebug("ElvoTra", "type: " + ftlReleaseStateAdapter.getAllTag() + ftlReleaseColorAdapter.getAllTag() + ftlReleaseSizeAdapter.getAllTag());
        fieldMap.put("completeSpecificationList", new Gson().toJson(dataList));
        showPreDialog("正在创建规格...");
        if (!TextUtils.isEmpty(productId)) {
            fieldMap.put("productId", productId);
        }

        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).specificationBatchNew(fieldMap))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage msg) {
                        // On success the activity finishes with the result; on failure it stays
                        // open and shows a tip.
                        if (msg.isSuccess()) {
                            specificationIds = "";
                            BatchCreatResultEntity entity = (BatchCreatResultEntity) msg.obj;
                            Log.i("ElvoTra", "规格返回: " + new Gson().toJson(entity));
                            // Joins the ids of every returned specification with commas and drops
                            // the trailing one, so ids 5, 7 and 9 build "5,7,9," and end as
                            // "5,7,9".
                            for (int p = 0; p < entity.getCompleteSpecificationList().size(); p++) {
                                specificationIds = specificationIds + entity.getCompleteSpecificationList().get(p).getSpecification().getId() + ",";
                            }
                            specificationIds = specificationIds.substring(0, specificationIds.length() - 1);
                            // Final rows are the cross product of the returned value lists in
                            // response order: with two lists each row joins two value ids,
                            // otherwise a third list is nested. Names from lists 0, 1 and 2 go to
                            // type, stand and color, and their comma-joined names go to
                            // specificationValues for the matching below.
                            List<ShopListResultEntity> data = new ArrayList<>();
                            for (int i = 0; i < entity.getCompleteSpecificationList().get(0).getSpecificationValueList().size(); i++) {
                                for (int j = 0; j < entity.getCompleteSpecificationList().get(1).getSpecificationValueList().size(); j++) {
                                    if (entity.getCompleteSpecificationList().size() == 2) {
                                        ShopListResultEntity row = new ShopListResultEntity(entity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getId() + "," + entity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getId(), "", "", "", "", "");
                                        row.setType(entity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getName());
                                        row.setStand(entity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getName());
                                        row.setSpecificationValues(entity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getName() + "," + entity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getName());
                                        data.add(row);
                                    } else {
                                        for (int l = 0; l < entity.getCompleteSpecificationList().get(2).getSpecificationValueList().size(); l++) {
                                            ShopListResultEntity row = new ShopListResultEntity(entity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getId() + "," + entity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getId() + "," + entity.getCompleteSpecificationList().get(2).getSpecificationValueList().get(l).getId(), "", "", "", "", "");
                                            row.setType(entity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getName());
                                            row.setStand(entity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getName());
                                            row.setColor(entity.getCompleteSpecificationList().get(2).getSpecificationValueList().get(l).getName());
                                            row.setSpecificationValues(entity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getName() + "," + entity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getName() + "," + entity.getCompleteSpecificationList().get(2).getSpecificationValueList().get(l).getName());
                                            data.add(row);
                                        }
                                    }
                                }
                            }
                            // Local rows hold names in state, color, size order while server rows
                            // follow response order, so both value arrays are sorted before
                            // comparing; local "x,b,L" and server "L,b,x" sort to the same array
                            // and match. Each local row copies price, stock and minimum quantity
                            // into the first server row it matches, and its image only when that
                            // is non-empty.
                            if (rvPlusMaterialOther.getVisibility() == View.VISIBLE) {
                                if (editShopStatusAdapter.getDatas().size() > 0) {
                                    List<ShopListResultEntity> entityList = editShopStatusAdapter.getDatas();
                                    for (int m = 0; m < entityList.size(); m++) {
                                        for (int n = 0; n < data.size(); n++) {
                                            String[] localValues = entityList.get(m).getSpecificationValues().split(",");
                                            String[] serverValues = data.get(n).getSpecificationValues().split(",");
                                            Arrays.sort(localValues);
                                            Arrays.sort(serverValues);
                                            boolean sameValues = Arrays.equals(localValues, serverValues);
                                            if (sameValues) {
                                                data.get(n).setPrice(entityList.get(m).getPrice());
                                                data.get(n).setStock(entityList.get(m).getStock());
                                                data.get(n).setMinBuyQuantity(entityList.get(m).getMinBuyQuantity());
                                                if (!TextUtils.isEmpty(entityList.get(m).getMainImageUrl())) {
                                                    data.get(n).setMainImageUrl(entityList.get(m).getMainImageUrl());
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
                            // These keys match the extras read in onCreate, so the caller can pass
                            // them back to restore the tags and saved rows on a later visit.
                            bundle.putString("ftlReleaseStatusValues", ftlReleaseStateAdapter.getAllTag());
                            bundle.putString("ftlReleaseColorValues", ftlReleaseColorAdapter.getAllTag());
                            bundle.putString("ftlReleaseSizeValues", ftlReleaseSizeAdapter.getAllTag());
                            // Saved rows are cleared when the list is hidden; finalData holds the
                            // server-keyed rows and specificationIds the joined ids.
                            if (rvPlusMaterialOther.getVisibility() == View.VISIBLE) {
                                bundle.putString("allData", new Gson().toJson(editShopStatusAdapter.getDatas()));
                            } else {
                                bundle.putString("allData", "");
                            }
                            bundle.putString("finalData", new Gson().toJson(data));
                            bundle.putString("specificationIds", specificationIds);
                            intent.putExtras(bundle);
                            setResult(StateCodeConfig.TAG_RESULT_CODE, intent);
                            Log.i("ElvoTra", "onResult: " + new Gson().toJson(data));
                            finish();
                        } else {
                            hidePreDialog();
                            showTips("创建规格失败");
                        }
                    }
                });

    }

    /**
     * Checks state, then color, then size, and reports only the first empty group.
     */
    private boolean checkCard() {
        if (TextUtils.isEmpty(ftlReleaseStateAdapter.getAllTag())) {
            showTips("请至少选择一种状态");
            return false;
        } else if (TextUtils.isEmpty(ftlReleaseColorAdapter.getAllTag())) {
            showTips("请至少选择一种颜色");
            return false;
        } else if (TextUtils.isEmpty(ftlReleaseSizeAdapter.getAllTag())) {
            showTips("请至少选择一种尺码");
            return false;
        }
        return true;
    }

    /**
     * Both pickers reply on the same request code and are told apart by result code. The returned
     * string replaces all tags in the matching adapter, each new tag created checked; an empty
     * string leaves the adapter cleared, and changeRV then hides the rows. Other result codes
     * change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == StateCodeConfig.ADD_CUSTOM_REQUEST_CODE) {
            if (resultCode == StateCodeConfig.ADD_CUSTOM_RESULT_CODE) {
                values = data.getStringExtra("values");
                String[] valuesArr = values.split(",");
                ftlReleaseColorAdapter.clearAll();
                if (!TextUtils.isEmpty(values)) {
                    for (int i = 0; i < valuesArr.length; i++) {
                        ftlReleaseColorAdapter.addItem(new MyTag(-100, true, valuesArr[i]));
                    }
                    ftlReleaseColorAdapter.notifyDataSetChanged();
                }
                changeRV();
            } else if (resultCode == StateCodeConfig.ADD_SIZE_RESULT_CODE) {
                size = data.getStringExtra("size");
                String[] sizeArr = size.split(",");
                ftlReleaseSizeAdapter.clearAll();
                if (!TextUtils.isEmpty(size)) {
                    for (int i = 0; i < sizeArr.length; i++) {
                        ftlReleaseSizeAdapter.addItem(new MyTag(-100, true, sizeArr[i]));
                    }
                    ftlReleaseSizeAdapter.notifyDataSetChanged();
                }
                changeRV();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
