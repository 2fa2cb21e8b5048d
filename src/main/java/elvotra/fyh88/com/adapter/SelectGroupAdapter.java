/*
 * Backs an ExpandableListView for picking friends. Group rows show a name, an expand arrow and a
 * checkbox. Child rows show a friend's avatar, display name and checkbox. Checkbox changes and
 * group taps are only reported to the listener, and the check flags held in the group and friend
 * beans change only through setGroupChecked, setChildChecked and setOneChecked, each of which then
 * redraws everything. setChildChecked and setOneChecked recompute a group's flag from its friends,
 * while setGroupChecked pushes the group flag down to them. getCheckNum, getCheckedAccountId and
 * getMemberName read the friends back across all groups.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.FriendTreeEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectGroupAdapter extends BaseExpandableListAdapter {
    private List<FriendTreeEntity.FriendTreeBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int groupPosition, int childPosition, View view);
    }

    public SelectGroupAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<FriendTreeEntity.FriendTreeBean> classify) {
        datas.addAll(classify);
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
        // Requires each group's friend list to be non-null. An empty list gives a group with no
        // children.
        return datas.get(groupPosition).getFriendList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getFriendList();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so ids follow positions whenever the
        // data changes.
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so listeners set on
        // an earlier row never carry over.
        convertView = inflater.inflate(R.layout.item_address_book_group, null);
        final View groupView = convertView;
        TextView tvGroupName= (TextView) convertView.findViewById(R.id.tv_group_name);
        ImageView ivRight= (ImageView) convertView.findViewById(R.id.iv_right);
        final CheckBox cbSelectGroup= (CheckBox) convertView.findViewById(R.id.cb_select_group);
        cbSelectGroup.setVisibility(View.VISIBLE);
        tvGroupName.setText(datas.get(groupPosition).getFriendGroup().getName());
        if (isExpanded){
            // The arrow is turned 90 degrees while the group is expanded and reset to 0 when it is
            // collapsed.
            ivRight.setRotation(90f);
        }else {
            ivRight.setRotation(0f);
        }
        // The checked state is set before the listener is attached, so binding from the bean does
        // not itself report a change.
        cbSelectGroup.setChecked(datas.get(groupPosition).getFriendGroup().isCheck());
        cbSelectGroup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only reports the change, with child position 0 and the checkbox as the view. The
                // bean keeps its old flag until setGroupChecked or another setter changes it.
                onItemClickListener.onItemClick(groupPosition,0,cbSelectGroup);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row passes the row view rather than the checkbox, so the listener
                // can tell a row tap from a checkbox change.
                onItemClickListener.onItemClick(groupPosition,0,groupView);
            }
        });
        return convertView;
    }
    /**
     * Counts the checked friends in all groups and returns the count as text, or an empty string
     * when none is checked. For example, two groups with 1 and 2 checked friends give "3".
     */
    public String getCheckNum() {
        int num = 0;
        for (int i = 0; i < datas.size(); i++) {
            for (int j = 0; j < datas.get(i).getFriendList().size(); j++) {
                if (datas.get(i).getFriendList().get(j).isCheck()) {
                    num++;
                }
            }
        }
        if (num == 0) {
            return "";
        }
        return num + "";
    }
    /**
     * Joins the checked friends' account ids with commas in group and list order. For example,
     * checked ids 5 and 9 build "5,9," and return "5,9".
     */
    public String getCheckedAccountId(){
        String ids="";
        for (int i = 0; i < datas.size(); i++) {
            for (int j = 0; j < datas.get(i).getFriendList().size(); j++) {
                if (datas.get(i).getFriendList().get(j).isCheck()) {
                    ids+=datas.get(i).getFriendList().get(j).getAccountId()+",";
                }
            }
        }
        // With nothing checked, ids is still empty and is returned as it is. Otherwise the
        // trailing comma is cut off.
        if (TextUtils.isEmpty(ids)){
            return ids;
        }
        return ids.substring(0,ids.length()-1);
    }
    /**
     * Returns the first friend in any group with this account id, showing the memo if it is not
     * empty and the nickname otherwise. Returns an empty string when no friend matches.
     */
    public String getMemberName(int accountId){
        for (int i = 0; i < datas.size(); i++) {
            for (int j = 0; j < datas.get(i).getFriendList().size(); j++) {
                if (datas.get(i).getFriendList().get(j).getAccountId()==accountId) {
                    if (TextUtils.isEmpty(datas.get(i).getFriendList().get(j).getMemo())){
                        return datas.get(i).getFriendList().get(j).getNickname();
                    }else {
                        return datas.get(i).getFriendList().get(j).getMemo();
                    }
                }
            }
        }
        return "";
    }
    /**
     * Checks every friend with this account id, since break leaves only the inner loop.
     * groupPosition ends at the last group holding a match, or stays 0 when none does, and only
     * that group's flag is recomputed.
     */
    public void setOneChecked(int accountId){
        int groupPosition = 0;
        for (int i = 0; i < datas.size(); i++) {
            for (int j = 0; j < datas.get(i).getFriendList().size(); j++) {
                if (datas.get(i).getFriendList().get(j).getAccountId() == accountId) {
                    datas.get(i).getFriendList().get(j).setCheck(true);
                    groupPosition=i;
                    break;
                }
            }
        }
        boolean hasUnchecked = false;
        // hasUnchecked turns true as soon as any friend in the matched group is unchecked. The
        // matched group is marked checked only when none of its own friends is unchecked.
        for (int j = 0; j < datas.get(groupPosition).getFriendList().size(); j++) {
            if (!datas.get(groupPosition).getFriendList().get(j).isCheck()) {
                hasUnchecked = true;
                break;
            }
        }
        datas.get(groupPosition).getFriendGroup().setCheck(!hasUnchecked);
        notifyDataSetChanged();
    }
    /**
     * Gives the group flag and every friend in the group the same value. For example, unchecking a
     * fully checked group clears all its friends.
     */
    public void setGroupChecked(final int groupPosition, boolean isChecked) {
        datas.get(groupPosition).getFriendGroup().setCheck(isChecked);
        for (int i = 0; i < datas.get(groupPosition).getFriendList().size(); i++) {
            datas.get(groupPosition).getFriendList().get(i).setCheck(isChecked);
        }
        notifyDataSetChanged();
    }
    /**
     * Sets one friend's flag and then recomputes its group's flag. For example, in a group of
     * three with two friends checked, checking the third marks the group checked, and unchecking
     * any one unchecks it again.
     */
    public void setChildChecked(final int groupPosition,final int childPosition, boolean isChecked) {
        datas.get(groupPosition).getFriendList().get(childPosition).setCheck(isChecked);
        // hasUnchecked turns true when at least one friend in this group is unchecked. The group is
        // marked checked only when none is.
        boolean hasUnchecked = false;
        for (int i = 0; i < datas.get(groupPosition).getFriendList().size(); i++) {
            if (!datas.get(groupPosition).getFriendList().get(i).isCheck()) {
                hasUnchecked = true;
                break;
            }
        }
        datas.get(groupPosition).getFriendGroup().setCheck(!hasUnchecked);
        notifyDataSetChanged();
    }
    @Override
    public View getChildView(final int groupPosition,final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Inflated fresh on each call like the group rows, so no earlier listener or checked state
        // is reused.
        convertView = inflater.inflate(R.layout.item_address_book_child, null);
        SimpleDraweeView sdvAddressBookLogo= (SimpleDraweeView) convertView.findViewById(R.id.sdv_address_book_logo);
        TextView tvChildName= (TextView) convertView.findViewById(R.id.tv_child_name);
        View viewLine=convertView.findViewById(R.id.view_line);
        final CheckBox cbSelectChild= (CheckBox) convertView.findViewById(R.id.cb_select_child);
        cbSelectChild.setVisibility(View.VISIBLE);
        // The divider is hidden only under the group's last friend.
        if (childPosition == datas.get(groupPosition).getFriendList().size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        FrescoUtils.showThumb(sdvAddressBookLogo, datas.get(groupPosition).getFriendList().get(childPosition).getAvatarUrl(), 32, 32);
        // A non-empty memo is shown instead of the nickname, the same rule getMemberName follows.
        if (TextUtils.isEmpty(datas.get(groupPosition).getFriendList().get(childPosition).getMemo())){
            tvChildName.setText(datas.get(groupPosition).getFriendList().get(childPosition).getNickname());
        }else {
            tvChildName.setText(datas.get(groupPosition).getFriendList().get(childPosition).getMemo());
        }
        // As in group rows, the state is set before the listener is attached. Later changes are
        // only reported, with this child's group and child positions.
        cbSelectChild.setChecked(datas.get(groupPosition).getFriendList().get(childPosition).isCheck());
        cbSelectChild.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    onItemClickListener.onItemClick(groupPosition,childPosition,cbSelectChild);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children count as selectable, so the list can report child clicks, although no click
        // listener is set on child rows here.
        return true;
    }

}
