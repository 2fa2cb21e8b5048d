/*
 * Binds SelectParameterActivity's back button, row list and save button by id under a root view
 * (the decor view by default) and clears those fields in unbind.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class SelectParameterActivity_ViewBinding implements Unbinder {
  private SelectParameterActivity target;

  @UiThread
  public SelectParameterActivity_ViewBinding(SelectParameterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectParameterActivity_ViewBinding(SelectParameterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, so binding fails at
    // once instead of leaving a null field.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.rvSelectParameter = Utils.findRequiredViewAsType(source, R.id.rv_select_parameter, "field 'rvSelectParameter'", RecyclerView.class);
    target.btnSaveParameter = Utils.findRequiredViewAsType(source, R.id.btn_save_parameter, "field 'btnSaveParameter'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectParameterActivity target = this.target;
    // The first unbind nulls target below, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.rvSelectParameter = null;
    target.btnSaveParameter = null;
  }
}
