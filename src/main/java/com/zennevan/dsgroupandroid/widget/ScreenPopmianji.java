/*
 * A full-screen popup that lists filter groups, each a Screen with its DetailList entries, in a
 * RecyclerView, with reset and submit buttons that report 0 or 1 to a registered listener. The
 * owner supplies data with setDatas, shows the popup under an anchor with showAsDropDown, then
 * sizes its content with setTabIndex. On dismiss, each entry's isCheck is reset from isSure and
 * the adapter is rebound, so choices that were not confirmed are dropped. The content panel slides
 * in from above when shown. dismiss and setTabIndex both read screenList, so setDatas must run
 * first.
 */
package com.zennevan.dsgroupandroid.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Screen;

import app.adapter.ScreenAdapter2;

import java.util.List;

public class ScreenPopmianji extends PopupWindow implements View.OnClickListener {

    private LinearLayout llRoot;
    private CornerTextView tvReset;
    private CornerTextView tvSubmit;
    private RecyclerView rvScreen;
    private LinearLayout llAnimShow;


    private OnTouchListener onTouchListener;
    /**
     * The list is kept by reference and shared with the adapter. dismiss rewrites the isCheck flag
     * of its entries in place.
     */
    public List<Screen> screenList;
    private ScreenAdapter2 screenAdapter;
    private OnViewClickListener onItemClickListener;
    private boolean isDismiss = false;
    public String intoType = "0";
    /**
     * setDatas only ever sets this to true, so a later call with other data keeps it true.
     * setTabIndex reads it to choose the taller 465dp layout for tab 4.
     */
    public Boolean isShowComission = false;
    public Context context;
    public View anchorView;
    public LinearLayout fram_sh;
    public LinearLayout li_screen_title;
    public TextView tv_screen_title;

    public ScreenPopmianji(Context context) {
        super(context);

        // The view is inflated with no parent, so its root layout params are ignored; the popup's
        // own width and height set below decide its size.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_screen, null);

        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable());

        setBackgroundDrawable(new BitmapDrawable());

        // With focus and outside touches off, touches outside the window reach the window
        // underneath. Closing relies on the touch handler below or on the owner calling dismiss.
        setFocusable(false);

        setOutsideTouchable(false);
        update();

        setContentView(view);

        llRoot = view.findViewById(R.id.ll_root);
        tvReset = view.findViewById(R.id.tv_reset);
        tvSubmit = view.findViewById(R.id.tv_submit);
        rvScreen = view.findViewById(R.id.rv_screen);
        llAnimShow = view.findViewById(R.id.ll_anim_show);
        fram_sh = view.findViewById(R.id.fram_sh);
        li_screen_title = view.findViewById(R.id.li_screen_title);
        tv_screen_title = view.findViewById(R.id.tv_screen_title);

