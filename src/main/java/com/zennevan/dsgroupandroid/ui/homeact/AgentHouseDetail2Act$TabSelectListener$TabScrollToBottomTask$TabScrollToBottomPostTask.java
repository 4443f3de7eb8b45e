/*
 * Final step of tab 2 selection. It smooth-scrolls the nestedScrollView to the top of
 * linShebeisheshi, with setAutoSwitchTab given false both before and after.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

public class AgentHouseDetail2Act$TabSelectListener$TabScrollToBottomTask$TabScrollToBottomPostTask implements Runnable {
    public final AgentHouseDetail2Act$TabSelectListener$TabScrollToBottomTask task;

    public AgentHouseDetail2Act$TabSelectListener$TabScrollToBottomTask$TabScrollToBottomPostTask(final AgentHouseDetail2Act$TabSelectListener$TabScrollToBottomTask tabScrollToBottomTask) {
        this.task = tabScrollToBottomTask;
    }

    @Override
    public void run() {
        AgentHouseDetail2Act.setAutoSwitchTab(this.task.tabListener.activity, false);
        // Unlike the other scroll tasks, which carry a targetY, this one reads the section's top
        // at run time, after two main-looper hops.
        int top = this.task.tabListener.activity.linShebeisheshi.getTop();
        // smoothScrollTo only starts the animation, so the next line runs while the scroll is
        // still in progress.
        this.task.tabListener.activity.nestedScrollView.smoothScrollTo(0, top);
        AgentHouseDetail2Act.setAutoSwitchTab(this.task.tabListener.activity, false);
    }
}
