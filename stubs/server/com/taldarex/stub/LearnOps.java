package com.taldarex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Learning replies made from several collections (route op "learn", option do=NAME): daily sign-in
 * (collections learnSign, learnCredit, learnExp), the points and experience summaries computed from
 * the user's credit and exp records and the seeded ways to earn them, the points-shop exchange and
 * payment (learnCommodity, learnOrder), exams with the user's own results (learnExam,
 * learnExamRecord) and evaluations, following lecturers (learnLecturer, learnConcern), the user's
 * recent and the hot courses (learnRecord, learnCourse), and questions with their replies, each user's
 * likes (praiseUsers) and collections (learnIssue, learnReply, learnIssueCollect, learnIssueType).
 */
final class LearnOps {
    private LearnOps() {
    }

    static JsonElement run(StubServer s, StubServer.Route route, StubServer.Req req) {
        String user = req.session.userId;
        switch (route.opt("do", "")) {
            case "signin": {
                String today = LocalDate.now().toString();
                if (signDays(s, user).contains(today)) throw new StubServer.Fail(406, "今天已签到");
                JsonObject sign = s.insert("learnSign", new JsonObject(), req);
                sign.addProperty("userId", user);
                sign.addProperty("day", today);
                add(s, req, "learnCredit", "credit", 5, "每日签到");
                add(s, req, "learnExp", "exp", 10, "每日签到");
                return new JsonPrimitive("5积分");
            }
            case "credit": {
                List<String> days = signDays(s, user);
                int streak = 0;
                LocalDate day = LocalDate.now();
                if (!days.contains(day.toString())) day = day.minusDays(1);
                while (days.contains(day.toString())) {
                    streak++;
                    day = day.minusDays(1);
                }
                JsonObject o = new JsonObject();
                o.addProperty("currentCredit", sum(s, "learnCredit", "credit", user));
                o.addProperty("signinNum", streak);
                o.addProperty("signinState", days.contains(LocalDate.now().toString()));
                o.add("acquireCreditVOS", all(s, "learnCreditWays"));
                return o;
            }
            case "exp": {
                int total = sum(s, "learnExp", "exp", user);
                JsonObject o = new JsonObject();
                o.addProperty("expRank", "LV" + (total / 100 + 1));
                o.addProperty("totalExp", total);
                o.add("expRecordListVOs", StubServer.page(mine(s, "learnExp", user), num(req, "pageNum", 1), num(req, "pageSize", 10)));
                o.add("acquireExpListVOList", all(s, "learnExpWays"));
                return o;
            }
            case "learnInfo": { // the Mine header: points, experience and today's sign-in
                int exp = sum(s, "learnExp", "exp", user);
                JsonObject o = new JsonObject();
                o.addProperty("currentCredit", sum(s, "learnCredit", "credit", user));
                o.addProperty("totalExp", exp);
                o.addProperty("expRank", "LV" + (exp / 100 + 1));
                o.addProperty("signinState", signDays(s, user).contains(LocalDate.now().toString()));
                return o;
            }
            case "recentCourse": { // the courses of the user's learn records, last learnt first
                List<JsonObject> records = new ArrayList<>();
                for (JsonObject r : s.coll("learnRecord").values()) if (user.equals(r.get("createUserId").getAsString())) records.add(r);
                records.sort((a, b) -> learnTime(b).compareTo(learnTime(a)));
                List<JsonObject> courses = new ArrayList<>();
                for (JsonObject r : records) {
                    JsonObject c = byId(s, "learnCourse", r.get("courseId").getAsString()).deepCopy();
                    c.add("learnProgress", r.get("learnStatus"));
                    courses.add(c);
                }
                return StubServer.page(courses, num(req, "pageNum", 1), num(req, "pageSize", 10));
            }
            case "hotCourse": { // the courses by number of learners
                List<JsonObject> courses = new ArrayList<>(s.coll("learnCourse").values());
                courses.sort((a, b) -> b.get("learnNum").getAsInt() - a.get("learnNum").getAsInt());
                return StubServer.page(courses, num(req, "pageNum", 1), num(req, "pageSize", 10));
            }
            case "lecturers": { // lecturers, each with whether the user follows them
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject l : s.coll("learnLecturer").values()) {
                    JsonObject row = l.deepCopy();
                    row.addProperty("concern", concern(s, user, l.get("id").getAsString()) != null);
                    out.add(row);
                }
                return StubServer.page(out, num(req, "pageNum", 1), num(req, "pageSize", 10));
            }
            case "evaluationDetail": {
                JsonObject exam = byId(s, "learnExam", req.str("evaluationId"));
                JsonObject o = new JsonObject();
                o.add("id", exam.get("id"));
                o.add("name", exam.get("name"));
                o.addProperty("purposeId", exam.get("id").getAsString());
                o.add("purposeType", exam.get("epPurposeType"));
                o.add("sourceType", exam.get("sourceType"));
                int total = 0;
                for (JsonElement q : exam.getAsJsonArray("questions")) total += q.getAsJsonObject().get("score").getAsInt();
                o.addProperty("totalScore", total);
                o.add("passScore", exam.get("passScore"));
                o.addProperty("questionNum", exam.getAsJsonArray("questions").size());
                return o;
            }
            case "replies": { // the replies of a question, each with whether the user liked it
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject r : s.coll("learnReply").values()) {
                    if (!r.get("issueId").getAsString().equals(req.str("issueId"))) continue;
                    JsonObject row = r.deepCopy();
                    row.remove("praiseUsers");
                    row.addProperty("praise", praised(r, user));
                    out.add(row);
                }
                return StubServer.page(out, num(req, "pageNum", 1), num(req, "pageSize", 10));
            }
            case "replyDelete": {
                JsonObject reply = byId(s, "learnReply", req.str("id"));
                s.coll("learnReply").remove(reply.get("id").getAsLong());
                JsonObject issue = byId(s, "learnIssue", reply.get("issueId").getAsString());
                issue.addProperty("replyNum", Math.max(0, issue.get("replyNum").getAsInt() - 1));
                return new JsonPrimitive("");
            }
            case "quizDelete": { // a question goes with its replies (我的回答, 我的采纳)
                String id = byId(s, "learnIssue", req.str("id")).get("id").getAsString();
                s.coll("learnIssue").remove(Long.valueOf(id));
                s.coll("learnReply").values().removeIf(r -> id.equals(r.get("issueId").getAsString()));
                return new JsonPrimitive("");
            }
            case "exchange": {
                JsonObject goods = byId(s, "learnCommodity", req.str("commodityId"));
                if (goods.get("stock").getAsInt() <= 0) throw new StubServer.Fail(406, "库存不足");
                JsonObject order = s.insert("learnOrder", new JsonObject(), req);
                order.addProperty("userId", user);
                order.add("commodityId", goods.get("id"));
                order.add("commodityName", goods.get("commodityName"));
                order.add("coverLink", goods.get("coverLink"));
                order.addProperty("buyNum", 1);
                order.add("paymentNum", goods.get("present"));
                order.addProperty("state", "待支付");
                return new JsonPrimitive(order.get("id").getAsString());
            }
            case "payment": {
                JsonObject order = byId(s, "learnOrder", req.str("orderId"));
                if (!"待支付".equals(order.get("state").getAsString())) throw new StubServer.Fail(406, "订单状态已变更");
                int pay = order.get("paymentNum").getAsInt();
                if (sum(s, "learnCredit", "credit", user) < pay) throw new StubServer.Fail(406, "积分不足");
                order.addProperty("state", "已支付");
                order.addProperty("address", req.str("address"));
                add(s, req, "learnCredit", "credit", -pay, "兑换" + order.get("commodityName").getAsString());
                JsonObject goods = byId(s, "learnCommodity", order.get("commodityId").getAsString());
                goods.addProperty("stock", goods.get("stock").getAsInt() - 1);
                return new JsonPrimitive("");
            }
            case "examList": {
                List<JsonObject> exams = new ArrayList<>();
                for (JsonObject exam : s.coll("learnExam").values()) {
                    if (!exam.get("epPurposeType").getAsString().equals(route.opt("purpose", "EXAM"))) continue;
                    JsonObject row = exam.deepCopy();
                    row.remove("questions");
                    row.addProperty("state", "未考试");
                    for (JsonObject rec : mine(s, "learnExamRecord", user)) {
                        if (rec.get("examId").getAsString().equals(exam.get("id").getAsString()) && rec.has("score")) {
                            row.addProperty("state", "已完成");
                            row.add("score", rec.get("score"));
                        }
                    }
                    exams.add(row);
                }
                return StubServer.page(exams, num(req, "pageNum", 1), num(req, "pageSize", 10));
            }
            case "examBegin": {
                JsonObject exam = byId(s, "learnExam", req.str("purposeId"));
                JsonObject rec = s.insert("learnExamRecord", new JsonObject(), req);
                rec.addProperty("userId", user);
                rec.add("examId", exam.get("id"));
                JsonObject paper = new JsonObject();
                paper.addProperty("examRecordId", rec.get("id").getAsString());
                int total = 0;
                for (JsonElement q : exam.getAsJsonArray("questions")) total += q.getAsJsonObject().get("score").getAsInt();
                paper.addProperty("totalScore", total);
                paper.add("questions", exam.get("questions").deepCopy());
                return paper;
            }
            case "examComplete": {
                JsonObject rec = byId(s, "learnExamRecord", req.str("examRecordId"));
                rec.addProperty("score", Integer.parseInt(req.str("score")));
                return new JsonPrimitive("交卷成功，得分" + req.str("score"));
            }
            case "concern": { // follow a lecturer, or stop following
                String lecturerId = req.str("lecturerId");
                JsonObject old = concern(s, user, lecturerId);
                if (old != null) {
                    s.coll("learnConcern").remove(old.get("id").getAsLong());
                    return new JsonPrimitive("");
                }
                byId(s, "learnLecturer", lecturerId);
                JsonObject c = s.insert("learnConcern", new JsonObject(), req);
                c.addProperty("userId", user);
                c.addProperty("lecturerId", lecturerId);
                return new JsonPrimitive("");
            }
            case "concerned": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject c : mine(s, "learnConcern", user)) {
                    JsonObject l = byId(s, "learnLecturer", c.get("lecturerId").getAsString()).deepCopy();
                    l.addProperty("concern", true);
                    out.add(l);
                }
                return StubServer.page(out, num(req, "pageNum", 1), num(req, "pageSize", 10));
            }
            case "issueDetail": {
                JsonObject issue = byId(s, "learnIssue", req.str("id")).deepCopy();
                issue.addProperty("collection", collected(s, user, issue.get("id").getAsString()) != null);
                issue.remove("praiseUsers");
                issue.addProperty("praise", praised(byId(s, "learnIssue", req.str("id")), user));
                return issue;
            }
            case "reply": {
                JsonObject issue = byId(s, "learnIssue", req.str("issueId"));
                JsonObject reply = s.insert("learnReply", new JsonObject(), req);
                reply.addProperty("issueId", issue.get("id").getAsString());
                reply.add("title", issue.get("title"));
                reply.addProperty("content", req.str("content"));
                reply.addProperty("adopt", false);
                reply.addProperty("praiseNum", 0);
                issue.addProperty("replyNum", issue.get("replyNum").getAsInt() + 1);
                return new JsonPrimitive("");
            }
            case "praise": { // the user's like of a question or a reply (coll= learnIssue | learnReply)
                JsonObject rec = byId(s, route.coll, req.str(route.opt("id", "id")));
                boolean praise = "true".equals(req.str("praise"));
                if (!rec.has("praiseUsers")) rec.add("praiseUsers", new JsonArray());
                JsonArray users = rec.getAsJsonArray("praiseUsers");
                if (praise != praised(rec, user)) {
                    rec.addProperty("praiseNum", rec.get("praiseNum").getAsInt() + (praise ? 1 : -1));
                    if (praise) users.add(user);
                    else users.remove(new JsonPrimitive(user));
                }
                return new JsonPrimitive("");
            }
            case "collect": {
                JsonObject issue = byId(s, "learnIssue", req.str("issueId"));
                JsonObject old = collected(s, user, issue.get("id").getAsString());
                if (old != null) s.coll("learnIssueCollect").remove(old.get("id").getAsLong());
                if ("true".equals(req.str("collectionStatus"))) {
                    JsonObject c = s.insert("learnIssueCollect", new JsonObject(), req);
                    c.addProperty("issueId", issue.get("id").getAsString());
                    c.add("title", issue.get("title"));
                    c.add("content", issue.get("content"));
                }
                return new JsonPrimitive("");
            }
            case "createIssue": {
                if (req.str("title") == null || req.str("title").isBlank()) throw new StubServer.Fail(406, "请输入问题标题");
                JsonObject type = byId(s, "learnIssueType", req.str("issueType"));
                JsonObject issue = s.insert("learnIssue", new JsonObject(), req);
                issue.addProperty("title", req.str("title"));
                issue.addProperty("content", req.str("content"));
                issue.add("typeName", type.get("name"));
                issue.addProperty("visibility", req.str("visibility"));
                issue.addProperty("replyNum", 0);
                issue.addProperty("praiseNum", 0);
                issue.addProperty("images", req.files.size());
                return new JsonPrimitive(issue.get("id").getAsString());
            }
            case "packDetail": {
                JsonObject pack = byId(s, "learnCoursePackage", req.str("id")).deepCopy();
                JsonArray courses = new JsonArray();
                for (JsonElement id : pack.getAsJsonArray("courseIds")) courses.add(byId(s, "learnCourse", id.getAsString()).deepCopy());
                pack.add("courseList", courses);
                return pack;
            }
            case "chapterBegin": // starts learning the course of a chapter (recordId = the chapter)
            case "packBegin": { // starts (or resumes) learning a course of a package: the user's learn record
                String courseId = route.opt("do", "").equals("chapterBegin")
                        ? byId(s, "learnChapter", req.str("recordId")).get("courseId").getAsString() : req.str("courseId");
                JsonObject course = byId(s, "learnCourse", courseId);
                JsonObject record = learnRecord(s, user, courseId);
                if (record == null) {
                    record = s.insert("learnRecord", new JsonObject(), req);
                    record.addProperty("courseId", course.get("id").getAsString());
                    record.add("courseName", course.get("courseName"));
                    record.addProperty("coursePackageId", req.str("coursePackageId"));
                    record.addProperty("learnStatus", "学习中");
                    record.addProperty("learnProgress", "学习中");
                    course.addProperty("learnNum", course.get("learnNum").getAsInt() + 1);
                }
                record.addProperty("learnTime", LocalDateTime.now().toString());
                JsonObject o = new JsonObject();
                o.addProperty("learnRecordId", record.get("id").getAsString());
                o.addProperty("courseId", course.get("id").getAsString());
                return o;
            }
            case "learnComplete": { // the course is learnt: record 已学完, points and experience once
                JsonObject course = byId(s, "learnCourse", req.str("courseId"));
                JsonObject record = learnRecord(s, user, course.get("id").getAsString());
                if (record == null) {
                    record = s.insert("learnRecord", new JsonObject(), req);
                    record.addProperty("courseId", course.get("id").getAsString());
                    record.add("courseName", course.get("courseName"));
                    record.addProperty("learnStatus", "学习中");
                    course.addProperty("learnNum", course.get("learnNum").getAsInt() + 1);
                }
                record.addProperty("learnTime", LocalDateTime.now().toString());
                JsonObject o = new JsonObject();
                o.addProperty("courseId", course.get("id").getAsString());
                o.addProperty("learnStatus", "已学完");
                o.addProperty("reward", "");
                if (!"已学完".equals(record.get("learnStatus").getAsString())) {
                    record.addProperty("learnStatus", "已学完");
                    record.addProperty("learnProgress", "已学完");
                    String what = "学习课程《" + course.get("courseName").getAsString() + "》";
                    add(s, req, "learnCredit", "credit", 10, what);
                    add(s, req, "learnExp", "exp", 20, what);
                    o.addProperty("reward", "10积分");
                }
                return o;
            }
            case "paidStatus": {
                JsonObject o = new JsonObject();
                o.addProperty("tenantId", req.session.tenantId);
                boolean paid = false;
                for (JsonObject t : s.coll("learnPaidTenant").values()) paid |= req.session.tenantId.equals(t.get("tenantId").getAsString());
                o.addProperty("paid", paid);
                return o;
            }
            default:
                throw new StubServer.Fail(406, "stub: unknown learn op " + route.opt("do", ""));
        }
    }

    private static void add(StubServer s, StubServer.Req req, String coll, String field, int value, String description) {
        JsonObject rec = s.insert(coll, new JsonObject(), req);
        rec.addProperty("userId", req.session.userId);
        rec.addProperty(field, value);
        rec.addProperty("description", description);
    }

    private static List<JsonObject> mine(StubServer s, String coll, String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.coll(coll).values()) {
            if (r.has("userId") && user.equals(r.get("userId").getAsString())) out.add(r);
        }
        return out;
    }

    private static JsonObject learnRecord(StubServer s, String user, String courseId) {
        for (JsonObject r : s.coll("learnRecord").values()) {
            if (user.equals(r.get("createUserId").getAsString()) && courseId.equals(r.get("courseId").getAsString())) return r;
        }
        return null;
    }

    private static String learnTime(JsonObject record) {
        return (record.has("learnTime") ? record.get("learnTime") : record.get("createTime")).getAsString().replace(' ', 'T');
    }

    private static JsonObject concern(StubServer s, String user, String lecturerId) {
        for (JsonObject c : mine(s, "learnConcern", user)) {
            if (c.get("lecturerId").getAsString().equals(lecturerId)) return c;
        }
        return null;
    }

    private static boolean praised(JsonObject rec, String user) {
        return rec.has("praiseUsers") && rec.getAsJsonArray("praiseUsers").contains(new JsonPrimitive(user));
    }

    private static JsonObject collected(StubServer s, String user, String issueId) {
        for (JsonObject c : s.coll("learnIssueCollect").values()) {
            if (user.equals(c.get("createUserId").getAsString()) && issueId.equals(c.get("issueId").getAsString())) return c;
        }
        return null;
    }

    private static JsonArray all(StubServer s, String coll) {
        JsonArray a = new JsonArray();
        for (JsonObject r : s.coll(coll).values()) a.add(r.deepCopy());
        return a;
    }

    private static int sum(StubServer s, String coll, String field, String user) {
        int total = 0;
        for (JsonObject r : mine(s, coll, user)) total += r.get(field).getAsInt();
        return total;
    }

    private static List<String> signDays(StubServer s, String user) {
        List<String> days = new ArrayList<>();
        for (JsonObject r : mine(s, "learnSign", user)) days.add(r.get("day").getAsString());
        return days;
    }

    private static JsonObject byId(StubServer s, String coll, String id) {
        JsonObject rec = id != null && id.matches("\\d+") ? s.coll(coll).get(Long.parseLong(id)) : null;
        if (rec == null) throw new StubServer.Fail(406, "stub: no " + coll + " " + id);
        return rec;
    }

    private static int num(StubServer.Req req, String key, int dflt) {
        String v = req.str(key);
        return v != null && v.matches("\\d+") ? Integer.parseInt(v) : dflt;
    }
}
