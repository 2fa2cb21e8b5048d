/*
 * Fills OrderManagerAllFragment's two bound view fields from the inflated layout, then clears them
 * on unbind. The lookups cast each view by id, and a second unbind throws IllegalStateException.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class OrderManagerAllFragment_ViewBinding implements Unbinder {
  private OrderManagerAllFragment target;

  public OrderManagerAllFragment_ViewBinding(OrderManagerAllFragment target, View source) {
    this.target = target;

    target.svOrder = Utils.findRequiredViewAsType(source, R.id.sv_order, "field 'svOrder'", SpringView.class);
    target.elvOrderManager = Utils.findRequiredViewAsType(source, R.id.elv_order_manager, "field 'elvOrderManager'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    OrderManagerAllFragment target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svOrder = null;
    target.elvOrderManager = null;
  }
}
