/*
 * Builds its whole layout in code when builder() runs: a bar with cancel on the left and save on
 * the right, above a MyAreaSelect, in a white vertical column, with the window pinned to the
 * bottom at full width. The save button reads the selection from that MyAreaSelect and passes it,
 * with the dialog itself, to the listener. areaSelect exists only after builder() has run, so a
 * save tap needs builder() first.
 */
package elvotra.fyh88.com.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom dialog around MyAreaSelect with a cancel and a save button. Save hands the chosen
 * province, city and county (names and codes, in that order) to OnCitySaveListener, which closes
 * the dialog itself. Call builder() before anything else.
 */
public class AreaSelectDialog extends Dialog {

    private MyAreaSelect areaSelect;
    private OnCitySaveListener mSaveListener;

    public AreaSelectDialog(Context context) {
        super(context);
    }

    public AreaSelectDialog builder() {
        // requestWindowFeature has to come before setContentView below, or the framework throws,
        // so builder() can run only once per dialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        // 15 dp in pixels: at density 3.0 this gives 45 px, used on all four sides of both
        // buttons.
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);

        TextView tvCancel = new TextView(context);
        tvCancel.setText("取消");
        tvCancel.setPadding(padding, padding, padding, padding);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvSave = new TextView(context);
        tvSave.setText("确定");
        tvSave.setTextColor(Color.parseColor("#FF5D38"));
        tvSave.setPadding(padding, padding, padding, padding);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSaveListener != null) {
                    // With a listener the dialog stays open until the listener dismisses it
                    // through the dialog it is handed.
                    mSaveListener.onSave(areaSelect.getSelectCity(), areaSelect.getSelectCode(), AreaSelectDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        LinearLayout bar = new LinearLayout(context);
        bar.addView(tvCancel);
        // A zero-width view with weight 1 takes all the free width, pushing cancel to the left
        // edge and save to the right.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(tvSave);

        areaSelect = new MyAreaSelect(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(areaSelect);
        setContentView(root);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Set after setContentView so the window spans the screen width and is only as tall as the
        // bar plus the selector.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public AreaSelectDialog setOnSaveListener(OnCitySaveListener listener) {
        this.mSaveListener = listener;
        return this;
    }

    public interface OnCitySaveListener {
        void onSave(String[] names, String[] codes, AreaSelectDialog dialog);
    }
}
