package com.zennevan.dsgroupandroid.ui.img;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zennevan.dsgroupandroid.model.HouseBannerImageBean;
import com.zennevan.dsgroupandroid.model.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Image pager of a house's pictures grouped by category. bannerImages runs parallel to the
 * images, so the indicator shows the category of the current image and its place in that
 * category, e.g. "外景 2/5".
 */
public class ImagePager2Act extends ImagePagerAct {
    private static final String BANNER_IMAGES = "banner_images";

    private List<HouseBannerImageBean> bannerImages = new ArrayList<>();

    public static void startImagePagerActivity(Context context, List<ImageInfo> imageInfos, int position, List<HouseBannerImageBean> bannerImages) {
        Intent intent = new Intent(context, ImagePager2Act.class);
        putImageExtras(intent, imageInfos, position);
        intent.putExtra(BANNER_IMAGES, bannerImages == null ? new ArrayList<HouseBannerImageBean>() : new ArrayList<>(bannerImages));
        startPager(context, intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        List<HouseBannerImageBean> list = (List<HouseBannerImageBean>) getIntent().getSerializableExtra(BANNER_IMAGES);
        if (list != null) {
            bannerImages.addAll(list);
        }
        super.initData();
    }

    @Override
    protected void showIndicator(int position) {
        if (position >= bannerImages.size()) {
            super.showIndicator(position);
            return;
        }
        String category = bannerImages.get(position).getImageCategory();
        int first = position;
        while (first > 0 && TextUtils.equals(bannerImages.get(first - 1).getImageCategory(), category)) {
            first--;
        }
        int last = position;
        while (last < bannerImages.size() - 1 && TextUtils.equals(bannerImages.get(last + 1).getImageCategory(), category)) {
            last++;
        }
        tvIndicator.setText((category == null ? "" : category + " ") + (position - first + 1) + "/" + (last - first + 1));
    }
}
