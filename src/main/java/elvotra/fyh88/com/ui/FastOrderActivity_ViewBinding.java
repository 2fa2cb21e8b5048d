/*
 * Connects a fast-order screen's views to the fields of a FastOrderActivity and disconnects them
 * again. A constructor looks up each view by its resource id under a root view, casts it to the
 * field's type and stores it straight into the activity's fields, so those fields must not be
 * private. unbind later sets all of them back to null and drops the reference to the activity.
 * Creating the binding must follow setContentView, or the lookups find nothing.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.tagview.FlowTagLayout;

public class FastOrderActivity_ViewBinding implements Unbinder {
  private FastOrderActivity target;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across all the
   * content the activity has set on its window.
   */
  public FastOrderActivity_ViewBinding(FastOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FastOrderActivity_ViewBinding(FastOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is absent under the root or
    // the view has another type, so one missing view stops the whole binding.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tvItemOrderName = Utils.findRequiredViewAsType(source, R.id.tv_item_order_name, "field 'tvItemOrderName'", TextView.class);
    target.tvItemOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_order_phone, "field 'tvItemOrderPhone'", TextView.class);
    target.tvItemOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_order_address, "field 'tvItemOrderAddress'", TextView.class);
    target.rlItemOrderAddress = Utils.findRequiredViewAsType(source, R.id.rl_item_order_address, "field 'rlItemOrderAddress'", RelativeLayout.class);
    target.rlItemOrderNoaddress = Utils.findRequiredViewAsType(source, R.id.rl_item_order_noaddress, "field 'rlItemOrderNoaddress'", RelativeLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.rvSelectIamge = Utils.findRequiredViewAsType(source, R.id.rv_select_iamge, "field 'rvSelectIamge'", RecyclerView.class);
    target.btnSubmitOrder = Utils.findRequiredViewAsType(source, R.id.btn_submit_order, "field 'btnSubmitOrder'", Button.class);
    target.tvSubmitPrice = Utils.findRequiredViewAsType(source, R.id.tv_submit_price, "field 'tvSubmitPrice'", TextView.class);
    target.rlFastOrder = Utils.findRequiredViewAsType(source, R.id.rl_fast_order, "field 'rlFastOrder'", RelativeLayout.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.btnSelectCarriage = Utils.findRequiredViewAsType(source, R.id.btn_select_carriage, "field 'btnSelectCarriage'", Button.class);
    target.ftlType = Utils.findRequiredViewAsType(source, R.id.ftl_type, "field 'ftlType'", FlowTagLayout.class);
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field first makes a second unbind call fail with
    // the exception below instead of nulling the fields again.
    FastOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.tvItemOrderName = null;
    target.tvItemOrderPhone = null;
    target.tvItemOrderAddress = null;
    target.rlItemOrderAddress = null;
    target.rlItemOrderNoaddress = null;
    target.tvShopName = null;
    target.rvSelectIamge = null;
    target.btnSubmitOrder = null;
    target.tvSubmitPrice = null;
    target.rlFastOrder = null;
    target.etPrice = null;
    target.btnSelectCarriage = null;
    target.ftlType = null;
    target.etMemo = null;
  }
}
