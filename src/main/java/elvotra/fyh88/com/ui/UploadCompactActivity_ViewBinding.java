/*
 * Binds six views of an UploadCompactActivity (back icon, title, upload button, photo counter,
 * photo grid and the layout used as popup anchor) to its fields by resource id, and sets them back
 * to null on unbind. The one-argument constructor searches the activity window's decor view, and
 * the two-argument one searches a given root. unbind clears the stored target first, so only the
 * first call succeeds and later calls throw.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class UploadCompactActivity_ViewBinding implements Unbinder {
  private UploadCompactActivity target;

  public UploadCompactActivity_ViewBinding(UploadCompactActivity target) {
    // Binding from the decor view requires the content layout to be set first, which onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public UploadCompactActivity_ViewBinding(UploadCompactActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class stops binding with an error that names the quoted
    // field, so no later fields are set.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.btnUploadCompact = Utils.findRequiredViewAsType(source, R.id.btn_upload_compact, "field 'btnUploadCompact'", Button.class);
    target.tvCompactImageNum = Utils.findRequiredViewAsType(source, R.id.tv_compact_image_num, "field 'tvCompactImageNum'", TextView.class);
    target.rvUploadCompact = Utils.findRequiredViewAsType(source, R.id.rv_upload_compact, "field 'rvUploadCompact'", RecyclerView.class);
    target.rlUploadCompact = Utils.findRequiredViewAsType(source, R.id.rl_upload_compact, "field 'rlUploadCompact'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UploadCompactActivity target = this.target;
    // The target is nulled on the next line, so this check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the binding's view references from the activity.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.btnUploadCompact = null;
    target.tvCompactImageNum = null;
    target.rvUploadCompact = null;
    target.rlUploadCompact = null;
  }
}
