/*
 * Looks up the pay-password screen's app-bar views and its two rows by id, stores them in the
 * activity's fields, and nulls them on unbind. The target field is the only state, and once it is
 * cleared the binding cannot be reused.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class PayPasswordActivity_ViewBinding implements Unbinder {
  private PayPasswordActivity target;

  public PayPasswordActivity_ViewBinding(PayPasswordActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PayPasswordActivity_ViewBinding(PayPasswordActivity target, View source) {
    this.target = target;

    // Throws with an exception citing the quoted field if the id is missing or the view has
    // another type.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rlChangePayPassword = Utils.findRequiredViewAsType(source, R.id.rl_change_pay_password, "field 'rlChangePayPassword'", RelativeLayout.class);
    target.rlForgetPayPassword = Utils.findRequiredViewAsType(source, R.id.rl_forget_pay_password, "field 'rlForgetPayPassword'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PayPasswordActivity target = this.target;
    // A repeated unbind throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rlChangePayPassword = null;
    target.rlForgetPayPassword = null;
  }
}
