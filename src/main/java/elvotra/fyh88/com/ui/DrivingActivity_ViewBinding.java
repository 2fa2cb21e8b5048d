/*
 * Binds DrivingActivity's app bar, map container and retry views to its fields by resource id, and
 * nulls them on unbind. Either constructor fills all five fields at once, and the one-argument
 * form searches the window decor view. unbind works once per instance and throws if called again.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class DrivingActivity_ViewBinding implements Unbinder {
  private DrivingActivity target;

  public DrivingActivity_ViewBinding(DrivingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DrivingActivity_ViewBinding(DrivingActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails the lookup with the quoted field name, so the
    // layout must keep these ids and view types.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.mMapContent = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mMapContent'", FrameLayout.class);
    target.flRetry = Utils.findRequiredViewAsType(source, R.id.fl_retry, "field 'flRetry'", FrameLayout.class);
    target.llRetry = Utils.findRequiredViewAsType(source, R.id.ll_retry, "field 'llRetry'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DrivingActivity target = this.target;
    // Guards against a double unbind on the same instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.mMapContent = null;
    target.flRetry = null;
    target.llRetry = null;
  }
}
