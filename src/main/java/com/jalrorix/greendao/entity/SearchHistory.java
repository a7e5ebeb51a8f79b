/*
 * Search-history record whose equality and hash depend only on identifier and type, so one
 * identifier stored under two types counts as two entries, and a differing user id or timestamp
 * does not separate entries.
 */
package com.jalrorix.greendao.entity;

public class SearchHistory {
    private String identifier;
    private String imUserId;
    private int type;
    private long timeStamp;

    public SearchHistory(String identifier, String imUserId, int type, long timeStamp) {
        this.identifier = identifier;
        this.imUserId = imUserId;
        this.type = type;
        this.timeStamp = timeStamp;
    }

    /**
     * Compares identifier first and then type; imUserId and timeStamp are ignored, so two records
     * with the same identifier and type but different timestamps are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchHistory that = (SearchHistory) o;

        if (!identifier.equals(that.getIdentifier())){
            return false;
        }else{
            return this.type == that.type;
        }
    }

    /**
     * Uses the same two fields as equals, so equal records hash alike; for type 2 the result is 31
     * times the identifier's hash plus 2, and a null identifier counts as 0.
     */
    @Override
    public int hashCode() {
        int result = identifier != null ? identifier.hashCode() : 0;
        return 31 * result + type;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public String getImUserId() {
        return this.imUserId;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public int getType() {
        return this.type;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SearchHistory() {
    }
}
