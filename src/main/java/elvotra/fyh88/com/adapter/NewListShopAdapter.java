/*
 * Shows up to four home-configuration items as rows that display only a title. Items are appended
 * with addAll and removed with clear, and each call triggers a full refresh. A click reports the
 * layout position, which getId turns into the item's id string.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.HomeEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class NewListShopAdapter extends RecyclerView.Adapter<NewListShopAdapter.ViewHolder> {

    /**
     * The adapter owns this list. It is created empty and filled by copying the caller's items
     * into it in addAll.
     */
    private List<HomeEntity.ConfigurationsBean.ItemListBean> date = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public NewListShopAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends rather than replaces, so callers reloading data need to call clear first to avoid
     * duplicate rows.
     */
    public void addAll(List<HomeEntity.ConfigurationsBean.ItemListBean> datas) {
        this.date.addAll(datas);

        notifyDataSetChanged();
    }

    public void clear() {
        date.clear();
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_home_supply_detail, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Only the title is set on each row. The time view is looked up in the holder but never
        // given any text.
        holder.tvDetailName.setText(date.get(position).getTitle());

    }

    /**
     * Converts the numeric id into a string, so id 15 gives "15".
     */
    public String getId(int position) {
        return "" + date.get(position).getId();
    }

    @Override
    public int getItemCount() {
        // Caps the displayed count at 4. With 6 items, 4 rows are shown; with 3 items, 3 rows are
        // shown.
        if (date.size() > 4) {
            return 4;
        } else {
            return date.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvDetailName;//具体的名称
        private TextView tvDetailTime;


        public ViewHolder(View view) {
            super(view);
            tvDetailName = (TextView) view.findViewById(R.id.tv_detail_name);
            tvDetailTime = (TextView) view.findViewById(R.id.tv_detail_time);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
