/*
 * Assigns OrderHistoryActivity's back button, title text and RecyclerView from views with matching
 * ids, and sets them back to null on unbind. The one-argument constructor searches the window's
 * decor view, so the content view must exist first.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class OrderHistoryActivity_ViewBinding implements Unbinder {
  private OrderHistoryActivity target;

  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target, View source) {
    this.target = target;

    // Lookups throw an exception naming the quoted field if the id is missing or the type does not
    // match.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rvOrderHistory = Utils.findRequiredViewAsType(source, R.id.rv_order_history, "field 'rvOrderHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderHistoryActivity target = this.target;
    // Calling unbind again after a completed call throws instead of continuing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rvOrderHistory = null;
  }
}
