/*
 * Binds the ten view fields of AddFriendActivity to views looked up by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity's window decor view
 * as that root, so it must run after the layout is set. Each lookup is required: a missing id or a
 * view of another type stops construction with an exception naming the field.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class AddFriendActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields; it is set to null on the first unbind, which also
   * marks the binding as spent.
   */
  private AddFriendActivity target;

  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned one by one, so if a later lookup throws, the fields before it stay
   * assigned on the activity even though no binding object is returned.
   */
  public AddFriendActivity_ViewBinding(AddFriendActivity target, View source) {
    this.target = target;

    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.etAddNewFriend = Utils.findRequiredViewAsType(source, R.id.et_add_new_friend, "field 'etAddNewFriend'", EditText.class);
    target.ivSearchRed = Utils.findRequiredViewAsType(source, R.id.iv_search_red, "field 'ivSearchRed'", ImageView.class);
    target.rlSearchHint = Utils.findRequiredViewAsType(source, R.id.rl_search_hint, "field 'rlSearchHint'", RelativeLayout.class);
    target.rlNoReason = Utils.findRequiredViewAsType(source, R.id.rl_no_reason, "field 'rlNoReason'", RelativeLayout.class);
    target.rvAddFriendReason = Utils.findRequiredViewAsType(source, R.id.rv_add_friend_reason, "field 'rvAddFriendReason'", RecyclerView.class);
    target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'tvSearchHint'", TextView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.newIvBack = Utils.findRequiredViewAsType(source, R.id.new_iv_back, "field 'newIvBack'", ImageView.class);
    target.tvNoReason = Utils.findRequiredViewAsType(source, R.id.tv_no_reason, "field 'tvNoReason'", TextView.class);
  }

  @Override
  public void unbind() {
    AddFriendActivity target = this.target;
    // A second unbind call fails here instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancle = null;
    target.etAddNewFriend = null;
    target.ivSearchRed = null;
    target.rlSearchHint = null;
    target.rlNoReason = null;
    target.rvAddFriendReason = null;
    target.tvSearchHint = null;
    target.ivClear = null;
    target.newIvBack = null;
    target.tvNoReason = null;
  }
}
