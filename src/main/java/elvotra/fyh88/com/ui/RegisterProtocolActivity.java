/*
 * Shows the mall registration agreement. After binding and theming, it sets the toolbar title from
 * user_deal and loads the agreement page from the configured server into a WebView; the back arrow
 * closes the screen.
 */
package elvotra.fyh88.com.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.config.ConfigOptions;

/**
 * 商城注册协议
 */

public class RegisterProtocolActivity extends BaseAppCompatActivity implements View.OnClickListener{
    @BindView(R.id.wv_register_protocol)
    WebView wvRegisterProtocol;
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_protocol);
        ButterKnife.bind(this);
        // initTheme runs after binding and before the views are set up.
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText(getResources().getString(R.string.user_deal));
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // The URL is ConfigOptions.SERVER followed by /register-agreement; this runs last in
        // onCreate, after the title and click listener are in place.
        wvRegisterProtocol.loadUrl(ConfigOptions.SERVER + "/register-agreement");
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow has this listener, so no other id reaches this method.
        if (view.getId() == R.id.iv_appbar_back) {
            finish();
        }
    }
}
