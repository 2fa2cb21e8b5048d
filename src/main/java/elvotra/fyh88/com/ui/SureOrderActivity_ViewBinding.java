/*
 * ButterKnife binder that finds the activity's seven annotated views under a root view and stores
 * them in its fields. unbind() then clears those fields.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class SureOrderActivity_ViewBinding implements Unbinder {
    private SureOrderActivity target;

    public SureOrderActivity_ViewBinding(SureOrderActivity target) {
        // The decor view is used as the root, so the content view must already be set, as
        // onCreate() does before ButterKnife.bind().
        this(target, target.getWindow().getDecorView());
    }

    public SureOrderActivity_ViewBinding(SureOrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted field name appears in that error.
        target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
        target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
        target.elvSubmitOrder = Utils.findRequiredViewAsType(source, R.id.elv_submit_order, "field 'elvSubmitOrder'", ExpandableListView.class);
        target.tvSubmitPrice = Utils.findRequiredViewAsType(source, R.id.tv_submit_price, "field 'tvSubmitPrice'", TextView.class);
        target.btnSubmitOrder = Utils.findRequiredViewAsType(source, R.id.btn_submit_order, "field 'btnSubmitOrder'", Button.class);
        target.rlSureOrder = Utils.findRequiredViewAsType(source, R.id.rl_sure_order, "field 'rlSureOrder'", RelativeLayout.class);
        target.tvSubmitCarriage = Utils.findRequiredViewAsType(source, R.id.tv_submit_carriage, "field 'tvSubmitCarriage'", TextView.class);
    }

    @Override
    public void unbind() {
        SureOrderActivity target = this.target;
        // A second unbind() throws. The target is cleared before its fields, so this binder no
        // longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAppbarBack = null;
        target.tvAppbarTitle = null;
        target.elvSubmitOrder = null;
        target.tvSubmitPrice = null;
        target.btnSubmitOrder = null;
        target.rlSureOrder = null;
        target.tvSubmitCarriage = null;
    }
}
