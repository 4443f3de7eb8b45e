/*
 * Fills the activity-detail sidelights tab with two independent sections, videos and photos, each
 * loaded by its own getActivitySidelights request for the same activityId: type 2 feeds videos and
 * type 1 feeds photos. Each response goes through a static refresh helper into showVideos or
 * showPhotos, which hide the section when the list is empty and otherwise build the grid or image
 * strip. Section titles switch between highlights and preview wording, first from the host's
 * second tab title and later from CircleActivity events on the RxBus. onAttach(Activity) stores
 * the host activity, and onDestroy disposes every request and the bus subscription.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.ActivitySidelights;
import com.zennevan.dsgroupandroid.model.ActivitySidelightsList;
import com.zennevan.dsgroupandroid.model.CircleActivity;
import com.zennevan.dsgroupandroid.model.ImageInfo;
import com.zennevan.dsgroupandroid.ui.CircleActivityDetailAct;
import com.zennevan.dsgroupandroid.ui.img.ImagePagerAct;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.emtandroid.widget.MultiImageView;

import app.adapter.VideoAdapter;
import app.core.sdk.util.AppUtils;
import app.base.BaseFragment;
import app.base.RxBus;
import app.image.RxUtils;

import app.observer.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：活动详情页的花絮/活动预告(视频和图片) 2个区数据是2个列表
 */

public class ActivitySidelightsFrag extends BaseFragment {


    @BindView(R.id.rv_video)
    public RecyclerView rvVideo;
    @BindView(R.id.ll_videos)
    public LinearLayout llVideos;
    @BindView(R.id.ml_images)
    public MultiImageView mlImages;
    @BindView(R.id.ll_photos)
    public LinearLayout llPhotos;

    private CompositeDisposable disposables = new CompositeDisposable();
    private long activityId;


    @BindView(R.id.tv_video)
    public TextView tvVideo;
    @BindView(R.id.tv_photo)
    public TextView tvPhoto;
    private CircleActivityDetailAct detailAct;

    @Override
    public int getLayoutId() {
        return R.layout.frag_activity_sidelights;
    }

    @Override
    public void injectDependencies() {

    }


