/*
 * Turns taps on a tab bar into scrolls of an activity's nested scroll view to a section of its
 * content. For positions 0 to 4 it starts a 100 ms integer animation from 0 to the collapsing
 * bar's current height, fed to a listener made for that tab. It then sets the activity's automatic
 * tab-switch flag and scrolls. The first tab scrolls directly, while the others first add bottom
 * padding and pass the section's offset to a task made for that tab.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.animation.ValueAnimator;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SectionTabSelectListener implements OnTabSelectListener {

    /**
     * The activity whose views are read and changed on each selection; the helper listeners and
     * tasks receive this listener rather than the activity.
     */
    public final AgentHouseDetail2Act activity;

    public SectionTabSelectListener(final AgentHouseDetail2Act activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {

        if (position == 0) {
            // If the collapsing bar has not been laid out yet, its height is 0 and the animation
            // runs from 0 to 0.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, activity.collapsingBar.getHeight());
            valueAnimator.setDuration(100);
            valueAnimator.addUpdateListener(new AgentHouseDetail2Act$SectionTabSelectListener$AltFirstTabHeightUpdater(this));
            valueAnimator.start();

            // getTop is measured within the section's parent view, so it is the scroll offset only
            // when that parent is the scroll view's direct child.
            int scrollY = activity.liLoupanjianjie.getTop();
            // Only the first tab sets this flag to true; every other handled position sets it to
            // false before scrolling.
            AgentHouseDetail2Act.setAutoSwitchTab(activity, true);
            // This branch adds no bottom padding, so padding set by an earlier tab selection stays
            // in place.
            activity.nestedScrollView.smoothScrollTo(0, scrollY);
        } else if (position == 1) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, activity.collapsingBar.getHeight());
            valueAnimator.setDuration(100);
            valueAnimator.addUpdateListener(new AgentHouseDetail2Act$SectionTabSelectListener$AltSecondTabHeightUpdater(this));
            valueAnimator.start();

            int top = activity.linJiaofubiaozhun.getTop();
            AgentHouseDetail2Act.setAutoSwitchTab(activity, false);
            // Bottom padding lets the lower sections scroll up to the top
            int paddingDP = 100;
            // The padding is given in dp and converted to pixels with truncation: at density 2.75,
            // 100 dp gives (int) 275.0 = 275 px; at density 1.5 it gives 150 px.
            float density = activity.getResources().getDisplayMetrics().density;
            int paddingBottom = (int) (paddingDP * density);
            activity.nestedScrollView.setPadding(0, 0, 0, paddingBottom);
            // Without this, content scrolled into the padded area would be clipped instead of
            // drawn.
            activity.nestedScrollView.setClipToPadding(false);
            int childHeight = activity.nestedScrollView.getChildAt(0).getHeight();
            int scrollViewHeight = activity.nestedScrollView.getHeight();

            // When called on the UI thread, runOnUiThread runs the task before this method
            // returns; from any other thread it is queued.
            activity.runOnUiThread(new AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToTopTask(this, top));
        } else if (position == 2) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, activity.collapsingBar.getHeight());
            valueAnimator.setDuration(100);
            valueAnimator.addUpdateListener(new AgentHouseDetail2Act$SectionTabSelectListener$AltThirdTabHeightUpdater(this));
            valueAnimator.start();

            int top = activity.linShebeisheshi.getTop();
            AgentHouseDetail2Act.setAutoSwitchTab(activity, false);
            int paddingDP = 100;
            float density = activity.getResources().getDisplayMetrics().density;
            int paddingBottom = (int) (paddingDP * density);
            activity.nestedScrollView.setPadding(0, 0, 0, paddingBottom);
            activity.nestedScrollView.setClipToPadding(false);
            int childHeight = activity.nestedScrollView.getChildAt(0).getHeight();
            int scrollViewHeight = activity.nestedScrollView.getHeight();

            // The steps match the second tab, but this section's offset goes to a different task.
            activity.runOnUiThread(new AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToBottomTask(this, top));

        } else if (position == 3) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, activity.collapsingBar.getHeight());
            valueAnimator.setDuration(100);
            valueAnimator.addUpdateListener(new AgentHouseDetail2Act$SectionTabSelectListener$AltFourthTabHeightUpdater(this));
            valueAnimator.start();
            int top = activity.linKexiangfuwu.getTop();
            AgentHouseDetail2Act.setAutoSwitchTab(activity, false);
            int paddingDP = 100;
            float density = activity.getResources().getDisplayMetrics().density;
            int paddingBottom = (int) (paddingDP * density);
            activity.nestedScrollView.setPadding(0, 0, 0, paddingBottom);
            activity.nestedScrollView.setClipToPadding(false);
            int childHeight = activity.nestedScrollView.getChildAt(0).getHeight();
            int scrollViewHeight = activity.nestedScrollView.getHeight();

            // The steps match the second tab, with this tab's own task.
            activity.runOnUiThread(new AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToMarginTask(this, top));

        } else if (position == 4) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, activity.collapsingBar.getHeight());
            valueAnimator.setDuration(100);
            valueAnimator.addUpdateListener(new AgentHouseDetail2Act$SectionTabSelectListener$AltFifthTabHeightUpdater(this));
            valueAnimator.start();
            int top = activity.linKexiangfuwu.getTop();
            AgentHouseDetail2Act.setAutoSwitchTab(activity, false);
            int paddingDP = 100;
            float density = activity.getResources().getDisplayMetrics().density;
            int paddingBottom = (int) (paddingDP * density);
            activity.nestedScrollView.setPadding(0, 0, 0, paddingBottom);
            activity.nestedScrollView.setClipToPadding(false);
            int childHeight = activity.nestedScrollView.getChildAt(0).getHeight();
            int scrollViewHeight = activity.nestedScrollView.getHeight();
            // The steps match the second tab, with this tab's own task.
            activity.runOnUiThread(new AgentHouseDetail2Act$SectionTabSelectListener$AltTabScrollToLastTask(this, top));

        }
    }

    @Override
    public void onTabReselect(int position) {
    }
}
