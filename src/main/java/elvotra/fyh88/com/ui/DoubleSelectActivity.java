/*
 * Shows two single-choice tag groups seeded from JSON lists in the Intent. It preselects an
 * earlier choice parsed from the "value" extra and returns the confirmed pair to the caller.
 * onCreate reads the extras, then initViews sets the group labels, initEvents wires the listeners
 * and init builds the tag lists. That order matters because init parses the value against the
 * labels initViews has set. Tag taps and the custom-entry popup write firstTag and secondTag, and
 * checkAll reads them on confirm. Each group ends with a "+ 自定义" tag that opens a popup for typing
 * a tag, which is inserted just before it.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.NewTagReleaseCommoditiesAdapter;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.MyTag;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;
import elvotra.fyh88.com.views.tagview.FlowTagLayout;
import elvotra.fyh88.com.views.tagview.NewReleaseCommoditiesTagLayout;
import elvotra.fyh88.com.views.tagview.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick one tag in each of two groups. The choice is returned as
 * "firstLabel:firstTag;secondLabel:secondTag" under result code DOUBLE_SELECT_RESULT_CODE, together
 * with the unchanged "position" extra.
 */
public class DoubleSelectActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tv_select_title_first)
    TextView tvSelectTitleFirst;
    @BindView(R.id.ftl_tag_first)
    NewReleaseCommoditiesTagLayout ftlTagFirst;
    @BindView(R.id.tv_select_title_second)
    TextView tvSelectTitleSecond;
    @BindView(R.id.ftl_tag_second)
    NewReleaseCommoditiesTagLayout ftlTagSecond;
    @BindView(R.id.btn_sure_select)
    Button btnSureSelect;
    @BindView(R.id.rl_double_select)
    RelativeLayout rlDoubleSelect;

    /**
     * title selects the group labels and is shown in the app bar. position is never used here
     * except to send it back in the result.
     */
    private String title, position;
    //上一个界面传过来的值
    private String value;

    /**
     * Parsed from the "firstList" and "secondList" JSON extras. Only each item's getDetail() text
     * is used, as a tag title.
     */
    private List<ReleaseStandardEntity.ValuesListBean> firstList;
    private List<ReleaseStandardEntity.ValuesListBean> secondList;

    private NewTagReleaseCommoditiesAdapter firstTagAdapter;
    private NewTagReleaseCommoditiesAdapter secondTagAdapter;

    /**
     * Holds the open custom-entry popup, or null once closePopup() has run. rlyt is the popup's
     * inflated content.
     */
    private PopupWindow popupWindow;
    private RelativeLayout rlyt;

    //存放最后选择的标签
    private String firstTag = "", secondTag = "";

    /**
     * The extras are read before the init steps because init() needs value, firstList and
     * secondList.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_select);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        position = intent.getStringExtra("position");
        String firstListValue = intent.getStringExtra("firstList");
        String secondListValue = intent.getStringExtra("secondList");
        value = intent.getStringExtra("value");
        Gson gson = new Gson();
        // The TypeToken subclass carries the generic list type, so Gson builds ValuesListBean
        // items rather than untyped maps.
        firstList = gson.fromJson(firstListValue, new TypeToken<List<ReleaseStandardEntity.ValuesListBean>>() {
        }.getType());
        secondList = gson.fromJson(secondListValue, new TypeToken<List<ReleaseStandardEntity.ValuesListBean>>() {
        }.getType());

        showLogDebug("ElvoTra", "firstListVaule:" + firstListValue + "--secondListVaule:" + secondListValue);

        // initViews must come before init: init builds its parse labels from the text views that
        // initViews fills in.
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();

    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText(title);

        // For these two titles the group labels are replaced. Any other title keeps whatever text
        // the layout gives the labels.
        if (title.equals("选择成分")) {
            tvSelectTitleFirst.setText("经纱");
            tvSelectTitleSecond.setText("纬纱");
        } else if (title.equals("选择支数")) {
            tvSelectTitleFirst.setText("经支");
            tvSelectTitleSecond.setText("纬支");
        }

        firstTagAdapter = new NewTagReleaseCommoditiesAdapter(this);
        // Single mode lets each group hold at most one checked tag, which matches the one string
        // per group in firstTag and secondTag.
        ftlTagFirst.setTagCheckedMode(FlowTagLayout.CHECKED_SINGLE);
        ftlTagFirst.setAdapter(firstTagAdapter);
        secondTagAdapter = new NewTagReleaseCommoditiesAdapter(this);
        ftlTagSecond.setTagCheckedMode(FlowTagLayout.CHECKED_SINGLE);
        ftlTagSecond.setAdapter(secondTagAdapter);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnSureSelect.setOnClickListener(this);
        // The position parameter here is the tag index and hides the position field of the
        // activity.
        ftlTagFirst.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean isChecked, View view, List<MyTag> mSelectTags, List<Integer> mSelectTagsPositions) {
                showLogDebug("TAG", "tag:" + mSelectTags.get(position).getTitle());
                // Tapping the custom tag clears the choice first. If the popup is then closed
                // without input, the group has no choice, and checkAll will ask for one.
                if (mSelectTags.get(position).getTitle().equals("+ 自定义")) {
                    firstTag = "";
                    showPop("请输入自定义" + tvSelectTitleFirst.getText().toString(), 1);
                } else {
                    // An uncheck clears the choice, so firstTag always reflects the current tap
                    // state of a listed tag.
                    if (isChecked) {
                        firstTag = mSelectTags.get(position).getTitle();
                    } else {
                        firstTag = "";
                    }
                }
            }
        });
        // Mirrors the first group's listener, but writes secondTag and opens the popup with type
        // 2.
        ftlTagSecond.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean isChecked, View view, List<MyTag> mSelectTags, List<Integer> mSelectTagsPositions) {
                showLogDebug("TAG", "tag:" + mSelectTags.get(position).getTitle());
                if (mSelectTags.get(position).getTitle().equals("+ 自定义")) {
                    secondTag = "";
                    showPop("请输入自定义" + tvSelectTitleSecond.getText().toString(), 2);
                } else {
                    if (isChecked) {
                        secondTag = mSelectTags.get(position).getTitle();
                    } else {
                        secondTag = "";
                    }
                }
            }
        });
    }

    @Override
    protected void init() {
        List<MyTag> firstTagList = new ArrayList<>();
        List<MyTag> secondTagList = new ArrayList<>();

        // When the value starts with the current labels, it is split at ";secondLabel:" so tags may
        // contain ':' or ';'. Otherwise only exactly two ';'-separated segments restore a previous
        // choice, and each segment must contain ':'. For "A:x;B:y", firstString is "x" and
        // secondString is "y". Any other shape leaves both groups empty with nothing preselected.
        String firstLabel = tvSelectTitleFirst.getText().toString() + ":";
        // The leading ';' makes the search match only a segment boundary. substring(secondIndex +
        // 1) then drops that ';'. For "A:x;y;B:z", firstLabel is "A:" and indexOf(";B:", 2)
        // returns 5, giving "A:x;y" and "B:z".
        String secondLabel = ";" + tvSelectTitleSecond.getText().toString() + ":";
        int secondIndex = value.startsWith(firstLabel) ? value.indexOf(secondLabel, firstLabel.length()) : -1;
        String values[] = secondIndex >= 0
                ? new String[]{value.substring(0, secondIndex), value.substring(secondIndex + 1)}
                : value.split(";");

        boolean firstInList = false, secondInList = false;

        String firstString = "", secondString = "";
        if (values.length == 2) {
            // The limit of 2 splits only at the first ':', so a tag such as "x:1" survives as
            // "x:1" in element 1.
            String fristStrings[] = values[0].split(":", 2);
            String secondStrings[] = values[1].split(":", 2);

            // Presetting the tags means pressing confirm at once returns the previous value
            // without any tap.
            firstString = fristStrings[1];
            firstTag = firstString;

            secondString = secondStrings[1];
            secondTag = secondString;

        }

        // Each list item whose detail equals the parsed string is created checked. If two items
        // have equal details, both are checked.
        for (int i = 0; i < firstList.size(); i++) {
            if (firstString.equals(firstList.get(i).getDetail())) {
                firstTagList.add(new MyTag(0, true, firstList.get(i).getDetail()));
                firstInList = true;
            } else {
                firstTagList.add(new MyTag(0, false, firstList.get(i).getDetail()));
            }
        }

        for (int i = 0; i < secondList.size(); i++) {
            if (secondString.equals(secondList.get(i).getDetail())) {
                secondTagList.add(new MyTag(0, true, secondList.get(i).getDetail()));
                secondInList = true;
            } else {
                secondTagList.add(new MyTag(0, false, secondList.get(i).getDetail()));
            }
        }

        // A previous choice not found in the list, such as an earlier custom entry, is appended as
        // an extra checked tag. With details ["Cotton","Silk"] and firstString "Linen", the group
        // shows Cotton, Silk, Linen (checked), then the custom tag.
        if (!TextUtils.isEmpty(firstString) && !firstInList) {
            firstTagList.add(new MyTag(0, true, firstString));
        }

        if (!TextUtils.isEmpty(secondString) && !secondInList) {
            secondTagList.add(new MyTag(0, true, secondString));
        }

        // The custom tag is always added last. showPop depends on this, since it inserts new tags
        // at getCount() - 1.
        firstTagList.add(new MyTag(0, false, "+ 自定义"));
        secondTagList.add(new MyTag(0, false, "+ 自定义"));

        firstTagAdapter.onlyAddAll(firstTagList);
        secondTagAdapter.onlyAddAll(secondTagList);
    }

    /**
     * Runs only from the confirm button. It stops at the first empty group, so the user sees one
     * prompt at a time.
     */
    private void checkAll() {
        showLogDebug("ElvoTra", "firstTagAdapter" + firstTag + "--" + secondTag);
        if (TextUtils.isEmpty(firstTag)) {
            showTips("请选择自定义" + tvSelectTitleFirst.getText().toString());
            return;
        }
        if (TextUtils.isEmpty(secondTag)) {
            showTips("请选择自定义" + tvSelectTitleSecond.getText().toString());
            return;
        }
        // The label prefixes come from the same text views that init() uses. A result passed back
        // later as "value" is therefore parsed by the label-based branch.
        String selectValue = tvSelectTitleFirst.getText().toString() + ":" + firstTag + ";" + tvSelectTitleSecond.getText().toString() + ":" + secondTag;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        //设置要传递的参数
        bundle.putString("selectValues", selectValue);
        bundle.putString("position", position);
        intent.putExtras(bundle);
        // A back press instead calls finish() without setResult, so the caller receives Android's
        // default cancelled result and no extras.
        setResult(StateCodeConfig.DOUBLE_SELECT_RESULT_CODE, intent);
        finish();
    }

    /**
     * type 1 targets the first group and type 2 the second; any other type makes the confirm
     * button do nothing. Each call inflates a new layout and builds a new popup.
     */
    private void showPop(String title, int type) {
        //遮罩的显示
        rlyt = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.edit_layout, null);
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus is needed so the EditText can take keyboard input. Since outside touches do not
        // close the popup, the close buttons or a valid entry must dismiss it.
        popupWindow.setFocusable(true);//设置获取焦点
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        // Centred on the activity's root layout, which must already be attached to the window.
        popupWindow.showAtLocation(rlDoubleSelect, Gravity.CENTER, 0, 0);

        //设置透明度
        setWindowBackground(0.5f);

        // Every dismissal restores full opacity, whether it comes from closePopup() or from the
        // system.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1.0f);
            }
        });

        final EditText editText;
        TextView tvTitle = (TextView) rlyt.findViewById(R.id.tv_title);
        editText = (EditText) rlyt.findViewById(R.id.et_detail);
        tvTitle.setText(title);
        editText.setHint(title);

        //关闭弹窗的监听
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
                // An empty entry only shows a tip and leaves the popup open. A non-empty one
                // becomes a checked tag and the group's current choice.
                String detail = editText.getText().toString();
                if (TextUtils.isEmpty(detail)) {
                    showTips("请输入内容");
                } else {
                    MyTag tag = new MyTag(0, true, detail);
                    if (type == 1) {
                        // getCount() - 1 is the index of the trailing custom tag. With [Cotton,
                        // Silk, + 自定义] the count is 3, so the new tag is given index 2, the custom
                        // tag's slot.
                        firstTagAdapter.addItem(tag, firstTagAdapter.getCount() - 1);
                        firstTag = detail;
                        closePopup();

                    } else if (type == 2) {
                        secondTagAdapter.addItem(tag, secondTagAdapter.getCount() - 1);
                        secondTag = detail;
                        closePopup();
                    }
                }
            }
        });

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void setWindowBackground(float bgAlpha) {
        // Alpha applies to the whole activity window. 0.5f dims it behind the popup and 1.0f
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);//设置阴影透明度
    }

    /**
     * Calling this again, or before any popup exists, does nothing because of the null check.
     * Dismissing triggers the listener that resets the window alpha.
     */
    private void closePopup() {
        if (popupWindow != null) {
            //弹窗消失
            popupWindow.dismiss();
            popupWindow = null;//消除弹窗
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Leaves without a selection. Only btn_sure_select can produce a result, through
            // checkAll().
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_sure_select:
                checkAll();
                break;
        }
    }
}
