/*
 * Holds one inspection item of a routine inspection task. It combines the item's definition
 * (content, means, standard, selectable options and abnormal reasons) with the inspector's answer
 * (chosen option, abnormal flag, typed value and photos). It extends LitePalSupport so the LitePal
 * ORM can store it, and it is Serializable so it can be passed between components. clone gives a
 * copy whose option and abnormal-reason lists can be edited without touching the original.
 */
package com.taldarex.wuye.V2.normalInspection.bean;

import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.works.work_order.bean.FileBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class NormalInspectionStandardTaskContent extends LitePalSupport implements Serializable, Cloneable {
    private String checkResult;//选择的类型
    private String choiceCheckName;//所选类型名称
    private String choiceCheckOptionId;//选择类型Id
    /**
     * Boxed so that "never chosen" (null) can be told apart from an explicit false;
     * isChoiceAbnormal maps null to false.
     */
    private Boolean isChoiceAbnormal = null;//是否选择了异常类型
    private String inputValue;
    private long id;
    private String standardId;
    private String sort;// 序号
    private String checkContent;// 巡检内容
    private String checkMeans;// 巡检手段
    private String checkNeed;// 巡检标准
    private boolean repairs;
    private boolean isCheckView;
    private boolean photoAlbum;// 是否是直接调用相册
    private String beanId;    //任务记录的里的bean的Id；
    private List<CheckOption> option;// 巡检检查的项
    /**
     * Excluded from LitePal storage, so photos do not survive a save-and-reload round trip and
     * must be attached again in memory.
     */
    @Column(ignore = true)
    private List<FileBean> fileBeans;// 图片信息
    /**
     * Evaluated at construction, so each instance captures whatever authorization the current user
     * holds at that moment; within this class only toString reads it.
     */
    private String principalId = UserInfoUtil.getInstance().getAuthorization();// 安维保人
    private List<AbnormalOption> unusunal;// 巡检检查的项的异常原因列表

    public boolean isCheckView() {
        return isCheckView;
    }

    public void setCheckView(boolean checkView) {
        isCheckView = checkView;
    }

    public String getBeanId() {
        return beanId;
    }

    public void setBeanId(String beanId) {
        this.beanId = beanId;
    }

    public String getChoiceCheckOptionId() {
        return choiceCheckOptionId;
    }

    public void setChoiceCheckOptionId(String choiceCheckOptionId) {
        this.choiceCheckOptionId = choiceCheckOptionId;
    }

    public String getChoiceCheckName() {
        return choiceCheckName;
    }

    public void setChoiceCheckName(String choiceCheckName) {
        this.choiceCheckName = choiceCheckName;
    }

    /**
     * Unboxes safely: a never-set flag reads as false instead of throwing a NullPointerException.
     */
    public boolean isChoiceAbnormal() {
        return isChoiceAbnormal == null ? false : isChoiceAbnormal;
    }

    /**
     * Takes a primitive, so once this is called the flag can no longer return to the unset null
     * state.
     */
    public void setChoiceAbnormal(boolean choiceAbnormal) {
        isChoiceAbnormal = choiceAbnormal;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInputValue() {
        return inputValue;
    }

    public void setInputValue(String inputValue) {
        this.inputValue = inputValue;
    }

    public String getStandardId() {
        return standardId;
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getCheckContent() {
        return checkContent;
    }

    public void setCheckContent(String checkContent) {
        this.checkContent = checkContent;
    }

    public String getCheckMeans() {
        return checkMeans;
    }

    public void setCheckMeans(String checkMeans) {
        this.checkMeans = checkMeans;
    }

    public String getCheckNeed() {
        return checkNeed;
    }

    public void setCheckNeed(String checkNeed) {
        this.checkNeed = checkNeed;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public boolean isRepairs() {
        return repairs;
    }

    public void setRepairs(boolean repairs) {
        this.repairs = repairs;
    }

    public List<CheckOption> getOption() {
        return option;
    }

    public void setOption(List<CheckOption> option) {
        this.option = option;
    }

    public List<AbnormalOption> getUnusunal() {
        return unusunal;
    }

    public void setUnusunal(List<AbnormalOption> unusunal) {
        this.unusunal = unusunal;
    }

    public List<FileBean> getFileBeans() {
        return fileBeans;
    }

    public void setFileBeans(List<FileBean> fileBeans) {
        this.fileBeans = fileBeans;
    }

    public boolean isPhotoAlbum() {
        return photoAlbum;
    }

    public void setPhotoAlbum(boolean photoAlbum) {
        this.photoAlbum = photoAlbum;
    }

    @Override
    public String toString() {
        // Covers only part of the state: id, inputValue, the choice fields, the view, photo-album
        // and abnormal flags, and fileBeans are left out.
        return "NormalInspectionStandardTaskContent{" +
                "beanId='" + beanId + '\'' +
                ", standardId='" + standardId + '\'' +
                ", sort='" + sort + '\'' +
                ", checkContent='" + checkContent + '\'' +
                ", checkMeans='" + checkMeans + '\'' +
                ", checkNeed='" + checkNeed + '\'' +
                ", checkResult='" + checkResult + '\'' +
                ", repairs=" + repairs +
                ", principalId='" + principalId + '\'' +
                ", option=" + option +
                ", unusunal=" + unusunal +
                '}';
    }

    @Override
    public NormalInspectionStandardTaskContent clone() {
        // Stays null and is returned as null if super.clone throws.
        NormalInspectionStandardTaskContent content = null;
        try {
            // The field-by-field copy is shallow: strings, flags, beanId and the fileBeans list
            // reference are shared with the original. Only option and unusunal are replaced below.
            content = (NormalInspectionStandardTaskContent) super.clone();
            // A null list stays null in the copy. An empty list becomes a new empty list. For
            // example, two options yield a fresh ArrayList holding two element clones, so editing
            // a copied option's state leaves the original's options unchanged.
            if (option != null) {
                List<CheckOption> options = new ArrayList<>();
                for (CheckOption option : option) {
                    options.add(option.clone());
                }
                content.option = options;
            }
            // Same rule as option: each abnormal reason is cloned into a new list, so the original
            // and the copy never share AbnormalOption instances.
            if (unusunal != null) {
                List<AbnormalOption> abnormalOptions = new ArrayList<>();
                for (AbnormalOption abnormalOption : unusunal) {
                    abnormalOptions.add(abnormalOption.clone());
                }
                content.unusunal = abnormalOptions;
            }
        } catch (CloneNotSupportedException e) {
            // The failure is only printed, so callers receive null and must check for it before
            // using the copy.
            e.printStackTrace();
        }
        return content;
    }
}
