/*
 * Assigns the swipe-menu RecyclerView from the layout to the fragment's field in the constructor,
 * and unbind clears it.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import elvotra.fyh88.com.R;

public class MiddleEvaluateFragment_ViewBinding implements Unbinder {
  private MiddleEvaluateFragment target;

  public MiddleEvaluateFragment_ViewBinding(MiddleEvaluateFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or has the wrong type.
    target.smrvEvaluate = Utils.findRequiredViewAsType(source, R.id.smrv_evaluate, "field 'smrvEvaluate'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    MiddleEvaluateFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smrvEvaluate = null;
  }
}
