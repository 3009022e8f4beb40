/*
 * Singleton helpers for the Glide image cache. They measure a directory's size as a megabyte
 * string, clear Glide's disk and memory caches, and delete a directory tree. Disk clearing is
 * moved off the main thread, while memory clearing runs only on it. The cache methods catch
 * exceptions and report failure through their return value instead of throwing.
 */
package com.zenbetor.me2.library.utils.glideutils;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.zenbetor.me2.library.BaseApp;
import com.zenbetor.me2.library.utils.FileUriUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class GlideCatchUtil {
    private GlideCatchUtil() {
    }

    /**
     * Holder idiom: the instance is created when getInstance first loads this class.
     */
    private static class InstanceHolder {
        private static GlideCatchUtil instance = new GlideCatchUtil();
    }

    public static GlideCatchUtil getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 用来获取数据缓存中指定大小
     */
    public String getCacheSize(File file) {
        // On any exception it returns a fixed failure string instead of a size.
        try {
            long dirSize = getFolderSize(file);
            String cacheSize = getFormatSize(dirSize);
            //数据缓存大小
            return cacheSize;

        } catch (Exception e) {
            e.printStackTrace();
            return "获取失败";
        }
    }


    /**
     * 清理Glide磁盘缓存
     */
    public boolean clearCacheDiskSelf() {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // Glide's disk clear must not run on the main thread, so here it runs on a new
                // thread. True then only means the thread started, not that the clearing finished.
                new Thread(() -> Glide.get(BaseApp.getAppContext()).clearDiskCache()).start();

            } else {
                Glide.get(BaseApp.getAppContext()).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清理内存缓存
     */
    public boolean clearCacheMemory() {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(BaseApp.getAppContext()).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached off the main thread or on failure; the memory cache is then left as it is.
        return false;
    }


    /**
     * Sums file lengths recursively through subdirectories. An exception stops the walk at that
     * level and keeps the total gathered so far, so a path that is not a listable directory counts
     * as 0.
     */
    private long getFolderSize(File path) {
        long folderSize = 0;
        try {
            File[] fileList = path.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    folderSize += getFolderSize(fileList[i]);
                } else {
                    folderSize += fileList[i].length();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return folderSize;
    }

    private static String getFormatSize(double size) {
        // Converts bytes to megabytes with two decimals, then passes the text through
        // Double.valueOf, which drops trailing zeros. For example, 1572864 bytes gives "1.50" and
        // then "1.5MB", and 524288 gives ".50" and then "0.5MB".
        double d = size / 1024 / 1024;
        // Locale.US fixes the decimal point, so Double.valueOf can parse the text.
        String format = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(d);
        return Double.valueOf(format) + "MB";

    }


    /**
     * Deletes depth first: each child is removed with deleteThisPath true, then the path itself if
     * asked, and a directory only once it is empty. Returns false only when an exception is
     * thrown, not when a delete call returns false.
     */
    public boolean deleteFolderFile(String filePath, boolean deleteThisPath) {
        try {
            File file = FileUriUtil.getFileFromPath(filePath);
            if (file.isDirectory()) {// 处理目录
                File files[] = file.listFiles();
                for (File file1 : files) {
                    deleteFolderFile(file1.getAbsolutePath(), true);
                }
            }
            if (deleteThisPath) {
                if (!file.isDirectory()) {// 如果是文件，删除
                    file.delete();
                } else {// 目录
                    if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
