/*
 * Lists filter options and puts a check mark on the selected one. It keeps separate selection
 * state for two filter modes: mode 0 reads checkStateType, mode 1 reads checkStateClassify, and
 * the mode is the type given to the latest addAll. reSetCheck makes one option per mode the only
 * selected one and rebinds. getId and getName read a chosen option back by position.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.MyTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选适配器
 */
public class SupplySelectAdapter extends RecyclerView.Adapter<SupplySelectAdapter.ViewHolder> {
    private List<MyTag> datas = new ArrayList<>();
    /**
     * Selection flags for mode 0 and mode 1. clear leaves them intact, so a selection survives a
     * clear and refill.
     */
    private List<Boolean> checkStateType = new ArrayList<>();
    private List<Boolean> checkStateClassify = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Mode from the last addAll; binding uses it to pick which flag list to read.
     */
    private int type;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SupplySelectAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<MyTag> data, int type) {
        datas.addAll(data);
        this.type = type;
        switch (type) {
            case 0:
                // The first fill of a mode marks index 0 selected and the rest unselected; later
                // fills only pad with false. For example, four tags give [true, false, false,
                // false]. After clear and a refill with five tags, the list becomes [true, false,
                // false, false, false] and the old choice is kept.
                if (checkStateType.size() == 0) {
                    for (int i = 0; i < datas.size(); i++) {
                        checkStateType.add(false);
                    }
                    checkStateType.set(0, true);
                }
                while (checkStateType.size() < datas.size()) {
                    checkStateType.add(false);
                }
                break;
            case 1:
                if (checkStateClassify.size() == 0) {
                    for (int i = 0; i < datas.size(); i++) {
                        checkStateClassify.add(false);
                    }
                    checkStateClassify.set(0, true);
                }
                while (checkStateClassify.size() < datas.size()) {
                    checkStateClassify.add(false);
                }
                break;
        }
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_procurement_pull, null));
    }

    /**
     * 绑定数据
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (!TextUtils.isEmpty(datas.get(position).getTitle())) {
            holder.tvListName.setText(datas.get(position).getTitle());
        }
        // Modes other than 0 and 1 have no flags, so the check mark is left as it was.
        switch (type) {
            case 0:
                if (checkStateType.get(position)) {
                    holder.ivProcurementCheck.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the mark's space, so the row layout does
                    // not shift between selected and unselected rows.
                    holder.ivProcurementCheck.setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                if (checkStateClassify.get(position)) {
                    holder.ivProcurementCheck.setVisibility(View.VISIBLE);
                } else {
                    holder.ivProcurementCheck.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvListName;
        private ImageView ivProcurementCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            tvListName = itemView.findViewById(R.id.tv_list_name);
            ivProcurementCheck = itemView.findViewById(R.id.iv_procurement_check);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only reports the click; the check mark moves only when reSetCheck is called.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    //回调接口
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * 获取分类/类型的id
     *
     * @param position
     */
    public String getId(int position) {
        //当选择到了全部时，ID为空
        if (datas.get(position).getTitle().equals("全部")) {
            // The match is on the title text, so any option titled exactly 全部 returns an empty
            // string; every other option returns its numeric id as text.
            return "";
        } else {
            return datas.get(position).getId() + "";
        }
    }

    /**
     * 获取分类/类型的Name
     * @param position
     * @return
     */
    public String getName(int position) {
        return datas.get(position).getTitle();
    }

    /**
     * 重设标记的方法
     *
     * @param type
     */
    public void reSetCheck(int type, int position) {
        // Clears every flag of the given mode and sets only the chosen position, so at most one
        // option per mode is marked. The type passed here is independent of the mode currently
        // shown.
        switch (type) {
            case 0:
                for (int i = 0; i < checkStateType.size(); i++) {
                    checkStateType.set(i, false);
                }
                checkStateType.set(position, true);
                break;
            case 1:
                for (int i = 0; i < checkStateClassify.size(); i++) {
                    checkStateClassify.set(i, false);
                }
                checkStateClassify.set(position, true);
                break;
        }
        // A full rebind is needed because both the old mark and the new mark change.
        notifyDataSetChanged();
    }
}
