package elvotra.fyh88.com.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvotra.fyh88.com.R;

/**
 * Binds four views. Each is required, so a missing id throws during bind instead of leaving a null
 * field.
 */
public class SelectClassifyThirdActivity$$ViewBinder<T extends SelectClassifyThirdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ClassifyThirdActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_appbar_back, "field 'ivAppbarBack'");
    target.ivAppbarBack = finder.castView(view, R.id.iv_appbar_back, "field 'ivAppbarBack'");
    view = finder.findRequiredView(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'");
    target.tvAppbarTitle = finder.castView(view, R.id.tv_appbar_title, "field 'tvAppbarTitle'");
    view = finder.findRequiredView(source, R.id.iv_appbar_more, "field 'ivAppbarMore'");
    target.ivAppbarMore = finder.castView(view, R.id.iv_appbar_more, "field 'ivAppbarMore'");
    view = finder.findRequiredView(source, R.id.rv_classify, "field 'rvClassify'");
    target.rvClassify = finder.castView(view, R.id.rv_classify, "field 'rvClassify'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can return its own unbinder type.
   */
  protected ClassifyThirdActivityUnbinder<T> createUnbinder(T target) {
    return new ClassifyThirdActivityUnbinder<T>(target);
  }

  protected static class ClassifyThirdActivityUnbinder<T extends SelectClassifyThirdActivity> implements Unbinder {
    private T target;

    protected ClassifyThirdActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is allowed once; a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Drops the activity reference so it can be collected after unbinding.
      target = null;
    }

    /**
     * Clears exactly the fields set in bind. A field added to one must be added to the other.
     */
    protected void unbindViews(T target) {
      target.ivAppbarBack = null;
      target.tvAppbarTitle = null;
      target.ivAppbarMore = null;
      target.rvClassify = null;
    }
  }
}
