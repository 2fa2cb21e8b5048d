package elvotra.fyh88.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import elvotra.fyh88.stub.server.StubServer.Fail;
import elvotra.fyh88.stub.server.StubServer.Req;

import static elvotra.fyh88.stub.server.Api.b;
import static elvotra.fyh88.stub.server.Api.d;
import static elvotra.fyh88.stub.server.Api.list;
import static elvotra.fyh88.stub.server.Api.money;
import static elvotra.fyh88.stub.server.Api.n;
import static elvotra.fyh88.stub.server.Api.now;
import static elvotra.fyh88.stub.server.Api.o;
import static elvotra.fyh88.stub.server.Api.page;
import static elvotra.fyh88.stub.server.Api.rows;
import static elvotra.fyh88.stub.server.Api.s;
import static elvotra.fyh88.stub.server.Api.shopOf;
import static elvotra.fyh88.stub.server.Api.strings;

/**
 * The shop side of the stand-in: catalogue, product pages, cart, orders, payments, refunds and the
 * seller's products. Item-order status: 0 unpaid, 1 paid, 2 sent, 3 received, 4 closed, 5 refunded;
 * refund status: 0 asked, 1 refunded, 2 refused; product status: 0 in the warehouse, 1 on sale.
 */
final class Trade {

    private final Api api;
    private final Store store;
    private final Req r;

    Trade(Api api, Req r) {
        this.api = api;
        this.store = api.store;
        this.r = r;
    }

    static JsonElement special(Api api, Req r) {
        return new Trade(api, r).call();
    }

