/*
 * Swipe-menu RecyclerView adapter that holds a list of MyTag entries and gives each one an
 * item_release_standard row with a name label, an editable detail field and a detail container.
 * onBindViewHolder binds nothing, so each row shows only what its layout defines, while the row
 * count follows the list. Taps on a row go to the single listener with the row's current layout
 * position.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.MyTag;

import java.util.ArrayList;
import java.util.List;

public class NewReleaseStandradAdapter extends SwipeMenuAdapter<NewReleaseStandradAdapter.ViewHolder> {
    private List<MyTag> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public NewReleaseStandradAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends to the current list; call clear first to replace it.
     */
    public void addAll(List<MyTag> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the swipe wrapper and RecyclerView attach the
        // view themselves.
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_release_standard, parent, false);
    }

    @Override
    public ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        // Receives the content view after the swipe menu wraps it, so the holder finds child views
        // inside the real content.
        return new ViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;
        EditText etDetail;
        RelativeLayout rlDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            etDetail = itemView.findViewById(R.id.et_detail);
            rlDetail = itemView.findViewById(R.id.rl_detail);
            itemView.setOnClickListener(this);
            etDetail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition reflects the row's current place on screen, and the listener must
            // be set before any tap since it is called without a check.
            onItemClickListener.onItemClick(getLayoutPosition(), view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
