package com.taldarex.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Statistics counts of the stand-in server (route op "statistics", option do=NAME) over the records that
 * match where= and the request's filter (see matching): counts by a field, work orders by their evaluation
 * score, in time or late in being received or completed, and a page of the matching records. The filter
 * (matching) and the work-order rules (score, receiveTimely, completeTimely) also serve OrderStatisticsOps.
 */
final class StatisticsOps {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private StatisticsOps() {
    }

    static JsonElement run(StubServer s, StubServer.Route route, StubServer.Req req) {
        List<JsonObject> recs = matching(s, route, req);
        JsonObject counts = new JsonObject();
        switch (route.opt("do", "")) {
            case "countBy": // {value of field=: N}
                for (JsonObject r : recs) add(counts, str(r, route.opt("field", "status")));
                return counts;
            case "score": // {"1".."5": N} of the evaluated work orders (evaluateScore, a rating like 4.0)
                for (JsonObject r : recs) add(counts, score(r));
                return counts;
            case "receiveTimely": // {"true": N, "false": M} of the received work orders (see receiveTimely)
                for (JsonObject r : recs) add(counts, Objects.toString(receiveTimely(s, r), null));
                return counts;
            case "completeTimely": // {"true": N, "false": M} of the finished work orders (see completeTimely)
                for (JsonObject r : recs) add(counts, Objects.toString(completeTimely(r), null));
                return counts;
            case "page":
                return StubServer.page(recs, num(req.str("page"), 1), num(req.str("size"), 10));
            default:
                throw new StubServer.Fail(406, "stub: unknown statistics op " + route.opt("do", ""));
        }
    }

    /**
     * The records matching where= whose date (option date=, default informantTime) lies in the request's range
     * (beginDate|startDate|startDt .. endDate|endDt, "yyyy-MM-dd"), whose field named by in=field:param is one
     * of that param's values (an array or "a,b"), and, when onlyEngineering is true, whose workTypeParentId is
     * one of the seed's engineeringWorkTypeParents. An absent or empty parameter filters nothing.
     */
    static List<JsonObject> matching(StubServer s, StubServer.Route route, StubServer.Req req) {
        String from = first(req, "beginDate", "startDate", "startDt"), to = first(req, "endDate", "endDt");
        String[] in = route.opt("in", "").split(":");
        Set<String> allowed = in.length == 2 ? values(req.params.get(in[1])) : Set.of();
        Set<String> engineering = "true".equals(req.str("onlyEngineering")) ? values(s.seed.get("engineeringWorkTypeParents")) : null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.filter(route, req)) {
            String date = str(r, route.opt("date", "informantTime"));
            String day = date == null ? "" : date.substring(0, Math.min(10, date.length()));
            if (from != null && day.compareTo(from) < 0 || to != null && (day.isEmpty() || day.compareTo(to) > 0)) continue;
            if (!allowed.isEmpty() && !allowed.contains(str(r, in[0]))) continue;
            if (engineering != null && !engineering.contains(str(r, "workTypeParentId"))) continue;
            out.add(r);
        }
        return out;
    }

    /** A work order's rounded evaluateScore ("1".."5"), null when not evaluated. Shared with OrderStatisticsOps. */
    static String score(JsonObject r) {
        return str(r, "evaluateScore") == null ? null : String.valueOf(Math.round(Double.parseDouble(str(r, "evaluateScore"))));
    }

    /** Received (its first track 接单) within the seed's receiveMinutes of informantTime; null when not received yet. */
    static Boolean receiveTimely(StubServer s, JsonObject r) {
        String received = null;
        for (JsonObject t : s.coll("track").values())
            if ("接单".equals(str(t, "handleType")) && Objects.equals(str(r, "id"), str(t, "billId")) && received == null) received = str(t, "handleTime");
        if (received == null || str(r, "informantTime") == null) return null;
        return minutes(str(r, "informantTime"), received) <= s.seed.get("receiveMinutes").getAsLong();
    }

    /** Completed within the standard minutes (normalHours; none = in time) of beginTime; null when not finished yet. */
    static Boolean completeTimely(JsonObject r) {
        if (str(r, "finishTime") == null || str(r, "beginTime") == null) return null;
        String standard = str(r, "normalHours");
        return standard == null || standard.isEmpty() || minutes(str(r, "beginTime"), str(r, "finishTime")) <= Long.parseLong(standard);
    }

    private static Set<String> values(JsonElement v) {
        Set<String> out = new HashSet<>();
        if (v != null && v.isJsonArray()) for (JsonElement e : v.getAsJsonArray()) out.add(e.getAsString());
        else if (v != null && v.isJsonPrimitive()) out.addAll(Arrays.asList(v.getAsString().split(",")));
        out.removeIf(String::isBlank);
        return out;
    }

    private static String first(StubServer.Req req, String... keys) {
        for (String k : keys) if (req.str(k) != null && !req.str(k).isBlank()) return req.str(k).strip();
        return null;
    }

    private static long minutes(String from, String to) {
        return Duration.between(LocalDateTime.parse(from, TIME), LocalDateTime.parse(to, TIME)).toMinutes();
    }

    private static void add(JsonObject counts, String key) {
        if (key != null) counts.addProperty(key, counts.has(key) ? counts.get(key).getAsInt() + 1 : 1);
    }

    private static int num(String v, int dflt) {
        return v != null && v.strip().matches("\\d+") ? Integer.parseInt(v.strip()) : dflt;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
