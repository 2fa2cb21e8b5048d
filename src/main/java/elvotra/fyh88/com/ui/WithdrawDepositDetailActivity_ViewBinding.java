/*
 * Connects WithdrawDepositDetailActivity's annotated view fields to the views with matching ids
 * under a root view, and releases them on unbind. The constructor performs every lookup, and
 * unbind reverses them once.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class WithdrawDepositDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; set to null by unbind so that a repeat call is detected.
   */
  private WithdrawDepositDetailActivity target;

  public WithdrawDepositDetailActivity_ViewBinding(WithdrawDepositDetailActivity target) {
    // Uses the window's decor view as the search root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawDepositDetailActivity_ViewBinding(WithdrawDepositDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another class, and names
    // the quoted field in the error.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rvParameterDetail = Utils.findRequiredViewAsType(source, R.id.rv_parameter_detail, "field 'rvParameterDetail'", RecyclerView.class);
    target.svParameterDetail = Utils.findRequiredViewAsType(source, R.id.sv_parameter_detail, "field 'svParameterDetail'", SpringView.class);
    target.tvNoParameter = Utils.findRequiredViewAsType(source, R.id.tv_no_parameter, "field 'tvNoParameter'", TextView.class);
    target.rlNoParameter = Utils.findRequiredViewAsType(source, R.id.rl_no_parameter, "field 'rlNoParameter'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawDepositDetailActivity target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references; loadData checks
    // svParameterDetail for null because of this.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rvParameterDetail = null;
    target.svParameterDetail = null;
    target.tvNoParameter = null;
    target.rlNoParameter = null;
  }
}
