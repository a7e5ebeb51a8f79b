/*
 * A page model shared by readers, drawers and helpers, which read and write its public fields
 * directly. Its lists and maps start empty, so a new page can be iterated without null checks, but
 * the has* methods still test for null because any field can be reassigned. linkPractice must run
 * once answer_info and analysis_info are filled, because the exercise code follows the transient
 * links it sets. Pages compare and hash by id alone; the nested types model tracks, videos,
 * controls, answers, analyses and print corner marks.
 */
package diyi.book.bean;

import android.content.Context;
import android.graphics.RectF;

import com.google.gson.JsonObject;

import com.jalrorix.commonlib.model.BookgetDakaResponeDataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 书本的一页（DyNewBook.data.pages）：页图、点读句子、控件（交互点）、答案、解析、视频和笔记，
 * 以及阅读时记在页上的状态（能量、计时、统计、打卡、刮刮卡）。
 * 句子和控件的位置是相对页图的比例（0..1），绘制时换算成 trackRect 等矩形。
 */
public class PagesDTO {
    /**
     * Boxed and may be null; equals, hashCode, getStringPageId and getPageIdDefault0 all read it.
     */
    public Integer id;
    public int pageNo;
    /** 在全书页面列表中的下标 */
    public int pagePosition;
    /**
     * Kept as text; getSectionIdDefault0 turns it into an int.
     */
    public String sectionId;
    /** 所属章节 id */
    public int chaperId;
    public String unit;
    public String unitSecond;
    public String imageName;
    public String imageUrl;
    public String ocr_url;
    /** 页上识别出的文字行（由 ocr_url 的内容得出） */
    public List<ImageOCRInfo> image_ocr_list = new ArrayList<>();
    public int version;
    /** 体验（试读）页 */
    public boolean isExp;
    /** 打卡营禁止打开的页 */
    public boolean isCampPageBan;
    public boolean isFinish;
    public boolean showListenBookIcon;
    /** 本页可打印 */
    public boolean support_print;
    public int oriWidth;
    public int oriHeight;
    public int sampleSize = 1;
    /**
     * hasClickTrack reports whether this list has entries; its items compare by track_id.
     */
    public List<TrackInfoBean> track_info = new ArrayList<>();
    public List<TrackInfoBean> hidden_track_info = new ArrayList<>();
    public List<ControlInfoBean> control_info = new ArrayList<>();
    public List<ControlInfoBean> preViewControllInfo = new ArrayList<>();
    /**
     * Filled with the page; linkPractice ties each entry to its analysis in analysis_info.
     */
    public List<AnswerInfoBean> answer_info = new ArrayList<>();
    public List<AnalysisInfoBean> analysis_info = new ArrayList<>();
    public List<VideoInfoBean> video_info = new ArrayList<>();
    public List<CornerMarkInfoBean> cornerMark_info = new ArrayList<>();
    public List<LikeInfo> likeInfoList = new ArrayList<>();
    /** 页上的标记和笔记 */
    public List<MarkNoteBean> note_list = new ArrayList<>();
    /** 正在新建、还没保存的标记 */
    public MarkNoteBean temp_mark_note;
    /** 按页位置记的各句能量 */
    public HashMap<Integer, List<TrackEnergy>> energyMap = new HashMap<>();
    /** 计时器控件 id → 时长 */
    public HashMap<Integer, String> jishiMap = new HashMap<>();
    /** 统计控件 id → 填写内容 */
    public HashMap<Integer, Integer> tongjiMap = new HashMap<>();
    /** 听书时控件 id → 能量 */
    public HashMap<Integer, ControlInfoBean> listenBookControlInfoEnergyRelateMap = new HashMap<>();
    public HashMap<Integer, TrackInfoBean> listenBookTrackInfoBeanRelateMap = new HashMap<>();
    /** 刮刮卡：页位置 → 已刮开的答案节点 id */
    public HashMap<Integer, List<Long>> guaguakaStatusMap = new HashMap<>();
    /** 页上打卡控件的打卡状态，按页位置记 */
    public HashMap<Integer, List<BookgetDakaResponeDataModel>> dakaStatusMap = new HashMap<>();
    /** 本页的学习营任务 */
    public PageTaskInfo task_info = new PageTaskInfo();

