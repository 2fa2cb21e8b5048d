/*
 * Assigns StoreOrderActivity's back icon and its two page buttons from a view hierarchy, and sets
 * them back to null in unbind. The one-argument constructor looks them up in the activity's decor
 * view. Each lookup fails with a message naming the field when the id is missing or the view has
 * another type.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class StoreOrderActivity_ViewBinding implements Unbinder {
  private StoreOrderActivity target;

  public StoreOrderActivity_ViewBinding(StoreOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreOrderActivity_ViewBinding(StoreOrderActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.btnStoreOrder = Utils.findRequiredViewAsType(source, R.id.btn_store_order, "field 'btnStoreOrder'", Button.class);
    target.btnStoreOrderList = Utils.findRequiredViewAsType(source, R.id.btn_store_order_list, "field 'btnStoreOrderList'", Button.class);
  }

  @Override
  public void unbind() {
    StoreOrderActivity target = this.target;
    // Unbinding twice is rejected, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.btnStoreOrder = null;
    target.btnStoreOrderList = null;
  }
}
