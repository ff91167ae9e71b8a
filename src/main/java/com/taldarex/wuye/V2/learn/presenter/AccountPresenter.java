/*
 * Handles two account actions for an AccountCancelView: cancelling the account on the server and
 * clearing locally cached data. Both actions build an observable that runs on the io scheduler,
 * report back on the Android main thread, and pass the result to the view through a ResultObserver
 * bound to this presenter. Cache clearing first deletes every row of a fixed set of LitePal model
 * classes. It then deletes the files directly inside the image, video and compress directories
 * from FilePathConfig. The model field is cast to LearnInfoModel because the cancel call is
 * defined there.
 */
package com.taldarex.wuye.V2.learn.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.MaintainWork.bean.EquiFileDoc;
import com.taldarex.wuye.MaintainWork.bean.EquiOption;
import com.taldarex.wuye.MaintainWork.bean.EquiTask;
import com.taldarex.wuye.MaintainWork.bean.EquiUnusunal;
import com.taldarex.wuye.MaintainWork.bean.EquipmentListBean;
import com.taldarex.wuye.MaintainWork.bean.MaintainTaskBean;
import com.taldarex.wuye.Utils.LitePalUtil;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.examine.bean.ExamineParamResultBean;
import com.taldarex.wuye.V2.learn.model.LearnInfoModel;
import com.taldarex.wuye.V2.learn.view.AccountCancelView;
import com.taldarex.wuye.V2.normalInspection.bean.AbnormalEvent;
import com.taldarex.wuye.V2.normalInspection.bean.AbnormalOption;
import com.taldarex.wuye.V2.normalInspection.bean.AbnormalResult;
import com.taldarex.wuye.V2.normalInspection.bean.CheckOption;
import com.taldarex.wuye.V2.normalInspection.bean.FileDocs;
import com.taldarex.wuye.V2.normalInspection.bean.InspectionBaseSetting;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionDetail;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionPoint;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionStandard;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionStandardTaskContent;
import com.taldarex.wuye.V2.normalInspection.bean.UploadFileDocs;
import com.taldarex.wuye.V2.works.ownerinfomation.bean.HouseBean;
import com.taldarex.wuye.V2.works.work_order.bean.FileInfoBean;
import com.taldarex.wuye.V3.energymeterreading.bean.EnergyMeterBean;
import com.taldarex.wuye.V3.energymeterreading.bean.EnergyMeterProject;
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDetail;
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDetailLocal;
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsInventoryBill;
import com.taldarex.wuye.config.FilePathConfig;
import com.taldarex.wuye.renovation.bean.RectifyCheckSituationBean;
import com.taldarex.wuye.renovation.bean.RenovationAbnormalEvent;
import com.taldarex.wuye.renovation.bean.RenovationAcceptanceBean;
import com.taldarex.wuye.renovation.bean.RenovationAcceptanceDetailBean;
import com.taldarex.wuye.renovation.bean.RenovationBillBean;
import com.taldarex.wuye.renovation.bean.RenovationInspectionBean;
import com.taldarex.wuye.renovation.bean.RenovationInspectionPointBean;
import com.taldarex.wuye.renovation.bean.RenovationInspectionStandardBean;
import com.taldarex.wuye.renovation.bean.RenovationProjectBean;
import com.taldarex.wuye.renovation.bean.RenovationRectifyBean;
import com.taldarex.wuye.sas.bean.NormalFile;
import com.taldarex.wuye.sas.quality.bean.QualityCheckpoint;
import com.taldarex.wuye.sas.quality.bean.QualityDraft;
import com.taldarex.wuye.sas.quality.bean.QualityFile;
import com.taldarex.wuye.sas.quality.bean.QualityProjectData;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 用户账户
 */
public class AccountPresenter extends BasePresenter<LearnInfoModel, AccountCancelView> {

