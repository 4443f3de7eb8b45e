/*
 * Shows one activity's detail screen as three tabbed pages, plus a comment box for posting to that
 * activity; all three pages share the activity id read from the launching Intent. initData builds
 * the tab titles, the three fragments with one shared Bundle, and a ViewPager whose tab strip and
 * pages are kept in step by two listeners. A throttled click on the publish text checks the input
 * and hands a request map to submitComment, which refreshes the detail and comment-list fragments
 * once the post succeeds. The keyboard listener installed in setStatusBar swaps the comment bar
 * and the bottom bar, and updateEditTextBodyVisible drives that swap by showing or hiding the soft
 * keyboard.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.ui.fragment.ActivityCommentListFrag;
import com.zennevan.dsgroupandroid.ui.fragment.ActivitySidelightsFrag;
import com.zennevan.dsgroupandroid.ui.fragment.CircleActivityDetailFrag;
import com.zennevan.emtandroid.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.OnKeyboardListener;
import com.jakewharton.rxbinding2.view.RxView;

import app.adapter.TabFragmentAdapter;
import app.observer.BaseObserver;
import app.image.KeyboardUtils;
import app.image.RxUtils;
import app.image.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 描述：活动详情界面.
 */

public class CircleActivityDetailAct extends BaseActivity {
    @BindView(R.id.tool_bar)
    public Toolbar toolBar;


