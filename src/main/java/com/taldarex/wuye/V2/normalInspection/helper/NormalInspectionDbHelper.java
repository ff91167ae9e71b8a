package com.taldarex.wuye.V2.normalInspection.helper;

import android.text.TextUtils;

import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionDetail;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionPoint;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionStandard;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionStandardTaskContent;
import com.taldarex.wuye.V2.normalInspection.bean.UploadFileDocs;

import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

/**
 * 常规巡检本地数据的增删改查
 * Task bills, points and standards are stored with the server id in beanId; their id is the local
 * row id.
 */
public class NormalInspectionDbHelper {

    private static final NormalInspectionDbHelper INSTANCE = new NormalInspectionDbHelper();

    public static NormalInspectionDbHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The stored task bill with the given server id, its points loaded; null when it is not stored.
     */
    public NormalInspectionDetail getInspectionDetailByDb(String taskBillId) {
        if (TextUtils.isEmpty(taskBillId)) {
            return null;
        }
        List<NormalInspectionDetail> details = LitePal.where("beanId = ?", taskBillId)
                .find(NormalInspectionDetail.class, true);
        return details.isEmpty() ? null : details.get(0);
    }

    /**
     * The stored task bills in the given state, of one project when projectId is set, by planned
     * start ("正序" earliest first, else latest first), their points loaded.
     */
    public List<NormalInspectionDetail> getInspectionDetails(String billstatus, String projectId, String sort) {
        List<NormalInspectionDetail> details = TextUtils.isEmpty(projectId)
                ? LitePal.where("billstatus = ?", billstatus).find(NormalInspectionDetail.class, true)
                : LitePal.where("billstatus = ? and projectId = ?", billstatus, projectId).find(NormalInspectionDetail.class, true);
        final boolean ascending = "正序".equals(sort);
        Collections.sort(details, (a, b) -> {
            String x = a.getPlanstarttime() == null ? "" : a.getPlanstarttime();
            String y = b.getPlanstarttime() == null ? "" : b.getPlanstarttime();
            return ascending ? x.compareTo(y) : y.compareTo(x);
        });
        return details;
    }

    /**
     * Whether the finished points of a stored bill have been uploaded: some point was, and no
     * finished point waits.
     */
    public boolean isUploaded(NormalInspectionDetail detail) {
        boolean uploaded = false;
        if (detail.getTaskbillObj() != null) {
            for (NormalInspectionPoint point : detail.getTaskbillObj()) {
                if (point.isUploadFinish()) {
                    uploaded = true;
                } else if (!TextUtils.isEmpty(point.getFinishDate())) {
                    return false;
                }
            }
        }
        return uploaded;
    }

    /**
     * The stored files of one check item of a point.
     */
    public List<UploadFileDocs> getAllPhotosByContentId(String pointId, String taskContentId) {
        return LitePal.where("pointId = ? and taskContentId = ?", pointId, taskContentId).find(UploadFileDocs.class);
    }

    /**
     * The stored files of a point itself (not of its check items).
     */
    public List<UploadFileDocs> getPhotosByPointId(String pointId) {
        return LitePal.where("pointId = ? and taskContentId is null", pointId).find(UploadFileDocs.class);
    }

    /**
     * Every stored file of a point, its check items' included.
     */
    public List<UploadFileDocs> getAllPhotosByPointId(String pointId) {
        return LitePal.where("pointId = ?", pointId).find(UploadFileDocs.class);
    }

    /**
     * Whether any stored point is inspected by NFC.
     */
    public boolean hasNFCPoint() {
        return LitePal.isExist(NormalInspectionPoint.class, "inspectionWay = ?", "NFC");
    }

    /**
     * The stored points whose object code or object id is the scanned code.
     */
    public List<NormalInspectionPoint> getPointsByCode(String bindCode) {
        return LitePal.where("objCode = ? or objId = ?", bindCode, bindCode).find(NormalInspectionPoint.class, true);
    }

