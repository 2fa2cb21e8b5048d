/*
 * Shows one user's avatar, nickname and, for an incoming request, its message, then acts on the
 * button according to the type extra. The user is parsed from JSON before initViews, which reads
 * it at once. The remark row opens SetRemarkActivity for a result; onActivityResult stores what
 * comes back in remark, and the accept and add paths then send that value on.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.AddNewFriendEntity;
import elvotra.fyh88.com.utils.ChatUtils;
import elvotra.fyh88.com.utils.FrescoUtils;

/**
 * 详细资料: a person's profile, given as UsersBean JSON in "data". The "type" extra says what the
 * button does: "chat" (a friend) opens the chat, "accept" (a request sent to me, its text in
 * "message") returns the remark for the new friend to NewFriendActivity (result
 * NEW_FRIEND_RESULT_CODE, "memo"), and anything else ("add") sends a friend request with the
 * remark through SetRemarkActivity.
 */
public class UserinfoActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.sdv_userinfo_avatar)
    SimpleDraweeView sdvUserinfoAvatar;
    @BindView(R.id.tv_userinfo_name)
    TextView tvUserinfoName;
    @BindView(R.id.tv_userinfo_message)
    TextView tvUserinfoMessage;
    @BindView(R.id.rl_userinfo_remark)
    RelativeLayout rlUserinfoRemark;
    @BindView(R.id.tv_userinfo_remark)
    TextView tvUserinfoRemark;
    @BindView(R.id.btn_userinfo)
    Button btnUserinfo;

    /**
     * Parsed once in onCreate and read by initViews and onClick; initViews runs after the parsing,
     * so that order in onCreate must stay.
     */
    private AddNewFriendEntity.UsersBean usersBean;
    /**
     * May be null when the extra is absent; each check calls equals on the constant, so null falls
     * through to the add branch.
     */
    private String type;
    /**
     * The remark set through SetRemarkActivity. Sent empty rather than null, since a request
     * field may not be null.
     */
    private String remark = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        usersBean = new Gson().fromJson(getIntent().getStringExtra("data"), AddNewFriendEntity.UsersBean.class);
        type = getIntent().getStringExtra("type");
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("详细资料");
        FrescoUtils.showThumb(sdvUserinfoAvatar, usersBean.getAvatarUrl(), 60, 60);
        tvUserinfoName.setText(TextUtils.isEmpty(usersBean.getNickname()) ? "未设置昵称" : usersBean.getNickname());
        String message = getIntent().getStringExtra("message");
        // The message line shows only for accept with a non-empty message; in every other case it
        // is hidden.
        if ("accept".equals(type) && !TextUtils.isEmpty(message)) {
            tvUserinfoMessage.setText(message);
        } else {
            tvUserinfoMessage.setVisibility(View.GONE);
        }
        if ("chat".equals(type)) {
            btnUserinfo.setText("发消息");
            // In chat mode the remark row is hidden, so remark cannot change there.
            rlUserinfoRemark.setVisibility(View.GONE);
        } else if ("accept".equals(type)) {
            btnUserinfo.setText("通过验证");
        } else {
            btnUserinfo.setText("添加到通讯录");
        }
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        rlUserinfoRemark.setOnClickListener(this);
        btnUserinfo.setOnClickListener(this);
    }

    @Override
    protected void init() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_appbar_back) {
            finish();
        } else if (id == R.id.rl_userinfo_remark) {
            Intent intent = new Intent(this, SetRemarkActivity.class);
            intent.putExtra("type", "remark");
            // Passes the current remark so SetRemarkActivity starts from it; the request code ties
            // its answer to onActivityResult.
            intent.putExtra("remark", remark);
            startActivityForResult(intent, StateCodeConfig.SET_REMARK_REQUEST_CODE);
        } else if (id == R.id.btn_userinfo) {
            if ("chat".equals(type)) {
                // Concatenating with an empty string turns the account id into a String.
                ChatUtils.gotoChatActivity(this, usersBean.getAccountId() + "");
            } else if ("accept".equals(type)) {
                Intent intent = new Intent();
                // Still empty when no remark was set.
                intent.putExtra("memo", remark);
                setResult(StateCodeConfig.NEW_FRIEND_RESULT_CODE, intent);
                finish();
            } else {
                Intent intent = new Intent(this, SetRemarkActivity.class);
                intent.putExtra("type", "add");
                intent.putExtra("friendAccountId", usersBean.getAccountId() + "");
                intent.putExtra("remark", remark);
                // Started without a result, so this screen stays open underneath and its remark is
                // not updated from there.
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, and data is read only then, so a cancelled remark screen leaves
        // remark unchanged.
        if (requestCode == StateCodeConfig.SET_REMARK_REQUEST_CODE && resultCode == StateCodeConfig.SET_REMARK_RESULT_CODE) {
            // The new remark replaces the stored one and is shown at once; later accept or add
            // clicks send it.
            remark = data.getStringExtra("remark");
            tvUserinfoRemark.setText(remark);
        }
    }
}
