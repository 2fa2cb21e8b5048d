/*
 * Lists refund entries, and each row contains its own nested RecyclerView filled by
 * RefundDetailsAdapter. The strings in items only decide how many rows appear, because bindHolder
 * does not read them. Each bind gives the nested list a new vertical LinearLayoutManager and a new
 * adapter holding twenty entries. Row taps go to an optional listener with the row position.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import elvotra.fyh88.com.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款页面列表的适配器
 */

public class RefundAdapter extends RecyclerView.Adapter {

   private List<String> items = new ArrayList<>();
   private LayoutInflater inflater;
   private Context context;
   private RefundItemClickListener itemClickListener;

   public interface RefundItemClickListener {
      void onItemClick(int position, View view);
   }

   public void setOnItemClickListener(RefundItemClickListener listener) {
      this.itemClickListener = listener;
   }

   class RefundViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

      private RecyclerView detailsRecycler;

      public RefundViewHolder(View view) {
         super(view);

         detailsRecycler = (RecyclerView)view.findViewById(R.id.rv_refund_details);
         view.setOnClickListener(this);
      }

      @Override
      public void onClick(View v) {
         // The null check lets rows be tapped before setOnItemClickListener is called, or when it
         // never is; the tap is then ignored.
         if (itemClickListener != null) {
            itemClickListener.onItemClick(getLayoutPosition(), v);
         }
      }
   }

   public RefundAdapter(Context context) {
      inflater = LayoutInflater.from(context);
      this.context = context;
   }

   /**
    * Appends and redraws every row; the number of rows grows by newItems.size().
    */
   public void addItems(List<String> newItems) {
      items.addAll(newItems);
      notifyDataSetChanged();
   }

   public void clear() {
      items.clear();
      notifyDataSetChanged();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return createHolder(parent, viewType);
   }

   public RefundViewHolder createHolder(ViewGroup parent, int viewType) {
      return new RefundViewHolder(inflater.inflate(R.layout.item_refund, null));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindHolder((RefundViewHolder)holder, position);
   }

   public void bindHolder(RefundViewHolder holder, int position) {
      // The nested list is rebuilt on every bind, including when a recycled holder is reused, so
      // the previous row's layout manager and adapter are replaced rather than updated.
      holder.detailsRecycler.setHasFixedSize(true);

      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
      holder.detailsRecycler.setLayoutManager(linearLayoutManager);

      RefundDetailsAdapter adapter = new RefundDetailsAdapter(context);
      List<String> list = new ArrayList<>();
      // Fills the nested adapter with the strings "0" to "19", the same for every row whatever its
      // position.
      for(int i = 0; i < 20; i++) {
         list.add("" + i);
      }
      adapter.addAll(list);
      holder.detailsRecycler.setAdapter(adapter);
   }

   @Override
   public int getItemCount() {
      return items.size();
   }
}
