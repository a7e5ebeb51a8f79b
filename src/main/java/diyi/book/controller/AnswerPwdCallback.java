/*
 * Reacts to the JSON reply of a password request. A data.bind_phone_action goes to the
 * controller's handleAction. Otherwise data.result picks a PwdDialogFragment variant for the
 * current book, which is stored on the controller, given a PwdDialogCallback built from this
 * object and shown at once.
 */
package diyi.book.controller;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.JsonObject;

import core.book.dialog.PwdDialogFragment;

import callback.CommonJsonCallback;

import app.listener.EditActionListener;

import jalrorix.sdk.SDKController;

/**
 * 拿到密码回调
 */
public final class AnswerPwdCallback extends CommonJsonCallback {

    /**
     * Supplies the book id, context, activity and dialog slot.
     */
    public final DyMagicClickReadController controller;
    /**
     * Told through PwdDialogCallback when the password succeeds; may be null.
     */
    public final EditActionListener listener;

    public AnswerPwdCallback(DyMagicClickReadController controller, EditActionListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object o) {
        JsonObject data = (JsonObject) o;
        // A phone-binding action takes priority and returns before any dialog is built; a reply
        // with neither key does nothing.
        if (data != null && data.has("data") && data.get("data") != null
                && data.get("data").getAsJsonObject().has("bind_phone_action")) {
            controller.handleAction(data.get("data").getAsJsonObject().get("bind_phone_action").getAsJsonObject());
            return;
        }
        if (data != null && data.has("data") && data.get("data") != null
                && data.get("data").getAsJsonObject().has("result")) {
            if (data.get("data").getAsJsonObject().get("result").getAsBoolean()) {
                DyMagicClickReadController.setPwdDialogFragment(controller, new PwdDialogFragment().newInstance(3,controller.getBookId()));
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(controller.getContext().getApplicationContext()).edit();
                controller.getContext().getApplicationContext();
                // Per-user flag keyed as userId + "_isSetAnswerPwd"; commit writes it
                // synchronously.
                editor.putBoolean(SDKController.getInstance().getUserId() + "_isSetAnswerPwd", true).commit();
            }else {
                DyMagicClickReadController.setPwdDialogFragment(controller, new PwdDialogFragment().newInstance(1,controller.getBookId()));
            }

            // Reads the dialog back from the controller, wires the listener, then shows it under
            // the tag "pwdDialog"; showNow runs the fragment transaction immediately.
            if (DyMagicClickReadController.getPwdDialogFragment(controller) != null ) {
                DyMagicClickReadController.getPwdDialogFragment(controller).setCallBackListener(new PwdDialogCallback(this));
                DyMagicClickReadController.getPwdDialogFragment(controller).showNow(controller.getActivity().getSupportFragmentManager(),"pwdDialog");
            }
        }
    }
}
