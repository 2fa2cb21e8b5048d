/*
 * Lists shop-assistant roles in a RecyclerView, showing each role's name and a button. The button
 * reads "不可更改" (cannot be changed) on the first three rows and is blank on the rest. A row tap
 * sends its layout position to the listener, and callers map that position back to the role with
 * getName, getId and getAccessResourceClasses. getStaffList joins all the names with commas.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.OfficeListEntity;

import java.util.ArrayList;
import java.util.List;

public class OfficeManagementAdapter extends RecyclerView.Adapter<OfficeManagementAdapter.ViewHolder> {
    private List<OfficeListEntity.ShopAssistantCharacterListBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OfficeManagementAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<OfficeListEntity.ShopAssistantCharacterListBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_staff_management, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvStaffName.setText(datas.get(position).getName());

        // The rule depends only on position: whichever roles arrive first in the loaded order get
        // the label. The else branch clears the text so a recycled holder does not keep the label
        // from an earlier row.
        if(position < 3){
            holder.btnStaff.setText("不可更改");
        }else {
            holder.btnStaff.setText("");
        }
    }
    public String getName(int position){
        return datas.get(position).getName();
    }

    public String getId(int position){
        return ""+datas.get(position).getId();
    }

    public String getAccessResourceClasses(int position){
        return datas.get(position).getAccessResourceClasses();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvStaffName;
        Button btnStaff;

        public ViewHolder(View itemView) {
            super(itemView);
            tvStaffName = (TextView) itemView.findViewById(R.id.tv_staff_name);
            btnStaff = (Button) itemView.findViewById(R.id.btn_staff);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is called without a check, so setOnItemClickListener must be called
            // before any row can be tapped.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public String getStaffList(){
        String names ="";
        for(int i = 0;i<datas.size();i++){
            names += datas.get(i).getName()+",";
        }
        // Example: names A and B build "A,B,", and the last comma is removed, giving "A,B". An
        // empty list gives "".
        return names.isEmpty() ? names : names.substring(0,names.length()-1);
    }

}
