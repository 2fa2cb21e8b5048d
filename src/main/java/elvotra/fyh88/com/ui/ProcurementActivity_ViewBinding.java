/*
 * Binds the views of the procurement screen into fields of a ProcurementActivity and later
 * releases them. A constructor looks up each required view by its resource id under a root view
 * and assigns it to the matching activity field. unbind then nulls the same fields. The binding
 * holds the activity until unbind is called, and unbind can succeed only once per binding.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class ProcurementActivity_ViewBinding implements Unbinder {
  private ProcurementActivity target;

  /**
   * Uses the window's decor view as the search root, so every id must appear somewhere in the
   * activity's content, and that content must already be set.
   */
  public ProcurementActivity_ViewBinding(ProcurementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProcurementActivity_ViewBinding(ProcurementActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent under source or the view is not of
    // the requested class. The quoted field name is used only in that error message.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
    target.rvProcurement = Utils.findRequiredViewAsType(source, R.id.rv_procurement, "field 'rvProcurement'", RecyclerView.class);
    target.rbClassify = Utils.findRequiredViewAsType(source, R.id.rb_classify, "field 'rbClassify'", RadioButton.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbTime = Utils.findRequiredViewAsType(source, R.id.rb_time, "field 'rbTime'", RadioButton.class);
    target.svProcurement = Utils.findRequiredViewAsType(source, R.id.sv_procurement, "field 'svProcurement'", SpringView.class);
    target.btnMyCart = Utils.findRequiredViewAsType(source, R.id.btn_my_cart, "field 'btnMyCart'", Button.class);
    target.btnMyQuote = Utils.findRequiredViewAsType(source, R.id.btn_my_quote, "field 'btnMyQuote'", Button.class);
  }

  @Override
  public void unbind() {
    ProcurementActivity target = this.target;
    // The target reference serves as the bound flag: null means unbind already ran, so a second
    // call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they are not kept alive
    // through it after teardown.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.ivAppbarMore = null;
    target.rvProcurement = null;
    target.rbClassify = null;
    target.rbAll = null;
    target.rbTime = null;
    target.svProcurement = null;
    target.btnMyCart = null;
    target.btnMyQuote = null;
  }
}
