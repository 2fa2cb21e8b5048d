/*
 * Connects BuyerReceivingFragment's four view fields to views in the inflated layout and clears
 * them again on unbind.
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

public class BuyerReceivingFragment_ViewBinding implements Unbinder {
    private BuyerReceivingFragment target;

    /**
     * Each lookup throws if the id is missing or the view is of another class, so the layout must
     * contain all four views.
     */
    @UiThread
    public BuyerReceivingFragment_ViewBinding(BuyerReceivingFragment target, View source) {
        this.target = target;

        target.svOrder = Utils.findRequiredViewAsType(source, R.id.sv_order, "field 'svOrder'", SpringView.class);
        target.elvOrderManager = Utils.findRequiredViewAsType(source, R.id.elv_order_manager, "field 'elvOrderManager'", ExpandableListView.class);
        target.btnGotoMain = Utils.findRequiredViewAsType(source, R.id.btn_goto_main, "field 'btnGotoMain'", Button.class);
        target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyerReceivingFragment target = this.target;
        // A second unbind throws because target is cleared after the first; once unbound, the
        // fragment's fields are null, which its callbacks check for.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.svOrder = null;
        target.elvOrderManager = null;
        target.btnGotoMain = null;
        target.llNoOrder = null;
    }
}
