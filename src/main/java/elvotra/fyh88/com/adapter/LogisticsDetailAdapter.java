/*
 * Draws a vertical tracking timeline with one row per logistics record. Each row has connector
 * segments above and below a dot, and a text block holding the record's description and time. The
 * first row gets a red dot and red text and hides its upper connector, and the last row hides its
 * lower connector. Each bind also stretches the row's line column to the height of the text block
 * once that height has been measured.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.QueryLogisticsEntity;

import java.util.ArrayList;
import java.util.List;

public class LogisticsDetailAdapter extends RecyclerView.Adapter<LogisticsDetailAdapter.ViewHolder> {
    private List<QueryLogisticsEntity.LogisticsQueryResultBean.DataBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public LogisticsDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<QueryLogisticsEntity.LogisticsQueryResultBean.DataBean> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row keep the layout params declared
        // in its XML.
        return new ViewHolder(inflater.inflate(R.layout.item_logistics_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The pre-draw callback runs after layout, when rlLogistics has a real height. It removes
        // itself so it fires once per bind, and returning false cancels that frame so the next
        // draw uses the new minimum height.
        holder.tvContext.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        holder.tvContext.getViewTreeObserver().removeOnPreDrawListener(this);
                        holder.llLine.setMinimumHeight(holder.rlLogistics.getHeight());
                        return false;
                    }
                });
        // With a single record, position 0 is also the last position, but the first branch wins,
        // so that row hides its top connector and keeps its bottom one.
        if (position == 0) {
            holder.viewTop.setVisibility(View.INVISIBLE);
            holder.viewBottom.setVisibility(View.VISIBLE);
        } else if (position == datas.size() - 1) {
            holder.viewTop.setVisibility(View.VISIBLE);
            holder.viewBottom.setVisibility(View.INVISIBLE);
        } else {
            holder.viewTop.setVisibility(View.VISIBLE);
            holder.viewBottom.setVisibility(View.VISIBLE);
        }

        if (position == 0) {
            holder.viewCircle.setBackgroundResource(R.drawable.circle_red_logistics);
            holder.tvContext.setTextColor(context.getResources().getColor(R.color.text_red));
        } else {
            holder.viewCircle.setBackgroundResource(R.drawable.circle_grey_logistics);
            holder.tvContext.setTextColor(context.getResources().getColor(R.color.text_gary_deep));
        }
        // Description and time share one TextView, separated by a newline.
        holder.tvContext.setText(datas.get(position).getContext()+"\n"+datas.get(position).getTime());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View viewTop;
        View viewBottom;
        View viewCircle;
        TextView tvContext;
        LinearLayout llLine;
        RelativeLayout rlLogistics;

        public ViewHolder(View itemView) {
            super(itemView);
            viewTop = itemView.findViewById(R.id.view_top);
            viewBottom = itemView.findViewById(R.id.view_bottom);
            viewCircle = itemView.findViewById(R.id.view_circle);
            tvContext = (TextView) itemView.findViewById(R.id.tv_context);
            llLine = (LinearLayout) itemView.findViewById(R.id.ll_line);
            rlLogistics = (RelativeLayout) itemView.findViewById(R.id.rl_logistics);
        }
    }

}
