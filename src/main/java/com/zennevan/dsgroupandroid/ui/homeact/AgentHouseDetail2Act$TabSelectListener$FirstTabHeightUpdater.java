/*
 * Forwards each integer frame of the tab 0 animator from onTabSelect (0 to the collapsingBar
 * height over 100 ms), with the listener's activity, to
 * AgentHouseDetail2Act.scrollAppBarFromOutside.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.animation.ValueAnimator;

public class AgentHouseDetail2Act$TabSelectListener$FirstTabHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AgentHouseDetail2Act$TabSelectListener tabListener;

    public AgentHouseDetail2Act$TabSelectListener$FirstTabHeightUpdater(final AgentHouseDetail2Act$TabSelectListener tabSelectListener) {
        this.tabListener = tabSelectListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast depends on the animator being built with ofInt, as onTabSelect does.
        AgentHouseDetail2Act.scrollAppBarFromOutside(this.tabListener.activity, ((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
