/*
 * Shows a book's table of contents as a list that slides in over a dimmed shadow, and lets the
 * reader jump to the start page of a section. initView binds the views and then waits for the
 * RecyclerView's first global layout. At that point it measures the list, builds the adapter from
 * a copied list of the book's sections and calls showDirectory, which scrolls to the section
 * holding the controller's current position. Item binding colours the current section and marks
 * sections with no start page as coming soon. Under the ENGINE_V2_PRO_EXP engine it shows a lock
 * or a page number, based on the page's isExp flag and the purchase state. hideDirectory plays the
 * reverse animations and removes the component from the controller when the shadow fade ends. The
 * field book must be set before that first layout pass, or the list stays empty.
 */
package diyi.book.componnet;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.tools.extension.DensityKt;
import com.brirafen.tools.utils.CommonLogger;
import com.melvonix.listenbook.floatView.ListenBookFloatViewController;
import com.google.gson.Gson;
import com.jalrorix.util.Utils;

import diyi.book.R;
import diyi.book.bean.DyNewBook;
import diyi.book.bean.PagesDTO;
import diyi.book.bean.SectionsDto;
import diyi.book.views.DyComponentClickReadActivity;

import extra.com.chad.library.adapter.base.base.BaseQuickAdapter;
import extra.com.chad.library.adapter.base.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import tracking.BookEventRecorder;
import sound.SoundEffectPlayer;

import jalrorix.booksdk.bean.BookOpenEngineBean;

/**
 * Subclasses supply the item layout through getItemLayoutId and may decorate each bound item view
 * through onBindItemView.
 */
public abstract class DyDirectoryAbstractComponent extends DyBaseComponent {
    public ConstraintLayout directoryLayout;
    public View shadowView;
    public RecyclerView recyclerView;
    public ImageView closeButton;

    public LinearLayoutManager layoutManager;
    public BaseQuickAdapter<SectionsDto, DirectoryItemVH> adapter;

    public DyNewBook book;
    public List<SectionsDto> sections;

    public AlphaAnimation alphaAppearAnim;
    public AlphaAnimation alphaDisappearAnim;
    public Animation slideInAnim;
    public Animation slideOutAnim;
    /**
     * Index into sections of the section that contains the controller's current position, or -1
     * when none does; updateCurrentIndex recomputes it whenever the list is copied.
     */
    public int currentIndex = -1;
    /**
     * Filled in by the first global layout: a list 1000 px high and 400 px wide gives pivotY 500,
     * zoomPivotY 450 and pivotX 364.
     */
    public int viewHeight;
    public float pivotY;
    public float pivotX;
    public final float hideScale = 0.2f;
    public final float showScale = 0.9f;
    public float zoomPivotY;

    /**
     * Default palette; initView replaces the normal text colour when the controller reports the
     * pro engine, before any item is bound.
     */
    public int normalTextColor = 0xff1F2B42;
    public int highlightTextColor = 0xff3F9611;
    public int pageTextColor = 0xffB5B7BC;
    public int currentPageColor = 0xff8BC76B;
    /**
     * initView switches this to the pad variant on tablets; bindItem applies it only to locked
     * non-trial pages.
     */
    public int lockIconRes = R.drawable.icon_dir_lock;//章节加锁图标
    public String comingSoonText = "即将上线";
    public List<Integer> markedPositions = new ArrayList<>();

