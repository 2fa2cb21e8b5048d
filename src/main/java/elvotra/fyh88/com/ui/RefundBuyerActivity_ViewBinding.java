/*
 * Connects RefundBuyerActivity's back button, title, list and SpringView to their layout ids, and
 * nulls them on unbind. The lookup fails with an exception naming the field when a required view
 * is missing or has the wrong class.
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

public class RefundBuyerActivity_ViewBinding implements Unbinder {
  private RefundBuyerActivity target;

  public RefundBuyerActivity_ViewBinding(RefundBuyerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundBuyerActivity_ViewBinding(RefundBuyerActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rvAllOrder = Utils.findRequiredViewAsType(source, R.id.rv_all_order, "field 'rvAllOrder'", RecyclerView.class);
    // The layout must use the app's own SpringView for sv_order, because the refresh listener,
    // header and footer are set on that type.
    target.svOrder = Utils.findRequiredViewAsType(source, R.id.sv_order, "field 'svOrder'", SpringView.class);
  }

  @Override
  public void unbind() {
    RefundBuyerActivity target = this.target;
    // A repeated unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rvAllOrder = null;
    target.svOrder = null;
  }
}
