package core.book.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import jalrorix.booksdk.view.PageCurl;

/**
 * Turns the reader's pages like a book: both pages stay in place, the leaving page folds back
 * from its right edge and the next one shows beside the fold (PageCurl draws both sides).
 */
public class DyPageCurlTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position <= -1f || position >= 1f) {
            page.setTranslationX(0f);
            page.setTranslationZ(0f);
            setState(page, false, 0f);
            return;
        }
        page.setTranslationX(-position * page.getWidth());
        if (position < 0f) {
            page.setTranslationZ(1f);
            setState(page, true, 1f + position);
        } else {
            page.setTranslationZ(0f);
            setState(page, false, 1f - position);
        }
    }

    private static void setState(View page, boolean foreground, float percent) {
        if (page instanceof PageCurl) {
            ((PageCurl) page).setState(foreground, percent);
        }
    }
}
