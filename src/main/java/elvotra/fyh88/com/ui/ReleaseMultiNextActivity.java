/*
 * Publishes a batch of products to the server, one product at a time. Each product comes from the
 * JSON list that the launching intent supplies, and all products share one set of attribute rows
 * and one pair of price fields. The attribute rows live in StandardAdapter and are edited through
 * a popup, selection pages (results arrive in onActivityResult) and a custom-name dialog. Pressing
 * release runs checkAll, then checkIsWifi, then uploadImage, which compresses and uploads every
 * product's images at once. startRelease then loops over datasList through specificationBatchNew,
 * creatShop and creatGenerate, and each success advances the shared releasePosition.
 */
package elvotra.fyh88.com.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.StandardAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.BatchCreatEntity;
import elvotra.fyh88.com.entity.BatchCreatResultEntity;
import elvotra.fyh88.com.entity.CreatShopResultEntity;
import elvotra.fyh88.com.entity.ReleaseMultiEntity;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;
import elvotra.fyh88.com.entity.ShopAttributes;
import elvotra.fyh88.com.entity.ShopListResultEntity;
import elvotra.fyh88.com.utils.CompressUtil;
import elvotra.fyh88.com.utils.ReleaseListHelper;
import elvotra.fyh88.com.utils.ReleaseMultiPopUtils;
import elvotra.fyh88.com.views.CustomLinearLayoutManager;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles its own clicks for the back arrow, the add-attribute row and the release button through
 * onClick.
 */
