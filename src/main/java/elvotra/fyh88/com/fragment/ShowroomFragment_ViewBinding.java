/*
 * Connects ShowroomFragment's seven view fields to the views in an inflated layout and clears them
 * again. The constructor resolves each field from source by resource ID and type and fails on any
 * missing or mismatched view. unbind sets target to null and then nulls every field.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class ShowroomFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. Its null state is what lets unbind detect a
   * second call.
   */
  private ShowroomFragment target;

  public ShowroomFragment_ViewBinding(ShowroomFragment target, View source) {
    this.target = target;

    target.svOrder = Utils.findRequiredViewAsType(source, R.id.sv_order, "field 'svOrder'", SpringView.class);
    target.rvAllOrder = Utils.findRequiredViewAsType(source, R.id.rv_all_order, "field 'rvAllOrder'", RecyclerView.class);
    target.rlAddToShowroom = Utils.findRequiredViewAsType(source, R.id.rl_add_to_showroom, "field 'rlAddToShowroom'", RelativeLayout.class);
    target.btnOrderAll = Utils.findRequiredViewAsType(source, R.id.btn_order_all, "field 'btnOrderAll'", Button.class);
    target.btnStartPrint = Utils.findRequiredViewAsType(source, R.id.btn_start_print, "field 'btnStartPrint'", Button.class);
    target.btnShopManagerDelete = Utils.findRequiredViewAsType(source, R.id.btn_shop_manager_delete, "field 'btnShopManagerDelete'", Button.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ShowroomFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svOrder = null;
    target.rvAllOrder = null;
    target.rlAddToShowroom = null;
    target.btnOrderAll = null;
    target.btnStartPrint = null;
    target.btnShopManagerDelete = null;
    target.cbCheckAll = null;
  }
}
