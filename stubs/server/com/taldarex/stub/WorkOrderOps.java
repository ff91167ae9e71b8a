package com.taldarex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Work-order replies the route table cannot express (route op "workorder", option do=NAME): the
 * materials of an order kept as rows of "billMaterial" (one stock-out bill per order, written as a whole
 * from its clauses), the amounts of a material line computed from its quantity and unit prices, and the
 * parts of the order's life that depend on who asks or on what was stored before: the detail's actions by
 * the user's part in the order, the to-do and handled lists with their counts, the state an application
 * or transfer leaves and gets back, reinforcements, copies, return visits and today's refunds.
 */
final class WorkOrderOps {
    private static final String MATERIAL = "billMaterial";
    private static final String BILL = "bill";
    private static final String REINFORCE = "reinforceRecord";
    /** States in which only the handler (and confirmed reinforcements) act on the order. */
    private static final Set<String> HANDLING = Set.of("待接单", "待开始", "进行中", "已挂起");
    /** States after the work, in which the tenant's other staff judge it (and the applicant of a close takes it back). */
    private static final Set<String> REVIEWED = Set.of("待审核", "待评价", "待回访", "待督办", "待关闭");

    private WorkOrderOps() {
    }

    static JsonElement run(StubServer s, StubServer.Route route, StubServer.Req req) {
        switch (route.opt("do", "")) {
            case "saveMaterials": return saveMaterials(s, req);
            case "deleteMaterials":
                s.coll(MATERIAL).values().removeIf(m -> req.str("billId").equals(m.get("billId").getAsString()));
                return new JsonPrimitive("");
            case "moneyCalculate": return moneyCalculate(req);
            case "detail": return detail(s, route, req);
            case "list": return sorted(s.filter(route, req), req);
            case "todo": return todo(s, route, req);
            case "todoCount": return new JsonPrimitive(String.valueOf(mine(s, req).size()));
            case "handled": return handled(s, route, req);
            case "hold": case "restore": case "dispatch": case "reinforce": case "visitFailed":
                for (JsonObject bill : s.byIds(route, req, true)) change(s, route, req, bill);
                return new JsonPrimitive(req.str(route.opt("id", "id")));
            case "reinforceRecall":
                s.coll(REINFORCE).values().removeIf(r -> req.str("billId").equals(StubServer.text(r.get("billId"))));
                for (JsonObject bill : s.byIds(route, req, true)) s.merge(bill, route, req);
                return new JsonPrimitive("");
            case "revoke": return revoke(s, route, req);
            case "currentHandler": {
                JsonArray out = new JsonArray();
                for (JsonObject bill : s.byIds(route, req, true)) {
                    out.add(handler(StubServer.text(bill.get("handlerId")), StubServer.text(bill.get("handlerName"))));
                    for (JsonObject r : records(s, bill, null)) {
                        if ("已确认".equals(StubServer.text(r.get("status")))) out.add(handler(StubServer.text(r.get("confirmId")), StubServer.text(r.get("confirmName"))));
                    }
                }
                return out;
            }
            case "refundTimes": { // the allowed number less the user's refunds of today
                String today = s.macro("$today", req);
                long done = s.coll("track").values().stream().filter(t -> "退单".equals(StubServer.text(t.get("handleType")))
                        && req.session.userId.equals(StubServer.text(t.get("createUserId")))
                        && String.valueOf(StubServer.text(t.get("createTime"))).startsWith(today)).count();
                return new JsonPrimitive(String.valueOf(Math.max(0, s.seed.get("allowRefundTimes").getAsInt() - done)));
            }
            default: throw new StubServer.Fail(406, "stub: unknown workorder op " + route.opt("do", ""));
        }
    }

