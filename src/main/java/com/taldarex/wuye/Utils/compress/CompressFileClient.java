/*
 * Holds one CompressFile strategy, which setCompressFile replaces. compress delegates to whichever
 * strategy was set last, and the caller gets a usable file either way.
 */
package com.taldarex.wuye.Utils.compress;

import java.io.File;

/**
 * 按设置的压缩方式压缩文件；未设置或压缩失败时给出原文件。
 */
public class CompressFileClient {
    private CompressFile compressFile;

    public void setCompressFile(CompressFile compressFile) {
        this.compressFile = compressFile;
    }

    public File compress(File file) {
        if (compressFile == null) {
            return file;
        }
        File result = compressFile.compress(file);
        return result != null ? result : file;
    }
}
