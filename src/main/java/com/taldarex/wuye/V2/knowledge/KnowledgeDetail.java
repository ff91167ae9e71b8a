/*
 * Holds one knowledge-base entry. The fields are private with getters only, so nothing in this
 * class sets them. KnowledgeActivity reads the key, question and type name, and passes the key on
 * as the "pk_knowledge" extra.
 */
package com.taldarex.wuye.V2.knowledge;

import com.taldarex.wuye.V2.ehs.bean.AccessoryFileShowBean;

import java.util.List;

/**
 * 知识库条目：问题、类别、内容、解答、发布时间和附件
 */
public class KnowledgeDetail {

    private String pk_knowledge;
    private String question;
    private String type_name;
    private String content;
    private String answer;
    private String show_time;
    private List<AccessoryFileShowBean> files;

    public String getPk_knowledge() {
        return pk_knowledge;
    }

    public String getQuestion() {
        return question;
    }

    public String getType_name() {
        return type_name;
    }

    public String getContent() {
        return content;
    }

    public String getAnswer() {
        return answer;
    }

    public String getShow_time() {
        return show_time;
    }

    public List<AccessoryFileShowBean> getFiles() {
        return files;
    }
}
