/*
 * Builds a settings menu in a RecyclerView. The row count comes from the size of the list passed
 * to addAll, but each row's title is picked by position from a fixed set of seven labels. Row
 * clicks forward the layout position to the registered listener, which decides the action by
 * position.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;

import java.util.ArrayList;
import java.util.List;

public class SetAdapter extends RecyclerView.Adapter<SetAdapter.ViewHolder> {
    /**
     * Only the size of this list is used; its strings are never displayed.
     */
    private List<String> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public SetAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void addAll(List<String> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 清除列表的所有数据
     */
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout's own root width and height attributes are
        // not applied.
        View v = inflater.inflate(R.layout.set_item, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Positions 0 to 6 map to fixed titles. Any higher position falls to default and leaves
        // the text as it is.
        switch (position) {
            case 0:
                holder.tvItemTitle.setText("清除缓存");
                break;
            case 1:
                holder.tvItemTitle.setText("登录密码");
                break;
            case 2:
                holder.tvItemTitle.setText("类目申请");
                break;
            case 3:
                holder.tvItemTitle.setText("新消息通知");
                break;
            case 4:
                holder.tvItemTitle.setText("关于丰云汇");
                break;
            case 5:
                holder.tvItemTitle.setText("意见反馈");
                break;
            case 6:
                holder.tvItemTitle.setText("检查版本");
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvItemTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvItemTitle = (TextView) itemView.findViewById(R.id.tv_item_title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the row's position as currently laid out, which matches the
            // title mapping above.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }
}
