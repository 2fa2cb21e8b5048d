/*
 * Lists members of a commission group in a RecyclerView, each with an avatar, a nickname and a
 * join time. The type passed to the constructor fixes, for the adapter's lifetime, whether each
 * row also shows a member count: 1 shows it and 2 hides it. Data comes in through addAll and
 * clear, each redrawing every row. Rows take no clicks.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.MyCommissionGroupLocalEntity;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.MyTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class CommissionGroupAdapter extends RecyclerView.Adapter<CommissionGroupAdapter.ViewHolder> {
    /**
     * Display mode: 1 shows the member count and 2 hides it. The constructor always overwrites
     * this default.
     */
    private int type = 1;

    private List<MyCommissionGroupLocalEntity> datas = new ArrayList<>();

    private LayoutInflater inflater;

    private Context context;

    public CommissionGroupAdapter(Context context, int type) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.type = type;
    }

    public void addAll(List<MyCommissionGroupLocalEntity> lists) {
        datas.addAll(lists);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public CommissionGroupAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommissionGroupAdapter.ViewHolder(inflater.inflate(R.layout.item_commission_group, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The avatar goes through FrescoUtils.showThumb at 35 by 35 and uses no URL from the
        // entry.
        FrescoUtils.showThumb(holder.sdvCommissionGroupLogo, "", 35, 35);
        holder.tvCommissionGroupName.setText(datas.get(position).getSubordinateNickname());
        // Logs the unformatted creation time, so the raw value can be compared with the text
        // shown.
        Log.i("time","time11: "+ datas.get(position).getCreateTime());
        // The join time follows the "加入时间：" label and is formatted by MyTimeUtils.getAllTime.
        holder.tvCommissionCreateTime.setText("加入时间："+MyTimeUtils.getAllTime(datas.get(position).getCreateTime()));
        // A type other than 1 or 2 changes neither visibility nor text, so the member view keeps
        // whatever its layout or an earlier bind left.
        if (type == 1) {
            holder.tvCommissionGroupMember.setVisibility(View.VISIBLE);
            // A member count of 3 shows as "3人".
            holder.tvCommissionGroupMember.setText(datas.get(position).getMember() + "人");
        } else if (type == 2) {
            holder.tvCommissionGroupMember.setVisibility(View.GONE);
        }

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        //头像
        SimpleDraweeView sdvCommissionGroupLogo;
        //名字或手机号
        TextView tvCommissionGroupName;

        //几人
        TextView tvCommissionGroupMember;
        //创建时间
        TextView tvCommissionCreateTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCommissionGroupName = itemView.findViewById(R.id.tv_commission_group_name);
            tvCommissionCreateTime = itemView.findViewById(R.id.tv_commission_create_time);
            tvCommissionGroupMember = itemView.findViewById(R.id.tv_commission_group_member);
            sdvCommissionGroupLogo = itemView.findViewById(R.id.sdv_commission_group_logo);
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

}
