/*
 * Binds DesignProofingActivity's view fields to the views of its layout, and later clears them.
 * The constructor looks up each id under a root view and stores the cast view in the matching
 * activity field. unbind() sets every one of those fields back to null. The binding keeps the
 * activity until unbind() runs, and unbind() may run only once; a second call throws.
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

public class DesignProofingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() treats null as the sign that the fields
   * were already cleared.
   */
  private DesignProofingActivity target;

  /**
   * Searches the activity's window decor view, so the content view must already be set or the
   * lookups below fail.
   */
  public DesignProofingActivity_ViewBinding(DesignProofingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses the id as given. The quoted field name is used only in the error message.
   * ButterKnife's findRequiredViewAsType throws when the id is missing under source or the view is
   * not of the requested class. So if a layout change drops or retypes one of these ids, the
   * failure happens here at bind time rather than at a later use.
   */
  public DesignProofingActivity_ViewBinding(DesignProofingActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.sdvDesignProofingMainImage = Utils.findRequiredViewAsType(source, R.id.sdv_design_proofing_main_image, "field 'sdvDesignProofingMainImage'", SimpleDraweeView.class);
    target.tvDesignProofingMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_design_proofing_main_title, "field 'tvDesignProofingMainTitle'", TextView.class);
    target.rlSelectBottom = Utils.findRequiredViewAsType(source, R.id.rl_select_bottom, "field 'rlSelectBottom'", RelativeLayout.class);
    target.rlSelectDyeing = Utils.findRequiredViewAsType(source, R.id.rl_select_dyeing, "field 'rlSelectDyeing'", RelativeLayout.class);
    target.sdvBottom = Utils.findRequiredViewAsType(source, R.id.sdv_bottom, "field 'sdvBottom'", SimpleDraweeView.class);
    target.tvBottomTitle = Utils.findRequiredViewAsType(source, R.id.tv_bottom_title, "field 'tvBottomTitle'", TextView.class);
    target.tvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tvBottomPrice'", TextView.class);
    target.btnEditingDown = Utils.findRequiredViewAsType(source, R.id.btn_editing_down, "field 'btnEditingDown'", Button.class);
    target.btnEditingUp = Utils.findRequiredViewAsType(source, R.id.btn_editing_up, "field 'btnEditingUp'", Button.class);
    target.etSelectBottomNum = Utils.findRequiredViewAsType(source, R.id.et_select_bottom_num, "field 'etSelectBottomNum'", EditText.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvDyeingName = Utils.findRequiredViewAsType(source, R.id.tv_dyeing_name, "field 'tvDyeingName'", TextView.class);
    target.tvDyeingPrice = Utils.findRequiredViewAsType(source, R.id.tv_dyeing_price, "field 'tvDyeingPrice'", TextView.class);
    target.tvDyeingMin = Utils.findRequiredViewAsType(source, R.id.tv_dyeing_min, "field 'tvDyeingMin'", TextView.class);
    target.rlDyeing = Utils.findRequiredViewAsType(source, R.id.rl_dyeing, "field 'rlDyeing'", RelativeLayout.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
    target.tvDesignProofingMainMsg = Utils.findRequiredViewAsType(source, R.id.tv_design_proofing_main_msg, "field 'tvDesignProofingMainMsg'", TextView.class);
    target.rlSelectFlower = Utils.findRequiredViewAsType(source, R.id.rl_select_flower, "field 'rlSelectFlower'", RelativeLayout.class);
    target.tvFlowerTitle = Utils.findRequiredViewAsType(source, R.id.tv_flower_title, "field 'tvFlowerTitle'", TextView.class);
    target.rlFlowerDetail = Utils.findRequiredViewAsType(source, R.id.rl_flower_detail, "field 'rlFlowerDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local, then clears the field before nulling the views. A repeated
    // call therefore hits the null check and throws instead of running twice.
    DesignProofingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds its views. Any code that reads
    // these fields after unbind() gets null.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.sdvDesignProofingMainImage = null;
    target.tvDesignProofingMainTitle = null;
    target.rlSelectBottom = null;
    target.rlSelectDyeing = null;
    target.sdvBottom = null;
    target.tvBottomTitle = null;
    target.tvBottomPrice = null;
    target.btnEditingDown = null;
    target.btnEditingUp = null;
    target.etSelectBottomNum = null;
    target.rlBottom = null;
    target.tvDyeingName = null;
    target.tvDyeingPrice = null;
    target.tvDyeingMin = null;
    target.rlDyeing = null;
    target.btnBuy = null;
    target.tvDesignProofingMainMsg = null;
    target.rlSelectFlower = null;
    target.tvFlowerTitle = null;
    target.rlFlowerDetail = null;
  }
}
