/*
 * Serializable holder of an applicant: id, display name and photo reference, all strings.
 */
package com.taldarex.wuye.V2.attendance.bean;

import java.io.Serializable;

/**
 * The user who made an application.
 */
public class UserViewBean implements Serializable {
    /**
     * A string, so PendingApprovalActivity compares it with String.valueOf of the logged-in id;
     * "42" matches 42, but "042" would not.
     */
    private String userId;
    private String username;
    private String profilePhoto;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }
}
