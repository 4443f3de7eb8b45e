/*
 * Shows the detail page of one circle activity and reports user actions back to the presenter.
 * initData asks the presenter to load the activity, its participants, its sidelights and its first
 * dynamic, and each result comes back through a View2 callback that fills the bound views.
 * showActivity also stores the activity and its maximum head count, and when the host is a
 * CircleActivityDetailAct it retitles the host's second tab and sets up the host's apply and sign
 * buttons. A paid activity opens a bottom popup where the user picks how many people to sign up
 * (from 1 to the maximum), and confirming opens the apply screen. activityId, read from the
 * fragment arguments when the fragment is attached, keys every load.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ActivityCommentList;
import com.zennevan.dsgroupandroid.model.ActivitySidelights;
import com.zennevan.dsgroupandroid.model.CircleActivity;
import com.zennevan.dsgroupandroid.model.Dynamic;
import com.zennevan.dsgroupandroid.model.DynamicList;
import com.zennevan.dsgroupandroid.model.ImageInfo;
import com.zennevan.dsgroupandroid.model.Participants;
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.ui.ActivityApplyAct;
import com.zennevan.dsgroupandroid.ui.BigMapAct;
import com.zennevan.dsgroupandroid.ui.CircleActivityDetailAct;
import com.zennevan.dsgroupandroid.ui.DynamicDetailAct;
import com.zennevan.dsgroupandroid.ui.ParticipantsAct;
import com.zennevan.dsgroupandroid.ui.img.ImagePagerAct;
import com.zennevan.dsgroupandroid.widget.CommentListView;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.widget.MultiImageView;
import com.zennevan.dsgroupandroid.widget.MyRelativeLayout;
import com.zennevan.emtandroid.base.WebViewActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.transformer.AccordionTransformer;

import app.base.BaseFragment;
import app.base.RxBus;
import app.image.DensityUtils;
import app.image.ImageLoader2;
import app.image.ToastUtils;
import app.adapter.AvatarPreviewAdapter;
import app.adapter.VideoAdapter;
import app.contract.CircleActivityDetail;
import app.presenter.ActivityPresenter2;
import app.core.sdk.util.BannerImageLoader;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import app.adapter.holder.ImageTextViewHolder;

/**
 * Receives the presenter's results through the CircleActivityDetail.View2 callbacks; the
 * ActivityPresenter2 in presenter is filled by injectDependencies.
 */
public class CircleActivityDetailFrag extends BaseFragment<ActivityPresenter2> implements CircleActivityDetail.View2 {
    /**
     * Carousel fed with the activity's PicList in initBanner.
     */
    @BindView(R.id.banner)
        public Banner banner;
    /**
     * Row whose click opens the full participant list for this activity.
     */
    @BindView(R.id.rl_apply_people)
        public MyRelativeLayout rlApplyPeople;
    @BindView(R.id.rv_people)
        public RecyclerView rvPeople;
    @BindView(R.id.tv_apply_people)
        public TextView tvApplyPeople;
    /**
     * Renders the activity's HTML description after it has been styled and normalised in
     * loadHtmlContent.
     */
    @BindView(R.id.webView)
        public WebView webView;
    @BindView(R.id.rv_video)
        public RecyclerView rvVideo;
    /**
     * Shows at most three photo sidelights; showPhotoSidelights caps both the list and MAX_SIZE at
     * 3.
     */
    @BindView(R.id.ml_images)
        public MultiImageView mlImages;
    @BindView(R.id.tv_tag)
        public TextView tvTag;
    @BindView(R.id.tv_activity_tag)
        public TextView tvActivityTag;
    @BindView(R.id.tv_activity_name)
        public TextView tvActivityName;
    @BindView(R.id.tv_activity_date)
        public TextView tvActivityDate;
    @BindView(R.id.tv_activity_address)
        public TextView tvActivityAddress;
    @BindView(R.id.tv_activity_people)
        public TextView tvActivityPeople;
    @BindView(R.id.tv_activity_status)
        public TextView tvActivityStatus;
    @BindView(R.id.tv_activity_apply_time)
        public TextView tvActivityApplyTime;
    @BindView(R.id.tv_activity_fee)
        public TextView tvActivityFee;
    @BindView(R.id.ll_activity_address)
        public LinearLayout llActivityAddress;
    @BindView(R.id.tv_photo)
        public TextView tvPhoto;
    @BindView(R.id.tv_video)
        public TextView tvVideo;


