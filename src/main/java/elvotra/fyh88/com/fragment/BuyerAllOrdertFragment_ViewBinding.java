/*
 * Assigns the fragment's five bound view fields by id from the inflated layout, and sets them back
 * to null on unbind.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class BuyerAllOrdertFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null once unbind has run.
   */
  private BuyerAllOrdertFragment target;

  public BuyerAllOrdertFragment_ViewBinding(BuyerAllOrdertFragment target, View source) {
    this.target = target;

    // Each lookup throws with the named field in its message if the id is absent or the view has
    // another type.
    target.svOrder = Utils.findRequiredViewAsType(source, R.id.sv_order, "field 'svOrder'", SpringView.class);
    target.elvOrderManager = Utils.findRequiredViewAsType(source, R.id.elv_order_manager, "field 'elvOrderManager'", ExpandableListView.class);
    target.btnGotoMain = Utils.findRequiredViewAsType(source, R.id.btn_goto_main, "field 'btnGotoMain'", Button.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", LinearLayout.class);
    target.rlOrderManager = Utils.findRequiredViewAsType(source, R.id.rl_order_manager, "field 'rlOrderManager'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BuyerAllOrdertFragment target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call sees the
    // bindings as already cleared.
    this.target = null;

    target.svOrder = null;
    target.elvOrderManager = null;
    target.btnGotoMain = null;
    target.llNoOrder = null;
    target.rlOrderManager = null;
  }
}
