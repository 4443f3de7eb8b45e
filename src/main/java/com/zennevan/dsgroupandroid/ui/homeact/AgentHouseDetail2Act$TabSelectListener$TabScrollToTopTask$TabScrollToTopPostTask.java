/*
 * Completes a tab 1 scroll. It smooth-scrolls the nestedScrollView to the stored linJiaofubiaozhun
 * top, then passes false to AgentHouseDetail2Act.setAutoSwitchTab.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

public class AgentHouseDetail2Act$TabSelectListener$TabScrollToTopTask$TabScrollToTopPostTask implements Runnable {
    public final AgentHouseDetail2Act$TabSelectListener$TabScrollToTopTask task;

    public AgentHouseDetail2Act$TabSelectListener$TabScrollToTopTask$TabScrollToTopPostTask(final AgentHouseDetail2Act$TabSelectListener$TabScrollToTopTask tabScrollToTopTask) {
        this.task = tabScrollToTopTask;
    }

    @Override
    public void run() {
        // The target was captured before the bottom padding was set; only y moves.
        this.task.tabListener.activity.nestedScrollView.smoothScrollTo(0, this.task.targetY);
        AgentHouseDetail2Act.setAutoSwitchTab(this.task.tabListener.activity, false);
    }
}
