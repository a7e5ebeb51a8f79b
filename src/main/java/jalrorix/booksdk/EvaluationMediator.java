/*
 * Runs spoken-text evaluation through one shared EvalFunction and stops any run that outlasts its
 * time limit. Call one of the initEvaluation overloads before startEvaluation. Each start stops
 * the previous run and derives a time limit from the text and the audio length. It then queues a
 * delayed message on the main thread that resets the function when that limit passes. Next it
 * picks an evaluation type and mode from the lesson flag and the content, and starts the engine
 * with a fresh timestamped wav path. releaseEvaluation frees the engine and drops any pending
 * timeout.
 */
package jalrorix.booksdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.brirafen.core_evaluation.chivox.EvaluationUtil;
import com.brirafen.tools.app.ActivityUtil;
import com.jalrorix.util.Utils;

import evaluation.EvalEngine;
import evaluation.EvalFunction;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.support.CacheFileUtil;
import app.support.Logger2;

public class EvaluationMediator {
  private static final String TAG = "EvaluationMediator";
  private long timeOutMillis;
  private Context context;
  private String bookId;
  private EvalEngine.EvalCallback evaluationCallback;
  private final int MSG_EVAL_TIMEOUT = 1;
  private final long DEFAULT_ERROR_TIME = 500;
  private final Handler handler;
  private String evalType;
  private EvaluationUtil evaluationUtil;
  private boolean isEnglishLesson;

