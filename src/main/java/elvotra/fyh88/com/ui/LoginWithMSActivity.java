/*
 * Runs SMS-code login. A session is fetched when the screen opens, a code is requested for a phone
 * number, and the typed code is then sent to log in. init stores sessionId and subSession.
 * getVerificationCode needs subSession and replaces checkNum with a server value, and the confirm
 * button calls check only once checkNum is below its start value of 10. After a successful login,
 * loginIM stores an id with saveIMID and opens the main screen, while a TimeCounter shows the
 * seconds left after each code request.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import elvotra.fyh88.com.utils.NetUtils;
import elvotra.fyh88.com.utils.RegexValidateUtil;

import java.util.HashMap;
import java.util.Set;

/**
 * 验证码登录
 */
public class LoginWithMSActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;
    @BindView(R.id.et_security_code)
    EditText etSecurityCode;
    @BindView(R.id.btn_forger_sure)
    Button btnForgerSure;

    /**
     * Filled by init; subSession stays "" until that request succeeds, and while it is empty no
     * code can be requested.
     */
    private String sessionId = "";
    private String subSession = "";
    /**
     * 10 means no code has been requested yet. onClick lets check run only after a send response
     * sets it below 10: a server value of 3 allows it, while 10 or more keeps showing the
     * request-code tip.
     */
    private int checkNum = 10;
    private TimeCounter timer;
    /**
     * isShow is true between onResume and onPause and gates the countdown text. isLogin turns true
     * after a successful SMS login and decides in onDestroy whether the stored session id is kept.
     */
    private boolean isShow;
    private boolean isLogin;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_ms);
        ButterKnife.bind(this);
        initTheme(R.color.background_gray);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("短信登录");
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnGetVerifyCode.setOnClickListener(this);
        btnForgerSure.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Runs once per creation. Its session id is saved at once, and onDestroy blanks it again
        // if no login succeeds.
        new RetrofitRequest<LoginEntity>(ApiRequest.getApiElvoTra(this)
                .getLoginSmsSession()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                Log.i("ElvoTra", "onResult: " + msg.code);

                if (msg.isSuccess()) {
                    final LoginEntity loginEntity = (LoginEntity) msg.obj;
                    sessionId = loginEntity.getSessionId();
                    subSession = loginEntity.getSubSession() + "";
                    saveSessionId(sessionId);
                } else {
                    if (!TextUtils.isEmpty(msg.message)) {
                        showTips(msg.message);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_get_verify_code:
                String phoneNum = etPhoneNum.getText().toString().trim();
                // The number is validated before any request; an invalid one only shows a tip.
                if (RegexValidateUtil.isMobileNO(phoneNum)) {
                    getVerificationCode(phoneNum);
                } else {
                    showTips(getResources().getString(R.string.phone_num_error));
                }
                break;
            case R.id.btn_forger_sure:
                if (checkNum < 10) {
                    check();
                } else {
                    showTips("请先获取验证码");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取短信验证码
     */
    private void getVerificationCode(String phoneNum) {
        if (!NetUtils.NetAvailable(this)) {
            showTips(getResources().getString(R.string.no_intent));
            return;
        }
        // An empty subSession means init has not succeeded yet, and the user gets the same
        // no-network tip as when the device is offline.
        if (TextUtils.isEmpty(subSession)) {
            showTips(getResources().getString(R.string.no_intent));
            return;
        }
        HashMap maps = new HashMap<>();
        maps.put("mobileCountry", "CN");
        maps.put("mobileNumber", phoneNum);
        maps.put("subSession", subSession);

        new RetrofitRequest<UserLoginEntity>(ApiRequest.getApiElvoTra(this)
                .sendLoginSMS(maps)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                Log.i("ElvoTra", "onResult: " + msg.code);
                if (msg.isSuccess()) {
                    showTips("验证码正在飞速发往您的手机");
                    final UserLoginEntity loginEntity = (UserLoginEntity) msg.obj;
                    Log.i("ElvoTra", "onResult: " + loginEntity.getSmsCheckNum());
                    // This server value becomes the limit that opens check. Any earlier timer is
                    // cancelled before the new one starts, so two countdowns never write the
                    // button text at once.
                    checkNum = loginEntity.getSmsCheckNum();
                    if (timer != null) {
                        timer.cancel();
                    }
                    // 120000 ms with a 1000 ms step gives a two-minute countdown that updates
                    // about once a second.
                    timer = new TimeCounter(120000, 1000);
                    timer.start();
                } else {
                    if (!TextUtils.isEmpty(msg.message)) {
                        showTips(msg.message);
                    }
                }
            }
        });
    }

    private void check() {
        // Checks run in order: phone format, then RegexValidateUtil.checkNum on the code, then a
        // length of at least 6. The first failure shows its tip and stops.
        String phoneNum = etPhoneNum.getText().toString().trim();
        String securityCode = etSecurityCode.getText().toString().trim();
        if (!RegexValidateUtil.isMobileNO(phoneNum)) {
            showTips(getResources().getString(R.string.phone_num_error));
            return;
        }
        if (!RegexValidateUtil.checkNum(securityCode)) {
            showTips(getString(R.string.securityCode_error));
            return;
        }
        if (securityCode.length() < 6) {
            showTips(getString(R.string.securityCode_num_error));
            return;
        }
        // checkCode receives the number, the code and checkNum, and its result decides whether the
        // login request is sent at all; false only shows the wrong-code tip.
        if (checkCode(phoneNum, securityCode, checkNum)) {
            HashMap maps = new HashMap<>();
            maps.put("mobileCountry", "CN");
            maps.put("mobileNumber", phoneNum);
            maps.put("subSession", subSession);
            maps.put("smsCode", securityCode);
            showPreDialog("登录中...");
            new RetrofitRequest<UserLoginEntity>(ApiRequest.getApiElvoTra(this)
                    .loginWithSms(maps)).handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage msg) {
                    if (msg.isSuccess()) {
                        final UserLoginEntity loginEntity = (UserLoginEntity) msg.obj;
                        // isLogin is set as soon as the login response succeeds, before loginIM,
                        // so leaving the screen afterwards keeps the new session id. The stored
                        // password is the one the server returns, since none was typed.
                        saveSessionId(loginEntity.getSessionId());
                        isLogin = true;
                        saveUserName(phoneNum);
                        savePassword(loginEntity.getPassword());
                        JPushInterface.setAlias(LoginWithMSActivity.this, phoneNum, new TagAliasCallback() {
                            @Override
                            public void gotResult(int responseCode, String alias, Set<String> tags) {
                                Log.i("ElvoTra", "setAlias---: " + alias);
                            }
                        });
                        loginIM();
                    } else {
                        hidePreDialog();
                        if (!TextUtils.isEmpty(msg.message)) {
                            showTips(msg.message);
                        }
                    }
                }
            });
        } else {
            showTips("验证码错误");
        }
    }

    /**
     * IM登陆
     */
    private void loginIM() {
        // Unlike LoginActivity, success here always opens the main screen with type "mine" and no
        // tag extra, and this activity is not finished.
        new RetrofitRequest<LoginEntity>(ApiRequest.getApiElvoTra(this).getUserShopId())
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage msg) {
                        if (msg.isSuccess()) {
                            final LoginEntity user = (LoginEntity) msg.obj;
                            saveIMID(user.getId());
                            Intent intentMine = new Intent(LoginWithMSActivity.this, NewMainActivity.class);
                            intentMine.putExtra("type", "mine");
                            startActivity(intentMine);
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
     * 计时
     */
    class TimeCounter extends CountDownTimer {
        public TimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the label and nulls timer, so the next request starts a fresh counter
            // without cancelling a finished one.
            btnGetVerifyCode.setText("获取验证码");
            timer = null;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division of the remaining time, e.g. 119500 ms shows "119s". While the
            // screen is paused the text is left as it was, but the countdown keeps running.
            if (isShow) {
                btnGetVerifyCode.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }

    @Override
    protected void onPause() {
        isShow = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        isShow = true;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Without a successful login, the session id saved by init is overwritten with "" so it
        // does not stay stored. The timer is cancelled so that no tick updates the button after
        // destruction.
        if (!isLogin) {
            saveSessionId("");
        }
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
