/*
 * Measures and empties the app's internal cache directory, plus the external one when the device
 * provides it. Sizes are summed recursively over every file and shown as a KB, MB or GB string.
 * Clearing deletes every entry below the two roots but keeps the roots themselves.
 */
package app.util2;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache directories (internal and external).
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = folderSize(context.getCacheDir());
        File external = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, and that
        // directory is then skipped.
        if (external != null) {
            size += folderSize(external);
        }
        return formatSize(size);
    }

    /**
     * Same as getTotalCacheSize, "0K" when the size cannot be read.
     */
    public static String getCacheSize(Context context) {
        try {
            return getTotalCacheSize(context);
        } catch (Exception e) {
            return "0K";
        }
    }

    /**
     * Deletes the cached files; true when everything could be deleted.
     */
    public static boolean clearCache(Context context) {
        boolean cleared = deleteContents(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            // &= still clears the external directory after the internal one has failed, while
            // keeping the overall result false.
            cleared &= deleteContents(external);
        }
        return cleared;
    }

    private static long folderSize(File file) {
        // A missing path counts as zero. listFiles returns null for an unreadable directory, which
        // also adds nothing.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static boolean deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) return true;
        boolean deleted = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Directories are emptied first because File.delete fails on a directory that
                    // is not empty.
                    deleted &= deleteContents(child);
                }
                deleted &= child.delete();
            }
        }
        return deleted;
    }

    private static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        // Anything under 1024 bytes shows "0K". For example, 1536 bytes gives "1.50KB" and 5242880
        // bytes gives 5120 KB, which becomes "5.00MB".
        if (kb < 1) return "0K";
        if (kb < 1024) return String.format(Locale.CHINA, "%.2fKB", kb);
        double mb = kb / 1024;
        if (mb < 1024) return String.format(Locale.CHINA, "%.2fMB", mb);
        return String.format(Locale.CHINA, "%.2fGB", mb / 1024);
    }
}
