/*
 * Feeds an ExpandableListView in which each group is a ShopAssistantsBean, with its character name
 * as the header and its shop assistant list as the children. Groups and children are addressed
 * only by position; their ids are the positions themselves, and hasStableIds returns false to
 * match. getId, getUsername and getShopAssistantCharacter read the same nested lists, so a click
 * handler can turn positions back into values.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.StaffListEntity;

import java.util.ArrayList;
import java.util.List;

public class StaffManagementAdapter extends BaseExpandableListAdapter {

    private List<StaffListEntity.ShopAssistantsBean> datas;
    private LayoutInflater inflater;
    private Context context;

    public StaffManagementAdapter(Context context) {
        datas = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<StaffListEntity.ShopAssistantsBean> list) {
        datas.addAll(list);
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
        // A group whose assistant list is empty shows no children when expanded.
        return datas.get(groupPosition).getShopAssistantList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getShopAssistantList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so they shift when groups are added or removed.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflates a fresh view on every call instead of reusing convertView, so each header is
        // built from scratch.
        convertView = inflater.inflate(R.layout.item_staff_list_group, null);
        TextView tvGroupName = (TextView) convertView.findViewById(R.id.tv_group_name);
        tvGroupName.setText(datas.get(groupPosition).getShopAssistantCharacterName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Reuses the address book child layout with its logo hidden, so only the name and divider
        // show.
        convertView = inflater.inflate(R.layout.item_address_book_child, null);
        SimpleDraweeView sdvAddress = (SimpleDraweeView) convertView.findViewById(R.id.sdv_address_book_logo);
        sdvAddress.setVisibility(View.GONE);
        TextView tvAddressName = (TextView) convertView.findViewById(R.id.tv_child_name);
        View view = convertView.findViewById(R.id.view_line);

        // Hides the divider under the last child; in a group of three assistants child 2 has no
        // line, and children 0 and 1 keep theirs.
        if (childPosition == datas.get(groupPosition).getShopAssistantList().size() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        tvAddressName.setText(datas.get(groupPosition).getShopAssistantList().get(childPosition).getUsername());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public String getId(int groupPosition, int childPosition) {
        // Turns the numeric id into a string by appending an empty string.
        return datas.get(groupPosition).getShopAssistantList().get(childPosition).getId() + "";
    }

    public String getUsername(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getShopAssistantList().get(childPosition).getUsername();
    }

    public String getShopAssistantCharacter(int groupPosition) {
        return datas.get(groupPosition).getShopAssistantCharacterName();
    }
}
