/*
 * Attaches the six views of the first phone-change screen to the matching fields of
 * ChangePhoneFirstActivity, and clears them again on unbind. The one-argument constructor uses the
 * activity window's decor view as the lookup root. The two-argument constructor finds each id
 * under the given root, casts it to the field's widget type and assigns it. unbind must run at
 * most once; after it, every bound field is null.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class ChangePhoneFirstActivity_ViewBinding implements Unbinder {
  private ChangePhoneFirstActivity target;

  public ChangePhoneFirstActivity_ViewBinding(ChangePhoneFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneFirstActivity_ViewBinding(ChangePhoneFirstActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent under source or the view is not of the given class;
    // the quoted field name is used in that error message.
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.btnSmsCode = Utils.findRequiredViewAsType(source, R.id.btn_sms_code, "field 'btnSmsCode'", Button.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.btnChangePhoneNext = Utils.findRequiredViewAsType(source, R.id.btn_change_phone_next, "field 'btnChangePhoneNext'", Button.class);
  }

  @Override
  public void unbind() {
    ChangePhoneFirstActivity target = this.target;
    // A second unbind call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNum = null;
    target.btnSmsCode = null;
    target.etSmsCode = null;
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.btnChangePhoneNext = null;
  }
}
