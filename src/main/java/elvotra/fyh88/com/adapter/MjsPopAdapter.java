/*
 * Shows a list of strings, one per row from item_mjs_pop, and reports taps on each row's text view
 * with the layout position to the one registered listener. addAll appends and clear empties the
 * list, and each is followed by a full refresh.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;

import java.util.ArrayList;
import java.util.List;

public class MjsPopAdapter extends RecyclerView.Adapter<MjsPopAdapter.ViewHolder> {

    private List<String> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Stays null until setOnItemClickListener is called, and ViewHolder.onClick dereferences it.
     */
    private MjsPopAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(MjsPopAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MjsPopAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<String> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root means the root element's layout params are not applied, so
        // the RecyclerView's LayoutManager supplies default params for the row.
        return new MjsPopAdapter.ViewHolder(inflater.inflate(R.layout.item_mjs_pop, null));
    }

    @Override
    public void onBindViewHolder(@NonNull MjsPopAdapter.ViewHolder holder, int position) {
        // The row shows the string at the same index, so its position maps straight to datas.
        holder.tvMjsSelectMessage.setText(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvMjsSelectMessage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMjsSelectMessage = itemView.findViewById(R.id.tv_mjs_select_message);
            // Only the TextView takes clicks, so taps on the row outside the text are not
            // reported.
            tvMjsSelectMessage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }
}
