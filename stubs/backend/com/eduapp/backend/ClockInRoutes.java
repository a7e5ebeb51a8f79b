// Stand-in for the book SDK host's clock-in paths: a page task's clock-in (cube/clock_in: its
// text, photo or video addresses) is kept in the SDK user's records and answered with the task's
// done card; the OSS tokens that the clock-in's uploads take (nbschool/get_dy_oss_token for
// photos, nbschool/resume_upload for the video) are temporary credentials for the OSS stand-in's
// bucket, under the object key asked for. The token paths answer the bare token, as OSS's token
// service does (no SDK envelope).
package com.eduapp.backend;

import com.eduapp.backend.BackendServer.ApiError;
import com.eduapp.backend.BackendServer.Call;
import com.eduapp.backend.BackendServer.Route;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class ClockInRoutes {

    private ClockInRoutes() {
    }

    static void register(Map<String, Route> r, Store s) {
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
            JsonObject card = new JsonObject();
            card.addProperty("interaction_node_id", c.num("interaction_node_id", 0));
            card.addProperty("type", 1);
            card.addProperty("style", 0);
            card.addProperty("kind", kind);
            card.addProperty("title", "已打卡");
            card.addProperty("content", c.str("content"));
            return card;
        });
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
