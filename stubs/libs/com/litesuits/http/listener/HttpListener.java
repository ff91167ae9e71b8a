/*
 * Stand-in for lite-http's HttpListener: the callbacks of one request, called on the main
 * thread by the executor (LiteHttpManager). A subclass overrides those it needs.
 */
package com.litesuits.http.listener;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.response.Response;

public abstract class HttpListener<T> {

    /** Before the request is sent. */
    public void onStart(AbstractRequest<T> request) {
    }

    /** The server answered 2xx; data is the reply read by the request (text, file). */
    public void onSuccess(T data, Response<T> response) {
    }

    /** No reply, a non-2xx status or an unreadable reply. */
    public void onFailure(HttpException e, Response<T> response) {
    }
}
