// Stand-in for NoHttp's request: sends itself over HttpURLConnection, tried again up to the retry
// count when the connection fails, and reads the body as text.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Request<T> {
    private final String url;
    private final RequestMethod method;
    private int retryCount;

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    @SuppressWarnings("unchecked")
    Response<T> execute() {
        IOException last = null;
        for (int i = 0; i <= retryCount; i++) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod(method.name());
                int code = connection.getResponseCode();
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                if (in != null) {
                    in.transferTo(body);
                    in.close();
                }
                connection.disconnect();
                // The body is always decoded as UTF-8 here, while NoHttp's string request takes
                // the charset from the response's Content-Type header.
                return new Response<T>((T) body.toString("UTF-8"), new Headers(code), null);
            } catch (IOException e) {
                last = e;
            }
        }
        return new Response<T>(null, null, last);
    }
}
