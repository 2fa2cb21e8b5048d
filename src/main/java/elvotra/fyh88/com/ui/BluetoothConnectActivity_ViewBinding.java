/*
 * Binds the five annotated views of BluetoothConnectActivity by resource id, and unbind clears
 * those fields again.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class BluetoothConnectActivity_ViewBinding implements Unbinder {
  private BluetoothConnectActivity target;

  public BluetoothConnectActivity_ViewBinding(BluetoothConnectActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public BluetoothConnectActivity_ViewBinding(BluetoothConnectActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the field name is
    // included in the message.
    target.rvConnectDetail = Utils.findRequiredViewAsType(source, R.id.rv_connect_detail, "field 'rvConnectDetail'", RecyclerView.class);
    target.btnConnect = Utils.findRequiredViewAsType(source, R.id.btn_connect, "field 'btnConnect'", Button.class);
    target.tvConnecting = Utils.findRequiredViewAsType(source, R.id.tv_connecting, "field 'tvConnecting'", TextView.class);
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BluetoothConnectActivity target = this.target;
    // Unbinding works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvConnectDetail = null;
    target.btnConnect = null;
    target.tvConnecting = null;
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
  }
}
