/*
 * Holds string keys and type names for evaluation, plus one mutable static threshold that the
 * static getter and setter read and overwrite.
 */
package com.brirafen.core_evaluation.constant;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class EvaluationConstant {

    private EvaluationConstant() {

    }

    @NotNull
    public static final String EVAL_TYPE_THRES_KEY = "typeThres";
    @NotNull
    public static final String TYPE_ONLINE_XS = "online_xs";
    @NotNull
    public static final String TYPE_OFFLINE_XS = "offline_xs";
    @NotNull
    public static final String TYPE_MIX_XS = "mix_xs";

    public static final int EVAL_TYPE_THRES_DEFAULT = 0;

    @JvmStatic
    public static final int getEval_type_thres() {
        return eval_type_thres;
    }

    @JvmStatic
    public static final void setEval_type_thres(int i) {
        eval_type_thres = i;
    }

    /**
     * Starts at 0 by Java default, which matches EVAL_TYPE_THRES_DEFAULT, though it is not set
     * from it; access is unsynchronized.
     */
    private static int eval_type_thres;

    @NotNull
    public static final EvaluationConstant INSTANCE = new EvaluationConstant();
}
