/*
 * Binds nine views of SupplyActivity's layout into the activity's fields and clears them again.
 * The constructor looks up each view by id and assigns it to a field of the target. unbind() sets
 * those same fields back to null. After unbind() the instance no longer holds the activity, and it
 * cannot be used again.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class SupplyActivity_ViewBinding implements Unbinder {
  private SupplyActivity target;

  public SupplyActivity_ViewBinding(SupplyActivity target) {
    // The window's decor view is the root of the whole window, so every id below is searched
    // across the full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SupplyActivity_ViewBinding(SupplyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // field name appears in that error.
    target.ivBackWhite = Utils.findRequiredViewAsType(source, R.id.iv_back_white, "field 'ivBackWhite'", ImageView.class);
    target.btnSupplyHistory = Utils.findRequiredViewAsType(source, R.id.btn_supply_history, "field 'btnSupplyHistory'", Button.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivReleaseSupply = Utils.findRequiredViewAsType(source, R.id.iv_release_supply, "field 'ivReleaseSupply'", ImageView.class);
    target.rbClassify = Utils.findRequiredViewAsType(source, R.id.rb_classify, "field 'rbClassify'", RadioButton.class);
    target.rbType = Utils.findRequiredViewAsType(source, R.id.rb_type, "field 'rbType'", RadioButton.class);
    target.rbTime = Utils.findRequiredViewAsType(source, R.id.rb_time, "field 'rbTime'", RadioButton.class);
    target.svSupply = Utils.findRequiredViewAsType(source, R.id.sv_supply, "field 'svSupply'", SpringView.class);
    target.rvSupply = Utils.findRequiredViewAsType(source, R.id.rv_supply, "field 'rvSupply'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SupplyActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind() fail here rather than
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackWhite = null;
    target.btnSupplyHistory = null;
    target.etSearch = null;
    target.ivReleaseSupply = null;
    target.rbClassify = null;
    target.rbType = null;
    target.rbTime = null;
    target.svSupply = null;
    target.rvSupply = null;
  }
}
