/*
 * Shows a list of bill records in one of two layouts, chosen for every row by the type string:
 * "month" gives an expandable monthly record, and anything else gives a compact daily row. In the
 * monthly layout, an unfolded record shows a quick-order panel or a scan-transfer panel, depending
 * on its tag. All rows read from and write back to the one datas list. Image helpers treat a
 * record's memo image URLs and local image paths as one sequence, with URLs first, so an index
 * from the scan image list maps straight onto them. Taps on buttons and nested images go to a
 * single OnItemClickListener as row position, view and image index.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.ParameterDetailEntity;
import elvotra.fyh88.com.entity.ReleaseLocalEntity;
import elvotra.fyh88.com.utils.MyTimeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ParameterDetailAdapter extends RecyclerView.Adapter<ParameterDetailAdapter.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Backing list for every accessor below; each position argument is an adapter position in this
     * list, and out-of-range positions throw.
     */
    private List<ParameterDetailEntity.BillRecordsBean> datas = new ArrayList<ParameterDetailEntity.BillRecordsBean>();
    private OnItemClickListener onItemClickListener;
    /**
     * Compared with "month" at bind time, so it decides the layout of all rows, including rows
     * added earlier. It starts empty, so rows show the daily layout until a type is given.
     */
    private String type = "";
    private Context context;

    /**
     * Must be set before rows or nested images can be tapped, because every click path calls it
     * directly.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ParameterDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends rather than replaces, and keeps the current type; call clear first to reload.
     */
    public void addAll(List<ParameterDetailEntity.BillRecordsBean> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Replaces the type for the whole list, not just the appended records.
     */
    public void addAll(List<ParameterDetailEntity.BillRecordsBean> data, String type) {
        this.type = type;
        datas.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Flips the record's unfold flag; onBindViewHolder reads it to show or hide the memo panel and
     * turn the arrow.
     */
    public void changeShowMsg(int position) {
        datas.get(position).setUnfold(!datas.get(position).isUnfold());
        notifyDataSetChanged();
    }

    public List<String> getLocalImageList(int position) {
        return datas.get(position).getLocalImageList();
    }

    /**
     * Added paths go after the record's memo URLs in the combined image index used by getShowImage
     * and deleteItem.
     */
    public void saveLocalImage(int position, List<PhotoInfo> photoList) {
        for (int i = 0; i < photoList.size(); i++) {
            datas.get(position).getLocalImageList().add(photoList.get(i).getPhotoPath());
        }
        notifyDataSetChanged();
    }

    public String getChangedMemo(int position) {
        return datas.get(position).getMemo();
    }

    /**
     * The combined index is mapped by hand: indexes below the URL count remove a URL, and the rest
     * remove a local path. With 2 URLs and 3 local paths, item 3 removes local path 1.
     */
    public void deleteItem(int position, int item) {
        if (datas.get(position).getMemoImageUrlList().size() >= item + 1) {
            datas.get(position).getMemoImageUrlList().remove(item);
        } else {
            datas.get(position).getLocalImageList().remove(item - datas.get(position).getMemoImageUrlList().size());
        }
        notifyDataSetChanged();
    }

    /**
     * Uses the same mapping as deleteItem. With 2 URLs, item 1 returns URL 1 and item 2 returns
     * local path 0.
     */
    public String getShowImage(int position, int item) {
        String img;
        if (datas.get(position).getMemoImageUrlList().size() >= item + 1) {
            img = datas.get(position).getMemoImageUrlList().get(item);
        } else {
            //大于 = 本地存储的
            img = datas.get(position).getLocalImageList().get(item - datas.get(position).getMemoImageUrlList().size());
        }
        return img;
    }

    /**
     * Indexes the item order's image list, which is the list the quick-order panel shows, not the
     * combined memo and local sequence.
     */
    public String getItemOrderImage(int position, int item) {
        return datas.get(position).getItemOrder().getImageUrlList().get(item);
    }

    /**
     * Local paths are dropped and each returned name is appended to the URL list as url + "/" +
     * name, so base "u" and name "a.jpg" give "u/a.jpg".
     */
    public void updateImageList(int position, List<String> data, String url) {
        //清掉本地数据,
        datas.get(position).getLocalImageList().clear();
        //添加图片路径
        for (int i = 0; i < data.size(); i++) {
            datas.get(position).getMemoImageUrlList().add(url + "/" + data.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Joins the record's memo URLs with commas, so [a, b] first builds "a,b," and returns "a,b".
     * An empty list returns "".
     */
    public String getMemoImageUrl(int position) {
        String memoImageUrl = "";
        for (int i = 0; i < datas.get(position).getMemoImageUrlList().size(); i++) {
            memoImageUrl = memoImageUrl + datas.get(position).getMemoImageUrlList().get(i) + ",";
        }
        // The trailing comma is cut only when something was joined, because substring with an end
        // of -1 on an empty string would throw.
        if (TextUtils.isEmpty(memoImageUrl)) {
            return memoImageUrl;
        } else {
            //去掉最后一个  ，
            return memoImageUrl.substring(0, memoImageUrl.length() - 1);
        }

    }

    /**
     * Leaves exactly one memo URL and does not touch local paths.
     */
    public void changeMemoImage(String imageUrl, int position) {
        datas.get(position).getMemoImageUrlList().clear();
        datas.get(position).getMemoImageUrlList().add(imageUrl);
        notifyDataSetChanged();
    }

    /**
     * Length of the combined image sequence, so valid combined indexes run from 0 to this value
     * minus one.
     */
    public int getAllImageSize(int position) {
        return datas.get(position).getMemoImageUrlList().size() + datas.get(position).getLocalImageList().size();
    }

    public String getRecordId(int position) {
        return datas.get(position).getId();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_withdraw_deposit_detail, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Holders are recycled, so the watcher from the previous bind is detached first. Without
        // this, the setText calls below would write this row's memo into the record the holder
        // showed before.
        if (holder.monthMsgWatcher != null) {
            holder.etMonthMsg.removeTextChangedListener(holder.monthMsgWatcher);
            holder.monthMsgWatcher = null;
        }
        if (type.equals("month")) {
            holder.llMonthRecord.setVisibility(View.VISIBLE);
            holder.rlDailyRecord.setVisibility(View.GONE);
            holder.tvMonthTitle.setText(datas.get(position).getName());
            holder.tvMonthTime.setText(MyTimeUtils.getAllTime(datas.get(position).getCreateTime()));
            // Negative amounts are shown as they are, and all others get a plus sign, so "12.50"
            // shows "+12.50" and "-3" shows "-3".
            if (datas.get(position).getAmount().startsWith("-")) {
                holder.tvMonthPayNumber.setText(datas.get(position).getAmount());
            } else {
                holder.tvMonthPayNumber.setText("+" + datas.get(position).getAmount());
            }
            //处理点击更多的事件
            if (datas.get(position).isUnfold()) {
                // Arrow rotation is 0 when unfolded and 180 when folded.
                holder.ivMonthShowMsg.setRotation(0);

                holder.rlMonthMsg.setVisibility(View.VISIBLE);
                // Unfolded records with any other tag set neither sub-panel here, so those panels
                // keep whatever an earlier bind of this holder left.
                if (datas.get(position).getTag().equals("快速开单")) {
                    holder.rlTypeOrder.setVisibility(View.VISIBLE);
                    holder.rlTypeScan.setVisibility(View.GONE);
                    // For quick orders the pay-type field is blanked and the paid type goes into
                    // the salesman field instead.
                    holder.tvMonthPayType.setText("");
                    holder.tvMonthSalesman.setText(datas.get(position).getPaidType() + "支付");
                    holder.tvOrderMonthMsg.setText(datas.get(position).getMemo());

                    holder.rvMonthImageList.setHasFixedSize(true);
                    holder.rvMonthImageList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    // A new nested adapter is built on every bind, so its contents always match
                    // this record's current item order images.
                    final RecordImageListAdapter recordImageListAdapter = new RecordImageListAdapter(context);
                    holder.rvMonthImageList.setAdapter(recordImageListAdapter);
                    //图片集合
                    recordImageListAdapter.addAll(datas.get(position).getItemOrder().getImageUrlList());
                    recordImageListAdapter.setOnItemClickListener(new RecordImageListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int item, View v) {
                            Log.i("ElvoTra", "getShowImage:" + item);
                            // Pairs the bind-time row position with the nested image index; the
                            // host can then resolve the image through getItemOrderImage.
                            onItemClickListener.onItemClick(position, v, item);
                        }
                    });
                } else if (datas.get(position).getTag().equals("扫码转帐")) {
                    holder.rlTypeOrder.setVisibility(View.GONE);
                    holder.rlTypeScan.setVisibility(View.VISIBLE);
                    holder.tvMonthPayType.setText(datas.get(position).getPaidType() + "支付");
                    // An empty salesman shows only the label text.
                    if (TextUtils.isEmpty(datas.get(position).getMemoSalesman())) {
                        holder.tvMonthSalesman.setText("销售员：");
                    } else {
                        holder.tvMonthSalesman.setText(datas.get(position).getMemoSalesman());
                    }
                    holder.tvMonthBuyerName.setText(datas.get(position).getMemoCustomerName());
                    //备注
                    if (TextUtils.isEmpty(datas.get(position).getMemo())) {
                        // This setText runs while no watcher is attached, so loading the memo does
                        // not write it back.
                        holder.etMonthMsg.setText("");
                    } else {
                        holder.etMonthMsg.setText(datas.get(position).getMemo());
                    }

                    holder.rvMonthImageListScan.setHasFixedSize(true);
                    holder.rvMonthImageListScan.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    final RecordImageScanAdapter recordImageScanAdapter = new RecordImageScanAdapter(context);
                    holder.rvMonthImageListScan.setAdapter(recordImageScanAdapter);
                    //图片集合
                    List<ReleaseLocalEntity> releaseLocalEntityList = new ArrayList<>();
                    //添加网络图片
                    for (int i = 0; i < datas.get(position).getMemoImageUrlList().size(); i++) {
                        // URLs are added first and local paths second, the same order getShowImage
                        // and deleteItem use, so a tapped index here is a valid combined index.
                        ReleaseLocalEntity releaseLocalEntity = new ReleaseLocalEntity();
                        releaseLocalEntity.setImageUrl(datas.get(position).getMemoImageUrlList().get(i));
                        releaseLocalEntityList.add(releaseLocalEntity);
                        // setType is called once per image, and the last call wins: 2 if the
                        // record has any local path, 1 if it has only URLs, and no call if it has
                        // no images.
                        recordImageScanAdapter.setType(1);
                    }
                    //添加本地文件
                    for (int i = 0; i < datas.get(position).getLocalImageList().size(); i++) {
                        ReleaseLocalEntity releaseLocalEntity = new ReleaseLocalEntity();
                        releaseLocalEntity.setLocalImagePath(datas.get(position).getLocalImageList().get(i));
                        releaseLocalEntityList.add(releaseLocalEntity);
                        recordImageScanAdapter.setType(2);
                    }
                    recordImageScanAdapter.addAll(releaseLocalEntityList);
                    recordImageScanAdapter.setOnItemClickListener(new RecordImageScanAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int item, View v) {
                            onItemClickListener.onItemClick(position, v, item);
                        }
                    });
                    //备注
                    holder.monthMsgWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Empty text is ignored, so clearing the field keeps the previous memo
                            // in the record. The position is the one captured when this row was
                            // bound.
                            String currentText = s.toString();
                            if (!TextUtils.isEmpty(currentText)) {
                                datas.get(position).setMemo(currentText);
                            }
                        }
                    };
                    // Attached only after the memo text is set, which keeps the initial setText
                    // from reaching the record.
                    holder.etMonthMsg.addTextChangedListener(holder.monthMsgWatcher);
                }
            } else {
                // Folded records hide the panel, but the pay-type and salesman fields are still
                // filled so the summary line stays correct.
                holder.ivMonthShowMsg.setRotation(180);
                holder.rlMonthMsg.setVisibility(View.GONE);
                if (datas.get(position).getTag().equals("快速开单")) {
                    holder.tvMonthPayType.setText("");
                    holder.tvMonthSalesman.setText(datas.get(position).getPaidType() + "支付");
                } else {
                    holder.tvMonthPayType.setText(datas.get(position).getPaidType() + "支付");
                    if (TextUtils.isEmpty(datas.get(position).getMemoSalesman())) {
                        holder.tvMonthSalesman.setText("销售员：");
                    } else {
                        holder.tvMonthSalesman.setText(datas.get(position).getMemoSalesman());
                    }
                }

            }
        } else {
            // The daily layout never shows the memo or currency views; only amount, time and name
            // are filled.
            holder.llMonthRecord.setVisibility(View.GONE);
            holder.rlDailyRecord.setVisibility(View.VISIBLE);
            holder.tvMemo.setVisibility(View.GONE);
            holder.tvRmb.setVisibility(View.GONE);
            if (datas.get(position).getAmount().startsWith("-")) {
                holder.tvMoney.setText(datas.get(position).getAmount());
            } else {
                // Uses the same sign rule as the monthly amount.
                holder.tvMoney.setText("+" + datas.get(position).getAmount());
            }
            holder.tvTime.setText(MyTimeUtils.getAllTime(datas.get(position).getCreateTime()));
            holder.tvType.setText(datas.get(position).getName());
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Adds every amount parsed as a double and formats the sum with at least one integer digit and
     * two decimals, so "12.5" and "-3" give "9.50". An empty list gives "0.00", and an amount that
     * does not parse throws NumberFormatException.
     */
    public String getAllMoney() {
        DecimalFormat fnum = new DecimalFormat("######0.00");
        double number = 0;
        for (int i = 0; i < datas.size(); i++) {
            number = number + Double.parseDouble(datas.get(i).getAmount());
        }
        return fnum.format(number) + "";
    }

    /**
     * Holds the views of both layouts; onBindViewHolder shows one and hides the other.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvMemo;
        TextView tvType;
        TextView tvMoney;
        TextView tvTime;
        TextView tvRmb;

        TextView tvMonthTitle;//提现描述
        TextView tvMonthPayType;//提现类型
        TextView tvMonthTime;//提现时间
        TextView tvMonthPayNumber;//提现金额
        TextView tvMonthSalesman;//提现销售员
        TextView tvOrderMonthMsg;//提现备注
        TextView tvMonthBuyerName;//买家姓名

        RelativeLayout rlDailyRecord;//每日记录
        RelativeLayout rlMonthMsg;//每月备注
        RelativeLayout rlTypeScan;//扫码转账
        RelativeLayout rlTypeOrder;//快速开单
        LinearLayout llMonthRecord;//每月记录
        RecyclerView rvMonthImageList;
        RecyclerView rvMonthImageListScan;//扫码转账图片列表
        EditText etMonthMsg;
        /**
         * The watcher currently attached to etMonthMsg, kept so the next bind can detach it.
         */
        TextWatcher monthMsgWatcher;
        TextView tvMonthSaveMsg;
        ImageView ivMonthShowMsg;

        public ViewHolder(View view) {
            super(view);
            tvMemo = (TextView) view.findViewById(R.id.tv_memo);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            tvMoney = (TextView) view.findViewById(R.id.tv_money);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvRmb = (TextView) view.findViewById(R.id.tv_rmb);

            tvMonthTitle = (TextView) view.findViewById(R.id.tv_month_title);
            tvMonthPayType = (TextView) view.findViewById(R.id.tv_month_pay_type);
            tvMonthTime = (TextView) view.findViewById(R.id.tv_month_time);
            tvMonthPayNumber = (TextView) view.findViewById(R.id.tv_month_pay_number);
            tvMonthSalesman = (TextView) view.findViewById(R.id.tv_month_salesman);
            tvOrderMonthMsg = (TextView) view.findViewById(R.id.tv_order_month_msg);
            tvMonthBuyerName = (TextView) view.findViewById(R.id.tv_month_buyer_name);

            rlDailyRecord = (RelativeLayout) view.findViewById(R.id.rl_daily_record);
            rlMonthMsg = (RelativeLayout) view.findViewById(R.id.rl_month_msg);
            rlTypeScan = (RelativeLayout) view.findViewById(R.id.rl_type_scan);
            rlTypeOrder = (RelativeLayout) view.findViewById(R.id.rl_type_order);
            llMonthRecord = (LinearLayout) view.findViewById(R.id.ll_month_record);
            rvMonthImageList = (RecyclerView) view.findViewById(R.id.rv_month_image_list);
            rvMonthImageListScan = (RecyclerView) view.findViewById(R.id.rv_month_image_list_scan);
            etMonthMsg = (EditText) view.findViewById(R.id.et_month_msg);
            tvMonthSaveMsg = (TextView) view.findViewById(R.id.tv_month_save_msg);
            ivMonthShowMsg = (ImageView) view.findViewById(R.id.iv_month_show_msg);

            // Only the save-memo text and the arrow are clickable in the holder itself; the host
            // tells them apart by the view passed on.
            tvMonthSaveMsg.setOnClickListener(this);
            ivMonthShowMsg.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Button taps always send item 0; getLayoutPosition gives the row's current position
            // in the displayed layout.
            onItemClickListener.onItemClick(getLayoutPosition(), v, 0);
        }
    }

    /**
     * item is the nested image index for image taps and 0 for the holder's buttons.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v, int item);

    }
}
