/*
 * Runs a one-shot GET on a new thread, parses the JSON envelope and hands the outcome to a
 * ResponseCallback on the main thread. onStart runs at once on the calling thread; onSuccess or
 * onFailure, followed by onFinish, run later in a single task posted to the main looper. The data
 * object is decoded into the callback's dataType only when flag is "1".
 */
package com.pelnevel.android.lyyd.report.baseapp.common.util.datautil.netutil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.pelnevel.android.lyyd.report.baselibrary.framework.util.JsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * GET请求。应答格式：{"flag":"1","code":"200","msg":"","data":{...}}，flag为"1"表示成功。
 */
public class HttpRequest<T> {
    private final String url;
    private final ResponseCallback<T> callback;

    public HttpRequest(String url, ResponseCallback<T> callback) {
        this.url = url;
        this.callback = callback;
    }

    public void execute(final Context tag) {
        callback.onStart(tag);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Runnable result;
            try (InputStream in = new URL(url).openStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                JsonObject answer = JsonUtils.fromJson(body.toString("UTF-8"), JsonObject.class);
                String flag = answer.get("flag").getAsString();
                String code = answer.get("code").getAsString();
                if ("1".equals(flag)) {
                    // A missing or JSON-null data member becomes the text "null", which Gson
                    // decodes to a null data object.
                    T data = JsonUtils.fromJson(String.valueOf(answer.get("data")), callback.dataType);
                    result = () -> callback.onSuccess(flag, code, url, data, tag);
                } else {
                    String msg = answer.get("msg").getAsString();
                    result = () -> callback.onFailure(flag, code, msg, tag);
                }
            } catch (Exception e) {
                // Connection, read and parse errors, a missing flag or code member, or a failure
                // answer without msg all end here with flag "0" and code "-1".
                result = () -> callback.onFailure("0", "-1", e.toString(), tag);
            }
            final Runnable answered = result;
            // Posting the outcome and onFinish together keeps onFinish after the outcome callback,
            // on the main thread.
            mainHandler.post(() -> {
                answered.run();
                callback.onFinish(tag);
            });
        }).start();
    }
}
