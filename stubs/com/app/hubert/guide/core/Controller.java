// Stand-in for NewbieGuide (com.app.hubert.guide.core.Controller): shows a guide's pages one after
// the other over the Activity's window and remembers (per label) that it was shown.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

public class Controller {

    private static final String PREFERENCES = "NewbieGuide";

    private final Builder builder;
    private ViewGroup decor;
    private View current;
    private int pageIndex = -1;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        Activity activity = builder.fragment.getActivity();
        if (activity == null || builder.pages.isEmpty() || current != null) {
            return;
        }
        SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (!builder.alwaysShow && preferences.getBoolean(String.valueOf(builder.label), false)) {
            return;
        }
        preferences.edit().putBoolean(String.valueOf(builder.label), true).apply();
        decor = (ViewGroup) activity.getWindow().getDecorView();
        showPage(0);
        if (builder.listener != null) {
            builder.listener.onShowed(this);
        }
    }

    private void showPage(int index) {
        if (current != null) {
            decor.removeView(current);
            current = null;
        }
        if (index >= builder.pages.size()) {
            if (builder.listener != null) {
                builder.listener.onRemoved(this);
            }
            return;
        }
        pageIndex = index;
        GuidePage page = builder.pages.get(index);
        PageView view = new PageView(decor.getContext(), page);
        if (page.getLayoutResId() != 0) {
            View layout = LayoutInflater.from(decor.getContext()).inflate(page.getLayoutResId(), view, false);
            view.addView(layout);
            for (int id : page.getClickToDismissIds()) {
                View button = layout.findViewById(id);
                if (button != null) {
                    button.setOnClickListener(v -> showPage(pageIndex + 1));
                }
            }
        }
        current = view;
        decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private class PageView extends FrameLayout {

        private final GuidePage page;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PageView(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            paint.setColor(0xB0000000);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            int[] origin = new int[2];
            getLocationInWindow(origin);
            float density = getResources().getDisplayMetrics().density;
            for (HighLight highLight : page.getHighLights()) {
                View view = highLight.getView();
                int[] at = new int[2];
                view.getLocationInWindow(at);
                RectF rect = new RectF(at[0] - origin[0], at[1] - origin[1],
                        at[0] - origin[0] + view.getWidth(), at[1] - origin[1] + view.getHeight());
                float round = highLight.getRound() * density;
                path.addRoundRect(rect, round, round, Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && page.isEverywhereCancelable()) {
                showPage(pageIndex + 1);
            }
            return true;
        }
    }
}
