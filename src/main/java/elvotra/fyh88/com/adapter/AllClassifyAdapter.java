/*
 * Shows a flat list of categories in a RecyclerView, each row giving the category's name and its
 * logo loaded through ImageLoader. Callers fill rows with addItems or empty them with clear, and
 * both redraw the whole list. Taps go to the listener set with setOnItemClickListener, which
 * receives the row position and the tapped view.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.FirstClassifyEntity;
import elvotra.fyh88.com.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AllClassifyAdapter extends RecyclerView.Adapter {

   /**
    * Rows in display order; getItemCount and bindHolder both read this list, so position n shows
    * classifyList.get(n).
    */
   private List<FirstClassifyEntity.LeveledCategoryListBean> classifyList = new ArrayList<>();
   private LayoutInflater inflater;
   private Context context;
   private AllClassifyItemClickListener itemClickListener;

   public interface AllClassifyItemClickListener {
      void onItemClick(int position, View view);
   }

   public void setOnItemClickListener(AllClassifyItemClickListener listener) {
      this.itemClickListener = listener;
   }

   class AllClassifyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

      TextView title;
      SimpleDraweeView logo;

      public AllClassifyViewHolder(View view) {
         super(view);

         title = (TextView)view.findViewById(R.id.tv_classify_type);
         logo = (SimpleDraweeView)view.findViewById(R.id.iv_classify_type);

         view.setOnClickListener(this);
      }

      @Override
      public void onClick(View v) {
         // getLayoutPosition gives the row as currently laid out, so the listener receives the
         // index into classifyList for the tapped row. A listener must be set before any row can
         // be tapped.
         itemClickListener.onItemClick(getLayoutPosition(), v);
      }
   }

   public AllClassifyAdapter(Context context) {
      inflater = LayoutInflater.from(context);
      this.context = context;
   }

   /**
    * Appends after the existing rows rather than replacing them; call clear first to show a fresh
    * list.
    */
   public void addItems(List<FirstClassifyEntity.LeveledCategoryListBean> newItems) {
      classifyList.addAll(newItems);
      notifyDataSetChanged();
   }

   public void clear() {
      classifyList.clear();
      notifyDataSetChanged();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return createHolder(parent, viewType);
   }

   public AllClassifyViewHolder createHolder(ViewGroup parent, int viewType) {
      return new AllClassifyViewHolder(inflater.inflate(R.layout.item_all_classify, null));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindHolder((AllClassifyViewHolder)holder, position);
   }

   public void bindHolder(AllClassifyViewHolder holder, int position) {
      // Name and logo are both reset on every bind, so a recycled holder never keeps the previous
      // category's content.
      holder.title.setText(classifyList.get(position).getName());

      //设置分类图片
      ImageLoader.loadImage(holder.logo, classifyList.get(position).getLogoUrl(), 25, 25);
   }

   @Override
   public int getItemCount() {
      return classifyList.size();
   }
}
