/*
 * Completes a tab 3 scroll. It smooth-scrolls the nestedScrollView to the linShebeisheshi top
 * captured in onTabSelect, then passes false to AgentHouseDetail2Act.setAutoSwitchTab.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

public class AgentHouseDetail2Act$TabSelectListener$TabScrollToMarginTask$TabScrollToMarginPostTask implements Runnable {
    public final AgentHouseDetail2Act$TabSelectListener$TabScrollToMarginTask task;

    public AgentHouseDetail2Act$TabSelectListener$TabScrollToMarginTask$TabScrollToMarginPostTask(final AgentHouseDetail2Act$TabSelectListener$TabScrollToMarginTask tabScrollToMarginTask) {
        this.task = tabScrollToMarginTask;
    }

    @Override
    public void run() {
        // targetY was read before the 100dp bottom padding was applied; x stays 0.
        this.task.tabListener.activity.nestedScrollView.smoothScrollTo(0, this.task.targetY);
        AgentHouseDetail2Act.setAutoSwitchTab(this.task.tabListener.activity, false);
    }
}
