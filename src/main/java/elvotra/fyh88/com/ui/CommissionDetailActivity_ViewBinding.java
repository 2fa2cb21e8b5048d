/*
 * Binds the commission-detail screen's back icon, app-bar title, tab layout and view pager to
 * CommissionDetailActivity fields, and nulls all four in unbind(). The activity's initViews
 * depends on the tab layout and pager fields being set by this constructor first.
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

public class CommissionDetailActivity_ViewBinding implements Unbinder {
  private CommissionDetailActivity target;

  public CommissionDetailActivity_ViewBinding(CommissionDetailActivity target) {
    // Searches the window's decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public CommissionDetailActivity_ViewBinding(CommissionDetailActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tlCommissionDetail = Utils.findRequiredViewAsType(source, R.id.tl_commission_detail, "field 'tlCommissionDetail'", TabLayout.class);
    target.vpCommissionDetail = Utils.findRequiredViewAsType(source, R.id.vp_commission_detail, "field 'vpCommissionDetail'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CommissionDetailActivity target = this.target;
    // The first unbind() sets target to null, so any repeated call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.tlCommissionDetail = null;
    target.vpCommissionDetail = null;
  }
}
