/*
 * Performs the deferred scroll of its task. It smooth-scrolls the listener's nestedScrollView to
 * task.targetY, then passes false to AgentHouseDetail2Act.setAutoSwitchTab.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

public class AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToTopTask$AltTabScrollToTopPostTask implements Runnable {
    public final AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToTopTask task;

    public AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToTopTask$AltTabScrollToTopPostTask(final AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToTopTask altTabScrollToTopTask) {
        this.task = altTabScrollToTopTask;
    }

    @Override
    public void run() {
        // Only the y offset moves; x is held at 0.
        this.task.sectionListener.activity.nestedScrollView.smoothScrollTo(0, this.task.targetY);
        // Because smoothScrollTo only starts an animation, this call runs at the start of the
        // scroll, not after it completes.
        AgentHouseDetail2Act.setAutoSwitchTab(this.task.sectionListener.activity, false);
    }
}
