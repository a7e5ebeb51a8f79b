// Stand-in for the Easemob (Hyphenate) customer-service SDK: an order card, kept as the JSON
// object that goes under the message attribute "msgtype" -> "order".
package com.hyphenate.helpdesk.model;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderInfo {
    final JSONObject json = new JSONObject();

    private OrderInfo put(String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public OrderInfo title(String title) {
        return put("title", title);
    }

    public OrderInfo orderTitle(String orderTitle) {
        return put("order_title", orderTitle);
    }

    public OrderInfo price(String price) {
        return put("price", price);
    }

    public OrderInfo desc(String desc) {
        return put("desc", desc);
    }

    public OrderInfo imageUrl(String imageUrl) {
        return put("img_url", imageUrl);
    }

    public OrderInfo itemUrl(String itemUrl) {
        return put("item_url", itemUrl);
    }

    public JSONObject toJson() {
        return json;
    }
}