    /**
     * Maps each item's Path, in order, to an ImageInfo's bigImageUrl, so a click position indexes
     * the same list that is handed to ImagePagerAct. Example: three items give three images, and
     * tapping the second opens the pager at position 1.
     */
    private void showPhotos(List<ActivitySidelights> wonderfulMomentList) {
        if (AppUtils.isNotEmpty(wonderfulMomentList)) {
            llPhotos.setVisibility(View.VISIBLE);
            List<ImageInfo> imageInfos = new ArrayList<>();
            for (int i = 0; i < wonderfulMomentList.size(); i++) {
                ImageInfo info = new ImageInfo();
                info.bigImageUrl = wonderfulMomentList.get(i).Path;
                imageInfos.add(info);
            }


            mlImages.setList(imageInfos);
            // The listener captures this call's imageInfos, so each call replaces the shown images
            // and the click target together.
            mlImages.setOnItemClickListener(new MultiImageView.OnItemClickListener(){

                @Override
                public void onItemClick(View view, int position) {
                    ImagePagerAct.startImagePagerActivity(getContextOf(ActivitySidelightsFrag.this), imageInfos,position);
                }
            });

        } else {
            llPhotos.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new VideoAdapter and a two-column grid on every call, and turns off nested
     * scrolling so the grid does not scroll as a separate nested child.
     */
    private void showVideos(List<ActivitySidelights> wonderfulMomentList) {
        if (AppUtils.isNotEmpty(wonderfulMomentList)) {
            llVideos.setVisibility(View.VISIBLE);

            rvVideo.setLayoutManager(new FullyGridLayoutManager(context, 2));
            VideoAdapter videoAdapter = new VideoAdapter();
            rvVideo.setNestedScrollingEnabled(false);

            // Tags the adapter with the host's second tab title only when a detail host exists;
            // otherwise no source tag is set.
            if (detailAct != null) {
                String tabTitle = detailAct.getComTab().getTitleView(1).getText().toString();
                videoAdapter.setSourceTag(tabTitle);
            }

            videoAdapter.setNewData(wonderfulMomentList);
            rvVideo.setAdapter(videoAdapter);
        } else {
            llVideos.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // The two requests run independently and may finish in either order, and each response
        // touches only its own section, so no ordering between them is needed.
        disposables.add(App.getAppComponent().retrofitHelper().getActivitySidelights(activityId, 2).compose(RxUtils.ioToMainSingleTransformer()).compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<ActivitySidelightsList>(ActivitySidelightsFrag.this, false) {
                    @Override
                    public void onNext(ActivitySidelightsList activitySidelightsList) {
                        refreshVideos(ActivitySidelightsFrag.this, activitySidelightsList.WonderfulMomentList);
                    }
                }));

        disposables.add(App.getAppComponent().retrofitHelper().getActivitySidelights(activityId, 1).compose(RxUtils.ioToMainSingleTransformer()).compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<ActivitySidelightsList>(ActivitySidelightsFrag.this, false) {
                    @Override
                    public void onNext(ActivitySidelightsList activitySidelightsList) {
                        refreshPhotos(ActivitySidelightsFrag.this, activitySidelightsList.WonderfulMomentList);
                    }
                }));

        // Sets the starting titles from tab index 1: the exact text 活动花絮 selects the highlights
        // labels, and any other text selects the preview labels.
        if (detailAct != null) {
            String tabTitle = detailAct.getComTab().getTitleView(1).getText().toString();
            if (TextUtils.equals(tabTitle, "活动花絮")) {
                tvVideo.setText("活动花絮(视频)");
                tvPhoto.setText("活动花絮(照片)");
            } else {
                tvVideo.setText("活动预告(视频)");
                tvPhoto.setText("活动预告(照片)");
            }
        }

        // Later, an ended activity (IsEnd) switches the titles to the highlights labels, and one
        // still running switches them to the preview labels.
        disposables.add(RxBus.getInstance().toObservable(CircleActivity.class)
                .compose(RxUtils.ioToMainSingleTransformer()).subscribe(new Consumer<CircleActivity>() {
                    @Override
                    public void accept(CircleActivity circleActivity) throws Exception {
                        if (circleActivity.IsEnd) {
                            tvVideo.setText("活动花絮(视频)");
                            tvPhoto.setText("活动花絮(照片)");
                        } else {
                            tvVideo.setText("活动预告(视频)");
                            tvPhoto.setText("活动预告(照片)");
                        }
                    }
                }));//活动状态变化时更新标题文字

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //获取圈活动传递过来的活动id
        if (getArguments() != null) {
            // The current value is the default, so activityId stays 0 if no key is passed;
            // initData reads it, so the argument must be set before the fragment is shown.
            activityId = getArguments().getLong("activityId", activityId);
        }

    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            // Cancels both section requests and the bus subscription, so no callback reaches the
            // views after destruction.
            disposables.dispose();
        }
        super.onDestroy();
    }

    /**
     * Used by the anonymous click listener to reach the fragment's context.
     */
    public static Context getContextOf(ActivitySidelightsFrag activitySidelightsFrag) {
        return activitySidelightsFrag.context;
    }

    /**
     * Forwards the type 2 response list to showVideos.
     */
    public static void refreshVideos(ActivitySidelightsFrag activitySidelightsFrag, List sidelights) {
        activitySidelightsFrag.showVideos(sidelights);
    }

    /**
     * Forwards the type 1 response list to showPhotos.
     */
    public static void refreshPhotos(ActivitySidelightsFrag activitySidelightsFrag, List sidelights) {
        activitySidelightsFrag.showPhotos(sidelights);
    }

    /**
     * detailAct stays null unless the host is CircleActivityDetailAct, and every use checks for
     * that.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CircleActivityDetailAct) {
            detailAct = (CircleActivityDetailAct) activity;
        }
    }
}
