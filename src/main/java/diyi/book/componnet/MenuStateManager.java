/*
 * Works out screen rectangles and first-page indices that the click-read menu and guide flows
 * point at, and keeps the menu tabs' enabled state in step with the current page. Page data comes
 * from the controller. Control lookups scan a page's control_info for a "控制类型" detail that matches
 * a label, and the rect helpers move that control's trackRect down by its globalRect.top. Most
 * page searches stop at the smaller of getMaxExpPage() and the page list size. The menu
 * components, float layout and checkRootView are public fields set from outside; the methods that
 * use them return null or do nothing while they are unset. The experience list is kept as a JSON
 * string array per book id in the "book_experience_list" preferences and is written on an io
 * thread.
 */
package diyi.book.componnet;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brirafen.tools.utils.Logger;
import com.melvonix.listenbook.floatView.ListenBookFloatViewController;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrorix.util.Utils;

import diyi.book.bean.AbsTrack;
import diyi.book.bean.PagesDTO;
import diyi.book.controller.DyBaseClickReadController;
import app.book.helper.ResourceLoader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jalrorix.booksdk.view.ClickReadTabView;

import app.support.AppPrefs;

/**
 * 菜单状态管理类
 * 管理 DyMagicMenuComponent、DyMenuBaseComponent 以及 ConstraintLayout
 */
public final class MenuStateManager {
    /**
     * Used for the screen size in getFloatRectCenter and to open the experience-list preferences.
     */
    public Context context;
    /**
     * Source of the current page, the page list, the experience limit, the menu mode and the book
     * flags that nearly every method reads.
     */
    public DyBaseClickReadController controller;
    /**
     * Holds the repeat, follow, even-read and recite tabs that resetTabs and updateTabsEnabled
     * drive; null until assigned from outside.
     */
    public DyMagicMenuComponent magicMenuComponent;
    /**
     * Holds the answer and print tabs whose icons getAnswerRect and getPrintRect measure when the
     * control menu is not in use.
     */
    public DyMenuBaseComponent menuComponent;
    /**
     * Measured by getLayoutRect; null makes that method return null.
     */
    public ConstraintLayout floatLayout;
    /**
     * Recomputed by every updateTabsEnabled call; true only when the current page has a non-empty
     * track_info list.
     */
    public boolean hasTrackInfo;
    /** The title's energy ball, handed over by the title bar. */
    public View checkRootView;

    /**
     * Only the controller and context are set here; the component, layout and view fields stay
     * null until a caller assigns them.
     */
    public MenuStateManager(DyBaseClickReadController controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    /**
     * 获取听书浮窗矩形
     */
    public static RectF getFloatViewRect() {
        // Returns null while the listen-book float view or its drag view is absent. Otherwise it
        // builds the rect from the measured size and the on-screen location, so the result is in
        // screen coordinates; before the view has been measured the width and height read as 0.
        if (ListenBookFloatViewController.getInstance().getFloatView() == null
                || ListenBookFloatViewController.getInstance().getFloatView().getFloatDragView() == null) {
            return null;
        }
        View floatDragView = ListenBookFloatViewController.getInstance().getFloatView().getFloatDragView();
        int width = floatDragView.getMeasuredWidth();
        int height = floatDragView.getMeasuredHeight();
        int[] location = new int[2];
        floatDragView.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + width, location[1] + height);
    }

    /**
     * 获取页面音轨信息列表
     */
    public static List<PagesDTO.TrackInfoBean> getTrackInfoList(PagesDTO page) {
        // Copies into a new list, so callers always get a non-null list that is empty when the
        // page or its track_info is null.
        List<PagesDTO.TrackInfoBean> trackList = new ArrayList<>();
        if (page != null && page.track_info != null) {
            for (PagesDTO.TrackInfoBean track : page.track_info) {
                trackList.add(track);
            }
        }
        return trackList;
    }

    /**
     * 空操作
     */
    public static void ignoreResult(Void v) throws Exception {
    }

    /**
     * 检查控件区域是否有效
     */
    public static boolean hasValidRects(AbsTrack track) {
        // The rect helpers need both rects: trackRect gives the box and globalRect.top gives the
        // vertical shift.
        return track != null && track.trackRect != null && track.globalRect != null;
    }

