/*
 * Lists door-lock keys and starts an unlock request when a row's lock icon is tapped. A tap plays
 * a slide-in loading overlay and passes the row position to LockCallback.onOpenClick. The callback
 * owner does the unlock and then calls updateLockState with the same position to hide the overlay.
 * On success it also shows the unlocked icon for two seconds. Taps are ignored while no callback
 * is set.
 */
package app.adapter;

import androidx.annotation.Nullable;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.TTlock.model.Key;
import com.zennevan.dsgroupandroid.widget.WaveThree;

import com.github.ybq.android.spinkit.sprite.SpriteContainer;

import app.adapter.holder.ImageTextViewHolder;

import java.util.List;

public class KeyAdapter extends BaseQuickAdapter<Key, ImageTextViewHolder> {
    public KeyAdapter(@Nullable List<Key> data) {
        super(R.layout.item_key, data);
    }

    /**
     * onOpenClick asks the owner to unlock the key at the given position. onLockResult carries a
     * state string and a result code back to the owner.
     */
    public interface LockCallback {
        void onOpenClick(int position);

        void onLockResult(String state, int result);
    }

    private LockCallback callback;

    public LockCallback getCallback() {
        return callback;
    }

    public void setCallback(LockCallback callback) {
        this.callback = callback;
    }

    @Override
    public void convert(ImageTextViewHolder helper, Key item) {
        helper.setText(R.id.lockname, item.lockAlias);
        helper.setText(R.id.identity,item.lockName);
        TextView rotation = helper.getView(R.id.tv_rotation);
        // The label is rotated 90 degrees counter-clockwise so it reads vertically.
        rotation.setRotation(-90);
        LinearLayout loadingLayout = helper.getView(R.id.ll_loading);
        ProgressBar loadingBar = helper.getView(R.id.loading_bar);
        // A new white wave drawable is created on every bind and set as the progress bar's
        // indeterminate drawable.
        SpriteContainer wave = new WaveThree();
        wave.setColor(mContext.getResources().getColor(R.color.white));
        loadingBar.setIndeterminateDrawable(wave);
        loadingBar.setIndeterminate(true);

        helper.getView(R.id.openlock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is shown only when a callback exists, because otherwise nothing
                // would ever hide it again.
                if(callback!=null){
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.in_from_right);
                    loadingLayout.startAnimation(animation);
                    loadingLayout.setVisibility(View.VISIBLE);
                    callback.onOpenClick(helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * 隐藏加载状态；开锁成功时短暂显示开锁图标
     */
    public void updateLockState(int position, boolean isOpen) {
        // The position must be the one passed to onOpenClick, so the views are looked up in the
        // same row that shows the overlay.
        LinearLayout linearLayout = (LinearLayout) getViewByPosition(position, R.id.ll_loading);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.in_from_left);
        linearLayout.startAnimation(animation);
        // INVISIBLE is used instead of GONE, so the overlay keeps its space in the layout.
        linearLayout.setVisibility(View.INVISIBLE);
        ImageView imgOpenLock = (ImageView) getViewByPosition(position, R.id.openlock);
        if(isOpen){
            imgOpenLock.setImageResource(R.mipmap.unlock);
            // After 2000 ms the icon goes back to the locked image. This Handler is created on the
            // calling thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imgOpenLock.setImageResource(R.mipmap.lock);
                }
            },2000);
        }

    }
}
