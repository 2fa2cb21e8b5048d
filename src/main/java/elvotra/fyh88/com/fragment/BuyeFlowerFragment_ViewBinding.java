/*
 * Connects the fragment's view fields to the inflated layout for ButterKnife. The constructor
 * finds each view by id in the source view and assigns it, failing if a view is missing or has the
 * wrong type. unbind nulls the same fields and can run only once for each binding.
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

public class BuyeFlowerFragment_ViewBinding implements Unbinder {
    private BuyeFlowerFragment target;

    public BuyeFlowerFragment_ViewBinding(BuyeFlowerFragment target, View source) {
        this.target = target;

        target.svOrder = Utils.findRequiredViewAsType(source, R.id.sv_order, "field 'svOrder'", SpringView.class);
        target.elvOrderManager = Utils.findRequiredViewAsType(source, R.id.elv_order_manager, "field 'elvOrderManager'", ExpandableListView.class);
        target.btnGotoMain = Utils.findRequiredViewAsType(source, R.id.btn_goto_main, "field 'btnGotoMain'", Button.class);
        target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", LinearLayout.class);
        target.rlOrderManager = Utils.findRequiredViewAsType(source, R.id.rl_order_manager, "field 'rlOrderManager'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BuyeFlowerFragment target = this.target;
        // A second call throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.svOrder = null;
        target.elvOrderManager = null;
        target.btnGotoMain = null;
        target.llNoOrder = null;
        target.rlOrderManager = null;
    }
}
