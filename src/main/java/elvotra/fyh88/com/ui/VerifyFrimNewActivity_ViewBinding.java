/*
 * Binds the firm-verification screen's views into a VerifyFrimNewActivity: the app-bar controls,
 * three SimpleDraweeView image slots, four text inputs and two buttons. The constructors fill
 * every field once from one source view. unbind clears them and may be called only once per
 * binding.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class VerifyFrimNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which is what makes a repeated unbind throw.
   */
  private VerifyFrimNewActivity target;

  public VerifyFrimNewActivity_ViewBinding(VerifyFrimNewActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyFrimNewActivity_ViewBinding(VerifyFrimNewActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    // The three image slots are bound as SimpleDraweeView, so the layout must declare that type
    // for each of these ids or binding throws.
    target.ivIdcardReverse = Utils.findRequiredViewAsType(source, R.id.iv_idcard_reverse, "field 'ivIdcardReverse'", SimpleDraweeView.class);
    target.ivIdcardFront = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front, "field 'ivIdcardFront'", SimpleDraweeView.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", SimpleDraweeView.class);
    target.btnVerifyFrimNext = Utils.findRequiredViewAsType(source, R.id.btn_verify_frim_next, "field 'btnVerifyFrimNext'", Button.class);
    // A missing or mistyped id throws here, and the fields after it stay unset.
    target.etFrimName = Utils.findRequiredViewAsType(source, R.id.et_frim_name, "field 'etFrimName'", EditText.class);
    target.etFrimPersonName = Utils.findRequiredViewAsType(source, R.id.et_frim_person_name, "field 'etFrimPersonName'", EditText.class);
    target.btnSelectPersonType = Utils.findRequiredViewAsType(source, R.id.btn_select_person_type, "field 'btnSelectPersonType'", Button.class);
    target.etIdcardNumber = Utils.findRequiredViewAsType(source, R.id.et_idcard_number, "field 'etIdcardNumber'", EditText.class);
    target.etBusinessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.et_business_license_number, "field 'etBusinessLicenseNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    VerifyFrimNewActivity target = this.target;
    // Checking before clearing makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its own reference while the fields are reset
    // through the local copy.
    this.target = null;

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
