/*
 * Finds the five views that BalancePaidActivity uses by ID, assigns them into its fields, and
 * clears them again on unbind. The one-argument constructor searches from the window's decor view,
 * so setContentView must already have run. findRequiredViewAsType fails when an ID is missing or
 * has the wrong type, and the quoted field name identifies which field in the error.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.PayPsdInputView;

public class BalancePaidActivity_ViewBinding implements Unbinder {
  private BalancePaidActivity target;

  public BalancePaidActivity_ViewBinding(BalancePaidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalancePaidActivity_ViewBinding(BalancePaidActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.btnFunction = Utils.findRequiredViewAsType(source, R.id.btn_function, "field 'btnFunction'", Button.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.metPassword = Utils.findRequiredViewAsType(source, R.id.met_password, "field 'metPassword'", PayPsdInputView.class);
    target.btnSurePay = Utils.findRequiredViewAsType(source, R.id.btn_sure_pay, "field 'btnSurePay'", Button.class);
  }

  @Override
  public void unbind() {
    BalancePaidActivity target = this.target;
    // A second unbind throws here, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views so the activity no longer references them after
    // unbinding.
    target.ivAppbarBack = null;
    target.btnFunction = null;
    target.tvAppbarTitle = null;
    target.metPassword = null;
    target.btnSurePay = null;
  }
}
