/*
 * Binds MeasurementSuccessActivity's six view fields by id and nulls them again on unbind. The
 * one-argument constructor looks from the window's decor view, so it must run after
 * setContentView. Each required lookup throws with the field name in its message if the view is
 * absent or of the wrong type. unbind clears the target before the fields, so calling it twice
 * throws IllegalStateException.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class MeasurementSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private MeasurementSuccessActivity target;

  public MeasurementSuccessActivity_ViewBinding(MeasurementSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeasurementSuccessActivity_ViewBinding(MeasurementSuccessActivity target, View source) {
    this.target = target;

    target.tvMeasurementSuccessName = Utils.findRequiredViewAsType(source, R.id.tv_measurement_success_name, "field 'tvMeasurementSuccessName'", TextView.class);
    target.tvMeasurementSuccessPhone = Utils.findRequiredViewAsType(source, R.id.tv_measurement_success_phone, "field 'tvMeasurementSuccessPhone'", TextView.class);
    target.tvMeasurementSuccessCity = Utils.findRequiredViewAsType(source, R.id.tv_measurement_success_city, "field 'tvMeasurementSuccessCity'", TextView.class);
    target.tvMeasurementSuccessArea = Utils.findRequiredViewAsType(source, R.id.tv_measurement_success_area, "field 'tvMeasurementSuccessArea'", TextView.class);
    target.btnMeasurementSure = Utils.findRequiredViewAsType(source, R.id.btn_measurement_sure, "field 'btnMeasurementSure'", Button.class);
    // The back arrow is bound last here, unlike the field order in the activity; the order has no
    // effect since each lookup is independent.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    MeasurementSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMeasurementSuccessName = null;
    target.tvMeasurementSuccessPhone = null;
    target.tvMeasurementSuccessCity = null;
    target.tvMeasurementSuccessArea = null;
    target.btnMeasurementSure = null;
    target.ivAppbarBack = null;
  }
}
