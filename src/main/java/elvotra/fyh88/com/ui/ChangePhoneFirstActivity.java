/*
 * Runs an SMS verification step in one of three modes chosen by the "type" extra: changing the
 * phone number, verifying before setting a payment password, or cancelling the account. init
 * fetches the session data for the mode into info, and for cancellation also into cancelAccount.
 * The SMS button calls getSmsCode, which sends a code, stores the server's checkNum and starts a
 * two-minute countdown. The next button validates the typed code, passes it to checkCode and
 * continues through gotoNext or sureCancellation. Both buttons refuse to continue until the
 * replies they depend on have arrived.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.GetChangeMobileEntity;
import elvotra.fyh88.com.entity.UserLoginEntity;
import elvotra.fyh88.com.utils.RegexValidateUtil;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.util.HashMap;

public class ChangePhoneFirstActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.btn_sms_code)
    Button btnSmsCode;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.btn_change_phone_next)
    Button btnChangePhoneNext;

    /**
     * Mode string from the Intent: "phone", "secret" or "cancellation"; every branch compares it
     * with equals, so it must be set.
     */
    private String type;
    /**
     * Active countdown, or null when none is running; replaced on each successful send and cleared
     * by onFinish.
     */
    private ChangePhoneFirstActivity.TimeCounter timer;
    /**
     * Reply object from init; stays null until a successful response, and both buttons treat null
     * as not ready.
     */
    private GetChangeMobileEntity info=null;
    /**
     * True between onResume and onPause; the countdown only updates the button text while the
     * screen is visible.
     */
    private boolean isShow;
    /**
     * Whole reply of getCancelAccount, stored whether it succeeded or not, so onClick can show its
     * error message.
     */
    private HttpMessage cancelAccount=null;
    /**
     * Passed to checkCode together with the typed code; starts at 10 and is replaced by the value
     * returned with each successfully sent SMS.
     */
    private int checkNum=10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_first);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        // The dialog opened here is closed by hidePreDialog in init's first callback.
        showPreDialog("加载中...");
        if (type.equals("phone"))
        {
            tvAppbarTitle.setText("修改手机号");
        }
        else if (type.equals("secret"))
        {
            tvAppbarTitle.setText("手机验证");
            // Secret mode masks the logged-in username locally, keeping characters 0-2 and 7-10;
            // "12345678901" is shown as "123****8901". The name needs at least 11 characters for
            // the second substring.
            tvPhoneNum.setText(getUsername().substring(0, 3) + "****" + getUsername().substring(7, 11));
        }
        else if (type.equals("cancellation"))
        {
            tvAppbarTitle.setText("注销账号");
            btnChangePhoneNext.setText("确定注销");
        }
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnSmsCode.setOnClickListener(this);
        btnChangePhoneNext.setOnClickListener(this);
    }

    /**
     * Phone and cancellation load the current mobile number via getChangeMobile; secret only needs
     * a subSession from getPaySubSession, so it displays nothing new.
     */
    @Override
    protected void init() {
        if (type.equals("phone"))
        {
            new RetrofitRequest<>(ApiRequest.getApiElvoTra(ChangePhoneFirstActivity.this)
                    .getChangeMobile()).handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage message) {
                    hidePreDialog();
                    if (message.isSuccess()) {
                        info = (GetChangeMobileEntity) message.obj;
                        tvPhoneNum.setText(info.getOldMobileNumber().substring(0, 3) + "****" +
                                info.getOldMobileNumber().substring(7, 11));
                    } else if (!TextUtils.isEmpty(message.message)) {
                        showTips(message.message);
                    }
                }
            });
        }
        else if (type.equals("secret"))
        {
            new RetrofitRequest<>(ApiRequest.getApiElvoTra(ChangePhoneFirstActivity.this)
                    .getPaySubSession()).handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage message) {
                    hidePreDialog();
                    if (message.isSuccess()) {
                        // Secret mode only keeps the reply; its subSession is used later by
                        // getSmsCode and gotoNext.
                        info = (GetChangeMobileEntity) message.obj;
                    } else if (!TextUtils.isEmpty(message.message)) {
                        showTips(message.message);
                    }
                }
            });
        }
        else if (type.equals("cancellation"))
        {
            new RetrofitRequest<>(ApiRequest.getApiElvoTra(ChangePhoneFirstActivity.this)
                    .getChangeMobile()).handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage message) {
                    hidePreDialog();
                    if (message.isSuccess()) {
                        info = (GetChangeMobileEntity) message.obj;
                        tvPhoneNum.setText(info.getOldMobileNumber().substring(0, 3) + "****" +
                                info.getOldMobileNumber().substring(7, 11));
                    } else if (!TextUtils.isEmpty(message.message)) {
                        showTips(message.message);
                    }
                }
            });
            // A second request runs alongside the first. Its callback does not touch the dialog
            // and stores the reply even on failure, so cancelAccount is null only while the
            // request is still pending.
            new RetrofitRequest<>(ApiRequest.getApiElvoTra(ChangePhoneFirstActivity.this)
                    .getCancelAccount()).handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage message) {
                    cancelAccount = message;
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_sms_code:
                // Cancellation takes its subSession from cancelAccount rather than info, so it
                // gates on that reply: null means not yet answered, and a failure shows the
                // server's message.
                if (type.equals("cancellation"))
                {
                    if (cancelAccount == null)
                    {
                        showTips(getString(R.string.no_intent));
                        return;
                    }
                    if (!cancelAccount.isSuccess())
                    {
                        showTips(cancelAccount.message);
                    }
                    else
                    {
                        getSmsCode();
                    }
                }
                else
                {
                    // Other modes need info, which holds the subSession that getSmsCode sends.
                    if (info != null)
                    {
                        getSmsCode();
                    }
                    else {
                        showTips(getString(R.string.no_intent));
                    }
                }
                break;
            case R.id.btn_change_phone_next:
                if (type.equals("cancellation"))
                {
                    // Both replies are needed: info supplies the mobile number given to checkCode,
                    // and cancelAccount supplies the subSession used by sureCancellation.
                    if (cancelAccount == null || info == null)
                    {
                        showTips(getString(R.string.no_intent));
                        return;
                    }
                    String checkCode = etSmsCode.getText().toString().trim();
                    // The code must pass RegexValidateUtil.checkNum and have at least six
                    // characters before checkCode is tried; longer codes are not rejected here.
                    if (!RegexValidateUtil.checkNum(checkCode))
                    {
                        showTips(getString(R.string.securityCode_error));
                        return;
                    }
                    if (checkCode.length() < 6)
                    {
                        showTips(getString(R.string.securityCode_num_error));
                        return;
                    }

                    if (checkCode(info.getOldMobileNumber(),checkCode,checkNum)) {
                        sureCancellation(checkCode);
                    }
                    else
                    {
                        showTips("验证码错误！");
                    }
                }
                else
                {
                    if (info != null)
                    {
                        String checkCode = etSmsCode.getText().toString().trim();
                        if (!RegexValidateUtil.checkNum(checkCode))
                        {
                            showTips(getString(R.string.securityCode_error));
                            return;
                        }
                        if (checkCode.length() < 6)
                        {
                            showTips(getString(R.string.securityCode_num_error));
                            return;
                        }

                        // Phone mode checks the code against the old number from info; secret mode
                        // checks it against the logged-in username.
                        if (type.equals("phone")) {
                            if (checkCode(info.getOldMobileNumber(),checkCode,checkNum)) {
                                gotoNext(checkCode);
                            }
                            else
                            {
                                showTips("验证码错误！");
                            }
                        }
                        else
                        {
                            if (checkCode(getUsername(),checkCode,checkNum)) {
                                gotoNext(checkCode);
                            }
                            else
                            {
                                showTips("验证码错误！");
                            }
                        }
                    }
                    else {
                        showTips(getString(R.string.no_intent));
                    }
                }
                break;
        }
    }

    /**
     * Phone mode confirms the old-number code with checkOldSms and passes the returned, newer
     * subSession to ChangePhoneSecondActivity. Any other mode hands the code and info's subSession
     * to ChangePayPasswordActivity in set mode, which resets the password with them.
     */
    private void gotoNext(final String securityCode) {
        if (type.equals("phone"))
        {
            HashMap<String,String> map=new HashMap<>();
            map.put("subSession",info.getSubSession());
            map.put("smsCode",securityCode);
            new RetrofitRequest<>(ApiRequest.getApiElvoTra(ChangePhoneFirstActivity.this)
                    .checkOldSms(map)).handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage message) {
                    // A failed checkOldSms shows no tip, and this path opens no progress dialog.
                    if(message.isSuccess()){
                        GetChangeMobileEntity changeMobileEntity = (GetChangeMobileEntity) message.obj;
                        Intent intent = new Intent(ChangePhoneFirstActivity.this,ChangePhoneSecondActivity.class);
                        intent.putExtra("subSession",changeMobileEntity.getSubSession());
                        startActivity(intent);
                    }
                }
            });
        }
        else
        {
            Intent intent = new Intent(ChangePhoneFirstActivity.this,ChangePayPasswordActivity.class);
            intent.putExtra("type","set");
            intent.putExtra("subSession",info.getSubSession());
            intent.putExtra("securityCode", securityCode);
            startActivity(intent);
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back key events are consumed in both directions, so only the appbar back icon closes
        // this screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    //注销账号
    private void sureCancellation(String securityCode) {
        // The subSession here comes from the getCancelAccount reply, not from info.
        GetChangeMobileEntity changeMobileEntity = (GetChangeMobileEntity) cancelAccount.obj;
        HashMap<String,String> map=new HashMap<>();
        map.put("subSession",changeMobileEntity.getSubSession());
        map.put("smsCode",securityCode);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(ChangePhoneFirstActivity.this)
                .doCancelAccount(map)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if(message.isSuccess()){
                    // OK in the success dialog clears the stored login data and returns to the
                    // main screen; cancel does nothing.
                    showCustomSingleDialog("注销账号成功", new ProgressDialog.DialogClick() {
                        @Override
                        public void OkClick() {
                            goHome();
                        }

                        @Override
                        public void CancelClick() {

                        }
                    });
                }else {
                    if (!TextUtils.isEmpty(message.message)) {
                        showTips(message.message);
                    }
                }
            }
        });
    }

    /**
     * 回首页
     */
    private void goHome() {
        // Each stored credential and session value is overwritten with an empty string before the
        // main screen is opened with type "main".
        saveUserName("");
        savePassword("");
        saveSessionId("");
        saveVisible("");
        saveReadCompact("");
        saveIMID("");

        Intent intent = new Intent(this, NewMainActivity.class);
        intent.putExtra("type", "main");
        startActivity(intent);
    }

    //获取短信验证码
    public void getSmsCode(){
        // Each of the three branches sends an SMS for a subSession. On success it replaces
        // checkNum with the returned smsCheckNum and restarts the countdown at 2 × 60 × 1000 =
        // 120000 ms, ticking every 1000 ms.
        showPreDialog("正在发送中...");
        if (type.equals("phone"))
        {
            HashMap<String, String> map = new HashMap<>();
            map.put("subSession", info.getSubSession());
            new RetrofitRequest<>(ApiRequest.getApiElvoTra(ChangePhoneFirstActivity.this)
                    .sendOldSms(map)).handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage message) {
                    hidePreDialog();
                    if (message.isSuccess()) {
                        showTips("短信已发送至您的手机！");
                        UserLoginEntity result = (UserLoginEntity) message.obj;
                        Log.i("ElvoTra","sendOldSms: "+result.getSmsCheckNum());
                        // Cancelling first keeps two countdowns from writing to the button at the
                        // same time.
                        if (timer != null) {
                            timer.cancel();
                        }
                        checkNum = result.getSmsCheckNum();
                        timer = new ChangePhoneFirstActivity.TimeCounter(2 * 60 * 1000, 1 * 1000);
                        timer.start();
                    } else {
                        if (!TextUtils.isEmpty(message.message)) {
                            showTips(message.message);
                        }
                    }
                }
            });
        }
        else if (type.equals("secret"))
        {
            HashMap<String,String> map=new HashMap<>();
            map.put("subSession", info.getSubSession());
            new RetrofitRequest<>(ApiRequest.getApiElvoTra(ChangePhoneFirstActivity.this)
                    .sendPaySms(map)).handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage message) {
                    hidePreDialog();
                    if (message.isSuccess()) {
                        showTips("短信已发送至您的手机！");
                        UserLoginEntity result = (UserLoginEntity) message.obj;
                        Log.i("ElvoTra","sendPaySms: "+result.getSmsCheckNum());
                        if (timer != null) {
                            timer.cancel();
                        }
                        checkNum = result.getSmsCheckNum();
                        timer = new ChangePhoneFirstActivity.TimeCounter(2 * 60 * 1000, 1 * 1000);
                        timer.start();
                    } else {
                        if (!TextUtils.isEmpty(message.message)) {
                            showTips(message.message);
                        }
                    }
                    // Logs the whole reply serialized by Gson, for both success and failure.
                    Log.i("ElvoTra","onResult: "+new Gson().toJson(message));
                }
            });
        }
        else if (type.equals("cancellation"))
        {
            // Cancellation mode reads the subSession from the getCancelAccount reply; onClick only
            // calls this after confirming that reply succeeded.
            GetChangeMobileEntity changeMobileEntity = (GetChangeMobileEntity) cancelAccount.obj;
            HashMap<String,String> map=new HashMap<>();
            map.put("subSession",changeMobileEntity.getSubSession());
            new RetrofitRequest<>(ApiRequest.getApiElvoTra(ChangePhoneFirstActivity.this)
                    .sendCancelAccountSms(map)).handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage message) {
                    hidePreDialog();
                    if(message.isSuccess()){
                        showTips("短信已发送至您的手机！");
                        UserLoginEntity result = (UserLoginEntity) message.obj;
                        Log.i("ElvoTra","sendCancelAccountSms: "+result.getSmsCheckNum());
                        if (timer != null) {
                            timer.cancel();
                        }
                        checkNum = result.getSmsCheckNum();
                        timer = new ChangePhoneFirstActivity.TimeCounter(2 * 60 * 1000, 1 * 1000);
                        timer.start();
                    }else {
                        if (!TextUtils.isEmpty(message.message)) {
                            showTips(message.message);
                        }
                    }
                }
            });
        }
    }

    /**
     * Drives the SMS button text; as an inner class it writes the activity's btnSmsCode and timer
     * fields directly.
     */
    class TimeCounter extends CountDownTimer {
        public TimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds, so 119500 ms left reads "119s"; ticks that
            // arrive while paused leave the text unchanged.
            if (isShow)
                btnSmsCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Restores the button text and clears timer so that the next send and onDestroy see no
            // running countdown.
            btnSmsCode.setText("获取验证码");
            timer = null;
        }
    }

    @Override
    protected void onPause() {
        isShow=false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        isShow=true;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks from touching views after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        closeNum();
        super.onDestroy();
    }
}
