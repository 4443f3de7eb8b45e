/*
 * Connects a home-page fragment to its inflated layout. The constructor looks up twenty-three
 * views by resource id and stores each one in a field of the fragment. Ten of those views also get
 * a click listener that forwards to the fragment's single onViewClicked handler. unbind reverses
 * all of this and is meant to run exactly once after the constructor. The fragment object is the
 * shared state: the constructor fills its fields, unbind nulls them, and the anonymous listeners
 * keep it reachable until they are removed.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;

/**
 * As a ButterKnife Unbinder, an instance is the handle through which the bindings made in the
 * constructor are later undone.
 */
public class HomePageFrag_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind. A null here is how unbind detects
     * that it has already run.
     */
    private HomePageFrag target;

    /**
     * Views that carry a click listener are also kept here, apart from the fragment's fields.
     * unbind needs them to remove those listeners after it has already nulled the fragment's
     * references. Views without a listener have no such field.
     */
    private View llMoreActivityView;
    private View llCoWorkingView;
    private View llDoorView;
    private View llMoreWorkView;
    private View llMoreCoWorkView;
    private View llMoreNewsView;
    private View llCustomServiceView;
    private View ivOpenView;
    private View rlEntrustView;
    private View rlOwnerView;

    /**
     * Runs on the UI thread, like any view access. Every lookup is required: if an id is missing
     * from source, or the view found has a different class than the field expects, ButterKnife
     * throws IllegalStateException. The message quotes the description string, such as field
     * 'ivActivity', and fields bound before the failure stay set.
     */
    @UiThread
    public HomePageFrag_ViewBinding(final HomePageFrag target, View source) {
        this.target = target;

        // Views that the fragment only reads or updates are found and cast in one step with
        // findRequiredViewAsType.
        target.ivActivity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'ivActivity'", ImageView.class);
        target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
        target.ivCoWorking = Utils.findRequiredViewAsType(source, R.id.iv_coworking, "field 'ivCoWorking'", ImageView.class);
        target.svHome = Utils.findRequiredViewAsType(source, R.id.sv_home, "field 'svHome'", NestedScrollView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.rvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rvWork'", RecyclerView.class);
        target.rvCoWorking = Utils.findRequiredViewAsType(source, R.id.rv_coworking, "field 'rvCoWorking'", RecyclerView.class);
        // Clickable views take two steps instead. findRequiredView returns a plain View that is
        // kept for the listener, then castView gives the typed reference for the fragment field.
        // The same local is reused for all ten.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_more_activity, "field 'llMoreActivity' and method 'onViewClicked'");
        target.llMoreActivity = Utils.castView(view, R.id.ll_more_activity, "field 'llMoreActivity'", LinearLayout.class);
        llMoreActivityView = view;
        // The anonymous listener captures the final target parameter, so the view holds a
        // reference to the fragment until unbind clears it. DebouncingOnClickListener drops a tap
        // that arrives before the previous tap's re-enable has run on the main thread, so a double
        // tap does not fire the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All ten listeners call this same method, and the tapped view p0 is the only
                // thing that tells them apart. For example, a tap on ll_door arrives with
                // p0.getId() equal to R.id.ll_door.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_coworking, "field 'llCoWorking' and method 'onViewClicked'");
        target.llCoWorking = Utils.castView(view, R.id.ll_coworking, "field 'llCoWorking'", LinearLayout.class);
        llCoWorkingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_door, "field 'llDoor' and method 'onViewClicked'");
        target.llDoor = Utils.castView(view, R.id.ll_door, "field 'llDoor'", LinearLayout.class);
        llDoorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_more_work, "field 'llMoreWork' and method 'onViewClicked'");
        target.llMoreWork = Utils.castView(view, R.id.ll_more_work, "field 'llMoreWork'", LinearLayout.class);
        llMoreWorkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_more_coWork, "field 'llMoreCoWork' and method 'onViewClicked'");
        target.llMoreCoWork = Utils.castView(view, R.id.ll_more_coWork, "field 'llMoreCoWork'", LinearLayout.class);
        llMoreCoWorkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_more_news, "field 'llMoreNews' and method 'onViewClicked'");
        target.llMoreNews = Utils.castView(view, R.id.ll_more_news, "field 'llMoreNews'", LinearLayout.class);
        llMoreNewsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_custom_service, "field 'llCustomService' and method 'onViewClicked'");
        target.llCustomService = Utils.castView(view, R.id.ll_custom_service, "field 'llCustomService'", LinearLayout.class);
        llCustomServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onViewClicked'");
        target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
        ivOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain lookups resume here. Their order relative to the clickable ones only decides which
        // missing id is reported first.
        target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
        target.tvNewsContent = Utils.findRequiredViewAsType(source, R.id.tv_news_content, "field 'tvNewsContent'", TextView.class);
        target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
        target.rlNews = Utils.findRequiredViewAsType(source, R.id.rl_news, "field 'rlNews'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_entrust, "field 'rlEntrust' and method 'onViewClicked'");
        target.rlEntrust = Utils.castView(view, R.id.rl_entrust, "field 'rlEntrust'", RelativeLayout.class);
        rlEntrustView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_owner, "field 'rlOwner' and method 'onViewClicked'");
        target.rlOwner = Utils.castView(view, R.id.rl_owner, "field 'rlOwner'", RelativeLayout.class);
        rlOwnerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
        target.tvNewsFrom = Utils.findRequiredViewAsType(source, R.id.tv_news_from, "field 'tvNewsFrom'", TextView.class);
    }

    /**
     * CallSuper requires any override to call this version. Calling it a second time throws
     * IllegalStateException instead of quietly doing nothing.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomePageFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before any other step, so the check above rejects every later call.
        this.target = null;

        // Nulling the fragment's fields lets the old view hierarchy be collected while the
        // fragment itself lives on. After this, fragment code that touches these fields without a
        // null check throws NullPointerException.
        target.ivActivity = null;
        target.ivNews = null;
        target.ivCoWorking = null;
        target.svHome = null;
        target.swipeRefresh = null;
        target.rvWork = null;
        target.rvCoWorking = null;
        target.llMoreActivity = null;
        target.llCoWorking = null;
        target.llDoor = null;
        target.llMoreWork = null;
        target.llMoreCoWork = null;
        target.llMoreNews = null;
        target.llCustomService = null;
        target.ivOpen = null;
        target.tvNewsTitle = null;
        target.tvNewsContent = null;
        target.ivLock = null;
        target.rlNews = null;
        target.rlEntrust = null;
        target.rlOwner = null;
        target.tvNewsTime = null;
        target.tvNewsFrom = null;

        // Removing each listener breaks the view-to-fragment reference held through the captured
        // target. The saved View fields are used because the fragment's typed fields are already
        // null at this point.
        llMoreActivityView.setOnClickListener(null);
        llMoreActivityView = null;
        llCoWorkingView.setOnClickListener(null);
        llCoWorkingView = null;
        llDoorView.setOnClickListener(null);
        llDoorView = null;
        llMoreWorkView.setOnClickListener(null);
        llMoreWorkView = null;
        llMoreCoWorkView.setOnClickListener(null);
        llMoreCoWorkView = null;
        llMoreNewsView.setOnClickListener(null);
        llMoreNewsView = null;
        llCustomServiceView.setOnClickListener(null);
        llCustomServiceView = null;
        ivOpenView.setOnClickListener(null);
        ivOpenView = null;
        rlEntrustView.setOnClickListener(null);
        rlEntrustView = null;
        rlOwnerView.setOnClickListener(null);
        rlOwnerView = null;
    }
}
