/*
 * Connects the six view fields of a LoginWithMSActivity to views in its layout and later clears
 * them. The one-argument constructor searches the window's decor view, while the other accepts any
 * root view. Unbind may run only once per binding.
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

public class LoginWithMSActivity_ViewBinding implements Unbinder {
  private LoginWithMSActivity target;

  public LoginWithMSActivity_ViewBinding(LoginWithMSActivity target) {
    // Uses the whole window as the search root, so setContentView must already have run or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginWithMSActivity_ViewBinding(LoginWithMSActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // has another type, so a layout mismatch fails here instead of later.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etSecurityCode = Utils.findRequiredViewAsType(source, R.id.et_security_code, "field 'etSecurityCode'", EditText.class);
    target.btnGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", Button.class);
    target.btnForgerSure = Utils.findRequiredViewAsType(source, R.id.btn_forger_sure, "field 'btnForgerSure'", Button.class);
  }

  @Override
  public void unbind() {
    LoginWithMSActivity target = this.target;
    // A second unbind call fails here, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.etPhoneNum = null;
    target.etSecurityCode = null;
    target.btnGetVerifyCode = null;
    target.btnForgerSure = null;
  }
}
