/*
 * Screen for editing a nickname: the value is put into a text field, the user can clear or change
 * it, and confirming returns it unless the field is empty.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.config.StateCodeConfig;

/**
 * Edits the nickname passed in as "nickname" and returns it under the same key with result code
 * EDIT_NAME_RESULT_CODE.
 */
public class EditUserNameActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    private String nickname;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_name);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        // The nickname is read before initViews, which puts it into the text field.
        nickname = getIntent().getStringExtra("nickname");
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        etUserName.setText(nickname);
    }

    @Override
    protected void initEvents() {
        tvBack.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        ivClear.setOnClickListener(this);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_back) {
            // Back closes the screen without a result, so the caller keeps its old nickname.
            finish();
        } else if (viewId == R.id.tv_sure) {//检查是否把这里填满了
            checkName();
        } else if (viewId == R.id.iv_clear) {
            // Clearing only empties the field; nothing is returned until confirm is pressed.
            etUserName.setText("");
        }
    }

    /**
     * 检查是否把这里填满了
     */
    private void checkName() {
        String name = etUserName.getText().toString();
        // TextUtils.isEmpty only rejects null or zero length, so a name made only of spaces is
        // accepted.
        if (TextUtils.isEmpty(name)) {
            showTips("请输入您的昵称！");
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("nickname", name);
            intent.putExtras(bundle);
            // The caller must look for EDIT_NAME_RESULT_CODE to read the "nickname" extra.
            setResult(StateCodeConfig.EDIT_NAME_RESULT_CODE, intent);
            finish();
        }
    }
}
