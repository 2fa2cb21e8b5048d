/*
 * Binds the six view fields of AddFriendFristActivity, the back arrow, the title and four rows, to
 * views found by id under a root view, and nulls them on unbind. The one-argument form takes the
 * window decor view as root, so the content view must already be set. Every lookup is required and
 * throws, naming the field, when a view is missing or of the wrong type.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class AddFriendFristActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind; a second call then throws instead of repeating the work.
   */
  private AddFriendFristActivity target;

  public AddFriendFristActivity_ViewBinding(AddFriendFristActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendFristActivity_ViewBinding(AddFriendFristActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rlSearchFriend = Utils.findRequiredViewAsType(source, R.id.rl_search_friend, "field 'rlSearchFriend'", RelativeLayout.class);
    target.rlMyQrcode = Utils.findRequiredViewAsType(source, R.id.rl_my_qrcode, "field 'rlMyQrcode'", RelativeLayout.class);
    target.rlScan = Utils.findRequiredViewAsType(source, R.id.rl_scan, "field 'rlScan'", RelativeLayout.class);
    target.rlContacts = Utils.findRequiredViewAsType(source, R.id.rl_contacts, "field 'rlContacts'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddFriendFristActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rlSearchFriend = null;
    target.rlMyQrcode = null;
    target.rlScan = null;
    target.rlContacts = null;
  }
}
