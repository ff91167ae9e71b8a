/*
 * Runs the app's lite-http requests (StringRequest, FileRequest) through one shared OkHttpClient.
 * executeAsync sends the request on a background thread and calls its HttpListener on the main
 * thread: onStart first, then onSuccess with the reply read by the request when the server
 * answers 2xx, or onFailure with an HttpException saying what went wrong. execute does the same
 * on the calling thread and returns the result (null on failure).
 */
package com.taldarex.wuye.net;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.response.Response;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public class LiteHttpManager {

    private static final LiteHttpManager INSTANCE = new LiteHttpManager();

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "lite-http");
        thread.setDaemon(true);
        return thread;
    });

    private LiteHttpManager() {
    }

    public static LiteHttpManager getInstance() {
        return INSTANCE;
    }

    public <T> void executeAsync(final AbstractRequest<T> request) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final HttpListener<T> listener = request.getHttpListener();
        if (listener != null) {
            mainHandler.post(() -> listener.onStart(request));
        }
        executor.execute(() -> {
            final Outcome<T> outcome = send(request);
            if (listener != null) {
                mainHandler.post(() -> outcome.deliver(listener));
            }
        });
    }

    public <T> T execute(AbstractRequest<T> request) {
        HttpListener<T> listener = request.getHttpListener();
        if (listener != null) {
            listener.onStart(request);
        }
        Outcome<T> outcome = send(request);
        if (listener != null) {
            outcome.deliver(listener);
        }
        return outcome.data;
    }

    private <T> Outcome<T> send(AbstractRequest<T> request) {
        try (okhttp3.Response response = client.newCall(request.toOkHttpRequest()).execute()) {
            if (!response.isSuccessful()) {
                return new Outcome<>(null, new HttpException("HTTP " + response.code() + " "
                        + response.message() + " from " + response.request().url(), null));
            }
            return new Outcome<>(request.readBody(response.body()), null);
        } catch (Exception e) {
            return new Outcome<>(null, new HttpException("Request failed: " + e, e));
        }
    }

    /** The result of one request: its data, or the failure. */
    private static final class Outcome<T> {
        final T data;
        final HttpException failure;

        Outcome(T data, HttpException failure) {
            this.data = data;
            this.failure = failure;
        }

        void deliver(HttpListener<T> listener) {
            if (failure == null) {
                listener.onSuccess(data, new Response<>());
            } else {
                listener.onFailure(failure, new Response<>());
            }
        }
    }
}
