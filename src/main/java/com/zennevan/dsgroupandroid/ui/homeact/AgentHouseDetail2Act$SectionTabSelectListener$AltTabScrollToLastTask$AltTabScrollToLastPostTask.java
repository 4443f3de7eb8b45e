/*
 * Final step of its scroll chain. It smooth-scrolls the nestedScrollView of the task's listener to
 * task.targetY and then passes false to AgentHouseDetail2Act.setAutoSwitchTab.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

public class AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToLastTask$AltTabScrollToLastPostTask implements Runnable {
    public final AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToLastTask task;

    public AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToLastTask$AltTabScrollToLastPostTask(final AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToLastTask altTabScrollToLastTask) {
        this.task = altTabScrollToLastTask;
    }

    @Override
    public void run() {
        // Horizontal position is fixed at 0; only targetY is used.
        this.task.sectionListener.activity.nestedScrollView.smoothScrollTo(0, this.task.targetY);
        // This runs while the smooth scroll has only been started, because smoothScrollTo animates
        // on later frames rather than blocking.
        AgentHouseDetail2Act.setAutoSwitchTab(this.task.sectionListener.activity, false);
    }
}
