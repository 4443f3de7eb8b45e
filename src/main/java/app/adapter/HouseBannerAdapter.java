/*
 * Supplies ViewPager pages from a list of banner beans. instantiateItem builds a centre-cropped
 * ImageView for a position, loads that bean's getImages() value into it with Glide and adds it to
 * the container; destroyItem removes it again. The ImageView itself is returned as the page key,
 * and isViewFromObject matches it by identity. A tap passes the page position to the listener.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.HouseBannerImageBean;

import java.util.List;

/**
 * Picture pager of the house detail screens. Each page is an ImageView showing the bean's Images
 * entry; a tap hands the page position to the listener.
 */
public class HouseBannerAdapter extends PagerAdapter {
    private OnItemClickListener itemClickListener;
    private List<HouseBannerImageBean> images;
    private Context context;

    public HouseBannerAdapter(Context context, List<HouseBannerImageBean> images) {
        this.context = context;
        // The list is held by reference, not copied.
        this.images = images;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        setItemClickListener(itemClickListener);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager shows nothing instead of failing on size().
        return images == null ? 0 : images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The same placeholder shows while the picture loads and when loading fails. centerCrop in
        // the request matches the view's own scale type, so both fill the page the same way.
        Glide.with(context).load(images.get(position).getImages())
                .apply(new RequestOptions().placeholder(R.mipmap.no_house_pic)
                        .error(R.mipmap.no_house_pic).centerCrop())
                .into(imageView);
        imageView.setOnClickListener(v -> {
            // The field is read on each tap, so a listener set after the page was built still
            // receives the click; with none set, the tap does nothing.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
