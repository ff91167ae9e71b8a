package com.taldarex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Fixed-asset operations the route table cannot express (route op "fixedAssets", option do=NAME):
 * each writes its record and moves the asset's status. Issuing (receive) keeps one
 * "fixedAssetRecipient" row per asset, shaped as the open record the return and replace screens read
 * back ({recordId, recipientDetailVos: [{id, fixedAssetId}]}); returning (giveBack) closes the rows its
 * details name; replacing closes the old rows and issues the new asset; scrapping adds a
 * "fixedAssetScrap" row.
 */
final class FixedAssetsOps {
    private static final String ASSET = "fixedAsset", RECIPIENT = "fixedAssetRecipient", SCRAP = "fixedAssetScrap";

    private FixedAssetsOps() {
    }

    static JsonElement run(StubServer s, StubServer.Route route, StubServer.Req req) {
        JsonObject in = req.body.getAsJsonObject();
        switch (route.opt("do", "")) {
            case "receive": receive(s, req, in); break;
            case "giveBack": giveBack(s, in.getAsJsonArray("recipientDetailVoList"), null, null); break;
            case "replace":
                giveBack(s, in.getAsJsonArray("replaceRecipientDetailVoList"), in.get("receiveDate"), in.get("receiveExplain"));
                receive(s, req, in);
                break;
            case "scrap": scrap(s, req, in); break;
            default: throw new StubServer.Fail(406, "stub: unknown fixedAssets op " + route.opt("do", ""));
        }
        return new JsonPrimitive("");
    }

    private static JsonObject asset(StubServer s, JsonElement detail, String mustBe, String message) {
        JsonObject asset = s.coll(ASSET).get(detail.getAsJsonObject().get("fixedAssetId").getAsLong());
        if (asset == null || !mustBe.equals(asset.get("status").getAsString())) throw new StubServer.Fail(406, message);
        return asset;
    }

    private static void receive(StubServer s, StubServer.Req req, JsonObject in) {
        for (JsonElement d : in.getAsJsonArray("recipientDetailVoList")) {
            JsonObject asset = asset(s, d, "闲置", "只有闲置资产可以领用");
            JsonObject row = s.insert(RECIPIENT, new JsonObject(), req);
            for (String k : new String[]{"code", "recipientId", "recipientName", "receiveDate", "receiveExplain", "belongOrgId", "belongOrgName"}) {
                if (in.has(k)) row.add(k, in.get(k));
            }
            row.add("assetId", asset.get("id"));
            row.addProperty("assetReturn", false);
            row.add("recordId", row.get("id"));
            JsonObject detail = new JsonObject();
            detail.add("id", row.get("id"));
            detail.add("fixedAssetId", asset.get("id"));
            JsonArray details = new JsonArray();
            details.add(detail);
            row.add("recipientDetailVos", details);
            asset.addProperty("status", "在用");
        }
    }

    /** Each detail names its issue row by id; the date and explanation are its own unless given. */
    private static void giveBack(StubServer s, Iterable<JsonElement> details, JsonElement date, JsonElement explain) {
        for (JsonElement d : details) {
            JsonObject detail = d.getAsJsonObject();
            JsonObject row = s.coll(RECIPIENT).get(detail.get("id").getAsLong());
            if (row == null || row.get("assetReturn").getAsBoolean()) throw new StubServer.Fail(406, "该领用记录已归还");
            asset(s, d, "在用", "资产不在使用中").addProperty("status", "闲置");
            row.addProperty("assetReturn", true);
            row.add("returnDate", date != null ? date : detail.get("returnDate"));
            row.add("returnExplain", explain != null ? explain : detail.get("returnExplain"));
        }
    }

    /** noAudit: the scrap passes at once (已通过) and the asset is 报废; else it waits (审核中). */
    private static void scrap(StubServer s, StubServer.Req req, JsonObject in) {
        boolean noAudit = in.has("noAudit") && in.get("noAudit").getAsBoolean();
        for (JsonElement d : in.getAsJsonArray("scarpDetailVos")) {
            JsonObject asset = asset(s, d, "闲置", "只有闲置资产可以报废");
            JsonObject row = s.insert(SCRAP, new JsonObject(), req);
            for (String k : new String[]{"code", "scrapTypeId", "scrapTypeName", "scrapReason", "belongOrgId", "belongOrgName"}) {
                if (in.has(k)) row.add(k, in.get(k));
            }
            row.add("assetId", asset.get("id"));
            row.addProperty("auditStatus", noAudit ? "已通过" : "审核中");
            row.addProperty("createOperatorName", s.macro("$userName", req));
            if (noAudit) asset.addProperty("status", "报废");
            asset.addProperty("auditStatus", noAudit ? "已通过" : "审核中");
        }
    }
}
