package com.taldarex.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Work-order statistics lists (route op "orderStatisticsList", option do=status|satisfaction|receiveTimely|completeTimely):
 * the page of stored bills behind one slice of a statistics chart, newest first. The bills are those the chart counted:
 * StatisticsOps.matching with the route's where=/in= (projectId, workTypeParentIds, beginDate..endDate on the day of
 * informantTime, onlyEngineering). A slice is a status (status), an evaluation score 1-5 (evaluateScore), or timely
 * true/false (timely) by StatisticsOps' score, receiveTimely and completeTimely; a bill not yet received, or not yet
 * finished, is in neither timely list.
 */
final class OrderStatisticsOps {
    private OrderStatisticsOps() {
    }

    static JsonElement run(StubServer s, StubServer.Route route, StubServer.Req req) {
        String what = route.opt("do", "status");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : StatisticsOps.matching(s, route, req)) {
            boolean hit;
            switch (what) {
                case "status": hit = Objects.equals(req.str("status"), StubServer.text(b.get("status"))); break;
                case "satisfaction": hit = Objects.equals(StatisticsOps.score(b), Objects.toString(num(req.str("evaluateScore")), "")); break;
                case "receiveTimely": hit = Objects.equals(StatisticsOps.receiveTimely(s, b), Boolean.valueOf(req.str("timely"))); break;
                case "completeTimely": hit = Objects.equals(StatisticsOps.completeTimely(b), Boolean.valueOf(req.str("timely"))); break;
                default: throw new StubServer.Fail(406, "stub: unknown statistics list " + what);
            }
            if (hit) out.add(0, b); // newest first
        }
        int page = parse(req.str("page"), 1), size = parse(req.str("size"), 10);
        return StubServer.page(out, page, size);
    }

    private static Integer num(String v) {
        try {
            return v == null ? null : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int parse(String v, int dflt) {
        Integer n = num(v);
        return n == null ? dflt : n;
    }
}
