/*
 * Shows a list of logistics companies parsed from the JSON "values" extra and returns the user's
 * choice to the caller as strings under "checkedValues" and "checkedPosition". The "type" extra
 * sets what a tap does. In "纯选择" mode a tap only changes the adapter's check and the screen stays
 * open. In any other mode the tap clears all checks, checks one row and finishes at once. A tap on
 * the custom row opens a centred popup with a text field, and a non-empty entry is returned with
 * position "-1". While the popup shows, the whole window is dimmed to half alpha, and full alpha
 * returns when it is dismissed.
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
 * Picks a logistics company from the list the caller passes in, or takes a typed name, and returns
 * it with STANDARD_RESULT_CODE.
 */
public class SelectLogisticsActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rv_custom_list)
    RecyclerView rvReleaseSelect;
    @BindView(R.id.tv_add_custom)
    TextView tvAddCustom;
    @BindView(R.id.rl_add_custom_color)
    RelativeLayout rlAddCustomColor;
    @BindView(R.id.ll_add_new_label)
    LinearLayout llAddNewLabel;

    /**
     * Holds the rows and their checked state; the no-argument finishForResult builds its result
     * strings from the adapter's getValues and getChecked.
     */
    private ReleaseSelectAdapter releaseSelectAdapter;
    /**
     * Entries parsed from the "values" extra; Gson returns null when that extra is absent.
     */
    private List<ReleaseStandardEntity.ValuesListBean> dateBean;
    /**
     * Value of the "type" extra; it must be non-null, because the item click handler calls equals
     * on it.
     */
    private String type;
    private String title;
    /**
     * Content view of the most recent popup; each showPop call inflates a new one.
     */
    private RelativeLayout rlyt = null;
    /**
     * Set by showPop and cleared by closePopup, so closePopup does nothing when no popup was
     * opened or it was already closed.
     */
    private PopupWindow popupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_label);
        ButterKnife.bind(this);

        initTheme(R.color.background_gray);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        type = intent.getStringExtra("type");
        String dateJson = intent.getStringExtra("values");
        // The anonymous TypeToken subclass keeps the generic List type at runtime, so Gson builds
        // ValuesListBean elements rather than plain maps.
        dateBean = new Gson().fromJson(dateJson, new TypeToken<List<ReleaseStandardEntity.ValuesListBean>>() {
        }.getType());
        // initViews fills the adapter from dateBean, so the extras must be parsed before it runs.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText(title);
        tvAddCustom.setText("其他物流请自行输入");
        // the shared layout's button is the label screen's 确认; nothing handles it here
        findViewById(R.id.btn_function).setVisibility(View.GONE);
        rvReleaseSelect.setHasFixedSize(true);
        rvReleaseSelect.setLayoutManager(new LinearLayoutManager(this));
        releaseSelectAdapter = new ReleaseSelectAdapter(this);
        rvReleaseSelect.setAdapter(releaseSelectAdapter);
        releaseSelectAdapter.addAll(dateBean);
        releaseSelectAdapter.setOnItemClickListener(new ReleaseSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View item) {
                // In "纯选择" mode the tap is passed to changeCheck and the screen stays open; every
                // other type value returns on the first tap.
                if (type.equals("纯选择")) {
                    releaseSelectAdapter.changeCheck(pos);
                } else {
                    // Clearing every check before checking pos keeps checks from earlier taps out
                    // of the result.
                    releaseSelectAdapter.setAllFalse();
                    releaseSelectAdapter.changeCheck(pos);
                    finishForResult();
                }
            }
        });

    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        rlAddCustomColor.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Finishing without setResult leaves the result as RESULT_CANCELED with no data.
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.rl_add_custom_color:
                showPop("其他物流公司");
                break;
        }
    }

    private void showPop(String name) {

        // Inflated with a null parent, so the root's own layout params are not applied; the popup
        // size comes from the WRAP_CONTENT values below.
        rlyt = (RelativeLayout) LayoutInflater
                .from(SelectLogisticsActivity.this)
                .inflate(R.layout.edit_layout, null);

        popupWindow = new PopupWindow(rlyt,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Focusable lets the EditText take keyboard input; with outside touches off, taps outside
        // do not close it, and the close and sure buttons call closePopup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        // The anchor view supplies the window to show in; Gravity.CENTER with 0,0 offsets centres
        // the popup in it.
        popupWindow.showAtLocation(llAddNewLabel, Gravity.CENTER, 0, 0);
        // Dimming runs after the popup is shown; the dismiss listener below puts full alpha back
        // however the popup closes, including through closePopup.
        setWindowBackground(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setWindowBackground(1.0f);
            }
        });

        TextView title = (TextView) rlyt.findViewById(R.id.tv_title);
        final EditText editText = (EditText) rlyt.findViewById(R.id.et_detail);
        editText.setHint("请输入公司名称");
        title.setText(name);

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
                String companyName = editText.getText().toString();
                // TextUtils.isEmpty tests only for null or zero length, so a name of spaces passes
                // and is returned as typed; on empty input the popup stays open.
                if (TextUtils.isEmpty(companyName)) {
                    showTips("请输入内容");
                } else {
                    // The popup is dismissed before finishing so its dismiss listener restores the
                    // window alpha.
                    closePopup();
                    finishForResult(companyName);
                }
            }
        });


    }

    /**
     * 背景半透明
     */
    private void setWindowBackground(float alpha) {
        // The value becomes the alpha of the entire activity window, from 0.0 (transparent) to 1.0
        // (opaque), not of the popup alone.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    private void closePopup() {
        // Guarded and nulled so a second call does nothing; dismiss fires the onDismiss listener
        // that resets the alpha.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Returns the adapter's checked values and positions as strings under "checkedValues" and
     * "checkedPosition", with STANDARD_RESULT_CODE.
     */
    private void finishForResult() {
        Intent mIntent = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putString("checkedValues", releaseSelectAdapter.getValues());
        mBundle.putString("checkedPosition", releaseSelectAdapter.getChecked());
        mIntent.putExtras(mBundle);
        setResult(StateCodeConfig.STANDARD_RESULT_CODE, mIntent);
        finish();
    }

    private void finishForResult(String companyName) {
        Intent mIntent = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putString("checkedValues", companyName);
        // Position "-1" marks a typed name, while list picks carry the adapter's checked positions
        // instead.
        mBundle.putString("checkedPosition", "-1");
        mIntent.putExtras(mBundle);
        setResult(StateCodeConfig.STANDARD_RESULT_CODE, mIntent);
        finish();
    }

}
