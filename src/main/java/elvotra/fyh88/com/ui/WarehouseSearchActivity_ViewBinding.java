/*
 * Fills the search activity's view fields by looking up each id in a source view and checking the
 * view's type, and clears those fields again on unbind. The one-argument constructor uses the
 * activity window's decor view as that source, so it must run after the content view is set. The
 * target is kept only so unbind can reach the same activity.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class WarehouseSearchActivity_ViewBinding implements Unbinder {
  private WarehouseSearchActivity target;

  public WarehouseSearchActivity_ViewBinding(WarehouseSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarehouseSearchActivity_ViewBinding(WarehouseSearchActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is missing from the
    // source or the view found is not of the given class.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.btnFirstLine = Utils.findRequiredViewAsType(source, R.id.btn_first_line, "field 'btnFirstLine'", Button.class);
    target.etFirstLine = Utils.findRequiredViewAsType(source, R.id.et_first_line, "field 'etFirstLine'", EditText.class);
    target.btnSecondLine = Utils.findRequiredViewAsType(source, R.id.btn_second_line, "field 'btnSecondLine'", Button.class);
    target.etSecondLine = Utils.findRequiredViewAsType(source, R.id.et_second_line, "field 'etSecondLine'", EditText.class);
    target.btnStartTimestamp = Utils.findRequiredViewAsType(source, R.id.btn_startTimestamp, "field 'btnStartTimestamp'", Button.class);
    target.btnEndTimestamp = Utils.findRequiredViewAsType(source, R.id.btn_endTimestamp, "field 'btnEndTimestamp'", Button.class);
    target.btnWarehouseSearch = Utils.findRequiredViewAsType(source, R.id.btn_warehouse_search, "field 'btnWarehouseSearch'", Button.class);
    target.rlWarehouseSearch = Utils.findRequiredViewAsType(source, R.id.rl_warehouse_search, "field 'rlWarehouseSearch'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WarehouseSearchActivity target = this.target;
    // A second unbind call throws instead of passing silently, because the target is cleared just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null releases the activity's references to its views.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.btnFirstLine = null;
    target.etFirstLine = null;
    target.btnSecondLine = null;
    target.etSecondLine = null;
    target.btnStartTimestamp = null;
    target.btnEndTimestamp = null;
    target.btnWarehouseSearch = null;
    target.rlWarehouseSearch = null;
  }
}
