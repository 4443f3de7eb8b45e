// Stand-in for DateTimePicker (top.defaults.view.DateTimePickerView): a row of number wheels for the
// date and time, no later than the end date; each change goes to the OnSelectedDateChangedListener.
// Types: 0 year-month-day, 1 hour-minute, 2 year-month-day hour-minute.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DateTimePickerView extends LinearLayout {

    public interface OnSelectedDateChangedListener {
        void onSelectedDateChanged(Calendar date);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final Calendar selected = Calendar.getInstance();
    private Calendar endDate;
    private int type = 2;
    private int minutesInterval = 1;
    private OnSelectedDateChangedListener listener;

    public DateTimePickerView(Context context) {
        this(context, null);
    }

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < pickers.length; i++) {
            final int field = i;
            NumberPicker picker = new NumberPicker(context);
            picker.setWrapSelectorWheel(false);
            picker.setOnValueChangedListener((view, oldValue, newValue) -> onPicked(field, newValue));
            pickers[i] = picker;
            addView(picker, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        refresh();
    }

    public void setType(int type) {
        this.type = type;
        refresh();
    }

    /** Step of the minute wheel. */
    public void setMinutesInterval(int minutesInterval) {
        this.minutesInterval = Math.max(1, minutesInterval);
        refresh();
    }

    public void setSelectedDate(Calendar date) {
        selected.setTimeInMillis(date.getTimeInMillis());
        refresh();
    }

    /** The latest date that can be picked. */
    public void setEndDate(Calendar date) {
        endDate = (Calendar) date.clone();
        refresh();
    }

    public void setOnSelectedDateChangedListener(OnSelectedDateChangedListener listener) {
        this.listener = listener;
    }

    private boolean shows(int field) {
        return type == 2 || (type == 0 ? field < 3 : field >= 3);
    }

    private void onPicked(int field, int value) {
        if (field == 4) {
            value *= minutesInterval;
        }
        if (field < 2) {
            // a new year or month may have fewer days
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(FIELDS[field], field == 1 ? value - 1 : value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(FIELDS[field], value);
        }
        refresh();
        if (listener != null) {
            listener.onSelectedDateChanged((Calendar) selected.clone());
        }
    }

    /** Keeps the selection within the end date and shows it on the wheels. */
    private void refresh() {
        if (endDate != null && selected.after(endDate)) {
            selected.setTimeInMillis(endDate.getTimeInMillis());
        }
        int[] min = {1900, 1, 1, 0, 0};
        int[] max = {endDate != null ? endDate.get(Calendar.YEAR) : 2100, 12,
                selected.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59 / minutesInterval};
        int[] value = {selected.get(Calendar.YEAR), selected.get(Calendar.MONTH) + 1,
                selected.get(Calendar.DAY_OF_MONTH), selected.get(Calendar.HOUR_OF_DAY),
                selected.get(Calendar.MINUTE) / minutesInterval};
        for (int i = 0; i < pickers.length; i++) {
            NumberPicker picker = pickers[i];
            picker.setVisibility(shows(i) ? VISIBLE : GONE);
            picker.setDisplayedValues(null);
            picker.setMinValue(min[i]);
            picker.setMaxValue(Math.max(min[i], max[i]));
            if (i == 4 && minutesInterval > 1) {
                String[] minutes = new String[max[i] + 1];
                for (int m = 0; m < minutes.length; m++) {
                    minutes[m] = String.valueOf(m * minutesInterval);
                }
                picker.setDisplayedValues(minutes);
            }
            picker.setValue(value[i]);
        }
    }
}
