/*
 * Groups the record id of a started exam, its total score and its list of questions; each
 * QuestionBean carries its own text, answer, score and option strings. The outer class and
 * QuestionBean are both Serializable, which Java serialization needs for every object reached
 * through the list.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 考试试卷（开始考试的记录和题目）
 */
public class ExamPaperData implements Serializable {

    private String examRecordId;
    /**
     * totalScore is stored on its own and not summed from the question scores, so with questions
     * worth 10 and 20 it still holds whatever was set.
     */
    private int totalScore;
    private List<QuestionBean> questions;

    public String getExamRecordId() {
        return examRecordId;
    }

    public void setExamRecordId(String examRecordId) {
        this.examRecordId = examRecordId;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public List<QuestionBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionBean> questions) {
        this.questions = questions;
    }

    public static class QuestionBean implements Serializable {
        private String id;
        private String title;
        private String answer;
        private int score;
        /**
         * options stays null until set, so callers must treat null and an empty list separately
         * before reading choices.
         */
        private List<String> options;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public List<String> getOptions() {
            return options;
        }

        public void setOptions(List<String> options) {
            this.options = options;
        }

    }

}
