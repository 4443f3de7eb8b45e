/*
 * Hosts four tab fragments in one container and switches between them when a bottom tab is tapped.
 * initView adds all four fragments to the container at once, and showHide then only shows one and
 * hides another, so each fragment keeps its state across switches. showFrag holds the requested
 * tab and currentIndex the visible one. Both index tabViews and getFragment, which must list the
 * tabs in the same order. The back key first steps back inside the service tab's WebView, then
 * falls through to a press-twice-to-exit check.
 */
package com.zennevan.dsgroupandroid.ui;

import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.util.StatusBarUtil;
import com.zennevan.dsgroupandroid.ui.fragment.BuildFrag;
import com.zennevan.dsgroupandroid.ui.fragment.HomePageFrag;
import com.zennevan.dsgroupandroid.ui.fragment.MyFrag;
import com.zennevan.dsgroupandroid.ui.fragment.ServiceFrag;
import com.zennevan.emtandroid.base.BaseActivity;
import app.base.BaseFragment;
import app.image.ToastUtils;

public class MainAct extends BaseActivity {

    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_me)
    TextView tvMe;

    HomePageFrag homePageFrag;
    BuildFrag buildFrag;
    ServiceFrag serviceFrag;
    MyFrag myFrag;
    /**
     * Requested tab index, 0 to 3. It starts at 0, matching currentIndex's default, so the home
     * tab is both loaded and selected at start.
     */
    public int showFrag = 0;
    int currentIndex;
    private TextView[] tabViews;

    /**
     * Time of the last back press that showed the exit toast. It is 0 until then, so the first
     * press always shows the toast.
     */
    private long lastBackPressTime;

    @Override
    protected int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    protected void initView() {
        homePageFrag = new HomePageFrag();
        buildFrag = new BuildFrag();
        serviceFrag = new ServiceFrag();
        myFrag = new MyFrag();
        loadMultipleRootFragment(R.id.fl, showFrag, homePageFrag, buildFrag, serviceFrag, myFrag);
        showHideFragment(homePageFrag);
        // This order must match the 0 to 3 indices used in onViewClicked and getFragment.
        tabViews = new TextView[]{tvHome, tvWork, tvService, tvMe};
        tabViews[showFrag].setSelected(true);
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);
        // Light status bar styling is only applied from API 23 upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setLightStatusBar(this);
        }
    }


    @OnClick({R.id.tv_home, R.id.tv_work, R.id.tv_service, R.id.tv_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                showFrag = 0;
                break;
            case R.id.tv_work:
                showFrag = 1;
                break;
            case R.id.tv_service:
                showFrag = 2;
                break;
            case R.id.tv_me:
                showFrag = 3;
                break;
        }
        showHide();
    }

    public void showHide() {
        // Tapping the tab that is already visible does nothing, so a fragment is never both shown
        // and hidden in one call.
        if (showFrag == currentIndex)
            return;

        //fragment切换
        showHideFragment(getFragment(showFrag), getFragment(currentIndex));
        //tabView切换
        tabViews[currentIndex].setSelected(false);
        currentIndex = showFrag;
        tabViews[currentIndex].setSelected(true);
    }

    private me.yokeyword.fragmentation.ISupportFragment getFragment(int index) {
        BaseFragment fragment;
        switch (index) {
            case 0:
            // Any index outside 1 to 3 falls back to the home fragment.
            default:
                fragment = homePageFrag;
                break;
            case 1:
                fragment = buildFrag;
                break;
            case 2:
                fragment = serviceFrag;
                break;
            case 3:
                fragment = myFrag;
                break;
        }
        return fragment;
    }

    @Override
    public void onBackPressedSupport() {
        // Two presses within 2000 ms exit. A press 1500 ms after the toast finishes the activity,
        // while one at 2500 ms shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showShortToast("再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back navigates the page instead of the app only when the service tab is visible, its
            // WebView has history, and it is not on its base page.
            if (!serviceFrag.isHidden() && serviceFrag.getWebView() != null && serviceFrag.getWebView().canGoBack() && !TextUtils.equals(serviceFrag.getWebView().getUrl(), serviceFrag.baseUrl)) {
                serviceFrag.getWebView().goBack(); // goBack()表示返回WebView的上一页面
                return false;
            }
            onBackPressedSupport();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
