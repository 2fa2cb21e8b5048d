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

/**
 * Tags of the older publish screen. The last tag may be "自定义", which opens an input; tags the
 * user types in (id -100) go before it, start selected and carry a delete icon. getCustomTags
 * gives their titles.
 */
public class TagAdapter2 extends BaseAdapter implements OnInitSelectedPosition {

    /**
     * Id of a tag the user typed in.
     */
    private static final int CUSTOM_ID = -100;

    private final Context mContext;
    private final List<MyTag> mDataList = new ArrayList<>();

    public TagAdapter2(Context mContext) {
        this.mContext = mContext;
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
        TextView textView = convertView.findViewById(R.id.tv_tag);
        ImageView imageView = convertView.findViewById(R.id.iv_clear_release);
        textView.setText(mDataList.get(position).getTitle());
        if (mDataList.get(position).getId() == CUSTOM_ID) {
            textView.setBackgroundResource(R.drawable.btn_style_frame_red);
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDataList.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return mDataList.get(position).getId() == CUSTOM_ID;
    }

    /**
     * Replaces all tags.
     */
    public void setTags(List<MyTag> tags) {
        mDataList.clear();
        mDataList.addAll(tags);
        notifyDataSetChanged();
    }

    /**
     * Adds before a trailing "自定义" tag, so that one stays last.
     */
    public void addTag(MyTag tag) {
        int last = mDataList.size() - 1;
        if (last >= 0 && "自定义".equals(mDataList.get(last).getTitle())) {
            mDataList.add(last, tag);
        } else {
            mDataList.add(tag);
        }
        notifyDataSetChanged();
    }

    /**
     * Titles of the tags the user typed in, in the order they were added.
     */
    public List<String> getCustomTags() {
        List<String> titles = new ArrayList<>();
        for (MyTag tag : mDataList) {
            if (tag.getId() == CUSTOM_ID) {
                titles.add(tag.getTitle());
            }
        }
        return titles;
    }
}
