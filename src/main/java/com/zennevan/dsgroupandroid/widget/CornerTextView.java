package com.zennevan.dsgroupandroid.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A text label with rounded corners. A plain colour background from the layout is redrawn as a
 * rounded rectangle of that colour, and setBorderColor adds a thin rounded border. It is a Button
 * (without the button style) because act_forget's btn_forget is bound as a Button by BindingAct
 * and as a CornerTextView by ForgetAct.
 */
public class CornerTextView extends AppCompatButton {
    private static final float CORNER_RADIUS_DP = 4f;
    private static final float BORDER_WIDTH_DP = 1f;

    private final GradientDrawable shape = new GradientDrawable();

    public CornerTextView(Context context) {
        this(context, null);
    }

    public CornerTextView(Context context, AttributeSet attrs) {
        // No default button style: it lays out and looks like a TextView.
        super(context, attrs, 0);
        float density = getResources().getDisplayMetrics().density;
        shape.setCornerRadius(CORNER_RADIUS_DP * density);
        Drawable background = getBackground();
        if (background == null || background instanceof ColorDrawable) {
            shape.setColor(background == null ? Color.TRANSPARENT : ((ColorDrawable) background).getColor());
            setBackground(shape);
        }
    }

    /**
     * Draws a 1dp rounded border in the given colour. Any other background set in the layout
     * (a drawable rather than a colour) is replaced by the rounded shape.
     */
    public void setBorderColor(int color) {
        shape.setStroke(Math.max(1, Math.round(BORDER_WIDTH_DP * getResources().getDisplayMetrics().density)), color);
        if (getBackground() != shape) {
            setBackground(shape);
        }
        invalidate();
    }
}
