/*
 * Works in two steps. The init methods pack each platform's credentials into the key map ShareSDK
 * takes for that platform and store it. loginByThird maps the page's numeric login type to a
 * platform name, then asks that platform for the user's info. Success, failure and cancel all
 * reach the caller only through the listener it passes, never through a return value.
 */
package com.quasanex.huoh5app.sharesdk;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

/**
 * Hands the page's app credentials to ShareSDK and starts a login: type 2 is QQ, 3 WeChat, 4 Weibo.
 */
public class ThirdLoginUtil {

    public static void initQQ(String appId, String appKey) {
        setDevInfo(QQ.NAME, "AppId", appId, "AppKey", appKey);
    }

    public static void initWx(String appId, String appKey) {
        // WeChat keeps the second credential under AppSecret, so whatever the caller passes as
        // appKey is supplied as the secret.
        setDevInfo(Wechat.NAME, "AppId", appId, "AppSecret", appKey);
    }

    public static void initSinaWeibo(String appId, String appKey, String redirectUrl) {
        // Weibo's first argument is stored as AppKey and its second as AppSecret, unlike QQ, where
        // the same two arguments become AppId and AppKey.
        setDevInfo(SinaWeibo.NAME, "AppKey", appId, "AppSecret", appKey, "RedirectUrl", redirectUrl);
    }

    /**
     * keysAndValues must alternate key and value; with an odd count, the read at i + 1 runs past
     * the end of the array and throws.
     */
    private static void setDevInfo(String platform, String... keysAndValues) {
        HashMap<String, Object> devInfo = new HashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            devInfo.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        ShareSDK.setPlatformDevInfo(platform, devInfo);
    }

    /**
     * Asks the platform of the type for the user's info; the listener gets ACTION_USER_INFOR. Any
     * other type is an error at once.
     */
    public static void loginByThird(int type, PlatformActionListener listener) {
        String name;
        switch (type) {
            case 2:
                name = QQ.NAME;
                break;
            case 3:
                name = Wechat.NAME;
                break;
            case 4:
                name = SinaWeibo.NAME;
                break;
            default:
                // The listener gets a null platform and action 0 here, so its onError must not
                // rely on either; nothing reaches ShareSDK on this path.
                listener.onError(null, 0, new IllegalArgumentException("unknown login type " + type));
                return;
        }
        Platform platform = ShareSDK.getPlatform(name);
        // One platform object is shared per name, so this replaces any earlier listener; it must
        // be set before showUser, which reports through it.
        platform.setPlatformActionListener(listener);
        platform.showUser(null);
    }
}
