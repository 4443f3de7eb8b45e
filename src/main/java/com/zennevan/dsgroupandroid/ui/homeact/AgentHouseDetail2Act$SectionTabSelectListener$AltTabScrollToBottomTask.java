/*
 * First stage of a two-step scroll. It keeps the listener and a target y, and when run it posts
 * the matching post-task to the nestedScrollView instead of scrolling at once.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

public class AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToBottomTask implements Runnable {
    public final SectionTabSelectListener sectionListener;
    /**
     * Vertical scroll offset in pixels, handed unchanged to the post-task.
     */
    public final int targetY;

    public AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToBottomTask(final SectionTabSelectListener sectionTabSelectListener, final int targetY) {
        this.sectionListener = sectionTabSelectListener;
        this.targetY = targetY;
    }

    @Override
    public void run() {
        // post queues the post-task on the main looper, so it runs only after the current message
        // has returned.
        this.sectionListener.activity.nestedScrollView.post(new AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToBottomTask$AltTabScrollToBottomPostTask(this));
    }
}
