/*
 * Plays one video passed as an ActivitySidelights parcelable, with the "title" extra as the
 * toolbar title. initData sets up the player from PathForVedio and loads Path as its thumbnail.
 * Pausing releases all players, and back presses go to the player first.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ActivitySidelights;
import com.zennevan.emtandroid.base.BaseActivity;

import app.image.ImageLoader2;

public class VideoPlayAct extends BaseActivity {

    @BindView(R.id.videoplayer)
    public JZVideoPlayerStandard videoplayer;

    private String videoTitle = "";

    private ActivitySidelights sidelights;

    /**
     * The "video" and "title" keys are the ones initData reads.
     */
    public static void startLunch(Context context, ActivitySidelights sidelights,
                                  String title) {
        Intent intent = new Intent(context, VideoPlayAct.class);
        intent.putExtra("video", sidelights);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        videoTitle = getIntent().getStringExtra("title");
        setToolBar(toolBar, videoTitle);
        sidelights = getIntent().getParcelableExtra("video");
        // Without a "video" extra, the player is not set up and no thumbnail is loaded.
        if (null != sidelights) {
            videoplayer.setUp(sidelights.PathForVedio, 0, "");
            ImageLoader2.loadUrl(activity, videoplayer.thumbImageView, sidelights.Path);
        }
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_play_video;
    }

    /**
     * Back closes the screen only when JZVideoPlayer.backPress() returns false.
     */
    @Override
    public void onBackPressedSupport() {
        if (JZVideoPlayer.backPress())
            return;
        super.onBackPressedSupport();
    }

    @Override
    public void onPause() {
        // Releasing on pause stops playback whenever the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
        super.onPause();
    }
}
