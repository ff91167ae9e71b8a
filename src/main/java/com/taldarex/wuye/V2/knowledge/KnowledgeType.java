/*
 * Pairs a category key, pk_type, with its display name; both are read only through getters.
 */
package com.taldarex.wuye.V2.knowledge;

/**
 * 知识库类别
 */
public class KnowledgeType {

    private String pk_type;
    private String name;

    public String getPk_type() {
        return pk_type;
    }

    public String getName() {
        return name;
    }
}
