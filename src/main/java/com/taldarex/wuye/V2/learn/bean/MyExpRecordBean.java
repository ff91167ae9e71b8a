/*
 * Combines an experience rank and total with two lists: a paged list of experience records wrapped
 * in PagingBean, and a plain list of rules, each naming how much experience an operation gives.
 * Both nested classes are Serializable so that Java serialization can walk through both lists.
 * totalExp is stored as given and not summed from the record amounts.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的经验
 */
public class MyExpRecordBean implements Serializable {

    private String expRank;
    private int totalExp;
    /**
     * The paged records carry their own total, pageNum and pageSize inside PagingBean, separate
     * from totalExp here. For example, records of 5 and 10 do not make totalExp 15 unless it was
     * set that way.
     */
    private PagingBean<ExpRecordListBean> expRecordListVOs;
    private List<AcquireExpListVOListBean> acquireExpListVOList;

    public String getExpRank() {
        return expRank;
    }

    public void setExpRank(String expRank) {
        this.expRank = expRank;
    }

    public int getTotalExp() {
        return totalExp;
    }

    public void setTotalExp(int totalExp) {
        this.totalExp = totalExp;
    }

    public PagingBean<ExpRecordListBean> getExpRecordListVOs() {
        return expRecordListVOs;
    }

    public void setExpRecordListVOs(PagingBean<ExpRecordListBean> expRecordListVOs) {
        this.expRecordListVOs = expRecordListVOs;
    }

    public List<AcquireExpListVOListBean> getAcquireExpListVOList() {
        return acquireExpListVOList;
    }

    public void setAcquireExpListVOList(List<AcquireExpListVOListBean> acquireExpListVOList) {
        this.acquireExpListVOList = acquireExpListVOList;
    }

    public static class ExpRecordListBean implements Serializable {
        private String id;
        private String description;
        private String createTime;
        /**
         * exp is an int that defaults to 0 and may hold any sign, since nothing here checks it.
         */
        private int exp;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getExp() {
            return exp;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

    }

    public static class AcquireExpListVOListBean implements Serializable {
        private String name;
        private String operation;
        /**
         * exp is the amount paired with operation for this rule; this class only stores the
         * pairing and never applies it.
         */
        private int exp;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOperation() {
            return operation;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public int getExp() {
            return exp;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

    }

}
