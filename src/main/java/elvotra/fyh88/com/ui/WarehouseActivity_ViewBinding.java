/*
 * Connects WarehouseActivity's five view fields, including the RecyclerView and SpringView, to
 * views found by id, and clears them in unbind. The one-argument constructor searches the window's
 * decor view. Butter Knife's Utils.findRequiredViewAsType fails if an id is absent or the view is
 * of another type.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class WarehouseActivity_ViewBinding implements Unbinder {
    private WarehouseActivity target;

    public WarehouseActivity_ViewBinding(WarehouseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WarehouseActivity_ViewBinding(WarehouseActivity target, View source) {
        this.target = target;

        target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
        target.tvAddSample = Utils.findRequiredViewAsType(source, R.id.tv_add_sample, "field 'tvAddSample'", TextView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.rvHouseware = Utils.findRequiredViewAsType(source, R.id.rv_houseware, "field 'rvHouseware'", RecyclerView.class);
        target.svWarehouse = Utils.findRequiredViewAsType(source, R.id.sv_warehouse, "field 'svWarehouse'", SpringView.class);
    }

    @Override
    public void unbind() {
        WarehouseActivity target = this.target;
        // A second unbind throws, since the first sets target to null before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAppbarBack = null;
        target.tvAddSample = null;
        target.rlSearch = null;
        target.rvHouseware = null;
        // After this, svWarehouse is null, which loadData's callback checks before finishing the
        // spring view.
        target.svWarehouse = null;
    }
}