    public String getStringPageId() {
        // String.valueOf on the boxed id: id 12 gives "12", and a null id gives the text null.
        return String.valueOf(id);
    }

    public int getPageIdDefault0() {
        // Unboxes with a fallback, so a null id and an id of 0 both come back as 0.
        return id == null ? 0 : id;
    }

    public int getSectionIdDefault0() {
        try {
            // Example: "12" gives 12, while null, "abc" or a number too large for an int all give
            // 0, since parseInt's NumberFormatException is caught.
            return sectionId == null ? 0 : Integer.parseInt(sectionId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean hasClickTrack() {
        // True only for a non-null, non-empty list; the other has* checks below follow the same
        // rule for their own lists.
        return track_info != null && !track_info.isEmpty();
    }

    public boolean hasControllInfo() {
        return control_info != null && !control_info.isEmpty();
    }

    public boolean hasVideoInfoBean() {
        return video_info != null && !video_info.isEmpty();
    }

    public boolean hasAnalysisInfo() {
        return analysis_info != null && !analysis_info.isEmpty();
    }

    /** 页上有答案（题目）区域 */
    public boolean hasAnswerTrank() {
        return answer_info != null && !answer_info.isEmpty();
    }

    /**
     * Joins the page's exercises (as ResultPages.handlePracticeData does for a paper): each answer
     * area to its analysis by analysis_id; a question (kind 0) gets the correct options (kind 1),
     * each option (kind 1 or 2) its question.
     */
    public void linkPractice() {
        // Does nothing unless both lists exist; an answer whose analysis_id matches no analysis
        // keeps whatever links it already had.
        if (analysis_info == null || answer_info == null) return;
        for (AnalysisInfoBean analysis : analysis_info) {
            // Each analysis gets new lists, so running linkPractice again replaces the links
            // instead of appending to them.
            List<AnswerInfoBean> targets = new ArrayList<>();
            List<AnswerInfoBean> correct = new ArrayList<>();
            List<AnswerInfoBean> options = new ArrayList<>();
            for (AnswerInfoBean answer : answer_info) {
                // Matching is by analysis_id; if two analyses share an id, an answer ends up
                // linked to the later one in analysis_info.
                if (answer.analysis_id != analysis.analysis_id) continue;
                answer.analysisNode = analysis;
                // Any kind other than 0 is an option, and only kind 1 also goes into correct, so
                // kind 2 options link to their targets but are never counted correct.
                if (answer.kind == 0) targets.add(answer);
                else options.add(answer);
                if (answer.kind == 1) correct.add(answer);
            }
            // All targets of one analysis share one correct list, and all its options share one
            // targets list. Example: under analysis 7, target A (kind 0) with options B (kind 1)
            // and C (kind 2) gives A.correctNodes [B], B and C targetNodes [A], and the analysis
            // answerNodes [B, C] and targetNodes [A].
            for (AnswerInfoBean target : targets) target.correctNodes = correct;
            for (AnswerInfoBean option : options) option.targetNodes = targets;
            analysis.answerNodes = options;
            analysis.targetNodes = targets;
        }
    }

    /**
     * Pages are equal when their ids are equal, both null included; no other field counts, so a
     * set or a map key matches pages by id only.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(id, ((PagesDTO) o).id);
    }

    /**
     * Hashes the id alone, matching equals; a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "PagesDTO{id=" + id + ", pageNo=" + pageNo + ", pagePosition=" + pagePosition + '}';
    }

    /** 一句（或一个控件）在页上的能量进度 */
    public static class TrackEnergy {
        public int controlId;
        public int total;
        public int current;
        public boolean update;

        /**
         * Plain value holder for one entry of the per-position lists in energyMap.
         */
        public TrackEnergy(int controlId, int total, int current, boolean update) {
            this.controlId = controlId;
            this.total = total;
            this.current = current;
            this.update = update;
        }
    }

    /**
     * A sentence area on the page; it equals any other TrackInfoBean with the same track_id,
     * whatever its text, area or recite state.
     */
    public static class TrackInfoBean extends AbsTrack {
        public int track_id;
        public int track_index;
        /** 在 track_info 列表中的下标，绘图用 */
        public int position;
        public float track_left;
        public float track_top;
        public float track_right;
        public float track_bottom;
        /** 秒 */
        public float track_duration;
        public String track_url;
        public String track_text;
        public String track_evaluation;
        public String track_genre;
        public String is_evaluation;
        public boolean is_sequence_play;
        /** 1: the sentence is read in segments (track_contents) */
        public int is_split;
        /** largest zoom of the sentence while it is evaluated */
        public float maxScale = 1f;
        public List<JsonObject> track_contents = new ArrayList<>();
        public List<String> track_node_ids = new ArrayList<>();
        public String track_ids;
        public int video_id;
        public String video_url;
        /** 跟读时第几个句子，从 0 开始 */
        public int reciteIndex = 0;
        /** 0 未完成，1 已完成 marked，2 已完成 revealed */
        public int reciteStatus = 0;

        /**
         * track_id is an int, so unlike getStringPageId this never gives the text null.
         */
        public String getStringTrackId() {
            return String.valueOf(track_id);
        }

        @Override
        public TrackInfoBean clone() {
            return (TrackInfoBean) super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            // Only track_id is compared, so contains or indexOf on a track list also finds a clone
            // or a reloaded copy of the same sentence.
            return track_id == ((TrackInfoBean) o).track_id;
        }

        @Override
        public int hashCode() {
            // Hash from track_id alone, consistent with equals.
            return Objects.hash(track_id);
        }

        @Override
        public String toString() {
            return "{track_id=" + track_id + '}';
        }
        /** the lyric file (lrc) of a listen-book track */
        public String lrc_url;
    }

    /**
     * A video on the page; unlike TrackInfoBean it keeps Object's identity equals.
     */
    public static class VideoInfoBean extends AbsTrack {
        public int video_id;
        public String video_url;
        /** 秒 */
        public float video_duration;
        public int track_id;
        public int track_index;
        public String track_url;
        public List<String> track_node_ids = new ArrayList<>();
        public List<TrackInfoBean> relatedTracks = new ArrayList<>();
        public boolean isDone;

        @Override
        public String toString() {
            return "{video_id=" + video_id + '}';
        }
    }

    /**
     * A control (interaction point); control_id and the details that the controller reads with
     * keys such as 控制类型 and 交互点id come from AbsTrack.
     */
    public static class ControlInfoBean extends AbsTrack {
        public String rel_object_id;
        public String rel_object_type;
        public String control_type;
        public float control_left;
        public float control_top;
        public float control_right;
        public float control_bottom;
        public int oriWidth;
        public int oriHeight;
        public int style;
        public String analysis_id;
        public String note_id;
        public String track_ids;
        public int track_index;
        public int video_id;
        public String video_url;
        public String follow_control_id;
        public String score_control_id;
        public int likeNum;
        /** 数字化分值 */
        public int digitalScore;
        public boolean isDone;
        public VerLimBean app_ver_limit;

        public String getControlId() {
            // control_id is inherited from AbsTrack; this returns it as decimal text.
            return String.valueOf(control_id);
        }

        /**
         * 控件在页上的比例位置换成页图坐标（oriWidth x oriHeight）。
         */
        public RectF getRelativaRectf(Context context) {
            // Scales the fractions by the stored image size. Example: control_left 0.25 and
            // control_top 0.1 on an 800×1000 image give left 200 and top 100; with oriWidth or
            // oriHeight 0, the rect collapses to 0 on that axis.
            return new RectF(control_left * oriWidth, control_top * oriHeight,
                    control_right * oriWidth, control_bottom * oriHeight);
        }

        @Override
        public ControlInfoBean clone() {
            // Casts the result of AbsTrack.clone; no field is copied here.
            return (ControlInfoBean) super.clone();
        }

        @Override
        public String toString() {
            return "ControlInfoBean{control_id=" + control_id + ", control_type='" + control_type + "', control_detail="
                    + getControDetails() + '}';
        }
    }

    public static class VerLimBean {
        public String android_ver_limit;
        public String diyi_android_ver_limit;
    }

    /** 题目的答案区域（选择、拖拽、填空 ...） */
    public static class AnswerInfoBean extends AbsTrack {
        public long answer_id;
        /** 答案区域在页图上的位置（比例 0..1） */
        public float answer_left;
        public float answer_top;
        public float answer_right;
        public float answer_bottom;
        /** 答案在本机被遮住（不显示） */
        public boolean localHidden;
        public long target_answer_id;
        public long analysis_id;
        public String choose_answer_ids;
        public String correct_obj_ids;
        public String tips_content;
        public int style;
        /** 0 目标，1 选项 */
        public int kind;
        public int showType;
        /** 拖拽目标的状态：0 空，1 正确，2 错误 */
        public int dragTargetStatus;
        public boolean is_collect;
        /**
         * Gson and Java serialization skip transient fields, so after decoding these links are
         * empty or null until linkPractice sets them again.
         */
        public transient AnalysisInfoBean analysisNode;
        public transient List<AnswerInfoBean> targetNodes = new ArrayList<>();
        public transient List<AnswerInfoBean> correctNodes = new ArrayList<>();
        /** A target: the options picked for it so far. */
        public List<AnswerInfoBean> userSelectNodes = new ArrayList<>();
        /** A target still covered until the question is answered. */
        public boolean showShade;

        @Override
        public AnswerInfoBean clone() {
            return (AnswerInfoBean) super.clone();
        }
    }

    /** 题目的解析节点 */
    public static class AnalysisInfoBean extends AbsTrack {
        public long analysis_id;
        public String control_type;
        public boolean drawFeedback;
        /**
         * Transient like the answer links; linkPractice fills both lists.
         */
        public transient List<AnswerInfoBean> answerNodes = new ArrayList<>();
        public transient List<AnswerInfoBean> targetNodes = new ArrayList<>();
        public List<JsonObject> video_node = new ArrayList<>();
        /** Put in the wrong-question book when answered wrongly. */
        public boolean is_collect;

        /** The question's targets, then its options. */
        public List<AnswerInfoBean> getAllNodes() {
            // Builds a new list on each call, so changing it leaves the links alone; targets [A]
            // and options [B, C] give [A, B, C].
            List<AnswerInfoBean> all = new ArrayList<>(targetNodes);
            all.addAll(answerNodes);
            return all;
        }
    }

    /** 页上的笔记控件 */
    public static class NoteInfoBean extends ControlInfoBean {
    }

    /** 打印页的角标记（四角定位标、二维码），坐标是打印页上的像素 */
    public static class CornerMarkInfoBean {
        /**
         * Values of type: 1 for a corner mark, 2 for a QR code.
         */
        public static final int CORNER_TYPE = 1;
        public static final int QRCODE_TYPE = 2;
        public float left;
        public float top;
        public float right;
        public float bottom;
        public int type;
        /**
         * Null until createOriginRect runs.
         */
        public RectF originalRect;

        public CornerMarkInfoBean(float left, float top, float right, float bottom, int type) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.type = type;
        }

        /**
         * Builds originalRect from the four pixel edges and returns this, so the call chains after
         * the constructor; a later call replaces it with a new rect from the current edges.
         */
        public CornerMarkInfoBean createOriginRect() {
            originalRect = new RectF(left, top, right, bottom);
            return this;
        }
    }
}
