/*
 * Parses each JSON message from the speech engine callback and routes it by its keys. Error
 * messages stop recording and end the session with the error. Score messages either end it with
 * success or report a real-time result. Voice-activity messages update the volume and report
 * endpoint timeouts. Final results are also sent to SSound logging when the result tag is native.
 */
package com.xs;

import android.content.Context;

import com.constraint.CoreProvideTypeEnum;
import com.tt.SSound;
import com.xs.utils.LocalLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SingEngine extends BaseSingEngine {

    private SingEngine(Context context) {
        super(context);
    }

    public static SingEngine newInstance(Context context) {
        return new SingEngine(context);
    }

    /**
     * ssound log
     */
    private void ssound_log(JSONObject jsonresult) {
        // Logs only when mResultTag equals the NATIVE type's value; a null tag skips logging.
        String resultTag = mResultTag;
        if (resultTag != null) {
            if (resultTag.equals(CoreProvideTypeEnum.NATIVE.getValue())) {
                SSound.ssound_log(mEngineState, jsonresult.toString());
            }
        }
    }

    @Override
    public void ssoundCallBack(String msgId, String message) {
        // 用来耗时统计
        long startTime = System.currentTimeMillis();
        LocalLog.w("BaseSingEngine", "standard ssoundCallBack: start " + message + "  thread:" + Thread.currentThread().getId());
        try {
            JSONObject jsonResult = new JSONObject(message);
            // An errId key takes priority over every other key in the message.
            if (jsonResult.has("errId")) {
                // 返回中包含errId时，说明发生错误，需要停止录音并返回错误信息
                updateWssUrl(message);
                if (mIsRecording) {
                    stop();
                }
                buildEndResult(msgId, message);
            } else {
                // vad_status = 2 表示后端点，vad_status = 3 表示前端点超时
                if (!jsonResult.has("vad_status") && !jsonResult.has("sound_intensity")) {
                    // Messages with neither vad_status nor sound_intensity carry scores. An eof of
                    // 1, or no eof at all, means the final result; any other eof value means a
                    // real-time one.
                    if (jsonResult.has("eof")) {
                        if (jsonResult.optInt("eof") == 1) {
                            // 最终结果
                            notifyResult(jsonResult);
                            // The session for msgId is ended with code 0 only after the result has
                            // been delivered by notifyResult.
                            buildEndResult(0, "success", msgId);
                            ssound_log(jsonResult);
                        } else {
                            // 实时评测结果
                            notifyRealTimeEval(jsonResult);
                        }
                    } else {
                        // 最终结果
                        notifyResult(jsonResult);
                        buildEndResult(0, "success", msgId);
                        ssound_log(jsonResult);
                    }
                } else {
                    // optInt yields 0 for a missing key, so a message with only sound_intensity
                    // gives vadStatus 0 and triggers neither timeout.
                    int vadStatus = jsonResult.optInt("vad_status");
                    LocalLog.e("vad_status", String.valueOf(vadStatus));
                    int volume = jsonResult.optInt("sound_intensity");
                    notifyUpdateVolume(volume);
                    if (vadStatus == 2) {//后端点
                        if (mIsRecording) {
                            // On the back endpoint, recording is stopped before the timeout is
                            // reported; the front-endpoint timeout below is reported without
                            // stopping.
                            stop();
                            notifyBackVadTimeOut();
                        }
                    }

                    if (vadStatus == 3) {// 前端点超时
                        if (mIsRecording) {
                            notifyFrontVadTimeOut();
                        }
                    }
                    LocalLog.w("MainActivity_Log", "vad_status: " + jsonResult.optInt("vad_status"));
                }
            }
        } catch (JSONException e) {
            // 处理错误结果
            buildEndResult(70001, "server result string error");
            // A message that is not valid JSON ends the session with code 70001, and its raw text
            // goes to the SSound log.
            LocalLog.w("MainActivity_Log", "result: " + message);
            SSound.ssound_log(mEngineState, "Error resault can't covert to json: " + message);
            e.printStackTrace();
        }

        // 耗时统计
        LocalLog.w("BaseSingEngine", "standard ssoundCallBack: end   thread:" + Thread.currentThread().getId() + "  time:  " + (System.currentTimeMillis() - startTime));
    }
}
