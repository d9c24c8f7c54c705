/*
 * Turns each get or post call into an OkHttp request and delivers exactly one outcome on the main
 * thread. The public methods check the URL, build the body and headers, and hand the builder to
 * enqueue. enqueue reads the whole body, checks the status, and lets parse pick the target type
 * through resultType before posting onSuccess. Every failure, including an invalid URL caught
 * before any request, goes through failed. One client, handler and Gson serve all calls of an
 * instance and are used from OkHttp's worker threads.
 */
package com.belbetia.healthysports.goodsleep.http;

import android.os.Handler;
import android.os.Looper;

import com.belbetia.healthysports.goodsleep.config.AppConfig;
import com.google.gson.Gson;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.IHttpEngine;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * XHttp engine on OkHttp. GET params go into the query string, POST params are sent
 * form-urlencoded (multipart/form-data when a value is a File or a list of Files), and a token goes in the Authorization header as is. Calls run asynchronously;
 * the body is parsed with Gson into the callback's type argument (String gets the raw body), and
 * the callback always runs on the main thread. Transport errors, non-2xx answers and bodies that
 * do not parse go to onFailed.
 */
public class OKHttpEngine implements IHttpEngine {

    /**
     * Content type of the raw-body post only; the form and multipart paths set their own.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public OKHttpEngine() {
        // Calls that connect slower than 15 s, or stall for 30 s while reading or writing, end in
        // onFailure with the timeout's message.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    @Override
    public <T> void get(String url, String token, Map<String, ?> params, HttpCallBack<T> callBack) {
        // HttpUrl.parse returns null for anything that is not an http or https URL, e.g. a bare
        // path like "/user/info", so such a call fails without touching the network.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            failed(callBack, "invalid url: " + url);
            return;
        }
        // Starting from the parsed URL keeps any query already in it: ".../list?type=1" with
        // {page=2} becomes ".../list?type=1&page=2".
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // A null value has nothing to send, so its key is left out.
                if (entry.getValue() != null) {
                    urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).get();
        addToken(builder, token);
        enqueue(builder, callBack);
    }

    @Override
    public <T> void post(String url, String token, Map<String, ?> params, HttpCallBack<T> callBack) {
        // Built before the URL check and before the body kind is chosen; when hasFiles is true
        // this form is discarded and multipart rebuilds every field.
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        // newBuilder has already posted onFailed when it returns null, so returning here keeps the
        // outcome single.
        Request.Builder builder = newBuilder(url, callBack);
        if (builder == null) {
            return;
        }
        builder.post(hasFiles(params) ? multipart(params) : form.build());
        addToken(builder, token);
        enqueue(builder, callBack);
    }

    @Override
    public <T> void post(String url, Map<String, ?> headers, String body, HttpCallBack<T> callBack) {
        Request.Builder builder = newBuilder(url, callBack);
        if (builder == null) {
            return;
        }
        builder.post(RequestBody.create(JSON, body == null ? "" : body));
        if (headers != null) {
            for (Map.Entry<String, ?> entry : headers.entrySet()) {
                if (entry.getValue() != null) {
                    // header replaces any earlier value of the same name; this path adds no token,
                    // so authorization must come in headers.
                    builder.header(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        enqueue(builder, callBack);
    }

    private <T> Request.Builder newBuilder(String url, HttpCallBack<T> callBack) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            failed(callBack, "invalid url: " + url);
            return null;
        }
        return new Request.Builder().url(httpUrl);
    }

    /**
     * Only the first element of a collection is inspected, so a list counts as files when it
     * starts with a File; an empty list never does.
     */
    private static boolean hasFiles(Map<String, ?> params) {
        if (params != null) {
            for (Object value : params.values()) {
                if (value instanceof File || value instanceof Collection && !((Collection<?>) value).isEmpty()
                        && ((Collection<?>) value).iterator().next() instanceof File) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each file is a part under its key (a list gives one part per file, all under that key); other
     * values are plain fields.
     */
    private static RequestBody multipart(Map<String, ?> params) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            Object value = entry.getValue();
            // singletonList lets a single value run through the same loop as a list; a null value
            // yields one null item, which is skipped below.
            for (Object item : value instanceof Collection ? (Collection<?>) value : Collections.singletonList(value)) {
                if (item instanceof File) {
                    File file = (File) item;
                    // The MIME type is guessed from the file name only, e.g. "a.png" gives
                    // "image/png"; an unknown extension falls back to application/octet-stream.
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    // The file body streams from disk when OkHttp writes the request on its own
                    // thread, so the file must still exist until the call completes.
                    body.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
                } else if (item != null) {
                    body.addFormDataPart(entry.getKey(), String.valueOf(item));
                }
            }
        }
        return body.build();
    }

    private void addToken(Request.Builder builder, String token) {
        if (token != null) {
            // Sent exactly as given with no prefix; a null token sends the request without this
            // header.
            builder.header(AppConfig.TOKEN_AUTHOR, token);
        }
    }

    private <T> void enqueue(Request.Builder builder, final HttpCallBack<T> callBack) {
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Some IOExceptions carry no message, so toString keeps at least the exception
                // class name in the error.
                failed(callBack, e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                // The body is read in full and closed before the status check, which releases the
                // connection for error answers too.
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    failed(callBack, e.getMessage() != null ? e.getMessage() : e.toString());
                    return;
                }
                // isSuccessful covers codes 200 to 299; a 404 reaches onFailed as "HTTP 404 "
                // followed by the reason phrase.
                if (!response.isSuccessful()) {
                    failed(callBack, "HTTP " + response.code() + " " + response.message());
                    return;
                }
                final T result;
                try {
                    result = parse(body, callBack);
                } catch (RuntimeException e) {
                    // Gson reports a body that does not fit the bean as a RuntimeException.
                    failed(callBack, "parse error: " + e.getMessage());
                    return;
                }
                // result is final so the Runnable can capture it; onSuccess runs later on the main
                // looper, and an exception it throws is not caught here.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(result);
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> T parse(String body, HttpCallBack<T> callBack) {
        Type type = resultType(callBack);
        if (type == String.class) {
            return (T) body;
        }
        // Gson returns null for an empty body, so a 2xx answer with no content reaches onSuccess
        // as null for a bean type.
        return (T) gson.fromJson(body, type);
    }

    /**
     * The T of the callback's class, read from where it extends HttpCallBack&lt;T&gt;. A raw or
     * unresolved T gets the raw body.
     */
    private static Type resultType(HttpCallBack<?> callBack) {
        Class<?> cls = callBack.getClass();
        // Climbs until cls is the class that directly extends HttpCallBack; for an anonymous new
        // HttpCallBack<PayOrderRoot>(){} that is the first class checked. If no class in the chain
        // does, cls ends null.
        while (cls != null && cls.getSuperclass() != HttpCallBack.class) {
            cls = cls.getSuperclass();
        }
        if (cls != null) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                // A type variable, as from class Cb<T> extends HttpCallBack<T>, fails this check
                // and falls through to String; a parameterized type such as List<PayOrderData> is
                // kept so Gson builds its elements as beans.
                if (arg instanceof Class || arg instanceof ParameterizedType || arg instanceof GenericArrayType) {
                    return arg;
                }
            }
        }
        return String.class;
    }

    private void failed(final HttpCallBack<?> callBack, final String error) {
        // Posting even the invalid-URL failures keeps every callback on the main thread and after
        // the calling method has returned.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailed(error);
            }
        });
    }
}
