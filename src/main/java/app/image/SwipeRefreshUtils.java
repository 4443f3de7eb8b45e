/*
 * Static helpers for a SwipeRefreshLayout that set its refreshing and enabled states, or install a
 * color scheme and listener. The state setters ignore a null layout, while the setup methods
 * dereference theirs directly. setupRefreshWithAppBar also adds an offset listener so
 * pull-to-refresh follows the app bar's expansion.
 */
package app.image;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public class SwipeRefreshUtils {
    /**
     * Throws so that the class cannot be instantiated, even through reflection.
     */
    private SwipeRefreshUtils(){
        throw new AssertionError();
    }

    public static void setRefreshingState(SwipeRefreshLayout refreshLayout, boolean refreshing) {
        // A null layout is ignored. setRefreshing runs only when refreshing differs from isRefreshing().
        if (refreshLayout != null && refreshing != refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(refreshing);
        }
    }

    /**
     * A null layout is ignored; otherwise this turns the pull gesture on or off.
     */
    public static void setRefreshEnabled(SwipeRefreshLayout refreshLayout, boolean enabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enabled);
        }
    }

    /**
     * Sets the four-color spinner cycle and the listener; unlike the setters above, refreshLayout
     * must not be null here.
     */
    public static void setupRefresh(SwipeRefreshLayout refreshLayout, SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );
        refreshLayout.setOnRefreshListener(listener);
    }

    public static void setupRefreshWithAppBar(final SwipeRefreshLayout refreshLayout, AppBarLayout appBar, SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );
        refreshLayout.setOnRefreshListener(listener);

        // 仅在AppBar完全展开时允许下拉刷新
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports 0 when fully expanded and negative values while collapsing,
                // so an offset of -120 disables the layout and returning to 0 enables it again.
                if(verticalOffset >= 0){
                    refreshLayout.setEnabled(true);
                }else{
                    refreshLayout.setEnabled(false);
                }
            }
        });
    }

}
