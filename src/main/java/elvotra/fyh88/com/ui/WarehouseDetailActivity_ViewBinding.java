/*
 * Connects WarehouseDetailActivity's four view fields (back image, title text, ExpandableListView
 * and RelativeLayout) to views found by id, and sets them back to null in unbind. The one-argument
 * constructor searches the activity window's decor view; the two-argument one searches any given
 * root view.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class WarehouseDetailActivity_ViewBinding implements Unbinder {
    private WarehouseDetailActivity target;

    public WarehouseDetailActivity_ViewBinding(WarehouseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WarehouseDetailActivity_ViewBinding(WarehouseDetailActivity target, View source) {
        this.target = target;

        target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
        target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
        // findRequiredViewAsType fails with the quoted field name if the id is missing or the view
        // is not of the requested class.
        target.elvWarehouseDetail = Utils.findRequiredViewAsType(source, R.id.elv_warehouse_detail, "field 'elvWarehouseDetail'", ExpandableListView.class);
        target.rlWarehouseDetail = Utils.findRequiredViewAsType(source, R.id.rl_warehouse_detail, "field 'rlWarehouseDetail'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WarehouseDetailActivity target = this.target;
        // Guards against a repeated unbind: the first call nulls target, so a second throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAppbarBack = null;
        target.tvAppbarTitle = null;
        target.elvWarehouseDetail = null;
        target.rlWarehouseDetail = null;
    }
}
