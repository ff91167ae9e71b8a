/*
 * Maps a course chapter to a local file, checks that file and its download task, creates download
 * tasks and wraps two learning-progress calls. getFileInfo fixes the URL and path the other file
 * methods read, and tasks are keyed by that URL.
 */
package com.taldarex.wuye.V2.learn.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.learn.bean.CourseBeginLearnBean;
import com.taldarex.wuye.V2.learn.bean.CourseLearnCompleteBean;
import com.taldarex.wuye.V2.learn.bean.FileInfo;
import com.taldarex.wuye.V2.login.bean.CourseDirectoryVOListBean;
import com.taldarex.wuye.V2.netservice.LearnService;

import java.io.File;

import io.reactivex.Observable;

/**
 * 课程目录：课件（视频、PDF）的本地文件与下载，开始学习、学习完成
 */
public class CourseCatalogueModel extends IBaseModel {
    private LearnService mLearnService = NewNetApi.createService(LearnService.class, 1);

    /*** 章节对应的本地文件：视频取videoUrl，PDF取pdfUrl，文件名为章节名加原扩展名*/
    public FileInfo getFileInfo(CourseDirectoryVOListBean bean) {
        FileInfo info = new FileInfo();
        // Any type other than the video literal, null included, takes pdfUrl; the chosen URL must
        // not be null, since split runs on it next.
        info.url = "视频".equals(bean.getType()) ? bean.getVideoUrl() : bean.getPdfUrl();
        // The query is cut off first so it cannot supply the extension; the regex needs an escaped
        // ?, and a URL without one comes back whole.
        String path = info.url.split("\\?")[0];
        int dot = path.lastIndexOf('.');
        // An extension counts only if the last dot follows the last slash: a URL ending
        // /a/b.mp4?x=1 with chapter name Intro gives Intro.mp4, while one ending /v1.2/file gives
        // just Intro.
        info.name = bean.getName() + (dot > path.lastIndexOf('/') ? path.substring(dot) : "");
        info.filePath = info.getSaveFilePath(info.name);
        info.type = bean.getType();
        return info;
    }

    public boolean checkFileExists(FileInfo fileInfo) {
        return new File(fileInfo.filePath).exists();
    }

    /*** 没有下载任务或任务已完成时文件才完整*/
    public boolean checkFileIsDownloadFinish(FileInfo fileInfo) {
        DownloadTask task = checkFileIsAll(fileInfo);
        // A missing task counts as finished, so no task and no file also give true; pair this with
        // checkFileExists.
        return task == null || task.progress.status == Progress.FINISH;
    }

    public DownloadTask checkFileIsAll(FileInfo fileInfo) {
        return OkDownload.getInstance().getTask(fileInfo.url);
    }

    public boolean isURL(String urlString) {
        return urlString != null && (urlString.startsWith("http://") || urlString.startsWith("https://"));
    }

    public DownloadTask downloadFile(FileInfo fileInfo) {
        File file = new File(fileInfo.filePath);
        // The task tag is the URL, which is what checkFileIsAll looks up; folder and file name
        // come from filePath, and nothing here calls start on the returned task.
        return OkDownload.request(fileInfo.url, OkGo.<File>get(fileInfo.url))
                .folder(file.getParent())
                .fileName(file.getName())
                .save();
    }

    public Observable<CourseBeginLearnBean> beginLearnFromCourse(String recordId) {
        return ObservableUtil.dataOrErrorOnUi(mLearnService.beginLearnFromCourse(recordId));
    }

    public Observable<CourseLearnCompleteBean> learnComplete(String courseId, String administratorId) {
        return ObservableUtil.dataOrErrorOnUi(mLearnService.learnComplete(courseId, administratorId));
    }
}
