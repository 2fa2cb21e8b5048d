package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvotra.fyh88.com.R;

/**
 * Binds the six annotated fields of StoreMessageActivity by id. findRequiredView fails when an id
 * is absent from the inflated layout, so the layout must contain all of them.
 */
public class StoreMessageActivity$$ViewBinder<T extends StoreMessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    StoreMessageUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_select_store_item, "field 'btnSelectStoreItem'");
    target.btnSelectStoreItem = finder.castView(view, R.id.btn_select_store_item, "field 'btnSelectStoreItem'");
    view = finder.findRequiredView(source, R.id.et_store_name, "field 'etStoreName'");
    target.etStoreName = finder.castView(view, R.id.et_store_name, "field 'etStoreName'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.et_user_name, "field 'etUserName'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected StoreMessageUnbinder<T> createUnbinder(T target) {
    return new StoreMessageUnbinder<>(target);
  }

  protected static class StoreMessageUnbinder<T extends StoreMessageActivity> implements Unbinder {
    private T target;

    protected StoreMessageUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once. target is nulled after clearing, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls every field set in bind so the activity no longer holds its views. Keep this list in
     * step with bind.
     */
    protected void clearFields(T target) {
      target.ivBack = null;
      target.tvTitle = null;
      target.btnSelectStoreItem = null;
      target.etStoreName = null;
      target.btnSubmit = null;
      target.etUserName = null;
    }
  }
}
