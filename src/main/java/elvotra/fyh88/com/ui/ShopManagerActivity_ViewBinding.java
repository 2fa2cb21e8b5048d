/*
 * Binds the back icon, title and tab group of ShopManagerActivity by id under a root view and sets
 * them to null on unbind. The one-argument constructor takes the window's decor view as that root.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class ShopManagerActivity_ViewBinding implements Unbinder {
  private ShopManagerActivity target;

  public ShopManagerActivity_ViewBinding(ShopManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopManagerActivity_ViewBinding(ShopManagerActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    // Throws if rg_shop_manager is absent or is not a RadioGroup.
    target.rgShopManager = Utils.findRequiredViewAsType(source, R.id.rg_shop_manager, "field 'rgShopManager'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ShopManagerActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rgShopManager = null;
  }
}
