/*
 * Wires the view fields of SureStoreOrderActivity to the views in its layout. The constructor
 * looks up each of the 15 ids in the given root view and assigns the matching field. It fails if a
 * view is missing or has the wrong type. unbind nulls those same fields and drops the target, and
 * it may run only once.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class SureStoreOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings were already cleared.
   */
  private SureStoreOrderActivity target;

  /**
   * Uses the window's decor view as root, so the content view must already be set. The activity
   * does this by calling setContentView before ButterKnife.bind.
   */
  public SureStoreOrderActivity_ViewBinding(SureStoreOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if the id is absent under source or the view can't be cast to
   * the class. The quoted field name is used in that error message.
   */
  public SureStoreOrderActivity_ViewBinding(SureStoreOrderActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.etSalesman = Utils.findRequiredViewAsType(source, R.id.et_salesman, "field 'etSalesman'", EditText.class);
    target.rlSelectModeOfDistribution = Utils.findRequiredViewAsType(source, R.id.rl_select_mode_of_distribution, "field 'rlSelectModeOfDistribution'", RelativeLayout.class);
    target.rlLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.rl_logistics_company, "field 'rlLogisticsCompany'", RelativeLayout.class);
    target.etTrackingNumber = Utils.findRequiredViewAsType(source, R.id.et_tracking_number, "field 'etTrackingNumber'", EditText.class);
    target.etConsigneeName = Utils.findRequiredViewAsType(source, R.id.et_consignee_name, "field 'etConsigneeName'", EditText.class);
    target.etConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.et_consignee_address, "field 'etConsigneeAddress'", EditText.class);
    target.etConsigneePhone = Utils.findRequiredViewAsType(source, R.id.et_consignee_phone, "field 'etConsigneePhone'", EditText.class);
    target.etOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_order_remark, "field 'etOrderRemark'", EditText.class);
    target.btnSureStoreOrder = Utils.findRequiredViewAsType(source, R.id.btn_sure_store_order, "field 'btnSureStoreOrder'", Button.class);
    target.svSureStoreOrder = Utils.findRequiredViewAsType(source, R.id.sv_sure_store_order, "field 'svSureStoreOrder'", ScrollView.class);
    target.tvSelectModeOfDistribution = Utils.findRequiredViewAsType(source, R.id.tv_select_mode_of_distribution, "field 'tvSelectModeOfDistribution'", TextView.class);
    target.rlTrackingNumber = Utils.findRequiredViewAsType(source, R.id.rl_tracking_number, "field 'rlTrackingNumber'", RelativeLayout.class);
    target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
  }

  @Override
  public void unbind() {
    SureStoreOrderActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that still touches these fields would meet nulls.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.etSalesman = null;
    target.rlSelectModeOfDistribution = null;
    target.rlLogisticsCompany = null;
    target.etTrackingNumber = null;
    target.etConsigneeName = null;
    target.etConsigneeAddress = null;
    target.etConsigneePhone = null;
    target.etOrderRemark = null;
    target.btnSureStoreOrder = null;
    target.svSureStoreOrder = null;
    target.tvSelectModeOfDistribution = null;
    target.rlTrackingNumber = null;
    target.tvLogisticsCompany = null;
  }
}
