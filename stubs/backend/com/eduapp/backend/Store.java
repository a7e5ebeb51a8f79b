// Stand-in for the app's back end: the users, their sign-in sessions and their data, kept in
// memory while the server runs; content comes from the data files in stubs/backend/data/.
package com.eduapp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    /** Gateway codes the app's ServerRespCode and TokenErrorHandler read. */
    static final String OK = "200", TOKEN_EXPIRED = "203", TOKEN_NEW_USER = "204", TOKEN_INVALID = "205",
            TOAST = "-1";

    public static final class User {
        public final String uuid;
        public String phone;
        public String nickname = "", avatarImg = "", gender = "0", grade = "", gradeName = "",
                schoolName = "", term = "", termName = "", city = "", idName = "", idCard = "";
        public int identity = 0, isMember = 0, points = 0, studyBeans = 0;
        public boolean bindQq, bindWeChat;
        /** Addresses, orders and the like: one list per kind, each entry a JSON object. */
        public final Map<String, List<JsonObject>> lists = new HashMap<>();

        User(String uuid, String phone) {
            this.uuid = uuid;
            this.phone = phone;
        }

        public synchronized List<JsonObject> list(String kind) {
            return lists.computeIfAbsent(kind, k -> new ArrayList<>());
        }
    }

    static final class Session {
        final String token, userId;
        final long issued;
        long expires;
        boolean superseded;

        Session(String token, String userId, long issued, long expires) {
            this.token = token;
            this.userId = userId;
            this.issued = issued;
            this.expires = expires;
        }
    }

    final File dataDir;
    /** How long a gateway token lives; a test may shorten it. */
    public volatile long tokenTtlMs = 7L * 24 * 3600 * 1000;
    /** How long a book SDK token lives. */
    public volatile long sdkTokenTtlMs = 2L * 3600 * 1000;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>(); // phone -> {code, expiry}
    private final Map<String, JsonElement> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 1000;

    Store(File dataDir) {
        this.dataDir = dataDir;
    }

    // ---- data files ----

    /** Parsed copy of data/<name>.json (each caller gets its own copy to change). */
    synchronized JsonElement data(String name) {
        JsonElement e = files.get(name);
        if (e == null) {
            try {
                File f = new File(dataDir, name + ".json");
                e = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            } catch (IOException ex) {
                throw new IllegalStateException("missing data file " + name + ".json in " + dataDir, ex);
            }
            files.put(name, e);
        }
        return e.deepCopy();
    }

    JsonArray array(String name) {
        return data(name).getAsJsonArray();
    }

    private final Map<String, List<JsonObject>> shared = new HashMap<>();

    /** Data that all users see and add to (comments and the like), one list per kind. */
    synchronized List<JsonObject> shared(String kind) {
        return shared.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /**
     * For a test: a conversion code that redeems once, granting membership ("member") or the
     * amount of study beans ("studyBean"). The stand-in ships none.
     */
    public synchronized void addExchangeCode(String code, String grant, int amount) {
        JsonObject c = new JsonObject();
        c.addProperty("code", code);
        c.addProperty("grant", grant);
        c.addProperty("amount", amount);
        shared("exchangeCodes").add(c);
    }

    synchronized String nextId() {
        return String.valueOf(++seq);
    }

    // ---- SMS codes: printed in the log, accepted once ----

    synchronized String issueCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60 * 1000)});
        BackendServer.log("SMS code for " + phone + ": " + code);
        return code;
    }

    /** True once for the code last issued to the phone, within five minutes. */
    synchronized boolean takeCode(String phone, String code) {
        String[] c = codes.get(phone);
        if (c == null || !c[0].equals(code) || Long.parseLong(c[1]) < System.currentTimeMillis()) return false;
        codes.remove(phone);
        return true;
    }

    /** The code waiting for a phone (as printed in the log), for a test's own sign-in. */
    public synchronized String pendingCode(String phone) {
        String[] c = codes.get(phone);
        return c == null ? null : c[0];
    }

    // ---- users and sessions ----

    synchronized User userByPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    synchronized User newUser(String phone) {
        User u = new User("u" + nextId(), phone);
        u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        users.put(u.uuid, u);
        PointsRoutes.addPoints(u, 100, "新用户注册奖励");
        return u;
    }

    synchronized User addUser(String uuid) {
        User u = new User(uuid, "");
        users.put(uuid, u);
        return u;
    }

    public synchronized User user(String uuid) {
        return users.get(uuid);
    }

    /** A new token for the user; the user's older tokens now answer "signed in elsewhere". */
    synchronized Session signIn(User u) {
        for (Session s : sessions.values()) if (s.userId.equals(u.uuid)) s.superseded = true;
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        long now = System.currentTimeMillis();
        Session s = new Session(t.toString(), u.uuid, now, now + tokenTtlMs);
        sessions.put(s.token, s);
        return s;
    }

    /** The signed-in user for a gateway call, or the token code that TokenErrorHandler acts on. */
    synchronized User requireUser(String authHeader) {
        String token = bearer(authHeader);
        if (token.isEmpty()) throw new BackendServer.ApiError(TOKEN_EXPIRED, "请先登录");
        Session s = sessions.get(token);
        if (s == null || users.get(s.userId) == null) {
            throw new BackendServer.ApiError(TOKEN_NEW_USER, "登录信息已失效");
        }
        if (s.superseded) throw new BackendServer.ApiError(TOKEN_INVALID, "你的账户在其它端登录");
        if (s.expires < System.currentTimeMillis()) throw new BackendServer.ApiError(TOKEN_EXPIRED, "登录已过期，请重新登录");
        return users.get(s.userId);
    }

    /** The signed-in user when the token is good, else null (calls that guests may make). */
    synchronized User optUser(String authHeader) {
        try {
            return requireUser(authHeader);
        } catch (BackendServer.ApiError e) {
            return null;
        }
    }

    synchronized void signOut(String authHeader) {
        sessions.remove(bearer(authHeader));
    }

    private static String bearer(String h) {
        String t = h.startsWith("Bearer ") ? h.substring(7).trim() : h.trim();
        return "null".equals(t) ? "" : t;
    }

    /** For a test: the token expires now (the next call answers 203). */
    public synchronized void expireToken(String token) {
        Session s = sessions.get(token);
        if (s != null) s.expires = System.currentTimeMillis() - 1;
    }

    // ---- book SDK: tokens per (app, user), devices per user, books bought ----

    /** Book SDK codes that SDKTokenUtil.errorMsg reads. */
    static final String SDK_TOKEN_EXPIRED = "40001", SDK_TOKEN_INVALID = "40002", SDK_DEVICE_LIMIT = "40003",
            SDK_BOOK_FAILED = "40004", SDK_NO_USER = "40006";
    static final int SDK_MAX_DEVICES = 3;

    private final Map<String, Session> sdkTokens = new HashMap<>();
    private final Map<String, List<String>> sdkDevices = new HashMap<>();
    private final Map<String, List<String>> booksBought = new HashMap<>();

    synchronized Session issueSdkToken(String appUser) {
        for (Session s : sdkTokens.values()) if (s.userId.equals(appUser)) s.superseded = true;
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder("sut");
        for (byte x : b) t.append(String.format("%02x", x));
        long now = System.currentTimeMillis();
        Session s = new Session(t.toString(), appUser, now, now + sdkTokenTtlMs);
        sdkTokens.put(s.token, s);
        return s;
    }

    /** The "appid:userid" behind an X-SUT token on a device, or the SDK's token code. */
    synchronized String sdkUser(String token, String device) {
        Session s = sdkTokens.get(token);
        if (s == null || s.superseded) throw new BackendServer.ApiError(SDK_TOKEN_INVALID, "token无效");
        if (s.expires < System.currentTimeMillis()) throw new BackendServer.ApiError(SDK_TOKEN_EXPIRED, "token已过期");
        if (!device.isEmpty()) {
            List<String> ds = sdkDevices.computeIfAbsent(s.userId, k -> new ArrayList<>());
            if (!ds.contains(device)) {
                if (ds.size() >= SDK_MAX_DEVICES) throw new BackendServer.ApiError(SDK_DEVICE_LIMIT, "设备超限");
                ds.add(device);
            }
        }
        return s.userId;
    }

    /** For a test: the book SDK token expires now (the next call answers 40001). */
    public synchronized void expireSdkToken(String token) {
        Session s = sdkTokens.get(token);
        if (s != null) s.expires = System.currentTimeMillis() - 1;
    }

    /** Every "appid:userid" that has held an SDK token. */
    synchronized List<String> sdkUsers() {
        List<String> out = new ArrayList<>();
        for (Session s : sdkTokens.values()) if (!out.contains(s.userId)) out.add(s.userId);
        return out;
    }

    synchronized boolean bookBought(String appUser, String bookId) {
        List<String> b = booksBought.get(appUser);
        return b != null && b.contains(bookId);
    }

    /** For a test: the SDK user ("appid:userid") owns the book, as after a purchase. */
    public synchronized void markBookBought(String appUser, String bookId) {
        booksBought.computeIfAbsent(appUser, k -> new ArrayList<>()).add(bookId);
    }

    // ---- orders: they stay unpaid; only a test's own call marks one paid ----

    synchronized JsonObject order(String orderNo) {
        for (User u : users.values()) {
            for (JsonObject o : u.list("orders")) if (orderNo.equals(o.get("orderNo").getAsString())) return o;
        }
        return null;
    }

    /** For a test: the order is paid (status 1, waiting for delivery). */
    public synchronized boolean markOrderPaid(String orderNo) {
        JsonObject o = order(orderNo);
        if (o != null) OrderRoutes.expire(o);
        if (o == null || o.get("orderStatus").getAsInt() != 0) return false;
        o.addProperty("orderStatus", 1);
        o.addProperty("payTime", System.currentTimeMillis());
        // A paid study-bean pack credits its beans (with the gift) to the buyer.
        for (User u : users.values()) {
            if (!u.list("orders").contains(o)) continue;
            JsonArray memberSkus = data("service_centre").getAsJsonObject().getAsJsonArray("memberSkus");
            for (com.google.gson.JsonElement e : o.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                // A paid membership SKU makes the buyer a member.
                if (memberSkus.contains(it.get("skuId"))) u.isMember = 1;
                if (!it.has("quantity")) continue;
                int beans = (it.get("quantity").getAsInt() + Integer.parseInt(it.get("giftQuantity").getAsString()))
                        * it.get("buyQuantity").getAsInt();
                u.studyBeans += beans;
                JsonObject t = new JsonObject();
                t.addProperty("orderNo", orderNo);
                t.addProperty("amount", beans);
                t.addProperty("desc", "充值" + it.get("name").getAsString());
                t.addProperty("at", System.currentTimeMillis());
                u.list("beanTrades").add(t);
            }
        }
        return true;
    }
}
