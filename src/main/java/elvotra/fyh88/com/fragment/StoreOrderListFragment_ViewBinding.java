/*
 * Finds the fragment's three annotated views by id, each cast to its declared type, and assigns
 * them to its fields. unbind clears those fields again and releases the fragment reference.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class StoreOrderListFragment_ViewBinding implements Unbinder {
  private StoreOrderListFragment target;

  public StoreOrderListFragment_ViewBinding(StoreOrderListFragment target, View source) {
    this.target = target;

    target.svOrder = Utils.findRequiredViewAsType(source, R.id.sv_order, "field 'svOrder'", SpringView.class);
    target.elvOrderManager = Utils.findRequiredViewAsType(source, R.id.elv_order_manager, "field 'elvOrderManager'", ExpandableListView.class);
    target.tblOrderList = Utils.findRequiredViewAsType(source, R.id.tbl_order_list, "field 'tblOrderList'", TabLayout.class);
  }

  @Override
  public void unbind() {
    StoreOrderListFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svOrder = null;
    target.elvOrderManager = null;
    target.tblOrderList = null;
  }
}
