package com.jalrorix.greendao.entity;

/**
 * A make-paper page's follow-read result (PaperSuperNodeInfo.follow_result), with the engine's
 * score for each word (DyWordBean).
 */
public class MPEvaluationInfo {

    public static class DyWordBean {
        public String word;
        public int score;

        public String getWord() { return word; }
        public void setWord(String word) { this.word = word; }
        public int getScore() { return score; }
        public void setScore(int score) { this.score = score; }
    }
}
