/*
 * Lists withdrawal requests in a RecyclerView, one row per bean, showing memo, amount, time and a
 * status label. addAll appends and clear empties, each refreshing the whole list. Row taps report
 * the layout position to the registered OnItemClickListener.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.WithdrawDepositDetailEntity;
import elvotra.fyh88.com.utils.MyTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class WithdrawDepositDetailAdapter extends RecyclerView.Adapter<WithdrawDepositDetailAdapter.ViewHolder> {

    private List<WithdrawDepositDetailEntity.WithdrawalRequestListBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Must be set before any row is tapped; onClick calls it without a null check.
     */
    WithdrawDepositDetailAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(final WithdrawDepositDetailAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public WithdrawDepositDetailAdapter(Context context) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }
    public void addAll(List<WithdrawDepositDetailEntity.WithdrawalRequestListBean> collection) {
        datas.addAll(collection);
        notifyDataSetChanged();
    }
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvMemo;
        private TextView tvType;
        private TextView tvMoney;
        private TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvMemo=itemView.findViewById(R.id.tv_memo);
            tvType=itemView.findViewById(R.id.tv_type);
            tvMoney=itemView.findViewById(R.id.tv_money);
            tvTime=itemView.findViewById(R.id.tv_time);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // getLayoutPosition gives the row's position as currently laid out, which indexes
            // datas.
            onItemClickListener.onItemClick(getLayoutPosition(), view);
        }
    }

    @Override
    public WithdrawDepositDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout params of the XML root are not applied.
        return new ViewHolder(inflater.inflate(R.layout.item_withdraw_deposit_detail, null));
    }

    @Override
    public void onBindViewHolder(WithdrawDepositDetailAdapter.ViewHolder viewHolder, int position) {
        // Both branches set visibility because holders are reused; otherwise a hidden memo would
        // stay hidden on a later row.
        if (TextUtils.isEmpty(datas.get(position).getMemo())){
            viewHolder.tvMemo.setVisibility(View.GONE);
        }else {
            viewHolder.tvMemo.setVisibility(View.VISIBLE);
            viewHolder.tvMemo.setText(datas.get(position).getMemo());
        }
        viewHolder.tvMoney.setText(datas.get(position).getAmount());
        // createTime is formatted by MyTimeUtils.getNormalTime before display.
        viewHolder.tvTime.setText(MyTimeUtils.getNormalTime(datas.get(position).getCreateTime()));
        // Status codes 0 to 4 map to labels: applying, approved, cancelled, failed, processing.
        // Any other code leaves tvType's text as it was in the reused holder.
        switch (datas.get(position).getStatus()){
            case 0:
                viewHolder.tvType.setText("提现申请中");
                break;
            case 1:
                viewHolder.tvType.setText("提现通过");
                break;
            case 2:
                viewHolder.tvType.setText("提现取消");
                break;
            case 3:
                viewHolder.tvType.setText("提现失败");
                break;
            case 4:
                viewHolder.tvType.setText("提现处理中");
                break;
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
