package com.zennevan.dsgroupandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dashed line through the middle of the view: horizontal when the view is wider than tall,
 * vertical otherwise.
 */
public class ImaginaryLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ImaginaryLineView(Context context) {
        this(context, null);
    }

    public ImaginaryLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        setLineAttribute(Color.LTGRAY, 1, new float[]{4, 4});
        // Dash effects on paths are not drawn by hardware acceleration on every version.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * @param color     line colour (ARGB)
     * @param lineWidth line thickness in pixels
     * @param intervals dash pattern: on and off lengths in pixels, an even number of entries
     */
    public void setLineAttribute(int color, int lineWidth, float[] intervals) {
        paint.setColor(color);
        paint.setStrokeWidth(lineWidth);
        paint.setPathEffect(new DashPathEffect(intervals, 0));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        if (getWidth() >= getHeight()) {
            float y = getHeight() / 2f;
            path.moveTo(0, y);
            path.lineTo(getWidth(), y);
        } else {
            float x = getWidth() / 2f;
            path.moveTo(x, 0);
            path.lineTo(x, getHeight());
        }
        canvas.drawPath(path, paint);
    }
}
