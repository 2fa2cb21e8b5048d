/*
 * Shows a checkable list of tags for one attribute and returns the checked ones to the caller. The
 * firstName extra picks which of two fixed preset lists is shown. The comma-separated values extra
 * checks matching presets, and any value that matches no preset becomes a checked custom tag
 * placed ahead of the presets. Taps toggle items through the adapter, and a popup dialog adds a
 * new custom tag after empty and duplicate checks. Every exit (back arrow, system back, confirm
 * button) goes through finishWithResult, which sends the adapter's checked values back.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.AddNewLabelAdapter;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.MyTag;

import java.util.ArrayList;

public class AddNewLabelActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rl_add_custom_color)
    RelativeLayout rlAddCustomColor;
    @BindView(R.id.rv_custom_list)
    RecyclerView rvCustomList;
    @BindView(R.id.ll_add_new_label)
    LinearLayout llAddNewLabel;
    @BindView(R.id.tv_add_custom)
    TextView tvAddCustom;
    @BindView(R.id.btn_function)
    Button btnFunction;
    private AddNewLabelAdapter addNewLabelAdapter;
    private ArrayList<MyTag> customList;
    /**
     * firstName must be non-null, since initViews and onClick call equals on it; values may be
     * null or empty, which leaves every preset unchecked.
     */
    private String firstName, values;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_label);
        ButterKnife.bind(this);
        initTheme(R.color.background_gray);
        Intent intent = getIntent();
        firstName = intent.getStringExtra("firstName");
        values = intent.getStringExtra("values");
        Log.i("ElvoTra", "onCreate: " + values);
        // initViews runs after both extras are read because it builds the list from them, and
        // after ButterKnife.bind because it writes to the bound views.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        btnFunction.setText("确认");
        rvCustomList.setHasFixedSize(true);
        rvCustomList.setLayoutManager(new LinearLayoutManager(this));
        addNewLabelAdapter = new AddNewLabelAdapter(this);
        rvCustomList.setAdapter(addNewLabelAdapter);
        customList = new ArrayList<>();
        // Only an exact match on this name selects the first preset list; any other name,
        // including an empty one, falls to the second.
        if (firstName.equals("创意设计")) {

            tvAddCustom.setText("自定义类型");
            tvAppbarTitle.setText("类型");
            customList.add(new MyTag(false, "JPG"));
            customList.add(new MyTag(false, "AI"));
            customList.add(new MyTag(false, "PSD"));
            customList.add(new MyTag(false, "样衣"));
            customList.add(new MyTag(false, "TIFF"));
            customList.add(new MyTag(false, "米样"));
            customList.add(new MyTag(false, "米样+花型"));
            customList.add(new MyTag(false, "分层稿"));
            customList.add(new MyTag(false, "金昌"));
            customList.add(new MyTag(false, "挂钩"));
        } else {
            tvAddCustom.setText("自定义颜色");
            tvAppbarTitle.setText("颜色");
            customList.add(new MyTag(false, "白色系"));
            customList.add(new MyTag(false, "黑色系"));
            customList.add(new MyTag(false, "红色系"));
            customList.add(new MyTag(false, "黄色系"));
            customList.add(new MyTag(false, "绿色系"));
            customList.add(new MyTag(false, "蓝色系"));
            customList.add(new MyTag(false, "紫色系"));
            customList.add(new MyTag(false, "棕色系"));
            customList.add(new MyTag(false, "花色系"));
            customList.add(new MyTag(false, "透明系"));
        }
        if (!TextUtils.isEmpty(values)) {
            String[] checkList = values.split(",");
            // The preset count is captured before the loop, so collected custom tags never join
            // the comparison. Each value either checks the first preset with the same title or,
            // after failing against the last preset, becomes a custom tag. For example, values
            // "A,X,Y" with A a preset and X, Y not: A is checked, then X and Y are each inserted
            // at index 0 of customTags, giving [Y, X].
            int customSize = customList.size();
            ArrayList<MyTag> customTags = new ArrayList<>();
            for (int i = 0; i < checkList.length; i++) {
                for (int j = 0; j < customSize; j++) {
                    if (customList.get(j).getTitle().equals(checkList[i])) {
                        customList.get(j).setChecked(true);
                        break;
                    } else if (j == customSize - 1) {
                        //说明没有一样的，是自定义的
                        customTags.add(0, new MyTag(true, checkList[i]));
                    }
                }
            }
            // Inserting at index 0 puts the custom tags above all presets in the list handed to
            // the adapter.
            customList.addAll(0, customTags);
        }
        addNewLabelAdapter.addAll(customList);
        // A tap only flips the check state of that position; the chosen values are read from the
        // adapter when the screen closes.
        addNewLabelAdapter.setOnItemClickListener(new AddNewLabelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion, View view) {
                addNewLabelAdapter.changeCheck(postion);
            }
        });
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        rlAddCustomColor.setOnClickListener(this);
        btnFunction.setOnClickListener(this);
    }

    /**
     * System back also returns the current selection rather than leaving without a result.
     */
    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finishWithResult();
                break;
            case R.id.btn_function:
                finishWithResult();
                break;
            // The popup title follows the same firstName test that chose the preset list.
            case R.id.rl_add_custom_color:
                if (firstName.equals("创意设计")) {
                    showPop("请输入类型");
                } else {
                    showPop("请输入颜色");
                }
                break;
        }
    }

    /**
     * popupWindow holds the popup currently on screen; closePopup dismisses it and sets it to
     * null, and each showPop call replaces both fields with new instances.
     */
    private PopupWindow popupWindow;
    private RelativeLayout rlyt;

    /**
     * Inflates the input dialog, shows it centred over the page and dims the activity window while
     * it is open.
     */
    private void showPop(String title) {
        rlyt = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.edit_layout, null);
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);

        popupWindow.showAtLocation(llAddNewLabel, Gravity.CENTER, 0, 0);
        // Dimming is undone in the dismiss listener rather than in closePopup, so the window
        // returns to full opacity however the popup is dismissed.
        setWindowBackground(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1f);
            }
        });
        TextView tvTitle = (TextView) rlyt.findViewById(R.id.tv_title);
        final EditText editText = (EditText) rlyt.findViewById(R.id.et_detail);
        tvTitle.setText(title);
        rlyt.findViewById(R.id.iv_close_l).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopup();
            }
        });
        rlyt.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopup();
            }
        });
        rlyt.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is compared untrimmed and by exact string match against every adapter
                // item, custom or preset; a value equal to an existing title is refused and the
                // popup stays open.
                String content = editText.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showTips("请输入内容");
                } else {
                    for (int i = 0; i < addNewLabelAdapter.getItemCount(); i++) {
                        if (content.equals(addNewLabelAdapter.getName(i))) {
                            showTips("不能添加重复属性");
                            return;
                        }
                    }
                    // On acceptance the popup closes first, then the new tag is added already
                    // checked and the list scrolls back to its top.
                    closePopup();
                    addNewLabelAdapter.addNewValues(new MyTag(true, content));
                    rvCustomList.smoothScrollToPosition(0);
                }
            }
        });

    }

    /**
     * Sets the alpha of the whole activity window: 0.5 while the popup is shown, 1 to restore it.
     */
    private void setWindowBackground(float light) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = light;
        getWindow().setAttributes(lp);
    }

    //关闭
    private void closePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    //带返回值的finish
    private void finishWithResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The adapter's checked values are stored under the same "values" key this activity reads
        // from its starting intent.
        bundle.putString("values", addNewLabelAdapter.getCheckValues());
        intent.putExtras(bundle);
        // Callers read the checked tags from the "values" extra under result code
        // ADD_CUSTOM_RESULT_CODE.
        setResult(StateCodeConfig.ADD_CUSTOM_RESULT_CODE, intent);
        finish();
    }
}
