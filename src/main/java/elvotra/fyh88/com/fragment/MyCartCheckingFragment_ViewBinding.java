/*
 * Finds the SpringView and the list by id in the inflated layout and assigns them to
 * MyCartCheckingFragment. Binding fails if either view is missing or has the wrong type, and
 * unbind nulls both fields.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class MyCartCheckingFragment_ViewBinding implements Unbinder {
    private MyCartCheckingFragment target;

    public MyCartCheckingFragment_ViewBinding(MyCartCheckingFragment target, View source) {
        this.target = target;

        target.svEvaluate = Utils.findRequiredViewAsType(source, R.id.sv_evaluate, "field 'svEvaluate'", SpringView.class);
        target.smrvEvaluate = Utils.findRequiredViewAsType(source, R.id.smrv_evaluate, "field 'smrvEvaluate'", SwipeMenuRecyclerView.class);
    }

    @Override
    public void unbind() {
        MyCartCheckingFragment target = this.target;
        // A second unbind throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what the svEvaluate null checks in loadData allow for.
        target.svEvaluate = null;
        target.smrvEvaluate = null;
    }
}
