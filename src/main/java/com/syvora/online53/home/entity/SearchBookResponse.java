/*
 * Paged book search result: the outer response wraps one BaseBookPageInfo, which carries paging
 * counters and a list of Record entries, each describing one book. Callers read
 * getBaseBookPageInfo, then getRecords, then each Record's fields. Any of these steps can return
 * null, because every reference field starts null. Both nested classes extend BaseResponse, so
 * each level also carries that base class's fields.
 */
package com.syvora.online53.home.entity;

import com.evvitec.foundation.base.BaseResponse;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class SearchBookResponse extends BaseResponse {

    /**
     * Null when the response had no page info, so the record list must not be reached without a
     * check.
     */
    private @Nullable BaseBookPageInfo baseBookPageInfo;

    public final @Nullable BaseBookPageInfo getBaseBookPageInfo() {
        return this.baseBookPageInfo;
    }

    public final void setBaseBookPageInfo(@Nullable BaseBookPageInfo baseBookPageInfo) {
        this.baseBookPageInfo = baseBookPageInfo;
    }

    /**
     * The paging counters current, pages, size and total are stored exactly as set. No code here
     * derives pages from total and size or checks that they agree, so a page with total 45 and
     * size 20 keeps whatever pages value it was given.
     */
    public static final class BaseBookPageInfo extends BaseResponse {
        private int current;

        /**
         * Its getter is isSearchCount and its setter is setSearchCount, so bean-style property
         * lookup names it searchCount while the field itself is named isSearchCount.
         */
        private boolean isSearchCount;

        private int pages;

        private @Nullable List<Record> records;

        private int size;

        private int total;

        public final int getCurrent() {
            return this.current;
        }

        public final int getPages() {
            return this.pages;
        }

        /**
         * Returns null, not an empty list, when no records were set.
         */
        public final @Nullable List<Record> getRecords() {
            return this.records;
        }

        public final int getSize() {
            return this.size;
        }

        public final int getTotal() {
            return this.total;
        }

        public final boolean isSearchCount() {
            return this.isSearchCount;
        }

        public final void setCurrent(int current) {
            this.current = current;
        }

        public final void setPages(int pages) {
            this.pages = pages;
        }

        public final void setRecords(@Nullable List<Record> records) {
            this.records = records;
        }

        public final void setSearchCount(boolean isSearchCount) {
            this.isSearchCount = isSearchCount;
        }

        public final void setSize(int size) {
            this.size = size;
        }

        public final void setTotal(int total) {
            this.total = total;
        }

        /**
         * One book entry. Every field, including the praiseNum and readNum counts, is a nullable
         * String, so numeric use needs parsing and a null check.
         */
        public static final class Record extends BaseResponse {
            private @Nullable String bkVersion;

            private @Nullable String bookCoverImg;

            private @Nullable String bookId;

            private @Nullable String bookName;

            private @Nullable String praiseNum;

            private @Nullable String pubCompany;

            private @Nullable String publisher;

            private @Nullable String readNum;

            /**
             * Spelled subjectID with a capital D, unlike the subjectId used in the course classes,
             * so its accessors are getSubjectID and setSubjectID.
             */
            private @Nullable String subjectID;

            public final @Nullable String getBkVersion() {
                return this.bkVersion;
            }

            public final @Nullable String getBookCoverImg() {
                return this.bookCoverImg;
            }

            public final @Nullable String getBookId() {
                return this.bookId;
            }

            public final @Nullable String getBookName() {
                return this.bookName;
            }

            public final @Nullable String getPraiseNum() {
                return this.praiseNum;
            }

            public final @Nullable String getPubCompany() {
                return this.pubCompany;
            }

            public final @Nullable String getPublisher() {
                return this.publisher;
            }

            public final @Nullable String getReadNum() {
                return this.readNum;
            }

            public final @Nullable String getSubjectID() {
                return this.subjectID;
            }

            public final void setBkVersion(@Nullable String bkVersion) {
                this.bkVersion = bkVersion;
            }

            public final void setBookCoverImg(@Nullable String bookCoverImg) {
                this.bookCoverImg = bookCoverImg;
            }

            public final void setBookId(@Nullable String bookId) {
                this.bookId = bookId;
            }

            public final void setBookName(@Nullable String bookName) {
                this.bookName = bookName;
            }

            public final void setPraiseNum(@Nullable String praiseNum) {
                this.praiseNum = praiseNum;
            }

            public final void setPubCompany(@Nullable String pubCompany) {
                this.pubCompany = pubCompany;
            }

            public final void setPublisher(@Nullable String publisher) {
                this.publisher = publisher;
            }

            public final void setReadNum(@Nullable String readNum) {
                this.readNum = readNum;
            }

            public final void setSubjectID(@Nullable String subjectID) {
                this.subjectID = subjectID;
            }

        }
    }
}
