package com.zennevan.dsgroupandroid.ui.img;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ImageInfo;
import com.zennevan.emtandroid.base.SimpleActivity;

import app.util2.TextDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image pager: swipes through the given images, starting at the given position.
 * A tap on an image closes the screen.
 */
public class ImagePagerAct extends SimpleActivity {
    private static final String IMAGE_INFOS = "image_infos";
    private static final String CURRENT_ITEM = "current_item";

    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.tv_indicator)
    public TextView tvIndicator;

    protected List<ImageInfo> imageInfos = new ArrayList<>();

    /**
     * Opens the pager on the image at position. Each image shows its bigImageUrl, or its
     * thumbnailUrl when it has none.
     */
    public static void startImagePagerActivity(Context context, List<ImageInfo> imageInfos, int position) {
        Intent intent = new Intent(context, ImagePagerAct.class);
        putImageExtras(intent, imageInfos, position);
        startPager(context, intent);
    }

    protected static void putImageExtras(Intent intent, List<ImageInfo> imageInfos, int position) {
        intent.putExtra(IMAGE_INFOS, imageInfos == null ? new ArrayList<ImageInfo>() : new ArrayList<>(imageInfos));
        intent.putExtra(CURRENT_ITEM, position);
    }

    protected static void startPager(Context context, Intent intent) {
        // Callers may pass a view's context; outside an activity a new task is needed.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_image_pager;
    }

    @Override
    public void setStatusBar() {
        setTransparentStatusBar();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        List<ImageInfo> list = (List<ImageInfo>) getIntent().getSerializableExtra(IMAGE_INFOS);
        if (list != null) {
            imageInfos.addAll(list);
        }
        int position = getIntent().getIntExtra(CURRENT_ITEM, 0);
        if (position < 0 || position >= imageInfos.size()) {
            position = 0;
        }
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        viewPager.setCurrentItem(position, false);
        showIndicator(position);
    }

    /**
     * Shows the place of the current image, e.g. "2/5".
     */
    protected void showIndicator(int position) {
        tvIndicator.setText(imageInfos.isEmpty() ? "" : (position + 1) + "/" + imageInfos.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageInfos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            ImageInfo imageInfo = imageInfos.get(position);
            String url = TextUtils.isEmpty(imageInfo.bigImageUrl) ? imageInfo.thumbnailUrl : imageInfo.bigImageUrl;
            Glide.with(ImagePagerAct.this)
                    .load(url)
                    .apply(new RequestOptions()
                            .placeholder(new TextDrawable("图片加载中"))
                            .error(new TextDrawable("图片加载失败")))
                    .into(photoView);
            photoView.setOnViewTapListener((view, x, y) -> finish());
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
