/*
 * Binds MyPropertyActivity's eleven annotated view fields to views under a root view and clears
 * them again. Each constructor looks up every id under the root and assigns the result to the
 * matching field. unbind nulls the same fields and can succeed only once per binding.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class MyPropertyActivity_ViewBinding implements Unbinder {
  private MyPropertyActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * as onCreate does before binding.
   */
  public MyPropertyActivity_ViewBinding(MyPropertyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an error naming the field if the id is absent under source or the view
   * is not of the requested type. The layout and the field types must therefore agree.
   */
  public MyPropertyActivity_ViewBinding(MyPropertyActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tvMyProperty = Utils.findRequiredViewAsType(source, R.id.tv_my_property, "field 'tvMyProperty'", TextView.class);
    target.rlBankCard = Utils.findRequiredViewAsType(source, R.id.rl_bank_card, "field 'rlBankCard'", RelativeLayout.class);
    target.tvPropertyDetail = Utils.findRequiredViewAsType(source, R.id.tv_property_detail, "field 'tvPropertyDetail'", TextView.class);
    target.rlWithdrawDeposit = Utils.findRequiredViewAsType(source, R.id.rl_withdraw_deposit, "field 'rlWithdrawDeposit'", RelativeLayout.class);
    target.rlTopUpRecharge = Utils.findRequiredViewAsType(source, R.id.rl_top_up_recharge, "field 'rlTopUpRecharge'", RelativeLayout.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
    target.rlCommission = Utils.findRequiredViewAsType(source, R.id.rl_commission, "field 'rlCommission'", RelativeLayout.class);
    target.rlMyWalletQrcode = Utils.findRequiredViewAsType(source, R.id.rl_my_wallet_qrcode, "field 'rlMyWalletQrcode'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyPropertyActivity target = this.target;
    // target is cleared before the fields, so a second call throws IllegalStateException. After
    // unbinding, code that still reads the activity's view fields gets null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.tvMyProperty = null;
    target.rlBankCard = null;
    target.tvPropertyDetail = null;
    target.rlWithdrawDeposit = null;
    target.rlTopUpRecharge = null;
    target.tvRule = null;
    target.tvTodayIncome = null;
    target.rlCommission = null;
    target.rlMyWalletQrcode = null;
  }
}
