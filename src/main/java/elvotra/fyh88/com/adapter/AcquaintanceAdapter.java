/*
 * Lists address-book contacts with nickname, address-book name, avatar and an add button whose
 * text, colour and background follow each entry's state string. The list is taken by reference
 * from the constructor or from addAll, which replaces it, and clear empties that same list. Row
 * clicks go to the registered listener with the position, and getState and getData let it decide
 * by state what to do, with getData packing the contact as JSON in the
 * AddNewFriendEntity.UsersBean shape.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.AddNewFriendEntity;
import elvotra.fyh88.com.entity.AddressBookEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.List;

public class AcquaintanceAdapter extends RecyclerView.Adapter<AcquaintanceAdapter.ViewHolder> {
  public   interface  OnItemClickListener{
        void  onItemClick(int position,View view);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private LayoutInflater mInflater;
    private Context context;
    /**
     * Held by reference, not copied; getItemCount treats null as zero rows.
     */
    private  List<AddressBookEntity>datas;
    public AcquaintanceAdapter(Context context, List<AddressBookEntity>datas) {
        this.datas = datas;
        mInflater=LayoutInflater.from(context);
        this.context = context;
    }
     /**
      * Swaps in the given list instead of appending, and returns the adapter so calls can chain.
      */
     public  AcquaintanceAdapter addAll( List<AddressBookEntity>datas){
        this.datas=datas;
        notifyDataSetChanged();
        return  this;
    }
    /**
     * Clears the list object that was passed in, so the caller's list is emptied too.
     */
    public  void  clear(){
        datas.clear();
        notifyDataSetChanged();
    }
    public  String getData(int position){
        // Copies id, avatar, number and nickname into a UsersBean so the JSON has the same form as
        // friend entries; the country code is always "CN", not read from the contact.
        AddNewFriendEntity.UsersBean usersBean=new AddNewFriendEntity.UsersBean();
        usersBean.setAccountId(datas.get(position).getAccountId());
        usersBean.setAvatarUrl(datas.get(position).getAvatarUrl());
        usersBean.setMobileCountry("CN");
        usersBean.setMobileNumber(datas.get(position).getMobileNumber());
        usersBean.setNickname(datas.get(position).getNickname());
        return  new Gson().toJson(usersBean);
    }
    public String getState(int position){
        return  datas.get(position).getState();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_acquaintance,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
          holder.tvAcquaintanceName.setText(datas.get(position).getNickname());
          // The second line shows the address-book name behind a nickname label, while the main
          // line holds the account nickname.
          holder.tvAcquaintanceMoblie.setText("昵称："+datas.get(position).getAddressBookName());
          FrescoUtils.showThumb(holder.sdvAcquaintanceLogo,datas.get(position).getAvatarUrl(),46,46);
          // "0" gives the gradient add button in white, "1" the added label in grey, "2" the
          // awaiting-verification label in grey; any other state leaves the button as it was last
          // bound.
          if (datas.get(position).getState().equals("0")){
              holder.btnAcquaintanceAdd.setBackground(context.getResources().getDrawable(R.drawable.style_gradually_5radius));
              holder.btnAcquaintanceAdd.setText("添加");
              holder.btnAcquaintanceAdd.setTextColor(Color.WHITE);
          }else  if (datas.get(position).getState().equals("1")){
              holder.btnAcquaintanceAdd.setBackground(null);
              holder.btnAcquaintanceAdd.setText("已添加");
              holder.btnAcquaintanceAdd.setTextColor(Color.parseColor("#999999"));
          }else  if (datas.get(position).getState().equals("2")){
              holder.btnAcquaintanceAdd.setBackground(null);
              holder.btnAcquaintanceAdd.setText("等待验证");
              holder.btnAcquaintanceAdd.setTextColor(Color.parseColor("#999999"));
          }
    }

    @Override
    public int getItemCount() {
        return datas!=null?datas.size():0;
    }
    class ViewHolder extends  RecyclerView.ViewHolder implements  View.OnClickListener{
        TextView tvAcquaintanceName;
        TextView tvAcquaintanceMoblie;
        SimpleDraweeView sdvAcquaintanceLogo;
        Button btnAcquaintanceAdd;

        public ViewHolder( View itemView) {
            super(itemView);
            tvAcquaintanceName = itemView.findViewById(R.id.tv_acquaintance_name);
            tvAcquaintanceMoblie = itemView.findViewById(R.id.tv_acquaintance_moblie);
            sdvAcquaintanceLogo = itemView.findViewById(R.id.sdv_acquaintance_logo);
            btnAcquaintanceAdd=itemView.findViewById(R.id.btn_acquaintance_add);
            // Only the whole row view reports clicks; the add button gets no listener of its own
            // here.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Needs a listener set before the first click.
            onItemClickListener.onItemClick(getLayoutPosition(),v);
        }
    }
}
