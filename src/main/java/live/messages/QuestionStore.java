/*
 * Keeps question messages and quiz or answer messages in arrival order, each also added to
 * allMessages. It returns copies of the messages whose offsets fall in a half-open range. The
 * range searches need every list appended in nondecreasing offset order, since doSelector only
 * appends.
 */
package live.messages;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class QuestionStore extends MessageStore {
    public List<LiveMessage> questions = new ArrayList<>();
    public List<LiveMessage> answers = new ArrayList<>();
    public List<LiveMessage> allMessages = new ArrayList<>();

    /**
     * Returns messages with fromId <= offset < endId, taken from questions or from allMessages;
     * answers is not searched here.
     */
    public List<? extends LiveMessage> getMessagesInRange(int fromId, int endId, boolean isQuestionsOnly) {
        if (isQuestionsOnly) {
            int fromIndex = MessageListUtils.findIndex(this.questions, fromId, false);
            int toIndex = MessageListUtils.findIndex(this.questions, endId, false);
            // The copy detaches the result from the store's list, since safeSubList can return a
            // view.
            return new ArrayList<>(MessageListUtils.safeSubList(this.questions, fromIndex, toIndex));
        } else {
            int fromIndex = MessageListUtils.findIndex(this.allMessages, fromId, false);
            int toIndex = MessageListUtils.findIndex(this.allMessages, endId, false);
            return new ArrayList<>(MessageListUtils.safeSubList(this.allMessages, fromIndex, toIndex));
        }
    }

    @Override
    public void clear() {
        questions.clear();
        answers.clear();
        allMessages.clear();
    }

    @Override
    public boolean doSelector(String messageType, int offsetTimestamp, JsonObject jsonObject) {
        // Returns true when the type belongs to this store and the message was kept, and false
        // otherwise.
        switch (messageType) {
            case "question_pub":
            case "question_pull_res":
            case "question_send_res": {
                LiveMessage liveMessage = new LiveMessage(jsonObject, offsetTimestamp, messageType);
                this.questions.add(liveMessage);
                this.allMessages.add(liveMessage);
                return true;
            }
            case "quiz_end":
            case "answer_end":
            case "quiz_start":
            case "answer_start": {
                LiveMessage liveMessage2 = new LiveMessage(jsonObject, offsetTimestamp, messageType);
                this.answers.add(liveMessage2);
                this.allMessages.add(liveMessage2);
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public List<? extends LiveMessage> slice(int fromId, int toId) {
        int fromIndex = MessageListUtils.findIndex(this.allMessages, fromId, false);
        int toIndex = MessageListUtils.findIndex(this.allMessages, toId, false);
        // Uses the same half-open range over allMessages, copied into a LinkedList; e.g. offsets
        // [5,10,10,20] sliced from 10 to 20 give the two messages at 10.
        return new LinkedList<>(MessageListUtils.safeSubList(this.allMessages, fromIndex, toIndex));
    }
}
