/*
 * Shows the result of a balance transfer, read from JSON passed in the "data" extra. onCreate
 * binds the views, parses the JSON into an entity, and then fills in the amount, the receiver and
 * the paid time. The back arrow and the system back key both start the main screen, while the
 * button opens the property screen.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.NoUsedEntity;
import elvotra.fyh88.com.utils.MyTimeUtils;

public class PaymentBalanceSuccessActivity extends BaseAppCompatActivity
    implements View.OnClickListener {

  @BindView(R.id.iv_appbar_back)
  ImageView ivAppbarBack;
  @BindView(R.id.tv_appbar_title)
  TextView tvAppbarTitle;
  @BindView(R.id.tv_amount)
  TextView tvAmount;
  @BindView(R.id.tv_amount_again)
  TextView tvAmountAgain;
  @BindView(R.id.tv_receiver_info)
  TextView tvReceiverInfo;
  @BindView(R.id.tv_paid_time)
  TextView tvPaidTime;
  @BindView(R.id.btn_go_balance)
  Button btnGoBalance;

  private NoUsedEntity info;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_payment_balance_success);
    ButterKnife.bind(this);
    initTheme(R.drawable.style_gradually_noradius);
    String infoStr = getIntent().getStringExtra("data");
    // Parsing must come before initViews, which reads info without a null check, so the extra has
    // to be present and hold valid JSON.
    info = new Gson().fromJson(infoStr, NoUsedEntity.class);
    initViews();
    initEvents();
    init();
  }

  @Override protected void init() {

  }

  @Override protected void initViews() {
    tvAppbarTitle.setText("转账成功");
    tvAmount.setText(info.getAmount());
    // The second amount view adds a ¥ prefix: an amount of "100.00" shows as "¥100.00", while the
    // first view shows the raw string.
    tvAmountAgain.setText("¥" + info.getAmount());
    tvReceiverInfo.setText(info.getReceiverInfo());
    tvPaidTime.setText(MyTimeUtils.getAllTime(info.getPaidTime()));
  }

  @Override protected void initEvents() {
    ivAppbarBack.setOnClickListener(this);
    btnGoBalance.setOnClickListener(this);
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_appbar_back:
        goHome();
        break;
      case R.id.btn_go_balance:
        startActivity(new Intent(this, MyPropertyActivity.class));
        break;
    }
  }

  /**
   * Does not call super, so back does not finish this screen and starts the main screen instead.
   */
  @Override public void onBackPressed() {
    goHome();
  }

  private void goHome() {
    Intent intent = new Intent(this, NewMainActivity.class);
    // No intent flags are set and finish is not called, so this screen stays in the back stack
    // below the main screen.
    intent.putExtra("type", "main");
    startActivity(intent);
  }
}
