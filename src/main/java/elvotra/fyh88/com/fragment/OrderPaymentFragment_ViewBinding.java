/*
 * Connects the five view fields of OrderPaymentFragment to the views with matching ids in the
 * given root view, and clears them on unbind. Each lookup fails with an exception naming the field
 * when the id is missing or the view has another type.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class OrderPaymentFragment_ViewBinding implements Unbinder {
    private OrderPaymentFragment target;

    public OrderPaymentFragment_ViewBinding(OrderPaymentFragment target, View source) {
        this.target = target;

        target.svOrder = Utils.findRequiredViewAsType(source, R.id.sv_order, "field 'svOrder'", SpringView.class);
        target.rvAllOrder = Utils.findRequiredViewAsType(source, R.id.rv_all_order, "field 'rvAllOrder'", RecyclerView.class);
        target.fmOrderAll = Utils.findRequiredViewAsType(source, R.id.fm_order_all, "field 'fmOrderAll'", RelativeLayout.class);
        target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", LinearLayout.class);
        target.btnGotoMain = Utils.findRequiredViewAsType(source, R.id.btn_goto_main, "field 'btnGotoMain'", Button.class);
    }

    @Override
    public void unbind() {
        OrderPaymentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is set to null first, so any later unbind call on this object throws instead of
        // clearing fields twice.
        this.target = null;

        // Each field is set back to null so the fragment no longer holds its views.
        target.svOrder = null;
        target.rvAllOrder = null;
        target.fmOrderAll = null;
        target.llNoOrder = null;
        target.btnGotoMain = null;
    }
}
