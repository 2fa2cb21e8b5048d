/*
 * ButterKnife binding for OrderShipmentsFragment, with the same four views and ids as the
 * order-receiving binding: the constructor looks each one up in the given root view and unbind
 * drops them.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class OrderShipmentsFragment_ViewBinding implements Unbinder {
  private OrderShipmentsFragment target;

  /**
   * There is no one-argument form here; the caller passes the fragment's inflated root view.
   */
  public OrderShipmentsFragment_ViewBinding(OrderShipmentsFragment target, View source) {
    this.target = target;

    target.svOrder = Utils.findRequiredViewAsType(source, R.id.sv_order, "field 'svOrder'", SpringView.class);
    target.elvOrderManager = Utils.findRequiredViewAsType(source, R.id.elv_order_manager, "field 'elvOrderManager'", ExpandableListView.class);
    target.btnGotoMain = Utils.findRequiredViewAsType(source, R.id.btn_goto_main, "field 'btnGotoMain'", Button.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderShipmentsFragment target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment keeps no view references after this, so views from a destroyed layout are not
    // held.
    target.svOrder = null;
    target.elvOrderManager = null;
    target.btnGotoMain = null;
    target.llNoOrder = null;
  }
}
