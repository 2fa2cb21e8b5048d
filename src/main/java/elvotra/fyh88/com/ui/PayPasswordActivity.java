/*
 * Shows the pay-password menu: a back arrow and two rows that open other screens. onCreate binds
 * the views, applies a theme, sets the title and registers this activity as the one click listener
 * for all three views. onClick then routes each click by view id.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;

public class PayPasswordActivity extends BaseAppCompatActivity
    implements View.OnClickListener {

  @BindView(R.id.iv_appbar_back)
  ImageView ivAppbarBack;
  @BindView(R.id.tv_appbar_title)
  TextView tvAppbarTitle;
  @BindView(R.id.rl_change_pay_password)
  RelativeLayout rlChangePayPassword;
  @BindView(R.id.rl_forget_pay_password)
  RelativeLayout rlForgetPayPassword;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay_password);
    // Must run before initViews and initEvents, because both dereference the bound fields.
    ButterKnife.bind(this);
    initTheme(R.drawable.style_gradually_noradius);
    initViews();
    initEvents();
    init();
  }

  protected void init() {

  }

  protected void initViews() {
    tvAppbarTitle.setText("支付密码");
  }

  protected void initEvents() {
    ivAppbarBack.setOnClickListener(this);
    rlChangePayPassword.setOnClickListener(this);
    rlForgetPayPassword.setOnClickListener(this);
  }

  /**
   * Ids not listed here fall through with no action.
   */
  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_appbar_back:
        // Back closes only this screen and returns no result.
        finish();
        break;
      case R.id.rl_change_pay_password:
        Intent intent = new Intent(this, ChangePayPasswordActivity.class);
        // Both rows pass a "type" extra, and its value ("change" or "secret") is the only data the
        // opened screen receives from here.
        intent.putExtra("type", "change");
        startActivity(intent);
        break;
      case R.id.rl_forget_pay_password:
        Intent intent1 = new Intent(this, ChangePhoneFirstActivity.class);
        intent1.putExtra("type", "secret");
        startActivity(intent1);
        break;
    }
  }
}
