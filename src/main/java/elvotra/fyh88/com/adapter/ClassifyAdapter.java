/*
 * Shows top-level categories, each row with its name, a load-more button and a nested three-column
 * grid of its subcategories. Two lists are kept: datas for the top-level rows and nextDatas for
 * all subcategories. Each bind picks from nextDatas those whose parentId equals that row's id.
 * Tapping a subcategory opens SearchResultActivity, while taps on the row or its button go to the
 * registered listener with the row position.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.FirstClassifyEntity;
import elvotra.fyh88.com.ui.SearchResultActivity;

import java.util.ArrayList;
import java.util.List;

public class ClassifyAdapter extends RecyclerView.Adapter<ClassifyAdapter.ViewHolder> {

    /**
     * Holds every subcategory across all parents; each row filters it at bind time.
     */
    private List<FirstClassifyEntity.LeveledCategoryListBean> nextDatas = new ArrayList<>();
    private List<FirstClassifyEntity.LeveledCategoryListBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public void setOnItemClickListener(ClassifyAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public ClassifyAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<FirstClassifyEntity.LeveledCategoryListBean> mDatas) {
        datas.addAll(mDatas);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so call it before addAll or before rows are drawn; rows already
     * bound keep their old subcategories until rebound.
     */
    public void addNextAll(List<FirstClassifyEntity.LeveledCategoryListBean> mDatas) {
        nextDatas.addAll(mDatas);
    }


    /**
     * Clears only the top-level rows; nextDatas is kept, so a later addNextAll adds to it.
     */
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_classify_list, null));
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener {

        private Button btnLoadMore;
        private TextView tvItemName;
        private RecyclerView rvItemClassifyList;

        public ViewHolder(View view) {
            super(view);
            // The row and the load-more button both report the same position; the listener tells
            // them apart by the view.
            view.setOnClickListener(this);
            btnLoadMore = view.findViewById(R.id.btn_load_more);
            tvItemName = view.findViewById(R.id.tv_item_name);
            rvItemClassifyList = view.findViewById(R.id.rv_item_classify_list);
            btnLoadMore.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.rvItemClassifyList.setHasFixedSize(true);
        holder.rvItemClassifyList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // E.g. a row with id 7 and subcategories with parentIds 7, 3, 7 keeps the first and third,
        // in nextDatas order.
        List<FirstClassifyEntity.LeveledCategoryListBean> allNextDatas = new ArrayList<>();
        for (int i = 0; i < nextDatas.size(); i++) {
            if (datas.get(position).getId() == nextDatas.get(i).getParentId()) {
                allNextDatas.add(nextDatas.get(i));
            }
        }
        // A new child adapter per bind, so a recycled row shows only this row's subcategories.
        ClassifyItemAdapter classifyItemAdapter = new ClassifyItemAdapter(context);
        classifyItemAdapter.addAll(allNextDatas);
        holder.rvItemClassifyList.setAdapter(classifyItemAdapter);
        classifyItemAdapter.setOnItemClickListener(new ClassifyItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int childPosition, View view) {
                Intent intent = new Intent(context, SearchResultActivity.class);
                // type is the string "1" and title a single space; id comes from the child adapter
                // at the tapped child position.
                intent.putExtra("type", "1");
                intent.putExtra("id", classifyItemAdapter.getParentId(childPosition) + "");
                intent.putExtra("title", " ");
                context.startActivity(intent);
            }
        });

        holder.tvItemName.setText(datas.get(position).getName());
    }

    /**
     * Returns this row's own category id, which is the value its subcategories carry as parentId.
     */
    public int getParentId(int position) {
        return datas.get(position).getId();
    }

    public String getTitle(int position) {
        return datas.get(position).getName();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
