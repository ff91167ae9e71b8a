/*
 * Holds one page of question entries and the total count. Each DatasBean holds a question's id,
 * title, content, type name, author name and creation time as strings, with reply and praise
 * counts as ints. The nested class is also the element type of QuestionsMineListOutBean, so a
 * field change here changes both pages.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 问答列表（分页）
 */
public class QuestionAndAnswerBean implements Serializable {

    private List<DatasBean> datas;
    private int total;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * This element class must be Serializable because Java serialization of the outer datas list
     * writes each element.
     */
    public static class DatasBean implements Serializable {
        private String id;
        private String title;
        private String content;
        private String typeName;
        private String createUserName;
        private String createTime;
        /**
         * replyNum and praiseNum default to 0 and are stored, not counted. After a local praise
         * the caller must update praiseNum itself: 4 becomes 5 only through setPraiseNum(5).
         */
        private int replyNum;
        private int praiseNum;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getReplyNum() {
            return replyNum;
        }

        public void setReplyNum(int replyNum) {
            this.replyNum = replyNum;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

    }

}
