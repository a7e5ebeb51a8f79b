/*
 * Data bean for a book resource position whose description doubles as the scrolling marquee text.
 */
package diyi.book.bean;

import com.sunfusheng.marqueeview.IMarqueeItem;

import com.google.gson.JsonObject;

public class DyBookResourceLocationBean implements IMarqueeItem {
    public JsonObject action;
    /** 浏览信息 */
    public JsonObject browse;
    public String desc;
    public String img_url;
    /** pad下的图片地址 */
    public String pad_img_url;
    public int sort;

    @Override
    public CharSequence marqueeMessage() {
        return desc;
    }
}
