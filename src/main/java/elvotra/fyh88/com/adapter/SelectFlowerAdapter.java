/*
 * Lists the items of a category as cards, each with a thumbnail, title, shop name, shop tag and a
 * collect icon. The thumbnail's height is worked out from the window width given to the
 * constructor. A tap on a card and a tap on its collect icon both go to the same listener, along
 * with the tapped view. The caller reads and flips the collect state through isCollect and
 * changeCollect, which redraws only that card, and gets an item's id through getNextId.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.CatagoryListEntity;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectFlowerAdapter extends RecyclerView.Adapter<SelectFlowerAdapter.ViewHolder> {
    private List<CatagoryListEntity.ItemListBean> datas;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Window width, in the same unit DensityUtil.dip2px returns. onBindViewHolder derives every
     * card's image height from it.
     */
    private int windowWidth = 0;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public SelectFlowerAdapter(Context context, int windowWidth) {
        this.windowWidth = windowWidth;
        datas = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<CatagoryListEntity.ItemListBean> classify) {
        datas.addAll(classify);
        notifyDataSetChanged();
    }
    public void clear(){
        datas.clear();
        notifyDataSetChanged();
    }
    public boolean isCollect(int position){

        return datas.get(position).isUserCollectedItem();
    }
    /**
     * Writes the new state into the item and then rebinds only that row. The collect icon switches
     * without the whole list being redrawn.
     */
    public void changeCollect(int position, boolean isCollect){
        datas.get(position).setUserCollectedItem(isCollect);
        notifyItemChanged(position);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_select_flower, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // square image: half of the window width minus the margins
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) viewHolder.sdvSelectFlower.getLayoutParams();
        // Worked example: if dip2px(context, 24) gives 72 on a window 1080 wide, the height is
        // (1080 - 72) / 2 = 504. The cast needs the image's parent to be a RelativeLayout, or it
        // throws ClassCastException.
        layoutParams.height=(windowWidth-DensityUtil.dip2px(context,24))/2;
        viewHolder.sdvSelectFlower.setLayoutParams(layoutParams);
        // When an item has no image URLs, a null URI clears the view, so a recycled card does not
        // keep an earlier item's picture.
        if (datas.get(position).getImageUrlList().size()>0){
            // The thumbnail is requested at the computed height, converted with
            // DensityUtil.px2dip, for both width and height.
            FrescoUtils.showThumb(viewHolder.sdvSelectFlower, datas.get(position).getImageUrlList().get(0), DensityUtil.px2dip(context, layoutParams.height), DensityUtil.px2dip(context, layoutParams.height));
        } else {
            viewHolder.sdvSelectFlower.setImageURI((Uri) null);
        }
        viewHolder.tvName.setText(datas.get(position).getTitle());
        viewHolder.tvCompanyName.setText(datas.get(position).getShopName());
        // A null or empty certification label falls back to a fixed default tag text.
        if (TextUtils.isEmpty(datas.get(position).getShopCertificationLabel())){
            viewHolder.tvShopTag.setText("加盟店铺");
        }else {
            viewHolder.tvShopTag.setText(datas.get(position).getShopCertificationLabel());
        }
        // The icon is set in both branches, so a recycled card always shows the state of the item
        // now bound to it.
        if (datas.get(position).isUserCollectedItem()){
            viewHolder.ivFlowerIscollect.setImageResource(R.mipmap.iv_flower_collect);
        }else {
            viewHolder.ivFlowerIscollect.setImageResource(R.mipmap.iv_flower_no_collect);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView sdvSelectFlower;
        TextView tvName, tvCompanyName, tvShopTag;
        ImageView ivFlowerIscollect;

        public ViewHolder(View view) {
            super(view);
            sdvSelectFlower = (SimpleDraweeView) view.findViewById(R.id.sdv_select_flower);
            tvName = (TextView) view.findViewById(R.id.tv_result_name);
            tvCompanyName = (TextView) view.findViewById(R.id.tv_company_name);
            tvShopTag = (TextView) view.findViewById(R.id.tv_shop_tag);
            tvShopTag = (TextView) view.findViewById(R.id.tv_shop_tag);
            ivFlowerIscollect = (ImageView) view.findViewById(R.id.iv_flower_iscollect);
            view.setOnClickListener(this);
            // The collect icon has its own click listener, so a tap on it reaches onClick with the
            // icon as v instead of the card. The listener tells the two apart by the view it
            // receives.
            ivFlowerIscollect.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(), v);

        }
    }
    /**
     * Returns the id of the item at a position, such as the one handed to the click listener.
     */
    public int getNextId(int position){
        return datas.get(position).getId();
    }
}
