/*
 * Connects ShopFragment's six view fields to the views in an inflated layout and later clears
 * them. The constructor looks up each field's view by its resource ID in source and fails if one
 * is missing or of the wrong type. unbind sets every field back to null.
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

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value marks the bindings as already cleared.
   */
  private ShopFragment target;

  public ShopFragment_ViewBinding(ShopFragment target, View source) {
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
    ShopFragment target = this.target;
    // A second unbind throws because the first call has already set target to null.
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
