/*
 * Screen with one text box and two modes, chosen by the "type" extra. In "remark" mode it edits a
 * contact remark and hands the text back to the caller as an activity result, with no network
 * call. In any other mode it sends a friend request carrying a verification message. On creation
 * it also fetches the user's profile in the background so that a display name is ready for the
 * default verification text.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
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
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.ProfileEntity;

import java.util.HashMap;
import java.util.Map;

public class SetRemarkActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;

    @BindView(R.id.btn_function)
    Button btnFunction;

    @BindView(R.id.et_set_remark)
    EditText etSetRemark;


    /**
     * "remark" selects remark mode, and any other value selects friend-request mode; it must not
     * be null, because initViews, initEvents and onClick all call equals on it.
     */
    private String type;
    /**
     * Existing remark passed in by the caller; it prefills the box in remark mode and is sent as
     * "memo" with a friend request, so it may be null there.
     */
    private String remark;
    /**
     * Starts empty and is filled only when the profile request in init succeeds, so a request sent
     * before then uses an empty name.
     */
    private String nickname = "";
    private String friendAccountId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_remark);
        ButterKnife.bind(this);
        // The extras are read before initViews and initEvents because both branch on type and read
        // remark.
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        remark = intent.getStringExtra("remark");
        friendAccountId = intent.getStringExtra("friendAccountId");

        initTheme(R.drawable.style_gradually_noradius);

        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        if (type.equals("remark")) {
            tvAppbarTitle.setText("设置备注");
            btnFunction.setText("保存");
        } else {
            tvAppbarTitle.setText("朋友验证");
            btnFunction.setText("发送");
            etSetRemark.setHint("请输入验证消息");
        }
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnFunction.setOnClickListener(this);

        if (type.equals("remark")) {
            etSetRemark.setText(remark);
        }
    }

    @Override
    protected void init() {
        // Asynchronous, so nickname is set only when onResult runs; on failure it stays "".
        RetrofitRequest<?> profileBody = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getProfile());
        profileBody.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    ProfileEntity profileEntity = (ProfileEntity) msg.obj;
                    // Falls back to the login username when the profile has no nickname set.
                    if (TextUtils.isEmpty(profileEntity.getUserProfile().getNickname())){
                        nickname = getUsername();
                    }else {
                        nickname = profileEntity.getUserProfile().getNickname();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_appbar_back) {
            finish();
        } else if (id == R.id.btn_function) {
            String data = etSetRemark.getText().toString();
            // Remark mode rejects an empty remark, but friend-request mode sends even when the box
            // is empty, because sendFriendRequest supplies a default message.
            if (type.equals("remark")) {
                if (!TextUtils.isEmpty(data)) {
                    saveData(data);
                } else {
                    showTips("备注不能为空");
                }
            } else {
                sendFriendRequest();
            }
        }
    }

    private void sendFriendRequest() {
        String message;
        Map<String, String> sendFriendJsonObject = new HashMap<>();
        // An empty box becomes "我是" followed by the nickname; for example, nickname "Lee" gives
        // "我是Lee", and a nickname still "" gives only "我是".
        if (TextUtils.isEmpty(etSetRemark.getText().toString())) {
            message = "我是" + nickname;
        } else {
            message = etSetRemark.getText().toString();
        }
        sendFriendJsonObject.put("friendAccountId", friendAccountId);
        sendFriendJsonObject.put("requestMessage", message);
        // The friend group is always sent as an empty string, and memo carries the remark extra
        // unchanged.
        sendFriendJsonObject.put("friendGroupId", "");
        sendFriendJsonObject.put("memo", remark);
        Log.i("ElvoTra", "sendFriendRequest: " + sendFriendJsonObject);
        showPreDialog("正在发送好友请求...");
        RetrofitRequest<?> sendFriendBodyRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).sendFriendRequest(sendFriendJsonObject));
        sendFriendBodyRequest.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                // The progress dialog is hidden before either branch, so it closes on both success
                // and failure.
                hidePreDialog();
                if (msg.isSuccess()) {
                    showTips("添加好友成功");
                    finish();
                } else {
                    // Prefers the server's message and uses a generic failure text only when that
                    // message is empty; the screen stays open so the user can retry.
                    if (TextUtils.isEmpty(msg.message)){
                        showTips("添加好友失败");
                    }else {
                        showTips(msg.message);
                    }
                }
            }
        });
    }

    private void saveData(String data) {
        // The edited remark goes back to the caller in the result Intent and is not saved to the
        // server here.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("remark", data);
        intent.putExtras(bundle);
        // The caller must check for SET_REMARK_RESULT_CODE before reading the "remark" extra.
        setResult(StateCodeConfig.SET_REMARK_RESULT_CODE, intent);
        finish();
    }
}
