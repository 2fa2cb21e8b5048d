/*
 * Binds views from an inflated layout to fields of NewMineFragment, and later releases them. The
 * constructor finds each view by resource id under the given root view and writes it straight into
 * the fragment's fields, so those fields cannot be private and must be reachable from this
 * package. unbind undoes this by nulling the same fields and dropping the fragment reference. The
 * constructor must finish before the fragment reads any of these fields, and unbind can run only
 * once for each binding object.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;

/**
 * Implements the ButterKnife Unbinder contract, so the owner can keep this object and call unbind
 * when its view hierarchy is torn down.
 */
public class NewMineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled in. It stays non-null from construction until the
   * first unbind, and unbind uses it to tell whether bindings are still live.
   */
  private NewMineFragment target;

  /**
   * Every lookup here is required. If any id is missing under source, ButterKnife throws
   * IllegalStateException with the quoted field description, and the fields assigned before it
   * stay set on the fragment. source must therefore be the root that actually contains all these
   * ids.
   */
  public NewMineFragment_ViewBinding(NewMineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id, then casts it to the given class. If the layout
    // holds a different widget type under that id, the cast fails as an IllegalStateException that
    // names the field instead of a bare ClassCastException.
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
    target.ivRemind = Utils.findRequiredViewAsType(source, R.id.iv_remind, "field 'ivRemind'", ImageView.class);
    // The expected class here is the Fresco drawee view rather than a plain ImageView, so the
    // layout element for this id must be that widget or a subclass of it.
    target.ivMember = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'ivMember'", SimpleDraweeView.class);
    target.tvMumberStatus = Utils.findRequiredViewAsType(source, R.id.tv_mumber_status, "field 'tvMumberStatus'", TextView.class);
    target.ivBusIdnWhite = Utils.findRequiredViewAsType(source, R.id.iv_bus_idn_white, "field 'ivBusIdnWhite'", ImageView.class);
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_name, "field 'tvBuyerName'", TextView.class);
    target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
    // This uses the untyped lookup, so the field receives the plain View and no cast is checked.
    // Any widget type under this id binds without error.
    target.viewMineRed = Utils.findRequiredView(source, R.id.view_mine_red, "field 'viewMineRed'");
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.rlMineHead = Utils.findRequiredViewAsType(source, R.id.rl_mine_head, "field 'rlMineHead'", RelativeLayout.class);
    target.llMineSell = Utils.findRequiredViewAsType(source, R.id.ll_mine_sell, "field 'llMineSell'", LinearLayout.class);
    target.llMineBuy = Utils.findRequiredViewAsType(source, R.id.ll_mine_buy, "field 'llMineBuy'", LinearLayout.class);
    target.llBuyerFunction = Utils.findRequiredViewAsType(source, R.id.ll_buyer_function, "field 'llBuyerFunction'", LinearLayout.class);
    target.llSellFunction = Utils.findRequiredViewAsType(source, R.id.ll_sell_function, "field 'llSellFunction'", LinearLayout.class);
    target.tvContactFyh = Utils.findRequiredViewAsType(source, R.id.tv_contact_fyh, "field 'tvContactFyh'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.ivVisibleProperty = Utils.findRequiredViewAsType(source, R.id.iv_visible_property, "field 'ivVisibleProperty'", ImageView.class);
    target.rlOrderAll = Utils.findRequiredViewAsType(source, R.id.rl_order_all, "field 'rlOrderAll'", RelativeLayout.class);
    target.rlAttestation = Utils.findRequiredViewAsType(source, R.id.rl_attestation, "field 'rlAttestation'", RelativeLayout.class);
    target.tvAttestation = Utils.findRequiredViewAsType(source, R.id.tv_attestation, "field 'tvAttestation'", TextView.class);
    target.rlTk = Utils.findRequiredViewAsType(source, R.id.rl_tk, "field 'rlTk'", RelativeLayout.class);
    target.rlDfk = Utils.findRequiredViewAsType(source, R.id.rl_dfk, "field 'rlDfk'", RelativeLayout.class);
    target.rlDfh = Utils.findRequiredViewAsType(source, R.id.rl_dfh, "field 'rlDfh'", RelativeLayout.class);
    target.rlDsh = Utils.findRequiredViewAsType(source, R.id.rl_dsh, "field 'rlDsh'", RelativeLayout.class);
    target.rlDpj = Utils.findRequiredViewAsType(source, R.id.rl_dpj, "field 'rlDpj'", RelativeLayout.class);
    target.rlMyEvaluate = Utils.findRequiredViewAsType(source, R.id.rl_my_evaluate, "field 'rlMyEvaluate'", RelativeLayout.class);
    target.rlMyAddress = Utils.findRequiredViewAsType(source, R.id.rl_my_address, "field 'rlMyAddress'", RelativeLayout.class);
    target.rlMyCollection = Utils.findRequiredViewAsType(source, R.id.rl_my_collection, "field 'rlMyCollection'", RelativeLayout.class);
    target.rlBuyFeedback = Utils.findRequiredViewAsType(source, R.id.rl_buy_feedback, "field 'rlBuyFeedback'", RelativeLayout.class);
    target.rlBuyAppendFriend = Utils.findRequiredViewAsType(source, R.id.rl_buy_append_friend, "field 'rlBuyAppendFriend'", RelativeLayout.class);
    target.rlBuyFyhService = Utils.findRequiredViewAsType(source, R.id.rl_buy_fyh_service, "field 'rlBuyFyhService'", RelativeLayout.class);
    target.rlMyProperty = Utils.findRequiredViewAsType(source, R.id.rl_my_property, "field 'rlMyProperty'", RelativeLayout.class);
    target.tvYck = Utils.findRequiredViewAsType(source, R.id.tv_yck, "field 'tvYck'", TextView.class);
    target.tvDfkNum = Utils.findRequiredViewAsType(source, R.id.tv_dfk_num, "field 'tvDfkNum'", TextView.class);
    target.tvDfhNum = Utils.findRequiredViewAsType(source, R.id.tv_dfh_num, "field 'tvDfhNum'", TextView.class);
    target.tvDshNum = Utils.findRequiredViewAsType(source, R.id.tv_dsh_num, "field 'tvDshNum'", TextView.class);
    target.tvTkNum = Utils.findRequiredViewAsType(source, R.id.tv_tk_num, "field 'tvTkNum'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    // This lookup is the only one that expects a Button, so the layout must declare this id as a
    // Button or a subclass of one.
    target.btnCertification = Utils.findRequiredViewAsType(source, R.id.btn_certification, "field 'btnCertification'", Button.class);
    target.rlReleaseCommodities = Utils.findRequiredViewAsType(source, R.id.rl_release_commodities, "field 'rlReleaseCommodities'", RelativeLayout.class);
    target.rlShopSetSell = Utils.findRequiredViewAsType(source, R.id.rl_shop_set_sell, "field 'rlShopSetSell'", RelativeLayout.class);
    target.rlBusManSell = Utils.findRequiredViewAsType(source, R.id.rl_bus_man_sell, "field 'rlBusManSell'", RelativeLayout.class);
    target.rlOperatingReports = Utils.findRequiredViewAsType(source, R.id.rl_operating_reports, "field 'rlOperatingReports'", RelativeLayout.class);
    target.rlSellFeedback = Utils.findRequiredViewAsType(source, R.id.rl_sell_feedback, "field 'rlSellFeedback'", RelativeLayout.class);
    target.rlSellAppendFriend = Utils.findRequiredViewAsType(source, R.id.rl_sell_append_friend, "field 'rlSellAppendFriend'", RelativeLayout.class);
    target.rlSellFyhService = Utils.findRequiredViewAsType(source, R.id.rl_sell_fyh_service, "field 'rlSellFyhService'", RelativeLayout.class);
    target.rlStaffManagement = Utils.findRequiredViewAsType(source, R.id.rl_staff_management, "field 'rlStaffManagement'", RelativeLayout.class);
    target.rlOfficeManagement = Utils.findRequiredViewAsType(source, R.id.rl_office_management, "field 'rlOfficeManagement'", RelativeLayout.class);
    target.rlAddLogistics = Utils.findRequiredViewAsType(source, R.id.rl_add_logistics, "field 'rlAddLogistics'", RelativeLayout.class);
    target.rlStatistics = Utils.findRequiredViewAsType(source, R.id.rl_statistics, "field 'rlStatistics'", RelativeLayout.class);
    target.rlClothes = Utils.findRequiredViewAsType(source, R.id.rl_clothes, "field 'rlClothes'", RelativeLayout.class);
    target.tvDfkSellNum = Utils.findRequiredViewAsType(source, R.id.tv_dfk_sell_num, "field 'tvDfkSellNum'", TextView.class);
    target.rlDfkSell = Utils.findRequiredViewAsType(source, R.id.rl_dfk_sell, "field 'rlDfkSell'", RelativeLayout.class);
    target.tvDfhSellNum = Utils.findRequiredViewAsType(source, R.id.tv_dfh_sell_num, "field 'tvDfhSellNum'", TextView.class);
    target.rlDfhSell = Utils.findRequiredViewAsType(source, R.id.rl_dfh_sell, "field 'rlDfhSell'", RelativeLayout.class);
    target.tvTkzSellNum = Utils.findRequiredViewAsType(source, R.id.tv_tkz_sell_num, "field 'tvTkzSellNum'", TextView.class);
    target.rlTkzSell = Utils.findRequiredViewAsType(source, R.id.rl_tkz_sell, "field 'rlTkzSell'", RelativeLayout.class);
    target.tvYpjSellNum = Utils.findRequiredViewAsType(source, R.id.tv_ypj_sell_num, "field 'tvYpjSellNum'", TextView.class);
    target.rlYpjSell = Utils.findRequiredViewAsType(source, R.id.rl_ypj_sell, "field 'rlYpjSell'", RelativeLayout.class);
    target.rlMyCommissionGroup = Utils.findRequiredViewAsType(source, R.id.rl_my_commission_group, "field 'rlMyCommissionGroup'", RelativeLayout.class);
    target.rlOrderByScan = Utils.findRequiredViewAsType(source, R.id.rl_order_by_scan, "field 'rlOrderByScan'", RelativeLayout.class);
    target.rlStoreOrder = Utils.findRequiredViewAsType(source, R.id.rl_store_order, "field 'rlStoreOrder'", RelativeLayout.class);
    // Assignments run in declaration order, and this is the last required lookup. After this line
    // returns, every field listed here is non-null on the fragment.
    target.rlWarehouse = Utils.findRequiredViewAsType(source, R.id.rl_warehouse, "field 'rlWarehouse'", RelativeLayout.class);
  }

  /**
   * Clears every reference made by the constructor, so the fragment no longer holds views from a
   * hierarchy that has been destroyed.
   */
  @Override
  public void unbind() {
    // Reads the field into a local first, so the fragment can still be reached for nulling after
    // the field itself is cleared.
    NewMineFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing. Owners
    // must call unbind exactly once for each binding they create.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means this object no longer points at the
    // fragment, and any later unbind call fails at the check above.
    this.target = null;

    // Each field assigned in the constructor is set back to null here, in the same order. A field
    // added to one list must also be added to the other, or its view reference will outlive the
    // unbind.
    target.ivSet = null;
    target.ivRemind = null;
    target.ivMember = null;
    target.tvMumberStatus = null;
    target.ivBusIdnWhite = null;
    target.tvBuyerName = null;
    target.tvSellerName = null;
    target.viewMineRed = null;
    target.ivChange = null;
    target.tvChange = null;
    target.rlMineHead = null;
    target.llMineSell = null;
    target.llMineBuy = null;
    target.llBuyerFunction = null;
    target.llSellFunction = null;
    target.tvContactFyh = null;
    target.tvOrder = null;
    target.ivVisibleProperty = null;
    target.rlOrderAll = null;
    target.rlAttestation = null;
    target.tvAttestation = null;
    target.rlTk = null;
    target.rlDfk = null;
    target.rlDfh = null;
    target.rlDsh = null;
    target.rlDpj = null;
    target.rlMyEvaluate = null;
    target.rlMyAddress = null;
    target.rlMyCollection = null;
    target.rlBuyFeedback = null;
    target.rlBuyAppendFriend = null;
    target.rlBuyFyhService = null;
    target.rlMyProperty = null;
    target.tvYck = null;
    target.tvDfkNum = null;
    target.tvDfhNum = null;
    target.tvDshNum = null;
    target.tvTkNum = null;
    target.ivQrcode = null;
    target.btnCertification = null;
    target.rlReleaseCommodities = null;
    target.rlShopSetSell = null;
    target.rlBusManSell = null;
    target.rlOperatingReports = null;
    target.rlSellFeedback = null;
    target.rlSellAppendFriend = null;
    target.rlSellFyhService = null;
    target.rlStaffManagement = null;
    target.rlOfficeManagement = null;
    target.rlAddLogistics = null;
    target.rlStatistics = null;
    target.rlClothes = null;
    target.tvDfkSellNum = null;
    target.rlDfkSell = null;
    target.tvDfhSellNum = null;
    target.rlDfhSell = null;
    target.tvTkzSellNum = null;
    target.rlTkzSell = null;
    target.tvYpjSellNum = null;
    target.rlYpjSell = null;
    target.rlMyCommissionGroup = null;
    target.rlOrderByScan = null;
    target.rlStoreOrder = null;
    // After this final assignment none of the listed fields refers to a view, so fragment code
    // that runs after unbind must check these fields for null or bind again first.
    target.rlWarehouse = null;
  }
}
