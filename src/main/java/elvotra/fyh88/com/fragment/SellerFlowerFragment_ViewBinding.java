/*
 * Assigns the fragment's three bound view fields from views found by id in the inflated layout,
 * and nulls them again on unbind. findRequiredViewAsType fails when a view is missing or of
 * another type.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class SellerFlowerFragment_ViewBinding implements Unbinder {
    private SellerFlowerFragment target;

    public SellerFlowerFragment_ViewBinding(SellerFlowerFragment target, View source) {
        this.target = target;

        target.svOrder = Utils.findRequiredViewAsType(source, R.id.sv_order, "field 'svOrder'", SpringView.class);
        target.elvOrderManager = Utils.findRequiredViewAsType(source, R.id.elv_order_manager, "field 'elvOrderManager'", ExpandableListView.class);
        target.rlOrderManager = Utils.findRequiredViewAsType(source, R.id.rl_order_manager, "field 'rlOrderManager'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SellerFlowerFragment target = this.target;
        // A second unbind throws, because the first one clears target before it nulls the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.svOrder = null;
        target.elvOrderManager = null;
        target.rlOrderManager = null;
    }
}
