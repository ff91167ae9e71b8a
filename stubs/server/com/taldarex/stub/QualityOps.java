package com.taldarex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Rectification bills (collection "qualityAbarbeitung", route op "qualityAbarbeitung", option do=NAME): the
 * detail is a QualityAbarbeitung {abarbeitung, grades, fileDocs, result}; each rectification (finish) adds a
 * round to the bill's history ("result") and sends it to 待审核, an audit completes the latest round and sends
 * the bill to 已完成 (通过) or back to 待处理.
 */
final class QualityOps {
    private QualityOps() {
    }

    static JsonElement run(StubServer s, StubServer.Route route, StubServer.Req req) {
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        switch (route.opt("do", "")) {
            case "detail": { // the bill named by billId
                for (JsonObject rec : s.coll("qualityAbarbeitung").values()) {
                    if (!String.valueOf(req.str("billId")).equals(str(rec, "billId"))) continue;
                    JsonObject detail = new JsonObject();
                    detail.add("abarbeitung", rec.deepCopy());
                    detail.add("grades", rec.has("gradeList") ? rec.get("gradeList").deepCopy() : new JsonArray());
                    detail.add("fileDocs", rec.has("fileDocs") ? rec.get("fileDocs").deepCopy() : new JsonArray());
                    detail.add("result", history(rec).deepCopy());
                    return detail;
                }
                throw new StubServer.Fail(406, "整改单不存在");
            }
            case "finish": { // id, memo
                JsonObject rec = bill(s, req);
                JsonObject round = new JsonObject();
                round.addProperty("finishContent", req.str("memo"));
                round.addProperty("finishDate", now);
                round.add("finishDoc", new JsonArray());
                history(rec).add(round);
                rec.addProperty("status", "待审核");
                return new JsonPrimitive("");
            }
            case "audit": { // id, auditContent, auditResult, auditType
                JsonObject rec = bill(s, req);
                JsonArray rounds = history(rec);
                if (rounds.isEmpty()) throw new StubServer.Fail(406, "尚未整改");
                JsonObject round = rounds.get(rounds.size() - 1).getAsJsonObject();
                round.addProperty("auditId", String.valueOf(rounds.size()));
                for (String k : new String[]{"auditContent", "auditResult", "auditType"}) round.addProperty(k, req.str(k));
                round.add("auditDoc", new JsonArray());
                rec.addProperty("status", "通过".equals(req.str("auditResult")) ? "已完成" : "待处理");
                return new JsonPrimitive("");
            }
            default:
                throw new StubServer.Fail(406, "stub: unknown quality op " + route.opt("do", ""));
        }
    }

    private static JsonObject bill(StubServer s, StubServer.Req req) {
        String id = req.str("id");
        JsonObject rec = id != null && id.matches("\\d+") ? s.coll("qualityAbarbeitung").get(Long.valueOf(id)) : null;
        if (rec == null) throw new StubServer.Fail(406, "整改单不存在");
        return rec;
    }

    private static JsonArray history(JsonObject rec) {
        if (!rec.has("result") || !rec.get("result").isJsonArray()) rec.add("result", new JsonArray());
        return rec.getAsJsonArray("result");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
