/*
 * Binds the batch-release screen's five views by id into the activity's fields and clears them
 * again on unbind.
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

public class ReleaseMultiActivity_ViewBinding implements Unbinder {
  private ReleaseMultiActivity target;

  public ReleaseMultiActivity_ViewBinding(ReleaseMultiActivity target) {
    // With no root view given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseMultiActivity_ViewBinding(ReleaseMultiActivity target, View source) {
    this.target = target;

    // The quoted field name is the label used in the error if a view is missing or has another
    // type.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvReleaseMultiNext = Utils.findRequiredViewAsType(source, R.id.tv_release_multi_next, "field 'tvReleaseMultiNext'", TextView.class);
    target.rvReleaseMulti = Utils.findRequiredViewAsType(source, R.id.rv_release_multi, "field 'rvReleaseMulti'", RecyclerView.class);
    target.rlAddItem = Utils.findRequiredViewAsType(source, R.id.rl_add_item, "field 'rlAddItem'", RelativeLayout.class);
    target.tvHit2 = Utils.findRequiredViewAsType(source, R.id.tv_hit2, "field 'tvHit2'", TextView.class);
  }

  @Override
  public void unbind() {
    ReleaseMultiActivity target = this.target;
    // A second unbind throws, because target is set to null on the first, and the view fields are
    // left cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvReleaseMultiNext = null;
    target.rvReleaseMulti = null;
    target.rlAddItem = null;
    target.tvHit2 = null;
  }
}
