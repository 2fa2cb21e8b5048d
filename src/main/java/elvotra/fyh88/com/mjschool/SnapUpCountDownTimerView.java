/*
 * Displays a countdown as eight single-digit text views, two each for days, hours, minutes and
 * seconds. setTime splits a number of seconds into those digits. start runs a Timer that posts a
 * message to a Handler once a second, and the Handler calls countDown. countDown reads each digit
 * back from its text view, decrements it and borrows from the next digit when one wraps. At the
 * end it stops, shows zeros and notifies the TimerFinish listener.
 */
package elvotra.fyh88.com.mjschool;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import elvotra.fyh88.com.R;

import java.util.Timer;
import java.util.TimerTask;

public class SnapUpCountDownTimerView extends LinearLayout {
    private TextView tv_day_decade;
    private TextView tv_day_unit;
    private TextView tv_hour_decade;
    private TextView tv_hour_unit;
    private TextView tv_min_decade;
    private TextView tv_min_unit;
    private TextView tv_sec_decade;
    private TextView tv_sec_unit;

    private int hour_decade;
    private int min_decade;
    private int day_decade;
    private int sec_decade;
    private int hour_unit;
    private int min_unit;
    private int day_unit;
    private int sec_unit;

    private Context context;
    private Timer timer;
    private TimerFinish timerFinish;

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the parent attaches the layout's views as children, so the
        // lookups below search inside this view.
        View view = inflater.inflate(R.layout.view_countdowntimer, this);
        tv_day_decade = (TextView) view.findViewById(R.id.tv_day_decade);
        tv_day_unit = (TextView) view.findViewById(R.id.tv_day_unit);
        tv_hour_decade = (TextView) view.findViewById(R.id.tv_hour_decade);
        tv_hour_unit = (TextView) view.findViewById(R.id.tv_hour_unit);
        tv_min_decade = (TextView) view.findViewById(R.id.tv_min_decade);
        tv_min_unit = (TextView) view.findViewById(R.id.tv_min_unit);
        tv_sec_decade = (TextView) view.findViewById(R.id.tv_sec_decade);
        tv_sec_unit = (TextView) view.findViewById(R.id.tv_sec_unit);
    }

    public interface TimerFinish {
        /**
         * 倒计时结束方法
         *
         * @param isTrue 是否已经倒计时
         */
        void timerFinish(boolean isTrue);
    }

    public void timerFinishListener(TimerFinish timerFinish) {
        this.timerFinish = timerFinish;
    }

    public void start() {
        // Calling start again while running keeps the existing timer. The first tick fires at once
        // because the delay is 0.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer thread. Copying handler to a local keeps the
                    // check and the send on the same value if onDestroy clears the field in
                    // between.
                    Handler h = handler;
                    if (h != null) {
                        h.sendEmptyMessage(0);
                    }
                }
            }, 0, 1000);
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void setTime(long seconds) {
        Long sec = (seconds % 60);
        Long min = (seconds / 60) % 60;
        // For 90061 seconds: seconds 1; minutes 1501 % 60 = 1; hours 25 % 24 = 1; days 1. The
        // display shows 01 01 01 01.
        Long hour = ((seconds / 60) / 60) % 24;
        Long day = (((seconds / 60) / 60) / 24);
        int dayInt = new Long(day).intValue();
        int hourInt = new Long(hour).intValue();
        int minInt = new Long(min).intValue();
        int secInt = new Long(sec).intValue();
        // Days are capped at 99 so they fit in the two day digits.
        if (dayInt > 99) {
            dayInt = 99;
        }
        //天        -        十
        day_decade = dayInt / 10;
        day_unit = dayInt - day_decade * 10;
        //小时      -        十位数
        hour_decade = hourInt / 10;
        hour_unit = hourInt - hour_decade * 10;
        //分钟      -         十位数
        min_decade = minInt / 10;
        min_unit = minInt - min_decade * 10;
        //秒        -         十位数
        sec_decade = secInt / 10;
        sec_unit = secInt - sec_decade * 10;

        // These texts are the countdown's only running state. countDown parses them back with
        // Integer.valueOf, so they must hold just these digits.
        tv_day_decade.setText(day_decade + "");
        tv_day_unit.setText(day_unit + "");
        tv_hour_decade.setText(hour_decade + "");
        tv_hour_unit.setText(hour_unit + "");
        tv_min_decade.setText(min_decade + "");
        tv_min_unit.setText(min_unit + "");
        tv_sec_decade.setText(sec_decade + "");
        tv_sec_unit.setText(sec_unit + "");
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages still queued after onDestroy sets handler to null do nothing.
            if (handler != null) {
                countDown();
            }
        }
    };

    /**
     * Decrements the seconds digit; each digit that wraps borrows from the next one.
     * Finishes once every digit has wrapped.
     */
    private void countDown() {
        // The && chain does the borrowing: each check decrements its digit, and the next check
        // runs only if that digit wrapped. From 00:00:01:00, the seconds unit wraps 0 to 9, the
        // seconds tens wraps 0 to 5, the minutes unit goes 1 to 0 and the chain stops, giving
        // 00:00:00:59. All checks succeed only on the tick after the display reads all zeros.
        if (isCarry4Unit(tv_sec_unit) && isCarry4Decade(tv_sec_decade) && isCarry4Unit(tv_min_unit) && isCarry4Decade(tv_min_decade) && isCarryHour() && isCarry4Unit(tv_day_unit) && isCarry4Unit(tv_day_decade)) {
            stop();
            setTime(0);
            timerFinish.timerFinish(true);
        }
    }

    /**
     * 返回true 进行进位\退位
     */
    private boolean isCarry2Decade(TextView tv) {
        String num = tv.getText().toString();
        int numInt = Integer.valueOf(num);
        int jian = numInt - 1;
        if (jian < 0) {
            // Serves the hour tens digit, which runs 2, 1, 0 and then wraps back to 2.
            tv.setText(2 + "");
            return true;
        } else {
            tv.setText(jian + "");
            return false;
        }
    }

    private boolean isCarry4Decade(TextView tv) {
        String num = tv.getText().toString();
        int numInt = Integer.valueOf(num);
        int jian = numInt - 1;
        if (jian < 0) {
            // The tens digits of minutes and seconds wrap from 0 to 5, so 00 becomes 59.
            tv.setText(5 + "");
            return true;
        } else {
            tv.setText(jian + "");
            return false;
        }

    }

    /**
     * 设置个位计数
     */
    private boolean isCarry4Unit(TextView tv) {
        String num = tv.getText().toString();
        int numInt = Integer.valueOf(num);
        int jian = numInt - 1;
        if (jian < 0) {
            tv.setText(9 + "");
            return true;
        } else {
            tv.setText(jian + "");
            return false;
        }
    }

    /**
     * Hours wrap at 24. The tens digit is decremented only when the unit wraps, and if the tens
     * wraps too, the unit (already reset to 9) is overwritten with 3. So 20 becomes 19 and 00
     * becomes 23.
     */
    private boolean isCarryHour() {
        if (!isCarry4Unit(tv_hour_unit)) {
            return false;
        }
        if (isCarry2Decade(tv_hour_decade)) {
            tv_hour_unit.setText(3 + "");
            return true;
        }
        return false;
    }

    // 在需要释放的时候，调用此方法
    public void onDestroy() {
        // Stopping ends the ticks. Clearing handler makes any running timer task and any queued
        // message skip countDown.
        stop();
        handler = null;
    }
}
