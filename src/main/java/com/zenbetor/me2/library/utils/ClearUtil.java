/*
 * Deletes the local image cache directory through the file helper.
 */
package com.zenbetor.me2.library.utils;

public class ClearUtil {

    /**
     * 清除本地缓存图片
     */
    public static void clearCachePhotoFile() {
        FileUriUtil.delete(StorageUtil.getImageStoragePath());
    }
}
