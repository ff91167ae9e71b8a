/*
 * People is shared by the executor, helper and staff results, and the screen shows only the
 * username of each person.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.bean;

import java.util.List;

/**
 * 工单的人员（queryranstaff，整个返回体）：datas 为人员（用户 id、姓名、角色）
 */
public class MaintainPeopleBean {

    public List<People> datas;

    public static class People {
        public String userid;
        public String username;
        public String role;
    }
}
