/*
 * Lets the web page start a native third-party login and get the result back. Page script calls
 * loginByThird through the JavaScript bridge, and the method sets up the platform chosen by an
 * integer type and starts the login on mHandler's thread. On success it reports back by running
 * app_login_callback(type, openId, accessToken) in the same WebView. Failures and errors show only
 * a toast, and a cancel only logs.
 */
package com.quasanex.huoh5app;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.quasanex.huoh5app.sharesdk.ThirdLoginUtil;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

public class H5JsInterface {
    private Context activity;
    private WebView mWebView;
    private static final String TAG = H5JsInterface.class.getSimpleName();

    public H5JsInterface(Context activity, WebView webView) {
        this.activity = activity;
        this.mWebView = webView;
    }

    /**
     * Built when the object is constructed, so it posts to the looper of the constructing thread;
     * MainActivity creates this object in onCreate, tying every posted Runnable to the activity's
     * thread.
     */
    private Handler mHandler = new Handler();

    private static String jsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.append('\'').toString();
    }

    @JavascriptInterface
    public void loginByThird(final int type, String appId, String appKey, String redirectUrl) {

        ShareSDK.initSDK(activity, BuildConfig.SHARESDK_KEY);
        // Types 2, 3 and 4 each register credentials for one platform; any other type skips setup
        // but is still passed to ThirdLoginUtil.loginByThird.
        switch (type) {
            case 2:
                ThirdLoginUtil.initQQ(appId, appKey);
                break;
            case 3:
                ThirdLoginUtil.initWx(appId, appKey);
                break;
            case 4:
                ThirdLoginUtil.initSinaWeibo(appId, appKey, redirectUrl);
                break;
            default:
                break;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ThirdLoginUtil.loginByThird(type, new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                        // Only the user-info action carries usable credentials; any other
                        // completed action shows the failure toast and sends nothing to the page.
                        if (action == Platform.ACTION_USER_INFOR) {
                            final String openId = platform.getDb().getUserId();
                            final String accessToken = platform.getDb().getToken();
                            // Posted again because the listener's thread is not guaranteed. With
                            // type 3, openId u1 and token t9 the page runs
                            // app_login_callback(3,'u1','t9').
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    String url = "javascript:app_login_callback(" + type + "," + jsString(openId) + "," + jsString(accessToken) + ")";
                                    mWebView.loadUrl(url);
                                }
                            });

                        } else {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(activity, "登陆失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Platform platform, int action, Throwable throwable) {
                        String errMessage = "登陆失败";
                        // The missing-WeChat case is recognised by the exception's class; every
                        // other error keeps the generic message.
                        if (action == Platform.ACTION_USER_INFOR) {

                            // Compares the class name as a string, so no compile-time reference to
                            // that exception type is needed.
                            if (platform.getName().equals(Wechat.NAME)
                                    && "cn.sharesdk.wechat.utils.WechatClientNotExistException".equals(throwable.getClass().getName())) {
                                Log.e(TAG, "尚未安装微信");
                                errMessage = "尚未安装微信";
                            } else {
                                Log.e(TAG, "登录失败了：" + throwable);
                            }
                        }
                        throwable.printStackTrace();
                        final String finalErrMessage = errMessage;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, finalErrMessage, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                        // A cancel only logs, so the page gets no callback and no toast appears.
                        if (action == Platform.ACTION_USER_INFOR) {
                            Log.e(TAG, "用户取消了登录");
                        }
                    }
                });
            }
        });
    }
}
