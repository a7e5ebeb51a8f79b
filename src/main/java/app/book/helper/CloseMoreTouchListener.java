/*
 * Handles a tap on the panel's close tab: it hides the more panel, plays the click sound and
 * records a close-more event for the book. initView attaches it to the tab.
 */
package app.book.helper;

import sound.SoundEffectPlayer;
import tracking.BookEventRecorder;

import jalrorix.booksdk.view.ClickReadTabView;

/**
 * 关闭面板触摸监听器
 */
final class CloseMoreTouchListener extends ClickReadTabView.OnTouchSimpleListener {

    private final ComponentMoreHelper helper;

    public CloseMoreTouchListener(ComponentMoreHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick() {
        helper.hidePanel();
        SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3");
        BookEventRecorder.getInstance().record(helper.context, helper.bookId, "关闭更多");
    }
}
