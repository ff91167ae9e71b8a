package com.taldarex.wuye.V2.ehs.bean;

import java.util.List;

/**
 * The approvers notified of a work type in a project: {"list":[{"userid","name"}]}.
 */
public class NotificationPersonBean {
    private List<Person> list;

    public List<Person> getList() {
        return list;
    }

    public static class Person {
        private String userid;
        private String name;

        public String getUserid() {
            return userid;
        }

        public String getName() {
            return name;
        }
    }
}
