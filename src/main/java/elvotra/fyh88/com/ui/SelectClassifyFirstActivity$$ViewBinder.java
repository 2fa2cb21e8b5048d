package elvotra.fyh88.com.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvotra.fyh88.com.R;

public class SelectClassifyFirstActivity$$ViewBinder<T extends elvotra.fyh88.com.ui.SelectClassifyFirstActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and keeps the target until unbind.
    SelectClassifyFirstActivity$$ViewBinder.ClassifyFirstActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing view id in the layout makes binding fail here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_appbar_back, "field 'ivAppbarBack'");
    target.ivAppbarBack = (ImageView) finder.castView(view, R.id.iv_appbar_back, "field 'ivAppbarBack'");
    view = finder.findRequiredView(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'");
    target.tvAppbarTitle = (TextView) finder.castView(view, R.id.tv_appbar_title, "field 'tvAppbarTitle'");
    view = finder.findRequiredView(source, R.id.iv_appbar_more, "field 'ivAppbarMore'");
    target.ivAppbarMore = (ImageView) finder.castView(view, R.id.iv_appbar_more, "field 'ivAppbarMore'");
    view = finder.findRequiredView(source, R.id.rv_classify, "field 'rvClassify'");
    target.rvClassify = (RecyclerView) finder.castView(view, R.id.rv_classify, "field 'rvClassify'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can provide its own unbinder.
   */
  protected SelectClassifyFirstActivity$$ViewBinder.ClassifyFirstActivityUnbinder<T> createUnbinder(T target) {
    return new SelectClassifyFirstActivity$$ViewBinder.ClassifyFirstActivityUnbinder<>(target);
  }

  protected static class ClassifyFirstActivityUnbinder<T extends elvotra.fyh88.com.ui.SelectClassifyFirstActivity> implements Unbinder {
    private T target;

    protected ClassifyFirstActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Keep this list matched with the fields set in bind.
     */
    protected void unbindViews(T target) {
      target.ivAppbarBack = null;
      target.tvAppbarTitle = null;
      target.ivAppbarMore = null;
      target.rvClassify = null;
    }
  }
}
