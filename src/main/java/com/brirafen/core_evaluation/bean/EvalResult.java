package com.brirafen.core_evaluation.bean;

import java.util.List;

/**
 * The result of one speech evaluation: result_type ("success", "exception", "extinterrupt"),
 * the overall score and its parts (integrity, fluency, pron, 0-100), the score of each word or
 * character, and the recording (local file, and its uploaded url once sent).
 */
public class EvalResult {
    public String result_type;
    public float score;
    public float integrity;
    public float fluency;
    public float pron;
    public List<Detail> detail;
    public boolean isRaw;
    public String localpath;
    public String audiopath;
    public int exerciseIndex;

    /**
     * One word (English) or character (Chinese, chWord) and its score.
     */
    public static class Detail {
        public String word;
        public String chWord;
        public String score;
    }

    @Override
    public String toString() {
        return "EvalResult{result_type='" + result_type + "', score=" + score + ", integrity=" + integrity
                + ", fluency=" + fluency + ", pron=" + pron + ", words=" + (detail == null ? 0 : detail.size())
                + ", localpath='" + localpath + "'}";
    }
}
