/*
 * Draws one line of white anti-aliased text centred horizontally in the canvas's current clip
 * area, passing alpha and colour filter on to its Paint.
 */
package app.util2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class TextDrawable extends Drawable {
    private String text;
    private Paint paint;
    private Rect clipBounds;

    public TextDrawable(String text) {
        this.text = text;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The size 50 is in raw pixels, not scaled by density.
        this.paint.setColor(Color.WHITE);
        this.paint.setTextSize(50.0F);
    }

    @Override
    public void draw(Canvas canvas) {
        // Read on each draw, so the text follows the current clip rather than getBounds(); the y
        // given is the baseline, so glyphs sit above the vertical centre.
        this.clipBounds = canvas.getClipBounds();
        this.paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(this.text, this.clipBounds.centerX(), this.clipBounds.centerY(), this.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the alpha, so whatever lies behind is drawn first.
        return PixelFormat.TRANSLUCENT;
    }
}
