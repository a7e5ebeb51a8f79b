// Stand-in for the book SDK host's parent password in front of a book's answers
// (dashboard/dy_users/*_answer_password): whether the SDK user has set one, setting it (four
// digits), checking it, and resetting it with the SMS code last sent for that user.
package com.eduapp.backend;

import com.eduapp.backend.BackendServer.ApiError;
import com.eduapp.backend.BackendServer.Route;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class AnswerPasswordRoutes {

    private AnswerPasswordRoutes() {
    }

    static void register(Map<String, Route> r, Store s) {
        r.put("dashboard/dy_users/has_answer_password", c -> result(password(s, BookSdkRoutes.user(s, c)) != null));
        r.put("dashboard/dy_users/verify_answer_password", c -> {
            String saved = password(s, BookSdkRoutes.user(s, c));
            return result(saved != null && saved.equals(c.str("password")));
        });
        r.put("dashboard/dy_users/set_answer_password", c -> {
            setPassword(s, BookSdkRoutes.user(s, c), c.str("password"));
            return result(true);
        });
        // A code alone is checked and kept for the reset that follows with the new password.
        r.put("dashboard/dy_users/reset_answer_password", c -> {
            String user = BookSdkRoutes.user(s, c);
            List<JsonObject> entry = BookSdkRoutes.sdkRecords(s, user).list("answer_password");
            String code = c.str("code");
            synchronized (entry) {
                boolean checked = !entry.isEmpty() && code.equals(str(entry.get(0), "checked_code"));
                if (!checked && !s.takeCode("sdk:" + user, code)) throw new ApiError("400", "验证码输入错误, 请重新尝试");
                if (c.str("password").isEmpty()) {
                    if (entry.isEmpty()) entry.add(new JsonObject());
                    entry.get(0).addProperty("checked_code", code);
                    return result(true);
                }
            }
            setPassword(s, user, c.str("password"));
            return result(true);
        });
    }

    private static JsonObject result(boolean value) {
        JsonObject o = new JsonObject();
        o.addProperty("result", value);
        return o;
    }

    private static String password(Store s, String user) {
        List<JsonObject> entry = BookSdkRoutes.sdkRecords(s, user).list("answer_password");
        synchronized (entry) {
            return entry.isEmpty() ? null : str(entry.get(0), "password");
        }
    }

    private static void setPassword(Store s, String user, String password) {
        if (!password.matches("\\d{4}")) throw new ApiError("400", "密码须为四位数字");
        List<JsonObject> entry = BookSdkRoutes.sdkRecords(s, user).list("answer_password");
        synchronized (entry) {
            entry.clear();
            JsonObject o = new JsonObject();
            o.addProperty("password", password);
            entry.add(o);
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : null;
    }
}
