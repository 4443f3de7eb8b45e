/*
 * Bottom-sheet dialog with a wheel picker over a list of strings, built by chained calls.
 * builder() must run first, because it inflates the layout and creates the Dialog that the other
 * setters dereference. Items, title and buttons are then set. show() loads the list into the wheel
 * and displays the dialog. The confirm button reports the wheel's current index, and both buttons
 * dismiss the dialog after calling their listener.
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

import com.bigkoo.pickerview.lib.WheelView;
import com.zennevan.R;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import app.adapter.ContactAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetChooseDialog {
    private Context context;
    private Dialog dialog;
    private  WheelView wheel_content;
    private  TextView tv_finish;
    private TextView txt_title;
    private TextView txt_cancel;
    private boolean showTitle = false;
    private List<String> sheetItemList;

    private Display display;

    public ActionSheetChooseDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }
    /**
     * Runs on every show(), so the list set last is the one displayed; with a null or empty list
     * the wheel is left untouched.
     */
    private void setSheetItems() {
        if (sheetItemList == null || sheetItemList.size() <= 0) {
            return;
        }

        int size = 12;

        // 初始化 wheelView 数据
        wheel_content.setAdapter(new NumericWheelAdapter(1, size));

        // This list adapter replaces the numeric one set just above, so the wheel ends up showing
        // the strings, starting on the first item.
        wheel_content.setAdapter(new ContactAdapter(context, sheetItemList));
        wheel_content.setCurrentItem(0);
    }
    /**
     * Must be called before setTitle, the button setters, setCancelable or show, since they all
     * use views or the dialog created here.
     */
    public ActionSheetChooseDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_actionchoosesheet, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        tv_finish = view.findViewById(R.id.tv_finish);
        wheel_content =  view.findViewById(R.id.wheel_content);
        txt_title = view.findViewById(R.id.txt_title);
        txt_cancel = view.findViewById(R.id.txt_cancel);
        wheel_content.setCyclic(false);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // The zero x/y offsets, together with a minimum width equal to the screen width, pin the
        // sheet to the bottom edge across the full width.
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

    public ActionSheetChooseDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetChooseDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * The caller's list is kept by reference, replacing any list allocated just before, so later
     * changes to it show up on the next show().
     */
    public ActionSheetChooseDialog setItemList(ArrayList<String> listItem){
        if (this.sheetItemList == null) {
            sheetItemList = new ArrayList<String>();
        }
        sheetItemList = listItem;
        return this;
    }

    /**
     * The caller's listener runs before the dialog is dismissed.
     */
    public ActionSheetChooseDialog setNegativeButton(final View.OnClickListener listener){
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
    public ActionSheetChooseDialog setPositiveButton( final OnSheetItemClickListener listener ){
        tv_finish.setText("确定");
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is a position in the list passed to setItemList, counted from 0.
                listener.onClick(wheel_content.getCurrentItem());
                dialog.dismiss();
            }
        });

        return this;
    }
    /**
     * 设置标题
     */
    public ActionSheetChooseDialog setTitle(String title) {
        showTitle = true;
        txt_title.setVisibility(View.VISIBLE);
        txt_title.setText(title);
        return this;
    }


    public void show() {
        setSheetItems();
        dialog.show();
    }

    /**
     * Returns the same instance; all setup happens in builder().
     */
    public ActionSheetChooseDialog build(){
        return  this;
    }
    public interface OnSheetItemClickListener {
        void onClick(int index);
    }
}
