/*
 * Finds each bound view in the inflated layout by id and stores it in the matching
 * MyCartAllFragment field. Binding fails if a view is missing or has the wrong type, and unbind
 * clears those fields again.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class MyCartAllFragment_ViewBinding implements Unbinder {
    private MyCartAllFragment target;

    public MyCartAllFragment_ViewBinding(MyCartAllFragment target, View source) {
        this.target = target;

        // The description string names the field in the exception thrown when the id is missing or
        // the view is of another type.
        target.svEvaluate = Utils.findRequiredViewAsType(source, R.id.sv_evaluate, "field 'svEvaluate'", SpringView.class);
        target.ivNoMessageNormal = Utils.findRequiredViewAsType(source, R.id.iv_no_message_normal, "field 'ivNoMessageNormal'", ImageView.class);
        target.tvNoMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_message, "field 'tvNoMessage'", TextView.class);
        target.btnNoMessage = Utils.findRequiredViewAsType(source, R.id.btn_no_message, "field 'btnNoMessage'", Button.class);
        target.rlNoMessageNormal = Utils.findRequiredViewAsType(source, R.id.rl_no_message_normal, "field 'rlNoMessageNormal'", RelativeLayout.class);
        target.smrvEvaluate = Utils.findRequiredViewAsType(source, R.id.smrv_evaluate, "field 'smrvEvaluate'", SwipeMenuRecyclerView.class);
    }

    @Override
    public void unbind() {
        MyCartAllFragment target = this.target;
        // Unbinding can happen only once: target is dropped first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These nulls are what the svEvaluate null checks in loadData guard against.
        target.svEvaluate = null;
        target.ivNoMessageNormal = null;
        target.tvNoMessage = null;
        target.btnNoMessage = null;
        target.rlNoMessageNormal = null;
        target.smrvEvaluate = null;
    }
}
