/*
 * Looks up each of the fragment's six annotated views by id in the inflated layout and assigns
 * them to its fields; unbind sets those fields back to null. ButterKnife.bind in MyQuotingFragment
 * creates this class, and after unbind the fragment's null checks on svEvaluate are what keep late
 * responses from failing.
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

public class MyQuotingFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private MyQuotingFragment target;

  public MyQuotingFragment_ViewBinding(MyQuotingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if source has no
    // view with this id or the view has another type, so the layout must contain all six views.
    target.ivNoMessageNormal = Utils.findRequiredViewAsType(source, R.id.iv_no_message_normal, "field 'ivNoMessageNormal'", ImageView.class);
    target.tvNoMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_message, "field 'tvNoMessage'", TextView.class);
    target.btnNoMessage = Utils.findRequiredViewAsType(source, R.id.btn_no_message, "field 'btnNoMessage'", Button.class);
    target.rlNoMessageNormal = Utils.findRequiredViewAsType(source, R.id.rl_no_message_normal, "field 'rlNoMessageNormal'", RelativeLayout.class);
    target.smrvEvaluate = Utils.findRequiredViewAsType(source, R.id.smrv_evaluate, "field 'smrvEvaluate'", SwipeMenuRecyclerView.class);
    target.svEvaluate = Utils.findRequiredViewAsType(source, R.id.sv_evaluate, "field 'svEvaluate'", SpringView.class);
  }

  @Override
  public void unbind() {
    MyQuotingFragment target = this.target;
    // A second unbind call fails here because the first one nulled target.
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
