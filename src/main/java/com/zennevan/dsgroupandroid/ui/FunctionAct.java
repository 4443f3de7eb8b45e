/*
 * Shows three full-screen preview images that the user swipes through in a ViewPager. initData
 * builds one ImageView per drawable into imageViews and then attaches an inner PagerAdapter that
 * reads that same list. The list must therefore be filled before the adapter is set, and its size
 * is the page count.
 */
package com.zennevan.dsgroupandroid.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity;

import java.util.ArrayList;
import java.util.List;

public class FunctionAct extends SimpleActivity {


    @BindView(R.id.vp_func)
    public ViewPager vpFunc;


    /**
     * Page order follows this array, and adding an entry adds a page with no other change.
     */
    private int[] imageResIds = new int[]{
            R.mipmap.tenement_home,
            R.mipmap.agent_home,
            R.mipmap.depth_home
    };

    private List<ImageView> imageViews = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.act_function;
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "功能预览");
        // All the ImageViews share one params object, and FIT_XY stretches each image to fill the
        // page whatever its aspect ratio.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < imageResIds.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            imageView.setImageResource(imageResIds[i]);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViews.add(imageView);
        }

        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter();
        vpFunc.setAdapter(imagePagerAdapter);
    }

    /**
     * Each page is a prebuilt view itself, so the object returned for a position is that view.
     * This is why isViewFromObject compares by identity and destroyItem can cast the object back
     * to View.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            container.addView(imageViews.get(position));
            return imageViews.get(position);
        }
    }
}
