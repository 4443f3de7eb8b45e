package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.swipe.SwipeLayout;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.HouseNoteList;
import com.zennevan.dsgroupandroid.ui.my.NoteMyInfoAct;

import app.adapter.holder.ImageTextViewHolder;
import app.image.ImageLoader2;

/**
 * 我的笔记列表
 */
public class NoteListAdapter extends BaseQuickAdapter<HouseNoteList.ItemsBean, ImageTextViewHolder> {


    public NoteListAdapter() {
        super(R.layout.item_my_note_list);
    }

    /**
     * Shared by every row of this adapter, not per holder: it holds at most one SwipeLayout at a
     * time, set by onOpen() and cleared only by that same layout's onClose().
     */
    private SwipeLayout openLayout;

    @Override
    public void convert(ImageTextViewHolder helper, HouseNoteList.ItemsBean item) {

        final SwipeLayout swipeLayout = helper.getView(R.id.swipe_layout);
        final RelativeLayout relItem = helper.getView(R.id.item_rela);

        ImageView img_delete2 = helper.getView(R.id.img_delete2);

        // 大图
        ImageView iv_pic = helper.getView(R.id.iv_pic);

        ImageLoader2.loadUrlWithPlaceholder(mContext, iv_pic, item.houseImageUrl, R.mipmap.no_house_pic, R.mipmap.no_house_pic);
        // 标题
        helper.setText(R.id.tv_name, item.houseName);
        // 面积 | 户型
        helper.setText(R.id.tv_station, item.referenceArea + "㎡" + " | " + item.roomLayout);

        helper.setText(R.id.tv_time, item.createTime);

        // 单价
        helper.setText(R.id.tv_price, item.unitRentPay);
        // 状态
        helper.setText(R.id.tv_house_status, item.houseStatusName);

        // The position is read from the holder at tap time rather than captured here, so it stays
        // current after rows are inserted or removed.
        img_delete2.setOnClickListener(v -> onDeleteClicked(helper, v));

        // A tap on the row body does exactly one thing: it calls close() when the swipe layout reports
        // Open, otherwise it opens the detail screen for item.noteId.
        relItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果左拉开，点击关闭
                if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
                    swipeLayout.close();
                    return;
                } else {
                    // 否则跳转到笔记详情
                    NoteMyInfoAct.startLunch(mContext, item.noteId);
                }


            }
        });
        // convert runs on every bind of a recycled row, so the mode, click-to-close and listener
        // are applied again each time.
        swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        swipeLayout.setClickToClose(true);
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {

            @Override
            public void onStartOpen(SwipeLayout layout) {
                closePreviousLayout(layout);
            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                openLayout = layout;
            }

            @Override
            public void onClose(SwipeLayout layout) {
                // Identity check, so a callback from another row never clears the tracked layout.
                if (openLayout == layout) {
                    openLayout = null;
                }
            }
        });


    }

    /**
     * Calls close() on the tracked layout and forgets it. Nothing happens when no layout is tracked,
     * or when the tracked layout is the one passed in, so a row never acts on itself.
     */
    private void closePreviousLayout(SwipeLayout layout) {
        if (openLayout != null && openLayout != layout) {
            openLayout.close();
            openLayout = null;
        }
    }

    private OnItemDeleteClickListener deleteClickListener;

    /**
     * Taps are ignored until a listener is set. The listener gets the holder's layout position at
     * tap time.
     */
    private void onDeleteClicked(ImageTextViewHolder helper, View v) {
        if (deleteClickListener != null)
            deleteClickListener.onItemClick(helper.getLayoutPosition()); // 点击删除按钮，调用回调接口
    }


    /**
     * Delete callback. position is the adapter row, not the note id.
     */
    public interface OnItemDeleteClickListener {
        void onItemClick(int position);
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    private OnItemLongClickListener longClickListener;

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public interface OnDismissClickListener {
        void onItemClick(int position);
    }

    public void setOnDismissClickListener(OnDismissClickListener dismissClickListener) {
        this.dismissClickListener = dismissClickListener;
    }

    private OnDismissClickListener dismissClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

}
