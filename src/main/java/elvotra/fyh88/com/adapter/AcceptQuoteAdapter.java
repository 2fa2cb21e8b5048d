/*
 * Shows the quotations of the first QuoteEntity's purchasing need as a list of at most five rows,
 * each with price, unit, supplier name, avatar, memo and an accept button. Callers fill it with
 * addAll, then read a row's quotation id and account id by position through getId and
 * getAccountId. setPosition marks one row as accepted on the client, so its button shows the
 * accepted label and stops taking clicks. Clicks on a row, its accept button or its chat button
 * all go to one registered listener with the row position and the clicked view, which lets the
 * listener tell them apart.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.QuoteEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class AcceptQuoteAdapter extends RecyclerView.Adapter<AcceptQuoteAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Row marked accepted through setPosition; -1 means none, so only each quotation's status
     * decides the button.
     */
    private int mposition=-1;


    /**
     * Binding, counting and the getters read only element 0, so entities added after the first are
     * kept but never shown.
     */
    private  List<QuoteEntity> datas=new ArrayList<>();
    public AcceptQuoteAdapter(Context context) {
        inflater=LayoutInflater.from(context);
        this.context = context;
    }
    public interface OnItemClickListener{
        void onItemClick(int position,View view);
    }
    private  OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public void addAll(List<QuoteEntity>datas){
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }
    /**
     * Empties the list without notifying the RecyclerView, so the screen changes only when addAll
     * next runs.
     */
    public void clear(){
        datas.clear();
    }



    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_accept_quote,null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Row n shows quotations.get(n) of the first entity's purchasing need; the same index is
        // used by getId and getAccountId.
        holder.tvAcceptPrice.setText(datas.get(0).getPurchasingNeed().getQuotations().get(position).getPrice());

        if (TextUtils.isEmpty( datas.get(0).getPurchasingNeed().getQuotations().get(position).getSupplierInfo())){
            holder.tvAcceptName.setText("该用户暂无昵称");
        }else {
            holder.tvAcceptName.setText("用户:" +  datas.get(0).getPurchasingNeed().getQuotations().get(position).getSupplierInfo());
        }

        FrescoUtils.showThumb(holder.sdvAcceptQuote,  datas.get(0).getPurchasingNeed().getQuotations().get(position).getSupplierAvatarUrl(),44,44);
        holder.tvAcceptDescription.setText("备注:"+datas.get(0).getPurchasingNeed().getQuotations().get(position).getMemo());
        holder.tvAcceptUnit.setText("元/"+datas.get(0).getPurchasingNeed().getUnit());
        // Status 2 shows the accepted label; otherwise the layout's default text is restored,
        // because a reused holder may still carry the accepted label from another row.
        if (datas.get(0).getPurchasingNeed().getQuotations().get(position).getStatus()==2){
            holder.btnAccept.setText("已接受");
            holder.btnAccept.setClickable(false);
        }else {
            holder.btnAccept.setText(holder.defaultAcceptText);
            holder.btnAccept.setClickable(true);
        }
        Log.i("AppTag","已接受----------: "+mposition);
        // Runs after the status check, so a row marked by setPosition shows as accepted even when
        // its status is not 2.
        if (mposition!=-1){
            if (mposition==position){
                holder.btnAccept.setText("已接受");
                holder.btnAccept.setClickable(false);
                Log.i("AppTag","已接受: ");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Caps the rows: 8 quotations give 5 rows, 3 give 3.
        if (datas.get(0).getPurchasingNeed().getQuotations().size()>=5){
            return  5;
        }
        return datas.get(0).getPurchasingNeed().getQuotations().size();
    }
    class  ViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvAcceptName;
        TextView tvAcceptDescription;
        TextView tvAcceptPrice;
        TextView tvAcceptUnit;
        Button btnAccept;
        /**
         * Read once from the inflated layout so that later binds can undo the accepted label.
         */
        CharSequence defaultAcceptText;
        Button btnGotoChat;
        SimpleDraweeView sdvAcceptQuote;

        public ViewHolder( View view) {
            super(view);
            tvAcceptName=view.findViewById(R.id.tv_accept_name);
            tvAcceptDescription=view.findViewById(R.id.tv_accept_description);
            tvAcceptPrice=view.findViewById(R.id.tv_accept_price);
            tvAcceptUnit=view.findViewById(R.id.tv_accept_unit);
            btnAccept=view.findViewById(R.id.btn_accept);
            defaultAcceptText=btnAccept.getText();
            btnGotoChat=view.findViewById(R.id.btn_goto_chat);
            sdvAcceptQuote=view.findViewById(R.id.sdv_accept_quote);
            btnGotoChat.setOnClickListener(this);
            btnAccept.setOnClickListener(this);
            view.setOnClickListener(this);
        }



        @Override
        public void onClick(View v) {
            // Needs a listener set first; the layout position matches the index used by the
            // getters.
            onItemClickListener.onItemClick(getLayoutPosition(),v);
        }

    }
    public int getId(int position){
        return datas.get(0).getPurchasingNeed().getQuotations().get(position).getId();
    }
    public int getAccountId(int position){
        return datas.get(0).getPurchasingNeed().getQuotations().get(position).getAccountId();
    }
    /**
     * Only the new row is rebound; a row marked earlier keeps its label until it is bound again.
     */
    public  void  setPosition(int position){
        mposition=position;
        notifyItemChanged(position);
    }
}
