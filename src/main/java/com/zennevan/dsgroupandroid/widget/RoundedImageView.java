/*
 * Draws the image's bitmap clipped to a rounded rectangle the size of the view, with an optional
 * circular outline drawn first; drawables that are not bitmaps go through the normal image view
 * drawing. On each draw onDraw builds a shader from the current bitmap, and drawRoundedBitmap
 * fills the rounded shape with it using the shared anti-aliased paint.
 */
package com.zennevan.dsgroupandroid.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedImageView extends AppCompatImageView {

    private Paint paint;
    private BitmapShader bitmapShader;
    private static final int DEFAULT_BORDER_SIZE = 0;
    private int borderSize = DEFAULT_BORDER_SIZE;
    private int borderColor = Color.BLACK;
    /**
     * Corner radius in pixels, used for both the x and y radius of every corner.
     */
    private int radius = 20;
    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void drawRoundedBitmap(Canvas canvas) {
        Path path = new Path();
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        path.addRoundRect(rectF,radius,radius, Path.Direction.CW);
        // Clipping keeps the shader fill and any later drawing on this canvas inside the rounded
        // corners.
        canvas.clipPath(path);
        paint.setShader(bitmapShader);
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (getDrawable() instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
            // No matrix is set on the shader, so the bitmap is drawn at its own pixel size from
            // the view's top-left, and CLAMP stretches its edge pixels over any area it does not
            // cover.
            bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            if (borderSize > 0) {
                Paint borderPaint = new Paint();
                borderPaint.setColor(borderColor);
                borderPaint.setStrokeWidth(borderSize);
                borderPaint.setStyle(Paint.Style.STROKE);
                // Insetting the radius by half the stroke keeps the outline inside the smaller
                // side: for 200×100 with a border of 10 the radius is 50 − 5 = 45.
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, Math.min(getWidth(), getHeight()) / 2 - borderSize / 2, borderPaint);
            }
            drawRoundedBitmap(canvas);
        } else {
            super.onDraw(canvas);
        }
    }
}
