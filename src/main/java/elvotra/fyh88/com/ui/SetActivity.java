/*
 * Settings screen where each row opens its own activity, the app-bar more icon opens a
 * TopImageClickHelper, and the logout button calls the server. The security center row is hidden
 * when the stored IM id is empty or negative. After a successful logout, the saved user name,
 * password, session id, visible flag, read-compact value and IM id are overwritten with empty
 * strings, and NewMainActivity starts with type "main".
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

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.utils.TopImageClickHelper;

/**
 * 设置
 */
public class SetActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout rlClearCache;
    @BindView(R.id.rl_security_center)
    RelativeLayout rlSecurityCenter;
    @BindView(R.id.rl_about_fyh)
    RelativeLayout rlAboutFyh;
    @BindView(R.id.rl_address_manager)
    RelativeLayout rlAddressManager;
    @BindView(R.id.btn_loginout)
    Button btnLoginout;
    @BindView(R.id.rl_statement)
    RelativeLayout rlStatement;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }


    @Override
    protected void initViews() {
        tvAppbarTitle.setText("设置");
        ivAppbarMore.setVisibility(View.VISIBLE);
        // Short-circuit || means parseInt never sees an empty id. For example, "-1" hides the row
        // and "5" keeps it visible.
        if (TextUtils.isEmpty(getIMId()) || Integer.parseInt(getIMId()) < 0) {
            rlSecurityCenter.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnLoginout.setOnClickListener(this);
        rlClearCache.setOnClickListener(this);
        rlSecurityCenter.setOnClickListener(this);
        rlAboutFyh.setOnClickListener(this);
        rlAddressManager.setOnClickListener(this);
        ivAppbarMore.setOnClickListener(this);
        rlStatement.setOnClickListener(this);
    }

    /**
     * Nothing to load here; all setup happens in initViews and initEvents.
     */
    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_appbar_back) {
            finish();
        } else if (id == R.id.btn_loginout) {
            // No wait dialog is shown, and stored credentials are cleared only after the server
            // reports success.
            RetrofitRequest<HttpMessage> loginoutRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).loginOut());
            loginoutRequest.handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage httpMessage) {

                    if (httpMessage.isSuccess()) {

                        // Stored values are cleared before NewMainActivity starts, so the next
                        // screen sees the logged-out state.
                        saveUserName("");
                        savePassword("");
                        saveSessionId("");
                        saveVisible("");
                        saveReadCompact("");
                        Intent intent = new Intent(SetActivity.this, NewMainActivity.class);
                        intent.putExtra("type", "main");
                        saveIMID("");
                        startActivity(intent);
                    } else {
                        // On failure nothing is cleared, and the server message is shown only when
                        // it is non-empty.
                        if (!TextUtils.isEmpty(httpMessage.message)) {
                            showTips(httpMessage.message);
                        }
                    }
                }
            });
        } else if (id == R.id.rl_clear_cache) {
            startActivity(new Intent(SetActivity.this, ClearCacheActivity.class));
        } else if (id == R.id.rl_security_center) {
            startActivity(new Intent(SetActivity.this, SecurityCenterActivity.class));
        } else if (id == R.id.rl_about_fyh) {
            startActivity(new Intent(SetActivity.this, AboutFyhActivity.class));
        } else if (id == R.id.rl_address_manager) {
            startActivity(new Intent(SetActivity.this, AddressManagerActivity.class));
        } else if (id == R.id.iv_appbar_more) {
            // A new helper is created on each tap and anchored to the more icon.
            TopImageClickHelper clickHelper = new TopImageClickHelper(SetActivity.this, ivAppbarMore);
            clickHelper.initHelper();
        } else if (id == R.id.rl_statement) {
            startActivity(new Intent(SetActivity.this, StatementActivity.class));
        }
    }

}
