/*
 * Binds SelectLogisticsActivity's @BindView fields to views found by id under a root view and
 * clears them again in unbind. The one-argument constructor uses the activity's decor view as that
 * root. unbind nulls target, so a second call throws.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class SelectLogisticsActivity_ViewBinding implements Unbinder {
  private SelectLogisticsActivity target;

  @UiThread
  public SelectLogisticsActivity_ViewBinding(SelectLogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLogisticsActivity_ViewBinding(SelectLogisticsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, so the layout must contain all six ids.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rvReleaseSelect = Utils.findRequiredViewAsType(source, R.id.rv_custom_list, "field 'rvReleaseSelect'", RecyclerView.class);
    target.tvAddCustom = Utils.findRequiredViewAsType(source, R.id.tv_add_custom, "field 'tvAddCustom'", TextView.class);
    target.rlAddCustomColor = Utils.findRequiredViewAsType(source, R.id.rl_add_custom_color, "field 'rlAddCustomColor'", RelativeLayout.class);
    target.llAddNewLabel = Utils.findRequiredViewAsType(source, R.id.ll_add_new_label, "field 'llAddNewLabel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so any later unbind call fails the null check above with
    // IllegalStateException.
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rvReleaseSelect = null;
    target.tvAddCustom = null;
    target.rlAddCustomColor = null;
    target.llAddNewLabel = null;
  }
}
