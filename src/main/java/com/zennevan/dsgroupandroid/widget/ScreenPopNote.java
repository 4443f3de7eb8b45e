/*
 * Shows a full-width panel of selectable notes as a popup below an anchor view. It slides the
 * panel down when shown and up before closing. setDatas stores the caller's list, which the
 * adapter displays and reset clears in place. notifyList swaps in a fresh adapter filtered by a
 * text. The reset and submit buttons only report 0 or 1 to the OnViewClickListener, leaving the
 * work to the caller. Releasing a touch below the panel closes the popup, and every close waits
 * for the exit animation.
 */
package com.zennevan.dsgroupandroid.widget;

import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ScreenChooseNote;

import app.adapter.ScreenNoteAdapter;
import app.core.sdk.util.AppUtils;

import java.util.List;

public class ScreenPopNote extends PopupWindow implements View.OnClickListener {
    /**
     * The caller's own list, not a copy: reset flips isSelect on its elements and notifyList hands
     * it to each new adapter.
     */
    public List<ScreenChooseNote> screenList;
    private LinearLayout llRoot;
    private CornerTextView tvReset;
    private CornerTextView tvSubmit;
    private RecyclerView rvScreen;
    private ScreenNoteAdapter screenAdapter;
    private boolean isDismiss = false;
    private OnViewClickListener onItemClickListener;
    private LinearLayout llAnimShow;
    public View anchorView;
    public Context context;
    public int pp = -1;
    public int sp = 0;
    private OnTouchListener onTouchListener;

    public ScreenPopNote(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_screen_note, null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable());
        this.setBackgroundDrawable(new BitmapDrawable());
        // PopupWindow does not handle taps outside the panel here; the touch listener on the
        // full-screen content view closes it instead.
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.update(); //刷新状态
        this.setContentView(view);
        llRoot = view.findViewById(R.id.ll_root);
        tvReset = view.findViewById(R.id.tv_reset);
        tvSubmit = view.findViewById(R.id.tv_submit);
        rvScreen = view.findViewById(R.id.rv_screen);
        llAnimShow = view.findViewById(R.id.ll_anim_show);
        tvReset.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager = new FullyLinearLayoutManager(context);
        rvScreen.setLayoutManager(layoutManager);
        screenAdapter = new ScreenNoteAdapter();
        rvScreen.setAdapter(screenAdapter);

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // On release, a y beyond the animated panel's height means the tap landed below
                // it: with a 600 px panel, a release at y=700 dismisses and one at y=500 does not.
                int height = view.findViewById(R.id.ll_anim_show).getHeight();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        dismiss();
                    }
                }
                // Called for every event, down and move included, and returning true consumes them
                // all.
                if (onTouchListener != null) {
                    onTouchListener.onTouchClick();
                }
                return true;
            }
        });
        this.context = context;
    }

    /**
     * Posting runs the real PopupWindow dismiss on a later turn of the message loop, after
     * onAnimationEnd has returned.
     */
    private void dismiss4Pop() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                ScreenPopNote.super.dismiss();
            }
        });
    }

    /**
     * All dismissals come through here, so the window stays until the 250 ms exit animation on
     * llRoot ends.
     */
    @Override
    public void dismiss() {
        Animation exitAnimation = initExitAnimation();
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss4Pop();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        llRoot.startAnimation(exitAnimation);
    }

    public List<ScreenChooseNote> getData() {
        return screenList;
    }

    public ScreenNoteAdapter getScreenAdapter() {
        return screenAdapter;
    }

    public Animation initExitAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, -1);
        translateAnimation.setDuration(250);
        // With tension -4 the panel first dips down by about 5% of its height, near the first
        // ninth of the run, then rises without passing the end point.
        translateAnimation.setInterpolator(new OvershootInterpolator(-4));
        return translateAnimation;
    }

    public Animation initShowAnimation() {
        // Slides down from one full height above its place; tension 1 overshoots by about 3.7% of
        // the height, then settles.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, -1, Animation.ABSOLUTE, 0);
        translateAnimation.setDuration(250);
        translateAnimation.setInterpolator(new OvershootInterpolator(1));
        return translateAnimation;
    }

    /**
     * Builds a new layout manager and adapter on each call, so an adapter taken earlier from
     * getScreenAdapter no longer drives the list.
     */
    public void notifyList(String labId) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager = new FullyLinearLayoutManager(context);
        rvScreen.setLayoutManager(layoutManager);
        screenAdapter = new ScreenNoteAdapter();
        screenAdapter.setFilterText(labId);
        screenAdapter.setNewData(screenList);
        rvScreen.setAdapter(screenAdapter);
    }

    /**
     * Buttons only report 0 for reset and 1 for submit; clearing or closing is left to the
     * listener, and with no listener a click does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_reset) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(0);
            }
        } else if (id == R.id.tv_submit) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(1);
            }
        }
    }

    /**
     * Clears the selection in place and refreshes only when AppUtils.isNotEmpty accepts the list.
     */
    public void reset() {
        if (AppUtils.isNotEmpty(screenList)) {
            for (ScreenChooseNote chooseNote : screenList) {
                chooseNote.isSelect = false;
            }
            screenAdapter.notifyDataSetChanged();
        }
    }

    public void setDatas(List<ScreenChooseNote> datas) {
        screenList = datas;
        screenAdapter.setNewData(datas);
    }

    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    public void setOnItemClickListener(OnViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setPosition(String text) {
        screenAdapter.setFilterTextQuiet(text);
    }

    public void setShowPosition(int position) {
        screenAdapter.setSelectedIndex(position);
    }

    /**
     * From Android N on, the popup is placed by hand below the anchor; earlier versions use the
     * plain drop-down with zero offsets. An exception thrown before showing, such as from a
     * missing status bar dimension, is printed and nothing appears.
     */
    @Override
    public void showAsDropDown(View parent) {
        try {
            anchorView = parent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int[] location = new int[2];
                parent.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                // A (0,0) location counts as unknown, and the bottom of the anchor's visible rect
                // is used as y instead.
                if (x == 0 && y == 0) {
                    Rect rect = new Rect();
                    parent.getGlobalVisibleRect(rect);
                    y = rect.bottom;
                }
                int statusBarHeight = context.getResources().getDimensionPixelSize(context.getResources().getIdentifier("status_bar_height", "dimen", "android"));
                int popHeight = parent.getHeight();
                int anchorHeight = parent.getHeight();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    WindowManager wm = (WindowManager) getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
                    int screenHeight = wm.getDefaultDisplay().getHeight(); //屏幕高度
                    // Example: screen 1920, y=300, status bar 72 gives 1920 - 300 + 72 = 1692 px;
                    // on N itself the MATCH_PARENT height is kept.
                    this.setHeight(screenHeight - y + statusBarHeight); //弹出的窗口可用高度
                }
                // Shifted down by the anchor's height: an anchor at y=300 that is 120 px tall puts
                // the window top at 420.
                showAtLocation(parent, Gravity.NO_GRAVITY, 0, y + popHeight);
            } else {
                this.showAsDropDown(parent, 0, 0);
            }
            isDismiss = false;
            llRoot.startAnimation(initShowAnimation());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnViewClickListener {
        void onItemClick(int position);
    }

    public interface OnTouchListener {
        void onTouchClick();
    }
}
