/*
 * Holds a decrypted book and derives the reader's structures from it. prepareDataBookType sets the
 * book's kind and free flag from the engine info. prepareDataStateInit clears the derived flags,
 * pages, sections and map. prepareData then walks data.pages in order: it numbers the pages,
 * converts note controls, indexes pages by id, sets the answer and print flags and gives each
 * section its span of positions. When listening is supported, it also builds the per-section and
 * per-control listen lists. prepareData only ever sets isSupportAnswer and isSupportPrint to true,
 * so prepareDataStateInit must run first for those flags to match the current data.
 */
package diyi.book.bean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import diyi.book.controller.DyBaseClickReadController;
import jalrorix.booksdk.bean.BookInitializeBean;
import jalrorix.booksdk.bean.BookOpenEngineBean;

/**
 * 点读书本（书本 json 解密后）：data 是原始数据，prepareData 之后 dybookPages 是阅读器的页面列表，
 * map 按页 id 找页，dyBookSections 是带页码范围的章节。
 */
public class DyNewBook {

    public enum BookType {
        BOOK_NORMAL, BOOK_LESSON, BOOK_MAGIC, BOOK_READ
    }

    /**
     * One shared Gson instance, used only to convert note controls in prepareData.
     */
    private static final Gson GSON = new Gson();

    public String retcode;
    public String bookid;
    public EBook data;

    public int banPageId;
    public boolean showPlayButton;
    public boolean showMoreComponentClearRedoBtn;
    /** 有答案解析页时可看答案、清空重做 */
    public boolean isSupportAnswer;
    /** 有可打印的页时可打印 */
    public boolean isSupportPrint;

    public List<PagesDTO> dybookPages = new ArrayList<>();
    public List<SectionsDto> dyBookSections = new ArrayList<>();
    public HashMap<Integer, PagesDTO> map = new HashMap<>();
    public List<ListenBookInfo> dyListenBookSectionsList = new ArrayList<>();
    public List<ListenBookInfo> dyListenBookControlList = new ArrayList<>();
    /** 快捷入口列表：词汇表、口算闯关、小试身手、阅读思考、魔法课堂、周周练 */
    public List<QuickEnterBean> cihuibiaoQuickList = new ArrayList<>();
    public List<QuickEnterBean> kousuanQuickList = new ArrayList<>();
    public List<QuickEnterBean> xiaoshishenshoulianQuickList = new ArrayList<>();
    public List<QuickEnterBean> yuedusikaoQuickList = new ArrayList<>();
    public List<QuickEnterBean> xiaoketangQuickList = new ArrayList<>();
    public List<QuickEnterBean> zhouzhoulianQuickList = new ArrayList<>();

    /**
     * Stays BOOK_NORMAL until prepareDataBookType runs.
     */
    private BookType bookType = BookType.BOOK_NORMAL;

    public BookType getBookType() {
        return bookType;
    }

    /** A free book: its engine info says so (set with the book's kind). */
    private boolean free;

    public boolean isFree() {
        return free;
    }

    public static boolean isMagicBook(BookType type) {
        return type == BookType.BOOK_MAGIC;
    }

    /** Clears what an earlier prepareData worked out, before the book is prepared again. */
    public void prepareDataStateInit(BookInitializeBean bean) {
        isSupportAnswer = false;
        isSupportPrint = false;
        showMoreComponentClearRedoBtn = false;
        dybookPages = new ArrayList<>();
        dyBookSections = new ArrayList<>();
        map = new HashMap<>();
    }

    /** The book's kind follows the engine it is opened in. */
    public void prepareDataBookType(BookInitializeBean bean) {
        // A missing bean or engine_info gives a null type and a non-free book, which makes the
        // book BOOK_NORMAL.
        BookOpenEngineBean.EngineType type = bean == null || bean.engine_info == null ? null : bean.engine_info.getEngineType();
        free = bean != null && bean.engine_info != null && bean.engine_info.isIs_free();
        if (type == null) {
            bookType = BookType.BOOK_NORMAL;
        } else if (BookOpenEngineBean.isCubeLessonVersion(type)) {
            bookType = BookType.BOOK_LESSON;
        } else if (BookOpenEngineBean.isCubeMagicVersion(type)) {
            bookType = BookType.BOOK_MAGIC;
        } else if (BookOpenEngineBean.isCubeReadVersion(type)) {
            bookType = BookType.BOOK_READ;
        } else {
            bookType = BookType.BOOK_NORMAL;
        }
    }

