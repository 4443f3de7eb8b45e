/*
 * Re-evaluates the tint each time the drawable state changes, which includes press and release, so
 * the tint follows the finger.
 */
package com.zennevan.emtandroid.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that darkens its image while pressed, as touch feedback.
 */
public class ColorFilterImageView extends AppCompatImageView {
    /**
     * Black at alpha 0x55 out of 0xFF, that is 85/255, about one third opaque.
     */
    private static final int PRESSED_TINT = Color.argb(0x55, 0, 0, 0);

    public ColorFilterImageView(Context context) {
        this(context, null);
    }

    public ColorFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (isPressed()) {
            // SRC_ATOP tints only the image's own non-transparent pixels.
            setColorFilter(PRESSED_TINT, PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
    }
}
