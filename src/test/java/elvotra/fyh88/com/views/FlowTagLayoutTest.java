/*
 * Drives a FlowTagLayout in checked mode 1, using a three-tag adapter whose first tag starts
 * selected. Each tap goes to a child view through performClick, and the listener records the
 * reported position, state and selected list in the test's fields. The assertions then read those
 * fields and each child's selected state, first after a tap moves the selection and then after a
 * second tap on the same tag clears it.
 */
package elvotra.fyh88.com.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import elvotra.fyh88.com.entity.MyTag;
import elvotra.fyh88.com.views.tagview.FlowTagLayout;
import elvotra.fyh88.com.views.tagview.OnInitSelectedPosition;
import elvotra.fyh88.com.views.tagview.OnTagSelectListener;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** In single mode a tap moves the selection, and tapping the selected tag again clears it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlowTagLayoutTest {

    /**
     * These three fields are written by the select listener, so they hold what the latest click
     * reported.
     */
    private int lastPosition;
    private boolean lastSelected;
    private List<Integer> lastSelectedList;

    /**
     * The adapter also implements OnInitSelectedPosition, the hook the layout asks which tags
     * start selected.
     */
    private static class Tags extends ArrayAdapter<MyTag> implements OnInitSelectedPosition {
        Tags() {
            super(RuntimeEnvironment.getApplication(), 0,
                    Arrays.asList(new MyTag(1, "红"), new MyTag(2, "蓝"), new MyTag(3, "白")));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each position gets a new TextView showing the tag's title.
            TextView view = new TextView(getContext());
            view.setText(getItem(position).getTitle());
            return view;
        }

        @Override
        public boolean isSelectedPosition(int position) {
            // Only position 0 starts selected.
            return position == 0;
        }
    }

    @Test
    public void singleModeMovesAndClearsTheSelection() {
        FlowTagLayout layout = new FlowTagLayout(RuntimeEnvironment.getApplication());
        layout.setTagCheckedMode(1);
        layout.setAdapter(new Tags());
        layout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean isSelect, View view, List<MyTag> datas, List<Integer> selectedList) {
                lastPosition = position;
                lastSelected = isSelect;
                lastSelectedList = selectedList;
                // Each callback also checks that the listener receives the whole list of three
                // tags.
                assertEquals(3, datas.size());
            }
        });
        // Checked right after setAdapter, with no layout pass, so the children and their first
        // selection exist at once.
        assertTrue(layout.getChildAt(0).isSelected());

        // Tapping the third tag reports position 2 as selected, with 2 the only entry in the list.
        layout.getChildAt(2).performClick();
        assertEquals(2, lastPosition);
        assertTrue(lastSelected);
        assertEquals(Arrays.asList(2), lastSelectedList);
        // Tag 0 loses its selection, since single mode keeps one tag.
        assertFalse(layout.getChildAt(0).isSelected());

        // A second tap on the same tag reports it as deselected, with an empty selected list.
        layout.getChildAt(2).performClick();
        assertFalse(lastSelected);
        assertTrue(lastSelectedList.isEmpty());
        assertFalse(layout.getChildAt(2).isSelected());
    }
}
