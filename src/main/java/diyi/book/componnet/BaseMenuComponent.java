/*
 * Drives the reading screen's bottom menu bar, whose tabs are answer, print, wrong-question set,
 * more and catalog. attach must run before initView, which reads the long-screen flag and the
 * controller; initView binds the tabs, sizes the background and the catalog margin, and keeps tabs
 * invisible for magic books until onRequestBookMagicSuccess shows them and applies the book's
 * answer and print support flags. onVisibilityChanged slides the tabs in or out, onPageChanged
 * enables tabs per page, and the shared touch listener sends each tab click to the controller.
 */
package diyi.book.componnet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.brirafen.tools.app.ActivityUtil;
import com.brirafen.tools.extension.DensityKt;
import com.brirafen.tools.utils.CommonLogger;
import com.jalrorix.tools.ThinkingAnalyticsHelper;
import com.jalrorix.util.Utils;

import diyi.book.R;
import diyi.book.bean.DYBookBuyType;
import diyi.book.bean.DyNewBook;
import diyi.book.controller.DyBaseClickReadController;
import app.book.helper.ReadTabAnimator;
import app.book.helper.SeeAnswerHelper;
import diyi.book.menu.MenuComponent;

import java.util.HashMap;

import app.listener.EditActionListener;

import jalrorix.booksdk.bean.BookMagicInfo;
import jalrorix.booksdk.view.ClickReadTabView;
import jalrorix.sdk.SDKController;

import app.audio.ScreenUtils;

import sound.SoundEffectPlayer;

/**
 * @desc 菜单栏组件(菜单栏-答案、打印、错题、更多、目录)
 */
public abstract class BaseMenuComponent extends DyMenuBaseComponent implements MenuComponent {

    /**
     * True on a long screen; set in attach and read in initView to choose the background height
     * and the catalog bottom margin.
     */
    public boolean fullScreen;

    /**
     * Created in initView from the root view, so hideMenu and release need initView to have run
     * first.
     */
    public ReadTabAnimator menuAnimator;

    /**
     * Taken from the controller in attach.
     */
    public MenuStateManager stateManager;

    public View tabBg;
    public ClickReadTabView tabAnswer, tabDayin, tabCuoti, tabMore, tabCatalog;
    public Space tabSpace;
    /**
     * The catalog tab's bottom margin in pixels, chosen in initView.
     */
    public int bottomMargin;

    public BaseMenuComponent(Context context) {
        super(context);
    }

    /**
     * Reads the controller's state manager and the long-screen flag after the parent has stored
     * the controller, because initView depends on both values.
     */
    @Override
    public void attach(@NonNull DyBaseClickReadController controller) {
        super.attach(controller);
        stateManager = controller.getComponentStateManager();
        fullScreen = ScreenUtils.isLongScreen(mContext);
    }

