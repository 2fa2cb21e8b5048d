/*
 * Binds five screen views by id into the activity's fields and clears them on unbind. All lookups
 * run in the constructor, so the activity's layout must already be set. The held target is the
 * only state, and it shows whether the bindings are still live.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class ParameterDetailActivity_ViewBinding implements Unbinder {
  private ParameterDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so views in both the app bar and the content
   * are found.
   */
  public ParameterDetailActivity_ViewBinding(ParameterDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParameterDetailActivity_ViewBinding(ParameterDetailActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws with the quoted field name in the message.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rvParameterDetail = Utils.findRequiredViewAsType(source, R.id.rv_parameter_detail, "field 'rvParameterDetail'", RecyclerView.class);
    target.svParameterDetail = Utils.findRequiredViewAsType(source, R.id.sv_parameter_detail, "field 'svParameterDetail'", SpringView.class);
    target.rlNoParameter = Utils.findRequiredViewAsType(source, R.id.rl_no_parameter, "field 'rlNoParameter'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ParameterDetailActivity target = this.target;
    // Because target is nulled right after this check, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rvParameterDetail = null;
    target.svParameterDetail = null;
    target.rlNoParameter = null;
  }
}
