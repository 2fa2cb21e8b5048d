/*
 * Shows friend entries in a mode fixed at construction by type. Type 0 shows only nickname and
 * avatar; other types show the remark name, read from the mobileCountry field, with the nickname
 * beneath it, and type 1 also adds a checkbox bound to each entry's checked flag, toggled through
 * changeCheck. addAll appends entries to an internal list and clear empties it. Row clicks go to
 * the listener with the position, and the getters return an entry's account id, name, avatar,
 * check state or the whole entry as JSON.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.AddNewFriendEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class AddNewFriendAdapter extends RecyclerView.Adapter<AddNewFriendAdapter.ViewHolder> {
    /**
     * 0 plain list, 1 list with checkboxes, any other value remarks without checkboxes.
     */
    private int type=0;
    private Context context;
    private LayoutInflater inflater;
    private List<AddNewFriendEntity.UsersBean>datas;
    public AddNewFriendAdapter(Context context, int type) {
        this.type=type;
        datas=new ArrayList<>();
        inflater=LayoutInflater.from(context);
        this.context = context;
    }
    public  interface  OnItemClickListener{
        void  onItemClick(int positon,View view);
    }
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Appends after existing entries; call clear first to replace them.
     */
    public void addAll(List<AddNewFriendEntity.UsersBean>datas){
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }
    public void clear(){
        datas.clear();
        notifyDataSetChanged();
    }
    /**
     * Flips the flag stored on the entry, so the choice survives scrolling and holder reuse, then
     * rebinds only that row.
     */
    public   void  changeCheck(int position){
      datas.get(position).setChecked(!datas.get(position).isChecked());
      notifyItemChanged(position);
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_add_new_friend,null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
         // Type 0 ignores the remark and always hides the memo line.
         if (type==0){
             holder.cbAddNewFirend.setVisibility(View.GONE);
             holder.tvFriendMemo.setVisibility(View.GONE);
             holder.tvFriendNickname.setText(datas.get(position).getNickname());
         }else {
             if (type==1){
                 holder.cbAddNewFirend.setVisibility(View.VISIBLE);
                 // Set on every bind because a reused holder still shows the last row's check.
                 holder.cbAddNewFirend.setChecked(datas.get(position).isChecked());
             }else {
                 holder.cbAddNewFirend.setVisibility(View.GONE);
             }
             // An empty mobileCountry means no remark, so the nickname stays on the main line; a
             // set one takes that line and moves the nickname to the memo line.
             if (TextUtils.isEmpty(datas.get(position).getMobileCountry())) {
                 //备注为空
                 holder.tvFriendMemo.setVisibility(View.GONE);
                 holder.tvFriendNickname.setText(datas.get(position).getNickname());
             } else {
                 //备注不为空如果有备注名就显示备注名
                 holder.tvFriendMemo.setVisibility(View.VISIBLE);
                 holder.tvFriendNickname.setText(datas.get(position).getMobileCountry());
                 holder.tvFriendMemo.setText("昵称：" + datas.get(position).getNickname());
             }
         }

        FrescoUtils.showThumb(holder.sdvFriendLogo,datas.get(position).getAvatarUrl(),46,46);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
    class  ViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView tvFriendNickname;
        private TextView tvFriendMemo;
        private SimpleDraweeView sdvFriendLogo;
        CheckBox cbAddNewFirend;

        public ViewHolder(  View itemView) {
            super(itemView);
            tvFriendNickname=itemView.findViewById(R.id.tv_friend_nickname);
            tvFriendMemo=itemView.findViewById(R.id.tv_friend_memo);
            sdvFriendLogo=itemView.findViewById(R.id.sdv_friend_logo);
            cbAddNewFirend=itemView.findViewById(R.id.cb_add_new_firend);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Needs a listener set first; the layout position is the index the getters expect.
            onItemClickListener.onItemClick(getLayoutPosition(),v);
        }
    }
    public String  getData(int position){
         // Serialises the whole entry, checked flag included.
         return  new Gson().toJson(datas.get(position));
    }

    public int getAccountId(int position){
        return  datas.get(position).getAccountId();
    }

    public boolean getCheckState(int position){
        return datas.get(position).isChecked();
    }
    public String  getName(int position){
        return  datas.get(position).getNickname();
    }

    public String getLogo(int position){
        return datas.get(position).getAvatarUrl();
    }
}
