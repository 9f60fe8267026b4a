/*
 * Horizontal row of ten text views built in code: a label, then day, hour, minute and second
 * values each followed by a suffix, then a closing label. setRemainingSeconds stores the count and
 * shows it at once, and start launches a worker thread with CountDownRunnable. Value texts change
 * only on the main thread, through handler messages that carry the four strings from splitTime.
 * The margin setters adjust single views.
 */
package com.braneno.jinli.event.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows "距离 D 天 HH 时 MM 分 SS 秒 截止" and counts it down once per second on a worker thread
 * (CountDownRunnable); the texts are updated through handler.
 */
public class CountDownView extends LinearLayout {
    /**
     * Set by start and cleared by stop; while it is true, start does not launch another worker.
     */
    boolean counting;
    long remainingTime;
    /**
     * Callback set through setCountDownCallBack; it stays null until then.
     */
    CountDownCallback listener;
    private final TextView titleText, dayText, daySuffix, hourText, hourSuffix, minuteText, minuteSuffix,
            secondText, secondSuffix, endText;

    /**
     * Bound to the main looper so that the worker thread can post updates that touch the views.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Other message codes are ignored; this one carries a four-element array of days,
            // hours, minutes and seconds.
            if (msg.what == 0x65) {
                String[] times = (String[]) msg.obj;
                dayText.setText(times[0]);
                hourText.setText(times[1]);
                minuteText.setText(times[2]);
                secondText.setText(times[3]);
            }
        }
    };

    public interface CountDownCallback {
        void onCountDownFinish();
    }

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleText = addText("距离");
        dayText = addText("0");
        daySuffix = addText("天");
        hourText = addText("00");
        hourSuffix = addText("时");
        minuteText = addText("00");
        minuteSuffix = addText("分");
        secondText = addText("00");
        secondSuffix = addText("秒");
        endText = addText("截止");
    }

    private TextView addText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    private static void setMargin(TextView view, int left, int top, int right, int bottom) {
        // The cast holds because addText added every child with LinearLayout params.
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }

    public void setCountDownCallBack(CountDownCallback callback) {
        this.listener = callback;
    }

    public void setRemainingSeconds(long seconds) {
        this.remainingTime = seconds;
        // Posting through handler rather than setting the text directly keeps the update on the
        // main thread, whichever thread calls this.
        handler.obtainMessage(0x65, splitTime(seconds)).sendToTarget();
    }

    /**
     * Starts the worker unless one is already counting.
     */
    public void start() {
        // A call while counting is true returns at once without a new thread.
        if (counting) return;
        counting = true;
        new Thread(new CountDownRunnable(this)).start();
    }

    public void stop() {
        // Only clears the flag; the text shown is left as it is.
        counting = false;
    }

    /**
     * Days, hours, minutes and seconds of a second count; a negative count shows as zero.
     */
    String[] splitTime(long seconds) {
        // Example: 90061 gives 1 day; 3661 remain, which is 01 hour; 61 remain, which is 01 minute
        // and 01 second. Days are not padded and can exceed two digits.
        long s = Math.max(0, seconds);
        return new String[]{String.valueOf(s / 86400), String.format("%02d", s % 86400 / 3600),
                String.format("%02d", s % 3600 / 60), String.format("%02d", s % 60)};
    }

    public void setTitleMargin(int left, int top, int right, int bottom) {
        setMargin(titleText, left, top, right, bottom);
    }

    public void setDayMargin(int left, int top, int right, int bottom) {
        setMargin(dayText, left, top, right, bottom);
    }

    public void setHourMargin(int left, int top, int right, int bottom) {
        setMargin(hourText, left, top, right, bottom);
    }

    public void setMinuteMargin(int left, int top, int right, int bottom) {
        setMargin(minuteText, left, top, right, bottom);
    }

    public void setSecondMargin(int left, int top, int right, int bottom) {
        setMargin(secondText, left, top, right, bottom);
    }

    public void setEndTextMargin(int left, int top, int right, int bottom) {
        setMargin(endText, left, top, right, bottom);
    }

    public void setDaySuffixMargin(int left, int top, int right, int bottom) {
        setMargin(daySuffix, left, top, right, bottom);
    }

    public void setHourSuffixMargin(int left, int top, int right, int bottom) {
        setMargin(hourSuffix, left, top, right, bottom);
    }

    public void setMinuteSuffixMargin(int left, int top, int right, int bottom) {
        setMargin(minuteSuffix, left, top, right, bottom);
    }

    public void setSecondSuffixMargin(int left, int top, int right, int bottom) {
        setMargin(secondSuffix, left, top, right, bottom);
    }
}
