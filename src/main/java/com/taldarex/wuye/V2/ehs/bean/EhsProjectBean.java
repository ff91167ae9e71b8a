/*
 * Parses the projects reply into a flat list of pk_project and project_name pairs; neither class
 * has setters, so each entry is read-only once parsed.
 */
package com.taldarex.wuye.V2.ehs.bean;

import java.util.List;

/**
 * EHS projects the user may look up: {"list":[{"pk_project","project_name"}]}.
 */
public class EhsProjectBean {
    private List<Project> list;

    public List<Project> getList() {
        return list;
    }

    public static class Project {
        private String pk_project;
        private String project_name;

        public String getPk_project() {
            return pk_project;
        }

        public String getProject_name() {
            return project_name;
        }
    }
}
