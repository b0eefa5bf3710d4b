/*
 * A Tencent X5 WebView whose only constructor is the one layout inflation calls; it turns
 * JavaScript on and installs a default client before anything is loaded.
 */
package com.quasanex.huoh5app;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The game page's WebView: JavaScript on, and page links open inside the view so back has history
 * to walk.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