    private JsonElement call() {
        switch (r.method) {
            // ---- catalogue
            case "getAllCategory": {
                JsonArray levels = new JsonArray();
                for (int l = 0; l < 3; l++) {
                    int level = l;
                    levels.add(list(api.where("categories", c -> n(c, "level") == level)));
                }
                return Api.absKeys(o("leveledCategoryList", levels), r.base, "logoUrl");
            }
            case "getHomeConfig":
                return home();
            case "getItem":
            case "getSearchItem":
                return page(r, sorted(views(catalogue(r.s("shopIdList"), r.s("keyword").trim(),
                        r.s("categoryId").isEmpty() ? r.s("firstCategoryId") : r.s("categoryId"), r.s("secondCategoryName")))), "itemList");
            case "getShop":
                return shopPage();
            case "getShopCenterClassifyList": {
                JsonArray out = new JsonArray();
                for (JsonObject c : rows(shop(r.need("shopId")).get("productCategories"))) {
                    out.add(o("id", s(c, "id"), "name", s(c, "name"), "hasAccessKey", !s(c, "accessKey").isEmpty()));
                }
                return o("shopProductCategoryList", out);
            }
            case "getProductCategory": {
                JsonObject cat = null;
                for (JsonObject shop : rows(store.all("shops"))) {
                    for (JsonObject c : rows(shop.get("productCategories"))) {
                        if (s(c, "id").equals(r.s("categoryId"))) {
                            cat = c;
                        }
                    }
                }
                if (cat == null) {
                    throw new Fail(0, "分类不存在");
                }
                if (!s(cat, "accessKey").isEmpty() && !s(cat, "accessKey").equals(r.s("accessKey"))) {
                    throw new Fail(12, "访问密码错误");
                }
                String id = s(cat, "id");
                return page(r, sorted(views(api.where("products", p -> n(p, "status") == 1 && s(p, "shopCategoryId").equals(id)))), "itemList");
            }
            case "getShoppingDetails":
                return detail(item(r.need("itemId")), true);
            case "getFlowerId":
                return o("item", o("id", n(item(r.need("itemId")), "id")));
            case "queryShop": {
                String k = r.s("keyword");
                JsonArray out = new JsonArray();
                for (JsonObject shop : rows(store.all("shops"))) {
                    if (shop.toString().contains(k) && (r.s("marketName").isEmpty() || s(shop, "marketName").equals(r.s("marketName")))) {
                        JsonObject v = shopInfo(n(shop, "id"));
                        List<JsonObject> items = catalogue(s(shop, "id"), "", "", "");
                        v.add("item", o("imageUrlList", items.isEmpty() ? new JsonArray() : images(firstItem(items.get(0)))));
                        out.add(v);
                    }
                }
                return o("shopInfoList", out);
            }
            case "searchImage":
            case "searchSellersShopByImage": {
                // no image matching here: the newest products (the seller's own for the seller search) answer
                JsonObject fb = store.add("imageSearchFeedbacks", o("imageUrl", r.s("imageUrl"), "createTime", now()));
                JsonArray out = new JsonArray();
                List<JsonObject> ps = r.method.equals("searchImage") ? catalogue("", "", "", "")
                        : api.where("products", p -> n(p, "accountId") == shopOf(r.me()));
                for (JsonObject p : ps) {
                    JsonObject v = productView(p);
                    v.addProperty("categoryDesc", categoryDesc(n(p, "categoryId")));
                    out.add(o("product", v));
                }
                return o("imageSearchFeedback", o("id", n(fb, "id")), "productList", out, "patternList", new JsonArray());
            }
            case "isFyhPartner":
                return o("isFyhPartner", b(r.me(), "isFyhPartner"));

            // ---- cart
            case "getUserCart":
                return cart();
            case "addCartItem": {
                JsonObject item = item(r.need("itemId"));
                int q = Math.max(1, r.i("quantity", 1));
                JsonObject line = mine("cartItems").stream().filter(c -> n(c, "itemId") == n(item, "id")).findFirst().orElse(null);
                if (line == null) {
                    store.add("cartItems", o("accountId", n(r.me(), "id"), "itemId", n(item, "id"), "quantity", q));
                } else {
                    line.addProperty("quantity", n(line, "quantity") + q);
                }
                return JsonNull.INSTANCE;
            }
            case "updateCartItem":
                for (JsonObject u : rows(JsonParser.parseString(r.need("cartItemList")))) {
                    JsonObject line = cartLine(s(u, "id"));
                    if (b(u, "deleted")) {
                        store.all("cartItems").remove(line);
                    } else {
                        line.addProperty("quantity", n(u, "quantity"));
                    }
                }
                return JsonNull.INSTANCE;
            case "deleteCartItem":
                for (String id : (r.f.containsKey("cartItemId") ? r.s("cartItemId") : r.need("cartItemIds")).split(",")) {
                    if (!id.trim().isEmpty()) {
                        store.all("cartItems").remove(cartLine(id.trim()));
                    }
                }
                return JsonNull.INSTANCE;
            case "replaceCartItem": {
                JsonObject line = cartLine(r.need("cartItemId"));
                line.addProperty("itemId", n(item(r.need("newItemId")), "id"));
                line.addProperty("quantity", r.i("newQuantity", n(line, "quantity")));
                return JsonNull.INSTANCE;
            }
            case "getUserAddress": {
                // the default address first: checkout takes the first one
                List<JsonObject> rows = mine("addresses");
                rows.sort(Comparator.comparing((JsonObject a) -> !b(a, "isDefault")));
                return o("addresses", list(rows));
            }
            case "setAddressDefault":
                for (JsonObject a : mine("addresses")) {
                    a.addProperty("isDefault", s(a, "id").equals(r.s("addressId")));
                }
                return JsonNull.INSTANCE;
            case "getInStorePickUpAddress":
                r.me();
                return o("address", store.one("pickUpAddress"));

            // ---- orders
            case "getCarriage": {
                List<JsonObject> lines = new ArrayList<>();
                for (JsonObject q : rows(JsonParser.parseString(r.need("itemIdAndQuantityList")))) {
                    lines.add(o("itemId", n(q, "itemId"), "quantity", n(q, "quantity")));
                }
                JsonArray fees = new JsonArray();
                JsonArray templates = new JsonArray();
                for (List<JsonObject> g : Api.group(lines, q -> n(item(s(q, "itemId")), "accountId")).values()) {
                    JsonObject t = template(g);
                    fees.add(o("fee", t == null ? "0.00" : money(d(s(t, "fee")))));
                    templates.add(o("freightTemplate", t == null ? o("name", "包邮", "memo", "") : t));
                }
                return o("sellerLogisticsFeeList", fees, "freightTemplateList", templates);
            }
            case "submitOrder": {
                List<JsonObject> lines = new ArrayList<>();
                lines.add(o("itemId", n(item(r.need("itemId")), "id"), "quantity", Math.max(1, r.i("quantity", 1))));
                return placeOrder(lines, "normal");
            }
            case "submitOrderFromCart": {
                List<JsonObject> lines = new ArrayList<>();
                for (String id : r.need("checkoutCartItemIdString").split(",")) {
                    if (!id.trim().isEmpty()) {
                        lines.add(cartLine(id.trim()));
                    }
                }
                JsonElement out = placeOrder(lines, "normal");
                lines.forEach(store.all("cartItems")::remove);
                return out;
            }
            case "creatOrderForItems": {
                List<JsonObject> lines = new ArrayList<>();
                for (JsonObject q : rows(JsonParser.parseString(r.need("itemIdAndQuantityList")))) {
                    // a design-proofing line: the pattern with its dyeing process, the base cloth under it
                    lines.add(o("itemId", n(item(s(q, "itemId")), "id"), "quantity", Math.max(1, n(q, "quantity")),
                            "processingMethodId", s(q, "processingMethodId"), "superiorItemId", s(q, "superiorItemId")));
                }
                return placeOrder(lines, "flower");
            }
            case "createStoreOrder": {
                List<JsonObject> lines = new ArrayList<>();
                for (JsonObject q : rows(JsonParser.parseString(r.need("itemIdAndQuantityList")))) {
                    lines.add(o("itemId", n(item(s(q, "itemId")), "id"), "quantity", Math.max(1, n(q, "quantity"))));
                }
                JsonObject pay = placeOrder(lines, "store");
                JsonArray out = new JsonArray();
                for (JsonObject io : api.where("itemOrders", x -> s(x, "userOrderId").equals(s(pay, "userOrderId")))) {
                    out.add(o("id", n(io, "id"), "itemId", n(io, "itemId")));
                }
                return o("itemOrders", out);
            }
            case "transfer":
            case "createCustomizationOrder":
            case "creatFastOrder":
                return directOrder();
            case "getUserOrders":
            case "getBuyerFlowerOrders": {
                boolean flower = r.method.equals("getBuyerFlowerOrders");
                List<JsonElement> out = new ArrayList<>();
                for (JsonObject uo : api.where("userOrders", x -> n(x, "accountId") == n(r.me(), "id") && !b(x, "hidden")
                        && s(x, "type").equals("flower") == flower)) {
                    List<JsonObject> ios = itemOrdersOf(uo);
                    if ((r.s("status").isEmpty() || ios.stream().anyMatch(io -> s(io, "status").equals(r.s("status"))))
                            && (r.s("keyword").isEmpty() || ios.toString().contains(r.s("keyword")))) {
                        out.add(0, userOrderView(uo));
                    }
                }
                return page(r, out, "userOrdersData");
            }
            case "getBuyerOrderDetail":
                return o("userOrderData", userOrderView(myUserOrder()));
            case "getFastOrderDetail": {
                r.me();
                JsonObject uo = store.byId("userOrders", r.need("userOrderId"));
                List<JsonObject> ios = itemOrdersOf(uo);
                JsonArray views = new JsonArray();
                ios.forEach(io -> views.add(itemOrderView(io)));
                JsonObject first = ios.isEmpty() ? new JsonObject() : ios.get(0);
                JsonObject buyer = o("shopOrderId", s(first, "shopOrderId"), "sellerInfo", sellerName(n(first, "sellerId")),
                        "logisticsAmount", s(first, "logisticsAmount"), "itemOrders", views);
                return o("buyerGroupItemOrderData", buyer, "sellerGroupItemOrderData",
                        o("shopOrderId", s(first, "shopOrderId"), "userOrderAddress", uo.get("address"), "itemOrdersData", views));
            }
            case "getBuyerItemOrders": {
                List<JsonElement> out = new ArrayList<>();
                for (List<JsonObject> g : groups(io -> n(io, "accountId") == n(r.me(), "id"))) {
                    JsonObject first = g.get(0);
                    JsonArray views = new JsonArray();
                    g.forEach(io -> views.add(itemOrderView(io)));
                    out.add(0, o("logisticsAmount", s(first, "logisticsAmount"), "sellerInfo", sellerName(n(first, "sellerId")),
                            "shopOrderId", s(first, "shopOrderId"), "userOrderId", s(first, "userOrderId"), "itemOrdersRenderData", views));
                }
                return page(r, out, "buyerGroupItemOrdersRenderData");
            }
            case "getSellOrders":
            case "getSellerFlowerOrders": {
                int me = shopOf(r.me());
                boolean flower = r.method.equals("getSellerFlowerOrders");
                List<JsonElement> out = new ArrayList<>();
                for (List<JsonObject> g : groups(io -> n(io, "sellerId") == me
                        && s(store.byId("userOrders", s(io, "userOrderId")), "type").equals("flower") == flower
                        && (r.s("orderType").isEmpty() || s(io, "type").equals(r.s("orderType"))))) {
                    JsonObject v = sellerGroup(flower ? carrier(g) : g);
                    if (r.s("keyword").isEmpty() || (flower ? v : g).toString().contains(r.s("keyword"))) {
                        out.add(0, v);
                    }
                }
                return page(r, out, "groupItemOrdersData");
            }
            case "getOrderHistory": {
                int me = n(r.me(), "id");
                int other = r.i("chatToUserId", -1);
                JsonArray out = new JsonArray();
                for (JsonObject io : api.where("itemOrders", x -> n(x, "accountId") == me && n(x, "sellerId") == other
                        || n(x, "accountId") == other && n(x, "sellerId") == shopOf(r.me()))) {
                    out.add(itemOrderView(io));
                }
                return o("itemOrdersData", out);
            }
            case "getBuyerOrderNum": {
                int me = n(r.me(), "id");
                List<JsonObject> ios = api.where("itemOrders", x -> n(x, "accountId") == me);
                long unpaid = api.where("userOrders", x -> n(x, "accountId") == me && !b(x, "hidden")
                        && itemOrdersOf(x).stream().anyMatch(io -> n(io, "status") == 0)).size();
                return counts(ios, unpaid);
            }
            case "getSellerOrderNum": {
                int me = shopOf(r.me());
                return counts(api.where("itemOrders", x -> n(x, "sellerId") == me), -1);
            }
            case "cancelOrder":
            case "hideOrder": {
                JsonObject uo = myUserOrder();
                if (r.method.equals("hideOrder")) {
                    uo.addProperty("hidden", true);
                    return JsonNull.INSTANCE;
                }
                for (JsonObject io : itemOrdersOf(uo)) {
                    if (n(io, "status") != 0) {
                        throw new Fail(0, "订单已付款，无法取消");
                    }
                    io.addProperty("status", 4);
                }
                return JsonNull.INSTANCE;
            }
            case "orderReceive":
                for (JsonObject io : itemOrders("itemOrderIds", false)) {
                    if (n(io, "status") != 2) {
                        throw new Fail(0, "订单未发货");
                    }
                    io.addProperty("status", 3);
                    io.addProperty("receiveTime", now());
                    JsonObject seller = store.find("users", "id", n(io, "sellerId"));
                    credit(seller, d(s(io, "payAmount")), "订单收入", s(io, "title"), 4);
                }
                return JsonNull.INSTANCE;
            case "updateLogistics":
                for (JsonObject io : itemOrders("itemOrderIds", true)) {
                    // a counter order (type 2) may ship before its customer pays
                    if (n(io, "status") != 1 && !(n(io, "status") == 0 && n(io, "type") == 2)) {
                        throw new Fail(0, "订单不是待发货状态");
                    }
                    io.addProperty("status", 2);
                    io.addProperty("sendTime", now());
                    io.add("logistics", o("itemOrderId", n(io, "id"), "corporationCode", r.s("corporationCode"),
                            "corporationName", r.s("corporationName"), "logisticsNumber", r.s("logisticsNumber")));
                    api.notify(n(io, "accountId"), 2, "订单已发货", s(io, "title") + " 已由" + r.s("corporationName") + "发出",
                            o("itemOrder", itemOrderView(io)));
                }
                return JsonNull.INSTANCE;
            case "queryLogistics": {
                JsonObject io = store.byId("itemOrders", r.need("orderId"));
                if (!io.has("logistics") || io.get("logistics").isJsonNull()) {
                    throw new Fail(0, "暂无物流信息");
                }
                JsonArray steps = new JsonArray();
                // the steps' times as the screen shows them: a date and time, not Unix seconds
                java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                if (!s(io, "receiveTime").isEmpty()) {
                    steps.add(o("time", f.format(new java.util.Date(Long.parseLong(s(io, "receiveTime")) * 1000)), "context", "已签收"));
                }
                steps.add(o("time", f.format(new java.util.Date(Long.parseLong(s(io, "sendTime")) * 1000)), "context", "卖家已发货"));
                return o("logistics", io.get("logistics"), "logisticsQueryResult", o("result", true, "message", "ok", "data", steps));
            }
            case "updateAllPayamount": {
                double total = 0;
                JsonObject uo = null;
                for (JsonObject a : rows(JsonParser.parseString(r.need("itemOrderPayAmountList")))) {
                    JsonObject io = store.byId("itemOrders", s(a, "itemOrderId"));
                    if (n(io, "sellerId") != shopOf(r.me()) || n(io, "status") != 0) {
                        throw new Fail(0, "只能修改待付款订单的价格");
                    }
                    if (n(a, "childPosition") == 0) {
                        // entry 0 is the group's freight, named by the group's first item order
                        for (JsonObject x : api.where("itemOrders", y -> s(y, "shopOrderId").equals(s(io, "shopOrderId")))) {
                            x.addProperty("logisticsAmount", money(d(s(a, "payAmount"))));
                        }
                    } else {
                        io.addProperty("payAmount", money(d(s(a, "payAmount"))));
                    }
                    uo = store.byId("userOrders", s(io, "userOrderId"));
                }
                if (uo != null) {
                    Map<String, Double> freight = new java.util.HashMap<>();
                    for (JsonObject io : itemOrdersOf(uo)) {
                        total += d(s(io, "payAmount"));
                        freight.put(s(io, "shopOrderId"), d(s(io, "logisticsAmount")));
                    }
                    uo.addProperty("payAmount", money(total + freight.values().stream().mapToDouble(Double::doubleValue).sum()));
                }
                return JsonNull.INSTANCE;
            }
            case "updateContract": {
                JsonObject io = store.byId("itemOrders", r.need("itemOrderId"));
                io.addProperty("contractUrl", r.need("contractUrl"));
                JsonArray h = io.has("contractHistory") ? io.getAsJsonArray("contractHistory") : new JsonArray();
                h.add(o("submitterId", n(r.me(), "id"), "contractUrl", r.s("contractUrl"), "contractUrlX", r.s("contractUrl"), "time", now()));
                io.add("contractHistory", h);
                return o("itemOrder", o("contractHistory", h));
            }

            // ---- payments: only the balance can pay; Alipay and WeChat orders stay unpaid
            case "getUserOrderId": {
                JsonObject uo = unpaid();
                // The order string carries the fixed app id "stub" and the signature "unsigned",
                // with the order number and amount as plain parameters. A string for Alipay's app
                // payment carries the merchant's own app id and biz_content and is signed by the
                // merchant, so the Alipay SDK cannot complete a payment with this one.
                return o("userOrderId", n(uo, "id"), "orderStr", "app_id=stub&method=alipay.trade.app.pay&out_trade_no="
                        + s(uo, "id") + "&total_amount=" + s(uo, "payAmount") + "&sign=unsigned");
            }
            case "getWXUserOrderId": {
                JsonObject uo = unpaid();
                // Every field but the package, the timestamp and the prepay id is the fixed "stub"
                // or "unsigned", and the prepay id is only "stub-" plus the order id. WeChat Pay's
                // app payment needs a prepay id issued by its unified order call and a sign
                // computed over these fields, so the WeChat SDK cannot pay with this answer.
                return o("appid", "stub", "partnerid", "stub", "prepayid", "stub-" + s(uo, "id"), "packageX", "Sign=WXPay",
                        "noncestr", "stub", "timestamp", System.currentTimeMillis() / 1000, "sign", "unsigned");
            }
            case "paymentBalance":
                return payByBalance();

            // ---- refunds
            case "createRefund": {
                JsonObject io = store.byId("itemOrders", r.need("itemOrderId"));
                if (n(io, "accountId") != n(r.me(), "id") || n(io, "status") < 1 || n(io, "status") > 3) {
                    throw new Fail(0, "该订单不能退款");
                }
                JsonObject old = io.has("itemOrderRefundApplication") && io.get("itemOrderRefundApplication").isJsonObject()
                        ? io.getAsJsonObject("itemOrderRefundApplication") : null;
                if (old != null && n(old, "status") == 0) {
                    throw new Fail(0, "退款申请处理中");
                }
                double amount = r.f.containsKey("refundAmount") ? d(r.s("refundAmount")) : d(s(io, "payAmount"));
                if (amount <= 0 || amount > d(s(io, "payAmount"))) {
                    throw new Fail(0, "退款金额不正确");
                }
                io.add("itemOrderRefundApplication", o("id", n(io, "id"), "accountId", n(io, "accountId"), "sellerId", n(io, "sellerId"),
                        "itemOrderId", n(io, "id"), "status", 0, "refundAmount", money(amount), "reason", r.s("reason"),
                        "memo", r.s("memo"), "createTime", now(), "refundOrderId", "R" + s(io, "id"),
                        "beforeRefundItemOrderStatus", n(io, "status"), "refundTime", "", "refuseTime", "", "sellerReply", ""));
                return JsonNull.INSTANCE;
            }
            case "adoptRefund":
            case "refuseRefund": {
                JsonObject io = store.byId("itemOrders", r.need("itemOrderId"));
                JsonObject ra = io.has("itemOrderRefundApplication") && io.get("itemOrderRefundApplication").isJsonObject()
                        ? io.getAsJsonObject("itemOrderRefundApplication") : null;
                if (n(io, "sellerId") != shopOf(r.me()) || ra == null || n(ra, "status") != 0) {
                    throw new Fail(0, "没有待处理的退款申请");
                }
                if (r.method.equals("adoptRefund")) {
                    ra.addProperty("status", 1);
                    ra.addProperty("refundTime", now());
                    io.addProperty("status", 5);
                    credit(store.find("users", "id", n(io, "accountId")), d(s(ra, "refundAmount")), "退款", s(io, "title"), 1);
                    if (n(ra, "beforeRefundItemOrderStatus") == 3) {
                        // the seller was paid on receipt: the refund comes out of the seller's balance
                        credit(store.find("users", "id", n(io, "sellerId")), -d(s(ra, "refundAmount")), "退款", s(io, "title"), 2);
                    }
                } else {
                    ra.addProperty("status", 2);
                    ra.addProperty("refuseTime", now());
                    ra.addProperty("sellerReply", r.s("sellerReply"));
                }
                return o("itemOrderRefundApplication", ra);
            }
            case "getSellRefund":
            case "getBuyerRefund": {
                boolean seller = r.method.equals("getSellRefund");
                int me = seller ? shopOf(r.me()) : n(r.me(), "id");
                List<JsonElement> out = new ArrayList<>();
                for (JsonObject io : api.where("itemOrders", x -> n(x, seller ? "sellerId" : "accountId") == me
                        && x.has("itemOrderRefundApplication") && x.get("itemOrderRefundApplication").isJsonObject()
                        && (!r.s("type").matches("\\d+") || n(x.getAsJsonObject("itemOrderRefundApplication"), "status") == r.i("type", 0)))) {
                    out.add(0, itemOrderView(io));
                }
                return page(r, out, "itemOrdersData");
            }
            default:
                return Seller.special(api, r);
        }
    }

