// Stand-in for ShareSDK's PlatformDb: the account that a platform holds.
package cn.sharesdk.framework;

public class PlatformDb {
    private String userId;
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public void putUserId(String userId) {
        this.userId = userId;
    }

    public void putToken(String token) {
        this.token = token;
    }
}
