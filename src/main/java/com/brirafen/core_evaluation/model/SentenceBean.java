/*
 * Holds one sentence's evaluation as whole-number scores plus its scored words; values enter only
 * through the setters, and setWords keeps the given list itself rather than a copy.
 */
package com.brirafen.core_evaluation.model;

import java.util.List;

/**
 * An evaluated sentence: its overall score, integrity, fluency and rhythm, and its words.
 */
public class SentenceBean {
    private int overall;
    private int integrity;
    private int fluency;
    private int rhythm;
    private List<WordBean> words;

    public void setOverall(int overall) {
        this.overall = overall;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    public void setFluency(int fluency) {
        this.fluency = fluency;
    }

    public void setRhythm(int rhythm) {
        this.rhythm = rhythm;
    }

    public void setWords(List<WordBean> words) {
        this.words = words;
    }
}
