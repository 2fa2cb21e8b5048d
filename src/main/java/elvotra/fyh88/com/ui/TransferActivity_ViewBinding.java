/*
 * Binds six views of a TransferActivity (back icon, title, amount field, confirm button, "transfer
 * all" text and bill record text) to its fields by resource id, and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root view. unbind clears the stored target first, so it works once per
 * binding and a second call throws.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class TransferActivity_ViewBinding implements Unbinder {
  private TransferActivity target;

  public TransferActivity_ViewBinding(TransferActivity target) {
    // Uses the decor view so that every view in the activity's content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TransferActivity_ViewBinding(TransferActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is absent from the source view
    // or the view is not of the given class, so the binding either sets every field or stops
    // early.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.etTransferNumber = Utils.findRequiredViewAsType(source, R.id.et_transfer_number, "field 'etTransferNumber'", EditText.class);
    target.btnSureTransfer = Utils.findRequiredViewAsType(source, R.id.btn_sure_transfer, "field 'btnSureTransfer'", Button.class);
    target.tvTransferAll = Utils.findRequiredViewAsType(source, R.id.tv_transfer_all, "field 'tvTransferAll'", TextView.class);
    target.tvMyBillRecord = Utils.findRequiredViewAsType(source, R.id.tv_my_bill_record, "field 'tvMyBillRecord'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferActivity target = this.target;
    // Because this.target is set to null on the next line, a second unbind call reaches this check
    // and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.etTransferNumber = null;
    target.btnSureTransfer = null;
    target.tvTransferAll = null;
    target.tvMyBillRecord = null;
  }
}
