package elvotra.fyh88.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import elvotra.fyh88.stub.server.StubServer.Fail;
import elvotra.fyh88.stub.server.StubServer.Req;

import static elvotra.fyh88.stub.server.Api.b;
import static elvotra.fyh88.stub.server.Api.d;
import static elvotra.fyh88.stub.server.Api.money;
import static elvotra.fyh88.stub.server.Api.n;
import static elvotra.fyh88.stub.server.Api.now;
import static elvotra.fyh88.stub.server.Api.o;
import static elvotra.fyh88.stub.server.Api.page;
import static elvotra.fyh88.stub.server.Api.s;

/**
 * The rest of the stand-in: favourites, purchasing needs and quotes, supply posts, wallet, system
 * messages, friends and chat groups, design contests, QR codes and image uploads.
 * Purchasing-need status: 1 to review, 3 refused, 4 open, 6 quoted, 9 done; quotation status: 1 open, 2 accepted.
 * Supply type: bits 1 in stock, 2 made to order, 4 samples; the lists' "all" is category 88, type 99.
 * Lists come newest first, oldest first when asked (needs sort 2, supplies sort 1).
 */
final class Other {

    private final Api api;
    private final Store store;
    private final Req r;
    private final Trade trade;

    private Other(Api api, Req r, Trade trade) {
        this.api = api;
        this.store = api.store;
        this.r = r;
        this.trade = trade;
    }

    static JsonElement special(Api api, Req r, Trade trade) {
        return new Other(api, r, trade).call();
    }

