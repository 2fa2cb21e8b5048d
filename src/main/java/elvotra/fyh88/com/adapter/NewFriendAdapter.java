/*
 * Lists friend requests and shows, for each one, the other party's avatar and name, the request
 * message, an optional tag and a status button. A request's direction comes from comparing its
 * accountId with currentAccountId. When they match, the current user sent it and the other party
 * is the friendAccount; otherwise the other party is the account. The getters and onBindViewHolder
 * all use this same test, so currentAccountId has to be set through addAll before rows are bound
 * or queried. Status is held on each request bean, and acceptFriend changes it in place.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.AddNewFriendEntity;
import elvotra.fyh88.com.entity.NewFriendEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class NewFriendAdapter extends RecyclerView.Adapter<NewFriendAdapter.ViewHolder> {

    private List<NewFriendEntity.MakeFriendRequestListBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * The current user's id, used only for the sender test. It stays 0 until addAll is called.
     */
    private int currentAccountId;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public NewFriendAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends the requests and overwrites currentAccountId for all rows, old and new. Passing a
     * different id later changes how the earlier rows resolve the other party.
     */
    public void addAll(List<NewFriendEntity.MakeFriendRequestListBean> datas,int currentAccountId) {
        this.currentAccountId=currentAccountId;
        this.datas.addAll(datas);

        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();

    }

    /**
     * Sets status 1, which onBindViewHolder shows as "已添加" in grey with no background. Only that
     * row is refreshed.
     */
    public void acceptFriend(int position) {
        datas.get(position).setStatus(1);
        notifyItemChanged(position);
    }

    public String getStatus(int position) {

        // Concatenating with "" turns the numeric status into text, so status 2 becomes "2".
        return "" + datas.get(position).getStatus();
    }

    public boolean isMy(int position) {
        // True when the current user sent the request. For example, with currentAccountId 7, a
        // request whose accountId is 7 gives true.
        return datas.get(position).getAccountId() == currentAccountId ? true : false;
    }

    /**
     * Collects the other party's id, avatar, mobile number and nickname into a UsersBean and
     * serializes it with Gson into a JSON string for the caller.
     */
    public String getUserinfoData(int position) {
        AddNewFriendEntity.UsersBean usersBean = new AddNewFriendEntity.UsersBean();
        if (datas.get(position).getAccountId() == currentAccountId){
            usersBean.setAccountId(datas.get(position).getFriendAccountId());
            usersBean.setAvatarUrl(datas.get(position).getFriendAccount().getAvatarUrl());
            usersBean.setMobileNumber(datas.get(position).getFriendAccount().getMobileNumber());
            usersBean.setNickname(datas.get(position).getFriendAccount().getNickname());

        }else {
            usersBean.setAccountId(datas.get(position).getAccountId());
            usersBean.setAvatarUrl(datas.get(position).getAccount().getAvatarUrl());
            usersBean.setMobileNumber(datas.get(position).getAccount().getMobileNumber());
            usersBean.setNickname(datas.get(position).getAccount().getNickname());
        }
        Gson gson = new Gson();

        return gson.toJson(usersBean);
    }

    public String getSpecialUserinfoData(int position) {
        AddNewFriendEntity.UsersBean usersBean = new AddNewFriendEntity.UsersBean();
        // Unlike getUserinfoData, the accountId field here holds the request's own id rather than
        // either party's account id. The profile fields still come from the other party.
        usersBean.setAccountId(datas.get(position).getId());
        if (datas.get(position).getAccountId() == currentAccountId) {

            usersBean.setAvatarUrl(datas.get(position).getFriendAccount().getAvatarUrl());
            usersBean.setMobileNumber(datas.get(position).getFriendAccount().getMobileNumber());
            usersBean.setNickname(datas.get(position).getFriendAccount().getNickname());

        } else {

            usersBean.setAvatarUrl(datas.get(position).getAccount().getAvatarUrl());
            usersBean.setMobileNumber(datas.get(position).getAccount().getMobileNumber());
            usersBean.setNickname(datas.get(position).getAccount().getNickname());

        }

        Gson gson = new Gson();

        return gson.toJson(usersBean);


    }

    public String getMessage(int position) {


        return datas.get(position).getRequestMessage();
    }

    public String getAccountId(int position) {
        //如果是我发起的加好友请求，对方的账户id就是FriendAccountId
        if (datas.get(position).getAccountId() == currentAccountId) {
            // Worked case: with currentAccountId 7, accountId 7 and friendAccountId 9, this
            // returns "9". If accountId were 9 instead, it would return "9" from the account side.
            return "" + datas.get(position).getFriendAccountId();
        } else {
            return "" + datas.get(position).getAccountId();
        }

    }
    public String getName(int position) {
        //如果是我发起的加好友请求，对方的昵称是FriendAccount
        if (datas.get(position).getAccountId() == currentAccountId) {
            return datas.get(position).getFriendAccount().getNickname();
        } else {
            return datas.get(position).getAccount().getNickname();
        }

    }
    public String getAvatarUrl(int position) {
        //如果是我发起的加好友请求，对方的头像是FriendAccount
        if (datas.get(position).getAccountId() == currentAccountId) {
            return datas.get(position).getFriendAccount().getAvatarUrl();
        } else {
            return datas.get(position).getAccount().getAvatarUrl();
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_new_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A non-empty tag shows a tag label on the row. Otherwise the label is hidden, so a
        // recycled row drops the tag from an earlier bind.
        if (!TextUtils.isEmpty(datas.get(position).getTag())) {
            holder.tvNewFriendTag.setVisibility(View.VISIBLE);
            holder.tvNewFriendTag.setText(datas.get(position).getTag());

        } else {
            holder.tvNewFriendTag.setVisibility(View.GONE);

        }

        holder.tvMemo.setText(datas.get(position).getRequestMessage());

        if (datas.get(position).getAccountId() == currentAccountId) {
            FrescoUtils.showThumb(holder.sdvLogo, datas.get(position).getFriendAccount().getAvatarUrl(), 46, 46);
            holder.tvName.setText(datas.get(position).getFriendAccount().getNickname());
        } else {
            FrescoUtils.showThumb(holder.sdvLogo, datas.get(position).getAccount().getAvatarUrl(), 46, 46);
            holder.tvName.setText(datas.get(position).getAccount().getNickname());

        }
        // Only statuses 0, 1 and 2 are handled. Any other value leaves the button text and style
        // as they were before this bind.
        switch (datas.get(position).getStatus()) {
            case 0:  //待验证
                // 0:未添加  1：已加好友 2：已拒绝

                if (datas.get(position).getAccountId() == currentAccountId) {
                    // A pending request that the current user sent shows grey text with no
                    // background. A pending request received from someone else gets the white-text
                    // "查看" button on the gradient background, which invites the user to open it.
                    holder.btnAccept.setText("等待验证");
                    holder.btnAccept.setBackground(null);
                    holder.btnAccept.setTextColor(Color.parseColor("#999999"));

                } else {

                    holder.btnAccept.setText("查看");
                    holder.btnAccept.setBackground(context.getResources().getDrawable(R.drawable.style_gradually_5radius));
                    holder.btnAccept.setTextColor(Color.parseColor("#ffffff"));

                }
                break;
            case 1:  //已添加
                holder.btnAccept.setText("已添加");
                holder.btnAccept.setBackground(null);
                holder.btnAccept.setTextColor(Color.parseColor("#999999"));
                break;
            case 2: //已拒绝
                holder.btnAccept.setText("已拒绝");
                holder.btnAccept.setBackground(null);
                holder.btnAccept.setTextColor(Color.parseColor("#999999"));

                break;

        }


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Button btnAccept;
        private SimpleDraweeView sdvLogo;
        private TextView tvName;
        private TextView tvNewFriendTag;
        private TextView tvMemo;
        public ViewHolder(View view) {
            super(view);
            btnAccept = (Button) view.findViewById(R.id.btn_accept);
            sdvLogo = (SimpleDraweeView) view.findViewById(R.id.sdv_logo);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvMemo = (TextView) view.findViewById(R.id.tv_memo);
            tvNewFriendTag = (TextView) view.findViewById(R.id.tv_new_friend_tag);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The layout position is sent so the caller can use getStatus, isMy and the other
            // getters on the same row.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
