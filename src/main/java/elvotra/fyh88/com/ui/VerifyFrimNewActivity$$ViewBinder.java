package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;

/**
 * Binds the eleven annotated fields of VerifyFrimNewActivity by id. findRequiredView fails when
 * any id is missing from activity_verify_frim_new.
 */
public class VerifyFrimNewActivity$$ViewBinder<T extends VerifyFrimNewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    VerifyFrimUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_appbar_back, "field 'ivAppbarBack'");
    target.ivAppbarBack = finder.castView(view, R.id.iv_appbar_back, "field 'ivAppbarBack'");
    view = finder.findRequiredView(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'");
    target.tvAppbarTitle = finder.castView(view, R.id.tv_appbar_title, "field 'tvAppbarTitle'");
    // The two ID-card images and the licence image are cast to SimpleDraweeView, so the layout
    // must declare that type for these ids or castView fails.
    view = finder.findRequiredView(source, R.id.iv_idcard_reverse, "field 'ivIdcardReverse'");
    target.ivIdcardReverse = finder.castView(view, R.id.iv_idcard_reverse, "field 'ivIdcardReverse'");
    view = finder.findRequiredView(source, R.id.iv_idcard_front, "field 'ivIdcardFront'");
    target.ivIdcardFront = finder.castView(view, R.id.iv_idcard_front, "field 'ivIdcardFront'");
    view = finder.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense'");
    target.ivBusinessLicense = finder.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'");
    view = finder.findRequiredView(source, R.id.btn_verify_frim_next, "field 'btnVerifyFrimNext'");
    target.btnVerifyFrimNext = finder.castView(view, R.id.btn_verify_frim_next, "field 'btnVerifyFrimNext'");
    view = finder.findRequiredView(source, R.id.et_frim_name, "field 'etFrimName'");
    target.etFrimName = finder.castView(view, R.id.et_frim_name, "field 'etFrimName'");
    view = finder.findRequiredView(source, R.id.et_frim_person_name, "field 'etFrimPersonName'");
    target.etFrimPersonName = finder.castView(view, R.id.et_frim_person_name, "field 'etFrimPersonName'");
    view = finder.findRequiredView(source, R.id.btn_select_person_type, "field 'btnSelectPersonType'");
    target.btnSelectPersonType = finder.castView(view, R.id.btn_select_person_type, "field 'btnSelectPersonType'");
    view = finder.findRequiredView(source, R.id.et_idcard_number, "field 'etIdcardNumber'");
    target.etIdcardNumber = finder.castView(view, R.id.et_idcard_number, "field 'etIdcardNumber'");
    view = finder.findRequiredView(source, R.id.et_business_license_number, "field 'etBusinessLicenseNumber'");
    target.etBusinessLicenseNumber = finder.castView(view, R.id.et_business_license_number, "field 'etBusinessLicenseNumber'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can supply an unbinder that also clears fields it adds.
   */
  protected VerifyFrimUnbinder<T> createUnbinder(T target) {
    return new VerifyFrimUnbinder<>(target);
  }

  protected static class VerifyFrimUnbinder<T extends VerifyFrimNewActivity> implements Unbinder {
    private T target;

    protected VerifyFrimUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once. After the first call target is null and any later call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Clears exactly the fields assigned in bind, so the activity drops its view references. Any
     * binding added above needs a matching line here.
     */
    protected void clearFields(T target) {
      target.ivAppbarBack = null;
      target.tvAppbarTitle = null;
      target.ivIdcardReverse = null;
      target.ivIdcardFront = null;
      target.ivBusinessLicense = null;
      target.btnVerifyFrimNext = null;
      target.etFrimName = null;
      target.etFrimPersonName = null;
      target.btnSelectPersonType = null;
      target.etIdcardNumber = null;
      target.etBusinessLicenseNumber = null;
    }
  }
}
