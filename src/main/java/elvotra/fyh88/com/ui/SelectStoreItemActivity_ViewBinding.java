/*
 * Fills SelectStoreItemActivity's three annotated view fields by looking up their ids under a root
 * view, and clears them again on unbind.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class SelectStoreItemActivity_ViewBinding implements Unbinder {
  private SelectStoreItemActivity target;

  public SelectStoreItemActivity_ViewBinding(SelectStoreItemActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SelectStoreItemActivity_ViewBinding(SelectStoreItemActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type makes this lookup throw, with the quoted field name
    // in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvSelectStoreItem = Utils.findRequiredViewAsType(source, R.id.rv_select_store_item, "field 'rvSelectStoreItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectStoreItemActivity target = this.target;
    // A second unbind fails here, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvSelectStoreItem = null;
  }
}
