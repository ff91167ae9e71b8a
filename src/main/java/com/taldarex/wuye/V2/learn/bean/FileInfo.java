package com.taldarex.wuye.V2.learn.bean;

import com.taldarex.wuye.Utils.FileFormatUtils;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.config.FilePathConfig;

import java.io.File;

/**
 * A file to download: its name, address, where it is saved and its content type.
 */
public class FileInfo {

    public String name;
    public String url;
    public String filePath;
    public String type;

    /**
     * The path the file named name is saved under, in the app's document folder.
     */
    public String getSaveFilePath(String name) {
        return new File(FilePathConfig.getDocumentFileDir(App.getMyApplication()), name).getAbsolutePath();
    }

    /**
     * The content type of the file; count is how many names of the file's name are read from the end
     * (1: the file name itself).
     */
    public String getFileType(int count) {
        return FileFormatUtils.getFileFormat(name);
    }
}
