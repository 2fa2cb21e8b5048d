/*
 * Attaches the six views of the second phone-change screen (new number field, code field, code
 * button, confirm button, and app-bar back and title) to the matching fields of
 * ChangePhoneSecondActivity, and nulls them again on unbind. When only the activity is given,
 * lookup starts at its window's decor view.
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

public class ChangePhoneSecondActivity_ViewBinding implements Unbinder {
  private ChangePhoneSecondActivity target;

  public ChangePhoneSecondActivity_ViewBinding(ChangePhoneSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneSecondActivity_ViewBinding(ChangePhoneSecondActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing under source or has another widget class; the quoted
    // field name goes into that error.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.etNewPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_new_phone_number, "field 'etNewPhoneNumber'", EditText.class);
    target.btnSmsCode = Utils.findRequiredViewAsType(source, R.id.btn_sms_code, "field 'btnSmsCode'", Button.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    target.btnChangePhoneSure = Utils.findRequiredViewAsType(source, R.id.btn_change_phone_sure, "field 'btnChangePhoneSure'", Button.class);
  }

  @Override
  public void unbind() {
    ChangePhoneSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw the already-cleared error.
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.etNewPhoneNumber = null;
    target.btnSmsCode = null;
    target.etSmsCode = null;
    target.btnChangePhoneSure = null;
  }
}
