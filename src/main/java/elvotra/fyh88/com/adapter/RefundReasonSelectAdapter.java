/*
 * Lists refund reasons as rows, each with a title and a check box showing that reason's MyTag
 * checked flag. A row tap only reports its position to the listener. The check state changes only
 * through changeChecked, which refreshes the rows, and getTitle reads a reason's text back by
 * position.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.MyTag;

import java.util.ArrayList;
import java.util.List;

public class RefundReasonSelectAdapter extends RecyclerView.Adapter<RefundReasonSelectAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private List<MyTag> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public RefundReasonSelectAdapter(Context context){
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<MyTag> list){
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears every flag, then sets the one at position, so afterwards exactly one reason is
     * checked. For example, a call with 2 after 0 was checked unchecks 0 and checks 2.
     */
    public void changeChecked(int position){
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setChecked(false);
        }
        datas.get(position).setChecked(true);
        notifyDataSetChanged();
    }

    public String getTitle(int position){
        return datas.get(position).getTitle();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params on the XML root are not applied.
        return new ViewHolder(inflater.inflate(R.layout.item_refund_reason,null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvReason.setText(datas.get(position).getTitle());
        // The check box is set from the data on every bind, so a recycled row does not keep
        // another reason's check.
        holder.cbRefundReason.setChecked(datas.get(position).isChecked());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnItemClickListener{
        void onItemClick(int position, View view);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView tvReason;
        private CheckBox cbRefundReason;

        public ViewHolder(View view) {
            super(view);
            tvReason = (TextView) view.findViewById(R.id.tv_reason);
            cbRefundReason = (CheckBox)view.findViewById(R.id.cb_refund_reason);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tap does not toggle the box itself. The box follows the data once changeChecked
            // refreshes the list.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }
}
