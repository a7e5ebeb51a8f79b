/*
 * Shows one or more web pages full-screen, set up by intent extras. onCreate reads either array
 * extras or single-page extras and derives a uiFlag for each page from its template. It builds
 * Page records, then either puts one AbsWebViewFragment straight into frameLayout or, for several
 * pages, feeds them to a ViewPager through PageAdapter, with a SegmentControl switching tabs.
 * Whenever a fragment becomes current, the previous one gets "pause", the new one gets "resume",
 * and the status icon style follows it. Two main-thread EventBus handlers forward JS actions and
 * close the screen by view name. With scaleClose set, finish saves a snapshot of the window to the
 * cache directory.
 */
package com.valletix.jalrorix.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.jalrorix.commonlib.event.ActionAppJsEvent;
import com.jalrorix.commonlib.event.CloseViewTabsEvent;
import com.jalrorix.commonlib.fragment.AbsWebViewFragment;
import com.jalrorix.commonlib.view.HackyViewPager;
import com.jalrorix.tools.BookIdChecker;
import com.jalrorix.util.Utils;
import com.sevenheaven.segmentcontrol.SegmentControl;

import diyi.book.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jalrorix.booksdk.sdk.SdkBookOpenController;
import jalrorix.sdk.PageLifeListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.support.BitmapUtils2;

public class BaseWebViewActivity extends SimpleWebViewActivity {

    public String orientation;
    /**
     * Parallel arrays indexed by page position: urls sets the page count, and viewNames, templates
     * and pageUiFlags are read at the same index. titles may be null, in which case the segment
     * control gets no text.
     */
    public String[] urls;
    public String[] viewNames;
    public String[] titles;
    public String[] templates;
    public int selectIndex;
    public String parentViewName;
    public String referer;
    public boolean needCapture;
    public boolean useFont;
    public boolean hideNavbarShadow;
    public List<Page> pages = new ArrayList<>();
    public boolean keepLoadingShow;
    /**
     * One flag value per template, handed to the fragment at the same position in both the
     * single-page and pager paths.
     */
    public int[] pageUiFlags;
    public View statusBarPlaceholder;
    public HackyViewPager viewPager;
    public SegmentControl segmentControl;
    public PageAdapter pageAdapter;
    /**
     * Read in finish to decide whether to snapshot the window and notify the open-book listener.
     */
    public boolean scaleClose = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is laid out under a transparent status bar. statusBarPlaceholder is later sized
        // to the status bar height so page content starts below it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(R.layout.activity_fullscreen_webview);
        viewPager = (HackyViewPager) findViewById(R.id.view_pager);
        segmentControl = (SegmentControl) findViewById(R.id.segment_control);
        statusBarPlaceholder = findViewById(R.id.status_bar_placeholder);
        urls = null;
        viewNames = null;
        titles = null;
        templates = null;
        pages.clear();
        Intent intent = getIntent();
        orientation = intent.getStringExtra("orientation");
        urls = intent.getStringArrayExtra("urls");
        viewNames = intent.getStringArrayExtra("view_names");
        titles = intent.getStringArrayExtra("titles");
        templates = intent.getStringArrayExtra("templates");
        // Single-page fallback: with no "urls" array, one-element arrays are built from "url",
        // "view_name" and "template". A missing view_name becomes "", and a null template falls
        // through to the default flag branch, because each check calls equals on the literal.
        if (urls == null) {
            urls = new String[1];
            viewNames = new String[1];
            templates = new String[1];
            String url = intent.getStringExtra("url");
            String viewName = intent.getStringExtra("view_name");
            String template = intent.getStringExtra("template");
            if (viewName == null) viewName = "";
            urls[0] = url;
            viewNames[0] = viewName;
            templates[0] = template;
        }
        // Defaults to 0. It is used both as the segment control's selection and as the pager's
        // first item.
        selectIndex = intent.getIntExtra("select_index", 0);
        parentViewName = intent.getStringExtra("parent_view_name");
        referer = intent.getStringExtra("referer");
        needCapture = intent.getBooleanExtra("need_capture", false);
        useFont = intent.getBooleanExtra("user_font", false);
        keepLoadingShow = intent.getBooleanExtra("Keep_LoadingShow", false);
        scaleClose = intent.getBooleanExtra("scale_close", false);
        if (parentViewName == null) parentViewName = "";
        // hideNavbarShadow is set only when the first URL passes BookIdChecker.isValid and
        // contains the query text. Otherwise it keeps its default of false.
        if (urls != null && urls.length > 0 && BookIdChecker.isValid(urls[0])) {
            if (urls[0].contains("hide_navbar_shadow=1") || urls[0].contains("hide_navbar_shadow=true")) {
                hideNavbarShadow = true;
            }
        }

