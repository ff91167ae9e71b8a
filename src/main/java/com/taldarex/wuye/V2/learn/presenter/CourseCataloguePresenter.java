/*
 * Presenter for a course's directory entries: it opens an entry, or downloads a video or PDF with
 * a progress notification. Both entry points, checkCourseware and downloadFile(bean, context),
 * branch on the entry type and resolve a FileInfo through the model. Each then opens the content,
 * starts the download at once on Wi-Fi, or asks through a dialog first. The resolved FileInfo is
 * kept in a field so the dialog's confirm action can read it later. The notification builder is
 * also a field: it is created when a download starts and is reused by the progress and finish
 * callbacks. Two further methods send learning-start and completion requests and pass the results
 * to the view.
 */
package com.taldarex.wuye.V2.learn.presenter;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.NetWorkUtils;
import com.taldarex.wuye.Utils.StringUtil;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.ehs.PDFActivity;
import com.taldarex.wuye.V2.learn.activity.CourseDetailImageTextActivity;
import com.taldarex.wuye.V2.learn.activity.MineDownloadActivity;
import com.taldarex.wuye.V2.learn.bean.CourseBeginLearnBean;
import com.taldarex.wuye.V2.learn.bean.CourseLearnCompleteBean;
import com.taldarex.wuye.V2.learn.bean.FileInfo;
import com.taldarex.wuye.V2.learn.listener.LogDownloadListener;
import com.taldarex.wuye.V2.learn.manager.NotificationMg;
import com.taldarex.wuye.V2.learn.model.CourseCatalogueModel;
import com.taldarex.wuye.V2.learn.view.CourseCatalogueView;
import com.taldarex.wuye.V2.login.bean.CourseDirectoryVOListBean;
import com.taldarex.wuye.widget.CommonToast;
import com.taldarex.wuye.widget.TwoButtonDialog;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.text.NumberFormat;

public class CourseCataloguePresenter extends BasePresenter<CourseCatalogueModel, CourseCatalogueView>{

    /**
     * A new dialog is created by each showNetInfoDialog call; this field holds only the most
     * recent one.
     */
    private TwoButtonDialog twoButtonDialog;
    /**
     * Holds the entry last resolved by downloadFile(bean, context) or checkCourseware. The Wi-Fi
     * dialog's confirm action downloads whatever this field holds at the moment it is pressed.
     */
    private FileInfo fileInfo;
    /**
     * One builder is shared by all downloads this presenter starts. Each onStart replaces it, and
     * the progress and finish callbacks update whichever builder was set last.
     */
    private NotificationCompat.Builder builder;
    /**
     * Obtained once from the application context when the presenter is created, so it does not
     * depend on the Context passed to the other methods.
     */
    private NotificationManager manager = (NotificationManager) App.mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    private NumberFormat numberFormat = NumberFormat.getPercentInstance();

    public CourseCataloguePresenter() {
        // Raising the minimum fraction digits also raises the maximum to two, because the percent
        // instance's maximum is lower. A fraction of 0.45678 therefore prints as 45.68% in locales
        // that write percentages that way.
        numberFormat.setMinimumFractionDigits(2);
    }
    public FileInfo getFileInfo(CourseDirectoryVOListBean courseDirectoryVOListBean){
        return model.getFileInfo(courseDirectoryVOListBean);
    }

    public boolean checkFileExists(FileInfo fileInfo){
        return model.checkFileExists(fileInfo);
    }

    public boolean checkFileIsDownloadFinish(FileInfo fileInfo){
        return model.checkFileIsDownloadFinish(fileInfo);
    }

    /**
     * Returns the model's existing download task for the file, or null when there is none.
     * checkCourseware tests for null before using it.
     */
    public com.lzy.okserver.download.DownloadTask checkFileIsAll(FileInfo fileInfo){
        return model.checkFileIsAll(fileInfo);
    }

    public boolean isURL(String urlString){
        return model.isURL(urlString);
    }

    /**
     * 确认是否需要下载
     */
    public void showNetInfoDialog(final boolean isCheckCourseware, final Context context) {
        // The dialog is built on each call. Its confirm action uses this call's isCheckCourseware
        // and context, while fileInfo is read when the button is pressed.
        // Cancelling does nothing.
            twoButtonDialog = new TwoButtonDialog(context, "不是WiFi网络，是否下载?", "",
                    new TwoButtonDialog.DialogClickListener() {
                        @Override
                        public void sureBtnClick() {
                            downloadFile(fileInfo, isCheckCourseware, context);
                        }

                        @Override
                        public void negativeClick() {
                        }
                    });
        twoButtonDialog.showDialog();
    }

