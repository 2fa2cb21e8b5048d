/*
 * Connects PaymentCodeActivity's back icon, title, code image and hint text to its fields, and
 * releases them on unbind. The activity's onCreate runs this through ButterKnife.bind right after
 * setContentView. Its initViews and init depend on that order, because they write to
 * tvAppbarTitle, tvPaymentCodeHint and ivPaymentCode.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class PaymentCodeActivity_ViewBinding implements Unbinder {
  private PaymentCodeActivity target;

  public PaymentCodeActivity_ViewBinding(PaymentCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentCodeActivity_ViewBinding(PaymentCodeActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    // ivPaymentCode must be an ImageView, because init passes it the encoded QR bitmap through
    // setImageBitmap.
    target.ivPaymentCode = Utils.findRequiredViewAsType(source, R.id.iv_payment_code, "field 'ivPaymentCode'", ImageView.class);
    target.tvPaymentCodeHint = Utils.findRequiredViewAsType(source, R.id.tv_payment_code_hint, "field 'tvPaymentCodeHint'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.ivPaymentCode = null;
    target.tvPaymentCodeHint = null;
  }
}
