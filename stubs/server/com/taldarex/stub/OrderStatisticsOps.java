package com.taldarex.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Work-order statistics lists (route op "orderStatisticsList", option do=status|satisfaction|receiveTimely|completeTimely):
 * the page of stored bills behind one slice of a statistics chart. Every list takes the chart's filter: projectId,
 * workTypeParentIds (any of them) and beginDate..endDate on the day of informantTime. A slice is a status (status),
 * an evaluation score 1-5 (evaluateScore), or timely true/false (timely): a bill was received in time when its 接单
 * came within RECEIVE_MINUTES of informantTime, and completed in time when finishTime - beginTime is at most its
 * normalHours (minutes); a bill not yet received, or not yet finished, is in neither list.
 */
final class OrderStatisticsOps {
    static final int RECEIVE_MINUTES = 30;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private OrderStatisticsOps() {
    }

    static JsonElement run(StubServer s, StubServer.Route route, StubServer.Req req) {
        String what = route.opt("do", "status");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : s.coll("bill").values()) {
            if (!inFilter(b, req)) continue;
            boolean hit;
            switch (what) {
                case "status": hit = Objects.equals(req.str("status"), str(b, "status")); break;
                case "satisfaction": hit = b.has("evaluateScore") && Objects.equals(num(req.str("evaluateScore")), num(str(b, "evaluateScore"))); break;
                case "receiveTimely": hit = Objects.equals(receiveTimely(s, b), Boolean.valueOf(req.str("timely"))); break;
                case "completeTimely": hit = Objects.equals(completeTimely(b), Boolean.valueOf(req.str("timely"))); break;
                default: throw new StubServer.Fail(406, "stub: unknown statistics list " + what);
            }
            if (hit) out.add(0, b); // newest first
        }
        int page = parse(req.str("page"), 1), size = parse(req.str("size"), 10);
        return StubServer.page(out, page, size);
    }

    private static boolean inFilter(JsonObject b, StubServer.Req req) {
        String project = req.str("projectId");
        if (project != null && !project.isEmpty() && !project.equals(str(b, "projectId"))) return false;
        JsonElement types = req.params.get("workTypeParentIds");
        if (types != null && types.isJsonArray() && !types.getAsJsonArray().isEmpty()) {
            boolean any = false;
            for (JsonElement t : types.getAsJsonArray()) any |= t.getAsString().equals(str(b, "workTypeParentId"));
            if (!any) return false;
        }
        String day = str(b, "informantTime");
        day = day == null ? "" : day.substring(0, Math.min(10, day.length()));
        String begin = req.str("beginDate"), end = req.str("endDate");
        return (begin == null || begin.isEmpty() || day.compareTo(begin) >= 0) && (end == null || end.isEmpty() || day.compareTo(end) <= 0);
    }

    /** null: not received yet. */
    private static Boolean receiveTimely(StubServer s, JsonObject b) {
        String received = null;
        for (JsonObject t : s.coll("track").values())
            if (Objects.equals(str(b, "id"), str(t, "billId")) && "接单".equals(str(t, "handleType"))) received = str(t, "handleTime");
        if (received == null || str(b, "informantTime") == null) return null;
        return minutes(str(b, "informantTime"), received) <= RECEIVE_MINUTES;
    }

    /** null: not finished yet. */
    private static Boolean completeTimely(JsonObject b) {
        if (str(b, "beginTime") == null || str(b, "finishTime") == null) return null;
        return minutes(str(b, "beginTime"), str(b, "finishTime")) <= parse(str(b, "normalHours"), 0);
    }

    private static long minutes(String from, String to) {
        return Duration.between(LocalDateTime.parse(from, TIME), LocalDateTime.parse(to, TIME)).toMinutes();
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

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