    /**
     * Starts a download of a video or PDF entry without opening it. The type must not be null, and
     * entries of any other type are ignored. Unlike checkCourseware, this checks only
     * checkFileExists, not checkFileIsDownloadFinish. It passes false to the download, so onFinish
     * does not open the file.
     */
    public void downloadFile(CourseDirectoryVOListBean bean, Context context){
        String type = bean.getType();
        if (type.equals("视频")) {
            String videoUrl = bean.getVideoUrl();
            if (!isURL(videoUrl)) {
                CommonToast.getInstance(R.string.download_url_error).show();
                return;
            }
            // Stored in the field so the non-Wi-Fi dialog's confirm action can reach it later.
            fileInfo = getFileInfo(bean);
            if (checkFileExists(fileInfo)) {
                CommonToast.getInstance(R.string.has_download).show();
            } else {
                // On Wi-Fi the download starts at once; on any other connection the user must
                // confirm it in the dialog first.
                if (NetWorkUtils.isWifi(context))
                    downloadFile(fileInfo, false, context);
                else showNetInfoDialog(false, context);
            }
        }else if (type.equals("PDF")) {
            String fileUrl = bean.getPdfUrl();
            if (!isURL(fileUrl)) {
                CommonToast.getInstance(R.string.download_url_error).show();
                return;
            }
            fileInfo = getFileInfo(bean);
            if (checkFileExists(fileInfo)) {
                CommonToast.getInstance(R.string.has_download).show();
            } else {
                if (NetWorkUtils.isWifi(context)) downloadFile(fileInfo, false, context);
                else showNetInfoDialog(false, context);
            }
        }
    }

    /**
     * 课件检查
     */
    public void checkCourseware(CourseDirectoryVOListBean bean, final Context context) {
        // Type must not be null. Videos play from the local file when fully downloaded, otherwise
        // they stream from the URL. PDFs open only once fully downloaded. Any other type opens as
        // image-text content.
        String type = bean.getType();
        if (type.equals("视频")) {
            String videoUrl = bean.getVideoUrl();
            if (!isURL(videoUrl)) {
                CommonToast.getInstance(R.string.download_url_error).show();
                return;
            }
            fileInfo = getFileInfo(bean);
            // The local path is used only if both checks pass; otherwise the video streams from
            // its URL.
            if (checkFileExists(fileInfo) && checkFileIsDownloadFinish(fileInfo)) {
                getView().startPlay(bean, fileInfo.filePath);
            } else {
                getView().startPlay(bean, videoUrl);
            }
        } else if (type.equals("PDF")) {
            String fileUrl = bean.getPdfUrl();
            if (!isURL(fileUrl)) {
                CommonToast.getInstance(R.string.download_url_error).show();
                return;
            }
            fileInfo = getFileInfo(bean);
            if (checkFileExists(fileInfo)) {
                if (checkFileIsDownloadFinish(fileInfo)) {
                    Intent it = new Intent(context, PDFActivity.class);
                    it.putExtra("pdf_name", fileInfo.filePath);
                    context.startActivity(it);
                } else {
                    CommonToast.getInstance(R.string.has_downloading).show();
                }
            } else {
                // When there is no local file, any task the model still holds for it is removed
                // before a new download starts. Passing true makes onFinish open the PDF once the
                // download completes.
                com.lzy.okserver.download.DownloadTask task = checkFileIsAll(fileInfo);
                if (task != null) {
                    task.remove(false);
                }
                if (NetWorkUtils.isWifi(context)) downloadFile(fileInfo, true, context);
                else showNetInfoDialog(true, context);
            }
        } else {
            Intent intent = new Intent(context, CourseDetailImageTextActivity.class);
            intent.putExtra("content", bean.getContent());
            context.startActivity(intent);
        }
    }