public class ReleaseMultiNextActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.ll_release_multi_next)
    LinearLayout llReleaseMultiNext;
    @BindView(R.id.rv_attributes)
    RecyclerView rvAttributes;
    @BindView(R.id.rl_add_new)
    RelativeLayout rlAddNew;
    @BindView(R.id.rl_default_price)
    RelativeLayout rlDefaultPrice;
    @BindView(R.id.btn_release)
    Button btnRelease;
    @BindView(R.id.tv_first_line_price)
    TextView tvFirstLinePrice;
    @BindView(R.id.et_first_line_price)
    EditText etFirstLinePrice;
    @BindView(R.id.tv_second_line_price)
    TextView tvSecondLinePrice;
    @BindView(R.id.et_second_line_price)
    EditText etSecondLinePrice;


    /**
     * Category ids and names from the launching intent. firstName and secondName are compared with
     * equals throughout, so both must be present. thirdId is sent as categoryId in creatShop.
     */
    private String firstId;
    private String firstName;
    private String secondId;
    private String secondName;
    private String thirdId;
    private String thirdName;
    /**
     * Holds the attribute rows shown in rvAttributes. Its getAttributesVaule gives the weave
     * choice that drives popups and list rebuilding.
     */
    private StandardAdapter standardAdapter;
    private ReleaseMultiPopUtils releaseMultiPopUtils;
    /**
     * One entry per product to publish, in publishing order; releasePosition indexes into it.
     */
    private List<ReleaseMultiEntity> datasList;
    private CompressUtil compressUtil;
    /**
     * Uploaded image URLs for all products, flattened in datasList order. A product's slice starts
     * after the sum of the image counts of the products before it.
     */
    private List<String> uploadImageList = new ArrayList<>();
    private String mcdn = "";
    /**
     * Index of the product being published. It grows only after creatGenerate succeeds, so after a
     * failure a new release attempt starts again from the failed product.
     */
    private int releasePosition = 0;
    /**
     * Set to true for 面料专区 or 花型设计. creatShop then sends the second image URL as boxImageUrl.
     */
    private boolean isShowSecond = false;
    /**
     * Set by uploadImage and cleared only when a request fails. While it is set, checkAll refuses
     * a new release.
     */
    private boolean releaseTag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_multi_next);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        Intent intent = getIntent();
        firstId = intent.getStringExtra("firstId");
        firstName = intent.getStringExtra("firstName");
        secondId = intent.getStringExtra("secondId");
        secondName = intent.getStringExtra("secondName");
        thirdId = intent.getStringExtra("thirdId");
        thirdName = intent.getStringExtra("thirdName");
        String datas = intent.getStringExtra("datas");
        // The anonymous TypeToken subclass keeps the generic List<ReleaseMultiEntity> type, so
        // Gson builds ReleaseMultiEntity objects instead of maps.
        datasList = new Gson().fromJson(datas, new TypeToken<List<ReleaseMultiEntity>>() {
        }.getType());
        // initViews must run before initEvents, because initEvents registers listeners on
        // standardAdapter and releaseMultiPopUtils, and both are created in initViews.
        initViews();
        initEvents();
        init();
    }


    @Override
    protected void initViews() {
        tvAppbarTitle.setText("发布商品");
        // Both price fields share lengthfilter, which allows at most two digits after the decimal
        // point.
        etFirstLinePrice.setFilters(new InputFilter[]{lengthfilter});
        etSecondLinePrice.setFilters(new InputFilter[]{lengthfilter});
        compressUtil = new CompressUtil(this, "2");
        // The popup is anchored on the root layout. It reports picks back through the listener set
        // in initEvents.
        releaseMultiPopUtils = new ReleaseMultiPopUtils(this, llReleaseMultiNext, firstName, secondName);
        if (firstName.equals("面料专区") || secondName.equals("花型设计")
        ) {
            isShowSecond = true;
        }

        // The labels name which price each field holds. specificationBatchNew uses the same
        // branches, where the first field maps to the first 类型 or 状态 value and the second field to
        // the second. Other categories keep the labels from the layout.
        if (firstName.equals("辅料专区") || firstName.equals("窗帘家纺")) {
            tvFirstLinePrice.setText("零售价格");
            etFirstLinePrice.setHint("请输入零售价格");
            tvSecondLinePrice.setText("批发价格");
            etSecondLinePrice.setHint("请输入批发价格");
        } else if (firstName.equals("面料专区") || firstName.equals("坯布/半漂布")) {
            tvFirstLinePrice.setText("样布价格");
            etFirstLinePrice.setHint("请输入样布价格");
            tvSecondLinePrice.setText("大货价格");
            etSecondLinePrice.setHint("请输入大货价格");
        } else if (firstName.equals("创意设计")) {
            if (secondName.equals("打样花型")) {
                // Hiding the price row lets checkAll skip the "enter a price" check, because 打样花型
                // products are sent with price "0".
                rlDefaultPrice.setVisibility(View.GONE);
            } else {
                tvFirstLinePrice.setText("授权价格");
                etFirstLinePrice.setHint("请输入授权价格");
                tvSecondLinePrice.setText("买断价格");
                etSecondLinePrice.setHint("请输入买断价格");
            }
        }

        rvAttributes.setHasFixedSize(true);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        // Scrolling is turned off on the custom layout manager, so the list does not scroll on its
        // own.
        linearLayoutManager.setScrollEnabled(false);
        rvAttributes.setLayoutManager(linearLayoutManager);
        standardAdapter = new StandardAdapter(this);
        rvAttributes.setAdapter(standardAdapter);
        // The row at index 1 is switched to type 1 when the 成分 list for 面料专区 has exactly one
        // value. The index relies on the row order that getReleaseList returns. changeRV repeats
        // this step whenever it rebuilds the list.
        List<ReleaseStandardEntity> list = ReleaseListHelper.getReleaseList(firstName, secondName);
        if (firstName.equals("面料专区")) {
            if (ReleaseListHelper.getSpecialValuesList(firstName, "成分", null, secondName).size() == 1) {
                list.get(1).setType(1);
            }

        }
        standardAdapter.addAll(list);

    }

    @Override
    protected void init() {

    }

    @Override
    protected void initEvents() {
        // These three views are dispatched by id in onClick.
        ivAppbarBack.setOnClickListener(this);
        rlAddNew.setOnClickListener(this);
        btnRelease.setOnClickListener(this);

        // Routes a row click to the popup, a selection page or a row action, depending on
        // category, row name, row type and the clicked child view.
        standardAdapter.setOnItemClickListener(new StandardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, View v) {
                // In these two categories a 成分 row can only be opened after a weave value is
                // chosen. With nothing chosen, a tip is shown and nothing opens.
                if (firstName.equals("面料专区") || firstName.equals("坯布/半漂布")) {
                    if (standardAdapter.getReleaseStandardEntity(position).getName().equals("成分") && TextUtils.isEmpty(standardAdapter.getAttributesVaule())) {
                        showTips("请先选择编织方式!");
                        return;
                    }
                    //特殊的
                    if (standardAdapter.getAttributesVaule().equals("坯布梭织")) {
                        // With 坯布梭织, 成分 and 支数 open a two-list picker filled with warp and weft
                        // values. Results come back under DOUBLE_SELECT_REQUEST_CODE with
                        // DOUBLE_SELECT_RESULT_CODE.
                        if (standardAdapter.getReleaseStandardEntity(position).getName().equals("成分")) {
                            // 成分 lists are looked up by the chosen weave value, while the 支数
                            // branch below uses the row name as its key. Both branches pass the
                            // same title, list and position extras to DoubleSelectActivity.
                            List<ReleaseStandardEntity.ValuesListBean> warpList = ReleaseListHelper.getSpecialValuesList(firstName, standardAdapter.getAttributesVaule(), "经纱", secondName);
                            List<ReleaseStandardEntity.ValuesListBean> wefList = ReleaseListHelper.getSpecialValuesList(firstName, standardAdapter.getAttributesVaule(), "纬纱", secondName);
                            Intent intent = new Intent(ReleaseMultiNextActivity.this, DoubleSelectActivity.class);
                            intent.putExtra("title", "选择成分");
                            intent.putExtra("firstList", new Gson().toJson(warpList));
                            intent.putExtra("secondList", new Gson().toJson(wefList));
                            intent.putExtra("value", standardAdapter.getValue(position));
                            // The position travels as a string, and onActivityResult parses it
                            // back with Integer.parseInt.
                            intent.putExtra("position", position + "");
                            startActivityForResult(intent, StateCodeConfig.DOUBLE_SELECT_REQUEST_CODE);
                        } else if (standardAdapter.getReleaseStandardEntity(position).getName().equals("支数")) {
                            List<ReleaseStandardEntity.ValuesListBean> warpList = ReleaseListHelper.getSpecialValuesList(firstName, standardAdapter.getReleaseStandardEntity(position).getName(), "经支", secondName);
                            List<ReleaseStandardEntity.ValuesListBean> wefList = ReleaseListHelper.getSpecialValuesList(firstName, standardAdapter.getReleaseStandardEntity(position).getName(), "纬支", secondName);
                            Intent intent = new Intent(ReleaseMultiNextActivity.this, DoubleSelectActivity.class);
                            intent.putExtra("title", "选择支数");
                            intent.putExtra("firstList", new Gson().toJson(warpList));
                            intent.putExtra("secondList", new Gson().toJson(wefList));
                            intent.putExtra("value", standardAdapter.getValue(position));
                            intent.putExtra("position", position + "");
                            startActivityForResult(intent, StateCodeConfig.DOUBLE_SELECT_REQUEST_CODE);

                        } else {
                            // Every other row in this category opens the popup. Its choice comes
                            // back through releaseMultiPopUtils' listener.
                            releaseMultiPopUtils.showPopup(standardAdapter.getReleaseStandardEntity(position), position, standardAdapter.getAttributesVaule());

                        }
                    } else {
                        releaseMultiPopUtils.showPopup(standardAdapter.getReleaseStandardEntity(position), position, standardAdapter.getAttributesVaule());
                    }
                } else {
                    // For 花型设计, only the 印染工艺 row opens the selection page; every other row uses
                    // the popup.
                    if (secondName.equals("花型设计")) {
                        if (standardAdapter.getReleaseStandardEntity(position).getName().equals("印染工艺")) {
                            Intent intent = new Intent(ReleaseMultiNextActivity.this, ReleaseSelectActivity.class);
                            intent.putExtra("title", standardAdapter.getName(position));
                            intent.putExtra("position", position + "");
                            intent.putExtra("values", standardAdapter.getValues(position));
                            intent.putExtra("type", "纯选择");
                            startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
                        } else {
                            releaseMultiPopUtils.showPopup(standardAdapter.getReleaseStandardEntity(position), position, standardAdapter.getAttributesVaule());
                        }
                    } else {
                        Intent intent = new Intent(ReleaseMultiNextActivity.this, ReleaseSelectActivity.class);
                        intent.putExtra("title", standardAdapter.getName(position));
                        intent.putExtra("position", position + "");
                        // The clicked child view decides the action. The delete icon removes the
                        // row. The unit view always opens 半输半选 selection. A click anywhere else
                        // goes by row type.
                        switch (v.getId()) {
                            case R.id.iv_delete_standard:
                                standardAdapter.deleteItem(position);
                                break;
                            case R.id.tv_unit:
                                intent.putExtra("values", standardAdapter.getValues(position));
                                intent.putExtra("type", "半输半选");
                                startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
                                break;
                            default:
                                int type = standardAdapter.getType(position);
                                // Type 3 opens a pure selection, or the ingredient page for 成分,
                                // and type 5 opens 半输半选. Other types do nothing on click.
                                switch (type) {
                                    case 3:

                                        if (standardAdapter.getName(position).equals("成分")) {
                                            Intent intent2 = new Intent(ReleaseMultiNextActivity.this, ReleaseIngredientActivity.class);
                                            intent2.putExtra("title", standardAdapter.getName(position));
                                            intent2.putExtra("position", position + "");
                                            intent2.putExtra("value", standardAdapter.getValue(position));
                                            startActivityForResult(intent2, StateCodeConfig.RELEASE_REQUEST_CODE);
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
                                break;
                        }
                    }
                }

            }
        });

        releaseMultiPopUtils.setOnItemClickListener(new ReleaseMultiPopUtils.OnItemClickListener() {
            @Override
            public void onItemClick(String type, String attributesVaules, int position, int pos) {
                // The old weave value is read before the adapter is updated, so changeRV can tell
                // a first choice from a change.
                String oldAttributesVaule = standardAdapter.getAttributesVaule();
                if (type.equals("克重")) {
                    // 克重 keeps the picked index as well as the value. Every other type replaces
                    // the row value through changeIngredient.
                    standardAdapter.addValues(position, attributesVaules, pos + "");
                } else {
                    standardAdapter.changeIngredient(position, attributesVaules);
                }
                // Only these four weave values change which rows are shown. Other picks just
                // update the row.
                if (attributesVaules.equals("坯布针织") || attributesVaules.equals("坯布梭织") || attributesVaules.equals("面料针织") || attributesVaules.equals("面料梭织")) {
                    //更换RecyclerView
                    changeRV(attributesVaules, oldAttributesVaule);
                }


            }
        });
    }


    /**
     * Adds or swaps the rows that depend on the weave value. The first choice (old value empty)
     * appends the extra rows to the current list. Changing, for example, from 坯布针织 to 坯布梭织 clears
     * the list, rebuilds it from getReleaseList plus the six 梭织 rows, and writes the new weave
     * back into row 0, which assumes the weave row is first. Choosing the same value again leaves
     * the list as it is.
     */
    private void changeRV(String attributesVaules, String oldAttributesVaule) {
        if (firstName.equals("坯布/半漂布")) {
            List<ReleaseStandardEntity> list = new ArrayList<>();
            if (attributesVaules.equals("坯布针织")) {
                list.add(new ReleaseStandardEntity("纱支", 5, "", null));
            } else {
                list.add(new ReleaseStandardEntity("支数", 14, "", null));
                list.add(new ReleaseStandardEntity("密度", 15, "", null));
                list.add(new ReleaseStandardEntity("织物组织", 5, "", null));
                list.add(new ReleaseStandardEntity("布边", 5, "", null));
                list.add(new ReleaseStandardEntity("织机", 5, "", null));
                list.add(new ReleaseStandardEntity("密度偏差", 1, "", null));
            }
            // No weave chosen before, so the rows for the new weave are appended after the rows
            // already in the list.
            if (TextUtils.isEmpty(oldAttributesVaule)) {
                standardAdapter.addAll(list);
            } else {
                showLogDebug("ElvoTra","standardAdapter.getAttributesVaule():"+standardAdapter.getAttributesVaule()+"--"+attributesVaules);
                if (!attributesVaules.equals(oldAttributesVaule)) {
                    standardAdapter.clear();
                    List<ReleaseStandardEntity> releaseList = ReleaseListHelper.getReleaseList(firstName, secondName);
                    releaseList.addAll(list);
                    standardAdapter.addAll(releaseList);
                    // clear dropped all values, so the new weave value is written back into row 0.
                    standardAdapter.addValues(0, attributesVaules, null);
                }
            }
        } else if (firstName.equals("面料专区")) {
            List<ReleaseStandardEntity> list = new ArrayList<>();
            // This branch picks its rows from the adapter's weave value at call time, which the
            // listener has already updated, not from the parameter.
            if (standardAdapter.getAttributesVaule().equals("面料针织")) {
                list.add(new ReleaseStandardEntity("织物组织", 5, "", null));
                list.add(new ReleaseStandardEntity("纱支", 1, "", null));
            } else {
                list.add(new ReleaseStandardEntity("织物组织", 5, "", null));
                list.add(new ReleaseStandardEntity("纱支", 1, "", null));
                list.add(new ReleaseStandardEntity("密度", 1, "", null));

            }
            if (TextUtils.isEmpty(oldAttributesVaule)) {
                standardAdapter.addAll(list);
            } else {
                if (!attributesVaules.equals(oldAttributesVaule)) {
                    standardAdapter.clear();
                    List<ReleaseStandardEntity> releaseList = ReleaseListHelper.getReleaseList(firstName, secondName);
                    if (firstName.equals("面料专区")) {
                        // Rebuilding from getReleaseList loses the type change made in initViews,
                        // so it is applied again here.
                        if (ReleaseListHelper.getSpecialValuesList(firstName, "成分", null, secondName).size() == 1) {
                            releaseList.get(1).setType(1);
                        }
                    }
                    releaseList.addAll(list);
                    standardAdapter.addAll(releaseList);
                    standardAdapter.addValues(0, attributesVaules, null);
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for RELEASE_REQUEST_CODE arrive with STANDARD_RESULT_CODE and carry the row
        // position as a string. 成分 replaces its value through changeIngredient. Other rows store
        // the values together with the checked index.
        if (requestCode == StateCodeConfig.RELEASE_REQUEST_CODE) {
            if (resultCode == StateCodeConfig.STANDARD_RESULT_CODE) {
                String values = data.getStringExtra("checkedValues");
                String checkedPosition = data.getStringExtra("checkedPosition");
                String positionWhere = data.getStringExtra("position");
                // The result intent must carry a numeric position string. It is parsed again for
                // each call below.
                if (standardAdapter.getName(Integer.parseInt(positionWhere)).equals("成分")) {
                    showLogDebug("ElvoTra", "onActivityResult: " + values + positionWhere);
                    standardAdapter.changeIngredient(Integer.parseInt(positionWhere), values);

                } else {
                    // checkedPosition is stored with the values so the selection page can show the
                    // same items as checked when it is opened again.
                    standardAdapter.addValues(Integer.parseInt(positionWhere), values, checkedPosition);
                }
            }
        } else if (requestCode == StateCodeConfig.DOUBLE_SELECT_REQUEST_CODE) {
            if (resultCode == StateCodeConfig.DOUBLE_SELECT_RESULT_CODE) {
                String position = data.getStringExtra("position");
                String selectValues = data.getStringExtra("selectValues");
                showLogDebug("ElvoTra", "onActivityResult: " + selectValues + position);
                // The two-list picker returns one combined string, which replaces the row value.
                standardAdapter.changeIngredient(Integer.parseInt(position), selectValues);
            }
        }
        // The parent handler is called after this activity has handled the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.rl_add_new:
                // Opens the dialog for naming a custom attribute row.
                showPop("请输入规格名称");
                break;
            case R.id.btn_release:
                checkAll();
                break;
        }

    }

    /**
     * Checks the prices before publishing. At least one price is needed while the price row is
     * visible, and neither price may start with a dot. A price of 0 or 0.01 first asks the user to
     * confirm.
     */
    private void checkAll() {
        if (releaseTag) {
            showTips("正在批量发布商品，请稍等!");
            return;
        }
        String firstString = etFirstLinePrice.getText().toString();
        String secondString = etSecondLinePrice.getText().toString();
        // For example, with the row visible, first empty and second "12", validation continues.
        // With both fields empty it jumps to the tip at the end. With the row hidden (打样花型)
        // validation always continues, and empty fields give no warning.
        if (!(rlDefaultPrice.getVisibility() == View.VISIBLE && TextUtils.isEmpty(firstString) && TextUtils.isEmpty(secondString))) {
            boolean isCare = false;
            if (!TextUtils.isEmpty(firstString)) {
                if (firstString.startsWith(".")) {
                    showTips(tvFirstLinePrice.getText().toString() + "不能以小数点开头");
                    return;
                } else {
                    // The text is parsed to a double, so "0.010" counts as 0.01 and is flagged,
                    // but "0.02" is not.
                    if (Double.parseDouble(firstString) == 0 || Double.parseDouble(firstString) == 0.01) {
                        isCare = true;
                    }
                }
            }

            if (!TextUtils.isEmpty(secondString)) {
                if (secondString.startsWith(".")) {
                    showTips(tvSecondLinePrice.getText().toString() + "不能以小数点开头");
                    return;
                } else {
                    if (Double.parseDouble(secondString) == 0 || Double.parseDouble(secondString) == 0.01) {
                        isCare = true;
                    }
                }
            }
            if (isCare) {

                showCustomMutiDialog("提示", "您发布0.00元和0.01元规格商品系统将默认显示价格为面议，面议商品不能直接下单！", new ProgressDialog.DialogClick() {

                    @Override
                    public void CancelClick() {

                    }

                    @Override
                    public void OkClick() {
                        checkIsWifi();
                    }
                });


            } else {
                checkIsWifi();
            }

        } else {
            showTips("请输入" + tvFirstLinePrice.getText().toString() + "或" + tvSecondLinePrice.getText().toString());
        }
    }

    /**
     * Warns about mobile data before the upload. Both paths end in uploadImage, but on a non-Wi-Fi
     * connection only after the user agrees.
     */
    private void checkIsWifi() {
        if (!isWifi(ReleaseMultiNextActivity.this)) {
            showCustomMutiDialog("提示", "您当前并未处于无线网环境下，批量上传将消耗流量，是否继续？", new ProgressDialog.DialogClick() {

                @Override
                public void CancelClick() {
                }

                @Override
                public void OkClick() {
                    uploadImage();
                }
            });

        } else {
            uploadImage();
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage() {
        // The flag is set before compression starts, so a second press during the upload is
        // refused by checkAll.
        showPreDialog("正在上传中,请稍等...");
        releaseTag = true;
        ArrayList<String> list = new ArrayList<>();
        // Images are gathered in product order. The offset arithmetic in specificationBatchNew and
        // creatShop relies on this order.
        for (int i = 0; i < datasList.size(); i++) {
            list.addAll(datasList.get(i).getLocalImageList());
        }
        compressUtil.startCompress(list);
        compressUtil.compressFinishListener(new CompressUtil.CompressFinish() {
            @Override
            public void compressFinish(String cdnUrl, List<String> urlList) {
                // The callback replaces uploadImageList with the URLs for all products and starts
                // the publishing loop at the current releasePosition.
                mcdn = cdnUrl;
                uploadImageList = urlList;
                startRelease();
            }
        });
    }

    /**
     * Drives the loop. Each call publishes datasList[releasePosition], and creatGenerate calls it
     * again after a success. Once every product is done it hides the progress dialog, reports the
     * count and opens NewMainActivity with type "mine".
     */
    private void startRelease() {
        if (releasePosition < datasList.size()) {
            specificationBatchNew();
        } else {
            hidePreDialog();
            showTips("已成功上传" + datasList.size() + "个商品，您可以在商品管理中管理这些商品");

            Intent intent = new Intent(this, NewMainActivity.class);
            intent.putExtra("type", "mine");
            startActivity(intent);

        }

    }

    /**
     * Builds the specification groups for the current product and sends them. On success it
     * expands the returned value lists into item combinations, then hands their ids and JSON to
     * creatShop.
     */
    private void specificationBatchNew() {
        //规格对象
        HashMap<String, String> rootMap = new HashMap<>();
        List<BatchCreatEntity> createList = new ArrayList<>();
        if (firstName.equals("面料专区") || firstName.equals("坯布/半漂布")) {
            createList.add(new BatchCreatEntity("颜色", "图片颜色", ""));
            createList.add(new BatchCreatEntity("状态", "现货", ""));
            // The 类型 value depends on which prices were given: first only gives the first value,
            // second only gives the second, and both give the two values joined by a comma.
            if (!TextUtils.isEmpty(etFirstLinePrice.getText().toString()) && TextUtils.isEmpty(etSecondLinePrice.getText().toString())) {
                createList.add(new BatchCreatEntity("类型", "样布", ""));
            } else if (TextUtils.isEmpty(etFirstLinePrice.getText().toString()) && !TextUtils.isEmpty(etSecondLinePrice.getText().toString())) {
                createList.add(new BatchCreatEntity("类型", "大货", ""));
            } else {
                createList.add(new BatchCreatEntity("类型", "样布,大货", ""));
            }

        } else if (firstName.equals("创意设计")) {
            if (secondName.equals("打样花型")) {
                // This product's image offset. With image counts 2 and 3 and releasePosition 1,
                // size is 2, so URLs 2 to 4 of uploadImageList are used.
                int size = 0;
                for (int i = 0; i < releasePosition; i++) {
                    size += datasList.get(i).getLocalImageList().size();
                }
                String values = "";
                for (int i = 0; i < datasList.get(releasePosition).getLocalImageList().size(); i++) {
                    // Each entry is the 1-based index, "#!", the URL and a comma. The trailing
                    // comma is cut below, so this product needs at least one image for substring
                    // to succeed.
                    values = values + (i + 1) + "#!" + uploadImageList.get(i + size) + ",";
                }
                createList.add(new BatchCreatEntity("颜色", values.substring(0, values.length() - 1), ""));
                createList.add(new BatchCreatEntity("状态", "授权", ""));
                createList.add(new BatchCreatEntity("类型", "打样", ""));
            } else {
                if (!TextUtils.isEmpty(etFirstLinePrice.getText().toString()) && TextUtils.isEmpty(etSecondLinePrice.getText().toString())) {
                    createList.add(new BatchCreatEntity("状态", "授权", ""));
                } else if (TextUtils.isEmpty(etFirstLinePrice.getText().toString()) && !TextUtils.isEmpty(etSecondLinePrice.getText().toString())) {
                    createList.add(new BatchCreatEntity("状态", "买断", ""));
                } else {
                    createList.add(new BatchCreatEntity("状态", "授权,买断", ""));
                }
                createList.add(new BatchCreatEntity("类型", "jpg", ""));
            }
        } else if (firstName.equals("辅料专区") || firstName.equals("窗帘家纺")) {
            createList.add(new BatchCreatEntity("颜色", "图片颜色", ""));
            createList.add(new BatchCreatEntity("状态", "现货", ""));
            if (!TextUtils.isEmpty(etFirstLinePrice.getText().toString()) && TextUtils.isEmpty(etSecondLinePrice.getText().toString())) {
                createList.add(new BatchCreatEntity("类型", "零售", ""));
            } else if (TextUtils.isEmpty(etFirstLinePrice.getText().toString()) && !TextUtils.isEmpty(etSecondLinePrice.getText().toString())) {
                createList.add(new BatchCreatEntity("类型", "批发", ""));
            } else {
                createList.add(new BatchCreatEntity("类型", "零售,批发", ""));
            }
        }
        // The groups are sent as one JSON string under completeSpecificationList in the form map.
        rootMap.put("completeSpecificationList", new Gson().toJson(createList));
        showLogDebug("ElvoTra", "completeSpecificationList:" + new Gson().toJson(new Gson().toJson(createList)));
        new RetrofitRequest<BatchCreatResultEntity>(ApiRequest.getApiElvoTra(this).specificationBatchNew(rootMap)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage httpMessage) {
                if (httpMessage.isSuccess()) {
                    BatchCreatResultEntity batchCreatResultEntity = (BatchCreatResultEntity) httpMessage.obj;
                    showLogDebug("ElvoTra", "规格返回: " + new Gson().toJson(batchCreatResultEntity));
                    String ids = "";
                    // The returned specification ids are joined with commas, and the last comma is
                    // removed. This needs at least one returned group.
                    for (int j = 0; j < batchCreatResultEntity.getCompleteSpecificationList().size(); j++) {
                        ids = ids + batchCreatResultEntity.getCompleteSpecificationList().get(j).getSpecification().getId() + ",";
                    }
                    String specificationIds = ids.substring(0, ids.length() - 1);
                    List<ShopListResultEntity> finalList = new ArrayList<>();
                    // Builds the cross product of the returned value lists. It needs at least two
                    // groups. With three groups of sizes 1, 1 and 2, finalList gets two items,
                    // whose ids look like "a,b,c" and whose names fill type, stand and color in
                    // group order.
                    for (int i = 0; i < batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().size(); i++) {
                        for (int j = 0; j < batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().size(); j++) {
                            if (batchCreatResultEntity.getCompleteSpecificationList().size() == 2) {
                                ShopListResultEntity shopListResultEntity = new ShopListResultEntity(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getId() + "," + batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getId(),
                                        "", "", "", "", "");
                                shopListResultEntity.setType(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getName());
                                shopListResultEntity.setStand(batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getName());
                                shopListResultEntity.setSpecificationValues(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getName() + "," + batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getName());
                                finalList.add(shopListResultEntity);
                            } else {
                                for (int k = 0; k < batchCreatResultEntity.getCompleteSpecificationList().get(2).getSpecificationValueList().size(); k++) {
                                    ShopListResultEntity shopListResultEntity = new ShopListResultEntity(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getId() + "," + batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getId() + "," + batchCreatResultEntity.getCompleteSpecificationList().get(2).getSpecificationValueList().get(k).getId(),
                                            "", "", "", "", "");
                                    shopListResultEntity.setType(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getName());
                                    shopListResultEntity.setStand(batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getName());
                                    shopListResultEntity.setColor(batchCreatResultEntity.getCompleteSpecificationList().get(2).getSpecificationValueList().get(k).getName());
                                    shopListResultEntity.setSpecificationValues(batchCreatResultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getName() + "," + batchCreatResultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getName() + "," + batchCreatResultEntity.getCompleteSpecificationList().get(2).getSpecificationValueList().get(k).getName());
                                    finalList.add(shopListResultEntity);
                                }
                            }

                        }
                    }
                    // Price and stock are picked by matching substrings of the joined value names.
                    // When several match, the later assignment wins. For example, "图片颜色,现货,大货"
                    // gets minimum 2000, stock 1000000 and the second field's price.
                    for (int i = 0; i < finalList.size(); i++) {
                        if (secondName.equals("打样花型")) {
                            finalList.get(i).setStock("1000000");
                            finalList.get(i).setPrice("0");
                        } else {
                            if (finalList.get(i).getSpecificationValues().contains("大货")) {
                                finalList.get(i).setMinBuyQuantity("2000");
                                finalList.get(i).setStock("1000000");
                                finalList.get(i).setPrice(etSecondLinePrice.getText().toString());
                            }
                            if (finalList.get(i).getSpecificationValues().contains("样布")) {
                                finalList.get(i).setPrice(etFirstLinePrice.getText().toString());
                                finalList.get(i).setStock("999");
                            }
                            if (finalList.get(i).getSpecificationValues().contains("授权")) {
                                finalList.get(i).setPrice(etFirstLinePrice.getText().toString());
                                finalList.get(i).setStock("99");
                            }
                            if (finalList.get(i).getSpecificationValues().contains("买断")) {
                                finalList.get(i).setPrice(etSecondLinePrice.getText().toString());
                                finalList.get(i).setStock("1");
                            }
                            if (finalList.get(i).getSpecificationValues().contains("零售")) {
                                finalList.get(i).setPrice(etFirstLinePrice.getText().toString());
                                finalList.get(i).setStock("999");
                            }
                            if (finalList.get(i).getSpecificationValues().contains("批发")) {
                                finalList.get(i).setPrice(etSecondLinePrice.getText().toString());
                                finalList.get(i).setStock("999");
                            }
                        }

                    }
                    // Both arguments are strings, so the item list travels to creatGenerate
                    // already serialized.
                    creatShop(specificationIds, new Gson().toJson(finalList));

                } else {
                    // On failure the loop stops and the flag is cleared. releasePosition keeps its
                    // value, so the next attempt resumes at this product.
                    hidePreDialog();
                    releaseTag = false;
                    showTips("创建规格失败: " + new Gson().toJson(httpMessage));
                }

            }
        });
    }


    /**
     * 创建商品
     */
    private void creatShop(String specificationIds, String finalList) {
        //创建产品
        int size = 0;
        // Same offset as in specificationBatchNew: the images of earlier products are skipped, so
        // this product's URLs are sent comma-joined.
        for (int i = 0; i < releasePosition; i++) {
            size += datasList.get(i).getLocalImageList().size();
        }
        String values = "";
        for (int i = 0; i < datasList.get(releasePosition).getLocalImageList().size(); i++) {
            values = values + uploadImageList.get(i + size) + ",";
        }


        List<ShopAttributes> list = new ArrayList<>();
        // Only rows with a non-empty value are sent as attributes, with their names as given.
        for (int i = 0; i < standardAdapter.getItemCount(); i++) {
            if (!TextUtils.isEmpty(standardAdapter.getValue(i))) {
                ShopAttributes shopAttributes = new ShopAttributes(standardAdapter.getName(i), standardAdapter.getValue(i), "");
                list.add(shopAttributes);
            }
        }
        HashMap<String, String> rootMap = new HashMap<>();
        rootMap.put("name", datasList.get(releasePosition).getTitle());
        rootMap.put("specificationIds", specificationIds);
        rootMap.put("categoryId", thirdId);
        // The trailing comma is removed, so this product needs at least one uploaded image.
        String valuesString = values.substring(0, values.length() - 1);
        showLogDebug("ElvoTra", "creatShop: " + valuesString);
        rootMap.put("imageUrl", valuesString);
        rootMap.put("unit", "");
        rootMap.put("attributes", new Gson().toJson(list));
        rootMap.put("detail", "");
        rootMap.put("videoUrl", "");
        rootMap.put("skuCode", datasList.get(releasePosition).getSkuCode());
        rootMap.put("status", "1");
        String boxImage = "";
        // For example, "u1,u2,u3" gives boxImageUrl "u2". With one image, or when isShowSecond is
        // false, an empty string is sent.
        if (isShowSecond) {
            String[] imageUrls = valuesString.split(",");
            if (imageUrls.length > 1) {
                boxImage = imageUrls[1];
            }
        }
        rootMap.put("boxImageUrl", boxImage);
        rootMap.put("patternCopyRightType", "");
        rootMap.put("processingMethodIds", "");
        new RetrofitRequest<CreatShopResultEntity>(ApiRequest.getApiElvoTra(this).newProduct(rootMap)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage httpMessage) {
                if (httpMessage.isSuccess()) {
                    showLogDebug("ElvoTra", "onResult: 创建产品成功，开始创建多规格产品");
                    CreatShopResultEntity creatShopResultEntity = (CreatShopResultEntity) httpMessage.obj;
                    // The new product's id links the item list built in specificationBatchNew to
                    // this product.
                    creatGenerate(creatShopResultEntity.getProduct().getId(), finalList);
                } else {
                    hidePreDialog();
                    releaseTag = false;
                    showTips("创建产品失败: " + new Gson().toJson(httpMessage));
                }
            }
        });

    }

    /**
     * Sends the item combinations for the created product, marked on sale. Success moves on to the
     * next product through startRelease.
     */
    private void creatGenerate(int productId, String resultEntities) {
        HashMap<String, String> rootMap = new HashMap<>();
        rootMap.put("productId", productId + "");
        rootMap.put("isOnSale", "true");
        rootMap.put("itemList", resultEntities);
        showLogDebug("ElvoTra", "resultEntities: " + rootMap);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).generateItems(rootMap)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage httpMessage) {
                if (httpMessage.isSuccess()) {
                    // Advancing here, and only here, makes each product count as done only after
                    // all three requests succeed.
                    releasePosition++;
                    startRelease();
                } else {
                    hidePreDialog();
                    releaseTag = false;
                    showTips("创建多规格产品失败: " + new Gson().toJson(httpMessage));
                }

            }
        });
    }


    private RelativeLayout rlyt;
    private PopupWindow popupWindow;

    /**
     * Shows a centred dialog for naming a custom attribute. A non-empty, non-duplicate name
     * becomes a new type 4 row.
     */
    private void showPop(String title) {

        rlyt = (RelativeLayout) LayoutInflater.from(ReleaseMultiNextActivity.this).inflate(R.layout.edit_layout, null);

        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation(llReleaseMultiNext, Gravity.CENTER, 0, 0);
        // Dims the activity window while the dialog is up. The dismiss listener restores full
        // opacity whichever way the dialog closes.
        setWindowBackground(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1f);
            }
        });
        TextView tv_title = (TextView) rlyt.findViewById(R.id.tv_title);
        final EditText editText = (EditText) rlyt.findViewById(R.id.et_detail);
        tv_title.setText(title);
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
                String detail = editText.getText().toString();
                if (TextUtils.isEmpty(detail)) {
                    showTips("请输入内容");
                } else {
                    // A duplicate is an exact match with an existing row name. Names that differ
                    // only in spacing or case are accepted.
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
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    private void setWindowBackground(float bgAlpha) {
        //设置背景
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // alpha ranges from 0.0 to 1.0. The window keeps this value until it is set again.
        lp.alpha = bgAlpha;
        this.getWindow().setAttributes(lp);
    }

    /**
     * 关闭视图
     */
    private void closePopup() {
        // Clearing the field makes a second call do nothing. dismiss triggers the listener that
        // restores window opacity.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Compression state is released before the activity is torn down.
        compressUtil.clearCompress();
        super.onDestroy();
    }

    private boolean isWifi(Context context) {
        // Only an active Wi-Fi connection returns true. No active network returns false, so the
        // mobile-data warning is also shown when offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * Limits the price to two digits after the decimal point, judged from the text already in the
     * field plus the inserted less the replaced characters. With "3.14" in the field, dValue[1] is "14", dotValue is 3 and diff is 1, so a
     * one-character insert after the point is cut to an empty sequence and rejected. Edits before
     * the point are not limited. With "3.1", diff is 0 and the
     * input passes. "3." splits into one part, so the first decimal digit is allowed.
     */
    InputFilter lengthfilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 删除等特殊字符，直接返回
            if ("".equals(source.toString())) {
                // Returning null accepts the edit unchanged. An empty source is a deletion, which
                // never needs limiting.
                return null;
            }

            String destText = dest.toString();
            String[] dValue = destText.split("\\.");
            if (dValue.length > 1) {
                // dotValue is the number of decimals the edit would leave. For example, pasting
                // "234" into "3.1" gives 1 + 3 − 0 = 4, so diff is 2.
                int dotValue = dValue[1].length() + (end - start) - (dend - dstart);
                int diff = dotValue - 2;
                if (diff > 0 && dstart > destText.indexOf(".")) {
                    // Only the first end − diff characters are kept. In the example above "2" is
                    // inserted, giving "3.12".
                    return source.subSequence(start, Math.max(start, end - diff));
                }
            }
            return null;
        }
    };


}
