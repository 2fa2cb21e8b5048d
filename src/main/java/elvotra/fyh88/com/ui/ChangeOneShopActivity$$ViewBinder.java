package elvotra.fyh88.com.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvotra.fyh88.com.R;

/**
 * ButterKnife binder for ChangeOneShopActivity. It assigns the fields directly, so the bound
 * fields must stay non-private and in this package.
 */
public class ChangeOneShopActivity$$ViewBinder<T extends ChangeOneShopActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so it can be returned once all views are set.
    ChangeOneShopUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the layout lacks the id, so every id here must exist in
    // activity_change_one_shop.
    target.ivAppbarBack = finder.castView(finder.findRequiredView(source, R.id.iv_appbar_back, "field 'ivAppbarBack'"), R.id.iv_appbar_back, "field 'ivAppbarBack'");
    target.tvAppbarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'"), R.id.tv_appbar_title, "field 'tvAppbarTitle'");
    target.sdvIamgeLogo = finder.castView(finder.findRequiredView(source, R.id.sdv_iamge_logo, "field 'sdvIamgeLogo'"), R.id.sdv_iamge_logo, "field 'sdvIamgeLogo'");
    target.ivUpload = finder.castView(finder.findRequiredView(source, R.id.iv_upload, "field 'ivUpload'"), R.id.iv_upload, "field 'ivUpload'");
    target.btnEdit = finder.castView(finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit'"), R.id.btn_edit, "field 'btnEdit'");
    target.tvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
    target.tvColor = finder.castView(finder.findRequiredView(source, R.id.tv_color, "field 'tvColor'"), R.id.tv_color, "field 'tvColor'");
    target.tvStand = finder.castView(finder.findRequiredView(source, R.id.tv_stand, "field 'tvStand'"), R.id.tv_stand, "field 'tvStand'");
    target.tvInventory = finder.castView(finder.findRequiredView(source, R.id.tv_inventory, "field 'tvInventory'"), R.id.tv_inventory, "field 'tvInventory'");
    target.etInventory = finder.castView(finder.findRequiredView(source, R.id.et_inventory, "field 'etInventory'"), R.id.et_inventory, "field 'etInventory'");
    target.tvAstrict = finder.castView(finder.findRequiredView(source, R.id.tv_astrict, "field 'tvAstrict'"), R.id.tv_astrict, "field 'tvAstrict'");
    target.etAstrict = finder.castView(finder.findRequiredView(source, R.id.et_astrict, "field 'etAstrict'"), R.id.et_astrict, "field 'etAstrict'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.etPrice = finder.castView(finder.findRequiredView(source, R.id.et_price, "field 'etPrice'"), R.id.et_price, "field 'etPrice'");
    target.llPrice = finder.castView(finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'"), R.id.ll_price, "field 'llPrice'");
    target.btnSureChange = finder.castView(finder.findRequiredView(source, R.id.btn_sure_change, "field 'btnSureChange'"), R.id.btn_sure_change, "field 'btnSureChange'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own unbinder.
   */
  protected ChangeOneShopUnbinder<T> createUnbinder(T target) {
    return new ChangeOneShopUnbinder<T>(target);
  }

  protected static class ChangeOneShopUnbinder<T extends ChangeOneShopActivity> implements Unbinder {
    private T target;

    protected ChangeOneShopUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the target releases the activity and marks this unbinder as used.
      target = null;
    }

    /**
     * Nulls every bound field so no view is reached after unbinding. This list must stay in step
     * with bind.
     */
    protected void unbindViews(T target) {
      target.ivAppbarBack = null;
      target.tvAppbarTitle = null;
      target.sdvIamgeLogo = null;
      target.ivUpload = null;
      target.btnEdit = null;
      target.tvType = null;
      target.tvColor = null;
      target.tvStand = null;
      target.tvInventory = null;
      target.etInventory = null;
      target.tvAstrict = null;
      target.etAstrict = null;
      target.tvPrice = null;
      target.etPrice = null;
      target.llPrice = null;
      target.btnSureChange = null;
    }
  }
}
