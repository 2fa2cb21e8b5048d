package elvotra.fyh88.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import elvotra.fyh88.stub.server.StubServer.Fail;
import elvotra.fyh88.stub.server.StubServer.Req;

/**
 * Computes the answer of each backend method from the {@link Store} and the request. Methods that
 * are a plain list, detail, create, update or delete of one collection go through {@link #TABLE};
 * the rest have a handler in {@link #special}. JSON keys follow the app's entity classes.
 */
final class Api {

    /** Last SMS code issued per mobile number (no SMS is sent; tests and the log read it here). */
    static final Map<String, String> SMS_CODES = new HashMap<>();

    /**
     * method -> "op collection [answer key] [flags]". Ops: ok (null answer), one (a single object
     * of the store), list (paged, the answer key names the list; "-" answers the bare list),
     * get / add / set / del (get, add and set answer {key: record} when a key is given).
     * Flags: mine (records of the logged-in account; add and set need one anyway), all (the whole
     * list, not paged), f=field:param (filter; -1 is the pickers' "all"), q=param (keyword), id=param (the id's field).
     */
    private static final Map<String, String> TABLE = new HashMap<>();

    static {
        String[] t = {
                "imageSearchFeedback", "ok", "statisticsPrint", "ok", "getAcrossShop", "ok",
                "applyRecruit", "add recruits",
                "factoryApply", "add factoryApplications", "sendFeedback", "add feedback",
                "getPlatformSetting", "one platformSetting", "getBanks", "one banks",
                "getLogisticsList", "one logisticsCorporations", "getFactoryCategoryList", "one factoryCategories",
                "getCategoryList", "one purchasingNeedCategories", "getStoreItem", "one storeItem mine",
                "getPredictionIncome", "one predictionIncome mine",
                "getResellerTeam", "one resellerTeam mine", "getAppStartImage", "list startImages -",
                "getmjCompetitionList", "list contests mjuDesignContestList",
                "getFactoryList", "list factories factoryList f=level1FactoryCategoryId:categoryId",
                "getFactoryDetail", "get factories factory id=factoryId",
                "setNewAddress", "add addresses address", "editAddress", "set addresses address id=addressId",
                "deleteAddress", "del addresses id=addressId",
                "getBankCardList", "list bankCards bankCardList mine all", "addNewBankCard", "add bankCards",
                "deleteBankCard", "del bankCards id=bankCardId",
                "getWithdrawalRequestList", "list withdrawals withdrawalRequestList mine",
                "getTemplateList", "list freightTemplates freightTemplateList mine all",
                "getProcessingMethodList", "list processingMethods processingMethodList mine",
                "getShopProcessingMethodList", "list processingMethods processingMethodList f=accountId:accountId all",
                "createProcessingMethod", "add processingMethods processingMethod",
                "deleteProcessingMethod", "del processingMethods id=processingMethodId",
                "getOfficeList", "list offices shopAssistantCharacterList mine all",
                "creatOffice", "add offices", "editOffice", "set offices id=officeId",
                "deleteFabricInfo", "del fabricInfos id=fabricInfoId",
                "deleteSupply", "del supplies id=supplyId",
                "editPurchasing", "set purchasingNeeds id=purchasingNeedId",
                "deletePurchasing", "del purchasingNeeds id=purchasingNeedId",
                "deleteQuotation", "del quotations id=quotationId",
                "editGrouping", "set friendGroups id=groupingId",
                "deleteGrouping", "del friendGroups id=groupingId",
                "getTalkGroup", "list talkGroups talkGroupList mine all",
                "uodateRecordMemo", "set billRecords id=recordId",
        };
        for (int i = 0; i < t.length; i += 2) {
            TABLE.put(t[i], t[i + 1]);
        }
    }

    final Store store;
    /** subSession -> "mobile:code" of the last code issued in it. */
    private final Map<String, String> sms = new HashMap<>();
    /** encryptData tokens -> the data they stand for. */
    private final Map<String, String> sealed = new HashMap<>();
    private final Random random = new Random();

    Api(Store store) {
        this.store = store;
    }

    JsonElement call(Req r) {
        // region codes sent (addresses) are kept with their names, which the lists show
        String[][] regions = {{"provinceCode", "province"}, {"cityCode", "city"}, {"areaCode", "area"}};
        for (String[] k : regions) {
            if (r.f.containsKey(k[0])) {
                r.f.put(k[1], s(store.one("regions"), r.s(k[0])));
            }
        }
        String spec = TABLE.get(r.method);
        return spec != null ? absKeys(generic(r, spec), r.base, "logoUrl", "picUrl", "currentAndroidAppDownloadUrl") : special(r);
    }

