// Stand-in for PictureSelector 2.x: the picker screen (the library's own picker activities).
// Gallery: lists the media files of the asked kind found under the device's shared DCIM, Pictures,
// Movies and Music folders; the user ticks them (or taps one in single mode) and confirms.
// Camera: the camera is a device that is not here; its newest file under DCIM stands for the shot.
// Preview: shows one picture (or the file name of a video or sound).
// Needs <activity android:name="com.luck.picture.lib.PictureSelectorActivity"/> in the manifest.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PictureSelectorActivity extends Activity {

    static final String EXTRA_MODE = "picture_mode";
    static final String EXTRA_MIME_TYPE = "picture_mime_type";
    static final String EXTRA_SELECTION_MODE = "picture_selection_mode";
    static final String EXTRA_MAX = "picture_max";
    static final String EXTRA_MIN = "picture_min";
    static final String EXTRA_POSITION = "picture_position";
    /** Media picked before (in), media picked (out), media to preview. */
    static final String EXTRA_MEDIA = "picture_media";
    /** Whether the app asked for compressed / cropped copies (see finishWith). */
    static final String EXTRA_COMPRESS = "picture_compress";
    static final String EXTRA_CROP = "picture_crop";

    static final int MODE_GALLERY = 0;
    static final int MODE_CAMERA = 1;
    static final int MODE_PREVIEW = 2;

    /** Set by PictureSelectionModel.imageEngine; null loads pictures with ImageView.setImageURI. */
    static ImageEngine imageEngine;

    private final List<LocalMedia> found = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<LocalMedia> given = intent.getParcelableArrayListExtra(EXTRA_MEDIA);
        if (given == null) {
            given = new ArrayList<>();
        }
        switch (intent.getIntExtra(EXTRA_MODE, MODE_GALLERY)) {
            case MODE_PREVIEW:
                showPreview(given, intent.getIntExtra(EXTRA_POSITION, 0));
                break;
            case MODE_CAMERA:
                takeShot(given, intent.getIntExtra(EXTRA_MIME_TYPE, 0), intent.getIntExtra(EXTRA_MAX, 1));
                break;
            default:
                showGallery(given, intent.getIntExtra(EXTRA_MIME_TYPE, 0),
                        intent.getIntExtra(EXTRA_SELECTION_MODE, PictureConfig.MULTIPLE),
                        intent.getIntExtra(EXTRA_MAX, 9), intent.getIntExtra(EXTRA_MIN, 0));
                break;
        }
    }

    /**
     * Only the item at position is shown, with no swiping to the others as the library's preview
     * allows. A video or sound shows only its path as text, while the library plays it.
     */
    private void showPreview(List<LocalMedia> medias, int position) {
        if (position < 0 || position >= medias.size()) {
            finish();
            return;
        }
        LocalMedia media = medias.get(position);
        int kind = media.getMimeType() != null ? PictureMimeType.getMimeType(media.getMimeType()) : kindOf(media.getPath());
        if (kind == PictureConfig.TYPE_VIDEO || kind == PictureConfig.TYPE_AUDIO) {
            TextView name = new TextView(this);
            name.setText(media.getPath());
            setContentView(name);
            return;
        }
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> finish());
        setContentView(image);
        loadImage(media.getPath(), image);
    }

    private void loadImage(String path, ImageView image) {
        if (imageEngine != null) {
            imageEngine.loadImage(this, path, image);
        } else if (PictureMimeType.isHasHttp(path)) {
            image.setImageURI(Uri.parse(path));
        } else {
            image.setImageURI(Uri.fromFile(new File(path)));
        }
    }

    private void takeShot(ArrayList<LocalMedia> picked, int kind, int max) {
        List<File> files = new ArrayList<>();
        // No camera app is started here, unlike the library, which opens one through a capture
        // Intent. If DCIM holds no file of the asked kind, the result is RESULT_CANCELED with no
        // media.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), kind, files);
        if (files.isEmpty()) {
            Toast.makeText(this, "没有相机", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        File newest = files.get(0);
        for (File file : files) {
            if (file.lastModified() > newest.lastModified()) {
                newest = file;
            }
        }
        if (picked.size() < Math.max(max, 1)) {
            picked.add(toMedia(newest));
        }
        finishWith(picked);
    }

    private void showGallery(final ArrayList<LocalMedia> picked, int kind, final int selectionMode,
                             final int max, final int min) {
        List<File> files = new ArrayList<>();
        // This stub finds files by walking these folders on disk. The library queries the
        // MediaStore content provider instead, so media elsewhere on the device are not listed
        // here.
        for (String folder : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES,
                Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_MUSIC}) {
            collect(Environment.getExternalStoragePublicDirectory(folder), kind, files);
        }
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> names = new ArrayList<>();
        for (File file : files) {
            found.add(toMedia(file));
            names.add(file.getName());
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final ListView list = new ListView(this);
        final boolean single = selectionMode == PictureConfig.SINGLE;
        list.setChoiceMode(single ? ListView.CHOICE_MODE_NONE : ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, single ? android.R.layout.simple_list_item_1
                : android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < found.size(); i++) {
            if (!single && indexOfPath(picked, found.get(i).getPath()) >= 0) {
                list.setItemChecked(i, true);
            }
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (single) {
                ArrayList<LocalMedia> one = new ArrayList<>();
                one.add(found.get(position));
                finishWith(one);
            } else if (list.getCheckedItemCount() > max) {
                list.setItemChecked(position, false);
                Toast.makeText(this, "最多选择" + max + "个", Toast.LENGTH_SHORT).show();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        if (!single) {
            Button done = new Button(this);
            done.setText("确定");
            done.setOnClickListener(v -> {
                ArrayList<LocalMedia> result = new ArrayList<>();
                SparseBooleanArray checked = list.getCheckedItemPositions();
                for (int i = 0; i < found.size(); i++) {
                    if (checked.get(i)) {
                        result.add(found.get(i));
                    }
                }
                // media picked before that are not among the files found stay picked
                for (LocalMedia media : picked) {
                    if (indexOfPath(found, media.getPath()) < 0 && result.size() < max) {
                        result.add(media);
                    }
                }
                if (result.size() < min) {
                    Toast.makeText(this, "最少选择" + min + "个", Toast.LENGTH_SHORT).show();
                    return;
                }
                finishWith(result);
            });
            root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
    }

    private void finishWith(ArrayList<LocalMedia> result) {
        // Nothing is cropped or compressed here: a picture asked for cropped or compressed is
        // handed back as its own copy of either kind, as the library marks them.
        for (LocalMedia media : result) {
            if (getIntent().getBooleanExtra(EXTRA_COMPRESS, false) && !media.isCompressed()) {
                media.setCompressed(true);
                media.setCompressPath(media.getPath());
            }
            if (getIntent().getBooleanExtra(EXTRA_CROP, false) && !media.isCut()) {
                media.setCut(true);
                media.setCutPath(media.getPath());
            }
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_MEDIA, result));
        finish();
    }

    private static int indexOfPath(List<LocalMedia> medias, String path) {
        for (int i = 0; i < medias.size(); i++) {
            if (medias.get(i).getPath() != null && medias.get(i).getPath().equals(path)) {
                return i;
            }
        }
        return -1;
    }

    /** Files of this kind (0: any media) under the folder and its sub-folders. */
    private static void collect(File folder, int kind, List<File> into) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, kind, into);
            } else {
                int fileKind = kindOf(file.getName());
                if (fileKind != 0 && (kind == 0 || kind == fileKind)) {
                    into.add(file);
                }
            }
        }
    }

    private static int kindOf(String name) {
        String type = mimeTypeOf(name);
        return type == null ? 0 : PictureMimeType.getMimeType(type);
    }

    /** Mime type by file extension, for the common picture, video and sound formats. */
    private static String mimeTypeOf(String name) {
        // An unknown extension gives null, so such a file is never listed or picked here. The
        // library takes each file's type from the MediaStore instead.
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String extension = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
        switch (extension) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
            case "gif":
            case "webp":
            case "bmp":
                return "image/" + extension;
            case "mp4":
            case "webm":
                return "video/" + extension;
            case "3gp":
                return "video/3gpp";
            case "mkv":
                return "video/x-matroska";
            case "mp3":
                return "audio/mpeg";
            case "m4a":
            case "aac":
                return "audio/mp4";
            case "amr":
            case "wav":
            case "ogg":
                return "audio/" + extension;
            default:
                return null;
        }
    }

    private static LocalMedia toMedia(File file) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setFileName(file.getName());
        media.setMimeType(mimeTypeOf(file.getName()));
        media.setSize(file.length());
        if (kindOf(file.getName()) == PictureConfig.TYPE_IMAGE) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            media.setWidth(Math.max(bounds.outWidth, 0));
            media.setHeight(Math.max(bounds.outHeight, 0));
        } else {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getAbsolutePath());
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                media.setDuration(duration == null ? 0 : Long.parseLong(duration));
            } catch (RuntimeException e) {
                media.setDuration(0);
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing to free
                }
            }
        }
        return media;
    }
}
