/*
 * Adds the document id, page, shape id and number that ShapeStore reads from shape messages and
 * uses to filter and cancel shapes.
 */
package live.messages;

import com.google.gson.JsonObject;

public class ShapeMessage extends LiveMessage  {
    public String docId;
    /**
     * For shape_del this holds a comma-separated list of shape ids, or an empty string that clears
     * the page.
     */
    public String shapeId;
    public int page;
    /**
     * Compared between shape_add and shape_append messages in ShapeStore.removeDuplicateAppends.
     */
    public String number;

    public ShapeMessage(JsonObject json, int offsetTimestamp, String messageType, int offsetTimestampMs) {
        super(json, offsetTimestamp, messageType, offsetTimestampMs);
    }
    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setIndex(int index) {
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setShapeId(String shapeId) {
        this.shapeId = shapeId;
    }

    public String getDocId() {
        return docId;
    }

    public String getNumber() {
        return number;
    }

    public int getPage() {
        return page;
    }

    public String getShapeId() {
        return shapeId;
    }
}
