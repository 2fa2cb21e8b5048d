/*
 * Binds the five views of the business-types screen into ShopBusinessTypesActivity's fields and
 * clears them on unbind. The one-argument constructor searches the activity's decor view, so it
 * only works after the content view is set. ShopBusinessTypesActivity.onCreate calls
 * ButterKnife.bind right after setContentView.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.tagview.NewReleaseCommoditiesTagLayout;

public class ShopBusinessTypesActivity_ViewBinding implements Unbinder {
  private ShopBusinessTypesActivity target;

  public ShopBusinessTypesActivity_ViewBinding(ShopBusinessTypesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopBusinessTypesActivity_ViewBinding(ShopBusinessTypesActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this lookup throw, naming the quoted field.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAddBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_add_business_type, "field 'tvAddBusinessType'", TextView.class);
    target.ftlBusinessTypes = Utils.findRequiredViewAsType(source, R.id.ftl_business_types, "field 'ftlBusinessTypes'", NewReleaseCommoditiesTagLayout.class);
    target.btnSureBusinessTypes = Utils.findRequiredViewAsType(source, R.id.btn_sure_business_types, "field 'btnSureBusinessTypes'", Button.class);
    target.rlShopBusiness = Utils.findRequiredViewAsType(source, R.id.rl_shop_business, "field 'rlShopBusiness'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShopBusinessTypesActivity target = this.target;
    // unbind may run once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAddBusinessType = null;
    target.ftlBusinessTypes = null;
    target.btnSureBusinessTypes = null;
    target.rlShopBusiness = null;
  }
}
