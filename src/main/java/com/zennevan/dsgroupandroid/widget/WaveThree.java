/*
 * Draws a three-bar pulsing loading indicator for the SpinKit library. Each bar scales vertically
 * on a 1200ms loop, with starts offset by 100ms. The bars sit in the lower half of a square fitted
 * to the bounds.
 */
package com.zennevan.dsgroupandroid.widget;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Build;

import com.github.ybq.android.spinkit.animation.SpriteAnimatorBuilder;
import com.github.ybq.android.spinkit.sprite.RectSprite;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.sprite.SpriteContainer;

public class WaveThree extends SpriteContainer {
    private int index = 0;
    @Override
    public Sprite[] onCreateChild() {

        WaveItem[] bars = new WaveItem[3];
        for (int i = 0; i < 3; i++) {

            bars[i] = new WaveItem();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The delay is offset by 100ms per bar, so the three bars pulse in sequence.
                bars[i].setAnimationDelay(600 + i * 100);
            } else {
                bars[i].setAnimationDelay(-1200 + i * 100);
            }
        }

        return bars;
    }


    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // For a 100 by 100 square: itemHeight is 50, itemWidth is 30, splitH is 33, and bars are
        // 10 wide. Bar i therefore spans x+33i+2 to x+33i+12, from y+50 to the bottom.
        bounds = clipSquare(bounds);
        int x = bounds.left;
        int y = bounds.top;
        int itemHeight = bounds.height() / 2;
        int itemWidth = bounds.width() / 10 * 3;
        int splitH = bounds.width() / getChildCount();
        int itemWidth2 = itemWidth / 3;
        for (int i = 0; i < getChildCount(); i++) {
            Sprite child = getChildAt(i);
            child.setDrawBounds(x + splitH * i + itemWidth2/5, y + itemHeight, x + splitH * i + itemWidth2/5 + itemWidth2, bounds.bottom);
        }
    }

    public class WaveItem extends RectSprite {
        public WaveItem() {
            setScaleY(1);

        }

        @Override
        public ValueAnimator onCreateAnimation() {
            float[] fractions = new float[]{0f, 0.2f, 0.6f, 1f};

            // Over 1200ms, each bar shrinks to half, grows to full height at 20%, returns to half
            // at 60%, and holds there to the end.
            return new SpriteAnimatorBuilder(this).scaleY(fractions, 0.5f, 1f, 0.5f, 0.5f)
                    .duration(1200)
                    .easeInOut(fractions)
                    .build();

        }

    }
}
