/*
 * Shows one activity comment together with its likers and replies, and lets the user like it and
 * post replies. initData sets up the reply list and then fires three independent requests (comment
 * detail, likers, replies) whose responses can arrive in any order, each filling its own views.
 * Liking goes through praiseComment, which is reachable only through the listener that the detail
 * response installs when the comment is not yet liked. Posting a reply clears the input and
 * reloads the replies. All requests share one CompositeDisposable that is cleared in onDestroy.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.ActivityComment;
import com.zennevan.dsgroupandroid.model.PraiseItem;
import com.zennevan.dsgroupandroid.model.ReplyComment;
import com.zennevan.dsgroupandroid.ui.my.PersonalHomePageAct;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.PraiseListView;
import com.zennevan.emtandroid.base.BaseActivity;

import app.adapter.ReplyCommentAdapter;
import app.util2.TextViewUtils;
import app.core.sdk.util.AppUtils;
import app.image.ImageLoader2;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.observer.BaseObserver;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 活动评论详情
 */
public class ActivityCommentDetailAct extends BaseActivity {
    @BindView(R.id.iv_user_avatar)
    public ImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_comment_description)
    public TextView tvCommentDescription;
    @BindView(R.id.tv_comment_time)
    public TextView tvCommentTime;
    @BindView(R.id.iv_praise)
    public ImageView ivPraise;
    @BindView(R.id.tv_praise_num)
    public TextView tvPraiseNum;
    @BindView(R.id.ll_praise)
    public LinearLayout llPraise;
    @BindView(R.id.tv_comment_num)
    public TextView tvCommentNum;
    @BindView(R.id.ll_comment)
    public LinearLayout llComment;
    @BindView(R.id.praiseList)
    public PraiseListView praiseList;
    @BindView(R.id.ll_praise_parent)
    public LinearLayout llPraiseParent;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.et_leave)
    public EditText etLeave;
    @BindView(R.id.tv_publish)
    public TextView tvPublish;
    @BindView(R.id.ll_comment_body)
    public LinearLayout llCommentBody;
    /**
     * Id of the shown comment, read from the Intent; every load and the reply body use it, so it
     * must be set before the loads start.
     */
    private int commentId;
    private ReplyCommentAdapter commentAdapter;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.act_activity_comment_detail;
    }

    public static void startLunch(Context context, int id) {
        Intent intent = new Intent(context, ActivityCommentDetailAct.class);
        intent.putExtra("commentId", id);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "评论详情");
        commentId = getIntent().getIntExtra("commentId", commentId);
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        commentAdapter = new ReplyCommentAdapter();
        viewMain.setAdapter(commentAdapter);
        // The three loads run in parallel, and tvCommentNum is written both by the detail response
        // (ReplyCount) and by a non-empty replies response (list size), so the value left on
        // screen depends on which one arrives last.
        loadCommentDetail();
        loadPraises();
        loadReplies();
        // Taps are throttled to one per three seconds, which keeps a quick double tap from posting
        // the same reply twice.
        RxView.clicks(tvPublish)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Whitespace-only input counts as empty, and the trimmed text is what gets
                        // sent.
                        if (TextUtils.isEmpty(etLeave.getText().toString().trim())) {
                            ToastUtils.showShortToast("请输入评论内容");
                            return;
                        }
                        ArrayMap<String, Object> body = new ArrayMap<>();
                        body.put("ActivityCommentId", commentId);
                        body.put("CommentDesc", etLeave.getText().toString().trim());
                        postComment(body);
                    }
                });
    }

    /**
     * The reply call carries no result body, so all success handling sits in onComplete; onNext is
     * left empty because the type is Void.
     */
    private void postComment(ArrayMap<String, Object> body) {
        disposables.add(App.getAppComponent().apiService()
                .replyActivityComment(body)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this, false) {
                    @Override
                    public void onNext(Void aVoid) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Clearing the box and reloading the replies makes the new reply appear,
                        // and a non-empty list then updates the reply count from its size.
                        etLeave.setText("");
                        ToastUtils.showShortToast("评论成功");
                        loadReplies();
                    }
                }));
    }

    private void loadCommentDetail() {
        disposables.add(App.getAppComponent().apiService()
                .getActivityCommentDetail(commentId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<ActivityComment>(this, false) {
                    @Override
                    public void onNext(ActivityComment comment) {
                        ImageLoader2.loadAvatar(activity, ivUserAvatar, comment.Avatar);
                        TextViewUtils.setText(tvUserName, comment.CustomerName);
                        TextViewUtils.setText(tvCommentDescription, comment.Content);
                        TextViewUtils.setText(tvPraiseNum, comment.PraiseCount);
                        TextViewUtils.setText(tvCommentNum, comment.ReplyCount);
                        TextViewUtils.setText(tvCommentTime, comment.CommentTime);
                        // An already-liked comment gets the gray icon and no click listener, so it
                        // cannot be liked again from this screen. Otherwise the listener hands
                        // this same comment object to praiseComment, which then updates its count.
                        if (comment.WetherPraise) {
                            ivPraise.setImageResource(R.mipmap.praise_gray);
                        } else {
                            ivPraise.setImageResource(R.mipmap.praise);
                            llPraise.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    praiseComment(comment);
                                }
                            });
                        }
                    }

                }));
    }

    private void loadPraises() {
        disposables.add(App.getAppComponent().apiService()
                .getActivityCommentPraises(commentId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<PraiseItem>>(this, false) {
                    @Override
                    public void onNext(List<PraiseItem> praiseItems) {
                        // With at least one liker the row is shown, and tapping an item opens that
                        // user's home page using the CustomerId at the tapped position. With no
                        // likers the whole row is hidden.
                        if (AppUtils.isNotEmpty(praiseItems)) {
                            llPraiseParent.setVisibility(View.VISIBLE);
                            praiseList.setDatas(praiseItems);
                            praiseList.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                                @Override
                                public void onClick(int position) {
                                    PersonalHomePageAct.startLunch(activity, praiseItems.get(position).CustomerId);
                                }
                            });
                        } else {
                            llPraiseParent.setVisibility(View.GONE);
                        }
                    }
                }));
    }


    public void praiseComment(ActivityComment comment) {
        ArrayMap<String, Object> body = new ArrayMap<>();
        // The id is sent as a string under the key id, and it comes from the loaded comment rather
        // than from commentId.
        body.put("id", "" + comment.ActivityCommentId);

        disposables.add(App.getAppComponent().apiService()
                .praiseActivityComment(body)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this, false) {
                    @Override
                    public void onNext(Void aVoid) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ToastUtils.showShortToast("赞+1");
                        // Removing the listener and graying the icon puts the view into the same
                        // state that loadCommentDetail sets up for an already-liked comment.
                        llPraise.setOnClickListener(null);
                        ivPraise.setImageResource(R.mipmap.praise_gray);
                        // The pre-increment updates the comment object and shows the new value at
                        // once, so a count of 4 becomes 5 in both.
                        TextViewUtils.setText(tvPraiseNum, "" + ++comment.PraiseCount);
                    }
                }));
    }

    private void loadReplies() {
        disposables.add(App.getAppComponent().apiService()
                .getActivityCommentReplies(commentId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<ReplyComment>>(this, false) {
                    @Override
                    public void onNext(List<ReplyComment> replyComments) {
                        // The adapter takes every new list. An empty result then shows the
                        // adapter's empty state, and only a non-empty one overwrites tvCommentNum
                        // with the list size (7 replies show 7).
                        commentAdapter.setNewData(replyComments);
                        if (!AppUtils.isNotEmpty(replyComments)) {
                            stateEmpty(commentAdapter, "");
                        } else {
                            TextViewUtils.setText(tvCommentNum, replyComments.size());
                        }
                    }

                }));
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        immersionBar.keyboardEnable(true).init();//解决软件盘弹出问题
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void onDestroy() {
        // Clearing disposes any pending detail, likers, replies, reply or like request before the
        // views go away.
        disposables.clear();
        super.onDestroy();
    }
}