    /** A write that needs the order's earlier state: its params and set= are merged after this step. */
    private static void change(StubServer s, StubServer.Route route, StubServer.Req req, JsonObject bill) {
        switch (route.opt("do", "")) {
            case "hold": // an application or transfer: the state and actions it leaves are kept to come back to
                bill.add("heldStatus", bill.get("status"));
                bill.add("heldOption", bill.get("operationOption"));
                break;
            case "restore":
                restore(bill);
                break;
            case "dispatch": { // each copy-to person gets a copy record of the order
                JsonElement ids = req.params.get("copyUserIds");
                for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
                    JsonObject copy = new JsonObject();
                    for (String k : new String[]{"content", "houseName", "status", "workTypeName", "informantName", "informantTime", "projectId"}) {
                        copy.add(k, bill.get(k));
                    }
                    copy.addProperty("billId", bill.get("id").getAsString());
                    copy.addProperty("userId", id.getAsString());
                    copy.addProperty("read", false);
                    copy.addProperty("copyContent", s.macro("$userName", req) + "抄送给你");
                    s.insert("copyRecord", copy, req);
                }
                break;
            }
            case "reinforce": { // the chosen people get a record each, to confirm or refuse; again = the old ones go
                if ("true".equals(req.str("again"))) {
                    s.coll(REINFORCE).values().removeIf(r -> bill.get("id").getAsString().equals(StubServer.text(r.get("billId"))));
                }
                List<String> names = new ArrayList<>();
                JsonElement ids = req.params.get("reinforceUserIds");
                for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
                    JsonObject staff = s.coll("billStaff").get(id.getAsLong());
                    JsonObject r = new JsonObject();
                    r.addProperty("billId", bill.get("id").getAsString());
                    r.addProperty("billDetailId", StubServer.text(bill.get("billDetailId")));
                    r.addProperty("confirmId", id.getAsString());
                    r.addProperty("confirmName", staff == null ? "" : StubServer.text(staff.get("name")));
                    r.addProperty("status", "待确认");
                    s.insert(REINFORCE, r, req);
                    names.add(r.get("confirmName").getAsString());
                }
                req.params.put("reinforceUserNames", new JsonPrimitive(String.join("、", names))); // for the track
                break;
            }
            case "visitFailed": { // a failed visit counts; when the allowed failures are used up the order ends
                int failed = (bill.has("visitFailTimes") ? bill.get("visitFailTimes").getAsInt() : 0) + 1;
                bill.addProperty("visitFailTimes", failed);
                if (failed >= s.seed.getAsJsonObject("flowNodeSet").get("allowVisitFailTimes").getAsInt()) {
                    bill.addProperty("status", "已完成");
                    bill.add("operationOption", new JsonArray());
                }
                break;
            }
            default:
                break;
        }
        s.merge(bill, route, req);
    }

    private static void restore(JsonObject bill) {
        if (bill.has("heldStatus") && !bill.get("heldStatus").isJsonNull()) {
            bill.add("status", bill.get("heldStatus"));
            bill.add("operationOption", bill.get("heldOption"));
        }
        bill.add("heldStatus", JsonNull.INSTANCE);
        bill.add("heldOption", JsonNull.INSTANCE);
    }

    /** Form auditTaskId, reason: the application (close, suspension, paid to unpaid) with that id is taken back. */
    private static JsonElement revoke(StubServer s, StubServer.Route route, StubServer.Req req) {
        String task = req.str("auditTaskId");
        String[][] kinds = {{"closeAuditId", "撤回申请闭单"}, {"suspendAuditId", "撤回挂起"}, {"paidToUnpaidAuditId", "撤回有偿转无偿"}};
        for (JsonObject bill : s.coll(BILL).values()) {
            for (String[] kind : kinds) {
                if (task == null || !task.equals(StubServer.text(bill.get(kind[0])))) continue;
                restore(bill);
                bill.add(kind[0], JsonNull.INSTANCE);
                bill.addProperty("locked", false);
                if (kind[0].equals("paidToUnpaidAuditId")) bill.addProperty("paid", true);
                JsonObject t = s.newTrack(req);
                t.addProperty("billId", bill.get("id").getAsString());
                String reason = req.str("reason");
                t.addProperty("content", kind[1] + (reason == null || reason.isBlank() ? "" : ": " + reason));
                t.addProperty("handleType", kind[1]);
                t.addProperty("handleTime", t.get("createTime").getAsString());
                return new JsonPrimitive("");
            }
        }
        throw new StubServer.Fail(406, "stub: no application " + task);
    }

    private static JsonObject handler(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("handlerId", id);
        o.addProperty("handlerName", name);
        return o;
    }

    /** The reinforcement records of the order, all or those of one user. */
    private static List<JsonObject> records(StubServer s, JsonObject bill, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.coll(REINFORCE).values()) {
            if (bill.get("id").getAsString().equals(StubServer.text(r.get("billId")))
                    && (userId == null || userId.equals(StubServer.text(r.get("confirmId"))))) out.add(r);
        }
        return out;
    }

    private static String reinforceStatus(StubServer s, JsonObject bill, String userId) {
        List<JsonObject> own = records(s, bill, userId);
        return own.isEmpty() ? null : StubServer.text(own.get(own.size() - 1).get("status"));
    }

    /**
     * The order with the actions of the signed-in user's part in it: a transfer is confirmed or refused by its
     * receiver and recalled by its handler; a called reinforcement confirms or refuses; while the order is being
     * handled only its handler and confirmed reinforcements act (the handler may cancel the reinforcement and turn
     * an unpaid order paid); 确认 is the creator's; after the work the reviewers audit, evaluate, visit, supervise
     * and close, and the applicant of a close takes it back. The actions the detail's menu does not know stand
     * among the first two (its buttons). details[] holds the handling begun in the app (its start time).
     */
    private static JsonElement detail(StubServer s, StubServer.Route route, StubServer.Req req) {
        List<JsonObject> hit = s.byIds(route, req, true);
        JsonObject bill = hit.get(0).deepCopy();
        String user = req.session.userId;
        String status = String.valueOf(StubServer.text(bill.get("status")));
        String handler = StubServer.text(bill.get("handlerId"));
        boolean inPool = bill.has("inPool") && bill.get("inPool").getAsBoolean();
        List<String> options = new ArrayList<>();
        if (bill.get("operationOption") != null && bill.get("operationOption").isJsonArray()) {
            bill.getAsJsonArray("operationOption").forEach(o -> options.add(o.getAsString()));
        }
        String reinforce = reinforceStatus(s, hit.get(0), user);
        if (status.equals("转单待接单")) {
            options.clear();
            if (user.equals(StubServer.text(bill.get("transferUserId")))) options.addAll(List.of("转单确认", "转单拒绝"));
            else if (user.equals(handler)) options.add("取消转单");
        } else if ("待确认".equals(reinforce)) {
            options.clear();
            options.addAll(List.of("增援确认", "增援拒绝"));
        } else if (status.equals("待确认")) {
            if (!user.equals(StubServer.text(bill.get("createUserId")))) options.clear();
        } else if (HANDLING.contains(status) && !inPool && handler != null) {
            if ("已确认".equals(reinforce)) {
                options.removeAll(List.of("转单", "呼叫增援", "退单", "拒绝", "申请有偿转无偿", "撤回有偿转无偿"));
            } else if (!user.equals(handler)) {
                options.clear();
            } else if (!status.equals("已挂起") && !status.equals("待接单")) {
                if (bill.has("reinforced") && bill.get("reinforced").getAsBoolean()) options.add(Math.min(1, options.size()), "取消增援");
                if (bill.has("paid") && !bill.get("paid").getAsBoolean() && StubServer.text(bill.get("paidToUnpaidAuditId")) == null) options.add("无偿转有偿");
            }
        } else if (REVIEWED.contains(status)) {
            if (status.equals("待关闭") && user.equals(StubServer.text(bill.get("closeApplicantId")))) options.retainAll(List.of("撤回申请闭单"));
            else if (reviewer(s, hit.get(0), req)) options.remove("撤回申请闭单");
            else options.clear();
        }
        JsonArray opts = new JsonArray();
        options.forEach(opts::add);
        bill.add("operationOption", opts);
        if (!bill.has("details")) {
            JsonArray details = new JsonArray();
            if (StubServer.text(bill.get("beginTime")) != null) {
                JsonObject d = new JsonObject();
                d.add("id", bill.get("billDetailId"));
                d.add("beginTime", bill.get("beginTime"));
                details.add(d);
            }
            bill.add("details", details);
        }
        return bill;
    }

    /** Params orderByAsc, or asc of the pool (report time, oldest first when true, else newest first), page and size. */
    private static JsonObject sorted(List<JsonObject> bills, StubServer.Req req) {
        List<JsonObject> out = new ArrayList<>(bills);
        Comparator<JsonObject> byTime = Comparator.comparing(b -> String.valueOf(StubServer.text(b.get("informantTime"))));
        out.sort("true".equals(req.str("orderByAsc")) || "true".equals(req.str("asc")) ? byTime : byTime.reversed());
        return StubServer.page(out, StubServer.intParam(req, 1, "page"), StubServer.intParam(req, 10, "size"));
    }

    /**
     * The user's orders (mine) and their counts by state; status 转单/增援待接单 keeps those whose transfer or
     * reinforcement the user has yet to answer.
     */
    private static JsonElement todo(StubServer s, StubServer.Route route, StubServer.Req req) {
        List<JsonObject> mine = mine(s, req);
        boolean asked = "转单/增援待接单".equals(req.str("status"));
        if (asked) req.params.remove("status");
        List<JsonObject> hit = s.filter(route, req);
        hit.retainAll(mine);
        String user = req.session.userId;
        if (asked) hit.removeIf(b -> !("转单待接单".equals(StubServer.text(b.get("status"))) && user.equals(StubServer.text(b.get("transferUserId"))))
                && !"待确认".equals(reinforceStatus(s, b, user)));
        JsonObject o = new JsonObject();
        o.add("pageResultData", sorted(hit, req));
        String[][] counts = {{"prepare_supervise_count", "待督办"}, {"prepare_dispatch_count", "待派单"},
                {"processing_count", "进行中"}, {"prepare_receive_count", "待接单"}};
        for (String[] c : counts) o.addProperty(c[0], mine.stream().filter(b -> c[1].equals(StubServer.text(b.get("status")))).count());
        return o;
    }

    /**
     * The orders the user handles, receives by transfer or reinforces (not refused), and after the work those he
     * reviews; an order to supervise is its supervisors', not its handler's.
     */
    private static List<JsonObject> mine(StubServer s, StubServer.Req req) {
        String user = req.session.userId;
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject b : s.coll(BILL).values()) {
            String r = reinforceStatus(s, b, user);
            String status = String.valueOf(StubServer.text(b.get("status")));
            if (b.has("inPool") && b.get("inPool").getAsBoolean()) continue;
            boolean own = user.equals(StubServer.text(b.get("handlerId")))
                    || "转单待接单".equals(status) && user.equals(StubServer.text(b.get("transferUserId")))
                    || r != null && !r.equals("已拒绝");
            if (REVIEWED.contains(status) ? reviewer(s, b, req) || own && !status.equals("待督办") : own) mine.add(b);
        }
        return mine;
    }

    /** After the work the order is judged by the staff of its tenant who did not do it: not its handler nor a confirmed reinforcement. */
    private static boolean reviewer(StubServer s, JsonObject bill, StubServer.Req req) {
        String user = req.session.userId;
        return !user.equals(StubServer.text(bill.get("handlerId"))) && !"已确认".equals(reinforceStatus(s, bill, user))
                && Objects.equals(req.session.tenantId, StubServer.text(bill.get("tenantId")));
    }

    /**
     * The orders the user did something to (a track record of theirs): handleType 我X keeps those where they did X
     * (我创建: they reported it), beginDate/endDate (yyyy-MM-dd) bound the day it was done.
     */
    private static JsonElement handled(StubServer s, StubServer.Route route, StubServer.Req req) {
        String user = req.session.userId;
        String type = req.str("handleType");
        String did = type == null || type.equals("全部") ? "" : type.substring(1);
        String from = req.str("beginDate"), to = req.str("endDate");
        Set<String> ids = new HashSet<>();
        for (JsonObject t : s.coll("track").values()) {
            String day = String.valueOf(StubServer.text(t.get("createTime")));
            String handleType = String.valueOf(StubServer.text(t.get("handleType")));
            if (!user.equals(StubServer.text(t.get("createUserId")))) continue;
            if (did.equals("创建") ? !handleType.endsWith("报事") : !handleType.startsWith(did)) continue;
            if (from != null && !from.isEmpty() && day.compareTo(from) < 0) continue;
            if (to != null && !to.isEmpty() && day.substring(0, Math.min(10, day.length())).compareTo(to) > 0) continue;
            ids.add(StubServer.text(t.get("billId")));
        }
        List<JsonObject> hit = s.filter(route, req);
        hit.removeIf(b -> !ids.contains(b.get("id").getAsString()));
        return sorted(hit, req);
    }

    /**
     * Adding sends {billId, storeHouseId, stockOutBillClauses}; updating sends {stockOutBillId,
     * stockOutBillClauses} and replaces that bill's rows, which keep their order and store house.
     */
    private static JsonElement saveMaterials(StubServer s, StubServer.Req req) {
        String stockOutBillId = req.str("stockOutBillId");
        String billId = req.str("billId");
        String storeHouseId = req.str("storeHouseId");
        Iterator<JsonObject> rows = s.coll(MATERIAL).values().iterator();
        List<JsonObject> old = new ArrayList<>();
        while (rows.hasNext()) {
            JsonObject row = rows.next();
            if (stockOutBillId != null && stockOutBillId.equals(row.get("stockOutBillId").getAsString())) {
                billId = row.get("billId").getAsString();
                storeHouseId = row.get("storeHouseId").getAsString();
                old.add(row);
                rows.remove();
            }
        }
        if (stockOutBillId == null) {
            stockOutBillId = "SO" + billId;
        }
        for (JsonElement clause : req.params.get("stockOutBillClauses").getAsJsonArray()) {
            JsonObject row = clause.getAsJsonObject().deepCopy();
            for (JsonObject was : old) { // what the app does not send (the spec) stays as the line had it
                if (Objects.equals(StubServer.text(was.get("inventoryDocId")), StubServer.text(row.get("inventoryDocId")))) {
                    was.entrySet().forEach(e -> {
                        if (!row.has(e.getKey()) || row.get(e.getKey()).isJsonNull()) row.add(e.getKey(), e.getValue());
                    });
                }
            }
            for (JsonObject stock : s.coll("stock").values()) { // a line new to the bill takes the spec from the store's stock
                if (!row.has("spec") && Objects.equals(storeHouseId, StubServer.text(stock.get("storeHouseId")))
                        && Objects.equals(StubServer.text(stock.get("inventoryDocId")), StubServer.text(row.get("inventoryDocId")))) row.add("spec", stock.get("spec"));
            }
            row.addProperty("billId", billId);
            row.addProperty("storeHouseId", storeHouseId);
            row.addProperty("stockOutBillId", stockOutBillId);
            s.insert(MATERIAL, row, req);
        }
        return new JsonPrimitive("");
    }

    /** amount = price × quantity, taxAmount = taxPrice × quantity, taxes = the difference. */
    private static JsonElement moneyCalculate(StubServer.Req req) {
        BigDecimal quantity = new BigDecimal(req.str("quantity"));
        BigDecimal price = new BigDecimal(req.str("price"));
        BigDecimal taxPrice = new BigDecimal(req.str("taxPrice"));
        BigDecimal amount = price.multiply(quantity).setScale(2, RoundingMode.HALF_UP);
        BigDecimal taxAmount = taxPrice.multiply(quantity).setScale(2, RoundingMode.HALF_UP);
        JsonObject total = new JsonObject();
        total.addProperty("price", price);
        total.addProperty("taxPrice", taxPrice);
        total.addProperty("taxRate", price.signum() == 0 ? BigDecimal.ZERO
                : taxPrice.divide(price, 2, RoundingMode.HALF_UP).subtract(BigDecimal.ONE));
        total.addProperty("amount", amount);
        total.addProperty("taxAmount", taxAmount);
        total.addProperty("taxes", taxAmount.subtract(amount));
        return total;
    }
}
