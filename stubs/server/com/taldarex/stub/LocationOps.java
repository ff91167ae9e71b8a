/*
 * Returns copies of the collection's rows with the request's userId, sorted by time text, missing
 * times first.
 */
package com.taldarex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * People-location track for playing (route op "trackPoints"): {points: the stored positions of the request's userId
 * in the route's collection, oldest first}.
 */
final class LocationOps {
    private LocationOps() {
    }

    static JsonElement run(StubServer s, StubServer.Route route, StubServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : s.coll(route.coll).values())
            if (Objects.equals(req.str("userId"), str(p, "userId"))) rows.add(p);
        rows.sort(Comparator.comparing(p -> Objects.toString(str(p, "time"), "")));
        JsonArray points = new JsonArray();
        rows.forEach(p -> points.add(p.deepCopy()));
        JsonObject o = new JsonObject();
        o.add("points", points);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
