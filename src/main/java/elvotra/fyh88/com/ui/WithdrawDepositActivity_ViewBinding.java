/*
 * Connects WithdrawDepositActivity's annotated view fields to the views with matching ids under a
 * root view, and clears them again on unbind. Binding happens in the constructor, and one unbind
 * call reverses it.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;

public class WithdrawDepositActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the binding as cleared.
   */
  private WithdrawDepositActivity target;

  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails if the id is absent or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.btnFunction = Utils.findRequiredViewAsType(source, R.id.btn_function, "field 'btnFunction'", Button.class);
    target.etWithdrawDepositNumber = Utils.findRequiredViewAsType(source, R.id.et_withdraw_deposit_number, "field 'etWithdrawDepositNumber'", EditText.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.btnWithdrawDeposit = Utils.findRequiredViewAsType(source, R.id.btn_withdraw_deposit, "field 'btnWithdrawDeposit'", Button.class);
    target.tvChangeBankCard = Utils.findRequiredViewAsType(source, R.id.tv_change_bank_card, "field 'tvChangeBankCard'", TextView.class);
    target.rlBankSelect = Utils.findRequiredViewAsType(source, R.id.rl_bank_select, "field 'rlBankSelect'", RelativeLayout.class);
    target.tvWithdrawAll = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_all, "field 'tvWithdrawAll'", TextView.class);
    target.sdvBankCard = Utils.findRequiredViewAsType(source, R.id.sdv_bank_card, "field 'sdvBankCard'", SimpleDraweeView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawDepositActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views once bindings are released.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.btnFunction = null;
    target.etWithdrawDepositNumber = null;
    target.tvBalance = null;
    target.btnWithdrawDeposit = null;
    target.tvChangeBankCard = null;
    target.rlBankSelect = null;
    target.tvWithdrawAll = null;
    target.sdvBankCard = null;
    target.tvBankNumber = null;
  }
}
