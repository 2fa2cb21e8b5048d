/*
 * Connects the activity's annotated view fields to their layout views when ButterKnife.bind runs
 * in onCreate, and releases them again on unbind.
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

import elvotra.fyh88.com.R;

public class ChangePayPasswordActivity_ViewBinding implements Unbinder {
  private ChangePayPasswordActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set, which onCreate
   * does before binding.
   */
  public ChangePayPasswordActivity_ViewBinding(ChangePayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires the id to exist with the given view type; the quoted field name serves as
   * the description if the lookup fails.
   */
  public ChangePayPasswordActivity_ViewBinding(ChangePayPasswordActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.etOriginalPassword = Utils.findRequiredViewAsType(source, R.id.et_original_password, "field 'etOriginalPassword'", EditText.class);
    target.rlOriginalPassword = Utils.findRequiredViewAsType(source, R.id.rl_original_password, "field 'rlOriginalPassword'", RelativeLayout.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_new_password_again, "field 'etNewPasswordAgain'", EditText.class);
    target.btnSurePassword = Utils.findRequiredViewAsType(source, R.id.btn_sure_password, "field 'btnSurePassword'", Button.class);
    target.tvForgetPayPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_pay_password, "field 'tvForgetPayPassword'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePayPasswordActivity target = this.target;
    // A second unbind throws because target is cleared on the first call; all eight fields are
    // then nulled so the activity no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.etOriginalPassword = null;
    target.rlOriginalPassword = null;
    target.etNewPassword = null;
    target.etNewPasswordAgain = null;
    target.btnSurePassword = null;
    target.tvForgetPayPassword = null;
  }
}
