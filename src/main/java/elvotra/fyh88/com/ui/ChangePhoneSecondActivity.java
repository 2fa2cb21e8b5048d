/*
 * Lets the user replace the account's phone number with two backend calls. Tapping the code button
 * checks the new number's format, then sends it with the subSession taken from the launching
 * intent. A successful reply sets checkNum and starts a 120-second countdown on the button.
 * Confirm proceeds only once checkNum has dropped below its starting 10; it then validates number
 * and code and submits both with the same subSession. isShow, toggled by onResume and onPause,
 * limits countdown label updates to when the screen is in the foreground.
 */
package elvotra.fyh88.com.ui;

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
import elvotra.fyh88.com.entity.UserLoginEntity;
import elvotra.fyh88.com.utils.NetUtils;
import elvotra.fyh88.com.utils.RegexValidateUtil;

import java.util.HashMap;
import java.util.Map;

//修改手机第二页面
public class ChangePhoneSecondActivity extends BaseAppCompatActivity
        implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.et_new_phone_number)
    EditText etNewPhoneNumber;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.btn_sms_code)
    Button btnSmsCode;
    @BindView(R.id.btn_change_phone_sure)
    Button btnChangePhoneSure;

    private String subSession; //短信会话
    /**
     * True between onResume and onPause; TimeCounter.onTick checks it before changing the button
     * text.
     */
    private boolean isShow;
    private TimeCounter timer; //倒计时
    /**
     * Starts at 10, so confirm is refused until a code send succeeds and replaces it with the
     * server's smsCheckNum; any value below 10 unlocks confirmation.
     */
    private int checkNum = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_second);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        // Null if the intent lacks the extra; getVerificationCode then refuses to send and shows
        // the no_intent tip.
        subSession = getIntent().getStringExtra("subSession");

        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("手机验证");
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnSmsCode.setOnClickListener(this);
        btnChangePhoneSure.setOnClickListener(this);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_sms_code:
                String newPhone = etNewPhoneNumber.getText().toString().trim();
                if (RegexValidateUtil.isMobileNO(newPhone)) {
                    getVerificationCode(newPhone);
                } else {
                    showTips(getResources().getString(R.string.phone_num_error));
                }
                break;
            case R.id.btn_change_phone_sure:
                // Example: before any code is sent, checkNum is still 10, so the get-code prompt
                // appears; after a send that returns smsCheckNum 3, submission goes ahead.
                if (checkNum < 10) {
                    surePhoneNum();

                } else {
                    showTips("请先获取验证码");
                }
                break;
        }
    }

    //确定修改手机号
    private void surePhoneNum() {
        String newPhone = etNewPhoneNumber.getText().toString().trim();
        String smsCode = etSmsCode.getText().toString().trim();
        if (!RegexValidateUtil.isMobileNO(newPhone)) {
            showTips(getString(R.string.phone_num_error));
            return;
        }
        if (!RegexValidateUtil.checkNum(smsCode)) {
            showTips(getString(R.string.securityCode_error));
            return;
        }

        // Runs after RegexValidateUtil.checkNum has passed, so it only catches short entries such
        // as "12345".
        if (smsCode.length() < 6) {
            showTips(getString(R.string.securityCode_num_error));
            return;
        }
        // The country is fixed to CN, and subSession is the same value that was sent with the code
        // request.
        Map<String, String> param = new HashMap<>();
        param.put("mobileCountry", "CN");
        param.put("mobileNumber", newPhone);
        param.put("subSession", subSession);
        param.put("smsCode", smsCode);
        showPreDialog("请稍等...");
        RetrofitRequest request = new RetrofitRequest(ApiRequest.getApiElvoTra(this).doChangeMobile(param));
        request.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage res) {
                // The dialog is hidden before branching, so it closes on success and on failure; a
                // failure with an empty message closes silently.
                hidePreDialog();
                if (res.isSuccess()) {
                    showTips("修改成功");
                } else {
                    if (!TextUtils.isEmpty(res.message))
                        showTips(res.message);
                }
            }
        });
    }

    //发送验证码修改新手机号
    private void getVerificationCode(String newPhone) {
        // A missing network and a missing subSession both produce the same no_intent tip.
        if (!NetUtils.NetAvailable(this) || TextUtils.isEmpty(subSession)) {
            showTips(getResources().getString(R.string.no_intent));
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("mobileCountry", "CN");
        param.put("mobileNumber", newPhone);
        param.put("subSession", subSession);
        showPreDialog("正在发送中...");
        RetrofitRequest request = new RetrofitRequest(ApiRequest.getApiElvoTra(this).sendNewSms(
                param));
        request.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage res) {
                hidePreDialog();
                if (res.isSuccess()) {
                    // The reply object is cast to UserLoginEntity, and its smsCheckNum becomes the
                    // checkNum that gates the confirm button.
                    UserLoginEntity entity = (UserLoginEntity) res.obj;
                    Log.i("ElvoTra", "onResult: " + entity.getSmsCheckNum());
                    checkNum = entity.getSmsCheckNum();
                    // Any running countdown is cancelled before the new one starts, so only one
                    // timer writes to the button.
                    if (timer != null) {
                        timer.cancel();
                    }
                    // 120000 ms in total with a tick every 1000 ms, so the label counts whole
                    // seconds; for example, 45000 ms left shows "45s".
                    timer = new TimeCounter(120000, 1000);//验证码重发时间
                    timer.start();
                } else {
                    if (!TextUtils.isEmpty(res.message))
                        showTips(res.message);
                }
            }
        });

    }

    //获取验证码倒计时
    class TimeCounter extends CountDownTimer {

        public TimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Runs whether or not the screen is visible, so the label is reset even if ticks were
            // skipped while paused.
            btnSmsCode.setText("获取验证码");
            timer = null;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (isShow) {
                btnSmsCode.setText(millisUntilFinished / 1000 + "s");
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
        // Cancelling stops further tick and finish callbacks from touching btnSmsCode after the
        // activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        closeNum();
        super.onDestroy();
    }
}
