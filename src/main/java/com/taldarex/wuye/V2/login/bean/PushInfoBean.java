/*
 * Serializable pair of a push alias and its tags. Because tags is a Set, it holds no duplicate
 * tag.
 */
package com.taldarex.wuye.V2.login.bean;

import java.io.Serializable;
import java.util.Set;

/**
 * 推送的别名和标签
 */
public class PushInfoBean implements Serializable {

    private String alias;
    /**
     * Stores the caller's set reference as given.
     */
    private Set<String> tags;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public void setTags(Set<String> tags) {
        this.tags = tags;
    }
}
