/*
 * Fills five fields of MessageCenterActivity from a root view: the app bar back, title and more
 * icons, and the two message rows. Unbind sets all five back to null so the activity stops holding
 * its views.
 */
package elvotra.fyh88.com.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // The decor view only holds the content once setContentView has run, so this form works only
    // after the layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException that names the quoted field when the view is
    // absent or is not of the given class.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
    target.rlSysMes = Utils.findRequiredViewAsType(source, R.id.rl_sys_mes, "field 'rlSysMes'", RelativeLayout.class);
    target.rlTranMes = Utils.findRequiredViewAsType(source, R.id.rl_tran_mes, "field 'rlTranMes'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.ivAppbarMore = null;
    target.rlSysMes = null;
    target.rlTranMes = null;
  }
}
