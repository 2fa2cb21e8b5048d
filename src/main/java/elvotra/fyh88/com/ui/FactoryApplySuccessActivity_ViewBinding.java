/*
 * Binds the back arrow, title and confirm button of the application-success screen onto its
 * fields, and unbind clears them once.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class FactoryApplySuccessActivity_ViewBinding implements Unbinder {
  private FactoryApplySuccessActivity target;

  /**
   * Roots the lookups at the decor view, so setContentView must come first.
   */
  public FactoryApplySuccessActivity_ViewBinding(FactoryApplySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if its id is absent or the view has another type.
   */
  public FactoryApplySuccessActivity_ViewBinding(FactoryApplySuccessActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.btnApplySure = Utils.findRequiredViewAsType(source, R.id.btn_apply_sure, "field 'btnApplySure'", Button.class);
  }

  @Override
  public void unbind() {
    FactoryApplySuccessActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.btnApplySure = null;
  }
}
