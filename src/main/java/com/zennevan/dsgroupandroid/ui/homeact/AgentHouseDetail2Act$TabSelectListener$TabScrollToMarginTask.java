/*
 * First hop of a tab 3 scroll. It holds the section top captured in onTabSelect and, when run,
 * posts the margin post-task to the nestedScrollView.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

public class AgentHouseDetail2Act$TabSelectListener$TabScrollToMarginTask implements Runnable {
    public final AgentHouseDetail2Act$TabSelectListener tabListener;
    /**
     * Pixel top of linShebeisheshi, read in onTabSelect before the padding change.
     */
    public final int targetY;

    public AgentHouseDetail2Act$TabSelectListener$TabScrollToMarginTask(final AgentHouseDetail2Act$TabSelectListener tabSelectListener, final int targetY) {
        this.tabListener = tabSelectListener;
        this.targetY = targetY;
    }

    @Override
    public void run() {
        // Deferring by post lets the scroll run after onTabSelect has returned.
        this.tabListener.activity.nestedScrollView.post(new AgentHouseDetail2Act$TabSelectListener$TabScrollToMarginTask$TabScrollToMarginPostTask(this));
    }
}
