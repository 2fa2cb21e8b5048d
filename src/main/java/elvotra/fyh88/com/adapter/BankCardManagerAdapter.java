/*
 * Shows a list of saved bank cards, each row with the last four digits of its account number and a
 * bank logo. Callers fill it with addAll, passing the cards and a separate list of known banks,
 * and the two lists are held side by side. Each card's logo is found at bind time by matching its
 * bank name against the bank list. Row taps go to the registered listener, which can then read a
 * card's JSON, logo URL or id by position through the getters.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.BankCardListEntity;
import elvotra.fyh88.com.entity.BanksEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class BankCardManagerAdapter extends RecyclerView.Adapter<BankCardManagerAdapter.ViewHolder> {

    /**
     * One card per row; bankList is only a lookup table for logos and need not match this list in
     * length or order.
     */
    private List<BankCardListEntity.BankCardListBean> datas = new ArrayList<>();
    private List<BanksEntity.BankListBean> bankList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    /**
     * Must be set before any row can be tapped, since each row's onClick calls this listener
     * directly.
     */
    public void setOnItemClickListener(BankCardManagerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public BankCardManagerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends to both lists rather than replacing them, so call clear first to reload; every row
     * is then redrawn.
     */
    public void addAll(List<BankCardListEntity.BankCardListBean> mDatas, List<BanksEntity.BankListBean> BankList) {
        datas.addAll(mDatas);
        bankList.addAll(BankList);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        bankList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout_ attributes on the item's root view are not resolved
        // against the RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.item_bank_card_list, null));
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener {
        SimpleDraweeView sdvBankCard;
        TextView tvBankNumber;

        public ViewHolder(View view) {
            super(view);
            sdvBankCard = view.findViewById(R.id.sdv_bank_card);
            tvBankNumber = view.findViewById(R.id.tv_bank_number);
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
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Keeps only the last four characters, e.g. "6222021234567890" gives "7890"; the account
        // number must be at least four characters long.
        holder.tvBankNumber.setText(datas.get(position).getBankAccountNumber().substring(datas.get(position).getBankAccountNumber().length() - 4, datas.get(position).getBankAccountNumber().length()));
        // Clears the logo first so a recycled holder does not keep the previous card's logo when
        // no bank matches.
        holder.sdvBankCard.setImageURI((String) null);
        for (int i = 0; i < bankList.size(); i++) {
            // A bank matches if its name equals the card's bank name or is contained in it. The
            // first match in bankList order wins, so a shorter name listed earlier takes
            // precedence. If nothing matches, the image stays cleared.
            if (datas.get(position).getBankName().equals(bankList.get(i).getBankName()) || datas.get(position).getBankName().contains(bankList.get(i).getBankName())) {
                FrescoUtils.showThumb(holder.sdvBankCard, bankList.get(i).getLogoUrl(), 345, 144);
                break;
            }
        }


    }


    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * Serializes the whole card bean at this position to a JSON string with a new Gson instance
     * each call.
     */
    public String getDatas(int position) {
        Gson gson = new Gson();
        return gson.toJson(datas.get(position));
    }

    /**
     * Uses the same first-match rule as onBindViewHolder, so it returns the URL of the logo that
     * row shows, and logoUrl stays empty when no bank name matches.
     */
    public String getLogoUrl(int position) {
        String logoUrl = "";
        for (int i = 0; i < bankList.size(); i++) {
            if (datas.get(position).getBankName().equals(bankList.get(i).getBankName()) || datas.get(position).getBankName().contains(bankList.get(i).getBankName())) {
                logoUrl = bankList.get(i).getLogoUrl();
                break;
            }

        }
        return logoUrl;
    }

    public String getId(int position) {
        // Turns the numeric id into a string by concatenation.
        return datas.get(position).getId() + "";
    }
}
