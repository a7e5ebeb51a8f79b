/*
 * Plain holder of string fields for the returned book entry.
 */
package diyi.book.bean;

/**
 * 打开书本时服务端下发的书本条目（sdk_initialize_v3 的 data.update_bookitem），用来更新本地书架记录。
 */
public class UpDataBookItem {
    public String bookid;
    public String bookname;
    public String icon;
    public String grade;
    public String grade_letter;
    public String wxshare;

    /**
     * 书本自身的年级
     */
    public String getSelfGradeFromBook() {
        // Returns the grade field as is, so null when the entry has none.
        return grade;
    }
}
