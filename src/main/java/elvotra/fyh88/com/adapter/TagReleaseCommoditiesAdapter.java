/*
 * Shows the tags of a release-commodity form, where the list ends with a tag titled "自定义" and new
 * tags are inserted just before it. mDataList holds every shown tag, while newList keeps only tags
 * added through addItem, so getTagTitleList returns just those titles. Tags with id -100 get a red
 * frame and a visible clear icon whose click calls deleteItem, which removes the tag from newList
 * by title and from mDataList by position. Selection is read from each tag's checked flag, except
 * for the trailing custom tag.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.MyTag;
import elvotra.fyh88.com.views.tagview.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

public class TagReleaseCommoditiesAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;
    /**
     * Holds the most recently bound title view; isSelectedPosition reads its text, so its result
     * depends on which view was bound last.
     */
    private TextView textView;
    private ImageView imageView;
    private final List<MyTag> mDataList;

    public TagReleaseCommoditiesAdapter(Context mContext) {
        this.mContext = mContext;
        this.mDataList = new ArrayList<>();
        newList = new ArrayList<>();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(mContext).inflate(R.layout.tag_release_commodities_item, null);
        textView = convertView.findViewById(R.id.tv_tag);
        imageView = convertView.findViewById(R.id.iv_clear_release);
        textView.setText(mDataList.get(position).getTitle());
        // Id -100 marks a removable tag: red frame plus a visible clear icon.
        if (mDataList.get(position).getId() == -100) {
            textView.setBackgroundResource(R.drawable.btn_style_frame_red);
            imageView.setVisibility(View.VISIBLE);
        }

        //最后的标签
        if (textView.getText().toString().equals("自定义")) {
            // The trailing custom tag gets a gray background instead.
            textView.setBackgroundResource(R.drawable.style_gray_10radius);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteItem(position);
            }
        });
        // Because addItem inserts before the last entry, position size-2 is the most recently
        // added tag when the list ends with the custom tag.
        if ((position == mDataList.size() - 2)&&mDataList.get(mDataList.size()-1).getTitle().equals("自定义")){
            textView.performClick();
        }
        return convertView;
    }

    @Override
    public boolean isSelectedPosition(int postion) {
        // The last position reports unselected when the last bound title is the custom tag; other
        // positions follow their checked flag.
        if (textView.getText().toString().equals("自定义") && postion == mDataList.size() - 1) {
            return false;
        } else if (mDataList.get(postion).isChecked()) {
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

    /**
     * 清除所有后添加
     */
    public void clearAndAddAll(List<MyTag> datas) {
        // Empties both lists before appending, so getTagTitleList starts empty again.
        mDataList.clear();
        newList.clear();
        onlyAddAll(datas);
    }

    /**
     * 清除所有
     */
    public void clearAll() {
        // No notify here, so views already shown stay until the next refresh.
        mDataList.clear();
        newList.clear();
    }

    private List<MyTag> newList;

    public void deleteItem(int postion) {
        for (int i = 0; i < newList.size(); i++) {
            // Matches by title while the item is still in mDataList, which is why this loop runs
            // before the positional remove.
            if (mDataList.get(postion).getTitle().equals(newList.get(i).getTitle())) {
                newList.remove(i);
            }
        }
        mDataList.remove(postion);

        notifyDataSetChanged();
    }

    public List<MyTag> getmDataList() {
        return mDataList;
    }

    /**
     * Only titles added through addItem appear here; tags loaded by onlyAddAll or clearAndAddAll
     * do not.
     */
    public ArrayList<String> getTagTitleList() {
        ArrayList<String> stringArrayList = new ArrayList<>();
        for (int i = 0; i < newList.size(); i++) {
            stringArrayList.add(newList.get(i).getTitle());
        }
        return stringArrayList;

    }

    /**
     * 所有的标签添加时，都要在最后一个标签之前添加
     */
    public void addItem(MyTag mytag) {
        // The list must hold at least the trailing tag; on an empty list the index is -1 and add
        // throws. For example, [A, 自定义] plus B becomes [A, B, 自定义].
        mDataList.add(mDataList.size() - 1, mytag);
        newList.add(mytag);
        notifyDataSetChanged();
    }

    public void changeListChecked(int postion, boolean isChecked) {
        // Changes the flag without notifying, so no redraw follows.
        mDataList.get(postion).setChecked(isChecked);
    }
}
