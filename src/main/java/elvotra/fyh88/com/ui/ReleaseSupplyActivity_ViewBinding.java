/*
 * Binds the activity's @BindView fields to their views by id and clears them again. The
 * one-argument constructor searches the activity window's decor view, while the two-argument one
 * searches a given view root. unbind sets every bound field back to null and can succeed only
 * once.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class ReleaseSupplyActivity_ViewBinding implements Unbinder {
  private ReleaseSupplyActivity target;

  public ReleaseSupplyActivity_ViewBinding(ReleaseSupplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseSupplyActivity_ViewBinding(ReleaseSupplyActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type, and the quoted field name is used in the
    // error when it is missing or of another type.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rvSelectIamge = Utils.findRequiredViewAsType(source, R.id.rv_select_iamge, "field 'rvSelectIamge'", RecyclerView.class);
    target.etSupplyMessage = Utils.findRequiredViewAsType(source, R.id.et_supply_message, "field 'etSupplyMessage'", EditText.class);
    target.rlSelectSupply = Utils.findRequiredViewAsType(source, R.id.rl_select_supply, "field 'rlSelectSupply'", RelativeLayout.class);
    target.btnSelectSupply = Utils.findRequiredViewAsType(source, R.id.btn_select_supply, "field 'btnSelectSupply'", Button.class);
    target.btnThird = Utils.findRequiredViewAsType(source, R.id.btn_third, "field 'btnThird'", Button.class);
    target.btnSecond = Utils.findRequiredViewAsType(source, R.id.btn_second, "field 'btnSecond'", Button.class);
    target.btnFirst = Utils.findRequiredViewAsType(source, R.id.btn_first, "field 'btnFirst'", Button.class);
    target.llReleaseSupply = Utils.findRequiredViewAsType(source, R.id.ll_release_supply, "field 'llReleaseSupply'", LinearLayout.class);
    target.btnIssueSupply = Utils.findRequiredViewAsType(source, R.id.btn_issue_supply, "field 'btnIssueSupply'", Button.class);
    target.etSupplyContact = Utils.findRequiredViewAsType(source, R.id.et_supply_contact, "field 'etSupplyContact'", EditText.class);
  }

  @Override
  public void unbind() {
    ReleaseSupplyActivity target = this.target;
    // A second call finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a repeated call made partway through sees null
    // and throws.
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rvSelectIamge = null;
    target.etSupplyMessage = null;
    target.rlSelectSupply = null;
    target.btnSelectSupply = null;
    target.btnThird = null;
    target.btnSecond = null;
    target.btnFirst = null;
    target.llReleaseSupply = null;
    target.btnIssueSupply = null;
    target.etSupplyContact = null;
  }
}
