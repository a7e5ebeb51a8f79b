// Stand-in for BadgeView (q.rorbin.badgeview), which no registry serves: the members the app
// calls. A count shown on a target view.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge bindTarget(View target);

    /** The count to show; 0 hides the badge. */
    Badge setBadgeNumber(int badgeNumber);
}
