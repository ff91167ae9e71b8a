/*
 * Holds one evaluation entry with identifying text, type and source strings, a state, an end time
 * kept as text, and an integer score. Nothing parses endTime or compares it with the clock, so
 * deciding whether the entry has ended is left to the caller.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;

/**
 * 测评/考试
 */
public class LearnEvaluationBean implements Serializable {

    private String id;
    private String name;
    private String epPurposeType;
    private String sourceType;
    private String state;
    private String endTime;
    /**
     * score defaults to 0 when never set, which cannot be told apart from a real score of zero.
     */
    private int score;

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

    public String getEpPurposeType() {
        return epPurposeType;
    }

    public void setEpPurposeType(String epPurposeType) {
        this.epPurposeType = epPurposeType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

}
