/*
 * A test screen that sends requests through RetrofitRequest and shows or logs what comes back.
 * onCreate binds the views, and initViews routes all six button clicks to onClick. Each request
 * button builds an API call with ApiRequest.getApiElvoTra and passes a MsgCallBack to handRequest.
 * The callback then reads the result from HttpMessage: on success it casts obj to the expected
 * entity and writes it to the text view or the log. On failure it shows a tip.
 */
package elvotra.fyh88.com.test;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.GetAppStartImageEntity;
import elvotra.fyh88.com.entity.IsLoginEntity;
import elvotra.fyh88.com.entity.UserLoginEntity;
import elvotra.fyh88.com.ui.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class TestLoginActivity extends BaseAppCompatActivity implements View.OnClickListener {


    @BindView(R.id.test_btn_login)
    Button testBtnLogin;
    @BindView(R.id.test_btn_query_login)
    Button testBtnQueryLogin;
    @BindView(R.id.test_btn_login_out)
    Button testBtnLoginOut;
    @BindView(R.id.test_btn_look_message)
    Button testBtnLookMessage;
    @BindView(R.id.test_btn_is_read)
    Button testBtnIsRead;
    @BindView(R.id.test_btn_get_image)
    Button testBtnGetImage;
    @BindView(R.id.test_tv_json_from_web)
    TextView testTvJsonFromWeb;
    @BindView(R.id.test_iv)
    ImageView testIv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_login);
        ButterKnife.bind(this);
        // Binding has to come first, because initViews calls setOnClickListener on the bound
        // buttons, and they are null before bind.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        testBtnLogin.setOnClickListener(this);
        testBtnQueryLogin.setOnClickListener(this);
        testBtnLoginOut.setOnClickListener(this);
        testBtnLookMessage.setOnClickListener(this);
        testBtnIsRead.setOnClickListener(this);
        testBtnGetImage.setOnClickListener(this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        // Each case is matched against a button id; testIv is bound but takes no part here.
        switch (v.getId()) {
            case R.id.test_btn_login:
                // The server receives the login fields as a string map whose keys are "user_name"
                // and "password".
                HashMap<String, String> map = new HashMap<>();
                map.put("user_name", "10000000000");
                map.put("password", "YOUR_PASSWORD");
                new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).userLogin(map))
                        .handRequest(new MsgCallBack() {
                            @Override
                            public void onResult(HttpMessage httpMessage) {
                                Log.i("ElvoTra", "onResult: " + httpMessage.code);
                                if (httpMessage.isSuccess()) {
                                    // On success, obj is cast on the assumption that userLogin
                                    // returns a UserLoginEntity; the text view then shows its
                                    // toString form.
                                    UserLoginEntity loginEntity = (UserLoginEntity) httpMessage.obj;
                                    testTvJsonFromWeb.setText(loginEntity.toString());
                                } else {
                                    // A failure with a null or empty message shows no tip at all,
                                    // so the only trace is the logged code.
                                    if (!TextUtils.isEmpty(httpMessage.message)) {
                                        showTips(httpMessage.message);
                                    }
                                }
                            }
                        });
                break;
            case R.id.test_btn_query_login:
                new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).isLogin())
                        .handRequest(new MsgCallBack() {
                            @Override
                            public void onResult(HttpMessage httpMessage) {
                                Log.i("ElvoTra", "onResult: " + httpMessage.code);
                                if (httpMessage.isSuccess()) {
                                    IsLoginEntity loginState = (IsLoginEntity) httpMessage.obj;
                                    // The boolean is turned into text by concatenation, so the
                                    // view shows "true" or "false".
                                    testTvJsonFromWeb.setText(loginState.isHasLogined() + "");
                                } else {
                                    if (!TextUtils.isEmpty(httpMessage.message)) {
                                        showTips(httpMessage.message);
                                    }
                                }
                            }
                        });
                break;
            case R.id.test_btn_login_out:
                // This also calls isLogin, but reads isLogout and appends "123"; for example, a
                // false result shows "false123".
                new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).isLogin())
                        .handRequest(new MsgCallBack() {
                            @Override
                            public void onResult(HttpMessage httpMessage) {
                                Log.i("ElvoTra", "onResult: " + httpMessage.code);
                                if (httpMessage.isSuccess()) {
                                    IsLoginEntity loginState = (IsLoginEntity) httpMessage.obj;
                                    testTvJsonFromWeb.setText(loginState.isLogout() + "123");
                                } else {
                                    if (!TextUtils.isEmpty(httpMessage.message)) {
                                        showTips(httpMessage.message);
                                    }
                                }
                            }
                        });
                break;
            case R.id.test_btn_look_message:
                // These two buttons send no request and only show a fixed tip.
                showTips("111");
                break;
            case R.id.test_btn_is_read:
                showTips("1112");
                break;
            case R.id.test_btn_get_image:
                new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getAppStartImage())
                        .handRequest(new MsgCallBack() {
                            @Override
                            public void onResult(HttpMessage httpMessage) {
                                if (httpMessage.isSuccess()) {
                                    // On success obj is cast to a list of start-image entities
                                    // without a type check. Each one's picture URL is logged, and
                                    // an empty list logs nothing.
                                    ArrayList<GetAppStartImageEntity> startImages = (ArrayList<GetAppStartImageEntity>) httpMessage.obj;
                                    for (int i = 0; i < startImages.size(); i++) {
                                        Log.i("ElvoTra", "onResult: " + startImages.get(i).getPicUrl());
                                    }
                                } else {
                                    // Unlike the other handlers, this one ignores
                                    // httpMessage.message and always shows the no_intent string
                                    // resource.
                                    showTips(getResources().getString(R.string.no_intent));
                                }
                            }
                        });
                break;
        }
    }
}
