package elvotra.fyh88.com.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvotra.fyh88.com.R;

/**
 * Binds each annotated view field of the activity by id, and clears the fields again on unbind.
 */
public class VerifyPersonNewActivity$$ViewBinder<T extends VerifyPersonNewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    VerifyPersonNewActivity$$ViewBinder.ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout lacks this id, so every field here must exist in
    // activity_verify_person_new.
    view = finder.findRequiredView(source, R.id.iv_appbar_back, "field 'ivAppbarBack'");
    target.ivAppbarBack = finder.castView(view, R.id.iv_appbar_back, "field 'ivAppbarBack'");
    view = finder.findRequiredView(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'");
    target.tvAppbarTitle = finder.castView(view, R.id.tv_appbar_title, "field 'tvAppbarTitle'");
    view = finder.findRequiredView(source, R.id.iv_appbar_more, "field 'ivAppbarMore'");
    target.ivAppbarMore = finder.castView(view, R.id.iv_appbar_more, "field 'ivAppbarMore'");
    view = finder.findRequiredView(source, R.id.iv_idcard_reverse, "field 'ivIdcardReverse'");
    target.ivIdcardReverse = finder.castView(view, R.id.iv_idcard_reverse, "field 'ivIdcardReverse'");
    view = finder.findRequiredView(source, R.id.iv_idcard_front, "field 'ivIdcardFront'");
    target.ivIdcardFront = finder.castView(view, R.id.iv_idcard_front, "field 'ivIdcardFront'");
    view = finder.findRequiredView(source, R.id.btn_verify_person_commit, "field 'btnVerifyPersonCommit'");
    target.btnVerifyPersonCommit = finder.castView(view, R.id.btn_verify_person_commit, "field 'btnVerifyPersonCommit'");
    view = finder.findRequiredView(source, R.id.et_person_name, "field 'etPersonName'");
    target.etPersonName = finder.castView(view, R.id.et_person_name, "field 'etPersonName'");
    view = finder.findRequiredView(source, R.id.et_idcard_number, "field 'etIdcardNumber'");
    target.etIdcardNumber = finder.castView(view, R.id.et_idcard_number, "field 'etIdcardNumber'");
    view = finder.findRequiredView(source, R.id.btn_select_card_type, "field 'btnSelectCardType'");
    target.btnSelectCardType = finder.castView(view, R.id.btn_select_card_type, "field 'btnSelectCardType'");
    return unbinder;
  }

  protected VerifyPersonNewActivity$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
    return new VerifyPersonNewActivity$$ViewBinder.ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends VerifyPersonNewActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Nulls every bound field so the activity no longer holds its views.
     */
    protected void unbindViews(T target) {
      target.ivAppbarBack = null;
      target.tvAppbarTitle = null;
      target.ivAppbarMore = null;
      target.ivIdcardReverse = null;
      target.ivIdcardFront = null;
      target.btnVerifyPersonCommit = null;
      target.etPersonName = null;
      target.etIdcardNumber = null;
      target.btnSelectCardType = null;
    }
  }
}
