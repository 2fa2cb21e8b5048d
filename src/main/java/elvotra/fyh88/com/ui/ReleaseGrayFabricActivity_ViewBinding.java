/*
 * Looks up the 36 views that ReleaseGrayFabricActivity uses, assigns them to its fields, and
 * releases them again. Each lookup goes through findRequiredViewAsType, so binding fails as soon
 * as the layout lacks one of the ids or holds a view of another type, and the error message names
 * the field. The constructors are the only code that sets these fields and unbind the only code
 * that clears them. After unbind, target is null and the object cannot be used again.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class ReleaseGrayFabricActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; its null value doubles as the already-cleared flag.
   */
  private ReleaseGrayFabricActivity target;

  /**
   * Uses the decor view of the activity's window as the search root, which works only after the
   * activity has set its content view.
   */
  @UiThread
  public ReleaseGrayFabricActivity_ViewBinding(ReleaseGrayFabricActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so a caller can bind against a view other than the decor view; every
   * lookup below runs against source.
   */
  @UiThread
  public ReleaseGrayFabricActivity_ViewBinding(ReleaseGrayFabricActivity target, View source) {
    this.target = target;

    // The back arrow and title use the same ids as the two register screens, and rlAppbarNormal is
    // bound right after them.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rlAppbarNormal = Utils.findRequiredViewAsType(source, R.id.rl_appbar_normal, "field 'rlAppbarNormal'", RelativeLayout.class);
    target.tvClassifyName = Utils.findRequiredViewAsType(source, R.id.tv_classify_name, "field 'tvClassifyName'", TextView.class);
    target.svReleaseActivity = Utils.findRequiredViewAsType(source, R.id.sv_release_activity, "field 'svReleaseActivity'", ScrollView.class);
    // rvSelectIamge is one of three RecyclerView fields, along with rvStandard and rvPrivateIamge;
    // the field names keep their spelling because the lookup messages repeat them.
    target.rvSelectIamge = Utils.findRequiredViewAsType(source, R.id.rv_select_iamge, "field 'rvSelectIamge'", RecyclerView.class);
    target.rlPrintingAndDyeingTechnique = Utils.findRequiredViewAsType(source, R.id.rl_printing_and_dyeing_technique, "field 'rlPrintingAndDyeingTechnique'", RelativeLayout.class);
    target.rlDescription = Utils.findRequiredViewAsType(source, R.id.rl_description, "field 'rlDescription'", RelativeLayout.class);
    target.rlAddNew = Utils.findRequiredViewAsType(source, R.id.rl_add_new, "field 'rlAddNew'", RelativeLayout.class);
    target.rvStandard = Utils.findRequiredViewAsType(source, R.id.rv_standard, "field 'rvStandard'", RecyclerView.class);
    target.etShopTitle = Utils.findRequiredViewAsType(source, R.id.et_shop_title, "field 'etShopTitle'", EditText.class);
    target.tvEtLength = Utils.findRequiredViewAsType(source, R.id.tv_et_length, "field 'tvEtLength'", TextView.class);
    target.tvDyeingName = Utils.findRequiredViewAsType(source, R.id.tv_dyeing_name, "field 'tvDyeingName'", TextView.class);
    target.rlShopStatus = Utils.findRequiredViewAsType(source, R.id.rl_shop_status, "field 'rlShopStatus'", RelativeLayout.class);
    target.tvShopStatus = Utils.findRequiredViewAsType(source, R.id.tv_shop_status, "field 'tvShopStatus'", TextView.class);
    target.btnPublishImmediately = Utils.findRequiredViewAsType(source, R.id.btn_publish_immediately, "field 'btnPublishImmediately'", Button.class);
    target.btnAddToWarehouse = Utils.findRequiredViewAsType(source, R.id.btn_add_to_warehouse, "field 'btnAddToWarehouse'", Button.class);
    target.rbFlowerOriginalCopyright = Utils.findRequiredViewAsType(source, R.id.rb_flower_original_copyright, "field 'rbFlowerOriginalCopyright'", RadioButton.class);
    target.rbFlowerOriginalNocopyright = Utils.findRequiredViewAsType(source, R.id.rb_flower_original_nocopyright, "field 'rbFlowerOriginalNocopyright'", RadioButton.class);
    target.rbFlowerNooriginalAuthorization = Utils.findRequiredViewAsType(source, R.id.rb_flower_nooriginal_authorization, "field 'rbFlowerNooriginalAuthorization'", RadioButton.class);
    target.rbFlowerNooriginalNoauthorization = Utils.findRequiredViewAsType(source, R.id.rb_flower_nooriginal_noauthorization, "field 'rbFlowerNooriginalNoauthorization'", RadioButton.class);
    target.llPatternCopyright = Utils.findRequiredViewAsType(source, R.id.ll_pattern_copyright, "field 'llPatternCopyright'", LinearLayout.class);
    // rbFabricWhite and rbFabricFlower are bound together with rgFabricType, so the activity can
    // read either the single buttons or the group.
    target.rbFabricWhite = Utils.findRequiredViewAsType(source, R.id.rb_fabric_white, "field 'rbFabricWhite'", RadioButton.class);
    target.rbFabricFlower = Utils.findRequiredViewAsType(source, R.id.rb_fabric_flower, "field 'rbFabricFlower'", RadioButton.class);
    target.rgFabricType = Utils.findRequiredViewAsType(source, R.id.rg_fabric_type, "field 'rgFabricType'", RadioGroup.class);
    target.rlNoVideoAndImage = Utils.findRequiredViewAsType(source, R.id.rl_no_video_and_image, "field 'rlNoVideoAndImage'", RelativeLayout.class);
    target.ivSelectVideoOrImage = Utils.findRequiredViewAsType(source, R.id.iv_select_video_or_image, "field 'ivSelectVideoOrImage'", ImageView.class);
    // etSkuCode is paired with rlSkuCode under related ids, just as tvIsPartner is paired with
    // rlIsPartner.
    target.etSkuCode = Utils.findRequiredViewAsType(source, R.id.et_sku_code, "field 'etSkuCode'", EditText.class);
    target.rlSkuCode = Utils.findRequiredViewAsType(source, R.id.rl_sku_code, "field 'rlSkuCode'", RelativeLayout.class);
    target.tvIsPartner = Utils.findRequiredViewAsType(source, R.id.tv_is_partner, "field 'tvIsPartner'", TextView.class);
    target.rlIsPartner = Utils.findRequiredViewAsType(source, R.id.rl_is_partner, "field 'rlIsPartner'", RelativeLayout.class);
    target.llFlowerOriginalSecond = Utils.findRequiredViewAsType(source, R.id.ll_flower_original_second, "field 'llFlowerOriginalSecond'", LinearLayout.class);
    target.tvPrivateTips = Utils.findRequiredViewAsType(source, R.id.tv_private_tips, "field 'tvPrivateTips'", TextView.class);
    target.rvPrivateIamge = Utils.findRequiredViewAsType(source, R.id.rv_private_iamge, "field 'rvPrivateIamge'", RecyclerView.class);
    target.etPrivateNote = Utils.findRequiredViewAsType(source, R.id.et_private_note, "field 'etPrivateNote'", EditText.class);
    // This is the last lookup; if any earlier one throws, binding stops there and the fields after
    // it stay unset.
    target.tvHit2 = Utils.findRequiredViewAsType(source, R.id.tv_hit2, "field 'tvHit2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseGrayFabricActivity target = this.target;
    // The null check makes a second unbind throw IllegalStateException rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled through the local copy, because this.target was already cleared just
    // above.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rlAppbarNormal = null;
    target.tvClassifyName = null;
    target.svReleaseActivity = null;
    target.rvSelectIamge = null;
    target.rlPrintingAndDyeingTechnique = null;
    target.rlDescription = null;
    target.rlAddNew = null;
    target.rvStandard = null;
    target.etShopTitle = null;
    target.tvEtLength = null;
    target.tvDyeingName = null;
    target.rlShopStatus = null;
    target.tvShopStatus = null;
    target.btnPublishImmediately = null;
    target.btnAddToWarehouse = null;
    target.rbFlowerOriginalCopyright = null;
    target.rbFlowerOriginalNocopyright = null;
    target.rbFlowerNooriginalAuthorization = null;
    target.rbFlowerNooriginalNoauthorization = null;
    target.llPatternCopyright = null;
    target.rbFabricWhite = null;
    target.rbFabricFlower = null;
    target.rgFabricType = null;
    target.rlNoVideoAndImage = null;
    target.ivSelectVideoOrImage = null;
    target.etSkuCode = null;
    target.rlSkuCode = null;
    target.tvIsPartner = null;
    target.rlIsPartner = null;
    target.llFlowerOriginalSecond = null;
    target.tvPrivateTips = null;
    target.rvPrivateIamge = null;
    target.etPrivateNote = null;
    target.tvHit2 = null;
  }
}
