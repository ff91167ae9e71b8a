/*
 * Holds one page of lecturer entries and the total count. Each DatasBean keeps an id, a name, a
 * photo link string, a profession and a concern flag. The nested class is Serializable because
 * Java serialization of the outer list needs every element to be.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 讲师（分页）
 */
public class LecturerBean implements Serializable {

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

    public static class DatasBean implements Serializable {
        private String id;
        private String name;
        private String profilePhoto;
        private String profession;
        /**
         * concern is a primitive boolean, so an entry whose flag was never set reads false;
         * setConcern changes only this field and nothing else.
         */
        private boolean concern;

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

        public String getProfilePhoto() {
            return profilePhoto;
        }

        public void setProfilePhoto(String profilePhoto) {
            this.profilePhoto = profilePhoto;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public boolean isConcern() {
            return concern;
        }

        public void setConcern(boolean concern) {
            this.concern = concern;
        }

    }

}
