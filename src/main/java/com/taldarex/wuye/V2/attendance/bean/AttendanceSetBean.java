/*
 * Holds the attendance settings as eight boolean flags, each with a plain getter and setter and no
 * logic tying one flag to another. The block comment inside the class lists six of the flag names
 * with sample values of true, but enableFace and outsideNeedAudit are not in that list. Every flag
 * is a primitive, so any flag that is never set reads false.
 */
package com.taldarex.wuye.V2.attendance.bean;

import java.io.Serializable;

/**
 * Serializable needs no extra code here because every field is a primitive boolean.
 */
public class AttendanceSetBean implements Serializable{

    /**
     * enableNormalWork : true
     * enableWorkOutside : true
     * needMemo : true
     * needPictures : true
     * workNeedMemo : true
     * workNeedPictures : true
     */

    private boolean enableNormalWork; //正常打卡禁用
    private boolean enableWorkOutside;//外勤打卡禁用
    /**
     * needMemo and needPictures are separate from workNeedMemo and workNeedPictures, so setting
     * one pair leaves the other pair unchanged.
     */
    private boolean needMemo;
    private boolean needPictures;
    private boolean workNeedMemo;//外出打卡 备注必填
    private boolean workNeedPictures;//外出打卡 照片必填
    private boolean enableFace; //是否开启人脸打卡
    private boolean outsideNeedAudit;

    public boolean isEnableNormalWork() {
        return enableNormalWork;
    }

    public void setEnableNormalWork(boolean enableNormalWork) {
        this.enableNormalWork = enableNormalWork;
    }

    public boolean isEnableWorkOutside() {
        return enableWorkOutside;
    }

    public void setEnableWorkOutside(boolean enableWorkOutside) {
        this.enableWorkOutside = enableWorkOutside;
    }

    public boolean isNeedMemo() {
        return needMemo;
    }

    public void setNeedMemo(boolean needMemo) {
        this.needMemo = needMemo;
    }

    public boolean isNeedPictures() {
        return needPictures;
    }

    public void setNeedPictures(boolean needPictures) {
        this.needPictures = needPictures;
    }

    public boolean isWorkNeedMemo() {
        return workNeedMemo;
    }

    public void setWorkNeedMemo(boolean workNeedMemo) {
        this.workNeedMemo = workNeedMemo;
    }

    public boolean isWorkNeedPictures() {
        return workNeedPictures;
    }

    public void setWorkNeedPictures(boolean workNeedPictures) {
        this.workNeedPictures = workNeedPictures;
    }

    public boolean isEnableFace() {
        return enableFace;
    }

    public void setEnableFace(boolean enableFace) {
        this.enableFace = enableFace;
    }

    public boolean isOutsideNeedAudit() {
        return outsideNeedAudit;
    }

    public void setOutsideNeedAudit(boolean outsideNeedAudit) {
        this.outsideNeedAudit = outsideNeedAudit;
    }
}
