/*
 * Binds the views of a PrintSampleActivity screen into that activity's fields, and clears them
 * again later. A constructor looks up each view by resource id under a root view and casts it to
 * the field's type through ButterKnife's Utils. Utils throws when a view is absent, so every
 * listed id must exist in the layout. unbind may run only once per binding, and it nulls every
 * field it set.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class PrintSampleActivity_ViewBinding implements Unbinder {
  private PrintSampleActivity target;

  /**
   * Searches the whole window from its decor view, so the activity's content view has to be set
   * before this runs or the lookups fail.
   */
  public PrintSampleActivity_ViewBinding(PrintSampleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned in order; if one lookup throws, the fields before it are already set and
   * the rest stay as they were.
   */
  public PrintSampleActivity_ViewBinding(PrintSampleActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tvPrintTitle = Utils.findRequiredViewAsType(source, R.id.tv_print_title, "field 'tvPrintTitle'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvFirstLine = Utils.findRequiredViewAsType(source, R.id.tv_first_line, "field 'tvFirstLine'", TextView.class);
    target.tvSecondLine = Utils.findRequiredViewAsType(source, R.id.tv_second_line, "field 'tvSecondLine'", TextView.class);
    target.tvThirdLine = Utils.findRequiredViewAsType(source, R.id.tv_third_line, "field 'tvThirdLine'", TextView.class);
    target.tvFourthLine = Utils.findRequiredViewAsType(source, R.id.tv_fourth_line, "field 'tvFourthLine'", TextView.class);
    target.btnNormalDown = Utils.findRequiredViewAsType(source, R.id.btn_normal_down, "field 'btnNormalDown'", Button.class);
    target.btnNormalUp = Utils.findRequiredViewAsType(source, R.id.btn_normal_up, "field 'btnNormalUp'", Button.class);
    target.etPrintNum = Utils.findRequiredViewAsType(source, R.id.et_print_num, "field 'etPrintNum'", EditText.class);
    target.btnSaveQrcode = Utils.findRequiredViewAsType(source, R.id.btn_save_qrcode, "field 'btnSaveQrcode'", Button.class);
    target.btnSurePrintNew = Utils.findRequiredViewAsType(source, R.id.btn_sure_print_new, "field 'btnSurePrintNew'", Button.class);
    target.btnFirstLine = Utils.findRequiredViewAsType(source, R.id.btn_first_line, "field 'btnFirstLine'", Button.class);
    target.btnSecondLine = Utils.findRequiredViewAsType(source, R.id.btn_second_line, "field 'btnSecondLine'", Button.class);
    target.btnThirdLine = Utils.findRequiredViewAsType(source, R.id.btn_third_line, "field 'btnThirdLine'", Button.class);
    target.btnFourthLine = Utils.findRequiredViewAsType(source, R.id.btn_fourth_line, "field 'btnFourthLine'", Button.class);
    target.llPrintSample = Utils.findRequiredViewAsType(source, R.id.ll_print_sample, "field 'llPrintSample'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the views can still be nulled
    // here while a second unbind call finds null and throws.
    PrintSampleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to the views, one line for each field set in the
    // constructor.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.tvPrintTitle = null;
    target.ivQrcode = null;
    target.tvFirstLine = null;
    target.tvSecondLine = null;
    target.tvThirdLine = null;
    target.tvFourthLine = null;
    target.btnNormalDown = null;
    target.btnNormalUp = null;
    target.etPrintNum = null;
    target.btnSaveQrcode = null;
    target.btnSurePrintNew = null;
    target.btnFirstLine = null;
    target.btnSecondLine = null;
    target.btnThirdLine = null;
    target.btnFourthLine = null;
    target.llPrintSample = null;
  }
}
