/*
 * Last stage of a deferred scroll. It calls smoothScrollTo on the nestedScrollView with the owning
 * task's targetY, then passes false to AgentHouseDetail2Act.setAutoSwitchTab.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

public class AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToMarginTask$AltTabScrollToMarginPostTask implements Runnable {
    public final AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToMarginTask task;

    public AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToMarginTask$AltTabScrollToMarginPostTask(final AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToMarginTask altTabScrollToMarginTask) {
        this.task = altTabScrollToMarginTask;
    }

    @Override
    public void run() {
        // Scrolls only vertically; the x argument is always 0.
        this.task.sectionListener.activity.nestedScrollView.smoothScrollTo(0, this.task.targetY);
        // smoothScrollTo returns before its animation finishes, so this call happens as the scroll
        // begins.
        AgentHouseDetail2Act.setAutoSwitchTab(this.task.sectionListener.activity, false);
    }
}
