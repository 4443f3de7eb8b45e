/*
 * Second stage of a two-step scroll. It smooth-scrolls the listener's nestedScrollView to the
 * stored targetY of its task, then passes false to AgentHouseDetail2Act.setAutoSwitchTab.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

public class AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToBottomTask$AltTabScrollToBottomPostTask implements Runnable {
    public final AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToBottomTask task;

    public AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToBottomTask$AltTabScrollToBottomPostTask(final AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToBottomTask altTabScrollToBottomTask) {
        this.task = altTabScrollToBottomTask;
    }

    @Override
    public void run() {
        // Only the vertical offset changes; x stays 0.
        this.task.sectionListener.activity.nestedScrollView.smoothScrollTo(0, this.task.targetY);
        // smoothScrollTo returns at once and animates over later frames, so this call runs as the
        // scroll starts, not after it ends.
        AgentHouseDetail2Act.setAutoSwitchTab(this.task.sectionListener.activity, false);
    }
}