    // ---------------------------------------------------------------- catalogue views

    JsonObject item(String id) {
        JsonObject item = store.find("items", "id", id);
        if (item == null) {
            throw new Fail(4001, "商品不存在或已下架");
        }
        return item;
    }

    JsonObject product(JsonObject item) {
        return store.byId("products", s(item, "productId"));
    }

    JsonObject shop(String id) {
        JsonObject shop = store.find("shops", "id", id);
        if (shop == null) {
            throw new Fail(0, "店铺不存在");
        }
        return shop;
    }

    String sellerName(int id) {
        JsonObject shop = store.find("shops", "id", id);
        if (shop != null && !s(shop, "shopName").isEmpty()) {
            return s(shop, "shopName");
        }
        return s(store.find("users", "id", id), "nickname");
    }

    /** A shop as its pages read it: the stored fields plus the seller's name and the visitor's follow. */
    JsonObject shopInfo(int id) {
        JsonObject shop = store.find("shops", "id", id);
        JsonObject v = shop == null ? o("id", id) : shop.deepCopy();
        v.remove("productCategories");
        v.addProperty("sellerInfo", sellerName(id));
        JsonObject u = store.find("users", "id", id);
        v.addProperty("sellerNickname", s(u, "nickname"));
        v.addProperty("sellerMobileNumber", s(u, "mobileNumber"));
        v.addProperty("sellerAvatarUrl", abs(s(u, "avatarUrl")));
        v = Api.absKeys(v, r.base, "shopLogoImageUrl", "shopFacadeImageUrl", "shopDescriptionImageUrl");
        boolean followed = r.user != null && fav("shop", id);
        v.addProperty("currentUserCollectedShop", followed);
        v.addProperty("isCurrentUserCollectedShop", followed);
        return v;
    }

