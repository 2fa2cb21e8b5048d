/*
 * Assigns OrderByScanActivity's four view fields, including its SpringView, from the views with
 * matching ids, and clears them on unbind. The one-argument constructor searches the window's
 * decor view, so the layout must already be set.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class OrderByScanActivity_ViewBinding implements Unbinder {
  private OrderByScanActivity target;

  public OrderByScanActivity_ViewBinding(OrderByScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderByScanActivity_ViewBinding(OrderByScanActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws an exception that names the quoted field.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rvOrderByScan = Utils.findRequiredViewAsType(source, R.id.rv_order_by_scan, "field 'rvOrderByScan'", RecyclerView.class);
    target.svOrderByScan = Utils.findRequiredViewAsType(source, R.id.sv_order_by_scan, "field 'svOrderByScan'", SpringView.class);
  }

  @Override
  public void unbind() {
    OrderByScanActivity target = this.target;
    // Unbinding a second time throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rvOrderByScan = null;
    target.svOrderByScan = null;
  }
}
