package diyi.book.menu;

import android.view.View;

/** A bottom menu of the reader: its tab bar background, which the menu state manager moves. */
public interface MenuComponent {

    View getTabBg();
}