    /**
     * Looks up the tab views, attaches the shared touch listener to each one that exists, and
     * adjusts sizes for the screen type. Non-magic books show the tabs at once, while magic books
     * keep them invisible until the magic info request succeeds.
     */
    @Override
    public void initView(View root) {

        tabBg = root.findViewById(R.id.tab_bg);
        //答案
        tabAnswer = root.findViewById(R.id.tab_answer);
        tabDayin =  root.findViewById(R.id.tab_dayin);
        tabCuoti = root.findViewById(R.id.tab_cuoti);
        tabMore = root.findViewById(R.id.tab_more);
        tabCatalog  = root.findViewById(R.id.tab_catalog);
        tabSpace = root.findViewById(R.id.tab_space);

        tabCuoti.enabled(true);

        if (tabAnswer != null) {
            tabAnswer.setOnTouchListener(tabTouchListener);
        }
        if (tabDayin!= null){
            tabDayin.setOnTouchListener(tabTouchListener);
        }
        if (tabCuoti!= null){
            tabCuoti.setOnTouchListener(tabTouchListener);
        }
        if (tabMore != null){
            tabMore.setOnTouchListener(tabTouchListener);
        }
        if (tabCatalog != null){
            tabCatalog.setOnTouchListener(tabTouchListener);
        }

        // Only a phone with a long screen gets a fixed 59dp background height; tablets and normal
        // phones keep the height from the layout.
        ViewGroup.LayoutParams params = tabBg.getLayoutParams();
        boolean isTablet = DensityKt.isTablet(mContext);
        if (params != null && !isTablet && fullScreen) {
            int height = Utils.dp2px(mContext, 59.0F);
            params.height = height;
            tabBg.setLayoutParams(params);
        }

        int marginFullBottom = mContext.getResources().getDimensionPixelSize(R.dimen.book_menu_margin_full_bottom);
        int marginBottom = mContext.getResources().getDimensionPixelSize(R.dimen.book_menu_margin_bottom);
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) tabCatalog.getLayoutParams();
        if (param != null) {
            // On a long-screen phone the catalog gets the full-screen margin and on a normal phone
            // the normal one, while a tablet always gets the full-screen margin whatever its
            // screen length.
            bottomMargin = fullScreen ? marginFullBottom : marginBottom;
            if (DensityKt.isTablet(ActivityUtil.application)) {
                bottomMargin = marginFullBottom;
            }
            param.bottomMargin = bottomMargin;
            tabCatalog.setLayoutParams(param);
        }

