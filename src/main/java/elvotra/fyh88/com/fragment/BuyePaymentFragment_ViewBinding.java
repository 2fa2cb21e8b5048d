/*
 * Links the order fragment to its layout: it finds five views by id in the inflated layout,
 * assigns them to the fragment's fields, and sets those fields back to null on unbind.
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

public class BuyePaymentFragment_ViewBinding implements Unbinder {
  private BuyePaymentFragment target;

  public BuyePaymentFragment_ViewBinding(BuyePaymentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has a
    // different type.
    target.svOrder = Utils.findRequiredViewAsType(source, R.id.sv_order, "field 'svOrder'", SpringView.class);
    target.elvOrderManager = Utils.findRequiredViewAsType(source, R.id.elv_order_manager, "field 'elvOrderManager'", ExpandableListView.class);
    target.btnGotoMain = Utils.findRequiredViewAsType(source, R.id.btn_goto_main, "field 'btnGotoMain'", Button.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", LinearLayout.class);
    target.rlOrderManager = Utils.findRequiredViewAsType(source, R.id.rl_order_manager, "field 'rlOrderManager'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BuyePaymentFragment target = this.target;
    // A second unbind fails here, which is why the fragment nulls its Unbinder after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is released before its fields are cleared, so the binding no longer
    // holds the fragment.
    this.target = null;

    target.svOrder = null;
    target.elvOrderManager = null;
    target.btnGotoMain = null;
    target.llNoOrder = null;
    target.rlOrderManager = null;
  }
}
