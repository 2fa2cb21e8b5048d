/*
 * Assigns each bound view of ContestListActivity by its layout id and clears those fields again on
 * unbind. The single-argument constructor searches the activity's decor view. Each lookup throws
 * if the id is missing or the view has another type, and the field name is given in the error
 * message.
 */
package elvotra.fyh88.com.mjschool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import elvotra.fyh88.com.R;

public class ContestListActivity_ViewBinding implements Unbinder {
  private ContestListActivity target;

  public ContestListActivity_ViewBinding(ContestListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContestListActivity_ViewBinding(ContestListActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.vpContestList = Utils.findRequiredViewAsType(source, R.id.vp_contest_list, "field 'vpContestList'", ViewPager.class);
    target.tvContestExplain = Utils.findRequiredViewAsType(source, R.id.tv_contest_explain, "field 'tvContestExplain'", TextView.class);
    target.tblContestList = Utils.findRequiredViewAsType(source, R.id.tbl_contest_list, "field 'tblContestList'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ContestListActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.vpContestList = null;
    target.tvContestExplain = null;
    target.tblContestList = null;
  }
}
