/*
 * Binds five view fields in the constructor, namely two RelativeLayouts, two TextViews and a
 * Button, and nulls the same five in unbind, in the usual Butter Knife binder form. Each lookup is
 * required, so an absent id or one holding another view class makes the constructor throw with the
 * field named.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class SelectPersonTypeActivity_ViewBinding implements Unbinder {
  private SelectPersonTypeActivity target;

  public SelectPersonTypeActivity_ViewBinding(SelectPersonTypeActivity target) {
    // The decor view covers the whole window, so the activity must have set its content view
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public SelectPersonTypeActivity_ViewBinding(SelectPersonTypeActivity target, View source) {
    // Stored so unbind can reach the same activity later.
    this.target = target;

    target.rlIdentityCard = Utils.findRequiredViewAsType(source, R.id.rl_identity_card, "field 'rlIdentityCard'", RelativeLayout.class);
    target.rlPassport = Utils.findRequiredViewAsType(source, R.id.rl_passport, "field 'rlPassport'", RelativeLayout.class);
    target.tvSureIdentityCard = Utils.findRequiredViewAsType(source, R.id.tv_sure_identity_card, "field 'tvSureIdentityCard'", TextView.class);
    target.tvSurePassport = Utils.findRequiredViewAsType(source, R.id.tv_sure_passport, "field 'tvSurePassport'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
  }

  @Override
  public void unbind() {
    SelectPersonTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first lets unbind run once; a second call throws.
    this.target = null;

    target.rlIdentityCard = null;
    target.rlPassport = null;
    target.tvSureIdentityCard = null;
    target.tvSurePassport = null;
    target.btnSure = null;
  }
}
