/*
 * Lists shop assistant entries, each with a label and a confirm button. A button tap passes the
 * holder's layout position to the registered listener. The caller can turn that position into an
 * IM id through getServiceId. addAll appends, clear empties, and both refresh the whole list.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.ServiceListEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectServiceAdapter extends RecyclerView.Adapter<SelectServiceAdapter.ViewHolder> {

    private List<ServiceListEntity.ShopAssistantListBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    public static interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private OnItemClickListener onItemClickListener;
    /**
     * Must be called before any confirm button is tapped, because onClick invokes the listener
     * without checking it.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public SelectServiceAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<ServiceListEntity.ShopAssistantListBean> datas){
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear(){
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public SelectServiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectServiceAdapter.ViewHolder(inflater.inflate(R.layout.item_select_service,parent,false));
    }

    @Override
    public void onBindViewHolder(final SelectServiceAdapter.ViewHolder holder, int position) {
        // TextUtils.isEmpty treats null and "" alike. With no character name only the username
        // shows; otherwise the label is name, dash, username, e.g. "Manager" and "amy" give
        // "Manager-amy". getShopAssistantCharacter must return an object for every entry.
        if (TextUtils.isEmpty(datas.get(position).getShopAssistantCharacter().getName())){
            holder.tvServiceName.setText(datas.get(position).getUsername());
        }else {
            holder.tvServiceName.setText(datas.get(position).getShopAssistantCharacter().getName()+"-"+datas.get(position).getUsername());
        }
    }

    /**
     * Expects a position from the click callback, within the current list.
     */
    public String getServiceId(int position){
        return datas.get(position).getIMId();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView tvServiceName;
        Button btnSureService;
        public ViewHolder(View itemView) {
            super(itemView);
            tvServiceName = (TextView) itemView.findViewById(R.id.tv_service_name);
            btnSureService = (Button) itemView.findViewById(R.id.btn_sure_service);
            btnSureService.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
                onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }
}
