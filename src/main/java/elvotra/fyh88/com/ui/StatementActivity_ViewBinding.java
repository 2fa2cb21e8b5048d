/*
 * Binds StatementActivity's title, statement text and back icon by id, and clears them on unbind.
 * Every lookup is required, so a missing id or a view of another type fails when the binding is
 * created. unbind throws if it is called a second time.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class StatementActivity_ViewBinding implements Unbinder {
  private StatementActivity target;

  public StatementActivity_ViewBinding(StatementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StatementActivity_ViewBinding(StatementActivity target, View source) {
    // target stays set until unbind, which checks it to detect a repeated call.
    this.target = target;

    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tvStatement = Utils.findRequiredViewAsType(source, R.id.tv_statement, "field 'tvStatement'", TextView.class);
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    StatementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as unbound before the fields are nulled.
    this.target = null;

    target.tvAppbarTitle = null;
    target.tvStatement = null;
    target.ivAppbarBack = null;
  }
}
