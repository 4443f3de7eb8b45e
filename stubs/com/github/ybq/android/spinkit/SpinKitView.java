// Stand-in for Android-SpinKit 1.4 (com.github.ybq.android.spinkit.SpinKitView): a ProgressBar that
// shows a Sprite (set with setIndeterminateDrawable) as its turning loading mark.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
