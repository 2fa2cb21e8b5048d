package elvotra.fyh88.com.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class SearchFormShopCenterActivity$$ViewBinder<T extends elvotra.fyh88.com.ui.SearchFormShopCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps the target so it can clear the fields
    // later.
    SearchFormShopCenterActivity$$ViewBinder.SearchActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_search_result, "field 'rvSearchResult'");
    target.rvSearchResult = (RecyclerView) finder.castView(view, R.id.rv_search_result, "field 'rvSearchResult'");
    view = finder.findRequiredView(source, R.id.iv_appbar_back, "field 'ivAppbarBack'");
    target.ivAppbarBack = (ImageView) finder.castView(view, R.id.iv_appbar_back, "field 'ivAppbarBack'");
    view = finder.findRequiredView(source, R.id.rg_search_result, "field 'rgSearchResult'");
    target.rgSearchResult = (RadioGroup) finder.castView(view, R.id.rg_search_result, "field 'rgSearchResult'");
    view = finder.findRequiredView(source, R.id.rb_price, "field 'rbPrice'");
    target.rbPrice = (RadioButton) finder.castView(view, R.id.rb_price, "field 'rbPrice'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.sv_search_result, "field 'svSearchResult'");
    target.svSearchResult = (SpringView) finder.castView(view, R.id.sv_search_result, "field 'svSearchResult'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected SearchFormShopCenterActivity$$ViewBinder.SearchActivityUnbinder<T> createUnbinder(T target) {
    return new SearchFormShopCenterActivity$$ViewBinder.SearchActivityUnbinder<>(target);
  }

  protected static class SearchActivityUnbinder<T extends elvotra.fyh88.com.ui.SearchFormShopCenterActivity> implements Unbinder {
    private T target;

    protected SearchActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run only once; a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Dropping the reference stops the unbinder from holding the activity.
      target = null;
    }

    /**
     * Must null exactly the fields set in bind. Add or remove a field in both places.
     */
    protected void unbindViews(T target) {
      target.rvSearchResult = null;
      target.ivAppbarBack = null;
      target.rgSearchResult = null;
      target.rbPrice = null;
      target.etSearch = null;
      target.svSearchResult = null;
    }
  }
}
