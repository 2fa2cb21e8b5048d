/*
 * Shows a list of choices decoded from a JSON extra and reports the user's selection back to the
 * caller. onCreate reads the title, type, position and values extras, binds the views, then fills
 * the RecyclerView adapter with the decoded list. Item clicks, the back icon, the back key and the
 * popup's confirm button all end in setResult followed by finish. The function button opens a
 * bottom popup for typing a custom value, which comes back under the same checkedValues key but
 * with an empty checkedPosition. While the popup is up the activity window is dimmed, and its
 * dismiss listener restores full opacity.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.ReleaseSelectAdapter;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;

import java.util.List;

/**
 * Lets the user pick from a list of values passed in as JSON. The choice is returned with result
 * code STANDARD_RESULT_CODE on every exit path, back press included.
 */
public class ReleaseSelectActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.btn_function)
    Button btnFunction;
    @BindView(R.id.rv_release_select)
    RecyclerView rvReleaseSelect;
    @BindView(R.id.ll_release_selete)
    LinearLayout llReleaseSelete;
    /**
     * position is never parsed. It goes back unchanged in every result bundle.
     */
    private String title;
    private String position;
    private String type;
    private ReleaseSelectAdapter releaseSelectAdapter;
    /**
     * Parsed from the values extra once in onCreate and handed to the adapter in initViews.
     */
    private List<ReleaseStandardEntity.ValuesListBean> dateBean;
    //弹出窗口
    private PopupWindow popupWindow;
    /**
     * Root of the popup layout; it is inflated again on every showPop call.
     */
    private RelativeLayout rlyt;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_select);
        // Views must be bound before initViews, which uses tvAppbarTitle, btnFunction and the
        // RecyclerView.
        ButterKnife.bind(this);
        initTheme(R.color.background_gray);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        type = intent.getStringExtra("type");
        position = intent.getStringExtra("position");
        String values = intent.getStringExtra("values");
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ValuesListBean objects instead of generic maps.
        dateBean = new Gson().fromJson(values, new TypeToken<List<ReleaseStandardEntity.ValuesListBean>>(){}.getType());
        // initViews depends on title, type and dateBean, so the extras are read first.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText(title);
        // Only the title "底布" relabels the function button. The click handler opens the popup
        // whatever the label says.
        if(title.equals("底布")){
            btnFunction.setText("自定义");
        }
        rvReleaseSelect.setHasFixedSize(true);
        rvReleaseSelect.setLayoutManager(new LinearLayoutManager(this));
        releaseSelectAdapter = new ReleaseSelectAdapter(this);
        rvReleaseSelect.setAdapter(releaseSelectAdapter);
        releaseSelectAdapter.addAll(dateBean);
        releaseSelectAdapter.setOnItemClickListener(new ReleaseSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int clickedPosition, View view) {
                // For type "纯选择" a click only updates the check state and the screen stays open.
                // The result is then sent when the user leaves by the back key or back icon. Any
                // other type calls setAllFalse before marking the clicked row and returns at once.
                if(type.equals("纯选择")){
                    releaseSelectAdapter.changeCheck(clickedPosition);
                }else{
                    releaseSelectAdapter.setAllFalse();
                    releaseSelectAdapter.changeCheck(clickedPosition);
                    finishForResult();
                }
            }
        });
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnFunction.setOnClickListener(this);
    }

    /**
     * With this override the back key also delivers the current selection instead of leaving the
     * result unset.
     */
    @Override
    public void onBackPressed() {
        finishForResult();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_appbar_back) {
            finishForResult();
        } else if(viewId == R.id.btn_function){
            showPop();
        }
    }
    //弹出窗口
    private void showPop() {
        rlyt = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.bottom_edit_layout, null);
        popupWindow = new PopupWindow(rlyt, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Making the popup focusable lets the EditText inside it take keyboard input.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation(llReleaseSelete, Gravity.CENTER, 0, 0);
        // The window is dimmed right after showing; the dismiss listener below undoes it on any
        // dismissal, closePopup included.
        setWindowBackground(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1f);
            }
        });
        final EditText editText = (EditText) rlyt.findViewById(R.id.et_detail);
        rlyt.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopup();
            }
        });
        rlyt.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String values = editText.getText().toString();
                // Empty input keeps the popup open with a tip, and nothing is returned.
                if(TextUtils.isEmpty(values)){
                    showTips("请输入内容");
                }else{
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("checkedValues", values);
                    // checkedPosition is an empty string here, unlike the adapter-derived value
                    // that finishForResult sends.
                    bundle.putString("checkedPosition", "");
                    bundle.putString("position", position);
                    intent.putExtras(bundle);
                    setResult(StateCodeConfig.STANDARD_RESULT_CODE, intent);
                    // The popup is dismissed before finish, so the window alpha is reset through
                    // the dismiss listener.
                    closePopup();
                    finish();
                }
            }
        });
    }

    /**
     * 设置背景的透明度
     *
     * @param alpha 0.0 ~ 1.0
     */
    private void setWindowBackground(float alpha) {
        // The alpha applies to the activity's whole window, so everything behind the popup fades,
        // e.g. 0.5f while it is shown.
        WindowManager.LayoutParams lp = getWindow().getAttributes(); //原来背景是 1f
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 关闭popupWindow
     */
    private void closePopup() {
        // The null check and the reset make repeated calls do nothing, e.g. when no popup has been
        // shown yet or it was already closed.
        if (popupWindow != null) {
            popupWindow.dismiss();//取消PopupWindow窗口
            popupWindow = null;
        }
    }

    /**
     * Values and checked position are read from the adapter at the moment of leaving, so whatever
     * is checked then is what the caller receives.
     */
    private void finishForResult(){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("checkedValues", releaseSelectAdapter.getValues());
        bundle.putString("checkedPosition", releaseSelectAdapter.getChecked());
        bundle.putString("position", position);
        intent.putExtras(bundle);
        setResult(StateCodeConfig.STANDARD_RESULT_CODE, intent);
        finish();
    }
}
