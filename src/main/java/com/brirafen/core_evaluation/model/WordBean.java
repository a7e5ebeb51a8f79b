package com.brirafen.core_evaluation.model;

/**
 * A word of an evaluated sentence and its score.
 */
public class WordBean {
    private String word;
    private int score;

    public WordBean(String word, int score) {
        this.word = word;
        this.score = score;
    }

    public String getWord() {
        return word;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
