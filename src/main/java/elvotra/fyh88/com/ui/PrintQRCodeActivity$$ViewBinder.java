package elvotra.fyh88.com.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvotra.fyh88.com.R;

public class PrintQRCodeActivity$$ViewBinder<T extends PrintQRCodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups so a subclass can supply its own unbinder through createUnbinder.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView uses the "field '...'" text in its error when the id is absent. castView
    // then casts the view to the field's declared type.
    target.etShoppingName = finder.castView(finder.findRequiredView(source, R.id.et_shopping_name, "field 'etShoppingName'"), R.id.et_shopping_name, "field 'etShoppingName'");
    target.ivClearShoppingName = finder.castView(finder.findRequiredView(source, R.id.iv_clear_shopping_name, "field 'ivClearShoppingName'"), R.id.iv_clear_shopping_name, "field 'ivClearShoppingName'");
    target.etNumber = finder.castView(finder.findRequiredView(source, R.id.et_number, "field 'etNumber'"), R.id.et_number, "field 'etNumber'");
    target.ivClearNumber = finder.castView(finder.findRequiredView(source, R.id.iv_clear_number, "field 'ivClearNumber'"), R.id.iv_clear_number, "field 'ivClearNumber'");
    target.etNumberDetail = finder.castView(finder.findRequiredView(source, R.id.et_number_detail, "field 'etNumberDetail'"), R.id.et_number_detail, "field 'etNumberDetail'");
    target.ivClearNumberDetail = finder.castView(finder.findRequiredView(source, R.id.iv_clear_number_detail, "field 'ivClearNumberDetail'"), R.id.iv_clear_number_detail, "field 'ivClearNumberDetail'");
    target.etIngredient = finder.castView(finder.findRequiredView(source, R.id.et_ingredient, "field 'etIngredient'"), R.id.et_ingredient, "field 'etIngredient'");
    target.ivClearIngredient = finder.castView(finder.findRequiredView(source, R.id.iv_clear_ingredient, "field 'ivClearIngredient'"), R.id.iv_clear_ingredient, "field 'ivClearIngredient'");
    target.etIngredientDetail = finder.castView(finder.findRequiredView(source, R.id.et_ingredient_detail, "field 'etIngredientDetail'"), R.id.et_ingredient_detail, "field 'etIngredientDetail'");
    target.ivClearIngredientDetail = finder.castView(finder.findRequiredView(source, R.id.iv_clear_ingredient_detail, "field 'ivClearIngredientDetail'"), R.id.iv_clear_ingredient_detail, "field 'ivClearIngredientDetail'");
    target.etCustom = finder.castView(finder.findRequiredView(source, R.id.et_custom, "field 'etCustom'"), R.id.et_custom, "field 'etCustom'");
    target.ivClearCustom = finder.castView(finder.findRequiredView(source, R.id.iv_clear_custom, "field 'ivClearCustom'"), R.id.iv_clear_custom, "field 'ivClearCustom'");
    target.etCustomDetail = finder.castView(finder.findRequiredView(source, R.id.et_custom_detail, "field 'etCustomDetail'"), R.id.et_custom_detail, "field 'etCustomDetail'");
    target.ivClearCustomDetail = finder.castView(finder.findRequiredView(source, R.id.iv_clear_custom_detail, "field 'ivClearCustomDetail'"), R.id.iv_clear_custom_detail, "field 'ivClearCustomDetail'");
    target.ivQrcode = finder.castView(finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode'"), R.id.iv_qrcode, "field 'ivQrcode'");
    target.btnSurePrint = finder.castView(finder.findRequiredView(source, R.id.btn_sure_print, "field 'btnSurePrint'"), R.id.btn_sure_print, "field 'btnSurePrint'");
    target.btnNormalDown = finder.castView(finder.findRequiredView(source, R.id.btn_normal_down, "field 'btnNormalDown'"), R.id.btn_normal_down, "field 'btnNormalDown'");
    target.btnNormalUp = finder.castView(finder.findRequiredView(source, R.id.btn_normal_up, "field 'btnNormalUp'"), R.id.btn_normal_up, "field 'btnNormalUp'");
    target.etPrintNum = finder.castView(finder.findRequiredView(source, R.id.et_print_num, "field 'etPrintNum'"), R.id.et_print_num, "field 'etPrintNum'");
    target.tvSize = finder.castView(finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'"), R.id.tv_size, "field 'tvSize'");
    target.ftlSize = finder.castView(finder.findRequiredView(source, R.id.ftl_size, "field 'ftlSize'"), R.id.ftl_size, "field 'ftlSize'");
    target.ivAppbarBack = finder.castView(finder.findRequiredView(source, R.id.iv_appbar_back, "field 'ivAppbarBack'"), R.id.iv_appbar_back, "field 'ivAppbarBack'");
    target.tvAppbarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'"), R.id.tv_appbar_title, "field 'tvAppbarTitle'");
    target.rlPrintBack = finder.castView(finder.findRequiredView(source, R.id.rl_print_back, "field 'rlPrintBack'"), R.id.rl_print_back, "field 'rlPrintBack'");
    target.rlLarghezza = finder.castView(finder.findRequiredView(source, R.id.rl_larghezza, "field 'rlLarghezza'"), R.id.rl_larghezza, "field 'rlLarghezza'");
    target.etLarghezza = finder.castView(finder.findRequiredView(source, R.id.et_larghezza, "field 'etLarghezza'"), R.id.et_larghezza, "field 'etLarghezza'");
    target.ivClearLarghezza = finder.castView(finder.findRequiredView(source, R.id.iv_clear_larghezza, "field 'ivClearLarghezza'"), R.id.iv_clear_larghezza, "field 'ivClearLarghezza'");
    target.etLarghezzaDetail = finder.castView(finder.findRequiredView(source, R.id.et_larghezza_detail, "field 'etLarghezzaDetail'"), R.id.et_larghezza_detail, "field 'etLarghezzaDetail'");
    target.ivClearLarghezzaDetail = finder.castView(finder.findRequiredView(source, R.id.iv_clear_larghezza_detail, "field 'ivClearLarghezzaDetail'"), R.id.iv_clear_larghezza_detail, "field 'ivClearLarghezzaDetail'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can add its own cleanup.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind and clears every field this binder set.
   */
  protected static class BindingUnbinder<T extends PrintQRCodeActivity> implements Unbinder {
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target is dropped after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Sets each bound field to null so the activity no longer refers to its views. The list must
     * match the fields assigned in bind.
     */
    protected void clearBindings(T target) {
      target.etShoppingName = null;
      target.ivClearShoppingName = null;
      target.etNumber = null;
      target.ivClearNumber = null;
      target.etNumberDetail = null;
      target.ivClearNumberDetail = null;
      target.etIngredient = null;
      target.ivClearIngredient = null;
      target.etIngredientDetail = null;
      target.ivClearIngredientDetail = null;
      target.etCustom = null;
      target.ivClearCustom = null;
      target.etCustomDetail = null;
      target.ivClearCustomDetail = null;
      target.ivQrcode = null;
      target.btnSurePrint = null;
      target.btnNormalDown = null;
      target.btnNormalUp = null;
      target.etPrintNum = null;
      target.tvSize = null;
      target.ftlSize = null;
      target.ivAppbarBack = null;
      target.tvAppbarTitle = null;
      target.rlPrintBack = null;
      target.rlLarghezza = null;
      target.etLarghezza = null;
      target.ivClearLarghezza = null;
      target.etLarghezzaDetail = null;
      target.ivClearLarghezzaDetail = null;
    }
  }
}
