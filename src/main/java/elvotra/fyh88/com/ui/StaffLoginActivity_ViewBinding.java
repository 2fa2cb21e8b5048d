/*
 * Binds StaffLoginActivity's ten view fields by id and clears them on unbind. Built from the
 * activity alone, it searches the window's decor view, and any id that is absent or belongs to
 * another view type fails immediately. sdvShopName is bound as a Fresco SimpleDraweeView, which
 * FrescoUtils later loads the shop logo into. unbind works once and throws on a repeat call.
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

public class StaffLoginActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the bound flag: it is set in the constructor and nulled by unbind.
   */
  private StaffLoginActivity target;

  public StaffLoginActivity_ViewBinding(StaffLoginActivity target) {
    // Passing the decor view means the whole window hierarchy is searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  public StaffLoginActivity_ViewBinding(StaffLoginActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.rlSelectShop = Utils.findRequiredViewAsType(source, R.id.rl_select_shop, "field 'rlSelectShop'", RelativeLayout.class);
    target.sdvShopName = Utils.findRequiredViewAsType(source, R.id.sdv_shop_name, "field 'sdvShopName'", SimpleDraweeView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.rlChangeShop = Utils.findRequiredViewAsType(source, R.id.rl_change_shop, "field 'rlChangeShop'", RelativeLayout.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.btnStaffLogin = Utils.findRequiredViewAsType(source, R.id.btn_staff_login, "field 'btnStaffLogin'", Button.class);
  }

  @Override
  public void unbind() {
    StaffLoginActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once unbinding is done.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rlSelect = null;
    target.rlSelectShop = null;
    target.sdvShopName = null;
    target.tvShopName = null;
    target.rlChangeShop = null;
    target.etUserName = null;
    target.etPassword = null;
    target.btnStaffLogin = null;
  }
}
