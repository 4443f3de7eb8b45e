package com.zennevan.dsgroupandroid.widget.progresslayout;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zennevan.R;

/**
 * The modal "please wait" box: a spinner and a short text on a dark rounded card. show(),
 * dismiss(), isShowing() and the cancel settings are the Dialog's own.
 */
public class ShapeLoadingDialog extends Dialog {
    private final TextView loadingText;

    public ShapeLoadingDialog(Context context) {
        super(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_loading_dialog, null);
        loadingText = view.findViewById(R.id.widget_loading_text);
        setContentView(view);
    }

    public void setLoadingText(CharSequence text) {
        loadingText.setText(text);
        loadingText.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
