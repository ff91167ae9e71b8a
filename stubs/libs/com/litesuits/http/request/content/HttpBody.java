/*
 * Stand-in for lite-http's HttpBody: the body of a request, turned into an OkHttp body each time
 * the request is sent (a request can be sent again, e.g. after a token refresh).
 */
package com.litesuits.http.request.content;

import java.io.IOException;

import okhttp3.RequestBody;

public abstract class HttpBody {

    public abstract RequestBody toRequestBody() throws IOException;
}
