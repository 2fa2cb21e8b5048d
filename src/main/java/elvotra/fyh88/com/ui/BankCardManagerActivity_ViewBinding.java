/*
 * Binds the three views of the bank card manager screen onto fields of its activity, and clears
 * them again later. The one-argument constructor looks the views up under the window's decor view.
 * unbind may run only once: a second call finds the target already null and throws
 * IllegalStateException.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class BankCardManagerActivity_ViewBinding implements Unbinder {
  private BankCardManagerActivity target;

  public BankCardManagerActivity_ViewBinding(BankCardManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankCardManagerActivity_ViewBinding(BankCardManagerActivity target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails if source lacks the id or the view is
    // not of the given class, and its message names the field.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.ivAddNewCard = Utils.findRequiredViewAsType(source, R.id.iv_add_new_card, "field 'ivAddNewCard'", Button.class);
    target.rvBankCardManager = Utils.findRequiredViewAsType(source, R.id.rv_bank_card_manager, "field 'rvBankCardManager'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BankCardManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.ivAddNewCard = null;
    target.rvBankCardManager = null;
  }
}
