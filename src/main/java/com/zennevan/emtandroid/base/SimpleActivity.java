package com.zennevan.emtandroid.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.gyf.barlibrary.ImmersionBar;
import com.zennevan.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of every activity: sets the layout, binds the views, then runs the hooks in this order:
 * injectDependencies(), setStatusBar(), initView() (which runs initData() and initEvent())
 * and initSwipeRefresh().
 */
public abstract class SimpleActivity extends SupportActivity {

    protected Activity activity;
    protected Context mContext;
    /**
     * The toolbar of the layout (id tool_bar), when it has one.
     */
    public Toolbar toolBar;
    protected ImmersionBar immersionBar;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        activity = this;
        mContext = this;
        injectDependencies();
        setStatusBar();
        initView();
        initSwipeRefresh();
    }

    /**
     * The layout of the screen; older screens name it getLayout().
     */
    protected int getLayoutId() {
        return getLayout();
    }

    protected int getLayout() {
        return 0;
    }

    /**
     * Fills the screen; older screens name it initEventAndData().
     */
    public void initData() {
        initEventAndData();
    }

    public void initEventAndData() {
    }

    /**
     * Runs after initData, for screens that set their listeners apart.
     */
    public void initEvent() {
    }

    /**
     * Injection hook: activities with a presenter call createActivityComponent().inject(this);
     * older screens do so in initInject().
     */
    public void injectDependencies() {
        initInject();
    }

    public void initInject() {
    }

    public void initView() {
        initData();
        initEvent();
    }

    public void initSwipeRefresh() {
    }

    public void setStatusBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    public void setTransparentStatusBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar().init();
    }

    /**
     * Called when the right-hand text or icon of the toolbar is clicked.
     */
    public void rightOnClick(View v) {
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    public void setToolBar(Toolbar toolbar, String title) {
        setToolBar(toolbar, 0, title, null, null, false);
    }

    public void setToolBar(Toolbar toolbar, String title, String rightText) {
        setToolBar(toolbar, 0, title, null, rightText, false);
    }

    public void setToolBar(Toolbar toolbar, String title, Drawable rightIcon) {
        setToolBar(toolbar, 0, title, rightIcon, null, false);
    }

    public void setToolBar(Toolbar toolbar, int bgColorRes, String title) {
        setToolBar(toolbar, bgColorRes, title, null, null, false);
    }

    public void setToolBar(Toolbar toolbar, int bgColorRes, String title, boolean light) {
        setToolBar(toolbar, bgColorRes, title, null, null, light);
    }

    public void setToolBar(Toolbar toolbar, String title, Drawable rightIcon, String rightText, boolean light) {
        setToolBar(toolbar, 0, title, rightIcon, rightText, light);
    }

    /**
     * Sets up the toolbar: a back arrow that closes the screen, the title, and an optional
     * right-hand icon and text that call rightOnClick.
     *
     * @param bgColorRes background colour resource, 0 keeps the layout's background
     * @param light      white arrow and title (for toolbars over a picture or a dark colour)
     */
    public void setToolBar(Toolbar toolbar, int bgColorRes, String title, Drawable rightIcon, String rightText, boolean light) {
        if (toolbar == null) return;
        if (bgColorRes != 0) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, bgColorRes));
        }
        int color = light ? Color.WHITE : Color.parseColor("#333333");
        DrawerArrowDrawable arrow = new DrawerArrowDrawable(this);
        arrow.setProgress(1f);
        arrow.setColor(color);
        toolbar.setNavigationIcon(arrow);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        toolbar.setTitle(title == null ? "" : title);
        toolbar.setTitleTextColor(color);
        if (rightIcon != null) {
            ImageView ivRight = toolbar.findViewById(R.id.iv_right);
            if (ivRight == null) {
                ivRight = new ImageView(this);
                ivRight.setId(R.id.iv_right);
                toolbar.addView(ivRight, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                        Toolbar.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
            }
            ivRight.setImageDrawable(rightIcon);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setOnClickListener(this::rightOnClick);
        }
        if (!TextUtils.isEmpty(rightText)) {
            TextView tvRight = toolbar.findViewById(R.id.tv_right);
            if (tvRight == null) {
                tvRight = new TextView(this);
                tvRight.setId(R.id.tv_right);
                tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                        getResources().getDisplayMetrics());
                tvRight.setPadding(padding, 0, padding, 0);
                toolbar.addView(tvRight, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                        Toolbar.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
            }
            tvRight.setTextColor(color);
            tvRight.setText(rightText);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setOnClickListener(this::rightOnClick);
        }
    }

    /**
     * Same as setToolBar(toolbar, "").
     */
    public void initToolBar(Toolbar toolbar) {
        setToolBar(toolbar, 0, "", null, null, false);
    }

    public void initToolBar(Toolbar toolbar, int bgColorRes, boolean light) {
        setToolBar(toolbar, bgColorRes, "", null, null, light);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
