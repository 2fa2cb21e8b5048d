/*
 * Assigns the three views from fragment_order_manager to the fields of OrderManagerRefundFragment,
 * and clears them again on unbind. Each lookup throws, naming the field, if the id is missing or
 * the view has another type. unbind may run once; a second call throws IllegalStateException.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class OrderManagerRefundFragment_ViewBinding implements Unbinder {
    private OrderManagerRefundFragment target;

    public OrderManagerRefundFragment_ViewBinding(OrderManagerRefundFragment target, View source) {
        this.target = target;

        target.elvOrderManager = Utils.findRequiredViewAsType(source, R.id.elv_order_manager, "field 'elvOrderManager'", ExpandableListView.class);
        target.svOrder = Utils.findRequiredViewAsType(source, R.id.sv_order, "field 'svOrder'", SpringView.class);
        target.rlOrderManager = Utils.findRequiredViewAsType(source, R.id.rl_order_manager, "field 'rlOrderManager'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OrderManagerRefundFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail the null check above.
        this.target = null;

        target.elvOrderManager = null;
        target.svOrder = null;
        target.rlOrderManager = null;
    }
}
