/*
 * Binds CustomScanActivity's app bar back icon, title text and DecoratedBarcodeView to its fields,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view,
 * so it only finds these views after the activity has set its layout.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import elvotra.fyh88.com.R;

public class CustomScanActivity_ViewBinding implements Unbinder {
  private CustomScanActivity target;

  public CustomScanActivity_ViewBinding(CustomScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomScanActivity_ViewBinding(CustomScanActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.dbvCustomScan = Utils.findRequiredViewAsType(source, R.id.dbv_custom_scan, "field 'dbvCustomScan'", DecoratedBarcodeView.class);
  }

  @Override
  public void unbind() {
    CustomScanActivity target = this.target;
    // A second unbind finds target already null and fails here, so the fields are never cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.dbvCustomScan = null;
  }
}
