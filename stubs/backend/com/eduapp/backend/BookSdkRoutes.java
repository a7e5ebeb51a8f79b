// Stand-in for the book SDK's host (WeakNetworkManager's base URL): SDK token, book engine data
// (sdk_initialize_v3), report and study-record calls, the membership panel's open (unpaid unless
// Store.markBookBought), in the SDK's envelope (err_code, message, data). Tokens follow the SDK's
// codes: 40001 expired, 40002 invalid, 40003 device limit, 40004 book cannot be opened, 40005 book
// certificate expired, 40006 no such user.
package com.eduapp.backend;

import com.eduapp.backend.BackendServer.ApiError;
import com.eduapp.backend.BackendServer.Call;
import com.eduapp.backend.BackendServer.Route;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BookSdkRoutes {

    /** Books whose certificate the SDK host has let run out: opening one answers 40005. */
    public static final java.util.Set<String> EXPIRED_CERTIFICATES = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** "appid:userid" of SDK users the host has since removed: their tokens answer 40006. */
    public static final java.util.Set<String> REMOVED_USERS = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** The membership open's unpaid answer: its err_code, and the HTTP status the request fails with. */
    static final String UNPAID = "402";

    private BookSdkRoutes() {
    }

    static void register(Map<String, Route> r, Store s) {
        r.put("sdk/token", c -> {
            String appid = c.str("appid"), userid = c.str("userid"), ts = c.str("ts");
            JsonObject app = app(s, appid);
            if (app == null) throw new ApiError(Store.SDK_TOKEN_INVALID, "appid无效");
            if (userid.isEmpty()) throw new ApiError(Store.SDK_NO_USER, "该用户不存在");
            String signed = "app_bundle_id" + c.str("app_bundle_id") + "appid" + appid + "ts" + ts + "userid" + userid
                    + app.get("appkey").getAsString();
            if (!sha256(signed).equals(c.str("sign"))) throw new ApiError(Store.SDK_TOKEN_INVALID, "签名错误");
            long age;
            try {
                age = Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(ts));
            } catch (NumberFormatException e) {
                age = Long.MAX_VALUE;
            }
            if (age > 600) throw new ApiError(Store.SDK_TOKEN_INVALID, "请求已过期");
            JsonObject o = new JsonObject();
            o.addProperty("token", s.issueSdkToken(appid + ":" + userid).token);
            return o;
        });
        // the reader's own refresh (BookOpenController) asks cube/dy_initialize for the same engine data
        Route initialize = c -> {
            String user = user(s, c);
            JsonObject book = book(s, c.str("bookid"));
            if (EXPIRED_CERTIFICATES.contains(c.str("bookid"))) throw new ApiError("40005", "书籍证书过期");
            JsonObject engine = book.getAsJsonObject("engine_info");
            String id = c.str("bookid");
            engine.addProperty("bookId", id);
            String pkg = "content/books/" + id + "/book.pkg?appid=" + user.substring(0, user.indexOf(':'));
            engine.addProperty("jsonurl", pkg);
            engine.addProperty("downloadurl", pkg);
            engine.addProperty("isBuy", engine.get("is_free").getAsBoolean() || s.bookBought(user, id));
            // a book not bought reads in the trial engine: only its trial pages (isExp) are open
            engine.addProperty("dyBuyEngin", engine.get("isBuy").getAsBoolean() ? "engine_v2_pro" : "engine_v2_pro_exp");
            engine.addProperty("order_state", s.bookBought(user, id) ? 1 : 0);
            engine.addProperty("validtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new Date(System.currentTimeMillis() + 7L * 24 * 3600 * 1000)));
            JsonObject item = new JsonObject();
            item.addProperty("bookid", id);
            item.addProperty("bookname", engine.get("item_title").getAsString());
            item.addProperty("icon", "content/books/" + id + "/cover.png");
            JsonObject o = new JsonObject();
            o.add("engine_info", engine);
            o.add("update_bookitem", item);
            for (String k : new String[]{"current_init_info", "camp_product_id", "plan_id", "tasks"}) if (book.has(k)) o.add(k, book.get(k).deepCopy());
            return o;
        };
        r.put("sdk/sdk_initialize_v3", initialize);
        r.put("cube/dy_initialize", initialize);
        r.put("sdk/map_url", c -> {
            user(s, c);
            book(s, c.str("bookid"));
            String page = "1".equals(c.str("page_type")) ? "medals" : "report";
            JsonObject o = new JsonObject();
            o.addProperty("url", "content/books/" + c.str("bookid") + "/" + page + ".html");
            return o;
        });
        // The membership panel's 立即开通 (its openbutton's openurl), a billing stand-in: unpaid
        // unless a test's own call (Store.markBookBought) has marked the book bought for this user.
        r.put("sdk/member_open", c -> {
            if (!s.bookBought(user(s, c), c.str("bookid"))) throw new ApiError(UNPAID, "未支付");
            return new JsonPrimitive(true);
        });
        // The pre-class guide of an SDK order: the order names a book the SDK user may open (free
        // or bought); the guide is that book's guide page.
        r.put("sdk/study_guide", c -> {
            String user = user(s, c);
            String bookId = c.str("order_id");
            JsonObject engine = book(s, bookId).getAsJsonObject("engine_info");
            if (!engine.get("is_free").getAsBoolean() && !s.bookBought(user, bookId)) {
                throw new ApiError(Store.SDK_BOOK_FAILED, "订单不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("guide_url", "content/books/" + bookId + "/guide.html");
            return o;
        });
        Route record = c -> {
            String user = user(s, c);
            Store.User u = sdkRecords(s, user);
            JsonObject rec = new JsonObject();
            rec.addProperty("path", c.path);
            rec.addProperty("at", System.currentTimeMillis());
            rec.add("body", c.body);
            u.list(c.path).add(rec);
            return new JsonPrimitive(true);
        };
        for (String p : Arrays.asList("sdk/sdk_action_report", "sdk/sdk_error_report", "study/user_open_record",
                "sdk/eval_report", "cube/user_practice_record", "cube/follow_eval/report", "cube/practice_eval/report",
                "cube/report_recite_eval", "cube/report_read_section", "cube/user_bookpage_record", "cube/user_timer_report",
                "cube/user_exercise_statistic_report", "cnread/exercise_result_report", "cube/post_open_answer_record",
                "study/post_click_read", "study/post_user_book_daily_duration", "reading/read_rate_report",
                "reading/read_rate_mass_report", "reading/read_duration_mass_report", "cube/user_audio_duration_report",
                "cube/user_audio_duration_mass_report",
                "cube/user_video_duration_report")) {
            r.put(p, record);
        }
        r.put("reading/listen_detail", c -> {
            String user = user(s, c);
            JsonObject book = book(s, c.str("bookid"));
            JsonObject engine = book.getAsJsonObject("engine_info");
            boolean owned = engine.get("is_free").getAsBoolean() || s.bookBought(user, c.str("bookid"));
            // study_num: how many readers reported listening to each section of this book
            Map<String, java.util.Set<String>> readers = new java.util.TreeMap<>();
            for (String appUser : s.sdkUsers()) {
                for (JsonObject rec : sdkRecords(s, appUser).list("reading/read_rate_report")) {
                    JsonObject b = rec.getAsJsonObject("body");
                    if (!b.has("bookid") || !b.get("bookid").getAsString().equals(c.str("bookid")) || !b.has("section_id")) continue;
                    readers.computeIfAbsent(b.get("section_id").getAsString(), k -> new java.util.HashSet<>()).add(appUser);
                }
            }
            JsonObject chapters = new JsonObject();
            for (Map.Entry<String, java.util.Set<String>> e : readers.entrySet()) {
                JsonObject n = new JsonObject();
                n.addProperty("study_num", String.valueOf(e.getValue().size()));
                chapters.add(e.getKey(), n);
            }
            JsonObject o = new JsonObject();
            o.addProperty("bookname", engine.get("item_title").getAsString());
            o.addProperty("icon", "content/books/" + c.str("bookid") + "/cover.png");
            o.addProperty("is_vip", owned);
            o.addProperty("vip_tips", owned ? "" : "购买后可收听全部章节");
            o.add("chapters_info", chapters);
            o.add("audio_interaction_info", new JsonObject());
            o.add("wx_share", new JsonObject());
            return o;
        });
        // A bare {bookid, duration}, or the reader's and the listen book's form:
        // {book_items: [{bookid, chapter_id, is_free, times}]}, one record an item.
        r.put("reading/read_duration_report", c -> {
            Store.User u = sdkRecords(s, user(s, c));
            if (!c.body.has("book_items")) {
                JsonObject rec = new JsonObject();
                rec.addProperty("bookid", c.str("bookid"));
                rec.addProperty("duration", c.num("duration", 0));
                u.list("reading").add(rec);
            }
            for (JsonElement e : c.body.has("book_items") ? c.body.getAsJsonArray("book_items") : new com.google.gson.JsonArray()) {
                JsonObject item = e.getAsJsonObject(), rec = new JsonObject();
                rec.add("bookid", item.get("bookid"));
                rec.add("chapter_id", item.get("chapter_id"));
                rec.add("duration", item.get("times"));
                u.list("reading").add(rec);
            }
            long total = 0;
            for (JsonObject x : u.list("reading")) total += x.get("duration").getAsLong();
            JsonObject o = new JsonObject();
            o.addProperty("total_duration", total);
            return o;
        });
        r.put("sdk/eval_list", c -> {
            Store.User u = sdkRecords(s, user(s, c));
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (JsonObject x : u.list("sdk/eval_report")) {
                String bookid = x.getAsJsonObject("body").has("bookid") ? x.getAsJsonObject("body").get("bookid").getAsString() : "";
                if (c.str("bookid").isEmpty() || c.str("bookid").equals(bookid)) list.add(x.get("body"));
            }
            return list;
        });
    }

    /**
     * The book package the SDK downloads (engine_info.jsonurl): the book's json zipped, then in the
     * SDK's book-file format, a 4-byte little-endian length and the zip in AES/CBC/NoPadding, keyed
     * with the key of the SDK app named in the address (space-padded to 32 bytes).
     */
    static byte[] bookPackage(Store s, Call c, File json, String base) throws IOException {
        JsonObject app = app(s, c.str("appid"));
        if (app == null || !json.isFile()) return null;
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            z.putNextEntry(new ZipEntry("book.json"));
            z.write(BackendServer.jsonFile(json, base));
            z.closeEntry();
        }
        return encrypt(app.get("appkey").getAsString(), zip.toByteArray());
    }

    /**
     * A book's page image as the SDK downloads it (a path ending ".enc" after the image's name):
     * in the same file format, keyed with the image's file name.
     */
    static byte[] pageFile(File image) throws IOException {
        return image.isFile() ? encrypt(image.getName(), java.nio.file.Files.readAllBytes(image.toPath())) : null;
    }

    /** The SDK's file format: a 4-byte little-endian length, then AES/CBC/NoPadding, the key space-padded to 32 bytes. */
    private static byte[] encrypt(String keyText, byte[] plain) {
        byte[] padded = Arrays.copyOf(plain, (plain.length + 15) / 16 * 16);
        byte[] keyBytes = keyText.getBytes(StandardCharsets.UTF_8);
        byte[] key = Arrays.copyOf(keyBytes, 32);
        for (int i = keyBytes.length; i < 32; i++) key[i] = ' ';
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"),
                    new IvParameterSpec("We Love Example!".getBytes(StandardCharsets.UTF_8)));
            byte[] enc = cipher.doFinal(padded);
            byte[] out = new byte[4 + enc.length];
            for (int i = 0; i < 4; i++) out[i] = (byte) (plain.length >>> (8 * i));
            System.arraycopy(enc, 0, out, 4, enc.length);
            return out;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String user(Store s, Call c) {
        String device = c.header("deviceid");
        if (device.isEmpty()) device = c.str("device_id");
        String user = s.sdkUser(c.header("X-SUT"), device);
        if (REMOVED_USERS.contains(user)) throw new ApiError(Store.SDK_NO_USER, "用户已注销");
        return user;
    }

    /** The SDK user's study records live in a user entry of their own, keyed "sdk:appid:userid". */
    static Store.User sdkRecords(Store s, String appUser) {
        synchronized (s) {
            Store.User u = s.user("sdk:" + appUser);
            return u != null ? u : s.addUser("sdk:" + appUser);
        }
    }

    private static JsonObject app(Store s, String appid) {
        for (JsonElement e : s.array("sdk_apps")) {
            if (e.getAsJsonObject().get("appid").getAsString().equals(appid)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject book(Store s, String bookId) {
        for (JsonElement e : s.array("books")) {
            if (e.getAsJsonObject().get("bookid").getAsString().equals(bookId)) return e.getAsJsonObject();
        }
        throw new ApiError(Store.SDK_BOOK_FAILED, "书本打开失败");
    }

    static String sha256(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
