/*
 * Shows the avatars of the members picked so far and builds a comma-separated id string from them.
 * Members are added either in bulk from entities or one at a time from an avatar URL and an
 * account id, and removed by account id. Every change refreshes the whole list. Row taps reach the
 * listener only if one is set.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.AddressBookEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectedMemberAdapter extends RecyclerView.Adapter<SelectedMemberAdapter.ViewHolder> {

    private List<AddressBookEntity> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    public static interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public SelectedMemberAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<AddressBookEntity> datas){
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear(){
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Builds an entity with only the avatar URL and account id, the two fields this adapter reads.
     */
    public void addItem(String logo, int id){
        AddressBookEntity memberEntity = new AddressBookEntity();
        memberEntity.setAvatarUrl(logo);
        memberEntity.setAccountId(id);
        datas.add(memberEntity);
        notifyDataSetChanged();
    }

    public void delectItem(int id){
        // Scans from the end and stops at the first match, so only the last entry with that id is
        // removed. An unknown id changes nothing but still triggers a refresh.
        for (int i = datas.size()-1; i >= 0; i--){
            if (datas.get(i).getAccountId()==id) {
                datas.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public String getAllMemberId(){
        // Each id is followed by a comma, and the last comma is trimmed. Example: ids 12 and 40
        // give "12,40", and an empty list gives "".
        String memberIds = "";
        for (int i = 0; i<datas.size(); i++){
            memberIds += datas.get(i).getAccountId()+",";
        }
        if (!TextUtils.isEmpty(memberIds)){
            memberIds = memberIds.substring(0,memberIds.length()-1);
        }
        return memberIds;
    }

    @Override
    public SelectedMemberAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedMemberAdapter.ViewHolder(inflater.inflate(R.layout.item_select_member,parent,false));
    }

    @Override
    public void onBindViewHolder(final SelectedMemberAdapter.ViewHolder holder, int position) {
        // Loads the avatar as a 46 by 46 thumbnail.
        FrescoUtils.showThumb(holder.sdvMemberLogo,datas.get(position).getAvatarUrl(),46,46);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        SimpleDraweeView sdvMemberLogo;
        public ViewHolder(View itemView) {
            super(itemView);
            sdvMemberLogo = (SimpleDraweeView) itemView.findViewById(R.id.sdv_member_logo);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Skips the callback when no listener is set.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getLayoutPosition(), v);
            }
        }
    }
}
