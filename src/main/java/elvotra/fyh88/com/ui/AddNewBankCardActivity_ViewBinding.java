/*
 * Binds the bank card screen's four view fields, including the tab bar and the pager, by id and
 * type from the decor view or a given source view. unbind clears them once and throws
 * IllegalStateException if called again.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import elvotra.fyh88.com.R;

public class AddNewBankCardActivity_ViewBinding implements Unbinder {
  private AddNewBankCardActivity target;

  public AddNewBankCardActivity_ViewBinding(AddNewBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddNewBankCardActivity_ViewBinding(AddNewBankCardActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tblAddNewBank = Utils.findRequiredViewAsType(source, R.id.tbl_add_new_bank, "field 'tblAddNewBank'", TabLayout.class);
    target.vpAddNewBank = Utils.findRequiredViewAsType(source, R.id.vp_add_new_bank, "field 'vpAddNewBank'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AddNewBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity no longer holds references to its tab bar or pager.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.tblAddNewBank = null;
    target.vpAddNewBank = null;
  }
}
