/*
 * Looks up the spring view and expandable list from fragment_order_manager and assigns them to
 * OrderManagerShipmentsFragment. A missing id or wrong view type throws, naming the field. unbind
 * nulls both fields and the target.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class OrderManagerShipmentsFragment_ViewBinding implements Unbinder {
    private OrderManagerShipmentsFragment target;

    public OrderManagerShipmentsFragment_ViewBinding(OrderManagerShipmentsFragment target, View source) {
        this.target = target;

        target.svOrder = Utils.findRequiredViewAsType(source, R.id.sv_order, "field 'svOrder'", SpringView.class);
        target.elvOrderManager = Utils.findRequiredViewAsType(source, R.id.elv_order_manager, "field 'elvOrderManager'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        OrderManagerShipmentsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // With target cleared, a second unbind throws IllegalStateException.
        this.target = null;

        target.svOrder = null;
        target.elvOrderManager = null;
    }
}
