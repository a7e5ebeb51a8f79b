/*
 * Turns a scored follow-read result into one name-and-map call on SDKController, under the method
 * name followReadResult.
 */
package jalrorix.sdk;

import com.brirafen.core_evaluation.bean.EvalResult;

import diyi.book.controller.DyBaseClickReadController;

import java.util.HashMap;
import java.util.Map;

/**
 * 动作回调：把书本里的学习结果交给接入方注册的 ActionHandlerListener（SDKController.acceptActionHandler）。
 */
public final class ActionHandlerHelper {
    public static final String ACTION_FOLLOW_READ = "followReadResult";

    private ActionHandlerHelper() {
    }

    /**
     * A follow-read sentence was scored: the host hears the book, the sentence and the scores.
     */
    public static void actionCallbackFollow(DyBaseClickReadController controller, EvalResult result, String content) {
        // A null result sends nothing to the host.
        if (result == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // A null controller still sends the call, with bookid null.
        params.put("bookid", controller == null ? null : controller.getBookId());
        params.put("content", content);
        // These map keys are the names the host receives; the values are taken from EvalResult's
        // fields.
        params.put("result_type", result.result_type);
        params.put("score", result.score);
        params.put("integrity", result.integrity);
        params.put("fluency", result.fluency);
        params.put("pron", result.pron);
        SDKController.getInstance().acceptActionHandler(ACTION_FOLLOW_READ, params);
    }
}
