/*
 * Connects the four view fields of ChangeBankCardActivity to its layout and clears them again on
 * unbind, which may run only once.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class ChangeBankCardActivity_ViewBinding implements Unbinder {
  private ChangeBankCardActivity target;

  public ChangeBankCardActivity_ViewBinding(ChangeBankCardActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeBankCardActivity_ViewBinding(ChangeBankCardActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    // viewLine is found without a cast because the field is a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rvParameterDetail = Utils.findRequiredViewAsType(source, R.id.rv_parameter_detail, "field 'rvParameterDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChangeBankCardActivity target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.viewLine = null;
    target.rvParameterDetail = null;
  }
}
