/*
 * Stand-in for lite-http's InputStreamPart: a file field of a multipart form, read from a
 * stream. The stream is read (and closed) the first time the body is sent and kept, so the body
 * can be sent again.
 */
package com.litesuits.http.request.content.multi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InputStreamPart extends AbstractPart {

    private final InputStream in;
    private final String fileName;
    private final String mimeType;
    private byte[] bytes;

    public InputStreamPart(String name, InputStream in, String fileName, String mimeType) {
        super(name);
        this.in = in;
        this.fileName = fileName;
        this.mimeType = mimeType;
    }

    @Override
    synchronized void addTo(okhttp3.MultipartBody.Builder builder) throws IOException {
        if (bytes == null) {
            try (InputStream stream = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = stream.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                bytes = out.toByteArray();
            }
        }
        MediaType type = mimeType == null ? null : MediaType.parse(mimeType);
        builder.addFormDataPart(name, fileName, RequestBody.create(type, bytes));
    }
}
