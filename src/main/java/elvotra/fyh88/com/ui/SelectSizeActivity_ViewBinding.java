/*
 * Connects the activity's four view fields to real views. Each view is looked up by id under the
 * given source view, or under the window's decor view when only the activity is passed.
 * Utils.findRequiredViewAsType receives each field's name for its error message. unbind sets those
 * fields to null and drops the activity reference, and calling it a second time throws
 * IllegalStateException.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class SelectSizeActivity_ViewBinding implements Unbinder {
  private SelectSizeActivity target;

  public SelectSizeActivity_ViewBinding(SelectSizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectSizeActivity_ViewBinding(SelectSizeActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.btnSureSize = Utils.findRequiredViewAsType(source, R.id.btn_sure_size, "field 'btnSureSize'", Button.class);
    target.rvSelectSizeCategory = Utils.findRequiredViewAsType(source, R.id.rv_select_size_category, "field 'rvSelectSizeCategory'", RecyclerView.class);
    target.rvSelectSizeDetail = Utils.findRequiredViewAsType(source, R.id.rv_select_size_detail, "field 'rvSelectSizeDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectSizeActivity target = this.target;
    // A null target is the only marker that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.btnSureSize = null;
    target.rvSelectSizeCategory = null;
    target.rvSelectSizeDetail = null;
  }
}
