/*
 * Sorts user_in and user_out events into users and headcount updates into userCountChanges, each
 * appended in arrival order. slice returns the user events whose offsets fall in a range, led by
 * the headcount update in effect at the range's end. getUsersUpTo returns the user events before a
 * given offset.
 */
package live.messages;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class UserStore extends MessageStore {
    public List<UserMessage> users = new ArrayList<>();
    public List<LiveMessage> userCountChanges = new ArrayList<>();

    @Override
    public void clear() {
        users.clear();
        userCountChanges.clear();
    }

    @Override
    public boolean doSelector(String messageType, int offsetTimestamp, JsonObject rtmBodyJsonObject) {
        if ("user_in".equals(messageType)) {
            UserMessage user = new UserMessage(rtmBodyJsonObject, offsetTimestamp, messageType);
            // A user_in without a user object is rejected; its id is read from user.id.
            if (!rtmBodyJsonObject.has("user")) {
                return false;
            }

            long userId = rtmBodyJsonObject.get("user").getAsJsonObject().get("id").getAsLong();
            user.setUserId(userId);
            users.add(user);
            return true;
        } else if ("user_out".equals(messageType)) {
            UserMessage user = new UserMessage(rtmBodyJsonObject, offsetTimestamp, messageType);
            if (!rtmBodyJsonObject.has("user_id")) {
                return false;
            }

            long userId = rtmBodyJsonObject.get("user_id").getAsLong();
            user.setUserId(userId);
            users.add(user);
            return true;
        } else if ("user_count_change".equals(messageType)) {
            // Updates with offset -1 are not stored.
            if (offsetTimestamp == -1) {
                return false;
            }
            LiveMessage liveMessage = new LiveMessage(rtmBodyJsonObject, offsetTimestamp, messageType);
            userCountChanges.add(liveMessage);
            return true;
        }
        return false;
    }

    @Override
    public List<? extends LiveMessage> slice(int fromId, int toId) {
        int fromIndex = MessageListUtils.findIndex(this.users, fromId, false);
        int toIndex = MessageListUtils.findIndex(this.users, toId, false);
        List<? extends LiveMessage> liveMessages = MessageListUtils.safeSubList(this.users, fromIndex, toIndex);
        List<LiveMessage> result = new LinkedList<>();
        // findPageIndex gives the last update at or before toId, or the first update when all come
        // later, so a count comes first whenever any update exists.
        int pageIndex = MessageListUtils.findPageIndex(this.userCountChanges, toId);
        // An empty list gives index 0, which this check skips.
        if (this.userCountChanges.size() > pageIndex) {
            result.add(this.userCountChanges.get(pageIndex));
        }
        result.addAll(liveMessages);
        return result;
    }

    public List<? extends LiveMessage> getUsersUpTo(int toId) {
        List<LiveMessage> result = new LinkedList<>();
        // Starting the search at -1 takes users from the first offset of at least -1 up to, but
        // not including, the first at toId or later.
        int fromIndex = MessageListUtils.findIndex(this.users, -1, false);
        int toIndex = MessageListUtils.findIndex(this.users, toId, false);
        result.addAll(MessageListUtils.safeSubList(this.users, fromIndex, toIndex));
        return result;
    }
}
