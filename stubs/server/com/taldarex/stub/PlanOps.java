package com.taldarex.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * Plan-performance replies (route op "plan", option do=NAME): task statistics of an organisation,
 * a progress feedback that also moves its task ("planTask"), the total of posted scores, one
 * field of a record as text (appraisal deduction), and an evaluation with its summaries' stored states.
 */
final class PlanOps {
    private PlanOps() {
    }

    static JsonElement run(StubServer s, StubServer.Route route, StubServer.Req req) {
        switch (route.opt("do", "")) {
            case "statistics": { // {yearTask, monthTask: {completedNum, total}} of the orgId's tasks (month: that month)
                JsonObject year = count(), month = count();
                for (JsonObject t : s.coll("planTask").values()) {
                    if (!Objects.equals(req.str("orgId"), str(t, "orgId"))) continue;
                    JsonObject c = "年度".equals(str(t, "planType")) ? year
                            : Objects.equals(req.str("month"), str(t, "month")) ? month : null;
                    if (c == null) continue;
                    c.addProperty("total", c.get("total").getAsInt() + 1);
                    if ("已完成".equals(str(t, "taskStatus"))) c.addProperty("completedNum", c.get("completedNum").getAsInt() + 1);
                }
                JsonObject out = new JsonObject();
                out.add("yearTask", year);
                out.add("monthTask", month);
                return out;
            }
            case "feedback": { // a feedback record; its task keeps it as the latest and goes 已完成 or 进行中
                JsonObject task = s.coll("planTask").get(Long.valueOf(String.valueOf(req.str("taskId"))));
                if (task == null) throw new StubServer.Fail(406, "任务不存在");
                JsonObject rec = s.insert(route.coll, new JsonObject(), req);
                req.params.forEach(rec::add);
                task.add("feedback", rec.deepCopy());
                task.addProperty("taskStatus", String.valueOf(req.str("progressStatus")).endsWith("完成") ? "已完成" : "进行中");
                return new JsonPrimitive(rec.get("id").getAsString());
            }
            case "field": { // the field= value of the record named by id, as text
                JsonObject rec = s.coll(route.coll).get(Long.valueOf(String.valueOf(req.str("id"))));
                if (rec == null) throw new StubServer.Fail(406, "stub: no " + route.coll + " record");
                return new JsonPrimitive(String.valueOf(str(rec, route.opt("field", "id"))));
            }
            case "detail": { // the evaluation named by id; each of its summaries shows the stored evalSummary's resultStatus
                JsonObject rec = s.coll(route.coll).get(Long.valueOf(String.valueOf(req.str("id"))));
                if (rec == null) throw new StubServer.Fail(406, "stub: no " + route.coll + " record");
                JsonObject out = rec.deepCopy();
                if (out.has("evaluationDetailList")) for (JsonElement group : out.getAsJsonArray("evaluationDetailList"))
                    if (group.getAsJsonObject().has("evaluationSummaries")) for (JsonElement sum : group.getAsJsonObject().getAsJsonArray("evaluationSummaries")) {
                        JsonObject stored = s.coll("evalSummary").get(Long.valueOf(str(sum.getAsJsonObject(), "id")));
                        if (stored != null) sum.getAsJsonObject().add("resultStatus", stored.get("resultStatus"));
                    }
                return out;
            }
            case "sumScore": { // total of the posted taskDetails[].score
                BigDecimal total = BigDecimal.ZERO;
                JsonElement tasks = req.params.get("taskDetails");
                if (tasks != null && tasks.isJsonArray()) for (JsonElement t : tasks.getAsJsonArray()) {
                    String score = str(t.getAsJsonObject(), "score");
                    if (score != null && !score.isEmpty()) total = total.add(new BigDecimal(score));
                }
                return new JsonPrimitive(total.stripTrailingZeros().toPlainString());
            }
            default:
                throw new StubServer.Fail(406, "stub: unknown plan op " + route.opt("do", ""));
        }
    }

    private static JsonObject count() {
        JsonObject c = new JsonObject();
        c.addProperty("completedNum", 0);
        c.addProperty("total", 0);
        return c;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
