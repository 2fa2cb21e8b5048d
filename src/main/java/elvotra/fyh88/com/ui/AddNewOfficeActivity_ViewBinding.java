/*
 * Connects AddNewOfficeActivity's twelve bound view fields to the views in its layout and releases
 * them on unbind. The constructor resolves each field by ID and expected class beneath a root
 * view, and unbind nulls the same fields in one pass, refusing to run twice.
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

public class AddNewOfficeActivity_ViewBinding implements Unbinder {
  private AddNewOfficeActivity target;

  public AddNewOfficeActivity_ViewBinding(AddNewOfficeActivity target) {
    // The single-argument form searches the whole window through its decor view, which needs
    // setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public AddNewOfficeActivity_ViewBinding(AddNewOfficeActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the ID is missing under source or
    // the view is of another class, so changing these IDs or view types in the layout breaks
    // binding in onCreate.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.etOfficeName = Utils.findRequiredViewAsType(source, R.id.et_office_name, "field 'etOfficeName'", EditText.class);
    target.ivCheckFinance = Utils.findRequiredViewAsType(source, R.id.iv_check_finance, "field 'ivCheckFinance'", ImageView.class);
    target.rlFinance = Utils.findRequiredViewAsType(source, R.id.rl_finance, "field 'rlFinance'", RelativeLayout.class);
    target.ivCheckBalance = Utils.findRequiredViewAsType(source, R.id.iv_check_balance, "field 'ivCheckBalance'", ImageView.class);
    target.rlBalance = Utils.findRequiredViewAsType(source, R.id.rl_balance, "field 'rlBalance'", RelativeLayout.class);
    target.ivCheckPay = Utils.findRequiredViewAsType(source, R.id.iv_check_pay, "field 'ivCheckPay'", ImageView.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    target.ivCheckStaff = Utils.findRequiredViewAsType(source, R.id.iv_check_staff, "field 'ivCheckStaff'", ImageView.class);
    target.rlStaff = Utils.findRequiredViewAsType(source, R.id.rl_staff, "field 'rlStaff'", RelativeLayout.class);
    target.btnSureStaff = Utils.findRequiredViewAsType(source, R.id.btn_sure_staff, "field 'btnSureStaff'", Button.class);
  }

  @Override
  public void unbind() {
    AddNewOfficeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the guard above.
    this.target = null;

    // This drops the activity's references to its views; code that reads these fields afterwards
    // gets null.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.etOfficeName = null;
    target.ivCheckFinance = null;
    target.rlFinance = null;
    target.ivCheckBalance = null;
    target.rlBalance = null;
    target.ivCheckPay = null;
    target.rlPay = null;
    target.ivCheckStaff = null;
    target.rlStaff = null;
    target.btnSureStaff = null;
  }
}
