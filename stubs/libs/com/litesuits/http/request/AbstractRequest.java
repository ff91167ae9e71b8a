/*
 * Stand-in for lite-http's AbstractRequest: URL, method, headers, body and listener of one
 * request, turned into an OkHttp request when it is executed (LiteHttpManager); a subclass reads
 * the reply body into its result type.
 */
package com.litesuits.http.request;

import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.content.HttpBody;
import com.litesuits.http.request.param.HttpMethods;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public abstract class AbstractRequest<T> {

    private final String url;
    private HttpMethods method;
    private HttpBody httpBody;
    private Map<String, String> headers;
    private HttpListener<T> httpListener;

    protected AbstractRequest(String url) {
        this.url = url;
    }

    public AbstractRequest<T> setMethod(HttpMethods method) {
        this.method = method;
        return this;
    }

    public AbstractRequest<T> setHttpBody(HttpBody httpBody) {
        this.httpBody = httpBody;
        return this;
    }

    public AbstractRequest<T> setHeaders(LinkedHashMap<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public AbstractRequest<T> setHttpListener(HttpListener<T> httpListener) {
        this.httpListener = httpListener;
        return this;
    }

    public HttpListener<T> getHttpListener() {
        return httpListener;
    }

    /**
     * The OkHttp request: GET when no method is set, else the method with the body (an empty
     * one when none is set). Headers with a null value are left out.
     */
    public Request toOkHttpRequest() throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        if (method != null) {
            RequestBody body = httpBody != null ? httpBody.toRequestBody() : RequestBody.create(null, new byte[0]);
            builder.method(method.name().toUpperCase(Locale.ROOT), body);
        }
        return builder.build();
    }

    /** Reads a 2xx reply body into the result handed to onSuccess. */
    public abstract T readBody(ResponseBody body) throws IOException;
}
