/*
 * Lists monthly payment summaries, and each row shows the date range, the record count and the
 * total prefixed with a yen sign. Row taps pass the position to the listener. The host can then
 * read that summary's start and end timestamps as strings, for example to request the records of
 * that period.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.PaymentListEntity;

import java.util.ArrayList;
import java.util.List;

public class PaymentRecordAdapter extends RecyclerView.Adapter<PaymentRecordAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<PaymentListEntity.MonthSummaryListBean> datas = new ArrayList<PaymentListEntity.MonthSummaryListBean>();
    private OnItemClickListener onItemClickListener;
    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PaymentRecordAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends to the current list; call clear first to replace it.
     */
    public void addAll(List<PaymentListEntity.MonthSummaryListBean> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_payment_record, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Start and end dates are joined with a hyphen exactly as the bean returns them.
        holder.tvTime.setText(datas.get(position).getStartDate() + "-" + datas.get(position).getEndDate());
        holder.tvCount.setText(datas.get(position).getCount() + "");
        holder.tvTotal.setText("¥" + datas.get(position).getTotal());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public String getStartTimestamp(int position) {
        // The timestamp is turned into a string by concatenation; getEndTimestamp does the same
        // for the end of the period.
        return datas.get(position).getStartTimestamp() + "";
    }

    public String getEndTimestamp(int position) {
        return datas.get(position).getEndTimestamp() + "";
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvTime;
        TextView tvCount;
        TextView tvTotal;

        public ViewHolder(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvCount = (TextView) view.findViewById(R.id.tv_count);
            tvTotal = (TextView) view.findViewById(R.id.tv_total);
            // The whole row is the click target, so the listener must be set before the first tap.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);

    }
}