        tvReset.setOnClickListener(ScreenPopmianji.this);
        tvSubmit.setOnClickListener(ScreenPopmianji.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvScreen.setLayoutManager(new FullyLinearLayoutManager(context));
        screenAdapter = new ScreenAdapter2();
        rvScreen.setAdapter(screenAdapter);

        // The handler returns true, so it consumes every event. onTouchListener fires on each
        // event (down, move and up), not only on taps.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This is the current height of the animated content panel, in the same
                // coordinates as the event's y.
                int height = view.findViewById(R.id.ll_anim_show).getHeight();

                int y = (int) event.getY();

                // a tap released below the content area closes the popup
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Example: with a 600px panel, a finger lifted at y=800 dismisses the popup,
                    // while one lifted at y=300 does not.
                    if (y > height) {
                        dismiss();
                    }
                }
                if (onTouchListener != null) {
                    onTouchListener.onTouchClick();
                }
                return true;
            }
        });
        this.context = context;
    }

    /**
     * Posts the base dismiss to the current thread's looper, so it runs after the current event.
     * It skips the check-state restore that dismiss performs.
     */
    private void dismiss4Pop() {
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                ScreenPopmianji.super.dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // restore each item's check state to its last confirmed state
        for (Screen screen : screenList) {
            for (Screen.DetailListBean item : screen.DetailList) {
                // isSure holds the confirmed state. An entry ticked in this session but never
                // confirmed (isCheck true, isSure false) ends unchecked.
                if (item.isSure) {
                    item.isCheck = true;
                } else {
                    item.isCheck = false;
                }
            }

        }
        llRoot.startAnimation(initExitAnimation());
        // Rebinds the adapter to the restored flags, so the next show displays only confirmed
        // choices.
        screenAdapter.setNewData(screenList);
        super.dismiss();
    }

    /**
     * -1 until setTabIndex stores a value.
     */
    public int tabIndex = -1;

    public int getTabIndex() {
        return tabIndex;
    }

    public ScreenAdapter2 getScreenAdapter() {
        return screenAdapter;
    }

    /**
     * Slides the root upward by its own height over 250 ms.
     */
    public Animation initExitAnimation() {
        // Moves from y offset 0 to -1 times the root's own height, ending one full height above
        // its resting place.
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, -1);
        animation.setDuration(250);
        animation.setInterpolator(new OvershootInterpolator(-4));
        return animation;
    }

    public Animation initShowAnimation() {
        // Starts one own height above and ends at rest. A tension of 1 makes it pass the end
        // slightly before settling.
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, -1, Animation.ABSOLUTE, 0);
        animation.setDuration(250);
        animation.setInterpolator(new OvershootInterpolator(1));
        return animation;
    }

    /**
     * Replaces the adapter with a new one tagged with labid and filled from screenList.
     * getScreenAdapter, setPosition and setShowPosition then act on this new instance, and
     * references to the old adapter no longer drive the list.
     */
    public void notifyList(String labid) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvScreen.setLayoutManager(new FullyLinearLayoutManager(context));
        screenAdapter = new ScreenAdapter2();
        screenAdapter.setScreenType(labid);
        screenAdapter.setNewData(screenList);
        rvScreen.setAdapter(screenAdapter);
    }

    @Override
    public void onClick(View v) {
        // The popup only reports the button (0 for reset, 1 for submit); it neither changes data
        // nor closes itself here.
        switch (v.getId()) {
            case R.id.tv_reset:
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(0);
                }

                break;

            case R.id.tv_submit:
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(1);
                }
                break;
        }
    }


    /**
     * The loop reads LabelName on every group, so a group with a null LabelName throws.
     */
    public void setDatas(List<Screen> screenList, String intoType) {
        this.intoType = intoType;
        this.screenList = screenList;
        screenAdapter.setNewData(screenList);
        for (Screen screen : screenList) {
            if (screen.LabelName.contains("佣金")) {
                isShowComission = true;
            }
        }
    }

    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    public void setOnItemClickListener(OnViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setPosition(String position) {
        screenAdapter.setTypeSilently(position);
    }

    public int sp = 0;

    /**
     * tabIndex picks the layout. 0 shows a title taken from the first group and fills the
     * remaining height. -1 only sets the background. 4 with the commission flag gives 465dp, and
     * any other value gives 265dp. Case 0 needs a non-empty screenList and an earlier
     * showAsDropDown, which sets anchorView.
     */
    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
        int statusBarHeight = 0;
        if (tabIndex == 0) {
            fram_sh.setBackgroundColor(Color.parseColor("#F2F3F5"));
            li_screen_title.setVisibility(View.VISIBLE);
            tv_screen_title.setText(screenList.get(0).LabelName);
            rvScreen.setBackgroundColor(Color.parseColor("#F8F8F8"));
        } else if (tabIndex == -1) {
            fram_sh.setBackgroundColor(Color.parseColor("#F2F3F5"));
        } else {
            fram_sh.setBackgroundColor(Color.parseColor("#ffffff"));
            li_screen_title.setVisibility(View.GONE);
            rvScreen.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // Stays 0 when the platform has no status_bar_height dimension.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        if (tabIndex == 0) {
            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) llAnimShow.getLayoutParams();
            ll.height = ViewGroup.LayoutParams.MATCH_PARENT;
            llAnimShow.setLayoutParams(ll);
                // Example: heightPixels 2340, density 3 (73dp = 219px), anchor 150px, status bar
                // 72px gives 2340 - 219 - 150 + 72 = 2043px.
                int frameHeight = context.getResources().getDisplayMetrics().heightPixels - (int) (73 * context.getResources().getDisplayMetrics().density) - anchorView.getHeight() + statusBarHeight;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fram_sh.getLayoutParams();
                params.height = frameHeight;
                fram_sh.setLayoutParams(params);
        } else if (isShowComission && tabIndex == 4) {
            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) llAnimShow.getLayoutParams();
            ll.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            llAnimShow.setLayoutParams(ll);
            // At density 3 this is 1395px.
            int frameHeight = (int) (465 * context.getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fram_sh.getLayoutParams();
            params.height = frameHeight;
            fram_sh.setLayoutParams(params);
        } else {
            // For -1, the panel and frame keep whatever heights an earlier call set.
            if (tabIndex != -1) {
                LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) llAnimShow.getLayoutParams();
                ll.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                llAnimShow.setLayoutParams(ll);
                int frameHeight = (int) (265 * context.getResources().getDisplayMetrics().density);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fram_sh.getLayoutParams();
                params.height = frameHeight;
                fram_sh.setLayoutParams(params);
            }
        }
    }

    public void setShowPosition(int position) {
        screenAdapter.setSelectedTab(position);
    }

    @Override
    public void showAsDropDown(View anchor) {
        try {
            // Kept for the height calculation in setTabIndex(0).
            anchorView = anchor;
            // From API 24 the popup is placed by absolute screen position; older versions use the
            // plain drop-down overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                int xpos = location[0];
                int ypos = location[1];
                // A reported (0,0) falls back to the bottom of the anchor's visible rect.
                // Otherwise y is the anchor's bottom on screen.
                if (xpos == 0 && ypos == 0) {
                    Rect visibleRect = new Rect();
                    anchor.getGlobalVisibleRect(visibleRect);
                    ypos = visibleRect.bottom;
                } else {
                    ypos += anchor.getHeight();
                }
                Resources resources = context.getResources();
                int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
                // resourceId is not checked here. If it is 0, this throws
                // Resources.NotFoundException, the catch below swallows it, and the popup is not
                // shown.
                int statusBarHeight = resources.getDimensionPixelSize(resourceId);
                int anchorHeight = anchor.getHeight();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    // Example: display height 2160, ypos 400, status bar 72 gives 2160 - 400 + 72
                    // = 1832px. On API 24 the height stays MATCH_PARENT.
                    setHeight(((WindowManager) getContentView().getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() - ypos + statusBarHeight);
                }
                // With NO_GRAVITY, x 0 and ypos are screen coordinates for the window's top-left
                // corner.
                showAtLocation(anchor, Gravity.NO_GRAVITY, 0, ypos);
            } else {
                // This calls PopupWindow's three-argument overload, not this override, so it does
                // not recurse.
                showAsDropDown(anchor, 0, 0);
            }
            isDismiss = false;
            llRoot.startAnimation(initShowAnimation());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Receives 0 for reset and 1 for submit.
     */
    public interface OnViewClickListener {
        void onItemClick(int position);
    }

    /**
     * Called for every touch event on the popup's root view.
     */
    public interface OnTouchListener {
        void onTouchClick();
    }
}
