/*
 * Keeps a shared GIF bean cache created with a limit of 200, and checks whether a string is a
 * single Chinese ideograph.
 */
package app.book.helper;

import android.text.TextUtils;

import com.jalrorix.tools.MaxHashMap;

import java.util.regex.Pattern;

import jalrorix.booksdk.bean.ChineseBean;

public final class ChineseTextUtils {
    public static MaxHashMap<String, ChineseBean.GifBean> gifCache = new MaxHashMap<>(200);

    public static boolean isChineseChar(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Pattern.matches must match the whole string, so the result is true only for exactly one
        // character in U+4E00 to U+9FA5, and "中国" gives false.
        return Pattern.matches("[\\u4e00-\\u9fa5]", str);
    }
}
