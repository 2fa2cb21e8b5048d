/*
 * Looks up NewOrderDetailActivity's seven view fields by id under a root view and stores each view
 * in the matching field. unbind nulls all seven fields and forgets the activity. After that, the
 * object can't be used again, and a second unbind call throws.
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

public class NewOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only while bound; its null state is the flag unbind checks.
   */
  private NewOrderDetailActivity target;

  public NewOrderDetailActivity_ViewBinding(NewOrderDetailActivity target) {
    // Delegates to the two-argument constructor with the window's decor view as root, so every id
    // is searched across the full window content.
    this(target, target.getWindow().getDecorView());
  }

  public NewOrderDetailActivity_ViewBinding(NewOrderDetailActivity target, View source) {
    this.target = target;

    // Every view here is required: a missing id or a view of another class makes the lookup throw,
    // quoting the field description to identify which one failed.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvPaidTime = Utils.findRequiredViewAsType(source, R.id.tv_paid_time, "field 'tvPaidTime'", TextView.class);
    // Bound as an ExpandableListView, so the layout's view with this id must be one or a subclass.
    target.elvNewOrderDetail = Utils.findRequiredViewAsType(source, R.id.elv_new_order_detail, "field 'elvNewOrderDetail'", ExpandableListView.class);
    target.btnOrderManagerRed = Utils.findRequiredViewAsType(source, R.id.btn_order_manager_red, "field 'btnOrderManagerRed'", Button.class);
    target.btnOrderManagerGray = Utils.findRequiredViewAsType(source, R.id.btn_order_manager_gray, "field 'btnOrderManagerGray'", Button.class);
    target.rlNewOrderDetail = Utils.findRequiredViewAsType(source, R.id.rl_new_order_detail, "field 'rlNewOrderDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewOrderDetailActivity target = this.target;
    // Throwing here turns an accidental double unbind into an immediate error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its view references once unbound.
    target.ivBack = null;
    target.tvOrderState = null;
    target.tvPaidTime = null;
    target.elvNewOrderDetail = null;
    target.btnOrderManagerRed = null;
    target.btnOrderManagerGray = null;
    target.rlNewOrderDetail = null;
  }
}