    @BindView(R.id.ll_parent)
        public LinearLayout llParent;


    @BindView(R.id.ll_photos)
        public LinearLayout llPhotos;
    @BindView(R.id.ll_videos)
        public LinearLayout llVideos;
    //活动评论
    @BindView(R.id.tv_activity_comment_num)
    public TextView tvActivityCommentNum;
    @BindView(R.id.ll_comment_item)
        public LinearLayout llCommentItem;
    @BindView(R.id.iv_user_avatar)
        public ImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
        public TextView tvUserName;
    @BindView(R.id.tv_comment_num)
        public TextView tvCommentNum;
    @BindView(R.id.tv_praise_num)
        public TextView tvPraiseNum;
    @BindView(R.id.iv_praise)
        public ImageView ivPraise;
    @BindView(R.id.tv_dynamic_description)
        public TextView tvDynamicDescription;
    /**
     * Pictures of the first dynamic; the click handler reads the positions of its imageViews to
     * build the pager's start frames.
     */
    @BindView(R.id.ngl_images)
        public MultiImageView nglImages;
    @BindView(R.id.tv_dynamic_time)
        public TextView tvDynamicTime;
    @BindView(R.id.iv_icon)
        public ImageView ivIcon;
    @BindView(R.id.tv_circle_type)
        public TextView tvDynamicType;
    @BindView(R.id.ll_praise)
        public LinearLayout llPraise;
    @BindView(R.id.commentList)
        public CommentListView commentList;
    //评论区图片
    @BindView(R.id.ll_img)
        public LinearLayout llImg;
    @BindView(R.id.tv_elite)
        public TextView tvElite;
    @BindView(R.id.tv_stick)
        public TextView tvStick;
    @BindView(R.id.tv_delete)
        public TextView tvDelete;
    /**
     * Taken from the "activityId" argument; it stays 0 if the fragment has no arguments, because
     * the field's own value is the fallback.
     */
    private long activityId;
    /**
     * Disposed in onDestroy.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Set only when the host activity is a CircleActivityDetailAct; with any other host it stays
     * null, and the code skips the host's tab and button updates.
     */
    public CircleActivityDetailAct detailAct;
    /**
     * Created in initData before any load result can arrive, because showVideoSidelights sets data
     * on it without creating it.
     */
    private VideoAdapter videoAdapter;
    /**
     * Built once by initPopupWindow and then reused; the apply button toggles it between shown and
     * dismissed.
     */
    private PopupWindow popupWindow;

    @BindView(R.id.ll_comment)
        public LinearLayout llComment;
    @BindView(R.id.ll_tag)
        public LinearLayout llTag;
    @BindView(R.id.tv_more_comment)
       public CornerTextView tvMoreComment;
    @BindView(R.id.tv_more_sidelights)
        public CornerTextView tvMoreSidelights;
        /**
         * Upper bound for the head count in the popup, copied from ActivityMax in showActivity; it
         * is 0 until the first activity arrives.
         */
        private int maxPeople;
    /**
     * Most recent activity from showActivity; the popup's commit button needs it non-null and with
     * at least one picture.
     */
    private CircleActivity circleActivity;

