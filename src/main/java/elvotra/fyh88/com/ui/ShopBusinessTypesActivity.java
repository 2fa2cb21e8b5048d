/*
 * Shows a multi-select list of business-type tags for a shop and returns the chosen tags to the
 * caller. onCreate reads the "shopBusinessTypes" and "type" extras before initViews, which needs
 * both: type picks a preset list of personal or firm types, and the saved comma-separated string
 * adds tags already checked. initEvents caps the checked tags at two, and the popup from showPop
 * adds custom tags. The confirm button sends back the adapter's getAllTag string via setResult.
 * The popup, its layout and the window dim share state through popupWindow, setWindowBackground
 * and closePopup.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.NewTagReleaseCommoditiesAdapter;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.MyTag;
import elvotra.fyh88.com.views.tagview.FlowTagLayout;
import elvotra.fyh88.com.views.tagview.NewReleaseCommoditiesTagLayout;
import elvotra.fyh88.com.views.tagview.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ShopBusinessTypesActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_add_business_type)
    TextView tvAddBusinessType;
    @BindView(R.id.ftl_business_types)
    NewReleaseCommoditiesTagLayout ftlBusinessTypes;
    @BindView(R.id.btn_sure_business_types)
    Button btnSureBusinessTypes;
    @BindView(R.id.rl_shop_business)
    RelativeLayout rlShopBusiness;
    /**
     * Shared by initViews, the select listener, the popup and the confirm handler; every tag
     * change on this screen goes through it.
     */
    private NewTagReleaseCommoditiesAdapter ftlBusinessTypeAdapter;
    /**
     * Comma-separated tags passed in by the caller; null or empty means none are preselected.
     */
    private String shopBusinessTypes;
    /**
     * Chooses the preset list in initViews and must be present, since equals is called on it.
     */
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_business_types);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        Intent intent = getIntent();
        shopBusinessTypes = intent.getStringExtra("shopBusinessTypes");
        type = intent.getStringExtra("type");
        initViews();
        initEvents();
        init();
    }

    /**
     * Empty; onCreate still calls it last, after the views and events are set up.
     */
    @Override
    protected void init() {

    }

    @Override
    protected void initViews() {
        ivAppbarBack.setOnClickListener(this);
        btnSureBusinessTypes.setOnClickListener(this);
        tvAddBusinessType.setOnClickListener(this);
        ftlBusinessTypeAdapter = new NewTagReleaseCommoditiesAdapter(this);
        // 多选模式
        ftlBusinessTypes.setTagCheckedMode(FlowTagLayout.CHECKED_MULTI);
        ftlBusinessTypes.setAdapter(ftlBusinessTypeAdapter);
        List<MyTag> businessTypeList = new ArrayList<>();
        // Any value other than "person" or "frim" adds no presets, leaving only saved and custom
        // tags.
        if (type.equals("person")) {
            businessTypeList.add(new MyTag(0, false, "个人坯布商"));
            businessTypeList.add(new MyTag(0, false, "个人面料商"));
            businessTypeList.add(new MyTag(0, false, "个人买家"));
        } else if (type.equals("frim")) {
            businessTypeList.add(new MyTag(0, false, "坯布商"));
            businessTypeList.add(new MyTag(0, false, "面料商"));
            businessTypeList.add(new MyTag(0, false, "工厂"));
            businessTypeList.add(new MyTag(0, false, "贸易商"));
        }
        ftlBusinessTypeAdapter.onlyAddAll(businessTypeList);
        // TextUtils.isEmpty covers both null and "". split drops trailing empty parts, so "A,B,"
        // gives two tags, while "A,,B" gives three with an empty one in the middle. Each piece is
        // passed to addUnknowItem as a checked tag.
        if (!TextUtils.isEmpty(shopBusinessTypes)) {
            String savedTypes[] = shopBusinessTypes.split(",");
            for (int i = 0; i < savedTypes.length; i++) {
                ftlBusinessTypeAdapter.addUnknowItem(new MyTag(0, true, savedTypes[i]));
            }
        }

    }

    @Override
    protected void initEvents() {
        ftlBusinessTypes.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean isChecked, View childView, List<MyTag> datas, List<Integer> selectPositions) {
                // The new state is written first and checked afterwards. With two tags already
                // checked, checking a third makes the count 3, so that position is set back to
                // unchecked, a tip is shown and the view is refreshed. Unchecking never hits the
                // limit.
                ftlBusinessTypeAdapter.changeListChecked(position, isChecked);
                if (isChecked) {
                    if (ftlBusinessTypeAdapter.getCheckItemNum() > 2) {
                        ftlBusinessTypeAdapter.changeListChecked(position, false);
                        showTips("最多只可选择2个标签！");
                        ftlBusinessTypeAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Set by showPop and reset to null by closePopup; each showPop call builds a new popup and
     * layout.
     */
    private PopupWindow popupWindow;
    private RelativeLayout rlyt;

    /**
     * 显示输入自定义商家类型的弹框
     */
    private void showPop(String title) {
        // 获取自定义布局文件layout的视图
        rlyt = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.edit_layout, null);
        //设置弹框的宽度和高度
        popupWindow = new PopupWindow(rlyt, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable lets the EditText take keyboard input. Outside touches do not close it, so it
        // closes through the close buttons or a confirmed entry.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        // 设置动画
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        // 控制位置
        popupWindow.showAtLocation(rlShopBusiness, Gravity.CENTER, 0, 0);
        //设置窗口背景半透明
        setWindowBackground(0.5f);
        // Every dismissal runs this listener, so the 0.5 dim applied just above is undone however
        // the popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 窗口关闭时重置背景不透明
                setWindowBackground(1f);
            }
        });
        TextView tvTitle = rlyt.findViewById(R.id.tv_title);
        EditText etDetail = rlyt.findViewById(R.id.et_detail);
        tvTitle.setText(title);
        rlyt.findViewById(R.id.iv_close_l).setOnClickListener(new View.OnClickListener() {// 关闭弹框（左上角）
            @Override
            public void onClick(View v) {
                closePopup();
            }
        });

        rlyt.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {// 关闭弹框
            @Override
            public void onClick(View v) {
                closePopup();
            }
        });

        rlyt.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {// 提交商家类型，关闭弹框
            @Override
            public void onClick(View view) {
                // Only an empty string is refused, so text made of spaces is added as a tag. New
                // custom tags start unchecked, and the popup stays open on empty input.
                String customType = etDetail.getText().toString();
                if (TextUtils.isEmpty(customType)) {
                    showTips("请输入内容");
                } else {
                    ftlBusinessTypeAdapter.addItem(new MyTag(0, false, customType));
                    ftlBusinessTypeAdapter.notifyDataSetChanged();
                    closePopup();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                // Finishing without setResult leaves the caller with a cancelled result.
                ShopBusinessTypesActivity.this.finish();
                break;
            case R.id.tv_add_business_type:// 添加自定义商家类型
                showPop("请输入自定义商家类型");
                break;
            case R.id.btn_sure_business_types:// 提交选择的商家类型
                // An empty result keeps the screen open. Otherwise the tags go back under
                // SHOP_BUSINESS_TYPES_RESULT_CODE in extra "shopBusinessTypes".
                String allBusinessType = ftlBusinessTypeAdapter.getAllTag();
                showLogDebug("ElvoTra", "allTag:" + allBusinessType);
                if (TextUtils.isEmpty(allBusinessType)) {
                    showTips("请选择/添加自定义商家类型");
                } else {
                    Intent intent = new Intent();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("shopBusinessTypes", allBusinessType);
                    intent.putExtras(mBundle);
                    // The caller has to compare resultCode against
                    // SHOP_BUSINESS_TYPES_RESULT_CODE, not RESULT_OK, to read the tags.
                    setResult(StateCodeConfig.SHOP_BUSINESS_TYPES_RESULT_CODE, intent);
                    finish();
                }
                break;
        }
    }


    /**
     * 设置页面的透明度
     */
    private void setWindowBackground(float alpha) {
        // The alpha in the window's layout params fades the whole activity window, and it only
        // takes effect once written back with setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 关闭弹框
     */
    private void closePopup() {
        // The null check makes repeated calls harmless. dismiss also fires the listener set in
        // showPop, which restores full opacity.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
