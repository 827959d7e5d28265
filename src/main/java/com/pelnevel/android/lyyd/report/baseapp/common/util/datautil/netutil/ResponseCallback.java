/*
 * Receives the stages of an HttpRequest; the package-private dataType tells HttpRequest which
 * class to decode the answer's data object into.
 */
package com.pelnevel.android.lyyd.report.baseapp.common.util.datautil.netutil;

public abstract class ResponseCallback<T> {
    final Class<T> dataType;

    public ResponseCallback(Class<T> dataType) {
        this.dataType = dataType;
    }

    public abstract void onStart(Object tag);

    public abstract void onSuccess(String flag, String code, String apiName, T data, Object tag);

    public abstract void onFailure(String flag, String errorCode, String errorMsg, Object tag);

    public abstract void onFinish(Object tag);
}
