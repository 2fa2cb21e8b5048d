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

/**
 * Expandable friend list. Each group is a friend group, and its children are the entries of that
 * group's friend list.
 */
public class AddressBookAdapter extends BaseExpandableListAdapter {
    private List<FriendTreeEntity.FriendTreeBean> datas;
    private LayoutInflater inflater;
    private Context context;

    public AddressBookAdapter(Context context) {
        datas = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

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
    public int getChildrenCount(int i) {
        return datas.get(i).getFriendList().size();
    }

    @Override
    public Object getGroup(int i) {
        return datas.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return datas.get(i).getFriendList().get(i1);
    }

    /**
     * Ids are just positions, so they change when data changes; hasStableIds reports false to
     * match.
     */
    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Inflates a fresh row on every call. The arrow is turned 90 degrees while the group is
     * expanded.
     */
    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        View rootView = inflater.inflate(R.layout.item_address_book_group, null);
        TextView groupName = (TextView) rootView.findViewById(R.id.tv_group_name);
        ImageView ivRight = (ImageView) rootView.findViewById(R.id.iv_right);
        groupName.setText(datas.get(i).getFriendGroup().getName());
        if (b) {
            ivRight.setRotation(90);
        } else {
            ivRight.setRotation(0);
        }
        return rootView;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        View rootView = inflater.inflate(R.layout.item_address_book_child, null);
        SimpleDraweeView sdvLogo = (SimpleDraweeView) rootView.findViewById(R.id.sdv_address_book_logo);
        TextView childName = (TextView) rootView.findViewById(R.id.tv_child_name);
        View line = rootView.findViewById(R.id.view_line);
        // The last friend in a group hides its divider line.
        if (i1 == datas.get(i).getFriendList().size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        FrescoUtils.showThumb(sdvLogo, datas.get(i).getFriendList().get(i1).getAvatarUrl(), 32, 32);

        // A non-empty memo is shown instead of the nickname.
        if (TextUtils.isEmpty(datas.get(i).getFriendList().get(i1).getMemo())) {
            childName.setText(datas.get(i).getFriendList().get(i1).getNickname());
        } else {
            childName.setText(datas.get(i).getFriendList().get(i1).getMemo());
        }
        return rootView;
    }

    /**
     * Returns the friend's account id as text. For example, 1024 becomes "1024".
     */
    public String getId(int i, int i1) {
        return datas.get(i).getFriendList().get(i1).getAccountId() + "";
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }
}
