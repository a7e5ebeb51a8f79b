/*
 * Holds one timed live message: its type, its JSON body and an offset kept at two resolutions,
 * where offsetTimestampMs keeps -1001 to mean no value. getOffset picks which offset the sorted
 * lists and the searches in MessageListUtils compare.
 */
package live.messages;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class LiveMessage {
    @SerializedName("offset_timestamp")
    public int offsetTimestamp;
    public JsonObject json;
    @SerializedName("message_type")
    public String messageType;
    @SerializedName("offset_timestamp_ms")
    public int offsetTimestampMs = -1001;

    public LiveMessage(JsonObject json, int offsetTimestamp, String messageType) {
        this.json = json;
        this.offsetTimestamp = offsetTimestamp;
        this.messageType = messageType;
    }


    public String getMessageType() {
        return messageType;
    }

    public void setOffsetTimestampMs(int offsetTimestampMs) {
        this.offsetTimestampMs = offsetTimestampMs;
    }

    public void setJson(JsonObject json) {
        this.json = json;
    }

    public int getOffset() {
        // Only types containing shape, and page_change, use the ms offset; e.g. a shape_add with
        // offsetTimestamp 3 and offsetTimestampMs 3250 returns 3250, and with -1001 it returns 3.
        if (messageType.contains("shape") && offsetTimestampMs >= -1000) {
            return offsetTimestampMs;
        }
        if ("page_change".equals(messageType) && offsetTimestampMs >= -1000) {
            return offsetTimestampMs;
        }
        return offsetTimestamp;
    }

    public LiveMessage(JsonObject json, int offsetTimestamp, String messageType, int offsetTimestampMs) {
        this.json = json;
        this.offsetTimestamp = offsetTimestamp;
        this.messageType = messageType;
        this.offsetTimestampMs = offsetTimestampMs;
    }

    public JsonObject getJson() {
        return json;
    }
}
