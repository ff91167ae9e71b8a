/*
 * Stand-in for lite-http's multipart part: one named field of a MultipartBody.
 */
package com.litesuits.http.request.content.multi;

import java.io.IOException;

public abstract class AbstractPart {

    final String name;

    AbstractPart(String name) {
        this.name = name;
    }

    abstract void addTo(okhttp3.MultipartBody.Builder builder) throws IOException;
}
