/*
 * Shows a panel of quick-jump entries for the current book, picked by the category key given to
 * newInstance. initView binds the views, then refreshData picks the title and entry list from the
 * controller's book and marks the entry that matches the current page. After that the adapter
 * shows the list and the content slides up. A tap on the backdrop, or on an entry with status 1 or
 * 2, plays the exit animation, which fades the root and then removes the component through the
 * controller.
 */
package diyi.book.componnet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrorix.tools.MainHandler;
import com.jalrorix.tools.ThinkingAnalyticsHelper;
import com.jalrorix.util.Utils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import diyi.book.R;
import diyi.book.adapter.DyQuickEnterAdapter;
import diyi.book.bean.QuickEnterBean;

import java.util.HashMap;
import java.util.List;

import kf.AnimListener;

import app.listener.QuickEnterListener;

import com.brirafen.view.view.StrokeTextView;

import app.support.AppPrefs;

/**
 * Gets entry taps back from DyQuickEnterAdapter through QuickEnterListener, so the adapter and
 * this component share the same list objects.
 */
public final class QuickEnterComponent extends DyBaseComponent implements QuickEnterListener {
    private final String TAG = "DyQuickEnterComponent";
    private ViewGroup rootLayout,  contentLayout;
    private ImageView topImage;
    private StrokeTextView titleView;
    private View backgroundView;
    /**
     * Must be set through newInstance before initView runs, because refreshData switches on it and
     * a switch on a null String throws NullPointerException.
     */
    private String category;
    /**
     * The adapter holds this same list, and the isSelect flags are written in place on its beans.
     */
    private List<QuickEnterBean> quickEnterList = null;
    private DyQuickEnterAdapter adapter;
    /**
     * Stays 0 when no entry matches, so the list then scrolls to the top.
     */
    private int selectedIndex;

    public QuickEnterComponent(Context context) {
        super(context);
    }

    public static QuickEnterComponent newInstance(Context context, String category) {
        QuickEnterComponent quickEnterComponent = new QuickEnterComponent(context);
        quickEnterComponent.category = category;
        return quickEnterComponent;
    }

