/*
 * Binds a feed that mixes posts (type 0) and circle activity cards (type 1), and keeps praise
 * state in step with events from elsewhere in the app. convert fills post rows with pictures,
 * tags, author, linkified text, counts and the praise and delete controls, and fills activity rows
 * from circleActivity. A praise tap reports the row's layout position through PraiseListener, and
 * updatePraise turns such a position back into a data index using haveHead. Separately, the
 * constructor subscribes to PraiseEvent on RxBus, and every post with a matching id is marked.
 * release disposes that subscription so events stop reaching an adapter that is no longer used.
 */
package app.adapter;

import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Dynamic;
import com.zennevan.dsgroupandroid.model.ImageInfo;
import com.zennevan.dsgroupandroid.model.event.PraiseEvent;
import com.zennevan.dsgroupandroid.ui.CircleActivityDetailAct;
import com.zennevan.dsgroupandroid.ui.DynamicDetailAct;
import com.zennevan.dsgroupandroid.ui.img.ImagePagerAct;
import com.zennevan.dsgroupandroid.ui.my.PersonalHomePageAct;
import com.zennevan.emtandroid.widget.MultiImageView;

import app.adapter.holder.ImageTextViewHolder;
import app.base.RxBus;
import app.image.DensityUtils;
import app.image.LogUtils;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.core.sdk.util.AppUtils;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DynamicAdapter extends BaseMultiItemQuickAdapter<Dynamic, ImageTextViewHolder> {

    /**
     * Both callbacks are optional; while either is null, taps on praise or delete do nothing.
     */
    private PraiseListener praiseListener;
    private DeleteListener deleteListener;

    /**
     * Tells updatePraise whether one header row precedes the data, so it can subtract it from
     * layout positions. Defaults to true.
     */
    private boolean haveHead = true;

    /**
     * Kept only so that release can dispose the bus subscription.
     */
    private Disposable praiseSubscription;
    /**
     * When true, every post shows the delete control whatever its author.
     */
    private boolean isMine = false;

    public void setMine(boolean mine) {
        isMine = mine;
    }

    public DynamicAdapter(List<Dynamic> data) {
        super(data);
        // Each Dynamic must report one of these types; convert sends every type other than 0 to
        // the activity-card branch.
        addItemType(1, R.layout.item_circle_activity);
        addItemType(0, R.layout.item_dynamic);
        // Subscribing here means every instance listens from creation until release is called.
        subscribeToPraiseEvents();
    }

    /**
     * pos is the layout position reported through onPraise. getItem takes a data index, so one
     * header row is subtracted: layout position 3 is item 2. The count and icon are written
     * straight into the bound views when the row is on screen; otherwise the row is rebound.
     */
    public void updatePraise(int pos) {
        // The views are looked up first. Either one is null when the row is not attached, and that
        // case takes the rebind path below.
        ImageView praiseIcon = (ImageView) getViewByPosition(pos, R.id.iv_praise);
        TextView praiseCountView = (TextView) getViewByPosition(pos, R.id.tv_praise_num);
        // Only this flag decides the offset; unlike the bus handler, getHeaderLayoutCount is not
        // consulted.
        if (haveHead) {
            ++getItem(pos - 1).PraiseCount;
            getItem(pos - 1).WetherPraise = true;
        } else {
            ++getItem(pos).PraiseCount;
            getItem(pos).WetherPraise = true;
        }

        if (praiseIcon == null || praiseCountView == null) {
            notifyItemChanged(pos);
        } else {
            praiseCountView.setText(getItem(haveHead ? pos - 1 : pos).PraiseCount + "");
            // Switches to the same icon convert shows when WetherPraise is true.
            praiseIcon.setImageResource(R.mipmap.praise_gray);
        }
        ToastUtils.showShortToast("赞+1");
    }

    /**
     * After disposal, nothing listens again unless subscribeToPraiseEvents is called, which
     * replaces the field.
     */
    public void release() {
        if (praiseSubscription != null) {
            praiseSubscription.dispose();
        }
    }

    @Override
    public void convert(final ImageTextViewHolder helper, final Dynamic dynamic) {
        switch (helper.getItemViewType()) {
            case 0:
                MultiImageView multiImageView = helper.getView(R.id.ngl_images);
                // ll_img and the image grid are shown or hidden together, so a post without
                // pictures reserves no space for them.
                if (AppUtils.isNotEmpty(dynamic.PicList)) {
                    helper.setVisible(R.id.ll_img, true);
                    multiImageView.setVisibility(View.VISIBLE);
                    multiImageView.setList(dynamic.PicList);
                } else {
                    helper.setVisible(R.id.ll_img, false);
                    multiImageView.setVisibility(View.GONE);
                }

                // The listener is reattached on every bind so that it captures this row's dynamic,
                // not that of a recycled row.
                multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // Builds one ImageInfo per picture and passes it to ImagePagerAct with the
                        // tapped index. Every entry gets the tapped view's width and height but
                        // its own window x and y, read from the image view at the same index. The
                        // PicList items are updated in place.
                        List<ImageInfo> imageInfo = new ArrayList<>();
                        for (int i = 0; i < dynamic.PicList.size(); i++) {
                            ImageInfo info = dynamic.PicList.get(i);
                            info.imageViewWidth = view.getWidth();
                            info.imageViewHeight = view.getHeight();
                            int[] points = new int[2];
                            multiImageView.imageViews.get(i).getLocationInWindow(points);
                            info.imageViewX = points[0];
                            //需要减去状态栏高度
                            info.imageViewY = points[1] - DensityUtils.getStatusBarHeight(mContext);
                            imageInfo.add(info);
                        }
                        ImagePagerAct.startImagePagerActivity(mContext, imageInfo, position);
                    }
                });

                if (dynamic.IsTop) {
                    helper.setVisible(R.id.tv_stick, true);
                } else {
                    helper.setVisible(R.id.tv_stick, false);
                }
                if (dynamic.IsQuintessence) {
                    helper.setVisible(R.id.tv_elite, true);
                } else {
                    helper.setVisible(R.id.tv_elite, false);
                }

                // The label is chosen in this order: activity name, then banner name, then moment
                // name. When none is set, a single space is shown and the icon is hidden, so a
                // recycled row never keeps an old label.
                if (!TextUtils.isEmpty(dynamic.ActivityName)) {
                    helper.setText(R.id.tv_circle_type, dynamic.ActivityName);
                    helper.setVisible(R.id.iv_icon, true);
                } else if (!TextUtils.isEmpty(dynamic.BannerName)) {
                    helper.setText(R.id.tv_circle_type, dynamic.BannerName);
                    helper.setVisible(R.id.iv_icon, true);
                } else if (!TextUtils.isEmpty(dynamic.MomentName)) {
                    helper.setText(R.id.tv_circle_type, dynamic.MomentName);
                    helper.setVisible(R.id.iv_icon, true);
                } else {
                    helper.setText(R.id.tv_circle_type, " ");
                    helper.setVisible(R.id.iv_icon, false);
                }

                helper.loadImageUrl(R.id.iv_user_avatar, dynamic.CreateUserAvatar);
                helper.getView(R.id.iv_user_avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHomePageAct.startLunch(mContext, dynamic.CreateUserId);
                    }
                });
                helper.setText(R.id.tv_user_name, dynamic.CreateUser);

                // A description that is only whitespace falls back to a fixed placeholder. trim is
                // called directly, so DynamicStateDesc must not be null. Only real text goes
                // through Linkify, which with ALL links web URLs, email addresses, phone numbers
                // and map addresses.
                if (TextUtils.isEmpty(dynamic.DynamicStateDesc.trim())) {
                    helper.setText(R.id.tv_dynamic_description, "分享图片");
                } else {
                    TextView view = helper.getView(R.id.tv_dynamic_description);
                    view.setText(dynamic.DynamicStateDesc);
                    Linkify.addLinks(view, Linkify.ALL);
                }
                if (dynamic.WetherPraise) {
                    helper.setImageResource(R.id.iv_praise, R.mipmap.praise_gray);
                } else {
                    helper.setImageResource(R.id.iv_praise, R.mipmap.praise);
                }

                // throttleFirst passes the first click and drops the others for three seconds, so
                // rapid taps report at most once per window. A new subscription is made on each
                // bind.
                RxView.clicks(helper.getView(R.id.ll_praise)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        if (praiseListener != null) {
                            // Taps on a post that is already praised are ignored. The position
                            // reported is the layout position, which counts header rows.
                            if (!dynamic.WetherPraise) {
                                praiseListener.onPraise(helper.getLayoutPosition());
                            }
                        }
                    }
                });
                helper.setText(R.id.tv_praise_num, dynamic.PraiseCount + "");
                helper.setText(R.id.tv_comment_num, dynamic.CommentCount + "");
                helper.setText(R.id.tv_dynamic_time, dynamic.CreateTime);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the adapter position read at tap time along with the post id.
                        DynamicDetailAct.startLunch(mContext, dynamic.DynamicStateId, helper.getAdapterPosition());
                    }
                });

                // With isMine set, delete shows on every row. Otherwise it shows only when the
                // signed-in user's Id, turned into a string, equals the post's CreateUserId; with
                // no signed-in user it is hidden.
                if (isMine || (App.getAppComponent().getDataManager().getUser() != null && TextUtils.equals(App.getAppComponent().getDataManager().getUser().Id + "", dynamic.CreateUserId))) {
                    helper.setVisible(R.id.tv_delete, true);
                    helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (deleteListener != null) {
                                deleteListener.onDelete(helper.getLayoutPosition());
                            }
                        }
                    });
                } else {
                    helper.setVisible(R.id.tv_delete, false);
                }

                break;
            // Any non-zero type binds here from circleActivity, so that field must be set on such
            // items.
            default:
                helper.loadRoundImage(R.id.iv_bg, dynamic.circleActivity.Pic);
                helper.setText(R.id.tv_activity_name, dynamic.circleActivity.ActivityName);
                helper.setText(R.id.tv_type, dynamic.circleActivity.ActivityTypeName);
                helper.setText(R.id.tv_activity_address, dynamic.circleActivity.ActivityAddress);
                helper.setText(R.id.tv_activity_date, dynamic.circleActivity.ActivityBeginDate);
                // Appending an empty string turns each value into a String before it is passed to
                // setText.
                helper.setText(R.id.tv_activity_people, dynamic.circleActivity.ActivityApplyCount + "");
                helper.setText(R.id.tv_activity_status, dynamic.circleActivity.ActivityState + "");
                helper.setText(R.id.tv_activity_fee, dynamic.circleActivity.ActivityFee + "");

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CircleActivityDetailAct.startLunch(mContext, dynamic.circleActivity.ActivityId);
                    }
                });
                break;
        }

    }


    /**
     * Each PraiseEvent scans the whole data list and marks every post whose DynamicStateId
     * matches, so duplicate entries for one post all update. notifyItemChanged takes layout
     * positions, so the header count is added: with one header, item 2 is row 3.
     */
    public void subscribeToPraiseEvents() {
        praiseSubscription = RxBus.getInstance().toObservable(PraiseEvent.class)
                .compose(RxUtils.<PraiseEvent>ioToMainSingleTransformer())
                .subscribe(new Consumer<PraiseEvent>() {
                    @Override
                    public void accept(PraiseEvent praiseEvent) throws Exception {
                        if (praiseEvent != null) {
                            for (int i = 0; i < getData().size(); i++) {
                                Dynamic dynamic = getData().get(i);
                                if (dynamic.DynamicStateId == praiseEvent.dynamicId) {
                                    dynamic.WetherPraise = true;
                                    dynamic.PraiseCount++;
                                    notifyItemChanged(getHeaderLayoutCount() + i);
                                    LogUtils.logDebug(this + "praise" + dynamic.toString());
                                }
                            }
                        }
                    }
                });
    }

    public void setPraiseListener(PraiseListener clickListener) {
        praiseListener = clickListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * This must match whether a header is really added; otherwise updatePraise edits the
     * neighbouring item.
     */
    public void setHaveHead(boolean haveHead) {
        this.haveHead = haveHead;
    }

    public interface PraiseListener {
        /**
         * pos is the holder's layout position, read at tap time.
         */
        void onPraise(int pos);
    }

    public interface DeleteListener {
        /**
         * pos is the holder's layout position, read at tap time, so header rows are included.
         */
        void onDelete(int pos);
    }
}
