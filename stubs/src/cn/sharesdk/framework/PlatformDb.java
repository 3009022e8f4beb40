/*
 * Stand-in for ShareSDK (not served on the registry): the account a platform stores after
 * authorization. Nothing authorizes here, so it holds no token and no user id.
 */
package cn.sharesdk.framework;

public class PlatformDb {
    private String token;
    private String userId;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    void clear() {
        token = null;
        userId = null;
    }
}
