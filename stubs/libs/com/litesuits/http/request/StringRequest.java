/*
 * Stand-in for lite-http's StringRequest: a request whose result is the reply body as text.
 */
package com.litesuits.http.request;

import java.io.IOException;

import okhttp3.ResponseBody;

public class StringRequest extends AbstractRequest<String> {

    public StringRequest(String url) {
        super(url);
    }

    @Override
    public String readBody(ResponseBody body) throws IOException {
        return body.string();
    }
}