    /**
     * Reads the activity id before any load starts; if there are no arguments the current value is
     * kept.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            activityId = getArguments().getLong("activityId", activityId);
        }

    }

    /**
     * Caches the host only when it is a CircleActivityDetailAct, so later calls such as
     * getBtnApply and showPos reach that screen.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CircleActivityDetailAct) {
            detailAct = (CircleActivityDetailAct) activity;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_activity_detail;
    }

    /**
     * Builds the component and injects this fragment, which supplies presenter before initData
     * uses it.
     */
    @Override
    public void injectDependencies() {
        buildComponent().inject(this);
    }

    /**
     * Jsoup parses the fragment into a full document, so the leading style block lands in the head
     * and the description lands in the body before the WebView receives it.
     */
    private String formatHtml(String html) {
        Document doc = Jsoup.parse(html);
        return doc.toString();
    }

    /**
     * Lazily builds the head-count popup; once popupWindow exists, later calls do nothing. All
     * listeners capture the local views of this single content view.
     */
    private void initPopupWindow() {
        if (popupWindow == null) {
            View contentView = View.inflate(mContext, R.layout.pop_set_amount, null);
            ImageView subtractIcon = findView(contentView, R.id.iv_subtract);
            ImageView addIcon = findView(contentView, R.id.iv_add);
            EditText numberInput = findView(contentView, R.id.et_num);
            Button commitButton = findView(contentView, R.id.btn_commit);
            ((TextView) findView(contentView, R.id.tv_msg)).setText("报名人数");
            //内容，宽度，高度
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //用于PopupWindow的ContentView响应返回键的触摸事件
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Lets the popup accept keyboard input so et_num can be typed into.
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            //顶起Popupwindow
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Makes the popup focusable so the EditText can take focus while it is shown.
            popupWindow.setFocusable(true);
            // textChanges emits the current text on subscribe and then after each edit, and each
            // emission restyles both buttons. Empty text is skipped, so the buttons keep their
            // previous state until a number is entered.
            RxTextView.textChanges(numberInput).subscribe(
                    new Consumer<CharSequence>() {
                        @Override
                        public void accept(CharSequence charSequence) throws Exception {
                            // Example with maxPeople 5: typing 1 greys out minus; typing 5 greys
                            // out plus; typing 7 rewrites the field to "5".
                            if (!TextUtils.isEmpty(charSequence)) {
                                //数量为1时减号变灰
                                if (Integer.parseInt(charSequence.toString()) == 1) {
                                    subtractIcon.setImageResource(R.mipmap.subtract_gray);
                                    subtractIcon.setEnabled(false);
                                } else {
                                    subtractIcon.setImageResource(R.mipmap.subtract);
                                    subtractIcon.setEnabled(true);
                                }
                                //数量达到最大人数时加号变灰，超出时改回最大人数
                                if (Integer.parseInt(charSequence.toString()) == maxPeople) {
                                    addIcon.setImageResource(R.mipmap.add_gray);
                                    addIcon.setEnabled(false);
                                } else if (Integer.parseInt(charSequence.toString()) > maxPeople) {
                                    // Writing the capped value triggers another emission, which
                                    // then takes the equal-to-maximum branch with the same result.
                                    numberInput.setText("" + maxPeople);
                                    // Moves the cursor to the end of the rewritten number so that
                                    // typing continues after it.
                                    numberInput.setSelection(numberInput.getText().toString().length());
                                    addIcon.setImageResource(R.mipmap.add_gray);
                                    addIcon.setEnabled(false);
                                } else {
                                    addIcon.setImageResource(R.mipmap.add);
                                    addIcon.setEnabled(true);
                                }
                            }
                        }
                    }
            );
            //监听增加减少按钮
            addIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty field means no count has been entered, so the click is ignored.
                    if (TextUtils.isEmpty(numberInput.getText())) return;
                    int count = Integer.parseInt(numberInput.getText().toString());
                    // Increments only while below the cap; with maxPeople 3 and a count of 3 the
                    // field stays at 3 and a toast is shown.
                    if (count < maxPeople) {
                        numberInput.setText("" + (count + 1));
                        numberInput.setSelection(numberInput.getText().toString().length());
                    } else {
                        ToastUtils.showShortToast("超出最大人数");
                    }

                }
            });
            subtractIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(numberInput.getText())) return;
                    int count = Integer.parseInt(numberInput.getText().toString());
                    // Decrements only above 1, so the count never drops below one person.
                    if (count > 1) {
                        numberInput.setText("" + (count - 1));
                        numberInput.setSelection(numberInput.getText().toString().length());
                    }
                }
            });
            commitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With an empty field nothing happens. Otherwise the typed count is passed on
                    // with the id, first picture, name and fee; the popup stays open when no
                    // activity or picture is available.
                    if (TextUtils.isEmpty(numberInput.getText())) return;
                    int count = Integer.parseInt(numberInput.getText().toString());
                    if (circleActivity != null && AppUtils.isNotEmpty(circleActivity.PicList)) {
                        ActivityApplyAct.startLunch(mContext, activityId, circleActivity.PicList.get(0), circleActivity.ActivityName, count, Double.valueOf(circleActivity.ActivityFee));
                        popupWindow.dismiss();
                    }
                }
            });
            //点击内容区域之外关闭弹窗
            contentView.setOnTouchListener((view, motionEvent) -> onPopupTouch(contentView, view, motionEvent));
        }
    }

    /**
     * Touch handler for the full-width popup content. It dismisses the popup when a finger is
     * lifted below the bottom of ll_parent. For example, with ll_parent 400 px tall, lifting at
     * y=450 dismisses it and lifting at y=300 does not. Returning true consumes every touch that
     * reaches the content view.
     */
    private boolean onPopupTouch(View contentView, View view, MotionEvent motionEvent) {
        int height = contentView.findViewById(R.id.ll_parent).getHeight();
        int y = (int) motionEvent.getY();
        //判断点击的坐标在popupwindow的内容区域之外，就取消
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (y > height) {
                popupWindow.dismiss();
            }
        }
        return true;
    }

    /**
     * Starts all four loads; each result arrives later through its own View2 callback in whatever
     * order the presenter delivers them.
     */
    @Override
    public void initData() {
        presenter.loadActivity(activityId);

        // Created here so the adapter exists before the sidelights callback uses it in
        // showVideoSidelights.
        videoAdapter = new VideoAdapter();
        presenter.loadParticipants();
        presenter.loadWonderfulMoments();
        // showDynamic renders only the first dynamic of the result; refreshData repeats this same
        // call.
        presenter.loadDynamic(1, 1);
    }

    @Override
    public void publish(DynamicList dynamicList) {

    }

    /**
     * Fills the whole header from one activity and then derives the host's tab title, apply button
     * and sign button from its flags.
     */
    @Override
    public void showActivity(CircleActivity circleActivity) {
        initBanner(circleActivity);
        // Stored before the popup is built, because the commit listener reads this field when it
        // is clicked.
        this.circleActivity = circleActivity;
        // Posts the activity on the shared RxBus so that other subscribers receive the same
        // object.
        RxBus.getInstance().post(circleActivity);
        // The injected style fixes every description image at a width derived from the screen:
        // DensityUtils.px2dp of the screen width minus 20, so a result of 360 gives images 340px
        // wide, centred, with their height scaled.
        loadHtmlContent("<head><style>img{width:"+(DensityUtils.px2dp(DensityUtils.getScreenWidth(mContext))-20)+"px; height: auto ;margin:0 auto; display:block  !important;}</style></head>"+circleActivity.ActivityDesc);
        TextViewUtils.setText(tvActivityTag, circleActivity.ActivityTypeName);
        TextViewUtils.setText(tvActivityName, circleActivity.ActivityName);
        TextViewUtils.setText(tvActivityDate, circleActivity.ActivityBeginDate + "~" + circleActivity.ActivityEndDate);
        TextViewUtils.setText(tvActivityAddress, circleActivity.ActivityAddress);
        TextViewUtils.setText(tvActivityPeople, circleActivity.ActivityMin + "-" + circleActivity.ActivityMax + "人");
        // Must be set before initPopupWindow so the popup's plus, minus and cap checks use this
        // activity's maximum.
        this.maxPeople = circleActivity.ActivityMax;
        TextViewUtils.setText(tvApplyPeople, "(" + circleActivity.ActivityApplyCount + ")");
        TextViewUtils.setText(tvActivityStatus, circleActivity.ActivityState);
        TextViewUtils.setText(tvActivityApplyTime, circleActivity.ActivityApplyDeadline);
        // Builds the popup once the data it depends on is present; the apply click calls this
        // again, which does nothing once the popup exists.
        initPopupWindow();
        TextViewUtils.setText(tvActivityFee, "" + circleActivity.ActivityFee);
        // IsEnd picks between the two label sets, used both for the host's second tab and for the
        // photo and video section titles.
        if (circleActivity.IsEnd) {
            if (detailAct!=null&&detailAct.getComTab()!=null)
            detailAct.getComTab().getTitleView(1).setText("活动花絮");
            tvVideo.setText("活动花絮(视频)");
            tvPhoto.setText("活动花絮(照片)");
        } else {
            if (detailAct!=null&&detailAct.getComTab()!=null)
            detailAct.getComTab().getTitleView(1).setText("活动预告");
            tvVideo.setText("活动预告(视频)");
            tvPhoto.setText("活动预告(照片)");
        }
        // Copies the new tab title into the host's tab entity list at the same index, 1, so the
        // entity matches the visible title.
        if (detailAct!=null&&detailAct.getComTab()!=null)
        detailAct.tabEntities.set(1, new TabEntity(detailAct.getComTab().getTitleView(1).getText().toString()));
        if (detailAct != null) {
        // A joined user always sees the cancel label; CanCancel only decides whether the button is
        // enabled and orange, or disabled and grey.
        if (circleActivity.IsJoinActivity) {
            if (circleActivity.CanCancel) {
                detailAct.getBtnApply().setEnabled(true);
                detailAct.getBtnApply().setBackgroundColor(getResources().getColor(R.color.color_FD8238));
                detailAct.getBtnApply().setTextColor(getResources().getColor(R.color.white));
                detailAct.getBtnApply().setText("取消报名");
            } else {
                detailAct.getBtnApply().setEnabled(false);
                detailAct.getBtnApply().setBackgroundColor(getResources().getColor(R.color.color_999999));
                detailAct.getBtnApply().setTextColor(getResources().getColor(R.color.white));
                detailAct.getBtnApply().setText("取消报名");
            }
            // The sign button is shown or configured only for users who have joined.
            updateSignButton(circleActivity);
        } else {
            if (circleActivity.CanApply) {
                detailAct.getBtnApply().setEnabled(true);
                detailAct.getBtnApply().setBackgroundColor(getResources().getColor(R.color.color_FD8238));
                detailAct.getBtnApply().setTextColor(getResources().getColor(R.color.white));
                detailAct.getBtnApply().setText("立即报名");
            } else {
                detailAct.getBtnApply().setEnabled(false);
                detailAct.getBtnApply().setBackgroundColor(getResources().getColor(R.color.color_999999));
                detailAct.getBtnApply().setTextColor(getResources().getColor(R.color.white));
                detailAct.getBtnApply().setText("立即报名");
            }
            // A user who has not joined never sees the sign button.
            detailAct.getBtnSign().setVisibility(View.GONE);
        }
        // CanApply is checked before IsJoinActivity, so when both are true the click applies
        // rather than cancels. A fee equal to the free label applies directly; any other fee
        // toggles the head-count popup.
        detailAct.getBtnApply().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (circleActivity.CanApply) {
                    if (circleActivity.ActivityFee.equals("免费")) {
                        presenter.applyActivity();
                    } else {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        } else {
                            // Ensures the popup exists even if this click comes before any earlier
                            // build.
                            initPopupWindow();
                            //将popupWindow显示在页面底部
                            popupWindow.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
                        }
                    }
                } else if (circleActivity.IsJoinActivity) {
                    if (circleActivity.CanCancel) {
                        presenter.cancelApply();
                    }
                }
            }
        });
        }
        // Opens the map screen with the activity's coordinates and address, and passes the address
        // row itself as the last argument.
        llActivityAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BigMapAct.startLunch(mContext, circleActivity.ActivityName,
                        circleActivity.ActivityLatitude, circleActivity.ActivityLongitude, circleActivity.ActivityAddress, llActivityAddress);
            }
        });
    }

    /**
     * Opens the activity's AwardInfoUrl in a transparent WebViewActivity with a fixed title.
     */
    private void openAwardInfo(CircleActivity circleActivity, View view) {
        WebViewActivity.launch(new WebViewActivity.LaunchBuilder().setUrl(circleActivity.AwardInfoUrl)
                .setTransparent(true).setContext(mContext).setTitle("活动抽奖"));
    }

    /**
     * Replaces the carousel images with PicList, using an accordion page transition and a circle
     * indicator, and starts it.
     */
    private void initBanner(CircleActivity circleActivity) {
        banner.setImages(circleActivity.PicList)
                .setBannerAnimation(AccordionTransformer.class)
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setImageLoader(new BannerImageLoader())
                .start();
    }

    /**
     * Enables JavaScript and pinch zoom with hidden zoom buttons, then loads the normalised HTML
     * as UTF-8 with a null base URL.
     */
    private void loadHtmlContent(String message) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);//隐藏缩放按钮(保证缩放功能可用)
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setDefaultTextEncodingName("UTF-8");//解决中文乱码问题
        webView.getSettings().setBlockNetworkImage(false);
        webView.loadDataWithBaseURL(null, formatHtml(message), "text/html", "UTF-8", null);
        // This client replaces the plain one set above.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Once the page has loaded, the WebView is measured again with unbounded specs
                // against its new content.
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            }
        });
    }

    /**
     * Configures the sign button. It is shown only when the activity needs signing and the host is
     * present. Signed with award info, it becomes an award button; signed without award info, it
     * is greyed and disabled; unsigned, a click signs in. When no new listener is built, the
     * button keeps its old one.
     */
    private void updateSignButton(CircleActivity circleActivity) {
        if (circleActivity.IsNeedSign && detailAct!=null) {
            detailAct.getBtnSign().setVisibility(View.VISIBLE);
            View.OnClickListener clickListener = null;
            if (circleActivity.IsSigned) {
                if (circleActivity.HasAwardInfo) {
                    detailAct.getBtnSign().setText("抽奖");
                    clickListener = (view) -> openAwardInfo(circleActivity, view);
                } else {
                    detailAct.getBtnSign().setEnabled(false);
                    detailAct.getBtnSign().setBackgroundColor(getResources().getColor(com.zennevan.R.color.color_999999));
                    detailAct.getBtnSign().setTextColor(getResources().getColor(com.zennevan.R.color.white));
                    detailAct.getBtnSign().setText("已签到");
                }
            } else {
                clickListener = (view) -> presenter.signIn();
            }
            if (clickListener != null) {
                detailAct.getBtnSign().setOnClickListener(clickListener);
            }
        } else {
            // Signing not needed: the button is hidden.
            detailAct.getBtnSign().setVisibility(View.GONE);
        }
    }

    /**
     * Lets the host trigger sign-in through this fragment's presenter.
     */
    public void signIn() {
        presenter.signIn();
    }

    public void refreshState() {
    }

    /**
     * Called by the host after a comment is posted: reloads the activity and its first dynamic.
     */
    public void refreshData() {
        presenter.loadActivity(activityId);
        presenter.loadDynamic(1, 1);
    }

    /**
     * Called by the host's toolbar click. The host shows no right-hand item, so nothing happens.
     */
    public void handleRightClick() {
    }

    @Override
    public void praiseSuccess() {
        ToastUtils.showShortToast("赞+1");
    }

    @Override
    public void cancelSuccess() {
        ToastUtils.showShortToast("取消成功");
    }

    @Override
    public void signSuccess() {
        ToastUtils.showShortToast("签到成功");
    }

    @Override
    public void applySuccess() {
        ToastUtils.showShortToast("申请成功");
    }

    @Override
    public void showMoreDynamic(DynamicList dynamicList) {

    }

    /**
     * Builds a fresh avatar adapter on each call and shows the participants in a horizontal row
     * with the scroll bar hidden.
     */
    @Override
    public void showParticipants(List<Participants> participants) {
        BaseQuickAdapter<Participants, ImageTextViewHolder> adapter = new AvatarPreviewAdapter();
        rvPeople.setLayoutManager(new FullyLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvPeople.setHorizontalScrollBarEnabled(false);
        adapter.setNewData(participants);
        rvPeople.setAdapter(adapter);
        rlApplyPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the participant list as the activity kind for this activity's id.
                ParticipantsAct.startLunch(mContext, ParticipantsAct.ParticipantKind.activity, activityId);
            }
        });

    }

    //活动精彩瞬间评论列表
    @Override
    public void showComments(ActivityCommentList activityCommentList) {

    }

    //精彩瞬间
    @Override
    public void showPhotoSidelights(List<ActivitySidelights> activitySidelights) {
        // Converts at most the first three sidelights into ImageInfo entries; with five
        // sidelights, three are shown. An empty or missing list hides the photo section.
        if (AppUtils.isNotEmpty(activitySidelights)) {
            llPhotos.setVisibility(View.VISIBLE);
            List<ImageInfo> imageInfos = new ArrayList<>();
            int shownCount = activitySidelights.size() > 3 ? 3 : activitySidelights.size();
            for (int i = 0; i < shownCount; i++) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.bigImageUrl = activitySidelights.get(i).Path;
                imageInfos.add(imageInfo);
            }
            mlImages.setMAX_SIZE(3);
            mlImages.setList(imageInfos);
            mlImages.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // The pager receives the same capped list, so it can page through only the
                    // three pictures shown here.
                    ImagePagerAct.startImagePagerActivity(mContext, imageInfos, pos);
                }
            });

        } else {
            llPhotos.setVisibility(View.GONE);
        }
    }

    //活动视频瞬间
    @Override
    public void showVideoSidelights(List<ActivitySidelights> activitySidelights) {
        // Shows the video sidelights in a two-column grid with nested scrolling disabled. An empty
        // or missing list hides the video section.
        if (AppUtils.isNotEmpty(activitySidelights)) {
            llVideos.setVisibility(View.VISIBLE);
            rvVideo.setLayoutManager(new FullyGridLayoutManager(mContext, 2));
            rvVideo.setNestedScrollingEnabled(false);
            // collapsed is set before the new data is handed to the adapter.
            videoAdapter.collapsed = true;
            videoAdapter.setNewData(activitySidelights);
            rvVideo.setAdapter(videoAdapter);
        } else {
            llVideos.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the total comment count and then renders only the first dynamic in the preview card;
     * with no dynamics the card is hidden.
     */
    @Override
    public void showDynamic(DynamicList dynamicList) {
        TextViewUtils.setText(tvActivityCommentNum, "(" + dynamicList.TotalRecord + ")");
        // The more-comments button appears once there is at least one record.
        if(dynamicList.TotalRecord>=1){
            tvMoreComment.setVisibility(View.VISIBLE);
        }else{
            tvMoreComment.setVisibility(View.GONE);
        }
        if (AppUtils.isNotEmpty(dynamicList.DynamicStateList)) {
            llCommentItem.setVisibility(View.VISIBLE);
            Dynamic dynamic = dynamicList.DynamicStateList.get(0);
            ImageLoader2.loadAvatar(mContext, ivUserAvatar, dynamic.CreateUserAvatar);
            TextViewUtils.setText(tvUserName, dynamic.CreateUser);
            TextViewUtils.setText(tvDynamicDescription, dynamic.DynamicStateDesc);
            TextViewUtils.setText(tvPraiseNum, "" + dynamic.PraiseCount);
            TextViewUtils.setText(tvCommentNum, "" + dynamic.CommentCount);
            TextViewUtils.setText(tvDynamicTime, "" + dynamic.CreateTime);

            // Pictures of the first dynamic; without any the whole image row is hidden.
            if (AppUtils.isNotEmpty(dynamic.PicList)) {
                llImg.setVisibility(View.VISIBLE);
                nglImages.setVisibility(View.VISIBLE);
                nglImages.setList(dynamic.PicList);

            } else {
                llImg.setVisibility(View.GONE);
            }
            // The type label uses the first non-empty of ActivityName, BannerName and MomentName,
            // and the icon is hidden only when all three are empty.
            if (!TextUtils.isEmpty(dynamic.ActivityName)) {
                TextViewUtils.setText(tvDynamicType, dynamic.ActivityName);
                ivIcon.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(dynamic.BannerName)) {
                TextViewUtils.setText(tvDynamicType, dynamic.BannerName);
                ivIcon.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(dynamic.MomentName)) {
                TextViewUtils.setText(tvDynamicType, dynamic.MomentName);
                ivIcon.setVisibility(View.VISIBLE);
            } else {
                TextViewUtils.setText(tvDynamicType, "");
                ivIcon.setVisibility(View.GONE);
            }
            // Builds the pager's start frames on each click. Every PicList entry is updated in
            // place with the clicked view's size and with its own thumbnail position in the
            // window, shifted up by the status bar height.
            nglImages.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    List<ImageInfo> imageInfos = new ArrayList<>();

                    for (int i = 0; i < dynamic.PicList.size(); i++) {
                        ImageInfo imageInfo = dynamic.PicList.get(i);
                        imageInfo.imageViewWidth = view.getWidth();
                        imageInfo.imageViewHeight = view.getHeight();

                        int[] location = new int[2];
                        nglImages.imageViews.get(i).getLocationInWindow(location);

                        imageInfo.imageViewX = location[0];
                        imageInfo.imageViewY = location[1]
                                - DensityUtils.getStatusBarHeight(mContext);
                        imageInfos.add(imageInfo);
                    }
                    ImagePagerAct.startImagePagerActivity(mContext, imageInfos, pos);
                }
            });
            // An already praised dynamic shows the grey icon, and no praise listener is attached
            // in this branch.
            if (dynamic.WetherPraise) {
                ivPraise.setImageResource(R.mipmap.praise_gray);
            } else {
                ivPraise.setImageResource(R.mipmap.praise);
                llPraise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.praise(dynamic.DynamicStateId);
                    }
                });
            }
            // Tapping the card opens the detail page of this dynamic.
            llCommentItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DynamicDetailAct.startLunch(mContext, dynamic.DynamicStateId);
                }
            });
        }else {
            llCommentItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Disposes the subscriptions held in compositeDisposable before the fragment is torn down.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Switches the host to another tab: index 2 for more comments, index 1 for more sidelights.
     * Without a CircleActivityDetailAct host the clicks do nothing.
     */
    @OnClick({R.id.tv_more_comment, R.id.tv_more_sidelights})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more_comment:
                if(detailAct!=null)
                detailAct.showPos(2);
                break;
            case R.id.tv_more_sidelights:
                if(detailAct!=null)
                detailAct.showPos(1);
                break;
        }
    }

    @Override
    public void showSidelightsEmpty(boolean isEmpty) {
        // The more-sidelights button is hidden while there are no sidelights and shown otherwise.
        if (isEmpty) {
            tvMoreSidelights.setVisibility(View.GONE);
        } else {
            tvMoreSidelights.setVisibility(View.VISIBLE);
        }
    }



}
