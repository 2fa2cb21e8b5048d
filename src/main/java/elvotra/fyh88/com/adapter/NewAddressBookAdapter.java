/*
 * Displays a contact list in a RecyclerView, where each row shows an avatar, a name and either a
 * selection checkbox or a badge with a count. The caller passes in the list and a mode flag, and
 * can replace or clear the list afterwards. Checked state is stored on each entity, so the toggle
 * methods and onBindViewHolder read and write the same objects. Row clicks go to the listener as
 * the layout position, and callers map that position back through getTargetId, getNickName or
 * getChecked.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.AddressBookEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.List;

@SuppressWarnings("all")
public class NewAddressBookAdapter extends RecyclerView.Adapter<NewAddressBookAdapter.ViewHolder> {

    private List<AddressBookEntity> datas;
    private LayoutInflater mInflater;
    private Context context;
    private int type; // 0 不显示选择框   1 显示选择框
    /**
     * Badge text for the row whose nickname is "新的朋友". An empty string hides the badge, and setNum
     * is the only method that changes it.
     */
    private String num = "";


    public NewAddressBookAdapter(Context context, List<AddressBookEntity> datas, int type) {
        this.datas = datas;
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.type = type;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Replaces the held list reference instead of appending to it, so later clear and check
     * changes act on this caller's list object.
     */
    public NewAddressBookAdapter addAll(List<AddressBookEntity> datas) {
        this.datas = datas;
        notifyDataSetChanged();
        return this;
    }

    /**
     * Empties the held list object itself, which is the same object the caller passed to the
     * constructor or to addAll.
     */
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(
                R.layout.item_new_address_book, parent,
                false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Any type other than 0 or 1 changes neither the checkbox nor the badge, so both keep
        // their inflated or recycled visibility.
        if (type == 0) {
            holder.cbAddressBook.setVisibility(View.GONE);
            // Only the row with this exact nickname can show the badge. Every other row hides it
            // explicitly, because a recycled holder could still be showing it from an earlier
            // bind.
            if (datas.get(position).getNickname().equals("新的朋友")) {
                if (!TextUtils.isEmpty(num)) {
                    holder.tvSysNum.setVisibility(View.VISIBLE);
                    holder.tvSysNum.setText(num);
                } else {
                    holder.tvSysNum.setVisibility(View.GONE);
                }
            } else {
                holder.tvSysNum.setVisibility(View.GONE);
            }
        } else if (type == 1) {
            holder.cbAddressBook.setVisibility(View.VISIBLE);
            holder.cbAddressBook.setChecked(datas.get(position).isChecked());
        }
        // Avatar URLs with the "res:" prefix are passed straight to the view as a parsed Uri. Any
        // other URL goes through FrescoUtils.showThumb with size 46 by 46.
        if (datas.get(position).getAvatarUrl().startsWith("res:")) {
            holder.sdvAddressBookAvatar.setImageURI(Uri.parse(datas.get(position).getAvatarUrl()));
        } else {
            FrescoUtils.showThumb(holder.sdvAddressBookAvatar, datas.get(position).getAvatarUrl(), 46, 46);
        }

        // A non-empty memo takes priority over the nickname. For example, memo "Boss" and nickname
        // "Li" displays "Boss".
        if (TextUtils.isEmpty(datas.get(position).getMemo())) {
            holder.tvAddressBookName.setText(datas.get(position).getNickname());
        } else {
            holder.tvAddressBookName.setText(datas.get(position).getMemo());
        }
    }

    /**
     * Refreshes only position 0, so the new count appears at once only when the "新的朋友" row is the
     * first item.
     */
    public void setNum(String num) {
        this.num = num;
        notifyItemChanged(0);
    }


    public boolean getChecked(int position) {

        return datas.get(position).isChecked();

    }

    public void changeChecked(int position, boolean isChecked) {

        datas.get(position).setChecked(isChecked);
        notifyItemChanged(position);

    }

    /**
     * Marks only the first entity whose account id matches, then refreshes every row. If no entity
     * matches, nothing changes, but all rows are still rebound.
     */
    public void changeCheckedById(int accountId, boolean isChecked) {
        for (int i = 0; i < datas.size(); i++) {

            if (datas.get(i).getAccountId() == accountId) {
                datas.get(i).setChecked(isChecked);
                break;
            }

        }

        notifyDataSetChanged();

    }

    /**
     * Turns the int id into its decimal string, so 1024 becomes "1024".
     */
    public String getTargetId(int position) {
        return datas.get(position).getAccountId() + "";
    }

    public String getNickName(int position) {
        return datas.get(position).getNickname();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvAddressBookName;
        TextView tvSysNum;
        SimpleDraweeView sdvAddressBookAvatar;
        CheckBox cbAddressBook;


        public ViewHolder(View view) {
            super(view);
            tvAddressBookName = (TextView) view.findViewById(R.id.tv_address_book_name);
            tvSysNum = (TextView) view.findViewById(R.id.tv_sys_num);
            sdvAddressBookAvatar = (SimpleDraweeView) view.findViewById(R.id.sdv_address_book_avatar);

            cbAddressBook = (CheckBox) view.findViewById(R.id.cb_address_book);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data exists.
        return datas != null ? datas.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
