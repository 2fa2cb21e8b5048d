/*
 * Connects 13 view fields of NewShoppingCartFragment to views in an inflated layout, and unbind
 * clears the same 13 fields. Each id is looked up in source and assigned directly to the target's
 * field, so those fields must be visible from this package. A missing id, or a view of the wrong
 * type, makes the lookup throw IllegalStateException with the field named in the message.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class NewShoppingCartFragment_ViewBinding implements Unbinder {
  private NewShoppingCartFragment target;

  public NewShoppingCartFragment_ViewBinding(NewShoppingCartFragment target, View source) {
    this.target = target;

    // viewShopping is bound as a plain View; every other field is checked against its declared
    // class before assignment.
    target.viewShopping = Utils.findRequiredView(source, R.id.view_shopping, "field 'viewShopping'");
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.btnGotoHome = Utils.findRequiredViewAsType(source, R.id.btn_goto_home, "field 'btnGotoHome'", Button.class);
    target.rlNoShopping = Utils.findRequiredViewAsType(source, R.id.rl_no_shopping, "field 'rlNoShopping'", RelativeLayout.class);
    target.rlJs = Utils.findRequiredViewAsType(source, R.id.rl_js, "field 'rlJs'", RelativeLayout.class);
    target.btnJs = Utils.findRequiredViewAsType(source, R.id.btn_js, "field 'btnJs'", Button.class);
    target.cbSelectAllShopping = Utils.findRequiredViewAsType(source, R.id.cb_select_all_shopping, "field 'cbSelectAllShopping'", CheckBox.class);
    target.elvShoppingCart = Utils.findRequiredViewAsType(source, R.id.elv_shopping_cart, "field 'elvShoppingCart'", ExpandableListView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.btnFunction = Utils.findRequiredViewAsType(source, R.id.btn_function, "field 'btnFunction'", Button.class);
    // svShoppingCart uses the app's own SpringView class, so the layout must hold that widget
    // under this id.
    target.svShoppingCart = Utils.findRequiredViewAsType(source, R.id.sv_shopping_cart, "field 'svShoppingCart'", SpringView.class);
    target.tvPriceTips = Utils.findRequiredViewAsType(source, R.id.tv_price_tips, "field 'tvPriceTips'", TextView.class);
  }

  @Override
  public void unbind() {
    NewShoppingCartFragment target = this.target;
    // Dropping the target reference first makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, so the fragment's code must expect these fields to be
    // null after unbind.
    target.viewShopping = null;
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.btnGotoHome = null;
    target.rlNoShopping = null;
    target.rlJs = null;
    target.btnJs = null;
    target.cbSelectAllShopping = null;
    target.elvShoppingCart = null;
    target.tvPrice = null;
    target.btnFunction = null;
    target.svShoppingCart = null;
    target.tvPriceTips = null;
  }
}
