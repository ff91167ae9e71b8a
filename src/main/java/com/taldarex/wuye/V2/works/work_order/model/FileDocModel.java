/*
 * Builds multipart uploads of local files and reshapes the replies for callers. fileUploadPic,
 * fileUploadIo and fileUpload each turn paths into one "file" part per file. fileUploadPic pairs
 * each returned record with the local path at the same index. uploadFileObservableByGroup splits a
 * list into runs of nine, sends them one after another through fileUploadPic, and fails on the
 * first non-200 reply. Other helpers fetch a URL as a body, write a stream to disk, compress an
 * image and test extensions; the only state shared between calls is the service proxy.
 */
package com.taldarex.wuye.V2.works.work_order.model;

import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.ErrorResponse;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.Utils.ImageCacheUtils;
import com.taldarex.wuye.Utils.compress.CompressFileClient;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.netservice.SaasService;
import com.taldarex.wuye.V2.works.work_order.bean.FileBean;
import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean;
import com.taldarex.wuye.V2.works.work_order.bean.FileInfoBean;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.RequestBody;

/**
 * 文件上传（filedoc/file/doc/upload）
 */
public class FileDocModel extends IBaseModel {

    /**
     * Created once per model, so every call on one instance reuses the same service proxy.
     */
    private SaasService saasService = NewNetApi.createService(SaasService.class, 2);

