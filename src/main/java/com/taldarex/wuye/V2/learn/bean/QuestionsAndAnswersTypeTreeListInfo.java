/*
 * Wraps a whole response: an int code, a message string and a list of DataBean entries. Each entry
 * carries only an id and a name, with no child list, so the data is a flat list. code defaults to
 * 0 when absent, which cannot be told apart from a real 0.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 问题类型树（整个应答）
 */
public class QuestionsAndAnswersTypeTreeListInfo implements Serializable {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String name;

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

    }

}