    /**
     * Builds the reader's page list from data.pages: each page gets its position and section,
     * and is found by id in map; each section gets its first page and the range of positions
     * its pages take. A book with analysis pages supports the answer tab and clear-redo, one
     * with a printable page supports printing.
     */
    public void prepareData(DyBaseClickReadController controller, boolean isNewVersion, boolean isExp, boolean listenSupport) {
        // Each call creates a fresh list and map, so lists handed out earlier are not changed. If
        // data or pages are missing, the method stops with both empty and leaves sections and the
        // listen lists as they were.
        dybookPages = new ArrayList<>();
        map = new HashMap<>();
        if (data == null || data.pages == null) {
            return;
        }
        for (PagesDTO page : data.pages) {
            if (page == null) {
                continue;
            }
            // Positions count only non-null pages, so pages [A, null, B] get positions 0 and 1.
            // Each position is therefore the page's index in dybookPages.
            page.pagePosition = dybookPages.size();
            page.linkPractice();
            // 砥翼注释点 是页上的注释控件（NoteInfoBean），点击时按它打开注释
            for (int i = 0; page.control_info != null && i < page.control_info.size(); i++) {
                if ("砥翼注释点".equals(page.control_info.get(i).getDetail("控制类型")) && !(page.control_info.get(i) instanceof PagesDTO.NoteInfoBean)) {
                    // The control is converted through a Gson tree into a new NoteInfoBean that
                    // replaces it in the list. Gson skips transient fields such as scaleBitmap, so
                    // those are not carried over.
                    page.control_info.set(i, GSON.fromJson(GSON.toJsonTree(page.control_info.get(i)), PagesDTO.NoteInfoBean.class));
                }
            }
            if (page.sectionId != null) {
                // chaperId is set only for pages that name a section; other pages keep the value
                // they had.
                page.chaperId = page.getSectionIdDefault0();
            }
            dybookPages.add(page);
            // A page without an id is still shown but cannot be found in map; when ids repeat, the
            // later page wins.
            if (page.id != null) {
                map.put(page.id, page);
            }
            if (page.hasAnalysisInfo()) {
                isSupportAnswer = true;
            }
            if (page.support_print) {
                isSupportPrint = true;
            }
        }
        showMoreComponentClearRedoBtn = isSupportAnswer;
        // The section objects belong to data itself, so the positions written below stay on them.
        dyBookSections = data.sections == null ? new ArrayList<>() : data.sections;
        for (SectionsDto section : dyBookSections) {
            section.startPagePosition = -1;
            section.endPagePosition = -1;
            for (PagesDTO page : dybookPages) {
                // Sections and pages are matched as text: section id 7 matches page sectionId "7".
                // A null on either side matches nothing.
                if (section.id == null || page.sectionId == null || !String.valueOf(section.id).equals(page.sectionId)) {
                    continue;
                }
                // Pages are scanned in order, so the first match fixes the start, the page id and
                // page_no, and the last match fixes the end. If section 7 is on positions 3, 4 and
                // 6, its span is 3 to 6, which includes position 5 even if that page belongs to
                // another section.
                if (section.startPagePosition == -1) {
                    section.startPagePosition = page.pagePosition;
                    // A positive startPageId that came with the data is kept.
                    if (section.startPageId <= 0 && page.id != null) {
                        section.startPageId = page.id;
                    }
                    section.page_no = page.pageNo;
                }
                section.endPagePosition = page.pagePosition;
            }
        }
        // 听书：带音频的章节按顺序成为可收听的章节（其页显示听书图标）；体验中的书，首页不在体验范围的章节锁定
        dyListenBookSectionsList = new ArrayList<>();
        if (listenSupport) {
            // The number of sections that have audio; this count is passed to every section entry.
            int count = 0;
            for (SectionsDto section : dyBookSections) {
                if (section.mp3Url != null && !section.mp3Url.isEmpty()) count++;
            }
            for (SectionsDto section : dyBookSections) {
                if (section.mp3Url == null || section.mp3Url.isEmpty()) continue;
                // A section with audio but no pages has a start of -1. Then first is null, the
                // loop below runs from 0 to -1 and marks nothing, and the entry gets an empty unit
                // and a false lock flag.
                PagesDTO first = section.startPagePosition >= 0 ? dybookPages.get(section.startPagePosition) : null;
                for (int i = Math.max(section.startPagePosition, 0); i <= section.endPagePosition; i++) {
                    dybookPages.get(i).showListenBookIcon = true;
                }
                dyListenBookSectionsList.add(new ListenBookInfo(section.title == null ? "" : section.title,
                        first == null || first.unit == null ? "" : first.unit, section.mp3Url,
                        section.id == null ? 0 : section.id, section.startPageId, 0L, "已读0", 0, false,
                        isExp && first != null && !first.isExp, 0L,
                        false, section.page_no, count, false));
            }
        }
        // 听书：页上的 音频播放 控件按页序成为单独听读的条目，带它的音轨（对象ID）和 学分控件（交互点id 为它的 关联交互点id）
        dyListenBookControlList = new ArrayList<>();
        if (listenSupport) {
            // The number of 音频播放 controls in the whole book; this count is passed to every control
            // entry.
            int audios = 0;
            for (PagesDTO page : dybookPages) {
                if (page.control_info == null) continue;
                for (PagesDTO.ControlInfoBean control : page.control_info) {
                    if ("音频播放".equals(control.getDetail("控制类型"))) audios++;
                }
            }
            for (PagesDTO page : dybookPages) {
                if (page.control_info == null) continue;
                for (PagesDTO.ControlInfoBean control : page.control_info) {
                    if (!"音频播放".equals(control.getDetail("控制类型"))) continue;
                    PagesDTO.TrackInfoBean track = null;
                    // Visible tracks are searched before hidden ones, and the first track whose
                    // track_id matches 对象ID as text wins. With no match, the entry gets an empty
                    // URL and a duration of zero.
                    List<PagesDTO.TrackInfoBean> tracks = new ArrayList<>(page.track_info);
                    tracks.addAll(page.hidden_track_info);
                    for (PagesDTO.TrackInfoBean t : tracks) {
                        if (track == null && String.valueOf(t.track_id).equals(control.getDetail("对象ID"))) track = t;
                    }
                    PagesDTO.ControlInfoBean energy = null;
                    for (PagesDTO.ControlInfoBean c : page.control_info) {
                        // Picks the first 音频播放学分 control whose 交互点id equals this control's
                        // 关联交互点id; if none matches, energy stays null.
                        if (energy == null && "音频播放学分".equals(c.getDetail("控制类型")) && String.valueOf(c.getDetail("交互点id")).equals(control.getDetail("关联交互点id"))) energy = c;
                    }
                    String section = "";
                    for (SectionsDto s : dyBookSections) {
                        // The last section whose id equals the page's chaperId supplies the title;
                        // if none matches, the title stays empty.
                        if (s.id != null && s.id == page.chaperId && s.title != null) section = s.title;
                    }
                    ListenBookInfo info = new ListenBookInfo(section, page.unit == null ? "" : page.unit, track == null ? "" : track.track_url,
                            page.chaperId, page.getPageIdDefault0(), track == null ? 0L : (long) track.track_duration, "已读0", 0, false,
                            isExp && !page.isExp, 0L, false, page.pageNo, audios, false);
                    info.setControlInfoBean(control);
                    info.setControlInfoEnergyBean(energy);
                    info.setTrackInfoBean(track);
                    info.setAudioName(control.getDetail("audio_name"));
                    info.setControlId(control.control_id);
                    info.setPageId(page.getPageIdDefault0());
                    dyListenBookControlList.add(info);
                    // Both maps are keyed by control_id and also store null when no track or
                    // energy control was found. If two controls on a page share an id, the later
                    // control's values replace the earlier ones.
                    page.listenBookTrackInfoBeanRelateMap.put(control.control_id, track);
                    page.listenBookControlInfoEnergyRelateMap.put(control.control_id, energy);
                }
            }
        }
    }
}
