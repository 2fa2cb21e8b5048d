/*
 * Feeds an ExpandableListView with friend groups: each FriendTreeBean is one group row showing its
 * group name, and its friend list supplies that group's child rows. Groups and children are
 * addressed only by list index, and ids are those positions, so they are not stable when the data
 * changes. Both view methods ignore the view passed in and inflate a new row on each call. A child
 * row shows the friend's avatar thumbnail and the memo when one is set, otherwise the nickname.
 * getId maps a group and child position back to that friend's account id.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.FriendTreeEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressBookAdapter extends BaseExpandableListAdapter {
    private List<FriendTreeEntity.FriendTreeBean> datas;
    private LayoutInflater inflater;
    private Context context;

    public AddressBookAdapter(Context context) {
        datas = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends groups to the current ones; call clear first to replace them.
     */
    public void addAll(List<FriendTreeEntity.FriendTreeBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's friend list must be non-null here; a group with an empty list expands to no
        // children.
        return datas.get(groupPosition).getFriendList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getFriendList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        // The passed-in view is not reused, so each call inflates a fresh group row.
        View rootView = inflater.inflate(R.layout.item_address_book_group, null);
        TextView groupName = (TextView) rootView.findViewById(R.id.tv_group_name);
        ImageView ivRight = (ImageView) rootView.findViewById(R.id.iv_right);
        groupName.setText(datas.get(groupPosition).getFriendGroup().getName());
        // The arrow icon turns 90 degrees while the group is open and returns to 0 when it is
        // collapsed.
        if (isExpanded) {
            ivRight.setRotation(90);
        } else {
            ivRight.setRotation(0);
        }
        return rootView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        View rootView = inflater.inflate(R.layout.item_address_book_child, null);
        SimpleDraweeView sdvLogo = (SimpleDraweeView) rootView.findViewById(R.id.sdv_address_book_logo);
        TextView childName = (TextView) rootView.findViewById(R.id.tv_child_name);
        View line = rootView.findViewById(R.id.view_line);
        // Hides the divider under a group's last friend; for example, with 3 friends only
        // childPosition 2 has no line.
        if (childPosition == datas.get(groupPosition).getFriendList().size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        // Loads the friend's avatar URL into the drawee through FrescoUtils.showThumb with a
        // requested size of 32 by 32.
        FrescoUtils.showThumb(sdvLogo, datas.get(groupPosition).getFriendList().get(childPosition).getAvatarUrl(), 32, 32);

        // A non-empty memo takes precedence over the nickname as the displayed name.
        if (TextUtils.isEmpty(datas.get(groupPosition).getFriendList().get(childPosition).getMemo())) {
            childName.setText(datas.get(groupPosition).getFriendList().get(childPosition).getNickname());
        } else {
            childName.setText(datas.get(groupPosition).getFriendList().get(childPosition).getMemo());
        }
        return rootView;
    }

    public String getId(int groupPosition, int childPosition) {
        // Concatenating with an empty string turns the account id into its String form.
        return datas.get(groupPosition).getFriendList().get(childPosition).getAccountId() + "";
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report themselves selectable so the list can deliver child-click events for
        // them.
        return true;
    }
}
