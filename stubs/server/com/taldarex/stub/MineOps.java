package com.taldarex.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Mine-tab replies (route op "mine", option do=NAME): a yearly ranking of people by the sum of a field,
 * and the repair-work KPI of a person over a date range.
 */
final class MineOps {
    private MineOps() {
    }

    static JsonElement run(StubServer s, StubServer.Route route, StubServer.Req req) {
        switch (route.opt("do", "")) {
            case "rank": { // {ranking, total, <sum=>: the user's sum} among the people with records of the posted year
                String field = route.opt("sum", "amount");
                Map<String, BigDecimal> sums = new HashMap<>();
                for (JsonObject r : s.coll(route.coll).values())
                    if (Objects.equals(req.str("year"), str(r, "year")))
                        sums.merge(str(r, "userId"), new BigDecimal(str(r, field)), BigDecimal::add);
                BigDecimal mine = sums.get(req.str("userId"));
                if (mine == null) throw new StubServer.Fail(406, "该年度暂无记录");
                JsonObject out = new JsonObject();
                out.addProperty("ranking", 1 + sums.values().stream().filter(v -> v.compareTo(mine) > 0).count());
                out.addProperty("total", sums.size());
                out.addProperty(field, mine.stripTrailingZeros().toPlainString());
                return out;
            }
            case "kpi": { // {billCount, finishCount, finishRate} of the UserId's bills dated within beginTime..endTime
                int bills = 0, finished = 0;
                for (JsonObject r : s.coll(route.coll).values()) {
                    String date = str(r, "date");
                    if (!Objects.equals(req.str("UserId"), str(r, "userId")) || date == null
                            || date.compareTo(req.str("beginTime")) < 0 || date.compareTo(req.str("endTime")) > 0) continue;
                    bills++;
                    if ("已完成".equals(str(r, "status"))) finished++;
                }
                JsonObject out = new JsonObject();
                out.addProperty("billCount", bills);
                out.addProperty("finishCount", finished);
                out.addProperty("finishRate", bills == 0 ? "0%" : finished * 100 / bills + "%");
                return out;
            }
            default:
                throw new StubServer.Fail(406, "stub: unknown mine op " + route.opt("do", ""));
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
