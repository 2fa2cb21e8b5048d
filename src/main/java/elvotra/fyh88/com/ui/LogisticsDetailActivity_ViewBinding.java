/*
 * Connects the six view fields of a LogisticsDetailActivity, including its tracking list and error
 * panel, to views in the layout, and clears them on unbind. The one-argument constructor searches
 * the window's decor view, while the two-argument one searches any given root.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class LogisticsDetailActivity_ViewBinding implements Unbinder {
  private LogisticsDetailActivity target;

  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target) {
    // The decor view exists only once the activity's content view is set, so this must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view is of another type.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
    target.tvLogisticsNum = Utils.findRequiredViewAsType(source, R.id.tv_logistics_num, "field 'tvLogisticsNum'", TextView.class);
    target.rlLogisticsError = Utils.findRequiredViewAsType(source, R.id.rl_logistics_error, "field 'rlLogisticsError'", RelativeLayout.class);
    target.rvLogisticsList = Utils.findRequiredViewAsType(source, R.id.rv_logistics_list, "field 'rvLogisticsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogisticsDetailActivity target = this.target;
    // Unbinding twice fails here, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.tvLogisticsName = null;
    target.tvLogisticsNum = null;
    target.rlLogisticsError = null;
    target.rvLogisticsList = null;
  }
}
