/*
 * Holds a user id and that user's list of RecordBookInfo entries, each with a book id, a time, an
 * int progress, two flags and a status. RemoveBookInfoConverter turns the list into a Gson JSON
 * string and back, mapping null to null both ways, so the whole list fits in one text column.
 */
package com.jalrorix.greendao.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class RecordUserBookList {

    public String userId;
    public List<RecordBookInfo> books;

    public RecordUserBookList(String userId, List<RecordBookInfo> books) {
        this.userId = userId;
        this.books = books;
    }

    public List<RecordBookInfo> getBooks() {
        return books;
    }

    public String getUserId() {
        return userId;
    }

    public void setBooks(List<RecordBookInfo> books) {
        this.books = books;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public RecordUserBookList() {
    }

    public static class RemoveBookInfoConverter implements PropertyConverter<List<RecordBookInfo>, String> {

        @Override
        public List<RecordBookInfo> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            Gson gson = new Gson();
            // TypeToken keeps the element type, so entries come back as RecordBookInfo objects
            // rather than maps.
            Type type = new TypeToken<List<RecordBookInfo>>() {
            }.getType();
            return gson.fromJson(databaseValue, type);
        }

        @Override
        public String convertToDatabaseValue(List<RecordBookInfo> entityProperty) {
            // Checked first because Gson would otherwise write the text null.
            if (entityProperty == null) {
                return null;
            } else {
                Gson gson = new Gson();
                return gson.toJson(entityProperty);
            }
        }
    }

    /**
     * Has no accessors; Gson reads and writes these fields directly by name, so renaming one
     * changes the JSON keys and old stored values no longer map to it.
     */
    public static class RecordBookInfo {
        public String bookId;
        public long time;
        public int progress;
        public boolean ismore3_4;
        public boolean isGivingBook;
        public int status;
    }
}
