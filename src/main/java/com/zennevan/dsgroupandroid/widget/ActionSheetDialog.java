package com.zennevan.dsgroupandroid.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zennevan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet of choices with a cancel button, in the iOS style. builder() must run before any
 * setter, show() or dismiss(), because they use the dialog and views it creates. Tapping an item
 * closes the sheet and calls its listener with the item's 1-based position.
 */
public class ActionSheetDialog {
    /** More items than this scroll inside half the screen height. */
    private static final int MAX_UNSCROLLED_ITEMS = 7;

    private final Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private LinearLayout itemsLayout;
    private ScrollView itemsScroll;
    private boolean showTitle = false;
    private final List<SheetItem> sheetItems = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_action_sheet, null);
        // At least as wide as the screen, so the sheet spans the bottom edge.
        view.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        itemsScroll = view.findViewById(R.id.widget_sheet_scroll);
        itemsLayout = view.findViewById(R.id.widget_sheet_items);
        txtTitle = view.findViewById(R.id.widget_sheet_title);
        TextView txtCancel = view.findViewById(R.id.widget_sheet_cancel);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            lp.y = 0;
            dialogWindow.setAttributes(lp);
        }
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        showTitle = true;
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(title);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * @param strItem  the item's text
     * @param color    its text colour; null means Basic
     * @param listener called after the sheet closes; may be null
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItems.add(new SheetItem(strItem, color, listener));
        return this;
    }

    /**
     * Returns the sheet as configured so far; items are laid out on show().
     */
    public ActionSheetDialog build() {
        return this;
    }

    /**
     * Rebuilds the item rows from the items added so far.
     */
    private void setSheetItems() {
        itemsLayout.removeAllViews();
        if (sheetItems.size() > MAX_UNSCROLLED_ITEMS) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemsScroll.getLayoutParams();
            params.height = context.getResources().getDisplayMetrics().heightPixels / 2;
            itemsScroll.setLayoutParams(params);
        }
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < sheetItems.size(); i++) {
            final int which = i + 1;
            final SheetItem item = sheetItems.get(i);
            if (i > 0 || showTitle) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#E3E3E3"));
                itemsLayout.addView(line, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, Math.round(0.5f * density))));
            }
            TextView textView = new TextView(context);
            textView.setText(item.name);
            textView.setTextSize(18);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor((item.color == null ? SheetItemColor.Basic : item.color).getName()));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (item.itemClickListener != null) {
                        item.itemClickListener.onClick(which);
                    }
                }
            });
            itemsLayout.addView(textView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, Math.round(45 * density)));
        }
    }

    public void show() {
        setSheetItems();
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        final String name;
        final OnSheetItemClickListener itemClickListener;
        final SheetItemColor color;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    public enum SheetItemColor {
        Basic("#333333"), Black("#000000"), Black_6("#666666"), Blue("#037BFF");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
