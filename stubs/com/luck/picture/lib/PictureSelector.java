// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelector): starts the media picker
// for an Activity or Fragment and reads its result. The picker (PictureSelectorActivity) picks from
// the media files on the device; the camera is a device that is not here (see that class).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** Pick from the device's media of this kind (PictureMimeType.ofImage() ...). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, PictureSelectorActivity.MODE_GALLERY, mimeType);
    }

    /** Take a new picture, video or sound of this kind. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, PictureSelectorActivity.MODE_CAMERA, mimeType);
    }

    /** Shows the pictures of the list, from this position. */
    public void externalPicturePreview(int position, List<LocalMedia> medias, int directoryType) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_MODE, PictureSelectorActivity.MODE_PREVIEW)
                .putExtra(PictureSelectorActivity.EXTRA_POSITION, position)
                .putParcelableArrayListExtra(PictureSelectorActivity.EXTRA_MEDIA, new ArrayList<>(medias));
        activity.startActivity(intent);
    }

    public void externalPictureVideo(String path) {
        showFile(path);
    }

    public void externalPictureAudio(String path) {
        showFile(path);
    }

    private void showFile(String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        ArrayList<LocalMedia> medias = new ArrayList<>();
        medias.add(media);
        externalPicturePreview(0, medias, 0);
    }

    /** The media picked, from the Intent given to onActivityResult; empty when there is none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        ArrayList<LocalMedia> result = data == null ? null
                : data.<LocalMedia>getParcelableArrayListExtra(PictureSelectorActivity.EXTRA_MEDIA);
        return result != null ? result : new ArrayList<LocalMedia>();
    }

    void startForResult(Intent intent, int requestCode) {
        intent.setClass(activity, PictureSelectorActivity.class);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