    boolean fav(String kind, int id) {
        return r.user != null && !api.where("favourites", f -> n(f, "accountId") == n(r.user, "id")
                && s(f, "kind").equals(kind) && n(f, "targetId") == id).isEmpty();
    }

    /** Images are kept by upload name; lists of them go out as full addresses. */
    String abs(String name) {
        return name.isEmpty() || name.startsWith("http") ? name : r.base + "/upload/" + name;
    }

    /** The full addresses of a record's images: its imageUrlList, else its imageUrl (names, comma separated). */
    JsonArray images(JsonObject o) {
        JsonArray out = new JsonArray();
        JsonArray names = o.has("imageUrlList") && o.get("imageUrlList").isJsonArray() ? o.getAsJsonArray("imageUrlList") : strings(s(o, "imageUrl"));
        for (JsonElement e : names) {
            out.add(abs(e.getAsString()));
        }
        return out;
    }

    String categoryDesc(int id) {
        JsonObject c = store.find("categories", "id", id);
        if (c == null) {
            return "";
        }
        String up = categoryDesc(n(c, "parentId"));
        return up.isEmpty() ? s(c, "name") : up + "/" + s(c, "name");
    }

    List<JsonObject> itemsOf(JsonObject product) {
        return api.where("items", i -> n(i, "productId") == n(product, "id"));
    }

    JsonObject firstItem(JsonObject product) {
        List<JsonObject> items = itemsOf(product);
        return items.isEmpty() ? null : items.get(0);
    }

    /** On-sale public products, filtered by sellers (ids, comma separated), keyword and category (id or name). */
    List<JsonObject> catalogue(String sellers, String keyword, String category, String categoryName) {
        List<String> ids = sellers.isEmpty() ? null : java.util.Arrays.asList(sellers.replace("shopIdList=", "").split(","));
        return api.where("products", p -> n(p, "status") == 1 && s(p, "accessKey").isEmpty() && firstItem(p) != null
                && (ids == null || ids.contains(s(p, "accountId")))
                && (keyword.isEmpty() || s(p, "name").contains(keyword) || sellerName(n(p, "accountId")).contains(keyword)
                || categoryDesc(n(p, "categoryId")).contains(keyword))
                && (category.isEmpty() || ("/" + path(n(p, "categoryId")) + "/").contains("/" + category + "/")
                || s(p, "shopCategoryId").equals(category))
                && (categoryName.isEmpty() || categoryDesc(n(p, "categoryId")).contains(categoryName)));
    }

    /** The category ids from the top down to this one, joined by "/". */
    private String path(int id) {
        JsonObject c = store.find("categories", "id", id);
        if (c == null) {
            return "";
        }
        String up = path(n(c, "parentId"));
        return up.isEmpty() ? String.valueOf(id) : up + "/" + id;
    }

