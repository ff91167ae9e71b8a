/*
 * Carries one inspection point from a server bill into the device store and through its
 * inspection. saveInspectionDetail sets beanId from id and taskbillId from the bill. It then
 * replaces standard with the object already stored under that standard's server id, saving the
 * standard first when none is stored, and records that standard's beanId in standardId. Progress
 * is read from two fields: a non-empty finishDate means inspected, and uploadFinish means sent.
 * Files taken on the device are separate UploadFileDocs rows, found by pointId.
 */
package com.taldarex.wuye.V2.normalInspection.bean;

import java.io.Serializable;
import java.util.List;
import org.litepal.crud.LitePalSupport;

/**
 * One inspection point of a task bill, with its standard and, once inspected, its result.\nid is the local row id once stored; beanId then holds the server id.
 */
public class NormalInspectionPoint extends LitePalSupport implements Serializable {
    private long id;
    private String beanId;
    /**
     * Must equal the bill's beanId. deleteInspectionDetail removes points by "taskbillId = ?", so
     * a point stored under another value stays behind after its bill is deleted.
     */
    private String taskbillId;
    /**
     * getPointsByCode matches a scanned code against objCode or objId. One code can therefore
     * return several points, for example one whose objCode equals it and another whose objId does.
     */
    private String objId;
    private String objCode;
    private String objName;
    private String objLocaltion;
    /**
     * hasNFCPoint counts only the exact text "NFC"; other spellings or letter cases do not count.
     */
    private String inspectionWay;
    private String billstate;
    /**
     * Any non-empty text marks the point as inspected; null or empty means not yet.
     * setUploadFinish flags only points that have a value here, and isUploaded needs uploadFinish
     * on every one of them.
     */
    private String finishDate;
    /**
     * The stored standard's beanId, which is its server id as text. It is set when the bill is
     * saved.
     */
    private String standardId;
    /**
     * After a save, points that name the same standard server id all hold one shared stored
     * standard, whose check items and documents are saved only once.
     */
    private NormalInspectionStandard standard;
    private boolean needPhotograph;
    private boolean realLocation;
    private String setLatitude;
    private String setLongitude;
    private String latitude;
    private String longitude;
    private String memo;
    private String abnormalName;
    private String executorName;
    /**
     * isUploaded returns true only when at least one point has this set and no point with a
     * finishDate lacks it. Example: points (finished, sent) and (not finished) give true. Adding a
     * third point (finished, not sent) makes it return false. A bill whose points are all
     * unfinished gives false.
     */
    private boolean uploadFinish;
    private boolean ifRepairs;
    private List<AbnormalResult> result;
    private List<UploadFileDocs> photos;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBeanId() {
        return beanId;
    }

    public void setBeanId(String beanId) {
        this.beanId = beanId;
    }

    public String getTaskbillId() {
        return taskbillId;
    }

    public void setTaskbillId(String taskbillId) {
        this.taskbillId = taskbillId;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getObjCode() {
        return objCode;
    }

    public void setObjCode(String objCode) {
        this.objCode = objCode;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public String getObjLocaltion() {
        return objLocaltion;
    }

    public void setObjLocaltion(String objLocaltion) {
        this.objLocaltion = objLocaltion;
    }

    public String getInspectionWay() {
        return inspectionWay;
    }

    public void setInspectionWay(String inspectionWay) {
        this.inspectionWay = inspectionWay;
    }

    public String getBillstate() {
        return billstate;
    }

    public void setBillstate(String billstate) {
        this.billstate = billstate;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public String getStandardId() {
        return standardId;
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }

    public NormalInspectionStandard getStandard() {
        return standard;
    }

    public void setStandard(NormalInspectionStandard standard) {
        this.standard = standard;
    }

    public boolean isNeedPhotograph() {
        return needPhotograph;
    }

    public void setNeedPhotograph(boolean needPhotograph) {
        this.needPhotograph = needPhotograph;
    }

    public boolean isRealLocation() {
        return realLocation;
    }

    public void setRealLocation(boolean realLocation) {
        this.realLocation = realLocation;
    }

    public String getSetLatitude() {
        return setLatitude;
    }

    public void setSetLatitude(String setLatitude) {
        this.setLatitude = setLatitude;
    }

    public String getSetLongitude() {
        return setLongitude;
    }

    public void setSetLongitude(String setLongitude) {
        this.setLongitude = setLongitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getAbnormalName() {
        return abnormalName;
    }

    public void setAbnormalName(String abnormalName) {
        this.abnormalName = abnormalName;
    }

    public String getExecutorName() {
        return executorName;
    }

    public void setExecutorName(String executorName) {
        this.executorName = executorName;
    }

    public boolean isUploadFinish() {
        return uploadFinish;
    }

    public void setUploadFinish(boolean uploadFinish) {
        this.uploadFinish = uploadFinish;
    }

    public boolean isIfRepairs() {
        return ifRepairs;
    }

    public void setIfRepairs(boolean ifRepairs) {
        this.ifRepairs = ifRepairs;
    }

    public List<AbnormalResult> getResult() {
        return result;
    }

    public void setResult(List<AbnormalResult> result) {
        this.result = result;
    }

    /** The point's files as the server sent them (a point not stored on the device). */
    public List<UploadFileDocs> getPhotos() {
        return photos;
    }

    public void setPhotos(List<UploadFileDocs> photos) {
        this.photos = photos;
    }
}
