/*
 * Binds the pager, change button and frame layout of the image viewer onto EnlargementActivity's
 * fields, and clears them on unbind, which may run only once.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.RollPagerView;

public class EnlargementActivity_ViewBinding implements Unbinder {
  private EnlargementActivity target;

  /**
   * Uses the decor view as the root, so it must follow setContentView.
   */
  public EnlargementActivity_ViewBinding(EnlargementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws, naming the field, if an id is missing or holds a view of another type, e.g. anything
   * but a RollPagerView for rpv_enlargement.
   */
  public EnlargementActivity_ViewBinding(EnlargementActivity target, View source) {
    this.target = target;

    target.rpvEnlargement = Utils.findRequiredViewAsType(source, R.id.rpv_enlargement, "field 'rpvEnlargement'", RollPagerView.class);
    target.btnChangeIamge = Utils.findRequiredViewAsType(source, R.id.btn_change_iamge, "field 'btnChangeIamge'", Button.class);
    target.flEnlargement = Utils.findRequiredViewAsType(source, R.id.fl_enlargement, "field 'flEnlargement'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EnlargementActivity target = this.target;
    // Nulling target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rpvEnlargement = null;
    target.btnChangeIamge = null;
    target.flEnlargement = null;
  }
}
