/*
 * Screen for creating a new sample-garment or sample-fabric product, or editing an existing one,
 * from up to five images, a title, a fixed list of specification rows, an entry date, a remark and
 * a garment/fabric radio choice. When a product id arrives in the intent, init loads that product
 * and fills every field from it. Publishing runs as a chain of callbacks: checkAll validates and
 * builds the attribute list, editPlus creates specifications and builds the item list,
 * startCompress handles new local images, creatShop creates or updates the product, and
 * creatGenerate posts the items. The fields specificationIds, finalEditList, finalData, shopTile
 * and thirdId carry data from one step to the next, so the steps only work in that order.
 */
package elvotra.fyh88.com.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.ReleaseMultiImageAdapter;
import elvotra.fyh88.com.adapter.StandardAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.BatchCreatEntity;
import elvotra.fyh88.com.entity.BatchCreatResultEntity;
import elvotra.fyh88.com.entity.ChangeCommoditiesNewEntity;
import elvotra.fyh88.com.entity.CreatShopResultEntity;
import elvotra.fyh88.com.entity.ReleaseLocalEntity;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;
import elvotra.fyh88.com.entity.ShopAttributes;
import elvotra.fyh88.com.entity.ShopListResultEntity;
import elvotra.fyh88.com.utils.CompressUtil;
import elvotra.fyh88.com.utils.MyTimeUtils;
import elvotra.fyh88.com.utils.PopwindowUtils;
import elvotra.fyh88.com.views.CustomLinearLayoutManager;
import elvotra.fyh88.com.views.pickerview.TimePickerView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建样布样衣
 */

