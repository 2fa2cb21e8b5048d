/*
 * Connects the fragment's layout views to its fields: the constructor looks up each id in source
 * and assigns the view, and unbind clears them all. The fragment's bind call creates this object.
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

public class ListLogisticsFragment_ViewBinding implements Unbinder {
  private ListLogisticsFragment target;

  public ListLogisticsFragment_ViewBinding(ListLogisticsFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or the view has the wrong type.
    target.rvAllOrder = Utils.findRequiredViewAsType(source, R.id.rv_all_order, "field 'rvAllOrder'", RecyclerView.class);
    target.svOrder = Utils.findRequiredViewAsType(source, R.id.sv_order, "field 'svOrder'", SpringView.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
    target.rlAddToShowroom = Utils.findRequiredViewAsType(source, R.id.rl_add_to_showroom, "field 'rlAddToShowroom'", RelativeLayout.class);
    target.btnOrderAll = Utils.findRequiredViewAsType(source, R.id.btn_order_all, "field 'btnOrderAll'", Button.class);
    target.fmOrderAll = Utils.findRequiredViewAsType(source, R.id.fm_order_all, "field 'fmOrderAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ListLogisticsFragment target = this.target;
    // A second unbind throws; clearing target first makes the check hold for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.rvAllOrder = null;
    target.svOrder = null;
    target.cbCheckAll = null;
    target.rlAddToShowroom = null;
    target.btnOrderAll = null;
    target.fmOrderAll = null;
  }
}
