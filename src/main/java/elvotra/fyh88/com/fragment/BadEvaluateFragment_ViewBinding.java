/*
 * Generated ButterKnife binding: it looks up `smrv_evaluate` into `smrvEvaluate` for
 * `BadEvaluateFragment`, and `unbind` nulls that field, throwing if called after the bindings were
 * already cleared.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import elvotra.fyh88.com.R;

public class BadEvaluateFragment_ViewBinding implements Unbinder {
    private BadEvaluateFragment target;

    public BadEvaluateFragment_ViewBinding(BadEvaluateFragment target, View source) {
        this.target = target;

        target.smrvEvaluate = Utils.findRequiredViewAsType(source, R.id.smrv_evaluate, "field 'smrvEvaluate'", SwipeMenuRecyclerView.class);
    }

    @Override
    public void unbind() {
        BadEvaluateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smrvEvaluate = null;
    }
}
