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

import elvotra.fyh88.com.R;

public class ReleaseCommoditiesNewActivity$$ViewBinder<T extends ReleaseCommoditiesNewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, so every bound view must exist in the layout
    // set before binding.
    view = finder.findRequiredView(source, R.id.iv_appbar_back, "field 'ivAppbarBack'");
    target.ivAppbarBack = finder.castView(view, R.id.iv_appbar_back, "field 'ivAppbarBack'");
    view = finder.findRequiredView(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'");
    target.tvAppbarTitle = finder.castView(view, R.id.tv_appbar_title, "field 'tvAppbarTitle'");
    view = finder.findRequiredView(source, R.id.iv_appbar_more, "field 'ivAppbarMore'");
    target.ivAppbarMore = finder.castView(view, R.id.iv_appbar_more, "field 'ivAppbarMore'");
    view = finder.findRequiredView(source, R.id.rv_select_iamge, "field 'rvSelectIamge'");
    target.rvSelectIamge = finder.castView(view, R.id.rv_select_iamge, "field 'rvSelectIamge'");
    view = finder.findRequiredView(source, R.id.et_shop_title, "field 'etShopTitle'");
    target.etShopTitle = finder.castView(view, R.id.et_shop_title, "field 'etShopTitle'");
    view = finder.findRequiredView(source, R.id.tv_et_length, "field 'tvEtLength'");
    target.tvEtLength = finder.castView(view, R.id.tv_et_length, "field 'tvEtLength'");
    view = finder.findRequiredView(source, R.id.tv_select_detail, "field 'tvSelectDetail'");
    target.tvSelectDetail = finder.castView(view, R.id.tv_select_detail, "field 'tvSelectDetail'");
    view = finder.findRequiredView(source, R.id.rl_select_classify, "field 'rlSelectClassify'");
    target.rlSelectClassify = finder.castView(view, R.id.rl_select_classify, "field 'rlSelectClassify'");
    view = finder.findRequiredView(source, R.id.tv_shop_status, "field 'tvShopStatus'");
    target.tvShopStatus = finder.castView(view, R.id.tv_shop_status, "field 'tvShopStatus'");
    view = finder.findRequiredView(source, R.id.rl_shop_status, "field 'rlShopStatus'");
    target.rlShopStatus = finder.castView(view, R.id.rl_shop_status, "field 'rlShopStatus'");
    view = finder.findRequiredView(source, R.id.rv_standard, "field 'rvStandard'");
    target.rvStandard = finder.castView(view, R.id.rv_standard, "field 'rvStandard'");
    view = finder.findRequiredView(source, R.id.rl_add_new, "field 'rlAddNew'");
    target.rlAddNew = finder.castView(view, R.id.rl_add_new, "field 'rlAddNew'");
    view = finder.findRequiredView(source, R.id.sv_release_new_activity, "field 'svReleaseNewActivity'");
    target.svReleaseNewActivity = finder.castView(view, R.id.sv_release_new_activity, "field 'svReleaseNewActivity'");
    view = finder.findRequiredView(source, R.id.rl_description, "field 'rlDescription'");
    target.rlDescription = finder.castView(view, R.id.rl_description, "field 'rlDescription'");
    view = finder.findRequiredView(source, R.id.btn_publish_immediately, "field 'btnPublishImmediately'");
    target.btnPublishImmediately = finder.castView(view, R.id.btn_publish_immediately, "field 'btnPublishImmediately'");
    view = finder.findRequiredView(source, R.id.btn_add_to_warehouse, "field 'btnAddToWarehouse'");
    target.btnAddToWarehouse = finder.castView(view, R.id.btn_add_to_warehouse, "field 'btnAddToWarehouse'");
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return its own unbinder.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends ReleaseCommoditiesNewActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Clears every bound field so the activity no longer holds its views after unbinding.
     */
    protected void unbindViews(T target) {
      target.ivAppbarBack = null;
      target.tvAppbarTitle = null;
      target.ivAppbarMore = null;
      target.rvSelectIamge = null;
      target.etShopTitle = null;
      target.tvEtLength = null;
      target.tvSelectDetail = null;
      target.rlSelectClassify = null;
      target.tvShopStatus = null;
      target.rlShopStatus = null;
      target.rvStandard = null;
      target.rlAddNew = null;
      target.svReleaseNewActivity = null;
      target.rlDescription = null;
      target.btnPublishImmediately = null;
      target.btnAddToWarehouse = null;
    }
  }
}