    /** A copy in which the image names under these keys (at any depth) are addresses this server serves. */
    static <T extends JsonElement> T absKeys(T e, String base, String... keys) {
        @SuppressWarnings("unchecked")
        T copy = (T) e.deepCopy();
        absIn(copy, base, java.util.Arrays.asList(keys));
        return copy;
    }

    private static void absIn(JsonElement e, String base, List<String> keys) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> absIn(x, base, keys));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                String v = x.getValue().isJsonPrimitive() ? x.getValue().getAsString() : null;
                if (v != null && !v.isEmpty() && !v.startsWith("http") && keys.contains(x.getKey())) {
                    x.setValue(new com.google.gson.JsonPrimitive(base + "/upload/" + v));
                } else {
                    absIn(x.getValue(), base, keys);
                }
            }
        }
    }

    // ---------------------------------------------------------------- generic operations

    private JsonElement generic(Req r, String spec) {
        String[] w = spec.split(" ");
        if (w[0].equals("ok")) {
            return JsonNull.INSTANCE;
        }
        if (w[0].equals("one")) {
            if (spec.endsWith(" mine")) {
                r.me();
            }
            return store.one(w[1]);
        }
        String c = w[1];
        String key = w.length > 2 && !w[2].contains("=") && !w[2].equals("mine") ? w[2] : null;
        String idParam = "id";
        List<Predicate<JsonObject>> filters = new ArrayList<>();
        boolean mine = false;
        boolean all = false;
        for (String flag : w) {
            if (flag.equals("mine")) {
                mine = true;
            } else if (flag.equals("all")) {
                all = true;
            } else if (flag.startsWith("id=")) {
                idParam = flag.substring(3);
            } else if (flag.startsWith("f=")) {
                String[] fp = flag.substring(2).split(":");
                String v = r.s(fp[1]);
                if (!v.isEmpty() && !v.equals("-1")) {
                    filters.add(o -> Store.text(o.get(fp[0])).equals(v));
                }
            } else if (flag.startsWith("q=")) {
                String v = r.s(flag.substring(2));
                if (!v.isEmpty()) {
                    filters.add(o -> o.toString().contains(v));
                }
            }
        }
        if (mine || !w[0].equals("list") && !w[0].equals("get")) {
            int me = shopOf(r.me());
            if (mine) {
                filters.add(o -> Store.text(o.get("accountId")).equals(String.valueOf(me)));
            }
        }
        switch (w[0]) {
            case "list": {
                List<JsonElement> rows = new ArrayList<>();
                for (JsonElement e : store.all(c)) {
                    JsonObject o = e.getAsJsonObject();
                    if (filters.stream().allMatch(f -> f.test(o))) {
                        rows.add(o);
                    }
                }
                if (key.equals("-")) {
                    return list(rows);
                }
                return all ? o(key, list(rows)) : page(r, rows, key);
            }
            case "get":
                return wrap(key, store.byId(c, r.need(idParam)));
            case "add": {
                JsonObject rec = fields(r);
                rec.addProperty("accountId", shopOf(r.me()));
                if (c.equals("addresses")) {
                    rec.addProperty("isDefault", where(c, x -> n(x, "accountId") == shopOf(r.me())).isEmpty());
                }
                rec.addProperty("createTime", now());
                return wrap(key, store.add(c, rec));
            }
            case "set": {
                JsonObject rec = owned(r, c, r.need(idParam));
                for (Map.Entry<String, JsonElement> e : fields(r).entrySet()) {
                    rec.add(e.getKey(), e.getValue());
                }
                rec.addProperty("updateTime", now());
                return wrap(key, rec);
            }
            default:
                store.all(c).remove(owned(r, c, r.need(idParam)));
                return JsonNull.INSTANCE;
        }
    }

    /** The record, which must belong to the logged-in account (or its shop). */
    private JsonObject owned(Req r, String c, String id) {
        JsonObject rec = store.byId(c, id);
        if (rec.has("accountId") && n(rec, "accountId") != shopOf(r.me()) && n(rec, "accountId") != n(r.me(), "id")) {
            throw new Fail(0, "无权操作");
        }
        return rec;
    }

    /** The request's fields as a record; values written as JSON (lists, objects) are kept as JSON. */
    static JsonObject fields(Req r) {
        JsonObject rec = new JsonObject();
        for (Map.Entry<String, String> e : r.f.entrySet()) {
            String v = e.getValue().trim();
            if (v.startsWith("[") || v.startsWith("{")) {
                try {
                    rec.add(e.getKey(), JsonParser.parseString(v));
                    continue;
                } catch (RuntimeException ignored) {
                    // not JSON after all: kept as text
                }
            }
            rec.addProperty(e.getKey(), e.getValue());
        }
        return rec;
    }

    private static JsonElement wrap(String key, JsonObject rec) {
        return key == null ? JsonNull.INSTANCE : o(key, rec);
    }

    /** One page (field page, from 1, 10 a page) of rows as {key: [...], totalPageCount, pageNum}. */
    static JsonObject page(Req r, List<? extends JsonElement> rows, String key) {
        int size = 10;
        int p = Math.max(1, r.i("page", r.i("pageNum", 1)));
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * size; i < Math.min(rows.size(), p * size); i++) {
            out.add(rows.get(i));
        }
        int pages = (rows.size() + size - 1) / size;
        return o(key, out, "totalPageCount", pages, "totalItemPageCount", pages, "pageNum", p);
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : StubServer.GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray list(Iterable<? extends JsonElement> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    static List<JsonObject> rows(JsonElement a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null && a.isJsonArray()) {
            a.getAsJsonArray().forEach(e -> out.add(e.getAsJsonObject()));
        }
        return out;
    }

    List<JsonObject> where(String c, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(store.all(c))) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    static String s(JsonObject o, String k) {
        return o == null ? "" : Store.text(o.get(k));
    }

    static int n(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static boolean b(JsonObject o, String k) {
        return o != null && o.has(k) && s(o, k).equals("true");
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** Times go out as Unix seconds, as the app's MyTimeUtils reads them. */
    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    static JsonArray strings(String csv) {
        JsonArray a = new JsonArray();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty()) {
                a.add(s.trim());
            }
        }
        return a;
    }

    /** The account a seller acts for: a shop assistant acts for its shop. */
    static int shopOf(JsonObject user) {
        return user.has("staffOf") ? n(user, "staffOf") : n(user, "id");
    }

    private String token() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    // ---------------------------------------------------------------- the per-method handlers

    private JsonElement special(Req r) {
        switch (r.method) {
            // ---- accounts, sessions and SMS codes
            case "userLogin":
                return login(r);
            case "getLoginStatus":
                return o("loggedIn", r.user != null, "sessionId", r.session, "id", r.user == null ? "" : s(r.user, "id"));
            case "isLogin":
                return o("hasLogined", r.user != null, "logout", r.user == null);
            case "getUserShopId":
                // a shop assistant's id goes out negative: the screens tell staff by it
                return o("id", (r.me().has("staffOf") ? "-" : "") + s(r.me(), "id"), "sessionId", r.session);
            case "loginOut":
                store.closeSession(r.session);
                return JsonNull.INSTANCE;
            case "measureClothing": {
                // a booking needs no account: the screen logs a new customer in by SMS once it is taken
                JsonObject rec = fields(r);
                rec.addProperty("accountId", r.user == null ? 0 : n(r.user, "id"));
                rec.addProperty("createTime", now());
                store.add("measurements", rec);
                return JsonNull.INSTANCE;
            }
            case "getsubSession":
            case "getLoginSmsSession":
            case "getRetrievesubSession":
                return o("sessionId", r.session == null || r.session.isEmpty() ? token() : r.session, "subSession", token());
            case "getChangeMobile":
            case "getPaySubSession":
            case "getCancelAccount":
                return o("sessionId", r.session, "oldMobileNumber", s(r.me(), "mobileNumber"), "subSession", token());
            case "getSMS":
            case "sendLoginSMS":
            case "sendUserResetPasswordSMS":
            case "sendNewSms":
            case "sendOldSms":
            case "sendPaySms":
            case "sendCancelAccountSms":
                return sendSms(r);
            case "userRegister": {
                checkSms(r, r.need("mobileNumber"));
                if (store.find("users", "mobileNumber", r.s("mobileNumber")) != null) {
                    throw new Fail(0, "该手机号已注册");
                }
                store.add("users", o("mobileCountry", "CN", "mobileNumber", r.s("mobileNumber"), "password", r.need("password"),
                        "nickname", r.s("mobileNumber"), "balance", "0.00", "createTime", now()));
                return JsonNull.INSTANCE;
            }
            case "loginWithSms": {
                checkSms(r, r.need("mobileNumber"));
                JsonObject u = store.find("users", "mobileNumber", r.s("mobileNumber"));
                if (u == null) {
                    u = store.add("users", o("mobileCountry", "CN", "mobileNumber", r.s("mobileNumber"), "password", "",
                            "nickname", r.s("mobileNumber"), "balance", "0.00", "createTime", now()));
                }
                return loginAnswer(u, r);
            }
            case "userResetPassword": {
                checkSms(r, r.need("mobileNumber"));
                JsonObject u = store.find("users", "mobileNumber", r.s("mobileNumber"));
                if (u == null) {
                    throw new Fail(0, "该手机号未注册");
                }
                u.addProperty("password", r.need("password"));
                return JsonNull.INSTANCE;
            }
            case "checkOldSms":
                checkSms(r, s(r.me(), "mobileNumber"));
                return o("sessionId", r.session, "oldMobileNumber", s(r.me(), "mobileNumber"), "subSession", r.s("subSession"));
            case "doChangeMobile":
                checkSms(r, r.need("mobileNumber"));
                r.me().addProperty("mobileNumber", r.s("mobileNumber"));
                return JsonNull.INSTANCE;
            case "doCancelAccount":
                checkSms(r, s(r.me(), "mobileNumber"));
                store.all("users").remove(r.me());
                store.closeSession(r.session);
                return JsonNull.INSTANCE;
            case "resetPayPassword":
                checkSms(r, s(r.me(), "mobileNumber"));
                r.me().addProperty("payPassword", r.need("payPassword"));
                return JsonNull.INSTANCE;
            case "updatePayPassword":
                if (!s(r.me(), "payPassword").equals(r.s("oldPayPassword"))) {
                    throw new Fail(0, "原支付密码错误");
                }
                r.me().addProperty("payPassword", r.need("payPassword"));
                return JsonNull.INSTANCE;
            case "isPayPasswordExist":
                return o("isPayPasswordExist", !s(r.me(), "payPassword").isEmpty());
            case "getProfile":
                return o("userProfile", profile(r.me(), r.base));
            case "setProfile":
                r.me();
                for (String k : new String[]{"avatarUrl", "birthday", "gender", "nickname"}) {
                    if (r.f.containsKey(k)) {
                        r.me().addProperty(k, r.s(k));
                    }
                }
                return JsonNull.INSTANCE;
            case "mixHeadAndShop":
                return mix(r);
            case "getCertification":
                return o("certification", r.me().get("certification"));
            case "personVerify":
            case "frimVerify":
            case "certificationAgency":
                return verify(r);
            default:
                return Trade.special(this, r);
        }
    }

    private JsonElement login(Req r) {
        String name = r.f.containsKey("_username") ? r.s("_username") : r.s("user_name");
        String password = r.f.containsKey("_password") ? r.s("_password") : r.s("password");
        if (name.startsWith("CN_")) {
            name = name.substring(3);
        }
        JsonObject u;
        int at = name.indexOf("@SHOP#");
        if (at >= 0) {
            String staff = name.substring(0, at);
            String shop = name.substring(at + 6);
            u = where("users", x -> s(x, "username").equals(staff) && s(x, "staffOf").equals(shop))
                    .stream().findFirst().orElse(null);
        } else {
            u = store.find("users", "mobileNumber", name);
        }
        if (u == null || password.isEmpty() || !s(u, "password").equals(password)) {
            throw new Fail(0, "用户名或密码错误");
        }
        return loginAnswer(u, r);
    }

    private JsonElement loginAnswer(JsonObject u, Req r) {
        String sid = store.openSession(u);
        return o("userId", n(u, "id"), "sessionId", sid, "sessionCookieName", "FYH-Session-Id",
                "sessionCookieOption", "", "isReset", false);
    }

    /** Issues a code for the number (the field mobileNumber, else the logged-in account's), logs it. */
    private JsonElement sendSms(Req r) {
        String mobile = r.f.containsKey("mobileNumber") ? r.s("mobileNumber") : s(r.me(), "mobileNumber");
        if (!mobile.matches("\\d{11}")) {
            throw new Fail(0, "手机号格式不正确");
        }
        boolean known = store.find("users", "mobileNumber", mobile) != null;
        if (known && (r.method.equals("getSMS") || r.method.equals("sendNewSms"))) {
            throw new Fail(0, "该手机号已注册");
        }
        if (!known && r.method.equals("sendUserResetPasswordSMS")) {
            throw new Fail(0, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(r.need("subSession"), mobile + ":" + code);
        SMS_CODES.put(mobile, code);
        StubServer.LOG.info("SMS code for " + mobile + ": " + code);
        // the app checks the code it is typed against this digit sum before it sends it
        int sum = 0;
        for (char ch : String.valueOf(Long.parseLong(mobile) + Long.parseLong(code)).toCharArray()) {
            sum += ch - '0';
        }
        return o("smsCheckNum", sum % 10, "sessionId", r.session);
    }

    private void checkSms(Req r, String mobile) {
        String sent = sms.get(r.s("subSession"));
        if (sent == null || !sent.equals(mobile + ":" + r.s("smsCode"))) {
            throw new Fail(0, "验证码错误");
        }
        sms.remove(r.s("subSession"));
    }

    static JsonObject profile(JsonObject u, String base) {
        String avatar = s(u, "avatarUrl");
        return o("accountId", n(u, "id"), "nickname", s(u, "nickname"),
                "avatarUrl", avatar.isEmpty() || avatar.startsWith("http") ? avatar : base + "/upload/" + avatar,
                "relativeAvatarUrl", s(u, "avatarUrl"), "gender", n(u, "gender"), "birthday", s(u, "birthday"),
                "mobileNumber", s(u, "mobileNumber"));
    }

    /** Several reads in one: each path of apiRequestList answers {response: {code, data}}. */
    private JsonElement mix(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject q : rows(JsonParser.parseString(r.need("apiRequestList")))) {
            String url = s(q, "url");
            JsonElement data = JsonNull.INSTANCE;
            JsonObject me = r.user;
            if (me != null) {
                JsonObject shop = store.find("shops", "id", shopOf(me));
                if (url.equals("/user/profile")) {
                    data = o("userProfile", profile(me, r.base));
                } else if (url.equals("/user/shop-setting")) {
                    data = shop == null ? o("shopName", "", "shopLogoImageUrl", "") : shop;
                } else if (url.equals("/user/bill-record/balance")) {
                    data = o("balance", money(d(s(me, "balance"))));
                } else if (url.equals("/user/certification")) {
                    data = o("certification", me.get("certification"));
                } else if (url.equals("/shop-assistant/info")) {
                    JsonObject office = me.has("staffOf") ? store.find("offices", "id", s(me, "characterId")) : null;
                    data = o("shopAssistant", office == null ? null : o("accessResourceClasses", s(office, "accessResourceClasses")));
                } else if (url.matches("/user/user-order/\\d+/detail")) {
                    JsonObject order = store.find("userOrders", "id", url.split("/")[3]);
                    data = order == null ? JsonNull.INSTANCE : o("userOrderDataBean", o("payAmount", s(order, "payAmount")));
                }
            }
            // a read that answered has code -1 here (the mine tab shows the balance only then)
            out.add(o("response", o("code", me == null ? 401 : -1, "data", data)));
        }
        return o("responses", out);
    }

    /** An identity, company or dealer application: kept as the account's certification, pending (1). */
    private JsonElement verify(Req r) {
        JsonObject me = r.me();
        JsonObject c = fields(r);
        c.addProperty("type", r.method.equals("personVerify") ? 1 : r.method.equals("frimVerify") ? 2 : 3);
        c.addProperty("status", 1);
        c.addProperty("isOnlyWithdrawalUsed", r.s("isOnlyWithdrawalUsed").equals("1") || r.s("isOnlyWithdrawalUsed").equals("true") ? 1 : 0);
        me.add("certification", c);
        if (!r.s("shopName").isEmpty() && store.find("shops", "id", s(me, "id")) == null) {
            JsonObject shop = o("id", n(me, "id"), "shopName", r.s("shopName"), "shopLogoImageUrl", r.s("logoPicUrl"),
                    "shopMainBusiness", r.s("mainBusiness"), "shopContact", r.s("mobileNumber"), "shopAddress", r.s("address"));
            store.all("shops").add(shop);
        }
        return JsonNull.INSTANCE;
    }

    /** A system message (sender 0 system, 1 purchasing, 2 logistics) to an account. */
    void notify(int to, int sender, String title, String content, JsonObject extra) {
        store.add("notifications", o("accountId", to, "senderId", sender, "title", title, "content", content,
                "createTime", now(), "read", false, "extra", extra));
    }

    /** An encryptData token stands for the data it was issued for. */
    String seal(String data) {
        String t = token();
        sealed.put(t, data);
        return t;
    }

    String unseal(String t) {
        return sealed.get(t);
    }

    /** Keeps ordered groups of rows by a key. */
    static <K> Map<K, List<JsonObject>> group(List<JsonObject> rows, java.util.function.Function<JsonObject, K> key) {
        Map<K, List<JsonObject>> g = new LinkedHashMap<>();
        for (JsonObject o : rows) {
            g.computeIfAbsent(key.apply(o), k -> new ArrayList<>()).add(o);
        }
        return g;
    }
}
