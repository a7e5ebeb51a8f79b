// Stand-in for the gateway's points services: the points mall and its goods, each user's points
// and their history, tasks and their rewards, daily clock-ins (order-api/points, goods-api,
// marketing-center-api/marketing/task, resource-bs-api/res/realTq clock-in paths).
package com.eduapp.backend;

import com.eduapp.backend.BackendServer.ApiError;
import com.eduapp.backend.BackendServer.Call;
import com.eduapp.backend.BackendServer.Route;
import com.eduapp.backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PointsRoutes {

    /** Task states the task centre reads: to do, done (reward waiting), reward taken. */
    static final int TODO = 0, DONE = 1, TAKEN = 2;
    /** Clock-in streak rewards: days needed and points given. */
    private static final int[][] STREAK_REWARDS = {{7, 20}, {14, 50}, {30, 100}};
    /** The clock-in record's protect card, exchanged through the order calls; no store lists it. */
    static final String PROTECT_CARD_SKU = "50010";

    /** The protect card as the order calls take it (SKU 50010): a virtual product priced in points. */
    static JsonObject protectCard() {
        JsonObject p = new JsonObject();
        p.addProperty("skuId", PROTECT_CARD_SKU);
        p.addProperty("commodityId", "5010");
        p.addProperty("name", "连续保护卡");
        p.addProperty("skuName", "1张");
        p.addProperty("pic", "content/goods/vip.png");
        p.addProperty("salePrice", "0.00");
        p.addProperty("pointsPrice", 50);
        p.addProperty("buyType", 0);
        p.addProperty("productType", 2);
        p.add("serviceContents", new JsonArray());
        return p;
    }

    private PointsRoutes() {
    }

    static void register(Map<String, Route> r, Store s) {
        r.put("order-api/points/interaction", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            JsonObject o = new JsonObject();
            JsonObject p = new JsonObject();
            p.addProperty("nowPoints", u == null ? "0" : String.valueOf(u.points));
            p.addProperty("router", "wszs://page/interation_score_list?needLogin=1");
            o.add("myPointsRespVO", p);
            JsonObject b = new JsonObject();
            b.addProperty("nowStudyBean", u == null ? "0" : String.valueOf(u.studyBeans));
            b.addProperty("rechargeRouter", "wszs://page/learn_beans?needLogin=1");
            b.addProperty("detailRouter", "wszs://page/pay_records_beans?needLogin=1");
            o.add("myStudyBeanRespVO", b);
            o.add("pointsCommodityPage", goodsPage(s, c, false));
            o.add("findAdByPositionRespVo", JsonNull.INSTANCE);
            return o;
        });
        r.put("goods-api/pointsCommodity/newPage", c -> goodsPage(s, c, false));
        r.put("goods-api/pointsCommodity/goodsPage", c -> goodsPage(s, c, true));
        r.put("goods-api/pointsCommodity/details", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            List<JsonObject> skus = skus(s, c.str("productId"));
            if (skus.isEmpty()) throw new ApiError(Store.TOAST, "商品不存在或已下架");
            JsonObject first = skus.get(0);
            JsonObject d = new JsonObject();
            d.addProperty("productId", first.get("commodityId").getAsString());
            d.addProperty("title", first.get("name").getAsString());
            d.addProperty("details", "<p>" + first.get("name").getAsString() + "</p>");
            // the free-shipping text of goods that ship; no original price (the bar hides a null one)
            d.addProperty("freight", first.get("productType").getAsInt() == 1 ? "免运费" : "");
            d.add("linePrice", JsonNull.INSTANCE);
            JsonArray pics = new JsonArray();
            pics.add(first.get("pic"));
            d.add("pics", pics);
            // the style the app tells goods by: 2 virtual (recharged to an account), 1 physical
            d.addProperty("productStyle", first.get("productType").getAsInt() == 2 ? 2 : 1);
            d.addProperty("productType", first.get("productType").getAsInt());
            d.addProperty("buyType", first.get("buyType").getAsInt());
            d.add("rechargeAccount", JsonNull.INSTANCE);
            d.add("serviceContents", first.get("serviceContents"));
            // a camp's small video over its page, opened full screen by a touch
            if (first.has("videoUrl")) d.add("videoUrl", first.get("videoUrl"));
            d.addProperty("shelfStatus", true);
            d.addProperty("isSoldOut", false);
            d.addProperty("isBuy", 0);
            JsonArray specs = new JsonArray();
            for (JsonObject k : skus) specs.add(spec(k));
            d.add("specs", specs);
            JsonObject check = check(s, u, first.get("skuId").getAsString(), 1);
            for (String k : new String[]{"flag", "router", "multipleProductsRouter", "popup"}) d.add(k, check.get(k));
            d.add("buttonWriting", check.get("buttonCopy"));
            return d;
        });
        r.put("order-api/unity/check/points", c -> check(s, s.requireUser(c.header("AUTH-TOKEN")), c.str("id"), Math.max(1, c.num("num", 1))));
        r.put("order-api/points/pageDetails", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            List<JsonObject> log = u.list("pointsLog");
            int size = 20, page = Math.max(1, c.num("page", 1));
            JsonArray records = new JsonArray();
            for (int i = log.size() - 1 - (page - 1) * size; i >= Math.max(0, log.size() - page * size); i--) records.add(log.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("pages", (log.size() + size - 1) / size);
            o.add("records", records);
            return o;
        });

        // tasks
        r.put("marketing-center-api/marketing/task/index", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonArray types = new JsonArray();
            for (JsonElement e : s.array("tasks")) {
                JsonObject t = e.getAsJsonObject();
                for (JsonElement k : t.getAsJsonArray("tasks")) {
                    JsonObject task = k.getAsJsonObject();
                    int st = taskState(u, task.get("id").getAsString());
                    task.addProperty("status", st);
                    task.addProperty("statusName", st == TODO ? "去完成" : st == DONE ? "领取" : "已领取");
                    // a done task's button claims its points instead of opening its page
                    if (st != TODO) task.addProperty("jumpStyle", 2);
                    task.addProperty("description", task.get("description").getAsString() + " +" + task.get("points").getAsInt() + "积分");
                    task.remove("points");
                }
                types.add(t);
            }
            JsonObject o = new JsonObject();
            o.addProperty("score", String.valueOf(u.points));
            o.addProperty("scoreRouter", "wszs://page/physical_mall");
            o.addProperty("pointsDetailRouter", "wszs://page/interation_score_list");
            o.addProperty("ruleRouter", "wszs://page/webview?url=content/agreements/tasks.html&title=任务规则");
            o.add("alertExpireScore", JsonNull.INSTANCE);
            o.add("taskTypes", types);
            return o;
        });
        // The welcome page's register-task check: a newcomer's task set still open.
        r.put("marketing-center-api/marketing/task/registerTask", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            boolean open = false;
            for (JsonElement e : s.array("tasks")) {
                JsonObject t = e.getAsJsonObject();
                if (!"newbie".equals(t.get("id").getAsString())) continue;
                for (JsonElement k : t.getAsJsonArray("tasks")) {
                    open |= u == null || taskState(u, k.getAsJsonObject().get("id").getAsString()) != TAKEN;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("hasTask", open ? 1 : 0);
            o.addProperty("publicityPicture", open ? "content/home/banner2.png" : "");
            return o;
        });
        r.put("marketing-center-api/marketing/task/completed", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject task = task(s, c.str("id"));
            boolean fresh = taskState(u, c.str("id")) == TODO;
            if (fresh) setTaskState(u, task.get("id").getAsString(), DONE);
            return UserRoutes.result(new JsonPrimitive(fresh));
        });
        r.put("marketing-center-api/marketing/task/receiveReward", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject task = task(s, c.str("id"));
            if (taskState(u, c.str("id")) != DONE) throw new ApiError(Store.TOAST, "任务未完成或奖励已领取");
            int pts = task.get("points").getAsInt();
            setTaskState(u, c.str("id"), TAKEN);
            addPoints(u, pts, "完成任务：" + task.get("name").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("result", true);
            o.addProperty("score", String.valueOf(pts));
            o.addProperty("text", "领取成功，积分+" + pts);
            o.addProperty("tipsType", 0);
            o.add("dialogInfo", JsonNull.INSTANCE);
            return o;
        });
        r.put("marketing-center-api/marketing/task/oneKeyReceiveReward", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            int total = 0;
            for (JsonElement e : s.array("tasks")) {
                for (JsonElement k : e.getAsJsonObject().getAsJsonArray("tasks")) {
                    JsonObject task = k.getAsJsonObject();
                    if (taskState(u, task.get("id").getAsString()) == DONE) {
                        setTaskState(u, task.get("id").getAsString(), TAKEN);
                        addPoints(u, task.get("points").getAsInt(), "完成任务：" + task.get("name").getAsString());
                        total += task.get("points").getAsInt();
                    }
                }
            }
            if (total == 0) throw new ApiError(Store.TOAST, "暂无可领取的积分");
            return receivedDialog("恭喜获得" + total + "积分");
        });
        r.put("marketing-center-api/marketing/task/taskPointDialog", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonArray done = new JsonArray();
            for (JsonElement e : s.array("tasks")) {
                JsonObject t = e.getAsJsonObject();
                for (JsonElement k : t.getAsJsonArray("tasks")) {
                    JsonObject task = k.getAsJsonObject();
                    if (taskState(u, task.get("id").getAsString()) != DONE) continue;
                    JsonObject f = new JsonObject();
                    f.addProperty("taskId", task.get("id").getAsString());
                    f.addProperty("taskName", task.get("name").getAsString());
                    f.addProperty("taskType", t.get("name").getAsString());
                    done.add(f);
                }
            }
            JsonObject o = receivedDialog("你有" + done.size() + "个任务的积分待领取");
            o.addProperty("deadline", 0);
            o.addProperty("deadlineSuffix", "");
            o.addProperty("showStatus", done.size() > 0 ? 1 : 0);
            o.add("tasks", done);
            return o;
        });

        // daily clock-ins (a paper downloaded or printed counts as one)
        r.put("resource-bs-api/res/realTq/clockIn", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            String today = day(new Date());
            if (UserRoutes.find(u.list("clockIns"), today) != null) return new JsonPrimitive(false);
            JsonObject in = new JsonObject();
            in.addProperty("id", today);
            u.list("clockIns").add(in);
            addPoints(u, 5, "每日打卡");
            return new JsonPrimitive(true);
        });
        r.put("resource-bs-api/res/realTq/myClockInRecordInfo", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            int days = u.list("clockIns").size(), used = 0;
            JsonArray items = new JsonArray();
            for (int i = 0; i < STREAK_REWARDS.length; i++) {
                boolean taken = UserRoutes.find(u.list("streakRewards"), String.valueOf(i + 1)) != null;
                used += taken ? 1 : 0;
                JsonObject it = new JsonObject();
                it.addProperty("id", i + 1);
                it.add("skuId", JsonNull.INSTANCE);
                it.add("exchangePointsNum", JsonNull.INSTANCE);
                it.addProperty("name", "累计打卡" + STREAK_REWARDS[i][0] + "天");
                it.addProperty("tips", "奖励" + STREAK_REWARDS[i][1] + "积分");
                it.addProperty("pointsNum", STREAK_REWARDS[i][1]);
                it.addProperty("numName", STREAK_REWARDS[i][0] + "天");
                it.addProperty("status", taken ? 2 : days >= STREAK_REWARDS[i][0] ? 1 : 0);
                items.add(it);
            }
            // the protect card the page's header offers for points: the one item with no id
            JsonObject card = new JsonObject();
            card.add("id", JsonNull.INSTANCE);
            card.addProperty("skuId", Long.parseLong(PROTECT_CARD_SKU));
            card.add("exchangePointsNum", protectCard().get("pointsPrice"));
            card.addProperty("name", "连续保护卡");
            card.addProperty("tips", "断签一天时保住连续打卡");
            card.addProperty("pointsNum", 0);
            card.addProperty("numName", "");
            card.addProperty("status", 0);
            items.add(card);
            JsonObject o = new JsonObject();
            o.addProperty("clockInDays", days);
            o.addProperty("headImg", u.avatarImg);
            o.addProperty("nikeName", u.nickname);
            o.addProperty("pointBalance", String.valueOf(u.points));
            o.addProperty("totleTimes", STREAK_REWARDS.length);
            o.addProperty("usedTimes", used);
            o.add("itemList", items);
            o.addProperty("statementRouter", "wszs://page/webview?url=content/agreements/tasks.html&title=打卡说明");
            return o;
        });
        r.put("resource-bs-api/res/realTq/clockInRecordList", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonArray out = new JsonArray();
            for (JsonObject in : u.list("clockIns")) {
                String d = in.get("id").getAsString();
                if (!d.startsWith(c.str("monthStr"))) continue;
                JsonObject rec = new JsonObject();
                rec.addProperty("dayNum", Integer.parseInt(d.substring(8)));
                rec.addProperty("dayStr", d);
                rec.addProperty("type", 1);
                out.add(rec);
            }
            return out;
        });
        r.put("resource-bs-api/res/realTq/clockingInfo", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            Calendar cal = Calendar.getInstance();
            String today = day(cal.getTime());
            cal.setFirstDayOfWeek(Calendar.MONDAY);
            cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            JsonArray week = new JsonArray();
            for (int i = 1; i <= 7; i++) {
                String d = day(cal.getTime());
                JsonObject w = new JsonObject();
                boolean done = UserRoutes.find(u.list("clockIns"), d) != null;
                w.addProperty("dayNum", i);
                w.addProperty("type", done ? 1 : d.compareTo(today) > 0 ? 3 : 0);
                w.addProperty("addPoints", done ? 5 : 0);
                week.add(w);
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
            JsonObject o = new JsonObject();
            o.addProperty("addPoints", UserRoutes.find(u.list("clockIns"), today) != null ? 5 : 0);
            o.addProperty("days", u.list("clockIns").size());
            o.add("clockingDays", week);
            o.addProperty("router", "wszs://page/mine_clock_in_record");
            return o;
        });
        r.put("resource-bs-api/res/realTq/receiveReward", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            int id = c.num("id", 0);
            if (id < 1 || id > STREAK_REWARDS.length) throw new ApiError(Store.TOAST, "奖励不存在");
            if (u.list("clockIns").size() < STREAK_REWARDS[id - 1][0]) throw new ApiError(Store.TOAST, "打卡天数不足");
            if (UserRoutes.find(u.list("streakRewards"), String.valueOf(id)) != null) throw new ApiError(Store.TOAST, "奖励已领取");
            JsonObject taken = new JsonObject();
            taken.addProperty("id", String.valueOf(id));
            u.list("streakRewards").add(taken);
            addPoints(u, STREAK_REWARDS[id - 1][1], "累计打卡" + STREAK_REWARDS[id - 1][0] + "天奖励");
            return new JsonPrimitive(true);
        });
    }

    /** Adds (or, negative, takes) points and writes the history line the points page shows. */
    static void addPoints(User u, int pts, String why) {
        synchronized (u) {
            u.points += pts;
            JsonObject rec = new JsonObject();
            rec.addProperty("createTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            rec.addProperty("flowAmount", (pts > 0 ? "+" : "") + pts);
            rec.addProperty("flowGreaterZero", pts > 0);
            rec.addProperty("icon", "");
            rec.addProperty("tradeDesc", why);
            u.list("pointsLog").add(rec);
        }
    }

    private static String encode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    private static JsonObject receivedDialog(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("btnText", "我知道了");
        o.addProperty("topIcon", "");
        o.addProperty("titleIcon", "");
        o.addProperty("showContent", text);
        o.addProperty("clickRouter", "wszs://page/interation_score_list");
        return o;
    }

    static int taskState(User u, String id) {
        JsonObject t = UserRoutes.find(u.list("tasks"), id);
        return t == null ? TODO : t.get("state").getAsInt();
    }

    private static void setTaskState(User u, String id, int state) {
        JsonObject t = UserRoutes.find(u.list("tasks"), id);
        if (t == null) {
            t = new JsonObject();
            t.addProperty("id", id);
            u.list("tasks").add(t);
        }
        t.addProperty("state", state);
    }

    private static JsonObject task(Store s, String id) {
        for (JsonElement e : s.array("tasks")) {
            for (JsonElement k : e.getAsJsonObject().getAsJsonArray("tasks")) {
                if (k.getAsJsonObject().get("id").getAsString().equals(id)) return k.getAsJsonObject();
            }
        }
        throw new ApiError(Store.TOAST, "任务不存在");
    }

    /** SKUs of a product (by commodity id, or the one SKU by its own id). */
    private static List<JsonObject> skus(Store s, String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.array("products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("commodityId").getAsString().equals(id) || p.get("skuId").getAsString().equals(id)) out.add(p);
        }
        return out;
    }

    private static JsonObject goodsPage(Store s, Call c, boolean physicalOnly) {
        Map<String, JsonObject> byProduct = new LinkedHashMap<>();
        for (JsonElement e : s.array("products")) {
            JsonObject p = e.getAsJsonObject();
            if (physicalOnly && p.get("productType").getAsInt() != 1) continue;
            if (byProduct.containsKey(p.get("commodityId").getAsString())) continue;
            JsonObject g = new JsonObject();
            g.addProperty("productId", p.get("commodityId").getAsString());
            g.addProperty("description", p.get("name").getAsString());
            g.add("pic", p.get("pic"));
            // the lists show pointsPrice with unitStr: a cash good's is its sale price
            g.addProperty("pointsPrice", price(p));
            g.addProperty("priceStr", price(p));
            g.addProperty("unitStr", p.get("buyType").getAsInt() == 0 ? "积分" : "元");
            g.addProperty("favorableMode", 0);
            g.addProperty("buyType", p.get("buyType").getAsInt());
            g.addProperty("linePrice", "");
            g.addProperty("router", "wszs://page/goodsDetail?id=" + p.get("commodityId").getAsString());
            byProduct.put(p.get("commodityId").getAsString(), g);
        }
        List<JsonObject> all = new ArrayList<>(byProduct.values());
        if (physicalOnly) {
            // the mall lays out its first row as a topic card (a picture opening the topics), then goods
            JsonObject type = s.data("special_topics").getAsJsonObject().getAsJsonArray("types").get(0).getAsJsonObject();
            JsonObject t = new JsonObject();
            t.addProperty("productId", "");
            t.add("description", type.get("itemName"));
            t.add("pic", type.get("iconInSearch"));
            t.addProperty("pointsPrice", "");
            t.addProperty("priceStr", "");
            t.addProperty("favorableMode", 0);
            t.addProperty("buyType", 0);
            t.addProperty("linePrice", "");
            t.add("router", type.get("router"));
            all.add(0, t);
        }
        int size = 10, page = Math.max(1, c.num("page", 1));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) records.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("pages", (all.size() + size - 1) / size);
        o.add("records", records);
        return o;
    }

    private static String price(JsonObject p) {
        return p.get("buyType").getAsInt() == 0 ? p.get("pointsPrice").getAsString() : p.get("salePrice").getAsString();
    }

    private static JsonObject spec(JsonObject p) {
        JsonObject k = new JsonObject();
        k.add("pic", p.get("pic"));
        k.addProperty("pointsPrice", p.get("pointsPrice").getAsString());
        k.addProperty("studyBeanPrice", "0");
        k.addProperty("salePrice", p.get("salePrice").getAsString());
        k.addProperty("saleStatus", true);
        k.addProperty("shelfStatus", true);
        k.addProperty("skuId", p.get("skuId").getAsString());
        k.addProperty("skuName", p.get("skuName").getAsString());
        k.addProperty("stock", 99);
        k.addProperty("buttonWriting", p.get("buyType").getAsInt() == 0 ? "立即兑换" : "立即购买");
        k.addProperty("isSoldOut", false);
        k.addProperty("isDiscount", 0);
        k.addProperty("priceStr", price(p));
        k.addProperty("unitStr", p.get("buyType").getAsInt() == 0 ? "积分" : "元");
        k.add("linePrice", JsonNull.INSTANCE);
        k.addProperty("buyType", p.get("buyType").getAsInt());
        k.addProperty("cycleTime", "");
        return k;
    }

    /** Whether the user's points cover num of the SKU; the confirm-order router when they do. */
    private static JsonObject check(Store s, User u, String id, int num) {
        List<JsonObject> skus = skus(s, id);
        if (skus.isEmpty()) throw new ApiError(Store.TOAST, "商品不存在或已下架");
        JsonObject p = skus.get(0);
        int need = p.get("pointsPrice").getAsInt() * num;
        boolean ok = u != null && u.points >= need;
        JsonObject o = new JsonObject();
        JsonArray items = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("skuId", p.get("skuId").getAsString());
        item.addProperty("purchaseQuantity", num);
        items.add(item);
        o.addProperty("flag", ok);
        o.addProperty("isSoldOut", false);
        o.addProperty("buttonCopy", ok ? (need > 0 ? "立即兑换" : "立即购买") : "积分不足");
        // items after the product: a camp's page swaps that segment for "items=<skuId>,1" of the spec picked
        String confirm = "wszs://page/goods_order_confirm?productId=" + id + "&items=" + encode(items.toString());
        o.addProperty("router", confirm);
        o.addProperty("multipleProductsRouter", confirm);
        if (ok) {
            o.add("popup", JsonNull.INSTANCE);
        } else {
            JsonObject pop = new JsonObject();
            pop.addProperty("content", "当前积分" + (u == null ? 0 : u.points) + "，还差" + (need - (u == null ? 0 : u.points)) + "积分");
            pop.addProperty("buttonTxt", "去做任务");
            pop.addProperty("icon", "");
            pop.addProperty("titleIcon", "");
            pop.addProperty("router", "wszs://page/interation_task_center?needLogin=1");
            pop.addProperty("skuId", p.get("skuId").getAsString());
            o.add("popup", pop);
        }
        return o;
    }
}
