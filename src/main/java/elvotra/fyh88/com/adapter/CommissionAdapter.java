/*
 * Shows commission records in a RecyclerView. Each row holds the formatted creation time, a name
 * shortened when long, and the amount with a leading plus sign. Records are appended with addAll
 * or dropped with clear, each followed by a full redraw. A tap anywhere on a row goes to the
 * registered listener with the row's position.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.ParameterDetailEntity;
import elvotra.fyh88.com.utils.MyTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class CommissionAdapter extends RecyclerView.Adapter<CommissionAdapter.ViewHolder> {
    private List<ParameterDetailEntity.BillRecordsBean> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private LayoutInflater inflater;

    private Context context;

    public CommissionAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<ParameterDetailEntity.BillRecordsBean> lists) {
        datas.addAll(lists);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public CommissionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommissionAdapter.ViewHolder(inflater.inflate(R.layout.item_commission, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // MyTimeUtils.getAllTime turns the record's creation time into the display string.
        holder.tvCommissionTime.setText(MyTimeUtils.getAllTime(datas.get(position).getCreateTime()));
        // Names longer than 15 characters keep only indices 4 through 14, which is 11 characters.
        // For example, a 20-character name loses its first 4 and last 5 characters. Names of 15
        // characters or fewer show whole.
        if (datas.get(position).getName().length() > 15) {
            holder.tvCommissionPhone.setText(datas.get(position).getName().substring(4, 15));
        } else {
            holder.tvCommissionPhone.setText(datas.get(position).getName());
        }
        // The amount is appended to "+" by string concatenation, so an amount of 12.5 shows as
        // "+12.5".
        holder.tvEarnings.setText("+" + datas.get(position).getAmount());

    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        //收益时间
        TextView tvCommissionTime;
        //昵称或手机号
        TextView tvCommissionPhone;
        //收益
        TextView tvEarnings;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCommissionTime = itemView.findViewById(R.id.tv_commission_time);
            tvCommissionPhone = itemView.findViewById(R.id.tv_commission_phone);
            tvEarnings = itemView.findViewById(R.id.tv_earnings);
            // The whole row is the only click target; no child view has its own listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}
