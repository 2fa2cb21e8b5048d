/*
 * Binds a PrintQRCodeNewActivity to the views of its layout, then releases them again. The
 * constructor looks up each view by resource id under a root view, checks that it has the expected
 * widget type, and stores it in a field of the activity. unbind sets those same fields and the
 * stored target back to null. The constructor must run before the activity reads any of these
 * fields, and unbind can succeed only once per binding.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.tagview.FlowTagLayout;

/**
 * Implements the ButterKnife Unbinder contract, holding the bound activity until unbind is called.
 */
public class PrintQRCodeNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a second call.
   */
  private PrintQRCodeNewActivity target;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window; the layout
   * must already be inflated into the window, or the required lookups below fail.
   */
  public PrintQRCodeNewActivity_ViewBinding(PrintQRCodeNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. ButterKnife raises an IllegalStateException when an id is absent
   * under source or the view is not of the given class. The quoted description names the field in
   * that error.
   */
  public PrintQRCodeNewActivity_ViewBinding(PrintQRCodeNewActivity target, View source) {
    // Stored before the lookups, but if any lookup throws, the constructor fails and no binder
    // reaches the caller to unbind.
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.btnSelectParameter = Utils.findRequiredViewAsType(source, R.id.btn_select_parameter, "field 'btnSelectParameter'", Button.class);
    target.tvPrintTitle = Utils.findRequiredViewAsType(source, R.id.tv_print_title, "field 'tvPrintTitle'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvPrintFirstLine = Utils.findRequiredViewAsType(source, R.id.tv_print_first_line, "field 'tvPrintFirstLine'", TextView.class);
    target.tvPrintSecondLine = Utils.findRequiredViewAsType(source, R.id.tv_print_second_line, "field 'tvPrintSecondLine'", TextView.class);
    target.etPrintSecondLine = Utils.findRequiredViewAsType(source, R.id.et_print_second_line, "field 'etPrintSecondLine'", EditText.class);
    target.tvPrintThirdLine = Utils.findRequiredViewAsType(source, R.id.tv_print_third_line, "field 'tvPrintThirdLine'", TextView.class);
    target.etPrintThirdLine = Utils.findRequiredViewAsType(source, R.id.et_print_third_line, "field 'etPrintThirdLine'", EditText.class);
    target.tvPrintFourthLine = Utils.findRequiredViewAsType(source, R.id.tv_print_fourth_line, "field 'tvPrintFourthLine'", TextView.class);
    target.etPrintFourthLine = Utils.findRequiredViewAsType(source, R.id.et_print_fourth_line, "field 'etPrintFourthLine'", EditText.class);
    target.rlFourthLine = Utils.findRequiredViewAsType(source, R.id.rl_fourth_line, "field 'rlFourthLine'", RelativeLayout.class);
    target.tvPrintFifthLine = Utils.findRequiredViewAsType(source, R.id.tv_print_fifth_line, "field 'tvPrintFifthLine'", TextView.class);
    target.etPrintFifthLine = Utils.findRequiredViewAsType(source, R.id.et_print_fifth_line, "field 'etPrintFifthLine'", EditText.class);
    // FlowTagLayout is a custom view class, checked by the same typed lookup as the platform
    // widgets.
    target.ftlSize = Utils.findRequiredViewAsType(source, R.id.ftl_size, "field 'ftlSize'", FlowTagLayout.class);
    target.btnNormalDown = Utils.findRequiredViewAsType(source, R.id.btn_normal_down, "field 'btnNormalDown'", Button.class);
    target.btnNormalUp = Utils.findRequiredViewAsType(source, R.id.btn_normal_up, "field 'btnNormalUp'", Button.class);
    target.etPrintNum = Utils.findRequiredViewAsType(source, R.id.et_print_num, "field 'etPrintNum'", EditText.class);
    target.btnSurePrint = Utils.findRequiredViewAsType(source, R.id.btn_sure_print, "field 'btnSurePrint'", Button.class);
    target.btnChangeLanguage = Utils.findRequiredViewAsType(source, R.id.btn_change_language, "field 'btnChangeLanguage'", Button.class);
    // TabLayout comes from the Material Components library; the layout element with this id must
    // be that class or a subclass.
    target.tblPrintqrcode = Utils.findRequiredViewAsType(source, R.id.tbl_printqrcode, "field 'tblPrintqrcode'", TabLayout.class);
    target.tvFyhUrl = Utils.findRequiredViewAsType(source, R.id.tv_fyh_url, "field 'tvFyhUrl'", TextView.class);
    target.rlPriceHike = Utils.findRequiredViewAsType(source, R.id.rl_price_hike, "field 'rlPriceHike'", RelativeLayout.class);
    target.btnPriceHikeDown = Utils.findRequiredViewAsType(source, R.id.btn_price_hike_down, "field 'btnPriceHikeDown'", Button.class);
    target.btnPriceHikeUp = Utils.findRequiredViewAsType(source, R.id.btn_price_hike_up, "field 'btnPriceHikeUp'", Button.class);
    target.etPriceHikeNum = Utils.findRequiredViewAsType(source, R.id.et_price_hike_num, "field 'etPriceHikeNum'", EditText.class);
    target.btnPriceHikeType1 = Utils.findRequiredViewAsType(source, R.id.btn_price_hike_type1, "field 'btnPriceHikeType1'", Button.class);
    target.btnPriceHikeType2 = Utils.findRequiredViewAsType(source, R.id.btn_price_hike_type2, "field 'btnPriceHikeType2'", Button.class);
    target.btnPriceHikeType3 = Utils.findRequiredViewAsType(source, R.id.btn_price_hike_type3, "field 'btnPriceHikeType3'", Button.class);
    target.btnPriceHikeType4 = Utils.findRequiredViewAsType(source, R.id.btn_price_hike_type4, "field 'btnPriceHikeType4'", Button.class);
    // The type check here is against LinearLayout, so the element with this id must be a
    // LinearLayout or subclass; switching it to a RelativeLayout in the layout makes binding
    // throw.
    target.rlPrintQrcode = Utils.findRequiredViewAsType(source, R.id.rl_print_qrcode, "field 'rlPrintQrcode'", LinearLayout.class);
    target.rlPrinterJb = Utils.findRequiredViewAsType(source, R.id.rl_printer_jb, "field 'rlPrinterJb'", RelativeLayout.class);
    target.rlPrinterXy = Utils.findRequiredViewAsType(source, R.id.rl_printer_xy, "field 'rlPrinterXy'", RelativeLayout.class);
    target.btnSaveQrcode = Utils.findRequiredViewAsType(source, R.id.btn_save_qrcode, "field 'btnSaveQrcode'", Button.class);
    target.btnSurePrintNew = Utils.findRequiredViewAsType(source, R.id.btn_sure_print_new, "field 'btnSurePrintNew'", Button.class);
    target.llNewBtn = Utils.findRequiredViewAsType(source, R.id.ll_new_btn, "field 'llNewBtn'", LinearLayout.class);
    // A CheckBox is also a Button, so the typed lookup matters here: a plain Button under this id
    // would fail the check.
    target.cbPrintShopping = Utils.findRequiredViewAsType(source, R.id.cb_print_shopping, "field 'cbPrintShopping'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared first while the views are still reachable
    // through the local.
    PrintQRCodeNewActivity target = this.target;
    // A second unbind finds the field already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference here means the binder no longer keeps the activity reachable.
    this.target = null;

    // Each field assigned in the constructor is set to null so the activity stops referencing its
    // views. This list must stay in step with the constructor when views are added or removed.
    target.ivAppbarBack = null;
    target.btnSelectParameter = null;
    target.tvPrintTitle = null;
    target.ivQrcode = null;
    target.tvPrintFirstLine = null;
    target.tvPrintSecondLine = null;
    target.etPrintSecondLine = null;
    target.tvPrintThirdLine = null;
    target.etPrintThirdLine = null;
    target.tvPrintFourthLine = null;
    target.etPrintFourthLine = null;
    target.rlFourthLine = null;
    target.tvPrintFifthLine = null;
    target.etPrintFifthLine = null;
    target.ftlSize = null;
    target.btnNormalDown = null;
    target.btnNormalUp = null;
    target.etPrintNum = null;
    target.btnSurePrint = null;
    target.btnChangeLanguage = null;
    target.tblPrintqrcode = null;
    target.tvFyhUrl = null;
    target.rlPriceHike = null;
    target.btnPriceHikeDown = null;
    target.btnPriceHikeUp = null;
    target.etPriceHikeNum = null;
    target.btnPriceHikeType1 = null;
    target.btnPriceHikeType2 = null;
    target.btnPriceHikeType3 = null;
    target.btnPriceHikeType4 = null;
    target.rlPrintQrcode = null;
    target.rlPrinterJb = null;
    target.rlPrinterXy = null;
    target.btnSaveQrcode = null;
    target.btnSurePrintNew = null;
    target.llNewBtn = null;
    target.cbPrintShopping = null;
  }
}
