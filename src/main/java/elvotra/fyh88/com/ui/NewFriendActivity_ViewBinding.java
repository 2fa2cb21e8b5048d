/*
 * Connects NewFriendActivity's six annotated view fields to the views with matching ids and later
 * disconnects them. The constructor finds each view under source and writes it straight into the
 * activity's fields. unbind nulls the same fields so the activity stops holding its views.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class NewFriendActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it to detect a second call.
   */
  private NewFriendActivity target;

  public NewFriendActivity_ViewBinding(NewFriendActivity target) {
    // With no explicit root, the search starts at the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewFriendActivity_ViewBinding(NewFriendActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field description in the message, when the id is absent
    // or the view is not of the given class.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
    target.rvNewFriend = Utils.findRequiredViewAsType(source, R.id.rv_new_friend, "field 'rvNewFriend'", RecyclerView.class);
    target.rlSearchFriend = Utils.findRequiredViewAsType(source, R.id.rl_search_friend, "field 'rlSearchFriend'", RelativeLayout.class);
    target.rlContacts = Utils.findRequiredViewAsType(source, R.id.rl_contacts, "field 'rlContacts'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewFriendActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.ivAppbarMore = null;
    target.rvNewFriend = null;
    target.rlSearchFriend = null;
    target.rlContacts = null;
  }
}
