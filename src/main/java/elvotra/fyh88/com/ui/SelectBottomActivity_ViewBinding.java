/*
 * Fills SelectBottomActivity's seven @BindView fields by finding each view id in a source view and
 * casting it to the field's type, and clears them again on unbind. The one-argument constructor
 * uses the activity window's decor view as the source, so it only finds the views after
 * setContentView has inflated the layout.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class SelectBottomActivity_ViewBinding implements Unbinder {
  private SelectBottomActivity target;

  public SelectBottomActivity_ViewBinding(SelectBottomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectBottomActivity_ViewBinding(SelectBottomActivity target, View source) {
    this.target = target;

    // The quoted field description is passed along for the error that findRequiredViewAsType
    // raises when the id is missing or the view has another type.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tvSearchBottom = Utils.findRequiredViewAsType(source, R.id.tv_search_bottom, "field 'tvSearchBottom'", TextView.class);
    target.etSearchBottomTitle = Utils.findRequiredViewAsType(source, R.id.et_search_bottom_title, "field 'etSearchBottomTitle'", EditText.class);
    target.rvSelectBottom = Utils.findRequiredViewAsType(source, R.id.rv_select_bottom, "field 'rvSelectBottom'", RecyclerView.class);
    target.svSelectBottom = Utils.findRequiredViewAsType(source, R.id.sv_select_bottom, "field 'svSelectBottom'", SpringView.class);
    target.ivScanBottom = Utils.findRequiredViewAsType(source, R.id.iv_scan_bottom, "field 'ivScanBottom'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectBottomActivity target = this.target;
    // unbind works only once: target is set to null before the fields are cleared, so a second
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.tvSearchBottom = null;
    target.etSearchBottomTitle = null;
    target.rvSelectBottom = null;
    target.svSelectBottom = null;
    target.ivScanBottom = null;
  }
}
