/*
 * Binds OrderEvaluateFragment's single SpringView field from the inflated layout when
 * ButterKnife.bind runs, and clears that field on unbind.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class OrderEvaluateFragment_ViewBinding implements Unbinder {
  private OrderEvaluateFragment target;

  public OrderEvaluateFragment_ViewBinding(OrderEvaluateFragment target, View source) {
    this.target = target;

    target.svOrder = Utils.findRequiredViewAsType(source, R.id.sv_order, "field 'svOrder'", SpringView.class);
  }

  @Override
  public void unbind() {
    OrderEvaluateFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svOrder = null;
  }
}