        // ui flags handed to each page fragment, chosen by its template
        boolean hasTitle = titles != null;
        // Example: templates {"fullscreen", "x"} with no titles and the shadow not hidden gives
        // {12552 | 0x400 = 13576, 0x101 | 0x200 = 0x301}.
        pageUiFlags = new int[templates.length];
        int i = 0;
        for (String template : templates) {
            if ("fullscreen".equals(template)) {
                if (hideNavbarShadow) {
                    pageUiFlags[i] = 8456;
                } else {
                    pageUiFlags[i] = 12552;
                }
                // Without titles each template adds its own extra bit: 0x400 for fullscreen, 0x800
                // for search and 0x200 for the default. fullscreen_notitle gets 4 whether titles
                // exist or not.
                if (!hasTitle) pageUiFlags[i] |= 0x400;
            } else if ("search".equals(template)) {
                if (hideNavbarShadow) {
                    pageUiFlags[i] = 8456;
                } else {
                    pageUiFlags[i] = 12552;
                }
                if (!hasTitle) pageUiFlags[i] |= 0x800;
            } else if ("fullscreen_notitle".equals(template)) {
                pageUiFlags[i] = 4;
            } else {
                pageUiFlags[i] = 0x101;
                if (!hasTitle) pageUiFlags[i] |= 0x200;
            }
            i++;
        }

        statusBarPlaceholder.getLayoutParams().height = Utils.getStatusBarHeight(this);
        // The tab bar is hidden for a single page. Its text, click handling and selection are set
        // only when titles exist.
        segmentControl.setVisibility(urls.length == 1 ? View.GONE : View.VISIBLE);
        if (titles != null) {
            segmentControl.setText(titles);
            segmentControl.setOnSegmentControlClickListener(new SegmentClickListener(this));
            segmentControl.setSelectedIndex(selectIndex);
        }
        // Every page shares the activity-wide parentViewName, referer and capture, loading and
        // font flags. Only url and viewName vary per page.
        for (i = 0; i < urls.length; i++) {
            Page page = new Page(urls[i], viewNames[i], parentViewName, referer, needCapture, keepLoadingShow, useFont);
            pages.add(page);
        }

