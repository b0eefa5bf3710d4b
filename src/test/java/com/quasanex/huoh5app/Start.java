/*
 * Boots MainActivity from the package's launch intent under Robolectric and prints the URL the X5
 * view's inner WebView last loaded. It asserts nothing, so it fails only if startup throws.
 */
package com.quasanex.huoh5app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: launches MainActivity as the launcher would and prints the URL that it loads.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quasanex.huoh5app");
        // setup runs the activity through create, start and resume, so any URL loaded during
        // startup is recorded before it is read below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        X5WebView webView = activity.findViewById(R.id.x5Webview);
        // getView is cast to the platform WebView so that shadowOf can return Robolectric's record
        // of the last loaded URL.
        System.out.println("Home page: " + shadowOf((WebView) webView.getView()).getLastLoadedUrl());
    }
}