        // The animator gets the root view and this component so it can show or hide the tab
        // container.
        menuAnimator = new ReadTabAnimator((ViewGroup) root,this);
        //判断书本是否开启的魔力书
        if (!mController.isMagicBook()) {
            menuAnimator.showTabs();
        } else {
            //隐藏菜单底部按钮
            if (tabAnswer != null) {
                // INVISIBLE rather than GONE keeps each tab's space in the layout while it waits
                // to be revealed.
                tabAnswer.setVisibility(View.INVISIBLE);
            }

            if (tabDayin != null) {
                tabDayin.setVisibility(View.INVISIBLE);
            }

            if (tabCuoti != null) {
                tabCuoti.setVisibility(View.INVISIBLE);
            }

            if (tabMore != null) {
                tabMore.setVisibility(View.INVISIBLE);
            }

            if (tabCatalog != null) {
                tabCatalog.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * For a magic book the tabs hidden in initView are shown first. After that the support flags
     * of the current book win for every book: answer and wrong-question follow isSupportAnswer and
     * print follows isSupportPrint.
     */
    @Override
    public void onRequestBookMagicSuccess(BookMagicInfo book) {
        super.onRequestBookMagicSuccess(book);
        if (mController.isMagicBook()) {
            //显示菜单底部按钮
            if (tabAnswer != null) {
                tabAnswer.setVisibility(View.VISIBLE);
            }

            if (tabDayin != null) {
                tabDayin.setVisibility(View.VISIBLE);
            }

            if (tabCuoti != null) {
                tabCuoti.setVisibility(View.VISIBLE);
            }

            if (tabMore != null) {
                tabMore.setVisibility(View.VISIBLE);
            }

            if (tabCatalog != null) {
                tabCatalog.setVisibility(View.VISIBLE);
            }
        }
        if (mController != null) {
            // If either answers or print are unsupported, the catalog's horizontal chain style is
            // set to 0, which is ConstraintLayout's spread chain style, so the remaining tabs
            // spread out.
            if (!mController.getNewBook().isSupportAnswer || !mController.getNewBook().isSupportPrint) {
                ConstraintLayout.LayoutParams catalog = (ConstraintLayout.LayoutParams) tabCatalog.getLayoutParams();
                catalog.horizontalChainStyle = 0;
            }
            // These lines run after the reveal above, so an unsupported feature ends up GONE even
            // on a magic book. For example, with isSupportPrint false only the print tab is
            // removed.
            tabAnswer.setVisibility(mController.getNewBook().isSupportAnswer ? View.VISIBLE : View.GONE);
            tabCuoti.setVisibility(mController.getNewBook().isSupportAnswer ? View.VISIBLE : View.GONE);
            tabDayin.setVisibility(mController.getNewBook().isSupportPrint ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Builds one Slide transition for each tab that exists and starts a delayed transition on the
     * control view before it changes any visibility. That order is what makes the following
     * visibility changes animate.
     */
    @Override
    public void onVisibilityChanged(boolean show, Animation animation) {
        super.onVisibilityChanged(show, animation);

        TransitionSet set = new TransitionSet();

        if (tabCatalog != null) {
            set.addTransition(new Slide().addTarget(tabCatalog));
        }
        if (tabAnswer!= null){
            set.addTransition(new Slide().addTarget(tabAnswer));
        }

        if (tabDayin != null){
            set.addTransition(new Slide().addTarget(tabDayin));
        }

        if (tabCuoti != null){
            set.addTransition(new Slide().addTarget(tabCuoti));
        }

        if (tabMore != null){
            set.addTransition(new Slide().addTarget(tabMore));
        }

        // When hiding, the background stays visible until the slide ends so the tabs do not move
        // over empty space; when showing, it appears at once, before the tabs slide in.
        if (!show){
            set.addListener(new TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(@NonNull Transition transition) {
                    super.onTransitionEnd(transition);
                    tabBg.setVisibility(View.GONE);
                }
            });
        }else {
            tabBg.setVisibility(View.VISIBLE);
        }

        TransitionManager.beginDelayedTransition(mController.getControlView(), set);

        if (tabCatalog != null) {
            tabCatalog.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        // The answer, print and wrong-question tabs change only when the controller has a book,
        // and they stay GONE unless the book supports the feature. For example, show true with
        // isSupportAnswer false leaves answer and wrong-question GONE.
        DyNewBook newBook = mController.getNewBook();

        if (newBook != null){
            if (tabAnswer != null){
                tabAnswer.setVisibility(show && newBook.isSupportAnswer ? View.VISIBLE : View.GONE);
            }

            if (tabDayin != null){
                tabDayin.setVisibility(show && newBook.isSupportPrint ? View.VISIBLE : View.GONE);
            }

            if (tabCuoti != null){
                tabCuoti.setVisibility(show && newBook.isSupportAnswer ? View.VISIBLE : View.GONE);
            }
        }

        if (tabMore != null){
            tabMore.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public ClickReadTabView getTabAnswer() {
        return tabAnswer;
    }

    @Override
    public ClickReadTabView getTabDayin() {
        return tabDayin;
    }

    @Override
    public View getTabBg() {
        return tabBg;
    }

    @Override
    public void hideMenu() {
        menuAnimator.hideContainer();
    }

    /**
     * Goes through the checks in order and stops at the first one that shows a dialog: first the
     * experience dialog for the current position, then the membership check, and only then the
     * answer expiry check.
     */
    @Override
    public void enterAnswerPage() {
        CommonLogger.INSTANCE.commonLogger("enterAnswerPage()");
        if (mController.isShowExpDialog(mController.getCurrentPosition())) {
            CommonLogger.INSTANCE.ifExecute("mController.isShowExpDialog(mController.getCurrentPosition())");
            mController.showExpDialog();
            return;
        }
        //会员弹窗判断
        int currentPosition = mController.getCurrentPosition();
        // The experience dialog opens when the activity is a buy screen, the buy engine type is
        // the base type, the position is at or past the experience page and the current page is
        // not an experience page. For example, an experience page of 5 and a position of 7 on a
        // non-experience page shows the dialog.
        if (mController.getActivity().isBuy()
                && DYBookBuyType.TYPE_DY_BASE.getValue().equals(mController.getDyBuyEngieType())
                && currentPosition >= mController.getExperiencePage() && !mController.getCurrentPage().isExp) {
            CommonLogger.INSTANCE.elseExecute("mController.isMemberDialog(mController.getCurrentPosition())");
            mController.showExpDialog();
            return;
        }
        // Expiry is checked for this user and this book; if the answers are not expired the page
        // opens straight away.
        if (!SeeAnswerHelper.INSTANCE.answerExpired(SDKController.getInstance().getUserId(), mController.getBookId())) {
            enterAnswerPageNow();
        } else {
            // If answers have expired, the parent password opens the page again. Closing does nothing.
            mController.showAnswerExpiredDialog(new EditActionListener() {
                @Override
                public void onFinish() {
                    enterAnswerPageNow();
                }

                @Override
                public void onEdit() {

                }
            });
        }
    }

    /**
     * Records the menu as the source of the answer request and clears the auto-enter flag before
     * opening the answer page, so the opening counts as a direct user action.
     */
    public final void enterAnswerPageNow(){
        mController.setAnswerFreeState("from_menu", null);
        mController.autoEnterAnswer = false;
        mController.openAnswerPage();
    }

    /**
     * After the parent handles the page change, the tabs are enabled for the new page. The answer
     * tab needs analysis info or an answer track, and the print tab needs the page's support_print
     * flag.
     */
    @Override
    public void onPageChanged(int newPage, boolean stay) {
        super.onPageChanged(newPage, stay);
        tabAnswer.enabled(mController.getCurrentPage().hasAnalysisInfo() || mController.getCurrentPage().hasAnswerTrank());
        tabDayin.enabled(mController.getCurrentPage().support_print);
    }

    /**
     * Dismisses the animator that initView created.
     */
    @Override
    public void release() {
        menuAnimator.dismiss();
    }


    /**
     * 控制栏的点击事件
     */
    public final ClickReadTabView.OnTouchListener tabTouchListener = new ClickReadTabView.OnTouchSimpleListener() {
        // Each click plays the button sound and then branches on the view id.
        @Override
        public void onClick(int id, boolean isEnabled) {
            super.onClick(id, isEnabled);
            SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3");
            // The answer and print tabs act only when enabled and otherwise show a toast. The
            // wrong-question tab only logs the book grade when enabled, while the catalog and more
            // tabs open their screens without checking the enabled flag.
            if (id == R.id.tab_answer) {
                //答案
                HashMap<String, Object> map = ThinkingAnalyticsHelper.createProperties();
                map.put("button", "答案");
                map.put("page", mController.getEnginTypeName());
                ThinkingAnalyticsHelper.setup();
                if (isEnabled){
                    enterAnswerPage();
                }else {
                    mController.showToast2("本页暂不支持该功能");
                }
            } else if (id == R.id.tab_dayin) {//打印
                //跳转打印页面
                if (isEnabled){
                    // Marks the menu as the source before the print preview opens for the current
                    // position.
                    mController.setAnswerFreeState("from_menu", null);
                    mController.showPrintPreview(mController.getCurrentPosition());
                }else {
                    mController.showToast2("本页暂不支持该功能");
                }
                HashMap<String, Object> map = ThinkingAnalyticsHelper.createProperties();
                map.put("button", "打印");
                map.put("page", mController.getEnginTypeName());
                ThinkingAnalyticsHelper.setup();
            } else if (id == R.id.tab_cuoti) {
                //错题集
                HashMap<String, Object> map = ThinkingAnalyticsHelper.createProperties();
                map.put("button", "错题集");
                map.put("page", mController.getEnginTypeName());
                ThinkingAnalyticsHelper.setup();
                if (isEnabled) {
                    CommonLogger.INSTANCE.commonLogger("错题集", mController.getBookGrade());
                }
            } else if (id == R.id.tab_catalog) {
                //目录
                mController.showCatalog();
                HashMap<String, Object> map = ThinkingAnalyticsHelper.createProperties();
                map.put("button", "目录");
                map.put("page", mController.getEnginTypeName());
                ThinkingAnalyticsHelper.setup();
            } else if (id == R.id.tab_more) {
                //更多
                mController.showMore();
                HashMap<String, Object> map = ThinkingAnalyticsHelper.createProperties();
                map.put("button", "更多");
                map.put("page", mController.getEnginTypeName());
                ThinkingAnalyticsHelper.setup();
            }
        }

        // Does nothing beyond the parent's handling.
        @Override
        public void onRevert(int id) {
            super.onRevert(id);
        }
    };
}
