/*
 * Detail page; datas fills PersonDocumentActivity's detail list, and total is not read there.
 */
package com.taldarex.wuye.sas.mine.bean;

import java.util.List;

/**
 * 积分明细的一页
 */
public class DocumentDetailOutBean {
    public List<Detail> datas;
    public int total;

    /**
     * 一条积分：积分项、分值、事由、日期
     */
    public static class Detail {
        public String typeName;
        public String score;
        public String reason;
        public String date;
    }
}
