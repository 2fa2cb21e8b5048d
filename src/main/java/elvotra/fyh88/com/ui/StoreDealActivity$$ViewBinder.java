package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvotra.fyh88.com.R;

public class StoreDealActivity$$ViewBinder<T extends StoreDealActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ViewBindingUnbinder<T> unbinder = createUnbinder(target);
    target.ivBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvDeal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_deal, "field 'tvDeal'"), R.id.tv_deal, "field 'tvDeal'");
    target.cbDealAgree = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_deal_agree, "field 'cbDealAgree'"), R.id.cb_deal_agree, "field 'cbDealAgree'");
    target.btnDealNext = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_deal_next, "field 'btnDealNext'"), R.id.btn_deal_next, "field 'btnDealNext'");
    return unbinder;
  }

  /**
   * A protected hook, so subclasses can supply their own unbinder.
   */
  protected ViewBindingUnbinder<T> createUnbinder(T target) {
    return new ViewBindingUnbinder<>(target);
  }

  protected static class ViewBindingUnbinder<T extends StoreDealActivity> implements Unbinder {
    private T target;

    protected ViewBindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws IllegalStateException, because target is set to null after the
      // first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must clear exactly the fields that bind assigns, or a view reference outlives unbind.
     */
    protected void clearFields(T target) {
      target.ivBack = null;
      target.tvTitle = null;
      target.tvDeal = null;
      target.cbDealAgree = null;
      target.btnDealNext = null;
    }
  }
}
