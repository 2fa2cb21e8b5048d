/*
 * Connects SupplyCollectionFragment's six view fields to views looked up by id in an inflated
 * layout, and clears them again on unbind. Each lookup uses findRequiredViewAsType, which throws
 * with the field's name if the view is missing or has another type. unbind nulls every field and
 * may run only once.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class SupplyCollectionFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the bindings as cleared.
     */
    private SupplyCollectionFragment target;

    /**
     * Marked for the UI thread because it reads the view hierarchy.
     */
    @UiThread
    public SupplyCollectionFragment_ViewBinding(SupplyCollectionFragment target, View source) {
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
        SupplyCollectionFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivNoMessageNormal = null;
        target.tvNoMessage = null;
        target.btnNoMessage = null;
        target.rlNoMessageNormal = null;
        target.smrvEvaluate = null;
        target.svEvaluate = null;
    }
}
