/*
 * Supplies, for a list position, the id of its swipe layout view.
 */
package app.swipe.adapter;

/**
 * 根据位置返回滑动布局的id
 */
public interface SwipeLayoutIdProvider {

    int getSwipeLayoutId(int position);

}
