// Stand-in for Banner 1.4.x (com.youth.banner.loader.ImageLoader): the app's BannerImageLoader
// classes extend it to load one banner page into its ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** path: one element of the list given to Banner.setImages. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
