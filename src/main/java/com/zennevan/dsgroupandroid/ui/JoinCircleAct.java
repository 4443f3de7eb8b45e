/*
 * Shows a circle's detail and lets the user join it. initData reads momentId from the Intent,
 * builds a horizontal avatar row, and asks CircleDetailPresenter for the circle detail and the
 * participant list. The View2 callbacks showCircleDetail, showJoinPeople and joinSuccess receive
 * the results. Tapping the avatar row or the people header opens ParticipantsAct for this circle.
 * A successful join replaces this screen with CircleDetailAct.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Moment;
import com.zennevan.dsgroupandroid.model.Participants;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.HomeItemDecoration;
import com.zennevan.emtandroid.base.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.transformer.AccordionTransformer;

import app.image.DensityUtils;
import app.image.ToastUtils;
import app.adapter.AvatarPreviewAdapter;
import app.contract.CircleJoin;
import app.presenter.CircleDetailPresenter;
import app.core.sdk.util.BannerImageLoader;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;

import java.util.List;

/**
 * des:加入圈页面
 */
public class JoinCircleAct extends BaseActivity<CircleDetailPresenter> implements CircleJoin.View2 {

    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.rv_people)
    public RecyclerView rvPeople;
    @BindView(R.id.tv_circle_name)
    public TextView tvCircleName;
    @BindView(R.id.tv_circle_id)
    public TextView tvCircleId;
    @BindView(R.id.tv_circle_time)
    public TextView tvCircleTime;
    @BindView(R.id.tv_circle_type)
    public TextView tvCircleType;
    @BindView(R.id.tv_circle_description)
    public TextView tvCircleDescription;
    @BindView(R.id.btn_join)
    public Button btnJoin;
    @BindView(R.id.ll_join)
    public LinearLayout llJoin;
    @BindView(R.id.ll_tag)
    public LinearLayout llTag;

    /**
     * Read from the "momentId" extra; stays 0 when the extra is absent, since its own value is the
     * default.
     */
    private long momentId;

    /**
     * Receives the list delivered to showJoinPeople.
     */
    private AvatarPreviewAdapter participantAdapter;
    @BindView(R.id.rl_circle_people)
    public RelativeLayout rlCirclePeople;
    @BindView(R.id.tv_circle_people)
    public TextView tvCirclePeople;


    public static void startLunch(Context context, long momentId) {
        Intent intent = new Intent(context, JoinCircleAct.class);
        intent.putExtra("momentId", momentId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_join_circle;
    }

    @Override
    public void initInject() {
        // Injection must run before initData, which calls presenter methods.
        createActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        momentId = getIntent().getLongExtra("momentId", momentId);
        // Transparent toolbar with no title; the circle name goes into tvTitle once the detail
        // arrives.
        setToolBar(toolBar, R.color.transparent, "");

        rvPeople.setLayoutManager(new FullyLinearLayoutManager(activity, FullyLinearLayoutManager.HORIZONTAL, false));
        rvPeople.setHasFixedSize(true);
        // Spacing of 20 dp between avatars, converted to pixels for the item decoration.
        rvPeople.addItemDecoration(new HomeItemDecoration(DensityUtils.dp2px(20.0F)));
        participantAdapter = new AvatarPreviewAdapter();
        rvPeople.setAdapter(participantAdapter);
        // Both requests start immediately and may return in either order; each fills separate
        // views.
        presenter.loadCircleDetail(momentId);
        presenter.loadJoinPeople();

        // A touch on the avatar row opens the full participant list; the row itself still handles the event
        rvPeople.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN launches the list, so the MOVE and UP events of the same
                // gesture do not open further screens.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ParticipantsAct.startLunch(activity, ParticipantsAct.ParticipantKind.circle, momentId);
                }
                return false;
            }
        });
    }

    @Override
    public void joinSuccess() {
        // On success the join bar is hidden, the joined-circle screen opens, and this activity
        // finishes so Back does not return here.
        ToastUtils.showShortToast("加入成功");
        llJoin.setVisibility(View.GONE);
        CircleDetailAct.startLunch(activity, momentId);
        finish();
    }

    @OnClick({R.id.rl_circle_people, R.id.btn_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_circle_people:
                ParticipantsAct.startLunch(activity, ParticipantsAct.ParticipantKind.circle, momentId);
                break;
            case R.id.btn_join:
                // Joining needs a logged-in user; with the flag set to true, checkLogin decides
                // what to show when the user is not logged in.
                if (checkLogin(true)) {
                    presenter.joinCircle();
                }
                break;
        }
    }

    @Override
    public void setStatusBar() {
        // Dark status bar icons with a 0.2 alpha value, and the toolbar marked as the title bar so
        // it sits below the status bar.
        immersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f);
        immersionBar.titleBar(toolBar)
                .init();
    }

    @Override
    public void showCircleDetail(Moment moment) {
        tvTitle.setText(moment.MomentName);
        // The banner cycles the circle pictures with an accordion transition and circle
        // indicators, loading each image through BannerImageLoader.
        banner.setImages(moment.PicList)
                .setBannerAnimation(AccordionTransformer.class)
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setImageLoader(new BannerImageLoader())
                .start();
        TextViewUtils.setText(tvCircleName, moment.MomentName);
        TextViewUtils.setText(tvCircleId, "圈ID:" + moment.MomentId);
        // The creation time is shown as, for example, 2021.03.05 in the yyyy.MM.dd pattern.
        TextViewUtils.setText(tvCircleTime, AppUtils.convertDateTimeWithSeconds(moment.CreateTime,
                "yyyy.MM.dd"));
        TextViewUtils.setText(tvCircleType, moment.MomentType);
        TextViewUtils.setText(tvCircleDescription, moment.MomentDesc);
        // Member count in parentheses; UserCount 12 shows "(12)".
        TextViewUtils.setText(tvCirclePeople, "(" + moment.UserCount + ")");
        // Members already in the circle get no join bar; everyone else sees it.
        if (moment.IsJoinMoment) {
            llJoin.setVisibility(View.GONE);

        } else {
            llJoin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showJoinPeople(List<Participants> participants) {
        // Replaces the avatar row with the newly delivered participants.
        participantAdapter.setNewData(participants);
    }

    @Override
    public void rightOnClick(View view) {
        // Only delegates to the base handler.
        super.rightOnClick(view);
    }

}
