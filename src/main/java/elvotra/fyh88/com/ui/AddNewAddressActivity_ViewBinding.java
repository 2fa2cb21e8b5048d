/*
 * Binds the address screen's view fields to the views in its layout and clears them again. The
 * one-argument constructor looks in the window's decor view, so it must run after setContentView;
 * the two-argument form looks in any source view it is given. Each lookup passes the view id, a
 * field description for the error text and the expected class to Utils.findRequiredViewAsType, so
 * a missing or wrongly typed view fails at bind time rather than on first use.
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
import elvotra.fyh88.com.views.SwitchButton;

public class AddNewAddressActivity_ViewBinding implements Unbinder {
  private AddNewAddressActivity target;

  public AddNewAddressActivity_ViewBinding(AddNewAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddNewAddressActivity_ViewBinding(AddNewAddressActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
    target.etAddnewName = Utils.findRequiredViewAsType(source, R.id.et_addnew_name, "field 'etAddnewName'", EditText.class);
    target.etAddnewPhone = Utils.findRequiredViewAsType(source, R.id.et_addnew_phone, "field 'etAddnewPhone'", EditText.class);
    target.etAddnewPostalcode = Utils.findRequiredViewAsType(source, R.id.et_addnew_postalcode, "field 'etAddnewPostalcode'", EditText.class);
    target.etAddnewStreet = Utils.findRequiredViewAsType(source, R.id.et_addnew_street, "field 'etAddnewStreet'", EditText.class);
    target.btnSelectNewAddress = Utils.findRequiredViewAsType(source, R.id.btn_select_new_address, "field 'btnSelectNewAddress'", Button.class);
    target.btnSaveNewAddress = Utils.findRequiredViewAsType(source, R.id.btn_save_new_address, "field 'btnSaveNewAddress'", Button.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.etAddnewAddress = Utils.findRequiredViewAsType(source, R.id.et_addnew_address, "field 'etAddnewAddress'", EditText.class);
    target.sbAcquiescent = Utils.findRequiredViewAsType(source, R.id.sb_acquiescent, "field 'sbAcquiescent'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    AddNewAddressActivity target = this.target;
    // unbind may run only once: the target reference is cleared first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbind.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.ivAppbarMore = null;
    target.etAddnewName = null;
    target.etAddnewPhone = null;
    target.etAddnewPostalcode = null;
    target.etAddnewStreet = null;
    target.btnSelectNewAddress = null;
    target.btnSaveNewAddress = null;
    target.ivAdd = null;
    target.etAddnewAddress = null;
    target.sbAcquiescent = null;
  }
}