    List<JsonObject> views(List<JsonObject> products) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products) {
            out.add(itemView(firstItem(p)));
        }
        return out;
    }

    /** Sort 2 by sales, 3 newest, 4 price up, 5 price down; else as stored. */
    List<JsonObject> sorted(List<JsonObject> items) {
        Comparator<JsonObject> c = null;
        switch (r.s("sort")) {
            case "2":
                c = Comparator.comparingInt((JsonObject x) -> n(x, "sales")).reversed();
                break;
            case "3":
                c = Comparator.comparingInt((JsonObject x) -> n(x, "id")).reversed();
                break;
            case "4":
                c = Comparator.comparingDouble(x -> d(s(x, "price")));
                break;
            case "5":
                c = Comparator.comparingDouble((JsonObject x) -> d(s(x, "price"))).reversed();
                break;
            default:
        }
        if (c != null) {
            items.sort(c);
        }
        return items;
    }

    /** A product as the seller's lists read it. */
    JsonObject productView(JsonObject p) {
        JsonObject v = p.deepCopy();
        v.add("imageUrlList", images(p));
        v.addProperty("categoryDesc", categoryDesc(n(p, "categoryId")));
        v.addProperty("shopName", sellerName(n(p, "accountId")));
        JsonArray items = new JsonArray();
        double min = Double.MAX_VALUE;
        double max = 0;
        for (JsonObject i : itemsOf(p)) {
            JsonObject iv = i.deepCopy();
            iv.add("imageUrlList", s(i, "imageUrl").isEmpty() ? images(p) : images(i));
            items.add(iv);
            min = Math.min(min, d(s(i, "price")));
            max = Math.max(max, d(s(i, "price")));
        }
        v.add("itemList", items);
        v.add("items", items);
        v.addProperty("minItemPrice", money(items.size() == 0 ? 0 : min));
        v.addProperty("minPrice", money(items.size() == 0 ? 0 : min));
        v.addProperty("maxPrice", money(max));
        return v;
    }

    JsonArray specValues(String ids) {
        JsonArray out = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject sv = store.find("specValues", "id", id.trim());
            if (sv != null) {
                JsonObject v = sv.deepCopy();
                v.addProperty("id", s(sv, "id"));
                v.addProperty("specificationName", s(store.find("specifications", "id", s(sv, "specificationId")), "name"));
                out.add(v);
            }
        }
        return out;
    }

    /** A sellable item (one SKU) with its product and shop, as lists, the cart and the product page read it. */
    JsonObject itemView(JsonObject item) {
        JsonObject p = product(item);
        JsonObject shop = store.find("shops", "id", s(p, "accountId"));
        JsonObject v = item.deepCopy();
        // the screens match a picked spec by its value ids joined in descending order
        v.addProperty("specificationValueIds", java.util.Arrays.stream(s(item, "specificationValueIds").split(",")).map(String::trim)
                .sorted(java.util.Comparator.comparingDouble(x -> -d(x))).collect(java.util.stream.Collectors.joining(",")));
        // the item's own picture (if any) comes first, then the product's
        JsonArray imgs = s(item, "imageUrl").isEmpty() ? new JsonArray() : images(item);
        for (JsonElement e : images(p)) {
            if (!imgs.contains(e)) {
                imgs.add(e);
            }
        }
        JsonArray prices = new JsonArray();
        itemsOf(p).forEach(i -> prices.add(s(i, "price")));
        JsonArray svs = specValues(s(item, "specificationValueIds"));
        StringBuilder desc = new StringBuilder();
        for (JsonObject sv : rows(svs)) {
            desc.append(desc.length() == 0 ? "" : ";").append(s(sv, "specificationName")).append(":").append(s(sv, "name"));
        }
        JsonArray attrs = new JsonArray();
        for (JsonObject a : rows(p.get("attributes"))) {
            attrs.add(o("attributeId", s(a, "attributeId"), "attributeName", s(a, "attributeName"),
                    "attributeValue", s(a, "attributeDefaultValue"), "attributeDefaultValue", s(a, "attributeDefaultValue")));
        }
        JsonObject pv = productView(p);
        v.addProperty("accountId", n(p, "accountId"));
        v.addProperty("title", s(p, "name"));
        v.addProperty("imageUrl", imgs.size() > 0 ? imgs.get(0).getAsString() : "");
        v.add("imageUrlList", imgs);
        v.addProperty("cdnUrl", r.base + "/upload");
        v.addProperty("detail", s(p, "detail"));
        v.addProperty("url", "fyhapp://item/" + s(item, "id"));
        v.add("productItemPrices", prices);
        String cd = categoryDesc(n(p, "categoryId"));
        v.addProperty("productCategoryDesc", cd);
        v.addProperty("categoryDescription", cd);
        v.addProperty("shopName", sellerName(n(p, "accountId")));
        v.addProperty("sellerInfo", sellerName(n(p, "accountId")));
        v.addProperty("shopCertificationType", s(shop, "shopCertificationType"));
        v.addProperty("shopCertificationLabel", s(shop, "shopCertificationLabel"));
        v.addProperty("userCollectedItem", fav("item", n(item, "id")));
        v.add("specificationValues", svs);
        v.addProperty("specificationDescription", desc.toString());
        v.addProperty("buyerHasBoughtQuantityInLimitTotalBuy", 0);
        v.add("attributes", attrs);
        v.add("product", o("id", n(p, "id"), "name", s(p, "name"), "skuCode", s(p, "skuCode"), "videoUrl", s(p, "videoUrl"),
                "minPrice", s(pv, "minPrice"), "maxPrice", s(pv, "maxPrice"), "minItemPrice", s(pv, "minItemPrice"),
                "processingMethodList", processing(p)));
        return v;
    }

    JsonArray processing(JsonObject p) {
        JsonArray out = new JsonArray();
        for (String id : s(p, "processingMethodIds").split(",")) {
            JsonObject m = store.find("processingMethods", "id", id.trim());
            if (m != null) {
                JsonObject v = m.deepCopy();
                v.addProperty("idX", n(m, "id"));
                v.addProperty("nameX", s(m, "name"));
                v.addProperty("priceX", s(m, "price"));
                v.addProperty("unitX", s(m, "unit"));
                out.add(v);
            }
        }
        return out;
    }

    JsonArray specificationList(JsonObject p) {
        JsonArray out = new JsonArray();
        for (String id : s(p, "specificationIds").split(",")) {
            JsonObject sp = store.find("specifications", "id", id.trim());
            if (sp != null) {
                JsonArray values = new JsonArray();
                for (JsonObject sv : api.where("specValues", x -> s(x, "specificationId").equals(s(sp, "id")))) {
                    values.add(o("id", s(sv, "id"), "name", s(sv, "name"), "imageUrl", s(sv, "imageUrl")));
                }
                out.add(o("id", n(sp, "id"), "name", s(sp, "name"), "specificationValues", values));
            }
        }
        return out;
    }

    /** The product page of an item; private products need their access key (12), products off sale are gone (4001). */
    JsonObject detail(JsonObject item, boolean check) {
        JsonObject p = product(item);
        boolean owner = r.user != null && shopOf(r.user) == n(p, "accountId");
        if (check && !owner && n(p, "status") != 1) {
            throw new Fail(4001, "商品不存在或已下架");
        }
        if (check && !owner && !s(p, "accessKey").isEmpty() && !s(p, "accessKey").equals(r.s("accessKey"))) {
            throw new Fail(12, "该商品为私密商品，请输入访问密码");
        }
        JsonObject v = itemView(item);
        v.add("specificationList", specificationList(p));
        JsonArray items = new JsonArray();
        itemsOf(p).forEach(i -> items.add(itemView(i)));
        JsonObject shop = shopInfo(n(p, "accountId"));
        p.addProperty("visitCount", n(p, "visitCount") + 1);
        return o("item", v, "productItems", items, "shop", shop, "sellerInfo", s(shop, "sellerInfo"),
                "isUserCollectedItem", fav("item", n(item, "id")));
    }

    private JsonElement shopPage() {
        String id = r.need("shopId");
        JsonObject info = shopInfo(n(shop(id), "id"));
        // by category name the shop also offers the goods of the shop it sells across (the base cloth of design proofing)
        String across = r.s("categoryName").isEmpty() ? "" : s(shop(id), "acrossShopId");
        List<JsonObject> ps = catalogue(across.isEmpty() ? id : id + "," + across, r.s("keyword"), r.s("categoryId"), r.s("categoryName"));
        if (r.s("isOnSale").equals("false")) {
            ps = api.where("products", p -> s(p, "accountId").equals(id) && n(p, "status") == 0);
        }
        JsonObject out = page(r, sorted(views(ps)), "items");
        out.add("shopInfo", info);
        return out;
    }

    private JsonElement home() {
        JsonObject home = Api.absKeys(store.one("home"), r.base, "imageUrl");
        for (JsonObject c : rows(home.get("configurations"))) {
            if (c.has("itemIds")) {
                JsonArray items = new JsonArray();
                for (JsonElement id : c.remove("itemIds").getAsJsonArray()) {
                    JsonObject item = store.find("items", "id", id.getAsString());
                    if (item != null && n(product(item), "status") == 1) {
                        items.add(itemView(item));
                    }
                }
                c.add("itemList", items);
            }
            if (c.has("shopIds")) {
                JsonArray shops = new JsonArray();
                for (JsonElement id : c.remove("shopIds").getAsJsonArray()) {
                    JsonObject info = shopInfo(id.getAsInt());
                    JsonArray goods = new JsonArray();
                    for (JsonObject p : catalogue(id.getAsString(), "", "", "")) {
                        JsonObject first = firstItem(p);
                        goods.add(o("id", n(first, "id"), "imageUrl", itemView(first).get("imageUrl")));
                    }
                    shops.add(o("id", id.getAsInt(), "title", s(info, "shopName"), "imageUrl", s(info, "shopLogoImageUrl"),
                            "url", "fyhapp://shop/" + id.getAsString(), "shopName", s(info, "shopName"), "itemList", goods));
                }
                c.add("itemList", shops);
            }
            if (b(c, "needs")) {
                JsonArray needs = new JsonArray();
                api.where("purchasingNeeds", x -> n(x, "status") == 4 || n(x, "status") == 6).forEach(needs::add);
                JsonArray supplies = new JsonArray();
                store.all("supplies").forEach(supplies::add);
                c.add("purchasingNeedList", needs);
                c.add("supplyNeedList", supplies);
            }
        }
        return home;
    }

    // ---------------------------------------------------------------- cart and orders

    private List<JsonObject> mine(String c) {
        int me = n(r.me(), "id");
        return api.where(c, x -> n(x, "accountId") == me);
    }

    private JsonObject cartLine(String id) {
        JsonObject line = store.find("cartItems", "id", id);
        if (line == null || n(line, "accountId") != n(r.me(), "id")) {
            throw new Fail(0, "购物车中没有该商品");
        }
        return line;
    }

    private JsonElement cart() {
        List<JsonObject> valid = new ArrayList<>();
        JsonArray invalid = new JsonArray();
        for (JsonObject line : mine("cartItems")) {
            JsonObject item = store.find("items", "id", s(line, "itemId"));
            if (item == null || n(product(item), "status") != 1 || n(item, "stock") <= 0) {
                invalid.add(o("id", n(line, "id"), "itemId", n(line, "itemId"), "itemTitle", item == null ? "" : s(product(item), "name"),
                        "quantity", n(line, "quantity"), "item", item == null ? new JsonObject() : itemView(item)));
            } else {
                valid.add(line);
            }
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<Integer, List<JsonObject>> g : Api.group(valid, l -> n(item(s(l, "itemId")), "accountId")).entrySet()) {
            JsonArray lines = new JsonArray();
            for (JsonObject l : g.getValue()) {
                JsonObject iv = itemView(item(s(l, "itemId")));
                lines.add(o("id", n(l, "id"), "itemId", n(l, "itemId"), "itemTitle", s(iv, "title"), "quantity", n(l, "quantity"),
                        "price", d(s(iv, "price")), "priceDisplay", s(iv, "price"), "item", iv));
            }
            groups.add(o("sellerId", g.getKey(), "sellerInfo", sellerName(g.getKey()), "cartItems", lines));
        }
        return o("cartItemsData", groups, "invalidCartItems", invalid);
    }

    private JsonObject template(List<JsonObject> lines) {
        for (JsonObject l : lines) {
            JsonObject t = store.find("freightTemplates", "id", s(product(item(s(l, "itemId"))), "freightTemplateId"));
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** The pattern line of a design-proofing order: printed by its dyeing process, so it takes no stock and costs the process alone. */
    private static boolean printed(String type, JsonObject line) {
        return type.equals("flower") && !s(line, "processingMethodId").matches("|0");
    }

    /** Places an order of the lines {itemId, quantity}: one user order, one item order a line, grouped by seller. */
    private JsonObject placeOrder(List<JsonObject> lines, String type) {
        JsonObject me = r.me();
        if (lines.isEmpty()) {
            throw new Fail(0, "请选择商品");
        }
        boolean counter = type.equals("store");
        JsonObject address = store.find("addresses", "id", r.s("addressId"));
        if (counter) {
            // a counter order: the shop writes it for its customer, who pays later by its pay code
            address = r.s("consigneeAddress").isEmpty() ? store.one("pickUpAddress").deepCopy() : o("consigneeAddress", r.s("consigneeAddress"));
            address.addProperty("consigneeName", r.s("consigneeName"));
            address.addProperty("mobile", r.s("mobile"));
        } else if (address == null || n(address, "accountId") != n(me, "id")) {
            if (!r.s("addressId").equals(s(store.one("pickUpAddress"), "id"))) {
                throw new Fail(0, "请选择收货地址");
            }
            address = store.one("pickUpAddress");
        }
        JsonObject memos = new JsonObject();
        try {
            for (JsonObject m : rows(JsonParser.parseString(r.s("memo")).getAsJsonArray())) {
                memos.addProperty(s(m, "sellerId"), s(m, "memo"));
            }
        } catch (RuntimeException e) {
            memos.addProperty("*", r.s("memo"));
        }
        for (JsonObject l : lines) {
            JsonObject item = item(s(l, "itemId"));
            if (counter ? n(item, "accountId") != shopOf(me) : n(product(item), "status") != 1) {
                throw new Fail(4001, "商品不存在或已下架");
            }
            if (n(l, "quantity") > n(item, "stock") && !printed(type, l)) {
                throw new Fail(0, "库存不足");
            }
            if (n(l, "quantity") < n(item, "minBuyQuantity") && !type.equals("flower")) {
                throw new Fail(0, "未达到起订量");
            }
        }
        JsonObject uo = store.add("userOrders", o("accountId", n(me, "id"), "type", type, "createTime", now(), "memo", r.s("memo"),
                "address", addressView(address), "paidTime", "", "hidden", false));
        double total = 0;
        for (Map.Entry<Integer, List<JsonObject>> g : Api.group(lines, l -> n(item(s(l, "itemId")), "accountId")).entrySet()) {
            JsonObject t = template(g.getValue());
            String fee = money(t == null ? 0 : d(s(t, "fee")));
            total += d(fee);
            for (JsonObject l : g.getValue()) {
                JsonObject iv = itemView(item(s(l, "itemId")));
                JsonObject pm = store.find("processingMethods", "id", s(l, "processingMethodId"));
                double amount = ((printed(type, l) ? 0 : d(s(iv, "price"))) + (pm == null ? 0 : d(s(pm, "price")))) * n(l, "quantity");
                total += amount;
                if (counter) {
                    sold(item(s(l, "itemId")), n(l, "quantity"));
                }
                String memo = memos.has(String.valueOf(g.getKey())) ? s(memos, String.valueOf(g.getKey())) : s(memos, "*");
                store.add("itemOrders", o("userOrderId", n(uo, "id"), "accountId", n(me, "id"), "sellerId", g.getKey(),
                        "itemId", n(iv, "id"), "shopOrderId", "FYH" + s(uo, "id") + "-" + g.getKey(), "title", s(iv, "title"),
                        "imageUrlList", iv.get("imageUrlList"), "quantity", n(l, "quantity"), "itemPrice", s(iv, "price"),
                        "payAmount", money(amount), "itemSpecificationDescription", s(iv, "specificationDescription"),
                        "memo", memo, "status", 0, "type", counter ? 2 : 1,
                        "processingMethod", pm == null ? null : o("id", n(pm, "id"), "name", s(pm, "name"), "price", s(pm, "price")),
                        "superiorItemId", s(l, "superiorItemId"), "subordinateOrderType", !s(l, "superiorItemId").isEmpty() ? 2
                                : lines.stream().anyMatch(x -> s(x, "superiorItemId").equals(s(l, "itemId"))) ? 1 : 0,
                        "createTime", now(), "paidTime", "", "logisticsAmount", fee, "logistics", null, "itemOrderRefundApplication", null));
            }
        }
        uo.addProperty("payAmount", money(total));
        return o("userOrderId", n(uo, "id"), "orderStr", "");
    }

    /** A payment to a seller without goods (transfer, custom or quick order): one item order with itemId -1. */
    private JsonElement directOrder() {
        JsonObject me = r.me();
        int seller = n(shop(r.need("sellerId")), "id");
        double amount = d(r.need("amount"));
        if (amount <= 0) {
            throw new Fail(0, "金额不正确");
        }
        String type = r.method.equals("transfer") ? "transfer" : r.method.equals("creatFastOrder") ? "fast" : "custom";
        if (seller == n(me, "id") && type.equals("transfer")) {
            throw new Fail(0, "您无法向自己转账！");
        }
        JsonObject address = store.find("addresses", "id", r.s("addressId"));
        JsonObject uo = store.add("userOrders", o("accountId", n(me, "id"), "type", type, "createTime", now(), "memo", r.s("memo"),
                "address", address == null ? null : addressView(address), "payAmount", money(amount), "paidTime", "", "hidden", false));
        store.add("itemOrders", o("userOrderId", n(uo, "id"), "accountId", n(me, "id"), "sellerId", seller, "itemId", -1,
                "shopOrderId", "FYH" + s(uo, "id") + "-" + seller, "title", r.s("title").isEmpty() ? "转账" : r.s("title"),
                "imageUrlList", strings(r.s("imageUrl")), "quantity", 1, "itemPrice", money(amount), "payAmount", money(amount),
                "memo", r.s("memo"), "memoCustomerName", r.s("memoCustomerName"), "memoSalesman", r.s("memoSalesman"),
                "mobileNumber", r.s("mobileNumber"), "status", 0, "type", 3, "subordinateOrderType", 0, "createTime", now(),
                "logisticsAmount", "0.00", "logistics", null, "itemOrderRefundApplication", null));
        return o("userOrderId", s(uo, "id"), "amount", money(amount), "receiverInfo", sellerName(seller));
    }

    private JsonObject addressView(JsonObject a) {
        JsonObject v = a.deepCopy();
        v.addProperty("provinceName", s(a, "province"));
        v.addProperty("cityName", s(a, "city"));
        v.addProperty("areaName", s(a, "area"));
        return v;
    }

    List<JsonObject> itemOrdersOf(JsonObject uo) {
        return api.where("itemOrders", io -> n(io, "userOrderId") == n(uo, "id"));
    }

    /** Item orders matching the filter and the field status (when given), grouped by user order and seller. */
    private List<List<JsonObject>> groups(java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> ios = api.where("itemOrders", io -> filter.test(io)
                && (r.s("status").isEmpty() || s(io, "status").equals(r.s("status"))));
        return new ArrayList<>(Api.group(ios, io -> s(io, "shopOrderId")).values());
    }

    JsonObject itemOrderView(JsonObject io) {
        JsonObject v = io.deepCopy();
        JsonObject uo = store.find("userOrders", "id", s(io, "userOrderId"));
        JsonObject addr = uo != null && uo.has("address") && uo.get("address").isJsonObject() ? uo.getAsJsonObject("address").deepCopy() : null;
        if (addr != null) {
            addr.addProperty("accountId", n(io, "accountId"));
        }
        JsonObject item = store.find("items", "id", s(io, "itemId"));
        JsonObject iv = item == null ? o("id", -1, "title", s(io, "title"), "price", s(io, "itemPrice")) : itemView(item);
        iv.addProperty("memo", s(io, "memo"));
        v.add("item", iv);
        v.add("userOrderAddress", addr);
        v.addProperty("userOrderMemo", s(io, "memo"));
        v.addProperty("sellerInfo", sellerName(n(io, "sellerId")));
        v.addProperty("buyerInfo", s(store.find("users", "id", n(io, "accountId")), "nickname"));
        v.add("imageUrlList", images(io));
        v.addProperty("paidTime", s(uo, "paidTime"));
        v.add("shopInfo", shopInfo(n(io, "sellerId")));
        JsonArray subs = new JsonArray();
        if (s(io, "superiorItemId").isEmpty()) {
            // a pattern's base cloth: the item order of the same user order placed under its item (it has none of its own)
            api.where("itemOrders", x -> n(x, "userOrderId") == n(io, "userOrderId") && s(x, "superiorItemId").equals(s(io, "itemId")))
                    .forEach(x -> subs.add(itemOrderView(x)));
        }
        v.add("subordinateItemOrderList", subs);
        v.addProperty("updateTime", String.valueOf(updated(Long.parseLong(s(io, "createTime")), io)));
        return v;
    }

    /** The order's last change: created, paid, sent or received. */
    private static long updated(long created, JsonObject io) {
        for (String k : new String[]{"paidTime", "sendTime", "receiveTime"}) {
            created = s(io, k).isEmpty() ? created : Math.max(created, Long.parseLong(s(io, k)));
        }
        return created;
    }

    JsonObject userOrderView(JsonObject uo) {
        JsonObject v = uo.deepCopy();
        long updated = Long.parseLong(s(uo, "createTime"));
        for (JsonObject io : itemOrdersOf(uo)) {
            updated = updated(updated, io);
        }
        v.addProperty("updateTime", String.valueOf(updated));
        JsonArray sellers = new JsonArray();
        for (List<JsonObject> g : Api.group(itemOrdersOf(uo), io -> n(io, "sellerId")).values()) {
            JsonArray ios = new JsonArray();
            g.forEach(io -> ios.add(itemOrderView(io)));
            sellers.add(o("sellerInfo", sellerName(n(g.get(0), "sellerId")), "logisticsAmount", s(g.get(0), "logisticsAmount"),
                    "itemOrders", ios));
        }
        v.add("sellerItemOrders", sellers);
        JsonArray all = new JsonArray();
        sellers.forEach(g -> all.addAll(g.getAsJsonObject().getAsJsonArray("itemOrders")));
        v.add("itemOrders", all);
        if (all.size() > 0) {
            // the memo of the shop's order the detail shows (the first), as the seller's detail has its own
            v.addProperty("memo", s(all.get(0).getAsJsonObject(), "memo"));
        }
        return v;
    }

    /** A flower group's shop order that carries it: a base cloth's is its pattern's (first, with the base cloth in its list). */
    private List<JsonObject> carrier(List<JsonObject> g) {
        JsonObject io = g.get(0);
        List<JsonObject> top = api.where("itemOrders", x -> n(x, "userOrderId") == n(io, "userOrderId")
                && s(x, "itemId").equals(s(io, "superiorItemId")));
        return top.isEmpty() ? g : api.where("itemOrders", x -> s(x, "shopOrderId").equals(s(top.get(0), "shopOrderId")));
    }

    private JsonObject sellerGroup(List<JsonObject> g) {
        JsonObject first = g.get(0);
        JsonObject uo = store.find("userOrders", "id", s(first, "userOrderId"));
        JsonArray ios = new JsonArray();
        g.forEach(io -> ios.add(itemOrderView(io)));
        JsonObject addr = uo != null && uo.get("address").isJsonObject() ? uo.getAsJsonObject("address").deepCopy() : null;
        if (addr != null) {
            addr.addProperty("accountId", n(first, "accountId"));
        }
        return o("userOrderId", n(first, "userOrderId"), "shopOrderId", s(first, "shopOrderId"), "logisticsAmount", s(first, "logisticsAmount"),
                "logisticsItemOrderId", s(first, "id"), "userOrderAddress", addr, "itemOrdersData", ios);
    }

    private JsonElement counts(List<JsonObject> ios, long unpaidUserOrders) {
        long[] c = new long[6];
        long refunds = 0;
        for (JsonObject io : ios) {
            c[Math.min(5, Math.max(0, n(io, "status")))]++;
            if (io.has("itemOrderRefundApplication") && io.get("itemOrderRefundApplication").isJsonObject()
                    && n(io.getAsJsonObject("itemOrderRefundApplication"), "status") == 0) {
                refunds++;
            }
        }
        return o("newItemOrderCount", c[0], "newUserOrderCount", unpaidUserOrders < 0 ? c[0] : unpaidUserOrders,
                "paidItemOrderCount", c[1], "sentItemOrderCount", c[2], "newItemOrderRefundApplicationCount", refunds);
    }

    private JsonObject myUserOrder() {
        JsonObject uo = store.find("userOrders", "id", r.s(r.f.containsKey("orderId") ? "orderId" : "userOrderId"));
        if (uo == null || n(uo, "accountId") != n(r.me(), "id")) {
            throw new Fail(0, "订单不存在");
        }
        return uo;
    }

    /** The item orders named in the field (ids, comma separated), the buyer's own or (seller) the shop's. */
    private List<JsonObject> itemOrders(String field, boolean seller) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : r.need(field).split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JsonObject io = store.byId("itemOrders", id.trim());
            if (seller ? n(io, "sellerId") != shopOf(r.me()) : n(io, "accountId") != n(r.me(), "id")) {
                throw new Fail(0, "订单不存在");
            }
            out.add(io);
        }
        return out;
    }

    private JsonObject unpaid() {
        JsonObject uo = myUserOrder();
        if (!s(uo, "paidTime").isEmpty()) {
            throw new Fail(5, "该订单已支付");
        }
        if (itemOrdersOf(uo).stream().anyMatch(io -> n(io, "status") != 0)) {
            throw new Fail(5, "该订单已关闭");
        }
        return uo;
    }

    /** Balance payment: the stored pay password and balance must allow it (else code 5). */
    private JsonElement payByBalance() {
        JsonObject me = r.me();
        JsonObject uo = unpaid();
        if (s(me, "payPassword").isEmpty()) {
            throw new Fail(5, "请先设置支付密码");
        }
        if (!s(me, "payPassword").equals(r.s("payPassword"))) {
            throw new Fail(5, "支付密码错误");
        }
        double amount = d(s(uo, "payAmount"));
        double balance = d(s(me, "balance"));
        if (balance < amount) {
            throw new Fail(5, "余额不足");
        }
        credit(me, -amount, "余额支付", "订单" + s(uo, "id"), 2);
        uo.addProperty("paidTime", now());
        String receiver = "";
        for (JsonObject io : itemOrdersOf(uo)) {
            receiver = sellerName(n(io, "sellerId"));
            if (n(io, "itemId") == -1) {
                // a payment without goods is done once paid
                io.addProperty("status", 3);
                JsonObject bill = credit(store.find("users", "id", n(io, "sellerId")), d(s(io, "payAmount")), "收款", s(io, "title"), 4);
                // the income list tells a scan transfer or a quick order by the tag its title starts with
                String title = s(io, "title");
                bill.addProperty("tag", title.startsWith("[") && title.contains("]") ? title.substring(1, title.indexOf(']')) : "");
                bill.addProperty("memoCustomerName", s(io, "memoCustomerName"));
                bill.addProperty("memoSalesman", s(io, "memoSalesman"));
            } else {
                io.addProperty("status", 1);
                JsonObject item = store.find("items", "id", s(io, "itemId"));
                if (item != null) {
                    sold(item, n(io, "quantity"));
                }
            }
            io.addProperty("paidTime", now());
        }
        return o("userOrderId", s(uo, "id"), "amount", money(amount), "paidTime", s(uo, "paidTime"), "receiverInfo", receiver,
                "balance", s(me, "balance"));
    }

    private static void sold(JsonObject item, int quantity) {
        item.addProperty("stock", n(item, "stock") - quantity);
        item.addProperty("sales", n(item, "sales") + quantity);
    }

    /** Adds to an account's balance and writes the bill record (type 1 refund, 2 payment, 3 withdrawal, 4 income), which it returns. */
    JsonObject credit(JsonObject user, double amount, String name, String memo, int type) {
        if (user == null) {
            return new JsonObject();
        }
        user.addProperty("balance", money(d(s(user, "balance")) + amount));
        return store.add("billRecords", o("accountId", n(user, "id"), "name", name, "amount", money(amount), "createTime", now(),
                "type", type, "tag", "", "paidType", "余额", "memo", memo, "memoImageUrl", ""));
    }
}
