// Stand-in for CircleProgressView (com.king.view.circleprogressview.CircleProgressView): a ring that
// fills clockwise from the top to the progress (out of 100) in the progress colours, with the
// percentage written in the middle.
package com.king.view.circleprogressview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {

    /**
     * The maximum is fixed at 100 in this stub, while the library lets it be set.
     */
    private static final int MAX = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] progressColors = {Color.rgb(0x4F, 0xC3, 0xF7)};
    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    /**
     * Here the attributes only reach View. The library also reads its own styled attributes from
     * them, such as the progress colours and stroke width.
     */
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One colour, or several blended round the ring. */
    public void setProgressColor(int... colors) {
        if (colors != null && colors.length > 0) {
            progressColors = colors;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    /** Fills the ring from one progress to another over this many milliseconds. */
    public void showAnimation(int from, int to, int duration) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> setProgress((Integer) animation.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float stroke = 6 * density;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2 - stroke / 2;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setShader(null);
        paint.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
        canvas.drawArc(oval, 0, 360, false, paint);

        if (progressColors.length > 1) {
            SweepGradient gradient = new SweepGradient(cx, cy, progressColors, null);
            Matrix rotate = new Matrix();
            rotate.setRotate(-90, cx, cy);
            gradient.setLocalMatrix(rotate);
            paint.setShader(gradient);
        } else {
            paint.setColor(progressColors[0]);
        }
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);

        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(0x33, 0x33, 0x33));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 5);
        canvas.drawText(progress + "%", cx, cy + paint.getTextSize() / 3, paint);
    }
}
