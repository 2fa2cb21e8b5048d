/*
 * Connects SearchSellersProductsActivity's annotated view fields to views found by id, and later
 * clears them. Construction looks up each required view and assigns it with the expected type.
 * unbind nulls every field and may run only once.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class SearchSellersProductsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, so a second unbind can be detected.
   */
  private SearchSellersProductsActivity target;

  public SearchSellersProductsActivity_ViewBinding(SearchSellersProductsActivity target) {
    // With no explicit view, lookups start from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchSellersProductsActivity_ViewBinding(SearchSellersProductsActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name identifies
    // the failing binding.
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvAllOrder = Utils.findRequiredViewAsType(source, R.id.rv_all_order, "field 'rvAllOrder'", RecyclerView.class);
    target.svOrder = Utils.findRequiredViewAsType(source, R.id.sv_order, "field 'svOrder'", SpringView.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
    target.btnAddToShowroom = Utils.findRequiredViewAsType(source, R.id.btn_add_to_showroom, "field 'btnAddToShowroom'", Button.class);
    target.rlAddToShowroom = Utils.findRequiredViewAsType(source, R.id.rl_add_to_showroom, "field 'rlAddToShowroom'", RelativeLayout.class);
    target.ivSearchImage = Utils.findRequiredViewAsType(source, R.id.iv_search_image, "field 'ivSearchImage'", ImageView.class);
    target.rlSearchSellersProducts = Utils.findRequiredViewAsType(source, R.id.rl_search_sellers_products, "field 'rlSearchSellersProducts'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchSellersProductsActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which the activity's callbacks guard against
    // for svOrder.
    target.btnFinish = null;
    target.etSearch = null;
    target.rvAllOrder = null;
    target.svOrder = null;
    target.cbCheckAll = null;
    target.btnAddToShowroom = null;
    target.rlAddToShowroom = null;
    target.ivSearchImage = null;
    target.rlSearchSellersProducts = null;
  }
}
