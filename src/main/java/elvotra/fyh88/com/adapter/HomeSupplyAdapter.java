/*
 * Shows up to four rows of either supply or purchasing entries, each row holding a name or title
 * and a month/day publish date. addAll fills one of two lists and sets the isSupply flag.
 * getItemCount, onBindViewHolder and getId then read whichever list that flag selects. A click on
 * a row is passed to the registered listener with the row position, which the caller can turn into
 * an entry id through getId.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.HomeEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeSupplyAdapter extends RecyclerView.Adapter<HomeSupplyAdapter.ViewHolder>{
    private List<HomeEntity.ConfigurationsBean.PurchasingNeedBean> pdatas = new ArrayList<>();
    private List<HomeEntity.ConfigurationsBean.SupplyNeedBean> sdatas = new ArrayList<>();
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Selects which of the two lists is displayed and is changed only by addAll, so a call for one
     * kind switches the view even though the other list keeps its entries.
     */
    private Boolean isSupply = false;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HomeSupplyAdapter(Context context){
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * isSupply picks the list that is filled; the other argument is ignored. Entries pile up across
     * calls until clear().
     */
    public void addAll(List<HomeEntity.ConfigurationsBean.PurchasingNeedBean> purchasingNeed,List<HomeEntity.ConfigurationsBean.SupplyNeedBean> supplyNeed,Boolean isSupply){
        this.isSupply = isSupply;
        if (isSupply) {
            sdatas.addAll(supplyNeed);
        }else {
            pdatas.addAll(purchasingNeed);
        }
        notifyDataSetChanged();
    }

    public void clear(){
        pdatas.clear();
        sdatas.clear();
        notifyDataSetChanged();
    }

    /**
     * Inflating with a null parent means the layout params declared on the row's XML root are not
     * applied.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_home_supply_detail,null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Supply rows show the detail text and purchasing rows show the title; both put a fixed
        // label before the formatted creation time.
        if (isSupply) {
            holder.tvDetailName.setText(sdatas.get(position).getDetail());
            holder.tvDetailTime.setText("发布："+getTime(sdatas.get(position).getCreateTime()));
        }else {
            holder.tvDetailName.setText(pdatas.get(position).getTitle());
            holder.tvDetailTime.setText("发布："+getTime(pdatas.get(position).getCreateTime()));
        }
    }

    /**
     * Parses the text as seconds since the epoch and multiplies by 1000 for Date; for example
     * "86400" becomes 86 400 000 ms and formats as 01月02日 when the default zone is UTC. Null or
     * non-numeric text throws NumberFormatException.
     */
    private String getTime(String userTime){
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        Long ms = new Long(userTime);
        return sdf.format(new Date(ms*1000L));
    }

    /**
     * Caps the row count at four, so a list of 10 entries shows rows 0 to 3 and a list of 2 shows
     * both rows.
     */
    @Override
    public int getItemCount() {
        if (isSupply) {
            if (sdatas.size()>4){
                return 4;
            }else {
                return sdatas.size();
            }
        }else {
            if (pdatas.size()>4){
                return 4;
            }else {
                return pdatas.size();
            }
        }
    }

    /**
     * The index must be a displayed row position, and the id comes from the list the flag
     * currently selects.
     */
    public String getId(int index){
        if (isSupply){
            return ""+sdatas.get(index).getId();
        }else {
            return ""+pdatas.get(index).getId();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvDetailName;
        private TextView tvDetailTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDetailName = (TextView) itemView.findViewById(R.id.tv_detail_name);
            tvDetailTime = (TextView) itemView.findViewById(R.id.tv_detail_time);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Uses the layout position, so the index matches what getId reads at click time.
            onItemClickListener.onItemClick(getLayoutPosition(),v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
