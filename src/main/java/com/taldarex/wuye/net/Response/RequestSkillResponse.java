/*
 * Reads the skill list out of a PM server reply. ResponseData parses the envelope, then a Result
 * text that starts with "{" is decoded with Gson into SkillsListInfo.
 */
package com.taldarex.wuye.net.Response;

import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.net.ResponseData;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人技能查询的返回：result为success/fail，Result为{details:[技能]}
 */
public class RequestSkillResponse extends ResponseData {
    public SkillsListInfo skillsListInfo = new SkillsListInfo();

    public RequestSkillResponse(String body) {
        super(body);
        if (result != null && result.startsWith("{")) {
            SkillsListInfo info = GsonUtils.getGsson().fromJson(result, SkillsListInfo.class);
            // A reply whose details are null keeps the default empty list, so callers can iterate
            // skillsListInfo.details without a null check.
            if (info != null && info.details != null) {
                skillsListInfo = info;
            }
        }
    }

    public static class SkillsListInfo {
        public List<SkillInfo> details = new ArrayList<>();
    }

    public static class SkillInfo {
        public String skillname;
        public String skilllevel;
    }
}
