package com.taldarex.wuye.Utils;

import java.net.URLConnection;

/**
 * File type helpers.
 */
public class FileFormatUtils {

    /**
     * The content type of a file from its name, e.g. "a.pdf" -> "application/pdf"; unknown names give
     * "application/octet-stream".
     */
    public static String getFileFormat(String fileName) {
        String type = URLConnection.guessContentTypeFromName(fileName);
        return type == null ? "application/octet-stream" : type;
    }
}
