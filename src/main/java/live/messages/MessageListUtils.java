/*
 * Searches lists of LiveMessage kept in nondecreasing getOffset order. findIndex runs a recursive
 * binary search that, on a hit, walks to the edge of the run of equal offsets. safeSubList and
 * findPageIndex turn those indices into clamped slices or a single position.
 */
package live.messages;

import java.util.Collections;
import java.util.List;

public class MessageListUtils {
    public static int findIndex(List<? extends LiveMessage> list, int n, boolean toEnd) {
        // With toEnd false the result is the first index whose offset is at least n, or the size
        // when there is none; e.g. offsets [1,3,3,5] give 1 for n 3 and 3 for n 4.
        return binarySearch(list, n, 0, list.size(), toEnd);
    }

    public static int binarySearch(List<? extends LiveMessage> list, int n, int low, int high, boolean toEnd) {
        int last = high - 1;
        if (low <= last) {
            // The sum is taken before the shift, and the unsigned shift keeps the midpoint
            // non-negative even if low plus last overflows int.
            int mid = last + low >>> 1;
            LiveMessage midMessage = list.get(mid);
            if (midMessage.getOffset() > n) {
                return binarySearch(list, n, low, mid, toEnd);
            }
            if (midMessage.getOffset() < n) {
                mid++;
                return binarySearch(list, n, mid, high, toEnd);
            }
            return findRunEdge(list, n, mid, toEnd);
        }
        return low;
    }

    // Moves from a matching index to the first match, or forward towards the last one when toEnd is set.
    public static int findRunEdge(List<? extends LiveMessage> list, int n, int index, boolean toEnd) {
        // Index 0 is already the start of the run, so the backward walk is skipped.
        if (index == 0 && !toEnd) {
            return index;
        }
        if (toEnd) {
            int lastIndex = list.size() - 1;
            // The walk stops at the first differing offset or at the last index, whichever comes
            // first.
            while (index < lastIndex && list.get(index).getOffset() == n) {
                index++;
            }
        } else {
            while (index >= 0 && list.get(index).getOffset() == n) {
                index--;
            }
            // The backward loop ends one step before the run, so this moves back onto its first
            // element.
            index++;
        }
        return index;
    }

    public static List<? extends LiveMessage> safeSubList(List<? extends LiveMessage> list, int from, int to) {
        if (list == null || list.size() == 0) {
            return Collections.emptyList();
        }
        if (from < 0) {
            return Collections.emptyList();
        }
        if (from > to) {
            return Collections.emptyList();
        }

        if (from >= list.size()) {
            return Collections.emptyList();
        }
        // The end is clamped to the size; subList returns a view of the list, which callers copy
        // before changing it.
        if (to <= list.size()) {
            return list.subList(from, to);
        }
        return list.subList(from, list.size());
    }

    public static int findPageIndex(List<? extends LiveMessage> chunk, int id) {
        if (chunk == null) {
            return -1;
        } else {
            int res = findIndex(chunk, id, false);
            // Positions before the first element or past the last clamp to those ends, so an empty
            // chunk also yields 0.
            if (res <= 0) {
                return 0;
            } else if (res >= chunk.size()) {
                return chunk.size() - 1;
            } else {
                // Steps back off an offset greater than id, so the result is the last element at
                // or before id; e.g. offsets [10,20,30] with id 25 give 1.
                while (res > 0) {
                    if (chunk.get(res).getOffset() > id) {
                        res--;
                        continue;
                    }
                    break;
                }
                return res;
            }
        }
    }
}
