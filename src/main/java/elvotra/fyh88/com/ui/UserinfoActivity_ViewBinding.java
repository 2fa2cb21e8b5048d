/*
 * Binds the user-info screen's views into fields of a UserinfoActivity and releases them again.
 * Each field is looked up by id in one source view when the binding is built; unbind nulls the
 * same fields so the activity stops holding the views.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;

public class UserinfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private UserinfoActivity target;

  public UserinfoActivity_ViewBinding(UserinfoActivity target) {
    // Searches the window's decor view, so setContentView must have run before this constructor is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  public UserinfoActivity_ViewBinding(UserinfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so one missing view stops the binding at that step.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.sdvUserinfoAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_userinfo_avatar, "field 'sdvUserinfoAvatar'", SimpleDraweeView.class);
    target.tvUserinfoName = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_name, "field 'tvUserinfoName'", TextView.class);
    target.tvUserinfoMessage = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_message, "field 'tvUserinfoMessage'", TextView.class);
    target.rlUserinfoRemark = Utils.findRequiredViewAsType(source, R.id.rl_userinfo_remark, "field 'rlUserinfoRemark'", RelativeLayout.class);
    target.tvUserinfoRemark = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_remark, "field 'tvUserinfoRemark'", TextView.class);
    target.btnUserinfo = Utils.findRequiredViewAsType(source, R.id.btn_userinfo, "field 'btnUserinfo'", Button.class);
  }

  @Override
  public void unbind() {
    UserinfoActivity target = this.target;
    // A second unbind call lands here and fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.sdvUserinfoAvatar = null;
    target.tvUserinfoName = null;
    target.tvUserinfoMessage = null;
    target.rlUserinfoRemark = null;
    target.tvUserinfoRemark = null;
    target.btnUserinfo = null;
  }
}
