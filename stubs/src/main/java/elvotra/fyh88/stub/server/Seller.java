package elvotra.fyh88.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
import static elvotra.fyh88.stub.server.Api.rows;
import static elvotra.fyh88.stub.server.Api.s;
import static elvotra.fyh88.stub.server.Api.shopOf;

/**
 * The seller side of the stand-in: publishing and editing products, their specifications and
 * items, the product lists of the shop manager, shop settings, staff and roles, and statistics.
 */
final class Seller {

    private static final String[] PRODUCT_FIELDS = {"name", "categoryId", "imageUrl", "unit", "attributes", "detail", "videoUrl",
            "skuCode", "status", "processingMethodIds", "specificationIds", "patternCopyRightType", "privateImageUrl", "privateNote",
            "boxImageUrl", "isPartner"};

    private final Api api;
    private final Store store;
    private final Req r;
    private final Trade trade;

    private Seller(Api api, Req r) {
        this.api = api;
        this.store = api.store;
        this.r = r;
        this.trade = new Trade(api, r);
    }

    static JsonElement special(Api api, Req r) {
        return new Seller(api, r).call();
    }

    private JsonElement call() {
        switch (r.method) {
            case "newProduct": {
                JsonObject p = o("accountId", me(), "status", 1, "isInShowroom", false, "productAudit", null, "sales", 0, "createTime", now());
                copy(p);
                if (!r.f.containsKey("name") || store.find("categories", "id", r.s("categoryId")) == null) {
                    throw new Fail(0, "请填写商品名称并选择分类");
                }
                return o("product", o("id", n(store.add("products", p), "id")));
            }
            case "editProduct": {
                JsonObject p = mineProduct(r.need("productId"));
                if (r.f.size() > 1) {
                    copy(p);
                    return JsonNull.INSTANCE;
                }
                return editView(p);
            }
            case "generateItems":
                return generateItems(mineProduct(r.need("productId")));
            case "specificationBatchNew": {
                JsonArray out = new JsonArray();
                for (JsonObject spec : rows(JsonParser.parseString(r.need("completeSpecificationList")))) {
                    String name = s(spec, "specificationName").isEmpty() ? s(spec, "name") : s(spec, "specificationName");
                    JsonObject sp = store.add("specifications", o("accountId", me(), "name", name, "memo", s(spec, "memo")));
                    JsonArray values = new JsonArray();
                    for (String v : s(spec, "specificationValues").split(",")) {
                        if (!v.trim().isEmpty()) {
                            // a value may carry its picture after "!" (the colour cards of a proofing pattern, 打样花型)
                            String[] pic = v.trim().split("!", 2);
                            JsonObject sv = store.add("specValues", o("accountId", me(), "specificationId", n(sp, "id"), "name", pic[0],
                                    "imageUrl", pic.length > 1 ? pic[1] : ""));
                            values.add(o("id", n(sv, "id"), "name", pic[0]));
                        }
                    }
                    out.add(o("specification", o("id", n(sp, "id"), "name", name), "specificationValueList", values));
                }
                return o("completeSpecificationList", out);
            }
            case "getUserProduct": {
                boolean audit = r.s("isInAudit").equals("true");
                return productPage(p -> (r.s("isOnSale").isEmpty() || s(p, "status").equals(r.s("isOnSale")))
                        && (!r.s("isInShowroom").equals("true") || b(p, "isInShowroom"))
                        && audit == (p.has("productAudit") && p.get("productAudit").isJsonObject()));
            }
            case "getStockLessThanNumber": {
                int limit = r.i("stockLessThanNumber", 0);
                return productPage(p -> trade.itemsOf(p).stream().anyMatch(i -> n(i, "stock") < limit));
            }
            case "getShopByFreightTemplateId": {
                // "" asks for every product, "-1" for those bound to no template
                String t = r.s("freightTemplateId").equals("-1") ? "" : r.s("freightTemplateId");
                return productPage(p -> r.s("freightTemplateId").isEmpty() || s(p, "freightTemplateId").equals(t));
            }
            case "editProductOnsale":
            case "editProductNotsale":
                mineProduct(r.need("productId")).addProperty("status", r.method.equals("editProductOnsale") ? 1 : 0);
                return JsonNull.INSTANCE;
            case "deleteProduct": {
                JsonObject p = mineProduct(r.need("productId"));
                store.all("products").remove(p);
                trade.itemsOf(p).forEach(store.all("items")::remove);
                return JsonNull.INSTANCE;
            }
            case "addToShowroom":
            case "removeFromShowroom":
                for (JsonObject p : products("productIds")) {
                    p.addProperty("isInShowroom", r.method.equals("addToShowroom"));
                }
                return JsonNull.INSTANCE;
            case "bindTemplate": {
                JsonObject t = store.byId("freightTemplates", r.need("freightTemplateId"));
                for (JsonObject p : products("productIds")) {
                    p.addProperty("freightTemplateId", s(t, "id"));
                }
                return JsonNull.INSTANCE;
            }
            case "getShopSetting": {
                JsonObject shop = store.find("shops", "id", me());
                if (shop == null) {
                    throw new Fail(0, "您还没有店铺");
                }
                JsonObject v = shop.deepCopy();
                v.remove("productCategories");
                return Api.absKeys(v, r.base, "shopLogoImageUrl", "shopFacadeImageUrl", "shopDescriptionImageUrl");
            }
            case "setShopMsg": {
                JsonObject shop = store.find("shops", "id", me());
                if (shop == null) {
                    shop = o("id", me());
                    store.all("shops").add(shop);
                }
                for (JsonObject kv : rows(JsonParser.parseString(r.need("settings")))) {
                    shop.addProperty(s(kv, "key"), s(kv, "value"));
                }
                return JsonNull.INSTANCE;
            }
            case "getCustomData": {
                JsonObject kv = custom();
                return o("value", kv == null ? "" : s(kv, "value"));
            }
            case "setCustomData": {
                JsonObject kv = custom();
                if (kv == null) {
                    kv = store.add("customData", o("accountId", n(r.me(), "id"), "key", r.need("key")));
                }
                kv.addProperty("value", r.s("value"));
                return JsonNull.INSTANCE;
            }
            case "getStatisticsReport":
                return statistics();
            case "getStaffList": {
                JsonArray out = new JsonArray();
                for (JsonObject office : api.where("offices", x -> n(x, "accountId") == me())) {
                    JsonArray staff = new JsonArray();
                    for (JsonObject u : staffOf(me())) {
                        if (s(u, "characterId").equals(s(office, "id"))) {
                            staff.add(o("id", n(u, "id"), "username", s(u, "username")));
                        }
                    }
                    out.add(o("shopAssistantCharacterName", s(office, "name"), "shopAssistantList", staff));
                }
                return o("shopAssistants", out);
            }
            case "creatStaff": {
                String name = r.need("username");
                if (staffOf(me()).stream().anyMatch(u -> s(u, "username").equals(name))) {
                    throw new Fail(0, "该店员已存在");
                }
                store.byId("offices", r.need("characterId"));
                store.add("users", o("username", name, "password", r.need("password"), "staffOf", me(), "characterId", r.s("characterId"),
                        "nickname", name, "mobileNumber", "", "balance", "0.00"));
                return JsonNull.INSTANCE;
            }
            case "editStaff":
            case "deleteStaff": {
                JsonObject u = staffOf(me()).stream().filter(x -> s(x, "id").equals(r.s("staffId"))).findFirst()
                        .orElseThrow(() -> new Fail(0, "店员不存在"));
                if (r.method.equals("deleteStaff")) {
                    store.all("users").remove(u);
                } else {
                    for (String k : new String[]{"username", "password", "characterId"}) {
                        if (!r.s(k).isEmpty()) {
                            if (k.equals("username") && !r.s(k).equals(s(u, k))) {
                                u.addProperty("nickname", r.s(k));
                            }
                            u.addProperty(k, r.s(k));
                        }
                    }
                }
                return JsonNull.INSTANCE;
            }
            case "initializeStaff":
                if (api.where("offices", x -> n(x, "accountId") == me()).isEmpty()) {
                    String[][] roles = {{"老板", "商品管理,订单管理,店铺设置,店员系统,统计"}, {"店长", "商品管理,订单管理,统计"}, {"销售", "订单管理"}};
                    for (String[] role : roles) {
                        store.add("offices", o("accountId", me(), "name", role[0], "accessResourceClasses", role[1], "accessResourceIds", ""));
                    }
                }
                return JsonNull.INSTANCE;
            case "getSalesmanList": {
                JsonArray out = new JsonArray();
                for (JsonObject u : staffOf(n(trade.shop(r.need("sellerId")), "id"))) {
                    out.add(o("username", s(u, "username"), "selected", false));
                }
                return o("shopAssistantList", out);
            }
            case "getChatService": {
                JsonArray out = new JsonArray();
                for (JsonObject u : staffOf(n(trade.shop(r.need("shopId")), "id"))) {
                    JsonObject office = store.find("offices", "id", s(u, "characterId"));
                    out.add(o("username", s(u, "username"), "IMId", s(u, "id"), "shopAssistantCharacter", o("name", s(office, "name"))));
                }
                return o("shopAssistantList", out);
            }
            case "getSellersInfo": {
                JsonArray out = new JsonArray();
                for (String id : r.need("sellerIds").split(",")) {
                    if (!id.trim().isEmpty() && store.find("users", "id", id.trim()) != null) {
                        JsonObject v = trade.shopInfo(Integer.parseInt(id.trim()));
                        JsonObject f = r.user == null ? null : api.where("friends", x -> n(x, "accountId") == n(r.user, "id")
                                && s(x, "friendAccountId").equals(id.trim())).stream().findFirst().orElse(null);
                        v.add("friendRelation", o("memo", s(f, "memo")));
                        out.add(v);
                    }
                }
                return o("shopInfoList", out);
            }
            // ---- the older client's item screens
            case "getEditItem": {
                JsonObject item = trade.item(r.need("itemId"));
                JsonObject p = mineProduct(s(item, "productId"));
                JsonObject v = trade.itemView(item);
                v.addProperty("imageUrl", s(p, "imageUrl"));
                v.addProperty("categoryId", n(p, "categoryId"));
                v.add("specificationList", trade.specificationList(p));
                return o("item", v);
            }
            case "editItem": {
                JsonObject item = trade.item(r.need("itemId"));
                JsonObject p = mineProduct(s(item, "productId"));
                if (r.f.containsKey("title")) {
                    r.f.put("name", r.s("title"));
                }
                r.f.remove("status");
                copy(p);
                for (String k : new String[]{"price", "stock", "minBuyQuantity", "limitUserTotalBuyQuantity", "specificationValueIds"}) {
                    if (r.f.containsKey(k)) {
                        item.addProperty(k, k.equals("price") ? money(d(r.s(k))) : r.s(k));
                    }
                }
                return JsonNull.INSTANCE;
            }
            case "onShelfItem":
            case "offShelfItem":
                mineProduct(s(trade.item(r.need("itemId")), "productId")).addProperty("status", r.method.equals("onShelfItem") ? 1 : 0);
                return JsonNull.INSTANCE;
            case "createShop": {
                JsonObject shop = store.find("shops", "id", me());
                if (shop == null) {
                    shop = o("id", me(), "productCategories", new JsonArray());
                    store.all("shops").add(shop);
                }
                shop.addProperty("shopName", r.need("shopName"));
                shop.addProperty("shopCatId", r.s("shopCatId"));
                r.me().addProperty("realName", r.s("realName"));
                return o("isShopOpened", true, "isShopCreated", true, "isSaved", true, "sessionId", r.session);
            }
            case "getFabricInfo":
                return r.f.containsKey("fabricInfoId") ? o("fabricInfo", store.byId("fabricInfos", r.s("fabricInfoId")).get("fabricInfo"))
                        : fabricInfos();
            case "createFabricInfo":
                store.add("fabricInfos", o("accountId", me(), "createTime", now(), "fabricInfo", JsonParser.parseString(r.need("fabricInfoTree"))));
                return JsonNull.INSTANCE;
            case "editFabricInfo": {
                JsonObject f = store.byId("fabricInfos", r.need("fabricInfoId"));
                if (n(f, "accountId") != me()) {
                    throw new Fail(0, "无权操作");
                }
                f.add("fabricInfo", JsonParser.parseString(r.need("fabricInfoTree")));
                return JsonNull.INSTANCE;
            }
            default:
                return Other.special(api, r, trade);
        }
    }

