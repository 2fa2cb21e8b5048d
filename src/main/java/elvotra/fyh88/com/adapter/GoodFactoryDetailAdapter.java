/*
 * Renders factory rows with a name, a main-business line whose label is grey, and a category badge
 * whose rounded background takes its colour from the factory's level-1 category. addAll appends
 * rows and clear removes them, each with a full refresh. A click hands the row's layout position
 * to the listener, after which getId and getName read that factory from the same list.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.GoodFactoryDetailEntity;
import elvotra.fyh88.com.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodFactoryDetailAdapter extends RecyclerView.Adapter<GoodFactoryDetailAdapter.ViewHolder> {
    private List<GoodFactoryDetailEntity.FactoryListBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public GoodFactoryDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<GoodFactoryDetailEntity.FactoryListBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_good_factory, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvFactoryName.setText(datas.get(position).getName());
        SpannableStringBuilder ss = new SpannableStringBuilder("主营：" + datas.get(position).getMainBusiness());
        // The label "主营：" is three characters long, so the span 0..3 colours exactly the label and
        // leaves the business text in the TextView's own colour.
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_gary_deep)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvFactoryDetail.setText(ss);
        // Each bind builds a fresh drawable, so rows never share one background whose colour a
        // later bind would change.
        GradientDrawable gd = new GradientDrawable();
        // Only "#" plus six characters, such as "#1A2B3C", is parsed; "#FFF", "red" or a
        // nine-character "#AARRGGBB" fall back to the grey background. The category and its colour
        // must be non-null here, or this line throws NullPointerException.
        if (datas.get(position).getLevel1FactoryCategory().getColor().startsWith("#") && datas.get(position).getLevel1FactoryCategory().getColor().length() == 7) {
            gd.setColor(Color.parseColor(datas.get(position).getLevel1FactoryCategory().getColor()));
        } else {
            gd.setColor(context.getResources().getColor(R.color.background_gray));
        }
        // setCornerRadius takes pixels, so the radius goes through DensityUtil.dip2px first.
        gd.setCornerRadius(DensityUtil.dip2px(context, 2));
        holder.tvFactoryType.setBackground(gd);
        holder.tvFactoryType.setText(datas.get(position).getLevel1FactoryCategory().getName());
    }

    public String getId(int position) {
        // Concatenating with "" turns the id into text, e.g. id 7 yields "7".
        return "" + datas.get(position).getId();
    }

    public String getName(int position) {
        return datas.get(position).getName();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvFactoryName, tvFactoryType, tvFactoryDetail;


        public ViewHolder(View itemView) {
            super(itemView);
            tvFactoryName = (TextView) itemView.findViewById(R.id.tv_factory_name);
            tvFactoryType = (TextView) itemView.findViewById(R.id.tv_factory_type);
            tvFactoryDetail = (TextView) itemView.findViewById(R.id.tv_factory_detail);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Requires setOnItemClickListener beforehand; otherwise a click throws
            // NullPointerException.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