    /**
     * 下载
     */
    private void downloadFile(final FileInfo fileInfo, final boolean isCheckCourseware, final Context context) {
        // Serves as both the notification id and the PendingIntent request code. The int cast
        // keeps only the low 32 bits of the clock, so the value can be negative.
        final int position = (int) System.currentTimeMillis();
        // The model supplies a download task; the listener is registered on it and the task is
        // then started.
        model.downloadFile(fileInfo)
                .register(new LogDownloadListener() {

                    @Override
                    public void onStart(Progress progress) {
                        // A download started by checkCourseware shows the view's loading state; a
                        // manual download shows a toast instead.
                        if (isCheckCourseware) {
                            CourseCatalogueView courseCatalogueView = getView();
                            if (courseCatalogueView != null) {
                                courseCatalogueView.startLoading();
                            }
                        } else {
                            CommonToast.getInstance("开始下载").show();
                        }
                        // The notification is not posted here. It first appears on the first
                        // onProgress call whose fraction is below 1.
                        builder = NotificationMg.getInstance().newBuilder();
                        builder.setContentTitle(fileInfo.name);
                        builder.setContentText(App.mContext.getString(R.string.download_progress));
                        builder.setSmallIcon(R.mipmap.ic_launcher);
                        builder.setContentIntent(setIntent(position, context));
                        NotificationMg.getInstance().setManager(fileInfo.filePath, position);
                    }

                    @Override
                    public void onProgress(Progress progress) {
                        // The notification updates only while the fraction is below 1; for
                        // example, 0.5 appends 50.00% to the progress text. At exactly 1 the
                        // notification is left alone and only the downloaded toast appears.
                        if (builder != null && progress.fraction<1) {
                            builder.setContentText(App.mContext.getString(R.string.download_progress) + "    " + numberFormat.format(progress.fraction));
                            manager.notify(position, builder.build());
                        }else if (progress.fraction==1){
                            CommonToast.getInstance(R.string.has_download).show();
                        }
                    }

                    @Override
                    public void onFinish(File f, Progress progress) {
                        // The completion text replaces the progress text under the same
                        // notification id. Assigning FLAG_AUTO_CANCEL makes a tap dismiss the
                        // notification.
                        if (builder != null) {
                            builder.setContentText(StringUtil.getStringId(R.string.download_completes));
                            Notification notification = builder.build();
                            notification.flags = Notification.FLAG_AUTO_CANCEL;
                            manager.notify(position, notification);
                        }
                        // Only downloads started by checkCourseware open the PDF automatically.
                        // The path comes from this method's fileInfo parameter, not from the
                        // field.
                        if (isCheckCourseware) {
                            CourseCatalogueView courseCatalogueView = getView();
                            if (courseCatalogueView != null) {
                                courseCatalogueView.stopLoading();
                            }
                            Log.d("onFinish", "onFinish:PDF ");
                            Intent intent = new Intent(context, PDFActivity.class);
                            intent.putExtra("pdf_name", fileInfo.filePath);
                            context.startActivity(intent);
                        }
                    }
                }).start();
    }

    /**
     * Each download's notification opens MineDownloadActivity through a PendingIntent keyed by its
     * notification id. FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same key.
     */
    private PendingIntent setIntent(int position, Context context) {
        Intent intent = new Intent(context, MineDownloadActivity.class);
        return PendingIntent.getActivity(context, position, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
    /**
     * The result reaches the view only if the view is still attached when the response arrives.
     */
    public void beginLearnFromCourse(String recordId){
        model.beginLearnFromCourse(recordId)
                .subscribe(new ResultObserver<CourseBeginLearnBean>(this, false) {
                    @Override
                    public void _onNext(CourseBeginLearnBean courseBeginLearnBean) {
                        CourseCatalogueView courseCatalogueView = getView();
                        if (courseCatalogueView != null) {
                            courseCatalogueView.beginLearnFromCourse(courseBeginLearnBean);
                        }
                    }
                });
    }
    /**
     * As with beginLearnFromCourse, the result is dropped if the view has detached.
     */
    public void learnComplete(String courseId, String administratorid){
        model.learnComplete(courseId, administratorid)
                .subscribe(new ResultObserver<CourseLearnCompleteBean>(this, false) {
                    @Override
                    public void _onNext(CourseLearnCompleteBean courseLearnCompleteBean) {
                        CourseCatalogueView courseCatalogueView = getView();
                        if (courseCatalogueView!=null){
                            courseCatalogueView.learnComplete(courseLearnCompleteBean);
                        }
                    }
                });
    }
}
