package elvotra.fyh88.com.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvotra.fyh88.com.R;

public class SelectClassifySecondActivity$$ViewBinder<T extends elvotra.fyh88.com.ui.SelectClassifySecondActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder keeps the target so unbind can clear these fields.
    SelectClassifySecondActivity$$ViewBinder.ClassifySecondActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout lacks this id.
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
   * Protected so a subclass binder can substitute its own unbinder.
   */
  protected SelectClassifySecondActivity$$ViewBinder.ClassifySecondActivityUnbinder<T> createUnbinder(T target) {
    return new SelectClassifySecondActivity$$ViewBinder.ClassifySecondActivityUnbinder<>(target);
  }

  protected static class ClassifySecondActivityUnbinder<T extends elvotra.fyh88.com.ui.SelectClassifySecondActivity> implements Unbinder {
    private T target;

    protected ClassifySecondActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target was set to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Must clear the same fields that bind sets.
     */
    protected void unbindViews(T target) {
      target.ivAppbarBack = null;
      target.tvAppbarTitle = null;
      target.ivAppbarMore = null;
      target.rvClassify = null;
    }
  }
}