        int pageCount = pages.size();
        // With one page the fragment goes directly into frameLayout and viewPager never gets an
        // adapter, so segment clicks have nothing to switch.
        if (pageCount == 1) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            AbsWebViewFragment fragment = new AbsWebViewFragment();
            fragment.uiFlag = pageUiFlags[0];
            Page page = pages.get(0);
            fragment.setUrl(page.url);
            fragment.viewName = page.viewName;
            fragment.keepLoadingShow = page.needKeepLoadingShow;
            fragment.setParentViewName(page.parentViewName);
            fragment.setReferer(page.referer);
            fragment.setNeedCapture(page.needCapture);
            fragment.setUseFont(page.useFont);
            // The outgoing current fragment, if any, is paused before the new one is made current
            // and resumed, matching PageAdapter.setPrimaryItem.
            if (getFragment() != fragment) {
                if (getFragment() != null) {
                    getFragment().sendPageEvent("pause");
                }
                setFragment(fragment);
                getFragment().sendPageEvent("resume");
                setDarkStatusIcon(getFragment().isDarkStatusIcon());
                fragmentTransaction.replace(R.id.frameLayout, fragment);
                fragmentTransaction.addToBackStack(null);
                // Commit the transaction
                fragmentTransaction.commit();
            }
        } else {
            viewPager.setLocked(true);
            // Keeps pageCount - 1 neighbours alive, so every page fragment is retained whichever
            // tab is current. For example, 3 pages give a limit of 2.
            viewPager.setOffscreenPageLimit(pageCount == 1 ? pageCount : pageCount - 1);
            pageAdapter = new PageAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pageAdapter);
            // Starts on the requested tab. The pager's setPrimaryItem call then fires the pause
            // and resume events for it.
            viewPager.setCurrentItem(selectIndex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume: "landscape" calls setOrientation(false), "all" calls
        // setOrientation(4), and anything else, null included, calls setOrientation(true).
        if ("landscape".equals(orientation)) {
            setOrientation(false);
        } else if ("all".equals(orientation)) {
            setOrientation(4);
        } else {
            setOrientation(true);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The snapshot and listener call happen after super.finish, and the exit animation is
        // turned off.
        if (scaleClose) {
            overridePendingTransition(0, 0);
            Rect frame = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            // The crop starts at the top of the visible frame, or at the notch height when a notch
            // is present and visible. For example, top 60 on a 2000-pixel-tall view gives a
            // 1940-pixel-tall image.
            int top = frame.top;
            if (Utils.hasNotch(this) && Utils.isNotchVisible(this)) {
                top = Utils.getNotchHeight(this);
            }
            View rootView = getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.RGB_565);
            Canvas cas = new Canvas(bitmap);
            // RGB_565 has no alpha channel, so transparent regions are painted white before the
            // view draws over them.
            cas.drawColor(Color.WHITE);
            rootView.draw(cas);
            bitmap = Bitmap.createBitmap(bitmap, 0, top, getWindow().getDecorView().getWidth(), getWindow().getDecorView().getHeight() - top);
            File bgFile = new File(getCacheDir(), "web_view_scale_close.png");
            BitmapUtils2.saveAsPng(bitmap, 85, bgFile);
            SdkBookOpenController controller = SdkBookOpenController.INSTANCE;
            // The listener is looked up under the currently open web key. A missing entry gives
            // null and the notification is skipped.
            PageLifeListener pageLifeListener = controller.getMap().get(controller.getCurrentOpenWebKey());
            if (pageLifeListener != null) {
                pageLifeListener.onBackBlock();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverActionAppJsEvent(ActionAppJsEvent event) {
        // Only actions that pass BookIdChecker.isValid are forwarded. The break means just the
        // first AbsWebViewFragment in the manager's list receives the action.
        if (BookIdChecker.isValid(event.action)) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != null && fragment instanceof AbsWebViewFragment) {
                    ((AbsWebViewFragment) fragment).handleAppJsAction(event.action);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeView(CloseViewTabsEvent closeViewTabsEvent) {
        // Finishes the activity when any fragment's viewName equals the event's. Every non-null
        // fragment in the manager is treated as an AbsWebViewFragment here.
        List<Fragment> lstFragments = getSupportFragmentManager().getFragments();
        for (Fragment tmpFragment : lstFragments) {
            if (tmpFragment != null) {
                if (((AbsWebViewFragment) tmpFragment).viewName.equals(closeViewTabsEvent.viewName))
                    finish();
            }
        }
    }

    /**
     * Builds pager pages from pages and pageUiFlags by position, with the same fragment setup as
     * the single-page path in onCreate. FragmentPagerAdapter calls getItem only when it has no
     * fragment yet for that position.
     */
    public final class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            return pages.size();
        }

        @Override
        public final Fragment getItem(int position) {
            AbsWebViewFragment fragment = new AbsWebViewFragment();
            fragment.uiFlag = pageUiFlags[position];
            Page page = pages.get(position);
            fragment.setUrl(page.url);
            fragment.viewName = page.viewName;
            fragment.keepLoadingShow = page.needKeepLoadingShow;
            fragment.setParentViewName(page.parentViewName);
            fragment.setReferer(page.referer);
            fragment.setNeedCapture(page.needCapture);
            fragment.setUseFont(page.useFont);
            return fragment;
        }

        @Override
        public final void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (getFragment() == object) {
                return;
            }
            if (getFragment() != null) {
                getFragment().sendPageEvent("pause");
            }
            setFragment((AbsWebViewFragment) object);
            getFragment().sendPageEvent("resume");
            setDarkStatusIcon(getFragment().isDarkStatusIcon());
        }
    }

    @Keep
    public static class Page {
        String url;
        String viewName;
        String parentViewName;
        String referer;
        int number;
        boolean needCapture;
        boolean needKeepLoadingShow;
        boolean useFont;

        public Page(String url, String viewName, String parentViewName, String referer, boolean needCapture, boolean needKeepLoadingShow, boolean useFont) {
            this.url = url;
            this.viewName = viewName;
            this.parentViewName = parentViewName;
            this.referer = referer;
            this.needCapture = needCapture;
            this.needKeepLoadingShow = needKeepLoadingShow;
            this.useFont = useFont;
        }

    }

}