    /**
     * 上传图片：每个文件一个 "file" 部分；返回的文件信息带本地路径、文件名与服务端文件id。
     * 没有文件时不发请求，直接返回空列表。
     */
    public Observable<HttpResult<List<FileInfoBean>>> fileUploadPic(List<? extends FileBean> files) {
        // The empty result carries code 200, so callers that check the code treat it as success.
        if (files == null || files.isEmpty()) {
            HttpResult<List<FileInfoBean>> empty = new HttpResult<>();
            empty.setCode(200);
            empty.setData(new ArrayList<FileInfoBean>());
            return Observable.just(empty);
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Parts keep list order, and the index pairing in the map below relies on that order.
        for (FileBean file : files) {
            File f = new File(file.getPath());
            parts.add(MultipartBody.Part.createFormData("file", f.getName(),
                    RequestBody.create(MediaType.parse("image/*"), f)));
        }
        // Code and message are copied even on failure, so callers must check the code; when the
        // reply has no data, the list is empty.
        return saasService.fileUpload(parts).map(result -> {
            HttpResult<List<FileInfoBean>> infos = new HttpResult<>();
            infos.setCode(result.getCode());
            infos.setMessage(result.getMessage());
            List<FileInfoBean> list = new ArrayList<>();
            if (result.getData() != null) {
                // Reply item i gets the path of files[i]. If the reply has more items than were
                // sent, files.get(i) throws and the stream errors; if it has fewer, the trailing
                // files get no entry.
                for (int i = 0; i < result.getData().size(); i++) {
                    FileDocBean doc = result.getData().get(i);
                    FileInfoBean info = new FileInfoBean();
                    info.setFileId(doc.getId());
                    info.setName(doc.getName());
                    info.setUrl(doc.getUrl());
                    info.setPath(files.get(i).getPath());
                    list.add(info);
                }
            }
            infos.setData(list);
            return infos;
        });
    }

    /**
     * 把待上传的文件分成每组至多 FILE_GROUP_SIZE 个，每组一次上传请求
     */
    public <T extends FileBean> List<List<T>> getFileListGroup(List<T> files) {
        List<List<T>> groups = new ArrayList<>();
        // Example: 20 files give groups of 9, 9 and 2, and an empty list gives no groups. Each
        // group is a copy, so later edits to the source list don't reach it.
        for (int i = 0; i < files.size(); i += FILE_GROUP_SIZE) {
            groups.add(new ArrayList<>(files.subList(i, Math.min(i + FILE_GROUP_SIZE, files.size()))));
        }
        return groups;
    }

    /**
     * Group size for getFileListGroup only.
     */
    private static final int FILE_GROUP_SIZE = 9;

    /**
     * 上传本地文件：每个路径一个 "file" 部分，返回服务端的文件记录
     */
    public Observable<HttpResult<List<FileDocBean>>> fileUpload(List<String> filePaths) {
        // There is no empty-list shortcut here, and parts go as application/octet-stream; a null
        // list throws before any Observable exists.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : filePaths) {
            File f = new File(path);
            parts.add(MultipartBody.Part.createFormData("file", f.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), f)));
        }
        return saasService.fileUpload(parts);
    }

    /**
     * 下载文件（地址来自文件记录）
     */
    public Observable<ResponseBody> downLoadFile(String url) {
        // fromCallable defers the blocking call until subscription, and the subscriber's thread
        // runs it; a new OkHttpClient is built for each download.
        return Observable.fromCallable(() -> {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            // On failure the response is closed before throwing so the connection is released. On
            // success the open body goes to the caller, who must read and close it.
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                throw new IOException("下载失败 " + response.code());
            }
            return response.body();
        });
    }

    /**
     * Creates missing parent directories, overwrites any existing file and copies in 8 KB chunks;
     * try-with-resources closes both streams, including the caller's input stream.
     */
    public File saveFile(InputStream inputStream, String filePath) throws IOException {
        File file = new File(filePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (InputStream in = inputStream; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // The loop stops at -1 (end of stream), and a 0-byte read would also stop it.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /**
     * 按扩展名判断是否图片
     */
    public boolean isPicture(String type) {
        if (type == null) {
            return false;
        }
        // Only the suffix is tested, so "photo.JPG" and a bare "png" both count; toLowerCase uses
        // the default locale.
        String t = type.toLowerCase();
        return t.endsWith("jpg") || t.endsWith("jpeg") || t.endsWith("png") || t.endsWith("gif") || t.endsWith("bmp") || t.endsWith("webp");
    }

    /**
     * 上传文件（io 线程），直接给出服务端返回的文件列表；非 200 时以错误结束。
     */
    public Observable<List<FileDocBean>> fileUploadIo(List<? extends FileBean> files) {
        return fileUploadIo(files, null);
    }

    /**
     * 同上，每个文件先经 fileClient 压缩（为 null 时原样上传）。
     */
    public Observable<List<FileDocBean>> fileUploadIo(List<? extends FileBean> files, CompressFileClient fileClient) {
        // defer postpones file reads and compression until subscription, so they run on the thread
        // dataOrErrorOnIo subscribes on rather than the caller's.
        return ObservableUtil.dataOrErrorOnIo(Observable.defer(() -> {
            List<MultipartBody.Part> parts = new ArrayList<>();
            for (FileBean file : files) {
                File f = new File(file.getPath());
                if (fileClient != null) {
                    // The compressed file replaces the original in the part, so the server
                    // receives its name, not the source name.
                    f = fileClient.compress(f);
                }
                parts.add(MultipartBody.Part.createFormData("file", f.getName(),
                        RequestBody.create(MediaType.parse("image/*"), f)));
            }
            return saasService.fileUpload(parts);
        }));
    }

    /**
     * 各文件的本地路径
     */
    public List<String> getFilePaths(List<? extends FileBean> files) {
        List<String> paths = new ArrayList<>();
        for (FileBean file : files) {
            paths.add(file.getPath());
        }
        return paths;
    }

    /**
     * 压缩图片，返回压缩后的路径；deleteSourceFile 时压缩成功后删除原图
     */
    public String compressPicture(String sourceFilePath, boolean deleteSourceFile) {
        File source = new File(sourceFilePath);
        File compressed = ImageCacheUtils.imageCompressor(App.mContext, sourceFilePath);
        // The equals check keeps the source from being deleted when the compressor hands back the
        // source file itself.
        if (deleteSourceFile && !compressed.equals(source)) {
            source.delete();
        }
        return compressed.getAbsolutePath();
    }

    /**
     * 分组上传图片（每组至多9张），逐个发出带服务端文件id的文件信息
     */
    public Observable<FileInfoBean> uploadFileObservableByGroup(List<? extends FileBean> files) {
        // These are subList views, not copies: fileUploadPic reads them lazily as each group is
        // reached, so the source list must not change structurally until the last group is done.
        List<List<? extends FileBean>> groups = new ArrayList<>();
        for (int i = 0; i < files.size(); i += 9) {
            groups.add(files.subList(i, Math.min(i + 9, files.size())));
        }
        // concatMap runs the groups strictly in order, one request at a time; an empty list
        // completes without emitting.
        return Observable.fromIterable(groups)
                .concatMap(this::fileUploadPic)
                .concatMap(result -> {
                    // A non-200 group ends the stream with ErrorResponse. Items from earlier
                    // groups stay emitted, and later groups are never sent.
                    if (result.getCode() != 200) {
                        throw new ErrorResponse(result);
                    }
                    return Observable.fromIterable(result.getData());
                });
    }
}
