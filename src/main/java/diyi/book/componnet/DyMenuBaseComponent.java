package diyi.book.componnet;

import android.content.Context;

import jalrorix.booksdk.view.ClickReadTabView;

/**
 * The bottom menu of the cube engines: the answer and print tabs that the menu state manager
 * points at, and the answer page and hiding that the reader asks of it.
 */
public abstract class DyMenuBaseComponent extends DyBaseComponent {

    public DyMenuBaseComponent(Context context) {
        super(context);
    }

    public abstract ClickReadTabView getTabAnswer();

    public abstract ClickReadTabView getTabDayin();

    public abstract void enterAnswerPage();

    public abstract void hideMenu();
}
