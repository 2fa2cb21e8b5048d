/*
 * Connects the fragment's SpringView and ExpandableListView fields to views found by id in the
 * inflated layout, and unbind clears them. Views that are missing or of the wrong type make the
 * lookup fail at once.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class OrderManagerPaymentFragment_ViewBinding implements Unbinder {
  private OrderManagerPaymentFragment target;

  public OrderManagerPaymentFragment_ViewBinding(OrderManagerPaymentFragment target, View source) {
    this.target = target;

    target.svOrder = Utils.findRequiredViewAsType(source, R.id.sv_order, "field 'svOrder'", SpringView.class);
    target.elvOrderManager = Utils.findRequiredViewAsType(source, R.id.elv_order_manager, "field 'elvOrderManager'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    OrderManagerPaymentFragment target = this.target;
    // Unbinding a second time throws, because the first call clears target; the fragment sets its
    // Unbinder to null after calling it to prevent that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svOrder = null;
    target.elvOrderManager = null;
  }
}
