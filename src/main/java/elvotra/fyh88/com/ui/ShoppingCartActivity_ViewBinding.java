/*
 * Connects ShoppingCartActivity's flShoppingCart field to the fl_shopping_cart view when
 * constructed, and unbind nulls that field again; a second unbind throws IllegalStateException.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
    this.target = target;

    target.flShoppingCart = Utils.findRequiredViewAsType(source, R.id.fl_shopping_cart, "field 'flShoppingCart'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // Because target is cleared before the fields are nulled, any later unbind call fails fast
    // instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flShoppingCart = null;
  }
}
