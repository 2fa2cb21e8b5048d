/*
 * Binds the five view fields of SellerRefundDetailActivity by id and clears them again on unbind.
 * When no source view is given, the lookup runs against the window's decor view.
 * Utils.findRequiredViewAsType fails when an id is absent or of the wrong type, and names the
 * field in its message. unbind works only once: it nulls the target first, so a second call throws
 * IllegalStateException.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class SellerRefundDetailActivity_ViewBinding implements Unbinder {
  private SellerRefundDetailActivity target;

  public SellerRefundDetailActivity_ViewBinding(SellerRefundDetailActivity target) {
    // Searches the whole window, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SellerRefundDetailActivity_ViewBinding(SellerRefundDetailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRefundState = Utils.findRequiredViewAsType(source, R.id.tv_refund_state, "field 'tvRefundState'", TextView.class);
    target.elvRefundDetail = Utils.findRequiredViewAsType(source, R.id.elv_refund_detail, "field 'elvRefundDetail'", ExpandableListView.class);
    target.btnOrderManagerRed = Utils.findRequiredViewAsType(source, R.id.btn_order_manager_red, "field 'btnOrderManagerRed'", Button.class);
    target.btnOrderManagerGray = Utils.findRequiredViewAsType(source, R.id.btn_order_manager_gray, "field 'btnOrderManagerGray'", Button.class);
  }

  @Override
  public void unbind() {
    SellerRefundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRefundState = null;
    target.elvRefundDetail = null;
    target.btnOrderManagerRed = null;
    target.btnOrderManagerGray = null;
  }
}
