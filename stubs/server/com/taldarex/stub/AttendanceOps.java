package com.taldarex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Attendance replies made from several collections (route op "attendance", option do=NAME): the day's
 * punch card and statistics are computed from the stored punches (collection "punch") and the seeded
 * rule (constant "attendanceRule": shift name, area, shifts with on/off times); applications (leave,
 * overtime, go-out, patch card, delay) are kept in "attendanceApply" in the shape the list and detail
 * screens read (MyLeaveApprovalBean).
 */
final class AttendanceOps {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String PUNCH = "punch";
    private static final String APPLY = "attendanceApply";

    private AttendanceOps() {
    }

    static JsonElement run(StubServer s, StubServer.Route route, StubServer.Req req) {
        String user = req.session == null ? null : req.session.userId; // null on the face API
        switch (route.opt("do", "")) {
            case "faceToken": {
                JsonObject o = new JsonObject();
                o.addProperty("access_token", str(s.insert("faceToken", new JsonObject(), req), "id"));
                return o;
            }
            case "faceList": case "faceAdd": case "faceMatch": return face(s, route, req);
            case "staffLocation": return staffLocation(s, req);
            case "daySummary": return daySummary(s, user, req.session.tenantId);
            case "sign": return sign(s, req, user);
            case "updateSign": return updateSign(s, req, user);
            case "punchData": return punchData(s, req, user);
            case "statistic": {
                YearMonth m = YearMonth.of(Integer.parseInt(req.str("year")), Integer.parseInt(req.str("month")));
                return statistic(s, user, m.atDay(1), m.atEndOfMonth());
            }
            case "statisticRange":
                return statistic(s, user, LocalDate.parse(req.str("startDt").substring(0, 10)), LocalDate.parse(req.str("endDt").substring(0, 10)));
            case "apply": return apply(s, req, user, route.opt("type", ""));
            case "recentGoOut": {
                JsonObject last = null;
                for (JsonObject a : s.coll(APPLY).values()) {
                    if (user.equals(str(a, "userId")) && "外出".equals(str(a, "businessType"))) last = a;
                }
                if (last == null) throw new StubServer.Fail(406, "暂无外出申请");
                JsonObject o = new JsonObject();
                o.addProperty("startDt", str(last, "startDt"));
                o.addProperty("endDt", str(last, "endDt"));
                return o;
            }
            case "myApply": {
                String type = route.opt("type", "");
                if (type.isEmpty()) type = req.str("businessType");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject a : s.coll(APPLY).values()) {
                    if (user.equals(str(a, "userId")) && (type == null || type.isEmpty() || type.equals(str(a, "businessType")))) out.add(0, a);
                }
                return page(out, req);
            }
            case "myApproval": {
                boolean pending = !"1".equals(req.str("approve")) && !"已审批".equals(req.str("approve"));
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject a : s.coll(APPLY).values()) {
                    if (user.equals(str(a, "approverId")) && pending == "待审批".equals(str(a, "state"))) out.add(0, a);
                }
                return page(out, req);
            }
            case "submitAudit": return changeState(s, req, "待提交", "待审批", "该申请已提交");
            case "approve": {
                boolean agree = "true".equals(req.str("result")) || "同意".equals(req.str("result")) || "1".equals(req.str("result"));
                return changeState(s, req, "待审批", agree ? "已通过" : "已拒绝", "该申请已处理");
            }
            case "revoke": return changeState(s, req, "待审批", "已撤回", "该申请已处理");
            case "leaveDuration": {
                Duration d = between(req);
                JsonObject rule = s.coll("holidayRule").get(Long.parseLong(req.str("holidayId")));
                if (rule != null && "天".equals(str(rule, "unit"))) {
                    LocalDateTime from = parse(req.str("startDt")), to = parse(req.str("endDt"));
                    return new JsonPrimitive(String.valueOf(to.toLocalDate().toEpochDay() - from.toLocalDate().toEpochDay() + 1));
                }
                return new JsonPrimitive(hours(d));
            }
            case "overtimeDuration": return new JsonPrimitive(hours(between(req)));
            default:
                throw new StubServer.Fail(406, "stub: unknown attendance operation " + route.opt("do", ""));
        }
    }

    // ---------------------------------------------------------------- punches

    /**
     * The face API (collection "face": one face per group_id and user_id, the image as sent):
     * faceList answers the user's faces, faceAdd stores (or replaces) the user's face, faceMatch scores
     * the two images of the array body (a FACE_TOKEN image is the stored face of that token): 100 when
     * they are the same, else 0. Errors are error_code/error_msg in the reply.
     */
    private static JsonElement face(StubServer s, StubServer.Route route, StubServer.Req req) {
        JsonObject o = new JsonObject();
        JsonObject result = new JsonObject();
        String token = Objects.toString(req.str("access_token"), "");
        if (!token.matches("\\d+") || !s.coll("faceToken").containsKey(Long.parseLong(token))) {
            o.addProperty("error_code", 110);
            o.addProperty("error_msg", "Access token invalid or no longer valid");
            return o;
        }
        JsonObject mine = null;
        for (JsonObject f : s.coll("face").values()) {
            if (Objects.equals(str(f, "group_id"), req.str("group_id")) && Objects.equals(str(f, "user_id"), req.str("user_id"))) mine = f;
        }
        switch (route.opt("do", "")) {
            case "faceList": {
                JsonArray list = new JsonArray();
                if (mine != null) {
                    JsonObject f = new JsonObject();
                    f.addProperty("face_token", str(mine, "face_token"));
                    f.addProperty("ctime", str(mine, "createTime"));
                    list.add(f);
                }
                result.add("face_list", list);
                break;
            }
            case "faceAdd": {
                if (req.str("image") == null || req.str("image").isEmpty()) {
                    o.addProperty("error_code", 222001);
                    o.addProperty("error_msg", "image is empty");
                    return o;
                }
                // Any non-empty image string is stored as the user's face with no check of its
                // content, whereas a face-recognition service detects a face in the image and
                // rejects an image that has none.
                if (mine == null) mine = s.insert("face", new JsonObject(), req);
                for (String k : List.of("group_id", "user_id", "image")) mine.addProperty(k, req.str(k));
                mine.addProperty("face_token", "face" + str(mine, "id"));
                result.addProperty("face_token", str(mine, "face_token"));
                break;
            }
            default: { // faceMatch
                List<String> images = new ArrayList<>();
                for (JsonElement e : req.body.isJsonArray() ? req.body.getAsJsonArray() : new JsonArray()) {
                    String image = str(e.getAsJsonObject(), "image");
                    if ("FACE_TOKEN".equals(str(e.getAsJsonObject(), "image_type"))) {
                        image = null;
                        for (JsonObject f : s.coll("face").values()) {
                            if (Objects.equals(str(f, "face_token"), str(e.getAsJsonObject(), "image"))) image = str(f, "image");
                        }
                    }
                    images.add(image);
                }
                if (images.size() != 2 || images.contains(null)) {
                    o.addProperty("error_code", 222209);
                    o.addProperty("error_msg", "face token not exist");
                    return o;
                }
                // A face-comparison service scores how alike the faces in the two images are. This
                // stub gives 100 only when the two image strings are exactly equal and 0
                // otherwise, so two different photos of the same person score 0 here.
                result.addProperty("score", images.get(0).equals(images.get(1)) ? 100 : 0);
            }
        }
        o.addProperty("error_code", 0);
        o.addProperty("error_msg", "SUCCESS");
        o.add("result", result);
        return o;
    }

    /**
     * People location: for each id of the form param userIds (comma-separated) its positions of
     * collection "staffLocation", oldest first: [{userId, staffCoordinates:[{latitude, longitude, userName, time}]}].
     */
    private static JsonElement staffLocation(StubServer s, StubServer.Req req) {
        JsonArray out = new JsonArray();
        for (String id : Objects.toString(req.str("userIds"), "").split(",")) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : s.coll("staffLocation").values()) {
                if (id.equals(str(p, "userId"))) rows.add(p);
            }
            rows.sort((a, b) -> str(a, "time").compareTo(str(b, "time")));
            JsonArray coordinates = new JsonArray();
            rows.forEach(p -> coordinates.add(p.deepCopy()));
            JsonObject o = new JsonObject();
            o.addProperty("userId", id);
            o.add("staffCoordinates", coordinates);
            out.add(o);
        }
        return out;
    }

    private static JsonObject rule(StubServer s) {
        return s.seed.getAsJsonObject("attendanceRule");
    }

    /** The punch of a user on a day for one shift's on- or off-duty time. */
    private static JsonObject punchOf(StubServer s, String user, LocalDate day, int number, boolean onDuty) {
        for (JsonObject p : s.coll(PUNCH).values()) {
            if (user.equals(str(p, "userId")) && day.toString().equals(str(p, "date"))
                    && number == p.get("punchNum").getAsInt() && onDuty == p.get("isOnDuty").getAsBoolean()) return p;
        }
        return null;
    }

    private static JsonObject daySummary(StubServer s, String user, String tenant) {
        JsonObject rule = rule(s);
        LocalDate today = LocalDate.now();
        JsonObject o = new JsonObject();
        o.addProperty("workName", str(rule, "workName"));
        o.addProperty("enableOptWork", rule.get("enableOptWork").getAsBoolean());
        o.addProperty("regionType", str(rule, "regionType"));
        o.add("addressListVos", rule.get("addressListVos").deepCopy());
        JsonObject set = s.seed.getAsJsonObject("attendanceSet").deepCopy();
        JsonObject own = s.seed.has("attendanceSetByTenant") ? s.seed.getAsJsonObject("attendanceSetByTenant").getAsJsonObject(tenant) : null;
        if (own != null) own.entrySet().forEach(e -> set.add(e.getKey(), e.getValue())); // the tenant's own settings
        o.add("attendanceSet", set);
        JsonArray shifts = new JsonArray();
        for (JsonElement e : rule.getAsJsonArray("shifts")) {
            JsonObject shift = e.getAsJsonObject();
            int number = shift.get("number").getAsInt();
            JsonArray details = new JsonArray();
            details.add(detail(s, user, today, shift, true));
            details.add(detail(s, user, today, shift, false));
            JsonObject vo = new JsonObject();
            vo.addProperty("number", number);
            vo.addProperty("date", today.toString());
            vo.add("punchTimeDetailVos", details);
            shifts.add(vo);
        }
        o.add("punchTimeVos", shifts);
        return o;
    }

    private static JsonObject detail(StubServer s, String user, LocalDate day, JsonObject shift, boolean onDuty) {
        int number = shift.get("number").getAsInt();
        String time = str(shift, onDuty ? "onTime" : "offTime");
        JsonObject d = new JsonObject();
        d.addProperty("composeId", rule(s).get("composeId").getAsLong());
        d.addProperty("number", number);
        d.addProperty("isOnduty", onDuty);
        d.addProperty("time", time);
        d.addProperty("attendanceDt", day + " " + time + ":00");
        d.addProperty("startDt", "");
        d.addProperty("endDt", "");
        JsonObject p = punchOf(s, user, day, number, onDuty);
        d.addProperty("isPunch", p != null);
        if (p != null) {
            d.addProperty("recordId", str(p, "id"));
            d.addProperty("punchDt", str(p, "punchDt"));
            d.addProperty("punchAddress", str(p, "address"));
            d.addProperty("punchType", str(p, "punchType"));
            d.addProperty("workOutside", p.has("workOutside") && p.get("workOutside").getAsBoolean());
        } else {
            d.addProperty("recordId", day.toString().replace("-", "") + "-" + number + "-" + (onDuty ? "on" : "off"));
        }
        return d;
    }

    /** 正常, or 迟到 (on duty after its time) / 早退 (off duty before its time). */
    private static String punchType(StubServer s, int number, boolean onDuty, LocalDateTime at) {
        for (JsonElement e : rule(s).getAsJsonArray("shifts")) {
            JsonObject shift = e.getAsJsonObject();
            if (shift.get("number").getAsInt() != number) continue;
            LocalTime t = LocalTime.parse(str(shift, onDuty ? "onTime" : "offTime"));
            LocalTime now = at.toLocalTime().withSecond(0).withNano(0);
            if (onDuty) return now.isAfter(t) ? "迟到" : "正常";
            return now.isBefore(t) ? "早退" : "正常";
        }
        throw new StubServer.Fail(406, "没有该班次");
    }

    private static JsonElement sign(StubServer s, StubServer.Req req, String user) {
        int number = Integer.parseInt(req.str("punchNum"));
        boolean onDuty = Boolean.parseBoolean(req.str("isOnDuty"));
        LocalDateTime now = LocalDateTime.now();
        if (punchOf(s, user, now.toLocalDate(), number, onDuty) != null) throw new StubServer.Fail(406, "已打卡，请勿重复打卡");
        JsonObject p = s.insert(PUNCH, new JsonObject(), req);
        req.params.forEach(p::add);
        p.addProperty("userId", user);
        p.addProperty("date", now.toLocalDate().toString());
        p.addProperty("punchDt", now.format(TIME));
        p.addProperty("punchType", punchType(s, number, onDuty, now));
        return new JsonPrimitive(str(p, "id"));
    }

    private static JsonElement updateSign(StubServer s, StubServer.Req req, String user) {
        String id = req.str("punchRecordId");
        JsonObject p = id != null && id.matches("\\d+") ? s.coll(PUNCH).get(Long.parseLong(id)) : null;
        if (p == null || !user.equals(str(p, "userId"))) throw new StubServer.Fail(406, "打卡记录不存在");
        LocalDateTime now = LocalDateTime.now();
        for (String k : new String[]{"address", "latitude", "longitude", "workOutside", "attendanceMode", "mac", "phoneModel"}) {
            if (req.params.containsKey(k)) p.add(k, req.params.get(k));
        }
        p.addProperty("punchDt", now.format(TIME));
        p.addProperty("punchType", punchType(s, p.get("punchNum").getAsInt(), p.get("isOnDuty").getAsBoolean(), now));
        return new JsonPrimitive(id);
    }

    /** Days of the month (before today for 缺卡) whose punch is missed or late, without an application yet. */
    private static JsonElement punchData(StubServer s, StubServer.Req req, String user) {
        String type = req.str("type");
        LocalDate from, to;
        if (req.str("date") != null) {
            from = to = LocalDate.parse(req.str("date"));
        } else {
            YearMonth m = YearMonth.of(Integer.parseInt(req.str("year")), Integer.parseInt(req.str("month")));
            from = m.atDay(1);
            to = m.atEndOfMonth();
        }
        JsonArray days = new JsonArray();
        for (LocalDate day = from; !day.isAfter(to) && !day.isAfter(LocalDate.now()); day = day.plusDays(1)) {
            JsonArray details = new JsonArray();
            for (JsonElement e : rule(s).getAsJsonArray("shifts")) {
                for (boolean onDuty : new boolean[]{true, false}) {
                    JsonObject d = detail(s, user, day, e.getAsJsonObject(), onDuty);
                    boolean missed = !d.get("isPunch").getAsBoolean() && day.isBefore(LocalDate.now());
                    if (missed) d.addProperty("punchType", "缺卡");
                    boolean wanted = "缺卡".equals(type) ? missed : Objects.equals(type, str(d, "punchType"));
                    if (wanted && !applied(s, str(d, "recordId"))) details.add(d);
                }
            }
            if (details.size() > 0) {
                JsonObject vo = new JsonObject();
                vo.addProperty("date", day.toString());
                vo.addProperty("number", details.size());
                vo.add("punchTimeDetailVos", details);
                days.add(vo);
            }
        }
        return days;
    }

    private static boolean applied(StubServer s, String punchRecordId) {
        return s.coll(APPLY).values().stream().anyMatch(a -> Objects.equals(punchRecordId, str(a, "punchRecordId")));
    }

    private static JsonElement statistic(StubServer s, String user, LocalDate from, LocalDate to) {
        Map<String, Integer> n = new LinkedHashMap<>();
        for (String k : new String[]{"normalCount", "lateCount", "earlyCount", "missingCount", "workOutsideCount"}) n.put(k, 0);
        java.util.Set<String> days = new java.util.HashSet<>();
        for (JsonObject p : s.coll(PUNCH).values()) {
            LocalDate day = LocalDate.parse(str(p, "date"));
            if (!user.equals(str(p, "userId")) || day.isBefore(from) || day.isAfter(to)) continue;
            days.add(day.toString());
            String key = "迟到".equals(str(p, "punchType")) ? "lateCount" : "早退".equals(str(p, "punchType")) ? "earlyCount" : "normalCount";
            n.merge(key, 1, Integer::sum);
            if (p.has("workOutside") && p.get("workOutside").getAsBoolean()) n.merge("workOutsideCount", 1, Integer::sum);
        }
        for (LocalDate day = from; !day.isAfter(to) && day.isBefore(LocalDate.now()); day = day.plusDays(1)) {
            for (JsonElement e : rule(s).getAsJsonArray("shifts")) {
                int number = e.getAsJsonObject().get("number").getAsInt();
                if (punchOf(s, user, day, number, true) == null) n.merge("missingCount", 1, Integer::sum);
                if (punchOf(s, user, day, number, false) == null) n.merge("missingCount", 1, Integer::sum);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("attendanceDays", days.size());
        n.forEach(o::addProperty);
        return o;
    }

    // ---------------------------------------------------------------- applications

    /** Stores an application of the given type with its form values; answers its id. */
    private static JsonElement apply(StubServer s, StubServer.Req req, String user, String type) {
        JsonObject a = s.insert(APPLY, new JsonObject(), req);
        req.params.forEach(a::add);
        for (String k : new String[]{"startDt", "endDt"}) {
            String v = req.str(k);
            if (v != null && v.length() == 16) a.addProperty(k, v + ":00");
        }
        JsonObject u = s.coll("user").get(Long.parseLong(user));
        JsonObject originator = new JsonObject();
        originator.addProperty("userId", user);
        originator.addProperty("username", u == null ? "" : str(u, "name"));
        originator.addProperty("profilePhoto", u == null ? "" : str(u, "profilePhoto"));
        a.addProperty("recordId", str(a, "id"));
        a.addProperty("userId", user);
        a.addProperty("businessType", type);
        a.addProperty("state", "待审批");
        a.add("approverId", s.seed.get("attendanceApprover"));
        a.add("originator", originator);
        JsonArray form = new JsonArray();
        switch (type) {
            case "请假":
                field(form, "请假类型", req.str("holidayName"));
                field(form, "开始时间", req.str("startDt"));
                field(form, "结束时间", req.str("endDt"));
                field(form, "时长", req.str("duration"));
                field(form, "请假事由", req.str("reason"));
                break;
            case "加班":
                field(form, "开始时间", req.str("startDt"));
                field(form, "结束时间", req.str("endDt"));
                field(form, "时长(小时)", req.str("duration"));
                field(form, "加班事由", req.str("reason"));
                break;
            case "外出":
                field(form, "开始时间", req.str("startDt"));
                field(form, "结束时间", req.str("endDt"));
                field(form, "外出事由", req.str("reason"));
                break;
            default:
                field(form, "补卡".equals(type) ? "补卡时间" : "延时时间", req.str("time"));
                field(form, "补卡".equals(type) ? "补卡原因" : "延时原因", req.str("reason"));
        }
        a.addProperty("formComponentValues", form.toString());
        JsonArray docs = new JsonArray();
        JsonElement ids = req.params.get("fileIds");
        List<String> fileIds = new ArrayList<>();
        if (ids != null && ids.isJsonArray()) ids.getAsJsonArray().forEach(e -> fileIds.add(e.getAsString()));
        else if (ids != null && !ids.isJsonNull()) fileIds.addAll(List.of(ids.getAsString().split(",")));
        for (String id : fileIds) {
            JsonObject f = id.strip().matches("\\d+") ? s.coll("filedoc").get(Long.parseLong(id.strip())) : null;
            if (f != null) docs.add(f.deepCopy());
        }
        a.add("fileDocs", docs);
        return new JsonPrimitive(str(a, "id"));
    }

    private static void field(JsonArray form, String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", value == null ? "" : value);
        form.add(o);
    }

    private static JsonElement changeState(StubServer s, StubServer.Req req, String from, String to, String refused) {
        String id = req.str("recordId") != null ? req.str("recordId") : req.str("approvalId"); // revoke sends approvalId
        JsonObject a = id != null && id.matches("\\d+") ? s.coll(APPLY).get(Long.parseLong(id)) : null;
        if (a == null) throw new StubServer.Fail(406, "申请不存在");
        if (!from.equals(str(a, "state"))) throw new StubServer.Fail(406, refused);
        a.addProperty("state", to);
        if (req.str("reason") != null) a.addProperty("approveReason", req.str("reason"));
        return new JsonPrimitive(id);
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject page(List<JsonObject> recs, StubServer.Req req) {
        int page = num(req.str("pageNum"), 1), size = num(req.str("pageSize"), 10);
        JsonArray a = new JsonArray();
        recs.stream().skip((long) Math.max(page - 1, 0) * size).limit(size).forEach(r -> a.add(r.deepCopy()));
        JsonObject o = new JsonObject();
        o.add("datas", a);
        o.addProperty("total", recs.size());
        return o;
    }

    private static int num(String v, int dflt) {
        return v != null && v.strip().matches("\\d+") ? Integer.parseInt(v.strip()) : dflt;
    }

    private static LocalDateTime parse(String v) {
        return LocalDateTime.parse(v.length() == 16 ? v : v.substring(0, 16), MINUTE);
    }

    private static Duration between(StubServer.Req req) {
        Duration d = Duration.between(parse(req.str("startDt")), parse(req.str("endDt")));
        if (d.isNegative() || d.isZero()) throw new StubServer.Fail(406, "结束时间必须大于开始时间");
        return d;
    }

    private static String hours(Duration d) {
        return String.valueOf(Math.round(d.toMinutes() / 6.0) / 10.0);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
