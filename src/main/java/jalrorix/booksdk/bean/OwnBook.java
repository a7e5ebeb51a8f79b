/*
 * Wraps the home-screen list of owned books as Item entries, each pairing a stored BookListItem
 * with display fields. Item's natural ordering puts the most recently opened books first.
 */
package jalrorix.booksdk.bean;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.jalrorix.greendao.entity.BookListItem;

import java.util.List;

/**
 * 首页，我的课本列表
 */
public class OwnBook {
    public List<Item> list;

    public OwnBook(List<Item> list) {
        this.list = list;
    }

    public static class Item implements Comparable<Item> {
        public BookListItem book;
        //自定义字段
        public String tag;
        //自定义字段，课本列表下主标题显示列表
        public String text;
        //自定义字段，课本列表下百分比进度数据
        public String progressText;
        //自定义字段，表明是否需要更新
        public boolean hasUpdate;
        //自定义字段，临时排序字段
        public boolean isOrder;
        //自定义字段，是否推荐
        public boolean isRecommend;
        public JsonElement action;

        public Item() {

        }

        @Override
        public String toString() {
            return "Book{" +
                    book +
                    '}';
        }

        public Item(BookListItem book) {
            this.book = book;
        }


        /**
         * Orders by openBookTime in descending order. Item times 5 and 3 give -1, so 5 sorts ahead
         * of 3. Equal times give 0. Both items must have a non-null book.
         */
        @Override
        public int compareTo(@NonNull Item o) {
            if (book.openBookTime == o.book.openBookTime) {
                return 0;
            } else if (book.openBookTime > o.book.openBookTime) {
                return -1;
            } else {
                return 1;
            }
        }
    }
}
