/*
 * Binds the back icon, the more icon and the contract list of CheckCompactActivity to its fields,
 * looking them up under the given root or, by default, the window's decor view. unbind nulls all
 * three and throws if the bindings were already cleared.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class CheckCompactActivity_ViewBinding implements Unbinder {
  private CheckCompactActivity target;

  public CheckCompactActivity_ViewBinding(CheckCompactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckCompactActivity_ViewBinding(CheckCompactActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
    // The list must be a RecyclerView, because the activity's initViews sets its layout manager
    // and adapter.
    target.rvCheckCompact = Utils.findRequiredViewAsType(source, R.id.rv_check_compact, "field 'rvCheckCompact'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckCompactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.ivAppbarMore = null;
    target.rvCheckCompact = null;
  }
}
