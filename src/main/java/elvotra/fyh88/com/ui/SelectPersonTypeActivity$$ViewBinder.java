package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvotra.fyh88.com.R;

/**
 * Binds five views, all required. A layout missing any of these ids throws during bind.
 */
public class SelectPersonTypeActivity$$ViewBinder<T extends SelectPersonTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    PersonTypeActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_identity_card, "field 'rlIdentityCard'");
    target.rlIdentityCard = finder.castView(view, R.id.rl_identity_card, "field 'rlIdentityCard'");
    view = finder.findRequiredView(source, R.id.rl_passport, "field 'rlPassport'");
    target.rlPassport = finder.castView(view, R.id.rl_passport, "field 'rlPassport'");
    view = finder.findRequiredView(source, R.id.tv_sure_identity_card, "field 'tvSureIdentityCard'");
    target.tvSureIdentityCard = finder.castView(view, R.id.tv_sure_identity_card, "field 'tvSureIdentityCard'");
    view = finder.findRequiredView(source, R.id.tv_sure_passport, "field 'tvSurePassport'");
    target.tvSurePassport = finder.castView(view, R.id.tv_sure_passport, "field 'tvSurePassport'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can supply its own unbinder.
   */
  protected PersonTypeActivityUnbinder<T> createUnbinder(T target) {
    return new PersonTypeActivityUnbinder<T>(target);
  }

  protected static class PersonTypeActivityUnbinder<T extends SelectPersonTypeActivity> implements Unbinder {
    private T target;

    protected PersonTypeActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Releasing the activity lets it be garbage collected even if the unbinder is still held.
      target = null;
    }

    /**
     * Clears the same five fields bind sets. Keep both lists in step.
     */
    protected void unbindViews(T target) {
      target.rlIdentityCard = null;
      target.rlPassport = null;
      target.tvSureIdentityCard = null;
      target.tvSurePassport = null;
      target.btnSure = null;
    }
  }
}