    /**
     * The stored standard with the given server id, its check items loaded; null when absent.
     */
    public NormalInspectionStandard getNormalInspectionStandard(String standardId) {
        if (TextUtils.isEmpty(standardId)) {
            return null;
        }
        List<NormalInspectionStandard> standards = LitePal.where("beanId = ?", standardId)
                .find(NormalInspectionStandard.class, true);
        return standards.isEmpty() ? null : standards.get(0);
    }

    /**
     * Stores a started task bill with its points and their standards. A bill stored before is
     * replaced; a standard already stored is shared by the points that name it.
     */
    public void saveInspectionDetail(NormalInspectionDetail detail) {
        String taskBillId = String.valueOf(detail.getId());
        deleteInspectionDetail(taskBillId);
        detail.setBeanId(taskBillId);
        List<NormalInspectionPoint> points = detail.getTaskbillObj();
        if (points != null) {
            for (NormalInspectionPoint point : points) {
                point.setBeanId(String.valueOf(point.getId()));
                point.setTaskbillId(taskBillId);
                NormalInspectionStandard standard = point.getStandard();
                if (standard != null) {
                    NormalInspectionStandard stored = getNormalInspectionStandard(String.valueOf(standard.getId()));
                    if (stored == null) {
                        stored = saveStandard(standard);
                    }
                    point.setStandard(stored);
                    point.setStandardId(stored.getBeanId());
                }
                point.save();
            }
        }
        detail.save();
    }

    /**
     * Removes a stored task bill and its points (the bill has gone to a colleague).
     */
    public void deleteInspectionDetail(String taskBillId) {
        NormalInspectionDetail detail = getInspectionDetailByDb(taskBillId);
        if (detail != null) {
            LitePal.deleteAll(NormalInspectionPoint.class, "taskbillId = ?", taskBillId);
            detail.delete();
        }
    }

    private NormalInspectionStandard saveStandard(NormalInspectionStandard standard) {
        String standardId = String.valueOf(standard.getId());
        standard.setBeanId(standardId);
        List<NormalInspectionStandardTaskContent> tasks = standard.getTaskList();
        if (tasks != null) {
            for (NormalInspectionStandardTaskContent task : tasks) {
                task.setBeanId(String.valueOf(task.getId()));
                task.setStandardId(standardId);
                task.save();
            }
        }
        if (standard.getFiledocs() != null) {
            LitePal.saveAll(standard.getFiledocs());
        }
        standard.save();
        return standard;
    }

    /**
     * After an upload every finished point of the bill counts as uploaded.
     */
    public void setUploadFinish(String taskBillId) {
        NormalInspectionDetail detail = getInspectionDetailByDb(taskBillId);
        if (detail == null || detail.getTaskbillObj() == null) {
            return;
        }
        for (NormalInspectionPoint point : detail.getTaskbillObj()) {
            if (!TextUtils.isEmpty(point.getFinishDate())) {
                point.setUploadFinish(true);
                point.update(point.getId());
            }
        }
    }

    /**
     * An in-progress task bill handed to a colleague is locked until the transfer is answered.
     */
    public void saveRantIdAndLock(String taskBillId, String ranId, String toId, String toName) {
        NormalInspectionDetail detail = getInspectionDetailByDb(taskBillId);
        if (detail == null) {
            return;
        }
        detail.setRanId(ranId);
        detail.setToId(toId);
        detail.setToName(toName);
        detail.setLock(true);
        detail.update(detail.getId());
    }

    /**
     * A failed transfer gives the task bill back: it is unlocked.
     */
    public void recoverLockState(String taskBillId) {
        NormalInspectionDetail detail = getInspectionDetailByDb(taskBillId);
        if (detail == null) {
            return;
        }
        detail.setLock(false);
        detail.setToDefault("lock");
        detail.update(detail.getId());
    }
}
