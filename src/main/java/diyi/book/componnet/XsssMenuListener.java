/*
 * Tap handler for the xsss nav tab: unless the book state is 8, it sends an openCubeTopbarCatelog
 * command whose tga label depends on the engine, then plays the click sound and fills an analytics
 * map with that label and the page.
 */
package diyi.book.componnet;

import com.google.gson.JsonObject;
import com.jalrorix.tools.ThinkingAnalyticsHelper;

import java.util.HashMap;

import sound.SoundEffectPlayer;

import jalrorix.booksdk.view.ClickReadTabView;

public final class XsssMenuListener extends ClickReadTabView.OnTouchSimpleListener {
    public final ClickReadTitleComponent component;

    public XsssMenuListener(ClickReadTitleComponent component) {
        this.component = component;
    }
    @Override
    public final void onClick() {
        if (component.mController.getBookState() == 8){
            return;
        }
        // With the cube-magic engine tga is 课课练, otherwise 小试身手; kind stays 小试身手 either way, and
        // tga is also used as the analytics button value, matching the drawable choice made for
        // xsss tabs.
        String tga = "";
        if (component.mController.isCubeMagicEngine()){
            tga = "课课练";
        }else {
            tga = "小试身手";
        }
        JsonObject obj = new JsonObject();
        obj.addProperty("command", "openCubeTopbarCatelog");
        obj.addProperty("kind", "小试身手");
        obj.addProperty("tga", tga);
        component.mController.handleAction(obj);

        SoundEffectPlayer.getInstance().playEffect("1_按钮点击、开关音效.mp3");
        HashMap<String, Object> map = ThinkingAnalyticsHelper.createProperties();
        map.put("button", tga);
        map.put("page", component.mController.getEnginTypeName());
        ThinkingAnalyticsHelper.setup();
    }
}
