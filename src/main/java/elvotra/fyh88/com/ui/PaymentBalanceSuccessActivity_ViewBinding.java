/*
 * Binds the transfer-success screen's seven views, from the app bar to the balance button, into
 * the activity's fields and nulls them on unbind. The constructor looks up every view at once, so
 * it needs the inflated layout. The stored target is the only state, and it shows whether the
 * bindings remain.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class PaymentBalanceSuccessActivity_ViewBinding implements Unbinder {
  private PaymentBalanceSuccessActivity target;

  public PaymentBalanceSuccessActivity_ViewBinding(PaymentBalanceSuccessActivity target) {
    // Delegates with the decor view as the root, so lookups cover the entire window.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentBalanceSuccessActivity_ViewBinding(PaymentBalanceSuccessActivity target,
      View source) {
    this.target = target;

    // Each call throws, naming the quoted field, when the id is absent or the view's class
    // differs, so the layout and the field types must stay in step.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvAmountAgain = Utils.findRequiredViewAsType(source, R.id.tv_amount_again, "field 'tvAmountAgain'", TextView.class);
    target.tvReceiverInfo = Utils.findRequiredViewAsType(source, R.id.tv_receiver_info, "field 'tvReceiverInfo'", TextView.class);
    target.tvPaidTime = Utils.findRequiredViewAsType(source, R.id.tv_paid_time, "field 'tvPaidTime'", TextView.class);
    target.btnGoBalance = Utils.findRequiredViewAsType(source, R.id.btn_go_balance, "field 'btnGoBalance'", Button.class);
  }

  @Override
  public void unbind() {
    PaymentBalanceSuccessActivity target = this.target;
    // Once target has been cleared, a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.tvAmount = null;
    target.tvAmountAgain = null;
    target.tvReceiverInfo = null;
    target.tvPaidTime = null;
    target.btnGoBalance = null;
  }
}
