package elvotra.fyh88.com.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvotra.fyh88.com.R;

/**
 * ButterKnife binder for MessageCenterActivity. Every id must exist in the layout, because
 * findRequiredView throws otherwise.
 */
public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    MessageCenterUnbinder<T> unbinder = createUnbinder(target);
    target.ivAppbarBack = finder.castView(finder.findRequiredView(source, R.id.iv_appbar_back, "field 'ivAppbarBack'"), R.id.iv_appbar_back, "field 'ivAppbarBack'");
    target.tvAppbarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'"), R.id.tv_appbar_title, "field 'tvAppbarTitle'");
    target.ivAppbarMore = finder.castView(finder.findRequiredView(source, R.id.iv_appbar_more, "field 'ivAppbarMore'"), R.id.iv_appbar_more, "field 'ivAppbarMore'");
    target.rlSysMes = finder.castView(finder.findRequiredView(source, R.id.rl_sys_mes, "field 'rlSysMes'"), R.id.rl_sys_mes, "field 'rlSysMes'");
    target.rlTranMes = finder.castView(finder.findRequiredView(source, R.id.rl_tran_mes, "field 'rlTranMes'"), R.id.rl_tran_mes, "field 'rlTranMes'");
    return unbinder;
  }

  protected MessageCenterUnbinder<T> createUnbinder(T target) {
    return new MessageCenterUnbinder<T>(target);
  }

  protected static class MessageCenterUnbinder<T extends MessageCenterActivity> implements Unbinder {
    private T target;

    protected MessageCenterUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the target releases the activity and marks this unbinder as used.
      target = null;
    }

    /**
     * Clears all five bound fields. Keep this list in step with bind.
     */
    protected void unbindViews(T target) {
      target.ivAppbarBack = null;
      target.tvAppbarTitle = null;
      target.ivAppbarMore = null;
      target.rlSysMes = null;
      target.rlTranMes = null;
    }
  }
}
