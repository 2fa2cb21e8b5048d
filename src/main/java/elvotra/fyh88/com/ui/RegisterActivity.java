/*
 * Drives the quick-registration screen through three network steps that must happen in order.
 * initViews first requests a session and keeps sessionId and subSession. The code button checks
 * the phone number and, once subSession is set, asks for an SMS; this stores the server's checkNum
 * and starts a 120-second countdown on that button. The register button goes ahead only after
 * checkNum has dropped below its starting 10, then checks every field and posts the registration,
 * saving the phone number and password and opening the main screen on success. Lifecycle callbacks
 * keep isShow in step with visibility and clean up the timer and stored session on destroy.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import java.util.Map;

/**
 * 快速注册界面
 */

public class RegisterActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_security_code)
    EditText etSecurityCode;
    @BindView(R.id.et_set_password)
    EditText etSetPassword;
    @BindView(R.id.tv_register_protocol)
    TextView tvRegisterProtocol;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;
    @BindView(R.id.cb_sure)
    CheckBox cbSure;
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.et_sure_password)
    EditText etSurePassword;
    /**
     * True between onResume and onPause; TimeCounter.onTick reads it so the countdown label only
     * changes while the screen is in the foreground.
     */
    private boolean isShow;
    /**
     * The current SMS countdown, or null when none is running; it is replaced on each successful
     * code request and cleared by TimeCounter.onFinish.
     */
    private CountDownTimer timer;
    /**
     * Starts at 10 and acts as a gate: onClick treats any value below 10 as proof that a code
     * request succeeded, because only getVerificationCode overwrites it with the server's
     * smsCheckNum, which is later handed to checkCode.
     */
    private int checkNum = 10;
    /**
     * Session id from the initViews request; it is persisted through saveSessionId and reset to
     * empty in onDestroy.
     */
    private String sessionId = "";
    /**
     * Stays empty until the session request succeeds, and getVerificationCode refuses to send
     * while it is empty; both the SMS request and the registration request carry it.
     */
    private String subSession = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding has to come before initViews and initEvents, because both dereference the bound
        // view fields.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("快速注册");
        // Fires the session request as soon as the screen opens, so a sub-session is normally
        // ready before the user taps the code button.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getsubSession()).handRequest(new MsgCallBack<LoginEntity>() {
            @Override
            public void onResult(HttpMessage<LoginEntity> registerResult) {
                Log.i("ElvoTra", "registerResult: " + registerResult.code);
                if (registerResult.isSuccess()) {
                    LoginEntity loginEntity = registerResult.obj;
                    sessionId = loginEntity.getSessionId();
                    // String concatenation turns the returned value into a String whatever its
                    // type.
                    subSession = "" + loginEntity.getSubSession();
                    saveSessionId(sessionId);
                } else {
                    // A failure without a message stays silent and leaves subSession empty.
                    if (!TextUtils.isEmpty(registerResult.message)) {
                        showTips(registerResult.message);
                    }
                }
            }
        });
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        tvRegisterProtocol.setOnClickListener(this);
        btnGetVerifyCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps on register, back, code and agreement are dispatched by view id; any other id is
        // ignored.
        int id = view.getId();
        if (id == R.id.btn_register) { // 注册
            // While checkNum still holds its initial 10, the user is told to fetch a code first,
            // so no registration can be sent before a successful SMS request.
            if (checkNum < 10) {
                getUserMessage();
            } else {
                showTips("请先获取验证码");
            }
        } else if (id == R.id.iv_appbar_back) {
            finish();
        } else if (id == R.id.btn_get_verify_code) {  // 获取验证码
            String phoneNum = etPhoneNum.getText().toString().trim();
            // 验证手机号码
            if (RegexValidateUtil.isMobileNO(phoneNum)) {
                getVerificationCode(phoneNum);
            } else {
                showTips(getResources().getString(R.string.phone_num_error));
            }
        } else if (id == R.id.tv_register_protocol) { // 注册协议
            startActivity(new Intent(RegisterActivity.this, RegisterProtocolActivity.class));
        }
    }
    private void getVerificationCode(String phoneNum) {
        // Needs both a network connection and a non-empty subSession; if either is missing the
        // method falls through to the no_intent tip, even when only the session request has not
        // returned yet.
        if (NetUtils.NetAvailable(RegisterActivity.this) && !TextUtils.isEmpty(subSession)) {
            Map<String, Object> map = new HashMap<>();
            map.put("mobileCountry", "CN");
            map.put("mobileNumber", phoneNum);
            map.put("subSession", subSession);
            new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getSMS(map)).handRequest(new MsgCallBack<UserLoginEntity>() {
                public UserLoginEntity info;
                @Override
                public void onResult(HttpMessage<UserLoginEntity> userLoginResult) {
                    Log.i("ElvoTra", "onResult: " + userLoginResult.code);
                    if (userLoginResult.isSuccess()) {
                        showTips("验证码正在飞速发往您的手机");
                        // info is kept only on the callback object; checkNum is copied to the
                        // activity so that later register taps see it.
                        info = userLoginResult.obj;
                        Log.i("ElvoTra", "onResult: " + info.getSmsCheckNum());
                        checkNum = info.getSmsCheckNum();
                        // Cancelling the previous timer keeps a single countdown writing to the
                        // button when the user asks for another code before the last one runs out.
                        if (timer != null) {
                            timer.cancel();
                        }
                        // 120000 ms in 1000 ms ticks gives a label that counts down from about
                        // 120s until onFinish restores the text.
                        timer = new TimeCounter(120000, 1000);
                        timer.start();

                    } else {
                        if (!TextUtils.isEmpty(userLoginResult.message)) {
                            showTips(userLoginResult.message);
                        }
                    }

                }
            });
            // Returning here means the no_intent tip is shown only on the branch that sent
            // nothing.
            return;
        }
        showTips(getResources().getString(R.string.no_intent));
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own tip: agreement
     * checkbox, phone number, both password fields non-empty, numeric code, code of at least 6
     * characters, password of at least 6 characters, password passing both checkLetter and
     * checkNum, matching passwords, then checkCode. For example, a 5-character code such as 12345
     * stops at securityCode_num_error even if every later field is valid.
     */
    private void getUserMessage() {
        // Declared final because the registration callback reads phoneNum and password after this
        // method has returned.
        final String phoneNum = etPhoneNum.getText().toString().trim();
        final String securityCode = etSecurityCode.getText().toString().trim();
        final String password = etSetPassword.getText().toString().trim();
        String surePassword = etSurePassword.getText().toString().trim();
        if (cbSure.isChecked()) {
            if (RegexValidateUtil.isMobileNO(phoneNum)) {
                if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(surePassword)) {
                    if (RegexValidateUtil.checkNum(securityCode)) {
                        if (securityCode.length() >= 6) {
                            if (password.length() >= 6) {
                                if (RegexValidateUtil.checkLetter(password)
                                        && RegexValidateUtil.checkNum(password)) {
                                    // Only a mismatch clears both password fields so the user
                                    // retypes them together; the other failures keep what was
                                    // typed.
                                    if (password.equals(surePassword)) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("mobileCountry", "CN");
                                        map.put("mobileNumber", phoneNum);
                                        map.put("subSession", subSession);
                                        map.put("smsCode", securityCode);
                                        map.put("password", password);
                                        Log.i("ElvoTra", "getUserMessage: "
                                                + RegexValidateUtil.checkLetter(password)
                                                + RegexValidateUtil.checkNum(password));
                                        // checkCode receives the phone number, the typed code and
                                        // the server-supplied checkNum; when it fails, no
                                        // registration request is made.
                                        if (checkCode(phoneNum, securityCode, checkNum)) {
                                            new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).userRegister(map)).handRequest(new MsgCallBack<HttpMessage>() {
                                                @Override
                                                public void onResult(HttpMessage userMessage) {
                                                    Log.i("ElvoTra", "onResult: " + userMessage.code);
                                                    if (userMessage.isSuccess()) {
                                                        // The credentials are saved before navigating, and
                                                        // finish removes this screen so Back does not return
                                                        // to the filled-in form.
                                                        saveUserName(phoneNum);
                                                        savePassword(password);      // 保存密码
                                                        showTips("注册成功");
                                                        Intent intent = new Intent(RegisterActivity.this, NewMainActivity.class);
                                                        intent.putExtra("type", "register");
                                                        startActivity(intent);
                                                        finish();
                                                    } else {
                                                        if (!TextUtils.isEmpty(userMessage.message)) {
                                                            showTips(userMessage.message);
                                                        }
                                                    }

                                                }
                                            });
                                        } else {
                                            showTips("验证码错误");
                                        }
                                    } else {
                                        showTips(getString(R.string.password_error_not_same));
                                        etSetPassword.setText("");
                                        etSurePassword.setText("");
                                    }
                                } else {
                                    showTips(getString(R.string.register_password_error));
                                }
                            } else {
                                showTips(getString(R.string.register_password_error));
                            }
                        } else {
                            showTips(getString(R.string.securityCode_num_error));
                        }
                    } else {
                        showTips(getString(R.string.securityCode_error));
                    }
                } else {
                    showTips(getString(R.string.no_password_error));
                }
            } else {
                showTips(getString(R.string.phone_num_error));
            }
        } else {
            showTips("请先同意商城注册协议");
        }

    }

    /**
     * Empty, because all setup already happens in initViews and initEvents.
     */
    @Override
    protected void init() {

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
        // Clears the stored session id so it does not outlive this registration attempt, and
        // cancels the countdown so no tick writes to the button of a destroyed screen.
        saveSessionId("");
        if (timer != null) {
            timer.cancel();
        }
        closeNum();
        super.onDestroy();
    }

    // 定义计时器
    class TimeCounter extends CountDownTimer {
        public TimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Restores the button label and nulls timer so the activity sees that no countdown is
         * active.
         */
        @Override
        public void onFinish() {
            btnGetVerifyCode.setText("获取验证码");
            timer = null;
        }

        /**
         * Integer division drops the fraction, so 119400 ms left shows "119s"; ticks are skipped
         * while paused, so the label can lag until the first tick after resume.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if (isShow) {
                btnGetVerifyCode.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }
}
