/*
 * Connects the six view fields of ProcurementCollectionFragment, from the empty-state icon, text,
 * button and panel to the swipe list and the SpringView, to the views with matching ids in the
 * given root view. Each lookup fails with an exception naming the field if the id is missing or
 * the view has another type. unbind sets all six fields back to null so the fragment stops holding
 * its views after they are released.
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

public class ProcurementCollectionFragment_ViewBinding implements Unbinder {
    private ProcurementCollectionFragment target;

    public ProcurementCollectionFragment_ViewBinding(ProcurementCollectionFragment target, View source) {
        this.target = target;

        target.ivNoMessageNormal = Utils.findRequiredViewAsType(source, R.id.iv_no_message_normal, "field 'ivNoMessageNormal'", ImageView.class);
        target.tvNoMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_message, "field 'tvNoMessage'", TextView.class);
        target.btnNoMessage = Utils.findRequiredViewAsType(source, R.id.btn_no_message, "field 'btnNoMessage'", Button.class);
        target.rlNoMessageNormal = Utils.findRequiredViewAsType(source, R.id.rl_no_message_normal, "field 'rlNoMessageNormal'", RelativeLayout.class);
        target.smrvEvaluate = Utils.findRequiredViewAsType(source, R.id.smrv_evaluate, "field 'smrvEvaluate'", SwipeMenuRecyclerView.class);
        target.svEvaluate = Utils.findRequiredViewAsType(source, R.id.sv_evaluate, "field 'svEvaluate'", SpringView.class);
    }

    @Override
    public void unbind() {
        ProcurementCollectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means this object can unbind only once. A second call finds null
        // and throws IllegalStateException.
        this.target = null;

        target.ivNoMessageNormal = null;
        target.tvNoMessage = null;
        target.btnNoMessage = null;
        target.rlNoMessageNormal = null;
        target.smrvEvaluate = null;
        target.svEvaluate = null;
    }
}
