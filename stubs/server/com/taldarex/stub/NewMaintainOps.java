package com.taldarex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;

/**
 * Old "new equipment maintenance" replies that touch several collections (route op "newMaintain", option
 * do=NAME): bills ("newmainBill", key pk_maintaskbill), their equipment ("newmainEqui", key
 * pk_maintaskbillequi, with its detailts) and people ("newmainPeople", role 执行人 / 协助人).
 */
final class NewMaintainOps {
    private NewMaintainOps() {
    }

    static JsonElement run(StubServer s, StubServer.Route route, StubServer.Req req) {
        String user = s.macro("$user", req);
        switch (route.opt("do", "")) {
            case "begin": { // the equipment goes 保养中 for the user, its bill 进行中 with the user as executor
                JsonObject e = find(s, "newmainEqui", "pk_maintaskbillequi", req.str("pk_maintaskbillequi"));
                if (!"待保养".equals(str(e, "equistate"))) throw new StubServer.Fail(406, "该设备已开始保养");
                e.addProperty("equistate", "保养中");
                e.addProperty("executor", user);
                JsonObject bill = find(s, "newmainBill", "pk_maintaskbill", str(e, "pk_maintaskbill"));
                bill.addProperty("jobstate", "进行中");
                bill.addProperty("executor", user);
                bill.addProperty("executorname", s.macro("$userName", req));
                boolean known = s.coll("newmainPeople").values().stream().anyMatch(p ->
                        user.equals(str(p, "userid")) && str(bill, "pk_maintaskbill").equals(str(p, "pk_maintaskbill")));
                if (!known) {
                    JsonObject p = s.insert("newmainPeople", new JsonObject(), req);
                    p.addProperty("pk_maintaskbill", str(bill, "pk_maintaskbill"));
                    p.addProperty("userid", user);
                    p.addProperty("username", s.macro("$userName", req));
                    p.addProperty("role", "执行人");
                }
                JsonObject o = new JsonObject();
                JsonArray items = new JsonArray();
                items.add(e.deepCopy());
                o.add("equipItemBeans", items);
                return o;
            }
            case "sync": { // {dpks: posted keys no longer in progress for the user, datas: the user's bills in progress with their started equipment}
                JsonArray datas = new JsonArray();
                for (JsonObject b : s.coll("newmainBill").values()) {
                    if (!"进行中".equals(str(b, "jobstate")) || !user.equals(str(b, "executor"))) continue;
                    JsonObject d = b.deepCopy();
                    d.addProperty("userid", user);
                    JsonArray equis = new JsonArray();
                    for (JsonObject e : s.coll("newmainEqui").values()) {
                        if (str(b, "pk_maintaskbill").equals(str(e, "pk_maintaskbill")) && "保养中".equals(str(e, "equistate"))) equis.add(e.deepCopy());
                    }
                    d.add("equipItemBeens", equis);
                    datas.add(d);
                }
                JsonArray dpks = new JsonArray();
                for (String pk : String.valueOf(req.str("pk_maintaskbills")).split(",")) {
                    boolean live = false;
                    for (JsonElement d : datas) live |= pk.equals(str(d.getAsJsonObject(), "pk_maintaskbill"));
                    if (!pk.isBlank() && !live) dpks.add(pk);
                }
                JsonObject o = new JsonObject();
                o.add("dpks", dpks);
                o.add("datas", datas);
                return o;
            }
            case "submit": { // infos names the equipment: it goes 已保养 with the photos ("pic") kept; a bill whose equipment are all done goes 已完成
                JsonObject e = find(s, "newmainEqui", "pk_maintaskbillequi", req.str("pk_maintaskbillequi"));
                if (!"保养中".equals(str(e, "equistate")) || !user.equals(str(e, "executor"))) throw new StubServer.Fail(406, "该设备未开始保养");
                e.add("pics", req.files.isEmpty() ? new JsonArray() : s.upload(route, req));
                e.addProperty("equistate", "已保养");
                String pk = str(e, "pk_maintaskbill");
                List<JsonObject> all = s.coll("newmainEqui").values().stream().filter(x -> pk.equals(str(x, "pk_maintaskbill"))).toList();
                if (all.stream().allMatch(x -> "已保养".equals(str(x, "equistate"))))
                    find(s, "newmainBill", "pk_maintaskbill", pk).addProperty("jobstate", "已完成");
                return new JsonArray();
            }
            default:
                throw new StubServer.Fail(406, "stub: unknown newMaintain op " + route.opt("do", ""));
        }
    }

    private static JsonObject find(StubServer s, String coll, String key, String value) {
        for (JsonObject r : s.coll(coll).values()) if (value != null && value.equals(str(r, key))) return r;
        throw new StubServer.Fail(406, "stub: no " + coll + " " + value);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
