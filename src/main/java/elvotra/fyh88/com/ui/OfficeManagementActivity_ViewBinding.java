/*
 * Assigns OfficeManagementActivity's four view fields to the views with matching ids, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, so the
 * content view must already be set.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class OfficeManagementActivity_ViewBinding implements Unbinder {
  private OfficeManagementActivity target;

  public OfficeManagementActivity_ViewBinding(OfficeManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfficeManagementActivity_ViewBinding(OfficeManagementActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is not found or the view has a
    // different type.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.btnFunction = Utils.findRequiredViewAsType(source, R.id.btn_function, "field 'btnFunction'", Button.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rvReleaseSelect = Utils.findRequiredViewAsType(source, R.id.rv_release_select, "field 'rvReleaseSelect'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OfficeManagementActivity target = this.target;
    // A second unbind call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.btnFunction = null;
    target.tvAppbarTitle = null;
    target.rvReleaseSelect = null;
  }
}
