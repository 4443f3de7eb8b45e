/*
 * Stores a listener and a target y. When run, it posts the nested post-task to the
 * nestedScrollView instead of scrolling directly.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

public class AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToTopTask implements Runnable {
    public final SectionTabSelectListener sectionListener;
    /**
     * Pixel offset handed to the post-task as its scroll target.
     */
    public final int targetY;

    public AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToTopTask(final SectionTabSelectListener sectionTabSelectListener, final int targetY) {
        this.sectionListener = sectionTabSelectListener;
        this.targetY = targetY;
    }

    @Override
    public void run() {
        // Posting delays the scroll until the main looper processes this message, after the
        // current code has returned.
        this.sectionListener.activity.nestedScrollView.post(new AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToTopTask$AltTabScrollToTopPostTask(this));
    }
}
