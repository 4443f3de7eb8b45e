/*
 * Sets up two lists and then asks the presenter for four kinds of data. The presenter answers
 * through the CircleHome.View2 callbacks, and each callback fills one view. The adapters are made
 * in initData before the loads start, because showMoments and showActivities write into them.
 * Tapping a circle or a banner opens a different screen depending on a flag or type on the tapped
 * item.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ActivityBanner;
import com.zennevan.dsgroupandroid.model.CircleActivity;
import com.zennevan.dsgroupandroid.model.Moment;
import com.zennevan.dsgroupandroid.model.Slogan;
import com.zennevan.dsgroupandroid.ui.CircleActivityDetailAct;
import com.zennevan.dsgroupandroid.ui.CircleDetailAct;
import com.zennevan.dsgroupandroid.ui.JoinCircleAct;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.WebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.transformer.AccordionTransformer;

import app.adapter.CircleActivityAdapter;
import app.adapter.HomeCircleAdapter;
import app.base.BaseFragment;
import app.contract.CircleHome;
import app.presenter.HomePresenterImpl;
import app.core.sdk.util.AppUtils;
import app.core.sdk.util.BannerImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The 活动 page of HomeCircleFrag: the circle slogan, the activity banners, the circles (moments)
 * and the user's activities. The four parts load independently, so they can arrive in any order.
 */
public class CircleFragment extends BaseFragment<HomePresenterImpl> implements CircleHome.View2 {

    /**
     * The four view fields are filled by CircleFragment_ViewBinding and nulled by its unbind, so
     * they are usable only between those calls.
     */
    @BindView(R.id.bannerContainer)
    public Banner banner;
    @BindView(R.id.tv_slogan)
    public TextView tvSlogan;
    @BindView(R.id.rv_circle)
    public RecyclerView rvCircle;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;

    private HomeCircleAdapter circleAdapter;
    private CircleActivityAdapter activityAdapter;

    @Override
    public int getLayoutId() {
        // frag_circle must contain all four bound ids, or binding throws.
        return R.layout.frag_circle;
    }

    @Override
    public void initInject() {
        buildComponent().inject(this);
    }

    @Override
    public void initData() {
        // The circle list scrolls horizontally, with items in normal order.
        rvCircle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        circleAdapter = new HomeCircleAdapter();
        rvCircle.setAdapter(circleAdapter);
        // A joined circle opens its detail; any other circle opens the join page.
        circleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is read from the adapter at click time, so it reflects the latest list
            // passed to showMoments.
            Moment moment = circleAdapter.getItem(position);
            if (moment.IsJoinMoment) {
                CircleDetailAct.startLunch(context, moment.MomentId);
            } else {
                JoinCircleAct.startLunch(context, moment.MomentId);
            }
        });

        viewMain.setLayoutManager(new FullyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // This list does not take part in nested scrolling.
        viewMain.setNestedScrollingEnabled(false);
        activityAdapter = new CircleActivityAdapter();
        // Both adapters exist before the loads below, so every show callback has a target to write
        // into.
        viewMain.setAdapter(activityAdapter);

        presenter.loadMoments();
        presenter.loadBanners();
        presenter.loadSlogan();
        presenter.loadActivities();
    }

    @Override
    public void showSlogan(Slogan slogan) {
        tvSlogan.setText(slogan.SloganName);
    }

    @Override
    public void showBanners(List<ActivityBanner> banners) {
        // Image URLs are collected in banner order, so a tapped position indexes banners directly.
        // For example, with banners [A of type 1, B of type 3], tapping position 1 opens B's Url
        // in a web view with an empty title.
        List<String> imageUrls = new ArrayList<>();
        for (ActivityBanner item : banners) {
            imageUrls.add(item.Pic);
        }
        // Type 1 opens the in-app activity detail; any other type opens the banner's Url.
        banner.setImages(imageUrls)
                .setBannerAnimation(AccordionTransformer.class)
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setOnBannerListener(position -> {
                    // The lambda reads the list passed to this call.
                    if (banners.get(position).Type == 1) {
                        CircleActivityDetailAct.startLunch(context, banners.get(position).ActivityId);
                    } else {
                        WebViewActivity.launch(new WebViewActivity.LaunchBuilder()
                                .setUrl(banners.get(position).Url)
                                .setContext(context)
                                .setTitle(""));
                    }
                })
                .setImageLoader(new BannerImageLoader())
                .start();
    }

    @Override
    public void showActivities(List<CircleActivity> activities) {
        activityAdapter.setNewData(activities);
        // setNewData runs first even when the list is empty, so old activities are cleared before
        // the stay-tuned message is set through showEmptyMessage.
        if (!AppUtils.isNotEmpty(activities)) {
            showEmptyMessage(activityAdapter, "敬请期待，更多活动上线");
        }
    }

    @Override
    public void showMoments(List<Moment> moments) {
        // The click listener set in initData reads items from this adapter, so taps resolve
        // against this list.
        circleAdapter.setNewData(moments);
    }
}
