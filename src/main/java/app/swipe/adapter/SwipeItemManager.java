/*
 * Tracks which list positions have their swipe layout open, by position and by bound layout view,
 * under a single-open or multiple-open mode.
 */
package app.swipe.adapter;

import com.daimajia.swipe.SwipeLayout;

import app.swipe.model.SwipeModes;

import java.util.List;

/**
 * 管理列表中各滑动项的打开状态
 */
public interface SwipeItemManager {

    void openItem(int position);

    void closeItem(int position);

    void closeAllItems();

    List<Integer> getOpenPositions();

    List<SwipeLayout> getOpenItems();

    void setMode(SwipeModes.SwipeMode mode);

    SwipeModes.SwipeMode getMode();

    void bindSwipeLayout(SwipeLayout view);

    void unbindSwipeLayout(SwipeLayout view);

    boolean isOpen(int position);
}
