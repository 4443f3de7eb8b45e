// Stand-in for PictureSelector 2.x (com.luck.picture.lib.tools.PictureFileUtils): file copying and
// the picker's cache folder (empty here).
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    /** Deletes the picker's temporary files; this picker makes none, so there is nothing to do. */
    public static void deleteCacheDirFile(Context context, int type) {
    }

    public static void copyFile(String pathFrom, String pathTo) throws IOException {
        if (pathFrom.equalsIgnoreCase(pathTo)) {
            return;
        }
        try (InputStream in = new FileInputStream(pathFrom); OutputStream out = new FileOutputStream(pathTo)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
