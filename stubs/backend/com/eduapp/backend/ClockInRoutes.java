// Stand-in for the book SDK host's clock-in paths: a page task's clock-in (cube/clock_in: its
// text, photo or video addresses) is kept in the SDK user's records and answered with the task's
// done card, and a page's study state shows each clock-in task of the page as a card, done or
// not, whose tap opens the clock-in ("openclockin"); the OSS tokens that the clock-in's uploads
// take (nbschool/get_dy_oss_token for photos, nbschool/resume_upload for the video) are temporary
// credentials for the OSS stand-in's bucket, under the object key asked for. The token paths
// answer the bare token, as OSS's token service does (no SDK envelope).
package com.eduapp.backend;

import com.eduapp.backend.BackendServer.ApiError;
import com.eduapp.backend.BackendServer.Call;
import com.eduapp.backend.BackendServer.Route;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.util.List;
import java.util.Map;

final class ClockInRoutes {

    private ClockInRoutes() {
    }

    static void register(Map<String, Route> r, Store s) {
        // A page's study state (ReaderRoutes) also carries the page's clock-in cards.
        Route pageState = r.get("cube/super_node_data");
        r.put("cube/super_node_data", c -> {
            JsonObject o = pageState.handle(c).getAsJsonObject();
            o.add("type_clockin", pageCards(s, BookSdkRoutes.sdkRecords(s, BookSdkRoutes.user(s, c)), c.str("bookid"), c.str("page_id")));
            return o;
        });
        r.put("cube/clock_in", c -> {
            String user = BookSdkRoutes.user(s, c);
            int kind = c.num("kind", 1);
            JsonElement imgs = c.body.get("img_list");
            boolean hasImages = imgs != null && imgs.isJsonArray() && imgs.getAsJsonArray().size() > 0;
            // Each kind needs its content: text (0), photos (1), a video (2).
            if (kind == 0 && c.str("content").trim().isEmpty()) throw new ApiError("1", "内容不能为空");
            if (kind == 1 && !hasImages) throw new ApiError("1", "图片不能为空");
            if (kind == 2 && c.str("video_url").isEmpty()) throw new ApiError("1", "请上传视频");
            JsonObject rec = new JsonObject();
            for (String k : new String[]{"bookid", "page_id", "section_id", "interaction_node_id", "kind", "content",
                    "video_url", "video_img_url", "video_duration"}) rec.addProperty(k, c.str(k));
            rec.add("img_list", hasImages ? imgs : new JsonArray());
            rec.addProperty("time", System.currentTimeMillis() / 1000);
            List<JsonObject> list = BookSdkRoutes.sdkRecords(s, user).list("clock_in");
            synchronized (list) {
                list.add(rec);
            }
            BackendServer.log("clock-in: book " + c.str("bookid") + " node " + c.str("interaction_node_id") + " kind " + kind);
            return card(c.num("interaction_node_id", 0), kind, rec);
        });
    }

    /** A clock-in task's card: done (type 1) with the last clock-in's text, or not yet (type 0); its tap opens the clock-in. */
    private static JsonObject card(int node, int kind, JsonObject done) {
        JsonObject card = new JsonObject();
        card.addProperty("interaction_node_id", node);
        card.addProperty("type", done == null ? 0 : 1);
        card.addProperty("style", 0);
        card.addProperty("kind", kind);
        card.addProperty("title", done == null ? "打卡" : "已打卡");
        card.addProperty("content", done == null ? "" : done.get("content").getAsString());
        JsonObject action = new JsonObject();
        action.addProperty("command", "openclockin");
        card.add("action", action);
        return card;
    }

    /**
     * The clock-in cards of a book page (cube/super_node_data type_clockin): one for each clock-in
     * task (主观打卡 control) of the page in the book's data, its kind the control's clock_in_kind
     * (photos when unset).
     */
    static JsonArray pageCards(Store s, Store.User records, String book, String page) {
        JsonArray cards = new JsonArray();
        File json = new File(s.dataDir, "content/books/" + book + "/book.json");
        if (!json.isFile()) return cards;
        JsonObject doc;
        try {
            doc = JsonParser.parseString(new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        for (JsonElement p : doc.getAsJsonObject("data").getAsJsonArray("pages")) {
            if (!p.getAsJsonObject().get("id").getAsString().equals(page)) continue;
            for (JsonElement e : p.getAsJsonObject().getAsJsonArray("control_info")) {
                JsonObject control = e.getAsJsonObject();
                if (!"主观打卡".equals(control.getAsJsonObject("control_detail").get("控制类型").getAsString())) continue;
                String node = control.get("control_id").getAsString();
                JsonObject done = null;
                List<JsonObject> list = records.list("clock_in");
                synchronized (list) {
                    for (JsonObject rec : list) {
                        if (rec.get("bookid").getAsString().equals(book) && rec.get("interaction_node_id").getAsString().equals(node)) done = rec;
                    }
                }
                cards.add(card(Integer.parseInt(node), control.has("clock_in_kind") ? control.get("clock_in_kind").getAsInt() : 1, done));
            }
        }
        return cards;
    }

    /** An OSS token for the object key asked for (nbschool/get_dy_oss_token, nbschool/resume_upload). */
    static JsonObject ossToken(Store s, Call c) {
        // The token client sends no SDK token, so the credential names no user.
        String token = "sts" + s.nextId() + Long.toHexString(System.nanoTime());
        synchronized (OssRoutes.class) {
            OssRoutes.STS.put(token, new Object[]{"sdk", System.currentTimeMillis() + 3600_000L});
        }
        String base = c.base();
        JsonObject o = new JsonObject();
        o.addProperty("AccessKeyId", "STS.sdk");
        o.addProperty("AccessKeySecret", Long.toHexString(System.nanoTime()));
        o.addProperty("SecurityToken", token);
        o.addProperty("bucketName", OssRoutes.BUCKET);
        o.addProperty("objectKey", c.str("objectKey"));
        o.addProperty("endpoint", base.substring(0, base.length() - 1));
        o.addProperty("domain", base + OssRoutes.BUCKET);
        return o;
    }
}
