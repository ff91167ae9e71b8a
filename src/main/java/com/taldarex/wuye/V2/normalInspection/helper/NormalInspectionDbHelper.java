package com.taldarex.wuye.V2.normalInspection.helper;

import android.text.TextUtils;

import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionDetail;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionPoint;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionStandard;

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
