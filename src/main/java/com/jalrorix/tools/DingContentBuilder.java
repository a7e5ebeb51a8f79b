/*
 * Builds a text message as a Gson JsonObject on each subscription, emits it once and completes.
 * The object holds msgtype naming the type, plus a nested object under that same type key whose
 * content field holds newline-separated lines: scene, user id, device brand and model, then one
 * line per entry.
 */
package com.jalrorix.tools;

import android.content.Context;
import android.os.Build;
import android.util.SparseArray;

import com.google.gson.JsonObject;
import com.jalrorix.util.Utils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class DingContentBuilder implements ObservableOnSubscribe<JsonObject> {
    public final DingMessageSender sender;
    public final String msgType;
    public final String scene;
    public final Context context;
    public final SparseArray entries;

    @Override
    public final void subscribe(ObservableEmitter<JsonObject> emitter) throws Exception {
        JsonObject msg = new JsonObject();
        msg.addProperty("msgtype", msgType);
        JsonObject txt = new JsonObject();
        StringBuilder sb = new StringBuilder();
        sb.append("场景: ").append(scene).append("\n");
        sb.append("用户id: ").append(Utils.getUserId()).append("\n");
        sb.append("品牌: ").append(Build.BRAND).append("\n");
        sb.append("型号: ").append(Build.MODEL).append("\n");
        if (entries != null) {
            // Entries are read in SparseArray key order via valueAt; a null array adds no extra
            // lines, and label and value are joined with no separator between them.
            for (int i = 0; i < entries.size(); ++i) {
                DingMessageSender.DingContentEntry entry = (DingMessageSender.DingContentEntry) entries.valueAt(i);
                sb.append(entry.label).append(entry.value).append("\n");
            }
        }

        txt.addProperty("content", sb.toString());
        msg.add(msgType, txt);
        emitter.onNext(msg);
        emitter.onComplete();
    }

    public DingContentBuilder(DingMessageSender sender, String msgType, String scene, Context context, SparseArray entries) {
        this.sender = sender;
        this.msgType = msgType;
        this.scene = scene;
        this.context = context;
        this.entries = entries;
    }

}
