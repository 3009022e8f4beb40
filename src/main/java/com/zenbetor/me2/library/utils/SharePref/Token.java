/*
 * Saves and reads the login token under the key "TOKEN" in the default preferences file, returning
 * "" when none is stored.
 */
package com.zenbetor.me2.library.utils.SharePref;

public class Token {
    public static final String TOKEN = "TOKEN";

    public static <T> T getValue() {
        return (T) SharePrefUtil.getData(TOKEN, "", SharePrefUtil.FileName.DEFAULT_PREFS);
    }

    public static void saveValue(Object data) {
        SharePrefUtil.putData(TOKEN, data, SharePrefUtil.FileName.DEFAULT_PREFS);
    }
}
