/*
 * Reads and writes the signed-in user's profile and session values as key/value pairs in the
 * ORANGE preferences file through SharePrefUtil. Only the login token goes elsewhere, through
 * Token into the default file. Each getter passes a default whose type picks the preference
 * accessor, so a value must be read back with the same type it was saved with.
 */
package com.zenbetor.me2.library.utils.SharePref;

public class LocalInfo {

    public static final String PRE_LOGIN_SUCCESS = "PRE_LOGIN_SUCCESS";
    public static final String NICKNAME = "NICKNAME";
    public static final String PHOTO_PATH = "PHOTO_PATH";

    public static final String GRADE_ID = "GRADE_ID";
    public static final String GRADE_NAME = "GRADE_NAME";
    public static final String COLOR_PRIMARY = "COLOR_PRIMARY";
    public static final String BOOK_TOKEN = "BOOK_TOKEN";
    public static final String TX_TOKEN = "TX_TOKEN";

    public static final String USER_ID = "USERID";
    public static final String SUBJECT_ID = "SUBJECT_ID";
    public static final String MESSAGE_FRAGMENT = "MESSAGE_FRAGMENT";

    /**
     * 腾讯IM
     */
    private static final String CLOUD_USR_ACCOUNT = "cloud_usr_account";//云中ID
    private static final String CLOUD_ID = "CLOUD_ID";

    /**
     * The cast to T is unchecked: the caller's expected type must match the stored type, or a
     * ClassCastException surfaces at the call site. Returns defValue when the key is absent.
     */
    public static <T> T getRemoteData(String key, Object defValue) {
        return (T) SharePrefUtil.getData(key, defValue, SharePrefUtil.FileName.ORANGE);
    }

    /**
     * The flag and the token land in two different preference files.
     */
    public static void saveLogin(boolean isLoginSuccess, String token) {
        saveRemoteData(PRE_LOGIN_SUCCESS, isLoginSuccess);
        Token.saveValue(token);
    }

    public static boolean isLogin() {
        // The result is unboxed; it is false when nothing has been saved.
        return (boolean) getRemoteData(PRE_LOGIN_SUCCESS, false);
    }

    public static void saveRemoteData(String key, Object data) {
        SharePrefUtil.putData(key, data, SharePrefUtil.FileName.ORANGE);
    }

    public static void removeRemoteData(String key) {
        SharePrefUtil.remove(key, SharePrefUtil.FileName.ORANGE);
    }

    public static void saveNickName(String nickName) {
        saveRemoteData(NICKNAME, nickName);
    }

    public static String getNickName() {
        return getRemoteData(NICKNAME, "");
    }

    public static void savePhotoPath(String photoPath) {
        saveRemoteData(PHOTO_PATH, photoPath);
    }

    public static String getPhotoPath() {
        return getRemoteData(PHOTO_PATH, "");
    }

    public static void saveUserId(Long userId) {
        // A null userId is dropped by putData, leaving any earlier id in place.
        saveRemoteData(USER_ID, userId);
    }

    public static long getUserId() {
        // The Long default selects getLong, so 0 comes back before any id is saved.
        return getRemoteData(USER_ID, 0L);
    }

    public static String getStringUserId() {
        // Yields "0" when no id has been saved.
        return String.valueOf(getUserId());
    }

    public static int getGradeId() {
        return getRemoteData(GRADE_ID, 0);
    }

    public static String getGradeName() {
        return getRemoteData(GRADE_NAME, "");
    }

    public static void saveGrade(int gradeId, String gradeName) {
        // Each call applies its own edit, so the two keys are written separately.
        saveRemoteData(GRADE_ID, gradeId);
        saveRemoteData(GRADE_NAME, gradeName);
    }

    public static void saveIMAccount(String account, String token) {
        saveRemoteData(CLOUD_USR_ACCOUNT, account);
        // The token is stored under CLOUD_ID and read back by getIMToken.
        saveRemoteData(CLOUD_ID, token);
    }

    public static String getIMAccount() {
        return getRemoteData(CLOUD_USR_ACCOUNT, "");
    }

    public static String getIMToken() {
        return getRemoteData(CLOUD_ID, "");
    }

    public static void saveTXToken(String txToken) {
        saveRemoteData(TX_TOKEN, txToken);
    }

    public static String getTxToken() {
        return getRemoteData(TX_TOKEN, "");
    }
}
