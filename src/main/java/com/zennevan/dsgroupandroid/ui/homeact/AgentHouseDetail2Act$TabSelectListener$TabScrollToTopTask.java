/*
 * First hop of a tab 1 scroll. It keeps the linJiaofubiaozhun top from onTabSelect and, when run,
 * posts the top post-task to the nestedScrollView.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

public class AgentHouseDetail2Act$TabSelectListener$TabScrollToTopTask implements Runnable {
    public final AgentHouseDetail2Act$TabSelectListener tabListener;
    /**
     * Section top in pixels, passed unchanged to the post-task.
     */
    public final int targetY;

    public AgentHouseDetail2Act$TabSelectListener$TabScrollToTopTask(final AgentHouseDetail2Act$TabSelectListener tabSelectListener, final int targetY) {
        this.tabListener = tabSelectListener;
        this.targetY = targetY;
    }

    @Override
    public void run() {
        // post moves the scroll to a later main-looper message.
        this.tabListener.activity.nestedScrollView.post(new AgentHouseDetail2Act$TabSelectListener$TabScrollToTopTask$TabScrollToTopPostTask(this));
    }
}
