/*
 * Connects the view fields of an IssueWorksActivity to the views of its layout, and later releases
 * them. Construction looks up each view by id under a root view and writes it straight into the
 * activity's field, so the activity's layout must already be set when a binding is made. unbind
 * sets the same fields back to null and marks the binding as spent, so it can run only once per
 * binding.
 */
package elvotra.fyh88.com.mjschool;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;

/**
 * Each assignment goes directly to a field of target rather than through a setter, so every bound
 * field must be reachable from this package.
 */
public class IssueWorksActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It stays set from construction until unbind, where null
   * marks that the bindings were already cleared.
   */
  private IssueWorksActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found. The content view must already be set, or the required lookups fail.
   */
  public IssueWorksActivity_ViewBinding(IssueWorksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order and each one is required. Butter Knife throws an
   * IllegalStateException, quoting the field text passed here, if the id is absent under source or
   * the view is not of the given class; fields assigned before the failing one keep their views.
   */
  public IssueWorksActivity_ViewBinding(IssueWorksActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.sdvAddWordsMaster = Utils.findRequiredViewAsType(source, R.id.sdv_add_words_master, "field 'sdvAddWordsMaster'", SimpleDraweeView.class);
    target.tvTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'tvTitleNum'", TextView.class);
    target.etWorksTitle = Utils.findRequiredViewAsType(source, R.id.et_works_title, "field 'etWorksTitle'", EditText.class);
    target.etAuthorName = Utils.findRequiredViewAsType(source, R.id.et_author_name, "field 'etAuthorName'", EditText.class);
    target.etAuthorPhone = Utils.findRequiredViewAsType(source, R.id.et_author_phone, "field 'etAuthorPhone'", EditText.class);
    target.etAuthorMail = Utils.findRequiredViewAsType(source, R.id.et_author_mail, "field 'etAuthorMail'", EditText.class);
    target.etAuthorProfession = Utils.findRequiredViewAsType(source, R.id.et_author_profession, "field 'etAuthorProfession'", EditText.class);
    target.rlWorksDescription = Utils.findRequiredViewAsType(source, R.id.rl_works_description, "field 'rlWorksDescription'", RelativeLayout.class);
    target.btnIssueWorks = Utils.findRequiredViewAsType(source, R.id.btn_issue_works, "field 'btnIssueWorks'", Button.class);
    // Fetched without a type, so the field gets a plain View and no class check is made.
    target.viewWorksLine = Utils.findRequiredView(source, R.id.view_works_line, "field 'viewWorksLine'");
    target.rbFabricOther = Utils.findRequiredViewAsType(source, R.id.rb_fabric_other, "field 'rbFabricOther'", RadioButton.class);
    target.rbFabricFyh = Utils.findRequiredViewAsType(source, R.id.rb_fabric_fyh, "field 'rbFabricFyh'", RadioButton.class);
    target.etFabricUrl = Utils.findRequiredViewAsType(source, R.id.et_fabric_url, "field 'etFabricUrl'", EditText.class);
    target.rlFabric = Utils.findRequiredViewAsType(source, R.id.rl_fabric, "field 'rlFabric'", RelativeLayout.class);
    target.etFabricType = Utils.findRequiredViewAsType(source, R.id.et_fabric_type, "field 'etFabricType'", EditText.class);
    target.llFabricAttributes = Utils.findRequiredViewAsType(source, R.id.ll_fabric_attributes, "field 'llFabricAttributes'", LinearLayout.class);
    target.tvAttributeBx = Utils.findRequiredViewAsType(source, R.id.tv_attribute_bx, "field 'tvAttributeBx'", TextView.class);
    target.rlAttributeBx = Utils.findRequiredViewAsType(source, R.id.rl_attribute_bx, "field 'rlAttributeBx'", RelativeLayout.class);
    target.tvAttributeTl = Utils.findRequiredViewAsType(source, R.id.tv_attribute_tl, "field 'tvAttributeTl'", TextView.class);
    target.rlAttributeTl = Utils.findRequiredViewAsType(source, R.id.rl_attribute_tl, "field 'rlAttributeTl'", RelativeLayout.class);
    target.tvAttributeNc = Utils.findRequiredViewAsType(source, R.id.tv_attribute_nc, "field 'tvAttributeNc'", TextView.class);
    target.rlAttributeNc = Utils.findRequiredViewAsType(source, R.id.rl_attribute_nc, "field 'rlAttributeNc'", RelativeLayout.class);
    target.tvAttributeYc = Utils.findRequiredViewAsType(source, R.id.tv_attribute_yc, "field 'tvAttributeYc'", TextView.class);
    target.rlAttributeYc = Utils.findRequiredViewAsType(source, R.id.rl_attribute_yc, "field 'rlAttributeYc'", RelativeLayout.class);
    target.tvAttributeHd = Utils.findRequiredViewAsType(source, R.id.tv_attribute_hd, "field 'tvAttributeHd'", TextView.class);
    target.rlAttributeHd = Utils.findRequiredViewAsType(source, R.id.rl_attribute_hd, "field 'rlAttributeHd'", RelativeLayout.class);
    target.tvAttributeZg = Utils.findRequiredViewAsType(source, R.id.tv_attribute_zg, "field 'tvAttributeZg'", TextView.class);
    target.rlAttributeZg = Utils.findRequiredViewAsType(source, R.id.rl_attribute_zg, "field 'rlAttributeZg'", RelativeLayout.class);
    target.llIssueWorks = Utils.findRequiredViewAsType(source, R.id.ll_issue_works, "field 'llIssueWorks'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the activity's fields, so a second unbind finds null and throws
    // instead of running again.
    IssueWorksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no reference to these views, and any later use of these fields
    // in it sees null.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.sdvAddWordsMaster = null;
    target.tvTitleNum = null;
    target.etWorksTitle = null;
    target.etAuthorName = null;
    target.etAuthorPhone = null;
    target.etAuthorMail = null;
    target.etAuthorProfession = null;
    target.rlWorksDescription = null;
    target.btnIssueWorks = null;
    target.viewWorksLine = null;
    target.rbFabricOther = null;
    target.rbFabricFyh = null;
    target.etFabricUrl = null;
    target.rlFabric = null;
    target.etFabricType = null;
    target.llFabricAttributes = null;
    target.tvAttributeBx = null;
    target.rlAttributeBx = null;
    target.tvAttributeTl = null;
    target.rlAttributeTl = null;
    target.tvAttributeNc = null;
    target.rlAttributeNc = null;
    target.tvAttributeYc = null;
    target.rlAttributeYc = null;
    target.tvAttributeHd = null;
    target.rlAttributeHd = null;
    target.tvAttributeZg = null;
    target.rlAttributeZg = null;
    target.llIssueWorks = null;
  }
}
