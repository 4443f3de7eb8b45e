/*
 * Passes the current integer value of a running ValueAnimator, plus the activity of the owning
 * SectionTabSelectListener, to AgentHouseDetail2Act.scrollAppBarFromOutside on every frame.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.animation.ValueAnimator;

public class AgentHouseDetail2Act$SectionTabSelectListener$AltSecondTabHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SectionTabSelectListener sectionListener;

    public AgentHouseDetail2Act$SectionTabSelectListener$AltSecondTabHeightUpdater(final SectionTabSelectListener sectionTabSelectListener) {
        this.sectionListener = sectionTabSelectListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Valid only when the animator was created with ValueAnimator.ofInt, since any other value
        // type breaks this Integer cast.
        AgentHouseDetail2Act.scrollAppBarFromOutside(this.sectionListener.activity, ((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
