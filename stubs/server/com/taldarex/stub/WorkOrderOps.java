package com.taldarex.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;

/**
 * Work-order replies the route table cannot express (route op "workorder", option do=NAME): the
 * materials of an order kept as rows of "billMaterial" (one stock-out bill per order, written as a whole
 * from its clauses), and the amounts of a material line computed from its quantity and unit prices.
 */
final class WorkOrderOps {
    private static final String MATERIAL = "billMaterial";

    private WorkOrderOps() {
    }

    static JsonElement run(StubServer s, StubServer.Route route, StubServer.Req req) {
        switch (route.opt("do", "")) {
            case "saveMaterials": return saveMaterials(s, req);
            case "deleteMaterials":
                s.coll(MATERIAL).values().removeIf(m -> req.str("billId").equals(m.get("billId").getAsString()));
                return new JsonPrimitive("");
            case "moneyCalculate": return moneyCalculate(req);
            default: throw new StubServer.Fail(406, "stub: unknown workorder op " + route.opt("do", ""));
        }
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
        while (rows.hasNext()) {
            JsonObject row = rows.next();
            if (stockOutBillId != null && stockOutBillId.equals(row.get("stockOutBillId").getAsString())) {
                billId = row.get("billId").getAsString();
                storeHouseId = row.get("storeHouseId").getAsString();
                rows.remove();
            }
        }
        if (stockOutBillId == null) {
            stockOutBillId = "SO" + billId;
        }
        for (JsonElement clause : req.params.get("stockOutBillClauses").getAsJsonArray()) {
            JsonObject row = clause.getAsJsonObject().deepCopy();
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
