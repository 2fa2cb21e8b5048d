/*
 * Finds the seven views MyCommissionGroupActivity uses (back icon, title, the total, week and
 * today counters, the pager and its tab strip) in a root view and assigns them to the activity's
 * fields. unbind sets all seven back to null. Each lookup fails at bind time if the id is missing
 * or the view has another type.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import elvotra.fyh88.com.R;

public class MyCommissionGroupActivity_ViewBinding implements Unbinder {
  private MyCommissionGroupActivity target;

  public MyCommissionGroupActivity_ViewBinding(MyCommissionGroupActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MyCommissionGroupActivity_ViewBinding(MyCommissionGroupActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tvTotalMember = Utils.findRequiredViewAsType(source, R.id.tv_total_member, "field 'tvTotalMember'", TextView.class);
    target.tvWeekMember = Utils.findRequiredViewAsType(source, R.id.tv_week_member, "field 'tvWeekMember'", TextView.class);
    target.tvTodayMember = Utils.findRequiredViewAsType(source, R.id.tv_today_member, "field 'tvTodayMember'", TextView.class);
    target.vpCommissionGroup = Utils.findRequiredViewAsType(source, R.id.vp_commission_group, "field 'vpCommissionGroup'", ViewPager.class);
    target.tlCommissionGroup = Utils.findRequiredViewAsType(source, R.id.tl_commission_group, "field 'tlCommissionGroup'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MyCommissionGroupActivity target = this.target;
    // A second unbind throws, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.tvTotalMember = null;
    target.tvWeekMember = null;
    target.tvTodayMember = null;
    target.vpCommissionGroup = null;
    target.tlCommissionGroup = null;
  }
}
