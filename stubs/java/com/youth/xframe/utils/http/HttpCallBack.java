/*
 * Stands in for the XFrame library (com.youth.xframe): the request callback.
 */
package com.youth.xframe.utils.http;

/**
 * T is the type the response body is parsed into; an HttpCallBack&lt;String&gt; gets the raw body.
 * Both methods are called on the main thread.
 */
public abstract class HttpCallBack<T> {

    public abstract void onSuccess(T result);

    public abstract void onFailed(String error);
}