    private JsonElement call() {
        switch (r.method) {
            // ---- favourites
            case "collectItem":
            case "cancelCollectItem":
                return fav("item", n(trade.item(r.need("itemId")), "id"));
            case "collectShop":
            case "cancelCollectShop":
                return fav("shop", n(trade.shop(r.need("sellerId")), "id"));
            case "collectSupply":
            case "cancelCollectSupply":
                return fav("supply", n(store.byId("supplies", r.need("supplyId")), "id"));
            case "collectProcurement":
            case "cancelCollectProcurement":
                return fav("need", n(store.byId("purchasingNeeds", r.need("purchasingNeedId")), "id"));
            case "getCollectionItem": {
                List<JsonElement> out = new ArrayList<>();
                for (JsonObject f : favs("item")) {
                    JsonObject item = store.find("items", "id", s(f, "targetId"));
                    if (item != null && (r.s("keyword").isEmpty() || s(trade.product(item), "name").contains(r.s("keyword")))) {
                        JsonObject iv = trade.itemView(item);
                        out.add(o("itemId", n(item, "id"), "itemTitle", s(iv, "title"), "item", iv));
                    }
                }
                return page(r, out, "itemCollectionList");
            }
            case "getCollectionShop": {
                List<JsonElement> out = new ArrayList<>();
                favs("shop").forEach(f -> out.add(trade.shopInfo(n(f, "targetId"))));
                JsonObject p = page(r, out, "shopCollectionList");
                p.addProperty("totalShopCollectionCount", out.size());
                return p;
            }
            case "getCollectionSupply": {
                List<JsonElement> out = new ArrayList<>();
                for (JsonObject f : favs("supply")) {
                    JsonObject sp = store.find("supplies", "id", s(f, "targetId"));
                    if (sp != null) {
                        out.add(o("supply", supply(sp)));
                    }
                }
                return page(r, out, "supplyCollectionList");
            }
            case "getCollectionProcurement": {
                List<JsonElement> out = new ArrayList<>();
                for (JsonObject f : favs("need")) {
                    JsonObject need = store.find("purchasingNeeds", "id", s(f, "targetId"));
                    if (need != null) {
                        out.add(o("purchasingNeedId", n(need, "id"), "accountId", n(need, "accountId"), "purchasingNeed", need(need)));
                    }
                }
                return page(r, out, "purchasingNeedCollectionList");
            }

            // ---- purchasing needs and quotes
            case "getProcurementList": {
                String status = r.s("status").equals("0") ? "" : r.s("status");
                List<JsonElement> out = new ArrayList<>();
                for (JsonObject x : api.where("purchasingNeeds", x -> (status.isEmpty() ? n(x, "status") >= 4 : s(x, "status").equals(status))
                        && (r.s("categoryId").isEmpty() || s(x, "categoryId").equals(r.s("categoryId"))))) {
                    out.add(r.s("sort").equals("2") ? out.size() : 0, need(x));
                }
                return page(r, out, "purchasingNeedList");
            }
            case "getCheckingList": {
                List<JsonElement> out = new ArrayList<>();
                for (JsonObject x : api.where("purchasingNeeds", x -> n(x, "accountId") == n(r.me(), "id")
                        && (r.s("status").isEmpty() || s(x, "status").equals(r.s("status"))))) {
                    out.add(0, need(x));
                }
                return page(r, out, "purchasingNeedList");
            }
            case "getProcurementItem":
            case "getPurchasing": {
                JsonObject x = store.byId("purchasingNeeds", r.need("purchasingNeedId"));
                if (r.method.equals("getProcurementItem")) {
                    x.addProperty("viewedCount", n(x, "viewedCount") + 1);
                }
                return o("purchasingNeed", need(x));
            }
            case "getEditIssueMsg":
                return o("purchasingNeed", need(mine("purchasingNeeds", r.need("purchasingNeedId"))));
            case "uploadingPurchasing": {
                JsonObject rec = Api.fields(r);
                if (r.s("title").isEmpty() || !categoryName(r.s("categoryId")).isPresent()) {
                    throw new Fail(0, "请填写标题并选择分类");
                }
                rec.addProperty("accountId", n(r.me(), "id"));
                rec.addProperty("status", 4);
                rec.addProperty("createTime", now());
                rec.addProperty("updateTime", now());
                rec.addProperty("viewedCount", 0);
                store.add("purchasingNeeds", rec);
                return JsonNull.INSTANCE;
            }
            case "quotationSubmit": {
                JsonObject x = store.byId("purchasingNeeds", r.need("purchasingNeedId"));
                if (n(x, "accountId") == n(r.me(), "id")) {
                    throw new Fail(0, "不能给自己的采购报价");
                }
                if (n(x, "status") != 4 && n(x, "status") != 6) {
                    throw new Fail(0, "该采购不在报价中");
                }
                store.add("quotations", o("accountId", n(r.me(), "id"), "purchasingNeedId", n(x, "id"), "price", r.need("price"),
                        "memo", r.s("memo"), "status", 1, "createTime", now()));
                x.addProperty("status", 6);
                api.notify(n(x, "accountId"), 1, "收到新报价", s(x, "title") + " 收到报价 ¥" + r.s("price"), o("purchasingNeed", need(x)));
                return new JsonArray();
            }
            case "acceptQuote": {
                JsonObject q = store.byId("quotations", r.need("quotationId"));
                JsonObject x = mine("purchasingNeeds", s(q, "purchasingNeedId"));
                q.addProperty("status", 2);
                x.addProperty("status", 9);
                return JsonNull.INSTANCE;
            }
            case "getQuotation": {
                List<JsonElement> out = new ArrayList<>();
                for (JsonObject q : api.where("quotations", q -> n(q, "accountId") == n(r.me(), "id")
                        && (r.s("type").isEmpty() || s(q, "status").equals(r.s("type"))))) {
                    JsonObject v = q.deepCopy();
                    v.add("purchasingNeed", need(store.find("purchasingNeeds", "id", s(q, "purchasingNeedId"))));
                    out.add(0, v);
                }
                return page(r, out, "quotationList");
            }

            // ---- supply posts
            case "getSupplyList":
            case "getMySupplyList": {
                boolean mine = r.method.equals("getMySupplyList");
                List<JsonElement> out = new ArrayList<>();
                for (JsonObject x : api.where("supplies", x -> (!mine || n(x, "accountId") == n(r.me(), "id"))
                        && (r.s("categoryId").matches("|88") || s(x, "categoryId").equals(r.s("categoryId")))
                        && (r.s("type").matches("|99") || (n(x, "type") & r.i("type", 0)) != 0)
                        && (r.s("keyword").isEmpty() || s(x, "detail").contains(r.s("keyword"))))) {
                    out.add(r.s("sort").equals("1") ? out.size() : 0, supply(x));
                }
                return page(r, out, "supplyList");
            }
            case "getOneSupply":
                return o("supply", supply(store.byId("supplies", r.need("supplyId"))));
            case "creatSupply": {
                if (r.s("detail").isEmpty()) {
                    throw new Fail(0, "请填写供应内容");
                }
                JsonObject rec = Api.fields(r);
                rec.addProperty("accountId", n(r.me(), "id"));
                rec.addProperty("status", 1);
                rec.addProperty("createTime", now());
                store.add("supplies", rec);
                return JsonNull.INSTANCE;
            }

            // ---- wallet
            case "getBillRecord":
                return o("balance", money(d(s(r.me(), "balance"))));
            case "getbillRecord": {
                long from = (long) d(r.s("startTimestamp"));
                long to = r.s("endTimestamp").isEmpty() ? Long.MAX_VALUE : (long) d(r.s("endTimestamp"));
                List<JsonElement> out = new ArrayList<>();
                for (JsonObject b : api.where("billRecords", x -> n(x, "accountId") == n(r.me(), "id")
                        && (r.s("type").isEmpty() || s(x, "type").equals(r.s("type")))
                        && (long) d(s(x, "createTime")) >= from && (long) d(s(x, "createTime")) <= to)) {
                    JsonObject v = b.deepCopy();
                    v.add("memoImageUrlList", trade.images(o("imageUrl", s(b, "memoImageUrl"))));
                    v.add("itemOrder", o("imageUrlList", new JsonArray()));
                    out.add(0, v);
                }
                return page(r, out, "billRecords");
            }
            case "getPaymentList":
                return paymentList();
            case "createWithdrawalRequest": {
                JsonObject me = r.me();
                JsonObject card = mine("bankCards", r.need("bankCardId"));
                double amount = d(r.need("amount"));
                if (amount <= 0 || amount > d(s(me, "balance"))) {
                    throw new Fail(0, "可提现余额不足");
                }
                trade.credit(me, -amount, "提现", s(card, "bankName"), 3);
                store.add("withdrawals", o("accountId", n(me, "id"), "amount", money(amount), "memo", s(card, "bankName"),
                        "createTime", now(), "status", 0));
                return JsonNull.INSTANCE;
            }
            case "getResellerIncome": {
                JsonObject me = r.me();
                return o("resellerIncome", money(d(s(me, "resellerIncome"))), "todayResellerIncome", "0.00",
                        "predictionIncome", money(d(s(me, "predictionIncome"))));
            }
            case "getCdnUrl":
                return o("cdnUrl", r.base + "/upload");
            case "uploadingImage":
            case "uploadImage":
            case "uploadImages": {
                if (r.files.isEmpty()) {
                    throw new Fail(0, "请选择图片");
                }
                JsonArray names = new JsonArray();
                for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
                    String name = System.nanoTime() + "-" + f.getKey().replaceAll("[^A-Za-z0-9._-]", "");
                    StubServer.UPLOADS.put(name, f.getValue());
                    names.add(name);
                }
                return o("cdnUrl", r.base + "/upload", "imageUrls", names);
            }

            // ---- messages
            case "getNotification": {
                JsonObject out = new JsonObject();
                String[] kinds = {"Other", "PurchasingNeed", "Logistics"};
                for (int k = 0; k < 3; k++) {
                    int sender = k;
                    List<JsonObject> unread = api.where("notifications", x -> n(x, "accountId") == n(r.me(), "id")
                            && n(x, "senderId") == sender && !b(x, "read"));
                    out.add("unread" + kinds[k] + "Notification", unread.isEmpty() ? JsonNull.INSTANCE : unread.get(unread.size() - 1));
                    out.addProperty("unread" + kinds[k] + "NotificationCount", unread.size());
                }
                return out;
            }
            case "getUserNotification": {
                List<JsonElement> out = new ArrayList<>();
                api.where("notifications", x -> n(x, "accountId") == n(r.me(), "id") && s(x, "senderId").equals(r.s("senderId")))
                        .forEach(x -> out.add(0, x));
                JsonObject p = page(r, out, "notificationList");
                long day = System.currentTimeMillis() / 1000 / 86400 * 86400;
                p.addProperty("todayStartTimestamp", String.valueOf(day));
                return p;
            }
            case "readNotification":
                api.where("notifications", x -> n(x, "accountId") == n(r.me(), "id") && s(x, "senderId").equals(r.s("senderId")))
                        .forEach(x -> x.addProperty("read", true));
                return JsonNull.INSTANCE;
            case "itemShared": {
                JsonObject p = trade.product(trade.item(r.need("itemId")));
                p.addProperty("shareCount", n(p, "shareCount") + 1);
                return JsonNull.INSTANCE;
            }

            // ---- QR codes
            case "processQRcode":
                return qr(r.need("text"));
            case "encryptData":
                return o("encryptedStr", api.seal(r.need("data")));
            case "decryptData": {
                String data = api.unseal(r.need("data"));
                if (data == null) {
                    throw new Fail(0, "无法识别的二维码");
                }
                return o("decryptedData", o("data", data));
            }

            // ---- friends and chat groups
            case "getFriendTree": {
                JsonArray out = new JsonArray();
                List<JsonObject> groups = new ArrayList<>(api.where("friendGroups", g -> n(g, "accountId") == n(r.me(), "id")));
                groups.add(0, o("id", 0, "name", "我的好友"));
                for (JsonObject g : groups) {
                    JsonArray friends = new JsonArray();
                    for (JsonObject f : api.where("friends", f -> n(f, "accountId") == n(r.me(), "id") && n(f, "friendGroupId") == n(g, "id"))) {
                        JsonObject u = store.find("users", "id", s(f, "friendAccountId"));
                        if (u != null) {
                            JsonObject v = Api.profile(u, r.base);
                            v.addProperty("memo", s(f, "memo"));
                            friends.add(v);
                        }
                    }
                    out.add(o("friendGroup", o("id", s(g, "id"), "name", s(g, "name")), "friendList", friends));
                }
                return o("friendTree", out);
            }
            case "createGrouping": {
                JsonObject g = store.add("friendGroups", o("accountId", n(r.me(), "id"), "name", r.need("name")));
                return o("friendGroup", o("id", s(g, "id"), "name", s(g, "name")), "friendList", new JsonArray());
            }
            case "queryFriend": {
                JsonArray out = new JsonArray();
                for (JsonObject u : api.where("users", u -> !u.has("staffOf") && !r.s("keyword").isEmpty()
                        && (s(u, "mobileNumber").equals(r.s("keyword")) || s(u, "nickname").contains(r.s("keyword"))))) {
                    JsonObject v = Api.profile(u, r.base);
                    v.addProperty("mobileCountry", "CN");
                    out.add(v);
                }
                return o("users", out);
            }
            case "sendFriendRequest": {
                JsonObject to = store.find("users", "id", r.need("friendAccountId"));
                if (to == null || n(to, "id") == n(r.me(), "id")) {
                    throw new Fail(0, "用户不存在");
                }
                store.add("friendRequests", o("accountId", n(r.me(), "id"), "friendAccountId", n(to, "id"),
                        "requestMessage", r.s("requestMessage"), "memo", r.s("memo"), "friendGroupId", r.s("friendGroupId"),
                        "status", 0, "createTime", now()));
                return JsonNull.INSTANCE;
            }
            case "receiveRequest":
            case "relatedRequest": {
                int me = n(r.me(), "id");
                JsonArray out = new JsonArray();
                for (JsonObject q : api.where("friendRequests", q -> n(q, "friendAccountId") == me
                        || r.method.equals("relatedRequest") && n(q, "accountId") == me)) {
                    JsonObject v = q.deepCopy();
                    v.add("account", Api.profile(store.find("users", "id", n(q, "accountId")), r.base));
                    v.add("friendAccount", Api.profile(store.find("users", "id", n(q, "friendAccountId")), r.base));
                    v.addProperty("tag", n(q, "accountId") == me ? "send" : "receive");
                    out.add(v);
                }
                return o("currentAccountId", me, "makeFriendRequestList", out);
            }
            case "isFriendOfMine":
                return o("isSellerFriendOfMine", friend(r.need("accountId")));
            case "getFriendById": {
                JsonObject u = store.find("users", "id", r.need("accountId"));
                if (u == null) {
                    throw new Fail(0, "用户不存在");
                }
                JsonObject v = Api.profile(u, r.base);
                v.addProperty("mobileCountry", "CN");
                return o("user", v);
            }
            case "recommendNumberList": {
                JsonArray known = new JsonArray();
                JsonArray friends = new JsonArray();
                JsonArray pending = new JsonArray();
                for (String m : r.need("mobileNumberList").replaceAll("[\\[\\]\" ]", "").split(",")) {
                    JsonObject u = store.find("users", "mobileNumber", m);
                    if (u != null && n(u, "id") != n(r.me(), "id")) {
                        JsonObject v = Api.profile(u, r.base);
                        boolean asked = !api.where("friendRequests", q -> n(q, "accountId") == n(r.me(), "id")
                                && n(q, "friendAccountId") == n(u, "id")).isEmpty();
                        (friend(s(u, "id")) ? friends : asked ? pending : known).add(v);
                    }
                }
                return o("recommendFriends", known, "alreadyFriends", friends, "processingFriends", pending);
            }
            case "createTalkGroup": {
                JsonObject g = store.add("talkGroups", o("accountId", n(r.me(), "id"), "name", r.need("name"),
                        "bulletin", r.s("bulletin"), "friendAccountIds", r.s("friendAccountIds"), "createTime", now()));
                return o("talkGroup", o("id", s(g, "id"), "name", s(g, "name")));
            }

            // ---- design contests
            case "getmjIsVerified":
                return o("isMjuVerified", b(r.me(), "isMjuVerified"));
            case "verifyMju":
                if (r.s("name").isEmpty() || r.s("mobile").isEmpty() || !r.s("email").contains("@")) {
                    throw new Fail(0, "请填写姓名、电话和邮箱");
                }
                r.me().addProperty("isMjuVerified", true);
                r.me().add("mju", Api.fields(r));
                return JsonNull.INSTANCE;
            case "getmjuDesignContest":
            case "getMyDesign": {
                boolean mine = r.method.equals("getMyDesign");
                List<JsonObject> ds = api.where("designs", x -> mine ? n(x, "accountId") == n(r.me(), "id")
                        : s(x, "mjuDesignContestId").equals(r.s("contestId")));
                ds.sort((a, c) -> n(c, "votesNumber") - n(a, "votesNumber"));
                List<JsonElement> out = new ArrayList<>();
                for (int i = 0; i < ds.size(); i++) {
                    JsonObject v = ds.get(i).deepCopy();
                    v.addProperty("rankedOrder", String.valueOf(i + 1));
                    v.addProperty("imageUrl", trade.abs(s(v, "imageUrl").split(",")[0]));
                    v.add("userProfile", Api.profile(store.find("users", "id", s(v, "accountId")), r.base));
                    v.add("mjuDesignContest", store.find("contests", "id", s(v, "mjuDesignContestId")));
                    v.addProperty("todayVoteNumber", api.where("votes", x -> n(x, "designId") == n(v, "id") && r.user != null && n(x, "accountId") == n(r.user, "id")
                            && s(x, "day").equals(String.valueOf(System.currentTimeMillis() / 86400000L))).size());
                    out.add(v);
                }
                return page(r, out, "mjuDesignList");
            }
            case "createMjuDesign": {
                if (!b(r.me(), "isMjuVerified")) {
                    throw new Fail(0, "请先完成学生认证");
                }
                JsonObject rec = Api.fields(r);
                rec.addProperty("accountId", n(r.me(), "id"));
                rec.addProperty("votesNumber", 0);
                rec.addProperty("createTime", now());
                rec.addProperty("designType", n(store.byId("contests", r.need("mjuDesignContestId")), "designType"));
                store.add("designs", rec);
                return JsonNull.INSTANCE;
            }
            case "voteDesign": {
                JsonObject x = store.byId("designs", r.need("designId"));
                String day = String.valueOf(System.currentTimeMillis() / 86400000L);
                if (api.where("votes", v -> n(v, "accountId") == n(r.me(), "id") && s(v, "day").equals(day)).size() >= 2) {
                    throw new Fail(0, "每人每日只能投票2次");
                }
                store.add("votes", o("accountId", n(r.me(), "id"), "designId", n(x, "id"), "day", day));
                x.addProperty("votesNumber", n(x, "votesNumber") + 1);
                return JsonNull.INSTANCE;
            }
            default:
                throw new Fail(0, "未知接口 " + r.method);
        }
    }

    private JsonElement fav(String kind, int id) {
        int me = n(r.me(), "id");
        List<JsonObject> old = api.where("favourites", f -> n(f, "accountId") == me && s(f, "kind").equals(kind) && n(f, "targetId") == id);
        if (r.method.startsWith("cancel")) {
            old.forEach(store.all("favourites")::remove);
        } else if (old.isEmpty()) {
            store.add("favourites", o("accountId", me, "kind", kind, "targetId", id, "createTime", now()));
        }
        return JsonNull.INSTANCE;
    }

    private List<JsonObject> favs(String kind) {
        List<JsonObject> out = api.where("favourites", f -> n(f, "accountId") == n(r.me(), "id") && s(f, "kind").equals(kind));
        java.util.Collections.reverse(out);
        return out;
    }

    private JsonObject mine(String c, String id) {
        JsonObject x = store.byId(c, id);
        if (n(x, "accountId") != n(r.me(), "id")) {
            throw new Fail(0, "无权操作");
        }
        return x;
    }

    private boolean friend(String id) {
        return r.user != null && !api.where("friends", f -> n(f, "accountId") == n(r.user, "id") && s(f, "friendAccountId").equals(id)).isEmpty();
    }

    private java.util.Optional<String> categoryName(String id) {
        for (JsonObject c : Api.rows(store.one("purchasingNeedCategories").get("purchasingNeedCategoryList"))) {
            if (s(c, "id").equals(id)) {
                return java.util.Optional.of(s(c, "name"));
            }
        }
        return java.util.Optional.empty();
    }

    /** A purchasing need as the lists and pages read it, with its quotations. */
    private JsonObject need(JsonObject x) {
        if (x == null) {
            return null;
        }
        JsonObject v = x.deepCopy();
        v.addProperty("categoryName", categoryName(s(x, "categoryId")).orElse(""));
        v.add("imageUrlList", trade.images(o("imageUrl", s(x, "imageUrl"))));
        v.addProperty("cdnUrl", r.base + "/upload");
        v.addProperty("expireTime", String.valueOf((long) d(s(x, "createTime")) + 86400L * Math.max(1, n(x, "expireAfterDays"))));
        v.addProperty("userCollectedPurchasingNeed", trade.fav("need", n(x, "id")));
        JsonArray qs = new JsonArray();
        for (JsonObject q : api.where("quotations", q -> n(q, "purchasingNeedId") == n(x, "id"))) {
            JsonObject qv = q.deepCopy();
            qv.addProperty("accountIdX", n(q, "accountId"));
            qv.addProperty("supplierInfo", trade.sellerName(n(q, "accountId")));
            qv.addProperty("supplierAvatarUrl", trade.abs(s(store.find("users", "id", n(q, "accountId")), "avatarUrl")));
            qs.add(qv);
        }
        v.add("quotations", qs);
        return v;
    }

    private JsonObject supply(JsonObject x) {
        JsonObject v = x.deepCopy();
        JsonObject u = store.find("users", "id", s(x, "accountId"));
        v.addProperty("categoryName", s(store.find("categories", "id", s(x, "categoryId")), "name"));
        v.add("imageUrlList", trade.images(o("imageUrl", s(x, "imageUrl"))));
        v.addProperty("cdnUrl", r.base + "/upload");
        v.addProperty("supplierAvatarUrl", trade.abs(s(u, "avatarUrl")));
        v.addProperty("supplierInfo", trade.sellerName(n(x, "accountId")));
        v.addProperty("supplierMobileNumber", s(u, "mobileNumber"));
        v.addProperty("isUserCollectedSupply", trade.fav("supply", n(x, "id")));
        return v;
    }

    /** Today's bill records and the months' summaries of the seller's income (type 4). */
    private JsonElement paymentList() {
        long day = System.currentTimeMillis() / 1000 / 86400 * 86400;
        JsonArray today = new JsonArray();
        Map<String, JsonObject> months = new java.util.LinkedHashMap<>();
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM");
        for (JsonObject b : api.where("billRecords", x -> n(x, "accountId") == n(r.me(), "id") && n(x, "type") == 4)) {
            long t = (long) d(s(b, "createTime"));
            if (t >= day) {
                today.add(b);
            }
            String m = f.format(new java.util.Date(t * 1000));
            JsonObject sum = months.computeIfAbsent(m, k -> o("startDate", k + "-01", "endDate", java.time.YearMonth.parse(k).atEndOfMonth().toString(), "startTimestamp", t,
                    "endTimestamp", t, "count", 0, "total", "0.00"));
            sum.addProperty("count", n(sum, "count") + 1);
            sum.addProperty("total", money(d(s(sum, "total")) + d(s(b, "amount"))));
            sum.addProperty("startTimestamp", Math.min(t, (long) d(s(sum, "startTimestamp"))));
            sum.addProperty("endTimestamp", Math.max(t, (long) d(s(sum, "endTimestamp"))));
        }
        return o("todayBillRecordSummary", o("todayBillRecordList", today), "monthSummaryList", Api.list(months.values()));
    }

    /** What a scanned text points to: 1 a product, 2 a link, 3 a shop, 20 a quick order of an item; a private product answers 12. */
    private JsonElement qr(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/(item|shop)/(\\d+)$").matcher(text);
        if (m.find()) {
            String id = m.group(2);
            if (m.group(1).equals("shop")) {
                return o("type", 3, "value", n(trade.shop(id), "id"));
            }
            JsonObject item = store.find("items", "id", id);
            if (item != null && !s(trade.product(item), "accessKey").isEmpty()) {
                throw new Fail(12, "该商品为私密商品", o("type", 1, "itemId", id));
            }
            boolean onSale = item != null && n(trade.product(item), "status") == 1;
            return o("type", 1, "value", onSale ? id : "", "itemId", id);
        }
        // the quick-order page of an item, as a dealer's QR label (PrintQRCodeNewActivity) addresses it on this server
        m = java.util.regex.Pattern.compile("^" + java.util.regex.Pattern.quote(r.base) + "/convenient-item\\.twig\\?id=(\\d+)").matcher(text);
        if (m.find() && store.find("items", "id", m.group(1)) != null) {
            return o("type", 20, "value", text, "itemId", m.group(1));
        }
        if (text.startsWith("http://") || text.startsWith("https://")) {
            return o("type", 2, "value", text);
        }
        throw new Fail(0, "无法识别的二维码");
    }
}
