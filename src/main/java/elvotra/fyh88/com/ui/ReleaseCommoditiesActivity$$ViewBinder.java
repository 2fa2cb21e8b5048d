package elvotra.fyh88.com.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.tagview.ReleaseCommoditiesTagLayout;

public class ReleaseCommoditiesActivity$$ViewBinder<T extends ReleaseCommoditiesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ActivityUnbinder<T> activityUnbinder = createUnbinder(target);
    View view;
    // Each view is required. A missing id fails the bind, and the quoted field name appears in the
    // error.
    view = finder.findRequiredView(source, R.id.iv_appbar_back, "field 'ivAppbarBack'");
    target.ivAppbarBack = finder.castView(view, R.id.iv_appbar_back, "field 'ivAppbarBack'");
    view = finder.findRequiredView(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'");
    target.tvAppbarTitle = finder.castView(view, R.id.tv_appbar_title, "field 'tvAppbarTitle'");
    view = finder.findRequiredView(source, R.id.iv_appbar_more, "field 'ivAppbarMore'");
    target.ivAppbarMore = finder.castView(view, R.id.iv_appbar_more, "field 'ivAppbarMore'");
    view = finder.findRequiredView(source, R.id.rv_select_iamge, "field 'rvSelectIamge'");
    target.rvSelectIamge = finder.castView(view, R.id.rv_select_iamge, "field 'rvSelectIamge'");
    view = finder.findRequiredView(source, R.id.rl_select_classify, "field 'rlSelectClassify'");
    target.rlSelectClassify = finder.castView(view, R.id.rl_select_classify, "field 'rlSelectClassify'");
    view = finder.findRequiredView(source, R.id.tv_select_detail, "field 'tvSelectDetail'");
    target.tvSelectDetail = finder.castView(view, R.id.tv_select_detail, "field 'tvSelectDetail'");
    view = finder.findRequiredView(source, R.id.tv_standard_second, "field 'tvStandardSecond'");
    target.tvStandardSecond = finder.castView(view, R.id.tv_standard_second, "field 'tvStandardSecond'");
    view = finder.findRequiredView(source, R.id.rl_standard_third, "field 'rlStandardThird'");
    target.rlStandardThird = finder.castView(view, R.id.rl_standard_third, "field 'rlStandardThird'");
    view = finder.findRequiredView(source, R.id.ll_type_select, "field 'llTypeSelect'");
    target.llTypeSelect = finder.castView(view, R.id.ll_type_select, "field 'llTypeSelect'");
    view = finder.findRequiredView(source, R.id.rv_standard, "field 'rvStandard'");
    target.rvStandard = finder.castView(view, R.id.rv_standard, "field 'rvStandard'");
    view = finder.findRequiredView(source, R.id.rl_description, "field 'rlDescription'");
    target.rlDescription = finder.castView(view, R.id.rl_description, "field 'rlDescription'");
    view = finder.findRequiredView(source, R.id.ftl_release_type, "field 'ftlReleaseType'");
    target.ftlReleaseType = finder.castView(view, R.id.ftl_release_type, "field 'ftlReleaseType'");
    view = finder.findRequiredView(source, R.id.ftl_release_color, "field 'ftlReleaseColor'");
    target.ftlReleaseColor = finder.castView(view, R.id.ftl_release_color, "field 'ftlReleaseColor'");
    view = finder.findRequiredView(source, R.id.ftl_release_stand, "field 'ftlReleaseStand'");
    target.ftlReleaseStand = finder.castView(view, R.id.ftl_release_stand, "field 'ftlReleaseStand'");
    view = finder.findRequiredView(source, R.id.sv_release_activity, "field 'svReleaseActivity'");
    target.svReleaseActivity = finder.castView(view, R.id.sv_release_activity, "field 'svReleaseActivity'");
    view = finder.findRequiredView(source, R.id.rl_shopping_list, "field 'rlShoppingList'");
    target.rlShoppingList = finder.castView(view, R.id.rl_shopping_list, "field 'rlShoppingList'");
    view = finder.findRequiredView(source, R.id.btn_add_to_warehouse, "field 'btnAddToWarehouse'");
    target.btnAddToWarehouse = finder.castView(view, R.id.btn_add_to_warehouse, "field 'btnAddToWarehouse'");
    view = finder.findRequiredView(source, R.id.btn_publish_immediately, "field 'btnPublishImmediately'");
    target.btnPublishImmediately = finder.castView(view, R.id.btn_publish_immediately, "field 'btnPublishImmediately'");
    view = finder.findRequiredView(source, R.id.rl_add_new, "field 'rlAddNew'");
    target.rlAddNew = finder.castView(view, R.id.rl_add_new, "field 'rlAddNew'");
    view = finder.findRequiredView(source, R.id.et_shop_title, "field 'etShopTitle'");
    target.etShopTitle = finder.castView(view, R.id.et_shop_title, "field 'etShopTitle'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.tv_et_length, "field 'tvEtLength'");
    target.tvEtLength = finder.castView(view, R.id.tv_et_length, "field 'tvEtLength'");
    view = finder.findRequiredView(source, R.id.rl_standard_first, "field 'rlStandardFirst'");
    target.rlStandardFirst = finder.castView(view, R.id.rl_standard_first, "field 'rlStandardFirst'");
    view = finder.findRequiredView(source, R.id.rl_standard_second, "field 'rlStandardSecond'");
    target.rlStandardSecond = finder.castView(view, R.id.rl_standard_second, "field 'rlStandardSecond'");
    return activityUnbinder;
  }

  /**
   * Overridable so a subclass binder can return its own unbinder.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind and then drops it.
   */
  protected static class ActivityUnbinder<T extends ReleaseCommoditiesActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice is an error, because the target is cleared on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Must null exactly the fields assigned in bind; a field added there has to be added here too.
     */
    protected void releaseViews(T target) {
      target.ivAppbarBack = null;
      target.tvAppbarTitle = null;
      target.ivAppbarMore = null;
      target.rvSelectIamge = null;
      target.rlSelectClassify = null;
      target.tvSelectDetail = null;
      target.tvStandardSecond = null;
      target.rlStandardThird = null;
      target.llTypeSelect = null;
      target.rvStandard = null;
      target.rlDescription = null;
      target.ftlReleaseType = null;
      target.ftlReleaseColor = null;
      target.ftlReleaseStand = null;
      target.svReleaseActivity = null;
      target.rlShoppingList = null;
      target.btnAddToWarehouse = null;
      target.btnPublishImmediately = null;
      target.rlAddNew = null;
      target.etShopTitle = null;
      target.btnRight = null;
      target.tvEtLength = null;
      target.rlStandardFirst = null;
      target.rlStandardSecond = null;
    }
  }
}
