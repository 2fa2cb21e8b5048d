/*
 * Lets the user either set a payment password after SMS verification or change it by typing the
 * old one, depending on the "type" extra. onCreate reads the extras, and initViews adapts the
 * screen to the mode. The confirm button runs checkAll, which validates the six-character fields.
 * It then sends one of two requests: an update request with the old and new passwords, or a reset
 * request carrying the subSession and SMS code handed over by ChangePhoneFirstActivity.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;

import java.util.HashMap;

public class ChangePayPasswordActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.et_original_password)
    EditText etOriginalPassword;
    @BindView(R.id.rl_original_password)
    RelativeLayout rlOriginalPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_new_password_again)
    EditText etNewPasswordAgain;
    @BindView(R.id.btn_sure_password)
    Button btnSurePassword;
    @BindView(R.id.tv_forget_pay_password)
    TextView tvForgetPayPassword;
    /**
     * Mode chosen by the launching Intent, "set" or "change"; it must be present, since initViews
     * calls equals on it, and any other value leaves the layout's defaults untouched.
     */
    private String type;
    /**
     * subSession and securityCode are only used in set mode, where they are forwarded to
     * resetPayPassword; ChangePhoneFirstActivity supplies them after its SMS check.
     */
    private String subSession;
    private String securityCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pay_password);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        subSession = intent.getStringExtra("subSession");
        securityCode = intent.getStringExtra("securityCode");
        // The extras must be read before initViews, which branches on type.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        if (type.equals("set"))
        {
            tvAppbarTitle.setText("设置支付密码");
        }
        else if (type.equals("change"))
        {
            tvAppbarTitle.setText("修改支付密码");
            // Showing this row is what later makes checkAll require the old password and call
            // updatePayPassword instead of resetPayPassword.
            rlOriginalPassword.setVisibility(View.VISIBLE);
            tvForgetPayPassword.setVisibility(View.VISIBLE);
            btnSurePassword.setText("确认修改");
        }
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnSurePassword.setOnClickListener(this);
        tvForgetPayPassword.setOnClickListener(this);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_sure_password:
                checkAll();
                break;
            case R.id.tv_forget_pay_password:
                // The forgot link starts the SMS verification screen in "secret" mode, which on
                // success reopens this activity in "set" mode with a fresh subSession and code.
                Intent intent = new Intent(ChangePayPasswordActivity.this,ChangePhoneFirstActivity.class);
                intent.putExtra("type","secret");
                startActivity(intent);
                break;
        }
    }

    /**
     * Checks run in order: old password (only while its row is visible), new password,
     * confirmation, then equality. The first failure shows a tip and stops, so at most one request
     * is sent per click. Each field must be exactly six characters; "12345" and "1234567" are both
     * rejected.
     */
    private void checkAll() {
        String newPassword = etNewPassword.getText().toString();
        String newPasswordAgain = etNewPasswordAgain.getText().toString();
        String originalPassword = etOriginalPassword.getText().toString();
        if (rlOriginalPassword.getVisibility() == View.VISIBLE)
        {
            if (TextUtils.isEmpty(originalPassword) || originalPassword.length() != 6)
            {
                showTips("请输入6位数原密码");
                return;
            }
        }
        if (TextUtils.isEmpty(newPassword) || newPassword.length() != 6)
        {
            showTips("请输入6位数新密码");
        }
        else
        {
            if (TextUtils.isEmpty(newPasswordAgain) || newPasswordAgain.length() != 6)
            {
                showTips("请输入6位数确认密码");
            }
            else
            {
                // On a mismatch all three fields are cleared, including the old password, so the
                // user re-enters everything.
                if (!newPassword.equals(newPasswordAgain))
                {
                    showTips("您2次输入的密码不相同！请重新输入");
                    etNewPassword.setText("");
                    etNewPasswordAgain.setText("");
                    etOriginalPassword.setText("");
                }
                else
                {
                    if (rlOriginalPassword.getVisibility() == View.VISIBLE)
                    {
                        showPreDialog("请稍等...");
                        // Change mode sends only the old and new passwords; no subSession or SMS
                        // code is involved.
                        HashMap<String,String> map=new HashMap<>();
                        map.put("oldPayPassword",originalPassword);
                        map.put("payPassword",newPassword);
                        new RetrofitRequest<>(ApiRequest.getApiElvoTra(ChangePayPasswordActivity.this)
                                .updatePayPassword(map)).handRequest(new MsgCallBack() {
                            @Override
                            public void onResult(HttpMessage message) {
                                // The progress dialog is hidden before branching so it closes on
                                // both outcomes; an error with an empty message shows nothing.
                                hidePreDialog();
                                if(message.isSuccess()){
                                    showTips("支付密码修改成功");
                                    finish();
                                }else {
                                    if (!TextUtils.isEmpty(message.message)) {
                                        showTips(message.message);
                                    }
                                }
                            }
                        });
                    }
                    else
                    {
                        showPreDialog("请稍等...");
                        HashMap<String,String> map=new HashMap<>();
                        // Set mode relies on the subSession and SMS code passed in by the
                        // verification screen instead of the old password.
                        map.put("subSession",subSession);
                        map.put("payPassword",newPassword);
                        map.put("smsCode",securityCode);
                        new RetrofitRequest<>(ApiRequest.getApiElvoTra(ChangePayPasswordActivity.this)
                                .resetPayPassword(map)).handRequest(new MsgCallBack() {
                            @Override
                            public void onResult(HttpMessage message) {
                                hidePreDialog();
                                if(message.isSuccess()){
                                    showTips("支付密码设置成功");
                                    // After a successful set, the main screen is opened with type
                                    // "mine"; this activity itself is not finished here.
                                    Intent intent = new Intent(ChangePayPasswordActivity.this,NewMainActivity.class);
                                    intent.putExtra("type","mine");
                                    startActivity(intent);
                                }else {
                                    if (!TextUtils.isEmpty(message.message)) {
                                        showTips(message.message);
                                    }
                                }
                            }
                        });
                    }

                }
            }
        }
    }
}
