/*
 * Carries a listener and a target y; running it posts the inner post-task to the nestedScrollView,
 * so the scroll is deferred rather than done at once.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

public class AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToMarginTask implements Runnable {
    public final SectionTabSelectListener sectionListener;
    /**
     * Vertical target in pixels, passed on to the post-task without change.
     */
    public final int targetY;

    public AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToMarginTask(final SectionTabSelectListener sectionTabSelectListener, final int targetY) {
        this.sectionListener = sectionTabSelectListener;
        this.targetY = targetY;
    }

    @Override
    public void run() {
        // post defers the scroll until the main looper reaches this message, which is after the
        // current call chain returns.
        this.sectionListener.activity.nestedScrollView.post(new AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToMarginTask$AltTabScrollToMarginPostTask(this));
    }
}
