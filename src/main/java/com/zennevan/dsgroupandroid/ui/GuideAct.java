/*
 * Runs a guide screen whose clicks either open text pages, leave at once, or finish onboarding
 * through enterMain. enterMain records that the guide was shown, then builds the main-screen
 * intent from stored user info: with no user or an empty token it reports the privacy terms as
 * seen and passes the fixed argument 5, otherwise it passes the stored user role. Any "bundle"
 * extra this activity was started with is forwarded to the main screen. GuidePagerAdapter serves
 * pages straight from the pages list.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.emtandroid.base.SimpleActivity;

import app.core.sdk.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideAct extends SimpleActivity {

    private int[] guideImages = {R.mipmap.guide_protect};
    private List<Integer> guideIds;
    /**
     * Backs GuidePagerAdapter: its size is the page count and each index holds one page view.
     */
    private List<ImageView> pages = new ArrayList<>();
    @BindView(R.id.ll_user_help)
    public LinearLayout llUserHelp;
    @BindView(R.id.ll_user_help2)
    public LinearLayout llUserHelp2;
    @BindView(R.id.ll_user_help3)
    public LinearLayout llUserHelp3;

    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.btn_skip)
    public Button btnSkip;

    private int pageIndex;

    @Override
    public void initData() {
    }

    /**
     * Dispatches on the clicked view id. The three help rows open TextHtmlAct2 with a pair of
     * integer arguments and a title, btn_skip goes through enterMain, and btn_next only finishes
     * this activity, so that path does not set the guide-shown flag.
     */
    @OnClick({R.id.ll_user_help, R.id.ll_user_help2, R.id.ll_user_help3, R.id.btn_skip, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user_help:
                TextHtmlAct2.startLunch(activity, 2, 1, "用户协议");
                break;
            case R.id.ll_user_help2:
                TextHtmlAct2.startLunch(activity, 2, 4, "隐私政策");
                break;
            case R.id.ll_user_help3:
                TextHtmlAct2.startLunch(activity, 2, 4, "隐私政策");
                break;
            case R.id.btn_skip:
                enterMain();
                break;
            case R.id.btn_next:
                finish();
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_guide;
    }

    /**
     * Each page object is the view itself, so isViewFromObject is an identity check and
     * destroyItem can remove the object directly.
     */
    public class GuidePagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    private void enterMain() {
        // Set before routing so the flag is stored whichever branch runs.
        App.getAppComponent().dataManager().setGuideShown(true);
        if (App.getAppComponent().dataManager().getUserInfo() == null
                || TextUtils.isEmpty(App.getAppComponent().dataManager().getUserInfo().token)) {
            App.getInstance().onPrivacyTermsSeen();
            Intent intent = AppUtils.createMainActivityIntent(activity, 5);
            // The extra is copied only when present, so otherwise the main intent carries no
            // bundle key.
            if (null != getIntent().getBundleExtra("bundle")) {
                intent.putExtra("bundle", getIntent().getBundleExtra("bundle"));
            }
            activity.startActivity(intent);
            finish();
        } else {
            Intent intent = AppUtils.createMainActivityIntent(activity, App.getAppComponent().dataManager().getUserRole());
            if (null != getIntent().getBundleExtra("bundle")) {
                intent.putExtra("bundle", getIntent().getBundleExtra("bundle"));
            }
            activity.startActivity(intent);
        }
        finish();
    }
}
