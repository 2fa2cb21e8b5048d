/*
 * Finds each view of HomeRecommendationActivity by id in a source view and assigns it to the
 * matching field. Utils.findRequiredViewAsType fails when a view is absent or of the wrong type.
 * unbind later clears those fields and refuses a second call.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class HomeRecommendationActivity_ViewBinding implements Unbinder {
  private HomeRecommendationActivity target;

  public HomeRecommendationActivity_ViewBinding(HomeRecommendationActivity target) {
    // The one-argument form searches the activity's decor view, so it needs the content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The fields are assigned in declaration order; a failed lookup stops the assignments after it.
   */
  public HomeRecommendationActivity_ViewBinding(HomeRecommendationActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.rvThirdCategory = Utils.findRequiredViewAsType(source, R.id.rv_third_category, "field 'rvThirdCategory'", RecyclerView.class);
    target.rvHomeRecommendation = Utils.findRequiredViewAsType(source, R.id.rv_home_recommendation, "field 'rvHomeRecommendation'", RecyclerView.class);
    target.tblSecondCategory = Utils.findRequiredViewAsType(source, R.id.tbl_second_category, "field 'tblSecondCategory'", TabLayout.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.svHomeRecommendation = Utils.findRequiredViewAsType(source, R.id.sv_home_recommendation, "field 'svHomeRecommendation'", SpringView.class);
    target.tvNoShopping = Utils.findRequiredViewAsType(source, R.id.tv_no_shopping, "field 'tvNoShopping'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendationActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the check above reject any later call, even if
    // clearing the fields fails partway.
    this.target = null;

    target.ivBack = null;
    target.rlSearch = null;
    target.rvThirdCategory = null;
    target.rvHomeRecommendation = null;
    target.tblSecondCategory = null;
    target.tvRecommend = null;
    target.svHomeRecommendation = null;
    target.tvNoShopping = null;
  }
}
