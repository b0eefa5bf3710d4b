// Stand-in for ShareSDK's Platform: no QQ, WeChat or Weibo client is on this machine, so showUser
// fails unless the platform's db already holds a token.
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    HashMap<String, Object> devInfo;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub fetches nothing: no token means onError, otherwise only userId returns; ShareSDK
     * fetches the profile.
     */
    public void showUser(String account) {
        if (db.getToken() == null) {
            listener.onError(this, ACTION_USER_INFOR, clientNotExist());
            return;
        }
        HashMap<String, Object> info = new HashMap<String, Object>();
        info.put("userId", db.getUserId());
        listener.onComplete(this, ACTION_USER_INFOR, info);
    }

    protected Throwable clientNotExist() {
        return new IllegalStateException(name + " client is not installed");
    }
}
