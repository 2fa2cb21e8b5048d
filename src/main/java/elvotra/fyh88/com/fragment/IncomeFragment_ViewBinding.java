/*
 * Sets IncomeFragment's rvIncome and svIncome fields to the RecyclerView with id rv_income and the
 * SpringView with id sv_income found in the given view. A missing view or one of the wrong type
 * causes a failure. unbind nulls both fields and refuses a second call.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class IncomeFragment_ViewBinding implements Unbinder {
  private IncomeFragment target;

  public IncomeFragment_ViewBinding(IncomeFragment target, View source) {
    this.target = target;

    target.rvIncome = Utils.findRequiredViewAsType(source, R.id.rv_income, "field 'rvIncome'", RecyclerView.class);
    target.svIncome = Utils.findRequiredViewAsType(source, R.id.sv_income, "field 'svIncome'", SpringView.class);
  }

  @Override
  public void unbind() {
    IncomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so any later unbind hits the exception
    // above.
    this.target = null;

    target.rvIncome = null;
    target.svIncome = null;
  }
}
