/*
 * Shows group members as an avatar and a name, always followed by one extra slot that shows an
 * upload icon instead of a member. addAll appends members, and its two-argument form also sets the
 * flag that turns on delete icons; deleteMember removes one member at a time. The row, its upload
 * icon and its delete icon all report to one listener with the layout position and the clicked
 * view, so the listener tells actions apart by the view. The getters then read the member at that
 * position, which is valid only below the member count.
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

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.MemberListEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupMessageAdapter extends RecyclerView.Adapter<GroupMessageAdapter.ViewHolder> {
    private List<MemberListEntity.MemberListBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * When true, every member row except the first shows a delete icon. The flag keeps its last
     * value, because the one-argument addAll leaves it unchanged.
     */
    private boolean tag = false;

    public GroupMessageAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addAll(List<MemberListEntity.MemberListBean> datas, boolean tag) {
        this.tag = tag;
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void addAll(List<MemberListEntity.MemberListBean> mData) {
        this.datas.addAll(mData);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_group_message, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The extra slot from getItemCount sits at index size, so with 3 members row 3 is the
        // upload slot. Its name is cleared because a recycled holder may still carry a member's
        // name.
        if (position == datas.size()) {
            holder.ivDeletePerson.setVisibility(View.GONE);
            holder.tvGroupMemberName.setText("");
            holder.ivUploadPhoto.setVisibility(View.VISIBLE);
            holder.sdvGroupMemberLogo.setVisibility(View.GONE);
        } else {
            if (tag) {
                // Row 0 never gets a delete icon, even when deletion is on.
                if (position == 0) {
                    holder.ivDeletePerson.setVisibility(View.GONE);
                } else {
                    holder.ivDeletePerson.setVisibility(View.VISIBLE);
                }
            } else {
                holder.ivDeletePerson.setVisibility(View.GONE);
            }
            holder.ivUploadPhoto.setVisibility(View.GONE);
            holder.sdvGroupMemberLogo.setVisibility(View.VISIBLE);
            // An empty nickname shows the placeholder even if a memo exists; only when a nickname
            // is present does a non-empty memo take its place.
            if (TextUtils.isEmpty(datas.get(position).getNickname())) {
                holder.tvGroupMemberName.setText("暂无昵称");
            } else {
                if (!TextUtils.isEmpty(datas.get(position).getMemo())) {
                    holder.tvGroupMemberName.setText(datas.get(position).getMemo());
                } else {
                    holder.tvGroupMemberName.setText(datas.get(position).getNickname());
                }
            }
            FrescoUtils.showThumb(holder.sdvGroupMemberLogo, datas.get(position).getAvatarUrl(), 44, 44);
        }
    }

    public void deleteMember(int position) {
        // Only the removed row is animated; the upload slot moves up one place along with the rows
        // after it.
        datas.remove(position);
        notifyItemRemoved(position);
    }

    public String getAccountId(int position) {
        return "" + datas.get(position).getAccountId();
    }

    /**
     * Unlike the bound label, this returns the memo whenever it is non-empty, whatever the
     * nickname. Otherwise it returns the raw nickname, which may be empty.
     */
    public String getNickname(int position) {
        if (!TextUtils.isEmpty(datas.get(position).getMemo()))
            return datas.get(position).getMemo();
        return datas.get(position).getNickname();
    }

    public String getAvatarUrl(int position) {
        return datas.get(position).getAvatarUrl();
    }

    public String getMobileNumbe(int position) {
        return datas.get(position).getMobileNumber();
    }

    public boolean isFriend(int position) {
        return datas.get(position).isFriendOfMine();
    }

    /**
     * Joins all account ids with commas and then cuts the trailing comma, e.g. ids 5 and 8 give
     * "5,8," and then "5,8". With no members the string is empty and substring(0, -1) throws, so
     * callers need at least one member.
     */
    public String getAllAccountId() {
        String accountIds = "";
        for (int i = 0; i < datas.size(); i++) {
            accountIds += datas.get(i).getAccountId() + ",";
        }
        return accountIds.substring(0, accountIds.length() - 1);
    }

    @Override
    public int getItemCount() {
        // One more than the member count for the trailing upload slot, so an empty member list
        // still shows that slot.
        return datas.size() + 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvGroupMemberName;
        private SimpleDraweeView sdvGroupMemberLogo;
        private ImageView ivUploadPhoto, ivDeletePerson;

        public ViewHolder(View itemView) {
            super(itemView);
            tvGroupMemberName = (TextView) itemView.findViewById(R.id.tv_group_member_name);
            sdvGroupMemberLogo = (SimpleDraweeView) itemView.findViewById(R.id.sdv_group_member_logo);
            ivUploadPhoto = (ImageView) itemView.findViewById(R.id.iv_upload_photo);
            ivDeletePerson = (ImageView) itemView.findViewById(R.id.iv_delete_person);
            // Both icons and the whole row share this handler, and a click on an icon reports that
            // icon as v.
            ivUploadPhoto.setOnClickListener(this);
            ivDeletePerson.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Throws NullPointerException if no listener is set. For the upload slot the position
            // equals the member count, so that position must not be passed to the getters.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
