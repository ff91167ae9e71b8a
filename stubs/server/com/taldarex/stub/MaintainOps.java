/*
 * Answers maintenance calls chosen by the route's do option, reading and changing the stored
 * collections in place: start marks the listed equipment and, grouped by bill in first-seen order,
 * their bills 进行中, and sync rebuilds the same task shape for the session user's bills 进行中. Both
 * build replies through task, which deep-copies a bill, its equipment and each distinct standard
 * once. button returns 0 to 3 as a string by adding flags, and reinforce stores one request and
 * two person rows per chosen person, then locks the equipment to the first request's id. Any other
 * do fails with 406.
 */
package com.taldarex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Equipment-maintenance replies made from several collections (route op "maintain", option do=NAME):
 * a task bill (collection "maintainBill") goes out as a MaintainTaskBean with its equipment
 * ("maintainEqui", by taskBillId) in equiVOList and their standards ("maintainStandard") in standardList.
 */
final class MaintainOps {
    private MaintainOps() {
    }

    static JsonElement run(StubServer s, StubServer.Route route, StubServer.Req req) {
        String user = req.session.userId;
        switch (route.opt("do", "")) {
            case "num": { // 待接单 in the pool, 未开始 of the user
                JsonObject num = new JsonObject();
                int wait = 0, noStart = 0;
                for (JsonObject b : s.coll("maintainBill").values()) {
                    if ("待接单".equals(str(b, "status"))) wait++;
                    if ("未开始".equals(str(b, "status")) && user.equals(str(b, "principalId"))) noStart++;
                }
                num.addProperty("waitNum", wait);
                num.addProperty("noStartNum", noStart);
                return num;
            }
            case "start": { // the equipment named by taskEquiId ("1,2") and their bills go 进行中
                Map<String, List<JsonObject>> byBill = new LinkedHashMap<>();
                for (String id : String.valueOf(req.str("taskEquiId")).split(",")) {
                    JsonObject e = s.coll("maintainEqui").get(Long.valueOf(id.trim()));
                    if (e == null) throw new StubServer.Fail(406, "设备不存在");
                    e.addProperty("billState", "进行中");
                    byBill.computeIfAbsent(str(e, "taskBillId"), k -> new ArrayList<>()).add(e);
                }
                JsonArray tasks = new JsonArray();
                for (Map.Entry<String, List<JsonObject>> en : byBill.entrySet()) {
                    JsonObject bill = s.coll("maintainBill").get(Long.valueOf(en.getKey()));
                    bill.addProperty("status", "进行中");
                    tasks.add(task(s, bill, en.getValue()));
                }
                return tasks;
            }
            case "sync": { // the user's bills in progress with their started equipment
                JsonArray tasks = new JsonArray();
                for (JsonObject bill : s.coll("maintainBill").values()) {
                    if (!"进行中".equals(str(bill, "status")) || !user.equals(str(bill, "principalId"))) continue;
                    List<JsonObject> equis = new ArrayList<>();
                    for (JsonObject e : s.coll("maintainEqui").values()) {
                        if (bill.get("id").getAsString().equals(str(e, "taskBillId")) && "进行中".equals(str(e, "billState"))) equis.add(e);
                    }
                    tasks.add(task(s, bill, equis));
                }
                return tasks;
            }
            case "button": { // 1: transfer requests to the user, 2: reinforce requests, 3: both
                boolean transfer = false, reinforce = false;
                for (JsonObject r : s.coll("maintainRantra").values()) {
                    if (!user.equals(str(r, "receiveUserId"))) continue;
                    transfer |= "转单".equals(str(r, "transferType"));
                    reinforce |= "呼叫增援".equals(str(r, "transferType"));
                }
                return new JsonPrimitive(String.valueOf((transfer ? 1 : 0) + (reinforce ? 2 : 0)));
            }
            case "reinforce": { // satveRan: one 呼叫增援 request to each person; the equipment is locked to the first
                JsonElement persons = req.params.get("persons");
                if (persons == null || !persons.isJsonArray() || persons.getAsJsonArray().isEmpty()) {
                    throw new StubServer.Fail(406, "请选择增援人员");
                }
                String first = null;
                for (JsonElement p : persons.getAsJsonArray()) {
                    JsonObject person = p.getAsJsonObject();
                    JsonObject r = s.insert("maintainRantra", new JsonObject(), req);
                    r.addProperty("modelId", req.str("modelId"));
                    r.addProperty("transferType", "呼叫增援");
                    r.addProperty("taskName", req.str("taskName"));
                    r.add("applyUserName", r.get("createUserName"));
                    r.add("receiveUserId", person.get("toId"));
                    r.add("receiveUserName", person.get("toName"));
                    r.addProperty("state", "待处理");
                    String id = r.get("id").getAsString();
                    if (first == null) first = id;
                    for (String[] who : new String[][]{{user, str(r, "createUserName"), "申请人"},
                            {str(person, "toId"), str(person, "toName"), "处理人"}}) {
                        JsonObject row = s.insert("maintainRantraPerson", new JsonObject(), req);
                        row.addProperty("rantraId", id);
                        row.addProperty("toId", who[0]);
                        row.addProperty("toName", who[1]);
                        row.addProperty("personType", who[2]);
                    }
                }
                for (String id : String.valueOf(req.str("taskEquiIds")).split(",")) {
                    JsonObject e = s.coll("maintainEqui").get(Long.valueOf(id.trim()));
                    if (e == null) throw new StubServer.Fail(406, "设备不存在");
                    e.addProperty("lockState", "呼叫增援锁单");
                    e.addProperty("rantraId", first);
                }
                return new JsonPrimitive(first);
            }
            default:
                throw new StubServer.Fail(406, "stub: unknown maintain op " + route.opt("do", ""));
        }
    }

    private static JsonObject task(StubServer s, JsonObject bill, List<JsonObject> equis) {
        JsonObject task = bill.deepCopy();
        JsonArray equiList = new JsonArray();
        JsonArray standards = new JsonArray();
        List<String> standardIds = new ArrayList<>();
        for (JsonObject e : equis) {
            equiList.add(e.deepCopy());
            String sid = str(e, "standardId");
            if (sid != null && !standardIds.contains(sid)) {
                standardIds.add(sid);
                JsonObject st = s.coll("maintainStandard").get(Long.valueOf(sid));
                if (st != null) standards.add(st.deepCopy());
            }
        }
        task.add("equiVOList", equiList);
        task.add("standardList", standards);
        return task;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
