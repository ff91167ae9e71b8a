/*
 * Stand-in for lite-http's FileRequest: a download whose reply body is written to a file; the
 * result is that file. A download that breaks off leaves no file behind.
 */
package com.litesuits.http.request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class FileRequest extends AbstractRequest<File> {

    private final File file;

    public FileRequest(String url, String savePath) {
        super(url);
        this.file = new File(savePath);
    }

    @Override
    public File readBody(ResponseBody body) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File part = new File(file.getPath() + ".part");
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            part.delete();
            throw e;
        }
        if (!part.renameTo(file)) {
            part.delete();
            throw new IOException("Cannot write " + file);
        }
        return file;
    }
}
