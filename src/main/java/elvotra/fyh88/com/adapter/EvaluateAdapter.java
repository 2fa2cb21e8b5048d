/*
 * Backs a swipe-menu list whose row count comes from a list of strings; addAll appends and clear
 * empties it, each followed by a full refresh. Rows are inflated from the evaluate layout and
 * handed to the ViewHolder. Its click handler reports the layout position and the clicked view to
 * the listener set beforehand.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import elvotra.fyh88.com.R;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends SwipeMenuAdapter<EvaluateAdapter.ViewHolder> {
    private List<String> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public EvaluateAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<String> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Inflates with the parent but attachToRoot false, so layout params come from the
        // RecyclerView while the list itself attaches the view.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate, parent, false);
    }

    @Override
    public EvaluateAdapter.ViewHolder onCompatCreateViewHolder(View realContentView, int i) {
        return new EvaluateAdapter.ViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(EvaluateAdapter.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Throws NullPointerException if a row is clicked before setOnItemClickListener is
            // called.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
