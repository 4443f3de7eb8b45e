/*
 * Sends the frames of the tab 2 animator, whose range is collapsingBar height plus the 100dp
 * padding, to AgentHouseDetail2Act.scrollAppBarFromOutside with the listener's activity.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.animation.ValueAnimator;

public class AgentHouseDetail2Act$TabSelectListener$ThirdTabHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AgentHouseDetail2Act$TabSelectListener tabListener;

    public AgentHouseDetail2Act$TabSelectListener$ThirdTabHeightUpdater(final AgentHouseDetail2Act$TabSelectListener tabSelectListener) {
        this.tabListener = tabSelectListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast matches the ofInt animator built in onTabSelect.
        AgentHouseDetail2Act.scrollAppBarFromOutside(this.tabListener.activity, ((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
