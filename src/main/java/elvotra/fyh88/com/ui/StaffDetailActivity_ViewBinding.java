/*
 * Wires StaffDetailActivity's seven view fields to views found by id in a source view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * source. Every lookup is required, so a missing id or a view of the wrong type fails while the
 * binding is being built. unbind may run only once, because the stored target also serves as the
 * bound flag.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class StaffDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a second unbind call finds null and throws.
   */
  private StaffDetailActivity target;

  public StaffDetailActivity_ViewBinding(StaffDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaffDetailActivity_ViewBinding(StaffDetailActivity target, View source) {
    this.target = target;

    // The label passed with each lookup names the field, so a failed lookup says which field's id
    // is missing or has the wrong view type.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.btnFunction = Utils.findRequiredViewAsType(source, R.id.btn_function, "field 'btnFunction'", Button.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.etStaffName = Utils.findRequiredViewAsType(source, R.id.et_staff_name, "field 'etStaffName'", EditText.class);
    target.btnOffice = Utils.findRequiredViewAsType(source, R.id.btn_office, "field 'btnOffice'", Button.class);
    target.btnChangeStaff = Utils.findRequiredViewAsType(source, R.id.btn_change_staff, "field 'btnChangeStaff'", Button.class);
    target.rlOffice = Utils.findRequiredViewAsType(source, R.id.rl_office, "field 'rlOffice'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StaffDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.btnFunction = null;
    target.tvAppbarTitle = null;
    target.etStaffName = null;
    target.btnOffice = null;
    target.btnChangeStaff = null;
    target.rlOffice = null;
  }
}