    @Override
    public void initView(View view) {
        rootLayout = view.findViewById(R.id.word_root_layout);
        contentLayout = view.findViewById(R.id.word_content_layout);
        backgroundView = view.findViewById(R.id.bg_view);
        RecyclerView recyclerView = view.findViewById(R.id.word_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        topImage = view.findViewById(R.id.top_img);
        titleView = view.findViewById(R.id.word_title_tv);
        titleView.setStrokeColor(ContextCompat.getColor(mContext, R.color.word_component_normal_color));
        rootLayout.setOnClickListener(v -> onRootClick(v));
        // refreshData needs titleView already bound, and it must run before the adapter is built
        // because the adapter takes the list reference it sets.
        refreshData();
        adapter = new DyQuickEnterAdapter(quickEnterList, this);
        recyclerView.setAdapter(adapter);
        // Brings the entry that refreshData marked as selected into view.
        recyclerView.smoothScrollToPosition(selectedIndex);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.bottom_to_up);
        contentLayout.startAnimation(animation);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dy_quick_enter_component;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void release() {

    }

    private void refreshData() {
        // Cleared first so that a category matching no case below leaves the list null and the
        // selection loop is skipped.
        quickEnterList = null;

        boolean isTablet = Utils.isTablet(mContext);
        titleView.setBackground(ContextCompat.getDrawable(mContext,
                isTablet ? R.drawable.word_title_table_normal : R.drawable.word_title_phone_normal));

        switch (this.category) {
            case "词汇表":
                titleView.setText("词汇表");
                quickEnterList = mController.getNewBook().cihuibiaoQuickList;
                break;
            case "口算闯关":
                if (mController.isEnglishLesson()) {
                    titleView.setText("天天背单词");
                } else if (mController.isChineseLesson()) {
                    titleView.setText("开心记语文");
                } else {
                    titleView.setText("口算大闯关");
                }
                quickEnterList = mController.getNewBook().kousuanQuickList;
                break;
            case "小试身手":
                if (mController.isCubeMagicEngine()) {
                    titleView.setText("同步课课练");
                } else {
                    titleView.setText("小试身手");
                }
                quickEnterList = mController.getNewBook().xiaoshishenshoulianQuickList;
                break;
            case "阅读思考":
                titleView.setText("阅读思考");
                quickEnterList = mController.getNewBook().yuedusikaoQuickList;
                break;
            case "魔法课堂":
                titleView.setText("魔法小课堂");
                quickEnterList = mController.getNewBook().xiaoketangQuickList;
                break;
            case "周周练":
                titleView.setText("同步周周练");
                quickEnterList = mController.getNewBook().zhouzhoulianQuickList;
                break;
        }

        if (quickEnterList != null && quickEnterList.size() != 0) {
            int pageId = mController.getCurrentPage().id;
            mController.getCurrentPage();
            // Select the first entry matching the current page or its chapter
            boolean isSelected = false;
            // Only the first entry that matches, by page id or by chapter, gets marked, and every
            // later entry is cleared. For example, if entry 0 shares the current chapter and entry
            // 1 has the exact page id, entry 0 is selected.
            for (int i = 0; i < quickEnterList.size(); i++) {
                if (!isSelected && (quickEnterList.get(i).pageId == pageId
                        || Integer.valueOf(quickEnterList.get(i).chaperId).equals(mController.getCurrentPage().chaperId))) {
                    quickEnterList.get(i).isSelect = true;
                    selectedIndex = i;
                    isSelected = true;
                } else {
                    quickEnterList.get(i).isSelect = false;
                }
            }
        }
    }

    @SensorsDataInstrumented
    private void onRootClick(View view) {
        // Dismisses the panel first and then reports the click to the Sensors tracker.
        animateIn();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sets the controller's float-showing flag and slides the content down. When that ends, the
     * root fades out and removal is posted 300 ms later on the main handler.
     */
    private void animateIn() {
        mController.setBookOrderFloatShowing(true);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_to_bottom);
        AnimListener animListener = new AnimListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                rootLayout.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_out));
                MainHandler.postDelayed(this::onFinish, 300L);
            }

            @Override
            public void onFinish() {
                // Uses the outer instance, because this inside the listener refers to the
                // anonymous AnimListener.
                mController.removeComponent(QuickEnterComponent.this);
            }
        };
        animation.setAnimationListener(animListener);
        contentLayout.startAnimation(animation);
    }

    @Override
    public void onQuickEnter(QuickEnterBean bean) {
        // Status 1 dismisses, jumps and remembers the page. Status 2 dismisses and may prompt a
        // purchase. Status 3 only shows a toast and keeps the panel open. Any other status does
        // nothing here.
        switch (bean.status) {
            case 1:
                animateIn();
                mController.setPageSimple(bean.pageIndex, true);
                // The remembered page id is stored under both this category and the current book
                // id.
                AppPrefs.setQuickEnter(mContext, this.category, mController.getBookId(), bean.pageId);
                break;
            case 2: {
                animateIn();
                if (mController != null && mController.isNotPurchased()){
                    // Applies only when the book is not purchased. With a max experience page of
                    // 5, pageIndex 5 opens purchase dialog 3, while pageIndex 4 does not.
                    if (bean.pageIndex >= mController.getMaxExpPage()) {
                        mController.showPurchaseDialog(3);
                    }
                }
                break;
            }
            case 3:
                Utils.showToast(mContext, "即将上线，敬请期待");
                break;
            default:
                break;
        }
        // The analytics properties are built for every tap, whatever the status.
        HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
        properties.put("page", "快捷导航_" + this.category);
        properties.put("button", bean.title);
        properties.put("page_id", bean.pageId);
        ThinkingAnalyticsHelper.setup();
    }
}
