/*
 * Tap handler for the word nav tab: unless the book state is 8, it passes an openCubeTopbarCatelog
 * JSON command with kind and tga both set to 词汇表 to handleAction, then plays the click sound and
 * fills an analytics map.
 */
package diyi.book.componnet;

import com.google.gson.JsonObject;
import com.jalrorix.tools.ThinkingAnalyticsHelper;

import java.util.HashMap;

import sound.SoundEffectPlayer;

import jalrorix.booksdk.view.ClickReadTabView;

public final class WordListMenuListener extends ClickReadTabView.OnTouchSimpleListener {
    public final ClickReadTitleComponent component;

    public WordListMenuListener(ClickReadTitleComponent component) {
        this.component = component;
    }
    @Override
    public final void onClick() {
        if (component.mController.getBookState() == 8){
            return;
        }
        JsonObject obj = new JsonObject();
        obj.addProperty("command", "openCubeTopbarCatelog");
        obj.addProperty("kind", "词汇表");
        obj.addProperty("tga", "词汇表");
        component.mController.handleAction(obj);

        SoundEffectPlayer.getInstance().playEffect("1_按钮点击、开关音效.mp3");
        HashMap<String, Object> map = ThinkingAnalyticsHelper.createProperties();
        map.put("button", "词汇表");
        // The page value is the controller's engine type name at the moment of the tap.
        map.put("page", component.mController.getEnginTypeName());
        ThinkingAnalyticsHelper.setup();
    }
}
