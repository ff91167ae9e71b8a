package com.taldarex.wuye.V2.normalInspection.helper;

import android.text.TextUtils;

import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionDetail;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionPoint;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionStandard;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionStandardTaskContent;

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
