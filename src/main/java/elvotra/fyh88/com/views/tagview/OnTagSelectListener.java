package elvotra.fyh88.com.views.tagview;

import android.view.View;

import elvotra.fyh88.com.entity.MyTag;

import java.util.List;

/**
 * Told about each tap on a tag: its position, whether it is now selected, its view, all the
 * adapter's tags and the positions now selected (ascending).
 */
public interface OnTagSelectListener {
    void onItemSelect(int position, boolean isSelect, View view, List<MyTag> datas, List<Integer> selectedList);
}
