/*
 * Stands in for the XFrame library (com.youth.xframe): the transport XHttp hands every request
 * to, installed with XFrame.initXHttp.
 */
package com.youth.xframe.utils.http;

import java.util.Map;

/**
 * An engine sends the request asynchronously and answers on the main thread: onSuccess with the
 * body parsed into the callback's type argument (the raw body for String), or onFailed for a
 * transport error, a non-2xx status or a body that does not parse.
 */
public interface IHttpEngine {

    /**
     * params (may be null) go into the query string; a non-null token is sent as the
     * Authorization header.
     */
    <T> void get(String url, String token, Map<String, ?> params, HttpCallBack<T> callBack);

    /**
     * params (may be null) are sent form-urlencoded; a non-null token is sent as the
     * Authorization header.
     */
    <T> void post(String url, String token, Map<String, ?> params, HttpCallBack<T> callBack);

    /**
     * body is sent as application/json with the given headers.
     */
    <T> void post(String url, Map<String, ?> headers, String body, HttpCallBack<T> callBack);
}
