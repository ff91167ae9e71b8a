/*
 * Stand-in for lite-http's JsonBody: an object (bean or map) sent as application/json, written
 * by Gson.
 */
package com.litesuits.http.request.content;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonBody extends HttpBody {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String json;

    public JsonBody(Object object) {
        this.json = new Gson().toJson(object);
    }

    @Override
    public RequestBody toRequestBody() {
        return RequestBody.create(JSON, json);
    }
}
