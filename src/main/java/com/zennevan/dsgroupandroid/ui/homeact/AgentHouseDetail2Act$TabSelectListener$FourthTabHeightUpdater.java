/*
 * Relays the frames of the tab 3 animator, which runs from 0 to the collapsingBar height over 100
 * ms, to AgentHouseDetail2Act.scrollAppBarFromOutside together with the listener's activity.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.animation.ValueAnimator;

public class AgentHouseDetail2Act$TabSelectListener$FourthTabHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AgentHouseDetail2Act$TabSelectListener tabListener;

    public AgentHouseDetail2Act$TabSelectListener$FourthTabHeightUpdater(final AgentHouseDetail2Act$TabSelectListener tabSelectListener) {
        this.tabListener = tabSelectListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Safe to cast because onTabSelect creates this animator with ValueAnimator.ofInt.
        AgentHouseDetail2Act.scrollAppBarFromOutside(this.tabListener.activity, ((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
