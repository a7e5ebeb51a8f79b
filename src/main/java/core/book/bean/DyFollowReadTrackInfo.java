/*
 * Per-sentence state for follow reading on a page. The follow-read layer reads the boxes, alpha
 * and power icon from it to draw each sentence. Evaluation results are also kept per segment in
 * EvaluationInfo.
 */
package core.book.bean;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.brirafen.core_evaluation.bean.EvalResult;


import java.util.HashMap;
import java.util.List;

import diyi.book.bean.PagesDTO;

/**
 * 跟读中的一句：页上的区域（原图区域、缩放后区域、能量图标位置），出现动画的状态，
 * 以及按分段（track_contents 的下标）记下的评测结果和它们的平均分。
 */
public class DyFollowReadTrackInfo {
    /**
     * The sentence's page data; the layer's tap test skips any entry where this is null.
     */
    public PagesDTO.TrackInfoBean trackInfoBean;
    /** 句子在页上的区域（缩放后） */
    public RectF trackRect = new RectF();
    /** 句子在原图上的区域 */
    public RectF bmpDstRect = new RectF();
    /** 能量图标的位置 */
    public RectF powerRect = new RectF();
    /**
     * Drawn into powerRect only when it is not null.
     */
    public Bitmap powerBitmap;
    /** 出现动画已播过 */
    public boolean animated;
    /** 背景的透明度（0..255） */
    public int alpha = 255;
    public boolean isPlaying;
    /** 最近一段的分数 */
    public int score;
    /** 各段分数之和除以段数 */
    public int scoreAverage;
    public String scoreDetail;
    public String wordDetail;
    public String localPath;
    public String audioPath;
    public boolean evaluationEd;
    /** 最近一次的评测结果和它的完整度、流利度、准确度 */
    public EvalResult evalResult;
    public float integrity;
    public float fluencyOverall;
    public float accuracy;
    /** 分段下标 → 该段的评测结果 */
    public HashMap<Integer, EvaluationInfo> evaluationInfoMap;

    /** 一段的评测结果：分数、逐词得分、完整度、流利度、准确度，录音（本地或服务器） */
    public static class EvaluationInfo {
        /**
         * Same meaning as the sentence's own fields, but for a single segment.
         */
        public int score;
        public String scoreDetail;
        public String wordDetail;
        public EvalResult evalResult;
        /**
         * Per-word results, typed by the word bean of the stored evaluation entity.
         */
        public List<com.jalrorix.greendao.entity.EvaluationInfo.DyWordBean> words;
        public float integrity;
        public float fluencyOverall;
        public float accuracy;
        public String localPath;
        public String audioPath;
        public boolean evaluationEd;
        public boolean isPlaying;
    }
}
