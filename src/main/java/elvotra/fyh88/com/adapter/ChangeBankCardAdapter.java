/*
 * Shows bank cards for picking one, each row with the bank name and last four account digits, and
 * a check mark on the row at checkPosition. addAll sets the first checked row along with the
 * cards. Calling getId on a position both returns that card's id and moves the check mark there,
 * so reading the id also changes the selection.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.BankCardListEntity;

import java.util.ArrayList;
import java.util.List;

public class ChangeBankCardAdapter extends RecyclerView.Adapter<ChangeBankCardAdapter.ViewHolder> {

    private List<BankCardListEntity.BankCardListBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Index of the checked row; 0 until addAll sets it, and clear does not reset it.
     */
    private int checkPosition;

    public void setOnItemClickListener(ChangeBankCardAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public ChangeBankCardAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * The check position is taken as given; if it is outside the list, no row shows the mark.
     */
    public void addAll(List<BankCardListEntity.BankCardListBean> mDatas, int checkPosition) {
        this.checkPosition = checkPosition;
        datas.addAll(mDatas);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_change_bank_card, null));
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener {
        private TextView tvBankName;
        private ImageView ivCartChose;

        public ViewHolder(View view) {
            super(view);
            tvBankName = view.findViewById(R.id.tv_bank_name);
            ivCartChose = view.findViewById(R.id.iv_cart_chose);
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

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both branches set visibility so a recycled row never keeps a mark from another position.
        if (position == checkPosition) {
            holder.ivCartChose.setVisibility(View.VISIBLE);
        } else {
            holder.ivCartChose.setVisibility(View.GONE);
        }
        // E.g. a card numbered "...4321" shows the bank name, then a label and 4321 in
        // parentheses; the number must have at least four characters.
        holder.tvBankName.setText(datas.get(position).getBankName() + "(尾号" + datas.get(position).getBankAccountNumber().subSequence(datas.get(position).getBankAccountNumber().length() - 4, datas.get(position).getBankAccountNumber().length()) + ")");
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Marks this position as checked and redraws every row before returning the id as a string.
     */
    public String getId(int position) {
        this.checkPosition = position;
        notifyDataSetChanged();
        return datas.get(position).getId() + "";
    }
}
