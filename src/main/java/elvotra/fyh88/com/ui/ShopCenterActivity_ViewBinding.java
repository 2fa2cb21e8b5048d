/*
 * Binds sixteen views of the shop center screen into ShopCenterActivity's fields and nulls them
 * again in unbind. Among them are a search box, a SpringView and a RecyclerView, a Fresco
 * SimpleDraweeView and two TabLayouts. When only the activity is given, lookups start at its
 * window's decor view, so setContentView must come first. Once unbind has run, the activity's view
 * fields are null and must not be used.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class ShopCenterActivity_ViewBinding implements Unbinder {
  private ShopCenterActivity target;

  public ShopCenterActivity_ViewBinding(ShopCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view that holds these ids. Every id is required, so one missing or wrongly
   * typed view makes construction throw, and the fields already assigned keep their views.
   */
  public ShopCenterActivity_ViewBinding(ShopCenterActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.ivMoreWhite = Utils.findRequiredViewAsType(source, R.id.iv_more_white, "field 'ivMoreWhite'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.svShopItem = Utils.findRequiredViewAsType(source, R.id.sv_shop_item, "field 'svShopItem'", SpringView.class);
    target.rlShopInfo = Utils.findRequiredViewAsType(source, R.id.rl_shop_info, "field 'rlShopInfo'", RelativeLayout.class);
    target.sdvShopLogo = Utils.findRequiredViewAsType(source, R.id.sdv_shop_logo, "field 'sdvShopLogo'", SimpleDraweeView.class);
    target.btnShopCenterCollect = Utils.findRequiredViewAsType(source, R.id.btn_shop_center_collect, "field 'btnShopCenterCollect'", Button.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.rvShopItem = Utils.findRequiredViewAsType(source, R.id.rv_shop_item, "field 'rvShopItem'", RecyclerView.class);
    target.btnShopIntro = Utils.findRequiredViewAsType(source, R.id.btn_shop_intro, "field 'btnShopIntro'", Button.class);
    target.btnChat = Utils.findRequiredViewAsType(source, R.id.btn_chat, "field 'btnChat'", Button.class);
    target.ivShopDescription = Utils.findRequiredViewAsType(source, R.id.iv_shop_description, "field 'ivShopDescription'", ImageView.class);
    target.tblShopCenterClassify = Utils.findRequiredViewAsType(source, R.id.tbl_shop_center_classify, "field 'tblShopCenterClassify'", TabLayout.class);
    target.btnShareShop = Utils.findRequiredViewAsType(source, R.id.btn_share_shop, "field 'btnShareShop'", Button.class);
    target.tblShopCenterSecondClassify = Utils.findRequiredViewAsType(source, R.id.tbl_shop_center_second_classify, "field 'tblShopCenterSecondClassify'", TabLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local before clearing the field still lets the method null the
    // activity's fields, while a second unbind call throws.
    ShopCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.ivMoreWhite = null;
    target.etSearch = null;
    target.svShopItem = null;
    target.rlShopInfo = null;
    target.sdvShopLogo = null;
    target.btnShopCenterCollect = null;
    target.tvShopName = null;
    target.tvDescription = null;
    target.rvShopItem = null;
    target.btnShopIntro = null;
    target.btnChat = null;
    target.ivShopDescription = null;
    target.tblShopCenterClassify = null;
    target.btnShareShop = null;
    target.tblShopCenterSecondClassify = null;
  }
}
