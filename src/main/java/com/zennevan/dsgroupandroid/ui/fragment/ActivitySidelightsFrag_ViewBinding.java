/*
 * Binds the six views of ActivitySidelightsFrag from the inflated layout and clears them on
 * unbind, implementing Unbinder directly with no superclass binding. Each findRequiredViewAsType
 * call throws if its id is missing or the view has another type, so a layout edit that drops or
 * retypes one of these ids fails when the view is bound. unbind may run only once: it clears the
 * target reference at the end, and a second call throws IllegalStateException.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.widget.MultiImageView;

public class ActivitySidelightsFrag_ViewBinding implements Unbinder {

    private ActivitySidelightsFrag target;

    @UiThread
    public ActivitySidelightsFrag_ViewBinding(final ActivitySidelightsFrag target, View view) {
        this.target = target;

        target.rvVideo = Utils.findRequiredViewAsType(view, R.id.rv_video,
                "field 'rvVideo'", RecyclerView.class);
        target.llVideos = Utils.findRequiredViewAsType(view, R.id.ll_videos,
                "field 'llVideos'", LinearLayout.class);
        target.mlImages = Utils.findRequiredViewAsType(view, R.id.ml_images,
                "field 'mlImages'", MultiImageView.class);
        target.llPhotos = Utils.findRequiredViewAsType(view, R.id.ll_photos,
                "field 'llPhotos'", LinearLayout.class);
        target.tvVideo = Utils.findRequiredViewAsType(view, R.id.tv_video,
                "field 'tvVideo'", TextView.class);
        target.tvPhoto = Utils.findRequiredViewAsType(view, R.id.tv_photo,
                "field 'tvPhoto'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        final ActivitySidelightsFrag target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the fields lets the fragment drop its references to the destroyed view
        // hierarchy.
        target.rvVideo = null;
        target.llVideos = null;
        target.mlImages = null;
        target.llPhotos = null;
        target.tvVideo = null;
        target.tvPhoto = null;

        this.target = null;
    }
}
