/*
 * Connects MyGroupChatActivity's @BindView fields to their views, following the ButterKnife
 * binding contract. The constructor finds each view by id under a root view and assigns it to the
 * activity's field. unbind nulls the same fields and can run only once.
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

public class MyGroupChatActivity_ViewBinding implements Unbinder {
  private MyGroupChatActivity target;

  public MyGroupChatActivity_ViewBinding(MyGroupChatActivity target) {
    // With no root given, it searches the window's decor view, so views anywhere in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyGroupChatActivity_ViewBinding(MyGroupChatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view has another type, so a layout change shows up at bind time.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.etAddressBookSearch = Utils.findRequiredViewAsType(source, R.id.et_address_book_search, "field 'etAddressBookSearch'", EditText.class);
    target.rlNoReason = Utils.findRequiredViewAsType(source, R.id.rl_no_reason, "field 'rlNoReason'", RelativeLayout.class);
    target.rvAddFriendReason = Utils.findRequiredViewAsType(source, R.id.rv_add_friend_reason, "field 'rvAddFriendReason'", RecyclerView.class);
    target.rvMyGroup = Utils.findRequiredViewAsType(source, R.id.rv_my_group, "field 'rvMyGroup'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyGroupChatActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.etAddressBookSearch = null;
    target.rlNoReason = null;
    target.rvAddFriendReason = null;
    target.rvMyGroup = null;
  }
}
