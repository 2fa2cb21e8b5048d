/*
 * Binds the commission screen's eight views to CommissionActivity fields by id and releases them
 * in unbind(). These are the back icon, the detail link, the record list, the three income text
 * views, the withdraw button and the empty-list message. The constructor must run before the
 * activity's initViews and initEvents touch these fields.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class CommissionActivity_ViewBinding implements Unbinder {
  private CommissionActivity target;

  public CommissionActivity_ViewBinding(CommissionActivity target) {
    // Uses the decor view as the root so ids anywhere in the window resolve. This requires the
    // activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CommissionActivity_ViewBinding(CommissionActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched widget type fails here with the quoted field name, rather than
    // later as a null or cast error.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvCommissionDetail = Utils.findRequiredViewAsType(source, R.id.tv_commission_detail, "field 'tvCommissionDetail'", TextView.class);
    target.rvCommission = Utils.findRequiredViewAsType(source, R.id.rv_commission, "field 'rvCommission'", RecyclerView.class);
    target.tvTodayCommission = Utils.findRequiredViewAsType(source, R.id.tv_today_commission, "field 'tvTodayCommission'", TextView.class);
    target.tvTotalCommission = Utils.findRequiredViewAsType(source, R.id.tv_total_commission, "field 'tvTotalCommission'", TextView.class);
    target.tvProjectedIncome = Utils.findRequiredViewAsType(source, R.id.tv_projected_income, "field 'tvProjectedIncome'", TextView.class);
    target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    target.tvCommissionMsg = Utils.findRequiredViewAsType(source, R.id.tv_commission_msg, "field 'tvCommissionMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    CommissionActivity target = this.target;
    // Reaching this check with a null target means unbind() was already called once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so even a partial failure leaves the binding
    // marked as released.
    this.target = null;

    target.ivAppbarBack = null;
    target.tvCommissionDetail = null;
    target.rvCommission = null;
    target.tvTodayCommission = null;
    target.tvTotalCommission = null;
    target.tvProjectedIncome = null;
    target.btnWithdraw = null;
    target.tvCommissionMsg = null;
  }
}
