// Stand-in for ShareSDK, a sign-in service that is not rebuilt here: it keeps one Platform per name.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

public class ShareSDK {
    private static final HashMap<String, Platform> PLATFORMS = new HashMap<String, Platform>();

    static {
        for (Platform platform : new Platform[]{new QQ(), new Wechat(), new SinaWeibo()}) {
            PLATFORMS.put(platform.getName(), platform);
        }
    }

    /**
     * Does nothing in this stub, unlike ShareSDK, which initializes the SDK here.
     */
    public static void initSDK(Context context, String appKey) {
    }

    public static void setPlatformDevInfo(String name, HashMap<String, Object> devInfo) {
        getPlatform(name).devInfo = devInfo;
    }

    public static Platform getPlatform(String name) {
        return PLATFORMS.get(name);
    }
}
