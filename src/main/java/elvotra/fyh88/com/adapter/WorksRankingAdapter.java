/*
 * Shows a design contest's works as ranked rows and keeps the few values the screen needs per row.
 * addAll appends a page and records the user's IM id; onBindViewHolder draws rank, thumbnail,
 * title, author line, vote count and a heart chosen from today's votes; each ViewHolder sends taps
 * on the row, heart or share icon to one listener with the layout position. The screen then reads
 * the work through the position getters, and after a vote it can call changeLikeNumber, which
 * raises both counts in memory and redraws that one row.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.WorksDetailEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The works of one design contest in ranking order. The listener gets the tapped view: the like
 * icon (R.id.iv_works_like), the share icon (R.id.iv_works_share) or the row itself.
 */
public class WorksRankingAdapter extends RecyclerView.Adapter<WorksRankingAdapter.ViewHolder> {

    /**
     * Null until set; while it is null, taps on rows and icons do nothing.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * List order is the ranking: index i is drawn as rank i + 1, so pages have to be appended in
     * the order the server ranked them.
     */
    private final List<WorksDetailEntity.MjuDesignListBean> datas = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * IM id of the user; empty when logged out, which shows every work as not yet liked.
     */
    private String imId = "";

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public WorksRankingAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Appends a page of works.
     */
    public void addAll(List<WorksDetailEntity.MjuDesignListBean> works, String imId) {
        // Every call overwrites imId for the whole list, so the value that came with the latest
        // page decides the hearts on all rows, earlier pages included.
        this.imId = imId;
        datas.addAll(works);
        // A full refresh rather than an insert notice, because a changed imId can alter the heart
        // of every row, not only the new ones.
        notifyDataSetChanged();
    }

    public void clear() {
        // imId is left as it was; the next addAll sets it again.
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Counts one more vote, by the user today too, for the work with this id.
     */
    public void changeLikeNumber(int worksId) {
        // Finds the first work with this id and stops there; an id not in the list changes
        // nothing. Example: a work at 10 votes with 1 today becomes 11 and 2, so on rebind its
        // heart goes from half to full. Nothing is sent to the server here.
        for (int i = 0; i < datas.size(); i++) {
            WorksDetailEntity.MjuDesignListBean works = datas.get(i);
            if (works.getId() == worksId) {
                works.setVotesNumber(works.getVotesNumber() + 1);
                works.setTodayVoteNumber(works.getTodayVoteNumber() + 1);
                // Rebinds only this row, so the new count and heart show without redrawing the
                // others.
                notifyItemChanged(i);
                return;
            }
        }
    }

    public int getWorksId(int position) {
        return datas.get(position).getId();
    }

    public int getDesignType(int position) {
        return datas.get(position).getDesignType();
    }

    public String getMasterImage(int position) {
        return datas.get(position).getImageUrl();
    }

    public String getTitle(int position) {
        return datas.get(position).getTitle();
    }

    /**
     * The whole work as JSON, the form WorksDetailActivity reads from its "date" extra.
     */
    public String getDate(int position) {
        // Serializes the whole bean with a fresh Gson on each call, not only the fields the row
        // shows.
        return new Gson().toJson(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_works_ranking, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WorksDetailEntity.MjuDesignListBean works = datas.get(position);
        // One-based: position 0 is drawn as 第1名, position 4 as 第5名.
        holder.tvRanks.setText("第" + (position + 1) + "名");
        FrescoUtils.showThumb(holder.sdvMasterImage, works.getImageUrl(), 375, 180);
        holder.tvTitle.setText(works.getTitle());
        // Major and author, joined by two spaces.
        holder.tvAuthor.setText(works.getMajor() + "  " + works.getAuthor());
        holder.tvLikeNum.setText(String.valueOf(works.getVotesNumber()));
        // Each user has two votes a day: none, half or full heart.
        if (TextUtils.isEmpty(imId) || works.getTodayVoteNumber() == 0) {
            // Logged out, or no vote today: empty heart, even when the work's total is above zero.
            holder.ivLike.setImageResource(R.mipmap.iv_works_no_like);
        } else if (works.getTodayVoteNumber() == 1) {
            // Exactly one vote today: half heart.
            holder.ivLike.setImageResource(R.mipmap.iv_work_half_like);
        } else {
            // Any other count today: full heart.
            holder.ivLike.setImageResource(R.mipmap.iv_works_like);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvRanks;
        SimpleDraweeView sdvMasterImage;
        TextView tvTitle;
        TextView tvAuthor;
        TextView tvLikeNum;
        ImageView ivLike;

        /**
         * The holder itself is the click listener for the row, the heart and the share icon; the
         * View handed to onItemClick tells them apart by its id.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tvRanks = itemView.findViewById(R.id.tv_works_ranks);
            sdvMasterImage = itemView.findViewById(R.id.sdv_works_master_image);
            tvTitle = itemView.findViewById(R.id.tv_works_title);
            tvAuthor = itemView.findViewById(R.id.tv_works_detail_auther);
            tvLikeNum = itemView.findViewById(R.id.tv_like_num);
            ivLike = itemView.findViewById(R.id.iv_works_like);
            itemView.setOnClickListener(this);
            ivLike.setOnClickListener(this);
            itemView.findViewById(R.id.iv_works_share).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // The layout position is read at tap time, so it matches the list as last bound;
                // the screen uses it with the position getters above.
                onItemClickListener.onItemClick(getLayoutPosition(), v);
            }
        }
    }
}
