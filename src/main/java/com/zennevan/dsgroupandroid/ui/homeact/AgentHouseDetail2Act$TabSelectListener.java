/*
 * Handles taps on the flyco tab bar of AgentHouseDetail2Act by scrolling its nestedScrollView to
 * the section for tab positions 0 to 3; other positions and reselection do nothing. Each branch
 * starts a 100 ms integer ValueAnimator whose frames pass through a per-tab updater to
 * AgentHouseDetail2Act.scrollAppBarFromOutside. Tabs 1 to 3 also add 100dp of bottom padding and
 * hand off the scroll through runOnUiThread, which posts a second Runnable. That Runnable calls
 * smoothScrollTo and passes false to setAutoSwitchTab. Tab 0 scrolls directly and passes true.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.animation.ValueAnimator;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class AgentHouseDetail2Act$TabSelectListener implements OnTabSelectListener {
    /**
     * Shared with every updater and task created here, which reach the views through this field.
     */
    public final AgentHouseDetail2Act activity;

    public AgentHouseDetail2Act$TabSelectListener(final AgentHouseDetail2Act agentHouseDetail2Act) {
        this.activity = agentHouseDetail2Act;
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onTabSelect(int position) {
        int paddingBottom;
        int bottom;
        int top;
        if (position == 0) {
            // Animates from 0 to the current collapsingBar height over 100 ms.
            ValueAnimator heightAnimator = ValueAnimator.ofInt(new int[]{0, this.activity.collapsingBar.getHeight()});
            heightAnimator.setDuration(100);
            heightAnimator.addUpdateListener(new AgentHouseDetail2Act$TabSelectListener$FirstTabHeightUpdater(this));
            heightAnimator.start();
            top = this.activity.liLoupanjianjie.getTop();
            // Only this branch passes true. It also scrolls immediately, without the runOnUiThread
            // and post hops.
            AgentHouseDetail2Act.setAutoSwitchTab(this.activity, true);
            this.activity.nestedScrollView.smoothScrollTo(0, top);
        } else if (position == 1) {
            ValueAnimator heightAnimator = ValueAnimator.ofInt(new int[]{0, this.activity.collapsingBar.getHeight()});
            heightAnimator.setDuration(100);
            heightAnimator.addUpdateListener(new AgentHouseDetail2Act$TabSelectListener$SecondTabHeightUpdater(this));
            heightAnimator.start();
            // Read before the padding change below, then carried to the task as targetY.
            top = this.activity.linJiaofubiaozhun.getTop();
            AgentHouseDetail2Act.setAutoSwitchTab(this.activity, false);
            // 100dp of bottom padding
            paddingBottom = (int) (this.activity.getResources().getDisplayMetrics().density * 100.0f);
            this.activity.nestedScrollView.setPadding(0, 0, 0, paddingBottom);
            // Bottom padding raises the maximum scroll by its height, so a section near the end
            // can still reach its top target. With clipping off, content still draws in the padded
            // strip.
            this.activity.nestedScrollView.setClipToPadding(false);
            this.activity.nestedScrollView.getChildAt(0).getHeight();
            this.activity.nestedScrollView.getHeight();
            // runOnUiThread runs the task at once on the UI thread and posts it otherwise; the
            // task then posts again, which defers the actual scroll.
            this.activity.runOnUiThread(new AgentHouseDetail2Act$TabSelectListener$TabScrollToTopTask(this, top));
        } else if (position == 2) {
            // This is the same 100dp padding; for example, density 2.75 gives (int) 275.0 = 275
            // px.
            bottom = (int) (this.activity.getResources().getDisplayMetrics().density * 100.0f);
            this.activity.nestedScrollView.setPadding(0, 0, 0, bottom);
            this.activity.nestedScrollView.setClipToPadding(false);
            // The range includes the padding, so a 600 px collapsingBar with 275 px of padding
            // animates from 0 to 875.
            ValueAnimator heightAnimator = ValueAnimator.ofInt(new int[]{0, this.activity.collapsingBar.getHeight() + bottom});
            heightAnimator.setDuration(100);
            heightAnimator.addUpdateListener(new AgentHouseDetail2Act$TabSelectListener$ThirdTabHeightUpdater(this));
            heightAnimator.start();
            // No target is passed here; the post-task reads the top of linShebeisheshi itself when
            // it runs.
            this.activity.runOnUiThread(new AgentHouseDetail2Act$TabSelectListener$TabScrollToBottomTask(this));
        } else if (position == 3) {
            // Captured before the animator starts and before the padding changes, then handed to
            // the margin task.
            top = this.activity.linShebeisheshi.getTop();
            ValueAnimator heightAnimator = ValueAnimator.ofInt(new int[]{0, this.activity.collapsingBar.getHeight()});
            heightAnimator.setDuration(100);
            heightAnimator.addUpdateListener(new AgentHouseDetail2Act$TabSelectListener$FourthTabHeightUpdater(this));
            heightAnimator.start();
            AgentHouseDetail2Act.setAutoSwitchTab(this.activity, false);
            bottom = (int) (this.activity.getResources().getDisplayMetrics().density * 100.0f);
            this.activity.nestedScrollView.setPadding(0, 0, 0, bottom);
            this.activity.nestedScrollView.setClipToPadding(false);
            this.activity.nestedScrollView.getChildAt(0).getHeight();
            this.activity.nestedScrollView.getHeight();
            this.activity.runOnUiThread(new AgentHouseDetail2Act$TabSelectListener$TabScrollToMarginTask(this, top));
        }
    }
}
