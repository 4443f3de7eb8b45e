/*
 * Shows a screen with a title, a back button and a panorama surface, reading a latitude and
 * longitude from the launching intent in initEventAndData. That method first loads the show and
 * hide animations and then creates a PanoHandler. Each message the handler accepts flips the
 * shared visible flag and shows or hides the title and the panorama view together. The back button
 * goes through the base activity's back handling.
 */
package com.zennevan.dsgroupandroid;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.ui.BigMapAct;
import com.zennevan.emtandroid.base.SimpleActivity;

public class PanoViewActivity extends SimpleActivity {

    @BindView(R.id.panodemo_main_title)
    public TextView panodemoMainTitle;
    /**
     * Read only by PanoHandler, which null-checks it, so a null surface just leaves the title
     * toggling on its own.
     */
    private GLSurfaceView panoView;

    @Override
    public void initEventAndData() {
        // title and panoId are set only inside this branch, so they stay null when there is no
        // intent.
        if (getIntent() != null) {
            // A missing extra yields 0.0, so absent coordinates read as latitude 0 and longitude 0
            // rather than failing.
            latitude = getIntent().getDoubleExtra(BigMapAct.LATITUDE, 0);
            longitude = getIntent().getDoubleExtra(BigMapAct.LONGITUDE, 0);
            title = "name";
            panoId = "4373943294879844934";
        }
        // Animations are loaded before the handler is created, so any message the handler
        // processes finds showAnimation and hideAnimation already set.
        initAnimations();
        initHandler();
        // ivBack must already be bound by the generated binding when this runs, or this call would
        // throw a NullPointerException.
        ivBack.setOnClickListener(this::onBackClick);
    }

    //返回
    private void onBackClick(View view) {
        onBackPressedSupport();
    }

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    /**
     * Created by the no-argument Handler constructor on the thread running initEventAndData, so
     * messages are handled on that thread's looper.
     */
    public class PanoHandler extends Handler {
        private PanoHandler() {}

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == stateShown (1) acts; any other code, including stateHidden (0), is
            // ignored. For example, with visible true, one such message hides the title and
            // surface, and a second shows them again.
            if (msg.what == stateShown) {
                if (visible ) {
                    visible = false;
                    panodemoMainTitle.startAnimation(hideAnimation);
                    panodemoMainTitle.setVisibility(View.GONE);
                    if (panoView != null) {
                        panoView.setVisibility(View.GONE);
                    }
                } else {
                    visible = true;
                    panodemoMainTitle.startAnimation(showAnimation);
                    panodemoMainTitle.setVisibility(View.VISIBLE);
                    if (panoView != null) {
                        panoView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private void initHandler() {
        handler = new PanoHandler();
    }

    private void initAnimations() {
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.pop_show_animation);
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.pop_hidden_animation);
    }

    @BindView(R.id.layout)
    public FrameLayout layout;
    private Animation showAnimation;
    private Animation hideAnimation;
    private PanoHandler handler;
    private final int stateHidden = 0;
    private final int stateShown = 1;
    /**
     * Starts true, so the first accepted message takes the hide branch.
     */
    private boolean visible = true;
    private double latitude;
    private double longitude;
    private String title;
    private String panoId;

    @Override
    public int getLayout() {
        return R.layout.panodemo_main;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