    private int me() {
        return shopOf(r.me());
    }

    private void copy(JsonObject p) {
        for (String k : PRODUCT_FIELDS) {
            if (r.f.containsKey(k)) {
                String v = r.s(k).trim();
                p.add(k, k.equals("attributes") && v.startsWith("[") ? JsonParser.parseString(v)
                        : new com.google.gson.JsonPrimitive(k.equals("status") ? (v.equals("0") ? "0" : "1") : r.s(k)));
                // attributes sent without an id are kept with id 0: the entities read attributeId as a number
                for (JsonObject a : k.equals("attributes") ? rows(p.get(k)) : new ArrayList<JsonObject>()) {
                    if (!s(a, "attributeId").matches("\\d+")) {
                        a.addProperty("attributeId", 0);
                    }
                }
            }
        }
        p.addProperty("updateTime", now());
    }

    private JsonObject mineProduct(String id) {
        JsonObject p = store.find("products", "id", id);
        if (p == null || n(p, "accountId") != me()) {
            throw new Fail(4001, "商品不存在或已下架");
        }
        return p;
    }

    private List<JsonObject> products(String field) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : r.need(field).split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(mineProduct(id.trim()));
            }
        }
        return out;
    }

    /** The shop's products (newest first) that pass the filter and the field keyword, as UserProductEntity. */
    private JsonElement productPage(java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : api.where("products", x -> n(x, "accountId") == me() && filter.test(x)
                && (r.s("keyword").isEmpty() || s(x, "name").contains(r.s("keyword")) || s(x, "skuCode").contains(r.s("keyword"))))) {
            out.add(0, trade.productView(p));
        }
        JsonObject page = page(r, out, "products");
        page.add("productList", page.get("products"));
        return page;
    }

    /** A product as the edit screens read it (ChangeCommoditiesNewEntity). */
    private JsonElement editView(JsonObject p) {
        JsonObject v = trade.productView(p);
        String desc = trade.categoryDesc(n(p, "categoryId"));
        v.addProperty("categoryDescription", desc);
        v.add("categoryDescriptionArray", Api.strings(desc.replace("/", ",")));
        v.add("privateImageUrlList", trade.images(o("imageUrl", s(p, "privateImageUrl"))));
        JsonArray pm = trade.processing(p);
        v.add("processingMethodList", pm);
        JsonArray items = new JsonArray();
        for (JsonObject i : trade.itemsOf(p)) {
            JsonObject iv = i.deepCopy();
            // an item without a picture of its own carries the product's, which the edit screen reads as none of its own
            iv.addProperty("imageUrl", s(i, "imageUrl").isEmpty() ? s(p, "imageUrl") : s(i, "imageUrl"));
            iv.addProperty("cdnUrl", r.base + "/upload");
            // a value's picture (a proofing pattern's colour card) goes out as its full address, as the card editor shows it
            iv.add("specificationValues", Api.absKeys(trade.specValues(s(i, "specificationValueIds")), r.base, "imageUrl"));
            items.add(iv);
        }
        v.add("itemsInCurrentSpecification", items);
        return o("product", v, "specificationList", trade.specificationList(p));
    }

    /** Replaces the product's items by itemList [{specificationValueIds, price, stock, ...}]. */
    private JsonElement generateItems(JsonObject p) {
        List<JsonObject> old = trade.itemsOf(p);
        List<JsonObject> fresh = new ArrayList<>();
        for (JsonObject it : rows(JsonParser.parseString(r.need("itemList")))) {
            // a proofing pattern's (打样花型) items come at price 0, as its spec editor (EditSimpleCardActivity) makes them
            if (d(s(it, "price")) <= 0 && !s(it, "price").equals("面议") && !trade.categoryDesc(n(p, "categoryId")).contains("/打样花型")) {
                throw new Fail(0, "请填写价格");
            }
            String ids = s(it, "specificationValueIds");
            JsonObject item = old.stream().filter(x -> s(x, "specificationValueIds").equals(ids)).findFirst().orElse(null);
            if (item == null) {
                item = store.add("items", o("productId", n(p, "id"), "accountId", n(p, "accountId"), "sales", 0));
            }
            item.addProperty("specificationValueIds", ids);
            item.addProperty("price", money(d(s(it, "price"))));
            item.addProperty("stock", n(it, "stock"));
            item.addProperty("minBuyQuantity", n(it, "minBuyQuantity"));
            item.addProperty("limitUserTotalBuyQuantity", n(it, "limitUserTotalBuyQuantity"));
            item.addProperty("imageUrl", s(it, "mainImageUrl").isEmpty() ? s(it, "imageUrl") : s(it, "mainImageUrl"));
            fresh.add(item);
        }
        old.stream().filter(x -> !fresh.contains(x)).forEach(store.all("items")::remove);
        if (r.f.containsKey("isOnSale")) {
            p.addProperty("status", r.s("isOnSale").equals("true") ? 1 : 0);
        }
        p.addProperty("updateTime", now());
        return JsonNull.INSTANCE;
    }

    /** The shop's fabric samples as list rows, filtered by time and by searchKV[name]=value. */
    private JsonElement fabricInfos() {
        String[][] columns = {{"cpmc", "成品名称"}, {"cpbh", "成品编号"}, {"cptp", "成品图片"}, {"ypmc", "样品名称"}, {"gcmc", "工厂名称"},
                {"jggy", "加工工艺"}};
        long from = (long) d(r.s("startTimestamp"));
        long to = r.s("endTimestamp").isEmpty() ? Long.MAX_VALUE : (long) d(r.s("endTimestamp"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : api.where("fabricInfos", x -> n(x, "accountId") == me())) {
            JsonElement tree = f.get("fabricInfo");
            long t = (long) d(s(f, "createTime"));
            boolean match = t >= from && t <= to;
            for (Map.Entry<String, String> e : r.f.entrySet()) {
                if (e.getKey().startsWith("searchKV[") && !e.getValue().isEmpty()) {
                    match &= value(tree, e.getKey().substring(9, e.getKey().length() - 1)).contains(e.getValue());
                }
            }
            if (match) {
                JsonObject row = o("id", s(f, "id"));
                for (String[] c : columns) {
                    row.addProperty(c[0], value(tree, c[1]));
                }
                if (s(row, "cptp").isEmpty()) {
                    row.addProperty("cptp", value(tree, "样品图片"));
                }
                out.add(0, row);
            }
        }
        return page(r, out, "fabricInfoList");
    }

    /** The value of the first node named key in a {keyName, value, children} tree. */
    private static String value(JsonElement node, String key) {
        if (node == null || !node.isJsonObject()) {
            return "";
        }
        JsonObject o = node.getAsJsonObject();
        if (s(o, "keyName").equals(key)) {
            return s(o, "value");
        }
        for (JsonObject c : rows(o.get("children"))) {
            String v = value(c, key);
            if (!v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    private JsonObject custom() {
        String key = r.need("key");
        return api.where("customData", x -> n(x, "accountId") == n(r.me(), "id") && s(x, "key").equals(key))
                .stream().findFirst().orElse(null);
    }

    private List<JsonObject> staffOf(int shop) {
        return api.where("users", u -> u.has("staffOf") && n(u, "staffOf") == shop);
    }

    /** Counts of the shop for the month yearMonth (yyyy-MM or yyyy-MM-dd) and in all. */
    private JsonElement statistics() {
        int shop = me();
        String month = r.s("yearMonth").length() >= 7 ? r.s("yearMonth").substring(0, 7) : "";
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
        String today = f.format(new java.util.Date());
        List<JsonObject> products = api.where("products", p -> n(p, "accountId") == shop);
        List<JsonObject> orders = api.where("itemOrders", io -> n(io, "sellerId") == shop && n(io, "status") >= 1 && n(io, "status") <= 3);
        int monthOrders = 0;
        int todayOrders = 0;
        double todayPaid = 0;
        for (JsonObject io : orders) {
            String day = f.format(new java.util.Date((long) d(s(io, "createTime")) * 1000));
            monthOrders += day.startsWith(month) ? 1 : 0;
            if (day.equals(today)) {
                todayOrders++;
                todayPaid += d(s(io, "payAmount"));
            }
        }
        int visits = 0;
        int shares = 0;
        for (JsonObject p : products) {
            visits += n(p, "visitCount");
            shares += n(p, "shareCount");
        }
        JsonObject shopRec = store.find("shops", "id", shop);
        return o("yearMonth", r.s("yearMonth"), "itemVisitCount", visits, "shopVisitCount", n(shopRec, "visitCount"),
                "itemShareCount", shares, "shopShareCount", 0, "itemCount", products.size(), "orderCount", monthOrders,
                "totalItemVisitCount", visits, "totalShopVisitCount", n(shopRec, "visitCount"), "totalItemShareCount", shares,
                "totalShopShareCount", 0, "totalItemCount", products.size(), "totalOrderCount", orders.size(),
                "todayTotalPaidItemOrderCount", todayOrders, "todayTotalPaidAmount", money(todayPaid));
    }
}
