/*
 * Connects the view fields of NewProcurementFragment to views in an inflated layout and clears
 * them again. The constructor looks up each id in source and assigns the view directly to the
 * target's field, so those fields cannot be private. findRequiredView and findRequiredViewAsType
 * throw IllegalStateException when an id is missing or has the wrong type, and the message names
 * the field.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class NewProcurementFragment_ViewBinding implements Unbinder {
  private NewProcurementFragment target;

  public NewProcurementFragment_ViewBinding(NewProcurementFragment target, View source) {
    this.target = target;

    // viewProcurement is bound as a plain View without a type check, unlike the other fields.
    target.viewProcurement = Utils.findRequiredView(source, R.id.view_procurement, "field 'viewProcurement'");
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
    target.rvProcurement = Utils.findRequiredViewAsType(source, R.id.rv_procurement, "field 'rvProcurement'", RecyclerView.class);
    target.rbClassify = Utils.findRequiredViewAsType(source, R.id.rb_classify, "field 'rbClassify'", RadioButton.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbTime = Utils.findRequiredViewAsType(source, R.id.rb_time, "field 'rbTime'", RadioButton.class);
    target.svProcurement = Utils.findRequiredViewAsType(source, R.id.sv_procurement, "field 'svProcurement'", SpringView.class);
  }

  @Override
  public void unbind() {
    NewProcurementFragment target = this.target;
    // Only one unbind is allowed: the target reference is dropped first, so a second call throws,
    // and then every bound field is nulled so the fragment no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewProcurement = null;
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.ivAppbarMore = null;
    target.rvProcurement = null;
    target.rbClassify = null;
    target.rbAll = null;
    target.rbTime = null;
    target.svProcurement = null;
  }
}
