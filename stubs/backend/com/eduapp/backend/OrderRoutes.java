// Stand-in for the gateway's order services (order-api): create, list, detail, cancel, remind,
// confirm receipt, pay status, study-bean recharge, after-sale. Orders stay unpaid: no payment
// channel is rebuilt, and only a test's own call (Store.markOrderPaid) marks one paid; the
// merchant's review of a refund is not rebuilt either (OrderRoutes.approveRefund).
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

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class OrderRoutes {

    /** OrderStatus codes the app reads. */
    static final int WAIT_PAY = 0, PAYED = 1, NOT_ARRIVE = 2, COMPLETED = 4, CANCELED = 6;
    /** The steps of a cancelled paid order's refund. */
    private static final String[] REFUND_NODES = {"提交申请", "平台审核", "退款中", "退款成功"};
    /** How long an order waits for payment. */
    static final long PAY_WINDOW = 30L * 60 * 1000;

    private OrderRoutes() {
    }

    static void register(Map<String, Route> r, Store s) {
        r.put("order-api/unity/create", c -> {
            JsonObject o = create(s, c);
            JsonObject ret = new JsonObject();
            ret.addProperty("orderNo", o.get("orderNo").getAsString());
            ret.addProperty("actualPrice", o.get("cash").getAsString());
            // an order redeemed with points alone is settled already: no pay centre to go to
            ret.addProperty("router", o.get("orderStatus").getAsInt() != WAIT_PAY ? ""
                    : "wszs://page/order_pay?orderNo=" + o.get("orderNo").getAsString() + "&back=1");
            return ret;
        });
        // a virtual good (productType 2) recharged to an account: its order is made at once with the
        // account, no address asked, and the answer is its pay centre
        r.put("order-api/virtual/createOrder", c -> {
            JsonObject p = product(s, c.str("skuId"));
            if (p == null || p.get("productType").getAsInt() != 2) throw new ApiError(Store.TOAST, "商品不存在或已下架");
            if (c.str("rechargeAccount").isEmpty()) throw new ApiError(Store.TOAST, "请填写充值账号");
            JsonObject q = new JsonObject();
            q.addProperty("skuId", c.str("skuId"));
            q.addProperty("purchaseQuantity", Math.max(1, c.num("num", 1)));
            JsonArray reqs = new JsonArray();
            reqs.add(q);
            JsonObject o = create(s, s.requireUser(c.header("AUTH-TOKEN")), reqs, "", c.str("rechargeAccount"), "");
            return new JsonPrimitive("wszs://page/order_pay?orderNo=" + o.get("orderNo").getAsString() + "&back=1");
        });
        r.put("order-api/unity/create/pay", c -> {
            JsonObject o = create(s, c);
            JsonObject ret = new JsonObject();
            ret.addProperty("orderNo", Long.parseLong(o.get("orderNo").getAsString()));
            ret.addProperty("payParams", "");
            ret.add("successUrl", JsonNull.INSTANCE);
            return ret;
        });
        // the pay centre: study beans pay at once; WeChat and Alipay get their parameters and
        // their stand-ins answer unpaid, so the order stays unpaid
        r.put("order-api/unity/pay/center", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject o = mine(s, u, c.str("orderNo"));
            if (o.get("orderStatus").getAsInt() != WAIT_PAY) throw new ApiError(Store.TOAST, "订单" + statusText(o.get("orderStatus").getAsInt()));
            JsonObject ret = new JsonObject();
            ret.add("orderNo", o.get("orderNo"));
            ret.addProperty("router", "wszs://page/goods_order_detail?orderId=" + o.get("orderNo").getAsString());
            ret.add("actualPrice", o.get("cash"));
            ret.addProperty("waitingPayRemainTimeSecond", (int) ((o.get("created").getAsLong() + PAY_WINDOW - System.currentTimeMillis()) / 1000));
            JsonArray channels = new JsonArray();
            String[][] all = {{"0", "学豆支付"}, {"1", "微信支付"}, {"2", "支付宝"}};
            boolean recharge = false; // a study-bean pack is not paid with beans
            for (JsonElement it : o.getAsJsonArray("items")) recharge |= it.getAsJsonObject().has("quantity");
            for (String[] ch : all) {
                if (recharge && "0".equals(ch[0])) continue;
                JsonObject v = new JsonObject();
                v.addProperty("code", Integer.parseInt(ch[0]));
                v.addProperty("desc", ch[1]);
                v.addProperty("icon", "");
                v.addProperty("studyBeanBalance", String.valueOf(u.studyBeans));
                // the pay centre opens on its first row and clears only the row it moves from
                v.addProperty("checked", channels.size() == 0);
                channels.add(v);
            }
            ret.add("paymentMethodVOList", channels);
            return ret;
        });
        r.put("order-api/unity/pay/info", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject o = mine(s, u, c.str("orderNo"));
            if (o.get("orderStatus").getAsInt() != WAIT_PAY) throw new ApiError("1", "订单" + statusText(o.get("orderStatus").getAsInt()));
            BigDecimal cash = new BigDecimal(o.get("cash").getAsString());
            int method = c.num("payMethod", -1);
            JsonObject ret = new JsonObject();
            ret.add("orderNo", o.get("orderNo"));
            ret.addProperty("payChannel", method);
            ret.addProperty("successUrl", "wszs://page/payment_success?orderNo=" + o.get("orderNo").getAsString());
            JsonObject params = new JsonObject();
            if (method == 0) { // study beans, ten to the yuan
                for (JsonElement it : o.getAsJsonArray("items")) {
                    if (it.getAsJsonObject().has("quantity")) throw new ApiError("1", "学豆充值不能用学豆支付");
                }
                int beans = cash.multiply(BigDecimal.TEN).setScale(0, java.math.RoundingMode.UP).intValue();
                if (u.studyBeans < beans) throw new ApiError("1", "学豆余额不足");
                u.studyBeans -= beans;
                JsonObject t = new JsonObject();
                t.add("orderNo", o.get("orderNo"));
                t.addProperty("amount", -beans);
                t.addProperty("desc", "支付订单" + o.get("orderNo").getAsString());
                t.addProperty("at", System.currentTimeMillis());
                u.list("beanTrades").add(t);
                o.addProperty("orderStatus", PAYED);
                o.addProperty("payTime", System.currentTimeMillis());
                ret.addProperty("payParams", "");
                return ret;
            } else if (method == 4) {
                if (cash.signum() != 0) throw new ApiError("1", "该订单不是免费订单");
                o.addProperty("orderStatus", PAYED);
                o.addProperty("payTime", System.currentTimeMillis());
                ret.addProperty("payParams", "");
                return ret;
            } else if (method == 1) {
                // This stub's WeChat parameters leave appid, partnerid and sign empty and make the
                // prepayid from the order number. A real WeChat Pay app request carries the
                // merchant's appid and partnerid, a prepay id issued by WeChat for the order, and
                // a sign computed over these fields.
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", "");
                wx.addProperty("partnerid", "");
                wx.addProperty("prepayid", "prepay" + o.get("orderNo").getAsString());
                wx.addProperty("package", "Sign=WXPay");
                wx.addProperty("noncestr", Long.toHexString(System.nanoTime()));
                wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.addProperty("sign", "");
                params.add("payParams", wx);
            } else if (method == 2) {
                // This stub's Alipay order string holds only the trade number and the amount, with
                // no app id and no signature. Alipay's app payment takes an order string that
                // names the merchant's app, carries the order content and is signed.
                params.addProperty("payParams", "out_trade_no=" + o.get("orderNo").getAsString() + "&total_amount=" + cash.toPlainString());
            } else {
                throw new ApiError("1", "不支持的支付方式");
            }
            ret.addProperty("payParams", params.toString());
            return ret;
        });
        r.put("order-api/unity/pay/after", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject o = mine(s, u, c.str("orderNo"));
            int st = o.get("orderStatus").getAsInt();
            JsonObject first = o.getAsJsonArray("items").get(0).getAsJsonObject();
            JsonObject ret = new JsonObject();
            ret.add("orderNo", o.get("orderNo"));
            ret.addProperty("paymentStatus", st == WAIT_PAY ? 0 : st == CANCELED ? 2 : 1);
            ret.add("couponVO", new JsonArray());
            ret.addProperty("buttonName", "查看订单");
            ret.add("publicName", JsonNull.INSTANCE);
            ret.add("publicDesc", JsonNull.INSTANCE);
            ret.addProperty("orderRouter", "wszs://page/goods_order_detail?orderId=" + o.get("orderNo").getAsString());
            ret.add("price", o.get("cash"));
            ret.add("productName", first.get("name"));
            ret.addProperty("qrcUrl", "");
            ret.add("productType", first.get("productType"));
            ret.addProperty("purchaseSourceEnum", 0);
            ret.add("purchaseSource", JsonNull.INSTANCE);
            return ret;
        });
        r.put("order-api/unity/pay/status", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject o = mine(s, u, c.str("orderNo"));
            int st = o.get("orderStatus").getAsInt();
            JsonObject ret = new JsonObject();
            ret.addProperty("orderNo", Long.parseLong(o.get("orderNo").getAsString()));
            ret.addProperty("status", st == WAIT_PAY ? 0 : st == CANCELED ? 2 : 3);
            ret.addProperty("errCode", 0);
            ret.addProperty("errMsg", st == CANCELED ? "订单已取消" : "");
            ret.addProperty("businessStatusErrorStr", "");
            ret.addProperty("successToast", st == WAIT_PAY || st == CANCELED ? "" : "支付成功");
            ret.addProperty("successUrl", "wszs://page/goods_order_detail?orderId=" + o.get("orderNo").getAsString());
            return ret;
        });
        r.put("order-api/order/v2/page", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            String want = c.str("orderStatus");
            List<JsonObject> hits = new ArrayList<>();
            List<JsonObject> all = u.list("orders");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = expire(all.get(i));
                if (want.isEmpty() || "-1".equals(want) || want.equals(o.get("orderStatus").getAsString())) hits.add(o);
            }
            int size = 20, page = Math.max(1, c.num("page", 1));
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) records.add(listItem(s, hits.get(i)));
            JsonObject ret = new JsonObject();
            ret.addProperty("pages", (hits.size() + size - 1) / size);
            ret.add("records", records);
            return ret;
        });
        r.put("order-api/order/v2/details", c -> detail(s, mine(s, s.requireUser(c.header("AUTH-TOKEN")), c.str("orderNo"))));
        r.put("order-api/order/v2/get/reason", c -> {
            JsonObject ret = new JsonObject();
            ret.add("reasonList", s.array("cancel_reasons"));
            return ret;
        });
        r.put("order-api/order/v2/cancel", c -> {
            JsonObject o = mine(s, s.requireUser(c.header("AUTH-TOKEN")), c.str("orderNo"));
            int was = o.get("orderStatus").getAsInt();
            if (was != WAIT_PAY && was != PAYED) throw new ApiError(Store.TOAST, "该订单不能取消");
            String why = "";
            for (JsonElement e : s.array("cancel_reasons")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(c.str("reasonId"))) why = e.getAsJsonObject().get("desc").getAsString();
            }
            if (why.isEmpty()) throw new ApiError(Store.TOAST, "请选择取消原因");
            o.addProperty("orderStatus", CANCELED);
            o.addProperty("cancelMsg", "订单已取消：" + why);
            if (was == PAYED) {
                // A paid order, not yet shipped, is refunded: the request is where its refund stands.
                JsonArray schedules = new JsonArray();
                JsonObject asked = new JsonObject();
                asked.addProperty("nodeName", REFUND_NODES[0]);
                asked.addProperty("state", 1);
                asked.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                schedules.add(asked);
                o.add("cancelSchedules", schedules);
            }
            return UserRoutes.result(new JsonPrimitive(true));
        });
        r.put("order-api/order/v2/queryCancelOrderSchedule", c -> {
            JsonObject o = mine(s, s.requireUser(c.header("AUTH-TOKEN")), c.str("orderNo"));
            if (!o.has("cancelSchedules")) throw new ApiError(Store.TOAST, "该订单没有退款进度");
            JsonArray nodes = new JsonArray();
            for (String n : REFUND_NODES) nodes.add(n);
            JsonObject ret = new JsonObject();
            ret.add("nodes", nodes);
            ret.addProperty("refundMsg", "退款将原路退回，请留意到账通知");
            ret.add("schedules", o.get("cancelSchedules"));
            return ret;
        });
        r.put("order-api/order/v2/remind", c -> {
            JsonObject o = mine(s, s.requireUser(c.header("AUTH-TOKEN")), c.str("orderNo"));
            if (o.get("orderStatus").getAsInt() != PAYED) throw new ApiError(Store.TOAST, "该订单无需提醒发货");
            if (o.has("reminded")) throw new ApiError(Store.TOAST, "已提醒商家发货，请耐心等待");
            o.addProperty("reminded", System.currentTimeMillis());
            return UserRoutes.result(new JsonPrimitive(true));
        });
        r.put("order-api/order/v2/confirmReceiving", c -> {
            JsonObject o = mine(s, s.requireUser(c.header("AUTH-TOKEN")), c.str("orderNo"));
            if (o.get("orderStatus").getAsInt() != NOT_ARRIVE && o.get("orderStatus").getAsInt() != PAYED) {
                throw new ApiError(Store.TOAST, "该订单不能确认收货");
            }
            o.addProperty("orderStatus", COMPLETED);
            return UserRoutes.result(new JsonPrimitive(true));
        });
        r.put("order-api/interactive/multiple/products/confirm", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonArray reqs;
            try {
                if (c.str("items").startsWith("[")) {
                    reqs = com.google.gson.JsonParser.parseString(c.str("items")).getAsJsonArray();
                } else { // a camp's spec, as its goods page writes it: "<skuId>,<quantity>"
                    String[] spec = c.str("items").split(",");
                    JsonObject q = new JsonObject();
                    q.addProperty("skuId", spec[0]);
                    q.addProperty("purchaseQuantity", Integer.parseInt(spec[1].trim()));
                    reqs = new JsonArray();
                    reqs.add(q);
                }
            } catch (RuntimeException e) {
                throw new ApiError(Store.TOAST, "商品信息有误");
            }
            JsonArray skus = new JsonArray();
            BigDecimal cash = BigDecimal.ZERO;
            int points = 0;
            boolean physical = false;
            for (JsonElement e : reqs) {
                JsonObject q = e.getAsJsonObject();
                JsonObject p = product(s, q.get("skuId").getAsString());
                if (p == null) throw new ApiError(Store.TOAST, "商品不存在或已下架");
                int n = q.has("purchaseQuantity") ? q.get("purchaseQuantity").getAsInt() : 1;
                JsonObject v = new JsonObject();
                v.add("cover", p.get("pic"));
                v.addProperty("num", n);
                v.add("buyType", p.get("buyType"));
                v.addProperty("retailPrice", p.get("buyType").getAsInt() == 0 ? p.get("pointsPrice").getAsString() : p.get("salePrice").getAsString());
                v.add("serviceContents", p.get("serviceContents"));
                v.add("skuId", p.get("skuId"));
                v.add("title", p.get("name"));
                v.add("skuName", p.get("skuName"));
                v.add("cycleTime", JsonNull.INSTANCE);
                skus.add(v);
                cash = cash.add(new BigDecimal(p.get("salePrice").getAsString()).multiply(BigDecimal.valueOf(n)));
                points += p.get("pointsPrice").getAsInt() * n;
                physical |= p.get("productType").getAsInt() == 1;
            }
            if (skus.size() == 0) throw new ApiError(Store.TOAST, "请选择商品");
            JsonObject o = new JsonObject();
            o.add("productName", skus.get(0).getAsJsonObject().get("title"));
            o.addProperty("router", "");
            o.addProperty("shipping", physical ? "快递 免运费" : "无需配送");
            JsonObject addr = null;
            for (JsonObject a : u.list("addresses")) if (a.get("defaultAddress").getAsBoolean()) addr = a;
            if (physical && addr != null) {
                JsonObject v = new JsonObject();
                v.add("id", addr.get("id"));
                v.add("name", addr.get("name"));
                v.add("phone", addr.get("phone"));
                v.addProperty("address", addr.get("prefix").getAsString() + addr.get("address").getAsString());
                v.addProperty("defaultAddress", true);
                v.addProperty("router", "wszs://page/address_manager");
                o.add("shippingAddressVo", v);
            } else {
                o.add("shippingAddressVo", JsonNull.INSTANCE);
            }
            boolean byPoints = cash.signum() == 0 && points > 0;
            o.addProperty("totalPrice", byPoints ? String.valueOf(points) : cash.setScale(2).toPlainString());
            o.addProperty("totalPriceStr", byPoints ? points + "积分" : "¥" + cash.setScale(2).toPlainString());
            o.addProperty("unitStr", byPoints ? "积分" : "元");
            JsonArray methods = new JsonArray();
            for (String[] m : byPoints ? new String[][]{{"0", "积分兑换"}} : new String[][]{{"1", "微信支付"}, {"2", "支付宝"}}) {
                JsonObject pm = new JsonObject();
                pm.addProperty("code", Integer.parseInt(m[0]));
                pm.addProperty("desc", m[1]);
                pm.addProperty("icon", "");
                pm.addProperty("payProductType", byPoints ? 0 : 3);
                pm.addProperty("studyBeanBalance", String.valueOf(u.studyBeans));
                pm.addProperty("isSelected", false);
                methods.add(pm);
            }
            o.add("paymentMethodVOList", methods);
            o.add("skuVos", skus);
            return o;
        });
        // after-sale: a paid order's refund request waits for review (only a test's approveRefund reviews it)
        r.put("order-api/order/v2/refund/applyInfo", c -> {
            JsonObject o = mine(s, s.requireUser(c.header("AUTH-TOKEN")), c.str("orderNo"));
            JsonArray items = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                JsonObject v = new JsonObject();
                v.addProperty("skuId", Long.parseLong(it.get("skuId").getAsString()));
                v.add("goodsName", it.get("name"));
                v.add("pic", it.get("pic"));
                v.add("num", it.get("buyQuantity"));
                v.addProperty("canRefundGoods", it.get("productType").getAsInt() == 1 ? 1 : 0);
                items.add(v);
            }
            JsonObject ret = new JsonObject();
            ret.add("items", items);
            ret.add("reasonList", s.array("refund_reasons"));
            return ret;
        });
        r.put("order-api/order/v2/refund/apply", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject o = mine(s, u, c.str("orderNo"));
            int st = o.get("orderStatus").getAsInt();
            if (st != PAYED && st != NOT_ARRIVE && st != COMPLETED) throw new ApiError(Store.TOAST, "该订单不能申请售后");
            String why = "";
            for (JsonElement e : s.array("refund_reasons")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(c.str("reasonId"))) why = e.getAsJsonObject().get("desc").getAsString();
            }
            if (why.isEmpty()) throw new ApiError(Store.TOAST, "请选择退款原因");
            JsonObject rf = new JsonObject();
            rf.addProperty("id", s.nextId());
            rf.add("orderNo", o.get("orderNo"));
            rf.addProperty("previousStatus", st);
            rf.addProperty("status", 1);
            rf.addProperty("reason", why);
            rf.addProperty("remark", c.str("remark"));
            rf.add("imgList", c.body.has("imgList") ? c.body.get("imgList") : new JsonArray());
            rf.add("skuInfoList", c.body.has("skuInfoList") ? c.body.get("skuInfoList") : new JsonArray());
            rf.addProperty("at", System.currentTimeMillis());
            u.list("refunds").add(rf);
            o.addProperty("orderStatus", 8);
            return UserRoutes.result(new JsonPrimitive(true));
        });
        r.put("order-api/order/v2/refound/page", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonArray records = new JsonArray();
            List<JsonObject> all = u.list("refunds");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject rf = all.get(i);
                JsonObject o = mine(s, u, rf.get("orderNo").getAsString());
                JsonObject v = new JsonObject();
                v.addProperty("refundId", Long.parseLong(rf.get("id").getAsString()));
                v.addProperty("orderNo", Long.parseLong(rf.get("orderNo").getAsString()));
                v.addProperty("applyTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(rf.get("at").getAsLong())));
                v.addProperty("refundGoodsStatus", refundText(rf));
                v.addProperty("refundGoodsStatusMsg", refundText(rf));
                v.addProperty("refundGoodsRouter", "wszs://page/goods_refund_detail?refundId=" + rf.get("id").getAsString());
                v.add("refundPrice", o.get("cash"));
                v.addProperty("unitStr", "元");
                v.add("goodsList", refundGoods(o));
                records.add(v);
            }
            JsonObject ret = new JsonObject();
            ret.addProperty("total", records.size());
            ret.addProperty("pages", records.size() == 0 ? 0 : 1);
            ret.add("records", records);
            return ret;
        });
        r.put("order-api/order/v2/refound/details", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject rf = UserRoutes.find(u.list("refunds"), c.str("refundId"));
            if (rf == null) throw new ApiError(Store.TOAST, "售后单不存在");
            JsonObject o = mine(s, u, rf.get("orderNo").getAsString());
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            JsonObject d = new JsonObject();
            d.add("refundId", rf.get("id"));
            d.add("orderNo", rf.get("orderNo"));
            d.addProperty("applyTimeStr", f.format(new Date(rf.get("at").getAsLong())));
            d.add("reason", rf.get("reason"));
            d.add("problemDescription", rf.get("remark"));
            d.add("imgList", rf.get("imgList"));
            d.add("refundGoodsStatus", rf.get("status"));
            d.addProperty("feedback", refundText(rf));
            d.addProperty("address", rf.has("address") ? rf.get("address").getAsString() : "");
            d.addProperty("contactInfo", rf.has("contactInfo") ? rf.get("contactInfo").getAsString() : "");
            d.addProperty("expressCompany", rf.has("expressCompany") ? rf.get("expressCompany").getAsString() : "");
            d.addProperty("trackingNumber", rf.has("trackingNumber") ? rf.get("trackingNumber").getAsString() : "");
            d.add("goodsList", refundGoods(o));
            JsonArray steps = new JsonArray();
            JsonObject step = new JsonObject();
            step.addProperty("processMsg", "提交售后申请");
            step.addProperty("processTimeStr", f.format(new Date(rf.get("at").getAsLong())));
            steps.add(step);
            step(steps, rf, "approved", "审核通过，请寄回商品", f);
            step(steps, rf, "sent", "已寄回：" + d.get("expressCompany").getAsString() + " " + d.get("trackingNumber").getAsString(), f);
            if (rf.get("status").getAsInt() == 5) {
                JsonObject st = new JsonObject();
                st.addProperty("processMsg", "已撤销申请");
                st.addProperty("processTimeStr", f.format(new Date(rf.get("closed").getAsLong())));
                steps.add(st);
            }
            d.add("refundProcessList", steps);
            d.addProperty("canCancelRefundGoods", rf.get("status").getAsInt() == 1 ? 1 : 0);
            d.addProperty("canSubmitDelivery", rf.get("status").getAsInt() == 2 ? 1 : 0);
            return d;
        });
        // the return parcel of an approved refund: its courier and tracking number
        r.put("order-api/order/v2/refound/submitDeliveryInfo", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject rf = UserRoutes.find(u.list("refunds"), c.str("refundId"));
            if (rf == null) throw new ApiError(Store.TOAST, "售后单不存在");
            if (rf.get("status").getAsInt() != 2) throw new ApiError(Store.TOAST, "该售后单不需要寄回商品");
            String no = c.str("trackingNumber"), company = c.str("expressCompany").trim();
            if (!no.matches("[a-zA-Z0-9]+") || company.isEmpty()) throw new ApiError(Store.TOAST, "请填写快递单号和快递公司");
            rf.addProperty("trackingNumber", no);
            rf.addProperty("expressCompany", company);
            rf.addProperty("status", 3);
            rf.addProperty("sent", System.currentTimeMillis());
            return UserRoutes.result(new JsonPrimitive(true));
        });
        r.put("order-api/order/v2/refound/cancel", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            JsonObject rf = UserRoutes.find(u.list("refunds"), c.str("refundId"));
            if (rf == null) throw new ApiError(Store.TOAST, "售后单不存在");
            if (rf.get("status").getAsInt() != 1) throw new ApiError(Store.TOAST, "该售后单不能撤销");
            rf.addProperty("status", 5);
            rf.addProperty("closed", System.currentTimeMillis());
            mine(s, u, rf.get("orderNo").getAsString()).add("orderStatus", rf.get("previousStatus"));
            return UserRoutes.result(new JsonPrimitive(true));
        });
        r.put("order-api/studyBean/v2/trade/page", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            List<JsonObject> trades = u.list("beanTrades");
            int size = 20, page = Math.max(1, c.num("page", 1));
            JsonArray list = new JsonArray();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            for (int i = trades.size() - 1 - (page - 1) * size; i >= Math.max(0, trades.size() - page * size); i--) {
                JsonObject t = trades.get(i);
                JsonObject v = new JsonObject();
                int n = t.get("amount").getAsInt();
                v.addProperty("quantity", (n > 0 ? "+" : "") + n);
                v.addProperty("transactionTime", f.format(new Date(t.get("at").getAsLong())));
                v.add("transactionType", t.get("desc"));
                v.addProperty("icon", "");
                v.addProperty("endTime", "");
                list.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("studyBeanTradeVOList", list);
            o.addProperty("more", trades.size() > page * size);
            return o;
        });
        r.put("order-api/studyBean/v2/enter/recharge", c -> {
            User u = s.optUser(c.header("AUTH-TOKEN"));
            JsonObject ret = new JsonObject();
            ret.add("studyBeanVoList", s.array("bean_packs"));
            ret.addProperty("beanRechargeContent", "学豆可用于兑换资源，充值后不可退");
            // the beans kept here never expire: all of them are perpetual, none temporary or expiring
            String beans = u == null ? "0" : String.valueOf(u.studyBeans);
            ret.addProperty("available", beans);
            ret.addProperty("perpetualStudyBeanAvailable", beans);
            ret.addProperty("temporaryStudyBeanAvailable", "0");
            ret.add("expireStudyBeanAvailable", JsonNull.INSTANCE);
            ret.addProperty("ruleRouter", "wszs://page/webview?url=content/agreements/beans.html&title=学豆规则");
            // beans are also credited by a conversion code
            ret.addProperty("exchangeRouter", "wszs://action/pop_input_conversion_code");
            return ret;
        });
    }

    /** A new unpaid order from the request's products (SKUs in products.json or bean_packs.json). */
    private static JsonObject create(Store s, Call c) {
        User u = s.requireUser(c.header("AUTH-TOKEN"));
        JsonArray reqs = c.body.has("productReqVoList") && c.body.get("productReqVoList").isJsonArray()
                ? c.body.getAsJsonArray("productReqVoList") : new JsonArray();
        return create(s, u, reqs, c.str("addressId"), c.str("accountRecharge"), c.str("remarks"));
    }

    private static JsonObject create(Store s, User u, JsonArray reqs, String addressId, String account, String remarks) {
        if (reqs.size() == 0) throw new ApiError(Store.TOAST, "请选择商品");
        JsonArray items = new JsonArray();
        BigDecimal cash = BigDecimal.ZERO;
        int points = 0;
        boolean physical = false;
        for (JsonElement e : reqs) {
            JsonObject q = e.getAsJsonObject();
            String sku = q.has("skuId") ? q.get("skuId").getAsString() : q.has("id") ? q.get("id").getAsString() : "";
            int n = q.has("purchaseQuantity") ? q.get("purchaseQuantity").getAsInt() : 1;
            JsonObject p = product(s, sku);
            if (p == null) throw new ApiError(Store.TOAST, "商品不存在或已下架");
            if (n < 1 || n > 99) throw new ApiError(Store.TOAST, "购买数量不正确");
            JsonObject it = p.deepCopy();
            it.addProperty("buyQuantity", n);
            items.add(it);
            cash = cash.add(new BigDecimal(p.get("salePrice").getAsString()).multiply(BigDecimal.valueOf(n)));
            points += p.get("pointsPrice").getAsInt() * n;
            physical |= p.get("productType").getAsInt() == 1;
        }
        JsonObject addr = null;
        if (physical) {
            addr = UserRoutes.find(u.list("addresses"), addressId);
            if (addr == null) throw new ApiError(Store.TOAST, "请选择收货地址");
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", new SimpleDateFormat("yyyyMMdd").format(new Date()) + s.nextId());
        o.addProperty("orderStatus", WAIT_PAY);
        o.addProperty("orderType", physical ? 1 : 2);
        o.addProperty("created", System.currentTimeMillis());
        o.add("items", items);
        o.addProperty("cash", cash.setScale(2).toPlainString());
        o.addProperty("points", points);
        o.addProperty("remark", remarks);
        o.addProperty("account", account);
        if (addr != null) o.add("address", addr.deepCopy());
        if (cash.signum() == 0 && points > 0) {
            // Redeemed with points alone: the points are taken now, no payment is involved.
            if (u.points < points) throw new ApiError(Store.TOAST, "积分不足");
            PointsRoutes.addPoints(u, -points, "兑换商品：" + items.get(0).getAsJsonObject().get("name").getAsString());
            o.addProperty("orderStatus", PAYED);
            o.addProperty("payTime", System.currentTimeMillis());
        }
        u.list("orders").add(o);
        BackendServer.log("order " + o.get("orderNo").getAsString() + " created for " + u.uuid
                + (o.get("orderStatus").getAsInt() == WAIT_PAY ? ", unpaid" : ", redeemed with points"));
        return o;
    }

    private static String refundText(JsonObject rf) {
        switch (rf.get("status").getAsInt()) {
            case 1: return "待审核";
            case 2: return "待寄回";
            case 3: return "已寄回";
            default: return "已撤销";
        }
    }

    private static void step(JsonArray steps, JsonObject rf, String at, String msg, SimpleDateFormat f) {
        if (!rf.has(at)) return;
        JsonObject st = new JsonObject();
        st.addProperty("processMsg", msg);
        st.addProperty("processTimeStr", f.format(new Date(rf.get(at).getAsLong())));
        steps.add(st);
    }

    /**
     * For a test, standing for the merchant's review: a refund waiting for review is approved and
     * names the address its goods go back to; the buyer then sends the return parcel's details.
     */
    public static boolean approveRefund(String phone, String refundId, String address, String contactInfo) {
        Store s = BackendServer.store();
        synchronized (s) {
            User u = s.userByPhone(phone);
            JsonObject rf = u == null ? null : UserRoutes.find(u.list("refunds"), refundId);
            if (rf == null || rf.get("status").getAsInt() != 1) return false;
            rf.addProperty("status", 2);
            rf.addProperty("address", address);
            rf.addProperty("contactInfo", contactInfo);
            rf.addProperty("approved", System.currentTimeMillis());
            return true;
        }
    }

    /**
     * For a test, standing for the merchant's shipping: a paid order leaves with the courier and
     * tracking number given and waits for the buyer to confirm its receipt.
     */
    public static boolean shipOrder(String orderNo, String courierName, String courierNum) {
        Store s = BackendServer.store();
        synchronized (s) {
            JsonObject o = s.order(orderNo);
            if (o == null || o.get("orderStatus").getAsInt() != PAYED) return false;
            o.addProperty("orderStatus", NOT_ARRIVE);
            o.addProperty("deliverTime", System.currentTimeMillis());
            o.addProperty("courierName", courierName);
            o.addProperty("courierNum", courierNum);
            return true;
        }
    }

    private static JsonArray refundGoods(JsonObject o) {
        JsonArray goods = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject g = new JsonObject();
            g.add("count", it.get("buyQuantity"));
            g.add("goodsName", it.get("name"));
            g.add("pic", it.get("pic"));
            g.add("price", it.get("salePrice"));
            g.addProperty("serviceInfo", "");
            goods.add(g);
        }
        return goods;
    }

    static JsonObject product(Store s, String sku) {
        if (sku.startsWith("topic-")) return AppRoutes.topicProduct(s, sku.substring(6));
        if (sku.equals(PointsRoutes.PROTECT_CARD_SKU)) return PointsRoutes.protectCard();
        for (String file : new String[]{"products", "bean_packs"}) {
            for (JsonElement e : s.array(file)) {
                JsonObject p = e.getAsJsonObject();
                String id = p.has("skuId") ? p.get("skuId").getAsString() : p.get("id").getAsString();
                if (id.equals(sku)) {
                    if (!p.has("salePrice")) { // a study-bean pack
                        p.addProperty("salePrice", p.get("price").getAsString());
                        p.addProperty("pointsPrice", 0);
                        p.addProperty("productType", 3);
                        p.addProperty("buyType", 3);
                        p.addProperty("commodityId", id);
                        p.addProperty("skuId", id);
                        p.addProperty("pic", "");
                        p.addProperty("skuName", p.get("name").getAsString());
                        p.add("serviceContents", new JsonArray());
                    }
                    return p;
                }
            }
        }
        return ResourceRoutes.exchangeGoods(s, sku);
    }

    /** Whether the user holds a paid order (paid, shipped or completed) for the SKU. */
    static boolean paid(User u, String sku) {
        if (u == null) return false;
        for (JsonObject o : u.list("orders")) {
            int st = expire(o).get("orderStatus").getAsInt();
            if (st != PAYED && st != NOT_ARRIVE && st != COMPLETED) continue;
            for (JsonElement it : o.getAsJsonArray("items")) if (sku.equals(it.getAsJsonObject().get("skuId").getAsString())) return true;
        }
        return false;
    }

    private static JsonObject mine(Store s, User u, String orderNo) {
        for (JsonObject o : u.list("orders")) {
            if (o.get("orderNo").getAsString().equals(orderNo)) return expire(o);
        }
        throw new ApiError(Store.TOAST, "订单不存在");
    }

    /** An order left unpaid past the pay window is cancelled. */
    static JsonObject expire(JsonObject o) {
        if (o.get("orderStatus").getAsInt() == WAIT_PAY && o.get("created").getAsLong() + PAY_WINDOW < System.currentTimeMillis()) {
            o.addProperty("orderStatus", CANCELED);
            o.addProperty("cancelMsg", "超时未支付，订单已取消");
        }
        return o;
    }

    private static String statusText(int st) {
        switch (st) {
            case WAIT_PAY: return "待支付";
            case PAYED: return "待发货";
            case NOT_ARRIVE: return "待收货";
            case COMPLETED: return "已完成";
            case CANCELED: return "已取消";
            case 8: return "售后";
            default: return "";
        }
    }

    private static JsonArray commodities(JsonObject o) {
        JsonArray out = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject c = new JsonObject();
            for (String k : new String[]{"commodityId", "name", "skuName", "pic", "salePrice", "buyType", "productType", "buyQuantity", "serviceContents"}) {
                c.add(k, p.get(k));
            }
            c.addProperty("pointsPrice", p.get("pointsPrice").getAsString());
            c.addProperty("singlePriceStr", "¥" + p.get("salePrice").getAsString());
            c.addProperty("discountAmount", "0.00");
            c.add("favorablePrice", JsonNull.INSTANCE);
            c.add("cycleTime", JsonNull.INSTANCE);
            out.add(c);
        }
        return out;
    }

    private static JsonObject listItem(Store s, JsonObject o) {
        JsonObject v = new JsonObject();
        String no = o.get("orderNo").getAsString();
        int st = o.get("orderStatus").getAsInt();
        JsonArray cs = commodities(o);
        v.addProperty("orderNo", no);
        v.addProperty("orderStatus", st);
        v.addProperty("orderStatusStr", statusText(st));
        v.addProperty("orderType", o.get("orderType").getAsInt());
        // the list shows a cash order (buyType 3) as unit then amount, "¥29.80", others as "300 积分"
        boolean cash = cs.get(0).getAsJsonObject().get("buyType").getAsInt() == 3;
        v.addProperty("actualCashAmount", o.get("cash").getAsString());
        v.addProperty("actualPointsAmount", cash ? o.get("cash").getAsString() : o.get("points").getAsString());
        v.addProperty("priceStr", cash ? "¥" + o.get("cash").getAsString() : o.get("points").getAsString() + "积分");
        v.addProperty("discountAmount", "0.00");
        v.addProperty("unitStr", cash ? "¥" : "积分");
        v.add("exchangeDate", JsonNull.INSTANCE);
        v.add("commodityRespVO", cs.get(0));
        v.add("commodityResps", cs);
        v.addProperty("router", "wszs://page/goods_order_detail?orderId=" + no);
        return v;
    }

    private static JsonObject detail(Store s, JsonObject o) {
        JsonObject d = listItem(s, o);
        // the detail's online service opens the customer-service chat (a camp's opens WeChat's)
        d.addProperty("router", "wszs://page/cs_service");
        String no = o.get("orderNo").getAsString();
        int st = o.get("orderStatus").getAsInt();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        d.remove("commodityRespVO");
        d.addProperty("createTimeStr", f.format(new Date(o.get("created").getAsLong())));
        d.addProperty("payTimeStr", o.has("payTime") ? f.format(new Date(o.get("payTime").getAsLong())) : "");
        d.addProperty("deliverTimeStr", o.has("deliverTime") ? f.format(new Date(o.get("deliverTime").getAsLong())) : "");
        d.addProperty("freight", "0.00");
        d.addProperty("orderStatusTips", st == WAIT_PAY ? "请尽快完成支付" : "");
        d.addProperty("payMethodStr", st == WAIT_PAY || st == CANCELED ? "" : "在线支付");
        d.addProperty("remark", o.get("remark").getAsString());
        d.addProperty("immediatePaymentRouter", "wszs://page/order_pay?orderNo=" + no + "&back=1");
        d.addProperty("purchaseAgainRouter", "");
        d.addProperty("refundProgressRouter", o.has("cancelSchedules") ? "wszs://page/refund_progress?orderNo=" + no : "");
        d.addProperty("cancelMsg", o.has("cancelMsg") ? o.get("cancelMsg").getAsString() : "");
        d.addProperty("refundState", o.has("cancelSchedules") ? 1 : 0);
        d.addProperty("refundGoodsStatusMsg", "");
        d.addProperty("refundGoodsRouter", "");
        // shipped goods can be returned (the refund apply takes them)
        d.addProperty("canRefundGoods", o.has("address") && (st == NOT_ARRIVE || st == COMPLETED) ? 1 : 0);
        d.addProperty("canSubmitDelivery", 0);
        d.addProperty("submitDeliveryPopTips", "");
        if (o.has("address")) {
            JsonObject a = o.getAsJsonObject("address");
            JsonObject m = new JsonObject();
            m.addProperty("consigneeName", a.get("name").getAsString());
            m.addProperty("consigneePhone", a.get("phone").getAsString());
            m.addProperty("consigneeAddress", a.get("prefix").getAsString() + a.get("address").getAsString());
            m.add("courierName", o.has("courierName") ? o.get("courierName") : JsonNull.INSTANCE);
            m.add("courierNum", o.has("courierNum") ? o.get("courierNum") : JsonNull.INSTANCE);
            m.add("queryExpressRouter", JsonNull.INSTANCE);
            d.add("materialOrderDetailsRespVO", m);
        } else {
            d.add("materialOrderDetailsRespVO", JsonNull.INSTANCE);
            // only a good recharged to an account (productType 2 with one given) has recharge details
            JsonObject first = o.getAsJsonArray("items").get(0).getAsJsonObject();
            if (first.get("productType").getAsInt() == 2 && !o.get("account").getAsString().isEmpty()) {
                JsonObject v = new JsonObject();
                v.add("rechargeAccount", o.get("account"));
                v.add("rechargeAmount", d.get("priceStr"));
                d.add("virtualOrderDetailsRespVO", v);
            } else {
                d.add("virtualOrderDetailsRespVO", JsonNull.INSTANCE);
            }
        }
        return d;
    }
}
