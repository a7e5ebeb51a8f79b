/*
 * Handles a tap on the tab for the kousuan nav entry: unless the book state is 8, it sends an
 * openCubeTopbarCatelog command to the controller, then plays the click sound and fills an
 * analytics property map with button and page.
 */
package diyi.book.componnet;

import com.google.gson.JsonObject;
import com.jalrorix.tools.ThinkingAnalyticsHelper;

import java.util.HashMap;

import sound.SoundEffectPlayer;

import jalrorix.booksdk.view.ClickReadTabView;

public final class KousuanMenuListener extends ClickReadTabView.OnTouchSimpleListener {
    public final ClickReadTitleComponent component;
    public KousuanMenuListener(ClickReadTitleComponent component) {
        this.component = component;
    }
    @Override
    public final void onClick() {
        if (component.mController.getBookState() == 8){
            return;
        }
        // kind stays fixed while tga follows the lesson: English is checked first, then Chinese,
        // otherwise the default label, the same order used for the tab drawable.
        String tga = "";
        if (component.mController.isEnglishLesson()){
            tga = "背单词";
        }else if (component.mController.isChineseLesson()){
            tga = "记语文";
        }else {
            tga = "口算闯关";
        }
        JsonObject obj = new JsonObject();
        obj.addProperty("command", "openCubeTopbarCatelog");
        obj.addProperty("kind", "口算闯关");
        obj.addProperty("tga", tga);
        component.mController.handleAction(obj);

        SoundEffectPlayer.getInstance().playEffect("1_按钮点击、开关音效.mp3");
        HashMap<String, Object> map = ThinkingAnalyticsHelper.createProperties();
        map.put("button", "口算闯关");
        map.put("page", component.mController.getEnginTypeName());
        ThinkingAnalyticsHelper.setup();
    }
}