public class ClothesActivity extends BaseAppCompatActivity implements View.OnClickListener{
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.ll_clothes)
    LinearLayout llClothes;
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.iv_select_video_or_image)
    ImageView ivSelectVideoOrImage;
    @BindView(R.id.rv_select_iamge)
    RecyclerView   rvSelectIamge;
    @BindView(R.id.et_shop_title)
    EditText       etShopTitle;
    @BindView(R.id.tv_et_length)
    TextView       tvEtLength;
    @BindView(R.id.rv_standard)
    RecyclerView   rvStandard;
    @BindView(R.id.rl_no_video_and_image)
    RelativeLayout rlNoVideoAndImage;
    @BindView(R.id.tv_add_time)
    TextView   tvAddTime;
    @BindView(R.id.et_remark)
    EditText   etRemark;
    @BindView(R.id.tv_shop_classify)
    TextView   tvShopClassify;
    @BindView(R.id.rb_yy)
    RadioButton rbYy;
    @BindView(R.id.rb_yp)
    RadioButton rbYp;
    @BindView(R.id.btn_publish_immediately)
    Button btnPublishImmediately;

    private PopwindowUtils    popwindowUtils;
    private CompressUtil      compressUtil;
    private ReleaseMultiImageAdapter releaseMultiImageAdapter;
    private StandardAdapter   standardAdapter;
    private TimePickerView pvTime;
    private String productId; //商品id 有的话编辑  没有的话新建
    /**
     * Comma-joined specification ids sent with the product. In edit mode init fills it from the
     * loaded product, and editPlus then replaces it with the ids the server returns.
     */
    private String specificationIds;
    /**
     * JSON item list built by editPlus and sent as itemList by creatGenerate.
     */
    private String  finalData;
    /**
     * Attribute list built by checkAll and sent as JSON by creatShop. Its order (entry date first,
     * filled rows next, remark last) is what init expects when it fills in an existing product.
     */
    private ArrayList<ShopAttributes> finalEditList;
    /**
     * Sent as categoryId. It always changes together with selectType: 997 goes with 样衣 and 1000
     * goes with 样布.
     */
    private String thirdId = "997";  //三级id   服装-女装-样衣
    /**
     * Sets the column count of the image grid, the adapter's image limit and the number of photos
     * the gallery may still pick.
     */
    private int allowImageListMaxSize = 5;
    /**
     * Set in checkAll from the raw title text. If the trimmed title is empty, the 编号 row value is
     * used instead.
     */
    private String shopTile; //标题 如果为空 用编号代替

    private String selectType = "样衣"; //选择类型  样衣 还是样布
    /**
     * Product loaded in edit mode. It stays null when a new product is being created.
     */
    private ChangeCommoditiesNewEntity info = null;

    /**
     * The views are bound before initViews and initEvents use them. productId is read before init
     * because init decides between create and edit from it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clothes);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        productId = getIntent().getStringExtra("productId");
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("样衣样布");
        popwindowUtils = new PopwindowUtils();
        compressUtil = new CompressUtil(this, "2");
        //给图片的RecyclerView 设置LayoutManager和Adapter
        rvSelectIamge.setHasFixedSize(true);

        // The span count equals the image limit, so all five images fit in one vertical-grid row.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                allowImageListMaxSize, StaggeredGridLayoutManager.VERTICAL);
        rvSelectIamge.setLayoutManager(layoutManager);

        releaseMultiImageAdapter = new ReleaseMultiImageAdapter(this);
        releaseMultiImageAdapter.setMaxSize(allowImageListMaxSize); //控制适配器上传图片最大数量
        rvSelectIamge.setAdapter(releaseMultiImageAdapter);

        rvStandard.setHasFixedSize(true);
        CustomLinearLayoutManager standardLayoutManager = new CustomLinearLayoutManager(this);
        standardLayoutManager.setScrollEnabled(false);  //设置RecyclerView不可滑动
        rvStandard.setLayoutManager(standardLayoutManager);
        standardAdapter = new StandardAdapter(this);
        rvStandard.setAdapter(standardAdapter);

        // Shows a live "count/60" label under the title. The count is in GB2312 bytes, the same
        // measure checkAll uses to reject long titles.
        etShopTitle.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // In GB2312 each Chinese character takes two bytes and each ASCII character
                    // one, so "样衣A" counts as 5.
                    int number = s.toString().getBytes("GB2312").length;
                    String text = number + "/60";
                    if (number > 60) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(text);
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(
                                getResources().getColor(R.color.text_red));
                        // The span ends three characters before the end, so only the number is
                        // colored and the fixed "/60" is not. For example, "72/60" colors only
                        // "72", in red.
                        builder.setSpan(redSpan, 0, text.length() - 3,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvEtLength.setText(builder);
                    } else {
                        SpannableStringBuilder builder = new SpannableStringBuilder(text);
                        ForegroundColorSpan blackSpan = new ForegroundColorSpan(
                                getResources().getColor(R.color.text_black));
                        builder.setSpan(blackSpan, 0, text.length() - 3,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvEtLength.setText(builder);
                    }

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });


        // Each row is a name, a type and an empty value. Elsewhere, type 20 marks a row checkAll
        // requires, type 3 opens the date picker, and type 1 rows are optional.
        List<ReleaseStandardEntity> entities = new ArrayList<ReleaseStandardEntity>();
        entities.add(new ReleaseStandardEntity("编号", 20, ""));
        // This row sits at index 1, which the date picker callback writes to.
        entities.add(new ReleaseStandardEntity("日期", 3, ""));
        entities.add(new ReleaseStandardEntity("采购员", 20, ""));
        entities.add(new ReleaseStandardEntity("采购途径", 20, ""));
        entities.add(new ReleaseStandardEntity("采购店铺", 20, ""));

        entities.add(new ReleaseStandardEntity("材质", 20, ""));
        entities.add(new ReleaseStandardEntity("采购数量", 20, ""));
        entities.add(new ReleaseStandardEntity("采购单价", 1, ""));
        entities.add(new ReleaseStandardEntity("意向销售单价", 20, ""));
        entities.add(new ReleaseStandardEntity("销售日期", 1, ""));

        entities.add(new ReleaseStandardEntity("销售地点", 1, ""));
        entities.add(new ReleaseStandardEntity("销售金额", 1, ""));

        standardAdapter.addAll(entities);

        //时间选择器
        tvAddTime.setText(MyTimeUtils.getNormalTime(MyTimeUtils.getSystemTime()));
        // The picker covers years from 1900 to the current year and starts on today's date.
        pvTime = new  TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY, 1900, Integer.parseInt(MyTimeUtils.getYear(MyTimeUtils.getSystemTime())));
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new  TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String showTime = MyTimeUtils.getNormalTime(date);
                // Writes the picked date into row index 1, the 日期 row. If the row list is
                // reordered, this index must change too.
                standardAdapter.changeIngredient(1,showTime);
            }
        });
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        ivSelectVideoOrImage.setOnClickListener(this);
        btnPublishImmediately.setOnClickListener(this);
        rbYp.setOnClickListener(this);
        rbYy.setOnClickListener(this);

        // A tap on a tile's delete icon removes that image. A tap anywhere else on a tile opens
        // the album/camera popup.
        releaseMultiImageAdapter.setOnItemClickListener(new ReleaseMultiImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (view.getId() == R.id.iv_delete_image) {
                    releaseMultiImageAdapter.deleteItem(position);
                    // When the last image is removed, the empty placeholder comes back in place of
                    // the grid.
                    if (!releaseMultiImageAdapter.isHasItem()) {
                        rlNoVideoAndImage.setVisibility(View.VISIBLE);
                        rvSelectIamge.setVisibility(View.GONE);
                    }
                } else {
                    popwindowUtils.showPopup(ClothesActivity.this, llClothes);
                }

            }
        });

        standardAdapter.setOnItemClickListener(new StandardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Only type 3 rows, meaning the date row, react to taps, and they open the date
                // picker.
                if (standardAdapter.getType(position) == 3) {
                    closeNum();
                    pvTime.show();
                }
            }
        });

        initPopClick();
    }

    /**
     * Runs only in edit mode. It loads the product and fills the images, title, category,
     * specification rows, entry date and remark from it.
     */
    @Override
    protected void init() {
        //如果是修改 先判断是样衣还是样布
        if (!TextUtils.isEmpty(productId)) {
            new RetrofitRequest<ChangeCommoditiesNewEntity>(ApiRequest.getApiElvoTra(this).editProduct(productId)).handRequest(new MsgCallBack<ChangeCommoditiesNewEntity>() {
                @Override
                public void onResult(HttpMessage<ChangeCommoditiesNewEntity> result) {
                    if (result.isSuccess()) {
                        info = result.obj;
                        specificationIds = info.getProduct().getSpecificationIds();
                        Log.i("ElvoTra", "修改前3规格ID: "+specificationIds);
                        //回显图片
                        String[] noCdnUrls = info.getProduct().getImageUrl().split(",");  //裁剪不带域名的图片链接
                        for (int i = 0; i < info.getProduct().getImageUrlList().size(); i++) {
                            ReleaseLocalEntity entity = new ReleaseLocalEntity();
                            entity.setImageUrl(info.getProduct().getImageUrlList().get(i));  //带域名链接返回
                            entity.setNoImageUrl(noCdnUrls[i]);
                            releaseMultiImageAdapter.addItem(entity, -1);
                            rlNoVideoAndImage.setVisibility(View.GONE);
                            rvSelectIamge.setVisibility(View.VISIBLE);
                        }
                        //标题抬头
                        etShopTitle.setText(info.getProduct().getName());
                        // 判断是样衣还是样布
                        if (info.getProduct().getCategoryId() == 997){
                            //样衣
                            selectType = "样衣";
                            // Category 997 means sample garment. Any other category id is treated
                            // as sample fabric (1000).
                            thirdId = "997";
                            tvShopClassify.setText("服装-女装-样衣");
                            rbYy.setChecked(true);
                            rbYp.setChecked(false);
                        }else {
                            selectType = "样布";
                            thirdId = "1000";
                            tvShopClassify.setText("面料-其他面料-样布");
                            rbYy.setChecked(false);
                            rbYp.setChecked(true);
                        }
                        //回显规格
                        List<ReleaseStandardEntity> entities = standardAdapter.getAllDate();
                        List<ChangeCommoditiesNewEntity.ProductBean.AttributesBean> editEntities = info.getProduct().getAttributes();
                        // Each row takes the value of the first attribute with the same name. Rows
                        // with no matching attribute keep their empty value.
                        for (int i = 0; i < entities.size(); i++) {
                            for (int j = 0; j < editEntities.size(); j++) {
                                if (entities.get(i).getName().equals(editEntities.get(j).getAttributeName())) {
                                    entities.get(i).setValues(editEntities.get(j).getAttributeDefaultValue());
                                    break;
                                }
                            }
                        }
                        // The rows are updated by attribute name only, so the entry date and the
                        // remark are handled on their own below.
                        standardAdapter.changeDate(entities);
                        //特别处理录入日期
                        if (editEntities.get(0).getAttributeName().equals("录入日期")) {
                            // checkAll puts 录入日期 first in the attribute list, so only index 0 is
                            // checked for it.
                            tvAddTime.setText(editEntities.get(0).getAttributeDefaultValue());
                        }
                        //备注
                        if (editEntities.get(editEntities.size() - 1).getAttributeName().equals("备注")) {
                            // checkAll adds the remark as the last attribute, so only the final
                            // element is checked for it.
                            etRemark.setText(editEntities.get(editEntities.size() - 1).getAttributeDefaultValue());
                        }
                    }
                }
            });
        }

    }

    /**
     * The back button finishes the screen. The image button opens the picker popup. Publish starts
     * validation. The two radio buttons switch the category.
     */
    @Override
    public void onClick(View v) {
        int v_id = v.getId();
        if (v_id == R.id.iv_appbar_back) {
            finish();
        } else if (v_id == R.id.iv_select_video_or_image) {
            popwindowUtils.showPopup(this, llClothes);
        }else if (v_id == R.id.btn_publish_immediately) {   //发布
            checkAll();
        }else if (v_id == R.id.rb_yy) {   //样衣
            // Both radio buttons are set by hand here, and the category label and id are kept in
            // step with the choice.
            selectType = "样衣";
            thirdId = "997";
            tvShopClassify.setText("服装-女装-样衣");
            rbYy.setChecked(true);
            rbYp.setChecked(false);
        }else if (v_id == R.id.rb_yp) {   //样布
            selectType = "样布";
            thirdId = "1000";
            tvShopClassify.setText("面料-其他面料-样布");
            rbYy.setChecked(false);
            rbYp.setChecked(true);
        }
    }

    /**
     * 执行校验
     */
    private void checkAll() {
        // Validation stops at the first failure with a tip and never shows the progress dialog. At
        // least one image is required, and creatShop relies on this.
        if (releaseMultiImageAdapter.getImageNumber() == 0) {
            showTips("请至少选择一张商品主图");
            return;
        }

        // The trimmed title is used only for the emptiness checks.
        String title = etShopTitle.getText().toString().trim();
        List<ReleaseStandardEntity> allDate = standardAdapter.getAllDate();
        String stock = "";
        String price = "";
        String name = "";
        for (int i = 0; i < allDate.size(); i++) {
            if (allDate.get(i).getName().equals("编号")) {
                // For the 编号 row, the combined title-or-number message comes first. The type 20
                // check on the next line still applies to the same row.
                if (TextUtils.isEmpty(title) && TextUtils.isEmpty(allDate.get(i).getValues())) {
                    showTips("请输入产品名称或者编号");
                    return;
                }
            }
            // Every type 20 row must have a value, and rows are checked in list order.
            if (allDate.get(i).getType() == 20 && TextUtils.isEmpty(allDate.get(i).getValues())) {
                showLogDebug("ElvoTra", "allDate.get(i).getValues():" + allDate.get(i).getValues());
                showTips("请输入" + allDate.get(i).getName());
                return;
            }
            // Collects the number, intended price and purchase quantity during the same pass over
            // the rows.
            if (allDate.get(i).getName().equals("编号")) {
                name = allDate.get(i).getValues();
            }

            if (allDate.get(i).getName().equals("意向销售单价")) {
                price = allDate.get(i).getValues();
            }

            if (allDate.get(i).getName().equals("采购数量")) {
                stock = allDate.get(i).getValues();
            }


        }

        // The untrimmed title is what gets measured and sent as the product name.
        shopTile = etShopTitle.getText().toString();
        try {
            // Uses the same GB2312 byte limit of 60 that the title counter shows.
            if (shopTile.toString().getBytes("GB2312").length > 60) {
                showTips("商品标题过长");
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 判断是不是正确的价格
        if (!isValidNumber(price)) {
            // Both price and quantity rows are type 20, so by this point they are non-empty and
            // isValidNumber only checks their format.
            showTips("意向销售单价不是正确的价格格式");
            return;
        }

        // 判断采购数量是不是合格的数字
        if (!isValidNumber(stock)) {
            showTips("请输入正确的采购数量数字");
            return;
        }

        // A blank title is replaced by the 编号 value, which the earlier checks guarantee is not
        // empty.
        if (TextUtils.isEmpty(title)) {
            shopTile = name;
        }

        // The dialog stays up through all the network steps. Each failure path and the final
        // success hide it.
        showPreDialog("正在发布商品...");

        //逐一添加规格
        finalEditList = new ArrayList<>();
        // The entry date always comes first, taken from the date label.
        finalEditList.add(new ShopAttributes("录入日期",tvAddTime.getText().toString(),""));
        for (int i = 0; i < standardAdapter.getItemCount(); i++) {
            // Rows with empty values are left out of the attributes.
            if (!TextUtils.isEmpty(standardAdapter.getValue(i))) {
                finalEditList.add(new ShopAttributes(standardAdapter.getName(i),standardAdapter.getValue(i),""));
            }
        }

        //备注
        if (!TextUtils.isEmpty(etRemark.getText().toString().trim())) {
            // The trimmed text decides whether a remark is added, but the untrimmed text is what
            // gets stored.
            finalEditList.add(new ShopAttributes("备注",etRemark.getText().toString(),""));
        }

        // Passes quantity and price on, because they end up on the generated item, not in the
        // attributes.
        editPlus(stock,price);
    }


    // 判断字符串是否是有效的数字
    public boolean isValidNumber(String numString) {
        // 去掉前后空格
        String trimmed = numString.trim();
        // A string that is empty or all spaces is rejected.
        if (trimmed.isEmpty()) {
            return false;
        }
        // 检查开头是不是数字
        boolean validStart = ("-123456789".contains(""+trimmed.charAt(0)) || trimmed.equals("0") || trimmed.startsWith("0.") || trimmed.startsWith("-0."));
        // The first character must be a minus sign or a digit from 1 to 9, unless the whole string
        // is "0" or starts with "0." or "-0.". So "012" fails, while "0", "0.5" and "-3" pass this
        // check.
        if (!validStart) {
            return false;
        }
        // 检查表示正负的符号只能出现在开头
        if (trimmed.lastIndexOf("-") > 0) {
            // A minus sign anywhere after position 0 fails. "1-2" is rejected, "-12" is not.
            return false;
        }
        // 检查小数点最多只能有一个
        if (trimmed.lastIndexOf(".") != trimmed.indexOf(".")) {
            // If the first and last dot are at different positions there are two or more dots, so
            // "1.2.3" fails.
            return false;
        }
        // 检查结尾是不是数字
        if (trimmed.length()>0 && !"0123456789".contains(""+trimmed.charAt(trimmed.length()-1))) {
            // The last character must be a digit, so "5." and a lone "-" are rejected.
            return false;
        }
        // 检查中间部分的所有字符是不是都是0-9或.或-
        for (int i=1; i<trimmed.length()-1; i++){
            // Characters between the first and last may only be digits, dots or minus signs. The
            // two earlier checks already limit where dots and minus signs can go.
            if (!"-.0123456789".contains(""+trimmed.charAt(i))) {
                return false;
            }
        }

        // Trace for "-12.5": it starts with '-', has no later minus sign, one dot, ends in '5',
        // and the middle characters are "12." The result is true.
        return true;
    }

    /**
     * 第一步 上传规格
     */
    private void editPlus( String stock,String price) {
        // Sends three specification groups (color, type and status), one value each. The type
        // value comes from the garment/fabric choice.
        final Map<String, String> params = new HashMap<>();
        List<BatchCreatEntity> list = new ArrayList<>();
        list.add(new BatchCreatEntity("颜色", "图片色", ""));
        list.add(new BatchCreatEntity("类型", selectType, ""));
        list.add(new BatchCreatEntity("状态", "现货", ""));
        // The server expects the group list as one JSON string in the form field.
        params.put("completeSpecificationList", new Gson().toJson(list));

        new RetrofitRequest<BatchCreatResultEntity>(ApiRequest.getApiElvoTra(this).specificationBatchNew(params)).handRequest(new MsgCallBack<BatchCreatResultEntity>() {
            @Override
            public void onResult(HttpMessage<BatchCreatResultEntity> httpMessage) {
                if (httpMessage.isSuccess()) {
                    specificationIds = "";  //必须先赋空值  否则会造成拼接
                    BatchCreatResultEntity resultEntity = httpMessage.obj;
                    Log.i("ElvoTra", "规格返回: " + new Gson().toJson(resultEntity));
                    for (int i = 0; i < resultEntity.getCompleteSpecificationList().size(); i++) {
                        specificationIds = specificationIds + resultEntity.getCompleteSpecificationList().get(i).
                                getSpecification().getId() + ",";
                    }

                    // Removes the trailing comma. For example, ids 11, 12 and 13 build "11,12,13,"
                    // and end up as "11,12,13".
                    specificationIds = specificationIds.substring(0, specificationIds.length() - 1);
                    ArrayList<ShopListResultEntity> resultEntities = new ArrayList<>();

                    //组合全部的规格
                    for (int i = 0; i < resultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().size(); i++) {
                        // Builds every combination of values across the returned groups: groups 0
                        // and 1 when exactly two come back, and groups 0, 1 and 2 otherwise. If
                        // every group returns a single value, there is exactly one item.
                        for (int j = 0; j < resultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().size(); j++) {
                            // With two groups, each item joins two value ids and two names, and no
                            // color is set.
                            if (resultEntity.getCompleteSpecificationList().size() == 2) {
                                ShopListResultEntity entity = new ShopListResultEntity(resultEntity.getCompleteSpecificationList().get(0).
                                        getSpecificationValueList().get(i).getId() + "," + resultEntity.getCompleteSpecificationList().get(1).
                                        getSpecificationValueList().get(j).getId(), "", "", "", "", "");
                                entity.setType(resultEntity.getCompleteSpecificationList().get(0).
                                        getSpecificationValueList().get(i).getName());
                                entity.setStand(resultEntity.getCompleteSpecificationList().get(1).
                                        getSpecificationValueList().get(j).getName());
                                entity.setSpecificationValues(resultEntity.getCompleteSpecificationList().get(0).
                                        getSpecificationValueList().get(i).getName() + "," + resultEntity.getCompleteSpecificationList().get(1).
                                        getSpecificationValueList().get(j).getName());
                                resultEntities.add(entity);
                            } else {
                                // With three or more groups, only the first three are combined.
                                // Group 2 supplies the color.
                                for (int k = 0; k < resultEntity.getCompleteSpecificationList().get(2).getSpecificationValueList().size(); k++) {
                                    ShopListResultEntity entity = new ShopListResultEntity(resultEntity.getCompleteSpecificationList().get(0).getSpecificationValueList().
                                            get(i).getId() + "," + resultEntity.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).
                                            getId() + "," + resultEntity.getCompleteSpecificationList().get(2).getSpecificationValueList().get(k).getId(), "", "", "", "", "");
                                    entity.setType(resultEntity.getCompleteSpecificationList().get(0).
                                            getSpecificationValueList().get(i).getName());
                                    entity.setStand(resultEntity.getCompleteSpecificationList().get(1).
                                            getSpecificationValueList().get(j).getName());
                                    entity.setColor(resultEntity.getCompleteSpecificationList().get(2).
                                            getSpecificationValueList().get(k).getName());
                                    entity.setSpecificationValues(resultEntity.getCompleteSpecificationList().get(0).
                                            getSpecificationValueList().get(i).getName() + "," + resultEntity.getCompleteSpecificationList().get(1).
                                            getSpecificationValueList().get(j).getName() + "," + resultEntity.getCompleteSpecificationList().get(2).
                                            getSpecificationValueList().get(k).getName());
                                    resultEntities.add(entity);
                                }
                            }

                        }
                    }
                    // Quantity and price go only on the first item. Any other combinations keep
                    // empty stock and price.
                    resultEntities.get(0).setStock(stock);  //赋值采购数量
                    resultEntities.get(0).setPrice(price);  //赋值意向销售单价
                    // Stored for creatGenerate, which runs after the product exists and has an id.
                    finalData = new Gson().toJson(resultEntities);
                    showLogDebug("ElvoTra", "onResult: " + new Gson().toJson(resultEntities));
                    // Only images picked on the device go through compression. Images already on
                    // the server go straight to creatShop.
                    if (releaseMultiImageAdapter.getLocalImageList().size() > 0) {
                        startCompress();
                        //压缩 并且上传
                    } else {  //全部都不需要去压缩
                        // A null list means there are no new images, so creatShop uses only the
                        // stored paths.
                        creatShop(null);
                    }

                } else {
                    hidePreDialog();
                    showTips("发布失败，请重试");
                }
            }
        });
    }

    /**
     * 第二步 压缩
     */
    private void startCompress() {
        // The listener is attached after compression starts. It receives a tag and the list of
        // resulting image URLs.
        compressUtil.startCompress(releaseMultiImageAdapter.getLocalImageList());
        compressUtil.compressFinishListener(new CompressUtil.CompressFinish() {
            @Override
            public void compressFinish(String tag, List<String> fileUrl) {
                // A null result is treated as failure: the dialog is hidden and the retry tip is
                // shown.
                if (fileUrl != null) {
                    showLogDebug("ElvoTra", tag + "------" + new Gson().toJson(fileUrl));
                    creatShop(fileUrl);

                } else {
                    hidePreDialog();
                    showTips("发布失败，请重试");
                }

            }
        });

    }

    /**
     *  第三步  创建商品
     * @param compressList
     */

    private void creatShop(final List<String> compressList) {
        // Merges the stored image paths with the new compressed URLs into one comma-separated
        // imageUrl. It then creates the product if there is no productId, or updates the existing
        // one.
        String noUrl = releaseMultiImageAdapter.getNoCdnUrl();
        String totalUrl = "";
        if (compressList != null) {
            for (int i = 0; i < compressList.size(); i++) {
                totalUrl += compressList.get(i)  + ",";
            }
        }
        if (!TextUtils.isEmpty(noUrl)) {
            // getNoCdnUrl ends with a comma that is cut off here, and the stored paths come first.
            // For example, "a.jpg,b.jpg," plus ["c.jpg"] gives "a.jpg,b.jpg,c.jpg,".
            totalUrl = noUrl.substring(0,noUrl.length() - 1) + "," + totalUrl;
        }

        // Needs at least one image from either source, which checkAll ensures. Otherwise the
        // string would be empty here.
        totalUrl = totalUrl.substring(0, totalUrl.length() - 1); //裁剪末尾的逗号
        showLogDebug("ElvoTra", "creatShop: " + totalUrl);
        final Map<String, String> params = new HashMap<>();
        // The name, specification ids, category and attributes come from the state set up in
        // checkAll and editPlus. The other fields are sent as fixed empty values or constants.
        params.put("name", shopTile);
        params.put("specificationIds", specificationIds);
        params.put("categoryId", thirdId);
        params.put("imageUrl", totalUrl);
        params.put("unit", "");
        params.put("attributes", new Gson().toJson(finalEditList));
        params.put("detail", "");
        params.put("videoUrl", "");
        params.put("skuCode", "");
        params.put("status", "1");
        params.put("processingMethodIds", "");
        showLogDebug("ElvoTra", "attributes" + new Gson().toJson(finalEditList));
        //不是修改 就是新建
        if (TextUtils.isEmpty(productId)) {
            // After a create, the new product id from the response is passed to the item step.
            new RetrofitRequest<CreatShopResultEntity>(ApiRequest.getApiElvoTra(this).newProduct(params)).handRequest(new MsgCallBack<CreatShopResultEntity>() {
                @Override
                public void onResult(HttpMessage<CreatShopResultEntity> result) {
                    if (result.isSuccess()) {
                        showLogDebug("ElvoTra", "onResult: 创建产品成功，开始创建多规格产品");
                        CreatShopResultEntity resultEntity = result.obj;
                        // The new product id is handed to creatGenerate so the item list can be
                        // attached to it.
                        creatGenerate(resultEntity.getProduct().getId());

                    } else {
                        showLogDebug("ElvoTra", "创建产品失败: "+ new Gson().toJson(result));
                        hidePreDialog();
                        showTips("发布失败，请重试");
                    }
                }
            });
        } else {
            // For an edit, the existing productId, which must be numeric, is parsed and used for
            // the item step.
            new RetrofitRequest<Object>(ApiRequest.getApiElvoTra(this).editProduct(params,productId)).handRequest(new MsgCallBack<Object>() {
                @Override
                public void onResult(HttpMessage<Object> result) {
                    if (result.isSuccess()) {
                        creatGenerate(Integer.parseInt(productId));
                        showLogDebug("ElvoTra", "修改产品成功: ");
                    } else {
                        showLogDebug("ElvoTra", "修改产品失败: "+ new Gson().toJson(result));
                        hidePreDialog();
                        showTips("发布失败，请重试");
                    }
                }
            });
        }



    }



    /**
     * 第四步创建/修改 多规格接口
     */
    private void creatGenerate(int prodectId) {
        // Last step. It attaches the item list from editPlus to the product. On success it shows a
        // tip, hides the dialog and closes the screen. On failure it hides the dialog and asks the
        // user to retry.
        final Map<String, String> params = new HashMap<>();
        params.put("productId", prodectId + "");
        params.put("isOnSale", "true");
        // finalData is already a JSON string, so it is sent as it is.
        params.put("itemList", finalData);
        Log.i("ElvoTra", "resultEntities: " + params);
        new RetrofitRequest<Object>(ApiRequest.getApiElvoTra(this).generateItems(params)).handRequest(new MsgCallBack<Object>() {
            @Override
            public void onResult(HttpMessage<Object> result) {
                if (result.isSuccess()) {
                    showTips("发布成功，您可以在商品管理中管理该商品");
                    hidePreDialog();
                    finish();
                } else {
                    hidePreDialog();
                    showTips("发布失败，请重试");
                }
            }
        });

    }

    /**
     * Album picks allow several photos at once. The camera uses request code 2, and the album uses
     * 1. Both close the popup after launching.
     */
    private void initPopClick() {
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View v) {
                int v_id = v.getId();
                TextView textView = (TextView) v;
                if (v_id == R.id.tv_select_form_album) {//打开相册
                    openGalleryPicker();
                    popwindowUtils.closePopup();
                } else if (v_id == R.id.tv_open_camera) { //打开相机
                    GalleryFinal.openCamera(2, galleryBack);
                    popwindowUtils.closePopup();
                }
            }
        });
    }

    private void openGalleryPicker() {
        //多选，最多选到剩余可上传数量
        FunctionConfig functionConfigGalleryOnly = new FunctionConfig.Builder().setMutiSelectMaxSize(allowImageListMaxSize - releaseMultiImageAdapter.getImageNumber()).setEnablePreview(true).build();
        GalleryFinal.openGalleryMuti(1, functionConfigGalleryOnly, galleryBack);
    }

    /**
     * Shared result handler for album and camera.
     */
    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                ReleaseLocalEntity entity = new ReleaseLocalEntity();
                // New photos are stored only as local paths, so editPlus routes them through
                // compression before creatShop.
                entity.setLocalImagePath(resultList.get(i).getPhotoPath());
                releaseMultiImageAdapter.addItem(entity, -1);

                rlNoVideoAndImage.setVisibility(View.GONE);
                rvSelectIamge.setVisibility(View.VISIBLE);
                showLogDebug("ElvoTra", "releaseImageList: " + resultList.get(i).getPhotoPath());
            }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Any picker failure shows the same denied-permission message.
            showTips(getResources().getString(R.string.user_denied));
        }
    };


    @Override
    protected void onDestroy() {
        // Stops any pending compression before the activity is torn down.
        compressUtil.clearCompress();
        super.onDestroy();
    }
}
