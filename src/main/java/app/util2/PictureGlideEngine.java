/*
 * Plugs Glide into the photo picker's image engine through one shared instance, made when the
 * class loads. Each load goes straight to Glide with no placeholder or size options.
 */
package app.util2;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Loads the pictures of the photo picker with Glide.
 */
public class PictureGlideEngine implements ImageEngine {

    private static final PictureGlideEngine instance = new PictureGlideEngine();

    public static PictureGlideEngine getInstance() {
        return instance;
    }

    private PictureGlideEngine() {
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide ties the request to the lifecycle of this context.
        Glide.with(context).load(url).into(imageView);
    }
}
