/*
 * Loads images into ImageViews through Glide, with each static method building its own request
 * from a source, a disk cache strategy, placeholder and error drawables, a crop, and sometimes a
 * priority or a thumbnail. loadResource, loadFile and loadUrl share the static defaultOptions,
 * while the other loaders build their options inline. The avatar and rounded loaders decode to a
 * Bitmap and load into a BitmapImageViewTarget. That target's setResource wraps the result in a
 * RoundedBitmapDrawable, either circular or with a fixed corner radius. Every static method
 * rejects a null view with IllegalArgumentException before Glide is called, and toRoundedBitmap is
 * a separate instance helper that masks a bitmap on a Canvas.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zennevan.R;

import java.io.File;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

public class ImageLoader2 {
    /**
     * Shared by loadResource, loadFile and loadUrl: these options cache both the source data and
     * the transformed result on disk, show no_house_pic while loading and on failure, and
     * center-crop the image to fill the view.
     */
    private static RequestOptions defaultOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.no_house_pic)
            .error(R.mipmap.no_house_pic)
            .centerCrop();
    /**
     * The parameter named url holds an int resource id here, so Glide resolves it through the
     * context's resources instead of fetching anything.
     */
    public static void loadResource(Context context, ImageView view, int url){
        // Only the view is checked; context goes straight to Glide.with, which ties the request to
        // that context's lifecycle.
        if (view == null){
            throw new IllegalArgumentException("argument no_house_pic");
        }else{
            Glide.with(context)
                    .load(url)
                    .apply(ImageLoader2.defaultOptions)
                    .into(view);;
        }
    }

    /**
     * Same pipeline as loadResource but reads a local File, still caching the decoded result on
     * disk under DiskCacheStrategy.ALL.
     */
    public static void loadFile(Context context, ImageView view, File url){
        if (view == null){
            throw new IllegalArgumentException("argument no_house_pic");
        }else{
            Glide.with(context)
                    .load(url)
                    .apply(defaultOptions)
                    .into(view);;
        }
    }

    /**
     * Loads a string source with defaultOptions, so the placeholder, error drawable and center
     * crop match loadResource and loadFile.
     */
    public static void loadUrl(Context context, ImageView view, String url){
        if (view == null){
            throw new IllegalArgumentException("argument no_house_pic");
        }else{
            Glide.with(context)
                    .load(url)
                    .apply(defaultOptions)
                    .into(view);;
        }
    }

    /**
     * The caller supplies the placeholder and error drawables; a fresh RequestOptions is built per
     * call, so defaultOptions is not touched.
     */
    public static void loadUrlWithPlaceholder(Context context, ImageView view, String url, int placeholderResId, int errorResId){
        if (view == null){
            throw new IllegalArgumentException("argument no_house_pic");
        }else{
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(placeholderResId)
                            .error(errorResId)
                            .centerCrop())
                    .into(view);;
        }
    }

    /**
     * thumbnail(0.7f) runs a second request at 70% of the target size that can show first; for a
     * 200x200 view the thumbnail is 140x140. RESOURCE caches only the transformed result on disk,
     * and no error drawable is set.
     */
    public static void loadUrlWithThumbnail(Context context, ImageView view, String url){
        if (view == null){
            throw new IllegalArgumentException("argument no_house_pic");
        }else{
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .skipMemoryCache(false)
                            .centerCrop()
                            .placeholder(R.mipmap.no_house_pic))
                    .thumbnail(0.7f)
                    .into(view);
        }

    }

    /**
     * Accepts any model Glide takes and decodes it with asBitmap, so the custom
     * BitmapImageViewTarget receives a Bitmap; R.mipmap.avatar is both placeholder and error.
     */
    public static void loadAvatar(Context context, ImageView imageView, Object url){
        if (imageView == null){
            throw new IllegalArgumentException("argument no_house_pic");
        }else{
            Glide.with(context).asBitmap().load(url)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.mipmap.avatar)
                            .circleCrop()
                            .placeholder(R.mipmap.avatar)
                    )
                    .into(new BitmapImageViewTarget(imageView){
                        @Override
                        public void setResource(Bitmap resource) {
                            // super.setResource first puts the plain bitmap, already
                            // circle-cropped by the options, on the view; the next lines replace
                            // it with a RoundedBitmapDrawable built from the same bitmap.
                            super.setResource(resource);
                            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(),resource);
                            // setCircular(true) sets the corner radius to half the shorter side,
                            // so a 120x80 bitmap is clipped with radius 40.
                            drawable.setCircular(true);
                            imageView.setImageDrawable(drawable);
                        }
                    });
        }
    }

    /**
     * Like loadAvatar with caller drawables; the error id comes before the placeholder id, the
     * reverse of loadUrlWithPlaceholder and loadRoundedCornersWithPlaceholder.
     */
    public static void loadAvatarWithPlaceholder(Context context, ImageView imageView, Object url,int errorResId, int placeholderResId){
        if (imageView == null){
            throw new IllegalArgumentException("argument no_house_pic");
        }else{
            Glide.with(context).asBitmap().load(url)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(errorResId)
                            .circleCrop()
                            .placeholder(placeholderResId)
                    )
                    .into(new BitmapImageViewTarget(imageView){
                        @Override
                        public void setResource(Bitmap resource) {
                            super.setResource(resource);
                            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(),resource);
                            drawable.setCircular(true);
                            imageView.setImageDrawable(drawable);
                        }
                    });
        }
    }

    /**
     * Loads a bundled avatar chosen by sex: the value 98 selects R.mipmap.avatar and any other
     * value selects R.mipmap.avatar2, and the chosen resource also serves as placeholder and
     * error.
     */
    public static void loadAvatarBySex(Context context, ImageView imageView, int sex){
        if (imageView == null){
            throw new IllegalArgumentException("argument no_house_pic");
        }else{
            if (sex ==98){
                Glide.with(context).asBitmap().load(R.mipmap.avatar)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.mipmap.avatar)
                                .circleCrop()
                                .placeholder(R.mipmap.avatar)
                        )
                        .into(new BitmapImageViewTarget(imageView){
                            @Override
                            public void setResource(Bitmap resource) {
                                super.setResource(resource);
                                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(),resource);
                                drawable.setCircular(true);
                                imageView.setImageDrawable(drawable);
                            }
                        });
            }else{
                Glide.with(context).asBitmap().load(R.mipmap.avatar2)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.mipmap.avatar2)
                                .circleCrop()
                                .placeholder(R.mipmap.avatar2))
                        .into(new BitmapImageViewTarget(imageView){
                            @Override
                            public void setResource(Bitmap resource) {
                                super.setResource(resource);
                                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(),resource);
                                drawable.setCircular(true);
                                imageView.setImageDrawable(drawable);
                            }
                        });
            }
        }
    }


    /**
     * AUTOMATIC lets Glide decide what to store on disk; the target swaps the center-cropped
     * bitmap for a drawable with rounded corners.
     */
    public static void loadRoundedCorners(Context context, ImageView imageView,String url){
        if (imageView == null){
            throw new IllegalArgumentException("argument no_house_pic");
        }else{
            Glide.with(context).asBitmap().load(url)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(R.mipmap.no_house_pic)
                            .error(R.mipmap.no_house_pic)
                            .centerCrop())
                    .into(new BitmapImageViewTarget(imageView){
                        @Override
                        public void setResource(Bitmap resource) {
                            super.setResource(resource);
                            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(),resource);
                            // The radius is in pixels, not dp, so at 3x density 5px is under 2dp
                            // of visible rounding.
                            drawable.setCornerRadius(5f);
                            imageView.setImageDrawable(drawable);
                        }
                    });
        }
    }

    /**
     * Caller-supplied placeholder and error, with a 10-pixel corner radius, double that of
     * loadRoundedCorners.
     */
    public static void loadRoundedCornersWithPlaceholder(Context context, ImageView imageView, String url,int placeholderResId, int errorResId){
        if (imageView == null){
            throw new IllegalArgumentException("argument no_house_pic");
        }else{
        Glide.with(context).asBitmap().load(url)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(placeholderResId)
                        .error(errorResId)
                        .centerCrop())
                .into(new BitmapImageViewTarget(imageView){
                    @Override
                    public void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(),resource);
                        drawable.setCornerRadius(10f);
                        imageView.setImageDrawable(drawable);
                    }
                });
    }
    }

    /**
     * Matches loadRoundedCorners except that it caches with DiskCacheStrategy.ALL instead of
     * AUTOMATIC.
     */
    public static void loadRoundedCornersDefault(Context context, ImageView imageView, String url){
        if (imageView == null){
            throw new IllegalArgumentException("argument no_house_pic");
        }else{
            Glide.with(context).asBitmap().load(url)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.no_house_pic)
                            .error(R.mipmap.no_house_pic)
                            .centerCrop())
                    .into(new BitmapImageViewTarget(imageView){
                        @Override
                        public void setResource(Bitmap resource) {
                            super.setResource(resource);
                            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(),resource);
                            drawable.setCornerRadius(5f);
                            imageView.setImageDrawable(drawable);
                        }
                    });
        }
    }

    /**
     * skipMemoryCache(false) keeps Glide reading and writing its memory cache; unlike loadUrl, no
     * crop is applied.
     */
    public static void loadUrlWithError(Context context, ImageView imageView, String url){
        if (imageView == null){
            throw new IllegalArgumentException("argument no_house_pic");
        }else{
        Glide.with(context).load(url).apply(new RequestOptions()
               .diskCacheStrategy(DiskCacheStrategy.ALL)
               .error(R.mipmap.no_house_pic)
                .placeholder(R.mipmap.no_house_pic))
                .skipMemoryCache(false)
                .into(imageView);
    }
    }

    /**
     * Priority.HIGH lets Glide start this request ahead of lower-priority queued ones; no
     * placeholder or error drawable is set.
     */
    public static void loadUrlHighPriority(Context context, ImageView imageView, String url){
        if (imageView == null){
            throw new IllegalArgumentException("argument no_house_pic");
        }else{
        Glide.with(context).load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .skipMemoryCache(false)
                .priority(Priority.HIGH)
                .into(imageView);
    }
    }

    /**
     * The same high-priority load as loadUrlHighPriority, with no_house_pic shown while loading
     * and on failure.
     */
    public static void loadUrlHighPriorityWithError(Context context, ImageView imageView, String url){
        if (imageView == null){
            throw new IllegalArgumentException("argument no_house_pic");
        }else{
        Glide.with(context).load(url)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.no_house_pic)
                        .placeholder(R.mipmap.no_house_pic))
                .skipMemoryCache(false)
                .priority(Priority.HIGH)
                .into(imageView);
    }
    }

    /**
     * Uses the default placeholder and error drawable but, unlike defaultOptions, applies no
     * centerCrop.
     */
    public static void loadUrlWithOptions(Context context, ImageView imageView, String url){
        if (imageView == null){
            throw new IllegalArgumentException("argument no_house_pic");
        }else{
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.no_house_pic)
                .error(R.mipmap.no_house_pic);
        Glide.with(context).load(url).apply(options).into(imageView);
    }}

    /**
     * Builds the same options as loadUrlWithOptions, so the two methods load identically.
     */
    public static void loadUrlWithDefaultOptions(Context context, ImageView imageView, String url){
        if (imageView == null){
            throw new IllegalArgumentException("argument no_house_pic");
        }else{
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.no_house_pic)
                .error(R.mipmap.no_house_pic);
        Glide.with(context).load(url).apply(options).into(imageView);
    }}


    /**
     * skipMemoryCache(true) bypasses the in-memory cache, so each call decodes again from the disk
     * cache or from the source, which ALL still stores.
     */
    public static void loadUrlNoMemoryCache(Context context, ImageView imageView, String url,int placeholderResId, int errorResId){
        if (imageView == null){
            throw new IllegalArgumentException("argument no_house_pic");
        }else{
        Glide.with(context).load(url)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .placeholder(placeholderResId)
                        .error(errorResId))
                .into(imageView);
    }
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size with corners rounded by roundPixels and
     * leaves the input unmodified. For a 200x100 bitmap and roundPixels 20, each corner becomes a
     * quarter circle of radius 20 with transparent pixels outside it.
     */
    public Bitmap toRoundedBitmap(Bitmap originalBitmap, float roundPixels) {
        // 创建一个与原始图片尺寸相同的空白Bitmap
        Bitmap outputBitmap = Bitmap.createBitmap(
                originalBitmap.getWidth(),
                originalBitmap.getHeight(),
                Bitmap.Config.ARGB_8888
        );

        // 创建Canvas并设置抗锯齿
        Canvas canvas = new Canvas(outputBitmap);
        Paint paint = new Paint();
        // The same rect serves as source and destination, so the bitmap is drawn 1:1 with no
        // scaling.
        Rect rect = new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
        RectF rectF = new RectF(rect); // 定义圆角区域

        paint.setAntiAlias(true); // 开启抗锯齿

        // 绘制圆角矩形作为遮罩
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xFF424242); // 任意颜色，仅参与遮罩计算
        // Only the rounded area gets opaque pixels; the rest stays fully transparent from
        // drawARGB(0, 0, 0, 0), so SRC_IN later keeps the original only inside this shape.
        canvas.drawRoundRect(rectF, roundPixels, roundPixels, paint);

        // 设置混合模式为SRC_IN，原始图片仅在遮罩区域显示
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // 绘制原始图片
        canvas.drawBitmap(originalBitmap, rect, rect, paint);

        return outputBitmap;

    }
}
