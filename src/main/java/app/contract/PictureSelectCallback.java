/*
 * Reports one selected LocalMedia on success, or a String message on error.
 */
package app.contract;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * 图片选择回调接口
 */
public interface PictureSelectCallback {
    void onPictureSelected(LocalMedia image);
    void onError(String message);
}
