/*
 * Holds one certificate as a plain serializable bean, read and written through its getters and
 * setters. The same shape carries a list row, the edit form's values and the detail view,
 * including cancellation fields, creation and modification names and times, and attached files.
 * Because it is Serializable, the whole object can be put into an Intent extra or a Bundle. Dates
 * and the validity period stay strings exactly as set, with no parsing or checks here.
 */
package com.taldarex.wuye.V3.certificatephoto.bean;

import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean;

import java.io.Serializable;
import java.util.List;

/**
 * 证照信息：列表的一行与详情；state/licenseState 为证照状态（预警、有效、延期、注销）
 */
public class CertificatePhotoItemBean implements Serializable {

    /**
     * id and projectId are plain strings with no format checks in this bean.
     */
    private String id;
    private String projectId;
    private String projectName;
    /**
     * Both state and licenseState can hold a status. The list adapter shows licenseState first and
     * falls back to state, and it treats 注销 in either field as cancelled.
     */
    private String state;
    private String licenseState;
    private String licenseName;
    /**
     * Set separately from licenseTypeName; nothing in this bean keeps the id and the name in step.
     */
    private String licenseTypeId;
    private String licenseTypeName;
    private String licenseCode;
    private String issuAuthority;
    private String issuDate;
    /**
     * Shown in the list's validity column unless permanent is exactly true.
     */
    private String validityPeriod;
    /**
     * Boxed, so it can be null as well as true or false; the list treats null as not permanent.
     */
    private Boolean permanent;
    /**
     * Also boxed and nullable; nothing here ties it to annualReviewDate.
     */
    private Boolean annualReview;
    private String annualReviewDate;
    private String responsible;
    /**
     * Set separately from responsible, with no check that the two match.
     */
    private String responsibleId;
    private String storageLocation;
    private String remark;
    /**
     * The cancel fields are independent of the status fields; this bean does not require them when
     * the status is 注销.
     */
    private String cancelPerson;
    private String cancelDate;
    private String cancelExplain;
    /**
     * Creation and modification names and times are plain strings, stored as set with no parsing.
     */
    private String createName;
    private String createTime;
    private String modifierName;
    private String modifierTime;
    /**
     * Null until set. The getter hands out this same list, so changes made through it change the
     * bean.
     */
    private List<FileDocBean> fileDocVOS;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getLicenseState() {
        return licenseState;
    }

    public void setLicenseState(String licenseState) {
        this.licenseState = licenseState;
    }

    public String getLicenseName() {
        return licenseName;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public String getLicenseTypeId() {
        return licenseTypeId;
    }

    public void setLicenseTypeId(String licenseTypeId) {
        this.licenseTypeId = licenseTypeId;
    }

    public String getLicenseTypeName() {
        return licenseTypeName;
    }

    public void setLicenseTypeName(String licenseTypeName) {
        this.licenseTypeName = licenseTypeName;
    }

    public String getLicenseCode() {
        return licenseCode;
    }

    public void setLicenseCode(String licenseCode) {
        this.licenseCode = licenseCode;
    }

    public String getIssuAuthority() {
        return issuAuthority;
    }

    public void setIssuAuthority(String issuAuthority) {
        this.issuAuthority = issuAuthority;
    }

    public String getIssuDate() {
        return issuDate;
    }

    public void setIssuDate(String issuDate) {
        this.issuDate = issuDate;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    /**
     * Returns the boxed value unchanged, which may be null; the list adapter compares it with
     * true.
     */
    public Boolean isPermanent() {
        return permanent;
    }

    public void setPermanent(Boolean permanent) {
        this.permanent = permanent;
    }

    public Boolean getAnnualReview() {
        return annualReview;
    }

    public void setAnnualReview(Boolean annualReview) {
        this.annualReview = annualReview;
    }

    public String getAnnualReviewDate() {
        return annualReviewDate;
    }

    public void setAnnualReviewDate(String annualReviewDate) {
        this.annualReviewDate = annualReviewDate;
    }

    public String getResponsible() {
        return responsible;
    }

    public void setResponsible(String responsible) {
        this.responsible = responsible;
    }

    public String getResponsibleId() {
        return responsibleId;
    }

    public void setResponsibleId(String responsibleId) {
        this.responsibleId = responsibleId;
    }

    public String getStorageLocation() {
        return storageLocation;
    }

    public void setStorageLocation(String storageLocation) {
        this.storageLocation = storageLocation;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCancelPerson() {
        return cancelPerson;
    }

    public void setCancelPerson(String cancelPerson) {
        this.cancelPerson = cancelPerson;
    }

    public String getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public String getCancelExplain() {
        return cancelExplain;
    }

    public void setCancelExplain(String cancelExplain) {
        this.cancelExplain = cancelExplain;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifierName() {
        return modifierName;
    }

    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }

    public String getModifierTime() {
        return modifierTime;
    }

    public void setModifierTime(String modifierTime) {
        this.modifierTime = modifierTime;
    }

    public List<FileDocBean> getFileDocVOS() {
        return fileDocVOS;
    }

    public void setFileDocVOS(List<FileDocBean> fileDocVOS) {
        // Keeps the caller's list reference rather than a copy.
        this.fileDocVOS = fileDocVOS;
    }
}
