// Stand-in for JiaoZiVideoPlayer 6.2 (cn.jzvd.JZVideoPlayer): the base of the video player views. The
// served library refers to old support-library classes, so a plain player stands in: it plays in
// place (no full screen), so the back key is never needed by it.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class JZVideoPlayer extends FrameLayout {

    private static final Set<JZVideoPlayer> PLAYERS =
            Collections.newSetFromMap(new WeakHashMap<JZVideoPlayer, Boolean>());

    public JZVideoPlayer(Context context) {
        this(context, null);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        PLAYERS.add(this);
    }

    /** Returns true when the back key left full screen; this player has none. */
    public static boolean backPress() {
        return false;
    }

    /** Stops every player. */
    public static void releaseAllVideos() {
        for (JZVideoPlayer player : PLAYERS.toArray(new JZVideoPlayer[0])) {
            player.release();
        }
    }

    /** Stops playing and shows the start state again. */
    protected abstract void release();
}
