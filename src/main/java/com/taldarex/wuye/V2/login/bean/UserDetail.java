/*
 * Staff profile from a server reply. The four contact fields have setters, while the
 * personnel-file fields, including the nested organization and position and the two history lists,
 * expose getters only. Every value, including dates, ages and id numbers, stays a string. Nothing
 * here gives the fields defaults, so any unset field, list or nested object is null.
 */
package com.taldarex.wuye.V2.login.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A staff member's contact details, and the personnel file shown on the profile screen.
 */
public class UserDetail implements Serializable {
    private String id;
    private String name;
    private String phone;
    private String workPhone;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }

    /**
     * Nested holders carry only a name. A null here means the whole object is absent, so check it
     * before calling getName.
     */
    private NameBean organization;
    private NameBean position;
    /**
     * Dates are strings with no format enforced in this class.
     */
    private String hiredate;
    private String drivingAge;
    private String email;
    private String birthday;
    /**
     * age and drivingAge are strings too, so comparing or adding them needs parsing first.
     */
    private String age;
    private String nation;
    private String idType;
    private String idNumber;
    private String politicalStatus;
    private String nativePlace;
    private String residentialAddress;
    private String registeredAddress;
    private String firstEducation;
    private String highestEducation;
    /**
     * Two contacts are stored as fixed name and number pairs rather than a list, so a third
     * contact needs new fields and getters.
     */
    private String contact1;
    private String contact1Number;
    private String contact2;
    private String contact2Number;
    /**
     * Both histories stay null, not empty, when never filled. Callers iterating them need a null
     * check.
     */
    private List<LearnBean> learningHistory;
    private List<WorkHistory> workHistory;

    /**
     * Returns the nested holder itself, which may be null.
     */
    public NameBean getOrganization() {
        return organization;
    }

    public NameBean getPosition() {
        return position;
    }

    public String getHiredate() {
        return hiredate;
    }

    public String getDrivingAge() {
        return drivingAge;
    }

    public String getEmail() {
        return email;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAge() {
        return age;
    }

    public String getNation() {
        return nation;
    }

    public String getIdType() {
        return idType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getPoliticalStatus() {
        return politicalStatus;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public String getResidentialAddress() {
        return residentialAddress;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public String getFirstEducation() {
        return firstEducation;
    }

    public String getHighestEducation() {
        return highestEducation;
    }

    public String getContact1() {
        return contact1;
    }

    public String getContact1Number() {
        return contact1Number;
    }

    public String getContact2() {
        return contact2;
    }

    public String getContact2Number() {
        return contact2Number;
    }

    public List<LearnBean> getLearningHistory() {
        return learningHistory;
    }

    public List<WorkHistory> getWorkHistory() {
        return workHistory;
    }

    /**
     * Organization or position: only the name is shown.
     */
    public static class NameBean implements Serializable {
        /**
         * This field has no setter, so no code in this class writes it.
         */
        private String name;

        public String getName() {
            return name;
        }
    }
}
