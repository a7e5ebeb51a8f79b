/*
 * Tap handler for the show_more nav tab: unless the book state is 8, it calls the controller's
 * showMore, then plays the click sound and fills an analytics map with the button label 更多 and the
 * engine type name.
 */
package diyi.book.componnet;

import com.jalrorix.tools.ThinkingAnalyticsHelper;

import java.util.HashMap;

import sound.SoundEffectPlayer;

import jalrorix.booksdk.view.ClickReadTabView;

public final class ShowMoreMenuListener extends ClickReadTabView.OnTouchSimpleListener {
    public final ClickReadTitleComponent component;

    public ShowMoreMenuListener(ClickReadTitleComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick() {
        if (component.mController.getBookState() == 8) {
            return;
        }
        // Unlike the catalog tabs, no JSON command is built; the controller's own method handles
        // the request.
        component.mController.showMore();

        SoundEffectPlayer.getInstance().playEffect("1_按钮点击、开关音效.mp3");
        HashMap<String, Object> map = ThinkingAnalyticsHelper.createProperties();
        map.put("button", "更多");
        map.put("page", component.mController.getEnginTypeName());
        ThinkingAnalyticsHelper.setup();
    }
}
