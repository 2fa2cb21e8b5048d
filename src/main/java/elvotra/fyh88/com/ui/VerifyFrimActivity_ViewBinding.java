/*
 * Connects each view field of VerifyFrimActivity to its view by id, and clears them again. The
 * one-argument constructor searches the activity's window decor view, and the two-argument form
 * searches any given view. findRequiredViewAsType fetches each id from that view and casts it to
 * the field's type, using the quoted field name to describe a missing or mistyped view. unbind
 * nulls every field and the stored target, so a second call throws IllegalStateException.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;

public class VerifyFrimActivity_ViewBinding implements Unbinder {
  private VerifyFrimActivity target;

  public VerifyFrimActivity_ViewBinding(VerifyFrimActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyFrimActivity_ViewBinding(VerifyFrimActivity target, View source) {
    this.target = target;

    // Every id here must exist in the searched layout with the stated type, or lookup fails for
    // that field.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.ivIdcardReverse = Utils.findRequiredViewAsType(source, R.id.iv_idcard_reverse, "field 'ivIdcardReverse'", SimpleDraweeView.class);
    target.ivIdcardFront = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front, "field 'ivIdcardFront'", SimpleDraweeView.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", SimpleDraweeView.class);
    target.btnVerifyFrimNext = Utils.findRequiredViewAsType(source, R.id.btn_verify_frim_next, "field 'btnVerifyFrimNext'", Button.class);
    target.etFrimName = Utils.findRequiredViewAsType(source, R.id.et_frim_name, "field 'etFrimName'", EditText.class);
    target.etFrimPersonName = Utils.findRequiredViewAsType(source, R.id.et_frim_person_name, "field 'etFrimPersonName'", EditText.class);
    target.btnSelectPersonType = Utils.findRequiredViewAsType(source, R.id.btn_select_person_type, "field 'btnSelectPersonType'", Button.class);
    target.etIdcardNumber = Utils.findRequiredViewAsType(source, R.id.et_idcard_number, "field 'etIdcardNumber'", EditText.class);
    target.etBusinessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.et_business_license_number, "field 'etBusinessLicenseNumber'", EditText.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.btnSelectShopBusiness = Utils.findRequiredViewAsType(source, R.id.btn_select_shop_business, "field 'btnSelectShopBusiness'", Button.class);
  }

  @Override
  public void unbind() {
    VerifyFrimActivity target = this.target;
    // The target field doubles as the bound marker: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so any later use of them in
    // the activity meets null.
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
    target.etShopName = null;
    target.btnSelectShopBusiness = null;
  }
}
