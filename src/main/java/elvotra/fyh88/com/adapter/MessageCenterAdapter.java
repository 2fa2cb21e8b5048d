/*
 * Backs a swipe-menu list of message-center rows with an in-memory list of strings, whose size
 * alone sets the row count; binding writes nothing into the rows. Each row is inflated from
 * item_message_center in the content-view hook and wrapped in a ViewHolder that reports taps, with
 * the row's layout position, to the one registered listener. addAll, clear and remove change the
 * list and then notify the RecyclerView so it redraws.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import elvotra.fyh88.com.R;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterAdapter extends SwipeMenuAdapter<MessageCenterAdapter.ViewHolder> {

    private List<String> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Stays null until setOnItemClickListener is called, and every holder's onClick dereferences
     * it.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MessageCenterAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<String> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    /**
     * The position must lie in 0..size-1 or List.remove throws; notifyItemRemoved redraws only
     * that row instead of the whole list.
     */
    public void remove(int position) {
        this.datas.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets the parent's layout
        // params but is added to the list by the RecyclerView itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_center, parent, false);
    }

    @Override
    public ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ViewHolder(realContentView);
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the row's place as currently laid out, so it matches what
            // the user tapped even while updates are pending.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
