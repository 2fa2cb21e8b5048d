/*
 * Supplies tag views for a tag layout from an internal list of MyTag, showing each tag's title on
 * a freshly inflated view. Through OnInitSelectedPosition only position 0 is reported as initially
 * selected. Every public change to the list calls notifyDataSetChanged so the layout redraws.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.MyTag;
import elvotra.fyh88.com.views.tagview.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;
    /**
     * Overwritten on each getView, so it holds only the most recently bound title view.
     */
    private TextView textView;

    private final List<MyTag> mDataList;

    public TagAdapter(Context mContext) {
        this.mContext = mContext;
        this.mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on each call; convertView is not reused.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.tag_item, null);
        textView = convertView.findViewById(R.id.tv_tag);
        textView.setText(mDataList.get(position).getTitle());

        return convertView;
    }

    @Override
    public boolean isSelectedPosition(int postion) {
        // Only the first tag starts selected, whatever the list holds.
        if (postion == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 只添加
     */
    public void onlyAddAll(List<MyTag> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    public List<MyTag> getmDataList() {
        return mDataList;
    }

    /**
     * Stores the flag on the MyTag itself; getView shows only the title.
     */
    public void changeListChecked(int position, boolean isChecked) {
        mDataList.get(position).setChecked(isChecked);
        notifyDataSetChanged();
    }

    /**
     * Later tags shift down one position after removal.
     */
    public void delectItem(int postion) {
        mDataList.remove(postion);
        notifyDataSetChanged();
    }

    public void changeItem(int postion, MyTag myTag) {
        mDataList.set(postion, myTag);
        notifyDataSetChanged();
    }

    public String getTagTitle(int position) {
        return mDataList.get(position).getTitle();
    }
}
