/*
 * Connects SupplyHistoryActivity's view fields to the views in its layout and later clears them.
 * The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor fills each field from the given view by id and type. unbind nulls the same fields
 * and can run only once.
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
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class SupplyHistoryActivity_ViewBinding implements Unbinder {
  private SupplyHistoryActivity target;

  public SupplyHistoryActivity_ViewBinding(SupplyHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplyHistoryActivity_ViewBinding(SupplyHistoryActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type, so the
    // layout and the fields must match.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rvSupply = Utils.findRequiredViewAsType(source, R.id.rv_supply, "field 'rvSupply'", RecyclerView.class);
    target.svSupply = Utils.findRequiredViewAsType(source, R.id.sv_supply, "field 'svSupply'", SpringView.class);
    target.btnNoMessage = Utils.findRequiredViewAsType(source, R.id.btn_no_message, "field 'btnNoMessage'", Button.class);
    target.rlNoMessageNormal = Utils.findRequiredViewAsType(source, R.id.rl_no_message_normal, "field 'rlNoMessageNormal'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SupplyHistoryActivity target = this.target;
    // Because target is cleared right after this check, a second unbind call throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rvSupply = null;
    target.svSupply = null;
    target.btnNoMessage = null;
    target.rlNoMessageNormal = null;
  }
}
