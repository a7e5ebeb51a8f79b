/*
 * A plain mutable holder for one sentence of a recite: callers read and write its public fields
 * directly, and only the evaluation detail list has accessors. The four RectF fields are created
 * with each instance, so they can be filled in place with set() rather than replaced.
 */
package diyi.book.bean;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * 背诵中的一句：页上的区域（缩放后区域、原图区域、绘制区域、能量图标位置），出现动画的状态，
 * 背诵状态（序号、状态、计时、是否选中）和最近一次的评测结果。
 */
public class DyReciteTrackInfo {
    /**
     * The page's sentence that this recite entry stands on; this class never sets it, so it is
     * null until a caller assigns it.
     */
    public PagesDTO.TrackInfoBean trackInfoBean;
    /** 句子在页上的区域（缩放后） */
    public RectF trackRect = new RectF();
    /** 句子在原图上的区域 */
    public RectF originalRect = new RectF();
    /** 绘制区域（出现动画时由大变小） */
    public RectF bmpDstRect = new RectF();
    /** 能量图标的位置 */
    public RectF powerRect = new RectF();
    public Bitmap powerBitmap;
    /** 出现动画已播过 */
    public boolean animated;
    /** 正在播放得分动画 */
    public boolean isAnimation;
    /** 背景的透明度（0..255） */
    public int alpha = 255;
    /** 选句模式里被选中 */
    public boolean isChecked;
    /** 背诵序号（从 1 起） */
    public int reciteIndex;
    /** 背诵状态：0 未背，1 背诵中，3 已选待背 */
    public int reciteStatus;
    /** 本句已背的次数 */
    public int reciteTimer;
    public boolean isPlaying;
    public boolean evaluationEd;
    public int score;
    public String scoreDetail;
    public String wordDetail;
    public String localpath;
    public float integrity;
    public float fluencyOverall;
    public float accuracy;
    /** 最近一次评测的逐词结果 */
    public java.util.List<com.brirafen.core_evaluation.bean.EvalResult.Detail> detail = new java.util.ArrayList<>();

    /**
     * Returns the held list itself, not a copy; setDetail may replace it, null included.
     */
    public java.util.List<com.brirafen.core_evaluation.bean.EvalResult.Detail> getDetail() {
        return detail;
    }

    public void setDetail(java.util.List<com.brirafen.core_evaluation.bean.EvalResult.Detail> detail) {
        this.detail = detail;
    }
}
