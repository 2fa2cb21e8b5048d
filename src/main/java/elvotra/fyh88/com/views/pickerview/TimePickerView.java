/*
 * Builds the dialog in code: a button bar above a row of three NumberPickers, shown at the bottom
 * of the screen at full width. One change listener, shared by the year and month wheels,
 * recalculates how many days the day wheel allows. setTime loads a date, and the submit handler
 * turns the wheel values back into a Date through a cleared Calendar. The day wheel is only hidden
 * for YEAR_MONTH, not removed.
 */
package elvotra.fyh88.com.views.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Bottom dialog to pick a date: year, month and (for YEAR_MONTH_DAY) day wheels. Years run from
 * startYear to endYear. Confirm closes it and reports the date (time of day 00:00) through
 * OnTimeSelectListener; cancel just closes it.
 */
public class TimePickerView extends Dialog {

    /**
     * Chooses only whether the day wheel is visible; the three wheels are always built.
     */
    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH
    }

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type, int startYear, int endYear) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        yearPicker = newPicker(context, startYear, endYear);
        monthPicker = newPicker(context, 1, 12);
        // Starts at 1..31 until updateDayRange narrows it to the chosen month.
        dayPicker = newPicker(context, 1, 31);
        dayPicker.setVisibility(type == Type.YEAR_MONTH_DAY ? View.VISIBLE : View.GONE);
        // Either wheel changing can change the month's length, for example February in a leap
        // year.
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        yearPicker.setOnValueChangedListener(monthLength);
        monthPicker.setOnValueChangedListener(monthLength);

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
        TextView tvSubmit = new TextView(context);
        tvSubmit.setText("确定");
        tvSubmit.setTextColor(Color.parseColor("#FF5D38"));
        tvSubmit.setPadding(padding, padding, padding, padding);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, whether or not a listener is
                // set.
                dismiss();
                if (timeSelectListener != null) {
                    Calendar calendar = Calendar.getInstance();
                    // clear() drops the current time fields so that only the values set next
                    // count. Calendar months start at 0, so month wheel 3 becomes MARCH (2).
                    calendar.clear();
                    calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1,
                            dayPicker.getVisibility() == View.VISIBLE ? dayPicker.getValue() : 1);
                    timeSelectListener.onTimeSelect(calendar.getTime());
                }
            }
        });
        LinearLayout bar = new LinearLayout(context);
        bar.addView(tvCancel);
        // The spacer takes all leftover width (weight 1), which pushes tvSubmit to the right edge.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(tvSubmit);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(yearPicker);
        wheels.addView(monthPicker);
        wheels.addView(dayPicker);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(wheels);
        setContentView(root);
        // BOTTOM gravity together with MATCH_PARENT width makes the dialog a full-width sheet at
        // the foot of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static NumberPicker newPicker(Context context, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        // If endYear is below startYear the range shrinks to startYear alone; for example,
        // 2030..2020 gives only 2030.
        picker.setMaxValue(Math.max(min, max));
        // Blocking descendant focus keeps the wheel's inner text field from taking focus, so
        // values change by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        // February 2024 gives 29 and February 2023 gives 28. When the new maximum is below the
        // shown day, NumberPicker lowers the day to it, so day 31 becomes 30 on a switch to April.
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * Shows date on the wheels; a year outside the range shows the nearest year of the range.
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // With years 2000–2020, a date in 2025 shows 2020 and a date in 1990 shows 2000.
        yearPicker.setValue(Math.max(yearPicker.getMinValue(),
                Math.min(yearPicker.getMaxValue(), calendar.get(Calendar.YEAR))));
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        // NumberPicker.setValue does not fire the change listener, so the day range is updated
        // here. It runs before the day is set, so that, for example, day 31 is not clamped by an
        // earlier 30-day month.
        updateDayRange();
        dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Whether the wheels wrap around from the last value to the first.
     */
    public void setCyclic(boolean cyclic) {
        // Each wheel wraps the same way, whether or not it is visible.
        yearPicker.setWrapSelectorWheel(cyclic);
        monthPicker.setWrapSelectorWheel(cyclic);
        dayPicker.setWrapSelectorWheel(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.timeSelectListener = listener;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
