/*
 * A LiveMessage for user_in and user_out events, built by UserStore.
 */
package live.messages;

import com.google.gson.JsonObject;

public class UserMessage extends LiveMessage  {
    public UserMessage(JsonObject json, int offsetTimestamp, String messageType) {
        super(json, offsetTimestamp, messageType);
    }

    public void setUserId(long id) {
    }
}
