/*
 * Looks up the activity's eight bound views by id from a source view, assigns them to its fields,
 * and clears them again on unbind.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class LogisticsSearchActivity_ViewBinding implements Unbinder {
  private LogisticsSearchActivity target;

  public LogisticsSearchActivity_ViewBinding(LogisticsSearchActivity target) {
    // Uses the activity window's decor view as the source, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsSearchActivity_ViewBinding(LogisticsSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name is included in the error.
    target.ivBackWhite = Utils.findRequiredViewAsType(source, R.id.iv_back_white, "field 'ivBackWhite'", ImageView.class);
    target.ivClearSearch = Utils.findRequiredViewAsType(source, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvOrderSearch = Utils.findRequiredViewAsType(source, R.id.rv_order_search, "field 'rvOrderSearch'", RecyclerView.class);
    target.svOrderSearch = Utils.findRequiredViewAsType(source, R.id.sv_order_search, "field 'svOrderSearch'", SpringView.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
    target.rlLogisticsSearch = Utils.findRequiredViewAsType(source, R.id.rl_logistics_search, "field 'rlLogisticsSearch'", RelativeLayout.class);
    target.btnOrderAll = Utils.findRequiredViewAsType(source, R.id.btn_order_all, "field 'btnOrderAll'", Button.class);
  }

  @Override
  public void unbind() {
    LogisticsSearchActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackWhite = null;
    target.ivClearSearch = null;
    target.etSearch = null;
    target.rvOrderSearch = null;
    target.svOrderSearch = null;
    target.cbCheckAll = null;
    target.rlLogisticsSearch = null;
    target.btnOrderAll = null;
  }
}
