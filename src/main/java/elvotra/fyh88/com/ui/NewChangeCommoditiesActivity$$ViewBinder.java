package elvotra.fyh88.com.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import elvotra.fyh88.com.R;

/**
 * Binds every annotated view field of the activity by id and returns an unbinder that clears them
 * again.
 */
public class NewChangeCommoditiesActivity$$ViewBinder<T extends elvotra.fyh88.com.ui.NewChangeCommoditiesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout without one of these ids fails during binding rather
    // than leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_appbar_back, "field 'ivAppbarBack'");
    target.ivAppbarBack = finder.castView(view, R.id.iv_appbar_back, "field 'ivAppbarBack'");
    view = finder.findRequiredView(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'");
    target.tvAppbarTitle = finder.castView(view, R.id.tv_appbar_title, "field 'tvAppbarTitle'");
    view = finder.findRequiredView(source, R.id.iv_appbar_more, "field 'ivAppbarMore'");
    target.ivAppbarMore = finder.castView(view, R.id.iv_appbar_more, "field 'ivAppbarMore'");
    view = finder.findRequiredView(source, R.id.rv_show_iamge, "field 'rvShowIamge'");
    target.rvShowIamge = finder.castView(view, R.id.rv_show_iamge, "field 'rvShowIamge'");
    view = finder.findRequiredView(source, R.id.rl_description, "field 'rlDescription'");
    target.rlDescription = finder.castView(view, R.id.rl_description, "field 'rlDescription'");
    view = finder.findRequiredView(source, R.id.rl_shopping_list, "field 'rlShoppingList'");
    target.rlShoppingList = finder.castView(view, R.id.rl_shopping_list, "field 'rlShoppingList'");
    view = finder.findRequiredView(source, R.id.btn_add_to_warehouse, "field 'btnAddToWarehouse'");
    target.btnAddToWarehouse = finder.castView(view, R.id.btn_add_to_warehouse, "field 'btnAddToWarehouse'");
    view = finder.findRequiredView(source, R.id.btn_publish_immediately, "field 'btnPublishImmediately'");
    target.btnPublishImmediately = finder.castView(view, R.id.btn_publish_immediately, "field 'btnPublishImmediately'");
    view = finder.findRequiredView(source, R.id.rl_add_new, "field 'rlAddNew'");
    target.rlAddNew = finder.castView(view, R.id.rl_add_new, "field 'rlAddNew'");
    view = finder.findRequiredView(source, R.id.rv_standard, "field 'rvStandard'");
    target.rvStandard = finder.castView(view, R.id.rv_standard, "field 'rvStandard'");
    view = finder.findRequiredView(source, R.id.sv_change_activity, "field 'svChangeActivity'");
    target.svChangeActivity = finder.castView(view, R.id.sv_change_activity, "field 'svChangeActivity'");
    view = finder.findRequiredView(source, R.id.et_shop_title, "field 'etShopTitle'");
    target.etShopTitle = finder.castView(view, R.id.et_shop_title, "field 'etShopTitle'");
    view = finder.findRequiredView(source, R.id.tv_select_detail, "field 'tvSelectDetail'");
    target.tvSelectDetail = finder.castView(view, R.id.tv_select_detail, "field 'tvSelectDetail'");
    view = finder.findRequiredView(source, R.id.tv_standard_second, "field 'tvStandardSecond'");
    target.tvStandardSecond = finder.castView(view, R.id.tv_standard_second, "field 'tvStandardSecond'");
    view = finder.findRequiredView(source, R.id.tv_release_type, "field 'tvReleaseType'");
    target.tvReleaseType = finder.castView(view, R.id.tv_release_type, "field 'tvReleaseType'");
    view = finder.findRequiredView(source, R.id.tv_release_color, "field 'tvReleaseColor'");
    target.tvReleaseColor = finder.castView(view, R.id.tv_release_color, "field 'tvReleaseColor'");
    view = finder.findRequiredView(source, R.id.tv_release_stand, "field 'tvReleaseStand'");
    target.tvReleaseStand = finder.castView(view, R.id.tv_release_stand, "field 'tvReleaseStand'");
    view = finder.findRequiredView(source, R.id.rl_standard_third, "field 'rlStandardThird'");
    target.rlStandardThird = finder.castView(view, R.id.rl_standard_third, "field 'rlStandardThird'");
    return viewBinding;
  }

  /**
   * Kept protected so a subclass binder can supply an unbinder that also clears its own fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends elvotra.fyh88.com.ui.NewChangeCommoditiesActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind is an error; target is nulled below after the fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Drops every view reference so the activity no longer holds the views after unbinding.
     */
    protected void clearFields(T target) {
      target.ivAppbarBack = null;
      target.tvAppbarTitle = null;
      target.ivAppbarMore = null;
      target.rvShowIamge = null;
      target.rlDescription = null;
      target.rlShoppingList = null;
      target.btnAddToWarehouse = null;
      target.btnPublishImmediately = null;
      target.rlAddNew = null;
      target.rvStandard = null;
      target.svChangeActivity = null;
      target.etShopTitle = null;
      target.tvSelectDetail = null;
      target.tvStandardSecond = null;
      target.tvReleaseType = null;
      target.tvReleaseColor = null;
      target.tvReleaseStand = null;
      target.rlStandardThird = null;
    }
  }
}
