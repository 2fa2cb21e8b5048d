/*
 * Shows the "about" screen: a title, the installed version name and two links. onCreate binds the
 * views, applies a gradient theme, and then runs initViews, initEvents and init in that order.
 * initViews reads the version from PackageManager, and initEvents connects the back icon and the
 * two rows to one click handler. The evaluate row opens the app's page in a market app; the
 * complaint row opens HtmlActivity with a URL and a title passed as extras.
 */
package elvotra.fyh88.com.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;

public class AboutFyhActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.rl_evaluate)
    RelativeLayout rlEvaluate;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rl_complaint)
    RelativeLayout rlComplaint;
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_fyh);
        ButterKnife.bind(this);
        // The theme is applied before initViews, with the drawable resource passed to the base
        // class's initTheme.
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        PackageManager pm = getPackageManager();
        try {
            // Flag 0 asks for basic package info only; versionName comes from the app's own
            // manifest.
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            String versionName = pi.versionName;
            // The title is set inside the try, so if the package lookup throws, neither the title
            // nor the version text is set.
            tvAppbarTitle.setText("关于丰云汇");
            tvNumber.setText("当前版本" + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        rlEvaluate.setOnClickListener(this);
        rlComplaint.setOnClickListener(this);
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
            case R.id.rl_evaluate:
                try {
                    // The market scheme with the app's own package name opens its details page in
                    // any installed app that handles market links.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // FLAG_ACTIVITY_NEW_TASK starts the market app in its own task, not on top of
                    // this one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {

                    // Reached when no installed app can handle the market link.
                    showTips("无法启动市场！");
                }
                break;
            case R.id.rl_complaint:
                // HtmlActivity reads its page address and title from the "url" and "title" extras.
                Intent intent = new Intent(AboutFyhActivity.this, HtmlActivity.class);
                intent.putExtra("url", "http://cms.example/node/dispute");
                intent.putExtra("title", "投诉建议");
                startActivity(intent);
                break;
        }
    }
}
