/*
 * Assigns OrderManagerDetailActivity's eight view fields from views with matching ids: two order
 * action buttons, a chat button, the expandable detail list, the root layout, a back image and the
 * order-state and paid-time texts. unbind sets every one of those fields back to null. The
 * one-argument constructor searches the window's decor view, so binding has to happen after the
 * content view is set. The root layout field and its id are both spelled
 * rlActivityOrderManagerDetali and rl_activity_order_manager_detali, so a rename has to change
 * both.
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

public class OrderManagerDetailActivity_ViewBinding implements Unbinder {
  private OrderManagerDetailActivity target;

  public OrderManagerDetailActivity_ViewBinding(OrderManagerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderManagerDetailActivity_ViewBinding(OrderManagerDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is not in the view tree or the
    // found view is not of the requested class.
    target.btnOrderManagerRed = Utils.findRequiredViewAsType(source, R.id.btn_order_manager_red, "field 'btnOrderManagerRed'", Button.class);
    target.elvOrderDetail = Utils.findRequiredViewAsType(source, R.id.elv_order_detail, "field 'elvOrderDetail'", ExpandableListView.class);
    target.rlActivityOrderManagerDetali = Utils.findRequiredViewAsType(source, R.id.rl_activity_order_manager_detali, "field 'rlActivityOrderManagerDetali'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvPaidTime = Utils.findRequiredViewAsType(source, R.id.tv_paid_time, "field 'tvPaidTime'", TextView.class);
    target.btnOrderManagerGray = Utils.findRequiredViewAsType(source, R.id.btn_order_manager_gray, "field 'btnOrderManagerGray'", Button.class);
    target.btnStoreOrderChat = Utils.findRequiredViewAsType(source, R.id.btn_store_order_chat, "field 'btnStoreOrderChat'", Button.class);
  }

  @Override
  public void unbind() {
    OrderManagerDetailActivity target = this.target;
    // target is cleared by the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOrderManagerRed = null;
    target.elvOrderDetail = null;
    target.rlActivityOrderManagerDetali = null;
    target.ivBack = null;
    target.tvOrderState = null;
    target.tvPaidTime = null;
    target.btnOrderManagerGray = null;
    target.btnStoreOrderChat = null;
  }
}