    /**
     * 获取天天背单词的控制控件
     */
    public final AbsTrack getDailyWordControl() {
        // Reads control_info from the current page without a null check, so a current page must
        // exist. Returns the first control whose type equals "天天背单词" exactly, or null.
        PagesDTO currentPage = controller.getCurrentPage();
        List<PagesDTO.ControlInfoBean> controlInfo = currentPage.control_info;
        if (controlInfo == null) {
            return null;
        }
        for (PagesDTO.ControlInfoBean control : controlInfo) {
            if (control != null
                    && control.getDetail("控制类型") != null
                    && control.getDetail("控制类型").equals("天天背单词")) {
                return control;
            }
        }
        return null;
    }

    /**
     * 根据控制类型查找第一页
     */
    public final int findFirstPageWithControl(String description) {
        // The scan is capped at the page list size. With getMaxExpPage() of 10 and 6 pages, only
        // indices 0 to 5 are checked. Returns the index of the first page with a matching control,
        // or -1.
        List<PagesDTO> bookPageList = controller.getBookPageList();
        int pageCount = controller.getMaxExpPage();
        if (pageCount > bookPageList.size()) {
            pageCount = bookPageList.size();
        }
        for (int i = 0; i < pageCount; i++) {
            PagesDTO page = bookPageList.get(i);
            List<PagesDTO.ControlInfoBean> controlList = page.control_info;
            if (controlList != null && controlList.size() > 0) {
                for (int j = 0; j < controlList.size(); j++) {
                    PagesDTO.ControlInfoBean control = controlList.get(j);
                    if (control != null
                            && control.getDetail("控制类型") != null
                            && control.getDetail("控制类型").equals(description)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * 重置连读标签
     */
    public final void resetEvenReadTab() {
        // Does nothing when the magic menu or its even-read tab is missing.
        if (magicMenuComponent != null) {
            ClickReadTabView clickReadTabView = magicMenuComponent.getTabEvenRead();
            if (clickReadTabView != null) {
                clickReadTabView.reset();
            }
        }
    }

    /**
     * 获取屏幕居中矩形
     */
    public final RectF getFloatRectCenter() {
        // Centres a fixed 590 by 370 box on the screen and then raises it by 150. For a 1080 by
        // 2340 screen: left = (1080 - 590) / 2 = 245, top = (2340 - 370) / 2 - 150 = 835, right =
        // 245 + 590 = 835, bottom = 835 + 370 = 1205.
        int[] minPoint = Utils.getScreenSize(context);
        int width = minPoint[0];
        int height = minPoint[1];
        return new RectF(
                (width - 590) * 1.0f / 2,
                (height - 370) * 1.0f / 2 - 150,
                590 * 1.0f + (width - 590) * 1.0f / 2,
                370 * 1.0f + (height - 370) * 1.0f / 2 - 150
        );
    }

    /**
     * 获取答案菜单矩形
     */
    public final RectF getAnswerRect() {
        // In control-menu mode, or while the control menu is shown, the answer entry is a page
        // control labelled "答案解析", so its rect comes from the current page. Otherwise it is the
        // answer tab icon, measured in screen coordinates.
        if (controller.isControlMenuMode() || controller.isControlMenuShown()) {
            return getRectForControl("答案解析");
        }
        if (menuComponent == null) {
            return null;
        }
        ClickReadTabView clickReadTabView = menuComponent.getTabAnswer();
        if (clickReadTabView == null) {
            return null;
        } else {
            View view = clickReadTabView.getImageView();
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            return new RectF(location[0], location[1], location[0] + width, location[1] + height);
        }
    }

    /**
     * 获取嵌入视频控件
     */
    public final AbsTrack getEmbedVideoControl() {
        // Unlike the other lookups this uses contains, so any control type label that includes
        // "嵌入视频" matches; the first such control in list order is returned.
        PagesDTO currentPage = controller.getCurrentPage();
        List<PagesDTO.ControlInfoBean> controlInfo = currentPage.control_info;
        if (controlInfo == null) {
            return null;
        }
        for (PagesDTO.ControlInfoBean control : controlInfo) {
            if (control != null
                    && control.getDetail("控制类型") != null
                    && control.getDetail("控制类型").contains("嵌入视频")) {
                return control;
            }
        }
        return null;
    }

    /**
     * 获取每日单词矩形
     */
    public final RectF getDailyWordRect() {
        // Only the vertical edges are shifted. A trackRect spanning 100 to 160 with globalRect.top
        // 200 gives top 300 and bottom 360, and left and right stay as in trackRect. Returns null
        // when the control or either rect is missing.
        RectF rect = new RectF();
        AbsTrack track = getDailyWordControl();
        if (hasValidRects(track)) {
            rect.set(track.trackRect);
            rect.top += track.globalRect.top;
            rect.bottom += track.globalRect.top;
            return rect;
        }
        return null;
    }

    /**
     * 查找第一个听书页位置
     */
    public final int findFirstListenIconPage() {
        // Returns the index of the first page within the experience limit whose showListenBookIcon
        // flag is set, or -1.
        List<PagesDTO> bookPageList = controller.getBookPageList();
        int pageCount = Math.min(controller.getMaxExpPage(), bookPageList.size());
        for (int i = 0; i < pageCount; i++) {
            if (bookPageList.get(i).showListenBookIcon) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取题库练习矩形
     */
    public final RectF getQuestionBankRect() {
        RectF rect = new RectF();
        AbsTrack questionBankControl = getQuestionBankControl();
        if (hasValidRects(questionBankControl)) {
            rect.set(questionBankControl.trackRect);
            rect.top += questionBankControl.globalRect.top;
            rect.bottom += questionBankControl.globalRect.top;
            return rect;
        }
        return null;
    }

    /**
     * 获取口算大闯关控件
     */
    public final AbsTrack getOralGateControl() {
        PagesDTO currentPage = controller.getCurrentPage();
        List<PagesDTO.ControlInfoBean> controlInfo = currentPage.control_info;
        if (controlInfo == null) {
            return null;
        }
        for (PagesDTO.ControlInfoBean control : controlInfo) {
            if (control != null
                    && control.getDetail("控制类型") != null
                    && control.getDetail("控制类型").equals("口算大闯关")) {
                return control;
            }
        }
        return null;
    }

    /**
     * 获取第一个视频信息
     */
    public final PagesDTO.VideoInfoBean getFirstVideoInfo() {
        List<PagesDTO> bookPageList = controller.getBookPageList();
        // The bound is recomputed on each pass but stays min(getMaxExpPage(), page count). The
        // first page whose hasVideoInfoBean() is true supplies video_info.get(0).
        for (int i = 0; i < Math.min(controller.getMaxExpPage(), bookPageList.size()); i++) {
            PagesDTO page = bookPageList.get(i);
            if (page.hasVideoInfoBean()) {
                return page.video_info.get(0);
            }
        }
        return null;
    }

    /**
     * 获取打印菜单矩形
     */
    public final RectF getPrintRect() {
        if (controller.isControlMenuMode() || controller.isControlMenuShown()) {
            return getRectForControl("打印");
        }
        if (menuComponent == null) {
            return null;
        }
        // Same measuring path as getAnswerRect, but it uses the print tab and the "打印" control.
        ClickReadTabView clickReadTabView = menuComponent.getTabDayin();
        if (clickReadTabView == null) {
            return null;
        } else {
            View view = clickReadTabView.getImageView();
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            return new RectF(location[0], location[1], location[0] + width, location[1] + height);
        }
    }

    /**
     * 查找第一个有音轨信息的页位置
     */
    public final int findFirstTrackPage() {
        // A page counts only when track_info is non-null and non-empty; returns -1 when no page
        // within the limit qualifies.
        List<PagesDTO> bookPageList = controller.getBookPageList();
        for (int i = 0; i < Math.min(controller.getMaxExpPage(), bookPageList.size()); i++) {
            List<PagesDTO.TrackInfoBean> trackList = bookPageList.get(i).track_info;
            if (trackList != null && !trackList.isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取记语文控件
     */
    public final AbsTrack getNoteControl() {
        PagesDTO currentPage = controller.getCurrentPage();
        List<PagesDTO.ControlInfoBean> controlInfo = currentPage.control_info;
        if (controlInfo == null) {
            return null;
        }
        for (PagesDTO.ControlInfoBean control : controlInfo) {
            if (control != null
                    && control.getDetail("控制类型") != null
                    && control.getDetail("控制类型").equals("记语文")) {
                return control;
            }
        }
        return null;
    }

    /**
     * 查找第一个答案页位置
     */
    public final int findFirstAnswerPage() {
        // In control-menu mode the search goes by "答案解析" controls and ignores isSupportAnswer.
        // Otherwise a book without answer support gives -1 at once, and pages are matched by
        // hasAnalysisInfo().
        if (controller.isControlMenuMode()) {
            return findFirstPageWithControl("答案解析");
        }
        if (!controller.getNewBook().isSupportAnswer) {
            return -1;
        }
        List<PagesDTO> bookPageList = controller.getBookPageList();
        for (int i = 0; i < Math.min(controller.getMaxExpPage(), bookPageList.size()); i++) {
            if (bookPageList.get(i).hasAnalysisInfo()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取记语文（笔记）控件矩形
     */
    public final RectF getMarkNoteRect() {
        // Same as getRectForControl("记语文"), so it uses the same vertical shift and the same null
        // cases.
        return getRectForControl("记语文");
    }

    /**
     * 指定描述的控制控件矩形
     */
    public final RectF getRectForControl(String description) {
        // General form of the per-feature rect helpers: it looks up the control by exact type
        // label and shifts its trackRect top and bottom by globalRect.top; null when the control
        // or either rect is missing.
        RectF rect = new RectF();
        AbsTrack track = getControlByType(description);
        if (hasValidRects(track)) {
            rect.set(track.trackRect);
            rect.top += track.globalRect.top;
            rect.bottom += track.globalRect.top;
            return rect;
        }
        return null;
    }

    /**
     * 当前页资源加载任务的状态是否为 2
     */
    public final boolean isPageDownloaded() {
        // Also false when there is no current page or the resource loader has no task for it.
        PagesDTO currentPage = controller.getCurrentPage();
        if (currentPage != null) {
            ResourceLoader.LoadTask task = controller.getResourceLoader().findTask(currentPage);
            return task != null && task.state == 2;
        } else {
            return false;
        }
    }

    /**
     * 查找第一个有点读区域的页位置
     */
    public final int findFirstClickTrackPage() {
        // The first page within the experience limit whose hasClickTrack() is true wins; -1 when
        // none does.
        List<PagesDTO> bookPageList = controller.getBookPageList();
        for (int i = 0; i < Math.min(controller.getMaxExpPage(), bookPageList.size()); i++) {
            if (bookPageList.get(i).hasClickTrack()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取指定描述的控制控件
     */
    public final AbsTrack getControlByType(String description) {
        // Same exact-match scan as the feature-specific getters, with the label passed in. It
        // needs a current page, and controls with a null or different type are skipped.
        PagesDTO currentPage = controller.getCurrentPage();
        List<PagesDTO.ControlInfoBean> controlList = currentPage.control_info;
        if (controlList == null) {
            return null;
        }
        for (PagesDTO.ControlInfoBean control : controlList) {
            if (control != null
                    && control.getDetail("控制类型") != null
                    && control.getDetail("控制类型").equals(description)) {
                return control;
            }
        }
        return null;
    }

    /** The title's energy ball shows while the book shows energy (INVISIBLE keeps its space). */
    public final void refreshCheckIn() {
        if (checkRootView != null) {
            checkRootView.setVisibility(controller.showEnergyBall ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * 更新标签可用性
     */
    public final void updateTabsEnabled() {
        // Repeat, follow and recite are enabled exactly when the current page has track info;
        // follow and recite reach the same answer through getTrackInfoList. Each tab gets
        // enableReverted before enabled.
        PagesDTO currentPage = controller.getCurrentPage();
        hasTrackInfo = currentPage != null && currentPage.track_info != null && !currentPage.track_info.isEmpty();
        boolean hasInfo = hasTrackInfo;
        if (magicMenuComponent != null) {
            ClickReadTabView clickReadTabView = magicMenuComponent.getTabRepeat();
            if (clickReadTabView != null) {
                clickReadTabView.enableReverted(hasInfo);
                clickReadTabView.enabled(hasInfo);
            }
        }
        if (magicMenuComponent != null) {
            ClickReadTabView clickReadTabView = magicMenuComponent.getTabFollow();
            if (clickReadTabView != null) {
                boolean followEnabled = getTrackInfoList(controller.getCurrentPage()).size() > 0;
                clickReadTabView.enableReverted(followEnabled);
                clickReadTabView.enabled(followEnabled);
            }
        }
        if (magicMenuComponent != null) {
            ClickReadTabView clickReadTabView = magicMenuComponent.getTabEvenRead();
            // The even-read tab is only changed when it must be disabled or when it shows its
            // default background. While the page has tracks, a tab showing another background
            // keeps its state.
            if (clickReadTabView != null && (!hasInfo || clickReadTabView.defaultBgShowing())) {
                clickReadTabView.enableReverted(hasInfo);
                clickReadTabView.enabled(hasInfo);
            }
        }
        if (magicMenuComponent != null) {
            ClickReadTabView clickReadTabView = magicMenuComponent.getTabRecite();
            if (clickReadTabView != null) {
                boolean reciteEnabled = getTrackInfoList(controller.getCurrentPage()).size() > 0;
                clickReadTabView.enableReverted(reciteEnabled);
                clickReadTabView.enabled(reciteEnabled);
            }
        }
    }

    /**
     * 查找第一个打印页位置
     */
    public final int findFirstPrintPage() {
        // Mirrors findFirstAnswerPage. In control-menu mode it looks for an "打印" control;
        // otherwise it needs book-level isSupportPrint and a page with support_print set.
        if (controller.isControlMenuMode()) {
            return findFirstPageWithControl("打印");
        }
        if (!controller.getNewBook().isSupportPrint) {
            return -1;
        }
        List<PagesDTO> bookPageList = controller.getBookPageList();
        int pageCount = Math.min(controller.getMaxExpPage(), bookPageList.size());
        for (int i = 0; i < pageCount; i++) {
            if (bookPageList.get(i).support_print) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取布局矩形
     */
    public final RectF getLayoutRect() {
        // Null until floatLayout is assigned; otherwise it gives the layout's measured box at its
        // on-screen position.
        if (floatLayout == null) {
            return null;
        }
        int width = floatLayout.getMeasuredWidth();
        int height = floatLayout.getMeasuredHeight();
        int[] location = new int[2];
        floatLayout.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + width, location[1] + height);
    }

    /**
     * 获取题库练习控件
     */
    public final AbsTrack getQuestionBankControl() {
        // Backs getQuestionBankRect: returns the first control whose type equals "题库练习", or null
        // when none does or the page has no control_info.
        PagesDTO currentPage = controller.getCurrentPage();
        List<PagesDTO.ControlInfoBean> controlInfo = currentPage.control_info;
        if (controlInfo == null) {
            return null;
        }
        for (PagesDTO.ControlInfoBean control : controlInfo) {
            if (control != null
                    && control.getDetail("控制类型") != null
                    && control.getDetail("控制类型").equals("题库练习")) {
                return control;
            }
        }
        return null;
    }

    /**
     * 查找有答案或分析的第一页
     */
    public final int findFirstAnswerOrAnalysisPage() {
        // Broader than findFirstAnswerPage: outside control-menu mode a page qualifies through
        // either hasAnswerTrank() or hasAnalysisInfo().
        if (controller.isControlMenuMode()) {
            return findFirstPageWithControl("答案解析");
        }
        if (!controller.getNewBook().isSupportAnswer) {
            return -1;
        }
        List<PagesDTO> bookPageList = controller.getBookPageList();
        int pageCount = Math.min(controller.getMaxExpPage(), bookPageList.size());
        for (int i = 0; i < pageCount; i++) {
            if (bookPageList.get(i).hasAnswerTrank() || bookPageList.get(i).hasAnalysisInfo()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 查找第一个朗读评测页位置
     */
    public final int findFirstReadEvalPage() {
        List<PagesDTO> bookPageList = controller.getBookPageList();
        try {
            // Unlike the other page searches, the bound is getMaxExpPage() alone. Any exception
            // during the scan, such as an index past the end of the list or a control without
            // control_detail, ends the search with -1.
            for (int i = 0; i < controller.getMaxExpPage(); i++) {
                PagesDTO page = bookPageList.get(i);
                if (page.hasControllInfo()) {
                    Iterator<PagesDTO.ControlInfoBean> iterator = page.control_info.iterator();
                    while (iterator.hasNext()) {
                        // TextUtils.equals tolerates a null type, so controls without a "控制类型"
                        // entry simply do not match.
                        if (TextUtils.equals("朗读评测", iterator.next().control_detail.get("控制类型"))) {
                            return i;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return -1;
    }

    /**
     * 查找第一个遮盖背诵页位置
     */
    public final int findFirstCoverRecitePage() {
        List<PagesDTO> bookPageList = controller.getBookPageList();
        try {
            // Same scan and exception handling as findFirstReadEvalPage, matching "遮盖背诵" instead.
            for (int i = 0; i < controller.getMaxExpPage(); i++) {
                PagesDTO page = bookPageList.get(i);
                if (page.hasControllInfo()) {
                    Iterator<PagesDTO.ControlInfoBean> iterator = page.control_info.iterator();
                    while (iterator.hasNext()) {
                        if (TextUtils.equals("遮盖背诵", iterator.next().control_detail.get("控制类型"))) {
                            return i;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return -1;
    }

    /**
     * 获取体验清单
     */
    public final List<String> getExperienceList() {
        List<String> list = null;
        try {
            // The stored value is keyed by book id. When nothing is stored the JSON is null and
            // Gson returns null, and a parse failure is caught, so callers must handle a null
            // list.
            String json = AppPrefs.getInstance(context).getPrefs("book_experience_list").getString(controller.getBookId(), null);
            list = new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取口算大闯关矩形
     */
    public final RectF getOralGateRect() {
        RectF rect = new RectF();
        AbsTrack oralGateControl = getOralGateControl();
        if (hasValidRects(oralGateControl)) {
            rect.set(oralGateControl.trackRect);
            rect.top += oralGateControl.globalRect.top;
            rect.bottom += oralGateControl.globalRect.top;
            return rect;
        }
        return null;
    }

    /**
     * 重置标签
     */
    public final void resetTabs() {
        // Resets the even-read, repeat, follow and recite tabs, skipping any that are missing;
        // nothing happens without the magic menu.
        if (magicMenuComponent != null) {
            resetEvenReadTab();
            ClickReadTabView repeatTab = magicMenuComponent.getTabRepeat();
            if (repeatTab != null) {
                repeatTab.reset();
            }
            ClickReadTabView followTab = magicMenuComponent.getTabFollow();
            if (followTab != null) {
                followTab.reset();
            }
            ClickReadTabView reciteTab = magicMenuComponent.getTabRecite();
            if (reciteTab != null) {
                reciteTab.reset();
            }
        }
    }

    /**
     * 异步保存体验清单
     */
    public final void saveExperienceAsync(String componentName) {
        // The save runs on an RxJava io thread, and each emission is passed to the no-op
        // ignoreResult.
        Observable.<Void>create(emitter -> saveExperienceList(componentName, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe(MenuStateManager::ignoreResult);
    }

    /**
     * 保存体验清单
     */
    public final synchronized void saveExperienceList(String componentName, ObservableEmitter emitter) throws Exception {
        // Synchronized so that saves on one manager do the read, add and write of the list one at
        // a time. Nothing is saved unless the magic book info carries a proguide list, and the
        // size of that list is the target count.
        if (controller != null && controller.getMagicBookInfo() != null && controller.getMagicBookInfo().proguide_info != null && controller.getMagicBookInfo().proguide_info.list != null) {
            int totalCount = controller.getMagicBookInfo().proguide_info.list.size();
            List<String> savedList = getExperienceList();
            if (savedList == null) {
                savedList = new ArrayList<>();
            }
            // A name that is already in the list is not added again and does not rewrite the
            // stored JSON.
            if (!savedList.contains(componentName)) {
                savedList.add(componentName);
                SharedPreferences prefs = AppPrefs.getInstance(context).getPrefs("book_experience_list");
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(controller.getBookId(), new Gson().toJson(savedList));
                editor.apply();
            }
            // Once the saved count equals the guide count, "show_experience_list" stores false for
            // this book. With 3 guide items and [a, b] saved, saving c gives [a, b, c] and the
            // flag is written. The check also runs when nothing new was added.
            if (savedList.size() == totalCount) {
                SharedPreferences prefs = AppPrefs.getInstance(context).getPrefs("show_experience_list");
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(controller.getBookId(), false);
                editor.apply();
            }
            // The emitter is completed on both branches, so the stream ends whether or not
            // anything was saved.
            emitter.onComplete();
        } else {
            Logger.d("ComponentStateManager", "数据为空，不再保存清单数据");
            emitter.onComplete();
        }
    }
}
