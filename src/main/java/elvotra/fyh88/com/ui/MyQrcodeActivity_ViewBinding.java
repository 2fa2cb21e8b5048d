/*
 * Binds MyQrcodeActivity's six annotated view fields, including the SimpleDraweeView avatar, to
 * views under a root view and clears them again. unbind can succeed only once per binding.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;

public class MyQrcodeActivity_ViewBinding implements Unbinder {
  private MyQrcodeActivity target;

  public MyQrcodeActivity_ViewBinding(MyQrcodeActivity target) {
    // Uses the activity window's decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type makes the lookup fail with an error naming the field.
   */
  public MyQrcodeActivity_ViewBinding(MyQrcodeActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.sdvMyQrcodeAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_my_qrcode_avatar, "field 'sdvMyQrcodeAvatar'", SimpleDraweeView.class);
    target.tvMyQrcodeName = Utils.findRequiredViewAsType(source, R.id.tv_my_qrcode_name, "field 'tvMyQrcodeName'", TextView.class);
    target.ivMyQrcode = Utils.findRequiredViewAsType(source, R.id.iv_my_qrcode, "field 'ivMyQrcode'", ImageView.class);
    target.btnSaveMyQrcode = Utils.findRequiredViewAsType(source, R.id.btn_save_my_qrcode, "field 'btnSaveMyQrcode'", Button.class);
  }

  @Override
  public void unbind() {
    MyQrcodeActivity target = this.target;
    // target is cleared before the fields, so a second call throws IllegalStateException instead
    // of nulling them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.sdvMyQrcodeAvatar = null;
    target.tvMyQrcodeName = null;
    target.ivMyQrcode = null;
    target.btnSaveMyQrcode = null;
  }
}
