/*
 * Assigns the factory detail screen's thirteen view fields from views found by id inside a root
 * view, and clears them again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root and delegates to the two-argument constructor, which does every lookup.
 * unbind nulls the same fields and drops the activity, so each binding can be unbound only once.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;

public class GoodFactoryDtailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private GoodFactoryDtailActivity target;

  public GoodFactoryDtailActivity_ViewBinding(GoodFactoryDtailActivity target) {
    // Using the decor view means the whole window content is searched, so the activity's layout
    // must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GoodFactoryDtailActivity_ViewBinding(GoodFactoryDtailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not found under source or the
    // view is not of the given class, so layout ids and field types must agree.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.sdvFactoryLogo = Utils.findRequiredViewAsType(source, R.id.sdv_factory_logo, "field 'sdvFactoryLogo'", SimpleDraweeView.class);
    target.tvLinkman = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'tvLinkman'", TextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMainBusiness = Utils.findRequiredViewAsType(source, R.id.tv_main_business, "field 'tvMainBusiness'", TextView.class);
    target.wvFactoryDetail = Utils.findRequiredViewAsType(source, R.id.wv_factory_detail, "field 'wvFactoryDetail'", WebView.class);
    target.svGoodFactory = Utils.findRequiredViewAsType(source, R.id.sv_good_factory, "field 'svGoodFactory'", ScrollView.class);
    target.btnNavigation = Utils.findRequiredViewAsType(source, R.id.btn_navigation, "field 'btnNavigation'", Button.class);
    target.ivShowFactoryPhone = Utils.findRequiredViewAsType(source, R.id.iv_show_factory_phone, "field 'ivShowFactoryPhone'", ImageView.class);
    target.llMainBusiness = Utils.findRequiredViewAsType(source, R.id.ll_main_business, "field 'llMainBusiness'", LinearLayout.class);
    target.tvFactoryDetail = Utils.findRequiredViewAsType(source, R.id.tv_factory_detail, "field 'tvFactoryDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodFactoryDtailActivity target = this.target;
    // A repeated call throws instead of doing nothing; the local copy keeps the activity reachable
    // so its fields can still be cleared after the member is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.sdvFactoryLogo = null;
    target.tvLinkman = null;
    target.tvMobileNumber = null;
    target.tvAddress = null;
    target.tvMainBusiness = null;
    target.wvFactoryDetail = null;
    target.svGoodFactory = null;
    target.btnNavigation = null;
    target.ivShowFactoryPhone = null;
    target.llMainBusiness = null;
    target.tvFactoryDetail = null;
  }
}
