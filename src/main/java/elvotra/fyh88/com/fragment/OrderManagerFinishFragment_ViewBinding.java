/*
 * The constructor looks up the fragment's two view fields in a root view and assigns them, and
 * unbind sets them back to null, following ButterKnife's Unbinder contract.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class OrderManagerFinishFragment_ViewBinding implements Unbinder {
  private OrderManagerFinishFragment target;

  public OrderManagerFinishFragment_ViewBinding(OrderManagerFinishFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // names the field in the message.
    target.svOrder = Utils.findRequiredViewAsType(source, R.id.sv_order, "field 'svOrder'", SpringView.class);
    target.elvOrderManager = Utils.findRequiredViewAsType(source, R.id.elv_order_manager, "field 'elvOrderManager'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    OrderManagerFinishFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svOrder = null;
    target.elvOrderManager = null;
  }
}
