/*
 * Carries the settings of one evaluation: identifying strings plus three integer counts for total
 * score, pass mark and question number. Fields are only stored and returned; nothing here relates
 * them to each other or checks their ranges.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;

/**
 * 测评详情
 */
public class ExamDetailBean implements Serializable {

    private String id;
    private String name;
    private String purposeId;
    private String purposeType;
    private String sourceType;
    /**
     * These three ints default to 0 when never set, so a missing value reads the same as a real
     * zero. Nothing enforces passScore being at most totalScore: values such as 60 and 100 are
     * kept exactly as given.
     */
    private int totalScore;
    private int passScore;
    private int questionNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPurposeId() {
        return purposeId;
    }

    public void setPurposeId(String purposeId) {
        this.purposeId = purposeId;
    }

    public String getPurposeType() {
        return purposeType;
    }

    public void setPurposeType(String purposeType) {
        this.purposeType = purposeType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getPassScore() {
        return passScore;
    }

    public void setPassScore(int passScore) {
        this.passScore = passScore;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

}
