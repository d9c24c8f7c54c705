/*
 * Stands in for the XFrame library (com.youth.xframe): the request front end, which hands every
 * call to the engine installed with XFrame.initXHttp.
 */
package com.youth.xframe.utils.http;

import java.util.Map;

public class XHttp {

    private static final XHttp INSTANCE = new XHttp();

    private static IHttpEngine engine;

    private XHttp() {
    }

    public static void init(IHttpEngine httpEngine) {
        engine = httpEngine;
    }

    public static XHttp obtain() {
        if (engine == null) {
            throw new IllegalStateException("XFrame.initXHttp has not been called");
        }
        return INSTANCE;
    }

    public <T> void get(String url, Map<String, ?> params, HttpCallBack<T> callBack) {
        engine.get(url, null, params, callBack);
    }

    public <T> void get(String url, String token, Map<String, ?> params, HttpCallBack<T> callBack) {
        engine.get(url, token, params, callBack);
    }

    public <T> void post(String url, Map<String, ?> params, HttpCallBack<T> callBack) {
        engine.post(url, null, params, callBack);
    }

    public <T> void post(String url, String token, Map<String, ?> params, HttpCallBack<T> callBack) {
        engine.post(url, token, params, callBack);
    }

    public <T> void post(String url, Map<String, ?> headers, String body, HttpCallBack<T> callBack) {
        engine.post(url, headers, body, callBack);
    }
}
