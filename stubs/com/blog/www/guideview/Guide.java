// Stand-in for GuideView (com.blog.www.guideview.Guide): the guide layer made by GuideBuilder, laid
// over an Activity's window until dismissed.
package com.blog.www.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {

    private final GuideBuilder builder;
    private MaskView mask;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    /** The target's place is always taken in window coordinates here. */
    public void setShouldCheckLocInWindow(boolean set) {
    }

    /**
     * The target's place is always read with getLocationInWindow, so setShouldCheckLocInWindow
     * changes nothing here, unlike the library, which reads it on screen when that flag is false.
     */
    public void show(Activity activity) {
        if (mask != null || activity == null || builder.targetView == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int[] target = new int[2];
        int[] origin = new int[2];
        builder.targetView.getLocationInWindow(target);
        decor.getLocationInWindow(origin);
        RectF hole = new RectF(target[0] - origin[0], target[1] - origin[1],
                target[0] - origin[0] + builder.targetView.getWidth(),
                target[1] - origin[1] + builder.targetView.getHeight());
        mask = new MaskView(activity, hole);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            View view = component.getView(inflater);
            mask.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            mask.place(view, component);
        }
        decor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    public void dismiss() {
        if (mask == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent != null) {
            parent.removeView(mask);
        }
        mask = null;
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }

    private class MaskView extends FrameLayout {

        private final RectF hole;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context, RectF hole) {
            super(context);
            this.hole = hole;
            setWillNotDraw(false);
            paint.setColor(Color.argb(builder.alpha, 0, 0, 0));
        }

        private float dp(int value) {
            return value * getResources().getDisplayMetrics().density;
        }

        /** Puts the component's view beside the hole once its size is known. */
        void place(final View view, final Component component) {
            view.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                           int oldTop, int oldRight, int oldBottom) {
                    float width = v.getWidth();
                    float height = v.getHeight();
                    float x;
                    float y;
                    switch (component.getAnchor()) {
                        case 1:
                            x = hole.left - width;
                            y = along(component.getFitPosition(), hole.top, hole.bottom, height);
                            break;
                        case 2:
                            x = along(component.getFitPosition(), hole.left, hole.right, width);
                            y = hole.top - height;
                            break;
                        case 3:
                            x = hole.right;
                            y = along(component.getFitPosition(), hole.top, hole.bottom, height);
                            break;
                        case 5:
                            x = along(component.getFitPosition(), hole.left, hole.right, width);
                            y = along(component.getFitPosition(), hole.top, hole.bottom, height);
                            break;
                        default:
                            x = along(component.getFitPosition(), hole.left, hole.right, width);
                            y = hole.bottom;
                            break;
                    }
                    v.setX(x + dp(component.getXOffset()));
                    v.setY(y + dp(component.getYOffset()));
                }
            });
        }

        private float along(int fit, float start, float end, float size) {
            if (fit == 32) {
                return start;
            }
            if (fit == 48) {
                return end - size;
            }
            return (start + end) / 2 - size / 2;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!builder.overlayTarget) {
                if (builder.highTargetGraphStyle == 1) {
                    path.addCircle(hole.centerX(), hole.centerY(),
                            Math.max(hole.width(), hole.height()) / 2, Path.Direction.CW);
                } else {
                    float corner = dp(builder.highTargetCorner);
                    path.addRoundRect(hole, corner, corner, Path.Direction.CW);
                }
            }
            canvas.drawPath(path, paint);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && builder.outsideTouchable) {
                dismiss();
            }
            return true;
        }
    }
}
