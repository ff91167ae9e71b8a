package com.taldarex.wuye.V2.works.work_order.bean;

import org.litepal.crud.LitePalSupport;

import java.io.File;
import java.io.Serializable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 选择的文件（图片）：本地路径与文件名. Extends LitePalSupport so that stored file rows
 * (sas.bean.NormalFile) can be held in the same picture lists.
 */
public class FileBean extends LitePalSupport implements Serializable {

    private String path;
    private String name;
    private boolean deleteEnable = true;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The local path (the same as getPath()).
     */
    public String getFilePath() {
        return getPath();
    }

    public void setFilePath(String filePath) {
        this.path = filePath;
    }

    /**
     * The file as a multipart part "file", named by its name (else the file's own name).
     */
    public MultipartBody.Part toFormPart() {
        File file = new File(getFilePath());
        String fileName = name == null || name.isEmpty() ? file.getName() : name;
        return MultipartBody.Part.createFormData("file", fileName, RequestBody.create(MediaType.parse("image/*"), file));
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Whether the user may remove this file from the form. */
    public boolean isDeleteEnable() {
        return deleteEnable;
    }

    public void setDeleteEnable(boolean deleteEnable) {
        this.deleteEnable = deleteEnable;
    }
}
