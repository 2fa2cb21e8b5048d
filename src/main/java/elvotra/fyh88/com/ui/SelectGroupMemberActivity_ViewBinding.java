/*
 * Binds the twelve views of the member-selection activity to its fields and releases them later,
 * in the ButterKnife binding style. The constructor looks up each view by id under a root view (by
 * default the window's decor view) and assigns it to the matching field. findRequiredViewAsType
 * fails if a view is missing or of the wrong type. unbind nulls every field and drops the activity
 * reference, so a second call throws.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.widget.IndexBar;

public class SelectGroupMemberActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private SelectGroupMemberActivity target;

    public SelectGroupMemberActivity_ViewBinding(SelectGroupMemberActivity target) {
        // Uses the window's decor view as the lookup root, so every id must exist in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public SelectGroupMemberActivity_ViewBinding(SelectGroupMemberActivity target, View source) {
        this.target = target;
        // The quoted field name is used only in the error message when the lookup fails.
        target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
        target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
        target.btnFunction = Utils.findRequiredViewAsType(source, R.id.btn_function, "field 'btnFunction'", Button.class);
        target.etAddressBookSearch = Utils.findRequiredViewAsType(source, R.id.et_address_book_search, "field 'etAddressBookSearch'", EditText.class);
        target.rlNoReason = Utils.findRequiredViewAsType(source, R.id.rl_no_reason, "field 'rlNoReason'", RelativeLayout.class);
        target.rvAddFriendReason = Utils.findRequiredViewAsType(source, R.id.rv_add_friend_reason, "field 'rvAddFriendReason'", RecyclerView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.rvAddressBook = Utils.findRequiredViewAsType(source, R.id.rv_address_book, "field 'rvAddressBook'", RecyclerView.class);
        target.indexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'indexBar'", IndexBar.class);
        target.tvSidebarHint = Utils.findRequiredViewAsType(source, R.id.tv_sidebar_hint, "field 'tvSidebarHint'", TextView.class);
        target.flAddressBook = Utils.findRequiredViewAsType(source, R.id.fl_address_book, "field 'flAddressBook'", FrameLayout.class);
        target.rvSelectedMember = Utils.findRequiredViewAsType(source, R.id.rv_selected_member, "field 'rvSelectedMember'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectGroupMemberActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view lets the activity be destroyed without keeping its view tree alive.
        target.ivAppbarBack = null;
        target.tvAppbarTitle = null;
        target.btnFunction = null;
        target.etAddressBookSearch = null;
        target.rlNoReason = null;
        target.rvAddFriendReason = null;
        target.rlSearch = null;
        target.rvAddressBook = null;
        target.indexBar = null;
        target.tvSidebarHint = null;
        target.flAddressBook = null;
        target.rvSelectedMember = null;
    }
}
