/*
 * Binds AcquaintanceActivity's view fields by resource id, and clears them again on unbind. The
 * one-argument constructor looks the views up in the activity's decor view. findRequiredViewAsType
 * throws if an id is absent or the view has another class, so a layout that drops or retypes one
 * of these ids fails at bind time, not later.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.widget.IndexBar;

public class AcquaintanceActivity_ViewBinding implements Unbinder {
  private AcquaintanceActivity target;

  public AcquaintanceActivity_ViewBinding(AcquaintanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AcquaintanceActivity_ViewBinding(AcquaintanceActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.llNoAcquaintance = Utils.findRequiredViewAsType(source, R.id.ll_no_acquaintance, "field 'llNoAcquaintance'", LinearLayout.class);
    target.rvAcquaintance = Utils.findRequiredViewAsType(source, R.id.rv_acquaintance, "field 'rvAcquaintance'", RecyclerView.class);
    target.rlAcquaintance = Utils.findRequiredViewAsType(source, R.id.rl_acquaintance, "field 'rlAcquaintance'", RelativeLayout.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'indexBar'", IndexBar.class);
    target.tvSidebarHint = Utils.findRequiredViewAsType(source, R.id.tv_sidebar_hint, "field 'tvSidebarHint'", TextView.class);
  }

  /**
   * target is nulled before the fields, so a second unbind throws IllegalStateException instead of
   * touching the activity again. Clearing each field drops the activity's references to its views.
   */
  @Override
  public void unbind() {
    AcquaintanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.llNoAcquaintance = null;
    target.rvAcquaintance = null;
    target.rlAcquaintance = null;
    target.indexBar = null;
    target.tvSidebarHint = null;
  }
}
