/*
 * Links PaymentRecordActivity's back icon, title and record list to its fields, and clears them on
 * unbind. The list must be an androidx RecyclerView, since the activity sets its layout manager
 * and adapter on it in initViews.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class PaymentRecordActivity_ViewBinding implements Unbinder {
  private PaymentRecordActivity target;

  public PaymentRecordActivity_ViewBinding(PaymentRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentRecordActivity_ViewBinding(PaymentRecordActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rvPaymentRecord = Utils.findRequiredViewAsType(source, R.id.rv_payment_record, "field 'rvPaymentRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaymentRecordActivity target = this.target;
    // Guards against a second unbind: the first call nulled target, so this throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rvPaymentRecord = null;
  }
}
