/*
 * Collects drawing messages for shapes in arrival order, with their ms offset where present, and
 * rebuilds the shapes on one document page for an offset range. getShapesInRange slices the range
 * and keeps one document and page. It then drops everything up to the last page-wide delete and
 * applies targeted deletes. Last, it drops shape_append messages that precede a shape_add with the
 * same number. pendingShapes is only emptied, by clear.
 */
package live.messages;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ShapeStore extends MessageStore{
    public List<ShapeMessage> shapes = new ArrayList<>();
    public List<ShapeMessage> pendingShapes = new ArrayList<>();


    /**
     * Each pass handles the first shape_del that lists ids. It copies the list, removes that
     * delete and any earlier message whose shape id is in the list, and recurses on the copy until
     * no such delete remains; deletes with an empty id stay. E.g. [add a, add b, del a,b, add a]
     * becomes [add a].
     */
    public final List<ShapeMessage>  removeDeletedShapes(List<ShapeMessage> shapes) {
        for (int i = 0; i < shapes.size(); i++) {
            ShapeMessage currentShape = shapes.get(i);
            if ("shape_del".equals(currentShape.getMessageType())) {
                String deletedShapeId = currentShape.getShapeId();
                if (deletedShapeId != null && !deletedShapeId.equals("")) {
                    String[] deletedShapeIds = deletedShapeId.split(",");
                    List<String> deletedShapeIdList = Arrays.asList(deletedShapeIds);
                    List<ShapeMessage> filteredShapes = new ArrayList<>(shapes);
                    filteredShapes.remove(currentShape);
                    for (int j = 0; j < i; j++) {
                        ShapeMessage previousShape = shapes.get(j);
                        // Only messages before the delete are removed, so a shape added again
                        // later with the same id survives.
                        if (deletedShapeIdList.contains(previousShape.getShapeId())) {
                            filteredShapes.remove(previousShape);
                        }
                    }
                    return removeDeletedShapes(filteredShapes);
                }
            }
        }
        return shapes;
    }

    /**
     * For each shape_add, removes the shape_append messages between the previous shape_add and
     * this one that carry the same number; e.g. [append n1, append n2, add n1, append n1] becomes
     * [append n2, add n1, append n1].
     */
    public final List<ShapeMessage> removeDuplicateAppends(List<ShapeMessage> filteredShapeMessages) {
        List<ShapeMessage> cleanedList = new ArrayList<>(filteredShapeMessages);
        int lastPosition = -1;
        for (int i = 0; i < filteredShapeMessages.size(); i++) {
            ShapeMessage currentMessage = filteredShapeMessages.get(i);
            if ("shape_add".equals(currentMessage.getMessageType())) {
                while (++lastPosition < i) {
                    ShapeMessage message = filteredShapeMessages.get(lastPosition);
                    if ("shape_append".equals(message.getMessageType()) &&
                            currentMessage.getNumber().equals(message.getNumber())) {
                        // Removal is by object from the copy, so indices into the input list stay
                        // valid while scanning.
                        cleanedList.remove(filteredShapeMessages.get(lastPosition));
                    }
                }
                // The next add scans only from here, so each message is checked against one add at
                // most.
                lastPosition = i;
            }
        }
        return cleanedList;
    }

    public final ShapeMessage parseShape(String messageType, int offsetTimestamp, int offsetTimestampMs, JsonObject json) {
        // Without a shape object nothing is built, and doSelector reports the message as not
        // handled.
        if (!json.has("shape")) {
            return null;
        }

        ShapeMessage message = new ShapeMessage(json, offsetTimestamp, messageType,offsetTimestampMs);
        // doc_id, page and the shape's id and number are read without checks, so a message with a
        // shape must carry them.
        message.setDocId(json.get("doc_id").getAsString());
        message.setPage(json.get("page").getAsInt());

        JsonObject shapeObject = json.get("shape").getAsJsonObject();
        message.setShapeId(shapeObject.get("id").getAsString());

        if (shapeObject.has("index")) {
            message.setIndex(shapeObject.get("index").getAsInt());
        }

        message.setNumber(shapeObject.get("number").getAsString());
        return message;
    }

    @Override
    public void clear() {
        shapes.clear();
        pendingShapes.clear();
    }

    @Override
    public boolean doSelector(String messageType, int offsetTimestamp, JsonObject json) {
        // -1001 marks a missing ms offset, so getOffset falls back to offsetTimestamp.
        int offsetTimestampMs=-1001;
        if(json.has("offset_timestamp_ms")){
            offsetTimestampMs = json.get("offset_timestamp_ms").getAsInt();
        }
        switch (messageType) {
            case "shape_del": {
                ShapeMessage message = new ShapeMessage(json, offsetTimestamp, messageType, offsetTimestampMs);
                message.setDocId(json.get("doc_id").getAsString());
                message.setPage(json.get("page").getAsInt());
                // shape_id may list several ids separated by commas, or be empty to clear the
                // whole page; see removeDeletedShapes and getShapesInRange.
                message.setShapeId(json.get("shape_id").getAsString());
                shapes.add(message);
                return true;
            }
            case "shape_update": {
                ShapeMessage message = new ShapeMessage(json, offsetTimestamp, messageType, offsetTimestampMs);
                message.setDocId(json.get("doc_id").getAsString());
                message.setPage(json.get("page").getAsInt());
                // Updates get no shape id, so removeDeletedShapes never removes them.
                shapes.add(message);
                return true;
            }
            case "shape_add":
            case "shape_append":
                ShapeMessage message = parseShape(messageType, offsetTimestamp, offsetTimestampMs, json);
                if (message != null) {
                    shapes.add(message);
                }
                return message != null;
            default:
                return false;
        }
    }

    @Override
    public List<? extends LiveMessage> slice(int fromId, int toId) {
        int fromIndex = MessageListUtils.findIndex(this.shapes, fromId, false);
        int toIndex = MessageListUtils.findIndex(this.shapes, toId, false);
        // The LinkedList copy lets filterShapes and getShapesInRange remove elements without
        // touching shapes.
        return new LinkedList<>(MessageListUtils.safeSubList(this.shapes, fromIndex, toIndex));
    }

    public List<? extends LiveMessage> filterShapes(String docId, int page, int fromId, int toId) {
        List<? extends LiveMessage> result = slice(fromId, toId);
        Iterator<? extends LiveMessage> iterator = result.iterator();
        while (iterator.hasNext()) {
            ShapeMessage liveMessage = (ShapeMessage) iterator.next();
            if (!(liveMessage.getDocId().equals(docId) && liveMessage.getPage() == page)) {
                iterator.remove();
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public List<? extends LiveMessage> getShapesInRange(String docId, int page, int fromId, int toId) {
        List<? extends LiveMessage> liveMessages = slice(fromId, toId);
        Iterator<? extends LiveMessage> iterator = liveMessages.iterator();

        while (iterator.hasNext()) {
            ShapeMessage liveMessage = (ShapeMessage) iterator.next();
            if (!(liveMessage.getDocId().equals(docId) && liveMessage.getPage() == page)) {
                iterator.remove();
            }
        }
        // A delete without shape ids clears the page; only later messages count.
        int lastDeletedShapeIndex = -1;
        // Scans from the end so that the latest page-wide delete wins; e.g. for [add a, del with
        // empty id, add b] the result starts at add b.
        for (int i = liveMessages.size() - 1; i >= 0; i--) {
            ShapeMessage liveMessage = (ShapeMessage) liveMessages.get(i);
            if ("shape_del".equals(liveMessage.getMessageType()) && (liveMessage.getShapeId() == null || liveMessage.getShapeId().equals(""))){
                lastDeletedShapeIndex = i;
                break;
            }
        }
        if (lastDeletedShapeIndex != -1 && liveMessages.size() > lastDeletedShapeIndex) {
            liveMessages = liveMessages.subList(lastDeletedShapeIndex + 1, liveMessages.size());
        }
        // The cast holds because every element came from shapes; the trimmed list has targeted
        // deletes applied before appends are pruned.
        return removeDuplicateAppends(removeDeletedShapes((List<ShapeMessage>) liveMessages));
    }
}
