/*
 * Assigns OrderDetailActivity's six view fields from the views with matching ids: the expandable
 * detail list, the back and title views, two action buttons and the root layout. unbind sets the
 * same fields back to null. The one-argument constructor searches the window's decor view, so the
 * activity's content view must be set before binding.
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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view cannot be cast
    // to the given class.
    target.elvOrderDetail = Utils.findRequiredViewAsType(source, R.id.elv_order_detail, "field 'elvOrderDetail'", ExpandableListView.class);
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.btnOrderManagerRed = Utils.findRequiredViewAsType(source, R.id.btn_order_manager_red, "field 'btnOrderManagerRed'", Button.class);
    target.btnOrderManagerGray = Utils.findRequiredViewAsType(source, R.id.btn_order_manager_gray, "field 'btnOrderManagerGray'", Button.class);
    target.rlActivityOrderDetail = Utils.findRequiredViewAsType(source, R.id.rl_activity_order_detail, "field 'rlActivityOrderDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind is rejected here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvOrderDetail = null;
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.btnOrderManagerRed = null;
    target.btnOrderManagerGray = null;
    target.rlActivityOrderDetail = null;
  }
}
