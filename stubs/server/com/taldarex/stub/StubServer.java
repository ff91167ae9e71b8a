/*
 * Stand-in for the maker's backend, which cannot be had here. It serves, on one loopback port, the
 * SaaS gateway (/saas/), the legacy PM server (/pm/), the face API (/face/), H5 pages (/h5/, /chargeApp/),
 * uploaded files (/files/{id}/{name}) and the seeded files of stubs/server/files (/files/seed/{name}). What each path does is read from a route table
 * (routes*.tsv) over an in-memory store seeded from seed*.json; see README.md in this folder.
 * A path with no route is answered with an error and logged: nothing is invented.
 */
package com.taldarex.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Set<String> PAGING = Set.of("page", "pageNum", "currenpage", "size", "pageSize");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One row of the route table. */
    static final class Route {
        final String path, op, coll;
        final Map<String, String> opt = new HashMap<>();

        Route(String[] cols) {
            path = cols[0];
            op = cols[1];
            coll = cols.length > 2 ? cols[2] : "-";
            for (int i = 3; i < cols.length; i++) {
                int eq = cols[i].indexOf('=');
                if (eq < 0) opt.put(cols[i], "true");
                else opt.put(cols[i].substring(0, eq), cols[i].substring(eq + 1));
            }
        }

        String opt(String key, String dflt) {
            return opt.getOrDefault(key, dflt);
        }
    }

    /** A logged-in user: who, in which tenant, and the three strings the app keeps. */
    static final class Session {
        String userId, tenantId, token, refreshToken, principal;
    }

    /** A request reduced to what the routes need. */
    static final class Req {
        String path;
        Headers headers;
        final Map<String, JsonElement> params = new LinkedHashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        final List<FilePart> files = new ArrayList<>();
        Session session;

        String str(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    record FilePart(String field, String name, String contentType, byte[] data) {
    }

    /** An answer with a code other than 200; the message reaches the app. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Path dir;
    final JsonObject seed = new JsonObject();
    private final Map<String, LinkedHashMap<Long, JsonObject>> store = new HashMap<>();
    private final Map<Long, FilePart> files = new HashMap<>();
    private final Map<String, Session> tokens = new HashMap<>();
    private final Map<String, Session> refreshTokens = new HashMap<>();
    private long nextId = 1000;
    private HttpServer http;
    private ExecutorService executor;

    private StubServer(Path dir) throws IOException {
        this.dir = dir;
        for (Path f : listFiles(dir, "routes*.tsv")) loadRoutes(f);
        for (Path f : listFiles(dir, "seed*.json")) loadSeed(f);
    }

    // ---------------------------------------------------------------- start / stop / test hooks

    /** Starts on the given port (0 = any free port) with the data files of stubs/server. */
    public static StubServer start(int port) throws IOException {
        return start(port, locateDir());
    }

    /** Starts on the given port with the route and seed files of the given folder. */
    public static StubServer start(int port, Path dir) throws IOException {
        StubServer s = new StubServer(dir);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.executor = Executors.newCachedThreadPool();
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::handle);
        s.http.start();
        log("listening on " + s.baseUrl() + " (" + s.routes.size() + " routes, data " + dir + ")");
        return s;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port, args.length > 1 ? Paths.get(args[1]) : locateDir());
    }

    /** Like "http://127.0.0.1:8089/", ending with "/". */
    public String baseUrl() {
        String host = http.getAddress().getAddress().getHostAddress();
        if (host.contains(":")) host = "[" + host + "]";
        return "http://" + host + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Makes every issued access token unknown (answers 4012); refresh tokens stay valid. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    /** Makes access and refresh tokens unknown: the refresh then answers 4011. */
    public synchronized void expireSessions() {
        tokens.clear();
        refreshTokens.clear();
    }

    /** Replaces the seed value that `const` rows answer (e.g. a test publishes a newer app version). */
    public synchronized void setConst(String key, String json) {
        seed.add(key, JsonParser.parseString(json));
    }

    /** The folder of the data files: system property stub.dir, else stubs/server under the project. */
    static Path locateDir() {
        String prop = System.getProperty("stub.dir");
        if (prop != null) return Paths.get(prop);
        Path rel = Paths.get("stubs", "server");
        if (Files.exists(rel.resolve("seed.json"))) return rel;
        try { // compiled into target/test-classes: walk up to the project
            Path p = Paths.get(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; p != null; p = p.getParent()) {
                if (Files.exists(p.resolve(rel).resolve("seed.json"))) return p.resolve(rel);
            }
        } catch (Exception ignored) {
            // fall through
        }
        throw new IllegalStateException("stub: no stubs/server/seed.json found; set -Dstub.dir");
    }

    // ---------------------------------------------------------------- loading

    private static List<Path> listFiles(Path dir, String glob) throws IOException {
        List<Path> out = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, glob)) {
            ds.forEach(out::add);
        }
        out.sort(null); // routes.tsv / seed.json come before routes-xxx.tsv / seed-xxx.json
        return out;
    }

    private void loadRoutes(Path f) throws IOException {
        for (String line : Files.readAllLines(f, StandardCharsets.UTF_8)) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            Route r = new Route(line.split("\\s+"));
            if (routes.put(r.path, r) != null) log("duplicate route " + r.path + " in " + f);
        }
    }

    private static boolean isCollection(JsonElement v) {
        return v.isJsonArray() && (v.getAsJsonArray().isEmpty() || v.getAsJsonArray().get(0).isJsonObject());
    }

    /**
     * Arrays of objects become collections (ids kept or given); other values are constants. "${pattern}" in the
     * text becomes today's date in that DateTimeFormatter pattern (${yyyy}, ${M}, ${yyyy-MM}).
     */
    private void loadSeed(Path f) throws IOException {
        String text = Pattern.compile("\\$\\{([^}]+)}").matcher(Files.readString(f, StandardCharsets.UTF_8))
                .replaceAll(m -> LocalDate.now().format(DateTimeFormatter.ofPattern(m.group(1))));
        JsonObject o = JsonParser.parseString(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!isCollection(e.getValue())) {
                seed.add(e.getKey(), e.getValue());
                continue;
            }
            for (JsonElement el : e.getValue().getAsJsonArray()) {
                JsonObject rec = el.getAsJsonObject();
                if (rec.has("id")) nextId = Math.max(nextId, rec.get("id").getAsLong());
            }
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!isCollection(e.getValue())) continue;
            for (JsonElement el : e.getValue().getAsJsonArray()) {
                JsonObject rec = el.getAsJsonObject();
                long id = rec.has("id") ? rec.get("id").getAsLong() : ++nextId;
                rec.addProperty("id", id);
                coll(e.getKey()).put(id, rec);
            }
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/h5/") || path.startsWith("/chargeApp/")) {
                send(ex, 200, "text/html; charset=utf-8", h5Page(path.substring(1), query));
            } else if (path.startsWith("/files/")) {
                serveFile(ex, path);
            } else {
                String mount = path.length() > 1 ? path.substring(1).split("/", 2)[0] : "";
                if (!Set.of("saas", "pm", "face").contains(mount)) {
                    log(ex.getRequestMethod() + " " + path + " -> no such mount");
                    send(ex, 404, "text/plain; charset=utf-8", ("stub: no mount " + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Req req = parse(ex, path, query, body);
                JsonElement out;
                synchronized (this) {
                    out = answer(mount, req, ex.getRequestMethod());
                }
                // "$base/" in seeded text (file addresses) becomes this server's address
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).replace("$base/", baseUrl()).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", ("stub: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] h5Page(String page, String query) {
        String q = query == null ? "" : URLDecoder.decode(query, StandardCharsets.UTF_8);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(page) + "</title></head>"
                + "<body><h1>H5 page: " + esc(page) + "</h1><p>query: " + esc(q) + "</p>"
                // a contract page (合同审批, 物业审批) offers the contract's attachment, which the app downloads and opens
                + (page.matches("h5/(contract|wyContract)/.*") ? "<p><a href=\"/files/seed/report.pdf\">合同附件</a></p>" : "")
                + "</body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String[] seg = path.split("/"); // "", "files", id, name
        FilePart f = null;
        Path seeded = seg.length == 4 && seg[2].equals("seed") ? dir.resolve("files").resolve(seg[3]).normalize() : null;
        if (seeded != null && seeded.startsWith(dir.resolve("files")) && Files.isRegularFile(seeded)) {
            String type = java.net.URLConnection.guessContentTypeFromName(seg[3]);
            f = new FilePart("seed", seg[3], type == null ? "application/octet-stream" : type, Files.readAllBytes(seeded));
        } else if (seg.length >= 3 && seg[2].matches("\\d+")) {
            synchronized (this) {
                f = files.get(Long.parseLong(seg[2]));
            }
        }
        if (f == null) {
            log("GET " + path + " -> no such file");
            send(ex, 404, "text/plain; charset=utf-8", ("stub: no file " + path).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, f.contentType(), f.data());
        }
    }

    // ---------------------------------------------------------------- request normalisation

    private static Req parse(HttpExchange ex, String path, String query, byte[] body) {
        Req r = new Req();
        r.path = path;
        r.headers = ex.getRequestHeaders();
        putForm(r, query);
        String type = String.valueOf(r.headers.getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).strip();
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(r.headers.getFirst("Content-Type"));
            if (m.find()) parseMultipart(body, m.group(1), r);
        } else if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
            if (!text.isEmpty()) r.body = JsonParser.parseString(text);
            if (r.body.isJsonObject()) r.params.putAll(r.body.getAsJsonObject().asMap());
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            putForm(r, text);
        }
        return r;
    }

    private static void putForm(Req r, String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            r.params.put(k, new JsonPrimitive(v));
        }
    }

    /** Text parts become params, file parts (those with a filename) go to r.files. */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            int head = indexOf(body, blank, start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
            String name = headerParam(headers, "name"), fileName = headerParam(headers, "filename");
            Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
            if (fileName != null) {
                r.files.add(new FilePart(name, fileName, ct.find() ? ct.group(1).strip() : "application/octet-stream", data));
            } else if (name != null) {
                r.params.put(name, new JsonPrimitive(new String(data, StandardCharsets.UTF_8)));
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- routing and envelopes

    private JsonElement answer(String mount, Req req, String method) {
        Route route = routes.get(req.path.substring(1));
        // A row "path?param=value" serves the requests of path that send param with that value.
        for (Map.Entry<String, JsonElement> e : req.params.entrySet())
            route = routes.getOrDefault(req.path.substring(1) + "?" + e.getKey() + "=" + text(e.getValue()), route);
        int code = 200;
        String message = "ok";
        JsonElement data;
        try {
            if (route == null) throw new Fail(406, "stub: no route " + req.path);
            if (mount.equals("saas") && !route.opt.containsKey("open")) {
                req.session = tokens.get(String.valueOf(req.headers.getFirst("token")));
                if (req.session == null) throw new Fail(4012, "登录已过期");
            }
            data = run(route, req);
            if (route.opt.containsKey("track")) track(route, req, data);
            if (route.opt.containsKey("wrap")) { // reply {<wrap>: data}
                JsonObject w = new JsonObject();
                w.add(route.opt("wrap", ""), data);
                data = w;
            }
        } catch (Fail f) {
            code = f.code;
            message = f.getMessage();
            data = route == null ? new JsonPrimitive("") : empty(route.op);
        }
        log(method + " " + req.path + " -> " + code + (code == 200 ? "" : " " + message));
        switch (mount) {
            case "pm": {
                JsonObject o = new JsonObject();
                o.addProperty("StateCode", code == 200 ? 0 : 4);
                o.addProperty("ErrorMsg", code == 200 ? "" : message);
                o.add("Result", data);
                if (route != null && route.opt.containsKey("top") && data.isJsonObject()) // beans read from the whole body
                    data.getAsJsonObject().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
                if (route != null && route.opt.containsKey("legacy")) { // ResponseData: result success|fail
                    o.addProperty("result", code == 200 ? "success" : "fail");
                    o.addProperty("failmessage", code == 200 ? "" : message);
                }
                return o;
            }
            case "face":
                if (code == 200) return data;
                // fall through: errors on the face API get the gateway's shape
            default: {
                JsonObject o = new JsonObject();
                o.addProperty("code", code);
                o.addProperty("message", message);
                o.add("data", data);
                return o;
            }
        }
    }

    /** The "no data" value of an operation: an empty list or object where one is read, else null, which parses as any type. */
    private static JsonElement empty(String op) {
        switch (op) {
            case "list": case "seed": case "upload": case "usedModules":
                return new JsonArray();
            case "page":
                return page(new ArrayList<>(), 1, 10);
            case "get": case "const": case "login": case "refresh": case "switchTenant":
                return new JsonObject();
            case "signStatus":
                return new JsonPrimitive(false);
            default:
                return JsonNull.INSTANCE;
        }
    }

    private JsonElement run(Route route, Req req) {
        String json = route.opt("json", null); // json=param: a text param holding a JSON object gives its fields as params
        if (json != null && req.str(json) != null) req.params.putAll(JsonParser.parseString(req.params.remove(json).getAsString()).getAsJsonObject().asMap());
        switch (route.op) {
            case "create": {
                List<JsonObject> hit = byIds(route, req, false);
                JsonObject rec = hit.isEmpty() ? insert(route.coll, new JsonObject(), req) : hit.get(0);
                merge(rec, route, req);
                return reply(route, "id", List.of(rec));
            }
            case "update": {
                List<JsonObject> hit = byIds(route, req, true);
                for (JsonObject rec : hit) merge(rec, route, req);
                return reply(route, "id", hit);
            }
            case "delete": {
                List<JsonObject> hit = byIds(route, req, true);
                for (JsonObject rec : hit) coll(route.coll).remove(rec.get("id").getAsLong());
                return reply(route, "empty", hit);
            }
            case "get": {
                List<JsonObject> hit = req.str(route.opt("id", "id")) != null ? byIds(route, req, true) : filter(route, req);
                if (hit.isEmpty()) throw new Fail(406, "stub: no " + route.coll + " record");
                JsonObject got = hit.get(0).deepCopy();
                for (String j : splitList(route.opt("join", ""))) { // as:coll:key — the records of coll with the same key
                    String[] p = j.split(":");
                    JsonArray rows = new JsonArray();
                    for (JsonObject r : coll(p[1]).values()) if (Objects.equals(text(r.get(p[2])), text(got.get(p[2])))) rows.add(r.deepCopy());
                    got.add(p[0], rows);
                }
                return got;
            }
            case "list": case "seed":
                return toArray(filter(route, req));
            case "page":
                return page(filter(route, req), intParam(req, 1, "page", "pageNum", "currenpage")
                        + (route.opt("pagebase", "1").equals("0") ? 1 : 0),
                        intParam(req, 10, "size", "pageSize"));
            case "count": {
                int n = filter(route, req).size();
                return route.opt("reply", "").equals("number") ? new JsonPrimitive(n) : new JsonPrimitive(String.valueOf(n));
            }
            case "batch":
                return batch(route, req);
            case "upload":
                return upload(route, req);
            case "const": {
                JsonElement v = route.coll.equals("-") ? null : seed.get(route.coll);
                if (v == null && store.containsKey(route.coll)) v = toArray(new ArrayList<>(store.get(route.coll).values()));
                if (v == null) throw new Fail(406, "stub: no seed value " + route.coll);
                return v.deepCopy();
            }
            case "h5Url": // the address of the H5 page coll for the requesting user
                return new JsonPrimitive(baseUrl() + "h5/" + route.coll + "?UserId=" + req.str("UserId") + "&AccountCode=" + req.str("AccountCode"));
            case "ok": {
                JsonObject rec = insert(route.coll.equals("-") ? "audit" : route.coll, new JsonObject(), req);
                rec.addProperty("path", req.path);
                merge(rec, route, req);
                return reply(route, "empty", List.of(rec));
            }
            case "login": return login(req);
            case "refresh": return refresh(req);
            case "switchTenant": return switchTenant(req);
            case "profilePhoto": { // upload; the file's address becomes the session user's profilePhoto and the answer
                JsonElement url = upload(route, req).getAsJsonArray().get(0).getAsJsonObject().get("url");
                coll("user").get(Long.parseLong(req.session.userId)).add("profilePhoto", url);
                return url;
            }
            case "signStatus": return new JsonPrimitive(signedIn(signUser(req)));
            case "signIn": return signIn(route, req);
            case "usedModules": return modules(req.session.userId, req.session.tenantId);
            case "saveUsedModules": return saveUsedModules(route, req);
            case "attendance": return AttendanceOps.run(this, route, req);
            case "workorder": return WorkOrderOps.run(this, route, req);
            case "orderStatisticsList": return OrderStatisticsOps.run(this, route, req);
            case "trackPoints": return LocationOps.run(this, route, req);
            case "learn": return LearnOps.run(this, route, req);
            case "houseInspection": return HouseInspectionOps.run(this, route, req);
            case "maintain": return MaintainOps.run(this, route, req);
            case "newMaintain": return NewMaintainOps.run(this, route, req);
            case "qualityAbarbeitung": return QualityOps.run(this, route, req);
            case "fixedAssets": return FixedAssetsOps.run(this, route, req);
            case "plan": return PlanOps.run(this, route, req);
            case "mine": return MineOps.run(this, route, req);
            case "statistics": return StatisticsOps.run(this, route, req);
            case "jobsPlanSave": { // create; each task of the body's tasks gets its own id (updatetask / evaluatetask name it)
                JsonObject rec = insert(route.coll, new JsonObject(), req);
                merge(rec, route, req);
                if (rec.has("tasks") && rec.get("tasks").isJsonArray())
                    for (JsonElement t : rec.getAsJsonArray("tasks")) t.getAsJsonObject().addProperty("id", ++nextId);
                return reply(route, "id", List.of(rec));
            }
            case "jobsTask": { // the task taskId= inside a record's tasks gets the params (+ set=)
                for (JsonObject rec : coll(route.coll).values())
                    if (rec.has("tasks") && rec.get("tasks").isJsonArray())
                        for (JsonElement t : rec.getAsJsonArray("tasks"))
                            if (Objects.equals(req.str("taskId"), text(t.getAsJsonObject().get("id")))) {
                                merge(t.getAsJsonObject(), route, req);
                                return new JsonPrimitive("");
                            }
                throw new Fail(406, "stub: no task " + req.str("taskId"));
            }
            case "updateWhere": { // every record matching where= gets set= (e.g. all assets of one bill)
                List<JsonObject> hit = filter(route, req);
                for (JsonObject rec : hit) merge(rec, route, req);
                return reply(route, "empty", hit);
            }
            case "qualityDownload": { // {checkbill: matching checks (onlyValid: not past planEndDate), checkpoint: [[points of each]], doc: []}
                String now = LocalDateTime.now().format(TIME);
                JsonArray bills = new JsonArray(), points = new JsonArray();
                for (JsonObject rec : filter(route, req)) {
                    String end = text(rec.get("planEndDate"));
                    if ("true".equals(req.str("onlyValid")) && end != null && now.compareTo(end) > 0) continue;
                    bills.add(rec.deepCopy());
                    JsonArray own = new JsonArray();
                    for (JsonObject p : coll("qualityCheckpoint").values())
                        if (String.valueOf(text(p.get("proCheckstdId"))).equals(text(rec.get("proCheckstdId")))) own.add(p.deepCopy());
                    points.add(own);
                }
                JsonObject down = new JsonObject();
                down.add("checkbill", bills);
                down.add("checkpoint", points);
                down.add("doc", new JsonArray());
                return down;
            }
            case "qualityBillDetail": { // a check bill with its package's standards: {…bill, stds: [{…std, packageBillId, packageStdId, stdName, billNum}]}
                JsonObject bill = byIds(route, req, true).get(0).deepCopy();
                JsonArray stds = new JsonArray();
                for (JsonObject std : coll("qualityPackageStd").values()) {
                    if (!Objects.equals(text(std.get("packageId")), text(bill.get("packageId")))) continue;
                    JsonObject o = std.deepCopy();
                    o.addProperty("packageBillId", text(bill.get("id")));
                    o.addProperty("packageStdId", text(std.get("id")));
                    o.add("stdName", std.get("name"));
                    o.addProperty("billNum", coll("qualityCheckResult").values().stream().filter(r -> Objects.equals(text(r.get("packageBillId")), text(bill.get("id")))
                            && Objects.equals(text(r.get("packageStdId")), text(std.get("id")))).count());
                    stds.add(o);
                }
                bill.add("stds", stds);
                return bill;
            }
            case "idsWhere": { // the ids of the JSON array body whose records match where=
                List<JsonObject> hit = filter(route, req);
                JsonArray out = new JsonArray();
                for (JsonElement id : req.body.isJsonArray() ? req.body.getAsJsonArray() : new JsonArray())
                    if (hit.stream().anyMatch(r -> id.getAsString().equals(text(r.get("id"))))) out.add(id.getAsString());
                return out;
            }
            case "licensePage": { // {licenseInfoList: page of where=, licenseSumByState: {licenseState: N} of the project}
                JsonObject o = new JsonObject();
                o.add("licenseInfoList", page(filter(route, req), intParam(req, 1, "page"), intParam(req, 10, "size")));
                JsonObject sums = new JsonObject();
                for (JsonObject rec : coll(route.coll).values()) {
                    String k = text(rec.get("licenseState"));
                    if (k != null && Objects.equals(text(rec.get("projectId")), req.str("projectId")))
                        sums.addProperty(k, String.valueOf(sums.has(k) ? sums.get(k).getAsInt() + 1 : 1));
                }
                o.add("licenseSumByState", sums);
                return o;
            }
            case "routeMap": { // the points of the bill (coll, id param taskBillId) that a bound inspectionPoint of the same objCode places
                JsonObject bill = coll(route.coll).get(Long.valueOf(String.valueOf(req.str("taskBillId"))));
                if (bill == null) throw new Fail(406, "巡检单不存在");
                JsonArray placed = new JsonArray();
                for (JsonElement p : bill.has("taskbillObj") ? bill.getAsJsonArray("taskbillObj") : new JsonArray()) {
                    for (JsonObject at : coll("inspectionPoint").values()) {
                        if (at.has("latitude") && java.util.Objects.equals(text(at.get("objCode")), text(p.getAsJsonObject().get("objCode")))) {
                            JsonObject o = new JsonObject();
                            for (String k : new String[]{"objName", "latitude", "longitude"}) o.add(k, at.get(k));
                            placed.add(o);
                            break;
                        }
                    }
                }
                return placed;
            }
            case "countBy": { // {value of field=: number of matching records}
                JsonObject counts = new JsonObject();
                for (JsonObject rec : filter(route, req)) {
                    String k = text(rec.get(route.opt("field", "status")));
                    if (k != null) counts.addProperty(k, counts.has(k) ? counts.get(k).getAsInt() + 1 : 1);
                }
                return counts;
            }
            case "billStats": { // [{as=: value of field=, total, completeCount, ..., completeRate "N%"}] (work orders of the range)
                Map<String, int[]> groups = new LinkedHashMap<>(); // total, 已完成, 进行中, 待开始, satisfied, visited, evaluated
                Map<String, JsonObject> first = new LinkedHashMap<>();
                for (JsonObject rec : StatisticsOps.matching(this, route, req)) {
                    String k = text(rec.get(route.opt("field", "projectName")));
                    if (k == null) continue;
                    int[] c = groups.computeIfAbsent(k, x -> new int[7]);
                    first.putIfAbsent(k, rec);
                    String st = text(rec.get("status"));
                    c[0]++;
                    if ("已完成".equals(st)) c[1]++;
                    if ("进行中".equals(st)) c[2]++;
                    if ("待开始".equals(st)) c[3]++;
                    String score = text(rec.get("evaluateScore")); // 3 一般满意, 4 满意, 5 非常满意
                    if (score != null && !score.isEmpty()) c[6]++;
                    if (score != null && score.compareTo("3") >= 0) c[4]++;
                    if ("已完成".equals(st) || "待回访".equals(st)) c[5]++;
                }
                JsonArray rows = new JsonArray();
                for (Map.Entry<String, int[]> g : groups.entrySet()) {
                    int[] c = g.getValue();
                    JsonObject row = new JsonObject();
                    row.addProperty(route.opt("as", "name"), g.getKey());
                    row.add("projectId", first.get(g.getKey()).get("projectId"));
                    row.addProperty("total", c[0]);
                    row.addProperty("completeCount", c[1]);
                    row.addProperty("unCompleteCount", c[0] - c[1]);
                    row.addProperty("processingCount", c[2]);
                    row.addProperty("prepareBeginCount", c[3]);
                    row.addProperty("completeRate", c[1] * 100 / c[0] + "%");
                    row.addProperty("satisfactionRate", (c[6] == 0 ? 0 : c[4] * 100 / c[6]) + "%");
                    row.addProperty("visitRate", c[5] * 100 / c[0] + "%");
                    rows.add(row);
                }
                return rows;
            }
            case "groupCount": { // [{name: value of field=, checkNum: number of matching records}]
                JsonObject counts = new JsonObject();
                for (JsonObject rec : filter(route, req)) {
                    String k = text(rec.get(route.opt("field", "name")));
                    if (k != null) counts.addProperty(k, counts.has(k) ? counts.get(k).getAsInt() + 1 : 1);
                }
                JsonArray rows = new JsonArray();
                for (String k : counts.keySet()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("name", k);
                    row.add("checkNum", counts.get(k));
                    rows.add(row);
                }
                return rows;
            }
            case "smsSend": return smsSend(route, req);
            case "register": return register(route, req);
            case "resetPassword": return resetPassword(route, req);
            case "phoneRegistered": return new JsonPrimitive(userByPhone(req.str("phone")) != null);
            case "bindPhone": return bindPhone(route, req);
            case "checkAccount": return checkAccount(req);
            case "companyApprove": return companyApprove(req);
            case "myTenants": return myTenants(req);
            case "leaveTenant": return leaveTenant(req);
            default:
                throw new Fail(406, "stub: unknown op " + route.op + " for " + route.path);
        }
    }

    /**
     * Option track=text: a write also stores a "track" record {billId, content, handleType, handleTime, createTime,
     * createUserName} of the order the request's billId names (else the written record); the content is the text
     * followed by the values of the params that note=a|b names (default desc).
     */
    private void track(Route route, Req req, JsonElement data) {
        String billId = firstNonNull(req.str("billId"), route.op.equals("create") ? data.getAsString() : req.str(route.opt("id", "id")));
        JsonObject rec = newTrack(req);
        rec.addProperty("billId", billId);
        List<String> notes = new ArrayList<>();
        for (String p : route.opt("note", "desc").split("\\|")) if (req.str(p) != null && !req.str(p).isBlank()) notes.add(req.str(p));
        rec.addProperty("content", route.opt.get("track") + (notes.isEmpty() ? "" : ": " + String.join("，", notes)));
        rec.addProperty("handleType", route.opt.get("track"));
        rec.addProperty("handleTime", rec.get("createTime").getAsString());
    }

    /** A new "track" record with the acting user's phone and work phone (a track row dials them). */
    JsonObject newTrack(Req req) {
        JsonObject rec = insert("track", new JsonObject(), req);
        String user = macro("$user", req);
        JsonObject u = user.matches("\\d+") ? coll("user").get(Long.parseLong(user)) : null;
        if (u != null) {
            rec.add("operatorPhone", u.get("phone"));
            rec.add("workPhone", u.get("workPhone"));
        }
        return rec;
    }

    /** Option reply=id|ids|empty|record|list overrides the operation's default answer. */
    private static JsonElement reply(Route route, String dflt, List<JsonObject> recs) {
        switch (route.opt("reply", dflt)) {
            case "id":
                return new JsonPrimitive(recs.isEmpty() ? "" : recs.get(0).get("id").getAsString());
            case "ids":
                return new JsonPrimitive(recs.stream().map(r -> r.get("id").getAsString()).collect(Collectors.joining(",")));
            case "record":
                return recs.isEmpty() ? new JsonObject() : recs.get(0).deepCopy();
            case "list":
                return toArray(recs);
            default:
                return new JsonPrimitive("");
        }
    }

    // ---------------------------------------------------------------- store

    LinkedHashMap<Long, JsonObject> coll(String name) {
        return store.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** A new record with a fresh numeric id and the usual stamps. */
    JsonObject insert(String coll, JsonObject rec, Req req) {
        long id = ++nextId;
        rec.addProperty("id", id);
        rec.addProperty("createTime", LocalDateTime.now().format(TIME));
        rec.addProperty("createUserId", macro("$user", req));
        rec.addProperty("createUserName", macro("$userName", req));
        rec.addProperty("tenantId", macro("$tenant", req));
        coll(coll).put(id, rec);
        return rec;
    }

    /** Copies the request params (renamed by map=a:b) into rec, then applies set=. */
    void merge(JsonObject rec, Route route, Req req) {
        Map<String, String> rename = pairs(route.opt("map", ""));
        String idParam = route.opt("id", "id");
        for (Map.Entry<String, JsonElement> e : req.params.entrySet()) {
            String k = e.getKey();
            if (k.equals("id") || k.equals(idParam) || PAGING.contains(k)) continue;
            rec.add(rename.getOrDefault(k, k), e.getValue());
        }
        for (Map.Entry<String, String> e : pairs(route.opt("set", "")).entrySet()) {
            rec.add(e.getKey(), e.getValue().equals("$id") ? rec.get("id") : value(e.getValue(), req));
        }
        String[] lk = route.opt("lookup", "").split(":"); // param:coll:field:as — copy field of the record the param names
        String key = lk.length == 4 ? req.str(lk[0]) : null;
        JsonObject src = key != null && key.matches("\\d+") ? coll(lk[1]).get(Long.parseLong(key)) : null;
        if (src != null) rec.add(lk[3], src.get(lk[2]));
        for (Map.Entry<String, String> e : pairs(route.opt("inc", "")).entrySet()) { // field:n or field:param*n — the field grows by that number
            String[] f = e.getValue().split("\\*");
            String by = f[0].matches("-?\\d+") ? f[0] : req.str(f[0]);
            if (by == null || !by.strip().matches("-?\\d+(\\.\\d+)?")) continue;
            double was = rec.has(e.getKey()) && !rec.get(e.getKey()).isJsonNull() ? Double.parseDouble(rec.get(e.getKey()).getAsString()) : 0;
            double sum = was + Double.parseDouble(by.strip()) * (f.length > 1 ? Double.parseDouble(f[1]) : 1);
            rec.addProperty(e.getKey(), sum == Math.rint(sum) ? (Number) (long) sum : sum);
        }
        rec.addProperty("updateTime", LocalDateTime.now().format(TIME));
    }

    /** Records named by the id param (option id=, default "id"); a list, "1,2" or [1,2] names several. */
    List<JsonObject> byIds(Route route, Req req, boolean required) {
        String idParam = route.opt("id", "id");
        JsonElement v = req.params.get(idParam);
        List<String> ids = new ArrayList<>();
        if (v != null && v.isJsonArray()) v.getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
        else if (v != null && !v.isJsonNull()) ids.addAll(Arrays.asList(v.getAsString().split(",")));
        ids.removeIf(s -> s.isBlank());
        if (ids.isEmpty() && required) throw new Fail(406, "stub: missing " + idParam);
        List<JsonObject> out = new ArrayList<>();
        for (String s : ids) {
            JsonObject rec = s.strip().matches("\\d+") ? coll(route.coll).get(Long.parseLong(s.strip())) : null;
            if (rec == null && required) throw new Fail(406, "stub: no " + route.coll + " " + s);
            if (rec != null) out.add(rec);
        }
        return out;
    }

    /**
     * Records matching where=field:value,... (value: literal, $macro, @param, or nothing = the same-named
     * param; a condition whose param is absent or empty is skipped) and search=param:field|field
     * (substring match).
     */
    List<JsonObject> filter(Route route, Req req) {
        List<String[]> conds = new ArrayList<>();
        for (String c : splitList(route.opt("where", ""))) {
            int colon = c.indexOf(':');
            String field = colon < 0 ? c : c.substring(0, colon);
            String raw = colon < 0 ? "@" + c : c.substring(colon + 1);
            JsonElement v = value(raw, req);
            if (v.isJsonArray()) v = new JsonPrimitive(v.getAsJsonArray().asList().stream().map(StubServer::text).collect(Collectors.joining("|"))); // any of its values
            if (raw.startsWith("@") && (v.isJsonNull() || !v.isJsonPrimitive() || v.getAsString().isEmpty() || v.getAsString().equals("全部"))) continue; // 全部 = all
            conds.add(new String[]{field, v.isJsonNull() ? null : v.getAsString()});
        }
        String[] search = route.opt("search", "").split(":", 2);
        String needle = search[0].isEmpty() ? null : req.str(search[0]);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : coll(route.coll).values()) {
            boolean ok = true;
            for (String[] c : conds) ok &= c[1] != null && c[1].contains("|") // a|b: either value
                    ? Arrays.asList(c[1].split("\\|")).contains(text(rec.get(c[0]))) : Objects.equals(c[1], text(rec.get(c[0])));
            if (ok && needle != null && !needle.isEmpty()) {
                String fields = search.length > 1 ? search[1] : "name";
                ok = Arrays.stream(fields.split("\\|")).anyMatch(f -> {
                    String t = text(rec.get(f));
                    return t != null && t.contains(needle);
                });
            }
            if (ok) out.add(rec);
        }
        return out;
    }

    static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject page(List<JsonObject> recs, int page, int size) {
        JsonObject o = new JsonObject();
        int from = Math.min(Math.max(page - 1, 0) * Math.max(size, 1), recs.size());
        o.add("datas", toArray(recs.subList(from, Math.min(from + Math.max(size, 1), recs.size()))));
        o.addProperty("total", recs.size());
        return o;
    }

    private static JsonArray toArray(List<JsonObject> recs) {
        JsonArray a = new JsonArray();
        recs.forEach(r -> a.add(r.deepCopy()));
        return a;
    }

    static int intParam(Req req, int dflt, String... keys) {
        for (String k : keys) {
            String v = req.str(k);
            if (v != null && v.strip().matches("\\d+")) return Integer.parseInt(v.strip());
        }
        return dflt;
    }

    /** A JSON array body: each element is stored, or merged into the record its id field names. */
    private JsonElement batch(Route route, Req req) {
        if (!req.body.isJsonArray()) throw new Fail(406, "stub: expected a JSON array body");
        String idField = route.opt("id", "id");
        List<JsonObject> recs = new ArrayList<>();
        for (JsonElement el : req.body.getAsJsonArray()) {
            JsonObject in = el.getAsJsonObject();
            String id = text(in.get(idField));
            JsonObject rec = id != null && id.matches("\\d+") ? coll(route.coll).get(Long.parseLong(id)) : null;
            if (rec == null) rec = insert(route.coll, new JsonObject(), req);
            for (Map.Entry<String, JsonElement> e : in.entrySet()) {
                if (!e.getKey().equals("id")) rec.add(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, String> e : pairs(route.opt("set", "")).entrySet()) rec.add(e.getKey(), value(e.getValue(), req));
            rec.addProperty("updateTime", LocalDateTime.now().format(TIME));
            recs.add(rec);
        }
        return reply(route, "empty", recs);
    }

    /** Keeps each file part and answers its records {id, name, fileName, url, size, contentType}. */
    JsonElement upload(Route route, Req req) {
        if (req.files.isEmpty()) throw new Fail(406, "stub: no file part");
        List<JsonObject> recs = new ArrayList<>();
        for (FilePart f : req.files) {
            JsonObject rec = insert(route.coll.equals("-") ? "filedoc" : route.coll, new JsonObject(), req);
            merge(rec, route, req);
            long id = rec.get("id").getAsLong();
            files.put(id, f);
            rec.addProperty("name", f.name());
            rec.addProperty("fileName", f.name());
            rec.addProperty("url", baseUrl() + "files/" + id + "/"
                    + URLEncoder.encode(f.name(), StandardCharsets.UTF_8).replace("+", "%20"));
            rec.addProperty("size", f.data().length);
            rec.addProperty("contentType", f.contentType());
            recs.add(rec);
        }
        return reply(route, "list", recs);
    }

    // ---------------------------------------------------------------- values and macros

    private static List<String> splitList(String s) {
        List<String> out = new ArrayList<>();
        for (String p : s.split(",")) if (!p.isBlank()) out.add(p.strip());
        return out;
    }

    private static Map<String, String> pairs(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String p : splitList(s)) {
            int colon = p.indexOf(':');
            out.put(colon < 0 ? p : p.substring(0, colon), colon < 0 ? "" : p.substring(colon + 1));
        }
        return out;
    }

    /** true/false/null/numbers as JSON literals, $macro, @param (the request's value), else text. */
    private JsonElement value(String raw, Req req) {
        if (raw.startsWith("$")) return new JsonPrimitive(macro(raw, req));
        if (raw.startsWith("@")) {
            JsonElement v = req.params.get(raw.substring(1));
            return v == null ? JsonNull.INSTANCE : v;
        }
        if (raw.equals("true") || raw.equals("false")) return new JsonPrimitive(Boolean.parseBoolean(raw));
        if (raw.equals("null")) return JsonNull.INSTANCE;
        if (raw.startsWith("[") && raw.endsWith("]")) { // [a|b|c]: an array of texts
            JsonArray a = new JsonArray();
            for (String t : raw.substring(1, raw.length() - 1).split("\\|")) if (!t.isEmpty()) a.add(t);
            return a;
        }
        if (raw.matches("-?\\d+")) return new JsonPrimitive(Long.parseLong(raw));
        return new JsonPrimitive(raw);
    }

    /** $user, $userName, $tenant (from the session, or the PM params UserId/AccountCode), $now, $today. */
    String macro(String name, Req req) {
        String user = req.session != null ? req.session.userId : firstNonNull(req.str("UserId"), req.str("userid"), "");
        switch (name) {
            case "$user": return user;
            case "$userName": {
                JsonObject u = user.matches("\\d+") ? coll("user").get(Long.parseLong(user)) : null;
                return u == null ? "" : text(u.get("name"));
            }
            case "$tenant": return req.session != null ? req.session.tenantId : firstNonNull(req.str("AccountCode"), req.str("accountcode"), "");
            case "$now": return LocalDateTime.now().format(TIME);
            case "$today": return LocalDate.now().toString();
            default: throw new Fail(406, "stub: unknown macro " + name);
        }
    }

    private static String firstNonNull(String... v) {
        for (String s : v) if (s != null) return s;
        return null;
    }

    // ---------------------------------------------------------------- login, tokens, tenants

    private JsonElement login(Req req) {
        String account = firstNonNull(req.str("account"), "");
        JsonObject user = coll("user").values().stream()
                .filter(u -> account.equals(text(u.get("account"))) || account.equals(text(u.get("phone"))))
                .findFirst().orElse(null);
        if (user == null || !String.valueOf(text(user.get("password"))).equals(req.str("password"))) {
            throw new Fail(406, "账号或密码错误");
        }
        JsonArray tenantIds = user.getAsJsonArray("tenantIds");
        if (tenantIds == null || tenantIds.isEmpty()) throw new Fail(406, "未认证企业用户");
        Session s = new Session();
        s.userId = user.get("id").getAsString();
        s.tenantId = tenantIds.get(0).getAsString();
        issueTokens(s);
        return loginInfo(user, s);
    }

    private void issueTokens(Session s) {
        s.token = UUID.randomUUID().toString().replace("-", "");
        s.refreshToken = UUID.randomUUID().toString().replace("-", "");
        s.principal = UUID.randomUUID().toString().replace("-", "");
        tokens.put(s.token, s);
        refreshTokens.put(s.refreshToken, s);
    }

    private JsonObject tokenJson(Session s) {
        JsonObject t = new JsonObject();
        t.addProperty("token", s.token);
        t.addProperty("refreshToken", s.refreshToken);
        t.addProperty("principal", s.principal);
        return t;
    }

    /** The LoginInfoBean of the user in the session's tenant (never an "id" at top level). */
    private JsonObject loginInfo(JsonObject user, Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("loginId", s.principal);
        JsonObject account = new JsonObject();
        account.addProperty("nickname", firstNonNull(text(user.get("nickname")), text(user.get("name"))));
        o.add("account", account);
        JsonArray tenantUsers = new JsonArray();
        for (JsonElement tid : user.getAsJsonArray("tenantIds")) {
            JsonObject tu = tenantUser(user, tid.getAsString(), tid.getAsString().equals(s.tenantId));
            tenantUsers.add(tu);
            if (tid.getAsString().equals(s.tenantId)) o.add("currentTenantUser", tu.deepCopy());
        }
        o.add("token", tokenJson(s));
        JsonObject push = new JsonObject();
        push.addProperty("alias", s.userId);
        JsonArray tags = new JsonArray();
        tags.add("tenant_" + s.tenantId);
        push.add("tags", tags);
        o.add("pushInfo", push);
        o.add("tenantUser", tenantUsers);
        o.add("modules", modules(s.userId, s.tenantId));
        o.addProperty("signInStatus", signedIn(s.userId)); // the duty state, as the signStatus route answers it
        JsonElement settings = seed.get("settings");
        o.addProperty("cycleTime", user.has("cycleTime") ? user.get("cycleTime").getAsString() // the user's own, else the setting
                : settings != null && settings.getAsJsonObject().has("cycleTime")
                ? settings.getAsJsonObject().get("cycleTime").getAsString() : "0");
        return o;
    }

    private JsonObject tenantUser(JsonObject user, String tenantId, boolean checked) {
        JsonObject tenant = coll("tenant").get(Long.parseLong(tenantId));
        JsonObject tu = new JsonObject();
        tu.addProperty("userId", user.get("id").getAsString());
        tu.addProperty("name", text(user.get("name")));
        tu.addProperty("phone", text(user.get("phone")));
        tu.addProperty("profilePhoto", firstNonNull(text(user.get("profilePhoto")), ""));
        tu.addProperty("tenant", tenant == null ? "" : text(tenant.get("name")));
        tu.addProperty("tenantId", tenantId);
        tu.addProperty("checked", checked);
        return tu;
    }

    /** Form refreshToken (+ authorization = the principal): new tokens, the old ones die. */
    private JsonElement refresh(Req req) {
        Session s = refreshTokens.get(String.valueOf(req.str("refreshToken")));
        String auth = req.str("authorization");
        if (s == null || (auth != null && !auth.isEmpty() && !auth.equals(s.principal))) {
            throw new Fail(4011, "登录已过期，请重新登录");
        }
        tokens.remove(s.token);
        refreshTokens.remove(s.refreshToken);
        issueTokens(s);
        return tokenJson(s);
    }

    /** Form tenantId (+ userId): the session moves to that tenant; answers the LoginInfoBean. */
    private JsonElement switchTenant(Req req) {
        String tid = firstNonNull(req.str("tenantId"), "");
        JsonObject user = coll("user").get(Long.parseLong(req.session.userId));
        boolean member = false;
        for (JsonElement e : user.getAsJsonArray("tenantIds")) member |= e.getAsString().equals(tid);
        if (!member) throw new Fail(406, "无此企业");
        req.session.tenantId = tid;
        return loginInfo(user, req.session);
    }

    // ---------------------------------------------------------------- menus

    /**
     * The seeded "module" records of the tenant (a record without tenantId is for all) as ModulesBean
     * {name, menus:[{name, path, count, used, menusOrder}]}; the user's saved commonly used menus,
     * if any, decide used and menusOrder.
     */
    private JsonArray modules(String userId, String tenantId) {
        List<String> used = null;
        for (JsonObject rec : coll("usedMenu").values()) {
            if (userId.equals(text(rec.get("userId"))) && tenantId.equals(text(rec.get("tenantId")))) {
                used = new ArrayList<>();
                for (JsonElement p : rec.getAsJsonArray("paths")) used.add(p.getAsString());
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject m : coll("module").values()) {
            if (m.has("tenantId") && !tenantId.equals(text(m.get("tenantId")))) continue;
            JsonObject mod = new JsonObject();
            mod.addProperty("name", text(m.get("name")));
            JsonArray menus = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("menus")) {
                JsonObject menu = e.getAsJsonObject().deepCopy();
                menu.remove("id");
                if (used != null) {
                    int at = used.indexOf(text(menu.get("path")));
                    menu.addProperty("used", at >= 0);
                    if (at >= 0) menu.addProperty("menusOrder", at + 1);
                }
                menus.add(menu);
            }
            mod.add("menus", menus);
            out.add(mod);
        }
        return out;
    }

    /**
     * JSON body: the used menus in order, as an array (or the first array field of an object) of
     * MenusBean objects or of path strings. Objects carrying "used" count only when used is true.
     */
    private JsonElement saveUsedModules(Route route, Req req) {
        JsonArray list = req.body.isJsonArray() ? req.body.getAsJsonArray() : null;
        if (list == null && req.body.isJsonObject()) {
            list = req.body.getAsJsonObject().entrySet().stream().map(Map.Entry::getValue)
                    .filter(JsonElement::isJsonArray).map(JsonElement::getAsJsonArray).findFirst().orElse(null);
        }
        if (list == null) throw new Fail(406, "stub: expected the used menus as a JSON array");
        List<JsonObject> items = new ArrayList<>();
        Set<String> paths = new HashSet<>();
        List<String> ordered = new ArrayList<>();
        for (JsonElement e : list) {
            if (e.isJsonPrimitive()) {
                ordered.add(e.getAsString());
            } else if (e.isJsonObject()) {
                JsonObject o = e.getAsJsonObject();
                if (!o.has("used") || o.get("used").getAsBoolean()) items.add(o);
            }
        }
        items.sort((a, b) -> Integer.compare(a.has("menusOrder") ? a.get("menusOrder").getAsInt() : 0,
                b.has("menusOrder") ? b.get("menusOrder").getAsInt() : 0));
        items.forEach(o -> ordered.add(text(o.get("path"))));
        JsonArray saved = new JsonArray();
        for (String p : ordered) if (p != null && paths.add(p)) saved.add(p);
        JsonObject rec = null;
        for (JsonObject r : coll(route.coll).values()) {
            if (req.session.userId.equals(text(r.get("userId"))) && req.session.tenantId.equals(text(r.get("tenantId")))) rec = r;
        }
        if (rec == null) rec = insert(route.coll, new JsonObject(), req);
        rec.addProperty("userId", req.session.userId);
        rec.add("paths", saved);
        return new JsonPrimitive("");
    }

    // ---------------------------------------------------------------- duty sign-in

    private String signUser(Req req) {
        String id = req.str("userId");
        return id == null || id.isEmpty() ? req.session.userId : id;
    }

    /** Signed in = the user's latest sign record of today is a SIGN_IN. */
    private boolean signedIn(String userId) {
        String today = LocalDate.now().toString(), last = null;
        for (JsonObject r : coll("sign").values()) {
            if (userId.equals(text(r.get("userId"))) && today.equals(text(r.get("date")))) last = text(r.get("type"));
        }
        return "SIGN_IN".equals(last);
    }

    private JsonElement signIn(Route route, Req req) {
        String type = firstNonNull(req.str("type"), "");
        boolean in = signedIn(req.session.userId);
        if (type.equals("SIGN_IN") && in) throw new Fail(406, "请勿重复上班签到");
        if (type.equals("SIGN_OUT") && !in) throw new Fail(406, "请勿重复下班签退");
        if (!type.equals("SIGN_IN") && !type.equals("SIGN_OUT")) throw new Fail(406, "stub: type must be SIGN_IN or SIGN_OUT");
        JsonObject rec = insert(route.coll, new JsonObject(), req);
        merge(rec, route, req);
        rec.addProperty("userId", req.session.userId);
        rec.addProperty("date", LocalDate.now().toString());
        rec.addProperty("time", LocalDateTime.now().format(TIME));
        return reply(route, "id", List.of(rec));
    }

    // ---------------------------------------------------------------- account: SMS codes, register, phone, tenants

    /** Form phone, authCodeType: a fresh 6-digit code for that phone and purpose (the log shows it). */
    private JsonElement smsSend(Route route, Req req) {
        String phone = firstNonNull(req.str("phone"), "");
        if (!phone.matches("1\\d{10}")) throw new Fail(406, "手机号格式不正确");
        JsonObject rec = insert(route.coll, new JsonObject(), req);
        merge(rec, route, req);
        rec.addProperty("code", String.format("%06d", new java.util.Random().nextInt(1000000)));
        log("sms to " + phone + " (" + req.str("authCodeType") + "): " + text(rec.get("code")));
        return new JsonPrimitive("");
    }

    /** The latest SMS code sent to the phone (what its owner reads from the message). */
    public synchronized String smsCode(String phone) {
        String code = null;
        for (JsonObject r : coll("sms").values()) if (phone.equals(text(r.get("phone")))) code = text(r.get("code"));
        return code;
    }

    private void checkCode(String phone, String code) {
        if (code == null || !code.equals(smsCode(firstNonNull(phone, "")))) throw new Fail(406, "验证码错误");
    }

    private JsonObject userByPhone(String phone) {
        return coll("user").values().stream().filter(u -> Objects.equals(phone, text(u.get("phone")))
                || Objects.equals(phone, text(u.get("account")))).findFirst().orElse(null);
    }

    /** Form phone, password, verificationCode: a new user without a company (login answers 未认证企业用户). */
    private JsonElement register(Route route, Req req) {
        String phone = req.str("phone");
        checkCode(phone, req.str("verificationCode"));
        if (userByPhone(phone) != null) throw new Fail(406, "该手机号已注册");
        JsonObject user = insert(route.coll, new JsonObject(), req);
        for (String k : new String[]{"account", "phone", "name", "nickname"}) user.addProperty(k, phone);
        user.addProperty("password", req.str("password"));
        user.add("tenantIds", new JsonArray());
        return new JsonPrimitive("");
    }

    /** Form identifier (the phone), authCode, password: the user's new password. */
    private JsonElement resetPassword(Route route, Req req) {
        String phone = req.str("identifier");
        checkCode(phone, req.str("authCode"));
        JsonObject user = userByPhone(phone);
        if (user == null) throw new Fail(406, "该手机号未注册");
        user.addProperty("password", req.str("password"));
        return new JsonPrimitive("");
    }

    /** Form phone, verificationCode: the session user's login phone becomes that number. */
    private JsonElement bindPhone(Route route, Req req) {
        String phone = req.str("phone");
        checkCode(phone, req.str("verificationCode"));
        if (userByPhone(phone) != null) throw new Fail(406, "该手机号已注册");
        JsonObject user = coll("user").get(Long.parseLong(req.session.userId));
        user.addProperty("phone", phone);
        user.addProperty("account", phone);
        for (JsonObject st : coll("staff").values()) {
            if (req.session.userId.equals(text(st.get("userId")))) st.addProperty("phone", phone);
        }
        return new JsonPrimitive("");
    }

    private JsonObject tenantByCode(String code) {
        return coll("tenant").values().stream().filter(t -> Objects.equals(code, text(t.get("code")))).findFirst().orElse(null);
    }

    /** Query tenantCode, userCode, password: an account of that company with that password, else 406. */
    private JsonElement checkAccount(Req req) {
        JsonObject tenant = tenantByCode(req.str("tenantCode"));
        JsonObject user = userByPhone(req.str("userCode"));
        if (tenant == null || user == null || !Objects.equals(text(user.get("password")), req.str("password"))
                || !user.getAsJsonArray("tenantIds").contains(tenant.get("id"))) throw new Fail(406, "账号或密码错误");
        return new JsonPrimitive("");
    }

    /** Query tenantCode, userName (the user's account or name), password: the session user joins that company. */
    private JsonElement companyApprove(Req req) {
        JsonObject tenant = tenantByCode(req.str("tenantCode"));
        if (tenant == null) throw new Fail(406, "企业编码不存在");
        JsonObject user = coll("user").get(Long.parseLong(req.session.userId));
        String name = firstNonNull(req.str("userName"), "");
        if (!(name.equals(text(user.get("account"))) || name.equals(text(user.get("name"))))
                || !Objects.equals(text(user.get("password")), req.str("password"))) throw new Fail(406, "用户名或密码错误");
        if (user.getAsJsonArray("tenantIds").contains(tenant.get("id"))) throw new Fail(406, "已是该企业用户");
        user.getAsJsonArray("tenantIds").add(tenant.get("id"));
        return new JsonPrimitive("");
    }

    /** The session user's companies as MyBusinessBean {tenantId, tenantName, tenantCode, current}. */
    private JsonElement myTenants(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement tid : coll("user").get(Long.parseLong(req.session.userId)).getAsJsonArray("tenantIds")) {
            JsonObject t = coll("tenant").get(tid.getAsLong());
            JsonObject o = new JsonObject();
            o.addProperty("tenantId", tid.getAsString());
            o.addProperty("tenantName", t == null ? "" : text(t.get("name")));
            o.addProperty("tenantCode", t == null ? "" : text(t.get("code")));
            o.addProperty("current", tid.getAsString().equals(req.session.tenantId));
            out.add(o);
        }
        return out;
    }

    /** Form tenantId: the session user leaves that company. */
    private JsonElement leaveTenant(Req req) {
        JsonArray ids = coll("user").get(Long.parseLong(req.session.userId)).getAsJsonArray("tenantIds");
        if (!ids.remove(new JsonPrimitive(Long.parseLong(firstNonNull(req.str("tenantId"), "0"))))) throw new Fail(406, "未加入该企业");
        return new JsonPrimitive("");
    }

    private static void log(String s) {
        System.out.println("[stub] " + s);
    }
}
