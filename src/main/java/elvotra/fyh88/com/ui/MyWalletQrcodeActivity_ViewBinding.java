/*
 * Connects MyWalletQrcodeActivity's annotated fields to its views. The constructor looks up each
 * id under a root view and assigns the view to the matching field, and
 * Utils.findRequiredViewAsType takes the description string for use when a view is missing or has
 * the wrong type. unbind nulls those fields and may be called only once.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class MyWalletQrcodeActivity_ViewBinding implements Unbinder {
  private MyWalletQrcodeActivity target;

  public MyWalletQrcodeActivity_ViewBinding(MyWalletQrcodeActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletQrcodeActivity_ViewBinding(MyWalletQrcodeActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.ivMyWalletQrcode = Utils.findRequiredViewAsType(source, R.id.iv_my_wallet_qrcode, "field 'ivMyWalletQrcode'", ImageView.class);
    target.btnSaveMyWallerQrcode = Utils.findRequiredViewAsType(source, R.id.btn_save_my_waller_qrcode, "field 'btnSaveMyWallerQrcode'", Button.class);
  }

  @Override
  public void unbind() {
    MyWalletQrcodeActivity target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.ivMyWalletQrcode = null;
    target.btnSaveMyWallerQrcode = null;
  }
}
