/*
 * Assigns the fragment's five bound view fields by id from the inflated root view, with each
 * lookup required to find a view of the stated type. unbind nulls those fields and drops the
 * target reference, so it can only run once.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class WarehouseLessFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that bindings were already cleared.
   */
  private WarehouseLessFragment target;

  public WarehouseLessFragment_ViewBinding(WarehouseLessFragment target, View source) {
    this.target = target;

    target.svOrder = Utils.findRequiredViewAsType(source, R.id.sv_order, "field 'svOrder'", SpringView.class);
    target.rvAllOrder = Utils.findRequiredViewAsType(source, R.id.rv_all_order, "field 'rvAllOrder'", RecyclerView.class);
    target.btnOrderAll = Utils.findRequiredViewAsType(source, R.id.btn_order_all, "field 'btnOrderAll'", Button.class);
    target.rlSetStockless = Utils.findRequiredViewAsType(source, R.id.rl_set_stockless, "field 'rlSetStockless'", RelativeLayout.class);
    target.tvStocklessNumber = Utils.findRequiredViewAsType(source, R.id.tv_stockless_number, "field 'tvStocklessNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    WarehouseLessFragment target = this.target;
    // Guards against a second unbind, which would otherwise silently null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svOrder = null;
    target.rvAllOrder = null;
    target.btnOrderAll = null;
    target.rlSetStockless = null;
    target.tvStocklessNumber = null;
  }
}
