/*
 * Backs an ExpandableListView of balance rules: each DataBean is a group with an image and a
 * title, and its message list supplies the child rows, each with a title and a detail text. Groups
 * and children are addressed only by list index, with those positions used as ids, so ids are not
 * stable. Both view methods ignore the view passed in and inflate a new row each time. They rotate
 * the arrow icon to show whether a group is expanded and show divider lines only on certain rows.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.BalanceRuleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额规则adapter
 */

public class BalanceRuleAdapter extends BaseExpandableListAdapter {
    /**
     * Groups appended by addAll; call clear first to replace them.
     */
    private List<BalanceRuleEntity.DataBean> datas;
    private LayoutInflater inflater;
    private Context context;
    private BalanceRuleAdapter.OnItemClickListener onItemClickListener;

    public BalanceRuleAdapter(Context context) {
        datas = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setOnItemClickListener(BalanceRuleAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addAll(List<BalanceRuleEntity.DataBean> datas) {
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
        // A group's child count is the size of its message list, which must be non-null.
        return datas.get(groupPosition).getMessage().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getMessage().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
        View rootView = inflater.inflate(R.layout.item_balance_rule_group, null);
        ImageView balanceLogo = (ImageView) rootView.findViewById(R.id.iv_balance_title);
        // getImage is used as a drawable resource id and decoded into a bitmap through the
        // context's resources on every group bind.
        balanceLogo.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), datas.get(groupPosition).getImage()));
        TextView balanceName = (TextView) rootView.findViewById(R.id.tv_balance_title);
        balanceName.setText(datas.get(groupPosition).getTitle());
        ImageView ivRight = (ImageView) rootView.findViewById(R.id.iv_right);
        // The arrow turns 90 degrees while the group is expanded and returns to 0 when it is
        // collapsed.
        if (isExpanded) {
            ivRight.setRotation(90);
        } else {
            ivRight.setRotation(0);
        }
        View line = rootView.findViewById(R.id.view_line);
        // Only the first group shows its line view; every later group hides it.
        if (groupPosition == 0) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The passed-in view is not reused, so each call inflates a fresh child row.
        View rootView = inflater.inflate(R.layout.item_balance_rule_child, null);
        TextView ruleTitle = (TextView) rootView.findViewById(R.id.tv_rule_title);
        TextView ruleDetail = (TextView) rootView.findViewById(R.id.tv_rule_detail);
        View line = rootView.findViewById(R.id.view_rule_line);
        ruleTitle.setText(datas.get(groupPosition).getMessage().get(childPosition).getTitle());
        ruleDetail.setText(datas.get(groupPosition).getMessage().get(childPosition).getDetail());
        // Hides the divider under a group's last rule; for example, with 4 rules only child 3 has
        // no line.
        if (childPosition == datas.get(groupPosition).getMessage().size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report themselves selectable so the list can deliver child-click events for
        // them.
        return true;
    }

    public interface OnItemClickListener {
        /**
         * The callback takes the group and child positions along with the clicked view.
         */
        void onItemClick(int group, int chlid, View view);
    }

}
