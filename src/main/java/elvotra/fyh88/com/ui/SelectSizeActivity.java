/*
 * Lets the user pick a garment size from a two-level list and returns it to the calling screen.
 * The left list holds five size categories. The right list holds size entries tagged with a parent
 * id equal to a category id, and both lists are built in memory from fixed values when the screen
 * starts. Tapping a category stores its id in selectId, clears the detail adapter and refills it.
 * Tapping the last detail row opens a popup that adds a custom entry under that same id. The
 * confirm button sends the adapter's selected name back under the key "size" and finishes, while
 * the back icon finishes without setting a result.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.SelectClassifyAdapter;
import elvotra.fyh88.com.adapter.SelectSizeDetailAdapter;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.FirstClassifyEntity;

import java.util.ArrayList;
import java.util.List;

//选择尺寸的Activity
public class SelectSizeActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * The four bound views are assigned by ButterKnife.bind in onCreate, so they are null until
     * that call and must not be touched earlier.
     */
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.btn_sure_size)
    Button btnSureSize;
    @BindView(R.id.rv_select_size_category)
    RecyclerView rvSelectSizeCategory;
    @BindView(R.id.rv_select_size_detail)
    RecyclerView rvSelectSizeDetail;
    private SelectClassifyAdapter selectAdapter;
    private SelectSizeDetailAdapter selectDetailAdapter;
    /**
     * categoryList holds the five categories; detailList holds every size of every category (1 +
     * 11 + 6 + 8 + 21 = 47 entries), each tagged with its category id as parentId, and the whole
     * list is handed to the detail adapter each time it is refilled.
     */
    private List<FirstClassifyEntity.LeveledCategoryListBean> categoryList, detailList;
    /**
     * Id of the category whose sizes are on screen, kept as a string and later passed to
     * Integer.parseInt, so it must stay numeric; the starting value "2" is the China-size category
     * that init shows first.
     */
    private String selectId = "2";
    /**
     * The popup's inflated layout and window; each showPop call replaces both, and closePopup
     * clears popupWindow.
     */
    private RelativeLayout rlyt;
    private PopupWindow popupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_size);
        // Binding must come before initViews, which sets listeners on the bound views; initEvents
        // then needs the adapters created in initViews, and init fills those adapters last.
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        ivAppbarBack.setOnClickListener(this);
        btnSureSize.setOnClickListener(this);
        // Fixed size tells each RecyclerView that adapter changes do not change its own size, so
        // refilling the lists does not trigger a full relayout of the screen.
        rvSelectSizeCategory.setHasFixedSize(true);
        rvSelectSizeCategory.setLayoutManager(new LinearLayoutManager(this));
        selectAdapter = new SelectClassifyAdapter(this);
        rvSelectSizeCategory.setAdapter(selectAdapter);
        rvSelectSizeDetail.setHasFixedSize(true);
        rvSelectSizeDetail.setLayoutManager(new LinearLayoutManager(this));
        selectDetailAdapter = new SelectSizeDetailAdapter(this);
        rvSelectSizeDetail.setAdapter(selectDetailAdapter);
    }

    @Override
    protected void initEvents() {
        selectAdapter.setOnItemClickListener(new SelectClassifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Marks the tapped category, then reads its id back from the adapter rather than
                // from the list position. The detail adapter is emptied and given the full
                // detailList together with that id, the same call init makes with 2.
                selectAdapter.setTag(position);
                selectId = selectAdapter.getSelectId();
                selectDetailAdapter.clear();
                selectDetailAdapter.addAll(detailList, Integer.parseInt(selectAdapter.getSelectId()));
            }
        });
        selectDetailAdapter.setOnItemClickListener(new SelectSizeDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // the last item opens the input popup for a custom value
                if (position < selectDetailAdapter.getItemCount() - 1) {
                    selectDetailAdapter.changeChecked(position);
                } else {
                    showPop("请输入颜色");
                }
            }
        });
    }

    /**
     * Builds a fresh popup with a title and an input field on every call. The window behind it is
     * dimmed to half opacity, and the dismiss listener restores full opacity however the popup is
     * closed.
     */
    private void showPop(String title) {
        rlyt = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.edit_layout, null);
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the EditText inside can take keyboard input; touches outside the popup do
        // not close it, leaving the close buttons and a successful add as the ways out.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);//根据需求是否点击PopWindow外消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));//必须需设置背景，
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        // The activity's root view only supplies the window to attach to; Gravity.CENTER with 0, 0
        // offsets places the popup in the middle of the screen.
        popupWindow.showAtLocation((View) findViewById(R.id.rl_select_size), Gravity.CENTER, 0, 0);
        setWindowBackground(0.5f);
        // Any dismissal, including the one in closePopup, runs this listener and undoes the
        // dimming set just above.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1.0f);
            }
        });

        final TextView tvTitle = (TextView) rlyt.findViewById(R.id.tv_title);
        final EditText et = (EditText) rlyt.findViewById(R.id.et_detail);
        tvTitle.setText(title);
        // Both the close icon and the close button discard the input without adding anything.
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
                // Empty input shows a tip and keeps the popup open. Otherwise the text is
                // compared, case-sensitively, with every row's name except the last (add-custom)
                // row. For example, entering "M" while China sizes are shown matches the existing
                // "M" row, shows a tip and keeps the popup open, while "m" would not match.
                boolean isDuplicate = false;
                String detail = et.getText().toString();
                if (TextUtils.isEmpty(detail)) {
                    showTips("请输入内容");

                } else {
                    // The upper bound getItemCount() - 1 leaves out the final row, the one that
                    // opens this popup.
                    for (int i = 0; i < selectDetailAdapter.getItemCount() - 1; i++) {
                        if (detail.equals(selectDetailAdapter.getName(i))) {
                            showTips("不能添加重复属性");
                            isDuplicate = true;
                            break;
                        }
                    }
                    if (!isDuplicate) {
                        // The popup is closed first, then the new entry is built with the current
                        // category id as its parentId so it belongs to the category on screen,
                        // e.g. selectId "5" gives parentId 5 (children's sizes).
                        closePopup();
                        FirstClassifyEntity.LeveledCategoryListBean bean = new FirstClassifyEntity.LeveledCategoryListBean();
                        bean.setName(detail);
                        bean.setParentId(Integer.parseInt(selectId));
                        showLogDebug("ElvoTra", "selectId" + selectId);
                        selectDetailAdapter.addNewValues(bean);
                    }
                }
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void setWindowBackground(float bgAlpha) {
        // Setting alpha on the activity window's attributes fades the whole screen behind the
        // popup: 0.5 dims it, 1.0 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Nulling the field after dismissing makes later calls do nothing until showPop creates
     * another popup.
     */
    private void closePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    protected void init() {
        // Both lists must be built before the adapters receive them. The detail adapter starts
        // with id 2, the same value selectId starts with, so a custom entry added before any
        // category tap is tagged with the category actually shown.
        initCategory();
        initDetail();
        selectAdapter.addAll(categoryList);
        selectDetailAdapter.addAll(detailList, 2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                // Finishing without setResult leaves the caller with the default cancelled result
                // and no "size" extra.
                finish();
                break;
            case R.id.btn_sure_size:
                checkSelect();
                break;
        }
    }

    /**
     * Returns only when a selected name is non-empty; otherwise shows a tip and stays open. The
     * caller receives the value under "size" with ADD_SIZE_RESULT_CODE, so it must check for that
     * rather than RESULT_OK.
     */
    private void checkSelect() {
        // Only the adapter's selected name is returned as a single string; the category id is not
        // sent back.
        if (TextUtils.isEmpty(selectDetailAdapter.getSelectName())) {
            showTips("请选择最少一个尺码！");
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("size", selectDetailAdapter.getSelectName());
            showLogDebug("ElvoTra", "getSelectName:" + selectDetailAdapter.getSelectName());
            intent.putExtras(bundle);
            setResult(StateCodeConfig.ADD_SIZE_RESULT_CODE, intent);
            finish();
        }
    }

    /**
     * Builds the five categories in display order: China sizes (id 2), men's (3), women's (4),
     * children's (5), with one-size (1) last. These ids are the parentId values used in initDetail
     * and the values selectId can take.
     */
    private void initCategory() {
        categoryList = new ArrayList<>();
        FirstClassifyEntity.LeveledCategoryListBean allSize = new FirstClassifyEntity.LeveledCategoryListBean(),
                china = new FirstClassifyEntity.LeveledCategoryListBean(),
                normalMen = new FirstClassifyEntity.LeveledCategoryListBean(),
                normalWoman = new FirstClassifyEntity.LeveledCategoryListBean(),
                children = new FirstClassifyEntity.LeveledCategoryListBean();
        china.setName("中国码");
        china.setId(2);
        normalMen.setName("通用(男)");
        normalMen.setId(3);
        normalWoman.setName("通用(女)");
        normalWoman.setId(4);
        children.setName("童装");
        children.setId(5);
        allSize.setName("均码");
        allSize.setId(1);
        categoryList.add(china);
        categoryList.add(normalMen);
        categoryList.add(normalWoman);
        categoryList.add(children);
        categoryList.add(allSize);
    }

    /**
     * Builds one flat list of all sizes, grouped by category in the order they are added: one
     * one-size entry (parent 1), eleven China sizes from XXS to 6XL (2), six men's (3), eight
     * women's (4) and twenty-one children's from 48cm to 160cm (5). Entries here carry only a name
     * and a parentId; no id is set on them.
     */
    private void initDetail() {
        detailList = new ArrayList<>();
        //均码
        FirstClassifyEntity.LeveledCategoryListBean allSize = new FirstClassifyEntity.LeveledCategoryListBean();
        allSize.setName("均码");
        allSize.setParentId(1);
        detailList.add(allSize);
        //中国码
        FirstClassifyEntity.LeveledCategoryListBean XXS = new FirstClassifyEntity.LeveledCategoryListBean(),
                XS = new FirstClassifyEntity.LeveledCategoryListBean(),
                S = new FirstClassifyEntity.LeveledCategoryListBean(),
                M = new FirstClassifyEntity.LeveledCategoryListBean(),
                L = new FirstClassifyEntity.LeveledCategoryListBean(),
                XL = new FirstClassifyEntity.LeveledCategoryListBean(),
                XXL = new FirstClassifyEntity.LeveledCategoryListBean(),
                XXXL = new FirstClassifyEntity.LeveledCategoryListBean(),
                XXXXL = new FirstClassifyEntity.LeveledCategoryListBean(),
                XXXXXL = new FirstClassifyEntity.LeveledCategoryListBean(),
                XXXXXXL = new FirstClassifyEntity.LeveledCategoryListBean();
        XXS.setName("XXS");
        XXS.setParentId(2);
        XS.setName("XS");
        XS.setParentId(2);
        S.setName("S");
        S.setParentId(2);
        M.setName("M");
        M.setParentId(2);
        L.setName("L");
        L.setParentId(2);
        XL.setName("XL");
        XL.setParentId(2);
        XXL.setName("2XL");
        XXL.setParentId(2);
        XXXL.setName("3XL");
        XXXL.setParentId(2);
        XXXXL.setName("4XL");
        XXXXL.setParentId(2);
        XXXXXL.setName("5XL");
        XXXXXL.setParentId(2);
        XXXXXXL.setName("6XL");
        XXXXXXL.setParentId(2);

        // Add order is the order entries appear within their category, smallest first.
        detailList.add(XXS);
        detailList.add(XS);
        detailList.add(S);
        detailList.add(M);
        detailList.add(L);
        detailList.add(XL);
        detailList.add(XXL);
        detailList.add(XXXL);
        detailList.add(XXXXL);
        detailList.add(XXXXXL);
        detailList.add(XXXXXXL);
        //通用(男)
        FirstClassifyEntity.LeveledCategoryListBean normalMen1 = new FirstClassifyEntity.LeveledCategoryListBean(),
                normalMen2 = new FirstClassifyEntity.LeveledCategoryListBean(),
                normalMen3 = new FirstClassifyEntity.LeveledCategoryListBean(),
                normalMen4 = new FirstClassifyEntity.LeveledCategoryListBean(),
                normalMen5 = new FirstClassifyEntity.LeveledCategoryListBean(),
                normalMen6 = new FirstClassifyEntity.LeveledCategoryListBean();
        normalMen1.setName("165/80A");
        normalMen1.setParentId(3);
        normalMen2.setName("170/84A");
        normalMen2.setParentId(3);
        normalMen3.setName("175/88A");
        normalMen3.setParentId(3);
        normalMen4.setName("180/92A");
        normalMen4.setParentId(3);
        normalMen5.setName("185/96A");
        normalMen5.setParentId(3);
        normalMen6.setName("190/100A");
        normalMen6.setParentId(3);
        detailList.add(normalMen1);
        detailList.add(normalMen2);
        detailList.add(normalMen3);
        detailList.add(normalMen4);
        detailList.add(normalMen5);
        detailList.add(normalMen6);
        //通用(女)
        FirstClassifyEntity.LeveledCategoryListBean normalWoman1 = new FirstClassifyEntity.LeveledCategoryListBean(),
                normalWoman2 = new FirstClassifyEntity.LeveledCategoryListBean(),
                normalWoman3 = new FirstClassifyEntity.LeveledCategoryListBean(),
                normalWoman4 = new FirstClassifyEntity.LeveledCategoryListBean(),
                normalWoman5 = new FirstClassifyEntity.LeveledCategoryListBean(),
                normalWoman6 = new FirstClassifyEntity.LeveledCategoryListBean(),
                normalWoman7 = new FirstClassifyEntity.LeveledCategoryListBean(),
                normalWoman8 = new FirstClassifyEntity.LeveledCategoryListBean();
        normalWoman1.setName("145/80A");
        normalWoman1.setParentId(4);
        normalWoman2.setName("150/80A");
        normalWoman2.setParentId(4);
        normalWoman3.setName("155/80A");
        normalWoman3.setParentId(4);
        normalWoman4.setName("160/84A");
        normalWoman4.setParentId(4);
        normalWoman5.setName("165/88A");
        normalWoman5.setParentId(4);
        normalWoman6.setName("170/92A");
        normalWoman6.setParentId(4);
        normalWoman7.setName("175/96A");
        normalWoman7.setParentId(4);
        normalWoman8.setName("175/100A");
        normalWoman8.setParentId(4);
        detailList.add(normalWoman1);
        detailList.add(normalWoman2);
        detailList.add(normalWoman3);
        detailList.add(normalWoman4);
        detailList.add(normalWoman5);
        detailList.add(normalWoman6);
        detailList.add(normalWoman7);
        detailList.add(normalWoman8);
        //童装
        FirstClassifyEntity.LeveledCategoryListBean children1 = new FirstClassifyEntity.LeveledCategoryListBean(),
                children2 = new FirstClassifyEntity.LeveledCategoryListBean(),
                children3 = new FirstClassifyEntity.LeveledCategoryListBean(),
                children4 = new FirstClassifyEntity.LeveledCategoryListBean(),
                children5 = new FirstClassifyEntity.LeveledCategoryListBean(),
                children6 = new FirstClassifyEntity.LeveledCategoryListBean(),
                children7 = new FirstClassifyEntity.LeveledCategoryListBean(),
                children8 = new FirstClassifyEntity.LeveledCategoryListBean(),
                children9 = new FirstClassifyEntity.LeveledCategoryListBean(),
                children10 = new FirstClassifyEntity.LeveledCategoryListBean(),
                children11 = new FirstClassifyEntity.LeveledCategoryListBean(),
                children12 = new FirstClassifyEntity.LeveledCategoryListBean(),
                children13 = new FirstClassifyEntity.LeveledCategoryListBean(),
                children14 = new FirstClassifyEntity.LeveledCategoryListBean(),
                children15 = new FirstClassifyEntity.LeveledCategoryListBean(),
                children16 = new FirstClassifyEntity.LeveledCategoryListBean(),
                children17 = new FirstClassifyEntity.LeveledCategoryListBean(),
                children18 = new FirstClassifyEntity.LeveledCategoryListBean(),
                children19 = new FirstClassifyEntity.LeveledCategoryListBean(),
                children20 = new FirstClassifyEntity.LeveledCategoryListBean(),
                children21 = new FirstClassifyEntity.LeveledCategoryListBean();
        children1.setName("48cm");
        children1.setParentId(5);
        children2.setName("52cm");
        children2.setParentId(5);
        children3.setName("59cm");
        children3.setParentId(5);
        children4.setName("66cm");
        children4.setParentId(5);
        children5.setName("73cm");
        children5.setParentId(5);
        children6.setName("80cm");
        children6.setParentId(5);
        children7.setName("85cm");
        children7.setParentId(5);
        children8.setName("90cm");
        children8.setParentId(5);
        children9.setName("95cm");
        children9.setParentId(5);
        children10.setName("100cm");
        children10.setParentId(5);
        children11.setName("105cm");
        children11.setParentId(5);
        children12.setName("110cm");
        children12.setParentId(5);
        children13.setName("115cm");
        children13.setParentId(5);
        children14.setName("120cm");
        children14.setParentId(5);
        children15.setName("125cm");
        children15.setParentId(5);
        children16.setName("130cm");
        children16.setParentId(5);
        children17.setName("140cm");
        children17.setParentId(5);
        children18.setName("145cm");
        children18.setParentId(5);
        children19.setName("150cm");
        children19.setParentId(5);
        children20.setName("155cm");
        children20.setParentId(5);
        children21.setName("160cm");
        children21.setParentId(5);
        detailList.add(children1);
        detailList.add(children2);
        detailList.add(children3);
        detailList.add(children4);
        detailList.add(children5);
        detailList.add(children6);
        detailList.add(children7);
        detailList.add(children8);
        detailList.add(children9);
        detailList.add(children10);
        detailList.add(children11);
        detailList.add(children12);
        detailList.add(children13);
        detailList.add(children14);
        detailList.add(children15);
        detailList.add(children16);
        detailList.add(children17);
        detailList.add(children18);
        detailList.add(children19);
        detailList.add(children20);
        detailList.add(children21);
    }
}
