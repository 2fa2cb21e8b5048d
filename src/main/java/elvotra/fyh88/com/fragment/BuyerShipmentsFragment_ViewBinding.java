/*
 * Assigns BuyerShipmentsFragment's four bound view fields from the inflated layout and nulls them
 * on unbind.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class BuyerShipmentsFragment_ViewBinding implements Unbinder {
    private BuyerShipmentsFragment target;

    /**
     * findRequiredViewAsType throws when a view id is absent or of a different class, so all four
     * views must exist in the layout.
     */
    @UiThread
    public BuyerShipmentsFragment_ViewBinding(BuyerShipmentsFragment target, View source) {
        this.target = target;

        target.svOrder = Utils.findRequiredViewAsType(source, R.id.sv_order, "field 'svOrder'", SpringView.class);
        target.elvOrderManager = Utils.findRequiredViewAsType(source, R.id.elv_order_manager, "field 'elvOrderManager'", ExpandableListView.class);
        target.btnGotoMain = Utils.findRequiredViewAsType(source, R.id.btn_goto_main, "field 'btnGotoMain'", Button.class);
        target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyerShipmentsFragment target = this.target;
        // Unbinding works only once: target is cleared, so a second call throws, and the
        // fragment's fields become null for its later null checks.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.svOrder = null;
        target.elvOrderManager = null;
        target.btnGotoMain = null;
        target.llNoOrder = null;
    }
}
