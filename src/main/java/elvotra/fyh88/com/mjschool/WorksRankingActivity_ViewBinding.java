/*
 * ButterKnife binding for WorksRankingActivity: it looks up nine views by id, stores each in the
 * activity's matching field, and unbind sets them back to null. Binding must happen after the
 * layout is set, or the lookups fail.
 */
package elvotra.fyh88.com.mjschool;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class WorksRankingActivity_ViewBinding implements Unbinder {
  private WorksRankingActivity target;

  /**
   * Uses the window's decor view as the root, so setContentView has to run first for the ids to be
   * found.
   */
  public WorksRankingActivity_ViewBinding(WorksRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorksRankingActivity_ViewBinding(WorksRankingActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is absent or
    // the view is not of the requested class.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.btnFunction = Utils.findRequiredViewAsType(source, R.id.btn_function, "field 'btnFunction'", Button.class);
    target.btnJoinCompetition = Utils.findRequiredViewAsType(source, R.id.btn_join_competition, "field 'btnJoinCompetition'", Button.class);
    target.rvWorksRanking = Utils.findRequiredViewAsType(source, R.id.rv_works_ranking, "field 'rvWorksRanking'", RecyclerView.class);
    target.svWorksRanking = Utils.findRequiredViewAsType(source, R.id.sv_works_ranking, "field 'svWorksRanking'", SpringView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    // SnapUpCountDownTimerView is not imported, so it resolves to a class in this package.
    target.sucdtvTime = Utils.findRequiredViewAsType(source, R.id.sucdtv_time, "field 'sucdtvTime'", SnapUpCountDownTimerView.class);
    target.llWorksRankingActivity = Utils.findRequiredViewAsType(source, R.id.ll_works_ranking_activity, "field 'llWorksRankingActivity'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorksRankingActivity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.btnFunction = null;
    target.btnJoinCompetition = null;
    target.rvWorksRanking = null;
    target.svWorksRanking = null;
    target.tvDeadline = null;
    target.sucdtvTime = null;
    target.llWorksRankingActivity = null;
  }
}
