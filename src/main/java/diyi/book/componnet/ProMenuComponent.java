/*
 * Menu component that inflates the pro menu layout. Once the book's magic info loads, it chooses
 * the tab-bar background by device and book style, and for paid books it switches the print and
 * answer tabs to their simple icon sets. Everything else is inherited from BaseMenuComponent.
 */
package diyi.book.componnet;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.brirafen.tools.extension.DensityKt;
import com.brirafen.tools.utils.Logger;
import com.jalrorix.tools.GlideUtil;
import com.jalrorix.tools.RichTextRenderer;

import diyi.book.R;
import diyi.book.controller.DyBaseClickReadController;

import app.audio.ScreenUtils;

import jalrorix.booksdk.bean.BookMagicInfo;

/**
 * 菜单组件
 **/
public final class ProMenuComponent extends BaseMenuComponent {

    public ProMenuComponent(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dy_exe_click_new_component_menu_pro;
    }

    /**
     * 绑定 controller 并打印日志
     *
     * @param controller controller
     */
    @Override
    public final void attach(@NonNull DyBaseClickReadController controller) {
        super.attach(controller);
        Logger.d("MenuComponent", "attach");
    }

    @Override
    public final void initView(View view) {
        super.initView(view);
    }

    @Override
    public final void onRequestBookMagicSuccess(BookMagicInfo bookMagicInfo) {
        super.onRequestBookMagicSuccess(bookMagicInfo);
        boolean isFullScreen = ScreenUtils.isLongScreen(mContext);
        // The pad background takes precedence; on phones the background changes only for long
        // screens, and other phones keep the existing one.
        if (DensityKt.isPad(mContext)) {
            tabBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.click_new_tab_bg_v2_pad));
        } else {
            if (isFullScreen) {
                tabBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.click_new_tab_bg_v2_full));
            }
        }

        // 适配底部图片
        if (tabBg != null && mController != null && mController.newBook != null && mController.newBook.data != null && mController.newBook.data.bookBgStyle != null) {
            // Pads use the ipad image URL and other devices use book_bottom_image.
            String barImageUrl = DensityKt.isPad(mContext) ? mController.newBook.data.bookBgStyle.book_bottom_image_ipad : mController.newBook.data.bookBgStyle.book_bottom_image;
            // The image is loaded only when the URL is non-empty and tabBg is an ImageView.
            if (!RichTextRenderer.isEmpty(barImageUrl) && tabBg instanceof ImageView) {
                GlideUtil.loadBackground(mContext, barImageUrl, (ImageView) tabBg);
            }
        }

        if (mController != null) {
            // Books for which isFree() is false get the default, pressed and disabled icons
            // replaced on both tabs; free books keep the icons from the layout.
            if (mController.newBook != null && !mController.newBook.isFree()) {
                if (tabDayin != null) { // 收费书籍使用 simple 版打印图标
                    tabDayin.setDefaultBg(R.drawable.click_new_tab_even_dayin_normal_simple);
                    tabDayin.setPressBg(R.drawable.click_new_tab_even_dayin_press_simple);
                    tabDayin.setDisableBg(R.drawable.click_new_tab_event_dayin_disable_simple);
                }

                if (tabAnswer != null) { // 收费书籍使用 simple 版答案图标
                    tabAnswer.setDefaultBg(R.drawable.click_new_tab_answer_normal_dy_simple);
                    tabAnswer.setPressBg(R.drawable.click_new_tab_answer_press_dy_simple);
                    tabAnswer.setDisableBg(R.drawable.click_new_tab_answer_dis_dy_simple);
                }
            }
        }
    }
}
