/*
 * Runs a booking form for a body-measurement appointment. On start it requests an SMS session and
 * keeps its ids. The code button sends an SMS to a validated phone number and starts a two-minute
 * countdown, and the city field opens a three-level area picker. Submitting is accepted only after
 * an SMS reply has lowered checkNum below its starting 10. checkAll then validates every input and
 * posts the booking; when no user name is stored it logs in with the SMS code and fetches the shop
 * id before opening MeasurementSuccessActivity with the entered values.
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

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.LoginEntity;
import elvotra.fyh88.com.entity.UserLoginEntity;
import elvotra.fyh88.com.utils.NetUtils;
import elvotra.fyh88.com.utils.RegexValidateUtil;
import elvotra.fyh88.com.views.AreaSelectDialog;

import java.util.HashMap;
import java.util.Set;

public class MeasurementActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.et_measurement_name)
    EditText etMeasurementName;
    @BindView(R.id.et_measurement_phone)
    EditText etMeasurementPhone;
    @BindView(R.id.tv_measurement_city)
    TextView tvMeasurementCity;
    @BindView(R.id.et_measurement_area)
    EditText etMeasurementArea;
    @BindView(R.id.btn_measurement)
    Button btnMeasurement;
    @BindView(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.iv_sub_image)
    SubsamplingScaleImageView ivSubImage;


    /**
     * Province, city and district codes start at fixed defaults and are replaced only by the area
     * picker's selection.
     */
    private String provinceCode="350000";
    private String cityCode="350100";
    private String areaCode="350102";
    /**
     * Display text of the picked area; it stays empty until the picker saves, and checkAll refuses
     * to submit while it is empty.
     */
    private String city="";
    /**
     * sessionId and subSession come from the SMS-session reply in init; getVerificationCode
     * refuses to send while subSession is empty, and login sends it again together with the code.
     */
    private String sessionId="";
    private String subSession="";
    /**
     * Starts at 10 and is overwritten only by the send-SMS reply; the submit button proceeds only
     * when it is below 10, and checkAll passes it on to checkCode.
     */
    private int checkNum=10;

    /**
     * True between onResume and onPause, so countdown ticks update the button only while the
     * screen is in front.
     */
    private boolean isShow;

    /**
     * Countdown for the resend label; it is cancelled before a new one starts and in onDestroy,
     * and cleared by its own onFinish.
     */
    private TimeCounter timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measurement);
        ButterKnife.bind(this);
        initTheme(R.color.back_measurement);
        initViews();
        initEvents();
        // init runs last because its request stores sessionId and subSession, which later clicks
        // read.
        init();
    }
    @Override
    protected void initViews() {
        tvAppbarTitle.setText("量体预约");

        ivSubImage.setImage(ImageSource.resource(R.mipmap.iv_measurement));
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnMeasurement.setOnClickListener(this);
        tvMeasurementCity.setOnClickListener(this);
        btnGetVerifyCode.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Requests the SMS session as soon as the screen opens; on success both ids are kept and
        // the session id is also saved, otherwise any server message is shown.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getLoginSmsSession())
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage msg) {
                        Log.i("ElvoTra", "onResult: " + msg.code);
                        if (msg.isSuccess()) {
                            LoginEntity userLoginEntity = (LoginEntity) msg.obj;
                            sessionId = userLoginEntity.getSessionId();
                            // Concatenating with an empty string turns the value into a String,
                            // which getVerificationCode then checks for emptiness.
                            subSession = userLoginEntity.getSubSession() + "";
                            saveSessionId(sessionId);
                        } else if (!TextUtils.isEmpty(msg.message)) {
                            showTips(msg.message);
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
            case R.id.btn_measurement:
                // checkNum still at its initial 10 means no send-SMS reply has arrived yet, so the
                // user is told to request a code first.
                if (checkNum < 10) {
                    checkAll();
                } else {
                    showTips("请先获取验证码");
                }
                break;
            case R.id.tv_measurement_city:
                showAreaSelectDialog();
                break;
            case R.id.btn_get_verify_code:
                // The number is trimmed before the format check, so surrounding spaces do not
                // reject a valid number.
                String phone = etMeasurementPhone.getText().toString().trim();
                if (RegexValidateUtil.isMobileNO(phone)) {
                    getVerificationCode(phone);
                } else {
                    showTips(getResources().getString(R.string.phone_num_error));
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode(final String phoneNum) {

        // Sending is refused both when the network is down and when init's session reply has not
        // yet set subSession; both cases show the same tip.
        if(!NetUtils.NetAvailable(this)||TextUtils.isEmpty(subSession)){
            showTips(getResources().getString(R.string.no_intent));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("mobileCountry", "CN");
        map.put("mobileNumber", phoneNum);
        map.put("subSession", subSession);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).sendLoginSMS(map))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage msg) {
                        Log.i("ElvoTra", "onResult: " + msg.code);
                        if (msg.isSuccess()) {
                            showTips("验证码正在飞速发往您的手机");
                            UserLoginEntity userLoginEntity = (UserLoginEntity) msg.obj;
                            Log.i("ElvoTra", "onResult: " + userLoginEntity.getSmsCheckNum());
                            // The value returned here becomes the gate read by onClick and passed
                            // to checkCode in checkAll.
                            checkNum=userLoginEntity.getSmsCheckNum();
                            // A running countdown is cancelled first so two timers never write the
                            // button label at once.
                            if (timer != null) {
                                timer.cancel();
                            }
                            // 120000 ms total in 1000 ms steps: the first tick shows about 119s,
                            // and onFinish restores the label after two minutes.
                            timer = new TimeCounter(120000, 1000);
                            timer.start();
                        } else if (!TextUtils.isEmpty(msg.message)) {
                            showTips(msg.message);
                        }
                    }
                });
    }

    /**
     * 城市三级联动
     */
    private void showAreaSelectDialog() {
        AreaSelectDialog addressDialog = new AreaSelectDialog(this).builder().setOnSaveListener(new AreaSelectDialog.OnCitySaveListener() {
            @Override
            public void onSave(String[] name, String[] codeList, AreaSelectDialog dialog) {
                // Each pass writes the same three codes and labels from indexes 0 to 2, so name
                // and codeList must each hold at least three entries.
                for (int i = 0; i < name.length; i++) {
                    Log.i("ElvoTra", "onSave: "+name[0]+name[1]+name[2]+"----------"+codeList[0]+"---"
                    +codeList[1]+"---"+codeList[2]);
                    provinceCode=codeList[0].trim();
                    cityCode=codeList[1].trim();
                    areaCode=codeList[2].trim();

                    // The three names are joined with three spaces; this text becomes city, which
                    // is sent with the booking and later passed through myTrim for the success
                    // screen.
                    tvMeasurementCity.setText(name[0] + "   " + name[1] + "   " + name[2]);

                    city=tvMeasurementCity.getText().toString();
                }
                dialog.dismiss();
            }
        });
        addressDialog.show();

    }

    /**
     * 校验输入项与验证码并提交预约
     */
    private void checkAll() {
        // Checks run in a fixed order and stop at the first failure with its own tip: name, phone
        // presence and format, picked city, street, code length, then the code itself.
        final String name = etMeasurementName.getText().toString();
        final String phone = etMeasurementPhone.getText().toString();
        final String street = etMeasurementArea.getText().toString();
        final String securityCode = etVerifyCode.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showTips("请输入您的姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showTips("请输入您的手机号");
            return;
        } else if (!RegexValidateUtil.isMobileNO(phone)) {
            showTips(getResources().getString(R.string.phone_num_error));
            return;
        }
        if (TextUtils.isEmpty(city)) {
            showTips("请选择城市");
            return;
        }
        if (TextUtils.isEmpty(street)) {
            showTips("请输入详细地址");
            return;
        }

        // Codes shorter than six characters are rejected locally before checkCode is consulted.
        if (securityCode.length() < 6) {
            showTips(getString(R.string.securityCode_num_error));
            return;
        }
        // checkCode receives the phone, the typed code and the checkNum from the send-SMS reply;
        // submission stops here if it returns false.
        if (!checkCode(phone, securityCode, checkNum)) {
            showTips("验证码错误");
            return;
        }

        // The progress dialog stays up across the booking request and, for users without a stored
        // name, through login and loginIM; each failure branch hides it.
        showPreDialog("正在提交预约，请稍等...");
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("phone", phone);
        map.put("city", city);
        map.put("street", street);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).measureClothing(map))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage msg) {
                        if (msg.isSuccess()) {
                            // With no stored user name the SMS code is reused to log in, and the
                            // success screen is then opened from loginIM instead of here.
                            if(TextUtils.isEmpty(getUsername())){
                                login(phone,securityCode);
                            }else {
                                showTips("您的预约已提交，客服将在24小时内联系您");
                                hidePreDialog();
                                // finish only schedules teardown, so the form fields can still be
                                // read for the intent built just after it.
                                finish();

                                Intent intent = new Intent(MeasurementActivity.this, MeasurementSuccessActivity.class);
                                intent.putExtra("name", etMeasurementName.getText().toString());
                                intent.putExtra("phone", etMeasurementPhone.getText().toString());
                                // The picked area text goes through myTrim, so its ends are
                                // stripped before display.
                                intent.putExtra("city", myTrim(city));
                                intent.putExtra("area", etMeasurementArea.getText().toString());
                                startActivity(intent);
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
     * Logs in with the same phone and SMS code used for the booking, sending the subSession from
     * init. On success it stores the new session id, the phone as user name and the returned
     * password, registers the phone as the push alias, and hands on to loginIM.
     */
    private void login(final String phoneNum, String smsCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobileCountry", "CN");
        map.put("mobileNumber", phoneNum);
        map.put("subSession", subSession);
        map.put("smsCode", smsCode);

        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).loginWithSms(map))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage msg) {
                        if (msg.isSuccess()) {
                            final UserLoginEntity userLoginEntity = (UserLoginEntity) msg.obj;

                            saveSessionId(userLoginEntity.getSessionId());
                            Log.i("ElvoTra", "getSessionId:--- "+!TextUtils.isEmpty(userLoginEntity.getSessionId()));
                            saveUserName(phoneNum);
                            savePassword(userLoginEntity.getPassword());
                            // The alias callback only logs its result; loginIM is called without
                            // waiting for it.
                            JPushInterface.setAlias(MeasurementActivity.this, phoneNum, new TagAliasCallback() {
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

    }

    /**
     * Last step of the login chain: fetches the user's shop id, saves it as the IM id and opens
     * the success screen with the form values; on failure it hides the progress dialog and shows
     * any server message.
     */
    private void loginIM() {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getUserShopId())
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage msg) {
                        if (msg.isSuccess()) {
                            LoginEntity loginEntity = (LoginEntity) msg.obj;
                            saveIMID(loginEntity.getId());
                            showTips("您的预约已提交，客服将在24小时内联系您");
                            hidePreDialog();
                            finish();
                            Intent intent = new Intent(MeasurementActivity.this, MeasurementSuccessActivity.class);
                            intent.putExtra("name", etMeasurementName.getText().toString());
                            intent.putExtra("phone", etMeasurementPhone.getText().toString());
                            intent.putExtra("city", myTrim(city));
                            intent.putExtra("area", etMeasurementArea.getText().toString());
                            startActivity(intent);
                        } else {
                            hidePreDialog();
                            if (!TextUtils.isEmpty(msg.message)) {
                                showTips(msg.message);
                            }
                        }
                    }
                });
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

    /**
     * Drives the resend label: onTick writes the remaining whole seconds, and onFinish restores
     * the original text and clears the activity's timer reference.
     */
    class TimeCounter extends CountDownTimer {
        //构造参数：总时长,间隔
        public TimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btnGetVerifyCode.setText("获取验证码");
            timer = null;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (isShow) {
                // Integer division drops the fraction, e.g. 118999 ms left shows 118s.
                btnGetVerifyCode.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }



    @Override
    protected void onDestroy() {
        // When no login has succeeded, the session id saved from init is wiped so it does not
        // outlive this screen.
        if (TextUtils.isEmpty(getUsername())) {
            saveSessionId("");
        }
        // Cancelling stops ticks from touching the button after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
    /**
     * Strips characters from both ends in two passes, keeping inner ones; e.g. a leading
     * full-width space plus 福建   福州 plus a trailing space becomes 福建   福州. Null or empty input is
     * returned unchanged.
     */
    public String myTrim(String str) {
        if(TextUtils.isEmpty(str)){
            return str;
        }
        char[] val = str.toCharArray();
        int len = val.length;
        int st = 0;

        // 先去除首尾的半角空白字符
        while ((st < len) && (val[st] <= ' ')) {
            st++;
        }
        while ((st < len) && (val[len - 1] <= ' ')) {
            len--;
        }
        // 再去除首尾编码不大于全角空格的字符
        while ((st < len) && (val[st] <= '\u3000')) {
            st++;
        }
        while ((st < len) && (val[len - 1] <= '\u3000')) {
            len--;
        }
        // A new substring is made only when at least one end moved; otherwise the same instance is
        // returned.
        return (st > 0) || (len < val.length) ? str.substring(st, len) : str;
    }
}
