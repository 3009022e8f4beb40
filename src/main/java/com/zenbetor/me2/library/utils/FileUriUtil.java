package com.zenbetor.me2.library.utils;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.Locale;

/**
 * Files behind paths and content URIs: names, bytes, sizes and deletion.
 */
public class FileUriUtil {

    public enum SizeUnit {
        MB(1024L * 1024L);

        private final long bytes;

        SizeUnit(long bytes) {
            this.bytes = bytes;
        }
    }

    public static File getFileFromPath(String path) {
        return path == null ? null : new File(path);
    }

    /**
     * The file behind uri (a content URI may be copied to the cache first), or null.
     */
    public static File getFileFromUri(Uri uri) {
        return uri == null ? null : UriUtils.uri2File(uri);
    }

    /**
     * The display name a content URI reports, else the last segment of its path.
     */
    public static String getName(Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = Utils.getApp().getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            }
        }
        return uri.getLastPathSegment();
    }

    public static byte[] loadUri(Uri uri) {
        return UriUtils.uri2Bytes(uri);
    }

    public static void delete(String path) {
        delete(getFileFromPath(path));
    }

    /**
     * Deletes file, or a folder with everything in it.
     */
    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    public static long getTotalFileLength(String path) {
        return getTotalFileLength(getFileFromPath(path));
    }

    /**
     * The size of file, or of everything in a folder, in bytes; 0 when it does not exist.
     */
    public static long getTotalFileLength(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += getTotalFileLength(child);
        }
        return total;
    }

    /**
     * length in unit with two decimals and the unit's name, e.g. 1572864 in MB gives "1.50MB".
     */
    public static String formatFileSize(long length, SizeUnit unit) {
        return String.format(Locale.US, "%.2f%s", (double) length / unit.bytes, unit.name());
    }
}
