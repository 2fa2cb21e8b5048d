/*
 * Binds the six annotated view fields of ShopListActivity by id under a root view and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as root, so it needs
 * the content view already set, as onCreate does before ButterKnife.bind.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class ShopListActivity_ViewBinding implements Unbinder {
  private ShopListActivity target;

  public ShopListActivity_ViewBinding(ShopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopListActivity_ViewBinding(ShopListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the message.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.rvShopList = Utils.findRequiredViewAsType(source, R.id.rv_shop_list, "field 'rvShopList'", RecyclerView.class);
    target.rlChangeAll = Utils.findRequiredViewAsType(source, R.id.rl_change_all, "field 'rlChangeAll'", RelativeLayout.class);
    target.btnSureChange = Utils.findRequiredViewAsType(source, R.id.btn_sure_change, "field 'btnSureChange'", Button.class);
  }

  @Override
  public void unbind() {
    ShopListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.tvDelete = null;
    target.rvShopList = null;
    target.rlChangeAll = null;
    target.btnSureChange = null;
  }
}
