/*
 * Attaches a StatisticsFragment's ten annotated view fields to the views in an inflated layout and
 * clears them again. The constructor looks up each id in the source view and casts it to the
 * field's type. Because the lookups are required, a missing id or a wrong type throws during
 * binding. unbind nulls every field and may run only once.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import elvotra.fyh88.com.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  /**
   * Sets target before the lookups so that unbind can later reach the same fragment; each lookup
   * error message names the field being bound.
   */
  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.tvStatisticsType = Utils.findRequiredViewAsType(source, R.id.tv_statistics_type, "field 'tvStatisticsType'", TextView.class);
    target.pbVisitCount = Utils.findRequiredViewAsType(source, R.id.pb_visitCount, "field 'pbVisitCount'", ProgressBar.class);
    target.tvVisitCount = Utils.findRequiredViewAsType(source, R.id.tv_visitCount, "field 'tvVisitCount'", TextView.class);
    target.pbItemCount = Utils.findRequiredViewAsType(source, R.id.pb_itemCount, "field 'pbItemCount'", ProgressBar.class);
    target.tvItemCount = Utils.findRequiredViewAsType(source, R.id.tv_itemCount, "field 'tvItemCount'", TextView.class);
    target.pbTotalOrderCount = Utils.findRequiredViewAsType(source, R.id.pb_totalOrderCount, "field 'pbTotalOrderCount'", ProgressBar.class);
    target.tvTotalOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_totalOrderCount, "field 'tvTotalOrderCount'", TextView.class);
    target.pbShareCount = Utils.findRequiredViewAsType(source, R.id.pb_shareCount, "field 'pbShareCount'", ProgressBar.class);
    target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_shareCount, "field 'tvShareCount'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsFragment target = this.target;
    // The target is cleared before the fields, so a second call finds null and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views whose layout has gone.
    target.chart = null;
    target.tvStatisticsType = null;
    target.pbVisitCount = null;
    target.tvVisitCount = null;
    target.pbItemCount = null;
    target.tvItemCount = null;
    target.pbTotalOrderCount = null;
    target.tvTotalOrderCount = null;
    target.pbShareCount = null;
    target.tvShareCount = null;
  }
}
