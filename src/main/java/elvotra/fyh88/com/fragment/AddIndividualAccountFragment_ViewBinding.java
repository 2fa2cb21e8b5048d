/*
 * Generated ButterKnife binding that connects `AddIndividualAccountFragment` to its layout. The
 * constructor looks up the ten ids in the inflated layout and stores each view in the fragment
 * field with the same name. `unbind` sets all ten fields back to null and forgets the target, so
 * the fragment no longer holds views from a destroyed layout. A second `unbind` throws because the
 * target is already gone.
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

public class AddIndividualAccountFragment_ViewBinding implements Unbinder {
    private AddIndividualAccountFragment target;

    /**
     * `findRequiredViewAsType` throws when an id is absent or the view is of another type, and the
     * quoted field name goes into that error message.
     */
    public AddIndividualAccountFragment_ViewBinding(AddIndividualAccountFragment target, View source) {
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
        AddIndividualAccountFragment target = this.target;
        // The target is cleared before the fields are nulled, so any later call to `unbind` fails
        // fast instead of silently running again.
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
