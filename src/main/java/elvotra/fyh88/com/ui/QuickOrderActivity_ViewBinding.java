/*
 * Binds the quick-order screen's views into QuickOrderActivity fields and clears them on unbind.
 * The activity-only constructor searches from the window's decor view, and the two-argument one
 * searches from any given root. Each of the eight ids must be present with the declared type, or
 * construction fails. The binding keeps the activity reachable until unbind, which runs once and
 * throws if called again.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class QuickOrderActivity_ViewBinding implements Unbinder {
  private QuickOrderActivity target;

  public QuickOrderActivity_ViewBinding(QuickOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuickOrderActivity_ViewBinding(QuickOrderActivity target, View source) {
    this.target = target;

    // These are the fields QuickOrderActivity uses from initViews onward, so all of them must be
    // assigned before those methods run.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tvOrderImageNum = Utils.findRequiredViewAsType(source, R.id.tv_order_image_num, "field 'tvOrderImageNum'", TextView.class);
    target.rvSelectIamge = Utils.findRequiredViewAsType(source, R.id.rv_select_iamge, "field 'rvSelectIamge'", RecyclerView.class);
    target.etQuickOrderTitle = Utils.findRequiredViewAsType(source, R.id.et_quick_order_title, "field 'etQuickOrderTitle'", EditText.class);
    target.etQuickOrderPrice = Utils.findRequiredViewAsType(source, R.id.et_quick_order_price, "field 'etQuickOrderPrice'", EditText.class);
    target.btnCreatOrder = Utils.findRequiredViewAsType(source, R.id.btn_creat_order, "field 'btnCreatOrder'", Button.class);
    target.llQuickOrder = Utils.findRequiredViewAsType(source, R.id.ll_quick_order, "field 'llQuickOrder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuickOrderActivity target = this.target;
    // A null target marks an already released binding, so repeated unbinding is reported as an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all eight fields releases the activity's hold on its view tree after teardown.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.tvOrderImageNum = null;
    target.rvSelectIamge = null;
    target.etQuickOrderTitle = null;
    target.etQuickOrderPrice = null;
    target.btnCreatOrder = null;
    target.llQuickOrder = null;
  }
}
