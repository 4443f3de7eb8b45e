// Stand-in for Android-SpinKit 1.4 (com.github.ybq.android.spinkit.animation.SpriteAnimatorBuilder):
// builds a sprite's endless animation from key frames (fractions of the cycle and the values there).
package com.github.ybq.android.spinkit.animation;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import com.github.ybq.android.spinkit.sprite.Sprite;

import java.util.ArrayList;
import java.util.List;

public class SpriteAnimatorBuilder {

    private final Sprite sprite;
    private final List<PropertyValuesHolder> holders = new ArrayList<>();
    private long duration = 2000;
    private Interpolator interpolator;

    public SpriteAnimatorBuilder(Sprite sprite) {
        this.sprite = sprite;
    }

    /** The vertical scale at each fraction of the cycle. */
    public SpriteAnimatorBuilder scaleY(float[] fractions, Float... scaleY) {
        // Unequal arrays are cut to the shorter one here. SpinKit throws an IllegalStateException
        // when the fractions and values differ in count.
        Keyframe[] frames = new Keyframe[Math.min(fractions.length, scaleY.length)];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = Keyframe.ofFloat(fractions[i], scaleY[i]);
        }
        holders.add(PropertyValuesHolder.ofKeyframe(Sprite.SCALE_Y, frames));
        return this;
    }

    public SpriteAnimatorBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    /** Eases in and out within each stretch between these fractions of the cycle. */
    public SpriteAnimatorBuilder easeInOut(final float... fractions) {
        interpolator = input -> {
            for (int i = 0; i + 1 < fractions.length; i++) {
                float from = fractions[i];
                float to = fractions[i + 1];
                if (input >= from && input <= to && to > from) {
                    float local = (input - from) / (to - from);
                    float eased = (float) (Math.cos((local + 1) * Math.PI) / 2 + 0.5);
                    return from + eased * (to - from);
                }
            }
            return input;
        };
        return this;
    }

    public ObjectAnimator build() {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(sprite,
                holders.toArray(new PropertyValuesHolder[0]));
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        return animator;
    }
}
