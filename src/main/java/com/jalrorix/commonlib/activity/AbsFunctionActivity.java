package com.jalrorix.commonlib.activity;

import androidx.fragment.app.DialogFragment;

import com.brirafen.common.dialog.LoadingGifDialog;
import com.brirafen.core_evaluation.InitEvaluationHelper;
import com.brirafen.core_evaluation.NewEvaluationMediator;
import com.brirafen.core_evaluation.bean.EvalResult;
import com.brirafen.core_evaluation.chivox.EvaluationUpdateMonitor;
import com.google.gson.Gson;
import com.jalrorix.commonlib.fragment.AbsWebViewFragment;
import com.jalrorix.commonlib.model.CmdAudioScore;
import com.valletix.jalrorix.web.FileUploadHelper;

/**
 * A screen that hosts web pages and runs their functions: it keeps the page on show and scores
 * the page's "audio_score" readings with the speech engine, handing each result back to the page.
 */
public class AbsFunctionActivity extends AbsFoundationActivity {
    private AbsWebViewFragment fragment;
    public boolean userCanceled;
    /** Uploads a page's scored recording before the result goes back to the page. */
    public FileUploadHelper audioFileUploadHelper = new FileUploadHelper();
    private InitEvaluationHelper evaluationHelper;
    private NewEvaluationMediator evaluationMediator;
    private DialogFragment progressDialog;

    public AbsWebViewFragment getFragment() {
        return fragment;
    }

    public void setFragment(AbsWebViewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Chinese text is scored as Chinese when its evaluation type is one of the "_cn" types.
     */
    private NewEvaluationMediator mediator(String type) {
        boolean english = type == null || !(type.endsWith("_cn") || "cn".equals(type));
        if (evaluationHelper == null || evaluationHelper.isEnglishLesson() != english) {
            if (evaluationHelper != null) {
                evaluationHelper.removeCallback();
            }
            evaluationHelper = new InitEvaluationHelper(english);
        }
        evaluationMediator = evaluationHelper.lazyEvaluationMediator(new EvaluationUpdateMonitor.EvaluationUpdateMonitorCallback() {
            @Override
            public void onResult(Object result) {
                if (result instanceof EvalResult) {
                    onAudioScoreResult((EvalResult) result);
                }
            }
        });
        return evaluationMediator;
    }

    /**
     * The longest time a reading of this text may take, in milliseconds.
     */
    public long calTimeOutMillis(String content, String type) {
        return mediator(type).calculateTimeoutMillis(content == null ? "" : content, 0L, false);
    }

    public void onStartAudioScore(CmdAudioScore score) {
        userCanceled = false;
        mediator(score.type).startEvaluation(score.content, 0L, false, true, score.type == null ? "" : score.type,
                score.exerciseIndex);
    }

    public void onStopAudioScore() {
        if (evaluationMediator != null) {
            evaluationMediator.stopEngine();
        }
    }

    public void cancelEngine() {
        if (evaluationMediator != null) {
            evaluationMediator.cancelEvaluationTimeOut();
        }
    }

    /**
     * A page's reading was scored: the page gets the result as JSON.
     */
    public void onAudioScoreResult(EvalResult result) {
        if (fragment != null && !userCanceled) {
            fragment.appJS(new Gson().toJson(result));
        }
    }

    @Override
    protected void onDestroy() {
        if (evaluationMediator != null) {
            evaluationMediator.releaseEngine();
        }
        if (evaluationHelper != null) {
            evaluationHelper.removeCallback();
        }
        super.onDestroy();
    }

    /** The loading circle over the page while it loads (the web screens show it). */
    public void showProgress(String text) {
        if (isFinishing() || progressDialog != null) {
            return;
        }
        progressDialog = LoadingGifDialog.showLoadingGifDialog(this, text == null ? "" : text, true, null);
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }
}
