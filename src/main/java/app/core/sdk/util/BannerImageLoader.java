/*
 * Loads each banner page through ImageLoader2 with centre crop. An Integer path is taken as a
 * resource id. Any other path is loaded as a URL from its string form, and a null path is passed
 * on as null.
 */
package app.core.sdk.util;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import app.image.ImageLoader2;

/**
 * Loads each banner page: a resource id, or an image address.
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (path instanceof Integer) {
            ImageLoader2.loadResource(context, imageView, (Integer) path);
        } else {
            ImageLoader2.loadUrl(context, imageView, path == null ? null : String.valueOf(path));
        }
    }
}
