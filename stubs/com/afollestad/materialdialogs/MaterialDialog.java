// Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs.MaterialDialog): a dialog set
// up with a Builder: title, message, a list (plain, single choice or multiple choice, or the app's
// own RecyclerView adapter), a text input, and positive / negative buttons with their callbacks.
// The library on the registry is built on the old support library, hence this stand-in.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class MaterialDialog extends Dialog {

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    public interface ListCallbackSingleChoice {
        /** Returns whether the choice is taken (the dialog may then close). */
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    public interface ListCallbackMultiChoice {
        /** Returns whether the choice is taken. */
        boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text);
    }

    public interface InputCallback {
        void onInput(@NonNull MaterialDialog dialog, CharSequence input);
    }

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    private final Builder builder;
    private final List<CompoundButton> choiceButtons = new ArrayList<>();
    private int selectedIndex;
    private final List<Integer> selectedIndices = new ArrayList<>();
    private EditText input;

    private MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        selectedIndex = builder.selectedIndex;
        if (builder.selectedIndices != null) {
            selectedIndices.addAll(Arrays.asList(builder.selectedIndices));
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildView());
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.cancelListener != null) {
            setOnCancelListener(builder.cancelListener);
        }
        if (builder.keyListener != null) {
            setOnKeyListener(builder.keyListener);
        }
        Window window = getWindow();
        if (window != null) {
            // The width is fixed at 85% of the display width. For example, a display 720 px wide
            // gives a 612 px dialog.
            window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public Builder getBuilder() {
        return builder;
    }

    /** The ticked rows of a multiple-choice list, in list order; null for other dialogs. */
    public Integer[] getSelectedIndices() {
        if (builder.multiChoiceCallback == null) {
            return null;
        }
        List<Integer> sorted = new ArrayList<>(selectedIndices);
        Collections.sort(sorted);
        return sorted.toArray(new Integer[0]);
    }

    /** The text field of an input dialog, or null. */
    public EditText getInputEditText() {
        return input;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    private View buildView() {
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(dp(24), dp(20), dp(24), dp(8));
        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            title.setTextColor(Color.BLACK);
            title.setPadding(0, 0, 0, dp(12));
            root.addView(title);
        }
        if (builder.content != null) {
            TextView content = new TextView(context);
            content.setText(builder.content);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            content.setPadding(0, 0, 0, dp(12));
            root.addView(content);
        }
        if (builder.inputCallback != null) {
            input = new EditText(context);
            input.setHint(builder.inputHint);
            input.setText(builder.inputPrefill);
            if (builder.inputType != -1) {
                input.setInputType(builder.inputType);
            }
            root.addView(input);
        }
        if (builder.adapter != null) {
            RecyclerView list = new RecyclerView(context);
            // A null layout manager is passed straight through here, so the list then lays out no
            // rows. material-dialogs puts in a LinearLayoutManager when none is given.
            list.setLayoutManager(builder.layoutManager);
            list.setAdapter(builder.adapter);
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        } else if (builder.items != null) {
            ScrollView scroll = new ScrollView(context);
            LinearLayout rows = new LinearLayout(context);
            rows.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < builder.items.size(); i++) {
                rows.addView(buildItem(i));
            }
            scroll.addView(rows);
            root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        if (builder.positiveText != null || builder.negativeText != null) {
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            if (builder.negativeText != null) {
                buttons.addView(buildButton(builder.negativeText, DialogAction.NEGATIVE));
            }
            if (builder.positiveText != null) {
                buttons.addView(buildButton(builder.positiveText, DialogAction.POSITIVE));
            }
            root.addView(buttons);
        }
        return root;
    }

    private View buildItem(final int index) {
        Context context = builder.context;
        final CharSequence text = builder.items.get(index);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinimumHeight(dp(48));
        CompoundButton choice = null;
        if (builder.singleChoiceCallback != null) {
            choice = new RadioButton(context);
            choice.setChecked(index == selectedIndex);
        } else if (builder.multiChoiceCallback != null) {
            choice = new CheckBox(context);
            choice.setChecked(selectedIndices.contains(index));
        }
        if (choice != null) {
            choice.setClickable(false);
            choice.setFocusable(false);
            if (builder.widgetColor != 0) {
                choice.setButtonTintList(ColorStateList.valueOf(builder.widgetColor));
            }
            choiceButtons.add(choice);
            row.addView(choice);
        }
        TextView title = new TextView(context);
        title.setText(text);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        row.addView(title);
        row.setOnClickListener(v -> onItemClick(v, index, text));
        return row;
    }

    private Button buildButton(CharSequence text, final DialogAction action) {
        Button button = new Button(builder.context);
        button.setText(text);
        button.setBackgroundColor(Color.TRANSPARENT);
        if (builder.btnSelector != 0) {
            button.setBackgroundResource(builder.btnSelector);
        }
        // Without positiveColor or widgetColor, the buttons here get a fixed teal.
        // material-dialogs takes the theme's accent colour instead.
        int color = action == DialogAction.POSITIVE && builder.positiveColor != 0 ? builder.positiveColor
                : builder.widgetColor != 0 ? builder.widgetColor : Color.rgb(0x00, 0x96, 0x88);
        button.setTextColor(color);
        button.setOnClickListener(v -> onButtonClick(action));
        return button;
    }

    private void onItemClick(View view, int index, CharSequence text) {
        if (builder.singleChoiceCallback != null) {
            selectedIndex = index;
            for (int i = 0; i < choiceButtons.size(); i++) {
                choiceButtons.get(i).setChecked(i == index);
            }
            // without a positive button the choice is reported at once
            if (builder.positiveText == null
                    && builder.singleChoiceCallback.onSelection(this, view, index, text) && builder.autoDismiss) {
                dismiss();
            }
        } else if (builder.multiChoiceCallback != null) {
            if (!selectedIndices.remove((Integer) index)) {
                selectedIndices.add(index);
            }
            choiceButtons.get(index).setChecked(selectedIndices.contains(index));
        } else if (builder.listCallback != null) {
            builder.listCallback.onSelection(this, view, index, text);
            if (builder.autoDismiss) {
                dismiss();
            }
        } else if (builder.autoDismiss) {
            dismiss();
        }
    }

    private void onButtonClick(DialogAction action) {
        if (action == DialogAction.POSITIVE) {
            if (builder.singleChoiceCallback != null && builder.adapter == null) {
                CharSequence text = selectedIndex >= 0 && builder.items != null && selectedIndex < builder.items.size()
                        ? builder.items.get(selectedIndex) : null;
                builder.singleChoiceCallback.onSelection(this, null, selectedIndex, text);
            }
            if (builder.multiChoiceCallback != null) {
                Integer[] which = getSelectedIndices();
                CharSequence[] texts = new CharSequence[which.length];
                for (int i = 0; i < which.length; i++) {
                    texts[i] = builder.items.get(which[i]);
                }
                builder.multiChoiceCallback.onSelection(this, which, texts);
            }
            if (builder.inputCallback != null) {
                builder.inputCallback.onInput(this, input.getText());
            }
            if (builder.onPositive != null) {
                builder.onPositive.onClick(this, action);
            }
        } else if (builder.onNegative != null) {
            builder.onNegative.onClick(this, action);
        }
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private List<CharSequence> items;
        private ListCallback listCallback;
        private ListCallbackSingleChoice singleChoiceCallback;
        private int selectedIndex = -1;
        private ListCallbackMultiChoice multiChoiceCallback;
        private Integer[] selectedIndices;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;
        private int widgetColor;
        private int positiveColor;
        private int btnSelector;
        private int inputType = -1;
        private CharSequence inputHint;
        private CharSequence inputPrefill;
        private InputCallback inputCallback;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private boolean autoDismiss = true;
        private RecyclerView.Adapter<?> adapter;
        private RecyclerView.LayoutManager layoutManager;
        private DialogInterface.OnCancelListener cancelListener;
        private DialogInterface.OnKeyListener keyListener;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder title(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(@NonNull CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder items(@NonNull Collection collection) {
            items = new ArrayList<>();
            for (Object item : collection) {
                items.add(String.valueOf(item));
            }
            return this;
        }

        public Builder items(@NonNull CharSequence... items) {
            this.items = new ArrayList<>(Arrays.asList(items));
            return this;
        }

        /** A tap on a row reports it (and closes the dialog when autoDismiss). */
        public Builder itemsCallback(@NonNull ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        /** Rows with radio buttons; the choice is reported on the positive button (or at once without one). */
        public Builder itemsCallbackSingleChoice(int selectedIndex, @NonNull ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            this.singleChoiceCallback = callback;
            return this;
        }

        /** Rows with check boxes; the choice is reported on the positive button. */
        public Builder itemsCallbackMultiChoice(Integer[] selectedIndices, @NonNull ListCallbackMultiChoice callback) {
            this.selectedIndices = selectedIndices;
            this.multiChoiceCallback = callback;
            return this;
        }

        public Builder positiveText(@NonNull CharSequence message) {
            this.positiveText = message;
            return this;
        }

        public Builder negativeText(@NonNull CharSequence message) {
            this.negativeText = message;
            return this;
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        /** Colour of the radio buttons, check boxes and buttons. */
        public Builder widgetColor(int color) {
            this.widgetColor = color;
            return this;
        }

        public Builder positiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        /** Background drawable of the buttons. */
        public Builder btnSelector(int selectorRes) {
            this.btnSelector = selectorRes;
            return this;
        }

        public Builder inputType(int type) {
            this.inputType = type;
            return this;
        }

        /** A text field; its text is reported on the positive button. */
        public Builder input(CharSequence hint, CharSequence prefill, @NonNull InputCallback callback) {
            this.inputHint = hint;
            this.inputPrefill = prefill;
            this.inputCallback = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /** Whether a button press or a list choice closes the dialog (default true). */
        public Builder autoDismiss(boolean dismiss) {
            this.autoDismiss = dismiss;
            return this;
        }

        /** The app's own list in place of the items. */
        public Builder adapter(@NonNull RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
            this.adapter = adapter;
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder cancelListener(@NonNull DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder keyListener(@NonNull DialogInterface.OnKeyListener listener) {
            this.keyListener = listener;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
