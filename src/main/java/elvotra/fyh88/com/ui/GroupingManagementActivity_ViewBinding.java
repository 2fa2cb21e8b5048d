/*
 * Assigns the grouping screen's four view fields from views found by id inside a root view and
 * clears them on unbind. The one-argument constructor roots the lookup at the activity window's
 * decor view, and a missing or wrongly typed view throws during construction. unbind nulls the
 * fields and the stored activity, and throws if it is called a second time.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import elvotra.fyh88.com.R;

public class GroupingManagementActivity_ViewBinding implements Unbinder {
  private GroupingManagementActivity target;

  public GroupingManagementActivity_ViewBinding(GroupingManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupingManagementActivity_ViewBinding(GroupingManagementActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
    target.smrvGroupingManagement = Utils.findRequiredViewAsType(source, R.id.smrv_grouping_management, "field 'smrvGroupingManagement'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupingManagementActivity target = this.target;
    // The local copy lets the fields be cleared after the member is set to null, which marks the
    // binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.ivAppbarMore = null;
    target.smrvGroupingManagement = null;
  }
}
