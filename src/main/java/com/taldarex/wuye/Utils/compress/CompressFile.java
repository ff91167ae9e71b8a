/*
 * CompressFileClient treats a null result as failure and keeps the original file.
 */
package com.taldarex.wuye.Utils.compress;

import java.io.File;

/**
 * 一种图片压缩方式：给出压缩后的文件。
 */
public interface CompressFile {
    File compress(File file);
}
