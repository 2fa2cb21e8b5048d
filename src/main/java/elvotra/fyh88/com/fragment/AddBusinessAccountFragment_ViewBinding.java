/*
 * Looks up each of the fragment's ten annotated views in the inflated layout and assigns it to the
 * matching field, then clears those fields again on unbind. The constructor does every lookup at
 * once, when the fragment calls ButterKnife.bind, and unbind may run only once per binding.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class AddBusinessAccountFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled; set to null once unbind has run.
   */
  private AddBusinessAccountFragment target;

  /**
   * Each lookup fails with an error naming the field if the layout lacks that id or holds a view
   * of another type, so every id here must exist in the layout that is passed in.
   */
  public AddBusinessAccountFragment_ViewBinding(AddBusinessAccountFragment target, View source) {
    this.target = target;

    target.tvAddBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_add_bank_account, "field 'tvAddBankAccount'", TextView.class);
    target.etAddBankAccount = Utils.findRequiredViewAsType(source, R.id.et_add_bank_account, "field 'etAddBankAccount'", EditText.class);
    target.tvAddBankStatusNumber = Utils.findRequiredViewAsType(source, R.id.tv_add_bank_status_number, "field 'tvAddBankStatusNumber'", TextView.class);
    target.etAddBankStatusNumber = Utils.findRequiredViewAsType(source, R.id.et_add_bank_status_number, "field 'etAddBankStatusNumber'", EditText.class);
    target.tvSelectBank = Utils.findRequiredViewAsType(source, R.id.tv_select_bank, "field 'tvSelectBank'", TextView.class);
    target.rlSelectBank = Utils.findRequiredViewAsType(source, R.id.rl_select_bank, "field 'rlSelectBank'", RelativeLayout.class);
    target.etAddBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_add_bank_card_number, "field 'etAddBankCardNumber'", EditText.class);
    target.btnSureBankCard = Utils.findRequiredViewAsType(source, R.id.btn_sure_bank_card, "field 'btnSureBankCard'", Button.class);
    target.etAddBankCardNumberAgain = Utils.findRequiredViewAsType(source, R.id.et_add_bank_card_number_again, "field 'etAddBankCardNumberAgain'", EditText.class);
    target.etBankAddress = Utils.findRequiredViewAsType(source, R.id.et_bank_address, "field 'etBankAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    AddBusinessAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddBankAccount = null;
    target.etAddBankAccount = null;
    target.tvAddBankStatusNumber = null;
    target.etAddBankStatusNumber = null;
    target.tvSelectBank = null;
    target.rlSelectBank = null;
    target.etAddBankCardNumber = null;
    target.btnSureBankCard = null;
    target.etAddBankCardNumberAgain = null;
    target.etBankAddress = null;
  }
}
