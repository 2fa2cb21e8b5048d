/*
 * Connects PutawayFragment's annotated view fields to the views in an inflated layout, and later
 * releases them. The constructor looks up each id in source, checks that it exists with the
 * expected type, and assigns it to the matching field on target. unbind sets those fields and the
 * stored target to null. A second unbind call throws IllegalStateException.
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

public class PutawayFragment_ViewBinding implements Unbinder {
  private PutawayFragment target;

  public PutawayFragment_ViewBinding(PutawayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails during binding, naming the quoted field, when the id is missing
    // from the layout or its view has a different type.
    target.svOrder = Utils.findRequiredViewAsType(source, R.id.sv_order, "field 'svOrder'", SpringView.class);
    target.rvAllOrder = Utils.findRequiredViewAsType(source, R.id.rv_all_order, "field 'rvAllOrder'", RecyclerView.class);
    target.rlAddToShowroom = Utils.findRequiredViewAsType(source, R.id.rl_add_to_showroom, "field 'rlAddToShowroom'", RelativeLayout.class);
    target.btnOrderAll = Utils.findRequiredViewAsType(source, R.id.btn_order_all, "field 'btnOrderAll'", Button.class);
    target.btnBatchShare = Utils.findRequiredViewAsType(source, R.id.btn_batch_share, "field 'btnBatchShare'", Button.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PutawayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svOrder = null;
    target.rvAllOrder = null;
    target.rlAddToShowroom = null;
    target.btnOrderAll = null;
    target.btnBatchShare = null;
    target.cbCheckAll = null;
  }
}
