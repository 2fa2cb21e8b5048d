/*
 * Assigns each view field of VerifyFrimNextActivity by looking its id up in a source view and
 * casting it to the field's type; unbind then clears the same fields. The one-argument constructor
 * searches the activity's whole window, so it must run after setContentView.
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

public class VerifyFrimNextActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null afterwards marks the binding as released.
   */
  private VerifyFrimNextActivity target;

  public VerifyFrimNextActivity_ViewBinding(VerifyFrimNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyFrimNextActivity_ViewBinding(VerifyFrimNextActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, naming the field in its message.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.btnVerifyFrimCommit = Utils.findRequiredViewAsType(source, R.id.btn_verify_frim_commit, "field 'btnVerifyFrimCommit'", Button.class);
    target.etBackFrimName = Utils.findRequiredViewAsType(source, R.id.et_back_frim_name, "field 'etBackFrimName'", EditText.class);
    target.etBackNumber = Utils.findRequiredViewAsType(source, R.id.et_back_number, "field 'etBackNumber'", EditText.class);
    target.btnSelectBankAddress = Utils.findRequiredViewAsType(source, R.id.btn_select_bank_address, "field 'btnSelectBankAddress'", Button.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
  }

  @Override
  public void unbind() {
    VerifyFrimNextActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.btnVerifyFrimCommit = null;
    target.etBackFrimName = null;
    target.etBackNumber = null;
    target.btnSelectBankAddress = null;
    target.etBankName = null;
  }
}
