/*
 * Carries one page of KnowledgeDetail entries in datas, together with an int total; both fields
 * are read only through getters.
 */
package com.taldarex.wuye.V2.knowledge;

import java.util.List;

/**
 * 知识库查询的一页：本页的条目和总数
 */
public class KnowledgeItemBean {

    private int total;
    private List<KnowledgeDetail> datas;

    public int getTotal() {
        return total;
    }

    public List<KnowledgeDetail> getDatas() {
        return datas;
    }
}