  /**
   * Handles only the timeout message; any other what returns false so the Handler falls through to
   * its own handling. On timeout the current run is reset.
   */
  private Handler.Callback messageCallback = new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
      if (msg.what != MSG_EVAL_TIMEOUT) {
        return false;
      }
      if (functionActivity != null) {
        functionActivity.reset();
      }
      return true;
    }
  };

  public EvaluationMediator(String bookId, EvalEngine.EvalCallback callback, EvaluationUtil evaluationUtil) {
    this.context = ActivityUtil.application;
    this.bookId = bookId;
    this.evaluationCallback = callback;
    // Bound to the main looper, so the timeout callback runs on the main thread whichever thread
    // builds the mediator.
    handler = new Handler(Looper.getMainLooper(), messageCallback);
    this.evaluationUtil = evaluationUtil;
  }

  public EvaluationMediator(String bookId, EvalEngine.EvalCallback callback, EvaluationUtil evaluationUtil, boolean isEnglishLesson){
      this.context = ActivityUtil.application;
      this.bookId = bookId;
      this.evaluationCallback = callback;
      handler = new Handler(Looper.getMainLooper(), messageCallback);
      this.evaluationUtil = evaluationUtil;
      this.isEnglishLesson = isEnglishLesson;
  }
  /**
   * 计算出合适的录音时长
   *
   * @param evaluationContent 点评内容
   * @param audioDuration     音频时长
   */
  private void calculateTimeoutMillis(String evaluationContent, long audioDuration, Boolean cantaku) {
    // Line breaks become spaces so that multi-line text splits into words below. Repeated spaces
    // yield empty tokens, and each one counts as a word.
    evaluationContent = evaluationContent.replace("\n", " ");
    // Uses the evalType stored by initEvaluation, not the type startEvaluation later sets on the
    // function. For example, "你好吗" with audioDuration 1000 gives max(3*500+2000, 1002) = 3500,
    // capped at 300000.
    if ("phrases_cn".equals(evalType)) {
      long median = evaluationContent.length() * 500 + 2000;
      timeOutMillis = Math.min(300000, Math.max(median, audioDuration + 2L));
    } else {
      // For example, "hello world" with audioDuration 1000 gives max(2*1000+2500, 1002) = 4500,
      // capped at 120000.
      String[] wordArrays = evaluationContent.split(" ");
      long median = wordArrays.length * 1000 + 2500;
      timeOutMillis = Math.min(120000, Math.max(median, audioDuration + 2L));
    }
  }

  public void cancelEvaluationTimeOut() {
    if (functionActivity.engine != null) {
      functionActivity.engine.cancel();
    }
  }

  private String createAudioPath() {
    // Timestamps are precise to the second, so names are unique only per book id per second.
    DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
    String timeStr = format.format(new Date());
    File path = new File(CacheFileUtil.getAudioDirectory(context), bookId + "_" + timeStr + ".wav");
    path.getAbsolutePath();
    return path.getAbsolutePath();
  }

  public long getMaxEvaluationDuration() {
    return timeOutMillis;
  }

  public void initEvaluation(String evalType, String evalMode) {
    if (functionActivity == null) {
      throw new IllegalArgumentException("You must make functionActivity not null!!!");
    }
    this.evalType = evalType;
    functionActivity.init(evalType, evalMode, Utils.getEvalInitParam(), evaluationCallback);
  }

  public void releaseEvaluation() {
    if (functionActivity.engine != null) {
      functionActivity.engine.release();
    }
    // A null token removes every pending message, so a queued timeout cannot reset the function
    // after release.
    handler.removeCallbacksAndMessages(null);
  }

  public void resetTimeoutMessage() {
    // Removing first keeps at most one timeout pending and restarts the countdown from now.
    handler.removeMessages(MSG_EVAL_TIMEOUT);
    handler.sendEmptyMessageDelayed(MSG_EVAL_TIMEOUT, timeOutMillis);
  }

  public void startEvaluation(String evaluationContent, long audioDuration, Boolean cantaku) {
    // This runs before the empty check, so even empty content ends the previous run and clears its
    // timeout.
    stopEvaluation();
    if (TextUtils.isEmpty(evaluationContent)) {
      Logger2.log(TAG, 4, "startEvaluation evaluationContent is empty");
      return;
    }
    calculateTimeoutMillis(evaluationContent, audioDuration, cantaku);
    resetTimeoutMessage();
    boolean alpha = false;
    String content = evaluationContent;
    // In English lessons, alphabetic content that converts to a non-empty word is sent in
    // converted form as word_alpha/online_xs. Everything else falls back to phrases/offline_xs
    // with the text unchanged.
    if(isEnglishLesson){
        if (evaluationUtil != null) {
            alpha = EvaluationUtil.isAlpha(evaluationContent);
            if (alpha) {
                EvaluationUtil.updateSourceMap(evaluationContent);
                String[] alphaReplace = evaluationUtil.replaceAlpha(evaluationContent);
                String alphaWord = evaluationUtil.convertAlpha(alphaReplace);
                if (!TextUtils.isEmpty(alphaWord)) {
                    content = alphaWord;
                } else {
                    alpha = false;
                }
            }
        }
        if (alpha) {
            functionActivity.setEvalType("word_alpha");
            functionActivity.setEvalMode("online_xs");
        } else {
            functionActivity.setEvalType("phrases");
            functionActivity.setEvalMode("offline_xs");
        }
    }else{
        // Non-English content always goes online and is marked raw_cn or phrases_cn by
        // EvaluationUtil.isRaw.
        functionActivity.setEvalMode("online_xs");
        if (EvaluationUtil.isRaw(evaluationContent)) {
            functionActivity.setEvalType("raw_cn");
        } else {
            functionActivity.setEvalType("phrases_cn");
        }
    }

    Logger2.log(TAG, 3, "startEvaluation evaluationContent :" + content + ",timeOutMillis : " + timeOutMillis + ",alpha : " +alpha);
    functionActivity.engine.start(content, createAudioPath(), 0L, false, false, 0L, false, "", -1);
    // The flags are cleared only after the engine has started.
    functionActivity.stopped = false;
    functionActivity.canceled = false;
  }

  public void stopEvaluation() {
    functionActivity.reset();
    handler.removeCallbacksAndMessages(null);
  }

  /**
   * Created along with the mediator and driven by every public method.
   */
  private EvalFunction functionActivity = new EvalFunction();

  /**
   * Default setup, an offline phrases evaluation; it also sets evalType so the word-count timeout
   * formula applies.
   */
  public void initEvaluation() {
    if (functionActivity == null) {
      throw new IllegalArgumentException("You must make functionActivity not null!!!");
    }
    evalType = "phrases";
    functionActivity.init("phrases", "offline_xs", Utils.getEvalInitParam(), evaluationCallback);
  }

}
