/*
 * Binds supply posts to rows showing the supplier avatar, name and time, a detail text that folds
 * to two lines, a nested image grid, up to three badge buttons and a collect button. unfoldTagList
 * runs parallel to datas by index and holds each row's expanded state. changeUnfoldTag flips that
 * state and then rebinds every row. Every click in a row, including clicks on nested images, goes
 * to one OnItemClickListener as row position, child index and view. The caller then uses the
 * position getters to read that row's id, phone number, images or JSON. A type of 2 swaps the
 * footer bar for a delete area.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.SupplyListEntity;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.MyTimeUtils;
import elvotra.fyh88.com.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应列表适配器
 */
public class SupplyListAdapter extends RecyclerView.Adapter<SupplyListAdapter.ViewHolder> {
    /**
     * Supply posts in display order; every position-based getter and remover indexes this list.
     */
    private List<SupplyListEntity.SupplyListBean> datas = new ArrayList<>();
    /**
     * Expanded flag per row, kept at the same index as datas. True shows the full detail with a 收起
     * label; false folds it to two lines with a 全文 label.
     */
    private List<Boolean> unfoldTagList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Layout mode fixed in the constructor: 2 hides the footer and shows the delete area, while
     * any other value leaves the layout as inflated.
     */
    private int type = 1;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * type是类型，为2时隐藏底部栏并显示删除按钮
     * @param context
     * @param type
     */
    public SupplyListAdapter(Context context, int type) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.type = type;
    }

    public void addAll(List<SupplyListEntity.SupplyListBean> data) {
        datas.addAll(data);
        for (int i = 0; i < datas.size(); i++) {
            unfoldTagList.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties both lists together so their indexes stay aligned for the next addAll.
     */
    public void clear() {
        datas.clear();
        unfoldTagList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_supply_list, null));
    }

    /**
     * 绑定数据
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(type==2){
            holder.rlFooter.setVisibility(View.GONE);
            holder.rlDeleteSupply.setVisibility(View.VISIBLE);
        }
        // Requests the avatar thumbnail at 28 by 28.
        FrescoUtils.showThumb(holder.sdvSupplyShopLogo, datas.get(position).getSupplierAvatarUrl(), 28, 28);
        holder.tvSupplyShopName.setText(datas.get(position).getSupplierInfo());
        holder.tvSupplyShopTime.setText(MyTimeUtils.getNormalTime(datas.get(position).getCreateTime()));
        holder.tvSupplyDetail.setText(datas.get(position).getDetail());
        // Lifts the line cap before layout so that getLineCount in the pre-draw check counts the
        // whole text, not a fold left over from a recycled row.
        holder.tvSupplyDetail.setMaxLines(99);
        // The line count is only known after layout, so the fold decision waits until just before
        // the next draw.
        holder.tvSupplyDetail.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removes itself at once so it runs only once per bind, not on every frame.
                holder.tvSupplyDetail.getViewTreeObserver().removeOnPreDrawListener(this);
                // Texts of up to two lines hide the toggle; longer ones show it and apply the
                // stored flag. For example, a five-line text with flag false is cut to two lines
                // and labelled 全文.
                if (holder.tvSupplyDetail.getLineCount() > 2) {
                    holder.tvSupplyDetailAll.setVisibility(View.VISIBLE);
                    if (unfoldTagList.get(position)) {
                        Log.i("ElvoTra", "onPreDraw: " + holder.tvSupplyDetail.getLineCount());
                        holder.tvSupplyDetail.setMaxLines(99);
                        holder.tvSupplyDetailAll.setText("收起");
                    } else {
                        holder.tvSupplyDetail.setMaxLines(2);
                        holder.tvSupplyDetailAll.setText("全文");
                    }
                } else {
                    holder.tvSupplyDetailAll.setVisibility(View.GONE);
                }
                // Returning false cancels this draw pass, so the frame is redrawn with the new
                // line limit and the full text does not flash first.
                return false;
            }
        });
        holder.rvSupplyImage.setHasFixedSize(true);
        // A single image gets a one-column list so SupplyImageItemAdapter can show it at its
        // single-image size; any other count uses a three-column vertical staggered grid.
        if (datas.get(position).getImageUrlList().size() == 1) {
            holder.rvSupplyImage.setLayoutManager(new LinearLayoutManager(context));
        } else {
            holder.rvSupplyImage.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        }
        // A fresh image adapter and layout manager are created on every bind, so a recycled row
        // never keeps the previous post's images.
        SupplyImageItemAdapter adapter = new SupplyImageItemAdapter(context);
        holder.rvSupplyImage.setAdapter(adapter);
        adapter.addAll(datas.get(position).getImageUrlList());
        // 设置图片条目点击事件，上层点击事件
        adapter.setOnItemClickListener(new SupplyImageItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                // getAdapterPosition is read at click time and gives the outer row's current
                // index, while pos is the image index within that row.
                onItemClickListener.onItemClick(holder.getAdapterPosition(), pos, view);
            }
        });
        // The type acts as a bit set: 1 shows the first button, 2 the second and 4 the third, and
        // sums combine them, so 5 shows the first and third. Other values leave the three buttons
        // as they were.
        switch (datas.get(position).getType()) {
            case 1:
                holder.btnFirst.setVisibility(View.VISIBLE);
                holder.btnSecond.setVisibility(View.GONE);
                holder.btnThird.setVisibility(View.GONE);
                break;
            case 2:
                holder.btnFirst.setVisibility(View.GONE);
                holder.btnSecond.setVisibility(View.VISIBLE);
                holder.btnThird.setVisibility(View.GONE);
                break;
            case 3:
                holder.btnFirst.setVisibility(View.VISIBLE);
                holder.btnSecond.setVisibility(View.VISIBLE);
                holder.btnThird.setVisibility(View.GONE);
                break;
            case 4:
                holder.btnFirst.setVisibility(View.GONE);
                holder.btnSecond.setVisibility(View.GONE);
                holder.btnThird.setVisibility(View.VISIBLE);
                break;
            case 5:
                holder.btnFirst.setVisibility(View.VISIBLE);
                holder.btnSecond.setVisibility(View.GONE);
                holder.btnThird.setVisibility(View.VISIBLE);
                break;
            case 6:
                holder.btnFirst.setVisibility(View.GONE);
                holder.btnSecond.setVisibility(View.VISIBLE);
                holder.btnThird.setVisibility(View.VISIBLE);
                break;
            case 7:
                holder.btnFirst.setVisibility(View.VISIBLE);
                holder.btnSecond.setVisibility(View.VISIBLE);
                holder.btnThird.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // 已登录的设置是否收藏，未登录的都是未收藏
        if (!TextUtils.isEmpty(getUsername())) {
            // A non-empty stored userName counts as logged in and shows the post's collected
            // state; otherwise the row always gets the not-collected icon.
            if (datas.get(position).isIsUserCollectedSupply()) {
                Drawable collectDrawable = context.getResources().getDrawable(R.mipmap.iv_supply_on_collect);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
                // are set to its minimum size first.
                collectDrawable.setBounds(0, 0, collectDrawable.getMinimumWidth(), collectDrawable.getMinimumHeight());
                holder.btnSupplyCollect.setCompoundDrawables(collectDrawable, null, null, null);
            } else {
                Drawable collectDrawable = context.getResources().getDrawable(R.mipmap.iv_supply_no_collect);
                collectDrawable.setBounds(0, 0, collectDrawable.getMinimumWidth(), collectDrawable.getMinimumHeight());
                holder.btnSupplyCollect.setCompoundDrawables(collectDrawable, null, null, null);
            }
        } else {
            Drawable collectDrawable = context.getResources().getDrawable(R.mipmap.iv_supply_no_collect);
            collectDrawable.setBounds(0, 0, collectDrawable.getMinimumWidth(), collectDrawable.getMinimumHeight());
            holder.btnSupplyCollect.setCompoundDrawables(collectDrawable, null, null, null);
        }
    }

    /**
     * 改变折叠的标记
     *
     * @param position
     */
    public void changeUnfoldTag(int position) {
        // Flips one row's expanded flag. The full rebind reruns the pre-draw check, which then
        // applies the new line limit.
        unfoldTagList.set(position, !unfoldTagList.get(position));
        notifyDataSetChanged();
    }

    /**
     * 获取全部的数据
     *
     * @param position
     */
    public String getDatas(int position) {
        // Serializes the whole post bean of that row to a JSON string with Gson.
        return new Gson().toJson(datas.get(position));
    }

    /**
     * 获取帐号Id，供聊天
     *
     * @param position
     */
    public String getChatId(int position) {
        return datas.get(position).getAccountId() + "";
    }

    /**
     * 获取供应详情
     *
     * @param position
     */
    public String getDetail(int position) {
        return datas.get(position).getDetail();
    }

    /**
     * 获取供应第一张图片url
     *
     * @param position
     */
    public String getFirstImage(int position) {
        return datas.get(position).getImageUrlList().get(0);
    }

    /**
     * 获取供应图片Url
     *
     * @param position
     */
    public String getImageUrl(int position, int childPosition) {
        String url = "";
        // Joins every image URL of the row with commas. For ["a.jpg", "b.jpg"] the loop builds
        // "a.jpg,b.jpg," and the substring drops the final comma, giving "a.jpg,b.jpg".
        for (int i = 0; i < datas.get(position).getImageUrlList().size(); i++) {
            url = url + datas.get(position).getImageUrlList().get(i) + ",";
        }
        return url.substring(0, url.length() - 1);
    }

    /**
     * 获取手机号
     *
     * @param position
     */
    public String getPhoneNum(int position) {
        return datas.get(position).getSupplierMobileNumber();
    }


    /**
     * 获取用户名
     */
    public String getUsername() {
        // Reads the stored userName; onBindViewHolder treats an empty value as not logged in.
        return SharedPreferenceUtils.takeSharedPreferences(context, "userName");
    }

    /**
     * 获取供应Id
     *
     * @param position
     */
    public String getId(int position) {
        return datas.get(position).getId() + "";
    }

    /**
     * 是否已收藏
     *
     * @param position
     */
    public boolean isCollect(int position) {
        return datas.get(position).isIsUserCollectedSupply();
    }

    /**
     * 改变收藏值
     *
     * @param position
     */
    public void changeCollect(int position, boolean isCollect) {
        // Updates the bean in place and rebinds all rows so the collect icon is redrawn.
        datas.get(position).setIsUserCollectedSupply(isCollect);
        notifyDataSetChanged();
    }

    /**
     * 删除收藏条目
     *
     * @param position
     */
    public void deleteCollect(int position, boolean isCollect) {
        // Removes the row from both lists at the same index so unfoldTagList stays aligned with
        // datas, then notifies only that removal.
        datas.remove(position);
        unfoldTagList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 删除供应信息
     */
    public void deleteSupply(int position) {
        // Same removal as deleteCollect: both lists lose the same index and only the removed row
        // is notified.
        datas.remove(position);
        unfoldTagList.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView sdvSupplyShopLogo;
        TextView tvSupplyShopName, tvSupplyShopTime, tvSupplyDetail, tvSupplyDetailAll;
        RecyclerView rvSupplyImage;
        /**
         * The first three buttons are display-only badges set by the post type. Chat, phone,
         * collect and delete are wired to the shared click handler below.
         */
        Button btnFirst, btnSecond, btnThird, btnSupplyChat, btnSupplyPhone, btnSupplyCollect, btnDeleteSupply;
        /**
         * rlSupplyItem and the whole item view are clickable; rlFooter and rlDeleteSupply are only
         * shown or hidden by the layout mode.
         */
        RelativeLayout rlFooter, rlSupplyItem, rlDeleteSupply;

        public ViewHolder(View itemView) {
            super(itemView);
            sdvSupplyShopLogo = itemView.findViewById(R.id.sdv_supply_shop_logo);
            tvSupplyShopName = itemView.findViewById(R.id.tv_supply_shop_name);
            tvSupplyShopTime = itemView.findViewById(R.id.tv_supply_shop_time);
            tvSupplyDetail = itemView.findViewById(R.id.tv_supply_detail);
            tvSupplyDetailAll = itemView.findViewById(R.id.tv_supply_detail_all);
            tvSupplyDetailAll.setOnClickListener(this);
            btnFirst = itemView.findViewById(R.id.btn_first);
            btnSecond = itemView.findViewById(R.id.btn_second);
            btnThird = itemView.findViewById(R.id.btn_third);
            btnSupplyChat = itemView.findViewById(R.id.btn_supply_chat);
            btnSupplyChat.setOnClickListener(this);
            btnSupplyPhone = itemView.findViewById(R.id.btn_supply_phone);
            btnSupplyPhone.setOnClickListener(this);
            btnSupplyCollect = itemView.findViewById(R.id.btn_supply_collect);
            btnSupplyCollect.setOnClickListener(this);
            rvSupplyImage = itemView.findViewById(R.id.rv_supply_image);
            rlFooter = itemView.findViewById(R.id.rl_footer);
            rlSupplyItem = itemView.findViewById(R.id.rl_supply_item);
            rlSupplyItem.setOnClickListener(this);
            rlDeleteSupply = itemView.findViewById(R.id.rl_delete_supply);
            btnDeleteSupply = itemView.findViewById(R.id.btn_delete_supply);
            btnDeleteSupply.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Every wired view reports child index 0, so the caller tells them apart by the view
            // passed in. Image clicks arrive through the nested adapter with their own index.
            onItemClickListener.onItemClick(getLayoutPosition(), 0, v);
        }
    }

    //回调接口
    public interface OnItemClickListener {
        /**
         * position is the row index; childPosition is the image index for nested image clicks and
         * 0 for every other click.
         */
        void onItemClick(int position, int childPosition, View view);
    }
}
