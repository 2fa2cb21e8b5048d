/*
 * Sizes a list of refund detail rows from a list of strings and reports row taps to an optional
 * listener. Each row is inflated from item_refund_details, and no string value is written into it.
 * addAll and clear change the list and then refresh every row.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;

import java.util.ArrayList;
import java.util.List;

public class RefundDetailsAdapter extends RecyclerView.Adapter<RefundDetailsAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<String> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public RefundDetailsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<String> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means layout params set on the XML root of item_refund_details are not
        // applied to the row.
        return new ViewHolder(inflater.inflate(R.layout.item_refund_details, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The row count follows the string list even though the strings are not shown.
        return datas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Nothing is reported until a listener is set. getLayoutPosition gives the row's current
            // position at click time.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getLayoutPosition(), v);
            }
        }
    }
}
