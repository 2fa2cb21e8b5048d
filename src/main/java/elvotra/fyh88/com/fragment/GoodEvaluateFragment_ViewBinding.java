/*
 * Sets GoodEvaluateFragment's smrvEvaluate field to the SwipeMenuRecyclerView with id
 * smrv_evaluate inside the given view, and clears that field again on unbind.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import elvotra.fyh88.com.R;

public class GoodEvaluateFragment_ViewBinding implements Unbinder {
  private GoodEvaluateFragment target;

  public GoodEvaluateFragment_ViewBinding(GoodEvaluateFragment target, View source) {
    this.target = target;

    target.smrvEvaluate = Utils.findRequiredViewAsType(source, R.id.smrv_evaluate, "field 'smrvEvaluate'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodEvaluateFragment target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smrvEvaluate = null;
  }
}
