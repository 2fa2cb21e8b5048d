/*
 * Binds MeasurementActivity's view fields to views found by id and clears them again on unbind.
 * The one-argument constructor searches from the activity window's decor view, while the
 * two-argument one takes any root view. Each lookup fails with an exception naming the field when
 * the view is missing or of another type. unbind drops the target first, so a second call throws
 * IllegalStateException, then nulls every view field so the activity no longer holds its views.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import elvotra.fyh88.com.R;

public class MeasurementActivity_ViewBinding implements Unbinder {
  private MeasurementActivity target;

  public MeasurementActivity_ViewBinding(MeasurementActivity target) {
    // Binding must run after setContentView, as MeasurementActivity.onCreate does, or the decor
    // view holds none of these ids and the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MeasurementActivity_ViewBinding(MeasurementActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.etMeasurementName = Utils.findRequiredViewAsType(source, R.id.et_measurement_name, "field 'etMeasurementName'", EditText.class);
    target.etMeasurementPhone = Utils.findRequiredViewAsType(source, R.id.et_measurement_phone, "field 'etMeasurementPhone'", EditText.class);
    target.tvMeasurementCity = Utils.findRequiredViewAsType(source, R.id.tv_measurement_city, "field 'tvMeasurementCity'", TextView.class);
    target.etMeasurementArea = Utils.findRequiredViewAsType(source, R.id.et_measurement_area, "field 'etMeasurementArea'", EditText.class);
    target.btnMeasurement = Utils.findRequiredViewAsType(source, R.id.btn_measurement, "field 'btnMeasurement'", Button.class);
    target.btnGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", Button.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.ivSubImage = Utils.findRequiredViewAsType(source, R.id.iv_sub_image, "field 'ivSubImage'", SubsamplingScaleImageView.class);
  }

  @Override
  public void unbind() {
    MeasurementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.etMeasurementName = null;
    target.etMeasurementPhone = null;
    target.tvMeasurementCity = null;
    target.etMeasurementArea = null;
    target.btnMeasurement = null;
    target.btnGetVerifyCode = null;
    target.etVerifyCode = null;
    target.ivSubImage = null;
  }
}
