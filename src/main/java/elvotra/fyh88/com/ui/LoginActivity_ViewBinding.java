/*
 * Binds LoginActivity's ten view fields to views found by id and clears them again on unbind,
 * using the same lookup-then-null pattern as IssueActivity_ViewBinding.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Searching from the decor view requires setContentView to have run already.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * An id absent from the layout, or a view of another class, makes the lookup throw, and the
   * activity cannot be bound.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
    target.ivVisiblePassword = Utils.findRequiredViewAsType(source, R.id.iv_visible_password, "field 'ivVisiblePassword'", ImageView.class);
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tvLoginWithMs = Utils.findRequiredViewAsType(source, R.id.tv_login_with_ms, "field 'tvLoginWithMs'", TextView.class);
    target.btnLoginStaff = Utils.findRequiredViewAsType(source, R.id.btn_login_staff, "field 'btnLoginStaff'", Button.class);
  }

  @Override
  public void unbind() {
    // this.target is nulled first, so a second unbind throws instead of clearing the fields twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The cleared fields match those set in the constructor one for one.
    target.etUserName = null;
    target.etPassword = null;
    target.tvForgetPassword = null;
    target.btnLogin = null;
    target.btnRegister = null;
    target.ivVisiblePassword = null;
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.tvLoginWithMs = null;
    target.btnLoginStaff = null;
  }
}
