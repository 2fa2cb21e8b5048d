/*
 * Lists bill records as rows showing a name, a full creation time and an amount with a plus sign.
 * addAll appends entries and only clear removes them; the rows have no click handling.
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

public class IncomeAdapter extends RecyclerView.Adapter<IncomeAdapter.ViewHolder> {
    private List<ParameterDetailEntity.BillRecordsBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public IncomeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<ParameterDetailEntity.BillRecordsBean> billRecords) {
        datas.addAll(billRecords);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_income, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Names longer than 15 characters are cut to indexes 4 through 14, so a 20-character name
        // shows 11 characters starting at its fifth. Names of 15 characters or fewer are shown
        // whole.
        if (datas.get(position).getName().length()>15){
            holder.tvIncomePhone.setText(datas.get(position).getName().substring(4,15));
        }else {
            holder.tvIncomePhone.setText(datas.get(position).getName());
        }
        holder.tvIncomeCreateTime.setText(MyTimeUtils.getAllTime(datas.get(position).getCreateTime()));
        // Puts a plus sign before the amount's text without checking its sign, so an amount of
        // 12.5 displays as +12.5.
        holder.tvIncomeMoney.setText("+"+datas.get(position).getAmount());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvIncomePhone;
        TextView tvIncomeCreateTime;
        TextView tvIncomeMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            tvIncomePhone = (TextView) itemView.findViewById(R.id.tv_income_phone);
            tvIncomeCreateTime = (TextView) itemView.findViewById(R.id.tv_income_create_time);
            tvIncomeMoney = (TextView) itemView.findViewById(R.id.tv_income_money);
        }
    }

}
