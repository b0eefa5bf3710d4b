package com.quasanex.huoh5app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String HOME = "https://www.h5games.example?login_type=2";

    private ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    private ShadowWebView start() {
        X5WebView webView = controller.setup().get().findViewById(R.id.x5Webview);
        return shadowOf((WebView) webView.getView());
    }

    @Test
    public void loadsHomePageWithChannelFromApk() throws Exception {
        assertEquals(HOME, start().getLastLoadedUrl());

        File apk = File.createTempFile("app", ".apk");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("META-INF/gamechannel_1024"));
        }
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = apk.getPath();
        controller = Robolectric.buildActivity(MainActivity.class);
        assertEquals(HOME + "&agent=1024", start().getLastLoadedUrl());
    }

    @Test
    public void backWalksPageHistoryThenLeaves() {
        ShadowWebView webView = start();
        webView.setCanGoBack(true);
        controller.get().onBackPressed();
        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(controller.get().isFinishing());

        webView.setCanGoBack(false);
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void lifecycleReachesWebView() {
        ShadowWebView webView = start();
        controller.pause();
        assertTrue(webView.wasOnPauseCalled());
        controller.resume();
        assertTrue(webView.wasOnResumeCalled());
        controller.pause().stop().destroy();
        assertTrue(webView.wasDestroyCalled());
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    private String login(ShadowWebView webView, int type) {
        ((H5JsInterface) webView.getJavascriptInterface("app")).loginByThird(type, "id", "key", "https://cb.example");
        shadowOf(Looper.getMainLooper()).idle();
        return webView.getLastLoadedUrl();
    }

    @Test
    public void pageLoginAnswersCallbackOrToast() {
        ShadowWebView webView = start();
        assertEquals(HOME, login(webView, 7));
        assertEquals("登陆失败", ShadowToast.getTextOfLatestToast());

        login(webView, 3);
        assertEquals("尚未安装微信", ShadowToast.getTextOfLatestToast());

        PlatformDb db = ShareSDK.getPlatform(QQ.NAME).getDb();
        db.putUserId("u 1");
        db.putToken("t'2");
        assertEquals("javascript:app_login_callback(2,'u\\u00201','t\\u00272')", login(webView, 2));
        db.putToken(null);
    }
}
