// Stand-in for JiaoZiVideoPlayer 6.2 (cn.jzvd.JZVideoPlayerStandard): shows the thumbnail with a play
// mark and the title; a tap plays the video in place with the platform's VideoView.
package cn.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

public class JZVideoPlayerStandard extends JZVideoPlayer {

    /** The picture shown before playing; the app loads it. */
    public ImageView thumbImageView;
    private final TextView playMark;
    private final TextView titleView;
    private VideoView videoView;
    private String url;

    public JZVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        playMark = new TextView(context);
        playMark.setText("\u25B6");
        playMark.setTextColor(Color.WHITE);
        playMark.setTextSize(40);
        addView(playMark, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(16, 16, 16, 16);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setOnClickListener(v -> play());
    }

    /** url: the video; screen: 0 in place; objects: the title first. */
    public boolean setUp(String url, int screen, Object... objects) {
        release();
        // This stub ignores the screen argument. In JiaoZiVideoPlayer that argument selects the
        // normal, list or full-screen layout.
        this.url = url;
        titleView.setText(objects != null && objects.length > 0 && objects[0] != null ? String.valueOf(objects[0]) : "");
        return true;
    }

    private void play() {
        if (url == null || url.isEmpty() || videoView != null) {
            return;
        }
        videoView = new VideoView(getContext());
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbImageView.setVisibility(GONE);
        playMark.setVisibility(GONE);
        videoView.setVideoURI(Uri.parse(url));
        videoView.setOnCompletionListener(mp -> release());
        videoView.start();
    }

    @Override
    protected void release() {
        if (videoView != null) {
            videoView.stopPlayback();
            removeView(videoView);
            videoView = null;
        }
        thumbImageView.setVisibility(VISIBLE);
        playMark.setVisibility(VISIBLE);
    }
}
