/*
 * Connects NewAddressBookActivity's @BindView fields to views in its layout and clears them again.
 * The one-argument constructor uses the window's decor view as the search root and hands off to
 * the two-argument one. That constructor looks up each id with findRequiredViewAsType, which
 * throws if a view is missing or has another type. unbind nulls every field and can run only once
 * per binding.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.widget.IndexBar;

public class NewAddressBookActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to detect a repeated call.
   */
  private NewAddressBookActivity target;

  @UiThread
  public NewAddressBookActivity_ViewBinding(NewAddressBookActivity target) {
    // The decor view only contains the layout's views after setContentView, so the activity must
    // bind after setting its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddressBookActivity_ViewBinding(NewAddressBookActivity target, View source) {
    this.target = target;

    // Each description string names the field in the exception thrown when the view cannot be
    // found or cast.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
    target.rvAddressBook = Utils.findRequiredViewAsType(source, R.id.rv_address_book, "field 'rvAddressBook'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'indexBar'", IndexBar.class);
    target.tvSidebarHint = Utils.findRequiredViewAsType(source, R.id.tv_sidebar_hint, "field 'tvSidebarHint'", TextView.class);
    target.etAddressBookSearch = Utils.findRequiredViewAsType(source, R.id.et_address_book_search, "field 'etAddressBookSearch'", EditText.class);
    target.rlNoPerson = Utils.findRequiredViewAsType(source, R.id.rl_no_person, "field 'rlNoPerson'", RelativeLayout.class);
    target.flAddressBook = Utils.findRequiredViewAsType(source, R.id.fl_address_book, "field 'flAddressBook'", FrameLayout.class);
    target.rvSearchMyFriend = Utils.findRequiredViewAsType(source, R.id.rv_search_my_friend, "field 'rvSearchMyFriend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddressBookActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, then each view field is nulled, so the activity no longer
    // holds its views.
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.ivAppbarMore = null;
    target.rvAddressBook = null;
    target.indexBar = null;
    target.tvSidebarHint = null;
    target.etAddressBookSearch = null;
    target.rlNoPerson = null;
    target.flAddressBook = null;
    target.rvSearchMyFriend = null;
  }
}
