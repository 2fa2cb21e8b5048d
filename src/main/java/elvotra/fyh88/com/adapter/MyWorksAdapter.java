/*
 * Lists design-contest works in a RecyclerView, each row showing a rank line, a vote count with
 * the number in red, the contest name and the work's title. Entries live in an in-memory list that
 * addAll and clear edit, each followed by a full refresh. A row tap reports the current layout
 * position to the listener from setOnItemClickListener. The caller can then read that entry as a
 * JSON string through getDate, or just its contest name through getContestName.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.WorksDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class MyWorksAdapter extends RecyclerView.Adapter<MyWorksAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private List<WorksDetailEntity.MjuDesignListBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public MyWorksAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<WorksDetailEntity.MjuDesignListBean> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null root, so no parent layout params are applied at inflate time.
        View view = inflater.inflate(R.layout.item_my_works, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null or empty rankedOrder gets a no-ranking label. Ranks "1" to "4" get a fixed label,
        // the number in its own view and a rank-specific color. Any other non-empty value gets a
        // not-ranked label with the number cleared.
        if (!TextUtils.isEmpty(datas.get(position).getRankedOrder())) {
            switch (datas.get(position).getRankedOrder()) {
                case "1":
                    // Cases "1" to "4" differ only in the color string passed to Color.parseColor.
                    holder.tvMyWorksRanks.setText("第        名");
                    holder.tvMyWorksRanksNumber.setText(datas.get(position).getRankedOrder());
                    holder.tvMyWorksRanksNumber.setTextColor(Color.parseColor("#EE1D32"));
                    break;
                case "2":
                    holder.tvMyWorksRanks.setText("第        名");
                    holder.tvMyWorksRanksNumber.setText(datas.get(position).getRankedOrder());
                    holder.tvMyWorksRanksNumber.setTextColor(Color.parseColor("#EEA71D"));
                    break;
                case "3":
                    holder.tvMyWorksRanks.setText("第        名");
                    holder.tvMyWorksRanksNumber.setText(datas.get(position).getRankedOrder());
                    holder.tvMyWorksRanksNumber.setTextColor(Color.parseColor("#1D4EEE"));
                    break;
                case "4":
                    holder.tvMyWorksRanks.setText("第        名");
                    holder.tvMyWorksRanksNumber.setText(datas.get(position).getRankedOrder());
                    holder.tvMyWorksRanksNumber.setTextColor(Color.parseColor("#666666"));
                    break;
                // Values such as "5" or "0" land here, so only the top four ranks show a number.
                default:
                    holder.tvMyWorksRanks.setText("未上榜");
                    // The number is cleared because holders are reused and would otherwise keep an
                    // earlier row's rank.
                    holder.tvMyWorksRanksNumber.setText("");
                    break;
            }
        }else {
            holder.tvMyWorksRanks.setText("暂无比赛排名");
            holder.tvMyWorksRanksNumber.setText("");
        }
        String text="点赞数："+datas.get(position).getVotesNumber();
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // The four-character prefix ends at index 4, so only the count is colored, e.g. 12 votes
        // give a six-character text where indices 4 to 6 turn red.
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_red)),4,text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvVotesNumber.setText(style);
        holder.tvDesignContestName.setText(datas.get(position).getMjuDesignContest().getName());
        holder.tvMyWorksTitle.setText(datas.get(position).getTitle());

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Serializes the whole bean with a new Gson on each call, so the caller gets a JSON string
     * rather than the stored object.
     */
    public String getDate(int position) {
        return new Gson().toJson(datas.get(position));
    }
    /**
     * Reads the name from the nested contest object of the entry at that position.
     */
    public String getContestName(int position){
        return datas.get(position).getMjuDesignContest().getName();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvMyWorksRanks;
        TextView tvMyWorksRanksNumber;
        TextView tvMyWorksTitle;
        TextView tvVotesNumber;
        TextView tvDesignContestName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvMyWorksRanks = itemView.findViewById(R.id.tv_my_works_ranks);
            tvMyWorksRanksNumber = itemView.findViewById(R.id.tv_my_works_ranks_number);
            tvMyWorksTitle = itemView.findViewById(R.id.tv_my_works_title);
            tvVotesNumber = itemView.findViewById(R.id.tv_votes_number);
            tvDesignContestName = itemView.findViewById(R.id.tv_design_contest_name);
            // A row tap goes through this holder's onClick, which reads the layout position at
            // click time.
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }

    }
}