    /**
     * 注销账户
     */
    public void accountCancel() {
        ((LearnInfoModel) model).accountCancel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>(AccountPresenter.this) {
                    // LearnInfoModel returns the raw service observable without scheduling, so
                    // this chain sets the io and main-thread schedulers itself. Only _onNext is
                    // overridden here; errors are left to ResultObserver.
                    @Override
                    public void _onNext(String s) {
                        getView().accountCancel(s);
                    }
                });
    }


    /*** 清除缓存*/
    public void clearCache() {
        // Runs the database step before the file step, on an io thread. Each step catches and
        // prints its own exceptions, so a failing step does not stop the other and does not reach
        // the observer as an Exception. The success message is emitted even when a step failed.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                tryClearDataBaseCache(); // 清除数据库缓存
                tryClearFileCache(); // 清除文件缓存
                emitter.onNext("清除缓存成功!");
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>(AccountPresenter.this) {
                    @Override
                    public void _onNext(String str) {
                        // No null check is made on getView() here, unlike CommodityListPresenter.
                        getView().clearCache(str);
                    }
                });
    }

    /**
     * Any exception from clearDataBaseCache is printed and dropped. Because the deletes run one
     * after another, a failure skips every delete after it, and those tables keep their rows.
     */
    private void tryClearDataBaseCache() {
        try {
            clearDataBaseCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void tryClearFileCache() {
        try {

            // All three directories are resolved inside one try, before any deletion. An exception
            // while resolving any of them therefore skips every file deletion; a null directory is
            // tolerated by deleteCacheFile.
            File imagePath = FilePathConfig.getImageFileDir(App.mContext);
            File videoPath = FilePathConfig.getVideoFileDir(App.mContext);
            File compressPath = FilePathConfig.getCompressFileDir(App.mContext);

            // Each directory is cleared independently, and a missing or non-directory path is
            // skipped without affecting the others.
            deleteCacheFile(imagePath);
            deleteCacheFile(videoPath);
            deleteCacheFile(compressPath);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes all rows of each listed LitePal model class in turn. The list covers house info,
     * inspection results, renovation, normal inspection, quality, equipment, maintenance, energy
     * meter, file and fixed asset data. A locally stored class is cleared only if it is listed
     * here.
     */
    private void clearDataBaseCache() {
        //清除所有的表数据
        LitePalUtil.deleteAll(HouseBean.class);  //用户房产信息

        //检查结果
        LitePalUtil.deleteAll(ExamineParamResultBean.class);
        LitePalUtil.deleteAll(NormalFile.class);

        //装修----------------------------------------
        //整改
        LitePalUtil.deleteAll(RectifyCheckSituationBean.class);
        LitePalUtil.deleteAll(RenovationAbnormalEvent.class);
        //随手拍
        LitePalUtil.deleteAll(RenovationBillBean.class);
        //装修申请
        LitePalUtil.deleteAll(RenovationInspectionBean.class);
        LitePalUtil.deleteAll(RenovationInspectionPointBean.class);
        LitePalUtil.deleteAll(RenovationInspectionStandardBean.class);
        LitePalUtil.deleteAll(RenovationProjectBean.class);
        LitePalUtil.deleteAll(RenovationRectifyBean.class);
        //验收
        LitePalUtil.deleteAll(RenovationAcceptanceBean.class);
        LitePalUtil.deleteAll(RenovationAcceptanceDetailBean.class);
        //-----------------------------------------------

        //巡检相关
        LitePalUtil.deleteAll(UploadFileDocs.class);
        //设备异动
        LitePalUtil.deleteAll(AbnormalEvent.class);
        LitePalUtil.deleteAll(AbnormalResult.class);
        LitePalUtil.deleteAll(AbnormalOption.class);
        //巡检详情
        LitePalUtil.deleteAll(CheckOption.class);
        LitePalUtil.deleteAll(FileDocs.class);
        LitePalUtil.deleteAll(NormalInspectionDetail.class);
        LitePalUtil.deleteAll(NormalInspectionPoint.class);
        LitePalUtil.deleteAll(NormalInspectionStandard.class);
        LitePalUtil.deleteAll(NormalInspectionStandardTaskContent.class);

        //质检
        LitePalUtil.deleteAll(QualityProjectData.class);
        LitePalUtil.deleteAll(QualityCheckpoint.class);
        LitePalUtil.deleteAll(QualityFile.class);

        //草稿
        LitePalUtil.deleteAll(QualityDraft.class);

        //设备相关

        //设备列表
        LitePalUtil.deleteAll(EquipmentListBean.class);
        //页面中的文件 和缓存
        LitePalUtil.deleteAll(EquiFileDoc.class);
        //设备调整
        LitePalUtil.deleteAll(EquiTask.class); //保养任务存本
        LitePalUtil.deleteAll(EquiOption.class); //保养任务的option存本
        LitePalUtil.deleteAll(EquiUnusunal.class); //设备异动存本
        //保养设备任务
        LitePalUtil.deleteAll(MaintainTaskBean.class);


        //能耗抄表
        LitePalUtil.deleteAll(EnergyMeterBean.class);
        LitePalUtil.deleteAll(EnergyMeterProject.class);

        // These two classes sit outside the grouped sections but are cleared in the same way.
        LitePalUtil.deleteAll(FileInfoBean.class);
        LitePalUtil.deleteAll(InspectionBaseSetting.class);

        // 固定资产
        LitePalUtil.deleteAll(FixedAssetsDetail.class);
        LitePalUtil.deleteAll(FixedAssetsDetailLocal.class);
        LitePalUtil.deleteAll(FixedAssetsInventoryBill.class);
    }


    /**
     * Removes only the direct entries of path. A null path or a non-directory does nothing, and a
     * null result from listFiles, which it returns on an I/O error, is also skipped. File.delete
     * fails on a non-empty subdirectory and its boolean result is ignored, so nested folders with
     * content remain. For example, images/a.jpg is deleted while images/sub and images/sub/b.jpg
     * stay.
     */
    private void deleteCacheFile(File path) {
        if (path != null && path.isDirectory()) {
            File[] files = path.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    // An entry that was listed but no longer exists is skipped rather than passed
                    // to delete.
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        }
    }
}
