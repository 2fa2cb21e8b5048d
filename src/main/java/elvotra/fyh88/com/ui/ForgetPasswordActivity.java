/*
 * Drives a password-reset screen. On creation it requests a sub-session from the server, then lets
 * the user ask for an SMS code for a phone number and submit a new password with that code. The
 * sub-session from the first request is sent with both later requests, and the send-code reply
 * sets checkNum, which gates the confirm button. A two-minute TimeCounter relabels the code button
 * while the screen is resumed. A successful reset wipes the saved login values and opens
 * NewMainActivity.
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

/**
 * Description:找回密码
 */
public class ForgetPasswordActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_security_code)
    EditText etSecurityCode;
    @BindView(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;
    @BindView(R.id.et_set_password)
    EditText etSetPassword;
    @BindView(R.id.et_sure_password)
    EditText etSurePassword;
    @BindView(R.id.btn_forger_sure)
    Button btnForgerSure;
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    /**
     * Countdown for the code button. It is held so a new send or onDestroy can cancel it, and it
     * is set to null when it finishes.
     */
    private TimeCounter timer;
    private String title;
    /**
     * Phone number passed in by the caller; when present it prefills the phone field and locks it.
     */
    private String num;
    /**
     * Starts at 10 so the confirm button refuses to run check() until a successful code request
     * replaces it with the server's getSmsCheckNum value, which is later passed to checkCode.
     */
    private int checkNum = 10;
    /**
     * True only between onResume and onPause, so countdown ticks do not relabel the button while
     * the screen is not in front.
     */
    private boolean isShow;
    private String sessionId = "";
    /**
     * Empty until the sub-session request in initViews succeeds; getVerificationCode refuses to
     * send while it is empty.
     */
    private String subSession = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        Intent data = getIntent();
        // Either extra may be absent; num is checked for empty before it is used.
        title = data.getStringExtra("title");
        num = data.getStringExtra("num");
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText(title);
        // Runs asynchronously once per creation, and the code button can only send after this
        // reply stores subSession.
        RetrofitRequest retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getRetrievesubSession());
        retrofitRequest.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage httpMessage) {
                Log.i("ElvoTra", "onResult: " + httpMessage.code);
                if (httpMessage.isSuccess()) {
                    LoginEntity loginEntity = (LoginEntity) httpMessage.obj;
                    sessionId = loginEntity.getSessionId();
                    // Appending "" turns the returned value into a String whatever its type.
                    subSession = loginEntity.getSubSession() + "";

                    Log.i("ElvoTra", "onResult: " + sessionId + "----" + subSession);
                    // The session id is persisted too; onDestroy and a successful reset both clear
                    // it.
                    saveSessionId(sessionId);

                } else {
                    if (!TextUtils.isEmpty(httpMessage.message)) {
                        showTips(httpMessage.message);
                    }
                }
            }
        });

        if (!TextUtils.isEmpty(num)) {
            etPhoneNum.setText(num);
            // Making the field non-focusable in both modes stops the user editing a number
            // supplied by the caller.
            etPhoneNum.setFocusable(false);
            etPhoneNum.setFocusableInTouchMode(false);
        }
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnGetVerifyCode.setOnClickListener(this);
        btnForgerSure.setOnClickListener(this);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_get_verify_code:
                String phoneNum = etPhoneNum.getText().toString().trim();
                if (RegexValidateUtil.isMobileNO(phoneNum)) {
                    getVerificationCode(phoneNum);

                } else {
                    showTips(getResources().getString(R.string.phone_num_error));
                }
                break;
            case R.id.btn_forger_sure:
                // Example: before any successful send checkNum is 10, so 10 < 10 fails and the tip
                // asks the user to get a code first.
                if (checkNum < 10) {
                    check();
                } else {
                    showTips("请先获取验证码");
                }

                break;
        }
    }


    /**
     * 获取验证码
     */
    private void getVerificationCode(String phoneNum) {
        // Both the network and a stored subSession are required, and either one missing gives the
        // same no-network tip.
        if (NetUtils.NetAvailable(this) && !TextUtils.isEmpty(subSession)) {
            HashMap<String, String> data = new HashMap<>();
            data.put("mobileCountry", "CN");
            data.put("mobileNumber", phoneNum);
            data.put("subSession", subSession);

            RetrofitRequest retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).sendUserResetPasswordSMS(data));
            retrofitRequest.handRequest(new MsgCallBack() {

                public UserLoginEntity info;

                @Override
                public void onResult(HttpMessage httpMessage) {
                    Log.i("ElvoTra", "onResult: " + httpMessage.code);
                    if (httpMessage.isSuccess()) {
                        showTips("验证码正在飞速发往您的手机");
                        info = (UserLoginEntity) httpMessage.obj;
                        Log.i("ElvoTra", "onResult: " + info.getSmsCheckNum());

                        checkNum = info.getSmsCheckNum();
                        // Cancelling the running countdown first keeps two timers from writing to
                        // the same button.
                        if (timer != null)
                            timer.cancel();
                        // 2 * 60 * 1000 = 120000 ms in total, ticking every 1000 ms.
                        timer = new TimeCounter(2 * 60 * 1000, 1000);
                        timer.start();
                    } else {
                        if (!TextUtils.isEmpty(httpMessage.message)) {
                            showTips(httpMessage.message);
                        }
                    }
                }
            });
        } else {
            showTips(getResources().getString(R.string.no_intent));
        }
    }


    /**
     * 检查手机号和验证码
     */
    private void check() {
        String phoneNum = etPhoneNum.getText().toString().trim();
        String securityCode = etSecurityCode.getText().toString().trim();
        String setPassword = etSetPassword.getText().toString().trim();
        String surePassword = etSurePassword.getText().toString().trim();

        // Empty password fields are reported first. The remaining checks run only when both fields
        // are filled, in the order phone, code format, code length, match and strength, and each
        // stops at the first failure.
        if (!TextUtils.isEmpty(setPassword) && !TextUtils.isEmpty(surePassword)) {
            if (!RegexValidateUtil.isMobileNO(phoneNum)) {
                showTips(getResources().getString(R.string.phone_num_error));
                return;
            }
            if (!RegexValidateUtil.checkNum(securityCode)) {
                showTips(getString(R.string.securityCode_error));
                return;
            }
            // Measures the field's untrimmed text, unlike securityCode, which was trimmed.
            if (etSecurityCode.length() < 6) {
                showTips(getString(R.string.securityCode_num_error));
                return;
            }

            if (!setPassword.equals(surePassword)) {
                showTips(getString(R.string.password_error_not_same));
                // A mismatch clears both fields so the user retypes them together.
                etSetPassword.setText("");
                etSurePassword.setText("");
                return;
            }
            // Each password needs at least 6 characters and must pass both
            // RegexValidateUtil.checkLetter and checkNum. Both copies are tested here even though
            // they are already known to be equal.
            if (setPassword.length() < 6 || !RegexValidateUtil.checkLetter(setPassword) || !
                    RegexValidateUtil.checkNum(setPassword) ||
                    surePassword.length() < 6 || !RegexValidateUtil.checkLetter(surePassword) || !
                    RegexValidateUtil.checkNum(surePassword)) {
                showTips(getResources().getString(R.string.register_password_error));
                return;
            }

            // The reset request is sent only when checkCode accepts the phone, the typed code and
            // the checkNum from the last send reply.
            if (checkCode(phoneNum, securityCode, checkNum)) {
                HashMap<String, String> data = new HashMap<>();
                data.put("mobileCountry", "CN");
                data.put("mobileNumber", phoneNum);
                data.put("subSession", subSession);
                data.put("password", setPassword);
                data.put("smsCode", securityCode);

                RetrofitRequest retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).userResetPassword(data));
                retrofitRequest.handRequest(new MsgCallBack() {


                    @Override
                    public void onResult(HttpMessage httpMessage) {

                        if (httpMessage.isSuccess()) {
                            final Intent mainIntent = new Intent(ForgetPasswordActivity.this, NewMainActivity.class);
                            mainIntent.putExtra("type", "main");
                            showTips("修改成功");
                            // Blanking the stored session, password, user name and other saved
                            // values before opening the main screen keeps the old login data from
                            // being reused after the reset.
                            saveSessionId("");
                            savePassword("");
                            saveUserName("");
                            saveVisible("");
                            saveReadCompact("");
                            saveIMID("");
                            // This activity is not finished here, so it stays on the back stack
                            // under the main screen.
                            startActivity(mainIntent);

                        } else {
                            if (!TextUtils.isEmpty(httpMessage.message)) {
                                showTips(httpMessage.message);
                            }
                        }
                    }
                });


            } else {
                showTips("验证码错误");
            }
        } else {
            showTips(getString(R.string.no_password_error));
        }
    }

    /**
     * Counts down from its given length, shows the whole seconds left on the code button, and
     * restores the button's label when done.
     */
    class TimeCounter extends CountDownTimer {
        public TimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btnGetVerifyCode.setText("获取验证码");
            // Clearing the field means the next send starts a fresh timer without cancelling a
            // stale reference.
            timer = null;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 119400 ms left shows "119s". Ticks while paused are dropped, so after
            // resuming the label is stale until the next tick.
            if (isShow)
                btnGetVerifyCode.setText((millisUntilFinished / 1000) + "s");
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
        // Clears the persisted session id and stops the countdown so no tick or finish touches the
        // views after the screen is gone.
        saveSessionId("");
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }
}
