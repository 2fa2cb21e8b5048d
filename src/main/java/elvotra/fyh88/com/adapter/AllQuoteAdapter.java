/*
 * Lists the quotations received for one purchasing need. Each row shows the supplier's avatar,
 * name, price, memo and the price unit given to the constructor, plus an accept button and a chat
 * button. A quotation whose status is 2, or whose position was passed to setPosition, shows the
 * accept button as accepted and not clickable. Clicks on the row, the accept button and the chat
 * button go to the item-click listener with the row's position. getId and getAccountId map that
 * position back to the quotation's id and account id.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.QuoteEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 报价adapter
 */

public class AllQuoteAdapter extends RecyclerView.Adapter<AllQuoteAdapter.ViewHolder> {
    private List<QuoteEntity.PurchasingNeedBean.QuotationsBean> datas;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Unit name given to the constructor, shown after the currency text in every row.
     */
    private String unit;

    private OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public AllQuoteAdapter(Context context, String unit) {
        datas = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.unit = unit;
    }

    public void addAll(List<QuoteEntity.PurchasingNeedBean.QuotationsBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_accept_quote, null));
    }


    public int getId(int pos) {
        return datas.get(pos).getId();
    }

    public int getAccountId(int pos) {
        return datas.get(pos).getAccountId();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvAcceptPrice.setText(datas.get(position).getPrice());
        FrescoUtils.showThumb(holder.sdvAcceptQuote, datas.get(position).getSupplierAvatarUrl(), 44, 44);
        // An empty supplier info shows a fixed no-nickname message; otherwise the info is shown
        // after a user prefix.
        if (TextUtils.isEmpty(datas.get(position).getSupplierInfo())) {
            holder.tvAcceptName.setText("该用户暂无昵称");
        } else {
            holder.tvAcceptName.setText("用户:" + datas.get(position).getSupplierInfo());

        }
        holder.tvAcceptDescription.setText("备注:" + datas.get(position).getMemo());
        holder.tvAcceptUnit.setText("元/" + unit);

        // Restores the button's original layout text and makes it clickable first, because a
        // recycled holder may still show the accepted state from another row.
        holder.btnAccept.setText(holder.acceptText);
        holder.btnAccept.setClickable(true);
        // A status of 2 draws this quotation as already accepted.
        if (datas.get(position).getStatus() == 2) {
            holder.btnAccept.setText("已接受");
            holder.btnAccept.setClickable(false);
        }
        Log.i("ElvoTra", "已接受----------: " + mposition);

        // -1 means no position has been set; otherwise only the row equal to mposition is also
        // drawn as accepted, so after setPosition(3) row 3 shows the accepted state.
        if (mposition != -1) {

            if (mposition == position) {
                holder.btnAccept.setText("已接受");
                holder.btnAccept.setClickable(false);
                Log.i("ElvoTra", "已接受: ");

            }
        }

    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Position set by setPosition, or -1 when none; only one position is kept, so a later call
     * replaces the earlier one.
     */
    private int mposition = -1;

    /**
     * Stores pos and rebinds just that row so its button switches to the accepted state.
     */
    public void setPosition(int pos) {
        mposition = pos;
        notifyItemChanged(pos);

    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvAcceptName;
        TextView tvAcceptDescription;
        TextView tvAcceptPrice;
        TextView tvAcceptUnit;
        Button btnAccept;
        Button btnGotoChat;
        SimpleDraweeView sdvAcceptQuote;
        /**
         * Button text read from the layout when the holder is created; onBindViewHolder uses it to
         * reset the button before applying any accepted state.
         */
        CharSequence acceptText;


        public ViewHolder(View view) {
            super(view);
            tvAcceptName = (TextView) view.findViewById(R.id.tv_accept_name);
            tvAcceptDescription = (TextView) view.findViewById(R.id.tv_accept_description);
            tvAcceptPrice = (TextView) view.findViewById(R.id.tv_accept_price);
            tvAcceptUnit = (TextView) view.findViewById(R.id.tv_accept_unit);
            btnAccept = (Button) view.findViewById(R.id.btn_accept);
            acceptText = btnAccept.getText();
            btnGotoChat = (Button) view.findViewById(R.id.btn_goto_chat);
            sdvAcceptQuote = (SimpleDraweeView) view.findViewById(R.id.sdv_accept_quote);
            btnGotoChat.setOnClickListener(this);
            btnAccept.setOnClickListener(this);
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Clicks on the row, the accept button and the chat button all arrive here with the
            // clicked view, so the listener can tell them apart.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }

    }
}
