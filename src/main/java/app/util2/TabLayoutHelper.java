/*
 * Makes each tab of a CommonTabLayout wrap its content with weight 1, so the tab container splits
 * its leftover width equally among the tabs. The library's own equal-space mode is switched off
 * first. The work is posted to run after layout, once the tab views exist.
 */
package app.util2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.flyco.tablayout.CommonTabLayout;

public class TabLayoutHelper {

    /**
     * 让所有 tab 宽度自适应并按 weight = 1 平分
     */
    public static void equalizeTabWidths(final CommonTabLayout tabLayout) {
        if (tabLayout == null) return;
        tabLayout.setTabSpaceEqual(false);
        // 等布局完成后再调整 tab 容器的子 View
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Assumes the layout's first child is the LinearLayout that holds the tabs.
                    // Any other structure throws ClassCastException, which is caught below.
                    LinearLayout tabContainer = (LinearLayout) tabLayout.getChildAt(0);
                    if (tabContainer == null) return;
                    int tabCount = tabContainer.getChildCount();
                    for (int position = 0; position < tabCount; position++) {
                        View tabView = tabContainer.getChildAt(position);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        if (position == 0 || position == tabCount - 1) {
                            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            params.weight = 1;
                        } else {
                            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            params.weight = 1;
                        }
                        // setLayoutParams requests a new layout so the changed width and weight
                        // take effect.
                        tabView.setLayoutParams(params);
                    }
                } catch (Exception e) {
                    // A failure is only printed, and the tabs keep whatever params they had.
                    e.printStackTrace();
                }
            }
        });
    }
}
