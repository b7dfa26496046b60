// Stand-in for the base library's HTTP request (the library is not served): sends the builder's
// parameters (GET query or form-encoded POST), parses the answer with Gson into the builder's class
// and calls the listener on the main thread.
package com.gy.mbaselibrary.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class BaseRequest {
    private final RequestBuilder b;

    BaseRequest(RequestBuilder builder) {
        b = builder;
    }

    /** From the main thread the call runs on a worker thread; from any other thread, on that one. */
    public void execute() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(this::send).start();
        } else {
            send();
        }
    }

    private void send() {
        String params = "";
        try {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : b.para.entrySet()) {
                if (e.getValue() == null) continue;
                sb.append(sb.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            params = sb.toString();
            boolean post = b.type == NetType.POST;
            HttpURLConnection conn = (HttpURLConnection) new URL(post || params.isEmpty() ? b.url : b.url + "?" + params).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (post) {
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(params.getBytes("UTF-8"));
                }
            }
            if (conn.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + conn.getResponseCode() + " " + b.url);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            }
            Object bean = b.clz == null ? null : new Gson().fromJson(body.toString("UTF-8"), b.clz);
            final String sent = params;
            deliver(() -> b.listener.success(b.requestCode, b.url, bean, sent, b.tag, b.tags, b.para, null));
        } catch (Exception e) {
            deliver(() -> b.listener.fail(b.requestCode, b.url, e, b.tag, b.tags, b.para, null));
        }
    }

    private void deliver(Runnable call) {
        if (b.listener != null) {
            new Handler(Looper.getMainLooper()).post(call);
        }
    }

    /**
     * What a request hands back: the request code, its address, the parsed answer, the encoded
     * parameters, the tag, the named tags and the parameters. The last map is not used here (null).
     */
    public interface ActivityResponseListener {
        <T> void success(int code, String url, T bean, String params, Object tag, Map<String, Object> tags, Map<String, String> para, Map<String, String> extra);

        void fail(int code, String url, Exception e, Object tag, Map<String, Object> tags, Map<String, String> para, Map<String, String> extra);
    }
}
