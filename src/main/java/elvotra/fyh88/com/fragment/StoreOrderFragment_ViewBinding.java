/*
 * Attaches StoreOrderFragment's six annotated view fields, namely a list, a layout, two buttons, a
 * search box and an image, to views in an inflated layout by id and type. A missing or mistyped
 * view throws during construction. unbind clears them all and rejects a second call.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class StoreOrderFragment_ViewBinding implements Unbinder {
  private StoreOrderFragment target;

  /**
   * Each lookup both finds the view by id and casts it, so a layout whose id has a different
   * widget type fails here rather than later.
   */
  public StoreOrderFragment_ViewBinding(StoreOrderFragment target, View source) {
    this.target = target;

    target.rvStoreOrder = Utils.findRequiredViewAsType(source, R.id.rv_store_order, "field 'rvStoreOrder'", RecyclerView.class);
    target.rlOrderManager = Utils.findRequiredViewAsType(source, R.id.rl_order_manager, "field 'rlOrderManager'", RelativeLayout.class);
    target.btnSureStoreOrder = Utils.findRequiredViewAsType(source, R.id.btn_sure_store_order, "field 'btnSureStoreOrder'", Button.class);
    target.btnSelectShopping = Utils.findRequiredViewAsType(source, R.id.btn_select_shopping, "field 'btnSelectShopping'", Button.class);
    target.etSearchStoreShopping = Utils.findRequiredViewAsType(source, R.id.et_search_store_shopping, "field 'etSearchStoreShopping'", EditText.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreOrderFragment target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind throw
    // "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStoreOrder = null;
    target.rlOrderManager = null;
    target.btnSureStoreOrder = null;
    target.btnSelectShopping = null;
    target.etSearchStoreShopping = null;
    target.ivScan = null;
  }
}
