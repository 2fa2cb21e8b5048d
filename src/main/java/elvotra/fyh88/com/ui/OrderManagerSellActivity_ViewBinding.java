/*
 * ButterKnife binding that fills OrderManagerSellActivity's five view fields by id and clears them
 * again on unbind.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import elvotra.fyh88.com.R;

public class OrderManagerSellActivity_ViewBinding implements Unbinder {
    private OrderManagerSellActivity target;

    public OrderManagerSellActivity_ViewBinding(OrderManagerSellActivity target) {
        // The one-argument form searches the window's whole decor view for the bound views.
        this(target, target.getWindow().getDecorView());
    }

    public OrderManagerSellActivity_ViewBinding(OrderManagerSellActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks each id up under source and casts it to the given class;
        // the quoted field name is used only in the error raised when the view is absent or of
        // another type.
        target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
        target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
        target.btnNormalOrder = Utils.findRequiredViewAsType(source, R.id.btn_normal_order, "field 'btnNormalOrder'", Button.class);
        target.btnFlowerOrder = Utils.findRequiredViewAsType(source, R.id.btn_flower_order, "field 'btnFlowerOrder'", Button.class);
        target.tblOrderManager = Utils.findRequiredViewAsType(source, R.id.tbl_order_manager, "field 'tblOrderManager'", TabLayout.class);
    }

    @Override
    public void unbind() {
        OrderManagerSellActivity target = this.target;
        // Unbinding works once: target is cleared first, so a second call throws instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAppbarBack = null;
        target.ivAppbarMore = null;
        target.btnNormalOrder = null;
        target.btnFlowerOrder = null;
        target.tblOrderManager = null;
    }
}
