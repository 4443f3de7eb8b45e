/*
 * Supplies one step of a guide overlay. getView inflates guide_open and makes its tv_know image
 * call the listener given to the constructor. The other four methods give the guide library fixed
 * placement values relative to the highlighted target.
 */
package com.zennevan.dsgroupandroid.widget.Component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.blog.www.guideview.Component;
import com.zennevan.R;

public class OpenComponent implements Component {
    public interface OnClickListener {
        void Click();
    }

    /**
     * May be null, in which case tapping tv_know does nothing.
     */
    private OnClickListener onClickListener;

    public OpenComponent(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // The layout is inflated without a parent, so layout attributes on its root element are
        // not applied here.
        View view = inflater.inflate(R.layout.guide_open, null);
        // In the layout, tv_know must be an ImageView, otherwise this assignment throws
        // ClassCastException.
        ImageView ivTxt = view.findViewById(R.id.tv_know);
        ivTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.Click();
                }
            }
        });
        return view;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 16;
    }

    @Override
    public int getXOffset() {
        // This is the only placement value that differs from CoWorkComponent, which returns -120.
        return 10;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
