/*
 * Adds row-holder helpers that find a child view by id, pass it to one ImageLoader2 or
 * TextViewUtils call, and return this so calls can be chained. Image methods supply a context plus
 * a URL or drawable id. The CharSequence setText override sends text through setTextWithMsg.
 */
package app.adapter.holder;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import app.image.ImageLoader2;
import app.util2.TextViewUtils;

import retrofit2.http.Url;

public class ImageTextViewHolder extends BaseViewHolder {
    public ImageTextViewHolder(View view) {
        super(view);
    }

    /**
     * getView's result is assigned to an ImageView, so an id that names another view type fails
     * with a ClassCastException, here and in each image helper. The return is typed
     * BaseViewHolder, so a chained call sees only the base methods.
     */
    public BaseViewHolder loadImageRes(@IdRes int viewId, @DrawableRes int imageResId) {
        ImageView view = getView(viewId);
        ImageLoader2.loadAvatar(view.getContext(), view, imageResId);
        return this;
    }

    public BaseViewHolder loadImageUrl(@IdRes int viewId, @Url String url) {
        ImageView view = getView(viewId);
        ImageLoader2.loadAvatar(view.getContext(), view, url);
        return this;
    }

    /**
     * Uses itemView's context rather than the image view's, and calls ImageLoader2.loadUrl.
     */
    public BaseViewHolder loadCircleImage(@IdRes int viewId, @Url String imageUrl) {
        ImageView view = getView(viewId);

        ImageLoader2.loadUrl(itemView.getContext(), view, imageUrl);
        return this;
    }

    public BaseViewHolder loadRoundImage(@IdRes int viewId, @Url String imageUrl) {
        ImageView view = getView(viewId);
        ImageLoader2.loadRoundedCorners(itemView.getContext(), view, imageUrl);
        return this;
    }

    public BaseViewHolder loadImageWithPlaceholder(@IdRes int viewId, @Url String imageUrl, int loadingImgRes,
                                                   int loadfailImgRes) {
        ImageView view = getView(viewId);
        ImageLoader2.loadRoundedCornersWithPlaceholder(itemView.getContext(), view, imageUrl, loadingImgRes,
                loadfailImgRes);
        return this;
    }


    public ImageTextViewHolder setTextWithMsg(@IdRes int viewId, CharSequence value, String msg) {
        TextView view = getView(viewId);
        TextViewUtils.setTextWithPostfix(view, value, msg);
        return this;
    }

    @Override
    public BaseViewHolder setText(@IdRes int viewId, @StringRes int strId) {
        return super.setText(viewId, strId);
    }

    /**
     * Any CharSequence setText on this holder goes through TextViewUtils with an empty msg, while
     * the string-resource overload above stays on the plain super path.
     */
    @Override
    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        return setTextWithMsg(viewId, value, "");
    }
}
