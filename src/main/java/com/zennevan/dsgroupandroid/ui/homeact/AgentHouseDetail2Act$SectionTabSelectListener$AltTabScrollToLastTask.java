/*
 * Holds a listener and a target y, and when run defers the real scroll by posting its inner
 * post-task to the listener's nestedScrollView.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

public class AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToLastTask implements Runnable {
    public final SectionTabSelectListener sectionListener;
    /**
     * Pixel offset for the scroll, read later by the post-task.
     */
    public final int targetY;

    public AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToLastTask(final SectionTabSelectListener sectionTabSelectListener, final int targetY) {
        this.sectionListener = sectionTabSelectListener;
        this.targetY = targetY;
    }

    @Override
    public void run() {
        // The extra post moves the scroll onto a later main-looper pass, after the code that ran
        // this task has finished.
        this.sectionListener.activity.nestedScrollView.post(new AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToLastTask$AltTabScrollToLastPostTask(this));
    }
}
