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
 * House inspection replies made from several records (route op "houseInspection", option do=NAME):
 * the project's delivered/total counts and their grouping by building or house type (hiBill), a claim
 * by house, the problems a signed inspection reports (hiReform, which set the bill's status), the
 * completion and re-test of problems (hiRetest) and the delivery of a house.
 */
final class HouseInspectionOps {
    private static final String BILL = "hiBill";
    private static final String REFORM = "hiReform";
    private static final String RETEST = "hiRetest";

    private HouseInspectionOps() {
    }

    static JsonElement run(StubServer s, StubServer.Route route, StubServer.Req req) {
        switch (route.opt("do", "")) {
            case "total": {
                int all = 0, delivered = 0;
                for (JsonObject b : bills(s, "projectId", req.str("projectId"))) {
                    all++;
                    if ("已交付".equals(str(b, "deliverStatus"))) delivered++;
                }
                JsonObject o = new JsonObject();
                o.addProperty("deliveredCount", delivered);
                o.addProperty("all", all);
                return o;
            }
            case "group": { // {datas: [{id, name, deliveredCount, all}], total}
                Map<String, JsonObject> rows = new LinkedHashMap<>();
                for (JsonObject b : bills(s, "projectId", req.str("projectId"))) {
                    JsonObject row = rows.computeIfAbsent(str(b, route.opt("field", "")), k -> {
                        JsonObject r = new JsonObject();
                        r.addProperty("id", k);
                        r.addProperty("name", str(b, route.opt("name", "")));
                        r.addProperty("deliveredCount", 0);
                        r.addProperty("all", 0);
                        return r;
                    });
                    row.addProperty("all", row.get("all").getAsInt() + 1);
                    if ("已交付".equals(str(b, "deliverStatus"))) {
                        row.addProperty("deliveredCount", row.get("deliveredCount").getAsInt() + 1);
                    }
                }
                JsonArray datas = new JsonArray();
                rows.values().forEach(datas::add);
                JsonObject o = new JsonObject();
                o.add("datas", datas);
                o.addProperty("total", datas.size());
                return o;
            }
            case "receive": {
                List<JsonObject> hit = bills(s, "houseId", req.str("houseId"));
                if (hit.isEmpty()) throw new StubServer.Fail(406, "该房屋没有查房单");
                JsonObject b = hit.get(0);
                if (!"待申领".equals(str(b, "billStatus"))) throw new StubServer.Fail(406, "该房屋已被申领");
                b.addProperty("billStatus", "已申领");
                b.addProperty("receiverId", req.session.userId);
                b.addProperty("receiverName", s.macro("$userName", req));
                return b.deepCopy();
            }
            case "saveRectify": { // body {billId, houseId, signPath, reforms: [problem]}
                JsonObject b = bill(s, req.str("billId"));
                JsonElement reforms = req.params.get("reforms");
                int n = 0;
                if (reforms != null && reforms.isJsonArray()) {
                    for (JsonElement e : reforms.getAsJsonArray()) {
                        JsonObject r = s.insert(REFORM, e.getAsJsonObject().deepCopy(), req);
                        r.addProperty("reformId", r.get("id").getAsString());
                        r.addProperty("billId", str(b, "id"));
                        r.addProperty("status", "待整改");
                        r.addProperty("retestCount", 0);
                        n++;
                    }
                }
                b.addProperty("signPath", req.str("signPath"));
                b.addProperty("billStatus", n > 0 ? "待整改" : "待交付");
                b.addProperty("deliverAllowed", n > 0 && b.get("deliverAllowed").getAsBoolean());
                return new JsonPrimitive(str(b, "billStatus"));
            }
            case "complete": {
                JsonObject r = reform(s, req.str("id"));
                r.addProperty("status", "待复验");
                return new JsonPrimitive(settle(s, bill(s, str(r, "billId"))));
            }
            case "saveReview": { // body {billId, signPath, retests: [{reformId, isRectify}]}
                JsonObject b = bill(s, req.str("billId"));
                for (JsonElement e : req.params.get("retests").getAsJsonArray()) {
                    JsonObject t = e.getAsJsonObject();
                    JsonObject r = reform(s, t.get("reformId").getAsString());
                    boolean failed = t.get("isRectify").getAsBoolean();
                    r.addProperty("status", failed ? "待整改" : "已通过");
                    r.addProperty("retestCount", r.get("retestCount").getAsInt() + 1);
                    JsonObject rec = s.insert(RETEST, new JsonObject(), req);
                    rec.addProperty("reformId", str(r, "id"));
                    rec.addProperty("result", failed ? "不通过" : "通过");
                    rec.addProperty("signPath", req.str("signPath"));
                }
                return new JsonPrimitive(settle(s, b));
            }
            case "history": { // the problem with its re-tests
                JsonObject r = reform(s, req.str("id")).deepCopy();
                JsonArray list = new JsonArray();
                for (JsonObject t : s.coll(RETEST).values()) {
                    if (str(r, "id").equals(str(t, "reformId"))) list.add(t.deepCopy());
                }
                r.add("houseExaminationBillReformRetestVOS", list);
                return r;
            }
            case "deliver": { // body {billId, deliverContent, meterData, forceSign, userSign}
                JsonObject b = bill(s, req.str("billId"));
                if (req.str("forceSign") == null || req.str("userSign") == null) throw new StubServer.Fail(406, "缺少签名");
                for (String k : new String[]{"deliverContent", "meterData", "forceSign", "userSign"}) {
                    if (req.params.containsKey(k)) b.add(k, req.params.get(k));
                }
                b.addProperty("deliverStatus", "已交付");
                b.addProperty("deliverTime", java.time.LocalDateTime.now().toString());
                if ("待交付".equals(str(b, "billStatus"))) b.addProperty("billStatus", "已交付");
                return new JsonPrimitive(str(b, "billStatus"));
            }
            default:
                throw new StubServer.Fail(406, "stub: unknown houseInspection op " + route.opt("do", ""));
        }
    }

    /** The bill's status from its problems: any 待整改 first, then any 待复验, else 待交付. */
    private static String settle(StubServer s, JsonObject bill) {
        boolean rectify = false, review = false;
        for (JsonObject r : s.coll(REFORM).values()) {
            if (!str(bill, "id").equals(str(r, "billId"))) continue;
            rectify |= "待整改".equals(str(r, "status"));
            review |= "待复验".equals(str(r, "status"));
        }
        String status = rectify ? "待整改" : review ? "待复验" : "已交付".equals(str(bill, "deliverStatus")) ? "已交付" : "待交付";
        bill.addProperty("billStatus", status);
        return status;
    }

    private static List<JsonObject> bills(StubServer s, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : s.coll(BILL).values()) {
            if (value != null && value.equals(str(b, field))) out.add(b);
        }
        return out;
    }

    private static JsonObject bill(StubServer s, String id) {
        JsonObject b = id == null || !id.matches("\\d+") ? null : s.coll(BILL).get(Long.parseLong(id));
        if (b == null) throw new StubServer.Fail(406, "查房单不存在");
        return b;
    }

    private static JsonObject reform(StubServer s, String id) {
        JsonObject r = id == null || !id.matches("\\d+") ? null : s.coll(REFORM).get(Long.parseLong(id));
        if (r == null) throw new StubServer.Fail(406, "整改单不存在");
        return r;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
