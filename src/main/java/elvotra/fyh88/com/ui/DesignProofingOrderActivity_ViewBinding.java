/*
 * Binds the view fields of DesignProofingOrderActivity to its layout, and later clears them. The
 * constructor finds each id under a root view and assigns the cast view to the activity field of
 * the same name. unbind() nulls each of those fields again. The helper keeps a reference to the
 * activity in between, and unbind() may be called only once.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;

public class DesignProofingOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind(). A null value marks the bindings as
   * already released.
   */
  private DesignProofingOrderActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view has to be set
   * before this runs.
   */
  public DesignProofingOrderActivity_ViewBinding(DesignProofingOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below is required. A missing id, or a view of another class, makes the ButterKnife
   * lookup throw an exception that names the quoted field. No lookup depends on another, but all
   * must succeed for the constructor to return.
   */
  public DesignProofingOrderActivity_ViewBinding(DesignProofingOrderActivity target, View source) {
    this.target = target;

    // The app bar ids are also bound by DesignProofingActivity_ViewBinding with the same classes.
    // Both layouts must provide them as an ImageView and a TextView.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.rlAddressDetail = Utils.findRequiredViewAsType(source, R.id.rl_address_detail, "field 'rlAddressDetail'", RelativeLayout.class);
    target.sdvFlowerLogo = Utils.findRequiredViewAsType(source, R.id.sdv_flower_logo, "field 'sdvFlowerLogo'", SimpleDraweeView.class);
    target.tvFlowerName = Utils.findRequiredViewAsType(source, R.id.tv_flower_name, "field 'tvFlowerName'", TextView.class);
    target.tvFlowerState = Utils.findRequiredViewAsType(source, R.id.tv_flower_state, "field 'tvFlowerState'", TextView.class);
    target.sdvBottomLogo = Utils.findRequiredViewAsType(source, R.id.sdv_bottom_logo, "field 'sdvBottomLogo'", SimpleDraweeView.class);
    target.tvBottomName = Utils.findRequiredViewAsType(source, R.id.tv_bottom_name, "field 'tvBottomName'", TextView.class);
    // tv_bottom_price, tv_dyeing_name and tv_dyeing_price are bound as TextView in the
    // DesignProofingActivity binding too. Changing their view class in one layout would break only
    // the binding that reads that layout.
    target.tvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tvBottomPrice'", TextView.class);
    target.tvBottomNum = Utils.findRequiredViewAsType(source, R.id.tv_bottom_num, "field 'tvBottomNum'", TextView.class);
    target.tvDyeingName = Utils.findRequiredViewAsType(source, R.id.tv_dyeing_name, "field 'tvDyeingName'", TextView.class);
    target.tvDyeingPrice = Utils.findRequiredViewAsType(source, R.id.tv_dyeing_price, "field 'tvDyeingPrice'", TextView.class);
    target.tvDyeingNum = Utils.findRequiredViewAsType(source, R.id.tv_dyeing_num, "field 'tvDyeingNum'", TextView.class);
    target.rlModeOfDistribution = Utils.findRequiredViewAsType(source, R.id.rl_mode_of_distribution, "field 'rlModeOfDistribution'", RelativeLayout.class);
    target.btnCommitOrder = Utils.findRequiredViewAsType(source, R.id.btn_commit_order, "field 'btnCommitOrder'", Button.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvFinalShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_final_shop_price, "field 'tvFinalShopPrice'", TextView.class);
    target.tvFinalCarriage = Utils.findRequiredViewAsType(source, R.id.tv_final_carriage, "field 'tvFinalCarriage'", TextView.class);
    target.tvOrderAllMsg = Utils.findRequiredViewAsType(source, R.id.tv_order_all_msg, "field 'tvOrderAllMsg'", TextView.class);
    target.tvModeOfDistribution = Utils.findRequiredViewAsType(source, R.id.tv_mode_of_distribution, "field 'tvModeOfDistribution'", TextView.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    target.tvNoutoasiakas = Utils.findRequiredViewAsType(source, R.id.tv_noutoasiakas, "field 'tvNoutoasiakas'", TextView.class);
    target.tvOrderShopName = Utils.findRequiredViewAsType(source, R.id.tv_order_shop_name, "field 'tvOrderShopName'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the null check catches a
    // second call and throws.
    DesignProofingOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor set, so views can be released with the activity. Code
    // that reads them after this sees null.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.tvNoAddress = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvAddressDetail = null;
    target.rlAddressDetail = null;
    target.sdvFlowerLogo = null;
    target.tvFlowerName = null;
    target.tvFlowerState = null;
    target.sdvBottomLogo = null;
    target.tvBottomName = null;
    target.tvBottomPrice = null;
    target.tvBottomNum = null;
    target.tvDyeingName = null;
    target.tvDyeingPrice = null;
    target.tvDyeingNum = null;
    target.rlModeOfDistribution = null;
    target.btnCommitOrder = null;
    target.etRemark = null;
    target.tvFinalShopPrice = null;
    target.tvFinalCarriage = null;
    target.tvOrderAllMsg = null;
    target.tvModeOfDistribution = null;
    target.tvExpress = null;
    target.tvNoutoasiakas = null;
    target.tvOrderShopName = null;
  }
}
