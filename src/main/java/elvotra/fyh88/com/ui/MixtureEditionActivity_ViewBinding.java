/*
 * ButterKnife binding that fills MixtureEditionActivity's five @BindView fields from the view tree
 * by id and sets them back to null on unbind.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.RichTextEditor;

public class MixtureEditionActivity_ViewBinding implements Unbinder {
  private MixtureEditionActivity target;

  public MixtureEditionActivity_ViewBinding(MixtureEditionActivity target) {
    // With no source view given, lookup starts from the window's decor view, so the content view
    // must already be set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public MixtureEditionActivity_ViewBinding(MixtureEditionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is not found or the view is of another type.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.btnAddImage = Utils.findRequiredViewAsType(source, R.id.btn_add_image, "field 'btnAddImage'", Button.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.etNewContent = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'etNewContent'", RichTextEditor.class);
  }

  @Override
  public void unbind() {
    MixtureEditionActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.btnAddImage = null;
    target.btnSure = null;
    target.etNewContent = null;
  }
}
