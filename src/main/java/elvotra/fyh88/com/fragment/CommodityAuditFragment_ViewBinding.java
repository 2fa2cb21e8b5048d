/*
 * Binds CommodityAuditFragment's four annotated fields to views found by id in the inflated
 * layout, and nulls them again through the ButterKnife Unbinder contract.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class CommodityAuditFragment_ViewBinding implements Unbinder {
    private CommodityAuditFragment target;

    public CommodityAuditFragment_ViewBinding(CommodityAuditFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        target.svOrder = Utils.findRequiredViewAsType(source, R.id.sv_order, "field 'svOrder'", SpringView.class);
        target.rvAllOrder = Utils.findRequiredViewAsType(source, R.id.rv_all_order, "field 'rvAllOrder'", RecyclerView.class);
        target.btnOrderAll = Utils.findRequiredViewAsType(source, R.id.btn_order_all, "field 'btnOrderAll'", Button.class);
        target.rlShopManagerBottom = Utils.findRequiredViewAsType(source, R.id.rl_shop_manager_bottom, "field 'rlShopManagerBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CommodityAuditFragment target = this.target;
        // unbind may run only once. target is nulled on the first call, so a second call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.svOrder = null;
        target.rvAllOrder = null;
        target.btnOrderAll = null;
        target.rlShopManagerBottom = null;
    }
}
