/*
 * Connects MyCartQuoteFragment's two bound fields to views of the inflated layout and clears them
 * again. The constructor looks up sv_evaluate and smrv_evaluate in source and casts each one to
 * its field type. unbind nulls both fields and the target.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class MyCartQuoteFragment_ViewBinding implements Unbinder {
  private MyCartQuoteFragment target;

  @UiThread
  public MyCartQuoteFragment_ViewBinding(MyCartQuoteFragment target, View source) {
    this.target = target;

    target.svEvaluate = Utils.findRequiredViewAsType(source, R.id.sv_evaluate, "field 'svEvaluate'", SpringView.class);
    target.smrvEvaluate = Utils.findRequiredViewAsType(source, R.id.smrv_evaluate, "field 'smrvEvaluate'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCartQuoteFragment target = this.target;
    // Because target was nulled on the first call, a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svEvaluate = null;
    target.smrvEvaluate = null;
  }
}
