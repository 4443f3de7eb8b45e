/*
 * A FrameLayout overlay that shows a loading spinner, shows a message panel, or hides itself,
 * depending on an integer status. The constructor reads the background color attribute, inflates
 * the layout into itself, binds the child views and applies the starting status. The view fields
 * can be used only after construction has finished. Each status change stores the new value and
 * calls updateViewState, which turns the status into child visibilities. A click on the bound
 * empty_layout is passed to the optional RetryListener, whatever the current status.
 */
package com.zennevan.emtandroid.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennevan.R;
import com.github.ybq.android.spinkit.SpinKitView;

import com.github.ybq.android.spinkit.sprite.Sprite;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EmptyLayout extends FrameLayout {
    private RetryListener retryListener;
    /**
     * Starts as loading, so a newly built layout shows the spinner until a caller changes the
     * status.
     */
    private int emptyStatus = STATUS_LOADING;
    private Context context;
    private int backgroundColor;
    @BindView(R.id.tv_net_error)
    public TextView mTvEmptyMessage;
    @BindView(R.id.empty_layout)
    public FrameLayout mEmptyLayout;
    @BindView(R.id.rl_empty_container)
    public View mRlEmptyContainer;
    @BindView(R.id.empty_loading)
    public SpinKitView mEmptyLoading;

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_HIDDEN = 1001;

    /**
     * Source retention only: the annotation is dropped at compile time and adds no runtime check
     * on the values passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EmptyStatus {
    }

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    /**
     * Empty and error look the same: the message panel is shown and the spinner is hidden. A
     * status other than the four constants matches no case and leaves every visibility as it was.
     */
    private void updateViewState() {
        switch (emptyStatus) {
            case STATUS_EMPTY:
            case STATUS_ERROR:
                setVisibility(VISIBLE);
                mEmptyLoading.setVisibility(GONE);
                mRlEmptyContainer.setVisibility(VISIBLE);
                break;
            case STATUS_LOADING:
                setVisibility(VISIBLE);
                mRlEmptyContainer.setVisibility(GONE);
                mEmptyLoading.setVisibility(VISIBLE);
                break;
            case STATUS_HIDDEN:
                // Only this view is set gone and its children keep their last visibility, so a
                // later status restores them through the other cases.
                setVisibility(GONE);
                break;
        }
    }

    private void initAttributes(AttributeSet attrs) {
        // If the attribute is not set, the background falls back to white.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyLayout);
        try {
            // first attribute of the EmptyLayout styleable: background color
            backgroundColor = typedArray.getColor(0, Color.WHITE);
        } finally {
            typedArray.recycle();
        }

        // Inflation must come before binding because the bound ids live in the inflated layout.
        // The bound fields are still null until ButterKnife.bind runs, so updateViewState must not
        // be called earlier.
        inflate(context, R.layout.layout_empty_loading, this);
        ButterKnife.bind(this);
        mEmptyLayout.setBackgroundColor(backgroundColor);
        updateViewState();
    }

    public void hide() {
        emptyStatus = STATUS_HIDDEN;
        updateViewState();
    }

    public void clearEmptyIcon() {
        mTvEmptyMessage.setCompoundDrawables(null, null, null, null);
    }

    public int getEmptyStatus() {
        return this.emptyStatus;
    }

    @OnClick(R.id.empty_layout)
    public void onClick() {
        if (retryListener != null) {
            retryListener.onRetry();
        }
    }

    /**
     * setCompoundDrawables draws with the drawable's current bounds, so the caller must set them
     * first. The icon sits above the text.
     */
    public void setEmptyIcon(Drawable drawable) {
        mTvEmptyMessage.setCompoundDrawables(null, drawable, null, null);
    }

    public void setEmptyMessage(String emptyMessage) {
        mTvEmptyMessage.setText(emptyMessage);
        // Any message switches the status to error, which makes the panel visible even if the
        // caller had set the empty status.
        emptyStatus = STATUS_ERROR;
        updateViewState();
    }

    public void setEmptyStatus(@EmptyStatus int emptyStatus) {
        this.emptyStatus = emptyStatus;
        updateViewState();
    }

    public void setLoadingIcon(Sprite sprite) {
        mEmptyLoading.setIndeterminateDrawable(sprite);
    }


    /**
     * Passing null detaches the listener, and clicks then do nothing.
     */
    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public interface RetryListener {
        void onRetry();
    }
}
