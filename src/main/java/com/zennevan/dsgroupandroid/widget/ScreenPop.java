/*
 * Full-screen popup holding a list of filter entries plus reset and submit buttons. showAsDropDown
 * places the window below an anchor, clears isDismiss and slides the root layout down into place.
 * dismiss sets the flag and slides the root back up, and the window closes only when that
 * animation ends. Button taps reach the caller through OnViewClickListener, and list content goes
 * through the adapter.
 */
package com.zennevan.dsgroupandroid.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Screen;

import app.adapter.ScreenAdapter;
import app.image.DensityUtils;

import java.util.List;

public class ScreenPop extends PopupWindow implements View.OnClickListener {


    private ScreenAdapter screenAdapter;
    private LinearLayout llRoot;
    private TextView tvReset, tvSubmit;
    private RecyclerView rvScreen;


    private ScreenPop.OnViewClickListener onItemClickListener;

    /**
     * True from the moment dismiss starts until the next showAsDropDown, so repeated dismiss calls
     * during the exit animation start it only once.
     */
    private boolean isDismiss = false;

    public ScreenPop(final Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_screen2, null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable());
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.update();
        this.setBackgroundDrawable(new ColorDrawable());
        this.setContentView(view);
        llRoot = view.findViewById(R.id.ll_root);
        tvReset = view.findViewById(R.id.tv_reset);
        tvSubmit = view.findViewById(R.id.tv_submit);
        rvScreen = view.findViewById(R.id.rv_screen);
        //设置按钮监听
        tvReset.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        rvScreen.setLayoutManager(new FullyLinearLayoutManager(context));
        screenAdapter = new ScreenAdapter();
        rvScreen.setAdapter(screenAdapter);

    }

    private void dismiss4Pop() {
        // Handler() binds to the calling thread's looper, so the real close runs as a later
        // message, after the animation-end callback has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // ScreenPop.super reaches PopupWindow's dismiss; calling this class's dismiss here
                // would hit the isDismiss guard and return without closing.
                ScreenPop.super.dismiss();
            }
        });
    }

    /**
     * 复写dismiss方法，以便外部能调用dismiss时保证能播放退出动画
     */
    @Override
    public void dismiss() {
        if (isDismiss) {
            return;
        }
        isDismiss = true;
        Animation animation = initExitAnimation();
        animation.setAnimationListener(new Animation.AnimationListener() {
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
        // The window stays open while the root slides away; onAnimationEnd closes it.
        llRoot.startAnimation(animation);
    }

    public ScreenAdapter getScreenAdapter() {
        return screenAdapter;
    }


    /**
     * 退出动画
     */
    public Animation initExitAnimation() {
        // X stays at 0 while y goes from 0 to −1 × the root's own height, so a 600 px root ends at
        // −600 px, above its starting place.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                0f,
                Animation.RELATIVE_TO_SELF,
                -1f);
        int duration = 250;
        animation.setDuration(duration);
        // OvershootInterpolator computes (t−1)²((T+1)(t−1)+T)+1; with T = −4 it dips to about
        // −0.05 near t = 0.1 before reaching 1, so the panel first moves slightly down, then
        // slides up.
        animation.setInterpolator(new OvershootInterpolator(-4f));
        return animation;
    }

    /**
     * 进入动画
     */
    public Animation initShowAnimation() {
        // Y starts at −1 × the root's height and ends at 0, so the panel drops into place from
        // above.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                0f,
                Animation.RELATIVE_TO_SELF,
                -1f,
                Animation.ABSOLUTE,
                0f);
        int duration = 250;
        animation.setDuration(duration);
        // With tension 1 the curve peaks near 1.037 at t ≈ 0.67, so the panel passes its resting
        // place by about 3.7% of its height and settles back.
        animation.setInterpolator(new OvershootInterpolator(1f));
        return animation;
    }

    @Override
    public void onClick(View v) {
        // Reset reports 0 and submit reports 1; taps are dropped when no listener is set.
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
            default:
                break;
        }
    }


    public void setDatas(List<Screen> datas) {
        screenAdapter.setNewData(datas);
    }


    public void setOnItemClickListener(OnViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void showAsDropDown(View parent) {
        try {
            // From API 24 the window is placed at explicit screen coordinates; older versions use
            // the plain dropdown with no offset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                /********7.0兼容处理***********/
                int[] location = new int[2];
                parent.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                // When the screen location comes back as (0,0), y is taken from the top of the
                // anchor's globally visible rectangle instead; x is not used below.
                if (x == 0 && y == 0) {
                    Rect rect = new Rect();
                    parent.getGlobalVisibleRect(rect);
                    y = rect.top;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    int screenHeight = ((WindowManager) getContentView().getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
                    // Caps the height at the screen height minus the anchor's y, the anchor height and 5 dp.
                    // Example: 1920 − 0 − 150 − 15 (5 dp at 3x) gives 1755 px.
                    int menuHeight = screenHeight - y - parent.getHeight() - DensityUtils.dp2px(5.0F);
                    setHeight(menuHeight);
                }
                // The window's top sits 5 dp below the anchor's bottom: with y 200, anchor height
                // 150 and 5 dp = 15 px, it is shown at x 0, y 365.
                showAtLocation(parent, Gravity.NO_GRAVITY, 0, y + parent.getHeight() + DensityUtils.dp2px(5.0F));
            } else {
                showAsDropDown(parent, 0, 0);
            }
            // The flag is cleared only after the window is shown, so a later dismiss runs the exit
            // animation again.
            isDismiss = false;
            llRoot.startAnimation(initShowAnimation());
        } catch (Exception e) {
            // Any exception is printed and swallowed; one thrown before the flag reset leaves
            // isDismiss unchanged and starts no entry animation.
            e.printStackTrace();
        }


    }

    public interface OnViewClickListener {
        void onItemClick(int position);
    }
}
