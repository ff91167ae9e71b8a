/*
 * Stand-in for lite-http's UrlEncodedFormBody: name/value pairs sent as
 * application/x-www-form-urlencoded (UTF-8), in list order. A null value is sent empty.
 */
package com.litesuits.http.request.content;

import com.litesuits.http.data.NameValuePair;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class UrlEncodedFormBody extends HttpBody {

    private final List<NameValuePair> pairs;

    public UrlEncodedFormBody(List<NameValuePair> pairs) {
        this.pairs = pairs;
    }

    @Override
    public RequestBody toRequestBody() {
        FormBody.Builder builder = new FormBody.Builder();
        for (NameValuePair pair : pairs) {
            builder.add(pair.getName(), pair.getValue() == null ? "" : pair.getValue());
        }
        return builder.build();
    }
}
