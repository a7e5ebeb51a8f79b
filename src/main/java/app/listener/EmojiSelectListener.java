/*
 * Callback receiving the position and DyEmojiModel of a selected item.
 */
package app.listener;

import com.jalrorix.commonlib.model.DyEmojiModel;

public interface EmojiSelectListener {
    void onEmojiItemSelect(int position, DyEmojiModel m);
}
