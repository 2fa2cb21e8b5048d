/*
 * Finds the four views that BalanceRuleActivity uses by ID, assigns them into its fields, and
 * clears them on unbind. The constructor that takes only the activity searches from its decor
 * view, so the layout must already be set. Each lookup requires the view to exist with the stated
 * type and names the field in the error otherwise.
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

public class BalanceRuleActivity_ViewBinding implements Unbinder {
  private BalanceRuleActivity target;

  public BalanceRuleActivity_ViewBinding(BalanceRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceRuleActivity_ViewBinding(BalanceRuleActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.btnFunction = Utils.findRequiredViewAsType(source, R.id.btn_function, "field 'btnFunction'", Button.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.elvBalanceRule = Utils.findRequiredViewAsType(source, R.id.elv_balance_rule, "field 'elvBalanceRule'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    BalanceRuleActivity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.ivAppbarBack = null;
    target.btnFunction = null;
    target.tvAppbarTitle = null;
    target.elvBalanceRule = null;
  }
}
