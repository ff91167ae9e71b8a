/*
 * Stand-in for lite-http's StringPart: a text field of a multipart form. A null value is sent
 * empty.
 */
package com.litesuits.http.request.content.multi;

public class StringPart extends AbstractPart {

    private final String value;

    public StringPart(String name, String value) {
        super(name);
        this.value = value;
    }

    @Override
    void addTo(okhttp3.MultipartBody.Builder builder) {
        builder.addFormDataPart(name, value == null ? "" : value);
    }
}
