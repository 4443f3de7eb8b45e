/*
 * Bottom-sheet dialog that wraps a date-time picker and hands back the chosen moment as a
 * formatted string, built by chained calls. builder() must run first to inflate the layout, wire
 * the picker's change listener and create the Dialog. setSelectedAndEndDate stores the calendars
 * that show() pushes into the picker each time it is called. The picker listener rewrites
 * dateString on every change, and the confirm button passes that string to its listener before
 * dismissing.
 */
package com.zennevan.dsgroupandroid.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zennevan.R;

import java.util.Calendar;
import java.util.Locale;

import top.defaults.view.DateTimePickerView;

public class ActionSheetChooseTimeDialog {
    private Context context;
    private Dialog dialog;

    private  TextView tv_finish;
    private TextView txt_title;
    private TextView txt_cancel;
    private boolean showTitle = false;

    private Display display;


    /**
     * Stays empty until the picker reports a change, so confirming without touching the picker
     * passes an empty string.
     */
    public String dateString="";
    private Calendar endDate,selectedDate;
    private DateTimePickerView dateTimePickerView;
    public ActionSheetChooseTimeDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }
    /**
     * If either calendar is still unset, the picker keeps its own defaults. setSelectedAndEndDate
     * must be called before show().
     */
    private void setSheetItems() {
        if(endDate==null)
        {
            return;
        }
        if(selectedDate==null)
        {
            return;
        }
        // The selected date is applied both before and after the end date is set.
        dateTimePickerView.setSelectedDate(selectedDate);
        dateTimePickerView.setEndDate(endDate);

        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        dateTimePickerView.setSelectedDate(selectedDate);
    }
    public ActionSheetChooseTimeDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_actionchoosetimesheet, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        tv_finish = view.findViewById(R.id.tv_finish);
        dateTimePickerView =  view.findViewById(R.id.dateTimePickerView);
        txt_title = view.findViewById(R.id.txt_title);
        txt_cancel = view.findViewById(R.id.txt_cancel);

        // Calendar months are zero-based, hence month + 1: month index 2, day 5, 9:07 formats as
        // the year followed by 03月05日09时07分.
        dateTimePickerView.setOnSelectedDateChangedListener(new DateTimePickerView.OnSelectedDateChangedListener() {
            @Override
            public void onSelectedDateChanged(Calendar date) {

                int year = date.get(Calendar.YEAR);
                int month = date.get(Calendar.MONTH);
                int dayOfMonth = date.get(Calendar.DAY_OF_MONTH);
                int hour = date.get(Calendar.HOUR_OF_DAY);
                int minute = date.get(Calendar.MINUTE);

                dateString = String.format(Locale.getDefault(), "%d年%02d月%02d日%02d时%02d分",
                        year, month + 1, dayOfMonth, hour, minute);

            }
        });
        dateTimePickerView.setType(2);
        // A step of 1 lets every minute be chosen.
        dateTimePickerView.setMinutesInterval(1);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
    /**
     * Both calendars are stored by reference: the first is the selected date and the second the
     * end date.
     */
    public ActionSheetChooseTimeDialog setSelectedAndEndDate(Calendar selected,Calendar end) {
         // The fresh instances are overwritten by the arguments just below; passing null for
         // either leaves that field null, and show() then skips applying both dates.
         if(endDate==null)
        {
            endDate=Calendar.getInstance();
        }
        if(selectedDate==null)
        {
            selectedDate = Calendar.getInstance();
        }
        endDate =end;
        selectedDate =selected;
        return this;
    }
    public ActionSheetChooseTimeDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetChooseTimeDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetChooseTimeDialog setNegativeButton(final View.OnClickListener listener){
        txt_cancel .setText("取消");
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }
    public ActionSheetChooseTimeDialog setPositiveButton( final OnSheetItemClickListener listener ){
        tv_finish.setText("确定");
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever the picker listener last formatted, which may be the empty
                // initial value.
                listener.onClick(dateString);
                dialog.dismiss();
            }
        });

        return this;
    }
    /**
     * 设置标题
     */
    public ActionSheetChooseTimeDialog setTitle(String title) {
        showTitle = true;
        txt_title.setVisibility(View.VISIBLE);
        txt_title.setText(title);
        return this;
    }


    public void show() {
        setSheetItems();
        dialog.show();
    }

    public ActionSheetChooseTimeDialog build(){
        return  this;
    }
    public interface OnSheetItemClickListener {
        void onClick(String val);
    }

}
