/*
 * Binds the views of a DoubleSelectActivity layout onto the activity's fields by resource id, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one searches any given root view. Each binding instance can be unbound
 * only once, after which all eight view fields of the activity are null.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.tagview.NewReleaseCommoditiesTagLayout;

public class DoubleSelectActivity_ViewBinding implements Unbinder {
  private DoubleSelectActivity target;

  /**
   * Uses the window decor view as the search root, so the activity's content view must already be
   * set when this runs.
   */
  public DoubleSelectActivity_ViewBinding(DoubleSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoubleSelectActivity_ViewBinding(DoubleSelectActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is absent or the view has
    // another type, so layout changes must keep these ids and types.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.btnSureSelect = Utils.findRequiredViewAsType(source, R.id.btn_sure_select, "field 'btnSureSelect'", Button.class);
    target.tvSelectTitleFirst = Utils.findRequiredViewAsType(source, R.id.tv_select_title_first, "field 'tvSelectTitleFirst'", TextView.class);
    target.ftlTagFirst = Utils.findRequiredViewAsType(source, R.id.ftl_tag_first, "field 'ftlTagFirst'", NewReleaseCommoditiesTagLayout.class);
    target.tvSelectTitleSecond = Utils.findRequiredViewAsType(source, R.id.tv_select_title_second, "field 'tvSelectTitleSecond'", TextView.class);
    target.ftlTagSecond = Utils.findRequiredViewAsType(source, R.id.ftl_tag_second, "field 'ftlTagSecond'", NewReleaseCommoditiesTagLayout.class);
    target.rlDoubleSelect = Utils.findRequiredViewAsType(source, R.id.rl_double_select, "field 'rlDoubleSelect'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DoubleSelectActivity target = this.target;
    // A second unbind call on the same instance throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes any later unbind hit the check above.
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.btnSureSelect = null;
    target.tvSelectTitleFirst = null;
    target.ftlTagFirst = null;
    target.tvSelectTitleSecond = null;
    target.ftlTagSecond = null;
    target.rlDoubleSelect = null;
  }
}
