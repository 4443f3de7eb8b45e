/*
 * ViewPager adapter for a banner of house images. Each page is a new centre-cropped ImageView that
 * Glide fills from the bean's original-image address, and a tap reports the page position to an
 * optional listener. instantiateItem creates pages and destroyItem removes them. The view itself
 * serves as the page key, which isViewFromObject checks by identity.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.HouseBannerImageBean;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

public class BannerRollAdapter extends PagerAdapter {
    /**
     * Null until setItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener itemClickListener;
    private List<HouseBannerImageBean> images;
    private Context context;

    public BannerRollAdapter(Context context, List<HouseBannerImageBean> suggestionImages) {
        this.context = context;
        this.images= suggestionImages;
    }

    private void dispatchItemClick(int position, View view) {
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(position);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Disk caching is off, so the image is fetched again each time a page is created; a
        // missing or failing image shows no_house_pic.
        Glide.with(context).load(images.get(position).getOriginalImages())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.mipmap.no_house_pic).error(R.mipmap.no_house_pic)
                        .centerCrop()).into(imageView);
        container.addView(imageView);

        imageView.setOnClickListener(v -> dispatchItemClick(position, v));

        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
