/*
 * Binds nine views from a SetActivity layout into that activity's fields by resource id, and
 * clears those fields again on unbind. The one-argument constructor passes the window's decor view
 * as the root to search, so it works only once the activity's content view has been set. Each
 * ButterKnife lookup throws if the id is absent or the view has another type, and the field name
 * string is used in that error. unbind may run only once per binding.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  public SetActivity_ViewBinding(SetActivity target) {
    // The decor view is the top of the window's view tree, so every id set by setContentView can
    // be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
    target.btnLoginout = Utils.findRequiredViewAsType(source, R.id.btn_loginout, "field 'btnLoginout'", Button.class);
    target.rlClearCache = Utils.findRequiredViewAsType(source, R.id.rl_clear_cache, "field 'rlClearCache'", RelativeLayout.class);
    target.rlSecurityCenter = Utils.findRequiredViewAsType(source, R.id.rl_security_center, "field 'rlSecurityCenter'", RelativeLayout.class);
    target.rlAboutFyh = Utils.findRequiredViewAsType(source, R.id.rl_about_fyh, "field 'rlAboutFyh'", RelativeLayout.class);
    target.rlAddressManager = Utils.findRequiredViewAsType(source, R.id.rl_address_manager, "field 'rlAddressManager'", RelativeLayout.class);
    target.rlStatement = Utils.findRequiredViewAsType(source, R.id.rl_statement, "field 'rlStatement'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind call hit the check above
    // and throw.
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.ivAppbarMore = null;
    target.btnLoginout = null;
    target.rlClearCache = null;
    target.rlSecurityCenter = null;
    target.rlAboutFyh = null;
    target.rlAddressManager = null;
    target.rlStatement = null;
  }
}
