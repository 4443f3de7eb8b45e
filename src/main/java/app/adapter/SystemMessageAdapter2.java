/*
 * Binds system messages to rows that show an image loaded with Glide, the message text and the
 * time it was created.
 */
package app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.SystemMessageDetail;

import app.adapter.holder.ImageTextViewHolder;

public class SystemMessageAdapter2 extends BaseQuickAdapter<SystemMessageDetail, ImageTextViewHolder> {
    public SystemMessageAdapter2() {
        super(R.layout.item_type_message);
    }

    @Override
    public void convert(ImageTextViewHolder helper, SystemMessageDetail item) {
        ImageView userHead = helper.getView(R.id.iv_pic);
        // DiskCacheStrategy.ALL keeps both the original and the resized image on disk, so
        // scrolling back to a row reuses the cached file.
        Glide.with(mContext).load(item.Pic)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(userHead);//加载消息图片
        helper.setText(R.id.tv_content, item.MsgContent)//消息内容
                .setText(R.id.tv_time, item.CreateTime);//发送时间
    }
}