    @BindView(R.id.ll_publish)
    public LinearLayout llPublish;
    @BindView(R.id.ll_attention)
    public LinearLayout llAttention;
    @BindView(R.id.btn_apply)
    public Button btnApply;
    @BindView(R.id.btn_sign)
    public Button btnSign;
    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.et_leave)
    public EditText etLeave;
    @BindView(R.id.tv_publish)
    public TextView tvPublish;
    @BindView(R.id.ll_comment_body)
    public LinearLayout llCommentBody;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    /**
     * Order fixes tab order: title i labels the i-th fragment added in initData, so a new tab
     * needs a title and a fragment at the same position.
     */
    private final String[] tabTitles = {"活动详情", "活动花絮", "活动动态"};
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    public CircleActivityDetailFrag detailFrag;
    public ActivitySidelightsFrag sidelightsFrag;
    public ActivityCommentListFrag commentListFrag;

    private long activityId;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Puts the id under the "activityId" extra, the same key initData reads back.
     */
    public static void startLunch(Context context, long activityId) {
        Intent intent = new Intent(context, CircleActivityDetailAct.class);
        intent.putExtra("activityId", activityId);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_circle_activity_detail;
    }


    @Override
    public void initInject() {

    }

    @Override
    public void initData() {
        // The field's current value, 0 on a new instance, is the fallback when the Intent carries
        // no id.
        activityId = getIntent().getLongExtra("activityId", activityId);
        setToolBar(toolBar, "", null, "", false);
        for (String tabTitle : tabTitles) {
            tabEntities.add(new TabEntity(tabTitle));
        }

        comTab.setTabData(tabEntities);
        detailFrag = new CircleActivityDetailFrag();
        sidelightsFrag = new ActivitySidelightsFrag();
        commentListFrag = new ActivityCommentListFrag();
        // One Bundle is set as the arguments of all three fragments, so each reads the same
        // activityId.
        Bundle bundle = new Bundle();
        bundle.putLong("activityId", activityId);
        detailFrag.setArguments(bundle);
        sidelightsFrag.setArguments(bundle);
        commentListFrag.setArguments(bundle);

        // Add order must match tabTitles: position 0 is the detail page, 1 the sidelights page, 2
        // the comment list.
        fragments.add(detailFrag);
        fragments.add(sidelightsFrag);
        fragments.add(commentListFrag);
        // Tab taps move the pager and the page listener below moves the tab back, so both end on
        // the same index whichever one the user touches.
        comTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // With three pages, a limit of 3 keeps every created page attached when the user switches
        // tabs, so their views are not torn down.
        vp.setOffscreenPageLimit(3);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                comTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);

        // throttleFirst passes the first click and drops the rest for 3 seconds, so rapid taps
        // send at most one comment per 3-second window.
        RxView.clicks(tvPublish)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Whitespace-only text counts as empty and is rejected with a toast before
                        // any request is made.
                        if (TextUtils.isEmpty(etLeave.getText().toString().trim())) {
                            ToastUtils.showShortToast("请输入评论内容");
                            return;
                        }

                        // ActivityId and CommentDesc are the request field names; the text is
                        // trimmed again here, so leading and trailing spaces are never sent.
                        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                        arrayMap.put("ActivityId", activityId);
                        arrayMap.put("CommentDesc", etLeave.getText().toString().trim());
                        submitComment(arrayMap);

                    }
                });
    }


    /**
     * Posts a comment. On success it clears the input, hides the keyboard and reloads both the
     * detail page and the comment list. Errors are left to BaseObserver.
     */
    private void submitComment(ArrayMap<String, Object> arrayMap) {
        // The Single passes through two RxUtils transformers before subscribing; the success work
        // lives in onComplete because the Void result carries no data, which is why onNext is
        // empty.
        App.getAppComponent().getRetrofitHelper().commentActivity(arrayMap).compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this, false) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ToastUtils.showShortToast("评论成功");
                        etLeave.setText("");
                        // GONE only hides the keyboard; the keyboard listener from setStatusBar
                        // then hides the comment bar and shows the bottom bar.
                        updateEditTextBodyVisible(View.GONE);
                        // The fragments are only assigned in initData, so these checks cover a
                        // response that arrives before that has run.
                        if (null != detailFrag) {
                            detailFrag.refreshData();
                        }
                        if (null != commentListFrag) {
                            commentListFrag.refreshList();
                        }
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void rightOnClick(View v) {
        super.rightOnClick(v);
        // The toolbar's right action runs the base handling first and then always goes to the
        // detail fragment.
        detailFrag.handleRightClick();
    }


    /**
     * Accessors for bound views; they return null before binding and after unbind.
     */
    public Button getBtnApply() {
        return btnApply;
    }

    public Button getBtnSign() {
        return btnSign;
    }

    public CommonTabLayout getComTab() {
        return comTab;
    }

    @OnClick({R.id.ll_publish})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_publish:
                // The activity id is passed as a decimal string, built by appending it to an empty
                // string, with the activity publish type.
                PublishDynamicAct.startLunch(activity, PublishDynamicAct.PublishType.activity, "" + activityId);
                break;
        }
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();

        // keyboardEnable makes the bar library report keyboard changes; each change leaves exactly
        // one of the comment bar and the bottom bar visible.
        immersionBar.keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // The null check covers callbacks that arrive before binding or after
                        // unbind, when these fields are null.
                        if (null != llCommentBody && null != llBottom) {
                            if (isPopup) {
                                //  弹出键盘
                                llCommentBody.setVisibility(View.VISIBLE);
                                llBottom.setVisibility(View.GONE);
                            } else {
                                //  隐藏键盘
                                llCommentBody.setVisibility(View.GONE);
                                llBottom.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                }).init();
    }

    /**
     * Sets both the tab and the pager so they match even before either listener fires; pos must be
     * a valid page index, 0 to 2.
     */
    public void showPos(int pos) {
        comTab.setCurrentTab(pos);
        vp.setCurrentItem(pos);
    }

    /**
     * Only VISIBLE and GONE act, and any other value does nothing; the comment bar itself is shown
     * or hidden by the keyboard listener, not here.
     */
    public void updateEditTextBodyVisible(int visibility) {
        if (View.VISIBLE == visibility) {
            etLeave.requestFocus();
            KeyboardUtils.showSoftInput(etLeave);
        } else if (View.GONE == visibility) {
            KeyboardUtils.hideSoftInput(etLeave);

        }
    }

}
