/*
 * Shows the password login screen, checks the entered name and password, and signs in through two
 * requests made one after the other. onCreate binds the views, reads an optional "type" extra and
 * wires each clickable view to onClick, which routes by view id. A successful login saves the
 * session id, user name and password. loginIM then fetches an id stored with saveIMID, and the
 * type extra picks between opening the main screen and simply closing this one.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.LoginEntity;
import elvotra.fyh88.com.entity.UserLoginEntity;

import java.util.HashMap;
import java.util.Set;

/**
 * 登录注册
 */
public class LoginActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.iv_visible_password)
    ImageView ivVisiblePassword;
    @BindView(R.id.tv_login_with_ms)
    TextView tvLoginWithMs;
    @BindView(R.id.btn_login_staff)
    Button btnLoginStaff;

    /**
     * Stays "" unless the starting intent carries a non-empty "type"; because it is never null,
     * loginIM can call equals on it directly.
     */
    private String type = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind because binding looks up the fields' views in
        // it, and binding comes before initViews and initEvents, which use those fields.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initTheme(R.color.background_gray);
        Intent intent = getIntent();
        String typeExtra = intent.getStringExtra("type");
        if (!TextUtils.isEmpty(typeExtra)) {
            type = intent.getStringExtra("type");
        }
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText(getString(R.string.user_login));
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        ivVisiblePassword.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
        tvLoginWithMs.setOnClickListener(this);
        btnLoginStaff.setOnClickListener(this);
    }

    @Override
    protected void init() {
    }

    @Override
    public void onClick(View v) {
        // Clicks on views not listed here fall to default and do nothing.
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.btn_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.iv_visible_password:
                setPasswordVisibie();
                break;
            case R.id.tv_forget_password:
                Intent intentForget = new Intent(this, ForgetPasswordActivity.class);
                // The forget-password screen receives a title and an empty "num" extra.
                intentForget.putExtra("title", "忘记密码");
                intentForget.putExtra("num", "");
                startActivity(intentForget);
                break;
            case R.id.tv_login_with_ms:
                startActivity(new Intent(this, LoginWithMSActivity.class));
                break;
            case R.id.btn_login_staff:
                startActivity(new Intent(this, StaffLoginActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 登录
     */
    private void login() {
        // Both fields are trimmed, so input made only of spaces counts as empty and is rejected
        // below. The name is checked before the password, so only one tip shows at a time.
        String userName = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            showTips(getString(R.string.phone_num_error));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showTips(getString(R.string.password_error));
            return;
        }
        HashMap maps = new HashMap<>();
        // The name sent to the server gets a "CN_" prefix, e.g. 13800000000 is sent as
        // CN_13800000000, while saveUserName and the push alias below keep the bare name.
        maps.put("_username", "CN_" + userName);
        maps.put("_password", password);
        // On success the progress dialog is left up while loginIM runs; it is hidden only in the
        // failure branches here and in loginIM.
        showPreDialog("登录中...");
        new RetrofitRequest<UserLoginEntity>(ApiRequest.getApiElvoTra(this)
                .userLogin(maps)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                Log.i("ElvoTra", "onResult: " + msg.code);
                if (msg.isSuccess()) {
                    final UserLoginEntity loginEntity = (UserLoginEntity) msg.obj;
                    // The session id is stored before loginIM is called, so the second request is
                    // sent only after the login response has been saved.
                    saveSessionId(loginEntity.getSessionId());
                    saveUserName(userName);
                    savePassword(password);
                    loginIM();
                    JPushInterface.setAlias(LoginActivity.this, userName, new TagAliasCallback() {
                        @Override
                        public void gotResult(int responseCode, String alias, Set<String> tags) {
                            Log.i("ElvoTra", "setAlias: " + alias);
                        }
                    });
                } else {
                    hidePreDialog();
                    // A failure with an empty message hides the dialog but shows no tip.
                    if (!TextUtils.isEmpty(msg.message)) {
                        showTips(msg.message);
                    }
                }
            }
        });
    }

    /**
     * IM登陆
     */
    private void loginIM() {
        new RetrofitRequest<LoginEntity>(ApiRequest.getApiElvoTra(this).getUserShopId())
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage msg) {
                        if (msg.isSuccess()) {
                            final LoginEntity user = (LoginEntity) msg.obj;
                            saveIMID(user.getId());
                            // "mine" opens the main screen with type and tag extras; any other
                            // value, including the default "", closes this screen.
                            if (type.equals("mine")) {
                                Intent intentMine = new Intent(LoginActivity.this, NewMainActivity.class);
                                intentMine.putExtra("type", "mine");
                                intentMine.putExtra("tag", "login");
                                startActivity(intentMine);
                            } else {
                                finish();
                            }
                        } else {
                            hidePreDialog();
                            if (!TextUtils.isEmpty(msg.message)) {
                                showTips(msg.message);
                            }
                        }
                    }
                });
    }

    /**
     * 设置密码是否可见
     */
    private void setPasswordVisibie() {
        // Only the exact hidden-password input type counts as hidden, and any other type falls to
        // the else branch and becomes hidden. Repeated taps therefore alternate between the two
        // states, and the eye icon is swapped to match each one.
        if (etPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivVisiblePassword.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.iv_eye_d));
        } else {
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivVisiblePassword.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.visible_password));
        }
    }

    @Override
    protected void onDestroy() {
        // closeNum is called while the activity is still alive, before the base class runs its own
        // teardown.
        closeNum();
        super.onDestroy();
    }

}
