/*
 * Makes a RecyclerView snap to whole pages, each page exactly the view's height (vertical) or
 * width (horizontal). ScrollListener adds up scroll offsets, and when scrolling goes idle it picks
 * a direction from the distance moved since the last settled offset. FlingListener, also installed
 * as the view's fling handler, takes the settled page and velocity sign and finds a target page. A
 * ValueAnimator then drives scrollBy toward that page each frame. When the animation ends, the
 * settled offsets catch up and the page listener gets the page index. attachToRecyclerView must
 * run before any other method, since all of them read recyclerView.
 */
package app.util2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerPager {
    /**
     * NULL is chosen when the layout manager scrolls in neither direction; idle handling and
     * onFling then do nothing.
     */
    public enum Orientation{HORIZONTAL,VERTICAL,NULL}//水平,竖直,不可滑动
    private RecyclerView recyclerView = null;//RecyclerView
    /**
     * Created on the first fling and reused; later flings cancel it and retarget its values.
     */
    private ValueAnimator flingAnimator = null;//值动画,用于fling时数值渐变,在监听中滚动RecyclerView

    private PageChangeListener pageListener;//监听接口
    private ScrollListener scrollListener = new ScrollListener();
    private FlingListener flingListener = new FlingListener();
    /**
     * Running totals of dy and dx from onScrolled: the pixels scrolled since updateOrientation
     * last reset them to 0.
     */
    private int scrollOffsetY = 0;
    private int scrollOffsetX = 0;
    /**
     * Offsets at the end of the last snap animation; dividing them by the page size gives the base
     * page for the next fling.
     */
    private int settleOffsetY = 0;
    private int settleOffsetX = 0;
    /**
     * The initial -2 keeps the reset check false until the first animation end reads the real
     * position.
     */
    private int firstVisiblePosition = -2;
    /**
     * Set by jumpToPage and reset to -1 by the next onFling whichever branch runs; -1 means no
     * pending jump.
     */
    private int pendingPage = -1;
    private Orientation orientation = Orientation.HORIZONTAL;//默认水平
    /**
     * Returns false so touches still reach the RecyclerView's own scrolling.
     */
    private NoopTouchListener touchListener = new NoopTouchListener();
    /**
     * Added to the settled page rather than used as an index: settled page 2 with scrollToPage(1)
     * targets page 3.
     */
    private int targetPage;

    //监听接口,把当前页码返回
    public interface PageChangeListener{
        void onPageSelected(int position);
    }

    public class NoopTouchListener implements View.OnTouchListener{
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return false;//false可以让recyclerView有触摸反应
        }
    }

    //滑动停止时根据滑动距离决定翻页方向
    public class ScrollListener extends RecyclerView.OnScrollListener{
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {//滑动状态
            if (newState == RecyclerView.SCROLL_STATE_IDLE && orientation != Orientation.NULL){
                int velocityY = 0;
                int velocityX = 0;

                if (orientation == Orientation.VERTICAL){
                    // Moving more than half a page since the last settle turns into velocity
                    // ±1000; only its sign matters to onFling. With height 1000, settled 2000 and
                    // current 2600, the 600 px difference gives +1000, so the target is page 3 at
                    // 3000. A 300 px difference gives 0, which snaps back from 2300 to 2000.
                    if (Math.abs(scrollOffsetY - settleOffsetY) > recyclerView.getHeight()/2) {
                        velocityY = scrollOffsetY - settleOffsetY >= 0 ? 1000 : -1000;
                    }
                }else {
                    if (Math.abs(scrollOffsetX - settleOffsetX) > recyclerView.getWidth()/2){
                        velocityX = scrollOffsetX - settleOffsetX >= 0 ? 1000 : -1000;
                    }
                }
                // Called directly, so an idle stop after a slow drag still snaps to a page.
                flingListener.onFling(velocityX,velocityY);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {//滑动水平或垂直距离
            scrollOffsetY += dy;
            scrollOffsetX += dx;
        }
    }

    public class FlingListener extends RecyclerView.OnFlingListener{
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            int currentOffset;
            int targetOffset;
            // Returning false lets the RecyclerView run its normal fling when paging is off.
            if (orientation == Orientation.NULL){
                return false;
            }

            // Integer division of the settled offset by the page size.
            int currentPage = computeSettledPage();

            if (orientation == Orientation.VERTICAL){
                currentOffset = scrollOffsetY;
                // Integer.MAX_VALUE is the marker passed by scrollToPage, not a real velocity.
                if (velocityY == Integer.MAX_VALUE){
                    currentPage = currentPage + targetPage;
                }else if (velocityY < 0){
                    currentPage--;
                }else if (velocityY > 0){
                    currentPage++;
                }else if (pendingPage != -1){
                    currentOffset = 0;
                    currentPage = pendingPage - 1;
                }
                targetOffset = currentPage * recyclerView.getHeight();
            }else {
                currentOffset = scrollOffsetX;
                if (velocityX == Integer.MAX_VALUE){
                    currentPage = currentPage + targetPage;
                }else if (velocityX < 0){
                    currentPage--;
                }else if (velocityX > 0){
                    currentPage++;
                }else if (pendingPage != -1){
                    currentOffset = 0;
                    currentPage = pendingPage - 1;
                }
                targetOffset = currentPage * recyclerView.getWidth();
            }
            pendingPage = -1;

            /** 是否已经有动画在执行 */
            if (flingAnimator == null) {
                // The update listener scrolls by the gap between the animated value and the
                // current offset. onScrolled updates that offset after each scrollBy, so each
                // frame moves only the remaining step.
                flingAnimator = ValueAnimator.ofInt(currentOffset, targetOffset);
                flingAnimator.setDuration(300);
                // The listeners are added once, on first creation, and read the fields when they
                // run, so they stay valid after retargeting.
                flingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int curValue = (int) animation.getAnimatedValue();
                        if (orientation == Orientation.VERTICAL){
                            int dy = curValue - scrollOffsetY;
                            if (dy == 0) return;
                            recyclerView.scrollBy(0, dy);
                        }else {
                            int dx = curValue - scrollOffsetX;
                            recyclerView.scrollBy(dx, 0);
                        }
                    }
                });
                flingAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {//动画结束
                        if (pageListener!=null){//判断是否为空
                            // Reports the page from the offset actually reached, rounded down,
                            // rather than from targetOffset.
                            pageListener.onPageSelected(computeCurrentPage());//页码传输
                        }
                        // From here the next idle check measures distance against the position
                        // just reached.
                        settleOffsetY = scrollOffsetY;
                        settleOffsetX = scrollOffsetX;
                        RecyclerView.LayoutManager reLayout = recyclerView.getLayoutManager();
                        // firstVisiblePosition changes only for LinearLayoutManager; other
                        // managers keep the previous value.
                        if (reLayout instanceof LinearLayoutManager){
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager)reLayout;
                            firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                        }
                        //滑到首位时重置
                        if (firstVisiblePosition==0){
                            // At the first item, all offsets return to 0, so page math starts
                            // again from the top of the list.
                            updateOrientation();
                        }

                    }
                });
            }else {
                // cancel() on a running animator also fires onAnimationEnd, so the listener and
                // settled offsets update before the new run starts.
                flingAnimator.cancel();
                flingAnimator.setIntValues(currentOffset, targetOffset);
            }
            flingAnimator.start();
            return true;
        }
    }

    //跳转
    public void scrollToPage(int indexPage){
        targetPage = indexPage;//目标
        // Both velocities carry the marker, so it matches whichever orientation is active.
        flingListener.onFling(Integer.MAX_VALUE,Integer.MAX_VALUE);//触发本类监听
    }

    //监听器,自定义内部类接口的注册
    public void setPageListener(PageChangeListener listener){
        pageListener = listener;
    }
    //跳转到指定页
    public void jumpToPage(int page){
        // Scrolling to the start and then resetting offsets makes 0 the base for the pending-page
        // branch in onFling.
        recyclerView.scrollToPosition(0);
        updateOrientation();
        pendingPage = page;
        flingListener.onFling(0,0);
    }

    //绑定
    public void attachToRecyclerView(RecyclerView recyclerView){
        if (recyclerView == null){
            throw new IllegalArgumentException("recycleView must be not null");
        }
        this.recyclerView = recyclerView;
        // These setters replace any fling, scroll or touch listener already set on the view.
        recyclerView.setOnFlingListener(flingListener);
        recyclerView.setOnScrollListener(scrollListener);
        recyclerView.setOnTouchListener(touchListener);
        updateOrientation();//根据LayoutManager初始化方向

    }
    /**
     * 重新配置方向并重置偏移，比如调用了{@link RecyclerView#setLayoutManager(RecyclerView.LayoutManager)}后
     * 需要调用该方法
     */
    public void updateOrientation(){
        // With no layout manager, orientation and offsets stay as they were.
        RecyclerView.LayoutManager reLayout = recyclerView.getLayoutManager();
        if (reLayout != null){
            // Vertical is checked first, so a manager that scrolls both ways is treated as
            // vertical.
            if (reLayout.canScrollVertically())
                orientation = Orientation.VERTICAL;
            else if (reLayout.canScrollHorizontally())
                orientation = Orientation.HORIZONTAL;
            else orientation = Orientation.NULL;
            if (flingAnimator != null){
                flingAnimator.cancel();
            }
            settleOffsetX = 0;
            settleOffsetY = 0;
            scrollOffsetX = 0;
            scrollOffsetY = 0;
        }
    }

    //根据当前滑动距离计算页码
    private int computeCurrentPage(){
        // If the view has zero height or width, for example before layout, this division throws
        // ArithmeticException.
        return orientation == Orientation.VERTICAL ? scrollOffsetY / recyclerView.getHeight() : scrollOffsetX / recyclerView.getWidth();
    }

    //滑动后定住的页码
    private int computeSettledPage(){
        return orientation == Orientation.VERTICAL ? settleOffsetY / recyclerView.getHeight() : settleOffsetX / recyclerView.getWidth();//整除提供页码,RecyclerView高度即为页尺寸
    }

}
