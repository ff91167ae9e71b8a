/*
 * Stand-in for lite-http's MultipartBody: text and file parts sent as multipart/form-data, in
 * the order added.
 */
package com.litesuits.http.request.content.multi;

import com.litesuits.http.request.content.HttpBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class MultipartBody extends HttpBody {

    private final List<AbstractPart> parts = new ArrayList<>();

    public MultipartBody addPart(AbstractPart part) {
        parts.add(part);
        return this;
    }

    /**
     * A file field named name, sent under the file's own name.
     */
    public MultipartBody addPart(String name, File file, String mimeType) throws FileNotFoundException {
        return addPart(new InputStreamPart(name, new FileInputStream(file), file.getName(), mimeType));
    }

    @Override
    public RequestBody toRequestBody() throws IOException {
        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder()
                .setType(okhttp3.MultipartBody.FORM);
        for (AbstractPart part : parts) {
            part.addTo(builder);
        }
        return builder.build();
    }
}
