package com.brirafen.core_evaluation.bean;

/**
 * The summary score of several evaluations.
 */
public class SimpleEvalResult {
    public int score;
}
