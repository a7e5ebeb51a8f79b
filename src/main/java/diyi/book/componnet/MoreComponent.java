/*
 * Drives the more panel of a book: initView binds its image and text views and hands the root view
 * to a ComponentMoreHelper, and onRequestBookMagicSuccess stores the received BookMagicInfo and
 * tells the controller whether to show a paper book. The stored magicInfo is what
 * BuyButtonListener reads through magicInfoOf, so a buy click depends on that callback having run.
 * The book state, page, visibility and release callbacks take no action.
 */
package diyi.book.componnet;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import diyi.book.R;

import diyi.book.bean.DyNewBook;
import app.book.helper.ComponentMoreHelper;

import jalrorix.booksdk.bean.BookMagicInfo;
import jalrorix.booksdk.view.AspectRatioImageView;

import app.support.AppPrefs;

public final class MoreComponent extends DyBaseComponent {
    public ComponentMoreHelper bookHelper;
    public ImageView bgImage;
    public AspectRatioImageView bookImage;
    public View vipIcon;
    public TextView bookName;
    public TextView priceText;
    public TextView oldPriceText;
    public BookMagicInfo magicInfo;
    public ConstraintLayout paperBookLayout;
    public View divider;

    public MoreComponent(@NonNull Context context) {
        super(context);
    }

    /**
     * Static accessor used by listeners such as BuyButtonListener; it returns null until
     * onRequestBookMagicSuccess has stored a value.
     */
    public static BookMagicInfo magicInfoOf(MoreComponent component) {
        return component.magicInfo;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dy_click_new_component_more;
    }

    @Override
    public final void initView(View view) {
        // The preference defaults to false, so this only switches eye shield on; it never turns it
        // off here.
        if (AppPrefs.getBooleanValue(mContext, "EYE_SHIELD_MODE", false)) {
            mController.setEyeShield(true);
        }
        bgImage = (ImageView) view.findViewById(R.id.bgiv);
        bookImage = view.findViewById(R.id.book_iv);
        vipIcon = view.findViewById(R.id.vipIcon);
        bookName = view.findViewById(R.id.bookname);
        priceText = view.findViewById(R.id.pricetv);
        oldPriceText = view.findViewById(R.id.priceold);
        paperBookLayout = view.findViewById(R.id.paper_book);
        divider = view.findViewById(R.id.line6);
        // Created after the view lookups; BuyButtonListener uses this same helper to hide the
        // panel.
        bookHelper = new ComponentMoreHelper(this);
        bookHelper.initView(view);
    }

    @Override
    public final void onBookInitSuccess(DyNewBook mBook) {
        super.onBookInitSuccess(mBook);
    }

    @Override
    public final void onRequestBookMagicSuccess(BookMagicInfo info) {
        super.onRequestBookMagicSuccess(info);
        // Stored before the paperBook check, so magicInfo is kept even when no paper book is
        // shown.
        this.magicInfo = info;
        // A missing paper book, or one whose name is null or empty, hides the paper book section
        // and passes null instead of the object.
        if (info.paperBook == null || TextUtils.isEmpty(info.paperBook.name)) {
            mController.showPaperBook(false, null);
            return;
        }
        mController.showPaperBook(true, info.paperBook);
    }

    @Override
    public final void release() {

    }

    @Override
    public final GuideComponent createGuideComponent() {
        // In more mode the guide receives 997, otherwise 0; the number is passed on as is.
        return new GuideLessionComponent(mContext, mController.isMoreMode() ? 997 : 0);
    }

    @Override
    public final void onBookStateChanged(int state) {

    }

    @Override
    public final void onPageChanged(int page, boolean animScroll) {

    }

    @Override
    public final void onVisibilityChanged(boolean isVisible, Animation animation) {

    }
}
