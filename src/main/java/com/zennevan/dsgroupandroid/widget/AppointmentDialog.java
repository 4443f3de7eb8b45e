package com.zennevan.dsgroupandroid.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * A plain themed dialog for short notices; the caller supplies the content view.
 */
public class AppointmentDialog extends Dialog {

    public AppointmentDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
