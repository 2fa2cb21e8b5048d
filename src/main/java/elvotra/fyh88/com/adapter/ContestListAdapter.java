/*
 * Shows design contests in a RecyclerView as cards. A card's look depends on its design type, and
 * its status text depends on where the current time falls among the contest's submission and
 * voting times. Each bind reads the current time from MyTimeUtils.getSystemTime and compares it,
 * as an integer, with the entry's time strings to pick one of four states. Only the card's button
 * reports taps, and the listener can look up the contest's id, design type and name by position
 * through the getters.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.CompetitionListEntity;
import elvotra.fyh88.com.utils.MyTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ContestListAdapter extends RecyclerView.Adapter<ContestListAdapter.ViewHolder> {
    private List<CompetitionListEntity.MjuDesignContestListBean> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private LayoutInflater inflater;

    private Context context;

    public ContestListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<CompetitionListEntity.MjuDesignContestListBean> lists) {
        datas.addAll(lists);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ContestListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContestListAdapter.ViewHolder(inflater.inflate(R.layout.item_contest_list, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvContestName.setText(datas.get(position).getName());
        // The icon's existing RelativeLayout params are edited in place and set back in both
        // branches, so a recycled view always gets the margin for its current type.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)holder.ivContestType.getLayoutParams();
        //衣服赛
        if(datas.get(position).getDesignType()==0){
            // Design type 0 gets the clothing background and icon with a 15-pixel right margin;
            // any other value gets the flower look with 8 pixels. LayoutParams margins are raw
            // pixels, so the visible gap varies with screen density.
            holder.rlContestCard.setBackground(context.getResources().getDrawable(R.drawable.style_clothing_8radius));
            holder.ivContestType.setImageDrawable(context.getResources().getDrawable(R.mipmap.iv_clothing));
            params.rightMargin= 15;
            holder.ivContestType.setLayoutParams(params);
        }else{
            holder.rlContestCard.setBackground(context.getResources().getDrawable(R.drawable.style_flower_8radius));
            holder.ivContestType.setImageDrawable(context.getResources().getDrawable(R.mipmap.iv_flower));
            params.rightMargin= 8;
            holder.ivContestType.setLayoutParams(params);
        }
        // Read once per bind and parsed in each test below, so the stored time strings must be
        // integer text in the same units. Non-numeric text, or a value past Integer.MAX_VALUE,
        // throws NumberFormatException.
        String systemTime = MyTimeUtils.getSystemTime();
        //未开始
        if (Integer.parseInt(datas.get(position).getWorksSubmitStartTime()) > Integer.parseInt(systemTime)) {
            // Reached when submission starts after now; for example, start 200 with now 100.
            holder.tvContestTime.setText("开始时间："+ MyTimeUtils.getMjContestTime(datas.get(position).getWorksSubmitStartTime()));
            holder.tvContestStatus.setText("未开始");
            holder.btnContest.setText("即将开始");
        }
        //进行 中
        else if (Integer.parseInt(datas.get(position).getWorksSubmitEndTime()) > Integer.parseInt(systemTime)
                &&Integer.parseInt(datas.get(position).getWorksSubmitStartTime()) < Integer.parseInt(systemTime)) {
            // Reached while now lies strictly between submission start and end; for example, start
            // 100, end 300, now 200.
            holder.tvContestTime.setText("开始时间："+ MyTimeUtils.getMjContestTime(datas.get(position).getWorksSubmitStartTime()));
            holder.tvContestStatus.setText("进行中");
            holder.btnContest.setText("我要参赛");
        }
        //投票
        else if (Integer.parseInt(datas.get(position).getWorksSubmitEndTime()) < Integer.parseInt(systemTime)
                &&Integer.parseInt(datas.get(position).getVoteEndTime()) > Integer.parseInt(systemTime)) {
            // This state shows the vote start time, while the others show the submission start.
            // The test checks vote end but not vote start, so any moment after submission end and
            // before vote end lands here; for example, end 300, vote end 500, now 400.
            holder.tvContestTime.setText("开始投票："+ MyTimeUtils.getMjContestTime(datas.get(position).getVoteStartTime()));
            holder.tvContestStatus.setText("进行中");
            holder.btnContest.setText("查看详情");
        }
        //已结束
        else {
            // Catches every other case, including exact ties. With start equal to now and end
            // still ahead, all three earlier tests fail and the card reads 已结束.
            holder.tvContestTime.setText("开始时间："+ MyTimeUtils.getMjContestTime(datas.get(position).getWorksSubmitStartTime()));
            holder.tvContestStatus.setText("已结束");
            holder.btnContest.setText("查看详情");
        }

    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        //赛事名字
        TextView tvContestName;

        //赛事时间
        TextView tvContestTime;

        //赛事状态
        TextView tvContestStatus;

        //按钮
        Button btnContest;

        //卡片
        RelativeLayout rlContestCard;

        //赛事种类
        ImageView ivContestType;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContestName = itemView.findViewById(R.id.tv_contest_name);
            tvContestTime = itemView.findViewById(R.id.tv_contest_time);
            tvContestStatus = itemView.findViewById(R.id.tv_contest_status);
            btnContest = itemView.findViewById(R.id.btn_contest);
            rlContestCard = itemView.findViewById(R.id.rl_contest_card);
            ivContestType = itemView.findViewById(R.id.iv_contest_type);
            // Only the button gets a listener, so taps elsewhere on the card report nothing.
            btnContest.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public String getContestId(int position) {
        // String concatenation turns the numeric id into text.
        return datas.get(position).getId()+"";
    }

    public int getDesignType(int position){
        return datas.get(position).getDesignType();
    }
    public String getName(int position){
        return datas.get(position).getName();
    }
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}