    /**
     * The four animations are built once and reused on every show and hide; both fades last 500
     * ms. mContext must already be set by the superclass constructor.
     */
    public DyDirectoryAbstractComponent(Context context) {
        super(context);
        alphaAppearAnim = new AlphaAnimation(0, 1);
        alphaDisappearAnim = new AlphaAnimation(1, 0);
        alphaAppearAnim.setDuration(500);
        alphaDisappearAnim.setDuration(500);
        slideInAnim = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_from_left);
        slideOutAnim = AnimationUtils.loadAnimation(mContext, R.anim.slide_out_to_left);
    }

    @Override
    public void initView(View contentView) {
        if (mController.isProProEngine()) {
            normalTextColor = 0xff4A3B34;
            highlightTextColor = 0xff3F9611;
            currentPageColor = 0xff8BC76B;
        }
        if (DensityKt.isPad(contentView.getContext())) {
            lockIconRes = R.drawable.icon_dir_lock_pad;
        }
        directoryLayout = (ConstraintLayout) contentView.findViewById(R.id.cl_dir);
        shadowView = contentView.findViewById(R.id.view_shadow);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_directory);
        closeButton = (ImageView) contentView.findViewById(R.id.iv_close);

        //设置透明背景，区分点击区域
        View viewBg = shadowView.findViewById(R.id.view_shadow);
        viewBg.setOnClickListener(v -> {
            hideDirectory();
        });
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // 监听RecyclerView的布局完成事件
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 获取RecyclerView的总长度
                viewHeight = recyclerView.getHeight();
                // pivotY为RecyclerView高度的一半
                pivotY = viewHeight / 2f;
                zoomPivotY = pivotY * 0.9F;
                pivotX = recyclerView.getWidth() * 0.91f;
                // Starting from GONE lets showDirectory animate the panel from hidden to visible.
                directoryLayout.setVisibility(View.GONE);
                setupAdapter();
                showDirectory();
                // 移除监听器，避免重复调用
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        closeButton.setOnClickListener(v -> {
            SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3");
            BookEventRecorder.getInstance().recordEvent(mContext, mController.getBookId(), "关闭目录");
            hideDirectory();
        });
    }

    /**
     * Order matters: sections must exist before copyBookSections fills it, and that copy also sets
     * currentIndex, which bindItem reads for the highlight.
     */
    public final void setupAdapter() {
        sections = new ArrayList<>();
        copyBookSections();
        adapter = new BaseQuickAdapter<SectionsDto, DirectoryItemVH>(getItemLayoutId(), sections) {
            @Override
            public void onViewAttachedToWindow(@NonNull DirectoryItemVH holder) {
                handleAttached(holder);
            }

            // The tag marks a view that has been attached before. When a recycled view comes back
            // on screen during scrolling, the scroll sound plays, but only inside
            // DyComponentClickReadActivity. The very first attach only sets the tag.
            private void handleAttached(@NonNull DirectoryItemVH holder) {
                super.onViewAttachedToWindow(holder);
                boolean once = holder.itemView.getTag() != null;
                if (once && mContext instanceof DyComponentClickReadActivity) {
                    SoundEffectPlayer.getInstance().play("6_目录滚动音效.mp3");
                    return;
                }
                holder.itemView.setTag(true);
            }

            @Override
            protected void convert(@NonNull DirectoryItemVH holder, SectionsDto item) {
                bindItem(holder, item);
            }

            @Override
            protected void convertPayloads(@NonNull DirectoryItemVH holder, SectionsDto item, @NonNull List<Object> payloads) {
                super.convertPayloads(holder, item, payloads);
                if (payloads.isEmpty()) {
                    bindItem(holder, item);
                    return;
                }
                Boolean payloadFlag = (Boolean) payloads.get(0);
                if (payloadFlag) {
                    holder.tv_content.setTextColor(highlightTextColor);
                    holder.tv_page.setTextColor(currentPageColor);
                } else {
                    holder.tv_content.setTextColor(normalTextColor);
                    holder.tv_page.setTextColor(pageTextColor);
                }
            }

            // Each bind sets every colour, label and visibility it uses, because holders are
            // recycled between sections.
            private void bindItem(@NonNull DirectoryItemVH holder, SectionsDto item) {
                onBindItemView(holder.itemView);
                if (!TextUtils.isEmpty(item.title))
                    holder.tv_content.setText(item.title);
                else
                    holder.tv_content.setText("未配置");

                // A start page id of 0 or below means the section has no page yet. For example,
                // page_no 12 gives the label "第12页"; otherwise the coming-soon text is shown and
                // both texts turn grey.
                if (item.startPageId > 0) {
                    holder.tv_page.setText("第" + item.page_no + "页");
                    if (currentIndex == holder.getAdapterPosition()) {
                        holder.tv_content.setTextColor(highlightTextColor);
                        holder.tv_page.setTextColor(currentPageColor);
                    } else {
                        //评测引擎 判断是否试看  正常展示
                        if (mController.getCurrentEngineType() != BookOpenEngineBean.EngineType.ENGINE_V2_PRO_EXP) {
                            holder.tv_content.setTextColor(normalTextColor);
                            holder.tv_page.setTextColor(normalTextColor);
                        } else {
                            // Under the exp engine only, a page found in the map with isExp false
                            // gets a grey page label. Trial pages and pages missing from the map
                            // keep the normal colour.
                            holder.tv_content.setTextColor(normalTextColor);
                            holder.tv_page.setTextColor(normalTextColor);
                            if (mController.getNewBook().map != null) {
                                PagesDTO pagesDTO = mController.getNewBook().map.get(item.startPageId);
                                if (pagesDTO != null) {
                                    if (pagesDTO.isExp) {
                                        holder.tv_content.setTextColor(normalTextColor);
                                        holder.tv_page.setTextColor(normalTextColor);
                                    } else {
                                        holder.tv_content.setTextColor(normalTextColor);
                                        holder.tv_page.setTextColor(pageTextColor);
                                    }
                                }
                            }

                        }
                    }
                } else {
                    holder.tv_page.setText(comingSoonText);
                    holder.tv_content.setTextColor(pageTextColor);
                    holder.tv_page.setTextColor(pageTextColor);
                }
                // copyBookSections blanks repeated level1 values, so the unit header appears only
                // on the first section of each unit.
                holder.group_unit.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.level1)) {
                    holder.group_unit.setVisibility(View.VISIBLE);
                    holder.tv_unit.setText(item.level1);
                } else {
                    holder.group_unit.setVisibility(View.GONE);
                    holder.tv_unit.setText("");
                }

                // The lock icon and page label are hidden first, and each branch below shows only
                // the one it needs.
                holder.iv_lock.setVisibility(View.GONE);
                holder.tv_page.setVisibility(View.GONE);
                if (mController.getCurrentEngineType() != BookOpenEngineBean.EngineType.ENGINE_V2_PRO_EXP) {    //除了评测引擎（新版）以外
                    // A label of "第0页" (page_no 0) stays hidden, while the coming-soon text does
                    // not match it and so is shown.
                    if (holder.tv_page.getText().equals("第0页")) {

                    } else {
                        holder.tv_page.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Trial pages show their page label and non-trial pages show the lock icon. A
                    // page missing from the map shows the lock only when the book is not
                    // purchased. If the map itself is null, both the lock and the label stay
                    // hidden.
                    if (mController.getNewBook().map != null) {
                        PagesDTO pagesDTO = mController.getNewBook().map.get(item.startPageId);
                        if (pagesDTO != null) {
                            if (pagesDTO.isExp) {
                                if (holder.tv_page.getText().equals("第0页")) {

                                } else {
                                    holder.tv_page.setVisibility(View.VISIBLE);
                                }
                            } else {
                                holder.iv_lock.setImageResource(lockIconRes);
                                holder.iv_lock.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (mController.isNotPurchased()) {
                                holder.iv_lock.setVisibility(View.VISIBLE);
                            } else {
                                holder.tv_page.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }
            }
        };
        // A tap on a section with start page id 0 only shows a toast. Otherwise the page is looked
        // up by startPageId. If the book is not purchased and the page is not a trial page, the
        // tap opens purchase dialog type 3; if not, it jumps to the page's position. A null map or
        // a missing page leaves the directory open and only records the event.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (sections != null && sections.size() > position) {

                BookEventRecorder.getInstance().recordEvent(mContext, mController.getBookId(), "点击目录");
                SectionsDto sectionsDto = sections.get(position);
                if (sectionsDto.startPageId == 0) {
                    Utils.showToast(mContext, comingSoonText + ",敬请期待");
                    return;
                }
                if (mController.getNewBook().map != null) {
                    PagesDTO pagesDTO=mController.getNewBook().map.get(sectionsDto.startPageId);
                    if(pagesDTO!=null){
                        // 未购买且非试看页时走未付费处理
                        if(mController!=null && mController.isNotPurchased() &&!pagesDTO.isExp){
                            mController.showPurchaseDialog(3);
                            hideDirectory();
                            return;
                        }
                        mController.setPageSimple(pagesDTO.pagePosition,false);
                        hideDirectory();
                    }
                }

            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Called at the start of every full bind, before the texts are set, so the binding below
     * overrides anything it sets on those child views.
     */
    public void onBindItemView(View itemView) {

    }

    /**
     * The layout must contain every id that DirectoryItemVH looks up.
     */
    public abstract int getItemLayoutId();

    private void scrollToCurrent() {
        recyclerView.scrollToPosition(currentIndex);
    }

    /**
     * While the panel is visible, back only closes it and returns false; otherwise the superclass
     * decides.
     */
    @Override
    public boolean onBackPressed() {
        if (directoryLayout.getVisibility() == View.VISIBLE) {
            hideDirectory();
            return false;
        }
        return super.onBackPressed();
    }

    /**
     * The guard makes repeated calls harmless once the panel is GONE. The views are set to GONE
     * after their animations start, so the slide and the fade still play out. The component is
     * removed only when the fade ends.
     */
    private void hideDirectory() {
        if (directoryLayout.getVisibility() == View.GONE)
            return;
        CommonLogger.INSTANCE.commonLogger("关闭目录弹窗");
        ListenBookFloatViewController.getInstance().visibleFloatView(mContext);
        mController.setScrollEnabled(false);
        directoryLayout.startAnimation(slideOutAnim);
        shadowView.startAnimation(alphaDisappearAnim);
        directoryLayout.setVisibility(View.GONE);
        shadowView.setVisibility(View.GONE);
        // The fade animation is shared, so each hide replaces the previous listener rather than
        // adding another.
        alphaDisappearAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mController.removeComponent(DyDirectoryAbstractComponent.this);
            }
        });

    }

    /**
     * Acts only on a real change of the root view's visibility, so repeated calls do not restart
     * the animation; a null animation switches the visibility instantly.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            if (getView().getVisibility() == View.GONE) {
                getView().setVisibility(View.VISIBLE);
                if (anim != null) {
                    getView().startAnimation(anim);
                }
            }
        } else {
            if (getView().getVisibility() == View.VISIBLE) {
                getView().setVisibility(View.GONE);
                if (anim != null) {
                    getView().startAnimation(anim);
                }
            }

        }
    }

    /**
     * Each section is copied by a Gson round trip, so blanking level1 below leaves the book's own
     * sections untouched. Sections with a null id are skipped. Level1 values A, A, B, B become A,
     * "", B, "". With a null book the list stays empty and currentIndex ends as -1.
     */
    private void copyBookSections() {
        String level1Temp = "";
        Gson gson = new Gson();
        if (book != null) {
            for (int i = 0; i < book.dyBookSections.size(); i++) {
                if (book.dyBookSections.get(i).id != null) {
                    SectionsDto copy = gson.fromJson(gson.toJson(book.dyBookSections.get(i)), SectionsDto.class);
                    if (TextUtils.equals(level1Temp, copy.level1)) {
                        copy.level1 = "";
                    } else {
                        level1Temp = copy.level1;
                    }
                    sections.add(copy);
                }
            }
        }
        updateCurrentIndex();
    }

    /**
     * Caches the item's child views once per holder; the binding code reads only the unit,
     * content, page and lock views.
     */
    public static class DirectoryItemVH extends BaseViewHolder {

        public Group group_unit;
        public TextView tv_unit;
        public ConstraintLayout cl_item;
        public TextView tv_content;
        public TextView tv_page;
        public ImageView iv_lock;
        public ImageView iv_finish;


        public DirectoryItemVH(@NonNull View itemView) {
            super(itemView);
            group_unit = (Group) itemView.findViewById(R.id.group_unit);
            tv_unit = (TextView) itemView.findViewById(R.id.tv_unit);
            cl_item = (ConstraintLayout) itemView.findViewById(R.id.cl_item);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_page = (TextView) itemView.findViewById(R.id.tv_page);
            iv_lock = (ImageView) itemView.findViewById(R.id.iv_lock);
            iv_finish = (ImageView) itemView.findViewById(R.id.iv_finish);
        }

    }

    /**
     * No-op listener, so callers override only the callbacks they need, as hideDirectory does with
     * onAnimationEnd.
     */
    public static abstract class SimpleAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Hides the root view with the controller's short fade.
     */
    @Override
    public void release() {
        onVisibilityChanged(false, mController.alphaOutShort);
    }

    @Override
    public void onBookStateChanged(int state) {

    }

    /**
     * Picks the first section whose inclusive start-to-end page range contains the current
     * position. With ranges [0,4] and [5,9], position 5 gives 1 and position 12 gives -1; when
     * ranges overlap, the earlier section wins.
     */
    private void updateCurrentIndex() {

        int currentPosition = mController.getCurrentPosition();
        int tempCurIndex = -1;
        for (int i = 0; i < sections.size(); i++) {
            if (currentPosition >= sections.get(i).startPagePosition && currentPosition <= sections.get(i).endPagePosition) {
                tempCurIndex = i;
                break;
            }
        }
        currentIndex = tempCurIndex;
    }

    /**
     * Hides the floating listen view and enables scrolling while the directory is open, in the
     * reverse order of hideDirectory. The scroll is posted so that it runs after the adapter just
     * set has laid out its items.
     */
    public void showDirectory() {
        CommonLogger.INSTANCE.commonLogger("打开目录弹窗");
        ListenBookFloatViewController.getInstance().goneFloatView(mContext);
        mController.setScrollEnabled(true);
        BookEventRecorder.getInstance().recordEvent(mContext, mController.getBookId(), "打开目录");
        directoryLayout.startAnimation(slideInAnim);
        shadowView.startAnimation(alphaAppearAnim);
        directoryLayout.setVisibility(View.VISIBLE);
        shadowView.setVisibility(View.VISIBLE);
        recyclerView.post(this::scrollToCurrent);
    }
}
