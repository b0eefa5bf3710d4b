/*
 * Shows the game page in an X5WebView and exposes H5JsInterface to it as "app", so page script can
 * call app.loginByThird. onCreate builds the start URL from BuildConfig values and a channel read
 * from META-INF/gamechannel. It then either loads that URL directly or POSTs to it and loads the
 * "url" field of the JSON reply through onResponseListener. The lifecycle overrides pass pause,
 * resume and destroy on to the WebView, and Back steps through page history before closing the
 * activity.
 */
package com.quasanex.huoh5app;

import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    private X5WebView mWebView;
    private String homeUrl = "";
    /**
     * Request tag checked in onSucceed, so only the reply to the request queued in onCreate is
     * handled.
     */
    private int WHAT_TEST = 1;

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == WHAT_TEST) {
                // Only HTTP 200 is parsed, and the body must be a JSON object with a string "url";
                // otherwise the JSONException is printed and nothing is loaded.
                if (response.getHeaders().getResponseCode() == 200) {
                    String result = response.get();
                    Log.e("TAG = ", result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String url = jsonObject.getString("url");
                        Log.e("url = ", url);
                        mWebView.loadUrl(url);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(MainActivity.this, "请求服务器失败", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            Exception exception = response.getException();
            if (exception != null) {
                Log.e("错误信息：", exception.getMessage());
            }
            Toast.makeText(MainActivity.this, "服务器忙", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFinish(int what) {
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Build.VERSION.SDK is a string, hence the parse; hardware acceleration is requested from
        // Honeycomb upward.
        if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        setContentView(R.layout.activity_main);
        mWebView = findViewById(R.id.x5Webview);
        mWebView.addJavascriptInterface(new H5JsInterface(this, mWebView), "app");
        if (!TextUtils.isEmpty("")) {
            homeUrl += "?" + "login_type=" + BuildConfig.LOGIN_TYPE;
            String agentId = ChannelUtil.getChannel(this, "META-INF/gamechannel");
            if (!TextUtils.isEmpty(agentId)) {
                homeUrl += "&agent_id" + "=" + agentId;
            }

            RequestQueue requestQueue = NoHttp.newRequestQueue();
            Request<String> stringRequest = NoHttp.createStringRequest(homeUrl, RequestMethod.POST);
            // A failed POST is retried up to five times before onFailed shows the busy toast.
            stringRequest.setRetryCount(5);
            requestQueue.add(WHAT_TEST, stringRequest, onResponseListener);

        } else {
            if (!TextUtils.isEmpty(BuildConfig.GAME_URL)) {
                // When GAME_URL already contains "agent", only login_type is added; otherwise a
                // non-empty channel adds an agent parameter, so LOGIN_TYPE 2 and channel 77 give
                // GAME_URL?login_type=2&agent=77.
                if (BuildConfig.GAME_URL.contains("agent")) {
                    homeUrl = BuildConfig.GAME_URL + "?" + "login_type=" + BuildConfig.LOGIN_TYPE;
                } else {
                    homeUrl = BuildConfig.GAME_URL + "?" + "login_type=" + BuildConfig.LOGIN_TYPE;
                    String agentId = ChannelUtil.getChannel(this, "META-INF/gamechannel");
                    if (!TextUtils.isEmpty(agentId)) {
                        homeUrl = BuildConfig.GAME_URL + "?" + "login_type=" + BuildConfig.LOGIN_TYPE + "&agent" + "=" + agentId;
                    }
                }
                mWebView.loadUrl(homeUrl);
            } else {
                Toast.makeText(this, "请求地址为空！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // onDestroy sets mWebView to null, so this guard covers a Back press after that.
        if (null == mWebView) {
            super.onBackPressed();
            return;
        }
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after destroy so onBackPressed falls through to the default behaviour instead of
        // touching the destroyed view.
        mWebView.destroy();
        mWebView = null;
    }
}
