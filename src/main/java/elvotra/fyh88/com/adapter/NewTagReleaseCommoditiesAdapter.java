/*
 * Backs a tag view with a list of MyTag entries, each drawn as a label plus a delete icon that is
 * made visible for tags whose id is -100. The checked state lives in each MyTag. The tag view
 * reads it through isSelectedPosition, getCheckItemNum counts it, and getAllTag joins the checked
 * titles with commas. Tapping the delete icon removes that tag and then calls ItemDeleteListener.
 * Tags can be added plainly, by title without duplicating titles, or at a given index while every
 * other check is cleared.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class NewTagReleaseCommoditiesAdapter extends BaseAdapter implements OnInitSelectedPosition {
    /**
     * Overwritten on each getView call, so these fields refer only to the most recently built row.
     */
    private ImageView imageView;
    private TextView textView;
    /**
     * 上下文
     */
    private final Context mContext;

    /**
     * 标签数据
     */
    private final List<MyTag> mDataList;
    private ItemDeleteListener itemDeleteListener;
    /**
     * 构造方法注入上下文
     *
     * @param mContext
     */
    public NewTagReleaseCommoditiesAdapter(Context mContext) {
        super();
        this.mContext = mContext;
        mDataList = new ArrayList<>();
    }

    public void setItemDeleteListener(ItemDeleteListener itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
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

        // A fresh row is inflated on every call, so the icon starts with the visibility set in the
        // layout.
        convertView = LayoutInflater.from(mContext).inflate(
                R.layout.tag_release_commodities_item, null);
        textView = (TextView) convertView.findViewById(R.id.tv_tag);
        imageView = (ImageView) convertView.findViewById(R.id.iv_clear_release);

        textView.setText(mDataList.get(position).getTitle());
        // Only tags whose id equals -100 have the icon made visible; other tags keep the layout's
        // own visibility.
        if (mDataList.get(position).getId() == -100) {
            imageView.setVisibility(View.VISIBLE);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is removed before the listener is called, so the listener already sees
                // the shortened list.
                clearItem(position);
                itemDeleteListener.itemDeleteListener();
            }
        });

        return convertView;
    }

    /**
     * 添加新数据源，注意这里我自定义了一个MyTag类，里面存放的是标签字符串以及选中的状态
     *
     * @param datas
     */
    public void onlyAddAll(List<MyTag> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearAll() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void clearItem(int position) {
        mDataList.remove(position);
        notifyDataSetChanged();
    }

    public List<MyTag> getmDataList() {
        return mDataList;
    }

    /**
     * Example: if A and C are checked, the loop builds "A,C," and the trailing comma is cut,
     * giving "A,C". If nothing is checked it returns "".
     */
    public String getAllTag() {
        String titles = "";
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isChecked()) {
                titles += mDataList.get(i).getTitle() + ",";
            }
        }
        if (TextUtils.isEmpty(titles)) {
            return titles;
        } else {
            return titles.substring(0, titles.length() - 1);
        }
    }

    /**
     * 统计处于选中状态的标签个数
     *
     * @return 选中的标签个数
     */
    public int getCheckItemNum() {
        int count = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isChecked()) {
                count++;
            }
        }
        return count;
    }

    public void addItem(MyTag tag) {
        // Unlike the other add methods, this does not call notifyDataSetChanged, so the view keeps
        // its old contents until something else refreshes it.
        mDataList.add(tag);
    }

    /**
     * Matches by title. Every existing tag with that title is checked, and tag is added only if
     * none matched, so titles are not duplicated.
     */
    public void addUnknowItem(MyTag tag) {
        boolean matched = false;
        for (int i = 0; i < mDataList.size(); i++) {
            // Compares by equals on the incoming tag's title, so that title must not be null.
            if (tag.getTitle().equals(mDataList.get(i).getTitle())) {
                mDataList.get(i).setChecked(true);
                matched = true;
            }
        }
        if (!matched) {
            mDataList.add(tag);
        }
        notifyDataSetChanged();
    }

    /**
     * 更新某个Item的选中状态
     *
     * @param position
     * @param isChecked
     */
    public void changeListChecked(int position, boolean isChecked) {
        // Changes only the model and does not notify, so the caller must refresh the view for the
        // change to appear.
        mDataList.get(position).setChecked(isChecked);
    }

    /**
     * 选择性增加item，选中其中一个，取消原来的选中状态
     *
     * @param tag
     * @param checkedPosition
     */
    public void addItem(MyTag tag, int checkedPosition) {
        for (int i = 0; i < mDataList.size(); i++) {
            // Every existing tag is unchecked before the insert. The new tag keeps its own checked
            // flag, and checkedPosition must be between 0 and the current size.
            mDataList.get(i).setChecked(false);
        }
        mDataList.add(checkedPosition, tag);
        notifyDataSetChanged();
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // 判断当前选中状态
        if (mDataList.get(position).isChecked()) {
            return true;
        } else return false;
    }

    public interface ItemDeleteListener {
        void itemDeleteListener();
    }

}
