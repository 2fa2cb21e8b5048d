/*
 * Shows a category grid of names and logos capped at ten cells. When more than ten categories are
 * held, the tenth cell is relabelled as a "更多" (more) entry with a bundled image. getRealItemCount
 * and getDate expose the full list beyond the cap. Each ViewHolder forwards clicks on its whole
 * cell to the listener with the layout position.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.FirstClassifyEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 三级分类适配
 */
public class ThirdCategoryAdapter extends RecyclerView.Adapter<ThirdCategoryAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;

    //声明一个接口:用于实现条目的点击事件
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;
    private ArrayList<FirstClassifyEntity.LeveledCategoryListBean> datas = new ArrayList<>();

    public ThirdCategoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);

        this.context = context;
    }

    /**
     * Title from the most recent addAll call, returned by getTitle.
     */
    private String title = "";

    /**
     * Appends to the current list; the title is replaced on every call.
     */
    public void addAll(List<FirstClassifyEntity.LeveledCategoryListBean> datas,String title) {
        this.title=title;
        this.datas.addAll(datas);

        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new ViewHolder(inflater.inflate(R.layout.item_third_category, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.tvClassifyName.setText(datas.get(position).getName());
        FrescoUtils.showThumb(viewHolder.sdvClassifyLogo, datas.get(position).getLogoUrl(), 35, 35);
        // With 12 categories, cells 0 to 8 show their own entries and cell 9 first binds entry 9,
        // then is overwritten with the "更多" label and image.
        if (datas.size() > 10) {
            if (position == 9) {
               viewHolder.tvClassifyName.setText("更多");
               viewHolder.sdvClassifyLogo.setImageURI("res://mipmap/2131558557");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Caps the cell count at ten however many categories are held.
        if (datas.size() > 10) {
            return 10;
        }
        return datas.size();
    }
    public int getRealItemCount(){
        return datas.size();
    }
    /**
     * Indexes the full list, so position 9 in an overflowing list returns the tenth category's id
     * even though that cell shows "更多".
     */
    public int getId(int position) {
        return datas.get(position).getId();
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<FirstClassifyEntity.LeveledCategoryListBean> getDate() {
        return datas;
    }

    class ViewHolder extends
            RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvClassifyName;
        SimpleDraweeView sdvClassifyLogo;


        public ViewHolder(View view) {
            super(view);
            tvClassifyName = view.findViewById(R.id.tv_classify_name);
            sdvClassifyLogo = view.findViewById(R.id.sdv_classify_logo);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Calls the listener directly, so setOnItemClickListener must run before the first
            // click.
            onItemClickListener.onItemClick(getLayoutPosition(), view);
        }
    }
}
