/*
 * An image view whose drawable runs as a progress animation: startProgress shows the view and
 * starts the drawable, and stopProgress stops it and hides the view. Both methods cast the current
 * drawable to Animatable, so an animatable drawable must be set before either is called.
 */
package com.zennevan.emtandroid.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ProgressImageView extends AppCompatImageView {
    public ProgressImageView(Context context) {
        super(context);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startProgress() {
        setVisibility(VISIBLE);
        Animatable drawable = (Animatable) ProgressImageView.this.getDrawable();
        if (!drawable.isRunning()) {
            drawable.start();
        }
    }

    public void stopProgress() {
        Animatable drawable = (Animatable) ProgressImageView.this.getDrawable();
        if (drawable.isRunning()) {
            drawable.stop();
        }
        // Once hidden here, the view stays gone until the next startProgress.
        setVisibility(GONE);
    }
}
