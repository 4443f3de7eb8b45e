/*
 * First hop of the tab 2 scroll. It carries no target; when run, it posts the bottom post-task to
 * the nestedScrollView, and that post-task works out the position itself.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

public class AgentHouseDetail2Act$TabSelectListener$TabScrollToBottomTask implements Runnable {
    public final AgentHouseDetail2Act$TabSelectListener tabListener;

    public AgentHouseDetail2Act$TabSelectListener$TabScrollToBottomTask(final AgentHouseDetail2Act$TabSelectListener tabSelectListener) {
        this.tabListener = tabSelectListener;
    }

    @Override
    public void run() {
        this.tabListener.activity.nestedScrollView.getHeight();
        this.tabListener.activity.nestedScrollView.getPaddingBottom();
        // post pushes the real scroll to a later main-looper message, after onTabSelect and this
        // task have both returned.
        this.tabListener.activity.nestedScrollView.post(new AgentHouseDetail2Act$TabSelectListener$TabScrollToBottomTask$TabScrollToBottomPostTask(this));
    }
}
