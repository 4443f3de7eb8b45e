/*
 * Relays every animation frame's integer value, with the listener's activity, to
 * AgentHouseDetail2Act.scrollAppBarFromOutside.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.animation.ValueAnimator;

public class AgentHouseDetail2Act$SectionTabSelectListener$AltFirstTabHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SectionTabSelectListener sectionListener;

    public AgentHouseDetail2Act$SectionTabSelectListener$AltFirstTabHeightUpdater(final SectionTabSelectListener sectionTabSelectListener) {
        this.sectionListener = sectionTabSelectListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The Integer cast assumes an ofInt animator; float or object animators would fail with a
        // ClassCastException on the first frame.
        AgentHouseDetail2Act.scrollAppBarFromOutside(this.sectionListener.activity, ((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
