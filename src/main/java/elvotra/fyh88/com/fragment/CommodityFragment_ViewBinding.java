/*
 * Binds CommodityFragment's six annotated fields, the empty-state panel views and the list views,
 * to views looked up by id in its inflated layout, and nulls them again on unbind through
 * ButterKnife's Unbinder interface. Every lookup is required, so the layout must contain all six
 * ids.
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

public class CommodityFragment_ViewBinding implements Unbinder {
    private CommodityFragment target;

    public CommodityFragment_ViewBinding(CommodityFragment target, View source) {
        this.target = target;

        // A missing id, or a view of another type, throws at bind time, and the message names the
        // field.
        target.ivNoMessageNormal = Utils.findRequiredViewAsType(source, R.id.iv_no_message_normal, "field 'ivNoMessageNormal'", ImageView.class);
        target.tvNoMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_message, "field 'tvNoMessage'", TextView.class);
        target.btnNoMessage = Utils.findRequiredViewAsType(source, R.id.btn_no_message, "field 'btnNoMessage'", Button.class);
        target.rlNoMessageNormal = Utils.findRequiredViewAsType(source, R.id.rl_no_message_normal, "field 'rlNoMessageNormal'", RelativeLayout.class);
        target.smrvEvaluate = Utils.findRequiredViewAsType(source, R.id.smrv_evaluate, "field 'smrvEvaluate'", SwipeMenuRecyclerView.class);
        target.svEvaluate = Utils.findRequiredViewAsType(source, R.id.sv_evaluate, "field 'svEvaluate'", SpringView.class);
    }

    @Override
    public void unbind() {
        CommodityFragment target = this.target;
        // target is cleared before the fields are, so a second unbind call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the view tree after unbind.
        target.ivNoMessageNormal = null;
        target.tvNoMessage = null;
        target.btnNoMessage = null;
        target.rlNoMessageNormal = null;
        target.smrvEvaluate = null;
        target.svEvaluate = null;
    }
}
