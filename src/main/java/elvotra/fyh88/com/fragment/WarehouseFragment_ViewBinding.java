/*
 * Connects WarehouseFragment's annotated view fields to views found by id in the inflated layout,
 * and clears them again on unbind. The constructor assigns every field at once, and unbind may run
 * only once.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class WarehouseFragment_ViewBinding implements Unbinder {
  private WarehouseFragment target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong type fails here, naming the
   * field, instead of later as a null field.
   */
  public WarehouseFragment_ViewBinding(WarehouseFragment target, View source) {
    this.target = target;

    target.svOrder = Utils.findRequiredViewAsType(source, R.id.sv_order, "field 'svOrder'", SpringView.class);
    target.rvAllOrder = Utils.findRequiredViewAsType(source, R.id.rv_all_order, "field 'rvAllOrder'", RecyclerView.class);
    target.rlAddToShowroom = Utils.findRequiredViewAsType(source, R.id.rl_add_to_showroom, "field 'rlAddToShowroom'", RelativeLayout.class);
    target.btnOrderAll = Utils.findRequiredViewAsType(source, R.id.btn_order_all, "field 'btnOrderAll'", Button.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
  }

  @Override
  public void unbind() {
    WarehouseFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, these fields are null, which callbacks in the fragment must check before
    // use.
    target.svOrder = null;
    target.rvAllOrder = null;
    target.rlAddToShowroom = null;
    target.btnOrderAll = null;
    target.cbCheckAll = null;
  }
}
