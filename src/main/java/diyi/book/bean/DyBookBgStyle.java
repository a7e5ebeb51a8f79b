/*
 * Holds only image addresses and no logic: a phone image, mostly with an _ipad twin, plus
 * answer-tag, buy-area and printer variants.
 */
package diyi.book.bean;

/**
 * 书本的顶部、底部背景图（DyNewBook.data.bookBgStyle），平板用 _ipad 的图
 */
public class DyBookBgStyle {
    public String book_top_image;
    public String book_top_image_ipad;
    public String book_top_image_answer_tag_high;
    public String book_bottom_image;
    public String book_bottom_image_ipad;
    public String book_bottom_image_buy_bg;
    public String book_bottom_image_buy_bg_ipad;
    public String book_bottom_image_buy_bg_high;
    public String book_bottom_image_buy_btn;
    public String book_top_image_printer;
    public String book_top_image_printer_ipad;
}
