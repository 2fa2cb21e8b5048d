/*
 * Assigns each bound view of VerifyDealerActivity by id and releases them again in unbind. The
 * one-argument constructor uses the window's decor view as the lookup root, and the two-argument
 * constructor stores the target and assigns every field. unbind clears the stored target first,
 * then nulls each view field.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;

/**
 * ButterKnife.bind returns this object as an Unbinder; unbind may be called once.
 */
public class VerifyDealerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private VerifyDealerActivity target;

  public VerifyDealerActivity_ViewBinding(VerifyDealerActivity target) {
    // The decor view holds whatever setContentView inflated, so binding must happen after the
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyDealerActivity_ViewBinding(VerifyDealerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field text names the field in that error.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.etDealerName = Utils.findRequiredViewAsType(source, R.id.et_dealer_name, "field 'etDealerName'", EditText.class);
    target.sdvDealerLogo = Utils.findRequiredViewAsType(source, R.id.sdv_dealer_logo, "field 'sdvDealerLogo'", SimpleDraweeView.class);
    target.ivClearDealerLogo = Utils.findRequiredViewAsType(source, R.id.iv_clear_dealer_logo, "field 'ivClearDealerLogo'", ImageView.class);
    target.etDealerPhone = Utils.findRequiredViewAsType(source, R.id.et_dealer_phone, "field 'etDealerPhone'", EditText.class);
    target.tvDealerAddress = Utils.findRequiredViewAsType(source, R.id.tv_dealer_address, "field 'tvDealerAddress'", TextView.class);
    target.etDealerAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_dealer_address_detail, "field 'etDealerAddressDetail'", EditText.class);
    target.sdvDealerIdcardFront = Utils.findRequiredViewAsType(source, R.id.sdv_dealer_idcard_front, "field 'sdvDealerIdcardFront'", SimpleDraweeView.class);
    target.ivClearDealerIdcardFront = Utils.findRequiredViewAsType(source, R.id.iv_clear_dealer_idcard_front, "field 'ivClearDealerIdcardFront'", ImageView.class);
    target.sdvDealerIdcardVerso = Utils.findRequiredViewAsType(source, R.id.sdv_dealer_idcard_verso, "field 'sdvDealerIdcardVerso'", SimpleDraweeView.class);
    target.ivClearDealerIdcardVerso = Utils.findRequiredViewAsType(source, R.id.iv_clear_dealer_idcard_verso, "field 'ivClearDealerIdcardVerso'", ImageView.class);
    target.etDealerMain = Utils.findRequiredViewAsType(source, R.id.et_dealer_main, "field 'etDealerMain'", EditText.class);
    target.btnSubmitDealer = Utils.findRequiredViewAsType(source, R.id.btn_submit_dealer, "field 'btnSubmitDealer'", Button.class);
    target.llVerifyDealer = Utils.findRequiredViewAsType(source, R.id.ll_verify_dealer, "field 'llVerifyDealer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VerifyDealerActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.etDealerName = null;
    target.sdvDealerLogo = null;
    target.ivClearDealerLogo = null;
    target.etDealerPhone = null;
    target.tvDealerAddress = null;
    target.etDealerAddressDetail = null;
    target.sdvDealerIdcardFront = null;
    target.ivClearDealerIdcardFront = null;
    target.sdvDealerIdcardVerso = null;
    target.ivClearDealerIdcardVerso = null;
    target.etDealerMain = null;
    target.btnSubmitDealer = null;
    target.llVerifyDealer = null;
  }
}
