/*
 * Binds the nine annotated view fields of AllTypeSystemMessageActivity. Each view is found by id
 * in a source view and checked against its declared type. unbind() nulls every one of those fields
 * and drops the activity reference, so the binder can be cleared only once.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class AllTypeSystemMessageActivity_ViewBinding implements Unbinder {
  private AllTypeSystemMessageActivity target;

  public AllTypeSystemMessageActivity_ViewBinding(AllTypeSystemMessageActivity target) {
    // The one-argument form searches the activity's window decor view, so it needs the content
    // view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public AllTypeSystemMessageActivity_ViewBinding(AllTypeSystemMessageActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when a required view is missing or
    // has the wrong type; lookup order does not matter because each lookup is independent.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
    target.rlSysMes = Utils.findRequiredViewAsType(source, R.id.rl_sys_mes, "field 'rlSysMes'", RelativeLayout.class);
    target.rlProcurementMes = Utils.findRequiredViewAsType(source, R.id.rl_procurement_mes, "field 'rlProcurementMes'", RelativeLayout.class);
    target.tvSysNum = Utils.findRequiredViewAsType(source, R.id.tv_sys_num, "field 'tvSysNum'", TextView.class);
    target.tvTranNum = Utils.findRequiredViewAsType(source, R.id.tv_tran_num, "field 'tvTranNum'", TextView.class);
    target.tvProcurementNum = Utils.findRequiredViewAsType(source, R.id.tv_procurement_num, "field 'tvProcurementNum'", TextView.class);
    target.rlTranMes = Utils.findRequiredViewAsType(source, R.id.rl_tran_mes, "field 'rlTranMes'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AllTypeSystemMessageActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw rather than repeat the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.ivAppbarMore = null;
    target.rlSysMes = null;
    target.rlProcurementMes = null;
    target.tvSysNum = null;
    target.tvTranNum = null;
    target.tvProcurementNum = null;
    target.rlTranMes = null;
  }
}
