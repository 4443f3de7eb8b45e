// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.TimePickerView): a date and time picker
// shown at the bottom of the screen in a dialog: the app's own layout (its buttons wired through
// CustomListener) above one WheelView per field asked for (year, month, day, hour, minute, second),
// limited to the given range. returnData() gives the picked time to the OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private final Calendar selected;
    private final WheelView[] wheels = new WheelView[6];
    private final Dialog dialog;

    private TimePickerView(Builder builder) {
        this.builder = builder;
        Calendar start = builder.startDate;
        Calendar end = builder.endDate;
        selected = (Calendar) (builder.date != null ? builder.date : Calendar.getInstance()).clone();
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }

        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, root, false);
            root.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        }
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            final int field = i;
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(false);
            wheel.setDividerColor(builder.dividerColor);
            wheel.setLabel(builder.labels[i]);
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheel.setOnItemSelectedListener(index -> onWheelTurned(field, index));
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        refreshWheels();

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The lowest and highest value the field may take with the fields above it as selected. */
    private int[] bounds(int field) {
        Calendar start = builder.startDate;
        Calendar end = builder.endDate;
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < field; i++) {
            atStart &= selected.get(FIELDS[i]) == start.get(FIELDS[i]);
            atEnd &= selected.get(FIELDS[i]) == end.get(FIELDS[i]);
        }
        int min = selected.getActualMinimum(FIELDS[field]);
        int max = selected.getActualMaximum(FIELDS[field]);
        if (field == 0) {
            min = start.get(Calendar.YEAR);
            max = end.get(Calendar.YEAR);
        }
        if (atStart) {
            min = Math.max(min, start.get(FIELDS[field]));
        }
        if (atEnd) {
            max = Math.min(max, end.get(FIELDS[field]));
        }
        return new int[]{min, Math.max(min, max)};
    }

    /** Month wheels count from 1; Calendar months from 0. */
    private static int shown(int field, int value) {
        return field == 1 ? value + 1 : value;
    }

    /** Sets each wheel's range and item from the selected time, clamping the time into range. */
    private void refreshWheels() {
        for (int i = 0; i < wheels.length; i++) {
            int[] range = bounds(i);
            int value = Math.max(range[0], Math.min(range[1], selected.get(FIELDS[i])));
            selected.set(FIELDS[i], value);
            wheels[i].setAdapter(new NumericWheelAdapter(shown(i, range[0]), shown(i, range[1])));
            wheels[i].setCurrentItem(value - range[0]);
        }
    }

    private void onWheelTurned(int field, int index) {
        int[] range = bounds(field);
        if (field < 2) {
            // a new year or month may have fewer days: keep the day within it
            selected.set(Calendar.DAY_OF_MONTH, 1);
        }
        int day = field < 2 ? wheelValue(2) : -1;
        selected.set(FIELDS[field], range[0] + index);
        if (day > 0) {
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refreshWheels();
    }

    private int wheelValue(int field) {
        Object item = wheels[field].getAdapter().getItem(wheels[field].getCurrentItem());
        return item instanceof Integer ? (Integer) item : 1;
    }

    /** Gives the picked time to the OnTimeSelectListener. */
    public void returnData() {
        if (builder.timeSelectListener != null) {
            builder.timeSelectListener.onTimeSelect(selected.getTime(), null);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public static class Builder {

        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private int layoutRes;
        private CustomListener customListener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = new String[6];
        private int dividerColor = Color.LTGRAY;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        /** The time selected when the picker opens (default: now). */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** The earliest and latest time that can be picked (default: years 1900 to 2100). */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** The app's layout shown above the wheels; the listener wires its buttons. */
        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        /** Which of year, month, day, hour, minute, second get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** Units written after the year, month, day, hour, minute and second. */
        public Builder setLabel(String label_year, String label_month, String label_day, String label_hours,
                                String label_mins, String label_seconds) {
            this.labels = new String[]{label_year, label_month, label_day, label_hours, label_mins, label_seconds};
            return this;
        }

        /** The unit shows beside the middle item only, either way. */
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public TimePickerView build() {
            if (startDate == null) {
                startDate = Calendar.getInstance();
                startDate.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
            }
            if (endDate == null) {
                endDate = Calendar.getInstance();
                endDate.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
            }
            return new TimePickerView(this);
        }
    }
}
