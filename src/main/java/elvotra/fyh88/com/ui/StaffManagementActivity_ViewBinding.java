/*
 * Binds StaffManagementActivity's four view fields, including the ExpandableListView that shows
 * the staff list, and clears them on unbind. Every lookup is required, so a layout lacking one of
 * these ids fails as soon as the binding is built. A second unbind throws because the first one
 * nulls target.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class StaffManagementActivity_ViewBinding implements Unbinder {
  private StaffManagementActivity target;

  public StaffManagementActivity_ViewBinding(StaffManagementActivity target) {
    // Searches the activity window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  public StaffManagementActivity_ViewBinding(StaffManagementActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.btnFunction = Utils.findRequiredViewAsType(source, R.id.btn_function, "field 'btnFunction'", Button.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    // The view with this id must be an ExpandableListView, or the typed lookup fails.
    target.elvBalanceRule = Utils.findRequiredViewAsType(source, R.id.elv_balance_rule, "field 'elvBalanceRule'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    StaffManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its bound views.
    target.ivAppbarBack = null;
    target.btnFunction = null;
    target.tvAppbarTitle = null;
    target.elvBalanceRule = null;
  }
}
