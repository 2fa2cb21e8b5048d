/*
 * Lists Bluetooth devices by name in a RecyclerView. addAll appends entities, and a tap on a row
 * reports its position to the registered listener, which can then look up that device's name and
 * address with getName and getAddress.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.BluetoothEntity;

import java.util.ArrayList;
import java.util.List;

public class BluetoothListAdapter extends RecyclerView.Adapter<BluetoothListAdapter.ViewHolder> {

    private List<BluetoothEntity> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    /**
     * Must be set before rows are tapped, as each row's onClick calls it directly.
     */
    public void setOnItemClickListener(BluetoothListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public BluetoothListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends to the current list; call clear first to replace it.
     */
    public void addAll(List<BluetoothEntity> mDatas) {
        datas.addAll(mDatas);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.buletooth_item, null));
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener {
        private TextView tvBluetoothName;
        public ViewHolder(View view) {
            super(view);
            tvBluetoothName = view.findViewById(R.id.tv_bluetooth_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the row's position as currently laid out, which matches
            // datas indexes after notifyDataSetChanged.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvBluetoothName.setText(datas.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public String getName(int position) {
        return datas.get(position).getName();
    }

    /**
     * Takes the same index as the tapped row, so the listener can pair it with getName.
     */
    public String getAddress(int position) {
        return datas.get(position).getAddress();
    }

}
