/*
 * Stores and reads single values in named SharedPreferences files, choosing the typed editor call
 * or getter from the runtime class name of the value or default. Writes go through put, which
 * builds one editor per call and applies it asynchronously. Reads go through get, which relies on
 * the default's type. getSharePrefs resolves every file and treats null as DEFAULT_PREFS, and
 * FileName holds the known file names.
 */
package com.zenbetor.me2.library.utils.SharePref;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenbetor.me2.library.BaseApp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Set;

public class SharePrefUtil {
    /**
     * 保存数据
     *
     * @param key
     * @param object
     */
    public static void putData(String key, Object object) {
        // Like the three-argument overload, a null value is ignored.
        putData(key, object, FileName.DEFAULT_PREFS);
    }

    /**
     * 保存数据到指定Xml
     *
     * @param key   字段名
     * @param value 值
     * @param xml   文件名
     */
    public static void putData(String key, Object value, @FileName.FileNameMode String xml) {
        if (value != null)
            put(key, value, xml);
    }

    private static void put(String key, Object value, @FileName.FileNameMode String xml) {
        // Dispatch uses the simple class name, so only exact boxed types and HashSet match. Any
        // other type, including other Set classes, writes nothing, but the editor is still
        // applied.
        String clazz = value.getClass().getSimpleName();
        SharedPreferences prefs = getSharePrefs(xml);
        SharedPreferences.Editor editor = prefs.edit();
        if ("String".equals(clazz)) {
            String temp = (String) value;
            // An empty string is stored as "".
            if (TextUtils.isEmpty(temp))
                temp = "";
            editor.putString(key, temp);
        } else if ("Integer".equals(clazz)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(clazz)) {
            editor.putBoolean(key, (Boolean) value);
        } else if ("Float".equals(clazz)) {
            editor.putFloat(key, (Float) value);
        } else if ("Double".equals(clazz)) {
            // A Double is converted through its string form and stored as a float, e.g. 0.1d
            // becomes 0.1f.
            editor.putFloat(key, Float.valueOf(String.valueOf(value)));
        } else if ("Long".equals(clazz)) {
            editor.putLong(key, (Long) value);
        } else if ("HashSet".equals(clazz)) {
            editor.putStringSet(key, (Set<String>) value);
        }
        // apply updates memory at once and writes to disk in the background, so no failure is
        // reported here.
        editor.apply();
    }

    public static Object getData(String key, Object defObject) {
        return get(key, defObject, FileName.DEFAULT_PREFS);
    }

    public static Object getData(String key, Object defObject, @FileName.FileNameMode String xml) {
        return get(key, defObject, xml);
    }

    private static Object get(String key, Object defObject, @FileName.FileNameMode String xml) {
        // defObject must not be null, since its class picks the getter; a null default throws
        // NullPointerException here.
        String clazz = defObject.getClass().getSimpleName();
        SharedPreferences prefs = getSharePrefs(xml);
        // The default's exact type must match how the key was written, e.g. a Long default for a
        // key saved as Integer makes the platform getter throw ClassCastException.
        if ("String".equals(clazz)) {
            return prefs.getString(key, (String) defObject);
        } else if ("Integer".equals(clazz)) {
            return prefs.getInt(key, (Integer) defObject);
        } else if ("Boolean".equals(clazz)) {
            return prefs.getBoolean(key, (Boolean) defObject);
        } else if ("Float".equals(clazz)) {
            return prefs.getFloat(key, (Float) defObject);
        } else if ("Long".equals(clazz)) {
            return prefs.getLong(key, (Long) defObject);
        } else if ("HashSet".equals(clazz)) {
            return prefs.getStringSet(key, (HashSet<String>) defObject);
        }
        // Any other default type, Double included, returns null.
        return null;
    }


    /**
     * 删除一条数据
     */
    public static SharedPreferences.Editor remove(String key, @FileName.FileNameMode String xml) {
        SharedPreferences prefs = getSharePrefs(xml);
        SharedPreferences.Editor editor = prefs.edit().remove(key);
        editor.apply();
        // The returned editor has already been applied; any further change made on it would need
        // another apply.
        return editor;
    }

    /**
     * 清除所有数据
     */
    public static SharedPreferences.Editor clear(@FileName.FileNameMode String xml) {

        SharedPreferences prefs = getSharePrefs(xml);
        SharedPreferences.Editor editor = prefs.edit().clear();
        editor.apply();
        return editor;

    }

    public static SharedPreferences getSharePrefs(@FileName.FileNameMode String xml) {
        if (xml == null) {
            xml = FileName.DEFAULT_PREFS;
        }
        // Opens the named file from the application context with the multi-process flag.
        return BaseApp.getAppContext().getSharedPreferences(xml, Context.MODE_MULTI_PROCESS);
    }


    /**
     * The constants name preference files; an instance only carries one name and is not used by
     * the methods above.
     */
    public static class FileName {
        public final static String DEFAULT_PREFS = "com.valdavex.me2.PREFS";
        public final static String ORANGE = "com.valdavex.orange";
        public final static String REMOTE = "com.valdavex.me2.cloundclass.PREFS";

        @Retention(RetentionPolicy.SOURCE)
        public @interface FileNameMode {
        }

        private String mFileName;

        public FileName(String fileName) {
            this.mFileName = fileName;
        }

        public String getFileName() {
            return mFileName;
        }
    }
}
